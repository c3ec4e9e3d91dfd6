/*
 * Renders the attack-source popup for a packet file as HTML. Localized message strings and a pcap
 * type value go into inline JavaScript. A window holds a panel with file labels, a hidden zone id,
 * a checkbox grid of attacker rows (ip, protocol, destination port, count), a pager, and two
 * buttons. _jspService writes the fixed markup and calls one private helper per tag, in document
 * order. Each helper borrows a handler from a pool, sets its attributes, runs the start, body and
 * end phases, and returns true when the page must stop. _jspInit creates the pools and _jspDestroy
 * releases them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

/**
 * One instance serves all requests, so per-request data lives only in the PageContext and locals.
 * The fields hold shared, long-lived objects: the tag handler pools and two lazily built
 * factories.
 */
public final class pcapAttackSource_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static and shared by every instance. It hands out a PageContext per request in _jspService,
   * takes it back in the finally block, and supplies the application context used to reach the EL
   * expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Returned by getDependants as the JspSourceDependent contract requires. The container reads it
   * to learn which included files this page was built from, so a change in any listed file can
   * trigger a rebuild.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 because exactly one dependency is recorded below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The shared header is included into this page statically, so its path is listed here. The
    // Long stored with it is the marker the container compares for that file. Add an entry if
    // another static include is introduced.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1522390587563L));
  }

  /**
   * Each pool serves one tag with one exact set of attributes. LabelTag, for example, is drawn
   * from two pools: labels that set only value use _label_value_nobody, and labels that set only
   * name use _label_name_nobody. Keep each helper on the pool that matches the attributes it sets,
   * and give every new combination its own field, its creation in _jspInit and its release in
   * _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_cssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label_name_nobody;
  /**
   * Used only by the attacker grid. Its name lists the five attributes that doAttackerGrid sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseIf_test;
  /**
   * Used only by the pager below the grid, which sets seven attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * The add-to-blacklist button sets disabled, so it needs a separate pool from the close button.
   * The close button sets only value, onclick and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;

  /**
   * volatile is needed for the double-checked locking in _jsp_getExpressionFactory. Without it,
   * another thread could see a non-null reference before the object behind it is fully published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Lazily built like the expression factory, and read by every helper's finally block through
   * _jsp_getInstanceManager to release tag handlers.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so callers must not modify it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use and returns the cached one after that. The unlocked
   * null check keeps the common path free of locking. The second check inside the synchronized
   * block stops two racing threads from both building it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs the servlet config, so this only works after the servlet has been initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. The instance manager it returns is
   * passed to JspRuntimeLibrary.releaseTag whenever a handler leaves a helper, so tag instances
   * are created and destroyed through the container.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Resolved from the servlet config, which ties the manager to this servlet's web
          // application.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates all fifteen pools. It must run before any request, because every helper calls get on
   * one of these fields, and a pool left null would throw NullPointerException on the first render
   * that uses it.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, letting pooled handlers be cleaned up when the servlet
   * is taken out of service. A pool added in _jspInit but not released here would keep its
   * handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_panel_cssStyle.release();
    _jspx_tagPool_lego_label_value_nobody.release();
    _jspx_tagPool_lego_label_name_nobody.release();
    _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseIf_test.release();
    _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_disabled.release();
    _jspx_tagPool_lego_button_value_onclick_id.release();
  }

  /**
   * Runs once per request. It sets the content type, gets a PageContext and its writer, and writes
   * the page top to bottom, interleaving literal text with helper calls. The first helper that
   * returns true ends the method, and whatever was already buffered stays as output. Every exit
   * path, whether normal, early return or exception, goes through the finally block that returns
   * the PageContext to the factory.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Declared outside the try so the catch and finally blocks can use them. They stay null if
    // getPageContext fails, which is why the catch block tests both for null.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // Set before the writer is obtained, so the writer encodes output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: this servlet, the request and response, no error page URL, a session
      // required, an 8192-character buffer, and autoflush on. Once more than 8192 characters are
      // pending, the buffer is flushed and the response becomes committed. After that point, the
      // error handling below can no longer discard output already sent.
      final javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      final javax.servlet.jsp.JspWriter out = pageContext.getOut();
      _jspx_out = out;

      // Writes three characters given as int code points ahead of the markup. 13 and 10 are
      // carriage return and line feed.
      out.write(65279);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The pattern for every helper call: a true result means a tag returned SKIP_PAGE, so
      // nothing further is written. The finally block still releases the PageContext.
      if (doHeadTag(_jspx_page_context))
        return;
      // Each localized message goes between single quotes inside a JavaScript variable. The
      // message tag writes straight into the script text through the current writer.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar TIP_INFO = '");
      // TIP_INFO is the title that every alert in the script uses.
      if (doTitleInfoText(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar SELECT_ATTACKER = '");
      // SELECT_ATTACKER is shown when the add button is clicked with no grid rows selected.
      if (doNoSelectText(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar ADD_BLACK_LIST_FAIL= '");
      if (doAddBlacklistFailText(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar get_zone_not_exist = '");
      // get_zone_not_exist is shown when the blacklist request responds with the text
      // UserNotExist.
      if (doZoneNotExistText(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar ADD_BLACK_LIST_SUCCESS = '");
      // ADD_BLACK_LIST_SUCCESS is shown when the blacklist request responds with exactly success.
      if (doAddBlacklistSuccessText(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar CANNOT_ADD_BLACKLIST = '");
      // CANNOT_ADD_BLACKLIST is shown when any selected row has destination port '0'. In that case
      // the whole request is abandoned.
      if (doAddBlacklistCannotText(_jspx_page_context))
        return;
      out.write("';\t\t \r\n\t\t\tfunction onSelect() {\r\n\t\t\t\tvar pcapType = '");
      // The pcap type is written into the body of onSelect on the server. Its value is therefore
      // fixed for the life of the loaded page and is not read again on the client.
      if (doPcapTypeProperty(_jspx_page_context))
        return;
      // onSelect runs on every grid selection change. It returns early, leaving the button as it
      // is, when pcapType is '1', '0' or empty, or when the hidden zoneId is -1. Otherwise it
      // enables addBlacklist if one or more rows are selected and disables it when none are.
      // Example: pcapType '2', zoneId '7', two rows ticked, so the button is enabled; unticking
      // both disables it again. addBlacklist checks every selected row before sending anything. A
      // single row with port '0' alerts and sends nothing.
      out.write("';\r\n\t\t\t\tif(pcapType == '1' || pcapType == '0' || pcapType == '' || pcapType == null)\r\n\t\t\t\t{\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\tif (document.getElementById(\"zoneId\").value == -1)\r\n\t\t\t\t{\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"attackerCounts\").length;\r\n\t\t\t\tif (gridSelLen > 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisabled('addBlacklist',false);\r\n\t\t\t\t}else{\r\n\t\t\t\t\tLegoTag.setDisabled('addBlacklist',true);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addBlacklist(){\r\n\t\t\t\tvar datas = LegoTag.getGridSelectedData(\"attackerCounts\");\r\n\t\t\t\tif (datas.length <= 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, SELECT_ATTACKER);\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\tvar zoneIdOfBlack = document.getElementById(\"zoneId\").value;\t\t\t\t\r\n\t\t\t\tvar ipsOfBlack = new Array();\r\n\t\t\t\tvar protocolsOfBlack = new Array();\r\n\t\t\t\tvar portsOfBlack = new Array();\r\n\t\t\t\tfor(var i = 0; i < datas.length; i++) {\t\t\t\t\t\t\t\t\t\r\n\r\n\t\t\t\t\tif(datas[i].destinationPort == '0') {\r\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, CANNOT_ADD_BLACKLIST); \r\n\t\t\t\t\t\treturn;\r\n\t\t\t\t\t}\t\t\t\t\t\t\r\n");
      // The three arrays are filled in step, so index i in ipsOfBlack, protocolsOfBlack and
      // portsOfBlack describes the same grid row. They are posted together with the zone id. The
      // success callback compares responseText exactly and alerts only for success and
      // UserNotExist; any other response text produces no alert.
      out.write("\t\t\t\t\tipsOfBlack[i] = datas[i].ip;\r\n\t\t\t\t\tprotocolsOfBlack[i] = datas[i].protocolName;\r\n\t\t\t\t\tportsOfBlack[i] = datas[i].destinationPort;\t\t\t\t\r\n\t\t\t\t}\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl: WEB_ROOT_ABS_PATH + '/atic/business/addBlacklist.do',\r\n\t\t\t\t\tmethod : 'POST',\r\n\t\t\t\t\tparams : {zoneIdOfBlack : zoneIdOfBlack,\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tipsOfBlack : ipsOfBlack,\r\n\t\t\t\t\t\t\tprotocolsOfBlack : protocolsOfBlack,\r\n\t\t\t\t\t\t\tportsOfBlack : portsOfBlack\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\tif (action.responseText == \"success\") {\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,ADD_BLACK_LIST_SUCCESS);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if (action.responseText == \"UserNotExist\") {\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,get_zone_not_exist);\r\n\t\t\t\t\t\t}\t\t\t\t\t \r\n\t\t\t\t\t}\r\n\t\t\t  \t});\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
      // Everything visible in the body sits inside the window tag, whose helper renders the panel
      // and the button area in that order.
      if (doWindowTag(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    }
    catch (final java.lang.Throwable t) {
      // SkipPageException is the normal signal that a tag ended the page on purpose, so it is
      // swallowed. Every other throwable is handled below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        final javax.servlet.jsp.JspWriter out = _jspx_out;
        // With buffering on, output already committed is flushed so the client gets a consistent
        // prefix. Output not yet committed is cleared so an error page starts from an empty body.
        // An IOException here is ignored so the original throwable is still the one reported.
        if ( out != null && out.getBufferSize() != 0){
          try { if (response.isCommitted()) { out.flush(); } else { out.clearBuffer(); } } catch (final java.io.IOException e) {}
        }
        // With a PageContext, the failure goes to its page-exception handling. If getPageContext
        // itself failed, there is none, so the throwable is wrapped in a ServletException and
        // thrown.
        if ( _jspx_page_context != null ){ _jspx_page_context.handlePageException(t);
        }
        else throw new javax.servlet.ServletException(t);
      }
    }
    finally {
      // Runs on every path, including the early returns after a helper reports SKIP_PAGE, so the
      // PageContext is always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the page head tag with extend set to all. It has no body, so only start and end run.
   * Returns true only if doEndTag returns SKIP_PAGE, which makes _jspService stop.
   */
  private boolean doHeadTag(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:head
      _jspx_page_context.getOut();
      // Borrows a handler from the pool that matches exactly this tag and attribute set.
      final com.hs.lego.ui.tag.SwebHeadTag headTag1 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // reused becomes true only after the handler is back in the pool. If doEndTag returns
      // SKIP_PAGE or an exception is thrown, the finally block passes false and the handler is
      // released instead of pooled. A handler in an unknown state therefore never reaches a later
      // request.
      boolean reused = false;
      try {
        headTag1.setPageContext(_jspx_page_context);
        // Null parent because this tag sits directly in the page, not inside another custom tag.
        headTag1.setParent(null);
        headTag1.setExtend("all");
        // The start result is ignored because the tag has no body to evaluate.
        headTag1.doStartTag();
        if (headTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_head_extend_nobody.reuse(headTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(headTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the localized text for atic.public.window.title.info, which becomes TIP_INFO. It
   * follows the same borrow, configure, start, end, reuse-or-release steps as doHeadTag.
   */
  private boolean doTitleInfoText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      // All six message helpers share the s:text name pool, because each sets only the name
      // attribute.
      final org.apache.struts2.views.jsp.TextTag textTag1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag1.setPageContext(_jspx_page_context);
        textTag1.setParent(null);
        textTag1.setName("atic.public.window.title.info");
        textTag1.doStartTag();
        if (textTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the text for the no-selection message that fills SELECT_ATTACKER. Returns true only on
   * SKIP_PAGE.
   */
  private boolean doNoSelectText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.TextTag textTag2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag2.setPageContext(_jspx_page_context);
        textTag2.setParent(null);
        textTag2.setName("atic.bis.packet.file.attack.source.no.select");
        textTag2.doStartTag();
        if (textTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag2);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag2, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the text assigned to ADD_BLACK_LIST_FAIL. Same pooled single-attribute text tag, parent
   * null.
   */
  private boolean doAddBlacklistFailText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.TextTag textTag3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag3.setPageContext(_jspx_page_context);
        textTag3.setParent(null);
        textTag3.setName("atic.bis.packet.file.attack.source.add.black.list.fail");
        textTag3.doStartTag();
        if (textTag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag3);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag3, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the text assigned to get_zone_not_exist, shown for a UserNotExist response.
   */
  private boolean doZoneNotExistText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.TextTag textTag4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag4.setPageContext(_jspx_page_context);
        textTag4.setParent(null);
        textTag4.setName("atic.bis.packet.file.zone.not.exist");
        textTag4.doStartTag();
        if (textTag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag4);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag4, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the text assigned to ADD_BLACK_LIST_SUCCESS. The key is used exactly as spelled, so the
   * resource bundle entry must match it character for character.
   */
  private boolean doAddBlacklistSuccessText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.TextTag textTag5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag5.setPageContext(_jspx_page_context);
        textTag5.setParent(null);
        textTag5.setName("atic.bis.packet.file.attack.source.add.black.list.successs");
        textTag5.doStartTag();
        if (textTag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag5);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag5, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the text assigned to CANNOT_ADD_BLACKLIST, shown when a selected row has destination
   * port '0'.
   */
  private boolean doAddBlacklistCannotText(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:text
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.TextTag textTag6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean reused = false;
      try {
        textTag6.setPageContext(_jspx_page_context);
        textTag6.setParent(null);
        textTag6.setName("atic.bis.packet.file.attack.source.add.black.list.cannot");
        textTag6.doStartTag();
        if (textTag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_text_name_nobody.reuse(textTag6);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(textTag6, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the value of combPcapType from the value stack into the pcapType literal in onSelect.
   * The value decides whether selection changes can ever enable the add button: '1', '0' or empty
   * keep it disabled.
   */
  private boolean doPcapTypeProperty(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag1.setPageContext(_jspx_page_context);
        propertyTag1.setParent(null);
        // Only value is set, which is why this handler comes from the s:property value pool shared
        // by all property helpers.
        propertyTag1.setValue("combPcapType");
        propertyTag1.doStartTag();
        if (propertyTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the window and its body. If doStartTag returns SKIP_BODY, the body is skipped.
   * EVAL_BODY_INCLUDE writes the body straight to the current writer. Any other result buffers the
   * body: startBufferedBody pushes a new writer and out is rebound to it. The body repeats while
   * doAfterBody returns EVAL_BODY_AGAIN. After the loop, a pushed writer is popped so later output
   * goes to the enclosing writer again.
   */
  private boolean doWindowTag(final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:window
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.WindowTag windowTag1 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
      boolean reused = false;
      try {
        windowTag1.setPageContext(_jspx_page_context);
        windowTag1.setParent(null);
        final int _jspx_eval_lego_window_0 = windowTag1.doStartTag();
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, windowTag1);
          }
          do {
            // The panel comes before the button area, so the buttons appear below the grid and
            // pager.
            out.write("\r\n\t\t");
            if (doPanelTag(windowTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t");
            if (doButtonArea(windowTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t");
            final int evalDoAfterBody = windowTag1.doAfterBody();
            // Any result other than EVAL_BODY_AGAIN ends the loop. So with SKIP_BODY from
            // doAfterBody the body is written once.
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Pops only when a body writer was pushed, keeping pushes and pops paired. An unpaired
          // pop or push would send later page text to the wrong writer.
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (windowTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_window.reuse(windowTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(windowTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the panel at full width inside the window, whose handler is passed in as the parent.
   * Its body is the layout table holding the labels, the hidden zone id, the grid and the pager.
   * It uses the same buffered-body handling as doWindowTag.
   */
  private boolean doPanelTag(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:panel
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.PanelTag panelTag1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_cssStyle.get(com.hs.lego.ui.tag.PanelTag.class);
      boolean reused = false;
      try {
        panelTag1.setPageContext(_jspx_page_context);
        // The parent link lets the panel find the enclosing window handler at run time.
        panelTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
        panelTag1.setCssStyle("width:100%;");
        final int _jspx_eval_lego_panel_0 = panelTag1.doStartTag();
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, panelTag1);
          }
          do {
            // This first row is hidden with display:none, so the file name and its colon are
            // rendered but not shown.
            out.write("\t\t\r\n\t\t\t<table width=\"100%\" border=\"0\">\r\n\t\t\t\t<tr style=\"display:none;\">\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
            if (doFileNameTextLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t");
            if (doFirstColonLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
            if (doFileNameLabel(panelTag1, _jspx_page_context))
              return true;
            // The hidden input's id must stay zoneId. Both onSelect and addBlacklist read it with
            // getElementById, and the zone id printed here is the value posted as zoneIdOfBlack.
            out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td colspan=\"2\">\r\n\t\t\t\t\t\t<input type=\"hidden\" id=\"zoneId\" value=\"");
            if (doZoneIdProperty(panelTag1, _jspx_page_context))
              return true;
            // The inner form table pairs each caption with a value: captured amount, then attacker
            // number, each caption followed by a colon label.
            out.write("\"/>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\t\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td colspan=\"4\">\r\n\t\t\t\t\t \t<table class=\"tag-form-table\">\r\n\t\t\t\t\t \t\t<tr>\r\n\t\t\t\t\t \t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t \t\t\t");
            if (doAmountTextLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t\t");
            if (doSecondColonLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t \t\t\t</td>\r\n\t\t\t\t\t \t\t\t<td>\t\t\t\t\t \r\n\t\t\t\t\t\t\t\t\t");
            if (doPcapNumberLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t");
            if (doAttackerNumberTextLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t\t");
            if (doThirdColonLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td>\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t");
            if (doAttackerNumberLabel(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t</tr>\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td colspan=\"2\">\r\n\t\t\t\t\t\t");
            // The grid and pager share one list name, so the pager pages the same attacker rows
            // the grid shows.
            if (doAttackerGrid(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td colspan=\"2\">\r\n\t\t\t\t\t\t");
            if (doAttackerPage(panelTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\t\t\r\n\t\t\t</table>\r\n\t\t");
            final int evalDoAfterBody = panelTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (panelTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_panel_cssStyle.reuse(panelTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(panelTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Label whose value is an OGNL expression calling getText, so the caption is the localized file
   * name text. Only value is set, hence the value pool.
   */
  private boolean doFileNameTextLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag1.setPageContext(_jspx_page_context);
        labelTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        // The %{...} wrapper makes the tag evaluate the expression rather than print it literally.
        labelTag1.setValue("%{getText('atic.bis.packet.file.file.name')}");
        labelTag1.doStartTag();
        if (labelTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * The colon is localized through its own key, and the same key appears in three helpers. Each
   * call borrows and returns its own handler, so the three labels do not share state.
   */
  private boolean doFirstColonLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag2.setPageContext(_jspx_page_context);
        labelTag2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag2.setValue("%{getText('atic.public.punctuation.colon')}");
        labelTag2.doStartTag();
        if (labelTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag2);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag2, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Label bound by name to packetFileForm.fileName, so its text comes from the form property, not
   * from a resource key. It draws from the name pool.
   */
  private boolean doFileNameLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_name_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag3.setPageContext(_jspx_page_context);
        labelTag3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag3.setName("packetFileForm.fileName");
        labelTag3.doStartTag();
        if (labelTag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_name_nobody.reuse(labelTag3);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag3, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes packetFileForm.zoneId into the hidden input's value attribute. If it renders as -1,
   * onSelect returns before touching the button, so the add button stays disabled for the life of
   * the page.
   */
  private boolean doZoneIdProperty(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag2.setPageContext(_jspx_page_context);
        propertyTag2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        propertyTag2.setValue("packetFileForm.zoneId");
        propertyTag2.doStartTag();
        if (propertyTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag2);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag2, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Caption for the captured amount, taken from the localized key through getText.
   */
  private boolean doAmountTextLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag4.setPageContext(_jspx_page_context);
        labelTag4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag4.setValue("%{getText('atic.bis.packet.file.amount')}");
        labelTag4.doStartTag();
        if (labelTag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag4);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag4, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Second copy of the colon label, placed after the amount caption in the same table cell.
   */
  private boolean doSecondColonLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag5.setPageContext(_jspx_page_context);
        labelTag5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag5.setValue("%{getText('atic.public.punctuation.colon')}");
        labelTag5.doStartTag();
        if (labelTag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag5);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag5, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Bound by name to packetFileForm.pcapNumber, showing the amount value next to its caption.
   */
  private boolean doPcapNumberLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag6 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_name_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag6.setPageContext(_jspx_page_context);
        labelTag6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag6.setName("packetFileForm.pcapNumber");
        labelTag6.doStartTag();
        if (labelTag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_name_nobody.reuse(labelTag6);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag6, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Caption for the attacker number, from its localized key.
   */
  private boolean doAttackerNumberTextLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag7 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag7.setPageContext(_jspx_page_context);
        labelTag7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag7.setValue("%{getText('atic.bis.packet.file.attacker.number')}");
        labelTag7.doStartTag();
        if (labelTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag7);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag7, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Third colon label, placed after the attacker number caption.
   */
  private boolean doThirdColonLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag8 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_value_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag8.setPageContext(_jspx_page_context);
        labelTag8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag8.setValue("%{getText('atic.public.punctuation.colon')}");
        labelTag8.doStartTag();
        if (labelTag8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_value_nobody.reuse(labelTag8);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag8, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Bound by name to attackerNumber, which is read from the value stack directly, not through
   * packetFileForm as the other value labels are.
   */
  private boolean doAttackerNumberLabel(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:label
      _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.LabelTag labelTag9 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label_name_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
      boolean reused = false;
      try {
        labelTag9.setPageContext(_jspx_page_context);
        labelTag9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        labelTag9.setName("attackerNumber");
        labelTag9.doStartTag();
        if (labelTag9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_label_name_nobody.reuse(labelTag9);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(labelTag9, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the attacker grid. The id attackerCounts is the name the script passes to
   * LegoTag.getGridSelectedData, so renaming it breaks selection reading. Rows come from
   * attackerCountFormList. The checkbox setting enables multiple selection, and onselect wires
   * every selection change to onSelect().
   */
  private boolean doAttackerGrid(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:grid
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.tags.tag.GridTag gridTag1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
      boolean reused = false;
      try {
        gridTag1.setPageContext(_jspx_page_context);
        gridTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        gridTag1.setId("attackerCounts");
        gridTag1.setList("attackerCountFormList");
        gridTag1.setWidth("100%");
        gridTag1.setCheckbox("checkbox");
        // Without this handler the add button would never leave its disabled state, because only
        // onSelect enables it.
        gridTag1.setOnselect("onSelect()");
        final int _jspx_eval_lego_grid_0 = gridTag1.doStartTag();
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, gridTag1);
          }
          do {
            out.write("\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
            // Column order is ip, protocol, port, count. The script reads the ip, protocolName and
            // destinationPort fields of each selected row, so those column names must not change.
            if (doAttackerIpColumn(gridTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            if (doProtocolColumn(gridTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            if (doPortColumn(gridTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            if (doCountColumn(gridTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t");
            final int evalDoAfterBody = gridTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (gridTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_grid_width_onselect_list_id_checkbox.reuse(gridTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(gridTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Column bound to the row field ip, headed by the localized attacker IP text and taking a
   * quarter of the width. The title repeats the ip value; the body writes it through a property
   * tag.
   */
  private boolean doAttackerIpColumn(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:column
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.tags.tag.ColumnTag columnTag1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
      boolean reused = false;
      try {
        columnTag1.setPageContext(_jspx_page_context);
        columnTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
        columnTag1.setName("ip");
        columnTag1.setHead("%{getText('atic.bis.packet.file.attackerIp')}");
        columnTag1.setWidth("25%");
        // The four columns each take 25%, adding up to the grid's full width. A new column means
        // resizing the others.
        columnTag1.setTitle("%{ip}");
        final int _jspx_eval_lego_column_0 = columnTag1.doStartTag();
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, columnTag1);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t\t\t");
            if (doIpProperty(columnTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            final int evalDoAfterBody = columnTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (columnTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_column_width_title_name_head.reuse(columnTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(columnTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the current row's ip as the cell text. Its parent is the column handler passed in.
   */
  private boolean doIpProperty(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag3.setPageContext(_jspx_page_context);
        propertyTag3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
        propertyTag3.setValue("ip");
        propertyTag3.doStartTag();
        if (propertyTag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag3);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag3, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Column bound to protocolName, which addBlacklist copies into protocolsOfBlack. It has the same
   * 25% width and the same title-repeats-value pattern as the ip column.
   */
  private boolean doProtocolColumn(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:column
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.tags.tag.ColumnTag columnTag2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
      boolean reused = false;
      try {
        columnTag2.setPageContext(_jspx_page_context);
        columnTag2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
        columnTag2.setName("protocolName");
        columnTag2.setHead("%{getText('atic.bis.packet.file.protocol.type')}");
        columnTag2.setWidth("25%");
        columnTag2.setTitle("%{protocolName}");
        final int _jspx_eval_lego_column_1 = columnTag2.doStartTag();
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, columnTag2);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t\t\t");
            if (doProtocolNameProperty(columnTag2, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            final int evalDoAfterBody = columnTag2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (columnTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_column_width_title_name_head.reuse(columnTag2);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(columnTag2, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes protocolName for the current row as the cell text.
   */
  private boolean doProtocolNameProperty(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag4.setPageContext(_jspx_page_context);
        propertyTag4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
        propertyTag4.setValue("protocolName");
        propertyTag4.doStartTag();
        if (propertyTag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag4);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag4, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Column bound to destinationPort. The title expression turns the stored value '-1' into '--'
   * and shows any other value as it is: '-1' gives '--', and '80' gives '80'. The body reproduces
   * this with an if/elseif pair, so the tooltip and the cell text agree.
   */
  private boolean doPortColumn(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:column
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.tags.tag.ColumnTag columnTag3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
      boolean reused = false;
      try {
        columnTag3.setPageContext(_jspx_page_context);
        columnTag3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
        columnTag3.setName("destinationPort");
        columnTag3.setHead("%{getText('atic.bis.packet.file.targetPort')}");
        columnTag3.setWidth("25%");
        columnTag3.setTitle("%{destinationPort == '-1' ? '--' : destinationPort}");
        final int _jspx_eval_lego_column_2 = columnTag3.doStartTag();
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, columnTag3);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t\t\t");
            // The if tag and the elseif tag must stay adjacent siblings in this order, because the
            // elseif is the branch taken when the if test fails.
            if (doPortIfTag(columnTag3, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t\t");
            if (doPortElseIfTag(columnTag3, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            final int evalDoAfterBody = columnTag3.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (columnTag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_column_width_title_name_head.reuse(columnTag3);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(columnTag3, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the literal -- when destinationPort equals '-1'. On a row with '-1', the elseif that
   * follows writes nothing.
   */
  private boolean doPortIfTag(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:if
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.IfTag ifTag1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
      boolean reused = false;
      try {
        ifTag1.setPageContext(_jspx_page_context);
        ifTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
        // The comparison is against the string '-1', matching the title expression in
        // doPortColumn.
        ifTag1.setTest("destinationPort == '-1'");
        final int _jspx_eval_s_if_0 = ifTag1.doStartTag();
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, ifTag1);
          }
          do {
            // The body is the fixed text -- and nothing else.
            out.write("--");
            int evalDoAfterBody = ifTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (ifTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_if_test.reuse(ifTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(ifTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Else branch for the port cell: its test is the constant true, so it renders whenever the
   * preceding if did not. Example: destinationPort '443' means the if test is false, this branch
   * runs, and 443 is written.
   */
  private boolean doPortElseIfTag(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:elseif
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.ElseIfTag elseIfTag1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
      boolean reused = false;
      try {
        elseIfTag1.setPageContext(_jspx_page_context);
        elseIfTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
        elseIfTag1.setTest("true");
        final int _jspx_eval_s_elseIf_0 = elseIfTag1.doStartTag();
        if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // The body holds no literal text, so the pushed writer is not kept. The nested
            // property tag writes through the PageContext's current writer, which is the pushed
            // one.
            org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, elseIfTag1);
          }
          do {
            // The port value is written only from here, inside the else branch.
            if (doPortProperty(elseIfTag1, _jspx_page_context))
              return true;
            final int evalDoAfterBody = elseIfTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (elseIfTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_elseIf_test.reuse(elseIfTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(elseIfTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes destinationPort for the current row. This is the raw value the script later copies into
   * portsOfBlack and checks against '0'.
   */
  private boolean doPortProperty(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseIf_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag5.setPageContext(_jspx_page_context);
        propertyTag5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseIf_0);
        propertyTag5.setValue("destinationPort");
        propertyTag5.doStartTag();
        if (propertyTag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag5);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag5, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Column bound to count, headed by the localized count text. Its title and body both show the
   * count value. The script does not read this field.
   */
  private boolean doCountColumn(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:column
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.tags.tag.ColumnTag columnTag4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
      boolean reused = false;
      try {
        columnTag4.setPageContext(_jspx_page_context);
        columnTag4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
        columnTag4.setName("count");
        columnTag4.setHead("%{getText('atic.bis.packet.file.count')}");
        columnTag4.setWidth("25%");
        columnTag4.setTitle("%{count}");
        final int _jspx_eval_lego_column_3 = columnTag4.doStartTag();
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, columnTag4);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t\t\t");
            if (doCountProperty(columnTag4, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t\t");
            final int evalDoAfterBody = columnTag4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (columnTag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_column_width_title_name_head.reuse(columnTag4);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(columnTag4, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Writes the count for the current row as the cell text.
   */
  private boolean doCountProperty(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  s:property
      _jspx_page_context.getOut();
      final org.apache.struts2.views.jsp.PropertyTag propertyTag6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean reused = false;
      try {
        propertyTag6.setPageContext(_jspx_page_context);
        propertyTag6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
        propertyTag6.setValue("count");
        propertyTag6.doStartTag();
        if (propertyTag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_s_property_value_nobody.reuse(propertyTag6);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(propertyTag6, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the pager for attackerCountFormList. The start, total and pageSize attributes name the
   * properties that hold the current offset, the total row count and the rows per page, and paging
   * requests are sent with POST. The body holds only whitespace.
   */
  private boolean doAttackerPage(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:page
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.PageTag pageTag7 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
      boolean reused = false;
      try {
        pageTag7.setPageContext(_jspx_page_context);
        pageTag7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
        // Must name the same list as the grid, or the pager would page a different collection from
        // the one displayed.
        pageTag7.setList("attackerCountFormList");
        pageTag7.setId("attackerCountPage");
        pageTag7.setMethod("post");
        pageTag7.setStart("start");
        pageTag7.setTotal("total");
        pageTag7.setPageSize("pageSize");
        // border is passed as the string false, like every attribute set in this class.
        pageTag7.setBorder("false");
        final int _jspx_eval_lego_page_0 = pageTag7.doStartTag();
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, pageTag7);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t");
            final int evalDoAfterBody = pageTag7.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (pageTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.reuse(pageTag7);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(pageTag7, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the button area as the second child of the window. Its body holds the add and close
   * buttons, in that order.
   */
  private boolean doButtonArea(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:buttonArea
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.ButtonAreaTag buttonAreaTag1 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
      boolean reused = false;
      try {
        buttonAreaTag1.setPageContext(_jspx_page_context);
        buttonAreaTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
        final int _jspx_eval_lego_buttonArea_0 = buttonAreaTag1.doStartTag();
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, buttonAreaTag1);
          }
          do {
            out.write("\r\n\t\t\t\t");
            if (doAddBlacklistButton(buttonAreaTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t");
            if (doCloseButton(buttonAreaTag1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t");
            final int evalDoAfterBody = buttonAreaTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (buttonAreaTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_buttonArea.reuse(buttonAreaTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(buttonAreaTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the add-to-blacklist button with id addBlacklist, the id passed to LegoTag.setDisabled
   * in onSelect. Clicking it runs addBlacklist(), which checks the selection and posts it.
   */
  private boolean doAddBlacklistButton(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:button
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.ButtonTag buttonTag1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
      boolean reused = false;
      try {
        buttonTag1.setPageContext(_jspx_page_context);
        buttonTag1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
        buttonTag1.setId("addBlacklist");
        buttonTag1.setValue("%{getText('atic.bis.packet.file.add.blacklist')}");
        buttonTag1.setOnclick("addBlacklist()");
        // Starts disabled, so before any row is selected a click cannot start a request. onSelect
        // is the only code that enables it.
        buttonTag1.setDisabled("true");
        final int _jspx_eval_lego_button_0 = buttonTag1.doStartTag();
        if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, buttonTag1);
          }
          do {
            out.write("\r\n\t\t\t\t");
            final int evalDoAfterBody = buttonTag1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (buttonTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_button_value_onclick_id_disabled.reuse(buttonTag1);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(buttonTag1, _jsp_getInstanceManager(), reused);
      }
      return false;
  }

  /**
   * Renders the close button, which closes the window containing this page through
   * LegoTag.getSelfWindow(). Its id differs from the add button's, so setDisabled on addBlacklist
   * never affects it.
   */
  private boolean doCloseButton(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable
  {
      //  lego:button
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      final com.hs.lego.ui.tag.ButtonTag buttonTag2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
      boolean reused = false;
      try {
        buttonTag2.setPageContext(_jspx_page_context);
        buttonTag2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
        buttonTag2.setValue("%{getText('atic.public.button.close')}");
        // The onclick text is written as given and runs in the browser, not on the server.
        buttonTag2.setOnclick("LegoTag.getSelfWindow().close();");
        buttonTag2.setId("btn_addBlacklist_close");
        final int _jspx_eval_lego_button_1 = buttonTag2.doStartTag();
        if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, buttonTag2);
          }
          do {
            out.write("\r\n\t\t\t\t");
            final int evalDoAfterBody = buttonTag2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            _jspx_page_context.popBody();
          }
        }
        if (buttonTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_lego_button_value_onclick_id.reuse(buttonTag2);
        reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(buttonTag2, _jsp_getInstanceManager(), reused);
      }
      return false;
  }
}
