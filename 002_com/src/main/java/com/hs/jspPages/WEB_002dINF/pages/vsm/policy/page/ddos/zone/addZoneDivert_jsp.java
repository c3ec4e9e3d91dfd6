/*
 * Renders an HTML popup that lists a zone's divert IP prefixes in a checkbox grid, lets the user
 * split a prefix, and passes the checked prefixes on to another window and to the server.
 * _jspService writes the page from top to bottom: first a lego:head block, then a script block
 * whose string constants are filled in by the s:text and s:url tag methods, then a lego:window
 * whose nested tag methods build the form, hidden field, grid, columns and buttons. Every tag
 * method borrows a handler from one of the pools that _jspInit creates and _jspDestroy releases,
 * so _jspInit must run before any request is served. In the browser, window.onload fetches the
 * zone's IP and mask pairs and appends each one to the zoneIpList grid. The confirm button copies
 * the checked rows into the zoneInfo window's grid and then posts them to the server.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import java.util.HashMap;
import java.util.Map;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Per-request state lives only in the local variables of _jspService and the tag methods. The
 * instance fields are either filled once in _jspInit or set lazily under a lock, and after that
 * they are only read.
 */
public final class addZoneDivert_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Shared factory that hands out the PageContext for each request and takes it back in the
	 * finally block of _jspService. It also supplies the JSP application context from which the EL
	 * expression factory is read.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * Maps the path of the included header page to a timestamp. getDependants returns this map so
	 * the container can track the header as something this page depends on.
	 */
	private static Map<String,Long> _jspx_dependants;

	static {
		_jspx_dependants = new HashMap<String,Long>(1);
		_jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
	}

	/**
	 * There is one handler pool for each distinct combination of tag and attribute set. Every use
	 * of a combination shares its pool: all thirteen s:text uses (s_text_0 to s_text_12) draw from
	 * the s_text pool, and the three columns draw from the column pool. This sharing works because
	 * each use gives its handler back before the next use borrows one.
	 */
	private TagHandlerPool _jspx_tagPool_lego_head;
	private TagHandlerPool _jspx_tagPool_s_text_and_name_nobody;
	private TagHandlerPool _jspx_tagPool_s_url_and_value_includeParams_nobody;
	private TagHandlerPool _jspx_tagPool_lego_window;
	private TagHandlerPool _jspx_tagPool_lego_form_and_name_id;
	private TagHandlerPool _jspx_tagPool_s_hidden_and_name_id_nobody;
	private TagHandlerPool _jspx_tagPool_lego_grid_and_status_list_id_drag_checkbox;
	private TagHandlerPool _jspx_tagPool_lego_column_and_name_head;
	private TagHandlerPool _jspx_tagPool_s_property_and_value_nobody;
	private TagHandlerPool _jspx_tagPool_lego_buttonArea;
	private TagHandlerPool _jspx_tagPool_lego_button_and_value_and_onclick_nobody;

	/**
	 * Set lazily by _jsp_getExpressionFactory. The field is volatile so that a thread which reads
	 * a non-null value under double-checked locking also sees the fully built factory.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	/**
	 * Set lazily by _jsp_getInstanceManager. Because the finally block of every tag method calls
	 * that getter, the first tag on the first request initializes this field.
	 */
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	/**
	 * Returns the shared static map itself rather than a copy, so callers see its single header
	 * entry.
	 */
	public Map<String,Long> getDependants() {
		return _jspx_dependants;
	}

	private static String escapeJavaScript(String value) {
		if (value == null) {
			return "";
		}
		// Reserves 16 extra characters for escape sequences so that short values with a few
		// escapes do not force the builder to grow. The builder still grows on its own when more
		// room is needed.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				case '/': sb.append("\\/"); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				case '&': sb.append("\\u0026"); break;
				default:
					if (c < 0x20 || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04X", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}

	/**
	 * Double-checked locking: only callers that find the field null take the lock on this
	 * instance. The second null check stops two threads that race past the first check from both
	 * building the factory.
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
	 * Uses the same double-checked locking on this instance as _jsp_getExpressionFactory. The
	 * returned manager is what JspRuntimeLibrary.releaseTag uses to dispose of handlers that are
	 * not returned to a pool.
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
	 * Creates the eleven tag handler pools from the servlet config. This must happen before
	 * _jspService runs, because every tag method calls get on one of these fields and would throw
	 * NullPointerException if the field were still null.
	 */
	public void _jspInit() {
		_jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url_and_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_form_and_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_hidden_and_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_grid_and_status_list_id_drag_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_column_and_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_property_and_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_button_and_value_and_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases each of the eleven pools, which also releases the handlers they hold. It relies on
	 * _jspInit having filled every field; a pool left null would throw here.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_lego_head.release();
		_jspx_tagPool_s_text_and_name_nobody.release();
		_jspx_tagPool_s_url_and_value_includeParams_nobody.release();
		_jspx_tagPool_lego_window.release();
		_jspx_tagPool_lego_form_and_name_id.release();
		_jspx_tagPool_s_hidden_and_name_id_nobody.release();
		_jspx_tagPool_lego_grid_and_status_list_id_drag_checkbox.release();
		_jspx_tagPool_lego_column_and_name_head.release();
		_jspx_tagPool_s_property_and_value_nobody.release();
		_jspx_tagPool_lego_buttonArea.release();
		_jspx_tagPool_lego_button_and_value_and_onclick_nobody.release();
	}

	/**
	 * Handles one request by writing the whole page into the page context's writer. When a tag
	 * method reports SKIP_PAGE, the method returns early and the rest of the page is not written.
	 * In every case the finally block hands the page context back to the factory.
	 */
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
			// The content type is set before the page context and its writer are obtained, so the
			// output is encoded as UTF-8.
			response.setContentType("text/html;charset=UTF-8");
			// Arguments: no error page URL, a session is required (so getSession returns an
			// existing or new session), an 8192-character buffer, and autoflush. With autoflush
			// on, output beyond 8192 characters is flushed and commits the response; it is not
			// treated as an overflow.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write('\r');
			out.write('\n');
			out.write("\r\n\r\n");
			out.write("\r\n");
			out.write("<html>\r\n");
			out.write("	<head>\r\n");
			out.write("		");
			// A tag method returns true only when its tag's doEndTag asked to skip the rest of the
			// page. Returning at that point stops all further output, and the finally block still
			// releases the page context.
			if (_jspx_meth_lego_head_0(_jspx_page_context))
				return;
			out.write("\r\n");
			out.write("		<script type=\"text/javascript\">\r\n");
			out.write("		\r\n");
			// TIP_INFO becomes the title of every LegoTag.Msg.alert in the script below, and it is
			// also passed to LegoTag.validFormResult in addZoneSplitedIp.
			out.write("		var TIP_INFO = '");
			if (_jspx_meth_s_text_0(_jspx_page_context))
				return;
			out.write("';\r\n");
			// START_RESULT is used as the title of the window that batchAddDivertTactics opens at
			// BATCH_URL when the server replies "failure".
			out.write("		var START_RESULT = '");
			if (_jspx_meth_s_text_1(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("		var START_SUCESS = '");
			if (_jspx_meth_s_text_2(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("		var STARTING = '");
			if (_jspx_meth_s_text_3(_jspx_page_context))
				return;
			out.write("';\r\n");
			// CREATEING is the text of the LegoTag.Msg.wait box that stays on screen while
			// batchAddDivertTactics waits for the server to reply.
			out.write("		var CREATEING = '");
			if (_jspx_meth_s_text_4(_jspx_page_context))
				return;
			out.write("';  \r\n");
			// Unlike the other constants, BATCH_URL is a double-quoted literal. It holds the
			// /batchOper.do URL rendered by _jspx_meth_s_url_0.
			out.write("		var BATCH_URL = \"");
			if (_jspx_meth_s_url_0(_jspx_page_context))
				return;
			out.write("\";\r\n");
			// If the session's pageSize is non-empty, it wins. Otherwise pageSize is resolved
			// through the EL scopes (page, request, session, application). A missing value becomes
			// "" through EL's String coercion and the null branch of escapeJavaScript. Example: a
			// session pageSize of 20 yields PAGE_SIZE = "20", which the list URL in
			// batchAddDivertTactics then carries as pageSize=20.
			out.write("		var PAGE_SIZE = \"");
			out.write(escapeJavaScript((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, _jspx_page_context, null, false)));
			out.write("\";\r\n");
			out.write("		var SPLIT_MASK_LENGTH_NOTNULL = '");
			if (_jspx_meth_s_text_5(_jspx_page_context))
				return;
			out.write("';\r\n");
			// CHOOSE_ZONE is the title of the zone chooser window opened by getZoneByDevId.
			out.write("		var CHOOSE_ZONE = '");
			if (_jspx_meth_s_text_6(_jspx_page_context))
				return;
			out.write("';\r\n");
			// SPLIT_IP_SETUP is the title of the 750 by 550 window opened by splitZoneIp.
			out.write("		var SPLIT_IP_SETUP = '");
			if (_jspx_meth_s_text_7(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("		var SPLITLENGTH_WIDE = '");
			if (_jspx_meth_s_text_8(_jspx_page_context))
				return;
			out.write("';\r\n");
			// IP_BLANK is the alert text that addZoneSplitedIp shows when the confirm button is
			// pressed with no row checked.
			out.write("		var IP_BLANK = '");
			if (_jspx_meth_s_text_9(_jspx_page_context))
				return;
			out.write("';\r\n");
			// IP_OVERRUN_LIMIT is the alert text that batchAddDivertTactics shows when more than
			// 256 rows are checked.
			out.write("		var IP_OVERRUN_LIMIT ='");
			if (_jspx_meth_s_text_10(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("\r\n");
			// Opens splitIp.do in a frame window and passes the grid row index as gridId together
			// with the row's ip and mask and showDivertType=policy. The links that window.onload
			// builds for splittable rows call this function.
			out.write("		function splitZoneIp(id,ip,mask)\r\n");
			out.write("		{\r\n");
			out.write("			LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/splitIp.do?ip=\"+ip+\"&mask=\"+mask+\"&gridId=\"+id+\"&showDivertType=policy\", \"splitIp\", \"title=\" + SPLIT_IP_SETUP + \",height=550,width=750\", false);	\r\n");
			out.write("		}\r\n");
			out.write("		\r\n");
			// Sends every row checked in the grid named by listType to addZoneSplitedIp.do as a
			// single request. Depending on the reply, it then refreshes the divert list in the
			// viewDivert window and closes this popup.
			out.write("		function batchAddDivertTactics(listType) \r\n");
			out.write("		{\r\n");
			out.write("			var addUrl=	WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/addZoneSplitedIp.do\";\r\n");
			out.write("			var record = LegoTag.getGridSelectedData(listType);\r\n");
			// The limit is strictly greater than 256: exactly 256 checked rows still go through,
			// while 257 show an alert and send no request.
			out.write("			if(record.length > 256)\r\n");
			out.write("			{\r\n");
			out.write("				LegoTag.Msg.alert(TIP_INFO, IP_OVERRUN_LIMIT);\r\n");
			out.write("				return;	\r\n");
			out.write("			}\r\n");
			out.write("			var ips = [];\r\n");
			out.write("			var ipAndMaskNames = [];\r\n");
			out.write("			for (var i = 0; i < record.length; i++) \r\n");
			out.write("			{\r\n");
			out.write("				ips.push(i+1);\r\n");
			out.write("				ipAndMaskNames.push(record[i].ip+\";\"+record[i].mask);\r\n");
			out.write("			}\r\n");
			out.write("			LegoTag.Msg.wait(CREATEING);\r\n");
			out.write("			LegoTag.Ajax.request({\r\n");
			out.write("				url:addUrl,\r\n");
			out.write("				params:{\r\n");
			out.write("					ids : ips,\r\n");
			out.write("					names: ipAndMaskNames\r\n");
			out.write("				}, \r\n");
			out.write("				success:function (response) \r\n");
			out.write("				{\r\n");
			out.write("					var info = response.responseText;\r\n");
			// The reply body is compared exactly with "success" and "failure". Any other text
			// matches neither branch, so the popup stays open.
			out.write("					if (info == \"success\") \r\n");
			out.write("					{\r\n");
			out.write("						if (LegoTag.Msg.isVisible())\r\n");
			out.write("						{\r\n");
			out.write("							LegoTag.Msg.hide();\r\n");
			out.write("						}\r\n");
			// On success, the first frame of the viewDivert window is reloaded with the divert
			// list (pageSize, showDivertType=policy and zoneId), and only after that is this popup
			// closed.
			out.write("				    	LegoTag.getWindowForExtId('viewDivert').frames[0].location= WEB_ROOT_ABS_PATH + \"/atic/business/listDivertTactics.do?pageSize=\" + PAGE_SIZE+\"&showDivertType=policy&zoneId=\"+zoneId;\r\n");
			out.write("						LegoTag.getSelfWindow().close();\r\n");
			out.write("					} \r\n");
			out.write("					else \r\n");
			out.write("					{\r\n");
			// On failure, the list is refreshed in the same way, then the batch result window at
			// BATCH_URL is opened with START_RESULT as its title, and finally this popup is
			// closed.
			out.write("						if (info == \"failure\") \r\n");
			out.write("						{\r\n");
			out.write("							if (LegoTag.Msg.isVisible()) \r\n");
			out.write("							{\r\n");
			out.write("								LegoTag.Msg.hide();\r\n");
			out.write("							}\r\n");
			out.write("					    	LegoTag.getWindowForExtId('viewDivert').frames[0].location= WEB_ROOT_ABS_PATH + \"/atic/business/listDivertTactics.do?pageSize=\" + PAGE_SIZE+\"&showDivertType=policy&zoneId=\"+zoneId;		\r\n");
			out.write("							LegoTag.frameWindow(BATCH_URL, \"batchStartDivertTacticsResult\", \"title =\" + START_RESULT + \", height=500, width=650\", false);\r\n");
			out.write("							LegoTag.getSelfWindow().close();\r\n");
			out.write("						}\r\n");
			out.write("					}\r\n");
			out.write("				}\r\n");
			out.write("			});\r\n");
			out.write("		}\r\n");
			out.write("	\r\n");
			// Reads the current value of the add_divert_deviceId combo box and opens the zone
			// chooser for that device as queryZoneByCleanDevId.do?selDev=<value>.
			out.write("		function getZoneByDevId()\r\n");
			out.write("		{\r\n");
			out.write("			var deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\r\n");
			out.write("			LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/queryZoneByCleanDevId.do?selDev=\"+deviceId, \"showZoneByDevId\", \"title=\" + CHOOSE_ZONE + \",height=550,width=600\", false);\r\n");
			out.write("		}\r\n");
			out.write("		\r\n");
			// Handler for the confirm button. The order of steps matters. First, form validation
			// runs, and a truthy result from validFormResult stops the function. Second, at least
			// one row must be checked. Third, each checked row is appended to the zoneDivertList
			// grid in the window with ext id zoneInfo. Last, saveZoneSplitedIp posts the same
			// selection.
			out.write("		function addZoneSplitedIp()\r\n");
			out.write("		{\r\n");
			out.write("			var form = document.getElementById(\"addDivertTacticsForm\");\r\n");
			out.write("			var data = LegoTag.getGridSelectedData(\"zoneIpList\");\r\n");
			out.write("			var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n");
			out.write("			if (validInfo) \r\n");
			out.write("			{\r\n");
			out.write("			    return;\r\n");
			out.write("			}\r\n");
			out.write("			if(data.length<=0)\r\n");
			out.write("			{\r\n");
			out.write("				LegoTag.Msg.alert(TIP_INFO, IP_BLANK);\r\n");
			out.write("				return;	\r\n");
			out.write("			}\r\n");
			out.write("			var listType = \"zoneIpList\";\r\n");
			out.write("			var zoneDivertIp;\r\n");
			out.write("			var zoneDivertIpMask;\r\n");
			// Each new row in zoneDivertList receives the ip and the mask as both its stored value
			// and its visible body, under the field names zoneDivertIp and zoneDivertIpMask.
			out.write("			for (i=0; i<data.length; i++)\r\n");
			out.write("			{\r\n");
			out.write("				zoneDivertIp = data[i].ip;\r\n");
			out.write("				zoneDivertIpMask = data[i].mask;\r\n");
			out.write("				LegoTag.getWindowForExtId(\"zoneInfo\").LegoTag.addGridItem(\"zoneDivertList\", [{name:\"zoneDivertIp\", value:zoneDivertIp, body:zoneDivertIp}, {name:\"zoneDivertIpMask\", value:zoneDivertIpMask, body:zoneDivertIpMask}]);\r\n");
			out.write("			}\r\n");
			out.write("			\r\n");
			// saveZoneSplitedIp reads the grid selection again rather than receiving data from
			// this function. Because nothing changes in between, both see the same checked rows.
			out.write("			saveZoneSplitedIp();\r\n");
			out.write("		}\r\n");
			out.write("		\r\n");
			out.write("		function saveZoneSplitedIp()\r\n");
			out.write("		{\r\n");
			out.write("			var data = LegoTag.getGridSelectedData(\"zoneIpList\");\r\n");
			out.write("			var divert = '';\r\n");
			out.write("			var divertList = [];\r\n");
			out.write("			for (var i=0; i<data.length; i++)\r\n");
			out.write("			{\r\n");
			out.write("				divert = data[i].ip + ',' + data[i].mask;\r\n");
			out.write("				divertList.push(divert);\r\n");
			out.write("			}\r\n");
			out.write("			\r\n");
			out.write("			LegoTag.Ajax.request({\r\n");
			out.write("				url : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/saveZoneSplitedIp.do\",\r\n");
			out.write("				params : {divertList : divertList}, \r\n");
			out.write("				success:function (response) \r\n");
			out.write("				{\r\n");
			out.write("					var info = response.responseText;\r\n");
			out.write("					if (info == \"success\") \r\n");
			out.write("					{\r\n");
			out.write("						LegoTag.getSelfWindow().close();\r\n");
			out.write("					} \r\n");
			out.write("				}\r\n");
			out.write("			});\r\n");
			out.write("		}\r\n");
			out.write("	\r\n");
			// Runs once the page has loaded. It requests getZoneDivertIpList.do with no parameters
			// and evaluates the reply as a JavaScript expression whose data array holds objects
			// with ip and mask. Each object becomes a row of the zoneIpList grid.
			out.write("		window.onload = function() \r\n");
			out.write("		{\r\n");
			out.write("		   	LegoTag.Ajax.request({\r\n");
			out.write("				url:WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/getZoneDivertIpList.do\", \r\n");
			out.write("				success:function (action) \r\n");
			out.write("				{\r\n");
			out.write("					var obj = eval(\"(\"+action.responseText+\")\");\r\n");
			// picUrl and unSplit_picUrl come from _jspx_meth_s_url_1 and _jspx_meth_s_url_2;
			// titleUrl and unSplit_titleUrl are their tooltip texts from s:text.
			out.write("					var picUrl = '");
			if (_jspx_meth_s_url_1(_jspx_page_context))
				return;
			out.write(" ';\r\n");
			out.write("					var titleUrl = '");
			if (_jspx_meth_s_text_11(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("					var unSplit_picUrl = '");
			if (_jspx_meth_s_url_2(_jspx_page_context))
				return;
			out.write(" ';\r\n");
			out.write("				    var unSplit_titleUrl = '");
			if (_jspx_meth_s_text_12(_jspx_page_context))
				return;
			out.write("';\r\n");
			out.write("					for(var i=0;i<obj.data.length;i++)\r\n");
			out.write("					{\r\n");
			// The loop stops at the first null entry, so any entries after a null one are never
			// shown.
			out.write("						if(obj.data[i]==null)\r\n");
			out.write("						{\r\n");
			out.write("							break;\r\n");
			out.write("						}\r\n");
			out.write("						var ipAddress = obj.data[i].ip;\r\n");
			out.write("						var maskAddress = obj.data[i].mask;\r\n");
			out.write("						if(LegoTag.checkIpv4(ipAddress) && maskAddress == \"32\" || LegoTag.checkIpv6(ipAddress) && maskAddress == \"128\")\r\n");
			out.write("						{\r\n");
			out.write("							var opUrl=\"<img	src= \"+unSplit_picUrl+ \" title=\"+\"\\\"\"+unSplit_titleUrl+\"\\\"\"+\"/>\";\r\n");
			out.write("						}\r\n");
			out.write("						else\r\n");
			out.write("						{\r\n");
			out.write("							var opUrl=\"<a href='javascript:splitZoneIp(\"+\"\\\"\"+i+ \"\\\"\"+ \",\"  +\"\\\"\"+ipAddress+ \"\\\"\" + \",\" + \"\\\"\" +maskAddress+ \"\\\"\" + \")'>\"+\"<img	src= \"+picUrl+ \" title=\"+titleUrl+\"> </a>\";\r\n");
			out.write("						}\r\n");
			// The field names ip, mask and edit match the names of the three lego:column tags
			// below. The edit cell has no value, only a body that wraps opUrl in a div.
			out.write("						LegoTag.addGridItem(\"zoneIpList\", [{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress},{name:\"edit\",  body:\"<div>\"+opUrl+\"</div>\"}]);\r\n");
			out.write("					}\r\n");
			out.write("				}\r\n");
			out.write("			});\r\n");
			out.write("		}\r\n");
			out.write("		</script>\r\n");
			out.write("	</head>\r\n");
			out.write("	<body>\r\n");
			out.write("		");
			// Writes the body as nested tags: a window containing a form, which holds the hidden
			// showDivertType field, the zoneIpList grid and the button area.
			if (_jspx_meth_lego_window_0(_jspx_page_context))
				return;
			out.write("\r\n");
			out.write("	</body>\r\n");
			out.write("</html>");
		} catch (Throwable t) {
			// SkipPageException means a tag deliberately ended the page. It is swallowed here, so
			// no error handling runs and nothing more is written.
			if (!(t instanceof SkipPageException)){
				out = _jspx_out;
				// If the response is already committed, the buffered text is flushed because the
				// headers have already gone. Otherwise the partial page is discarded so that the
				// error handling starts from an empty buffer. An IOException during this step is
				// ignored so the original throwable is still handled.
				if (out != null && out.getBufferSize() != 0)
					try {
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (java.io.IOException e) {}
				// The page context forwards the throwable to the container's error handling. If
				// the failure happened before the page context existed, the throwable is wrapped
				// in a ServletException instead.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
				else throw new ServletException(t);
			}
		} finally {
			// Runs on every path, including the early returns after SKIP_PAGE, so each request's
			// page context goes back to the factory.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Runs the lego:head tag with no parent. If the tag asks for its body, the body (only
	 * whitespace) is written, and the tag may repeat it. Returns true only when doEndTag returns
	 * SKIP_PAGE.
	 */
	private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:head
		com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
		boolean _jspx_th_lego_head_0_reused = false;
		try {
			_jspx_th_lego_head_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_head_0.setParent(null);
			int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
			// SKIP_BODY skips the body. EVAL_BODY_INCLUDE writes the body straight to the page.
			// Any other value means the body must be buffered for the tag.
			if (_jspx_eval_lego_head_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_head_0 != Tag.EVAL_BODY_INCLUDE) {
					// pushBody swaps out for a BodyContent, so the body is captured for the tag to
					// read instead of going to the page. The popBody below must pair with this
					// call, or all later output would land in the tag's buffer.
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_head_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_head_0.doInitBody();
				}
				do {
					out.write("\r\n		");
					// The body is written again for as long as doAfterBody returns
					// EVAL_BODY_AGAIN; any other value ends the loop.
					int evalDoAfterBody = _jspx_th_lego_head_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_head_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			// When doEndTag returns SKIP_PAGE, the method returns before reuse, so this handler is
			// not put back in the pool.
			if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			// The handler returns to the pool only on the normal path, and the reused flag records
			// that for the finally block.
			_jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
			_jspx_th_lego_head_0_reused = true;
		} finally {
			// When reused is still false (after SKIP_PAGE or an exception), releaseTag releases
			// the handler through the instance manager, so a handler left in an unknown state does
			// not go back into the pool.
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.public.window.title.info into TIP_INFO's literal. This
	 * s:text has no body, so only doStartTag and doEndTag run. Every user of this shared pool sets
	 * name before doStartTag, so a key left over from an earlier use is always overwritten.
	 */
	private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_0_reused = false;
		try {
			_jspx_th_s_text_0.setPageContext(_jspx_page_context);
			_jspx_th_s_text_0.setParent(null);
			_jspx_th_s_text_0.setName("atic.public.window.title.info");
			int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
			if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_0);
			_jspx_th_s_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.start.result, which becomes START_RESULT, the
	 * title of the batch result window opened on failure.
	 */
	private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_1_reused = false;
		try {
			_jspx_th_s_text_1.setPageContext(_jspx_page_context);
			_jspx_th_s_text_1.setParent(null);
			_jspx_th_s_text_1.setName("atic.bis.divert.start.result");
			int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
			if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_1);
			_jspx_th_s_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.tactics.start.success into the START_SUCESS
	 * literal, using the same pooled s:text handler sequence as the other text methods.
	 */
	private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_2_reused = false;
		try {
			_jspx_th_s_text_2.setPageContext(_jspx_page_context);
			_jspx_th_s_text_2.setParent(null);
			_jspx_th_s_text_2.setName("atic.bis.divert.tactics.start.success");
			int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
			if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_2);
			_jspx_th_s_text_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.starting into the STARTING literal.
	 */
	private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_3_reused = false;
		try {
			_jspx_th_s_text_3.setPageContext(_jspx_page_context);
			_jspx_th_s_text_3.setParent(null);
			_jspx_th_s_text_3.setName("atic.bis.divert.starting");
			int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
			if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_3);
			_jspx_th_s_text_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.creating, which becomes CREATEING, the text of
	 * the wait box in batchAddDivertTactics.
	 */
	private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_4_reused = false;
		try {
			_jspx_th_s_text_4.setPageContext(_jspx_page_context);
			_jspx_th_s_text_4.setParent(null);
			_jspx_th_s_text_4.setName("atic.bis.divert.creating");
			int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
			if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_4);
			_jspx_th_s_text_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
		}
		return false;
	}

	/**
	 * Writes the URL for /batchOper.do into BATCH_URL. With includeParams set to none, the current
	 * request's query parameters are not appended. Because the value starts with "/", the Struts
	 * URL tag resolves it against the web application's context path.
	 */
	private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_0_reused = false;
		try {
			_jspx_th_s_url_0.setPageContext(_jspx_page_context);
			_jspx_th_s_url_0.setParent(null);
			_jspx_th_s_url_0.setValue("/batchOper.do");
			_jspx_th_s_url_0.setIncludeParams("none");
			int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
			if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
			_jspx_th_s_url_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.split.mask.length.not.null into the
	 * SPLIT_MASK_LENGTH_NOTNULL literal.
	 */
	private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_5_reused = false;
		try {
			_jspx_th_s_text_5.setPageContext(_jspx_page_context);
			_jspx_th_s_text_5.setParent(null);
			_jspx_th_s_text_5.setName("atic.bis.divert.split.mask.length.not.null");
			int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
			if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_5);
			_jspx_th_s_text_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.choose.zone, which becomes CHOOSE_ZONE, the title
	 * of the zone chooser window.
	 */
	private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_6_reused = false;
		try {
			_jspx_th_s_text_6.setPageContext(_jspx_page_context);
			_jspx_th_s_text_6.setParent(null);
			_jspx_th_s_text_6.setName("atic.bis.divert.choose.zone");
			int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
			if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_6);
			_jspx_th_s_text_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.split.setup, which becomes SPLIT_IP_SETUP, the
	 * title of the split window opened by splitZoneIp.
	 */
	private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_7_reused = false;
		try {
			_jspx_th_s_text_7.setPageContext(_jspx_page_context);
			_jspx_th_s_text_7.setParent(null);
			_jspx_th_s_text_7.setName("atic.bis.divert.split.setup");
			int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
			if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_7);
			_jspx_th_s_text_7_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.split.maks.length.wide into the SPLITLENGTH_WIDE
	 * literal; the key is used exactly as spelled here.
	 */
	private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_8_reused = false;
		try {
			_jspx_th_s_text_8.setPageContext(_jspx_page_context);
			_jspx_th_s_text_8.setParent(null);
			_jspx_th_s_text_8.setName("atic.bis.divert.split.maks.length.wide");
			int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
			if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_8);
			_jspx_th_s_text_8_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.tactics.ip.blank, which becomes IP_BLANK, the
	 * alert shown when the confirm button is pressed with no row checked.
	 */
	private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_9_reused = false;
		try {
			_jspx_th_s_text_9.setPageContext(_jspx_page_context);
			_jspx_th_s_text_9.setParent(null);
			_jspx_th_s_text_9.setName("atic.bis.divert.tactics.ip.blank");
			int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
			if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_9);
			_jspx_th_s_text_9_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.tactics.ip.overrun.limit, which becomes
	 * IP_OVERRUN_LIMIT, the alert for a selection of more than 256 rows.
	 */
	private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_10_reused = false;
		try {
			_jspx_th_s_text_10.setPageContext(_jspx_page_context);
			_jspx_th_s_text_10.setParent(null);
			_jspx_th_s_text_10.setName("atic.bis.divert.tactics.ip.overrun.limit");
			int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
			if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_10);
			_jspx_th_s_text_10_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of split.gif into picUrl inside the onload handler. It shares a pool with the
	 * other two s:url uses, and each use sets both value and includeParams before doStartTag.
	 */
	private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_1_reused = false;
		try {
			_jspx_th_s_url_1.setPageContext(_jspx_page_context);
			_jspx_th_s_url_1.setParent(null);
			_jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/split.gif");
			_jspx_th_s_url_1.setIncludeParams("none");
			int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
			if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
			_jspx_th_s_url_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.button.split into titleUrl, which is the tooltip
	 * on the image inside each split link.
	 */
	private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_11_reused = false;
		try {
			_jspx_th_s_text_11.setPageContext(_jspx_page_context);
			_jspx_th_s_text_11.setParent(null);
			_jspx_th_s_text_11.setName("atic.bis.divert.button.split");
			int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
			if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_11);
			_jspx_th_s_text_11_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
		}
		return false;
	}

	/**
	 * Writes the URL of unSplit.gif into unSplit_picUrl. That image is shown for single-host /32
	 * IPv4 and /128 IPv6 rows, which get no link.
	 */
	private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_2_reused = false;
		try {
			_jspx_th_s_url_2.setPageContext(_jspx_page_context);
			_jspx_th_s_url_2.setParent(null);
			_jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/unSplit.gif");
			_jspx_th_s_url_2.setIncludeParams("none");
			int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
			if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
			_jspx_th_s_url_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
		}
		return false;
	}

	/**
	 * Writes the message for key atic.bis.divert.tactics.mask.no.split into unSplit_titleUrl, the
	 * tooltip on the image for a prefix that cannot be split.
	 */
	private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_12_reused = false;
		try {
			_jspx_th_s_text_12.setPageContext(_jspx_page_context);
			_jspx_th_s_text_12.setParent(null);
			_jspx_th_s_text_12.setName("atic.bis.divert.tactics.mask.no.split");
			int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
			if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_12);
			_jspx_th_s_text_12_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
		}
		return false;
	}

	/**
	 * Runs the top-level lego:window tag, which has a null parent, and renders its body once for
	 * each EVAL_BODY_AGAIN. The window handler is passed down as the parent of the form, so the
	 * form tag can reach it through getParent.
	 */
	private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:window
		com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
		boolean _jspx_th_lego_window_0_reused = false;
		try {
			_jspx_th_lego_window_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_window_0.setParent(null);
			int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
			if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_window_0.doInitBody();
				}
				do {
					out.write("\r\n			");
					// A true result from the form, or from anything nested inside it, means
					// SKIP_PAGE. It passes straight up to _jspService without popping the body or
					// returning the handler to the pool, and the finally block disposes of the
					// handler instead.
					if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
						return true;
					out.write("\r\n		");
					int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
			_jspx_th_lego_window_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
		}
		return false;
	}

	/**
	 * Runs lego:form with both name and id set to addDivertTacticsForm. That id is what
	 * addZoneSplitedIp finds with getElementById and passes to validFormResult. Its children run
	 * in this order: hidden field, grid, then button area, and each one gets the form handler as
	 * its parent.
	 */
	private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_window_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:form
		com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_and_name_id.get(com.hs.lego.ui.tag.FormTag.class);
		boolean _jspx_th_lego_form_0_reused = false;
		try {
			_jspx_th_lego_form_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
			_jspx_th_lego_form_0.setName("addDivertTacticsForm");
			_jspx_th_lego_form_0.setId("addDivertTacticsForm");
			int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
			if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_form_0.doInitBody();
				}
				do {
					out.write("\r\n				");
					if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n				");
					if (_jspx_meth_lego_grid_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n				");
					if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n			");
					int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_form_and_name_id.reuse(_jspx_th_lego_form_0);
			_jspx_th_lego_form_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
		}
		return false;
	}

	/**
	 * Renders the hidden field showDivertType. No value attribute is set, so the Struts hidden tag
	 * takes its value from the value-stack property with that name.
	 */
	private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:hidden
		org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_and_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
		boolean _jspx_th_s_hidden_0_reused = false;
		try {
			_jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
			_jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_hidden_0.setName("showDivertType");
			_jspx_th_s_hidden_0.setId("showDivertType");
			int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
			if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_hidden_and_name_id_nobody.reuse(_jspx_th_s_hidden_0);
			_jspx_th_s_hidden_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
		}
		return false;
	}

	/**
	 * Runs lego:grid with id and list both set to zoneIpList. The script uses that id in
	 * getGridSelectedData and addGridItem, so renaming it here means changing the script too. The
	 * checkbox, status (st) and drag (false) attributes are passed on exactly as given.
	 */
	private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_form_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:grid
		com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_and_status_list_id_drag_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
		boolean _jspx_th_lego_grid_0_reused = false;
		try {
			_jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_lego_grid_0.setId("zoneIpList");
			_jspx_th_lego_grid_0.setList("zoneIpList");
			_jspx_th_lego_grid_0.setCheckbox("checkbox");
			_jspx_th_lego_grid_0.setStatus("st");
			_jspx_th_lego_grid_0.setDrag("false");
			int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
			if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_grid_0.doInitBody();
				}
				do {
					out.write("\r\n					");
					if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
						return true;
					out.write("\r\n					");
					if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
						return true;
					out.write("\r\n					");
					if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
						return true;
					out.write("\r\n				");
					int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_grid_and_status_list_id_drag_checkbox.reuse(_jspx_th_lego_grid_0);
			_jspx_th_lego_grid_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
		}
		return false;
	}

	/**
	 * Defines the ip column. Its name must match the name:"ip" field in addGridItem and the
	 * record.ip and data[i].ip reads in the script. The head is an OGNL getText expression for key
	 * atic.bis.divert.tactics.ip, and the body renders the ip property.
	 */
	private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:column
		com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
		boolean _jspx_th_lego_column_0_reused = false;
		try {
			_jspx_th_lego_column_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
			_jspx_th_lego_column_0.setName("ip");
			_jspx_th_lego_column_0.setHead("%{getText('atic.bis.divert.tactics.ip')}");
			int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
			if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_column_0.doInitBody();
				}
				do {
					out.write("\r\n						");
					if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
						return true;
					out.write("\r\n					");
					int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_column_and_name_head.reuse(_jspx_th_lego_column_0);
			_jspx_th_lego_column_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
		}
		return false;
	}

	/**
	 * Writes the value-stack property ip inside the ip column's body. No bodyless attribute other
	 * than value is set, so the Struts property tag's default HTML escaping applies.
	 */
	private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_0_reused = false;
		try {
			_jspx_th_s_property_0.setPageContext(_jspx_page_context);
			_jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
			_jspx_th_s_property_0.setValue("ip");
			int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
			if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_0);
			_jspx_th_s_property_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
		}
		return false;
	}

	/**
	 * Defines the mask column. Its name matches name:"mask" in addGridItem and the .mask reads in
	 * the script, and its head is the getText expression for key atic.user.sub.mask.
	 */
	private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:column
		com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
		boolean _jspx_th_lego_column_1_reused = false;
		try {
			_jspx_th_lego_column_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
			_jspx_th_lego_column_1.setName("mask");
			_jspx_th_lego_column_1.setHead("%{getText('atic.user.sub.mask')}");
			int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
			if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_column_1.doInitBody();
				}
				do {
					out.write("\r\n						");
					if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
						return true;
					out.write("\r\n					");
					int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_column_and_name_head.reuse(_jspx_th_lego_column_1);
			_jspx_th_lego_column_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
		}
		return false;
	}

	/**
	 * Writes the value-stack property mask inside the mask column's body, in the same way as the
	 * ip property.
	 */
	private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_1,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_1_reused = false;
		try {
			_jspx_th_s_property_1.setPageContext(_jspx_page_context);
			_jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
			_jspx_th_s_property_1.setValue("mask");
			int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
			if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_1);
			_jspx_th_s_property_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
		}
		return false;
	}

	/**
	 * Defines the edit column with the head key atic.bis.divert.header.split.operate. Rows added
	 * by window.onload fill this cell with the split link or the unSplit image wrapped in a div.
	 */
	private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:column
		com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
		boolean _jspx_th_lego_column_2_reused = false;
		try {
			_jspx_th_lego_column_2.setPageContext(_jspx_page_context);
			_jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
			_jspx_th_lego_column_2.setName("edit");
			_jspx_th_lego_column_2.setHead("%{getText('atic.bis.divert.header.split.operate')}");
			int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
			if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_column_2.doInitBody();
				}
				do {
					out.write("\r\n						");
					if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
						return true;
					out.write("\r\n					");
					int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_column_and_name_head.reuse(_jspx_th_lego_column_2);
			_jspx_th_lego_column_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
		}
		return false;
	}

	/**
	 * Writes the value-stack property edit inside the edit column's body.
	 */
	private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_2,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:property
		org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
		boolean _jspx_th_s_property_2_reused = false;
		try {
			_jspx_th_s_property_2.setPageContext(_jspx_page_context);
			_jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
			_jspx_th_s_property_2.setValue("edit");
			int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
			if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_2);
			_jspx_th_s_property_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
		}
		return false;
	}

	/**
	 * Runs the button area with the form as parent and renders two buttons in order: confirm
	 * first, then cancel. A true result from either button passes SKIP_PAGE upward.
	 */
	private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_form_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:buttonArea
		com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
		boolean _jspx_th_lego_buttonArea_0_reused = false;
		try {
			_jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
			if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_buttonArea_0.doInitBody();
				}
				do {
					out.write("\r\n					");
					if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
						return true;
					out.write("\r\n					");
					if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
						return true;
					out.write("\r\n				");
					int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
			_jspx_th_lego_buttonArea_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
		}
		return false;
	}

	/**
	 * The confirm button, labelled by key atic.public.button.confirm, calls addZoneSplitedIp().
	 * That function validates the form, copies the checked rows into zoneDivertList and posts them
	 * to saveZoneSplitedIp.do.
	 */
	private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:button
		com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_and_value_and_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_button_0_reused = false;
		try {
			_jspx_th_lego_button_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
			_jspx_th_lego_button_0.setOnclick("addZoneSplitedIp()");
			int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
			if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_button_and_value_and_onclick_nobody.reuse(_jspx_th_lego_button_0);
			_jspx_th_lego_button_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
		}
		return false;
	}

	/**
	 * The cancel button, labelled by key atic.public.button.cancel, closes the popup without
	 * sending any request, so checked rows are neither copied nor saved.
	 */
	private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0,
			PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:button
		com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_and_value_and_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_button_1_reused = false;
		try {
			_jspx_th_lego_button_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
			_jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
			int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
			if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_button_and_value_and_onclick_nobody.reuse(_jspx_th_lego_button_1);
			_jspx_th_lego_button_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
		}
		return false;
	}
}
