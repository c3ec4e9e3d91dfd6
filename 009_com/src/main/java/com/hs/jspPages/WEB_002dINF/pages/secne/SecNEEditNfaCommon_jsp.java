/*
 * Renders the HTML dialog for editing two NFA options, the "flowspec" and "outbound" checkboxes,
 * of the object whose id comes from the Struts "moid" property. _jspService writes the head and a
 * script block, filling in values from Struts tags along the way: the moid, localized messages,
 * the disableFlowspec flag and a URL. It then emits a window tag that contains the form and the
 * button area. Each tag runs in its own private method, which borrows a handler from a pool,
 * configures it, runs it and returns true when doEndTag answers SKIP_PAGE (5); every caller then
 * stops writing and returns true as well. The pools are created in _jspInit and released in
 * _jspDestroy, so _jspInit must run before any request reaches the tag methods.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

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
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.tomcat.InstanceManager;

public final class SecNEEditNfaCommon_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared by all instances; supplies the per-request PageContext in _jspService and takes it back
   * in the finally block there.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to its recorded last-modified time, which the container reads
   * through getDependants to decide whether this page is stale; the static block adds the single
   * header entry.
   */
  private static Map<String, Long> _jspx_dependants = new HashMap<>(1);

  /**
   * One pool per distinct tag and attribute set, so a pooled handler is only handed back to a tag
   * with the same attributes; the two checkbox pools exist because only one checkbox sets
   * "disabled".
   */
  private TagHandlerPool _jspx_tagPool_s_head_extend_nobody;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_window_nobody;
  private TagHandlerPool _jspx_tagPool_s_form_onEnter_name_id_nobody;
  private TagHandlerPool _jspx_tagPool_s_checkbox_onclick_name_label_id_nobody;
  private TagHandlerPool _jspx_tagPool_s_checkbox_onclick_name_label_id_disabled_nobody;
  private TagHandlerPool _jspx_tagPool_s_buttonArea_nobody;
  private TagHandlerPool _jspx_tagPool_s_button_onclick_id_value_nobody;
  /**
   * Volatile so that the double-checked lazy initialisation below publishes a fully built
   * reference to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked pattern; every tag method reads it through
   * _jsp_getInstanceManager when it releases a handler.
   */
  private volatile InstanceManager _jsp_instancemanager;

  static {
    _jspx_dependants.put("/pages/common/header.jsp", 1520930494926L);
  }

  /**
   * Returns the static map itself rather than a copy, so any change a caller makes affects every
   * instance.
   */
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * The first null check avoids locking once the factory is set, and the second check inside the
   * lock stops two racing threads from each fetching a factory; the lock is the servlet instance.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }

    return this._el_expressionfactory;
  }

  /**
   * Same double-checked pattern; the manager is created on first use from the servlet config, so
   * getServletConfig must already be available when a tag is first released.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager;
  }

  /**
   * Creates all ten pools from the servlet config; the tag methods call get on these fields
   * without a null check, so a request served before this runs would fail with a
   * NullPointerException.
   */
  public void _jspInit()
  {
    this._jspx_tagPool_s_head_extend_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_window_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_form_onEnter_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_checkbox_onclick_name_label_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_checkbox_onclick_name_label_id_disabled_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_buttonArea_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_button_onclick_id_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers each pool still holds; no request may run afterwards, because the pools
   * are not recreated.
   */
  public void _jspDestroy()
  {
    this._jspx_tagPool_s_head_extend_nobody.release();
    this._jspx_tagPool_s_property_value_nobody.release();
    this._jspx_tagPool_s_text_name_nobody.release();
    this._jspx_tagPool_s_url_value_nobody.release();
    this._jspx_tagPool_s_window_nobody.release();
    this._jspx_tagPool_s_form_onEnter_name_id_nobody.release();
    this._jspx_tagPool_s_checkbox_onclick_name_label_id_nobody.release();
    this._jspx_tagPool_s_checkbox_onclick_name_label_id_disabled_nobody.release();
    this._jspx_tagPool_s_buttonArea_nobody.release();
    this._jspx_tagPool_s_button_onclick_id_value_nobody.release();
  }

  /**
   * Writes the page in document order and stops early whenever a tag method returns true; the
   * finally block returns the page context in every case, including early returns and failures.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // Set before the page context is obtained, because the writer it creates takes its charset
      // from the content type and a charset set later would be ignored.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-byte buffer and auto-flush on; the
      // buffer is what lets the catch block discard partial output that has not yet been
      // committed.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These lookups are made and their results dropped; the page writes only through the
      // JspWriter taken next.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      JspWriter out = pageContext.getOut();
      _jspx_out = out;
      // Writes a carriage return (13) and a line feed (10) as single characters, the same as
      // "\r\n".
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means a tag requested SKIP_PAGE; returning here leaves the rest of the page
      // unwritten, and the finally block still releases the context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The moid property is written between double quotes, so the client variable moId always
      // holds a string, empty if the property renders nothing.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n            \r\n            var moId = \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // Each localized message goes into a JavaScript string literal; the first is shown on a
      // successful save, and the next four are used for the alerts in save().
      out.write("\";\r\n            var SAVE_COMMON_SUCCESS = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // The message strings from here on are written between single quotes, unlike the moId and
      // success-message literals before them.
      out.write("\";\r\n            var TIP_INFO = \'");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\';\t\r\n            var FLOWSPEC_EXIST_IN_NFAROUTER = \'");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\';\t\r\n            var FLOWSPEC_EXIST = \'");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\';\t\r\n            var FLOWSPEC_EXIST_IN_NFACLUSTER = \'");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // nfaShow disables outbound while flowspec is checked; otherwise it enables outbound and
      // sets flowspec from the server flag. The outbound check runs last, so whenever it executes
      // it decides flowspec's final enabled state. Example: with outbound checked, flowspec ends
      // up disabled; with both unchecked, flowspec ends up enabled.
      out.write("\';\t\r\n            \r\n\t\t\tfunction setNfaCommonFocus(){\r\n\t\t\t\ttry{\r\n\t\t\t\t\tdocument.getElementById(\"flowspec\").focus();\r\n\t\t\t\t}catch(e){\r\n\t\t\t\t\tsetTimeout(setNfaCommonFocus,100);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tLegoTag.onLoad = function(){\r\n\t\t\t\tnfaShow();\r\n\t\t\t}  \r\n\t\t\t function nfaShow() \r\n            {\r\n\t        \tvar flowspec = LegoTag.getChecked(\"flowspec\");\r\n\t\t\t\tif (flowspec)\r\n\t\t\t\t{\r\n\t\t\t        LegoTag.setDisableds([\'outbound\'], true);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t           LegoTag.setDisableds([\'outbound\'], false);\r\n\t\t           var disableFlowspec = ");
      // The disableFlowspec property is written without quotes, so it is evaluated as a JavaScript
      // expression and must render as a valid literal such as true or false.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // save() first requests the URL written next, passing moId; the form is validated and posted
      // only from that request's success callback.
      out.write(";\r\n\t\t\t\t\tif (disableFlowspec)\r\n\t\t\t\t\t{\r\n\t\t\t\t        LegoTag.setDisableds([\'flowspec\'], true);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t           LegoTag.setDisableds([\'flowspec\'], false);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tvar outbound = LegoTag.getChecked(\"outbound\");\r\n\t\t\t\tif (outbound)\r\n\t\t\t\t{\r\n\t\t\t        LegoTag.setDisableds([\'flowspec\'], true);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t           LegoTag.setDisableds([\'flowspec\'], false);\r\n\t\t\t\t}\r\n\t        }\r\n\t\t         \r\n            function save()\r\n            {\r\n                var url = \'");
      // The URL tag's output is placed inside single quotes as the address of the first Ajax
      // request.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // On the first request's success, the form is validated and save() stops if validFormResult
      // returns a non-null result; otherwise the form is posted to saveNfaCommon.do with the id
      // sent as "moid".
      out.write("\';\r\n                LegoTag.Ajax.request( \r\n                {\r\n                    url : url,\r\n                    params : {\r\n\t\t\t\t\t\tmoId : moId\r\n\t\t\t\t\t},\r\n                    success : function(response) \r\n                    {\r\n                        var form = document.getElementById(\"nfaCommonForm\");\r\n\t                   \t \r\n                        var validInfo = LegoTag.validFormResult(form, true, true);\r\n                        if (validInfo != null) {return; }\r\n                        var saveUrl = WEB_ROOT_ABS_PATH + \"/secne/NEProtocol/saveNfaCommon.do\";\r\n                        LegoTag.Ajax.request( \r\n                        {\r\n                            url : saveUrl,\r\n                            form : form,\r\n                            params : {\r\n                            \tmoid : moId\r\n                            \t},\r\n                            success : function(response)\r\n                            {\r\n                                var info = response.responseText;\r\n                                \r\n");
      // The reply text decides the message: "success" shows the success note, "INFO:NfaRouter" and
      // "INFO:FlowspecExist" each show their own alert, and any other text shows the cluster
      // alert.
      out.write("                                if (info == \'success\') \r\n                                {\r\n                                    LegoTag.Msg.succeed(SAVE_COMMON_SUCCESS);\r\n                                }\r\n                                else if (info == \'INFO:NfaRouter\')\r\n                                {\r\n                                \tLegoTag.Msg.alert(TIP_INFO,FLOWSPEC_EXIST_IN_NFAROUTER);\r\n                                }\r\n                                else if (info == \'INFO:FlowspecExist\')\r\n                               \t{\r\n                                \tLegoTag.Msg.alert(TIP_INFO,FLOWSPEC_EXIST);\r\n                               \t}\r\n                                else\r\n                                {\r\n                                \tLegoTag.Msg.alert(TIP_INFO,FLOWSPEC_EXIST_IN_NFACLUSTER);\r\n                                }\r\n                            }\r\n                        });\r\n                    }\r\n                });\r\n            }\r\n            \r\n            function closeWindow()\r\n            {\r\n");
      // closeWindow closes the enclosing window through the parent frame's LegoTag, so the page
      // relies on being loaded inside that parent.
      out.write("                parent.LegoTag.getSelfWindow().close()\r\n            }\r\n            \r\n\t\t</script>\r\n\t</head>\r\n\r\n\t<body>\r\n\t\t");
      // The window tag's body holds the form and the button area; their output goes wherever the
      // window tag routes its body.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    }
    catch (Throwable t)
    {
      // SkipPageException ends the page quietly with no error handling; every other throwable goes
      // through the steps below.
      if (!(t instanceof SkipPageException)) {
        JspWriter out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            // Once committed, the buffered output cannot be taken back, so it is flushed;
            // otherwise the partial page is discarded, so the error response starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {
          }
        // The page context is null only if getPageContext itself failed; in that case the
        // throwable is wrapped and rethrown, because there is no context to handle it.
        if (_jspx_page_context != null) {
          _jspx_page_context.handlePageException(t);
          return;
        }
        throw new ServletException(t);
      }
    }
    finally
    {
      // Runs on every path, including the early returns after SKIP_PAGE, so the context is always
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits the head tag with extend="all". Like every tag method here, it returns true only when
   * doEndTag answers SKIP_PAGE, so the caller knows to stop.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Borrowed from the pool keyed to this tag's attribute set; the matching pool is the one it is
    // returned to below.
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag)this._jspx_tagPool_s_head_extend_nobody.get(SwebHeadTag.class);
    // Stays false until the handler is handed back to the pool; if doEndTag throws or answers
    // SKIP_PAGE, releaseTag in the finally block discards the handler instead of keeping it.
    boolean _jspx_th_s_head_0_reused = false;
    try
    {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);

      // Setting the parent to null marks this as a top-level tag; the attribute must be set before
      // doStartTag reads it.
      _jspx_th_s_head_0.setExtend("all");
      // The start result is not checked because this tag has no body to evaluate.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // 5 is Tag.SKIP_PAGE; the handler is not returned to the pool on this path.
      if (_jspx_th_s_head_0.doEndTag() == 5) {
        return true;
      }
      // Returns the handler to its pool for the next page that uses the same attribute set, and
      // sets the flag so that the finally block does not discard it.
      this._jspx_tagPool_s_head_extend_nobody.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the value of the "moid" expression from the value stack; its output lands inside the
   * moId string literal in the script.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try
    {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);

      // Evaluated as an expression against the Struts value stack, not written out as the literal
      // text "moid".
      _jspx_th_s_property_0.setValue("moid");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the save-success key; the caller places it in
   * SAVE_COMMON_SUCCESS.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_0 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try
    {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);

      // If no message is found for the key and the tag has no body, the Struts text tag writes the
      // key itself, so the script still gets a non-empty string.
      _jspx_th_s_text_0.setName("vsm.secne.ddos.device.common.save.success");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized title used for every alert in save().
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try
    {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);

      _jspx_th_s_text_1.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message shown when the save reply is "INFO:NfaRouter".
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_2 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try
    {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);

      _jspx_th_s_text_2.setName("vsm.secne.ddos.device.common.save.nfaRouter.info");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message shown when the save reply is "INFO:FlowspecExist".
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_3 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try
    {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);

      _jspx_th_s_text_3.setName("lego.err.660087");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the message shown for any save reply other than "success" and the two INFO codes.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_4 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try
    {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);

      _jspx_th_s_text_4.setName("vsm.secne.ddos.device.common.save.nfaCluster.info");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the disableFlowspec value directly into the script, where nfaShow uses it to decide
   * whether flowspec starts disabled.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try
    {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);

      _jspx_th_s_property_1.setValue("disableFlowspec");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the address of the check request that save() sends before posting the form.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_0 = (URLTag)this._jspx_tagPool_s_url_value_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try
    {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);

      // A path given to the Struts URL tag is resolved into a full URL when the tag renders.
      _jspx_th_s_url_0.setValue("/VSM-SecNE-UI/isNEExist.do");

      // "none" keeps the current request's parameters out of the rendered URL, so the only
      // parameter sent is the moId that save() adds.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, which contains the form and the button area.
   */
  private boolean _jspx_meth_s_window_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WindowTag _jspx_th_s_window_0 = (WindowTag)this._jspx_tagPool_s_window_nobody.get(WindowTag.class);
    boolean _jspx_th_s_window_0_reused = false;
    try
    {
      _jspx_th_s_window_0.setPageContext(_jspx_page_context);
      _jspx_th_s_window_0.setParent(null);
      // 0 (SKIP_BODY) skips the body and 1 (EVAL_BODY_INCLUDE) writes it straight through; any
      // other value pushes a body buffer that the tag can read.
      int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
      if (_jspx_eval_s_window_0 != 0) {
        if (_jspx_eval_s_window_0 != 1) {
          // From here on, out and pageContext.getOut() both refer to the pushed buffer, so the
          // child tag methods, which call getOut themselves, write into it too.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_window_0);
        }
        do
        {
          // Repeats while doAfterBody answers 2 (EVAL_BODY_AGAIN), so a tag that asks for another
          // pass gets the whole form and button area written again.
          out.write("\r\n\t\t");
          // The window handler is passed as the parent, so the form tag can find its enclosing
          // window.
          if (_jspx_meth_s_form_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_buttonArea_0(_jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
          if (evalDoAfterBody != 2) break;
        }
        while (true);
        if (_jspx_eval_s_window_0 != 1) {
          // Restores the writer that was active before the buffer was pushed; it runs only when a
          // buffer was pushed, matching the condition above.
          out = _jspx_page_context.popBody();
        }

      }

      if (_jspx_th_s_window_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_window_nobody.reuse(_jspx_th_s_window_0);
      _jspx_th_s_window_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_window_0, _jsp_getInstanceManager(), _jspx_th_s_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form named and identified as nfaCommonForm, which holds a table with a flowspec
   * row and an outbound row.
   */
  private boolean _jspx_meth_s_form_0(JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_s_form_0 = (FormTag)this._jspx_tagPool_s_form_onEnter_name_id_nobody.get(FormTag.class);
    boolean _jspx_th_s_form_0_reused = false;
    try
    {
      _jspx_th_s_form_0.setPageContext(_jspx_page_context);
      _jspx_th_s_form_0.setParent((Tag)_jspx_th_s_window_0);

      // The script finds the form by this id in save(), so renaming it here breaks the post.
      _jspx_th_s_form_0.setId("nfaCommonForm");

      _jspx_th_s_form_0.setName("nfaCommonForm");

      // Pressing Enter in the form runs the same save() as the save button.
      _jspx_th_s_form_0.setOnEnter("save()");
      // Uses the same start, loop and pop pattern as the window tag, so the table markup and the
      // child tags end up wherever this tag routes its body.
      int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
      if (_jspx_eval_s_form_0 != 0) {
        if (_jspx_eval_s_form_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_0);
        }
        do {
          // The row and cell ids written here give the layout; the checkboxes inside are found by
          // their own ids "flowspec" and "outbound".
          out.write("\r\n\t\t\t<table class=\"tag-win-table\" id=\"tabs\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th width=\"40%\"></th>\r\n\t\t\t\t\t<td width=\"40%\"></td>\r\n\t\t\t\t\t<th width=\"15%\"></th>\r\n\t\t\t\t\t<td width=\"25%\"></td>\r\n\t\t\t\t</tr>\r\n\t\t       <tr id=\"flowspecTr\">\r\n\t\t\t\t  <th width=\"40%\" id=\"flowspecLable\">\r\n                       ");
          // The form handler becomes the parent of each child tag, so the children can reach the
          // form.
          if (_jspx_meth_s_text_5(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                       ");
          if (_jspx_meth_s_text_6(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                  </th>\r\n                  <td width=\"40%\" id=\"flowspecValue\">\r\n                   ");
          if (_jspx_meth_s_checkbox_0(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write(" \r\n                  </td>\r\n\t\t       </tr>\r\n\t\t       <tr id=\"outboundTr\">\r\n\t\t\t\t  <th width=\"40%\" id=\"outboundLable\">\r\n                       ");
          if (_jspx_meth_s_text_7(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                       ");
          if (_jspx_meth_s_text_8(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                  </th>\r\n                  <td width=\"40%\" id=\"outboundValue\">\r\n                   ");
          if (_jspx_meth_s_checkbox_1(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write(" \r\n                  </td>\r\n\t\t       </tr>\r\n\t\t\t</table>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
          if (evalDoAfterBody != 2) break;
        }
        while (true);
        if (_jspx_eval_s_form_0 != 1) {
          out = _jspx_page_context.popBody();
        }

      }

      if (_jspx_th_s_form_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_form_onEnter_name_id_nobody.reuse(_jspx_th_s_form_0);
      _jspx_th_s_form_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the flowspec label text in the first row's header cell.
   */
  private boolean _jspx_meth_s_text_5(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_5 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try
    {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((Tag)_jspx_th_s_form_0);

      _jspx_th_s_text_5.setName("vsm.secne.ddos.device.flowspec");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that follows the flowspec label.
   */
  private boolean _jspx_meth_s_text_6(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_6 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try
    {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((Tag)_jspx_th_s_form_0);

      _jspx_th_s_text_6.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the flowspec checkbox; clicking it runs nfaShow, which updates the enabled state of
   * both checkboxes.
   */
  private boolean _jspx_meth_s_checkbox_0(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Taken from the pool whose attribute set includes "disabled", because only this checkbox sets
    // it.
    ExtCheckboxTag _jspx_th_s_checkbox_0 = (ExtCheckboxTag)this._jspx_tagPool_s_checkbox_onclick_name_label_id_disabled_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_0_reused = false;
    try
    {
      _jspx_th_s_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_0.setParent((Tag)_jspx_th_s_form_0);

      // The name is the form field posted to saveNfaCommon.do, and the id (set below) is what
      // nfaShow uses to find the box.
      _jspx_th_s_checkbox_0.setName("flowspec");

      _jspx_th_s_checkbox_0.setOnclick("nfaShow()");

      // The same disableFlowspec value that the script reads, so the server-rendered state matches
      // what nfaShow applies once the page has loaded.
      _jspx_th_s_checkbox_0.setDisabled("%{disableFlowspec}");

      _jspx_th_s_checkbox_0.setId("flowspec");

      // The label is an expression that looks up a localized string, so it is evaluated rather
      // than shown as written.
      _jspx_th_s_checkbox_0.setLabel("%{getText(\"com.hs.vsm.secservice.ddos.policy.turnon\")}");
      int _jspx_eval_s_checkbox_0 = _jspx_th_s_checkbox_0.doStartTag();
      if (_jspx_th_s_checkbox_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_checkbox_onclick_name_label_id_disabled_nobody.reuse(_jspx_th_s_checkbox_0);
      _jspx_th_s_checkbox_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_0, _jsp_getInstanceManager(), _jspx_th_s_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Writes the outbound label text in the second row's header cell.
   */
  private boolean _jspx_meth_s_text_7(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_7 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try
    {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((Tag)_jspx_th_s_form_0);

      _jspx_th_s_text_7.setName("vsm.secne.ddos.device.outbound");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that follows the outbound label.
   */
  private boolean _jspx_meth_s_text_8(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_8 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try
    {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((Tag)_jspx_th_s_form_0);

      _jspx_th_s_text_8.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the outbound checkbox; it has no disabled attribute, so it always starts enabled and
   * only nfaShow changes that.
   */
  private boolean _jspx_meth_s_checkbox_1(JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Taken from the pool without "disabled", which is separate from the one the flowspec checkbox
    // uses.
    ExtCheckboxTag _jspx_th_s_checkbox_1 = (ExtCheckboxTag)this._jspx_tagPool_s_checkbox_onclick_name_label_id_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_s_checkbox_1_reused = false;
    try
    {
      _jspx_th_s_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_s_checkbox_1.setParent((Tag)_jspx_th_s_form_0);

      // Both the name and the id are "outbound"; nfaShow uses the id, and the form post uses the
      // name.
      _jspx_th_s_checkbox_1.setName("outbound");

      _jspx_th_s_checkbox_1.setOnclick("nfaShow()");

      _jspx_th_s_checkbox_1.setId("outbound");

      _jspx_th_s_checkbox_1.setLabel("%{getText(\"com.hs.vsm.secservice.ddos.policy.turnon\")}");
      int _jspx_eval_s_checkbox_1 = _jspx_th_s_checkbox_1.doStartTag();
      if (_jspx_th_s_checkbox_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_checkbox_onclick_name_label_id_nobody.reuse(_jspx_th_s_checkbox_1);
      _jspx_th_s_checkbox_1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_checkbox_1, _jsp_getInstanceManager(), _jspx_th_s_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area beneath the form; it uses the same body pattern as the window tag, so
   * its buttons are written into whatever buffer it pushes.
   */
  private boolean _jspx_meth_s_buttonArea_0(JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonAreaTag _jspx_th_s_buttonArea_0 = (ButtonAreaTag)this._jspx_tagPool_s_buttonArea_nobody.get(ButtonAreaTag.class);
    boolean _jspx_th_s_buttonArea_0_reused = false;
    try
    {
      _jspx_th_s_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_s_buttonArea_0.setParent((Tag)_jspx_th_s_window_0);
      int _jspx_eval_s_buttonArea_0 = _jspx_th_s_buttonArea_0.doStartTag();
      if (_jspx_eval_s_buttonArea_0 != 0) {
        if (_jspx_eval_s_buttonArea_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The area handler becomes the parent of both buttons.
          if (_jspx_meth_s_button_0(_jspx_th_s_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_button_1(_jspx_th_s_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != 2) break;
        }
        while (true);
        if (_jspx_eval_s_buttonArea_0 != 1) {
          out = _jspx_page_context.popBody();
        }

      }

      if (_jspx_th_s_buttonArea_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_buttonArea_nobody.reuse(_jspx_th_s_buttonArea_0);
      _jspx_th_s_buttonArea_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_s_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the save button, which runs the same save() routine as pressing Enter in the form.
   */
  private boolean _jspx_meth_s_button_0(JspTag _jspx_th_s_buttonArea_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_s_button_0 = (ButtonTag)this._jspx_tagPool_s_button_onclick_id_value_nobody.get(ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try
    {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((Tag)_jspx_th_s_buttonArea_0);

      // The label is an expression evaluated against the value stack, which gives the localized
      // save text.
      _jspx_th_s_button_0.setValue("%{getText('vsm.secne.ddos.device.common.save')}");

      // The id btnConfirm is not referenced anywhere in the page's script.
      _jspx_th_s_button_0.setId("btnConfirm");

      _jspx_th_s_button_0.setOnclick("save()");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_button_onclick_id_value_nobody.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button, which runs closeWindow and closes the dialog through the parent
   * window.
   */
  private boolean _jspx_meth_s_button_1(JspTag _jspx_th_s_buttonArea_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_s_button_1 = (ButtonTag)this._jspx_tagPool_s_button_onclick_id_value_nobody.get(ButtonTag.class);
    boolean _jspx_th_s_button_1_reused = false;
    try
    {
      _jspx_th_s_button_1.setPageContext(_jspx_page_context);
      _jspx_th_s_button_1.setParent((Tag)_jspx_th_s_buttonArea_0);

      // The label is looked up as a localized string, like the save button's label.
      _jspx_th_s_button_1.setValue("%{getText('lego.lab.com.close')}");

      _jspx_th_s_button_1.setId("btnCancel");

      _jspx_th_s_button_1.setOnclick("closeWindow()");
      int _jspx_eval_s_button_1 = _jspx_th_s_button_1.doStartTag();
      if (_jspx_th_s_button_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_button_onclick_id_value_nobody.reuse(_jspx_th_s_button_1);
      _jspx_th_s_button_1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_button_1, _jsp_getInstanceManager(), _jspx_th_s_button_1_reused);
    }
    return false;
  }
}
