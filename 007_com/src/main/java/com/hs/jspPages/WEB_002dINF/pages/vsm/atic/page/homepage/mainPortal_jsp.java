/*
 * Renders the portal home page as HTML. The page has a head with script and stylesheet links, then
 * inline JavaScript variables filled from the value stack and message bundles, then a
 * mainPortalArray literal with one object per portal entry, then a hidden refreshButton input
 * whose value is 1 or 0. _jspService writes the fixed markup in order and calls one private helper
 * per tag. Each helper borrows a handler from a per-type pool, configures it, runs its lifecycle
 * and returns it. A helper returns true only when its tag ends with SKIP_PAGE, and the caller then
 * returns at once, so nothing after that point is written.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.homepage;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy. One
 * instance serves concurrent requests, so per-request data lives only in locals and the page
 * context. Fields hold shared objects: the tag pools and two lazily built helpers.
 */
public final class mainPortal_jsp extends org.apache.jasper.runtime.HttpJspBase
		implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Shared by every request; it hands out and takes back page contexts in _jspService and gives
	 * the application context from which the expression factory is read.
	 */
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
			.getDefaultFactory();

	private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

	/**
	 * One pool per tag type. A helper takes a handler with get and gives it back with reuse after
	 * a normal finish, so handlers are recycled across requests.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
	/**
	 * Shared by the six s:url helpers: Portal.js, PortalColumn.js, Portlet.js, portal.css,
	 * tbar.css and mainPortal.js.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
	/**
	 * Shared by nine s:property helpers: one at top level and eight nested inside the iterator.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property;
	/**
	 * Shared by the top-level refresh test and the separator test nested in the iterator.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_iterator;
	/**
	 * Shared by the eight s:text helpers that fill the JavaScript message variables.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;

	/**
	 * volatile so that the double-checked locking in the getter below publishes a fully built
	 * object to threads that skip the lock.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	/**
	 * volatile for the same reason; read on every tag release, so it is normally built during the
	 * first request that releases a tag.
	 */
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Double-checked lazy init. The unlocked null test keeps the common path free of locking. The
	 * second test inside the synchronized block stops two threads that both saw null from building
	 * the factory twice.
	 */
	public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
		if (_el_expressionfactory == null) {
			synchronized (this) {
				if (_el_expressionfactory == null) {
					_el_expressionfactory = _jspxFactory.getJspApplicationContext(
							getServletConfig().getServletContext()).getExpressionFactory();
				}
			}
		}
		return _el_expressionfactory;
	}

	/**
	 * Same double-checked pattern. Every helper's finally block passes this manager to releaseTag,
	 * so the first tag release of the first request triggers its creation.
	 */
	public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
		if (_jsp_instancemanager == null) {
			synchronized (this) {
				if (_jsp_instancemanager == null) {
					_jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
							.getInstanceManager(getServletConfig());
				}
			}
		}
		return _jsp_instancemanager;
	}

	/**
	 * Builds all seven pools from the servlet config. This must run before the first _jspService,
	 * because each helper dereferences its pool field and would throw NullPointerException on a
	 * null pool.
	 */
	public void _jspInit() {
		_jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_property = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_iterator = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases every pool created in _jspInit; no request may be served afterwards, since the
	 * helpers would keep using the released pools.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_lego_head.release();
		_jspx_tagPool_s_url.release();
		_jspx_tagPool_s_property.release();
		_jspx_tagPool_s_text.release();
		_jspx_tagPool_s_iterator.release();
		_jspx_tagPool_s_if.release();
		_jspx_tagPool_s_else.release();
	}

	/**
	 * Writes the page from top to bottom. Each helper call sits between two literal chunks, so its
	 * output lands exactly where its tag stands in the markup. A true result from any helper means
	 * a tag asked to skip the rest of the page, and the method returns at once.
	 */
	public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
			throws java.io.IOException, ServletException {

		final java.lang.Object page = this;
		// Declared outside the try so that catch and finally can reach them; both stay null if
		// getPageContext throws.
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try {
			// Set first, so the writer obtained through the page context encodes the page as
			// UTF-8.
			response.setContentType("text/html;charset=UTF-8");
			// Arguments: no error page URL, a session is required, a buffer of size 8192, and
			// auto-flush on. Output collects in the buffer and goes out when it fills, which
			// commits the response.
			final PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
			// Copied to the outer variable so the catch and finally blocks release and report
			// against this same context.
			_jspx_page_context = pageContext;
			final ServletContext application = pageContext.getServletContext();
			final ServletConfig config = pageContext.getServletConfig();
			final HttpSession session = pageContext.getSession();
			final JspWriter out = pageContext.getOut();
			// Kept for the catch block, which must flush or clear this writer's buffer on failure.
			_jspx_out = out;

			// The head tag's output follows the opening head element directly, ahead of every
			// script and link below.
			out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
			if (_jspx_meth_lego_head_0(pageContext)) {
				return;
			}
			// Each s:url helper writes a URL between the quotes of the src or href attribute that
			// the literal before it opens. The literal after it closes that quote, so the quote
			// pairing must survive edits to either chunk.
			out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
			if (_jspx_meth_s_url_0(pageContext)) {
				return;
			}
			out.write("\"></script>\r\n    <script type=\"text/javascript\" src=\"");
			if (_jspx_meth_s_url_1(pageContext)) {
				return;
			}
			out.write("\"></script>\r\n    <script type=\"text/javascript\" src=\"");
			if (_jspx_meth_s_url_2(pageContext)) {
				return;
			}
			out.write("\"></script>\r\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
			if (_jspx_meth_s_url_3(pageContext)) {
				return;
			}
			out.write("\" ></link>\r\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"");
			if (_jspx_meth_s_url_4(pageContext)) {
				return;
			}
			// Browsers run scripts without async in document order, so mainPortal.js, linked last,
			// executes after Portal.js, PortalColumn.js and Portlet.js.
			out.write("\" ></link>\r\n    <script type=\"text/javascript\" src=\"");
			if (_jspx_meth_s_url_5(pageContext)) {
				return;
			}
			// The property helper fills the body of a single-quoted JavaScript string, so
			// refreshButtonState always reaches the script as text, for example '1' rather than 1.
			out.write("\"></script>\r\n\t\r\n\t<script type=\"text/javascript\">\r\n\tvar refreshButtonState = '");
			if (_jspx_meth_s_property_0(pageContext)) {
				return;
			}
			// getBrowser tests for Opera first and for Chrome before Safari, because a Chrome
			// user-agent string also contains "Safari". An agent matching none of the four names
			// falls through to "IE". The chunk ends by opening the saveLayoutText string that the
			// next helper fills.
			out.write("';\r\n\tfunction getBrowser() {\r\n\t    var userAgent = navigator.userAgent; // 取得浏览器的userAgent字符串\r\n\t    var isOpera = userAgent.indexOf(\"Opera\") > -1;\r\n\t    if (isOpera) {\r\n\t        return \"Opera\"\r\n\t    }\r\n\t    ; \r\n\t    if (userAgent.indexOf(\"Firefox\") > -1) {\r\n\t        return \"FF\";\r\n\t    } \r\n\t    if (userAgent.indexOf(\"Chrome\") > -1) {\r\n\t        return \"Chrome\";\r\n\t    }\r\n\t    if (userAgent.indexOf(\"Safari\") > -1) {\r\n\t        return \"Safari\";\r\n\t    } \r\n\t    return \"IE\";\r\n\t}\r\n\t\tvar saveLayoutText='");
			if (_jspx_meth_s_text_0(pageContext)) {
				return;
			}
			// Each s:text helper that follows fills the single-quoted string opened at the end of
			// the chunk before it. This one fills selectCompText, which popListWin later uses as
			// the popup title.
			out.write("';\r\n\t\tvar selectCompText='");
			if (_jspx_meth_s_text_1(pageContext)) {
				return;
			}
			// The padding before the autoRefresh label is chosen in the browser. It is four &nbsp;
			// entities when getBrowser returns "FF" and seven for any other result. The label text
			// itself comes from the next helper.
			out.write("';\r\n\t\tvar space = \"\";\r\n\t\tif(getBrowser() == \"FF\")\r\n\t\t{\r\n\t\t  space = \"&nbsp;&nbsp;&nbsp;&nbsp;\";\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t  space = \"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\";\r\n\t\t}\r\n\t\t\r\n\t\tvar autoRefresh= space + '");
			if (_jspx_meth_s_text_2(pageContext)) {
				return;
			}
			// Fills hintTitle, then the following chunks fill deleteMsg, MSG_INFO, MSG_SUC and
			// MSG_ONREFRESH in that fixed order.
			out.write("';\r\n\t\t\r\n\t\tvar hintTitle='");
			if (_jspx_meth_s_text_3(pageContext)) {
				return;
			}
			out.write("';\r\n\t\tvar deleteMsg='");
			if (_jspx_meth_s_text_4(pageContext)) {
				return;
			}
			out.write("';\r\n\t\tvar MSG_INFO = '");
			if (_jspx_meth_s_text_5(pageContext)) {
				return;
			}
			out.write("';\r\n\t\tvar MSG_SUC = '");
			if (_jspx_meth_s_text_6(pageContext)) {
				return;
			}
			out.write("';\r\n\t\tvar MSG_ONREFRESH = '");
			if (_jspx_meth_s_text_7(pageContext)) {
				return;
			}
			// popListWin reads the hidden refreshButton input written later in the body and passes
			// its value as the refreshButtonState query parameter. It needs the body to be parsed
			// first, because getElementById returns null before then. The array's opening bracket
			// ends this chunk and its closing bracket starts the next one, so the iterator must
			// emit a comma-separated list of object literals.
			out.write("';\r\n\r\n\t\tfunction popListWin()\r\n\t\t{\r\n\t\t\tvar refreshButtonState2 = document.getElementById(\"refreshButton\").value;\r\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/homepage/listHomePageConfig.do?refreshButtonState=\"+refreshButtonState2, \"listHomePageFrame\", \"title=\"+selectCompText+\",height=465, width=700\", false);\r\n\t\t}\r\n\t\t\r\n\t\tvar mainPortalArray=[");
			if (_jspx_meth_s_iterator_0(pageContext)) {
				return;
			}
			// Closes the array, the script and the head, then opens the body, where only the
			// hidden input pair is written.
			out.write("];\r\n\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
			// The if and else calls run back to back so that the else acts on the outcome of
			// refreshButtonState==1. When the test holds, the page gets value="1"; otherwise it
			// gets value="0".
			if (_jspx_meth_s_if_0(pageContext)) {
				return;
			}
			out.write("\r\n\t");
			if (_jspx_meth_s_else_0(pageContext)) {
				return;
			}
			out.write("\r\n\t\r\n\t</body>\r\n</html>");
		} catch (final Throwable t) {
			// SkipPageException means a tag chose to end the page early. It is swallowed, and the
			// response keeps whatever was already written.
			if (!(t instanceof SkipPageException)) {
				final JspWriter out = _jspx_out;
				// With a zero-sized buffer there is nothing to flush or clear. A committed
				// response has already sent its headers, so the remaining output is flushed.
				// Otherwise the partial page is discarded, so error handling starts from an empty
				// buffer. An IOException here is ignored so that the original Throwable is still
				// the one reported.
				if ((out != null) && (out.getBufferSize() != 0)) {
					try {
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (final java.io.IOException e) {
					}
				}
				// With a page context, the Throwable goes to its page-exception handling. Without
				// one, because getPageContext failed, it is wrapped in a ServletException for the
				// container.
				if (_jspx_page_context != null) {
					_jspx_page_context.handlePageException(t);
				} else {
					throw new ServletException(t);
				}
			}
		} finally {
			// Runs on every exit, including the early returns after a SKIP_PAGE helper, so the
			// page context always goes back to the factory. It is passed even when it is still
			// null.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Runs the lego:head tag with extend set to "all". Like every tag helper here, it returns true
	 * only when doEndTag reports SKIP_PAGE. After a normal finish, the handler goes back to the
	 * pool and the reused flag turns true. On SKIP_PAGE or an exception the flag stays false, and
	 * releaseTag in finally releases the handler instead of leaving it pooled.
	 */
	private boolean _jspx_meth_lego_head_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// lego:head
		com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head
				.get(com.hs.lego.ui.tag.SwebHeadTag.class);
		boolean _jspx_th_lego_head_0_reused = false;
		try {
			_jspx_th_lego_head_0.setPageContext(_jspx_page_context);
			// A null parent marks the tag as top level, not nested in another tag.
			_jspx_th_lego_head_0.setParent(null);
			_jspx_th_lego_head_0.setExtend("all");
			// The start result is not consulted because this tag has no body; only the end result
			// decides whether the page goes on.
			int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
			if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
			_jspx_th_lego_head_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0,
					_jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
		}
		return false;
	}

	/**
	 * Has URLTag build the URL of Portal.js and write it into the first script's src attribute.
	 */
	private boolean _jspx_meth_s_url_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_0_reused = false;
		try {
			_jspx_th_s_url_0.setPageContext(_jspx_page_context);
			_jspx_th_s_url_0.setParent(null);
			// The path begins with a slash; the same form is used by all six URL helpers.
			_jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/Portal.js");
			int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
			if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
			_jspx_th_s_url_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0,
					_jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of PortalColumn.js into the second script's src attribute.
	 */
	private boolean _jspx_meth_s_url_1(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_1_reused = false;
		try {
			_jspx_th_s_url_1.setPageContext(_jspx_page_context);
			_jspx_th_s_url_1.setParent(null);
			_jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/homepage/PortalColumn.js");
			int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
			if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_1);
			_jspx_th_s_url_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1,
					_jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of Portlet.js into the third script's src attribute.
	 */
	private boolean _jspx_meth_s_url_2(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_2_reused = false;
		try {
			_jspx_th_s_url_2.setPageContext(_jspx_page_context);
			_jspx_th_s_url_2.setParent(null);
			_jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/homepage/Portlet.js");
			int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
			if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_2);
			_jspx_th_s_url_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2,
					_jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of portal.css into the first stylesheet link's href attribute.
	 */
	private boolean _jspx_meth_s_url_3(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_3_reused = false;
		try {
			_jspx_th_s_url_3.setPageContext(_jspx_page_context);
			_jspx_th_s_url_3.setParent(null);
			_jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/styles/portal.css");
			int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
			if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_3);
			_jspx_th_s_url_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3,
					_jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of tbar.css, under a different path root from the other five, into the second
	 * link's href.
	 */
	private boolean _jspx_meth_s_url_4(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_4_reused = false;
		try {
			_jspx_th_s_url_4.setPageContext(_jspx_page_context);
			_jspx_th_s_url_4.setParent(null);
			_jspx_th_s_url_4.setValue("/neglobal/resource/skins/styles/tbar.css");
			int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
			if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_4);
			_jspx_th_s_url_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4,
					_jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of mainPortal.js, the last script in the head.
	 */
	private boolean _jspx_meth_s_url_5(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url
				.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_5_reused = false;
		try {
			_jspx_th_s_url_5.setPageContext(_jspx_page_context);
			_jspx_th_s_url_5.setParent(null);
			_jspx_th_s_url_5.setValue("/vsm/atic/resource/libs/homepage/mainPortal.js");
			int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
			if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url.reuse(_jspx_th_s_url_5);
			_jspx_th_s_url_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5,
					_jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
		}
		return false;
	}

	/**
	 * Looks up refreshButtonState on the value stack and writes it into the JavaScript string of
	 * the same name. This is the same name the top-level s:if test compares with 1.
	 */
	private boolean _jspx_meth_s_property_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_0_reused = false;
		try {
			_jspx_th_s_property_0.setPageContext(_jspx_page_context);
			_jspx_th_s_property_0.setParent(null);
			_jspx_th_s_property_0.setValue("refreshButtonState");
			int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
			if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
			_jspx_th_s_property_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0,
					_jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
		}
		return false;
	}

	/**
	 * Writes the bundle message for key atic.homepage.common.saveLayOut into saveLayoutText.
	 */
	private boolean _jspx_meth_s_text_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_0_reused = false;
		try {
			_jspx_th_s_text_0.setPageContext(_jspx_page_context);
			_jspx_th_s_text_0.setParent(null);
			_jspx_th_s_text_0.setName("atic.homepage.common.saveLayOut");
			int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
			if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
			_jspx_th_s_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0,
					_jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
		}
		return false;
	}

	/**
	 * Writes the message for atic.homepage.common.customize into selectCompText, the popup title
	 * used by popListWin.
	 */
	private boolean _jspx_meth_s_text_1(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_1_reused = false;
		try {
			_jspx_th_s_text_1.setPageContext(_jspx_page_context);
			_jspx_th_s_text_1.setParent(null);
			_jspx_th_s_text_1.setName("atic.homepage.common.customize");
			int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
			if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
			_jspx_th_s_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1,
					_jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
		}
		return false;
	}

	/**
	 * Writes the message for atic.homepage.common.autoRefresh after the runtime padding held in
	 * space, so autoRefresh holds padding plus label.
	 */
	private boolean _jspx_meth_s_text_2(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_2_reused = false;
		try {
			_jspx_th_s_text_2.setPageContext(_jspx_page_context);
			_jspx_th_s_text_2.setParent(null);
			_jspx_th_s_text_2.setName("atic.homepage.common.autoRefresh");
			int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
			if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
			_jspx_th_s_text_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2,
					_jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
		}
		return false;
	}

	/**
	 * Writes the message for lego.err.info into hintTitle.
	 */
	private boolean _jspx_meth_s_text_3(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_3_reused = false;
		try {
			_jspx_th_s_text_3.setPageContext(_jspx_page_context);
			_jspx_th_s_text_3.setParent(null);
			_jspx_th_s_text_3.setName("lego.err.info");
			int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
			if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
			_jspx_th_s_text_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3,
					_jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
		}
		return false;
	}

	/**
	 * Writes the message for lego.custom.portal.confirmDel into deleteMsg.
	 */
	private boolean _jspx_meth_s_text_4(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_4_reused = false;
		try {
			_jspx_th_s_text_4.setPageContext(_jspx_page_context);
			_jspx_th_s_text_4.setParent(null);
			_jspx_th_s_text_4.setName("lego.custom.portal.confirmDel");
			int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
			if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
			_jspx_th_s_text_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4,
					_jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
		}
		return false;
	}

	/**
	 * Writes the message for lego.lab.com.info into MSG_INFO.
	 */
	private boolean _jspx_meth_s_text_5(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_5_reused = false;
		try {
			_jspx_th_s_text_5.setPageContext(_jspx_page_context);
			_jspx_th_s_text_5.setParent(null);
			_jspx_th_s_text_5.setName("lego.lab.com.info");
			int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
			if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
			_jspx_th_s_text_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5,
					_jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
		}
		return false;
	}

	/**
	 * Writes the message for lego.ver.custom.saveLayout into MSG_SUC.
	 */
	private boolean _jspx_meth_s_text_6(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_6_reused = false;
		try {
			_jspx_th_s_text_6.setPageContext(_jspx_page_context);
			_jspx_th_s_text_6.setParent(null);
			_jspx_th_s_text_6.setName("lego.ver.custom.saveLayout");
			int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
			if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
			_jspx_th_s_text_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6,
					_jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
		}
		return false;
	}

	/**
	 * Writes the message for atic.homepage.common.isOpenAutoRefresh into MSG_ONREFRESH.
	 */
	private boolean _jspx_meth_s_text_7(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_7_reused = false;
		try {
			_jspx_th_s_text_7.setPageContext(_jspx_page_context);
			_jspx_th_s_text_7.setParent(null);
			_jspx_th_s_text_7.setName("atic.homepage.common.isOpenAutoRefresh");
			int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
			if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
			_jspx_th_s_text_7_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7,
					_jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
		}
		return false;
	}

	/**
	 * Loops over listHomePagePortal and writes one object literal per element. Fields title,
	 * isAbnormalConditionMonitoring, portalId and url are quoted strings; x, y and collapsed are
	 * bare values. With two elements, the first pass writes no comma and the second writes ","
	 * before its object, giving {...},{...} inside the brackets.
	 */
	private boolean _jspx_meth_s_iterator_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:iterator
		org.apache.struts2.views.jsp.IteratorTag _jspx_th_s_iterator_0 = (org.apache.struts2.views.jsp.IteratorTag) _jspx_tagPool_s_iterator
				.get(org.apache.struts2.views.jsp.IteratorTag.class);
		boolean _jspx_th_s_iterator_0_reused = false;
		try {
			_jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
			_jspx_th_s_iterator_0.setParent(null);
			// Inside the body, property names such as title or x are looked up against the current
			// element, which the iterator places on the value stack for each pass.
			_jspx_th_s_iterator_0.setValue("listHomePagePortal");
			// The status object named st exposes first, which the nested separator test reads on
			// each pass.
			_jspx_th_s_iterator_0.setStatus("st");
			int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
			// When the start tag skips the body, nothing is written between the brackets and
			// mainPortalArray stays an empty array.
			if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				JspWriter out2 = pageContext.getOut();
				// A start result of 1 (EVAL_BODY_INCLUDE) writes straight to the current writer.
				// Any other value asks for buffered body content, which is pushed here and popped
				// after the loop so later output returns to the outer writer.
				if (_jspx_eval_s_iterator_0 != 1) {
					out2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_s_iterator_0);
				}
				do {
					// The separator comes before each object, not after it, so no trailing comma
					// is left after the last element.
					if (_jspx_meth_s_if_1(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write("{\r\n\t\t\t\ttitle: '");
					// Every nested helper gets the iterator as its parent. A true result travels
					// up to _jspService, which then stops writing too.
					if (_jspx_meth_s_property_1(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write("',\r\n\t\t\t\tisAbnormalConditionMonitoring: '");
					if (_jspx_meth_s_property_2(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write("',\r\n\t\t\t\tportalId:'");
					if (_jspx_meth_s_property_3(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write("',\r\n\t\t\t\turl:'");
					if (_jspx_meth_s_property_4(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					// From here on, the values are written without quotes, so each one must render
					// as a valid JavaScript value for the literal to parse.
					out2.write("',\r\n\t\t\t\tx:");
					if (_jspx_meth_s_property_5(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write(",\r\n\t\t\t\ty:");
					if (_jspx_meth_s_property_6(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write(",\r\n\t\t\t\tcollapsed:");
					if (_jspx_meth_s_property_7(_jspx_th_s_iterator_0, _jspx_page_context)) {
						return true;
					}
					out2.write("\r\n\t\t\t}");
				} while (_jspx_th_s_iterator_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_s_iterator_0 != 1) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_s_iterator_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_iterator.reuse(_jspx_th_s_iterator_0);
			_jspx_th_s_iterator_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0,
					_jsp_getInstanceManager(), _jspx_th_s_iterator_0_reused);
		}
		return false;
	}

	/**
	 * Writes one comma when !#st.first holds, which is before every element except the first. For
	 * three portals the output is {...},{...},{...}. Its parent is the iterator, so the test reads
	 * the status of the current pass.
	 */
	private boolean _jspx_meth_s_if_1(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:if
		org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if
				.get(org.apache.struts2.views.jsp.IfTag.class);
		boolean _jspx_th_s_if_1_reused = false;
		try {
			_jspx_th_s_if_1.setPageContext(_jspx_page_context);
			_jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			// The # prefix refers to the context variable st set by the iterator, not to a
			// property of the current element.
			_jspx_th_s_if_1.setTest("!#st.first");
			int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
			if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				JspWriter out2 = pageContext.getOut();
				if (_jspx_eval_s_if_1 != 1) {
					out2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_s_if_1);
				}
				do {
					// The body is a single comma; the loop form only allows for a tag that would
					// ask to repeat its body.
					out2.write(',');
				} while (_jspx_th_s_if_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_s_if_1 != 1) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_if.reuse(_jspx_th_s_if_1);
			_jspx_th_s_if_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1,
					_jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
		}
		return false;
	}

	/**
	 * Writes the current element's title between the quotes opened by the caller's literal.
	 */
	private boolean _jspx_meth_s_property_1(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_1_reused = false;
		try {
			_jspx_th_s_property_1.setPageContext(_jspx_page_context);
			_jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_1.setValue("title");
			int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
			if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_1);
			_jspx_th_s_property_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1,
					_jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
		}
		return false;
	}

	/**
	 * Writes the current element's isAbnormalConditionMonitoring value as a quoted string,
	 * whatever its type on the element.
	 */
	private boolean _jspx_meth_s_property_2(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_2_reused = false;
		try {
			_jspx_th_s_property_2.setPageContext(_jspx_page_context);
			_jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_2.setValue("isAbnormalConditionMonitoring");
			int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
			if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_2);
			_jspx_th_s_property_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2,
					_jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
		}
		return false;
	}

	/**
	 * Reads id from the current element; the caller places it under the key portalId in the object
	 * literal.
	 */
	private boolean _jspx_meth_s_property_3(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_3_reused = false;
		try {
			_jspx_th_s_property_3.setPageContext(_jspx_page_context);
			_jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			// The element property is id; only the JavaScript key is named portalId.
			_jspx_th_s_property_3.setValue("id");
			int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
			if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_3);
			_jspx_th_s_property_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3,
					_jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
		}
		return false;
	}

	/**
	 * Writes the current element's url between single quotes, the value a portal entry's content
	 * is loaded from on the client.
	 */
	private boolean _jspx_meth_s_property_4(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_4_reused = false;
		try {
			_jspx_th_s_property_4.setPageContext(_jspx_page_context);
			_jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_4.setValue("url");
			int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
			if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_4);
			_jspx_th_s_property_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4,
					_jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
		}
		return false;
	}

	/**
	 * Writes x unquoted, so the rendered text becomes a bare JavaScript token followed by the
	 * caller's comma.
	 */
	private boolean _jspx_meth_s_property_5(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_5_reused = false;
		try {
			_jspx_th_s_property_5.setPageContext(_jspx_page_context);
			_jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_5.setValue("x");
			int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
			if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_5);
			_jspx_th_s_property_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5,
					_jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
		}
		return false;
	}

	/**
	 * Writes y unquoted, with the same rule as x: its text must form a valid JavaScript value.
	 */
	private boolean _jspx_meth_s_property_6(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_6_reused = false;
		try {
			_jspx_th_s_property_6.setPageContext(_jspx_page_context);
			_jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_6.setValue("y");
			int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
			if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_6);
			_jspx_th_s_property_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6,
					_jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
		}
		return false;
	}

	/**
	 * Writes collapsed unquoted as the last field; the caller follows it with the closing brace
	 * and no comma.
	 */
	private boolean _jspx_meth_s_property_7(final JspTag _jspx_th_s_iterator_0,
			final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property
				.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_7_reused = false;
		try {
			_jspx_th_s_property_7.setPageContext(_jspx_page_context);
			_jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
			_jspx_th_s_property_7.setValue("collapsed");
			int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
			if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property.reuse(_jspx_th_s_property_7);
			_jspx_th_s_property_7_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7,
					_jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
		}
		return false;
	}

	/**
	 * Writes the hidden refreshButton input with value 1 when refreshButtonState==1 holds on the
	 * value stack. popListWin reads this value back when it builds the popup URL.
	 */
	private boolean _jspx_meth_s_if_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:if
		org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if
				.get(org.apache.struts2.views.jsp.IfTag.class);
		boolean _jspx_th_s_if_0_reused = false;
		try {
			_jspx_th_s_if_0.setPageContext(_jspx_page_context);
			_jspx_th_s_if_0.setParent(null);
			_jspx_th_s_if_0.setTest("refreshButtonState==1");
			int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
			// When the test fails, the body is skipped and only doEndTag runs, leaving the else
			// helper to write the input.
			if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				JspWriter out2 = pageContext.getOut();
				if (_jspx_eval_s_if_0 != 1) {
					out2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_s_if_0);
				}
				do {
					out2.write("\r\n\t\t<input id=\"refreshButton\" type=\"hidden\" value=\"1\"/>\r\n\t");
				} while (_jspx_th_s_if_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_s_if_0 != 1) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
			_jspx_th_s_if_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0,
					_jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
		}
		return false;
	}

	/**
	 * Writes the hidden refreshButton input with value 0 when the preceding s:if test failed. No
	 * test is set here: ElseTag takes its answer from the if evaluated just before it, so the two
	 * calls in _jspService must stay adjacent with no other if between them.
	 */
	private boolean _jspx_meth_s_else_0(final PageContext _jspx_page_context)
			throws Throwable {
		final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
		final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
		// s:else
		org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
				.get(org.apache.struts2.views.jsp.ElseTag.class);
		boolean _jspx_th_s_else_0_reused = false;
		try {
			_jspx_th_s_else_0.setPageContext(_jspx_page_context);
			_jspx_th_s_else_0.setParent(null);
			int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
			if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				JspWriter out2 = pageContext.getOut();
				if (_jspx_eval_s_else_0 != 1) {
					out2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(
							_jspx_page_context, _jspx_th_s_else_0);
				}
				do {
					// Same id as the input written by the if, so on the client exactly one element
					// answers getElementById("refreshButton").
					out2.write("\r\n\t\t<input id=\"refreshButton\" type=\"hidden\" value=\"0\"/>\r\n\t");
				} while (_jspx_th_s_else_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_s_else_0 != 1) {
					_jspx_page_context.popBody();
				}
			}
			if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
			_jspx_th_s_else_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0,
					_jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
		}
		return false;
	}
}
