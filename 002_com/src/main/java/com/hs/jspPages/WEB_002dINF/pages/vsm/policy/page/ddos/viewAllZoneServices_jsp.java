/*
 * Renders the page that lists one zone's services in a selectable grid, with toolbar buttons to
 * create and delete, per-row links to edit and copy, a search form and a pager, plus the
 * browser-side JavaScript those controls call. _jspService writes the markup in document order,
 * and at each dynamic spot it calls a private helper that takes a tag handler from a pool, sets
 * its page context, parent and attributes, and runs its start, body and end cycle. Nested helpers
 * receive the enclosing handler as parent, so params, columns and if/elseif chains attach to the
 * tag around them. A helper returns true only when its own tag or a nested one ends with
 * SKIP_PAGE, and every caller then returns at once, so nothing more is written. The pools are
 * built in _jspInit and released in _jspDestroy, and the lazily created expression factory and
 * instance manager are shared by all requests.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

/**
 * Servlet for one page: HttpJspBase routes container calls to _jspInit, _jspService and
 * _jspDestroy, and JspSourceDependent lets the container ask for the page's source dependencies
 * through getDependants.
 */
public final class viewAllZoneServices_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent{

  /**
   * Default JspFactory, used per request to obtain and release the PageContext, and once to reach
   * the JspApplicationContext that supplies the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Dependency map, keyed by name with a timestamp value, that the container reads through
   * getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool recycles handler instances of one tag class that are always used with one fixed set
   * of attributes, so a pooled handler only ever has the same setters called on it. A tag class
   * used with a different attribute set gets its own pool. All of these are filled in _jspInit and
   * must exist before the first request reaches _jspService.
   */
  private org.apache.jasper.runtime.TagHandlerPool headTagPool;
  private org.apache.jasper.runtime.TagHandlerPool textTagPool;
  private org.apache.jasper.runtime.TagHandlerPool urlTagPool;
  private org.apache.jasper.runtime.TagHandlerPool propertyTagPool;
  private org.apache.jasper.runtime.TagHandlerPool toolBarTagPool;
  private org.apache.jasper.runtime.TagHandlerPool buttonTagPool;
  private org.apache.jasper.runtime.TagHandlerPool paramTagPool;
  /**
   * FormTag handlers that get only id and action; shared by refreshZoneServiceForm in the toolbar
   * and pageZoneServiceForm at the bottom of the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool formTagPool;
  private org.apache.jasper.runtime.TagHandlerPool hiddenTagPool;
  /**
   * Separate FormTag pool for the search form, whose handler also gets onEnter; keeping it apart
   * means a handler that had onEnter set is never handed to a form without it.
   */
  private org.apache.jasper.runtime.TagHandlerPool formOnEnterTagPool;
  private org.apache.jasper.runtime.TagHandlerPool textFieldTagPool;
  private org.apache.jasper.runtime.TagHandlerPool comboBoxTagPool;
  private org.apache.jasper.runtime.TagHandlerPool gridTagPool;
  /**
   * The six ColumnTag pools split columns by which of name, title, head and hidden they set:
   * column_0 uses name and hidden, column_1 and column_3 share name, title and head, column_2 and
   * column_4 share name, title and hidden, column_5 has name and head, column_6 title and head,
   * and column_7 hidden and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool columnNameHiddenTagPool;
  private org.apache.jasper.runtime.TagHandlerPool columnTitleNameHeadTagPool;
  private org.apache.jasper.runtime.TagHandlerPool columnTitleNameHiddenTagPool;
  private org.apache.jasper.runtime.TagHandlerPool columnNameHeadTagPool;
  /**
   * IfTag pool shared by the four if tags: the null port-type test, the empty port-list test, the
   * DEFAULT protocol test and the NFA name test nested inside it.
   */
  private org.apache.jasper.runtime.TagHandlerPool ifTagPool;
  /**
   * ElseIfTag pool for the three numeric port-type branches of column_5.
   */
  private org.apache.jasper.runtime.TagHandlerPool elseIfTagPool;
  private org.apache.jasper.runtime.TagHandlerPool columnTitleHeadTagPool;
  /**
   * PropertyTag handlers that also get a default value; only the port-list placeholder uses it, so
   * it is kept apart from the plain propertyTagPool.
   */
  private org.apache.jasper.runtime.TagHandlerPool propertyDefaultTagPool;
  private org.apache.jasper.runtime.TagHandlerPool elseTagPool;
  private org.apache.jasper.runtime.TagHandlerPool columnHiddenHeadTagPool;
  private org.apache.jasper.runtime.TagHandlerPool pageTagPool;

  /**
   * Both fields start null and are built on first use, then shared by all request threads;
   * volatile makes the double-checked locking below publish a fully built object to threads that
   * skip the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Hands the container the dependency map held in _jspx_dependants, as JspSourceDependent
   * requires.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL ExpressionFactory from the application's JspApplicationContext. The
   * first null check skips the lock once the field is set; the second, inside synchronized(this),
   * stops two threads that both saw null from each building and storing a factory.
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
   * Same double-checked lazy pattern for the InstanceManager; every helper passes it to releaseTag
   * in its finally block, so the first tag rendered after startup triggers its creation.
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
   * Called once by the container before any request is served; creates every pool from the servlet
   * config. _jspService and all helpers call get and reuse on these fields without checks, so they
   * rely on this having run first.
   */
  public void _jspInit() {
    headTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    textTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    propertyTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    toolBarTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    buttonTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    paramTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    formTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    hiddenTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    formOnEnterTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    textFieldTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    comboBoxTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    gridTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnNameHiddenTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnTitleNameHeadTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnTitleNameHiddenTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnNameHeadTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    ifTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    elseIfTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnTitleHeadTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    propertyDefaultTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    elseTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnHiddenHeadTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    pageTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called once when the servlet is taken out of service; each pool releases the handlers it still
   * holds. Handlers that were in use and never returned were already disposed of through
   * releaseTag.
   */
  public void _jspDestroy() {
    headTagPool.release();
    textTagPool.release();
    urlTagPool.release();
    propertyTagPool.release();
    toolBarTagPool.release();
    buttonTagPool.release();
    paramTagPool.release();
    formTagPool.release();
    hiddenTagPool.release();
    formOnEnterTagPool.release();
    textFieldTagPool.release();
    comboBoxTagPool.release();
    gridTagPool.release();
    columnNameHiddenTagPool.release();
    columnTitleNameHeadTagPool.release();
    columnTitleNameHiddenTagPool.release();
    columnNameHeadTagPool.release();
    ifTagPool.release();
    elseIfTagPool.release();
    columnTitleHeadTagPool.release();
    propertyDefaultTagPool.release();
    elseTagPool.release();
    columnHiddenHeadTagPool.release();
    pageTagPool.release();
  }

  /**
   * Writes the whole page for one request. Literal markup and tag output are interleaved in
   * document order: each out.write emits the text up to the next dynamic spot, and the following
   * helper writes that spot's value into the same stream, often inside a JavaScript string literal
   * of the inline script. When any helper returns true the method returns at once and the rest of
   * the page is never written, while the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // The writer stays the page context's top-level writer throughout this method; body tags only
    // swap the local writers inside helpers.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Second reference to the top-level writer, kept for the catch block so it can flush or clear
    // whatever was buffered before the failure.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Declared outside try and left null until getPageContext succeeds, so the catch can tell
    // whether the page context exists and the finally block always has a value to release.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer are created, so the writer is built for UTF-8
      // output.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: this servlet, the request and response, no error page URL, a session is needed,
      // an 8192-character output buffer and auto-flush on. With auto-flush, output past 8192
      // characters is sent early and commits the response, which decides the branch taken in the
      // catch block below.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // A session is joined or created here because the page context was asked for one.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Opening markup up to the head section; the head helper that follows writes its output
      // inside <head>.
      out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // Pattern repeated after every write: true means some tag ended with SKIP_PAGE, so the
      // remaining markup is skipped and only the finally block runs.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Start of the inline script. selectSevices enables deleteServiceBtn while at least one grid
      // row is checked and disables it when none is; the grid's onselect attribute calls it.
      // editZoneService follows and opens an edit window whose title is the localized text the
      // next helper writes into the EDIT_SERVICE_TITLE literal.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t\t   function selectSevices()\r\n\t\t   {\r\n\t\t   \tvar record = LegoTag.getGridSelectedData(\"zoneServiceTable\");\r\n\t\t   \tif(record.length > 0)\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"deleteServiceBtn\",false)\r\n\t\t   \t}\r\n\t\t   \telse\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"deleteServiceBtn\",true)\r\n\t\t   \t}\r\n\t\t   }\r\n\t\t   //\r\n\t\t\tfunction editZoneService(serviceId,portType) \r\n\t\t\t{\r\n\t\t\t\tvar EDIT_SERVICE_TITLE = '");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      // The edit target depends on the portType passed from the operate column link: null or an
      // empty string selects the action URL the next helper writes, anything else the port-service
      // URL after it.
      out.write("';\r\n\t\t\t\tif (portType == null || portType ==\"\")\r\n\t\t\t\t{\r\n\t\t\t   \t\tLegoTag.frameWindow('");
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      // Both branches append serviceId and newPage=false and open the same 575x900 window named
      // editZoneService; only the action URL differs.
      out.write("'+'?serviceId='+serviceId+'&newPage=false',\"editZoneService\", 'title='+EDIT_SERVICE_TITLE+',height=575,width=900', false);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.frameWindow('");
      if (_jspx_meth_url_1(_jspx_page_context))
        return;
      // copyDefZoneService opens the copy dialog for a zone and device pair; its title literal is
      // filled by the next helper.
      out.write("'+'?serviceId='+serviceId+'&newPage=false',\"editZoneService\", 'title='+EDIT_SERVICE_TITLE+',height=575,width=900', false);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction copyDefZoneService(zoneId,devId) \r\n\t\t\t{\r\n\t\t\t\tvar COPY_SERVICE_TITLE = '");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      // Copy window: the URL from url_2 plus zoneId, devId and newPage=false, opened as
      // copyDefService at 500x700.
      out.write("';\r\n\t\t\t    LegoTag.frameWindow('");
      if (_jspx_meth_url_2(_jspx_page_context))
        return;
      // createZoneService begins; INFO and NO_DEVICE are localized strings used by the alerts
      // inside the Ajax callback below.
      out.write("'+'?zoneId='+zoneId+'&devId='+devId+'&newPage=false',\"copyDefService\", 'title='+COPY_SERVICE_TITLE+',height=500,width=700', false);\r\n\t\t\t}\r\n\t\t\tfunction createZoneService(zoneId) \r\n\t\t\t{\r\n\t\t\t\tvar INFO = '");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar NO_DEVICE='");
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      // Asks isZoneRelateNe.do, a path relative to the current page, whether the zone can take a
      // new service, sending zoneId. The reply text picks the branch: yes opens the create window,
      // and no, NFA and NFACLUSTER each show their own alert; any other reply, like a failed
      // request, does nothing.
      out.write("';\r\n\t\t\t\t\r\n\t\t\t\tvar url = 'isZoneRelateNe.do';\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\turl :  url,\r\n\t\t\t\t\t\t\tparams : { 'zoneId': zoneId},\r\n\t\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\tif (action.responseText == \"yes\") {\t\t\t\r\n\t\t\t\t\t\t\t\tvar CREATE_SERVICE_TITLE = '");
      if (_jspx_meth_text_4(_jspx_page_context))
        return;
      // Create window: the URL from url_3 plus zoneId and newPage=true, 575x800, reusing the
      // editZoneService window name so it replaces an open edit window.
      out.write("';\r\n\t\t\t \t\t\t\t\tLegoTag.frameWindow('");
      if (_jspx_meth_url_3(_jspx_page_context))
        return;
      // Remaining reply branches; each alert body is the localized text written by the following
      // helper, shown under the INFO title.
      out.write("'+'?zoneId='+zoneId+'&newPage=true',\"editZoneService\", 'title='+CREATE_SERVICE_TITLE+',height=575,width=800', false);\t\t\t\t           \r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\tif (action.responseText == \"no\") {\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(INFO,NO_DEVICE);\r\n\t\t\t\t\t\t\t\treturn;\t\t\t\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\tif (action.responseText == \"NFA\") {\r\n\t\t\t\t\t\t\t    var NO_CREATE_SERVICE_NFA =  '");
      if (_jspx_meth_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(INFO,NO_CREATE_SERVICE_NFA);\r\n\t\t\t\t\t\t\t\treturn;\t\t\t\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\tif (action.responseText == \"NFACLUSTER\") {\r\n\t\t\t\t\t\t\t    var NO_CREATE_SERVICE_NFACLUSTER =  '");
      if (_jspx_meth_text_6(_jspx_page_context))
        return;
      // deleteZoneService begins; its title, target URL and four messages are all written as
      // literals before any logic so the nested callbacks can use them.
      out.write("';\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(INFO,NO_CREATE_SERVICE_NFACLUSTER);\r\n\t\t\t\t\t\t\t\treturn;\t\t\t\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function(action) { }\r\n\t\t\t\t   \t\t });\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction deleteZoneService() \r\n\t\t\t{\r\n\t\t\t\tvar DELETE_SERVICE_TITLE = '");
      if (_jspx_meth_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t    var batchUrl ='");
      // batchUrl is the delete action URL that receives the post built below.
      if (_jspx_meth_url_4(_jspx_page_context))
        return;
      out.write("'; \r\n\t\t\t    var CONFIRM_DEL ='");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t    var TIP_INFO = '");
      if (_jspx_meth_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t    var ONEMORE_SERVICE = '");
      if (_jspx_meth_text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar COUNT_INFO = '");
      if (_jspx_meth_text_11(_jspx_page_context))
        return;
      // zoneId comes from the action's zoneId property; it is posted with the delete and, after a
      // success, used again to rebuild the list URL.
      out.write("';\r\n\t\t    \r\n\t\t\t\tvar zoneId = '");
      if (_jspx_meth_property_0(_jspx_page_context))
        return;
      // Checks made before any request: with no row checked, an alert asks for one or more and
      // nothing is sent. The loop then runs until record[i] is missing and refuses the whole
      // delete if any checked row has protocol DEFAULT. Example: one ordinary row and one DEFAULT
      // row checked gives the alert, and neither row is deleted.
      out.write("';\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"zoneServiceTable\");\r\n\t\t\t\t\tif (1 > record.length){\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, ONEMORE_SERVICE+\"!\");\r\n\t\t\t\t\t\treturn\r\n\t\t\t\t\t}\r\n\t\t\t\t\t\r\n\t\t\t\tfor (var i=0;record[i];i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (record[i].protocol == \"DEFAULT\")\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar NOT_DELETE_DEFAULT_SERVICE = '");
      if (_jspx_meth_text_12(_jspx_page_context))
        return;
      // After the user confirms (btn is 'yes'), pkid and serviceName of each checked row go into
      // two parallel arrays, index i in one matching index i in the other, and are posted with
      // zoneId. The reply text 'success' or 'failure' picks the follow-up; an HTTP-level failure
      // shows the COUNT_INFO alert instead.
      out.write("';\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, NOT_DELETE_DEFAULT_SERVICE);\r\n\t\t\t\t\t\treturn;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t            LegoTag.Msg.confirm(DELETE_SERVICE_TITLE, CONFIRM_DEL, function(btn) {\r\n\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\t\tvar deleteNames = new Array();\r\n\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\tdeleteIds[i] = record[i].pkid;\r\n\t\t\t\t\t\tdeleteNames[i] = record[i].serviceName;\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\turl : batchUrl,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\tdeleteServiceIds : deleteIds,\r\n\t\t\t\t\t\t\tdeleteServiceNames : deleteNames,\r\n\t\t\t\t\t\t\tzoneId : zoneId\r\n\t\t\t\t\t\t},\r\n\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tvar delSuccess = '");
      if (_jspx_meth_text_13(_jspx_page_context))
        return;
      // On success the message is shown, and when it closes pageZoneServiceForm is pointed at
      // viewAllZoneServices.do for the same zone and submitted, reloading the list. On failure,
      // any open message box is hidden first so the result window is not covered.
      out.write("';\r\n\t\t\t\t\t\t\t     \tLegoTag.Msg.succeed(delSuccess, function(){\r\n\t\t\t\t\t\t\t\t        var refForm = document.getElementById('pageZoneServiceForm');\r\n\t\t\t\t\t\t  \t\t\t    refForm.action = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllZoneServices.do?zoneId=\" +zoneId;\r\n\t\t\t\t\t\t  \t\t\t    refForm.submit();\r\n\t\t\t\t\t\t\t\t        \r\n\t\t\t\t\t\t\t\t    });\r\n\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t\t} \r\n\t   \t\t\t\t\t\t\tvar BATCH_URL = \"");
      // Batch result page that the failure branch opens in a 500x650 window named
      // delServiceResult.
      if (_jspx_meth_url_5(_jspx_page_context))
        return;
      out.write("\";\r\n\t   \t\t\t\t\t\t\tvar resultTitle = '");
      if (_jspx_meth_text_14(_jspx_page_context))
        return;
      // The failure branch also submits refreshZoneServiceForm, reached through its element id as
      // a global name, to reload the list behind the result window. simpleQuery follows and
      // validates the search form with the localized INFO title.
      out.write("';\r\n\t\t\t\t\t\t\t    LegoTag.frameWindow(BATCH_URL, \"delServiceResult\", \"title = \" + resultTitle + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t\trefreshZoneServiceForm.submit();\r\n\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t},\r\n\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, COUNT_INFO);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t        });\r\n\t        }\r\n\t\t\tfunction simpleQuery()\r\n\t\t\t{\r\n\t\t\t\tvar INFO = '");
      if (_jspx_meth_text_15(_jspx_page_context))
        return;
      // simpleQuery submits only when validFormResult returns a falsy value; a truthy result stops
      // it and nothing is sent. The body then holds, in order, the toolbar, the grid, the pager
      // and the paging form.
      out.write("';\r\n\t\t\t\t\r\n\t\t\t\tvar form = document.getElementById(\"searchZoneServiceForm\")\r\n\t\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n\t\t\t\tif (validInfo) {\r\n\t\t\t   \t\t return;\r\n\t\t\t\t}\r\n\t\t\t\tform.submit();\r\n\t\t\t}\r\n\t\t\t\r\n\t</script>\r\n\t<body>\r\n\t\t<div>\r\n\t\t");
      // Toolbar with create and delete buttons, the refresh form and the search form.
      if (_jspx_meth_t_toolBar_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t</div>\r\n\t\t<div style=\"padding-top: 6px;\">\r\n\t\t");
      // Service grid; the scripts above look it up by its id zoneServiceTable.
      if (_jspx_meth_t_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      // Paging controls, which post through pageZoneServiceForm, the form written right after.
      if (_jspx_meth_t_page_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      // pageZoneServiceForm carries the current search filters as hidden inputs, so a page change
      // or the reload after a delete keeps the same filter.
      if (_jspx_meth_s_form_3(_jspx_page_context))
        return;
      // Closing markup, then a script after </html> that runs once as the page loads and sets the
      // delete button from the grid's initial selection, the same rule selectSevices applies on
      // each later selection change.
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>\r\n<script type=\"text/javascript\">\r\n\t\t   \tvar record = LegoTag.getGridSelectedData(\"zoneServiceTable\");\r\n\t\t   \tif(record.length > 0)\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"deleteServiceBtn\",false)\r\n\t\t   \t}\r\n\t\t   \telse\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"deleteServiceBtn\",true)\r\n\t\t   \t}\r\n\t</script>");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means the page stopped on purpose; it is swallowed without touching
      // the output.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means output already went straight to the client, so there is nothing
        // left to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If the response is already committed, headers and part of the body have gone out, so
            // what is buffered is flushed to keep that output in one piece; otherwise the partial
            // page is discarded so an error page can take its place. IOExceptions here are ignored
            // so the original error is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, handlePageException deals with the error; when getPageContext
        // itself failed there is none, and the error is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, and returns the page
      // context to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head contents through SwebHeadTag with extend set to all. Returns true when the
   * tag's doEndTag asks to skip the rest of the page and false otherwise; anything the tag throws
   * goes up to the catch block in _jspService.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) headTagPool.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // True only once the handler is back in its pool; an exception or SKIP_PAGE leaves it false.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      // Page context and parent are set before any attribute, as the tag lifecycle requires; a
      // null parent marks a tag not nested in another.
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // The only attribute set here, and the same one every use of headTagPool sets.
      _jspx_th_s_head_0.setExtend("all");
      // The start result goes unchecked because this tag is written without a body; only doEndTag
      // decides whether the page goes on.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end; a SKIP_PAGE return above
      // bypasses this.
      headTagPool.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // The reused flag tells releaseTag whether the handler is already back in the pool; one that
      // was not returned goes to the instance manager instead of being pooled.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    // False tells _jspService to keep writing the page.
    return false;
  }

  /**
   * Writes the localized title for the edit window into the EDIT_SERVICE_TITLE literal of
   * editZoneService.
   */
  private boolean _jspx_meth_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      // TextTag looks this key up in the action's resource bundles and writes the message text.
      _jspx_th_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.editpanelname");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the action URL for editing a service row that has no port type.
   */
  private boolean _jspx_meth_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      _jspx_th_url_0.setValue("/vsm/policy/ddos/editZoneService.do");
      // includeParams none keeps the current request's parameters off the URL, so the script can
      // append its own query starting with '?'.
      _jspx_th_url_0.setIncludeParams("none");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the action URL for editing a row that has a port type; the script appends the same
   * serviceId and newPage query as for the other branch.
   */
  private boolean _jspx_meth_url_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_1 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_1_reused = false;
    try {
      _jspx_th_url_1.setPageContext(_jspx_page_context);
      _jspx_th_url_1.setParent(null);
      _jspx_th_url_1.setValue("/vsm/policy/ddos/editZonePortService.do");
      _jspx_th_url_1.setIncludeParams("none");
      int _jspx_eval_url_1 = _jspx_th_url_1.doStartTag();
      if (_jspx_th_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_1);
      _jspx_th_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_1, _jsp_getInstanceManager(), _jspx_th_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized title for the copy window into COPY_SERVICE_TITLE.
   */
  private boolean _jspx_meth_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      _jspx_th_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.copypanelname");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the copy action URL; the script appends zoneId, devId and newPage=false.
   */
  private boolean _jspx_meth_url_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_2 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_2_reused = false;
    try {
      _jspx_th_url_2.setPageContext(_jspx_page_context);
      _jspx_th_url_2.setParent(null);
      _jspx_th_url_2.setValue("/vsm/policy/ddos/viewCopyDefService.do");
      _jspx_th_url_2.setIncludeParams("none");
      int _jspx_eval_url_2 = _jspx_th_url_2.doStartTag();
      if (_jspx_th_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_2);
      _jspx_th_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_2, _jsp_getInstanceManager(), _jspx_th_url_2_reused);
    }
    return false;
  }

  /**
   * Writes INFO, the title used by all three refusal alerts in createZoneService.
   */
  private boolean _jspx_meth_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent(null);
      _jspx_th_text_2.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Writes NO_DEVICE, the alert body shown when isZoneRelateNe.do replies no.
   */
  private boolean _jspx_meth_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent(null);
      _jspx_th_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.no.deivce");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized title for the create window, used only in the yes branch.
   */
  private boolean _jspx_meth_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent(null);
      _jspx_th_text_4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.createpanelname");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the create action URL; the script appends zoneId and newPage=true.
   */
  private boolean _jspx_meth_url_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_3 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_3_reused = false;
    try {
      _jspx_th_url_3.setPageContext(_jspx_page_context);
      _jspx_th_url_3.setParent(null);
      _jspx_th_url_3.setValue("/vsm/policy/ddos/createZonePortService.do");
      _jspx_th_url_3.setIncludeParams("none");
      int _jspx_eval_url_3 = _jspx_th_url_3.doStartTag();
      if (_jspx_th_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_3);
      _jspx_th_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_3, _jsp_getInstanceManager(), _jspx_th_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the alert body for the NFA reply.
   */
  private boolean _jspx_meth_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent(null);
      _jspx_th_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.nfa.createDefineService");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the alert body for the NFACLUSTER reply.
   */
  private boolean _jspx_meth_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent(null);
      _jspx_th_text_6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.nfacluster.createDefineService");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the title of the delete confirmation box.
   */
  private boolean _jspx_meth_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent(null);
      _jspx_th_text_7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.deletepanelname");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the URL the delete request is posted to, carrying deleteServiceIds, deleteServiceNames
   * and zoneId.
   */
  private boolean _jspx_meth_url_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_4 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_4_reused = false;
    try {
      _jspx_th_url_4.setPageContext(_jspx_page_context);
      _jspx_th_url_4.setParent(null);
      _jspx_th_url_4.setValue("/vsm/policy/ddos/deleteZoneServices.do");
      _jspx_th_url_4.setIncludeParams("none");
      int _jspx_eval_url_4 = _jspx_th_url_4.doStartTag();
      if (_jspx_th_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_4);
      _jspx_th_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_4, _jsp_getInstanceManager(), _jspx_th_url_4_reused);
    }
    return false;
  }

  /**
   * Writes CONFIRM_DEL, the question in the confirmation box; only a yes answer sends the request.
   */
  private boolean _jspx_meth_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent(null);
      _jspx_th_text_8.setName("com.hs.vsm.secservice.ddos.policy.affirm.delete");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Writes TIP_INFO, the title used for the no-selection, DEFAULT-row and request-failure alerts.
   */
  private boolean _jspx_meth_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent(null);
      _jspx_th_text_9.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete.error.tip");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  /**
   * Writes ONEMORE_SERVICE; the script appends an exclamation mark when it shows it for an empty
   * selection.
   */
  private boolean _jspx_meth_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent(null);
      _jspx_th_text_10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.select.onemore.to.del");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  /**
   * Writes COUNT_INFO, shown when the delete request fails at the HTTP level.
   */
  private boolean _jspx_meth_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent(null);
      _jspx_th_text_11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete.error");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the action's zoneId into the zoneId literal of deleteZoneService.
   */
  private boolean _jspx_meth_property_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_0_reused = false;
    try {
      _jspx_th_property_0.setPageContext(_jspx_page_context);
      _jspx_th_property_0.setParent(null);
      // The value is resolved on the Struts value stack at render time, so it is the zone this
      // page was requested for.
      _jspx_th_property_0.setValue("zoneId");
      int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
      if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_0);
      _jspx_th_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(), _jspx_th_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the refusal shown when any checked row has protocol DEFAULT; no request is sent in that
   * case.
   */
  private boolean _jspx_meth_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent(null);
      _jspx_th_text_12.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.not.delete.default.service");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the success message; closing it triggers the list reload.
   */
  private boolean _jspx_meth_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent(null);
      _jspx_th_text_13.setName("com.hs.vsm.secservice.ddos.policy.service.del.success");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the batch result page URL opened on a 'failure' reply.
   */
  private boolean _jspx_meth_url_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_5 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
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
      urlTagPool.reuse(_jspx_th_url_5);
      _jspx_th_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_5, _jsp_getInstanceManager(), _jspx_th_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the title of the batch result window.
   */
  private boolean _jspx_meth_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent(null);
      _jspx_th_text_14.setName("com.hs.vsm.secservice.ddos.policy.service.del.result");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  /**
   * Writes INFO for simpleQuery, passed to validFormResult as the title of its message.
   */
  private boolean _jspx_meth_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_15 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent(null);
      _jspx_th_text_15.setName("com.hs.vsm.secservice.ddos.service.search.info");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the toolbar: a one-row table with the create and delete buttons in the left 20% cell
   * and the refresh and search forms in the right 80% cell. Its body follows the cycle every tag
   * with content uses here: start, optional buffering, repeated body, restore writer, end.
   */
  private boolean _jspx_meth_t_toolBar_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_t_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) toolBarTagPool.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_t_toolBar_0_reused = false;
    try {
      _jspx_th_t_toolBar_0.setPageContext(_jspx_page_context);
      _jspx_th_t_toolBar_0.setParent(null);
      int _jspx_eval_t_toolBar_0 = _jspx_th_t_toolBar_0.doStartTag();
      // SKIP_BODY renders the tag without its content; any other result runs the body.
      if (_jspx_eval_t_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE (in practice EVAL_BODY_BUFFERED) routes out into
        // a BodyContent the tag can read; EVAL_BODY_INCLUDE writes straight through to the
        // enclosing writer.
        if (_jspx_eval_t_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_toolBar_0);
        // The body runs at least once and again each time doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t<table width=\"100%\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td style=\"%{strViewPage}\" width=\"20%\">\r\n\t\t\t\t\t\t");
          // Each child helper gets the toolbar handler as parent, which is how the buttons and
          // forms find their enclosing tag.
          if (_jspx_meth_t_button_0(_jspx_th_t_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_t_button_1(_jspx_th_t_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td width=\"80%\" align=\"right\">\r\n\t\t\t\t\t");
          if (_jspx_meth_s_form_0(_jspx_th_t_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_form_1(_jspx_th_t_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_t_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer before doEndTag, so the tag's own output goes to the outer
        // stream; this test mirrors the startBufferedBody condition above and must stay in step
        // with it.
        if (_jspx_eval_t_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      toolBarTagPool.reuse(_jspx_th_t_toolBar_0);
      _jspx_th_t_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_toolBar_0, _jsp_getInstanceManager(), _jspx_th_t_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Create button inside the toolbar; its caption comes from the param body below, and its onclick
   * calls createZoneService with the zone id.
   */
  private boolean _jspx_meth_t_button_0(JspTag _jspx_th_t_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_t_button_0 = (com.hs.lego.ui.tag.ButtonTag) buttonTagPool.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_t_button_0_reused = false;
    try {
      _jspx_th_t_button_0.setPageContext(_jspx_page_context);
      _jspx_th_t_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_toolBar_0);
      _jspx_th_t_button_0.setId("btn_createZoneService");
      // The zoneId sits inside single quotes in the call, so createZoneService receives it as a
      // string.
      _jspx_th_t_button_0.setOnclick("createZoneService('%{zoneId}')");
      _jspx_th_t_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_t_button_0 = _jspx_th_t_button_0.doStartTag();
      if (_jspx_eval_t_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_button_0);
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_0(_jspx_th_t_button_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_t_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      buttonTagPool.reuse(_jspx_th_t_button_0);
      _jspx_th_t_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_button_0, _jsp_getInstanceManager(), _jspx_th_t_button_0_reused);
    }
    return false;
  }

  /**
   * Supplies the button's caption: the body, the localized create text, becomes the value of a
   * parameter named value on the parent button.
   */
  private boolean _jspx_meth_s_param_0(JspTag _jspx_th_t_button_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) paramTagPool.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      // The parent must be the button handler so the param reaches that button and not the
      // toolbar.
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_button_0);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_param_0);
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_16(_jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      paramTagPool.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the create caption inside the param body, where it becomes the parameter's value.
   */
  private boolean _jspx_meth_text_16(JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_16 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      _jspx_th_text_16.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.create");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  /**
   * Delete button; its id deleteServiceBtn is what selectSevices and the load-time script look up,
   * so renaming it breaks the enable and disable logic.
   */
  private boolean _jspx_meth_t_button_1(JspTag _jspx_th_t_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_t_button_1 = (com.hs.lego.ui.tag.ButtonTag) buttonTagPool.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_t_button_1_reused = false;
    try {
      _jspx_th_t_button_1.setPageContext(_jspx_page_context);
      _jspx_th_t_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_toolBar_0);
      _jspx_th_t_button_1.setId("deleteServiceBtn");
      // deleteZoneService reads the grid selection itself, so the button passes no arguments.
      _jspx_th_t_button_1.setOnclick("deleteZoneService()");
      _jspx_th_t_button_1.setIconCls("x-tbar-del");
      int _jspx_eval_t_button_1 = _jspx_th_t_button_1.doStartTag();
      if (_jspx_eval_t_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_button_1);
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_1(_jspx_th_t_button_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_t_button_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      buttonTagPool.reuse(_jspx_th_t_button_1);
      _jspx_th_t_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_button_1, _jsp_getInstanceManager(), _jspx_th_t_button_1_reused);
    }
    return false;
  }

  /**
   * Supplies the delete button's caption as a value parameter, the same way as for the create
   * button.
   */
  private boolean _jspx_meth_s_param_1(JspTag _jspx_th_t_button_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) paramTagPool.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_button_1);
      _jspx_th_s_param_1.setName("value");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_param_1);
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_17(_jspx_th_s_param_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      paramTagPool.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Writes the delete caption into the param body.
   */
  private boolean _jspx_meth_text_17(JspTag _jspx_th_s_param_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_17 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_1);
      _jspx_th_text_17.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  /**
   * refreshZoneServiceForm reposts the list with the current page size, zone and view flag; the
   * delete failure branch submits it by its id.
   */
  private boolean _jspx_meth_s_form_0(JspTag _jspx_th_t_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_0 = (com.hs.lego.ui.tag.FormTag) formTagPool.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_s_form_0_reused = false;
    try {
      _jspx_th_s_form_0.setPageContext(_jspx_page_context);
      _jspx_th_s_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_toolBar_0);
      _jspx_th_s_form_0.setId("refreshZoneServiceForm");
      // The query keeps pageSize, zoneId and viewPage, so a reload shows the same page size for
      // the same zone.
      _jspx_th_s_form_0.setAction("/vsm/policy/ddos/viewAllZoneServices.do?pageSize=%{pageSize}&zoneId=%{zoneId}&viewPage=%{viewPage}");
      int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_0);
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      formTagPool.reuse(_jspx_th_s_form_0);
      _jspx_th_s_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden strViewPage input, posted with the refresh form next to the viewPage value in its
   * query.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) hiddenTagPool.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_hidden_0.setName("strViewPage");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      hiddenTagPool.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Search form holding the name field, the port-type combo and the query button; onEnter runs
   * simpleQuery, the same validation path the button uses.
   */
  private boolean _jspx_meth_s_form_1(JspTag _jspx_th_t_toolBar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_1 = (com.hs.lego.ui.tag.FormTag) formOnEnterTagPool.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_s_form_1_reused = false;
    try {
      _jspx_th_s_form_1.setPageContext(_jspx_page_context);
      _jspx_th_s_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_toolBar_0);
      _jspx_th_s_form_1.setId("searchZoneServiceForm");
      _jspx_th_s_form_1.setOnEnter("simpleQuery()");
      // Unlike the refresh form, this action also carries strViewPage in its query.
      _jspx_th_s_form_1.setAction("/vsm/policy/ddos/viewAllZoneServices.do?pageSize=%{pageSize}&zoneId=%{zoneId}&strViewPage=%{strViewPage}&viewPage=%{viewPage}");
      int _jspx_eval_s_form_1 = _jspx_th_s_form_1.doStartTag();
      if (_jspx_eval_s_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_1);
        do {
          out.write("\r\n\t\t\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_18(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_19(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_textfield_0(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_20(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_21(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_combobox_0(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_button_0(_jspx_th_s_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t</table>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      formOnEnterTagPool.reuse(_jspx_th_s_form_1);
      _jspx_th_s_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_1, _jsp_getInstanceManager(), _jspx_th_s_form_1_reused);
    }
    return false;
  }

  /**
   * Writes the label for the name field.
   */
  private boolean _jspx_meth_text_18(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_18 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_text_18.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.name");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  /**
   * Writes the localized separator after the name label; the port-type label uses the same key.
   */
  private boolean _jspx_meth_text_19(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_19 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_text_19.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  /**
   * Service name filter, posted as queryServiceName and refilled from the queryServiceName
   * property after a search.
   */
  private boolean _jspx_meth_s_textfield_0(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_s_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) textFieldTagPool.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_s_textfield_0_reused = false;
    try {
      _jspx_th_s_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_s_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_s_textfield_0.setName("queryServiceName");
      _jspx_th_s_textfield_0.setId("queryServiceName");
      _jspx_th_s_textfield_0.setValue("%{queryServiceName}");
      // At most 32 characters can be typed.
      _jspx_th_s_textfield_0.setMaxlength("32");
      // After optional leading whitespace, the pattern needs one letter, digit or underscore, then
      // word characters only, then optional trailing whitespace. Example: ' web_1 ' matches, while
      // 'a-b' fails on the hyphen and ' ' fails because no character follows the whitespace.
      _jspx_th_s_textfield_0.setRegex("/^\\s*[a-zA-Z_0-9]{1}\\w*\\s*$/im");
      // Localized text paired with the pattern above, looked up by key through getText.
      _jspx_th_s_textfield_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneservice.name.wrong.white')}");
      int _jspx_eval_s_textfield_0 = _jspx_th_s_textfield_0.doStartTag();
      if (_jspx_th_s_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textFieldTagPool.reuse(_jspx_th_s_textfield_0);
      _jspx_th_s_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_textfield_0, _jsp_getInstanceManager(), _jspx_th_s_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the port-type combo.
   */
  private boolean _jspx_meth_text_20(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_20 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_text_20.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.portType");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the same separator key as after the name label.
   */
  private boolean _jspx_meth_text_21(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_21 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_text_21.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  /**
   * Port-type filter combo with id servicePortType; its entries come from portTypeList.
   */
  private boolean _jspx_meth_s_combobox_0(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_s_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) comboBoxTagPool.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_s_combobox_0_reused = false;
    try {
      _jspx_th_s_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_s_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_s_combobox_0.setId("servicePortType");
      // Two field names are used, queryPortTypeName as name and queryPortType as combName; the
      // paging form keeps hidden inputs under both names.
      _jspx_th_s_combobox_0.setName("queryPortTypeName");
      _jspx_th_s_combobox_0.setCombName("queryPortType");
      // Label is named as the value field and value as the display field, so each entry's label
      // and value play swapped roles.
      _jspx_th_s_combobox_0.setValueField("label");
      _jspx_th_s_combobox_0.setDisplayField("value");
      _jspx_th_s_combobox_0.setCssClass("cmb");
      _jspx_th_s_combobox_0.setSimpleData("portTypeList");
      _jspx_th_s_combobox_0.setCssStyle("width:150px");
      _jspx_th_s_combobox_0.setValue("%{queryPortTypeName}");
      // Read-only, so the user picks from the list instead of typing a port type.
      _jspx_th_s_combobox_0.setReadonly("true");
      int _jspx_eval_s_combobox_0 = _jspx_th_s_combobox_0.doStartTag();
      if (_jspx_th_s_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      comboBoxTagPool.reuse(_jspx_th_s_combobox_0);
      _jspx_th_s_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_combobox_0, _jsp_getInstanceManager(), _jspx_th_s_combobox_0_reused);
    }
    return false;
  }

  /**
   * Query button calling simpleQuery, the same function as pressing Enter in the form.
   */
  private boolean _jspx_meth_s_button_0(JspTag _jspx_th_s_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) buttonTagPool.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_1);
      _jspx_th_s_button_0.setId("btn_simpleQuery_policyService");
      _jspx_th_s_button_0.setOnclick("simpleQuery()");
      _jspx_th_s_button_0.setIconCls("x-tbar-search");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_eval_s_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_button_0);
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_2(_jspx_th_s_button_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      buttonTagPool.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }

  /**
   * Supplies the query button's caption as a value parameter, set from the body below.
   */
  private boolean _jspx_meth_s_param_2(JspTag _jspx_th_s_button_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_2 = (org.apache.struts2.views.jsp.ParamTag) paramTagPool.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_button_0);
      _jspx_th_s_param_2.setName("value");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_eval_s_param_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_param_2);
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_22(_jspx_th_s_param_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_param_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      paramTagPool.reuse(_jspx_th_s_param_2);
      _jspx_th_s_param_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
    return false;
  }

  /**
   * Writes the query caption into the param body.
   */
  private boolean _jspx_meth_text_22(JspTag _jspx_th_s_param_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_22 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_22_reused = false;
    try {
      _jspx_th_text_22.setPageContext(_jspx_page_context);
      _jspx_th_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_2);
      _jspx_th_text_22.setName("com.hs.vsm.secservice.ddos.policy.query");
      int _jspx_eval_text_22 = _jspx_th_text_22.doStartTag();
      if (_jspx_th_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_22);
      _jspx_th_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_22, _jsp_getInstanceManager(), _jspx_th_text_22_reused);
    }
    return false;
  }

  /**
   * Grid zoneServiceTable over the action's zoneServices list; the scripts read checked rows
   * through that id, and each row object carries the column names (pkid, serviceName, protocol and
   * so on).
   */
  private boolean _jspx_meth_t_grid_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_t_grid_0 = (com.hs.lego.tags.tag.GridTag) gridTagPool.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_t_grid_0_reused = false;
    try {
      _jspx_th_t_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_t_grid_0.setParent(null);
      _jspx_th_t_grid_0.setId("zoneServiceTable");
      _jspx_th_t_grid_0.setList("zoneServices");
      // Yields '' when viewPage is true and 'checkbox' otherwise, so selection boxes appear only
      // outside view mode. Example: viewPage false gives 'checkbox', and rows can be picked for
      // deletion.
      _jspx_th_t_grid_0.setCheckbox("%{viewPage == true ? '' : 'checkbox'}");
      // Every change in selection calls selectSevices, which keeps the delete button in step with
      // the checked rows.
      _jspx_th_t_grid_0.setOnselect("selectSevices()");
      _jspx_th_t_grid_0.setWidth("100%");
      int _jspx_eval_t_grid_0 = _jspx_th_t_grid_0.doStartTag();
      // Body of eight columns in fixed order; the hidden ones still give each row the fields the
      // scripts read.
      if (_jspx_eval_t_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_grid_0);
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_0(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_1(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_2(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_3(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_4(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_5(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_6(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_t_column_7(_jspx_th_t_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_t_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      gridTagPool.reuse(_jspx_th_t_grid_0);
      _jspx_th_t_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_grid_0, _jsp_getInstanceManager(), _jspx_th_t_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden pkid column; deleteZoneService reads record[i].pkid from it to build deleteServiceIds.
   */
  private boolean _jspx_meth_t_column_0(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_0 = (com.hs.lego.tags.tag.ColumnTag) columnNameHiddenTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_0_reused = false;
    try {
      _jspx_th_t_column_0.setPageContext(_jspx_page_context);
      _jspx_th_t_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_0.setName("pkid");
      _jspx_th_t_column_0.setHidden("true");
      int _jspx_eval_t_column_0 = _jspx_th_t_column_0.doStartTag();
      if (_jspx_eval_t_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_0);
        do {
          out.write("\r\n\t\t\t\t");
          // The property helper gets this column as parent and writes the row's pkid.
          if (_jspx_meth_property_1(_jspx_th_t_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnNameHiddenTagPool.reuse(_jspx_th_t_column_0);
      _jspx_th_t_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_0, _jsp_getInstanceManager(), _jspx_th_t_column_0_reused);
    }
    return false;
  }

  /**
   * Writes pkid from the value stack as the column's cell content.
   */
  private boolean _jspx_meth_property_1(JspTag _jspx_th_t_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_1_reused = false;
    try {
      _jspx_th_property_1.setPageContext(_jspx_page_context);
      _jspx_th_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_0);
      _jspx_th_property_1.setValue("pkid");
      int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
      if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_1);
      _jspx_th_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(), _jspx_th_property_1_reused);
    }
    return false;
  }

  /**
   * Visible service name column with a localized head; its value also fills deleteServiceNames.
   */
  private boolean _jspx_meth_t_column_1(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_1 = (com.hs.lego.tags.tag.ColumnTag) columnTitleNameHeadTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_1_reused = false;
    try {
      _jspx_th_t_column_1.setPageContext(_jspx_page_context);
      _jspx_th_t_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_1.setName("serviceName");
      // Title is set to the row's serviceName expression.
      _jspx_th_t_column_1.setTitle("%{serviceName}");
      _jspx_th_t_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.name')}");
      int _jspx_eval_t_column_1 = _jspx_th_t_column_1.doStartTag();
      if (_jspx_eval_t_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_1);
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_property_2(_jspx_th_t_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnTitleNameHeadTagPool.reuse(_jspx_th_t_column_1);
      _jspx_th_t_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_1, _jsp_getInstanceManager(), _jspx_th_t_column_1_reused);
    }
    return false;
  }

  /**
   * Writes serviceName as the cell content.
   */
  private boolean _jspx_meth_property_2(JspTag _jspx_th_t_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_2 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_2_reused = false;
    try {
      _jspx_th_property_2.setPageContext(_jspx_page_context);
      _jspx_th_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_1);
      _jspx_th_property_2.setValue("serviceName");
      int _jspx_eval_property_2 = _jspx_th_property_2.doStartTag();
      if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_2);
      _jspx_th_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_2, _jsp_getInstanceManager(), _jspx_th_property_2_reused);
    }
    return false;
  }

  /**
   * Hidden deviceId column, kept so the row data holds the device id.
   */
  private boolean _jspx_meth_t_column_2(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_2 = (com.hs.lego.tags.tag.ColumnTag) columnTitleNameHiddenTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_2_reused = false;
    try {
      _jspx_th_t_column_2.setPageContext(_jspx_page_context);
      _jspx_th_t_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_2.setName("deviceId");
      // Unlike the other titles, this expression carries a trailing space inside its quotes.
      _jspx_th_t_column_2.setTitle("%{deviceId} ");
      _jspx_th_t_column_2.setHidden("true");
      int _jspx_eval_t_column_2 = _jspx_th_t_column_2.doStartTag();
      if (_jspx_eval_t_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_2);
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_property_3(_jspx_th_t_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnTitleNameHiddenTagPool.reuse(_jspx_th_t_column_2);
      _jspx_th_t_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_2, _jsp_getInstanceManager(), _jspx_th_t_column_2_reused);
    }
    return false;
  }

  /**
   * Writes deviceId as the cell content.
   */
  private boolean _jspx_meth_property_3(JspTag _jspx_th_t_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_3 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_3_reused = false;
    try {
      _jspx_th_property_3.setPageContext(_jspx_page_context);
      _jspx_th_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_2);
      _jspx_th_property_3.setValue("deviceId");
      int _jspx_eval_property_3 = _jspx_th_property_3.doStartTag();
      if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_3);
      _jspx_th_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_3, _jsp_getInstanceManager(), _jspx_th_property_3_reused);
    }
    return false;
  }

  /**
   * Visible device name column, with its head looked up through getText.
   */
  private boolean _jspx_meth_t_column_3(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_3 = (com.hs.lego.tags.tag.ColumnTag) columnTitleNameHeadTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_3_reused = false;
    try {
      _jspx_th_t_column_3.setPageContext(_jspx_page_context);
      _jspx_th_t_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_3.setName("deviceName");
      _jspx_th_t_column_3.setTitle("%{deviceName}");
      _jspx_th_t_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.relateNe')}");
      int _jspx_eval_t_column_3 = _jspx_th_t_column_3.doStartTag();
      if (_jspx_eval_t_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_3);
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_property_4(_jspx_th_t_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnTitleNameHeadTagPool.reuse(_jspx_th_t_column_3);
      _jspx_th_t_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_3, _jsp_getInstanceManager(), _jspx_th_t_column_3_reused);
    }
    return false;
  }

  /**
   * Writes deviceName as the cell content.
   */
  private boolean _jspx_meth_property_4(JspTag _jspx_th_t_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_4 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_4_reused = false;
    try {
      _jspx_th_property_4.setPageContext(_jspx_page_context);
      _jspx_th_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_3);
      _jspx_th_property_4.setValue("deviceName");
      int _jspx_eval_property_4 = _jspx_th_property_4.doStartTag();
      if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_4);
      _jspx_th_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_4, _jsp_getInstanceManager(), _jspx_th_property_4_reused);
    }
    return false;
  }

  /**
   * Hidden protocol column; deleteZoneService reads record[i].protocol from it to refuse DEFAULT
   * rows.
   */
  private boolean _jspx_meth_t_column_4(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_4 = (com.hs.lego.tags.tag.ColumnTag) columnTitleNameHiddenTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_4_reused = false;
    try {
      _jspx_th_t_column_4.setPageContext(_jspx_page_context);
      _jspx_th_t_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_4.setName("protocol");
      _jspx_th_t_column_4.setTitle("%{protocol}");
      _jspx_th_t_column_4.setHidden("true");
      int _jspx_eval_t_column_4 = _jspx_th_t_column_4.doStartTag();
      if (_jspx_eval_t_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_4);
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_property_5(_jspx_th_t_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnTitleNameHiddenTagPool.reuse(_jspx_th_t_column_4);
      _jspx_th_t_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_4, _jsp_getInstanceManager(), _jspx_th_t_column_4_reused);
    }
    return false;
  }

  /**
   * Writes protocol as the cell content.
   */
  private boolean _jspx_meth_property_5(JspTag _jspx_th_t_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_5 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_5_reused = false;
    try {
      _jspx_th_property_5.setPageContext(_jspx_page_context);
      _jspx_th_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_4);
      _jspx_th_property_5.setValue("protocol");
      int _jspx_eval_property_5 = _jspx_th_property_5.doStartTag();
      if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_5);
      _jspx_th_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_5, _jsp_getInstanceManager(), _jspx_th_property_5_reused);
    }
    return false;
  }

  /**
   * Port type column. Its body is an if/elseif chain that maps a null port type to the default
   * text and the values 0, 1 and 2 to three other localized texts; any other value writes none of
   * them.
   */
  private boolean _jspx_meth_t_column_5(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_5 = (com.hs.lego.tags.tag.ColumnTag) columnNameHeadTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_5_reused = false;
    try {
      _jspx_th_t_column_5.setPageContext(_jspx_page_context);
      _jspx_th_t_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_5.setName("portType");
      _jspx_th_t_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.portType')}");
      int _jspx_eval_t_column_5 = _jspx_th_t_column_5.doStartTag();
      if (_jspx_eval_t_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_5);
        do {
          out.write("\r\n\t\t\t\t");
          // In a Struts if/elseif chain, each elseif runs only when no earlier test in the chain
          // matched, so the four calls produce at most one text.
          if (_jspx_meth_s_if_0(_jspx_th_t_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_t_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_t_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_t_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnNameHeadTagPool.reuse(_jspx_th_t_column_5);
      _jspx_th_t_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_5, _jsp_getInstanceManager(), _jspx_th_t_column_5_reused);
    }
    return false;
  }

  /**
   * First link of the chain: shows the default text when the row's portType is null.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_t_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) ifTagPool.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_5);
      // Plain OGNL test, so a row with no port type takes this branch and the numeric tests below
      // are not evaluated.
      _jspx_th_s_if_0.setTest("portType == null");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_text_23(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      ifTagPool.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for a row with no port type.
   */
  private boolean _jspx_meth_text_23(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_23 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_23_reused = false;
    try {
      _jspx_th_text_23.setPageContext(_jspx_page_context);
      _jspx_th_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_text_23.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.default");
      int _jspx_eval_text_23 = _jspx_th_text_23.doStartTag();
      if (_jspx_th_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_23);
      _jspx_th_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_23, _jsp_getInstanceManager(), _jspx_th_text_23_reused);
    }
    return false;
  }

  /**
   * Second link: writes the text for port type 0.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_t_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) elseIfTagPool.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_5);
      // OGNL compares portType with 0; a null portType never gets here because the if above
      // already matched.
      _jspx_th_s_elseif_0.setTest("%{portType==0}");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_text_24(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      elseIfTagPool.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for port type 0.
   */
  private boolean _jspx_meth_text_24(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_24 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_24_reused = false;
    try {
      _jspx_th_text_24.setPageContext(_jspx_page_context);
      _jspx_th_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_text_24.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none");
      int _jspx_eval_text_24 = _jspx_th_text_24.doStartTag();
      if (_jspx_th_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_24);
      _jspx_th_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_24, _jsp_getInstanceManager(), _jspx_th_text_24_reused);
    }
    return false;
  }

  /**
   * Third link: writes the text for port type 1.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_t_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) elseIfTagPool.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_5);
      _jspx_th_s_elseif_1.setTest("%{portType==1}");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_text_25(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      elseIfTagPool.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Writes the text for port type 1.
   */
  private boolean _jspx_meth_text_25(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_25 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_25_reused = false;
    try {
      _jspx_th_text_25.setPageContext(_jspx_page_context);
      _jspx_th_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_text_25.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth");
      int _jspx_eval_text_25 = _jspx_th_text_25.doStartTag();
      if (_jspx_th_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_25);
      _jspx_th_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_25, _jsp_getInstanceManager(), _jspx_th_text_25_reused);
    }
    return false;
  }

  /**
   * Last link: writes the text for port type 2; no else follows, so any other number leaves the
   * cell empty.
   */
  private boolean _jspx_meth_s_elseif_2(JspTag _jspx_th_t_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) elseIfTagPool.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_5);
      _jspx_th_s_elseif_2.setTest("%{portType==2}");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_2);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_text_26(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      elseIfTagPool.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Writes the text for port type 2.
   */
  private boolean _jspx_meth_text_26(JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_26 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_26_reused = false;
    try {
      _jspx_th_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_text_26.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service");
      int _jspx_eval_text_26 = _jspx_th_text_26.doStartTag();
      if (_jspx_th_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_26);
      _jspx_th_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_26, _jsp_getInstanceManager(), _jspx_th_text_26_reused);
    }
    return false;
  }

  /**
   * Port list column with a localized head; its body writes either a placeholder or the list
   * itself.
   */
  private boolean _jspx_meth_t_column_6(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_6 = (com.hs.lego.tags.tag.ColumnTag) columnTitleHeadTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_6_reused = false;
    try {
      _jspx_th_t_column_6.setPageContext(_jspx_page_context);
      _jspx_th_t_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      _jspx_th_t_column_6.setTitle("%{portList}");
      _jspx_th_t_column_6.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.portlist')}");
      int _jspx_eval_t_column_6 = _jspx_th_t_column_6.doStartTag();
      if (_jspx_eval_t_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_6);
        do {
          out.write("\r\n\t\t\t\t");
          // The if and else children form one chain, so exactly one of the two writes.
          if (_jspx_meth_s_if_1(_jspx_th_t_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_t_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnTitleHeadTagPool.reuse(_jspx_th_t_column_6);
      _jspx_th_t_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_6, _jsp_getInstanceManager(), _jspx_th_t_column_6_reused);
    }
    return false;
  }

  /**
   * Placeholder branch, taken when portList is an empty string or null.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_t_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) ifTagPool.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_6);
      _jspx_th_s_if_1.setTest("portList == '' || portList == null");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_property_6(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      ifTagPool.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Written only in the empty-or-null branch, with '--' as its default text.
   */
  private boolean _jspx_meth_property_6(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_6 = (org.apache.struts2.views.jsp.PropertyTag) propertyDefaultTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_6_reused = false;
    try {
      _jspx_th_property_6.setPageContext(_jspx_page_context);
      _jspx_th_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_property_6.setValue("");
      // '--' is the default text for this property tag.
      _jspx_th_property_6.setDefault("--");
      int _jspx_eval_property_6 = _jspx_th_property_6.doStartTag();
      if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyDefaultTagPool.reuse(_jspx_th_property_6);
      _jspx_th_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_6, _jsp_getInstanceManager(), _jspx_th_property_6_reused);
    }
    return false;
  }

  /**
   * Else branch: writes the actual port list.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_t_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) elseTagPool.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_6);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_property_7(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      elseTagPool.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes portList as the cell content.
   */
  private boolean _jspx_meth_property_7(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_7 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_7_reused = false;
    try {
      _jspx_th_property_7.setPageContext(_jspx_page_context);
      _jspx_th_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_property_7.setValue("portList");
      int _jspx_eval_property_7 = _jspx_th_property_7.doStartTag();
      if (_jspx_th_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_7);
      _jspx_th_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_7, _jsp_getInstanceManager(), _jspx_th_property_7_reused);
    }
    return false;
  }

  /**
   * Operate column holding an edit link for every row and, for DEFAULT rows whose name lacks NFA,
   * a copy link.
   */
  private boolean _jspx_meth_t_column_7(JspTag _jspx_th_t_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_t_column_7 = (com.hs.lego.tags.tag.ColumnTag) columnHiddenHeadTagPool.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_t_column_7_reused = false;
    try {
      _jspx_th_t_column_7.setPageContext(_jspx_page_context);
      _jspx_th_t_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_grid_0);
      // Hidden when viewPage is true, matching the grid, which then shows no checkboxes either.
      _jspx_th_t_column_7.setHidden("%{viewPage}");
      _jspx_th_t_column_7.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      int _jspx_eval_t_column_7 = _jspx_th_t_column_7.doStartTag();
      if (_jspx_eval_t_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_column_7);
        do {
          // Builds javascript:editZoneService('pkid','portType'); both values sit inside single
          // quotes, so the script receives strings and an empty portType selects the plain edit
          // URL.
          out.write("\r\n\t\t\t\t<a href=\"javascript:editZoneService('");
          if (_jspx_meth_property_8(_jspx_th_t_column_7, _jspx_page_context))
            return true;
          // These three writes emit ',' with its quotes, separating the two arguments.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_property_9(_jspx_th_t_column_7, _jspx_page_context))
            return true;
          // Closes the call, then opens an image tag whose tooltip is the localized edit text.
          out.write("')\">\r\n\t\t\t\t<img title='");
          if (_jspx_meth_text_27(_jspx_th_t_column_7, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t src=\"");
          if (_jspx_meth_url_6(_jspx_th_t_column_7, _jspx_page_context))
            return true;
          // Closes the image tag and the link before the copy link is considered.
          out.write(" \" />\r\n\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\r\n\t\t\t\t");
          // The copy link is written only when both nested tests pass.
          if (_jspx_meth_s_if_2(_jspx_th_t_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_t_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      columnHiddenHeadTagPool.reuse(_jspx_th_t_column_7);
      _jspx_th_t_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_column_7, _jsp_getInstanceManager(), _jspx_th_t_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the row's pkid as the first editZoneService argument.
   */
  private boolean _jspx_meth_property_8(JspTag _jspx_th_t_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_8 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_8_reused = false;
    try {
      _jspx_th_property_8.setPageContext(_jspx_page_context);
      _jspx_th_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_7);
      _jspx_th_property_8.setValue("pkid");
      int _jspx_eval_property_8 = _jspx_th_property_8.doStartTag();
      if (_jspx_th_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_8);
      _jspx_th_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_8, _jsp_getInstanceManager(), _jspx_th_property_8_reused);
    }
    return false;
  }

  /**
   * Writes the row's portType as the second argument.
   */
  private boolean _jspx_meth_property_9(JspTag _jspx_th_t_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_9 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_9_reused = false;
    try {
      _jspx_th_property_9.setPageContext(_jspx_page_context);
      _jspx_th_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_7);
      _jspx_th_property_9.setValue("portType");
      int _jspx_eval_property_9 = _jspx_th_property_9.doStartTag();
      if (_jspx_th_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_9);
      _jspx_th_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_9, _jsp_getInstanceManager(), _jspx_th_property_9_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip of the edit icon.
   */
  private boolean _jspx_meth_text_27(JspTag _jspx_th_t_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_27 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_27_reused = false;
    try {
      _jspx_th_text_27.setPageContext(_jspx_page_context);
      _jspx_th_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_7);
      _jspx_th_text_27.setName("com.hs.vsm.secservice.ddos.policy.edit");
      int _jspx_eval_text_27 = _jspx_th_text_27.doStartTag();
      if (_jspx_th_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_27);
      _jspx_th_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_27, _jsp_getInstanceManager(), _jspx_th_text_27_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the edit icon image.
   */
  private boolean _jspx_meth_url_6(JspTag _jspx_th_t_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_6 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_6_reused = false;
    try {
      _jspx_th_url_6.setPageContext(_jspx_page_context);
      _jspx_th_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_7);
      _jspx_th_url_6.setValue("/vsm/policy/resource/skins/images/setting.gif");
      _jspx_th_url_6.setIncludeParams("none");
      int _jspx_eval_url_6 = _jspx_th_url_6.doStartTag();
      if (_jspx_th_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_6);
      _jspx_th_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_6, _jsp_getInstanceManager(), _jspx_th_url_6_reused);
    }
    return false;
  }

  /**
   * Outer test: only rows whose protocol is DEFAULT can get a copy link.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_t_column_7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) ifTagPool.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_column_7);
      _jspx_th_s_if_2.setTest("protocol == 'DEFAULT' ");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        do {
          out.write("\r\n\t\t\t\t\t ");
          if (_jspx_meth_s_if_3(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      ifTagPool.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Inner test: indexOf returns -1 only when 'NFA' is absent, checked case-sensitively. Example: a
   * DEFAULT row named 'NFA_A' gets no copy link, while one named 'nfa_a' gets it.
   */
  private boolean _jspx_meth_s_if_3(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) ifTagPool.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_if_3.setTest("serviceName.indexOf('NFA')== -1");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_3);
        do {
          // Builds javascript:copyDefZoneService('zoneId','deviceId') with both values quoted,
          // matching the two parameters of the script function.
          out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:copyDefZoneService('");
          if (_jspx_meth_property_10(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_property_11(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("')\">\r\n\t\t\t\t\t\t<img title='");
          if (_jspx_meth_text_28(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\t src=\"");
          if (_jspx_meth_url_7(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      ifTagPool.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Writes zoneId as the first copy argument.
   */
  private boolean _jspx_meth_property_10(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_10 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_10_reused = false;
    try {
      _jspx_th_property_10.setPageContext(_jspx_page_context);
      _jspx_th_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_property_10.setValue("zoneId");
      int _jspx_eval_property_10 = _jspx_th_property_10.doStartTag();
      if (_jspx_th_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_10);
      _jspx_th_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_10, _jsp_getInstanceManager(), _jspx_th_property_10_reused);
    }
    return false;
  }

  /**
   * Writes the row's deviceId as the second copy argument.
   */
  private boolean _jspx_meth_property_11(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_11 = (org.apache.struts2.views.jsp.PropertyTag) propertyTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_11_reused = false;
    try {
      _jspx_th_property_11.setPageContext(_jspx_page_context);
      _jspx_th_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_property_11.setValue("deviceId");
      int _jspx_eval_property_11 = _jspx_th_property_11.doStartTag();
      if (_jspx_th_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      propertyTagPool.reuse(_jspx_th_property_11);
      _jspx_th_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_11, _jsp_getInstanceManager(), _jspx_th_property_11_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip of the copy icon.
   */
  private boolean _jspx_meth_text_28(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_28 = (org.apache.struts2.views.jsp.TextTag) textTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_28_reused = false;
    try {
      _jspx_th_text_28.setPageContext(_jspx_page_context);
      _jspx_th_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_text_28.setName("com.hs.vsm.secservice.ddos.policy.copy");
      int _jspx_eval_text_28 = _jspx_th_text_28.doStartTag();
      if (_jspx_th_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      textTagPool.reuse(_jspx_th_text_28);
      _jspx_th_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_28, _jsp_getInstanceManager(), _jspx_th_text_28_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the copy icon image.
   */
  private boolean _jspx_meth_url_7(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_7 = (org.apache.struts2.views.jsp.URLTag) urlTagPool.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_7_reused = false;
    try {
      _jspx_th_url_7.setPageContext(_jspx_page_context);
      _jspx_th_url_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_url_7.setValue("/vsm/policy/resource/skins/images/syn.gif");
      _jspx_th_url_7.setIncludeParams("none");
      int _jspx_eval_url_7 = _jspx_th_url_7.doStartTag();
      if (_jspx_th_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_7);
      _jspx_th_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_7, _jsp_getInstanceManager(), _jspx_th_url_7_reused);
    }
    return false;
  }

  /**
   * Pager over the same zoneServices list; start, pageSize and total name the properties it pages
   * by, and it posts through pageZoneServiceForm.
   */
  private boolean _jspx_meth_t_page_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_t_page_0 = (com.hs.lego.ui.tag.PageTag) pageTagPool.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_t_page_0_reused = false;
    try {
      _jspx_th_t_page_0.setPageContext(_jspx_page_context);
      _jspx_th_t_page_0.setParent(null);
      _jspx_th_t_page_0.setId("");
      _jspx_th_t_page_0.setBorder("false");
      _jspx_th_t_page_0.setList("zoneServices");
      _jspx_th_t_page_0.setStart("start");
      _jspx_th_t_page_0.setPageSize("pageSize");
      _jspx_th_t_page_0.setTotal("total");
      // Page changes are sent by post through the form named in postForm.
      _jspx_th_t_page_0.setMethod("post");
      _jspx_th_t_page_0.setPostForm("pageZoneServiceForm");
      int _jspx_eval_t_page_0 = _jspx_th_t_page_0.doStartTag();
      if (_jspx_eval_t_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_t_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_t_page_0);
        // The body holds only whitespace, so the pager's output comes from the tag itself.
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_t_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_t_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_t_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      pageTagPool.reuse(_jspx_th_t_page_0);
      _jspx_th_t_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_t_page_0, _jsp_getInstanceManager(), _jspx_th_t_page_0_reused);
    }
    return false;
  }

  /**
   * pageZoneServiceForm: the pager's post target, which deleteZoneService also resubmits after a
   * successful delete with a new action.
   */
  private boolean _jspx_meth_s_form_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_3 = (com.hs.lego.ui.tag.FormTag) formTagPool.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_s_form_3_reused = false;
    try {
      _jspx_th_s_form_3.setPageContext(_jspx_page_context);
      _jspx_th_s_form_3.setParent(null);
      _jspx_th_s_form_3.setId("pageZoneServiceForm");
      // Action keeps zoneId and strViewPage; the post-delete reload replaces it with a URL that
      // carries only zoneId.
      _jspx_th_s_form_3.setAction("/vsm/policy/ddos/viewAllZoneServices.do?zoneId=%{zoneId}&strViewPage=%{strViewPage}");
      int _jspx_eval_s_form_3 = _jspx_th_s_form_3.doStartTag();
      if (_jspx_eval_s_form_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_form_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_3);
        do {
          out.write("\r\n\t\t\t<table>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_s_form_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_s_form_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_s_form_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_s_form_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_form_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      formTagPool.reuse(_jspx_th_s_form_3);
      _jspx_th_s_form_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_3, _jsp_getInstanceManager(), _jspx_th_s_form_3_reused);
    }
    return false;
  }

  /**
   * Keeps the current name filter in the paging posts.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) hiddenTagPool.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_3);
      _jspx_th_s_hidden_1.setName("queryServiceName");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      hiddenTagPool.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Keeps the port-type value under queryPortType, the combo's combName.
   */
  private boolean _jspx_meth_s_hidden_2(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) hiddenTagPool.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_3);
      _jspx_th_s_hidden_2.setName("queryPortType");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      hiddenTagPool.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Keeps the port-type value under queryPortTypeName, the combo's name, so both names used by the
   * search form survive a page change.
   */
  private boolean _jspx_meth_s_hidden_3(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) hiddenTagPool.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_3);
      _jspx_th_s_hidden_3.setName("queryPortTypeName");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      hiddenTagPool.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }
}
