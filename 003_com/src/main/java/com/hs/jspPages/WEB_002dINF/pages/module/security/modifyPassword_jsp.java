/*
 * Renders the change-password dialog: an HTML page whose head holds client-side validation script
 * and whose body holds a window with a three-field form and Save/Cancel buttons. _jspService
 * writes the static markup in document order and calls one private helper per custom tag. Each
 * helper borrows a handler from a per-tag pool set up in _jspInit, configures it, runs its
 * start/end lifecycle, and returns true when it or a tag nested in it asks to skip the rest of the
 * page; every caller then returns at once. Nested helpers receive the enclosing handler as parent,
 * so the window drives the form and button area, which in turn drive the labels, fields and
 * buttons. Three server-side conditional tags choose which complexity check is written into the
 * passLen script function from passComplexVal, and passLenVal supplies the minimum length.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet whose _jspService runs once per request. It implements JspSourceDependent so the
 * container can learn which included page this one depends on and decide when the page is out of
 * date.
 */
public final class modifyPassword_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Single factory shared by all instances. It hands out and takes back the per-request
   * PageContext and supplies the application context used to build the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to the stamp recorded for it. getDependants hands this map to the
   * container so a change to the header include can mark this page as stale.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 because exactly one dependency is registered right after.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520407224188L));
  }

  /**
   * One pool per tag usage. Each pool fills lazily through get() and is emptied in _jspDestroy.
   * The s_text pool alone serves seventeen helpers, so its handlers are reused across many call
   * sites and each helper must set every attribute it relies on.
   */
  private TagHandlerPool _jspx_tagPool_s_head;
  private TagHandlerPool _jspx_tagPool_s_text;
  private TagHandlerPool _jspx_tagPool_s_property;
  private TagHandlerPool _jspx_tagPool_s_if;
  private TagHandlerPool _jspx_tagPool_s_elseif;
  private TagHandlerPool _jspx_tagPool_s_window;
  private TagHandlerPool _jspx_tagPool_s_form;
  /**
   * This pool and the next both hand out PasswordTag handlers. This one serves only the
   * old-password field; the next serves the two fields that also set a script validator.
   */
  private TagHandlerPool _jspx_tagPool_lego_ui_password;
  private TagHandlerPool _jspx_tagPool_lego_ui_passwordValidator;
  private TagHandlerPool _jspx_tagPool_lego_ui_buttonArea;
  private TagHandlerPool _jspx_tagPool_lego_ui_button;

  /**
   * Created lazily in _jsp_getExpressionFactory. It is volatile so the double-checked locking
   * there publishes a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Uses the same lazy, volatile pattern for the instance manager that releaseTag needs when it
   * destroys a handler that is not returned to its pool.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so callers see the single registered header
   * dependency.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first check runs without the lock, so the common path stays lock-free once the factory
    // exists. The second check inside the lock stops two threads that both saw null from each
    // building one.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so this must not run before the servlet has been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Resolved from the servlet config. Every helper's finally block calls this getter, so
          // the first tag used on any request triggers its creation.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must complete before any request is served: each helper calls get() on its pool field and
   * would throw a NullPointerException if that field were still null.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ui_password = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ui_passwordValidator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ui_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ui_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers. It mirrors _jspInit pool for pool, so adding a tag pool means
    // adding a line in both methods.
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_s_property.release();
    _jspx_tagPool_s_if.release();
    _jspx_tagPool_s_elseif.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_s_form.release();
    _jspx_tagPool_lego_ui_password.release();
    _jspx_tagPool_lego_ui_passwordValidator.release();
    _jspx_tagPool_lego_ui_buttonArea.release();
    _jspx_tagPool_lego_ui_button.release();
  }

  /**
   * Writes the page in document order. When any helper returns true, a tag has asked to skip the
   * rest of the page, so the method returns immediately and the remaining markup is never written.
   */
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
      // Set before the writer is obtained from the page context, so the response is encoded as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, no session (so session stays null for the whole
      // request), an 8192-character output buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static template text goes straight to the buffered writer. Nothing reaches the client
      // until the buffer fills or the page completes, which is what lets the catch block discard a
      // partial page.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n" + "<html>\r\n" + "<head>\r\n");
      // Emits the header tag first inside head. The inline script written next refers to
      // WEB_ROOT_ABS_PATH and LegoTag, which this page's script does not define itself.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Opens the inline script. MSG_INFO is set to the text of the lego.lab.com.info message
      // printed between the JavaScript quotes.
      out.write("\r\n" + "<script type=\"text/javascript\">\r\n" + "\t\t\tvar MSG_INFO = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // modifyPW works in two steps. First, LegoTag.validFormResult returns a message when a field
      // fails, and then submission stops. Otherwise the form is posted by Ajax to
      // /cbb/admin/modifyPassword.do, and on success a confirmation is shown and the dialog
      // closes. The script finds the form by the id modifyPWForm, the same string given as the
      // form tag's name in _jspx_meth_s_form_0, so the two must change together.
      out.write("\";\r\n" + "\t\t\tfunction modifyPW() {\t\r\n" + "\t\t\t\tvar form = document.getElementById('modifyPWForm');\r\n" + "\t\t\t\tvar modifyurl = WEB_ROOT_ABS_PATH + \"/cbb/admin/modifyPassword.do\";\r\n" + "\t\t\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\t\t\r\n" + "\t\t\t\tif (retMessage) {\r\n" + "\t\t\t\t\treturn false;\r\n" + "\t\t\t\t}\r\n" + "\t\t\t\tLegoTag.Ajax.request({\r\n" + "\t\t\t\t\turl : modifyurl,\r\n" + "\t\t\t\t\tform : form,\r\n" + "\t\t\t\t\tsuccess : function(action) {\r\n" + "\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // passLen is the validator on the new-password field: it returns true when the value passes
      // and a message string otherwise. passlen receives passLenVal, printed by the property tag
      // as a bare value in the script source.
      out.write("\");\r\n" + "\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n" + "\t\t\t\t\t}\r\n" + "\t\t\t\t});\r\n" + "\t\t\t}\r\n" + "\t\t\t\r\n" + "\t\t\tfunction passLen()\r\n" + "\t\t\t{\r\n" + "\t\t\t\tvar passlen = ");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write(";\r\n" + "\t\t\t\tvar spass = document.getElementById(\"password\").value;\r\n" + "\t\t\t\tvar regzw = new RegExp(\"[\\u4e00-\\u9fa5]\",\"ig\");\r\n" + "\t\t\t\tvar reg=new RegExp(\"[a-zA-Z]+\",\"ig\");\r\n" + "\t\t\t\tvar reg1=new RegExp(\"[0-9]+\",\"ig\");\r\n" + "\t\t\t\tvar reg2=new RegExp(\"[=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+\",\"ig\");\r\n" + "\t\t\t\tif(regzw.test(spass))\r\n" + "\t\t\t\t{\r\n" + "\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n" + "\t\t\t\t\treturn ts;\r\n" + "\t\t\t\t}\r\n" + "\t\t\t\tif(spass.indexOf(\" \")>=0)\r\n" + "\t\t\t\t{\r\n" + "\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\r\n" + "\t\t\t\t\treturn ts;\r\n" + "\t\t\t\t\t\r\n" + "\t\t\t\t}\r\n" + "\t\t\t\t");
      // At most one of the three conditional branches writes script, because each elseif writes
      // its body only when no earlier tag in the chain matched; they must therefore run in this
      // order. When passComplexVal is anything other than 2, 3 or 4, no complexity check is
      // written and only the length rule applies.
      if (_jspx_meth_s_if_0(_jspx_page_context))
        return;
      out.write("\r\n" + "\t\t\t\t\t");
      if (_jspx_meth_s_elseif_0(_jspx_page_context))
        return;
      out.write("\r\n" + "\t\t\t\t\t");
      if (_jspx_meth_s_elseif_1(_jspx_page_context))
        return;
      // Length rule example: with passLenVal 8 and the password abc12, ilen is 8 and the length 5
      // is shorter, so the minLengthText message is returned with 8 filled in. A passLenVal of 0
      // disables the rule because ilen > 0 is false.
      out.write("\r\n" + "\t\t\t\tvar ilen= parseInt(passlen);\r\n" + "\t\t\t\tif(ilen>0 && spass.length < ilen)\r\n" + "\t\t\t\t{\r\n" + "\t\t\t\t\treturn  String.format(\"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // passCfm, the confirm-field validator, reads the password and confirmPassword inputs and
      // returns the confirm-password message when they differ. Both ids are set by the
      // passwordValidator helpers further down.
      out.write("\", passlen);\r\n" + "\t\t\t\t}\r\n" + "\t\t\t\treturn true;\r\n" + "\t\t\t}\r\n" + "\t\t\tfunction passCfm(){\r\n" + "\t\t\t\tvar spass = document.getElementById(\"password\").value;\r\n" + "\t\t\t\tvar cpass = document.getElementById(\"confirmPassword\").value;\r\n" + "\t\t\t\t\r\n" + "\t\t\t\tif(spass != cpass){\r\n" + "\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\";\r\n" + "                \treturn ts;\r\n" + "\t\t\t\t}\r\n" + "\t\t\t\treturn true;\r\n" + "\t\t\t}\t\r\n" + "\t\t</script>\r\n" + "</head>\r\n" + "<body>\r\n");
      // The window tag renders the whole dialog body, including the form and the button area,
      // between the body tags.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\r\n" + "</body>\r\n" + "</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it bypasses error handling and
      // only the finally block runs.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response is already committed it cannot be taken back, so the buffer is
        // flushed. Otherwise the partial page is discarded so error handling can write a fresh
        // response. IOExceptions here are ignored so the original throwable is still the one
        // reported.
        if (out != null && out.getBufferSize() != 0) {
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // A null page context means the failure came before setup finished, so the throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // and its writer always go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits the header tag. Every helper below follows the same pattern: borrow a handler from its
   * pool, attach the page context and parent, set attributes, run doStartTag and doEndTag, and
   * report true if doEndTag answers SKIP_PAGE. This tag takes no attributes and has no body.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head.get(SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // The start result is unused because this tag has no body to evaluate.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // A handler goes back to its pool only after a normal end. The reused flag tells the finally
      // block that the pool now owns it.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // If the flag is still false, because doEndTag returned SKIP_PAGE or something threw,
      // releaseTag releases the handler and has the instance manager destroy it rather than pool
      // it.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Emits the text used for MSG_INFO. The parent is null because the tag sits directly in the
   * page, not inside another tag.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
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

  /**
   * Emits the success text that modifyPW shows after the Ajax call succeeds.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.lab.msg.usr.updatepas.ok");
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

  /**
   * Prints passLenVal, looked up on the Struts value stack, as the literal assigned to passlen.
   * Whatever it renders becomes script source, so it must resolve to a number for the inline
   * script to parse and for parseInt to yield a length.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("passLenVal");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.ver.usr.passnochina");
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

  /**
   * Emits the message passLen returns when the new password contains a space anywhere in it.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.ver.usr.notspace");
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

  /**
   * Conditional for passComplexVal == 2; when the test holds, its body adds a check that the
   * password has at least one letter and one digit. The body handling follows the body-tag
   * contract: SKIP_BODY skips the body, EVAL_BODY_INCLUDE writes straight through, and any other
   * start result pushes a BodyContent so the tag buffers what the body writes.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      // The %{...} wrapper makes Struts evaluate the test as an OGNL expression against the value
      // stack.
      _jspx_th_s_if_0.setTest("%{passComplexVal == 2}");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here the body output is captured instead of written. popBody below must undo this
          // on the way out, or later markup would end up in the tag's buffer.
          out = pageContext.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        // Repeats only while doAfterBody answers EVAL_BODY_AGAIN; any other answer leaves after
        // one pass.
        do {
          out.write("\r\n" + "\t\t\t\t\t\tif(!reg.test(spass) || !reg1.test(spass))\r\n" + "\t\t\t\t\t\t{\r\n" + "\t\t\t\t\t\t\tvar ts = \"");
          // The nested text helper gets this if handler as its parent. A true return exits
          // straight back toward _jspService without reaching popBody.
          if (_jspx_meth_s_text_4(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\";\r\n" + "\t\t\t\t\t\t\treturn ts;\r\n" + "\t\t\t\t\t\t}\r\n" + "\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was current before pushBody, so later output goes to the page
        // again.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Emits lego.dic.password.complex.letternumber, the message for the letter-and-digit rule, with
   * the if handler passed in as parent.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_4.setName("lego.dic.password.complex.letternumber");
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

  /**
   * Branch for passComplexVal == 3; its body adds a check that at least one listed symbol is
   * present, with a message made of two texts joined by a line break and followed by the literal
   * symbol list. Example: abc123 fails reg2, so passLen returns that message, while abc123! passes
   * this check.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent(null);
      _jspx_th_s_elseif_0.setTest("%{passComplexVal == 3}");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n" + "\t\t\t\t\t\tif(!reg2.test(spass))\r\n" + "\t\t\t\t\t\t{\r\n" + "\t\t\t\t\t\t\tvar ts = \"");
          if (_jspx_meth_s_text_5(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          // Joins the two message texts with an HTML line break inside the script string literal.
          out.write("\" + \"<br/>\" + \"");
          if (_jspx_meth_s_text_6(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          // The symbol list shown to the user is fixed text here and is kept separately from reg2
          // and the field regex, so changing the allowed symbols means editing those as well.
          out.write("\"+\"!@#$%^*+-=_|{}:;/.,\";\r\n" + "\t\t\t\t\t\t\treturn ts;\r\n" + "\t\t\t\t\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n" + "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Emits lego.dic.password.complex.specharacter, the first line of the symbol-rule message; the
   * next helper supplies the second line.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_5.setName("lego.dic.password.complex.specharacter");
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

  /**
   * Emits lego.lab.password.specharacter, the text placed after the line break and before the
   * literal symbol list.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_6.setName("lego.lab.password.specharacter");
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

  /**
   * Branch for passComplexVal == 4: the password must contain a letter, a digit and a listed
   * symbol, and failing any one returns the combined message. Example: abc123 has letters and
   * digits but no symbol, so reg2.test fails and the message is returned.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent(null);
      _jspx_th_s_elseif_1.setTest("%{passComplexVal == 4}");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\r\n" + "\t\t\t\t\t\tif(!reg.test(spass) || !reg1.test(spass) || !reg2.test(spass))\r\n" + "\t\t\t\t\t\t{\r\n" + "\t\t\t\t\t\t\tvar ts = \"");
          if (_jspx_meth_s_text_7_0(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\" + \"<br/>\" + \"");
          if (_jspx_meth_s_text_8_0(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\" + \"!@#$%^*+-=_|{}:;/.,\";\r\n" + "\t\t\t\t\t\t\treturn ts;\r\n" + "\t\t\t\t\t\t}\t\t\t\t\t\r\n" + "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Emits lego.dic.password.complex.all for the three-class rule. It shares local variable names
   * with _jspx_meth_s_text_7 but is a separate helper whose parent is the second elseif handler.
   */
  private boolean _jspx_meth_s_text_7_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_7.setName("lego.dic.password.complex.all");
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

  /**
   * Emits the same lego.lab.password.specharacter text as _jspx_meth_s_text_6, here under the
   * second elseif.
   */
  private boolean _jspx_meth_s_text_8_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_8.setName("lego.lab.password.specharacter");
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

  /**
   * Emits legotag.valid.minLengthText as a template; passLen passes passlen to String.format in
   * the script to fill it in.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("legotag.valid.minLengthText");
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

  /**
   * Emits lego.lab.com.confirmpassword, the message passCfm returns when the two new-password
   * entries differ.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.lab.com.confirmpassword");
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

  /**
   * Window tag that wraps the dialog body. It is the parent of both the form and the button area,
   * and its body goes through the same push/pop and doAfterBody loop as the conditional tags.
   */
  private boolean _jspx_meth_s_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    WindowTag _jspx_th_s_window_0 = (WindowTag) _jspx_tagPool_s_window.get(WindowTag.class);
    boolean _jspx_th_s_window_0_reused = false;
    try {
      _jspx_th_s_window_0.setPageContext(_jspx_page_context);
      _jspx_th_s_window_0.setParent(null);
      int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
      if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_window_0.doInitBody();
        }
        do {
          out.write("\r\n" + "\t");
          // Both children receive this window handler as parent, and the form comes first so the
          // fields render above the buttons.
          if (_jspx_meth_s_form_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t");
          if (_jspx_meth_lego_ui_buttonArea_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
      _jspx_th_s_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_window_0, _jsp_getInstanceManager(), _jspx_th_s_window_0_reused);
    }
    return false;
  }

  /**
   * Form with an empty action: submission goes through modifyPW's Ajax request, which the Enter
   * key also triggers here, and focus starts in the oldPassword field.
   */
  private boolean _jspx_meth_s_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    FormTag _jspx_th_s_form_0 = (FormTag) _jspx_tagPool_s_form.get(FormTag.class);
    boolean _jspx_th_s_form_0_reused = false;
    try {
      _jspx_th_s_form_0.setPageContext(_jspx_page_context);
      _jspx_th_s_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      _jspx_th_s_form_0.setAction("");
      _jspx_th_s_form_0.setName("modifyPWForm");
      // Must name an existing field id; oldPassword is set by _jspx_meth_lego_ui_password_0.
      _jspx_th_s_form_0.setFocus("oldPassword");
      _jspx_th_s_form_0.setOnEnter("modifyPW()");
      int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_form_0.doInitBody();
        }
        do {
          // Each table row pairs a label cell, made of a label text followed by the colon text,
          // with its input. The th ids follow the pattern fieldId_label.
          out.write("\r\n" + "\t\t<table class=\"tag-win-table\">\r\n" + "\r\n" + "\t\t\t<tr>\r\n" + "\t\t\t\t<th id=\"oldPassword_label\">");
          if (_jspx_meth_s_text_9(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_s_text_10(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n" + "\t\t\t\t<td>");
          if (_jspx_meth_lego_ui_password_0(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t\t\t\t</td>\r\n" + "\t\t\t</tr>\r\n" + "\r\n" + "\t\t\t<tr>\r\n" + "\t\t\t\t<th id=\"password_label\">");
          if (_jspx_meth_s_text_11(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_s_text_12(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t\t\t\t</th>\r\n" + "\t\t\t\t<td>");
          if (_jspx_meth_lego_ui_passwordValidator_0(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n" + "\t\t\t</tr>\r\n" + "\t\t\t<tr>\r\n" + "\t\t\t\t<th id=\"confirmPassword_label\">");
          if (_jspx_meth_s_text_13(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_s_text_14(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n" + "\t\t\t\t<td>");
          if (_jspx_meth_lego_ui_passwordValidator_1(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t\t\t\t</td>\r\n" + "\t\t\t</tr>\r\n" + "\t\t</table>\r\n" + "\t");
          int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_form.reuse(_jspx_th_s_form_0);
      _jspx_th_s_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
    }
    return false;
  }

  /**
   * Emits lego.lab.usr.oldpassword, the label text for the old-password row.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_9.setName("lego.lab.usr.oldpassword");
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

  /**
   * Emits the colon suffix after the old-password label; the same key follows each of the three
   * labels.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_10.setName("lego.lab.com.colon");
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

  /**
   * Old-password input: 6 to 64 characters, required, limited by the regex to letters, digits and
   * the listed symbols, with no script validator. Each Text attribute is an OGNL getText call, so
   * its message is looked up through Struts text resources.
   */
  private boolean _jspx_meth_lego_ui_password_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PasswordTag _jspx_th_lego_ui_password_0 = (com.hs.lego.ui.tag.PasswordTag) _jspx_tagPool_lego_ui_password.get(com.hs.lego.ui.tag.PasswordTag.class);
    boolean _jspx_th_lego_ui_password_0_reused = false;
    try {
      _jspx_th_lego_ui_password_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_password_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_lego_ui_password_0.setId("oldPassword");
      _jspx_th_lego_ui_password_0.setName("oldPassword");
      _jspx_th_lego_ui_password_0.setMaxlength("64");
      _jspx_th_lego_ui_password_0.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_lego_ui_password_0.setMinlength("6");
      _jspx_th_lego_ui_password_0.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      _jspx_th_lego_ui_password_0.setRequired("true");
      _jspx_th_lego_ui_password_0.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      // Inside the brackets each | is a literal character, so | is itself allowed. The *
      // quantifier accepts an empty value, which the required attribute rejects. Example:
      // pass_word1 matches, but pass word does not because a space is not in the class.
      _jspx_th_lego_ui_password_0.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      _jspx_th_lego_ui_password_0.setRegexText("%{getText('lego.com.common.password.regexText')}");
      int _jspx_eval_lego_ui_password_0 = _jspx_th_lego_ui_password_0.doStartTag();
      if (_jspx_th_lego_ui_password_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_password.reuse(_jspx_th_lego_ui_password_0);
      _jspx_th_lego_ui_password_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_password_0, _jsp_getInstanceManager(), _jspx_th_lego_ui_password_0_reused);
    }
    return false;
  }

  /**
   * Emits lego.lab.usr.newpassword, the label text for the new-password row.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_11.setName("lego.lab.usr.newpassword");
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
   * Emits the colon after the new-password label.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_12.setName("lego.lab.com.colon");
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

  /**
   * New-password input with the same limits as the old-password field plus the passLen()
   * validator. Its id password is the element that passLen and passCfm read.
   */
  private boolean _jspx_meth_lego_ui_passwordValidator_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PasswordTag _jspx_th_lego_ui_passwordValidator_0 = (com.hs.lego.ui.tag.PasswordTag) _jspx_tagPool_lego_ui_passwordValidator.get(com.hs.lego.ui.tag.PasswordTag.class);
    boolean _jspx_th_lego_ui_passwordValidator_0_reused = false;
    try {
      _jspx_th_lego_ui_passwordValidator_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_passwordValidator_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_lego_ui_passwordValidator_0.setId("password");
      _jspx_th_lego_ui_passwordValidator_0.setName("password");
      _jspx_th_lego_ui_passwordValidator_0.setMaxlength("64");
      _jspx_th_lego_ui_passwordValidator_0.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_lego_ui_passwordValidator_0.setMinlength("6");
      _jspx_th_lego_ui_passwordValidator_0.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      _jspx_th_lego_ui_passwordValidator_0.setRequired("true");
      _jspx_th_lego_ui_passwordValidator_0.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      _jspx_th_lego_ui_passwordValidator_0.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      _jspx_th_lego_ui_passwordValidator_0.setRegexText("%{getText('lego.com.common.password.regexText')}");
      // Names the script function defined in the page head, so renaming either side means renaming
      // the other.
      _jspx_th_lego_ui_passwordValidator_0.setValidator("passLen()");
      int _jspx_eval_lego_ui_passwordValidator_0 = _jspx_th_lego_ui_passwordValidator_0.doStartTag();
      if (_jspx_th_lego_ui_passwordValidator_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_passwordValidator.reuse(_jspx_th_lego_ui_passwordValidator_0);
      _jspx_th_lego_ui_passwordValidator_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_passwordValidator_0, _jsp_getInstanceManager(), _jspx_th_lego_ui_passwordValidator_0_reused);
    }
    return false;
  }

  /**
   * Emits lego.lab.usr.confpassword, the label for the confirm row.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_13.setName("lego.lab.usr.confpassword");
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

  /**
   * Emits the colon after the confirm label.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_text_14.setName("lego.lab.com.colon");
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

  /**
   * Confirm input with id confirmPassword, which passCfm reads, and passCfm() as its validator. It
   * repeats the length, required and character rules of the new-password field.
   */
  private boolean _jspx_meth_lego_ui_passwordValidator_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PasswordTag _jspx_th_lego_ui_passwordValidator_1 = (com.hs.lego.ui.tag.PasswordTag) _jspx_tagPool_lego_ui_passwordValidator.get(com.hs.lego.ui.tag.PasswordTag.class);
    boolean _jspx_th_lego_ui_passwordValidator_1_reused = false;
    try {
      _jspx_th_lego_ui_passwordValidator_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_passwordValidator_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_lego_ui_passwordValidator_1.setId("confirmPassword");
      _jspx_th_lego_ui_passwordValidator_1.setName("confirmPassword");
      _jspx_th_lego_ui_passwordValidator_1.setMaxlength("64");
      _jspx_th_lego_ui_passwordValidator_1.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_lego_ui_passwordValidator_1.setMinlength("6");
      _jspx_th_lego_ui_passwordValidator_1.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      _jspx_th_lego_ui_passwordValidator_1.setRequired("true");
      _jspx_th_lego_ui_passwordValidator_1.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      _jspx_th_lego_ui_passwordValidator_1.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      _jspx_th_lego_ui_passwordValidator_1.setRegexText("%{getText('lego.com.common.password.regexText')}");
      _jspx_th_lego_ui_passwordValidator_1.setValidator("passCfm()");
      int _jspx_eval_lego_ui_passwordValidator_1 = _jspx_th_lego_ui_passwordValidator_1.doStartTag();
      if (_jspx_th_lego_ui_passwordValidator_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_passwordValidator.reuse(_jspx_th_lego_ui_passwordValidator_1);
      _jspx_th_lego_ui_passwordValidator_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_passwordValidator_1, _jsp_getInstanceManager(), _jspx_th_lego_ui_passwordValidator_1_reused);
    }
    return false;
  }

  /**
   * Button area inside the window and parent of the two buttons. Its body is buffered or written
   * through according to doStartTag, like the other body tags.
   */
  private boolean _jspx_meth_lego_ui_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_ui_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_ui_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_ui_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_ui_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      int _jspx_eval_lego_ui_buttonArea_0 = _jspx_th_lego_ui_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_ui_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ui_buttonArea_0.doInitBody();
        }
        do {
          out.write("\r\n" + "\t\t");
          if (_jspx_meth_lego_ui_button_0(_jspx_th_lego_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t\t");
          if (_jspx_meth_lego_ui_button_1(_jspx_th_lego_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n" + "\t");
          int evalDoAfterBody = _jspx_th_lego_ui_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_ui_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_buttonArea.reuse(_jspx_th_lego_ui_buttonArea_0);
      _jspx_th_lego_ui_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_ui_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Save button labelled from lego.lab.com.save. It runs the same modifyPW() that the form binds
   * to the Enter key.
   */
  private boolean _jspx_meth_lego_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_ui_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_lego_ui_button_0 = (ButtonTag) _jspx_tagPool_lego_ui_button.get(ButtonTag.class);
    boolean _jspx_th_lego_ui_button_0_reused = false;
    try {
      _jspx_th_lego_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_ui_buttonArea_0);
      _jspx_th_lego_ui_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_lego_ui_button_0.setOnclick("modifyPW()");
      _jspx_th_lego_ui_button_0.setId("win-modify-pw");
      int _jspx_eval_lego_ui_button_0 = _jspx_th_lego_ui_button_0.doStartTag();
      if (_jspx_th_lego_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_button.reuse(_jspx_th_lego_ui_button_0);
      _jspx_th_lego_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_button_0, _jsp_getInstanceManager(), _jspx_th_lego_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Cancel button labelled from lego.lab.com.cancel. It closes the dialog window through LegoTag
   * without sending any request.
   */
  private boolean _jspx_meth_lego_ui_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_ui_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_lego_ui_button_1 = (ButtonTag) _jspx_tagPool_lego_ui_button.get(ButtonTag.class);
    boolean _jspx_th_lego_ui_button_1_reused = false;
    try {
      _jspx_th_lego_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_ui_buttonArea_0);
      _jspx_th_lego_ui_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_lego_ui_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      _jspx_th_lego_ui_button_1.setId("win-close-pw");
      int _jspx_eval_lego_ui_button_1 = _jspx_th_lego_ui_button_1.doStartTag();
      if (_jspx_th_lego_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ui_button.reuse(_jspx_th_lego_ui_button_1);
      _jspx_th_lego_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ui_button_1, _jsp_getInstanceManager(), _jspx_th_lego_ui_button_1_reused);
    }
    return false;
  }
}
