/*
 * Serves an HTML page that lists IP address ranges, each with a start IP, an end IP and a
 * description, in a grid with id r1, and embeds the browser script that adds, edits and deletes
 * rows in that grid. _jspService writes the fixed markup and script in order and calls one private
 * helper per custom tag. Each helper takes a handler from a pool field filled by _jspInit, sets
 * the handler's attributes, runs it and returns true only when the page must stop; every caller
 * passes that up by returning at once. The request attribute "type" picks the layout: "view" drops
 * the toolbar and uses the second grid helper, while any other value shows the toolbar and the
 * radio-select grid. The request attribute "usrid" decides whether the add and modify buttons call
 * the script with flag 1 or flag 2.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import javax.servlet.ServletException;

/**
 * The container must call _jspInit before the first _jspService call and _jspDestroy after the
 * last one, because every tag helper reads a pool field that only _jspInit assigns and that
 * _jspDestroy releases.
 */
public final class usracl_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The default JSP factory, held for the life of the class; _jspService gets and releases each
   * request's page context through it, and _jsp_getExpressionFactory reaches the application
   * context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps the included header page's path to the long value recorded for it; getDependants hands
   * this map to the container so it can track that this page depends on that file.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry; the static block fills it once and no code in this class changes
    // it afterwards.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520407224188L));
  }

  /**
   * One pool per tag and attribute set: a pooled handler is only handed to a tag that sets exactly
   * the same attributes, so tags of one class can still need several pools, as the buttons and
   * columns below show.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar_id_border;
  /**
   * Used by the two add buttons, which set no disabled attribute; the modify and delete buttons
   * set disabled and so draw from the pool on the next line.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody;
  /**
   * Pool for the edit-layout grid, which sets id, list, checkbox and onselect; the view grid also
   * sets selected and so has its own pool further down.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_onselect_list_id_checkbox;
  /**
   * Holds handlers for the start and end IP columns of both grids, which all set a width of 150;
   * the description columns set no width and use the pool for columns without one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_value_title_name_head;
  /**
   * Used by the four IP property tags, which set only value; the description property tags also
   * set escape and draw from their own pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_value_title_name_head;
  /**
   * Used only by the two description property tags, because they are the ones that set escape.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_escape_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_selected_onselect_list_id_checkbox;

  /**
   * Volatile so the double-checked lazy setup in _jsp_getExpressionFactory publishes a fully built
   * object to other threads; it stays null until the first call.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily by _jsp_getInstanceManager with the same double-checked pattern; every tag
   * helper's finally block reads it through that method when calling releaseTag.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks the EL expression factory up in the application context on the first call and caches it,
   * so later calls return the field without taking the lock.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Second null check inside the lock: two threads that both saw null on the outer check
        // would otherwise each do the lookup and overwrite the field.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily gets the instance manager from the servlet config; each tag helper's finally block
   * calls this, so the first tag released on the first request triggers the lookup.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The inner check under the lock keeps the manager from being fetched twice when two
          // requests race through the outer null check.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates each pool from the servlet config. This has to run before _jspService: every helper
   * calls get on one of these fields, and a null field would throw a NullPointerException at the
   * first tag the page reaches.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_value_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_value_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_escape_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_selected_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the cached handlers of the same twelve pools that _jspInit creates, so a pool added
   * there must also be released here or its handlers are never let go.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_panel_id.release();
    _jspx_tagPool_lego_toolbar_id_border.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_width_value_title_name_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_value_title_name_head.release();
    _jspx_tagPool_s_property_value_escape_nobody.release();
    _jspx_tagPool_lego_grid_selected_onselect_list_id_checkbox.release();
  }

  /**
   * Renders the page: writes the head and script, runs the header tag, then builds the panel whose
   * body holds the optional toolbar and one of the two grids. Every helper call that returns true
   * makes this method return at once, and the finally block still releases the page context on
   * that path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out is reassigned each time a tag pushes a body buffer, while _jspx_out keeps the page-level
    // writer, so the catch block can reach the real response writer even when the failure happens
    // inside a buffered tag body.
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is made so that the writer it creates encodes the page as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: no error page URL, no session required, an 8192-character buffer, and
      // auto-flush on, so the buffer is sent when it fills instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
 // type starts empty and is only replaced by the attribute's toString, so the later
 // type.equals("view") checks never run on null; an absent attribute gives the edit layout with
 // toolbar.
 String type  = "";
			if(request.getAttribute("type") != null)
			{
				type = request.getAttribute("type").toString();				
			} 
			out.write("\r\n\t\t");
      // Runs the header tag before the script block; a true result means the tag ended the page,
      // so nothing further is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The text tag's output lands between the double quotes of a script string literal, so
      // whatever text it writes becomes the value of USER_DELETE_CONFIRM.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar USER_DELETE_CONFIRM = \"");
      // Each text helper below follows the header's rule: true means the page was ended by the
      // tag, and the method returns with the script half written.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_DELETE_CONFIRM_DELETE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tfunction btnShow() \r\n\t\t\t{\r\n\t\t\t\tvar delBtns=['btnDel'];\r\n\t\t\t\tvar modBtns=['btnMod'];\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"r1\").length;\r\n\t\t\t\tvar gridallLen = LegoTag.getGridAllData(\"r1\").length;\r\n\t\t\t\tif(gridallLen==1)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(delBtns, true);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(delBtns, false);\r\n\t\t\t\t}\r\n\t\t\t\tif(gridSelLen==1)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(modBtns, false);\t\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(modBtns, true);\r\n\t\t\t\t\tLegoTag.setDisableds(delBtns, true);\t\r\n\t\t\t\t}\t\t\t\t\r\n\t\t\t}\t\r\n\t\t\tfunction compareIp(aclbegin,aclend)\r\n\t\t\t{\r\n\t\t\t\tvar beginArr = aclbegin.split(\".\");\r\n\t\t\t\tvar endArr = aclend.split(\".\");\r\n\t\t\t\tvar ibegin =0 ;\r\n\t\t\t\tvar iend=0;\r\n\t\t\t\tif(parseInt(endArr[0])>parseInt(beginArr[0]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\tif(parseInt(endArr[0])<parseInt(beginArr[0]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn true;\r\n\t\t\t\t}\t\t\r\n\t\t\t\tif(parseInt(endArr[1])>parseInt(beginArr[1]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\tif(parseInt(endArr[1])<parseInt(beginArr[1]))\r\n");
      // add(flag) refuses once the grid holds ten or more rows and shows the text written next as
      // a failure message. Flag 1 opens the acledit.do popup, any other flag opens acladd.do; both
      // popups pass the window name acledit to popWindow.
      out.write("\t\t\t\t{\r\n\t\t\t\t\treturn true;\r\n\t\t\t\t}\t\t\r\n\t\t\t\tif(parseInt(endArr[2])>parseInt(beginArr[2]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\t\r\n\t\t\t\tif(parseInt(endArr[2])<parseInt(beginArr[2]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn true;\r\n\t\t\t\t}\t\t\r\n\t\t\t\tif(parseInt(endArr[3])>parseInt(beginArr[3]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\t\r\n\t\t\t\tif(parseInt(endArr[3])<parseInt(beginArr[3]))\r\n\t\t\t\t{\r\n\t\t\t\t\treturn true;\r\n\t\t\t\t}\t\t\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\tfunction add(flag)\r\n\t\t\t{\r\n\t\t\t\tvar data = LegoTag.getGridAllData(\"r1\");\r\n\t\t\t\tif(data.length > 9)\r\n\t\t\t\t{\r\n\t\t\t\t\tstrmsg = \"");
      // This text becomes strmsg, the message add shows when the row limit is reached.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t    \tLegoTag.Msg.failed(strmsg);\r\n\t\t\t    \treturn;\t\r\n\t\t\t\t}\r\n\t\t\t\tif(flag == 1){\r\n\t\t\t\t\tvar comurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/acledit.do\";\r\n\t\t\t\t\tlegoActionUtil.popWindow(comurl, \"");
      // Title passed to popWindow for the acledit.do popup that add(1) opens.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\",200,650,\"acledit\");\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar comurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/acladd.do\";\r\n\t\t\t\t\tlegoActionUtil.popWindow(comurl, \"");
      // Title for the acladd.do popup that add with any other flag opens.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\",200,650,\"acledit\");\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\r\n\t\t\t}\r\n\r\n\t\t\tfunction modify(flag)\r\n\t\t\t{\r\n\t\t\t\tvar recordAll = LegoTag.getGridSelectedData(\"r1\");\r\n\t\t\t\tvar stracl=\"\";\r\n\t\t\t\tif(flag == 1){\r\n\t\t\t\t\tvar comurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/acledit.do?startIp=\";\r\n\t\t\t\t\tfor (var i = 0; i < recordAll.length; i++){\r\n\t\t\t\t\t\tcomurl=comurl+ recordAll[i].strStartIp;\r\n\t\t\t\t\t\tcomurl=comurl+ \"&endIp=\" + recordAll[i].strEndIp;\r\n\t\t\t\t\t\tcomurl=comurl;\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\tlegoActionUtil.popWindow(comurl, \"");
      // Title for the edit popup opened by modify(1).
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\",200,650,\"acledit\");\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar comurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/acladd.do?startIp=\";\r\n\t\t\t\t\tfor (var i = 0; i < recordAll.length; i++){\r\n\t\t\t\t\t\tcomurl=comurl+ recordAll[i].strStartIp;\r\n\t\t\t\t\t\tcomurl=comurl+ \"&endIp=\" + recordAll[i].strEndIp;\r\n\t\t\t\t\t\tcomurl=comurl;\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\tlegoActionUtil.popWindow(comurl, \"");
      // Title for the popup opened by modify with any other flag.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // getselDes returns the first selected row's description, or "" when it is null; with no
      // selection the loop body never runs and the function returns undefined. del() then reads
      // the selection and puts the text written next into strdo.
      out.write("\",200,650,\"acledit\");\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction getselDes()\r\n\t\t\t{\r\n\t\t\t\tvar recordAll = LegoTag.getGridSelectedData(\"r1\");\r\n\t\t\t\tfor (var i = 0; i < recordAll.length; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\tif(recordAll[i].des==null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn \"\";\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn recordAll[i].des;\r\n\t\t\t\t\t}\r\n\t\t\t\t\tbreak;\t\t\t\t\r\n\t\t\t\t}\t\r\n\t\t\t}\r\n\t\t\tfunction del()\r\n\t\t\t{\r\n\t\t\t\tvar recordAll = LegoTag.getGridSelectedData(\"r1\");\r\n\t\t\t\tvar strdo = \"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // strdo is passed to String.format together with the first selected row's start and end IP.
      // The text written next becomes the first entry of the warning's message array; on a yes
      // answer LegoTag.delGridSelect runs on r1 and then btnShow resets the buttons for the new
      // row count.
      out.write("\";\r\n\t\t\t\tvar strdomsg = String.format(strdo, recordAll[0].strStartIp, recordAll[0].strEndIp);\r\n\t\t\t\tvar msgArr = [\"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\",\"\",\"\"];\r\n\t\t\t\tLegoTag.Msg.warning(msgArr, function(btn) \r\n\t\t\t\t{\r\n\t\t\t\t\tif (btn == 'yes') \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.delGridSelect('r1');\r\n\t\t\t\t\t\tbtnShow();\r\n\t\t\t\t\t}\r\n\t\t\t\t})\t\t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addrow(ipbegin,ipend,ipdes)\r\n\t\t\t{\r\n\t\t\t\tvar recordAll = LegoTag.getGridAllData(\"r1\");\r\n\t\t\t\tvar ipdesTitle= replaceRevertAllHTML(ipdes).trim();\r\n\t\t\t\t\r\n\t\t\t\tif(ipdes==''){\r\n\t\t\t\t   ipdesBody =\"--\";\r\n\t\t\t\t}else{\r\n\t\t\t\t   ipdesBody =ipdes.trim()+\"&nbsp;\";\r\n\t\t\t\t}\r\n\t\t\t\tipdes = replaceRevertAllHTML(ipdes).trim();\r\n\t\t\t\tfor (var j =0,len=recordAll.length;j<len;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif((compareIp(ipbegin, recordAll[j].strStartIp) && compareIp(recordAll[j].strEndIp, ipbegin))\r\n\t\t\t\t\t\t\t|| (compareIp(ipend, recordAll[j].strStartIp) && compareIp(recordAll[j].strEndIp, ipend))\r\n\t\t\t\t\t\t\t|| (compareIp(recordAll[j].strStartIp, ipbegin) && compareIp(ipend, recordAll[j].strEndIp)))\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\tvar rows=[\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"strStartIp\",\r\n\t\t\t\t\t\tvalue:ipbegin,\r\n\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipbegin,\r\n\t\t\t\t\t\tbody:ipbegin\r\n");
      // The new row goes in at position recordAll.length+1, written by insertGridItem and then
      // updateGridItem at that same position, and addrow returns true, against false for an
      // overlap. modfyrow starts here and builds the same three cell objects from the new values,
      // with the same "--" rule for an empty description.
      out.write("\t\t\t\t\t},\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"strEndIp\",\r\n\t\t\t\t\t\tvalue:ipend,\r\n\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipend,\r\n\t\t\t\t\t\tbody:ipend\r\n\t\t\t\t\t},\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"des\",\r\n\t\t\t\t\t\tvalue:ipdes,\r\n\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipdesTitle,\r\n\t\t\t\t\t\tbody:ipdesBody\r\n\t\t\t\t}];\r\n\t\t\t\tvar irow = recordAll.length+1;\r\n\t\t\t\tLegoTag.insertGridItem('r1',irow,rows);\r\n\t\t\t\tLegoTag.updateGridItem('r1',irow,rows);\r\n\t\t\t\tbtnShow();\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\r\n\t\t\tfunction modfyrow(ipbegin,ipend,ipdes)\r\n\t\t\t{\r\n\t\t\t\tvar recordSel = LegoTag.getGridSelectedData(\"r1\");\r\n\t\t\t\tvar recordAll = LegoTag.getGridAllData(\"r1\");\r\n\t\t\t\tvar ipdesBody = \"\";\r\n\t\t\t\tif(ipdes==''){\r\n\t\t\t\t   ipdesBody =\"--\";\r\n\t\t\t\t}else{\r\n\t\t\t\t   ipdesBody = ipdes.trim()+\"&nbsp;\";\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\tvar ipdesTitle= replaceRevertAllHTML(ipdes).trim();\r\n\t\t\t\tipdes = replaceRevertAllHTML(ipdes).trim();\r\n\t\t\t\tvar stracl=\"\";\r\n\t\t\t\tvar rows=[\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"strStartIp\",\r\n\t\t\t\t\t\tvalue:ipbegin,\r\n\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipbegin,\r\n\t\t\t\t\t\tbody:ipbegin\r\n\t\t\t\t\t},\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"strEndIp\",\r\n\t\t\t\t\t\tvalue:ipend,\r\n");
      // modfyrow skips the row equal to the selection in start, end and description, then returns
      // false only when the new range encloses another row; editing a row to 1–12 in the last part
      // beside a row 10–20 passes, as 1–12 does not enclose 10–20. The second loop updates the
      // first matching row at position j+1, the same one-based numbering addrow uses. getacl then
      // flattens the grid into start, end, description triples: two rows give six entries, and a
      // null description is stored as "".
      out.write("\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipend,\r\n\t\t\t\t\t\tbody:ipend\r\n\t\t\t\t\t},\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tname:\"des\",\r\n\t\t\t\t\t\tvalue:ipdes,\r\n\t\t\t\t\t\thidden:false,\r\n\t\t\t\t\t\ttitle:ipdesTitle,\r\n\t\t\t\t\t\tbody:ipdesBody\r\n\t\t\t\t}];\r\n\t\t\t\t\r\n\t\t\t\tfor (var j =0,len=recordAll.length;j<len;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif((recordSel[0].strStartIp == recordAll[j].strStartIp) && (recordSel[0].strEndIp == recordAll[j].strEndIp) && (recordSel[0].des == recordAll[j].des))\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tcontinue;\r\n\t\t\t\t\t}\r\n\t\t\t\t\tif(compareIp(recordAll[j].strStartIp,ipbegin) && compareIp(ipend,recordAll[j].strEndIp))\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tfor (var j =0,len=recordAll.length;j<len;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif((recordSel[0].strStartIp == recordAll[j].strStartIp) && (recordSel[0].strEndIp == recordAll[j].strEndIp) && (recordSel[0].des == recordAll[j].des))\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.updateGridItem('r1',j+1,rows);\r\n\t\t\t\t\t\tbreak;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction getacl()\r\n\t\t\t{\r\n\t\t\t\tvar recordAll = LegoTag.getGridAllData(\"r1\");\r\n\t\t\t\tvar aclArr = new Array();\r\n\t\t\t\tvar stracl=\"\";\r\n");
      // replaceAllHTML changes text only when it contains <, >, ' or ", and then replaces all four
      // kinds with their entities. 'a<b' becomes 'a&lt;b'. An ampersand is left as it is.
      // replaceRevertAllHTML reverses exactly those four entities and no others, so &amp; stays
      // encoded.
      out.write("\t\t\t\tfor (var i = 0; i < recordAll.length; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\taclArr[aclArr.length] = recordAll[i].strStartIp;\r\n\t\t\t\t\taclArr[aclArr.length] = recordAll[i].strEndIp;\r\n\t\t\t\t\tif(recordAll[i].des==null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\taclArr[aclArr.length] = \"\";\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\taclArr[aclArr.length] = recordAll[i].des;\r\n\t\t\t\t\t}\t\r\n\t\t\t\t}\r\n\t\t\t\treturn aclArr;\r\n\t\t\t}\t\r\nfunction replaceAllHTML(txt){\r\n\tvar value  =  txt\r\n\tvar leftCarr = /</g ;\r\n\tvar rightCarr =/>/g ;\r\n\tvar dan = /'/g;\r\n\tvar shuang = /\"/g;\r\n\tif(value.indexOf(\"<\")!=-1 || value.indexOf(\">\")!=-1 || value.indexOf(\"\\'\")!=-1 || value.indexOf(\"\\\"\")!=-1 ){\r\n\t\tvalue =   value.replace(leftCarr, \"&lt;\");\r\n\t\tvalue =   value.replace(rightCarr, \"&gt;\");\r\n\t\tvalue =   value.replace(shuang, \"&quot;\");\r\n\t\tvalue =   value.replace(dan, \"&#39;\");\t\t\r\n\t}\r\n\treturn value;\r\n}\r\n\r\nfunction replaceRevertAllHTML(txt){\r\n\tvar value  =  txt\r\n\tvar leftCarr = /&lt;/g ;\r\n\tvar rightCarr =/&gt;/g ;\r\n\tvar dan = /&#39;/g;\r\n\tvar shuang = /&quot;/g;\r\n\t\tvalue =   value.replace(leftCarr, \"<\");\r\n\t\tvalue =   value.replace(rightCarr, \">\");\r\n");
      // replaceAddrHtml encodes only the ampersand. "a&b" becomes "a&amp;b". The styles below
      // apply to the grid cells rendered inside the g1 panel.
      out.write("\t\tvalue =   value.replace(shuang, \"\\\"\");\r\n\t\tvalue =   value.replace(dan, \"\\'\");\t\t\r\n\treturn value;\r\n}\r\nfunction replaceAddrHtml(txt)\r\n{\r\n\tvar value  =  txt;\r\n\tvar leftCarr = /&/g ;\r\n\tvalue = value.replace(leftCarr, \"&amp;\");\r\n\treturn value;\t\t\t \t\t\t \t\t\t\t\r\n}\r\n\t\t</script>\r\n <style>\r\n .x-grid3-table-cell{*position: relative;}\r\n .tt{*position: absolute;*left: 0;top:0px;height:5px;*height: 28px;*width: 180px;}\r\n </style>\t\t\r\n\t</head>\r\n\t<body id =\"body1\">\r\n\t    <div class=\"x-grid-wrap\">\r\n\t\t");
      // Panel g1 wraps the toolbar and grid. Every tag block here follows one protocol: SKIP_BODY
      // skips the body, EVAL_BODY_INCLUDE writes it straight to out, and any other result pushes a
      // buffer so the body goes to the tag; the body loop repeats while doAfterBody returns
      // EVAL_BODY_AGAIN.
      com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
      // Stays false until the handler is returned to its pool; the finally block passes it to
      // releaseTag, so a handler skipped by an early return or an exception is handed there for
      // cleanup instead of being pooled.
      boolean _jspx_th_lego_panel_0_reused = false;
      try {
        _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
        // The panel has no enclosing tag, so its parent is null; the toolbar and grids below name
        // this panel as their parent.
        _jspx_th_lego_panel_0.setParent(null);
        _jspx_th_lego_panel_0.setId("g1");
        int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // From here out points into the tag's buffer, so every body write, nested tags
            // included, is captured until popBody hands back the outer writer.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_panel_0.doInitBody();
          }
          do {
            out.write("\r\n\t\t\t");
            // The toolbar with the edit buttons is left out in view mode
            if (!type.equals("view")) {
              out.write("\r\n\t\t\t");
              // Toolbar tb1 with border "false", parented to the panel; its three table cells hold
              // the add, modify and delete buttons in that order.
              com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
              boolean _jspx_th_lego_toolbar_0_reused = false;
              try {
                _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
                _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
                _jspx_th_lego_toolbar_0.setId("tb1");
                _jspx_th_lego_toolbar_0.setBorder("false");
                int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
                if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_lego_toolbar_0.doInitBody();
                  }
                  do {
                    out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t");
                    // With a usrid attribute the add button calls add(1), which opens acledit.do;
                    // without it add(2) opens acladd.do. Both variants use id btnAdd, so the
                    // script treats them alike.
                    if (request.getAttribute("usrid") != null) {
                      out.write("\r\n\t\t\t\t\t");
                      if (_jspx_meth_lego_button_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
                        return;
                      out.write("\r\n\t\t\t\t");
                    } else {
                      out.write("\r\n\t\t\t\t    ");
                      if (_jspx_meth_lego_button_1(_jspx_th_lego_toolbar_0, _jspx_page_context))
                        return;
                      out.write("\r\n\t\t\t\t");
                    }
                    out.write("\r\n\t\t\t\t</td> \r\n\t\t\t\t<td>\r\n\t\t\t\t");
                    // The modify buttons split on the same test, calling modify(1) or modify(2);
                    // both start disabled and use id btnMod, the id btnShow toggles.
                    if (request.getAttribute("usrid") != null) {
                      out.write("\r\n\t\t\t\t\t");
                      if (_jspx_meth_lego_button_2(_jspx_th_lego_toolbar_0, _jspx_page_context))
                        return;
                      out.write("\r\n\t\t\t\t");
                    } else {
                      out.write("\r\n\t\t\t\t\t");
                      if (_jspx_meth_lego_button_3(_jspx_th_lego_toolbar_0, _jspx_page_context))
                        return;
                      out.write("\r\n\t\t\t\t");
                    }
                    out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
                    // The delete button is rendered whenever the toolbar is, starts disabled and
                    // uses id btnDel, so btnShow must run after a selection before it can be
                    // pressed.
                    if (_jspx_meth_lego_button_4(_jspx_th_lego_toolbar_0, _jspx_page_context))
                      return;
                    out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
                    // Any result other than EVAL_BODY_AGAIN ends the loop, so the toolbar body is
                    // written once unless the tag asks for it again.
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  // popBody runs only when a buffer was pushed above, so out again points at the
                  // panel's writer before the grid is written.
                  if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                  }
                }
                // On SKIP_PAGE the method returns before reuse, so the toolbar handler is cleaned
                // up in finally instead of pooled, and the outer finally still releases the page
                // context.
                if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  return;
                _jspx_tagPool_lego_toolbar_id_border.reuse(_jspx_th_lego_toolbar_0);
                _jspx_th_lego_toolbar_0_reused = true;
              } finally {
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
              }
              out.write("\r\n\t\t\t");
            }
            out.write("\r\n\t\t\t");
            // Picks a grid by the same type test as the toolbar: the edit layout gets the
            // radio-select grid, view gets the grid with selected set. Both use id r1, so the
            // script functions work with either.
            if (!type.equals("view")) {
              out.write("\r\n\t\t\t");
              if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t");
            } else {
              out.write("\r\n\t\t\t");
              if (_jspx_meth_lego_grid_1(_jspx_th_lego_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t");
            }
            out.write("\r\n\t\t\t<br>\r\n\t\t");
            // The panel's body, toolbar and grid included, repeats only if doAfterBody asks for
            // another pass.
            int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE from the panel ends the request without the closing body and html tags.
        if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_lego_panel_id.reuse(_jspx_th_lego_panel_0);
        _jspx_th_lego_panel_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
      }
      // The closing tags are reached only when no tag ended the page earlier.
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page without error handling; for any other throwable out is
      // reset to the page-level writer, because it may still point into a tag's buffer.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already been sent, the rest of the buffer is flushed;
            // otherwise buffered output is cleared so error handling starts from an empty body. An
            // IOException here is swallowed so the original throwable is the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context, meaning the failure came before or inside getPageContext, the
        // throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit from the try block, including the early returns taken when a tag ends
      // the page.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the header tag, which sets no attributes and sits at the top level with a null parent. It
   * has no body, so only doEndTag's result matters: SKIP_PAGE returns true before reuse, otherwise
   * the handler goes back to its pool and false is returned.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key lego.lab.com.confirm into the USER_DELETE_CONFIRM script
   * string; true on SKIP_PAGE, false after the handler is pooled.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.lab.com.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      // Returning true here leaves reused false, so the finally block hands the handler to
      // releaseTag for cleanup.
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for lego.ver.confirmbox.quesion into the USER_DELETE_CONFIRM_DELETE script
   * string, from the same pool as the other text tags.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message add shows when the grid already holds ten or more rows.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.msg.usr.acl.exceed");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the popup title for add(1); its key is the same one the next helper uses.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.lab.securityset.iprange");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the popup title for add with flags other than 1; it shares the key of the helper above,
   * so both add popups get the same title.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.securityset.iprange");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the popup title for modify(1).
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.lab.network.segment");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the popup title for modify with flags other than 1, sharing the key of the helper
   * above.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.lab.network.segment");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the text del passes to String.format along with the first selected row's start and end
   * IP.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.lab.msg.usr.deleteacl.do");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the text that del places as the first entry of the message array given to
   * LegoTag.Msg.warning.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.lab.msg.usr.deleteacl.exec");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Add button for the usrid case: calls add(1), id btnAdd, enabled from the start because it sets
   * no disabled attribute; true on SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // The label is set as a %{getText(...)} expression for the button tag to resolve; both add
      // buttons use the same key, so the label does not reveal which variant was rendered.
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.append.ip')}");
      _jspx_th_lego_button_0.setOnclick("add(1)");
      _jspx_th_lego_button_0.setId("btnAdd");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Add button for the case without usrid: calls add(2) with the same id, label and icon as the
   * button above, so only the flag passed to add differs.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.append.ip')}");
      _jspx_th_lego_button_1.setOnclick("add(2)");
      _jspx_th_lego_button_1.setId("btnAdd");
      _jspx_th_lego_button_1.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Modify button for the usrid case: calls modify(1), id btnMod, and sets disabled "true" so it
   * stays inactive until btnShow sees exactly one selected row.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_2.setValue("%{getText('lego.lab.com.modify')}");
      _jspx_th_lego_button_2.setOnclick("modify(1)");
      _jspx_th_lego_button_2.setDisabled("true");
      _jspx_th_lego_button_2.setId("btnMod");
      _jspx_th_lego_button_2.setIconCls("x-tbar-modify");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Modify button without usrid: calls modify(2); otherwise the same attributes as the button
   * above, from the same pool.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_3.setValue("%{getText('lego.lab.com.modify')}");
      _jspx_th_lego_button_3.setOnclick("modify(2)");
      _jspx_th_lego_button_3.setDisabled("true");
      _jspx_th_lego_button_3.setId("btnMod");
      _jspx_th_lego_button_3.setIconCls("x-tbar-modify");
      int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Delete button: calls del(), id btnDel, starts disabled; btnShow enables it only when a single
   * row is selected in a grid of more than one row.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_4.setValue("%{getText('lego.lab.com.delete')}");
      _jspx_th_lego_button_4.setOnclick("del()");
      _jspx_th_lego_button_4.setDisabled("true");
      _jspx_th_lego_button_4.setId("btnDel");
      _jspx_th_lego_button_4.setIconCls("x-tbar-del");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * Edit-layout grid: id r1 is the id every script function reads, rows come from the list
   * attribute listAcl, checkbox is "radio" and onselect runs btnShow() so button states follow the
   * selection. It holds the start IP, end IP and description columns in that order.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Local aliases of the page context and its current writer, so pushing a body here only
    // changes this helper's out, not the variable in _jspService.
    javax.servlet.jsp.PageContext _jspx_page_context_0 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setId("r1");
      _jspx_th_lego_grid_0.setList("listAcl");
      _jspx_th_lego_grid_0.setCheckbox("radio");
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_0.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // A true from a column helper means a tag ended the page; returning here skips reuse, so
          // the finally block cleans up the grid handler.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context_0))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context_0))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context_0))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          // The three columns are written once unless the grid's doAfterBody asks for another
          // pass.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody runs only when a buffer was pushed, handing back the writer the panel body
          // uses.
          out = _jspx_page_context_0.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Start IP column of the edit grid: name strStartIp, value and title from %{strStartIp}, header
   * text from a getText key, width 150; its body prints the same property.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_1 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("strStartIp");
      _jspx_th_lego_column_0.setValue("%{strStartIp}");
      _jspx_th_lego_column_0.setHead("%{getText('lego.lab.usr.beginip')}");
      _jspx_th_lego_column_0.setWidth("150");
      _jspx_th_lego_column_0.setTitle("%{strStartIp}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_1.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // A true from the property helper ends the page; it is passed up through the grid helper
          // to _jspService.
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context_1))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_1.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_value_title_name_head.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints strStartIp for the current row; it sets no escape attribute, which is why it draws from
   * the pool without escape.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_0.setValue("strStartIp");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * End IP column of the edit grid, built like the start IP column but on strEndIp, with the same
   * width of 150 and so the same pool.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_2 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("strEndIp");
      _jspx_th_lego_column_1.setValue("%{strEndIp}");
      _jspx_th_lego_column_1.setHead("%{getText('lego.lab.usr.endip')}");
      _jspx_th_lego_column_1.setWidth("150");
      _jspx_th_lego_column_1.setTitle("%{strEndIp}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_2.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context_2))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_2.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_value_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints strEndIp for the current row with only the value attribute set, from the same pool as
   * the start IP property.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("strEndIp");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Description column of the edit grid: name des, value and title from %{des}; it sets no width,
   * so it uses the column pool without one.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_3 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("des");
      _jspx_th_lego_column_2.setValue("%{des}");
      _jspx_th_lego_column_2.setTitle("%{des}");
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.com.description')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_3.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // A true from the escaped property helper ends the page before the &nbsp; suffix is
          // written.
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context_3))
            return true;
          // The &nbsp; after the description matches the cell body that addrow and modfyrow build,
          // so loaded rows and rows added in the script render alike.
          out.write("&nbsp;\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_3.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_value_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints des with escape set to true, unlike the IP properties, which set no escape; the setting
   * is why it has a separate pool.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escape_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("des");
      _jspx_th_s_property_2.setEscape(true);
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * View-layout grid: same id r1 and list listAcl as the edit grid, so the script reads it the
   * same way, but checkbox is "" and selected is "true"; onselect still runs btnShow().
   */
  private boolean _jspx_meth_lego_grid_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_4 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_selected_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_1.setId("r1");
      _jspx_th_lego_grid_1.setList("listAcl");
      _jspx_th_lego_grid_1.setCheckbox("");
      _jspx_th_lego_grid_1.setSelected("true");
      _jspx_th_lego_grid_1.setOnselect("btnShow()");
      int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_4.pushBody();
          _jspx_th_lego_grid_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // Writes the same three columns as the edit grid, through separate helpers that set the
          // same attributes.
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_1, _jspx_page_context_4))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_1, _jspx_page_context_4))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_1, _jspx_page_context_4))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_4.popBody();
        }
      }
      if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_selected_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * Start IP column of the view grid, with the same name, value, title, header key and width as
   * the edit grid's start IP column.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_5 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setName("strStartIp");
      _jspx_th_lego_column_3.setValue("%{strStartIp}");
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.usr.beginip')}");
      _jspx_th_lego_column_3.setWidth("150");
      _jspx_th_lego_column_3.setTitle("%{strStartIp}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_5.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // A true from the property helper is passed up, ending the page before the end IP
          // column.
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_3, _jspx_page_context_5))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_5.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_value_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints strStartIp for the view grid's rows, from the same pool as the edit grid's IP
   * properties.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("strStartIp");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * End IP column of the view grid, matching the edit grid's end IP column attribute for
   * attribute.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_6 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_4.setName("strEndIp");
      _jspx_th_lego_column_4.setValue("%{strEndIp}");
      _jspx_th_lego_column_4.setHead("%{getText('lego.lab.usr.endip')}");
      _jspx_th_lego_column_4.setWidth("150");
      _jspx_th_lego_column_4.setTitle("%{strEndIp}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_6.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_4, _jspx_page_context_6))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_6.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_value_title_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints strEndIp for the view grid's rows with only the value attribute set.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_4.setValue("strEndIp");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Description column of the view grid, with no width, like its edit-grid counterpart; the body
   * is the escaped description followed by &nbsp;.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context_7 = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_5.setName("des");
      _jspx_th_lego_column_5.setValue("%{des}");
      _jspx_th_lego_column_5.setTitle("%{des}");
      _jspx_th_lego_column_5.setHead("%{getText('lego.lab.com.description')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_7.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_5, _jspx_page_context_7))
            return true;
          // Same &nbsp; suffix as the edit grid's description column, so both layouts render
          // descriptions alike.
          out.write("&nbsp;\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context_7.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_value_title_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints des for the view grid with escape set to true, sharing the escape pool with the edit
   * grid's description property.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escape_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_5.setValue("des");
      _jspx_th_s_property_5.setEscape(true);
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }
}
