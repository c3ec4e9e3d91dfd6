/*
 * Renders the user list page as HTML. The page holds a head section, a script block of localized
 * messages, two external scripts, and inline lock, unlock and delete functions that post the
 * selected grid rows to admin endpoints once the user confirms. Below these come a panel wrapping
 * a self-resizing iframe, a search form carrying one session value, and a hidden current-user id.
 * _jspService writes the static markup in order and passes each custom tag to a private helper
 * that borrows a handler from one of five pools, runs it and returns it. A helper returning true
 * means the tag asked to skip the rest of the page, so _jspService returns at once. Pools are
 * built in _jspInit and released in _jspDestroy, while the expression factory and instance manager
 * are built lazily and shared by every request this instance serves.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import javax.servlet.ServletException;

/**
 * Per-request state lives only in locals of _jspService and the helpers. The instance fields are
 * the tag pools and two lazily built helpers, which are shared by every request this instance
 * handles.
 */
public final class usrTableList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single static factory serves all instances. It hands out the page context for each request
   * and gives access to the application context that holds the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one includes to a long value. getDependants returns it, which lets the
   * container see that this page depends on the common header.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // A capacity of 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520407224188L));
  }

  /**
   * One pool per tag type. A pool lends a handler to a helper and takes it back after doEndTag, so
   * a handler is reused across tag uses and requests instead of being built each time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  /**
   * This pool is shared by all twenty s:text helpers (_jspx_meth_s_text_0 to
   * _jspx_meth_s_text_19), each of which takes a handler from it and gives it back before the next
   * one runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  /**
   * Shared by the two s:url helpers that write the script src values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden;

  /**
   * volatile is what makes the double-checked locking in _jsp_getExpressionFactory correct:
   * without it another thread could see a non-null reference to an object that is not fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Also volatile for the same double-checked pattern. Every helper reads it in its finally block
   * through _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, holding the one header.jsp entry put in the static
   * block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily creates the expression factory from the application context on first use. Later calls
   * return the cached instance without locking.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating a factory. The second thread finds the field already set and skips
        // creation.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily fetches the instance manager for this servlet's config, using the same double-checked
   * pattern. JspRuntimeLibrary.releaseTag uses it to dispose of tag handlers that are not returned
   * to their pool.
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
   * Must run before the first request, because every helper calls get on one of these pools. A
   * pool still null at that point would make the helper throw a NullPointerException inside
   * _jspService.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers each pool still holds when the servlet is taken out of service. It
   * relies on _jspInit having set all five fields.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_lego_panel.release();
    _jspx_tagPool_s_hidden.release();
  }

  // Escapes a value for output inside an HTML attribute; null prints as "null"
  private static java.lang.String escapeHtml(java.lang.Object value) {
    java.lang.String text = java.lang.String.valueOf(value);
    // The capacity is only a starting size, because each replaced character grows the output. For
    // example, "a&b" (3 chars) becomes "a&amp;b" (7 chars), and the builder expands as needed.
    java.lang.StringBuilder sb = new java.lang.StringBuilder(text.length());
    // The loop visits one char at a time. Only the five listed characters change, and every other
    // char, including both halves of a surrogate pair, is copied unchanged.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        // Every character is handled in one pass over the original text, so an existing entity
        // such as "&lt;" comes out as "&amp;lt;". A value must not be escaped twice.
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        // A double quote becomes a numeric reference, so the value cannot end the double-quoted
        // value attribute it is printed into, for example the hidden cfNameHF input.
        case '"': sb.append("&#34;"); break;
        // The single quote is escaped too, so the same output is also inert inside an attribute
        // delimited by single quotes.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    // For example, the value O'Brien "x" comes back as O&#39;Brien &#34;x&#34;, and the value a<b
    // comes back as a&lt;b.
    return sb.toString();
  }

  /**
   * Writes the whole document in source order. After each tag helper, a true result means that tag
   * returned SKIP_PAGE, so the method returns and nothing after that tag is written; the finally
   * block still releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context and its writer are obtained, so the UTF-8
      // charset is in force for everything written.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, no session requested by the page context, an
      // 8192-byte output buffer, and auto-flush on, so a full buffer is flushed rather than
      // raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the page's top-level writer in a separate variable. The catch block uses it to reach
      // the real output buffer, whatever writer is current when the exception is thrown.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n<head>\r\n");
      // The lego:head tag writes the head content before the page's own scripts.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each s:text result is written between the double quotes of a JavaScript string literal.
      // The message bundle text therefore becomes the value of a script variable that the
      // functions below read by name.
      out.write("\r\n<script type=\"text/javascript\">\r\n\t\t\tvar MSG_INFO = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar MSG_SUCCESS = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\t\t\t\t\t\r\n\t\t\tvar USER_DELETE_CONFIRM = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_DELETE_CONFIRM_DELETE = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_NOT_DEL = \"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_NOT_DELSELF = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_NOT_LOCK = \"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_NOT_LOCKSELF = \"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_ADD=\"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_BROWSE=\"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_MODIFY=\"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar BATCH_OPER_RESULT=\"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // The two s:url results become the src attributes of the page.js and usrlist.js script
      // elements.
      out.write("\";\t\t\r\n\t\t</script>\r\n<script type=\"text/javascript\"\r\n\tsrc=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n<script type=\"text/javascript\"\r\n\tsrc=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // lock() collects the userID and userName of each row selected in grid g1. It stops with a
      // failure message if any selected row has isAdmin "true" or has the id held in the
      // currentUsrId field. That field is written near the end of the body, and it exists by the
      // time a user can call the function.
      out.write("\"></script>\r\n<script type=\"text/javascript\">\r\n function lock() \r\n {\r\n \tvar bathUrl = WEB_ROOT_ABS_PATH +\"/batchOper.do\";\r\n\tvar delurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/lockUsers.do\";\r\n\tvar curusrid=document.getElementById(\"currentUsrId\").value;\r\n\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\r\n\tvar deleteIds = new Array();\r\n\tvar deleteNames = new Array();\r\n\r\n\tfor (var i = 0; i < record.length; i++) \r\n\t{\r\n\t\tdeleteIds.push(record[i].userID);\r\n\t\tdeleteNames.push(record[i].userName);\r\n\t\tif(record[i].isAdmin==\"true\")\r\n\t\t{\r\n\t\t\tvar strts=record[i].userName +\" \"+ USER_NOT_LOCK;\r\n\t\t\tLegoTag.Msg.failed(strts);\r\n\t\t\treturn false;\r\n\t\t}\r\n\t\tif(record[i].userID == curusrid)\r\n\t\t{\r\n\t\t\tLegoTag.Msg.failed(USER_NOT_LOCKSELF);\r\n\t\t\treturn false\r\n\t\t}\r\n\t}\r\n\t\r\n\tvar lockstr = \"");
      // This message becomes lockstr, a format string that String.format fills with the number of
      // selected names. With three rows selected, a %s-style placeholder would receive 3.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar strdomsg = String.format(lockstr, deleteNames.length);\r\n\tvar msgArr= [\"");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      // After the user confirms, lock() posts the ids as box and the names as boxStr. A reply body
      // of 'success' shows the lock success text and then reloads the funcFrm frame. A reply of
      // 'failure' hides the wait box, opens the batch result window at 500 by 650 and reloads
      // funcFrm.
      out.write("\",\"\",\"\"];\r\n\tLegoTag.Msg.warning(msgArr, function(btn) {\r\n\t\tif (btn == 'yes') {\r\n\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : delurl,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams : {\r\n\t\t\t\t\tbox : deleteIds,\r\n\t\t\t\t\tboxStr : deleteNames\r\n\t\t\t\t},\r\n\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\r\n\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\tif (info === 'success') \r\n\t\t\t\t\t{\r\n\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      // unlock() builds the same id and name arrays but makes no admin or current-user checks
      // before asking for confirmation and posting to unlockUsers.do.
      out.write("\",\r\n\t\t\t\t\tfunction(){LegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;});\r\n\t\t\t\t\t}\r\n\t\t\t\t\tif (info === 'failure')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, BATCH_OPER_RESULT,500,650,'usrlock');\t\r\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t}\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t});\r\n }\r\n\r\n function unlock() \r\n {\r\n \tvar bathUrl = WEB_ROOT_ABS_PATH +\"/batchOper.do\";\r\n\tvar delurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/unlockUsers.do\";\r\n\tvar curusrid=document.getElementById(\"currentUsrId\").value;\r\n\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\r\n\t\tvar deleteIds = new Array();\r\n\t\tvar deleteNames = new Array();\r\n\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\tdeleteIds.push(record[i].userID);\r\n\t\t\tdeleteNames.push(record[i].userName);\r\n\t\t}\t\r\n\tvar lockstr = \"");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar strdomsg = String.format(lockstr, deleteNames.length);\r\n\tvar msgArr = [\"");
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\",\"\",\"\"];\r\n\tLegoTag.Msg.warning(msgArr, function(btn) \r\n\t{\t\t\r\n\t\tif (btn == 'yes') {\r\n\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\r\n\t\t\t\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : delurl,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams : {\r\n\t\t\t\t\tbox : deleteIds,\r\n\t\t\t\t\tboxStr : deleteNames\r\n\t\t\t\t},\r\n\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\tif (info === 'success') \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      // del() makes the same admin and current-user checks as lock(), but the confirmation uses
      // its message as it is, without formatting in a count. It then posts to deleteUsers.do and
      // handles 'success' and 'failure' the same way.
      out.write("\",function()\r\n\t\t\t\t\t\t{LegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;});\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\tif (info === 'failure')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, BATCH_OPER_RESULT,500,650,'usrlock');\t\r\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\r\n\t\t\t\t\t}\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t});\r\n }\r\nfunction del() \r\n{\r\n\tvar delurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/deleteUsers.do\";\r\n\tvar bathUrl = WEB_ROOT_ABS_PATH +\"/batchOper.do\";\r\n\tvar curusrid=document.getElementById(\"currentUsrId\").value;\r\n\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\r\n\tvar deleteIds = new Array();\r\n\tvar deleteNames = new Array();\r\n\tfor (var i = 0; i < record.length; i++) {\r\n\t\tdeleteIds.push(record[i].userID);\r\n\t\tdeleteNames.push(record[i].userName);\t\t\t\t\r\n\t\tif(record[i].isAdmin==\"true\")\r\n\t\t{\r\n\t\t\tvar strts=record[i].userName +\" \"+ USER_NOT_DEL;\r\n\t\t\tLegoTag.Msg.failed(strts);\r\n\t\t\treturn false;\r\n\t\t}\r\n\t\tif(record[i].userID == curusrid)\r\n\t\t{\r\n\t\t\tLegoTag.Msg.failed(USER_NOT_DELSELF);\r\n");
      out.write("\t\t\treturn false\r\n\t\t}\r\n\t}\t\r\n\tvar msgArr = [\"");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("\",\"\",\"\"];\r\n\tLegoTag.Msg.warning(msgArr, function(btn) \r\n\t{\t\t\r\n\t\tif (btn == 'yes') {\r\n\t\t\tLegoTag.Msg.wait();\r\n\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : delurl,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams : {\r\n\t\t\t\t\tbox : deleteIds,\r\n\t\t\t\t\tboxStr : deleteNames\r\n\t\t\t\t},\r\n\t\t\t\tsuccess : function(response, options) \r\n\t\t\t\t{\r\n\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\tif (info === 'success') \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      // reinitIframe sets the height of iframev1 to the larger of the body and document-element
      // heights of its content, using scrollHeight on IE and clientHeight elsewhere. setInterval
      // repeats this every 200 ms. Any error while reading the frame's document is swallowed, so
      // the timer keeps running until the content can be read.
      out.write("\",function()\r\n\t\t\t\t\t\t{LegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;});\r\n\t\t\t\t\t}\r\n\t\t\t\t\tif (info === 'failure')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, BATCH_OPER_RESULT,500,650,'usredit');\t\r\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\r\n\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t});\r\n}\r\n\tfunction reinitIframe(obj){\r\n\t\t\tvar iframe = document.getElementById(obj);\r\n\t\t\ttry{\r\n\t\t\t\tif(Ext.isIE){\r\n\t\t\t\t\tvar bHeight = iframe.contentWindow.document.body.scrollHeight;\r\n\t\t\t\t\tvar dHeight = iframe.contentWindow.document.documentElement.scrollHeight;\r\n\t\t\t\t\tvar height = Math.max(bHeight, dHeight);\r\n\t\t\t\t\tiframe.height =  height;\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar bHeight = iframe.contentWindow.document.body.clientHeight;\r\n\t\t\t\t\tvar dHeight = iframe.contentWindow.document.documentElement.clientHeight;\r\n\t\t\t\t\tvar height = Math.max(bHeight, dHeight);\r\n\t\t\t\t\tiframe.height =  height;\r\n\t\t\t\t}\r\n\t\t\t}catch (ex){}\r\n\t\t\t\r\n\t\t}\r\n\twindow.setInterval(\"reinitIframe('iframev1')\", 200);\r\n");
      out.write("</script>\r\n</head>\r\n<body id=\"body1\">\r\n");
      // The lego:panel tag wraps the iframe that loads the admin table list.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\r\n<form method=\"post\" id=\"searchFrm\" action=\"adminList.do\">\r\n\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
      // The session attribute is printed inside a double-quoted attribute, so it passes through
      // escapeHtml first. getSession() creates a session if the request has none. A missing
      // attribute prints as the text "null".
      out.print(escapeHtml(request.getSession().getAttribute("CFNMAE_S")));
      out.write("\">\r\n</form>\r\n");
      // Writes the hidden currentUsrId field that lock() and del() compare each selected row
      // against.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      out.write("\r\n</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop requested by a tag, so it is neither reported
      // nor passed on.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the response, so there is nothing
        // buffered to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the headers are sent and the buffer cannot be
            // discarded, so what is held is flushed. Otherwise the partial page is cleared, so
            // error handling starts from an empty body.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context routes the exception to the container's error handling. If
        // getPageContext itself failed, there is no context, so the exception is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context goes
      // back to the factory after each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Every tag helper follows the same sequence. It borrows a handler, sets the page context, sets
   * a null parent because the tag is not nested, and calls doStartTag and then doEndTag. On
   * SKIP_PAGE it returns true without handing the handler back to the pool; otherwise it hands the
   * handler back and returns false.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // The start result is not consulted, because this tag has no body to include or skip.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        // Returning here leaves the reused flag false, so the finally block disposes of the
        // handler through the instance manager instead of leaving it pooled.
        return true;
      }
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // With the flag true, the handler is already back in the pool. With it false (SKIP_PAGE or
      // an exception), releaseTag releases it instead.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes one localized message where it is called, using the borrow, run and return sequence
   * described for the head tag.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // This text is written as the value of MSG_INFO.
      _jspx_th_s_text_0.setName("lego.lab.com.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // This text is written as the value of MSG_SUCCESS.
      _jspx_th_s_text_1.setName("lego.lab.com.operatesuccess");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // This text is written as the value of USER_DELETE_CONFIRM.
      _jspx_th_s_text_2.setName("lego.lab.com.confirm");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // This text is written as the value of USER_DELETE_CONFIRM_DELETE.
      _jspx_th_s_text_3.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // Becomes USER_NOT_DEL. del() appends it after a space to the name of the first admin row it
      // meets.
      _jspx_th_s_text_4.setName("lego.err.notdel");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      // Becomes USER_NOT_DELSELF, which del() shows when the current user is among the selected
      // rows.
      _jspx_th_s_text_5.setName("lego.err.notdelself");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      // Becomes USER_NOT_LOCK. lock() appends it after a space to the name of the first admin row
      // it meets.
      _jspx_th_s_text_6.setName("lego.err.notlock");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      // Becomes USER_NOT_LOCKSELF, which lock() shows when the current user is among the selected
      // rows.
      _jspx_th_s_text_7.setName("lego.err.notlockself");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      // This text is written as the value of USER_ADD.
      _jspx_th_s_text_8.setName("lego.lab.usr.adduser");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      // This text is written as the value of USER_BROWSE.
      _jspx_th_s_text_9.setName("lego.lab.usr.browuser");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      // This text is written as the value of USER_MODIFY.
      _jspx_th_s_text_10.setName("lego.lab.usr.moduser");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      // Becomes BATCH_OPER_RESULT, the title given to the batch result window that opens after a
      // 'failure' reply.
      _jspx_th_s_text_11.setName("lego.lab.com.batch.result");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes a context-relative script URL where it is called, using the same tag lifecycle as the
   * other helpers.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // The value is a path inside the web application.
      _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
      // With includeParams set to none, the current request's parameters are not appended, so the
      // script URL stays the same whatever the page was called with.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      // Points to the user list script, again without the request parameters appended.
      _jspx_th_s_url_1.setValue("/pages/module/security/usrlist.js");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      // Written as lockstr inside lock(), the format string that receives the count of selected
      // users.
      _jspx_th_s_text_12.setName("lego.lab.msg.usr.lockusr.do");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      // Written as the first element of the three-element msgArr that lock() passes to the warning
      // box. The other two elements are empty strings.
      _jspx_th_s_text_13.setName("lego.lab.msg.usr.lockusr.exec");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      // Written as the success text that lock() shows before reloading funcFrm.
      _jspx_th_s_text_14.setName("lego.lab.msg.usr.lockusr.ok");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      // Written as lockstr inside unlock(), formatted with the count of selected users.
      _jspx_th_s_text_15.setName("lego.lab.msg.usr.unlockusr.do");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      // Written as the first element of the confirmation array in unlock().
      _jspx_th_s_text_16.setName("lego.lab.msg.usr.unlockusr.exec");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      // Written as the success text that unlock() shows before reloading funcFrm.
      _jspx_th_s_text_17.setName("lego.lab.msg.usr.unlockusr.ok");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      // Written as the first element of the confirmation array in del().
      _jspx_th_s_text_18.setName("lego.lab.msg.usr.deleteusr.exec");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      // Written as the success text that del() shows before reloading funcFrm.
      _jspx_th_s_text_19.setName("lego.lab.msg.usr.deleteusr.ok");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Runs a tag with a body. The start result decides whether the iframe markup is skipped, written
   * straight to the page, or captured into a BodyContent for the handler to use.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      // The title is a Struts %{...} expression, so getText looks up the list title from the
      // message bundle at render time rather than using the literal text.
      _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.usr.list')}");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // If the start result is SKIP_BODY, the iframe markup is not written at all, and the code
      // goes straight to doEndTag.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE is taken as buffered. pushBody swaps out to a
        // new BodyContent, so the body markup is captured for the handler instead of going
        // straight to the page.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        // Writes the body once and repeats it only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          // The iframe's id and name are iframev1, the element the 200 ms resize timer measures.
          // Its height starts at 300px until the first resize.
          out.write("\r\n\t<iframe src=\"../../cbb/admin/adminTableList.do\" width=\"100%\"\r\n\t\t\t\tname=\"iframev1\" id=\"iframev1\" frameborder=\"0\" scrolling=\"no\" height=\"300px;\"\r\n\t\t\t\tstyle=\"overflow-x: hidden\"></iframe>\r\n");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must pair with the earlier pushBody. Without it, the search form and hidden
        // field written later would go into the panel's body buffer instead of the page.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input that holds the current user's id, using the standard tag lifecycle.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      // The id must stay currentUsrId, because lock(), unlock() and del() look the element up with
      // document.getElementById under that exact id.
      _jspx_th_s_hidden_0.setId("currentUsrId");
      _jspx_th_s_hidden_0.setName("currentUsrId");
      // %{currentUsrId} is evaluated against the Struts value stack, so the field carries the
      // current action's currentUsrId property.
      _jspx_th_s_hidden_0.setValue("%{currentUsrId}");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }
}
