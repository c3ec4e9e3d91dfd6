/*
 * Renders the HTML page for a rule list: a head that loads two scripts and defines JavaScript
 * message variables, and a body with a panel that holds a toolbar and an iframe pointing at
 * getNotifyRuleList.do. _jspService writes the page top to bottom and calls one private helper per
 * custom tag. Each helper takes a handler from a per-tag pool, sets its attributes, runs it, and
 * returns true when the handler asks to skip the rest of the page; every caller then returns at
 * once. The pools are created in _jspInit and released in _jspDestroy, so _jspInit must run before
 * any request is served. Four request attributes feed the output: three go into the iframe address
 * through escapeAttribute, and one goes into a script block through toJavaScriptLiteral, where it
 * decides whether the browser shows a not-found message on load.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;

/**
 * HttpJspBase supplies the servlet entry points. It passes each request to _jspService and the
 * servlet's start and end to _jspInit and _jspDestroy. JspSourceDependent is the interface through
 * which the container asks getDependants which other files this page relies on.
 */
public final class notifyRule_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single factory is shared by every instance of the class. _jspService obtains and releases a
   * PageContext through it on each request, and _jsp_getExpressionFactory reaches the
   * application's expression factory through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps the path of each file this page includes to a recorded long value, so the container can
   * check that file for changes through getDependants. The only writer is the static block below,
   * which runs once when the class loads.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520907480523L));
  }

  /**
   * Holds reusable handlers for the head tag; _jspx_meth_s_swebHead_0 takes one and hands it back
   * after a normal run. Like the other nine pools, it stays null until _jspInit assigns it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_swebHead;
  /**
   * Shared by the two s:url helpers. They run one after the other on the same thread, so the
   * second helper can receive the handler the first one just returned.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  /**
   * Shared by all forty-one s:text helpers, _jspx_meth_s_text_0 to _jspx_meth_s_text_40. Each
   * helper takes a handler, sets only its name, and returns it, so the next helper may get the
   * same instance with a new name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolBar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form;
  /**
   * Serves the four buttons that set needAuth: create, delete, enable and disable. The search
   * button sets no needAuth and draws from the plain button pool below instead. Because of this
   * split, a pooled ButtonTag is only reused by calls that set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_isAuth;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_comboBox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;

  /**
   * Created lazily by _jsp_getExpressionFactory. The field is volatile so that a thread skipping
   * the lock in the outer null check still sees a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Created lazily by _jsp_getInstanceManager. Every finally block that calls releaseTag asks for
   * it, so the first tag release on any request creates it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so whatever a caller does to it affects
   * every instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking. Example: two threads both see null at the outer check; the first
   * takes the lock and builds the factory, and the second then takes the lock, sees non-null at
   * the inner check and returns that same object.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig only returns a value after the servlet has been initialised, so this
          // must not be called before init.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Built the same way as the expression factory: an outer check without the lock, then a second
   * check under the lock on this instance, so at most one manager is stored.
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
   * Builds one pool per tag field from the servlet configuration. Every tag helper calls get on
   * one of these pools, so this must finish before the first request reaches _jspService.
   */
  public void _jspInit() {
    _jspx_tagPool_s_swebHead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolBar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_isAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_comboBox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool so that the handlers they still hold are let go when the servlet is taken
   * out of service. The pools do not depend on each other, so the order of the calls does not
   * matter.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_swebHead.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_lego_panel.release();
    _jspx_tagPool_lego_toolBar.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_lego_button_isAuth.release();
    _jspx_tagPool_lego_comboBox.release();
    _jspx_tagPool_lego_textField.release();
    _jspx_tagPool_lego_button.release();
  }

  // Escapes a value for use inside a double-quoted HTML attribute.
  private static String escapeAttribute(String value) {
    // Returns null for a null value. JspWriter.print writes a null String as the four letters
    // null, so an absent attribute reaches the iframe address as that word.
    if (value == null) {
      return null;
    }
    // The length is only a starting capacity, because each replaced character grows the text. For
    // example, a&"b (4 characters) becomes a&amp;&quot;b (13 characters).
    StringBuilder sb = new StringBuilder(value.length());
    // Replacement is per character, so the & written as part of an entity here is never escaped a
    // second time. Both quote kinds are replaced, so the result can also sit inside a
    // single-quoted attribute. Example: <b> becomes &lt;b&gt;.
    for (char c : value.toCharArray()) {
      // The switch replaces only these five characters and passes every other character through
      // untouched, including control characters and any character outside ASCII.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        // Example: the value rule 7 has nothing to replace, so it comes back unchanged with its
        // space intact.
        default: sb.append(c);
      }
    }
    // The result is only safe to place in an HTML attribute value; it does not percent-encode text
    // for a URL.
    return sb.toString();
  }

  // Writes a value as a double-quoted JavaScript string literal, or null when absent.
  private static String toJavaScriptLiteral(String value) {
    // A null value becomes the bare JavaScript keyword null, with no quotes. The page's script
    // then tests noexist != null, which is false only in this case. An empty string produces ""
    // and still passes that test.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder(value.length() + 2);
    sb.append('"');
    for (char c : value.toCharArray()) {
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
          || c == '/' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        // Every other character is copied as is. The response is sent as UTF-8, so text outside
        // ASCII reaches the browser without escaping.
        sb.append(c);
      }
    }
    sb.append('"');
    return sb.toString();
  }

  /**
   * Writes the whole page in document order. Any helper that returns true makes this method return
   * at once, leaving the rest of the page unwritten, but the finally block still releases the page
   * context. Every exception except SkipPageException is passed on to handlePageException.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null, because getPageContext below is called with needsSession false, so this page
    // never creates or joins an HTTP session.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Holds the top-level writer for the whole request. out itself may point at a pushed
    // BodyContent when an exception is thrown, and the catch block needs to get back to this
    // writer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Declared outside the try so that both the catch and the finally blocks can see it. It stays
    // null if getPageContext itself fails.
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // The content type is set before the writer is obtained, so the writer encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, no session, a buffer of 8192 characters, and
      // autoFlush on. Once more than 8192 characters have been written, the buffer is flushed to
      // the client and the response is committed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // From here on, out is the page's buffered JspWriter; the body tags below may swap it for a
      // BodyContent and later swap it back.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n");

            // These are request attributes, not request parameters, so they only hold values when
            // server-side code stored them before dispatching here. If any of them holds a
            // non-String object, the cast throws ClassCastException, which the catch block sends
            // to handlePageException.
            String para= (String)request.getAttribute("para");
            String start = (String)request.getAttribute("start");
            String pageSize = (String)request.getAttribute("pageSize");
            // The browser only tests noexist against null, so its content never matters, only
            // whether it is present.
            String noexist = (String)request.getAttribute("noexist");
        
      out.write("\r\n");
      out.write("<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n");
      out.write("\t<head>\r\n");
      out.write("\t\t");
      // This is the pattern for every tag call below: a true result means the tag's doEndTag
      // returned SKIP_PAGE, and the page stops here without writing the closing markup.
      if (_jspx_meth_s_swebHead_0(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t\t<script type=\"text/javascript\"\r\n");
      out.write("\t\t\tsrc=\"");
      // The s:url helper writes the resolved script address between the src quotes opened on the
      // line before.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n");
      out.write("\t\t<script type=\"text/javascript\"\r\n");
      out.write("\t\t\tsrc=\"");
      // page.js is written after notifyrule.js, and browsers run plain script elements in document
      // order.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"></script>\r\n");
      out.write("\t\t<script type=\"text/javascript\">\r\n");
      out.write("\tvar MESSAGE_BOX = \"");
      // The s:text helper writes the message text between the double quotes that open and close
      // around it, forming a JavaScript string constant.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";         \r\n");
      out.write("\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar MESSAGE_OPERAT_SUCCESS = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar CONFIRM_BOX_QUESTION = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\t\r\n");
      out.write("\tvar CREATE_TITLE=\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_NOTIFY_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATCH_OPER_RESULT=\"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\";\t\t\r\n");
      out.write("\tvar RULE_NAME_FOR_SEARCH = \"");
      // RULE_NAME_FOR_SEARCH is read again in LegoTag.onLoad below, which labels the combo box
      // with it.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\";   \r\n");
      out.write("\tvar DEL_NOTIFYRULE = \"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\"; \r\n");
      out.write("\tvar DEL_NOTIFYRULE_RESULT = \"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\"; \r\n");
      out.write("\tvar DEL_NOTIFYRULE_ADVICE = \"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("\"; \r\n");
      out.write("\tvar DEL_NOTIFY_INFO = \"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_NOTIFY_INFO_RESULT = \"");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_NOTIFY_INFO_ADVICE = \"");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_RESOURCE = \"");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_RESOURCE_RESULT = \"");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_RESOURCE_ADVICE = \"");
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_ALARM_OPRATION = \"");
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_ALARM_OPRATION_RESULT =  \"");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_ALARM_OPRATION_ADVICE = \"");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_text_24(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar NOTIFY_RULE_NOT_EXIST =\"");
      // NOTIFY_RULE_NOT_EXIST is the message that onLoad shows when the noexist attribute was set.
      if (_jspx_meth_s_text_25(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\r\n");
      out.write("\t\r\n");
      out.write("\tvar DELTETE_MESSAGE = \"");
      if (_jspx_meth_s_text_26(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar USE_MESSAGE = \"");
      if (_jspx_meth_s_text_27(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar NO_USE_MESSAGE = \"");
      if (_jspx_meth_s_text_28(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar PATH_SET = \"");
      if (_jspx_meth_s_text_29(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\r\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE = \"");
      if (_jspx_meth_s_text_30(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_RESULT = \"");
      if (_jspx_meth_s_text_31(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_text_32(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_33(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\r\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE = \"");
      if (_jspx_meth_s_text_34(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_RESULT = \"");
      if (_jspx_meth_s_text_35(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_text_36(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\tvar BATH_NOTIFYRULE_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_37(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\r\n");
      out.write("\tvar RULE_NAME_FORMATE = \"");
      // RULE_NAME_FORMATE uses the same message key that the rule-name text field passes as its
      // regexText.
      if (_jspx_meth_s_text_38(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\r\n");
      // Assigns the page's load handler; this markup only defines it and leaves the call to the
      // browser-side LegoTag code.
      out.write("\t\tLegoTag.onLoad = function() \r\n");
      out.write("\t\t{\r\n");
      // Selects value 1 in the conditionType combo box, labelled with RULE_NAME_FOR_SEARCH. This
      // matches the combo box's own combValue of 1 and the message key of its first option.
      out.write("\t\t\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\r\n");
      out.write("\t\t\tvar noexist = ");
      // The value goes through toJavaScriptLiteral, so it becomes either a quoted, escaped string
      // or the keyword null.
      out.print( toJavaScriptLiteral(noexist) );
      out.write(";\r\n");
      out.write("\t\t\tif(noexist != null)\r\n");
      out.write("\t\t\t{\r\n");
      // Calls selLev3Menu on the top-level window. Its first two string arguments are filled by
      // the next two s:text helpers, and its third is an empty string.
      out.write("\t\t\t\ttop.legoNavigation.selLev3Menu(\"");
      if (_jspx_meth_s_text_39(_jspx_page_context))
        return;
      // These three single-character writes close the first string argument, add the comma and
      // open the second.
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_text_40(_jspx_page_context))
        return;
      out.write("\",\"\");\r\n");
      // Runs only in the noexist branch, after the menu call.
      out.write("\t\t  \t\tLegoTag.Msg.failed(NOTIFY_RULE_NOT_EXIST);\r\n");
      out.write("\t    \t}\r\n");
      out.write("\t\t}\r\n");
      out.write("</script>\r\n");
      out.write("\t<style type=\"text/css\">\r\n");
      out.write("\t\t#notifu_div{\r\n");
      out.write("\t\tpadding: 0px 5px 0px 5px;\r\n");
      out.write("\t\tbackground-color: white;\r\n");
      out.write("\t\t}\r\n");
      // #btnCreate matches the id given to the create button in _jspx_meth_lego_button_0.
      out.write("\t#btnCreate{\r\n");
      out.write("\t\tmargin-left: -1px;\r\n");
      out.write("\t}\r\n");
      out.write("\t</style>\r\n");
      out.write("\t</head>\r\n");
      out.write("\t<body>\r\n");
      out.write("\t\t");
      //  lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
      // Becomes true only after the handler has been returned to its pool. The finally block
      // passes this flag to releaseTag, so a handler that threw or ended the page is released
      // instead of being pooled.
      boolean _jspx_th_lego_panel_0_reused = false;
      try {
        _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_panel_0.setParent(null);
        _jspx_th_lego_panel_0.setId("g1");
        _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.fault.rulelist.notify')}");
        // The result picks one of three paths: SKIP_BODY writes nothing inside the panel,
        // EVAL_BODY_INCLUDE writes the body straight to the current writer, and any other value
        // buffers the body.
        int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody swaps out for a fresh BodyContent. Until popBody runs, everything written
            // inside the panel goes to the tag's buffer, and the tag decides how to emit it.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_panel_0.doInitBody();
          }
          // The body is written once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.write("\r\n");
            out.write("\t\t\t");
            //  lego:toolbar
            com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolBar.get(com.hs.lego.ui.tag.ToolBarTag.class);
            boolean _jspx_th_lego_toolBar_0_reused = false;
            try {
              _jspx_th_lego_toolBar_0.setPageContext(_jspx_page_context);
              _jspx_th_lego_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
              int _jspx_eval_lego_toolBar_0 = _jspx_th_lego_toolBar_0.doStartTag();
              // The toolbar follows the same three-way body protocol as the panel, nested one
              // level down.
              if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  // This push stacks a second BodyContent on top of the panel's. The matching
                  // popBody after the loop returns out to the panel's buffer, not to the page
                  // writer.
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_toolBar_0.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("\t\t\t\t<table width=\"100%\">\r\n");
                  out.write("\t\t\t\t\t<tr>\r\n");
                  out.write("\t\t\t\t\t\t<td align=\"left\">\r\n");
                  out.write("\t\t\t\t\t\t\t");
                  // The left cell holds the form with the four action buttons. The toolbar is
                  // passed as the form's parent tag.
                  if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolBar_0, _jspx_page_context))
                    return;
                  out.write("\r\n");
                  out.write("\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t\t<td align='right'>\r\n");
                  out.write("\t\t\t\t\t\t\t<table>\r\n");
                  out.write("\t\t\t\t\t\t\t\t<tr>\r\n");
                  // Pressing Enter (key code 13) inside this cell calls triggerEvent with
                  // btnQuery, the id of the search button written in _jspx_meth_lego_button_4.
                  out.write("\t\t\t\t\t\t\t\t\t<td onkeydown=\"if(event.keyCode=='13'){triggerEvent('btnQuery')}\">\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t\t");
                  if (_jspx_meth_lego_comboBox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolBar_0, _jspx_page_context))
                    return;
                  out.write("\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t<td onkeydown=\"if(event.keyCode=='13'){triggerEvent('btnQuery')}\">\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t\t");
                  if (_jspx_meth_lego_textField_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolBar_0, _jspx_page_context))
                    return;
                  out.write("\r\n");
                  out.write("\t\t\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t<td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t\t");
                  // The search button sits to the right of the combo box and the text field.
                  if (_jspx_meth_lego_button_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolBar_0, _jspx_page_context))
                    return;
                  out.write("\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t<td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\r\n");
                  out.write("\t\t\t\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t\t\t\t</tr>\r\n");
                  out.write("\t\t\t\t\t\t\t</table>\r\n");
                  out.write("\t\t\t\t\t\t</td>\r\n");
                  out.write("\t\t\t\t\t</tr>\r\n");
                  out.write("\t\t\t\t</table>\r\n");
                  out.write("\t\t\t");
                  // Asks the toolbar whether to write its body again; any value other than
                  // EVAL_BODY_AGAIN ends the loop.
                  int evalDoAfterBody = _jspx_th_lego_toolBar_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pops only when a body was pushed at the start, keeping each pushBody matched
                // with one popBody.
                if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // SKIP_PAGE ends the request here. The finally blocks still release both the toolbar
              // handler and the page context.
              if (_jspx_th_lego_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                return;
              }
              // Reached only on the normal path, so the handler goes back to the pool only after a
              // complete run.
              _jspx_tagPool_lego_toolBar.reuse(_jspx_th_lego_toolBar_0);
              _jspx_th_lego_toolBar_0_reused = true;
            } finally {
              // Runs on every path. With the flag false, the handler is released instead of being
              // pooled.
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolBar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolBar_0_reused);
            }
            out.write("\r\n");
            out.write("\t\t\t\r\n");
            // This relative URL is resolved against this page's own address, so moving the page
            // changes which address the frame loads. Each value goes through escapeAttribute,
            // which turns a double quote into &quot; so the value does not end the src attribute.
            // For example, para a"b is written as queryName=a&quot;b, and the browser decodes it
            // back to a"b when it reads the attribute.
            out.write("\t\t\t\t<iframe src=\"../../cbb/fault/getNotifyRuleList.do?queryName=");
            out.print(escapeAttribute(para) );
            out.write("&start=");
            out.print(escapeAttribute(start) );
            out.write("&pageSize=");
            out.print(escapeAttribute(pageSize) );
            out.write("\"\r\n");
            // The iframe's id and name are both listFrame, so it can be found by either one.
            out.write("\t\t\t\t\tid=\"listFrame\" name=\"listFrame\" width=\"100%\"  scrolling=\"no\"\r\n");
            out.write("\t\t\t\t\tframeborder=\"0\">\r\n");
            out.write("\t\t\t\t</iframe>\r\n");
            out.write("\t\t");
            // Same loop test as the toolbar's, now for the panel.
            int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // Restores out to the top-level writer for the markup that follows the panel.
            out = _jspx_page_context.popBody();
          }
        }
        // The same early exit as the toolbar's, at the level of the whole panel.
        if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
          return;
        }
        _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
        _jspx_th_lego_panel_0_reused = true;
      } finally {
        // Releases the panel handler on every path, pooled or not.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
      }
      out.write("\r\n");
      // An empty action makes the browser submit this form to the current document's address. The
      // form has no fields of its own.
      out.write("\t\t<form method=\"post\" id=\"searchForm\" name=\"searchForm\" action=\"\"></form>\r\n");
      out.write("\t</body>\r\n");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag or an included page ended the page on purpose, so it is
      // swallowed without error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Reset to the top-level writer, because out may still point at a BodyContent pushed
        // inside the panel, toolbar or form.
        out = _jspx_out;
        // A buffer size of zero means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response has been committed, the buffered text can no longer be withdrawn,
            // so it is flushed instead.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // Discards the partial page so that error output does not follow half-written
              // markup.
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the exception goes to the container's page error handling; without
        // one, because getPageContext itself failed, it is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including each early return after a SKIP_PAGE, so the page
      // context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head tag at the top of the head element. The tag has no parent and no body here;
   * only doEndTag's result decides the return value.
   */
  private boolean _jspx_meth_s_swebHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_swebHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_swebHead.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_swebHead_0_reused = false;
    try {
      _jspx_th_s_swebHead_0.setPageContext(_jspx_page_context);
      _jspx_th_s_swebHead_0.setParent(null);
      // setExtend("all") is the only attribute set on this tag.
      _jspx_th_s_swebHead_0.setExtend("all");
      int _jspx_eval_s_swebHead_0 = _jspx_th_s_swebHead_0.doStartTag();
      // Returns true only when the tag asks to skip the rest of the page; _jspService then returns
      // at once.
      if (_jspx_th_s_swebHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_swebHead.reuse(_jspx_th_s_swebHead_0);
      _jspx_th_s_swebHead_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_swebHead_0, _jsp_getInstanceManager(), _jspx_th_s_swebHead_0_reused);
    }
    return false;
  }

  /**
   * Writes the address of notifyrule.js into the first script element's src attribute.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A value starting with / is resolved against the web application's context path by the
      // Struts URL tag.
      _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
      // With none, the current request's parameters are not appended to the script address.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the address of page.js into the second script element's src attribute, in the same way
   * as _jspx_meth_s_url_0.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      // Same resolution as notifyrule.js, and likewise without request parameters.
      _jspx_th_s_url_1.setValue("/resources/libs/lego/page.js");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Fills MESSAGE_BOX. The Struts text tag writes the message stored under the given key for the
   * current locale, and writes the key itself when no message is found.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is the only attribute set; the pooled handler may carry a different key from an
      // earlier helper until this call replaces it.
      _jspx_th_s_text_0.setName("lego.ver.messagebox");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX in the head script, in the same way as _jspx_meth_s_text_0, with its own
   * key.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.confirmbox");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Fills MESSAGE_OPERAT_SUCCESS. Like every s:text helper, it returns true only when doEndTag
   * returns SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.dic.operationstatus.success");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX_QUESTION, the last of the four general box messages at the top of the
   * script.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Fills CREATE_TITLE in the head script.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.com.addnorule");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_ALARM_SUCCEED in the head script.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.ver.delnotifyalarm.succeed");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Fills BATCH_OPER_RESULT in the head script.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.lab.com.batch.result");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Fills RULE_NAME_FOR_SEARCH. onLoad later uses it as the combo box label, and its key matches
   * the first combo option's label key.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.lab.performance.rulename");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE, the first of the three-part delete rule messages; the next two helpers
   * fill its result and advice texts.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.err.fault.delnotifyrule");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE_RESULT.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("lego.ver.fault.delnotifyrule.result");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYRULE_ADVICE, closing the delete-rule group of three.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("lego.ver.fault.delnotifyrule.advice");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_INFO, which starts the next group of three messages.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("lego.err.fault.delnotifyinfo");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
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
   * Fills DEL_NOTIFY_INFO_RESULT.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("lego.ver.fault.delnofityinfo.result");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFY_INFO_ADVICE.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("lego.ver.fault.delnotifyinfo.advice");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE, which starts the resource group of three messages.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("lego.err.fault.delresource");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_RESULT.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("lego.ver.fault.delresource.result");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_ADVICE.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("lego.ver.fault.delresource.advice");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION, which starts the last delete group of three messages.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("lego.err.fault.delalarmopration");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_RESULT.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("lego.ver.fault.delalarmopration.result");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_ADVICE.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("lego.ver.fault.delalarmopration.advice");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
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
   * Fills DEL_BATCH_SUCCEED, the first of five success messages written one after another.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("lego.ver.delbatchrule.succeed");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Fills CREATE_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("lego.ver.createnotifyinfo.succeed");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Fills DEL_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("lego.ver.delnotifyinfo.succeed");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_SUCCEED.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("lego.ver.delalarm.succeed");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Fills ADD_RESOURCE_SUCCEED, the last of the five success messages.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("lego.ver.addresource.succeed");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Fills NOTIFY_RULE_NOT_EXIST. This is the text that onLoad passes to LegoTag.Msg.failed when
   * the noexist attribute is present.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("lego.err.1547");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Fills DELTETE_MESSAGE in the head script.
   */
  private boolean _jspx_meth_s_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent(null);
      _jspx_th_s_text_26.setName("lego.lab.com.delmessage");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Fills USE_MESSAGE in the head script.
   */
  private boolean _jspx_meth_s_text_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent(null);
      _jspx_th_s_text_27.setName("lego.lab.com.usemessage");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Fills NO_USE_MESSAGE in the head script.
   */
  private boolean _jspx_meth_s_text_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent(null);
      _jspx_th_s_text_28.setName("lego.lab.com.nousemessage");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Fills PATH_SET in the head script.
   */
  private boolean _jspx_meth_s_text_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent(null);
      _jspx_th_s_text_29.setName("lego.lab.com.notify.pathset");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE, which starts the group of four enable messages.
   */
  private boolean _jspx_meth_s_text_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent(null);
      _jspx_th_s_text_30.setName("lego.ver.notifyrule.enable");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_31(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent(null);
      _jspx_th_s_text_31.setName("lego.ver.notifyrule.enable.result");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_32(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent(null);
      _jspx_th_s_text_32.setName("lego.ver.notifyrule.enable.advice");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_ENABLE_SUCCESS, closing the enable group.
   */
  private boolean _jspx_meth_s_text_33(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent(null);
      _jspx_th_s_text_33.setName("lego.ver.notifyrule.enable.success");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE, which starts the matching group of four disable messages.
   */
  private boolean _jspx_meth_s_text_34(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent(null);
      _jspx_th_s_text_34.setName("lego.ver.notifyrule.disable");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_35(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent(null);
      _jspx_th_s_text_35.setName("lego.ver.notifyrule.disable.result");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_36(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent(null);
      _jspx_th_s_text_36.setName("lego.ver.notifyrule.disable.advice");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Fills BATH_NOTIFYRULE_DISABLE_SUCCESS, closing the disable group.
   */
  private boolean _jspx_meth_s_text_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      _jspx_th_s_text_37.setParent(null);
      _jspx_th_s_text_37.setName("lego.ver.notifyrule.disable.success");
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  /**
   * Fills RULE_NAME_FORMATE, the last head-script variable. Its key is the same one the rule-name
   * text field uses as its regexText.
   */
  private boolean _jspx_meth_s_text_38(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent(null);
      _jspx_th_s_text_38.setName("lego.ver.template.stepname");
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Writes the first string argument of the selLev3Menu call inside the noexist branch of onLoad.
   */
  private boolean _jspx_meth_s_text_39(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent(null);
      _jspx_th_s_text_39.setName("lego.event.notify");
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

  /**
   * Writes the second string argument of that selLev3Menu call, between the quote opened after the
   * comma and the one closed after this helper.
   */
  private boolean _jspx_meth_s_text_40(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent(null);
      _jspx_th_s_text_40.setName("lego.event.notify.message");
      int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
      if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  /**
   * Writes the action form and its four buttons inside the toolbar. It returns true as soon as any
   * button, or the form's own doEndTag, asks to skip the page, and that signal travels back
   * through _jspService.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, unlike in the button helpers, because pushBody below may replace it with the
    // form's BodyContent.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // The toolbar passed in by _jspService becomes the form's parent tag.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      // The id and name are both actionForm, different from the searchForm element written at the
      // end of the page.
      _jspx_th_lego_form_0.setId("actionForm");
      _jspx_th_lego_form_0.setName("actionForm");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t<table>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t<tr>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          // The buttons are written in this order: create, delete, a separator, enable, disable.
          // Each one receives this form as its parent tag.
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t<td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t\t\t\t\t\t</tr>\r\n");
          out.write("\t\t\t\t\t\t\t\t</table>\r\n");
          out.write("\t\t\t\t\t\t\t");
          // Same repeat test as the panel's and the toolbar's loops.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops back to the toolbar's writer, which the toolbar buffered in _jspService.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the create button. It is the only one of the four form buttons that starts enabled.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_isAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The needAuth key is handed to the button tag; what the tag does with it is decided inside
      // that tag.
      _jspx_th_lego_button_0.setNeedAuth("lego.event.notify.add");
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.add')}");
      _jspx_th_lego_button_0.setId("btnCreate");
      _jspx_th_lego_button_0.setDisabled("false");
      // A click calls createNotifyRule in the browser.
      _jspx_th_lego_button_0.setOnclick("createNotifyRule()");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_button_isAuth.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Writes the delete button, which starts disabled.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_isAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_1.setNeedAuth("lego.event.notify.delete");
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.delete')}");
      _jspx_th_lego_button_1.setId("btnDelete");
      _jspx_th_lego_button_1.setDisabled("true");
      // pathAction receives the grid name, the action path deleteRules.do, the id field name, a
      // form name and the number 1; the enable and disable buttons pass the same first values with
      // 2 and 3.
      _jspx_th_lego_button_1.setOnclick("pathAction('grid','deleteRules.do','id','searchFrm',1)");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_button_isAuth.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Writes the enable button, which also starts disabled; its click sends startUse.do through
   * pathAction.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_isAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_2.setNeedAuth("lego.event.notify.start");
      _jspx_th_lego_button_2.setValue("%{getText('lego.lab.com.enable')}");
      _jspx_th_lego_button_2.setId("btnUse");
      _jspx_th_lego_button_2.setDisabled("true");
      _jspx_th_lego_button_2.setIconCls("x-tbar-enabled");
      _jspx_th_lego_button_2.setOnclick("pathAction('grid','startUse.do','id','searchFrm',2)");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_button_isAuth.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Writes the disable button, which also starts disabled; its click sends stopUse.do through
   * pathAction.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_isAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_3.setNeedAuth("lego.event.notify.start");
      _jspx_th_lego_button_3.setValue("%{getText('lego.lab.com.disable')}");
      _jspx_th_lego_button_3.setId("btnNoUse");
      _jspx_th_lego_button_3.setDisabled("true");
      _jspx_th_lego_button_3.setIconCls("x-tbar-disabled");
      _jspx_th_lego_button_3.setOnclick("pathAction('grid','stopUse.do','id','searchFrm',3)");
      int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_button_isAuth.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Writes the read-only combo box that chooses the search condition. Its two options have the
   * values 1 and 2.
   */
  private boolean _jspx_meth_lego_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_comboBox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_comboBox_0_reused = false;
    try {
      _jspx_th_lego_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_comboBox_0.setReadonly("true");
      _jspx_th_lego_comboBox_0.setId("conditionType");
      _jspx_th_lego_comboBox_0.setName("conditionType");
      _jspx_th_lego_comboBox_0.setOncmbselect(" setComboHidden1");
      // Each inner pair is a value and a label; the labels are %{getText(...)} expression strings
      // inside single quotes, left for the tag to resolve.
      _jspx_th_lego_comboBox_0.setSimpleData("[[1,'%{getText('lego.lab.performance.rulename')}'],[2,'%{getText('lego.lab.performance.resource.name')}']]");
      _jspx_th_lego_comboBox_0.setCssStyle("align:left");
      // Preselects option 1. onLoad sets the same value again with the RULE_NAME_FOR_SEARCH label.
      _jspx_th_lego_comboBox_0.setCombValue("1");
      int _jspx_eval_lego_comboBox_0 = _jspx_th_lego_comboBox_0.doStartTag();
      if (_jspx_th_lego_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_comboBox.reuse(_jspx_th_lego_comboBox_0);
      _jspx_th_lego_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_comboBox_0, _jsp_getInstanceManager(), _jspx_th_lego_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Writes the rule-name text field. Its body is only whitespace, but it still goes through the
   * full body protocol, so out may be swapped and restored.
   */
  private boolean _jspx_meth_lego_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textField.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textField_0_reused = false;
    try {
      _jspx_th_lego_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      // The field's name is notifyRuleVO.ruleName and its id is ruleName.
      _jspx_th_lego_textField_0.setName("notifyRuleVO.ruleName");
      _jspx_th_lego_textField_0.setId("ruleName");
      // The limit of 32 is handed to the tag as a string.
      _jspx_th_lego_textField_0.setMaxlength("32");
      _jspx_th_lego_textField_0.setRegex("/^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*$/");
      _jspx_th_lego_textField_0.setRegexText("%{getText('lego.ver.template.stepname')}");
      int _jspx_eval_lego_textField_0 = _jspx_th_lego_textField_0.doStartTag();
      if (_jspx_eval_lego_textField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_textField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_textField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_textField_0.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t\t\t");
          // With a whitespace-only body, the loop normally runs once, unless the tag returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lego_textField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_textField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_textField.reuse(_jspx_th_lego_textField_0);
      _jspx_th_lego_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textField_0, _jsp_getInstanceManager(), _jspx_th_lego_textField_0_reused);
    }
    return false;
  }

  /**
   * Writes the search button, which runs query() in the browser when clicked. Pressing Enter in
   * the combo box or text field cell also reaches it through triggerEvent with its id, btnQuery.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_4.setValue("%{getText('lego.lab.com.search')}");
      _jspx_th_lego_button_4.setId("btnQuery");
      _jspx_th_lego_button_4.setOnclick("query();");
      _jspx_th_lego_button_4.setIconCls("x-tbar-search");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }
}
