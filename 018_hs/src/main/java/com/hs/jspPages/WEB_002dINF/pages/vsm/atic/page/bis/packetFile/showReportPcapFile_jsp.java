/*
 * Renders an HTML page that lists packet capture files in a paged grid, with browser script to
 * download, parse or trace the attack source of each file. _jspService writes the fixed markup and
 * calls one private helper per tag, in document order. Each helper borrows a handler from a pool,
 * sets its attributes and parent, and runs its start, body and end steps. A helper returns true
 * only when doEndTag yields SKIP_PAGE, which makes every caller return at once. _jspInit must fill
 * the pools before any request, and _jspDestroy releases them; row values reach the browser as
 * arguments to the script's functions.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import javax.servlet.ServletException;

/**
 * The base class sends each request to _jspService and calls _jspInit and _jspDestroy at the start
 * and end of the servlet's life. Implementing JspSourceDependent lets the container ask
 * getDependants which other sources this page relies on.
 */
public final class showReportPcapFile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


    /**
     * A single factory shared by every instance of the page. _jspService gets and releases each
     * request's PageContext through it, and the lazy getter below reaches the EL expression
     * factory through its application context.
     */
    private final static javax.servlet.jsp.JspFactory _jspxFactory = 
    javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Maps each included source path to a long value recorded for it, so the container can tell
     * whether an included file has changed. It is filled once in the static block and never
     * changed afterwards by this class.
     */
    private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

    static {
        _jspx_dependants = 
    new java.util.HashMap<java.lang.String,java.lang.Long>(1);
        // The shared header page is the only dependency listed. A page included later needs its
        // own entry here, because getDependants reports only what this map holds.
        _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1522390587563L));
    }

    /**
     * One handler pool for each combination of tag class and attribute set used below. The suffix
     * lists the attributes, and nobody marks a use without a body, so one tag class can have
     * several pools; the column tag alone has four. Each helper must take from, and return to, the
     * pool that matches its own attribute set.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Head_extend;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Text_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_P_title_id;
    /**
     * Shared by both hidden fields, each of which sets an id and a name.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Hidden_name_id_nobody;
    /**
     * Used only by the single grid, which sets list, width, id, checkbox and drag.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Grid_list_width_id_checkbox_drag;
    /**
     * Only the zonePacketId column uses this pool. It is a hidden column that, unlike the
     * body-less hidden columns in the pool further down, has a property tag in its body.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Column_name_hidden;
    /**
     * The busiest pool. It is shared by every property tag in the grid, from the plain cell values
     * to the arguments written into the operation links.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Property_value_nobody;
    /**
     * Shared by the visible columns that also set a title: file name, task name, capture type,
     * start time and attack type name.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Column_width_title_name_head;
    /**
     * Serves the three if tags, in the task name, status and operation columns; the else and
     * elseif pools that follow serve their partners.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_If_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Else;
    /**
     * Shared by the visible columns that set no title: status, packet count, file size and the
     * operation column.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Column_width_name_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ElseIf_test;
    /**
     * Shared by the eight hidden columns that have no body: attackType, ftpAddress, zoneId,
     * deviceIp, deviceType, endTimeStr, port and protocol.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Column_hidden_name_nobody;
    /**
     * Serves the four icon URLs in the operation column.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_URL_value_nobody;
    /**
     * Used once, by the pager under the grid.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_Page_list_method_id_total_start_pageSize_border;

    /**
     * Both lazily created fields are volatile so that the double-checked locking in their getters
     * publishes a fully built object. Without volatile, a second thread could see a non-null
     * reference before the object behind it is ready.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Returns the shared static map itself, not a copy, so every caller sees the same single
     * header entry.
     */
    public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Double-checked locking. The first, unsynchronized test skips the lock once the factory is
     * set. The second test, inside the lock, stops two threads that both saw null from each
     * fetching it. getServletConfig must already return the config, so this only works after the
     * servlet has been initialized.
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
     * Follows the same lazy pattern as the expression factory. Every helper's finally block calls
     * this getter, so the first tag finished on any request creates the manager, and later calls
     * only read the volatile field.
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
     * Creates all fifteen pools from this servlet's configuration. Every helper dereferences one
     * of these fields, so a request served before this runs would hit a null pool. A tag with a
     * new attribute set needs a new field, an entry here and a matching release in _jspDestroy.
     */
    public void _jspInit() {
        _jspx_tagPool_Head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_P_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Grid_list_width_id_checkbox_drag = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_If_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ElseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Column_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_URL_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_Page_list_method_id_total_start_pageSize_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool created in _jspInit, one for one, which lets go of the handlers the
     * pools still hold. No helper may run after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_Head_extend.release();
        _jspx_tagPool_Text_name.release();
        _jspx_tagPool_P_title_id.release();
        _jspx_tagPool_Hidden_name_id_nobody.release();
        _jspx_tagPool_Grid_list_width_id_checkbox_drag.release();
        _jspx_tagPool_Column_name_hidden.release();
        _jspx_tagPool_Property_value_nobody.release();
        _jspx_tagPool_Column_width_title_name_head.release();
        _jspx_tagPool_If_test.release();
        _jspx_tagPool_Else.release();
        _jspx_tagPool_Column_width_name_head.release();
        _jspx_tagPool_ElseIf_test.release();
        _jspx_tagPool_Column_hidden_name_nobody.release();
        _jspx_tagPool_URL_value_nobody.release();
        _jspx_tagPool_Page_list_method_id_total_start_pageSize_border.release();
    }

    /**
     * Serves one request. The try block writes the page from top to bottom. If a helper call
     * returns true because a tag asked to skip the rest of the page, the method returns at once
     * and leaves the remaining markup unwritten. The finally block hands the page context back to
     * the factory on normal, early and failed exits alike.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

final javax.servlet.jsp.PageContext pageContext;
javax.servlet.http.HttpSession session = null;
final javax.servlet.ServletContext application;
final javax.servlet.ServletConfig config;
javax.servlet.jsp.JspWriter out = null;
final java.lang.Object page = this;
// _jspx_out and _jspx_page_context start as null so the catch block can tell whether setup got as
// far as creating them before the failure.
javax.servlet.jsp.JspWriter _jspx_out = null;
javax.servlet.jsp.PageContext _jspx_page_context = null;


try {
// Set before the writer is obtained, so the UTF-8 charset covers everything written afterwards.
response.setContentType("text/html;charset=UTF-8");
// The arguments ask for a session, an 8192-character buffer and automatic flushing, with no error
// page URL. Output leaves in 8192-character chunks as the buffer fills, and once the first chunk
// is sent the response is committed, which changes what the catch block below can do.
pageContext = _jspxFactory.getPageContext(this, request, response,
null, true, 8192, true);
_jspx_page_context = pageContext;
application = pageContext.getServletContext();
config = pageContext.getServletConfig();
session = pageContext.getSession();
out = pageContext.getOut();
_jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Runs the head tag inside the head element, ahead of the script block. A true return means
      // a tag asked to skip the page, so nothing else, not even the closing tags, is written.
      if (_jspx_meth_Head_0(_jspx_page_context))
        return;
      // Each Text helper writes a localized message between the single quotes of a JavaScript
      // string literal. The constants DEL through CHECK_COLLECTOR_OFF_LINE are therefore fixed
      // when the page is rendered, and the functions below read them as window titles and alert
      // texts.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t    var DEL = '");
      if (_jspx_meth_Text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM = '");
      if (_jspx_meth_Text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_Text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var DEL_RESLULT = '");
      if (_jspx_meth_Text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var DEL_FAIL_INFO = '");
      if (_jspx_meth_Text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var ATTACK_SOURCE = '");
      if (_jspx_meth_Text_5(_jspx_page_context))
        return;
      out.write("'\r\n\t\t    var PCAP_RESOLUTION = '");
      if (_jspx_meth_Text_6(_jspx_page_context))
        return;
      out.write("'\r\n\t\t    var PCAP_FINGERPRINT = '");
      if (_jspx_meth_Text_7(_jspx_page_context))
        return;
      out.write("'\r\n\t\t    var EVENT_DEATIL = '");
      if (_jspx_meth_Text_8(_jspx_page_context))
        return;
      out.write("'\r\n\t\t\tvar PCAP_TASK = '");
      if (_jspx_meth_Text_9(_jspx_page_context))
        return;
      out.write("'\r\n\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_Text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar NO_PCAP_TASK = '");
      if (_jspx_meth_Text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar NO_START_TASK = '");
      if (_jspx_meth_Text_12(_jspx_page_context))
        return;
      out.write("';\r\n    \t\tvar DOWNLOAD_PROMPT = '");
      if (_jspx_meth_Text_13(_jspx_page_context))
        return;
      out.write("';\t\t\t\r\n\t\t\tvar COLLECTOR_OFF_LINE = '");
      if (_jspx_meth_Text_14(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar CHECK_COLLECTOR_OFF_LINE = '");
      if (_jspx_meth_Text_15(_jspx_page_context))
        return;
      // viewPcapTask and findPacketAttackSource open framed windows titled with PCAP_TASK and
      // ATTACK_SOURCE. findPacketAttackSource appends its six arguments, in order, as
      // packetFileForm query parameters, matching the six values that the operation column writes
      // for each row. pcapDownload begins here, first building the URL of the existence check.
      out.write("';\r\n\t\t\tfunction viewPcapTask(id) {\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/viewPCAP.do?id=\" + id, \r\n\t\t\t\t\t\t\t\t\t\"viewPCAP\", \"title=\"+PCAP_TASK+\",top=5%,left=20%,height=550,width=900\", true);\r\n\t\t\t}\r\n\t\t\t \r\n\t\t\tfunction findPacketAttackSource(fileName,ftpAddress,zoneId,pcapNumber,pcapType,attackType) {\r\n            \tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/findPacketAttackSource.do?packetFileForm.fileName=\" + fileName\r\n               \t\t\t\t\t\t+\"&packetFileForm.ftpAddress=\"+ftpAddress\r\n               \t\t\t\t\t\t+\"&packetFileForm.zoneId=\"+zoneId\r\n               \t\t\t\t\t\t+\"&packetFileForm.pcapNumber=\"+pcapNumber\r\n               \t\t\t\t\t\t+\"&packetFileForm.pcapType=\"+pcapType\r\n               \t\t\t\t\t\t+\"&packetFileForm.attackType=\"+attackType, \r\n               \t\t\t\t\t\t\"findPacketAttackSource\",\"title=\"+ATTACK_SOURCE+\",top=5%,left=20%,height=465,width=720\", true);\r\n            }\r\n            \r\n           \tfunction pcapDownload(fileName,collectorAddress) {\r\n\r\n\t\t\t\tvar queryExistUrl = WEB_ROOT_ABS_PATH + \"/atic/business/queryPcapFileExist.do\";  \t\t\t\r\n");
      // pcapDownload posts fileName and collectorAddress to the existence check and branches on
      // the plain response text. noexist shows DOWNLOAD_PROMPT, offLine shows COLLECTOR_OFF_LINE,
      // and any other text, including an empty one, sends the browser to the download URL carrying
      // the same two values. The download therefore starts only after the check answers. parse
      // begins at the end of this chunk.
      out.write("\t\t\t\tvar downloadUrl= WEB_ROOT_ABS_PATH + \"/atic/business/pcapFileDownload.do?fileName=\"+fileName+\"&collectorAddress=\"+collectorAddress;  \t\t\t\t\r\n\t\t\t\tLegoTag.Ajax.request( {\r\n\t\t\t\t\t\turl : queryExistUrl,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tfileName : fileName,\r\n\t\t\t\t\t\t\t\tcollectorAddress : collectorAddress\r\n\t\t\t\t\t\t},\r\n\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\t\tif(info == 'noexist') {\r\n\t\t\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, DOWNLOAD_PROMPT);\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t}else if(info == 'offLine') {\r\n\t\t\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, COLLECTOR_OFF_LINE);\r\n\t\t\t\t\t\t\t}else {\r\n\t\t\t\t\t\t\t\tdocument.location = downloadUrl;\r\n\t\t\t\t\t\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t  \t\t}\r\n\t\t\t\t});\t\t\t\t\r\n\t\t\t}\r\n\t\t\t\t\r\n\t\t\tfunction parse(ftpAddress, fileName, deviceIp) {\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/packetPcapResolution.do?packetFileForm.fileName=\" + fileName\r\n               \t\t\t\t\t\t+\"&packetFileForm.ftpAddress=\"+ftpAddress+\"&packetFileForm.deviceIp=\"+deviceIp, \"packetPcapResolution\", \r\n");
      // parse opens the resolution window with ftpAddress, fileName and deviceIp, passing false as
      // the last frameWindow argument where the other windows pass true. The onload handler acts
      // only when the grid has no rows. offLine in the hidden status field gives
      // CHECK_COLLECTOR_OFF_LINE; otherwise an empty taskIds gives NO_PCAP_TASK, and any other
      // value gives NO_START_TASK. Example: status online with taskIds empty shows NO_PCAP_TASK.
      out.write("               \t\t\t\t\t\t\"title=\"+PCAP_RESOLUTION+\",top=5%,left=20%,height=535,width=720\", false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\twindow.onload = function() {\r\n\t\t\t\tvar allData = LegoTag.getGridAllData(\"packetFileListGrid\");\r\n\t\t\t\tif(allData.length <= 0) {\r\n\t\t\t\t\tvar status = document.getElementById(\"status\").value;\r\n\t\t\t\t\tvar taskIds = document.getElementById(\"taskIds\").value;\r\n\t\t\t\t\tif(status == 'offLine') {\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, CHECK_COLLECTOR_OFF_LINE);\r\n\t\t\t\t\t}else {\r\n\t\t\t\t\t\tif(taskIds == \"\") {\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, NO_PCAP_TASK);\r\n\t\t\t\t\t\t}else {\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, NO_START_TASK);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body id=\"body1\">\r\n\t\t");
      // The panel and everything inside it (the hidden fields, the grid and the pager) is written
      // by this one call. A true return skips the closing body and html tags.
      if (_jspx_meth_P_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way for a tag or an included page to stop output, so it
      // bypasses all of the error handling below. Every other throwable goes through it.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client, so there is nothing
        // buffered to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once part of the page has been sent, the buffer can no longer be discarded, so it is
            // flushed. Before that point, the partial page is cleared so that the error output
            // starts clean. An IOException from either call is ignored, so the original throwable
            // is still the one handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the failure to the page's error handling. If the failure came
        // before the page context existed, the throwable is wrapped in a ServletException and
        // rethrown instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so each request's page
      // context goes back to the factory exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which has no body, so only doStartTag and doEndTag are called and the start
   * result is ignored. Returns true when doEndTag answers SKIP_PAGE and false otherwise; every
   * helper below follows the same true/false contract.
   */
  private boolean _jspx_meth_Head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_Head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_Head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has been handed back to the pool. The finally block reads it
    // to choose between pooling and discarding the handler.
    boolean _jspx_th_Head_0_reused = false;
    try {
      // Page context and parent must be set before doStartTag. A null parent marks a top-level
      // tag, while nested helpers pass the enclosing handler instead.
      _jspx_th_Head_0.setPageContext(_jspx_page_context);
      _jspx_th_Head_0.setParent(null);
      _jspx_th_Head_0.setExtend("all");
      int _jspx_eval_Head_0 = _jspx_th_Head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the flag stays false and the finally
      // block discards the handler rather than pooling it.
      if (_jspx_th_Head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Head_extend.reuse(_jspx_th_Head_0);
      _jspx_th_Head_0_reused = true;
    } finally {
      // When the reused flag is false, after an exception or an early return, releaseTag calls
      // release on the handler and destroys it through the instance manager, so a half-used
      // handler never goes back into a pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Head_0, _jsp_getInstanceManager(), _jspx_th_Head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the key below into the DEL constant. It is a top-level tag, so
   * its parent is null. The fifteen Text helpers that follow differ from it only in the key and in
   * which script constant they fill.
   */
  private boolean _jspx_meth_Text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_0_reused = false;
    try {
      _jspx_th_Text_0.setPageContext(_jspx_page_context);
      _jspx_th_Text_0.setParent(null);
      // The key is looked up in the Struts resource bundles at render time. Renaming it here
      // without renaming it in the bundles changes what DEL holds.
      _jspx_th_Text_0.setName("atic.public.button.del");
      int _jspx_eval_Text_0 = _jspx_th_Text_0.doStartTag();
      if (_jspx_th_Text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_0);
      _jspx_th_Text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_0, _jsp_getInstanceManager(), _jspx_th_Text_0_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM with the confirm window title, using the same pattern as the DEL text.
   */
  private boolean _jspx_meth_Text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_1_reused = false;
    try {
      _jspx_th_Text_1.setPageContext(_jspx_page_context);
      _jspx_th_Text_1.setParent(null);
      _jspx_th_Text_1.setName("atic.public.window.title.confirm");
      int _jspx_eval_Text_1 = _jspx_th_Text_1.doStartTag();
      if (_jspx_th_Text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_1);
      _jspx_th_Text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_1, _jsp_getInstanceManager(), _jspx_th_Text_1_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_DEL with the delete confirmation message.
   */
  private boolean _jspx_meth_Text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_2_reused = false;
    try {
      _jspx_th_Text_2.setPageContext(_jspx_page_context);
      _jspx_th_Text_2.setParent(null);
      _jspx_th_Text_2.setName("atic.public.window.content.del.confirm");
      int _jspx_eval_Text_2 = _jspx_th_Text_2.doStartTag();
      if (_jspx_th_Text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_2);
      _jspx_th_Text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_2, _jsp_getInstanceManager(), _jspx_th_Text_2_reused);
    }
    return false;
  }

  /**
   * Fills the DEL_RESLULT constant with the delete result text.
   */
  private boolean _jspx_meth_Text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_3_reused = false;
    try {
      _jspx_th_Text_3.setPageContext(_jspx_page_context);
      _jspx_th_Text_3.setParent(null);
      _jspx_th_Text_3.setName("atic.bis.packet.file.del.result");
      int _jspx_eval_Text_3 = _jspx_th_Text_3.doStartTag();
      if (_jspx_th_Text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_3);
      _jspx_th_Text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_3, _jsp_getInstanceManager(), _jspx_th_Text_3_reused);
    }
    return false;
  }

  /**
   * Fills DEL_FAIL_INFO with the delete failure text.
   */
  private boolean _jspx_meth_Text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_4_reused = false;
    try {
      _jspx_th_Text_4.setPageContext(_jspx_page_context);
      _jspx_th_Text_4.setParent(null);
      _jspx_th_Text_4.setName("atic.bis.packet.file.del.fail.info");
      int _jspx_eval_Text_4 = _jspx_th_Text_4.doStartTag();
      if (_jspx_th_Text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_4);
      _jspx_th_Text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_4, _jsp_getInstanceManager(), _jspx_th_Text_4_reused);
    }
    return false;
  }

  /**
   * Fills ATTACK_SOURCE, which findPacketAttackSource uses as the title of the window it opens.
   */
  private boolean _jspx_meth_Text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_5_reused = false;
    try {
      _jspx_th_Text_5.setPageContext(_jspx_page_context);
      _jspx_th_Text_5.setParent(null);
      _jspx_th_Text_5.setName("atic.public.window.title.attack.source");
      int _jspx_eval_Text_5 = _jspx_th_Text_5.doStartTag();
      if (_jspx_th_Text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_5);
      _jspx_th_Text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_5, _jsp_getInstanceManager(), _jspx_th_Text_5_reused);
    }
    return false;
  }

  /**
   * Fills PCAP_RESOLUTION, the title that parse gives its resolution window.
   */
  private boolean _jspx_meth_Text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_6_reused = false;
    try {
      _jspx_th_Text_6.setPageContext(_jspx_page_context);
      _jspx_th_Text_6.setParent(null);
      _jspx_th_Text_6.setName("atic.public.window.title.pcap.resolution");
      int _jspx_eval_Text_6 = _jspx_th_Text_6.doStartTag();
      if (_jspx_th_Text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_6);
      _jspx_th_Text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_6, _jsp_getInstanceManager(), _jspx_th_Text_6_reused);
    }
    return false;
  }

  /**
   * Fills the PCAP_FINGERPRINT constant from the fingerprint title key.
   */
  private boolean _jspx_meth_Text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_7_reused = false;
    try {
      _jspx_th_Text_7.setPageContext(_jspx_page_context);
      _jspx_th_Text_7.setParent(null);
      _jspx_th_Text_7.setName("atic.public.window.title.pcap.fingerPrint");
      int _jspx_eval_Text_7 = _jspx_th_Text_7.doStartTag();
      if (_jspx_th_Text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_7);
      _jspx_th_Text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_7, _jsp_getInstanceManager(), _jspx_th_Text_7_reused);
    }
    return false;
  }

  /**
   * Fills the EVENT_DEATIL constant from the event detail title key.
   */
  private boolean _jspx_meth_Text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_8_reused = false;
    try {
      _jspx_th_Text_8.setPageContext(_jspx_page_context);
      _jspx_th_Text_8.setParent(null);
      _jspx_th_Text_8.setName("atic.public.window.title.event.detail");
      int _jspx_eval_Text_8 = _jspx_th_Text_8.doStartTag();
      if (_jspx_th_Text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_8);
      _jspx_th_Text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_8, _jsp_getInstanceManager(), _jspx_th_Text_8_reused);
    }
    return false;
  }

  /**
   * Fills PCAP_TASK, the title of the window that viewPcapTask opens.
   */
  private boolean _jspx_meth_Text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_9_reused = false;
    try {
      _jspx_th_Text_9.setPageContext(_jspx_page_context);
      _jspx_th_Text_9.setParent(null);
      _jspx_th_Text_9.setName("atic.public.window.title.pcap.task");
      int _jspx_eval_Text_9 = _jspx_th_Text_9.doStartTag();
      if (_jspx_th_Text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_9);
      _jspx_th_Text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_9, _jsp_getInstanceManager(), _jspx_th_Text_9_reused);
    }
    return false;
  }

  /**
   * Fills TIP_INFO, the title shared by every alert the script shows: the two from pcapDownload
   * and the three from the onload handler.
   */
  private boolean _jspx_meth_Text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_10_reused = false;
    try {
      _jspx_th_Text_10.setPageContext(_jspx_page_context);
      _jspx_th_Text_10.setParent(null);
      _jspx_th_Text_10.setName("atic.public.window.title.info");
      int _jspx_eval_Text_10 = _jspx_th_Text_10.doStartTag();
      if (_jspx_th_Text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_10);
      _jspx_th_Text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_10, _jsp_getInstanceManager(), _jspx_th_Text_10_reused);
    }
    return false;
  }

  /**
   * Fills NO_PCAP_TASK, which the onload handler shows when the grid is empty, the collector
   * status is not offLine and taskIds is empty.
   */
  private boolean _jspx_meth_Text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_11_reused = false;
    try {
      _jspx_th_Text_11.setPageContext(_jspx_page_context);
      _jspx_th_Text_11.setParent(null);
      _jspx_th_Text_11.setName("atic.bis.packet.file.no.create.pcap.task.or.delete");
      int _jspx_eval_Text_11 = _jspx_th_Text_11.doStartTag();
      if (_jspx_th_Text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_11);
      _jspx_th_Text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_11, _jsp_getInstanceManager(), _jspx_th_Text_11_reused);
    }
    return false;
  }

  /**
   * Fills NO_START_TASK, the onload message for an empty grid when taskIds holds any non-empty
   * value.
   */
  private boolean _jspx_meth_Text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_12_reused = false;
    try {
      _jspx_th_Text_12.setPageContext(_jspx_page_context);
      _jspx_th_Text_12.setParent(null);
      _jspx_th_Text_12.setName("atic.bis.packet.file.pcap.task.no.start.or.delete.file");
      int _jspx_eval_Text_12 = _jspx_th_Text_12.doStartTag();
      if (_jspx_th_Text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_12);
      _jspx_th_Text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_12, _jsp_getInstanceManager(), _jspx_th_Text_12_reused);
    }
    return false;
  }

  /**
   * Fills DOWNLOAD_PROMPT, which pcapDownload shows when the existence check answers noexist.
   */
  private boolean _jspx_meth_Text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_13_reused = false;
    try {
      _jspx_th_Text_13.setPageContext(_jspx_page_context);
      _jspx_th_Text_13.setParent(null);
      _jspx_th_Text_13.setName("atic.bis.packet.file.download.fail.file.notexist");
      int _jspx_eval_Text_13 = _jspx_th_Text_13.doStartTag();
      if (_jspx_th_Text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_13);
      _jspx_th_Text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_13, _jsp_getInstanceManager(), _jspx_th_Text_13_reused);
    }
    return false;
  }

  /**
   * Fills COLLECTOR_OFF_LINE, which pcapDownload shows when the existence check answers offLine.
   */
  private boolean _jspx_meth_Text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_14_reused = false;
    try {
      _jspx_th_Text_14.setPageContext(_jspx_page_context);
      _jspx_th_Text_14.setParent(null);
      _jspx_th_Text_14.setName("atic.bis.packet.file.download.fail.collector.offline");
      int _jspx_eval_Text_14 = _jspx_th_Text_14.doStartTag();
      if (_jspx_th_Text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_14);
      _jspx_th_Text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_14, _jsp_getInstanceManager(), _jspx_th_Text_14_reused);
    }
    return false;
  }

  /**
   * Fills CHECK_COLLECTOR_OFF_LINE, which the onload handler shows when the grid is empty and the
   * hidden status field holds offLine. That check comes before the taskIds test.
   */
  private boolean _jspx_meth_Text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_15_reused = false;
    try {
      _jspx_th_Text_15.setPageContext(_jspx_page_context);
      _jspx_th_Text_15.setParent(null);
      _jspx_th_Text_15.setName("atic.bis.packet.file.list.collector.all.offline");
      int _jspx_eval_Text_15 = _jspx_th_Text_15.doStartTag();
      if (_jspx_th_Text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_15);
      _jspx_th_Text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_15, _jsp_getInstanceManager(), _jspx_th_Text_15_reused);
    }
    return false;
  }

  /**
   * Runs the panel tag that wraps the page body. Its start result decides how the body is written.
   * SKIP_BODY writes nothing inside. EVAL_BODY_INCLUDE writes the body straight to the current
   * writer. Any other value buffers the body in a BodyContent, which the panel then handles
   * itself.
   */
  private boolean _jspx_meth_P_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_P_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_P_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_P_0_reused = false;
    try {
      _jspx_th_P_0.setPageContext(_jspx_page_context);
      _jspx_th_P_0.setParent(null);
      _jspx_th_P_0.setId("p1");
      // The title is given as a %{getText(...)} expression rather than as literal text, and is
      // left to the panel tag to resolve.
      _jspx_th_P_0.setTitle("%{getText('atic.bis.packet.file.list')}");
      int _jspx_eval_P_0 = _jspx_th_P_0.doStartTag();
      if (_jspx_eval_P_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_P_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps the writer for a BodyContent. The child helpers fetch their writer from
          // the page context, so they write into the panel's buffer. popBody below restores the
          // outer writer before the panel's end step.
          out = _jspx_page_context.pushBody();
          _jspx_th_P_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_P_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any other
        // answer ends the loop after one pass. The children run in the order hidden fields, grid,
        // pager. A true result from any of them returns straight out.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_Hidden_0(_jspx_th_P_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_Hidden_1(_jspx_th_P_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_Grid_0(_jspx_th_P_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_Page_0(_jspx_th_P_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_P_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_P_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body, whether the body was buffered or not. Only a SKIP_PAGE
      // answer stops the page here.
      if (_jspx_th_P_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_P_title_id.reuse(_jspx_th_P_0);
      _jspx_th_P_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_P_0, _jsp_getInstanceManager(), _jspx_th_P_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input with id status, the element the onload script reads. Struts takes its
   * value from the collectorStatus property, and the script compares that value with offLine. The
   * panel handler is passed as the parent.
   */
  private boolean _jspx_meth_Hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_P_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_Hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_Hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_Hidden_0_reused = false;
    try {
      _jspx_th_Hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_Hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_P_0);
      _jspx_th_Hidden_0.setId("status");
      _jspx_th_Hidden_0.setName("collectorStatus");
      int _jspx_eval_Hidden_0 = _jspx_th_Hidden_0.doStartTag();
      if (_jspx_th_Hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Hidden_name_id_nobody.reuse(_jspx_th_Hidden_0);
      _jspx_th_Hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Hidden_0, _jsp_getInstanceManager(), _jspx_th_Hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input with id and name taskIds, filled from the taskIds property. The onload
   * script treats an empty value as no capture task and any other value, even a single space, as
   * tasks that have not started.
   */
  private boolean _jspx_meth_Hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_P_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_Hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_Hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_Hidden_1_reused = false;
    try {
      _jspx_th_Hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_Hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_P_0);
      _jspx_th_Hidden_1.setId("taskIds");
      _jspx_th_Hidden_1.setName("taskIds");
      int _jspx_eval_Hidden_1 = _jspx_th_Hidden_1.doStartTag();
      if (_jspx_th_Hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Hidden_name_id_nobody.reuse(_jspx_th_Hidden_1);
      _jspx_th_Hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Hidden_1, _jsp_getInstanceManager(), _jspx_th_Hidden_1_reused);
    }
    return false;
  }

  /**
   * Builds the file grid from packetFileFormList and passes the grid handler as parent to each of
   * the eighteen column helpers. The visible widths are 11, 8, 13, 8, 12, 9, 12, 13 and 14
   * percent, which add up to exactly 100. Changing one width without adjusting another moves the
   * total away from 100.
   */
  private boolean _jspx_meth_Grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_P_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_Grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_Grid_list_width_id_checkbox_drag.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_Grid_0_reused = false;
    try {
      _jspx_th_Grid_0.setPageContext(_jspx_page_context);
      _jspx_th_Grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_P_0);
      // The id must stay packetFileListGrid, because the onload script looks the grid up by this
      // id to count its rows.
      _jspx_th_Grid_0.setId("packetFileListGrid");
      // Names the same list as the pager below, so the grid and the pager both work from
      // packetFileFormList.
      _jspx_th_Grid_0.setList("packetFileFormList");
      _jspx_th_Grid_0.setWidth("100%");
      _jspx_th_Grid_0.setCheckbox("checkbox");
      _jspx_th_Grid_0.setDrag("false");
      int _jspx_eval_Grid_0 = _jspx_th_Grid_0.doStartTag();
      // Same start-result handling as the panel. A buffered body goes into a BodyContent that the
      // grid tag receives through setBodyContent.
      if (_jspx_eval_Grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The columns are called in a fixed order: nine visible columns mixed with nine hidden
          // ones. Each true result returns at once without the grid's end step.
          if (_jspx_meth_Column_0(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_1(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_2(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_Column_3(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_4(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_5(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_6(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_7(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_8(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_9(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_10(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_11(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_12(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_13(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_14(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_15(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_16(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_Column_17(_jspx_th_Grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_Grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Grid_list_width_id_checkbox_drag.reuse(_jspx_th_Grid_0);
      _jspx_th_Grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Grid_0, _jsp_getInstanceManager(), _jspx_th_Grid_0_reused);
    }
    return false;
  }

  /**
   * A hidden column whose body prints the row's zonePacketId through a property tag. Its start
   * result chooses a direct, buffered or empty body, as in the panel.
   */
  private boolean _jspx_meth_Column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_0_reused = false;
    try {
      _jspx_th_Column_0.setPageContext(_jspx_page_context);
      _jspx_th_Column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_0.setName("zonePacketId");
      _jspx_th_Column_0.setHidden("true");
      int _jspx_eval_Column_0 = _jspx_th_Column_0.doStartTag();
      if (_jspx_eval_Column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_0.doInitBody();
        }
        // The body is repeated only while the column's doAfterBody asks for it again; any other
        // answer runs it exactly once.
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_0(_jspx_th_Column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_name_hidden.reuse(_jspx_th_Column_0);
      _jspx_th_Column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_0, _jsp_getInstanceManager(), _jspx_th_Column_0_reused);
    }
    return false;
  }

  /**
   * Prints zonePacketId, read from the Struts value stack for the current row. It has no body, so
   * only the start and end steps run.
   */
  private boolean _jspx_meth_Property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_0_reused = false;
    try {
      _jspx_th_Property_0.setPageContext(_jspx_page_context);
      _jspx_th_Property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_0);
      _jspx_th_Property_0.setValue("zonePacketId");
      int _jspx_eval_Property_0 = _jspx_th_Property_0.doStartTag();
      if (_jspx_th_Property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_0);
      _jspx_th_Property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_0, _jsp_getInstanceManager(), _jspx_th_Property_0_reused);
    }
    return false;
  }

  /**
   * Visible file name column, 11% wide. Both its title expression and its body use the row's
   * fileName: the title through %{fileName}, and the cell through a property tag.
   */
  private boolean _jspx_meth_Column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_1_reused = false;
    try {
      _jspx_th_Column_1.setPageContext(_jspx_page_context);
      _jspx_th_Column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_1.setName("fileName");
      _jspx_th_Column_1.setWidth("11%");
      // Unlike the head, the title is a bare %{...} property expression, so it holds the row's own
      // value rather than a localized message.
      _jspx_th_Column_1.setTitle("%{fileName}");
      _jspx_th_Column_1.setHead("%{getText('atic.bis.packet.file.file.name')}");
      int _jspx_eval_Column_1 = _jspx_th_Column_1.doStartTag();
      if (_jspx_eval_Column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_1(_jspx_th_Column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_title_name_head.reuse(_jspx_th_Column_1);
      _jspx_th_Column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_1, _jsp_getInstanceManager(), _jspx_th_Column_1_reused);
    }
    return false;
  }

  /**
   * Prints the row's fileName as the cell text.
   */
  private boolean _jspx_meth_Property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_1_reused = false;
    try {
      _jspx_th_Property_1.setPageContext(_jspx_page_context);
      _jspx_th_Property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_1);
      _jspx_th_Property_1.setValue("fileName");
      int _jspx_eval_Property_1 = _jspx_th_Property_1.doStartTag();
      if (_jspx_th_Property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_1);
      _jspx_th_Property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_1, _jsp_getInstanceManager(), _jspx_th_Property_1_reused);
    }
    return false;
  }

  /**
   * Task name column, 8% wide. Its body holds an if/else pair: an empty task name becomes a
   * placeholder, otherwise the name itself is printed.
   */
  private boolean _jspx_meth_Column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_2_reused = false;
    try {
      _jspx_th_Column_2.setPageContext(_jspx_page_context);
      _jspx_th_Column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_2.setName("pcapName");
      _jspx_th_Column_2.setWidth("8%");
      _jspx_th_Column_2.setTitle("%{pcapName}");
      _jspx_th_Column_2.setHead("%{getText('atic.bis.packet.file.task.name')}");
      int _jspx_eval_Column_2 = _jspx_th_Column_2.doStartTag();
      if (_jspx_eval_Column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_2.doInitBody();
        }
        do {
          out.write("\t \r\n\t\t\t\t\t");
          if (_jspx_meth_If_0(_jspx_th_Column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Else_0(_jspx_th_Column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_title_name_head.reuse(_jspx_th_Column_2);
      _jspx_th_Column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_2, _jsp_getInstanceManager(), _jspx_th_Column_2_reused);
    }
    return false;
  }

  /**
   * The test is true when pcapName is null or empty, and then the body writes two hyphens.
   * Example: null gives --, '' gives --, and any non-empty name makes this tag write nothing,
   * which lets the else branch run.
   */
  private boolean _jspx_meth_If_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_If_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_If_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_If_0_reused = false;
    try {
      _jspx_th_If_0.setPageContext(_jspx_page_context);
      _jspx_th_If_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_2);
      // Both conditions are needed: the first catches a missing value and the second an empty
      // string, and either one alone leaves the other case to the else branch.
      _jspx_th_If_0.setTest("pcapName==null || pcapName == ''");
      int _jspx_eval_If_0 = _jspx_th_If_0.doStartTag();
      if (_jspx_eval_If_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_If_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_If_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_If_0.doInitBody();
        }
        do {
          // Two single-character writes make up the -- placeholder.
          out.write('-');
          out.write('-');
          int evalDoAfterBody = _jspx_th_If_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_If_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_If_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_If_test.reuse(_jspx_th_If_0);
      _jspx_th_If_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_If_0, _jsp_getInstanceManager(), _jspx_th_If_0_reused);
    }
    return false;
  }

  /**
   * Has no test of its own. Struts' else tag renders only when the if tag just before it, under
   * the same parent, was false, so it must stay directly after If_0 in the body loop.
   */
  private boolean _jspx_meth_Else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_Else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_Else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_Else_0_reused = false;
    try {
      _jspx_th_Else_0.setPageContext(_jspx_page_context);
      _jspx_th_Else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_2);
      // The start result is SKIP_BODY when the preceding if was true, in which case the property
      // helper below is never called.
      int _jspx_eval_Else_0 = _jspx_th_Else_0.doStartTag();
      if (_jspx_eval_Else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Else_0.doInitBody();
        }
        do {
          if (_jspx_meth_Property_2(_jspx_th_Else_0, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_Else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Else.reuse(_jspx_th_Else_0);
      _jspx_th_Else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Else_0, _jsp_getInstanceManager(), _jspx_th_Else_0_reused);
    }
    return false;
  }

  /**
   * Prints pcapName when the else branch runs, that is, when the name is neither null nor empty.
   */
  private boolean _jspx_meth_Property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_2_reused = false;
    try {
      _jspx_th_Property_2.setPageContext(_jspx_page_context);
      _jspx_th_Property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_0);
      _jspx_th_Property_2.setValue("pcapName");
      int _jspx_eval_Property_2 = _jspx_th_Property_2.doStartTag();
      if (_jspx_th_Property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_2);
      _jspx_th_Property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_2, _jsp_getInstanceManager(), _jspx_th_Property_2_reused);
    }
    return false;
  }

  /**
   * Capture type column, 13% wide, showing the text pcapTypeStr. The operation column picks its
   * icons from the numeric pcapType instead.
   */
  private boolean _jspx_meth_Column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_3_reused = false;
    try {
      _jspx_th_Column_3.setPageContext(_jspx_page_context);
      _jspx_th_Column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_3.setName("pcapTypeStr");
      _jspx_th_Column_3.setWidth("13%");
      _jspx_th_Column_3.setTitle("%{pcapTypeStr}");
      _jspx_th_Column_3.setHead("%{getText('atic.bis.packet.file.pacp.type')}");
      int _jspx_eval_Column_3 = _jspx_th_Column_3.doStartTag();
      if (_jspx_eval_Column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_3(_jspx_th_Column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_title_name_head.reuse(_jspx_th_Column_3);
      _jspx_th_Column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_3, _jsp_getInstanceManager(), _jspx_th_Column_3_reused);
    }
    return false;
  }

  /**
   * Prints the row's pcapTypeStr as the cell text.
   */
  private boolean _jspx_meth_Property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_3_reused = false;
    try {
      _jspx_th_Property_3.setPageContext(_jspx_page_context);
      _jspx_th_Property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_3);
      _jspx_th_Property_3.setValue("pcapTypeStr");
      int _jspx_eval_Property_3 = _jspx_th_Property_3.doStartTag();
      if (_jspx_th_Property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_3);
      _jspx_th_Property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_3, _jsp_getInstanceManager(), _jspx_th_Property_3_reused);
    }
    return false;
  }

  /**
   * File status column, 8% wide, with an if/elseif pair and no final else. Status 0 shows the
   * learned label and 1 shows the writing label. Any other value, for example 2, leaves only
   * whitespace in the cell.
   */
  private boolean _jspx_meth_Column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_4_reused = false;
    try {
      _jspx_th_Column_4.setPageContext(_jspx_page_context);
      _jspx_th_Column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_4.setName("status");
      _jspx_th_Column_4.setWidth("8%");
      _jspx_th_Column_4.setHead("%{getText('atic.bis.packet.file.file.status')}");
      int _jspx_eval_Column_4 = _jspx_th_Column_4.doStartTag();
      if (_jspx_eval_Column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // ElseIf_0 must follow If_1 directly, because Struts' elseif tag tests its own condition
          // only when the preceding if was false.
          if (_jspx_meth_If_1(_jspx_th_Column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_ElseIf_0(_jspx_th_Column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_name_head.reuse(_jspx_th_Column_4);
      _jspx_th_Column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_4, _jsp_getInstanceManager(), _jspx_th_Column_4_reused);
    }
    return false;
  }

  /**
   * Renders the learned label when the row's status equals 0. It passes itself as the parent of
   * the text tag inside it.
   */
  private boolean _jspx_meth_If_1(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_If_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_If_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_If_1_reused = false;
    try {
      _jspx_th_If_1.setPageContext(_jspx_page_context);
      _jspx_th_If_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_4);
      // The test compares the row's status with the number 0 on the value stack.
      _jspx_th_If_1.setTest("status==0");
      int _jspx_eval_If_1 = _jspx_th_If_1.doStartTag();
      if (_jspx_eval_If_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_If_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_If_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_If_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_Text_16(_jspx_th_If_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_If_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_If_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_If_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_If_test.reuse(_jspx_th_If_1);
      _jspx_th_If_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_If_1, _jsp_getInstanceManager(), _jspx_th_If_1_reused);
    }
    return false;
  }

  /**
   * The localized learned label, written inside the if body, so it appears only for status 0.
   */
  private boolean _jspx_meth_Text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_If_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_16_reused = false;
    try {
      _jspx_th_Text_16.setPageContext(_jspx_page_context);
      _jspx_th_Text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_If_1);
      _jspx_th_Text_16.setName("atic.bis.packet.file.status.learned");
      int _jspx_eval_Text_16 = _jspx_th_Text_16.doStartTag();
      if (_jspx_th_Text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_16);
      _jspx_th_Text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_16, _jsp_getInstanceManager(), _jspx_th_Text_16_reused);
    }
    return false;
  }

  /**
   * Tried only when status was not 0. It writes the writing label when status equals 1.
   */
  private boolean _jspx_meth_ElseIf_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_ElseIf_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_ElseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_ElseIf_0_reused = false;
    try {
      _jspx_th_ElseIf_0.setPageContext(_jspx_page_context);
      _jspx_th_ElseIf_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_4);
      // Together with the if test above, this is a two-way choice on status; any value other than
      // 0 or 1 makes neither body run.
      _jspx_th_ElseIf_0.setTest("status==1");
      int _jspx_eval_ElseIf_0 = _jspx_th_ElseIf_0.doStartTag();
      if (_jspx_eval_ElseIf_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ElseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ElseIf_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ElseIf_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_Text_17(_jspx_th_ElseIf_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ElseIf_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ElseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ElseIf_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ElseIf_test.reuse(_jspx_th_ElseIf_0);
      _jspx_th_ElseIf_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ElseIf_0, _jsp_getInstanceManager(), _jspx_th_ElseIf_0_reused);
    }
    return false;
  }

  /**
   * The localized writing label, written only for status 1.
   */
  private boolean _jspx_meth_Text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_ElseIf_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_17_reused = false;
    try {
      _jspx_th_Text_17.setPageContext(_jspx_page_context);
      _jspx_th_Text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ElseIf_0);
      _jspx_th_Text_17.setName("atic.bis.packet.file.status.writing");
      int _jspx_eval_Text_17 = _jspx_th_Text_17.doStartTag();
      if (_jspx_th_Text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_17);
      _jspx_th_Text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_17, _jsp_getInstanceManager(), _jspx_th_Text_17_reused);
    }
    return false;
  }

  /**
   * Packet count column, 12% wide, printing pcapNumber. The operation column also passes the same
   * value to findPacketAttackSource.
   */
  private boolean _jspx_meth_Column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_5_reused = false;
    try {
      _jspx_th_Column_5.setPageContext(_jspx_page_context);
      _jspx_th_Column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_5.setName("pcapNumber");
      _jspx_th_Column_5.setWidth("12%");
      _jspx_th_Column_5.setHead("%{getText('atic.bis.packet.file.amount')}");
      int _jspx_eval_Column_5 = _jspx_th_Column_5.doStartTag();
      if (_jspx_eval_Column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_4(_jspx_th_Column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_name_head.reuse(_jspx_th_Column_5);
      _jspx_th_Column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_5, _jsp_getInstanceManager(), _jspx_th_Column_5_reused);
    }
    return false;
  }

  /**
   * Prints the row's pcapNumber as the cell text.
   */
  private boolean _jspx_meth_Property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_4_reused = false;
    try {
      _jspx_th_Property_4.setPageContext(_jspx_page_context);
      _jspx_th_Property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_5);
      _jspx_th_Property_4.setValue("pcapNumber");
      int _jspx_eval_Property_4 = _jspx_th_Property_4.doStartTag();
      if (_jspx_th_Property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_4);
      _jspx_th_Property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_4, _jsp_getInstanceManager(), _jspx_th_Property_4_reused);
    }
    return false;
  }

  /**
   * File size column, 9% wide, printing fileSize as the grid's list provides it, with no
   * formatting here.
   */
  private boolean _jspx_meth_Column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_6_reused = false;
    try {
      _jspx_th_Column_6.setPageContext(_jspx_page_context);
      _jspx_th_Column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_6.setName("fileSize");
      _jspx_th_Column_6.setWidth("9%");
      _jspx_th_Column_6.setHead("%{getText('atic.bis.packet.file.size')}");
      int _jspx_eval_Column_6 = _jspx_th_Column_6.doStartTag();
      if (_jspx_eval_Column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_5(_jspx_th_Column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_name_head.reuse(_jspx_th_Column_6);
      _jspx_th_Column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_6, _jsp_getInstanceManager(), _jspx_th_Column_6_reused);
    }
    return false;
  }

  /**
   * Prints the row's fileSize as the cell text.
   */
  private boolean _jspx_meth_Property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_5_reused = false;
    try {
      _jspx_th_Property_5.setPageContext(_jspx_page_context);
      _jspx_th_Property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_6);
      _jspx_th_Property_5.setValue("fileSize");
      int _jspx_eval_Property_5 = _jspx_th_Property_5.doStartTag();
      if (_jspx_th_Property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_5);
      _jspx_th_Property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_5, _jsp_getInstanceManager(), _jspx_th_Property_5_reused);
    }
    return false;
  }

  /**
   * Start time column, 12% wide, with a title taken from startTimeStr. The matching endTimeStr is
   * a hidden column further down.
   */
  private boolean _jspx_meth_Column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_7_reused = false;
    try {
      _jspx_th_Column_7.setPageContext(_jspx_page_context);
      _jspx_th_Column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_7.setName("startTimeStr");
      _jspx_th_Column_7.setWidth("12%");
      _jspx_th_Column_7.setTitle("%{startTimeStr}");
      _jspx_th_Column_7.setHead("%{getText('atic.bis.packet.file.create.time')}");
      int _jspx_eval_Column_7 = _jspx_th_Column_7.doStartTag();
      if (_jspx_eval_Column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_6(_jspx_th_Column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_title_name_head.reuse(_jspx_th_Column_7);
      _jspx_th_Column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_7, _jsp_getInstanceManager(), _jspx_th_Column_7_reused);
    }
    return false;
  }

  /**
   * Prints the row's startTimeStr as the cell text.
   */
  private boolean _jspx_meth_Property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_6_reused = false;
    try {
      _jspx_th_Property_6.setPageContext(_jspx_page_context);
      _jspx_th_Property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_7);
      _jspx_th_Property_6.setValue("startTimeStr");
      int _jspx_eval_Property_6 = _jspx_th_Property_6.doStartTag();
      if (_jspx_th_Property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_6);
      _jspx_th_Property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_6, _jsp_getInstanceManager(), _jspx_th_Property_6_reused);
    }
    return false;
  }

  /**
   * Hidden attackType column with no body. Only start and end run, and the start result is never
   * examined, so whatever it shows comes from the column tag itself. The same attackType is the
   * last argument the operation column passes to findPacketAttackSource.
   */
  private boolean _jspx_meth_Column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_8_reused = false;
    try {
      _jspx_th_Column_8.setPageContext(_jspx_page_context);
      _jspx_th_Column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_8.setName("attackType");
      _jspx_th_Column_8.setHidden("true");
      int _jspx_eval_Column_8 = _jspx_th_Column_8.doStartTag();
      // With no body to evaluate, the only early exit here is SKIP_PAGE from the end step.
      if (_jspx_th_Column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_8);
      _jspx_th_Column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_8, _jsp_getInstanceManager(), _jspx_th_Column_8_reused);
    }
    return false;
  }

  /**
   * Attack type name column, 13% wide. Both the title and the cell use attackTypeName, while the
   * numeric attackType stays in the hidden column before it.
   */
  private boolean _jspx_meth_Column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_9_reused = false;
    try {
      _jspx_th_Column_9.setPageContext(_jspx_page_context);
      _jspx_th_Column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_9.setName("attackTypeName");
      _jspx_th_Column_9.setWidth("13%");
      _jspx_th_Column_9.setTitle("%{attackTypeName}");
      _jspx_th_Column_9.setHead("%{getText('atic.bis.packet.file.exception.attack.type')}");
      int _jspx_eval_Column_9 = _jspx_th_Column_9.doStartTag();
      if (_jspx_eval_Column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_9.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Property_7(_jspx_th_Column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_title_name_head.reuse(_jspx_th_Column_9);
      _jspx_th_Column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_9, _jsp_getInstanceManager(), _jspx_th_Column_9_reused);
    }
    return false;
  }

  /**
   * Prints the row's attackTypeName as the cell text.
   */
  private boolean _jspx_meth_Property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_7_reused = false;
    try {
      _jspx_th_Property_7.setPageContext(_jspx_page_context);
      _jspx_th_Property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_9);
      _jspx_th_Property_7.setValue("attackTypeName");
      int _jspx_eval_Property_7 = _jspx_th_Property_7.doStartTag();
      if (_jspx_th_Property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_7);
      _jspx_th_Property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_7, _jsp_getInstanceManager(), _jspx_th_Property_7_reused);
    }
    return false;
  }

  /**
   * Hidden ftpAddress column with no body. The operation column reads ftpAddress again through its
   * own property tags when it builds the download, attack source and parse links.
   */
  private boolean _jspx_meth_Column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_10_reused = false;
    try {
      _jspx_th_Column_10.setPageContext(_jspx_page_context);
      _jspx_th_Column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_10.setName("ftpAddress");
      _jspx_th_Column_10.setHidden("true");
      int _jspx_eval_Column_10 = _jspx_th_Column_10.doStartTag();
      if (_jspx_th_Column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_10);
      _jspx_th_Column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_10, _jsp_getInstanceManager(), _jspx_th_Column_10_reused);
    }
    return false;
  }

  /**
   * Hidden zoneId column with no body. The operation column passes zoneId to
   * findPacketAttackSource.
   */
  private boolean _jspx_meth_Column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_11_reused = false;
    try {
      _jspx_th_Column_11.setPageContext(_jspx_page_context);
      _jspx_th_Column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_11.setName("zoneId");
      _jspx_th_Column_11.setHidden("true");
      int _jspx_eval_Column_11 = _jspx_th_Column_11.doStartTag();
      if (_jspx_th_Column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_11);
      _jspx_th_Column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_11, _jsp_getInstanceManager(), _jspx_th_Column_11_reused);
    }
    return false;
  }

  /**
   * Hidden deviceIp column with no body. The operation column passes deviceIp as the third
   * argument of parse.
   */
  private boolean _jspx_meth_Column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_12_reused = false;
    try {
      _jspx_th_Column_12.setPageContext(_jspx_page_context);
      _jspx_th_Column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_12.setName("deviceIp");
      _jspx_th_Column_12.setHidden("true");
      int _jspx_eval_Column_12 = _jspx_th_Column_12.doStartTag();
      if (_jspx_th_Column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_12);
      _jspx_th_Column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_12, _jsp_getInstanceManager(), _jspx_th_Column_12_reused);
    }
    return false;
  }

  /**
   * Hidden deviceType column with no body, using the same body-less pool as the other hidden
   * fields.
   */
  private boolean _jspx_meth_Column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_13_reused = false;
    try {
      _jspx_th_Column_13.setPageContext(_jspx_page_context);
      _jspx_th_Column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_13.setName("deviceType");
      _jspx_th_Column_13.setHidden("true");
      int _jspx_eval_Column_13 = _jspx_th_Column_13.doStartTag();
      if (_jspx_th_Column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_13);
      _jspx_th_Column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_13, _jsp_getInstanceManager(), _jspx_th_Column_13_reused);
    }
    return false;
  }

  /**
   * Hidden endTimeStr column with no body, the counterpart of the visible start time column.
   */
  private boolean _jspx_meth_Column_14(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_14_reused = false;
    try {
      _jspx_th_Column_14.setPageContext(_jspx_page_context);
      _jspx_th_Column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_14.setName("endTimeStr");
      _jspx_th_Column_14.setHidden("true");
      int _jspx_eval_Column_14 = _jspx_th_Column_14.doStartTag();
      if (_jspx_th_Column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_14);
      _jspx_th_Column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_14, _jsp_getInstanceManager(), _jspx_th_Column_14_reused);
    }
    return false;
  }

  /**
   * Hidden port column with no body.
   */
  private boolean _jspx_meth_Column_15(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_15_reused = false;
    try {
      _jspx_th_Column_15.setPageContext(_jspx_page_context);
      _jspx_th_Column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_15.setName("port");
      _jspx_th_Column_15.setHidden("true");
      int _jspx_eval_Column_15 = _jspx_th_Column_15.doStartTag();
      if (_jspx_th_Column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_15);
      _jspx_th_Column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_15, _jsp_getInstanceManager(), _jspx_th_Column_15_reused);
    }
    return false;
  }

  /**
   * Hidden protocol column with no body, the last of the eight that share the body-less hidden
   * pool.
   */
  private boolean _jspx_meth_Column_16(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_hidden_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_16_reused = false;
    try {
      _jspx_th_Column_16.setPageContext(_jspx_page_context);
      _jspx_th_Column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_16.setName("protocol");
      _jspx_th_Column_16.setHidden("true");
      int _jspx_eval_Column_16 = _jspx_th_Column_16.doStartTag();
      if (_jspx_th_Column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_hidden_name_nobody.reuse(_jspx_th_Column_16);
      _jspx_th_Column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_16, _jsp_getInstanceManager(), _jspx_th_Column_16_reused);
    }
    return false;
  }

  /**
   * Operation column, 14% wide. For each row its body writes a download link, then either a plain
   * icon or an attack source link depending on pcapType, then a parse link. Example: pcapType 1
   * gives a download link, an icon with no link and a parse link; pcapType 2 gives three links.
   */
  private boolean _jspx_meth_Column_17(javax.servlet.jsp.tagext.JspTag _jspx_th_Grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_Column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_Column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_Column_17_reused = false;
    try {
      _jspx_th_Column_17.setPageContext(_jspx_page_context);
      _jspx_th_Column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Grid_0);
      _jspx_th_Column_17.setName("operation");
      _jspx_th_Column_17.setWidth("14%");
      _jspx_th_Column_17.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_Column_17 = _jspx_th_Column_17.doStartTag();
      if (_jspx_eval_Column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Column_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Column_17.doInitBody();
        }
        do {
          // The row's fileName and ftpAddress become the two quoted arguments of pcapDownload. The
          // second arrives in the script as collectorAddress and is sent under that name to both
          // the existence check and the download.
          out.write("\t\t\t\t\r\n\t\t\t\t\t<a href=\"javascript:pcapDownload('");
          if (_jspx_meth_Property_8(_jspx_th_Column_17, _jspx_page_context))
            return true;
          // A quote, a comma and a quote separate the two string arguments inside the href.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_9(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\ttitle=\"");
          // The localized download text becomes the link's title attribute, written between the
          // double quotes opened just before.
          if (_jspx_meth_Text_18(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("\"> <img\r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_URL_0(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("\" /> </a>\t\t\t\r\n\t\t\t\t\t");
          // If_2 and Else_1 must stay adjacent so that the else can see the if result; exactly one
          // of the two writes its markup.
          if (_jspx_meth_If_2(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_Else_1(_jspx_th_Column_17, _jspx_page_context))
            return true;
          // parse takes ftpAddress first, then fileName and deviceIp. That reverses the order of
          // pcapDownload's first two arguments, so the property helpers below run in that order.
          out.write("\t\t\t\r\n\t\t\t\t\t<a href=\"javascript:parse('");
          if (_jspx_meth_Property_16(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_17(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_18(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_Text_20(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("\"> <img\r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_URL_3(_jspx_th_Column_17, _jspx_page_context))
            return true;
          out.write("\" /> </a>\t\t\t\t\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Column_17.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Column_width_name_head.reuse(_jspx_th_Column_17);
      _jspx_th_Column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Column_17, _jsp_getInstanceManager(), _jspx_th_Column_17_reused);
    }
    return false;
  }

  /**
   * Prints fileName as the first argument of pcapDownload.
   */
  private boolean _jspx_meth_Property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_8_reused = false;
    try {
      _jspx_th_Property_8.setPageContext(_jspx_page_context);
      _jspx_th_Property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Property_8.setValue("fileName");
      int _jspx_eval_Property_8 = _jspx_th_Property_8.doStartTag();
      if (_jspx_th_Property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_8);
      _jspx_th_Property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_8, _jsp_getInstanceManager(), _jspx_th_Property_8_reused);
    }
    return false;
  }

  /**
   * Prints ftpAddress as the second argument of pcapDownload, the value the script names
   * collectorAddress.
   */
  private boolean _jspx_meth_Property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_9_reused = false;
    try {
      _jspx_th_Property_9.setPageContext(_jspx_page_context);
      _jspx_th_Property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Property_9.setValue("ftpAddress");
      int _jspx_eval_Property_9 = _jspx_th_Property_9.doStartTag();
      if (_jspx_th_Property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_9);
      _jspx_th_Property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_9, _jsp_getInstanceManager(), _jspx_th_Property_9_reused);
    }
    return false;
  }

  /**
   * The localized download text, used as the title attribute of the download link.
   */
  private boolean _jspx_meth_Text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_18_reused = false;
    try {
      _jspx_th_Text_18.setPageContext(_jspx_page_context);
      _jspx_th_Text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Text_18.setName("atic.bis.packet.file.download");
      int _jspx_eval_Text_18 = _jspx_th_Text_18.doStartTag();
      if (_jspx_th_Text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_18);
      _jspx_th_Text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_18, _jsp_getInstanceManager(), _jspx_th_Text_18_reused);
    }
    return false;
  }

  /**
   * Turns the fixed download icon path into the src of the image inside the download link.
   */
  private boolean _jspx_meth_URL_0(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_URL_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_0_reused = false;
    try {
      _jspx_th_URL_0.setPageContext(_jspx_page_context);
      _jspx_th_URL_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_URL_0.setValue("/vsm/atic/resource/skins/images/download.gif");
      int _jspx_eval_URL_0 = _jspx_th_URL_0.doStartTag();
      if (_jspx_th_URL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_URL_value_nobody.reuse(_jspx_th_URL_0);
      _jspx_th_URL_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_0, _jsp_getInstanceManager(), _jspx_th_URL_0_reused);
    }
    return false;
  }

  /**
   * When pcapType equals 1, this writes an image with no link, so no attack source window can be
   * opened for that row. Any other pcapType leaves it to Else_1.
   */
  private boolean _jspx_meth_If_2(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_If_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_If_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_If_2_reused = false;
    try {
      _jspx_th_If_2.setPageContext(_jspx_page_context);
      _jspx_th_If_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      // Compares the numeric pcapType, not the pcapTypeStr shown in the capture type column.
      _jspx_th_If_2.setTest("pcapType==1");
      int _jspx_eval_If_2 = _jspx_th_If_2.doStartTag();
      if (_jspx_eval_If_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_If_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_If_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_If_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_URL_1(_jspx_th_If_2, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_If_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_If_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_If_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_If_test.reuse(_jspx_th_If_2);
      _jspx_th_If_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_If_2, _jsp_getInstanceManager(), _jspx_th_If_2_reused);
    }
    return false;
  }

  /**
   * The image path for the pcapType 1 case, written as the src of an image with no link.
   */
  private boolean _jspx_meth_URL_1(javax.servlet.jsp.tagext.JspTag _jspx_th_If_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_URL_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_1_reused = false;
    try {
      _jspx_th_URL_1.setPageContext(_jspx_page_context);
      _jspx_th_URL_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_If_2);
      _jspx_th_URL_1.setValue("/vsm/atic/resource/skins/images/attack_source_down.gif");
      int _jspx_eval_URL_1 = _jspx_th_URL_1.doStartTag();
      if (_jspx_th_URL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_URL_value_nobody.reuse(_jspx_th_URL_1);
      _jspx_th_URL_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_1, _jsp_getInstanceManager(), _jspx_th_URL_1_reused);
    }
    return false;
  }

  /**
   * For any pcapType other than 1, writes a findPacketAttackSource link with six quoted arguments,
   * in the order the script expects: fileName, ftpAddress, zoneId, pcapNumber, pcapType,
   * attackType.
   */
  private boolean _jspx_meth_Else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_Else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_Else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_Else_1_reused = false;
    try {
      _jspx_th_Else_1.setPageContext(_jspx_page_context);
      _jspx_th_Else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      int _jspx_eval_Else_1 = _jspx_th_Else_1.doStartTag();
      if (_jspx_eval_Else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Else_1.doInitBody();
        }
        do {
          // Opens the link and the first quoted argument; each property helper fills one argument,
          // with quote-comma-quote written between them.
          out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:findPacketAttackSource('");
          if (_jspx_meth_Property_10(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_11(_jspx_th_Else_1, _jspx_page_context))
            return true;
          // The line break inside the argument list is ordinary whitespace in the JavaScript call,
          // so it does not change the arguments.
          out.write("',\r\n\t\t\t\t\t\t'");
          if (_jspx_meth_Property_12(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_13(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_14(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_Property_15(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_Text_19(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write("\"> <img\r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_URL_2(_jspx_th_Else_1, _jspx_page_context))
            return true;
          out.write("\" /> </a>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_Else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Else.reuse(_jspx_th_Else_1);
      _jspx_th_Else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Else_1, _jsp_getInstanceManager(), _jspx_th_Else_1_reused);
    }
    return false;
  }

  /**
   * Prints fileName as the first findPacketAttackSource argument, which the script sends as
   * packetFileForm.fileName.
   */
  private boolean _jspx_meth_Property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_10_reused = false;
    try {
      _jspx_th_Property_10.setPageContext(_jspx_page_context);
      _jspx_th_Property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_10.setValue("fileName");
      int _jspx_eval_Property_10 = _jspx_th_Property_10.doStartTag();
      if (_jspx_th_Property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_10);
      _jspx_th_Property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_10, _jsp_getInstanceManager(), _jspx_th_Property_10_reused);
    }
    return false;
  }

  /**
   * Prints ftpAddress as the second argument, sent as packetFileForm.ftpAddress.
   */
  private boolean _jspx_meth_Property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_11_reused = false;
    try {
      _jspx_th_Property_11.setPageContext(_jspx_page_context);
      _jspx_th_Property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_11.setValue("ftpAddress");
      int _jspx_eval_Property_11 = _jspx_th_Property_11.doStartTag();
      if (_jspx_th_Property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_11);
      _jspx_th_Property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_11, _jsp_getInstanceManager(), _jspx_th_Property_11_reused);
    }
    return false;
  }

  /**
   * Prints zoneId as the third argument, sent as packetFileForm.zoneId.
   */
  private boolean _jspx_meth_Property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_12_reused = false;
    try {
      _jspx_th_Property_12.setPageContext(_jspx_page_context);
      _jspx_th_Property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_12.setValue("zoneId");
      int _jspx_eval_Property_12 = _jspx_th_Property_12.doStartTag();
      if (_jspx_th_Property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_12);
      _jspx_th_Property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_12, _jsp_getInstanceManager(), _jspx_th_Property_12_reused);
    }
    return false;
  }

  /**
   * Prints pcapNumber as the fourth argument, sent as packetFileForm.pcapNumber.
   */
  private boolean _jspx_meth_Property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_13_reused = false;
    try {
      _jspx_th_Property_13.setPageContext(_jspx_page_context);
      _jspx_th_Property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_13.setValue("pcapNumber");
      int _jspx_eval_Property_13 = _jspx_th_Property_13.doStartTag();
      if (_jspx_th_Property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_13);
      _jspx_th_Property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_13, _jsp_getInstanceManager(), _jspx_th_Property_13_reused);
    }
    return false;
  }

  /**
   * Prints the numeric pcapType as the fifth argument. In this branch it is never 1, because that
   * case is handled by If_2.
   */
  private boolean _jspx_meth_Property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_14_reused = false;
    try {
      _jspx_th_Property_14.setPageContext(_jspx_page_context);
      _jspx_th_Property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_14.setValue("pcapType");
      int _jspx_eval_Property_14 = _jspx_th_Property_14.doStartTag();
      if (_jspx_th_Property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_14);
      _jspx_th_Property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_14, _jsp_getInstanceManager(), _jspx_th_Property_14_reused);
    }
    return false;
  }

  /**
   * Prints attackType as the sixth and last argument, sent as packetFileForm.attackType.
   */
  private boolean _jspx_meth_Property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_15_reused = false;
    try {
      _jspx_th_Property_15.setPageContext(_jspx_page_context);
      _jspx_th_Property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Property_15.setValue("attackType");
      int _jspx_eval_Property_15 = _jspx_th_Property_15.doStartTag();
      if (_jspx_th_Property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_15);
      _jspx_th_Property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_15, _jsp_getInstanceManager(), _jspx_th_Property_15_reused);
    }
    return false;
  }

  /**
   * The localized attack source text, used as the title attribute of the link in the else branch.
   */
  private boolean _jspx_meth_Text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_19_reused = false;
    try {
      _jspx_th_Text_19.setPageContext(_jspx_page_context);
      _jspx_th_Text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_Text_19.setName("atic.bis.packet.file.attack.source");
      int _jspx_eval_Text_19 = _jspx_th_Text_19.doStartTag();
      if (_jspx_th_Text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_19);
      _jspx_th_Text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_19, _jsp_getInstanceManager(), _jspx_th_Text_19_reused);
    }
    return false;
  }

  /**
   * The icon path for the attack source link, shown only when pcapType is not 1.
   */
  private boolean _jspx_meth_URL_2(javax.servlet.jsp.tagext.JspTag _jspx_th_Else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_URL_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_2_reused = false;
    try {
      _jspx_th_URL_2.setPageContext(_jspx_page_context);
      _jspx_th_URL_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Else_1);
      _jspx_th_URL_2.setValue("/vsm/atic/resource/skins/images/attack_source.gif");
      int _jspx_eval_URL_2 = _jspx_th_URL_2.doStartTag();
      if (_jspx_th_URL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_URL_value_nobody.reuse(_jspx_th_URL_2);
      _jspx_th_URL_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_2, _jsp_getInstanceManager(), _jspx_th_URL_2_reused);
    }
    return false;
  }

  /**
   * Prints ftpAddress as the first argument of parse, which forwards it as
   * packetFileForm.ftpAddress.
   */
  private boolean _jspx_meth_Property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_16_reused = false;
    try {
      _jspx_th_Property_16.setPageContext(_jspx_page_context);
      _jspx_th_Property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Property_16.setValue("ftpAddress");
      int _jspx_eval_Property_16 = _jspx_th_Property_16.doStartTag();
      if (_jspx_th_Property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_16);
      _jspx_th_Property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_16, _jsp_getInstanceManager(), _jspx_th_Property_16_reused);
    }
    return false;
  }

  /**
   * Prints fileName as the second argument of parse.
   */
  private boolean _jspx_meth_Property_17(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_17_reused = false;
    try {
      _jspx_th_Property_17.setPageContext(_jspx_page_context);
      _jspx_th_Property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Property_17.setValue("fileName");
      int _jspx_eval_Property_17 = _jspx_th_Property_17.doStartTag();
      if (_jspx_th_Property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_17);
      _jspx_th_Property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_17, _jsp_getInstanceManager(), _jspx_th_Property_17_reused);
    }
    return false;
  }

  /**
   * Prints deviceIp as the third argument of parse, the same value held in the hidden deviceIp
   * column.
   */
  private boolean _jspx_meth_Property_18(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_Property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_Property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_Property_18_reused = false;
    try {
      _jspx_th_Property_18.setPageContext(_jspx_page_context);
      _jspx_th_Property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Property_18.setValue("deviceIp");
      int _jspx_eval_Property_18 = _jspx_th_Property_18.doStartTag();
      if (_jspx_th_Property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Property_value_nobody.reuse(_jspx_th_Property_18);
      _jspx_th_Property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Property_18, _jsp_getInstanceManager(), _jspx_th_Property_18_reused);
    }
    return false;
  }

  /**
   * The localized analyse text, used as the title attribute of the parse link.
   */
  private boolean _jspx_meth_Text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_Text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_Text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_Text_20_reused = false;
    try {
      _jspx_th_Text_20.setPageContext(_jspx_page_context);
      _jspx_th_Text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_Text_20.setName("atic.bis.packet.file.analyse");
      int _jspx_eval_Text_20 = _jspx_th_Text_20.doStartTag();
      if (_jspx_th_Text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Text_name.reuse(_jspx_th_Text_20);
      _jspx_th_Text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Text_20, _jsp_getInstanceManager(), _jspx_th_Text_20_reused);
    }
    return false;
  }

  /**
   * The icon path for the parse link, the last element in the operation cell.
   */
  private boolean _jspx_meth_URL_3(javax.servlet.jsp.tagext.JspTag _jspx_th_Column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_URL_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_3_reused = false;
    try {
      _jspx_th_URL_3.setPageContext(_jspx_page_context);
      _jspx_th_URL_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_Column_17);
      _jspx_th_URL_3.setValue("/vsm/atic/resource/skins/images/parse.gif");
      int _jspx_eval_URL_3 = _jspx_th_URL_3.doStartTag();
      if (_jspx_th_URL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_URL_value_nobody.reuse(_jspx_th_URL_3);
      _jspx_th_URL_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_3, _jsp_getInstanceManager(), _jspx_th_URL_3_reused);
    }
    return false;
  }

  /**
   * Runs the pager over the same packetFileFormList as the grid. start, pageSize and total are
   * given as property names in strings rather than as numbers, the method is set to post and the
   * border is turned off. The panel handler is passed as the parent.
   */
  private boolean _jspx_meth_Page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_P_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_Page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_Page_list_method_id_total_start_pageSize_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_Page_0_reused = false;
    try {
      _jspx_th_Page_0.setPageContext(_jspx_page_context);
      _jspx_th_Page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_P_0);
      _jspx_th_Page_0.setList("packetFileFormList");
      _jspx_th_Page_0.setId("packetFilePage");
      _jspx_th_Page_0.setMethod("post");
      _jspx_th_Page_0.setStart("start");
      _jspx_th_Page_0.setPageSize("pageSize");
      _jspx_th_Page_0.setTotal("total");
      _jspx_th_Page_0.setBorder("false");
      int _jspx_eval_Page_0 = _jspx_th_Page_0.doStartTag();
      if (_jspx_eval_Page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_Page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_Page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_Page_0.doInitBody();
        }
        // The body holds only whitespace. It still goes through the same start, body and end
        // cycle, so the pager decides whether that body is buffered.
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_Page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_Page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_Page_list_method_id_total_start_pageSize_border.reuse(_jspx_th_Page_0);
      _jspx_th_Page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_Page_0, _jsp_getInstanceManager(), _jspx_th_Page_0_reused);
    }
    return false;
  }
}
