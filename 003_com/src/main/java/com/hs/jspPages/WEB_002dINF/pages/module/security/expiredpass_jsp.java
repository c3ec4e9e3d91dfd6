/*
 * Renders the page a user sees when their password has expired and must be changed. _jspService
 * writes the static HTML and script text. At fixed points it calls one private helper per tag, and
 * each helper returns true when its handler asked to skip the rest of the page; every caller
 * passes that straight up, so rendering stops at once. The emitted script defines modifyPW, which
 * posts the form by Ajax, plus passLen and passCfm, which are named as validators of the new and
 * confirm password fields. passLen's length and complexity rules are filled in at render time from
 * passLenVal and passComplexVal. The handler pools live in instance fields that _jspInit creates
 * and _jspDestroy releases, so those two calls must bracket every request.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.PasswordTag;
import com.hs.lego.ui.tag.SwebHeadTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.tomcat.InstanceManager;

/**
 * 密码过期后修改密码页面
 * 
 */
public final class expiredpass_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared factory that hands out the per-request PageContext in _jspService and takes it back in
   * the finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included page's path to its recorded modification stamp. getDependants exposes this
   * map so the container can tell when the header has changed and this page must be reprocessed.
   */
  private static Map<String,Long> _jspx_dependants = new HashMap<>(1);

  static {
    // The header page is the only dependency recorded. The long value is its stored modification
    // stamp, which is compared against the file's current one.
    _jspx_dependants.put("/pages/common/header.jsp", 1520407224188L);
  }

  /**
   * One pool per tag type and attribute combination, and a handler always goes back to the pool it
   * came from. The two password pools differ only by the validator attribute: the old-password
   * field has none, so it draws from the first, while the new and confirm fields share the second.
   */
  private TagHandlerPool _jspx_tagPool_head_extend;
  private TagHandlerPool _jspx_tagPool_text_name;
  private TagHandlerPool _jspx_tagPool_property_value;
  private TagHandlerPool _jspx_tagPool_if_test;
  private TagHandlerPool _jspx_tagPool_elseIf_test;
  private TagHandlerPool _jspx_tagPool_form_onEnter_name_focus_action;
  private TagHandlerPool _jspx_tagPool_panel_title_cssStyle;
  private TagHandlerPool _jspx_tagPool_password_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText;
  private TagHandlerPool _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText;
  private TagHandlerPool _jspx_tagPool_button_value_onclick_id;

  /**
   * Both are built lazily on first use with double-checked locking. volatile ensures a thread that
   * skips the synchronized block sees a fully built object, not a partly published one.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, not a copy, holding the single header entry added in the static
   * block.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the servlet context's EL expression factory, looking it up only once per servlet
   * instance. It reads getServletConfig, so it is only usable after the servlet has been
   * initialised.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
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
   * Same lazy pattern as the expression factory. The instance manager is what every helper's
   * finally block hands to releaseTag to dispose of handlers that were not returned to a pool.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates the ten handler pools from the servlet config. Every helper below reads one of these
   * fields without a null check, so this must run before the first request is served.
   */
  public void _jspInit() {
    _jspx_tagPool_head_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_elseIf_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_onEnter_name_focus_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_cssStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_password_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool when the page is taken out of service. Each field is dereferenced
   * directly, so this assumes _jspInit completed and set all ten.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head_extend.release();
    _jspx_tagPool_text_name.release();
    _jspx_tagPool_property_value.release();
    _jspx_tagPool_if_test.release();
    _jspx_tagPool_elseIf_test.release();
    _jspx_tagPool_form_onEnter_name_focus_action.release();
    _jspx_tagPool_panel_title_cssStyle.release();
    _jspx_tagPool_password_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.release();
    _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.release();
    _jspx_tagPool_button_value_onclick_id.release();
  }

  /**
   * Renders the whole page for one request. Static text and tag helpers are interleaved in
   * document order. When a helper returns true (a handler answered SKIP_PAGE), the method returns
   * immediately and the remaining markup is never written, though the finally block still releases
   * the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // The content type and charset are set before anything is written, so the output writer
      // encodes the page as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session (false), an 8192-character buffer and autoflush
      // enabled. Because no session is requested, this page has no session scope to read from.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer so the catch block can still reach it to flush or
      // clear buffered output.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // Opens the head. The lego:head tag comes first, then a script whose MSG_INFO string literal
      // is completed by the first text helper.
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      if (_jspx_meth_head_extend_0(_jspx_page_context))
        return;
      // The helper's output lands between the two double quotes this write and the next one open
      // and close, so it becomes the JavaScript string value.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar MSG_INFO = \"");
      if (_jspx_meth_text_name_0(_jspx_page_context))
        return;
      // modifyPW finds the form by the id modifyPWForm and passes it to LegoTag.validFormResult;
      // any truthy result ends the function without sending. Otherwise it posts the form by Ajax
      // to the modifyPassword action with type=first. Its success callback shows a localized
      // message whose own callback sends the browser to /index.do. The next helper fills in that
      // message text.
      out.write("\";\r\n\t\t</script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tfunction modifyPW() {\r\n\t\t\r\n\t\t\tvar form = document.getElementById('modifyPWForm');\r\n\t\t\tvar modifyurl = WEB_ROOT_ABS_PATH + \"/cbb/admin/modifyPassword.do?type=first\";\r\n\t\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\r\n\t\t\t\r\n\t\t\tif (retMessage) {\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : modifyurl,\r\n\t\t\t\tform : form,\r\n\t\t\t\tsuccess : function(action) \r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_text_name_1(_jspx_page_context))
        return;
      out.write("\",function()\r\n\t\t\t\t\t{window.location = WEB_ROOT_ABS_PATH+'/index.do';});\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t\t\tfunction passLen()\r\n\t\t\t{\r\n\t\t\t\tvar passlen = ");
      // passlen receives the passLenVal value written unquoted by the property tag, so it must
      // render as something JavaScript accepts as a value, such as 8.
      if (_jspx_meth_property_value_0(_jspx_page_context))
        return;
      // passLen checks in this order: any character in the range U+4E00 to U+9FA5 (message from
      // text_name_2), any space (text_name_3), then the server-chosen complexity branch, then the
      // minimum length. reg matches letters, reg1 digits and reg2 the listed punctuation. The
      // first failing check returns its message, and true means every check passed.
      out.write(";\r\n\t\t\t\tvar spass = document.getElementById(\"password\").value;\r\n\t\t\t\tvar regzw = new RegExp(\"[\\u4e00-\\u9fa5]\",\"ig\");\r\n\t\t\t\tvar reg=new RegExp(\"[a-zA-Z]+\",\"ig\");\r\n\t\t\t\tvar reg1=new RegExp(\"[0-9]+\",\"ig\");\r\n\t\t\t\tvar reg2=new RegExp(\"[=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+\",\"ig\");\r\n\t\t\t\tif(regzw.test(spass))\r\n\t\t\t\t{\r\n\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_text_name_2(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\t\treturn ts;\r\n\t\t\t\t}\r\n\t\t\t\tif(spass.indexOf(\" \")>=0)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_text_name_3(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\t\treturn ts;\r\n\t\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t\t");
      // The server picks the complexity check from passComplexVal. A value of 2 emits a
      // letter-and-digit check, 3 a special-character check and 4 all three. When no test is true,
      // no body is written, so passLen goes straight to the length check.
      if (_jspx_meth_if_test_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t\t");
      if (_jspx_meth_elseIf_test_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t\t");
      if (_jspx_meth_elseIf_test_1(_jspx_page_context))
        return;
      // Worked example: with passLenVal 8 and a typed password abc12, ilen is 8 and 5 < 8, so
      // passLen returns the min-length message with 8 substituted. With ilen 0 the condition fails
      // and the length check is skipped.
      out.write("\r\n\t\t\t\tvar ilen= parseInt(passlen);\r\n\t\t\t\tif(ilen>0 && spass.length < ilen)\r\n\t\t\t\t{\r\n\t\t\t\t\treturn  String.format(\"");
      if (_jspx_meth_text_name_9(_jspx_page_context))
        return;
      // passCfm reads the new and confirm fields by the ids password and confirmPassword, which
      // must match the ids set on the password tags below. It returns the mismatch message text
      // from the next helper when the two values differ, and true when they are equal.
      out.write("\", passlen);\r\n\t\t\t\t}\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\tfunction passCfm(){\r\n\t\t\t\tvar spass = document.getElementById(\"password\").value;\r\n\t\t\t\tvar cpass = document.getElementById(\"confirmPassword\").value;\r\n\t\t\t\t\r\n\t\t\t\tif(spass != cpass){\r\n\t\t\t\t\tvar ts = \"");
      if (_jspx_meth_text_name_10(_jspx_page_context))
        return;
      // Closes the script and head and opens the body; all visible content comes from the form
      // helper and the tags nested inside it.
      out.write("\";\r\n                \treturn ts;\r\n\t\t\t\t}\r\n\t\t\t\treturn true;\r\n\t\t\t}\t\t\t\r\n\t\t</script>\r\n\t <style>\r\n\t\t.x-panel{border:1px solid #BCBCC2}\r\n\t </style>\r\n\t</head>\r\n\t<body>\r\n\t");
      if (_jspx_meth_form_0(_jspx_page_context))
        return;
      out.write("\r\n\t\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. Any other throwable first has its
      // buffered output dealt with, then goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the buffered output can no longer be withdrawn, so
            // it is flushed. Otherwise it is cleared, so error output does not follow a partly
            // written page. An IOException here is ignored so the original throwable is the one
            // reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // Without a page context, which happens if getPageContext itself failed, the throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so each request gives its
      // page context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders lego:head with extend set to all. Every helper follows the same cycle: take a handler
   * from its pool, set the page context and parent, run doStartTag and doEndTag, and return true
   * on SKIP_PAGE. Otherwise the handler goes back to its pool and is marked reused. The finally
   * block releases any handler that was not marked, so an exception or a skip never leaves a
   * half-used handler in a pool.
   */
  private boolean _jspx_meth_head_extend_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_head_extend_0 = (SwebHeadTag) _jspx_tagPool_head_extend.get(SwebHeadTag.class);
    // Stays false until reuse succeeds. releaseTag reads it to choose between leaving the handler
    // pooled and releasing it through the instance manager.
    boolean _jspx_th_head_extend_0_reused = false;
    try {
      _jspx_th_head_extend_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested inside another custom tag on this
      // page.
      _jspx_th_head_extend_0.setParent(null);
      _jspx_th_head_extend_0.setExtend("all");
      // The start result is ignored because this tag has no body here; only doEndTag can stop the
      // page.
      int _jspx_eval_head_extend_0 = _jspx_th_head_extend_0.doStartTag();
      if (_jspx_th_head_extend_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_head_extend.reuse(_jspx_th_head_extend_0);
      _jspx_th_head_extend_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_head_extend_0, _jsp_getInstanceManager(), _jspx_th_head_extend_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for lego.lab.com.info, which becomes the MSG_INFO string in the
   * page script.
   */
  private boolean _jspx_meth_text_name_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_0 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_0_reused = false;
    try {
      _jspx_th_text_name_0.setPageContext(_jspx_page_context);
      _jspx_th_text_name_0.setParent(null);
      _jspx_th_text_name_0.setName("lego.lab.com.info");
      int _jspx_eval_text_name_0 = _jspx_th_text_name_0.doStartTag();
      if (_jspx_th_text_name_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_0);
      _jspx_th_text_name_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_0, _jsp_getInstanceManager(), _jspx_th_text_name_0_reused);
    }
    return false;
  }

  /**
   * Writes the success message for the password update. It becomes the first argument to
   * LegoTag.Msg.succeed in modifyPW's Ajax success callback.
   */
  private boolean _jspx_meth_text_name_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_1 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_1_reused = false;
    try {
      _jspx_th_text_name_1.setPageContext(_jspx_page_context);
      _jspx_th_text_name_1.setParent(null);
      _jspx_th_text_name_1.setName("lego.lab.msg.usr.updatepas.ok");
      int _jspx_eval_text_name_1 = _jspx_th_text_name_1.doStartTag();
      if (_jspx_th_text_name_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_1);
      _jspx_th_text_name_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_1, _jsp_getInstanceManager(), _jspx_th_text_name_1_reused);
    }
    return false;
  }

  /**
   * Writes the value found for passLenVal on the Struts value stack. It becomes the passlen number
   * that passLen compares against the password's length. This is the only property lookup on the
   * page.
   */
  private boolean _jspx_meth_property_value_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_property_value_0 = (PropertyTag) _jspx_tagPool_property_value.get(PropertyTag.class);
    boolean _jspx_th_property_value_0_reused = false;
    try {
      _jspx_th_property_value_0.setPageContext(_jspx_page_context);
      _jspx_th_property_value_0.setParent(null);
      _jspx_th_property_value_0.setValue("passLenVal");
      int _jspx_eval_property_value_0 = _jspx_th_property_value_0.doStartTag();
      if (_jspx_th_property_value_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_value_0);
      _jspx_th_property_value_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_value_0, _jsp_getInstanceManager(), _jspx_th_property_value_0_reused);
    }
    return false;
  }

  /**
   * Writes the message passLen returns when the password contains a character in the range tested
   * by regzw.
   */
  private boolean _jspx_meth_text_name_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_2 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_2_reused = false;
    try {
      _jspx_th_text_name_2.setPageContext(_jspx_page_context);
      _jspx_th_text_name_2.setParent(null);
      _jspx_th_text_name_2.setName("lego.ver.usr.passnochina");
      int _jspx_eval_text_name_2 = _jspx_th_text_name_2.doStartTag();
      if (_jspx_th_text_name_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_2);
      _jspx_th_text_name_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_2, _jsp_getInstanceManager(), _jspx_th_text_name_2_reused);
    }
    return false;
  }

  /**
   * Writes the message passLen returns when the password contains a space.
   */
  private boolean _jspx_meth_text_name_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_3 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_3_reused = false;
    try {
      _jspx_th_text_name_3.setPageContext(_jspx_page_context);
      _jspx_th_text_name_3.setParent(null);
      _jspx_th_text_name_3.setName("lego.ver.usr.notspace");
      int _jspx_eval_text_name_3 = _jspx_th_text_name_3.doStartTag();
      if (_jspx_th_text_name_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_3);
      _jspx_th_text_name_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_3, _jsp_getInstanceManager(), _jspx_th_text_name_3_reused);
    }
    return false;
  }

  /**
   * s:if testing passComplexVal == 2. When the test holds, its body emits a check that the
   * password has at least one letter and one digit. Example: abcdef has no digit, so reg1 fails
   * and passLen returns the letter-and-digit message. When the test is false, no body is written
   * and the script has no such check.
   */
  private boolean _jspx_meth_if_test_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_if_test_0 = (IfTag) _jspx_tagPool_if_test.get(IfTag.class);
    boolean _jspx_th_if_test_0_reused = false;
    try {
      _jspx_th_if_test_0.setPageContext(_jspx_page_context);
      _jspx_th_if_test_0.setParent(null);
      _jspx_th_if_test_0.setTest("%{passComplexVal == 2}");
      int _jspx_eval_if_test_0 = _jspx_th_if_test_0.doStartTag();
      // SKIP_BODY writes nothing. EVAL_BODY_INCLUDE writes the body straight to the current
      // writer. Any other result pushes a buffered body writer, which popBody removes after the
      // loop.
      if (_jspx_eval_if_test_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_test_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_if_test_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\tif(!reg.test(spass) || !reg1.test(spass))\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar ts = \"");
          // The nested text helper gets this s:if handler as its parent. A true result from it
          // still returns SKIP_PAGE all the way up to _jspService.
          if (_jspx_meth_text_name_4((JspTag) _jspx_th_if_test_0, _jspx_page_context))
            return true;
          out.write("\";\r\n\t\t\t\t\t\t\treturn ts;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t    ");
          // EVAL_BODY_AGAIN would write the body once more. Any other value ends the loop, so the
          // body is written once unless the tag asks to repeat.
          int evalDoAfterBody = _jspx_th_if_test_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer, using the same condition that pushed the buffered body,
        // so pushes and pops stay paired.
        if (_jspx_eval_if_test_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_if_test_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_test_0);
      _jspx_th_if_test_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_if_test_0, _jsp_getInstanceManager(), _jspx_th_if_test_0_reused);
    }
    return false;
  }

  /**
   * Writes the letter-and-digit complexity message inside the s:if body. The parent arrives as a
   * JspTag and is cast to Tag, because setParent takes a classic Tag.
   */
  private boolean _jspx_meth_text_name_4(JspTag _jspx_th_if_test_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_4 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_4_reused = false;
    try {
      _jspx_th_text_name_4.setPageContext(_jspx_page_context);
      _jspx_th_text_name_4.setParent((Tag) _jspx_th_if_test_0);
      _jspx_th_text_name_4.setName("lego.dic.password.complex.letternumber");
      int _jspx_eval_text_name_4 = _jspx_th_text_name_4.doStartTag();
      if (_jspx_th_text_name_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_4);
      _jspx_th_text_name_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_4, _jsp_getInstanceManager(), _jspx_th_text_name_4_reused);
    }
    return false;
  }

  /**
   * s:elseif testing passComplexVal == 3. Its body emits a check that at least one character
   * matches reg2. Example: abc123 contains none of the listed symbols, so passLen returns the
   * special-character message. Like the s:if, it is a top-level tag with a null parent.
   */
  private boolean _jspx_meth_elseIf_test_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_elseIf_test_0 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_test_0_reused = false;
    try {
      _jspx_th_elseIf_test_0.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_test_0.setParent(null);
      _jspx_th_elseIf_test_0.setTest("%{passComplexVal == 3}");
      int _jspx_eval_elseIf_test_0 = _jspx_th_elseIf_test_0.doStartTag();
      if (_jspx_eval_elseIf_test_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_test_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_test_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\tif(!reg2.test(spass))\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar ts = \"");
          if (_jspx_meth_text_name_5((JspTag) _jspx_th_elseIf_test_0, _jspx_page_context))
            return true;
          // Joins the two messages with an HTML line break inside the script string; the following
          // write appends a literal list of special characters after the second message.
          out.write("\" + \"<br/>\" + \"");
          if (_jspx_meth_text_name_6((JspTag) _jspx_th_elseIf_test_0, _jspx_page_context))
            return true;
          out.write("\"+\"=-_^!@#$%*()|:;,.\\\"\\'+}{&\";\r\n\t\t\t\t\t\t\treturn ts;\r\n\t\t\t\t\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_test_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_test_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_test_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_test_0);
      _jspx_th_elseIf_test_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_test_0, _jsp_getInstanceManager(), _jspx_th_elseIf_test_0_reused);
    }
    return false;
  }

  /**
   * Writes the special-character complexity message, the first part of the string the
   * passComplexVal 3 branch returns.
   */
  private boolean _jspx_meth_text_name_5(JspTag _jspx_th_elseIf_test_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_5 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_5_reused = false;
    try {
      _jspx_th_text_name_5.setPageContext(_jspx_page_context);
      _jspx_th_text_name_5.setParent((Tag) _jspx_th_elseIf_test_0);
      _jspx_th_text_name_5.setName("lego.dic.password.complex.specharacter");
      int _jspx_eval_text_name_5 = _jspx_th_text_name_5.doStartTag();
      if (_jspx_th_text_name_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_5);
      _jspx_th_text_name_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_5, _jsp_getInstanceManager(), _jspx_th_text_name_5_reused);
    }
    return false;
  }

  /**
   * Writes the label that precedes the literal list of special characters. The passComplexVal 4
   * branch uses the same key.
   */
  private boolean _jspx_meth_text_name_6(JspTag _jspx_th_elseIf_test_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_6 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_6_reused = false;
    try {
      _jspx_th_text_name_6.setPageContext(_jspx_page_context);
      _jspx_th_text_name_6.setParent((Tag) _jspx_th_elseIf_test_0);
      _jspx_th_text_name_6.setName("lego.lab.password.specharacter");
      int _jspx_eval_text_name_6 = _jspx_th_text_name_6.doStartTag();
      if (_jspx_th_text_name_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_6);
      _jspx_th_text_name_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_6, _jsp_getInstanceManager(), _jspx_th_text_name_6_reused);
    }
    return false;
  }

  /**
   * s:elseif testing passComplexVal == 4. Its body emits one check requiring a letter, a digit and
   * a reg2 character together. Example: abc123 passes reg and reg1 but fails reg2, so the combined
   * message is returned, while abc12! passes all three.
   */
  private boolean _jspx_meth_elseIf_test_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_elseIf_test_1 = (ElseIfTag) _jspx_tagPool_elseIf_test.get(ElseIfTag.class);
    boolean _jspx_th_elseIf_test_1_reused = false;
    try {
      _jspx_th_elseIf_test_1.setPageContext(_jspx_page_context);
      _jspx_th_elseIf_test_1.setParent(null);
      _jspx_th_elseIf_test_1.setTest("%{passComplexVal == 4}");
      int _jspx_eval_elseIf_test_1 = _jspx_th_elseIf_test_1.doStartTag();
      if (_jspx_eval_elseIf_test_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_elseIf_test_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_elseIf_test_1);
        }
        do {
          // All three tests are joined with OR, so a single missing character class is enough to
          // return the combined message.
          out.write("\r\n\t\t\t\t\t\tif(!reg.test(spass) || !reg1.test(spass) || !reg2.test(spass))\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar ts = \"");
          if (_jspx_meth_text_name_7((JspTag) _jspx_th_elseIf_test_1, _jspx_page_context))
            return true;
          out.write("\" + \"<br/>\" + \"");
          if (_jspx_meth_text_name_8((JspTag) _jspx_th_elseIf_test_1, _jspx_page_context))
            return true;
          out.write("\" + \"=-_^!@#$%*()|:;,.\\\"\\'+}{&\";\r\n\t\t\t\t\t\t\treturn ts;\r\n\t\t\t\t\t\t}\t\t\t\t\t\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseIf_test_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_elseIf_test_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseIf_test_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_elseIf_test.reuse(_jspx_th_elseIf_test_1);
      _jspx_th_elseIf_test_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_elseIf_test_1, _jsp_getInstanceManager(), _jspx_th_elseIf_test_1_reused);
    }
    return false;
  }

  /**
   * Writes the all-classes complexity message, the first part of the string returned by the
   * passComplexVal 4 branch.
   */
  private boolean _jspx_meth_text_name_7(JspTag _jspx_th_elseIf_test_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_7 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_7_reused = false;
    try {
      _jspx_th_text_name_7.setPageContext(_jspx_page_context);
      _jspx_th_text_name_7.setParent((Tag) _jspx_th_elseIf_test_1);
      _jspx_th_text_name_7.setName("lego.dic.password.complex.all");
      int _jspx_eval_text_name_7 = _jspx_th_text_name_7.doStartTag();
      if (_jspx_th_text_name_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_7);
      _jspx_th_text_name_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_7, _jsp_getInstanceManager(), _jspx_th_text_name_7_reused);
    }
    return false;
  }

  /**
   * Writes the same special-character label as text_name_6, this time under the passComplexVal 4
   * branch.
   */
  private boolean _jspx_meth_text_name_8(JspTag _jspx_th_elseIf_test_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_8 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_8_reused = false;
    try {
      _jspx_th_text_name_8.setPageContext(_jspx_page_context);
      _jspx_th_text_name_8.setParent((Tag) _jspx_th_elseIf_test_1);
      _jspx_th_text_name_8.setName("lego.lab.password.specharacter");
      int _jspx_eval_text_name_8 = _jspx_th_text_name_8.doStartTag();
      if (_jspx_th_text_name_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_8);
      _jspx_th_text_name_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_8, _jsp_getInstanceManager(), _jspx_th_text_name_8_reused);
    }
    return false;
  }

  /**
   * Writes the minimum-length message template. passLen passes it to String.format with passlen as
   * the value to substitute.
   */
  private boolean _jspx_meth_text_name_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_9 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_9_reused = false;
    try {
      _jspx_th_text_name_9.setPageContext(_jspx_page_context);
      _jspx_th_text_name_9.setParent(null);
      _jspx_th_text_name_9.setName("legotag.valid.minLengthText");
      int _jspx_eval_text_name_9 = _jspx_th_text_name_9.doStartTag();
      if (_jspx_th_text_name_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_9);
      _jspx_th_text_name_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_9, _jsp_getInstanceManager(), _jspx_th_text_name_9_reused);
    }
    return false;
  }

  /**
   * Writes the message passCfm returns when the new and confirm passwords differ.
   */
  private boolean _jspx_meth_text_name_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_10 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_10_reused = false;
    try {
      _jspx_th_text_name_10.setPageContext(_jspx_page_context);
      _jspx_th_text_name_10.setParent(null);
      _jspx_th_text_name_10.setName("lego.lab.com.confirmpassword");
      int _jspx_eval_text_name_10 = _jspx_th_text_name_10.doStartTag();
      if (_jspx_th_text_name_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_10);
      _jspx_th_text_name_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_10, _jsp_getInstanceManager(), _jspx_th_text_name_10_reused);
    }
    return false;
  }

  /**
   * lego:form named modifyPWForm. modifyPW looks the form up with getElementById('modifyPWForm'),
   * so that id and this name must refer to the same element. Focus starts on oldPassword, and
   * Enter calls modifyPW(). The action is empty because modifyPW builds its own Ajax URL.
   */
  private boolean _jspx_meth_form_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_form_0 = (FormTag) _jspx_tagPool_form_onEnter_name_focus_action.get(FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      _jspx_th_form_0.setParent(null);
      _jspx_th_form_0.setAction("");
      _jspx_th_form_0.setName("modifyPWForm");
      _jspx_th_form_0.setFocus("oldPassword");
      _jspx_th_form_0.setOnEnter("modifyPW()");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_0);
        }
        do {
          // Centres the panel by placing it in the middle 40% column, between two empty 30%
          // columns.
          out.write("\r\n\t<table width=\"100%\">\r\n\t\t<tr>\r\n\t\t<td width=\"30%\">\r\n\t\t</td>\r\n\t\t<td align=\"center\" valign=\"top\" width=\"40%\">\r\n\t\t\t");
          if (_jspx_meth_panel_0((JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</td>\r\n\t\t\t\r\n\t\t<td width=\"30%\">\r\n\t\t</td>\r\n\t\t</tr>\r\n\t</table>\r\n\t\r\n\t");
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form_onEnter_name_focus_action.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  /**
   * lego:panel, full width, with its title taken from the lego.lab.com.expiredpassword message.
   * Its body is a table with three label/field rows (old, new, confirm) and a final row with the
   * save button. Each label cell's id is its field id plus _label.
   */
  private boolean _jspx_meth_panel_0(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_panel_0 = (PanelTag) _jspx_tagPool_panel_title_cssStyle.get(PanelTag.class);
    boolean _jspx_th_panel_0_reused = false;
    try {
      _jspx_th_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_panel_0.setParent((Tag) _jspx_th_form_0);
      _jspx_th_panel_0.setTitle("%{getText('lego.lab.com.expiredpassword')}");
      _jspx_th_panel_0.setCssStyle("width:100%;");
      int _jspx_eval_panel_0 = _jspx_th_panel_0.doStartTag();
      if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_panel_0);
        }
        do {
          out.write("\r\n\t\t\t\r\n\t\t\t\t<table cellspacing=\"10\" width=\"100%\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td width=\"30%\" class=\"t-f-label\" id=\"oldPassword_label\">");
          // The label text and the colon are written back to back, with no whitespace between
          // them.
          if (_jspx_meth_text_name_11((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_name_12((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"70%\" class=\"t-f-comp\" style=\"padding-left:0;\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_password_0((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td width=\"30%\" class=\"t-f-label\" id=\"password_label\">");
          if (_jspx_meth_text_name_13((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_name_14((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"70%\" class=\"t-f-comp\" style=\"padding-left:0;\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_password_1((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" id=\"confirmPassword_label\">");
          if (_jspx_meth_text_name_15((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_name_16((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" style=\"padding-left:0;\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_password_2((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\"></td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" style=\"padding-left:0;\" align=\"right\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_button_0((JspTag) _jspx_th_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_panel_title_cssStyle.reuse(_jspx_th_panel_0);
      _jspx_th_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_panel_0, _jsp_getInstanceManager(), _jspx_th_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the old-password row.
   */
  private boolean _jspx_meth_text_name_11(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_11 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_11_reused = false;
    try {
      _jspx_th_text_name_11.setPageContext(_jspx_page_context);
      _jspx_th_text_name_11.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_11.setName("lego.lab.usr.oldpassword");
      int _jspx_eval_text_name_11 = _jspx_th_text_name_11.doStartTag();
      if (_jspx_th_text_name_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_11);
      _jspx_th_text_name_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_11, _jsp_getInstanceManager(), _jspx_th_text_name_11_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the old-password label. The same key appears after each of the
   * three labels.
   */
  private boolean _jspx_meth_text_name_12(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_12 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_12_reused = false;
    try {
      _jspx_th_text_name_12.setPageContext(_jspx_page_context);
      _jspx_th_text_name_12.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_12.setName("lego.lab.com.colon");
      int _jspx_eval_text_name_12 = _jspx_th_text_name_12.doStartTag();
      if (_jspx_th_text_name_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_12);
      _jspx_th_text_name_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_12, _jsp_getInstanceManager(), _jspx_th_text_name_12_reused);
    }
    return false;
  }

  /**
   * Old-password field: required, 6 to 64 characters, and limited by the regex to letters, digits
   * and the listed symbols. The | characters inside the brackets count as allowed characters too.
   * Example: pass word1 does not match because a space is not in the class. It has no validator,
   * so passLen's rules are not attached to it.
   */
  private boolean _jspx_meth_password_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:password
    PasswordTag _jspx_th_password_0 = (PasswordTag) _jspx_tagPool_password_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.get(PasswordTag.class);
    boolean _jspx_th_password_0_reused = false;
    try {
      _jspx_th_password_0.setPageContext(_jspx_page_context);
      _jspx_th_password_0.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_password_0.setMaxlength("64");
      _jspx_th_password_0.setMinlength("6");
      _jspx_th_password_0.setRequired("true");
      _jspx_th_password_0.setRegexText("%{getText('lego.com.common.password.regexText')}");
      _jspx_th_password_0.setId("oldPassword");
      _jspx_th_password_0.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      _jspx_th_password_0.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_password_0.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      _jspx_th_password_0.setName("oldPassword");
      // The same pattern string is set on all three password fields; a change to the allowed
      // characters has to be made in each.
      _jspx_th_password_0.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      int _jspx_eval_password_0 = _jspx_th_password_0.doStartTag();
      if (_jspx_th_password_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_password_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.reuse(_jspx_th_password_0);
      _jspx_th_password_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_password_0, _jsp_getInstanceManager(), _jspx_th_password_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the new-password row.
   */
  private boolean _jspx_meth_text_name_13(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_13 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_13_reused = false;
    try {
      _jspx_th_text_name_13.setPageContext(_jspx_page_context);
      _jspx_th_text_name_13.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_13.setName("lego.lab.usr.newpassword");
      int _jspx_eval_text_name_13 = _jspx_th_text_name_13.doStartTag();
      if (_jspx_th_text_name_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_13);
      _jspx_th_text_name_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_13, _jsp_getInstanceManager(), _jspx_th_text_name_13_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the new-password label.
   */
  private boolean _jspx_meth_text_name_14(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_14 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_14_reused = false;
    try {
      _jspx_th_text_name_14.setPageContext(_jspx_page_context);
      _jspx_th_text_name_14.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_14.setName("lego.lab.com.colon");
      int _jspx_eval_text_name_14 = _jspx_th_text_name_14.doStartTag();
      if (_jspx_th_text_name_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_14);
      _jspx_th_text_name_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_14, _jsp_getInstanceManager(), _jspx_th_text_name_14_reused);
    }
    return false;
  }

  /**
   * New-password field: same length, required and regex settings as the old-password field, plus
   * validator passLen(). Its id, password, is the element both passLen and passCfm read, so it
   * must not change on its own.
   */
  private boolean _jspx_meth_password_1(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:password
    PasswordTag _jspx_th_password_1 = (PasswordTag) _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.get(PasswordTag.class);
    boolean _jspx_th_password_1_reused = false;
    try {
      _jspx_th_password_1.setPageContext(_jspx_page_context);
      _jspx_th_password_1.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_password_1.setMaxlength("64");
      _jspx_th_password_1.setMinlength("6");
      _jspx_th_password_1.setRequired("true");
      _jspx_th_password_1.setRegexText("%{getText('lego.com.common.password.regexText')}");
      _jspx_th_password_1.setId("password");
      _jspx_th_password_1.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      _jspx_th_password_1.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_password_1.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      // Names the script function defined in this page's head that applies the server-chosen
      // length and complexity rules.
      _jspx_th_password_1.setValidator("passLen()");
      _jspx_th_password_1.setName("password");
      _jspx_th_password_1.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      int _jspx_eval_password_1 = _jspx_th_password_1.doStartTag();
      if (_jspx_th_password_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.reuse(_jspx_th_password_1);
      _jspx_th_password_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_password_1, _jsp_getInstanceManager(), _jspx_th_password_1_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the confirm-password row.
   */
  private boolean _jspx_meth_text_name_15(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_15 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_15_reused = false;
    try {
      _jspx_th_text_name_15.setPageContext(_jspx_page_context);
      _jspx_th_text_name_15.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_15.setName("lego.lab.usr.confpassword");
      int _jspx_eval_text_name_15 = _jspx_th_text_name_15.doStartTag();
      if (_jspx_th_text_name_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_15);
      _jspx_th_text_name_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_15, _jsp_getInstanceManager(), _jspx_th_text_name_15_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the confirm-password label.
   */
  private boolean _jspx_meth_text_name_16(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_text_name_16 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_name_16_reused = false;
    try {
      _jspx_th_text_name_16.setPageContext(_jspx_page_context);
      _jspx_th_text_name_16.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_text_name_16.setName("lego.lab.com.colon");
      int _jspx_eval_text_name_16 = _jspx_th_text_name_16.doStartTag();
      if (_jspx_th_text_name_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_name_16);
      _jspx_th_text_name_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_name_16, _jsp_getInstanceManager(), _jspx_th_text_name_16_reused);
    }
    return false;
  }

  /**
   * Confirm-password field: same constraints as the new-password field, with validator passCfm().
   * Its id, confirmPassword, is the element passCfm compares against the new password.
   */
  private boolean _jspx_meth_password_2(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:password
    PasswordTag _jspx_th_password_2 = (PasswordTag) _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.get(PasswordTag.class);
    boolean _jspx_th_password_2_reused = false;
    try {
      _jspx_th_password_2.setPageContext(_jspx_page_context);
      _jspx_th_password_2.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_password_2.setMaxlength("64");
      _jspx_th_password_2.setMinlength("6");
      _jspx_th_password_2.setRequired("true");
      _jspx_th_password_2.setRegexText("%{getText('lego.com.common.password.regexText')}");
      _jspx_th_password_2.setId("confirmPassword");
      _jspx_th_password_2.setBlankText("%{getText('lego.ver.com.checkPassword')}");
      _jspx_th_password_2.setMaxLengthText("%{getText('lego.com.common.password.maxlength')}");
      _jspx_th_password_2.setMinLengthText("%{getText('lego.com.common.password.minlength')}");
      // Names the matching function from the page script, which returns the mismatch message or
      // true.
      _jspx_th_password_2.setValidator("passCfm()");
      _jspx_th_password_2.setName("confirmPassword");
      _jspx_th_password_2.setRegex("/^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]*$/");
      int _jspx_eval_password_2 = _jspx_th_password_2.doStartTag();
      if (_jspx_th_password_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_password_validator_required_regexText_regex_name_minlength_minLengthText_maxlength_maxLengthText_id_blankText.reuse(_jspx_th_password_2);
      _jspx_th_password_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_password_2, _jsp_getInstanceManager(), _jspx_th_password_2_reused);
    }
    return false;
  }

  /**
   * Save button, labelled with the lego.lab.com.save message. Its onclick calls modifyPW and then
   * returns false, which stops the browser's default action for the click. Saving therefore goes
   * only through the Ajax request, the same path the form's Enter handler takes.
   */
  private boolean _jspx_meth_button_0(JspTag _jspx_th_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_button_0 = (ButtonTag) _jspx_tagPool_button_value_onclick_id.get(ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((Tag) _jspx_th_panel_0);
      _jspx_th_button_0.setId("win-save-password");
      _jspx_th_button_0.setOnclick("modifyPW();return false;");
      _jspx_th_button_0.setValue("%{getText('lego.lab.com.save')}");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button_value_onclick_id.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }
}
