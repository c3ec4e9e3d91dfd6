/*
 * Renders an HTML fragment for editing an ICMP defence policy: browser script for the checkbox
 * interplay, hidden form fields, a block checkbox group and a limit checkbox group whose panel
 * holds a max-speed number field and a new-session limit number field. _jspService writes the
 * static markup and calls one private helper per top-level tag in page order, and each helper for
 * a tag with a body calls the helpers of its nested tags with itself as parent. Helpers share
 * pooled tag handlers created in _jspInit and released in _jspDestroy. They pass values forward
 * through Struts variables set with s:set, so the order of helper calls decides what each later
 * tag reads. A helper returning true means a tag asked to skip the rest of the page, and every
 * caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.defendpolicys;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Page servlet whose only per-request entry point is _jspService. The class keeps no per-request
 * state in fields: the fields hold tag handler pools and two lazily built runtime services, all
 * shared by every request the container sends to this instance.
 */
public final class editIcmpDefence_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Shared by all instances. It supplies the page context for each request, releases it at the
   * end, and gives access to the application context that holds the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool per distinct attribute set. Every handler drawn from a given pool has the same
   * setters called, for example both users of tagPoolHiddenName set only name, so a handler taken
   * back from a pool has each attribute it uses overwritten before it renders. Adding an attribute
   * to one tag usage while leaving it in a shared pool would let a stale value from an earlier use
   * leak in.
   */
  private TagHandlerPool tagPoolTextName;
  private TagHandlerPool tagPoolHiddenName;
  private TagHandlerPool tagPoolHiddenValueId;
  private TagHandlerPool tagPoolHiddenValueName;
  private TagHandlerPool tagPoolIfTest;
  private TagHandlerPool tagPoolSetVarValue;
  private TagHandlerPool tagPoolPropertyValue;
  private TagHandlerPool tagPoolFieldSet;
  private TagHandlerPool tagPoolCheckboxNobody;
  private TagHandlerPool tagPoolPanelIdBodyClass;
  private TagHandlerPool tagPoolCheckbox;
  private TagHandlerPool tagPoolLabelValueId;
  private TagHandlerPool tagPoolNumberFieldPlain;
  private TagHandlerPool tagPoolParamValueName;
  private TagHandlerPool tagPoolNumberFieldRenderStar;

  /**
   * Both fields are built on first use by double-checked locking. The volatile modifier is what
   * makes that pattern correct: without it, another thread could see a non-null reference before
   * the object behind it is fully published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * First check avoids taking the lock once the factory exists; the second check inside the lock
   * stops two threads that both saw null from each fetching it. The factory comes from the JSP
   * application context of this servlet's ServletContext, so it is one per web application.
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
   * Same double-checked pattern as _jsp_getExpressionFactory. Every helper passes this manager to
   * JspRuntimeLibrary.releaseTag, so the first helper to finish in a request triggers its creation
   * if nothing did earlier.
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
   * Called once by the container before any request. Each pool is read from the servlet config, so
   * pool sizing is governed by init parameters there, not by this class. _jspService must not run
   * before this, or the helpers would call get on a null pool.
   */
  public void _jspInit() {
    tagPoolTextName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolHiddenName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolHiddenValueId = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolHiddenValueName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolIfTest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolSetVarValue = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolPropertyValue = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolFieldSet = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolCheckboxNobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolPanelIdBodyClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolCheckbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolLabelValueId = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolNumberFieldPlain = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolParamValueName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolNumberFieldRenderStar = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called once when the container retires this servlet, after requests have stopped. Releasing
   * each pool lets the pooled handlers run their release logic. Any pool added to _jspInit needs a
   * matching release here.
   */
  public void _jspDestroy() {
    tagPoolTextName.release();
    tagPoolHiddenName.release();
    tagPoolHiddenValueId.release();
    tagPoolHiddenValueName.release();
    tagPoolIfTest.release();
    tagPoolSetVarValue.release();
    tagPoolPropertyValue.release();
    tagPoolFieldSet.release();
    tagPoolCheckboxNobody.release();
    tagPoolPanelIdBodyClass.release();
    tagPoolCheckbox.release();
    tagPoolLabelValueId.release();
    tagPoolNumberFieldPlain.release();
    tagPoolParamValueName.release();
    tagPoolNumberFieldRenderStar.release();
  }

  /**
   * Writes the page top to bottom: script, outer scrolling div, five hidden fields, the block
   * group and the limit group, then a closing script. Each tag helper is checked in turn and a
   * true result returns at once, leaving the remaining markup unwritten. Failures from any helper
   * land in the single catch below.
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
      // Set before the page context is obtained and before anything is written, so the UTF-8
      // charset is in place for the writer the response hands out.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, a session is wanted, an 8192-character output buffer,
      // and auto-flush on. The buffer is what lets the catch block discard partial output if a
      // failure happens before the response is committed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // With session requested as true above, this returns the request's session, creating one if
      // none exists.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept apart from out because a tag with a buffered body may swap out for a body content
      // writer; the catch block restores this original writer before flushing or clearing.
      _jspx_out = out;

      // The s:text helper writes its message between this write and the next, so the message text
      // ends up inside the double-quoted JavaScript literal assigned to MESSAGE_INFO.
      out.write("\r\n\r\n\r\n\r\n<script type=\"text/javascript\">\r\n\t\tvar iCount=1;\t\t\r\n\tvar MESSAGE_INFO=\"");
      // Every helper call follows this shape: a true result means some tag's doEndTag returned
      // SKIP_PAGE, and the page stops without writing anything further.
      if (_jspx_meth_text_text_005f0((PageContext)_jspx_page_context))
        return;
      // icmpLimitParm and icmpNewDestSessionLimitParm list element ids that must match the ids
      // given to the labels and number fields in the panel. LegoTag.setDisableds works by id, so
      // renaming one side drops that element from the toggle. Checking block clears defend and
      // limit, then calls turnonIcmpLimit, which hides the panel and disables both groups.
      // Checking limit shows the panel and clears block. If the sub-enable row is absent (non-DEFAULT
      // protocol), max speed is enabled directly and the new-session group follows its checkbox. If
      // it is hidden, max speed is enabled directly and the new-session group is cleared and
      // disabled. Otherwise each group follows its own checkbox.
      out.write("\";\r\n\tvar icmpLimitParm = ['icmpMaxSpeed','icmpMaxSpeedLabel','icmpMaxSpeedUnit','icmpMaxSpeedColon','icmpMaxSpeedParaRange'];\r\n\tvar icmpNewDestSessionLimitParm = ['icmpNewDestSessionLimit','icmpNewDestSessionLimitLabel','icmpNewDestSessionLimitUnit','icmpNewDestSessionLimitColon','icmpNewDestSessionLimitParaRange'];\r\n\t\r\n\tfunction turnonIcmpBlock()\r\n\t{\r\n\t\tvar icmpLimit = ['icmpLimitEnable'];\r\n\t\tvar icmpDefenceEnable = ['icmpDefendEnable'];\r\n\t\tvar checked = LegoTag.getChecked('icmpBlockEnable');\r\n\t \tif(checked) {\r\n\t\t\tLegoTag.setCheck('icmpDefendEnable',false);\r\n\t\t\tLegoTag.setCheck('icmpLimitEnable',false);\r\n\t\t\t\r\n\t\t\tturnonIcmpLimit();\r\n\t\t}\r\n\t}\r\n\t\r\n\tfunction turnonIcmpLimit()\r\n\t{\r\n\t\tvar checked = LegoTag.getChecked('icmpLimitEnable');\r\n \t\tvar icmpLimitPanel = document.getElementById(\"icmpLimitPanel\");\r\n \t\t\r\n \t\tif(checked) {\r\n\t\t\ticmpLimitPanel.style.display=\"block\";\r\n\t\t\tLegoTag.setCheck('icmpBlockEnable',false);\r\n\r\n\t\t\tvar icmpLimitSubEnableTr = document.getElementById(\"icmpLimitSubEnableTr\");\r\n\t\t\tif(icmpLimitSubEnableTr == null)\r\n\t\t\t{\r\n\t\t\t    LegoTag.setDisableds(icmpLimitParm,false);\r\n\t\t\t    turnonIcmpNewDestSessionLimit();\r\n\t\t\t}\r\n\t\t\telse if(icmpLimitSubEnableTr.style.display==\"none\")\r\n");
      out.write("\t\t\t{\r\n\t\t\t    LegoTag.setDisableds(icmpLimitParm,false);\r\n\t\t\t    \r\n\t\t\t    LegoTag.setCheck('icmpNewDestSessionLimitEnable',false);\r\n\t\t\t    LegoTag.setDisableds(icmpNewDestSessionLimitParm,true);\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t    turnonIcmpLimitSubEnable();\r\n\t\t\t    turnonIcmpNewDestSessionLimit();\r\n\t\t\t}\r\n\t\t}\r\n \t\telse \r\n\t\t{\r\n\t\t\ticmpLimitPanel.style.display=\"none\";\r\n\t\t\t\r\n\t\t\tLegoTag.setCheck('icmpLimitSubEnable',false);\r\n\t\t\tLegoTag.setDisableds(icmpLimitParm,true);\r\n\t\t\t\r\n\t\t\tLegoTag.setCheck('icmpNewDestSessionLimitEnable',false);\r\n\t\t\tLegoTag.setDisableds(icmpNewDestSessionLimitParm,true);\r\n\t\t\t\r\n\t\t\ticmpLimitPanel.style.display=\"none\";\r\n\t\t\t\r\n\t\t} \r\n\t}\r\n\t//ICMP限流事件（子选项）\r\n\tfunction turnonIcmpLimitSubEnable()\r\n\t{\r\n\t    var checked = LegoTag.getChecked('icmpLimitSubEnable');\r\n\t    LegoTag.setDisableds(icmpLimitParm, !checked);\r\n\t}\r\n\t\r\n\t// ICMP新建会话限速事件\r\n\tfunction turnonIcmpNewDestSessionLimit()\r\n\t{\r\n\t\tvar checked = LegoTag.getChecked('icmpNewDestSessionLimitEnable');\r\n \t\tLegoTag.setDisableds(icmpNewDestSessionLimitParm, !checked);\r\n");
      // lowCase compares the field value with its lower-cased form; it returns true when they
      // already match and otherwise rewrites the value in lower case and returns nothing. The
      // script block then closes and a fixed-height div with vertical scrolling opens, wrapping
      // all of the form markup that follows.
      out.write("\t}\r\n\t\r\n\t\tfunction lowCase(obj) {\r\n\t\t\tif(obj.value==obj.value.toLowerCase())\r\n\t\t\t{\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tobj.value = obj.value.toLowerCase();\r\n\t\t\t}\r\n\t\t}\r\n\t</script>\r\n<div style='height:426px;overflow-y:auto;'>\r\n");
      // The two name-only hidden fields carry the policy id and service id; with no value
      // attribute, the Struts hidden tag reads the value of the named property from the value
      // stack, so the current form values round-trip on submit.
      if (_jspx_meth_hidden_005f0((PageContext)_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_hidden_005f1((PageContext)_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      // The hidden field with id isE8000E gets its value from isEnable('isUserFingerSupport16'),
      // mapped to true or false by the ternary, so the browser side can read the feature state
      // from the DOM.
      if (_jspx_meth_hidden_005f2((PageContext)_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      // serviceZoneId and serviceDeviceId take explicit values from zoneTemplateForm.zoneId and
      // zoneTemplateForm.deviceId, so their request parameter names differ from the property paths
      // the values come from.
      if (_jspx_meth_hidden_005f3((PageContext)_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_hidden_005f4((PageContext)_jspx_page_context))
        return;
      out.write("\r\n\r\n");
      // Must run before the div style below: it is what may set stricmpCutEnable. If
      // icmpCutDisplay is false the variable becomes display:none and the block group is hidden;
      // if it is true the variable is never set and the style attribute is written without a
      // hiding rule.
      if (_jspx_meth_s_005fif_005f0((PageContext)_jspx_page_context))
        return;
      out.write("\r\n<div style='");
      if (_jspx_meth_property_005f0((PageContext)_jspx_page_context))
        return;
      out.write("'>\r\n");
      // The block fieldset sits inside the div whose style was just written, so hiding that div
      // hides the block checkbox without removing it from the DOM; turnonIcmpBlock and
      // turnonIcmpLimit can still read and set it.
      if (_jspx_meth_fieldSet_005f0((PageContext)_jspx_page_context))
        return;
      out.write("\r\n</div>\r\n");
      // Same pattern for the limit group: icmpLimitDisplay false sets strIcmpLimitEnable to
      // display:none before the next div's style is written.
      if (_jspx_meth_s_005fif_005f1((PageContext)_jspx_page_context))
        return;
      out.write("\r\n<div style='");
      if (_jspx_meth_property_005f2((PageContext)_jspx_page_context))
        return;
      out.write("'>\r\n");
      // The limit fieldset holds the limit checkbox and icmpLimitPanel; because the panel is
      // always written, even when its outer div is hidden, the closing script can always find
      // icmpLimitPanel by id.
      if (_jspx_meth_fieldSet_005f1((PageContext)_jspx_page_context))
        return;
      // The closing script runs after all markup exists, so getElementById finds the panel. Order
      // matters: with block and limit both checked on load, turnonIcmpBlock clears limit and calls
      // turnonIcmpLimit, which hides the panel; the second call hides it again. With block
      // unchecked and limit checked, the first call does nothing and the second shows the panel
      // and sets up the field groups.
      out.write("\r\n</div>\r\n</div>\r\n<script type=\"text/javascript\">\r\n\tturnonIcmpBlock();\r\n\tturnonIcmpLimit();\r\n</script>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a deliberate stop, not an error, so it passes through silently;
      // anything else is handled as a page failure.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size would mean nothing is held back, so there is nothing to flush or
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once committed, headers and part of the body have gone out and cannot be withdrawn,
            // so the rest is flushed; otherwise the partial page is discarded so the error
            // handling starts from an empty body.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context forwards to the error handling configured for the application; the
        // ServletException branch covers a failure thrown before the page context was obtained.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE and exceptions; the factory
      // accepts a null context, which occurs when getPageContext itself failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the message text that _jspService places into MESSAGE_INFO. This and every other tag
   * helper below follows one lifecycle: take a handler from its pool, set page context, parent and
   * attributes, run start and end tag, return the handler to the pool only if rendering continues,
   * and in finally dispose of any handler that was not returned.
   */
  private boolean _jspx_meth_text_text_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_text_005f0 = (org.apache.struts2.views.jsp.TextTag) tagPoolTextName.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_text_005f0_reused = false;
    try {
      _jspx_th_text_text_005f0.setPageContext(_jspx_page_context);
      _jspx_th_text_text_005f0.setParent(null);
      // A resource key resolved through the action's text provider, so the wording of MESSAGE_INFO
      // depends on the locale and bundles, not on this class.
      _jspx_th_text_text_005f0.setName("com.hs.vsm.secservice.ddos.policy.info");
      _jspx_th_text_text_005f0.doStartTag();
      // A SKIP_PAGE result returns before reuse, leaving the reused flag false so the finally
      // block disposes of the handler instead of pooling it.
      if (_jspx_th_text_text_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a handler that completed normally goes back to the pool; the flag set right after
      // tells releaseTag not to destroy it.
      tagPoolTextName.reuse(_jspx_th_text_text_005f0);
      _jspx_th_text_text_005f0_reused = true;
    } finally {
      // Runs even when doStartTag or doEndTag throws: with the flag still false the handler is
      // released and destroyed through the instance manager instead of returning to the pool in an
      // unknown state.
      JspRuntimeLibrary.releaseTag(_jspx_th_text_text_005f0, _jsp_getInstanceManager(), _jspx_th_text_text_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden input for the policy id. It has no parent tag because it sits directly in the page
   * body.
   */
  private boolean _jspx_meth_hidden_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) tagPoolHiddenName.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent(null);
      // The name doubles as the request parameter on submit and as the value-stack path read to
      // fill the field, so renaming it changes both.
      _jspx_th_s_005fhidden_005f0.setName("zoneTemplateForm.icmpDefendPolicyForm.id");
      _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolHiddenName.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden input for the service id; it shares tagPoolHiddenName with the policy id field because
   * both set only name.
   */
  private boolean _jspx_meth_hidden_005f1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f1 = (org.apache.struts2.views.jsp.ui.HiddenTag) tagPoolHiddenName.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent(null);
      _jspx_th_s_005fhidden_005f1.setName("zoneTemplateForm.icmpDefendPolicyForm.serviceId");
      _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolHiddenName.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }

  /**
   * Hidden input read by browser script via its id; it has no name, so unlike the other hidden
   * fields it is not tied to a form property path.
   */
  private boolean _jspx_meth_hidden_005f2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f2 = (org.apache.struts2.views.jsp.ui.HiddenTag) tagPoolHiddenValueId.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f2_reused = false;
    try {
      _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f2.setParent(null);
      _jspx_th_s_005fhidden_005f2.setId("isE8000E");
      // OGNL ternary that normalises whatever isEnable returns into the literal true or false, so
      // the input value is one of those two words.
      _jspx_th_s_005fhidden_005f2.setValue("%{isEnable('isUserFingerSupport16') ? true : false}");
      _jspx_th_s_005fhidden_005f2.doStartTag();
      if (_jspx_th_s_005fhidden_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolHiddenValueId.reuse(_jspx_th_s_005fhidden_005f2);
      _jspx_th_s_005fhidden_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
    }
    return false;
  }

  /**
   * Hidden input carrying the zone id under the parameter name serviceZoneId. It and the device id
   * field share a pool since both set name and value.
   */
  private boolean _jspx_meth_hidden_005f3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f3 = (org.apache.struts2.views.jsp.ui.HiddenTag) tagPoolHiddenValueName.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f3_reused = false;
    try {
      _jspx_th_s_005fhidden_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f3.setParent(null);
      _jspx_th_s_005fhidden_005f3.setName("serviceZoneId");
      // The %{...} form forces OGNL evaluation, so the field gets the zone id itself rather than
      // the expression text.
      _jspx_th_s_005fhidden_005f3.setValue("%{zoneTemplateForm.zoneId}");
      _jspx_th_s_005fhidden_005f3.doStartTag();
      if (_jspx_th_s_005fhidden_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolHiddenValueName.reuse(_jspx_th_s_005fhidden_005f3);
      _jspx_th_s_005fhidden_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f3_reused);
    }
    return false;
  }

  /**
   * Hidden input carrying the device id under the parameter name serviceDeviceId, filled from
   * zoneTemplateForm.deviceId.
   */
  private boolean _jspx_meth_hidden_005f4(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f4 = (org.apache.struts2.views.jsp.ui.HiddenTag) tagPoolHiddenValueName.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f4_reused = false;
    try {
      _jspx_th_s_005fhidden_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f4.setParent(null);
      _jspx_th_s_005fhidden_005f4.setName("serviceDeviceId");
      _jspx_th_s_005fhidden_005f4.setValue("%{zoneTemplateForm.deviceId}");
      _jspx_th_s_005fhidden_005f4.doStartTag();
      if (_jspx_th_s_005fhidden_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolHiddenValueName.reuse(_jspx_th_s_005fhidden_005f4);
      _jspx_th_s_005fhidden_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f4_reused);
    }
    return false;
  }

  /**
   * s:if whose body sets stricmpCutEnable. When the test is true the body runs once; when false,
   * doStartTag returns SKIP_BODY and the variable stays unset for the style written next in
   * _jspService.
   */
  private boolean _jspx_meth_s_005fif_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f0 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent(null);
      // The test has no %{...} wrapper, and the Struts if tag evaluates it as OGNL either way; it
      // reads icmpCutDisplay from the value stack.
      _jspx_th_s_005fif_005f0.setTest("!icmpCutDisplay");
      int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      // SKIP_BODY bypasses the body entirely; any other result means the body is evaluated.
      if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A result other than EVAL_BODY_INCLUDE asks for buffering: startBufferedBody pushes a
        // body content writer and points out at it, so the newline and tab written below go to the
        // tag's buffer, not the page.
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f0);
        }
        // Loops while doAfterBody returns EVAL_BODY_AGAIN; the if tag asks for one pass, so the
        // body is written once when the test holds.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // The nested helper fetches out from the page context itself, so after startBufferedBody
          // it also writes into this tag's buffer.
          if (_jspx_meth_set_005f0(_jspx_th_s_005fif_005f0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer pushed by startBufferedBody, which must happen before doEndTag
        // so the end tag's own output and later page text go to the right place.
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
    return false;
  }

  /**
   * Runs only inside the true branch of the icmpCutDisplay test and stores the hiding style under
   * stricmpCutEnable for the property tag that follows.
   */
  private boolean _jspx_meth_set_005f0(JspTag _jspx_th_s_005fif_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f0 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f0_reused = false;
    try {
      _jspx_th_s_005fset_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f0);
      _jspx_th_s_005fset_005f0.setVar("stricmpCutEnable");
      // The inner single quotes make this an OGNL string literal; without them OGNL would try to
      // evaluate display:none as an expression and the variable would not hold the style text.
      _jspx_th_s_005fset_005f0.setValue("'display:none'");
      _jspx_th_s_005fset_005f0.doStartTag();
      if (_jspx_th_s_005fset_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f0);
      _jspx_th_s_005fset_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the value of stricmpCutEnable into the div's style attribute; when the set never ran,
   * the variable is absent and nothing is written between the quotes.
   */
  private boolean _jspx_meth_property_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f1 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent(null);
      _jspx_th_s_005fproperty_005f1.setValue("stricmpCutEnable");
      _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }

  /**
   * Fieldset wrapping only the block checkbox. The body loop and buffering follow the same rules
   * as the s:if helpers, so the checkbox markup goes into the fieldset's buffer when one is
   * requested.
   */
  private boolean _jspx_meth_fieldSet_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_c_005ffieldSet_005f0 = (com.hs.lego.ui.tag.FieldSetTag) tagPoolFieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_c_005ffieldSet_005f0_reused = false;
    try {
      _jspx_th_c_005ffieldSet_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005ffieldSet_005f0.setParent(null);
      int _jspx_eval_c_005ffieldSet_005f0 = _jspx_th_c_005ffieldSet_005f0.doStartTag();
      if (_jspx_eval_c_005ffieldSet_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_005ffieldSet_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_005ffieldSet_005f0);
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_checkbox_005f0(_jspx_th_c_005ffieldSet_005f0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_c_005ffieldSet_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_005ffieldSet_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_005ffieldSet_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolFieldSet.reuse(_jspx_th_c_005ffieldSet_005f0);
      _jspx_th_c_005ffieldSet_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005ffieldSet_005f0, _jsp_getInstanceManager(), _jspx_th_c_005ffieldSet_005f0_reused);
    }
    return false;
  }

  /**
   * Block checkbox. Its id icmpBlockEnable is the one turnonIcmpBlock reads and turnonIcmpLimit
   * clears, so the id must stay in step with the script.
   */
  private boolean _jspx_meth_checkbox_005f0(JspTag _jspx_th_c_005ffieldSet_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_c_005fcheckbox_005f0 = (com.hs.lego.ui.tag.ExtCheckboxTag) tagPoolCheckboxNobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_c_005fcheckbox_005f0_reused = false;
    try {
      _jspx_th_c_005fcheckbox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fcheckbox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005ffieldSet_005f0);
      // The name binds the checkbox to icmpBlockEnable on the policy form for both display and
      // submit; the script only uses the id.
      _jspx_th_c_005fcheckbox_005f0.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpBlockEnable");
      _jspx_th_c_005fcheckbox_005f0.setId("icmpBlockEnable");
      // Both keyboard and mouse events call turnonIcmpBlock, so checking the box by either means
      // clears defend and limit.
      _jspx_th_c_005fcheckbox_005f0.setOnkeydown("turnonIcmpBlock()");
      // The label is looked up as a resource key at render time, so its text follows the request
      // locale.
      _jspx_th_c_005fcheckbox_005f0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpblock')}");
      _jspx_th_c_005fcheckbox_005f0.setOnclick("turnonIcmpBlock()");
      _jspx_th_c_005fcheckbox_005f0.doStartTag();
      if (_jspx_th_c_005fcheckbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolCheckboxNobody.reuse(_jspx_th_c_005fcheckbox_005f0);
      _jspx_th_c_005fcheckbox_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fcheckbox_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fcheckbox_005f0_reused);
    }
    return false;
  }

  /**
   * s:if for the limit group: when icmpLimitDisplay is false it sets strIcmpLimitEnable, which the
   * property helper reads right after for the limit div's style.
   */
  private boolean _jspx_meth_s_005fif_005f1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f1 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f1_reused = false;
    try {
      _jspx_th_s_005fif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f1.setParent(null);
      _jspx_th_s_005fif_005f1.setTest("!icmpLimitDisplay");
      int _jspx_eval_s_005fif_005f1 = _jspx_th_s_005fif_005f1.doStartTag();
      if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f1);
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_set_005f1(_jspx_th_s_005fif_005f1, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_s_005fif_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f1);
      _jspx_th_s_005fif_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f1_reused);
    }
    return false;
  }

  /**
   * Stores display:none under strIcmpLimitEnable when the limit group is to be hidden; the quoting
   * follows the same rule as the block group's set.
   */
  private boolean _jspx_meth_set_005f1(JspTag _jspx_th_s_005fif_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f1 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f1_reused = false;
    try {
      _jspx_th_s_005fset_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f1);
      _jspx_th_s_005fset_005f1.setVar("strIcmpLimitEnable");
      _jspx_th_s_005fset_005f1.setValue("'display:none'");
      _jspx_th_s_005fset_005f1.doStartTag();
      if (_jspx_th_s_005fset_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f1);
      _jspx_th_s_005fset_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f1_reused);
    }
    return false;
  }

  /**
   * Writes strIcmpLimitEnable into the limit div's style, or nothing when the variable was not
   * set.
   */
  private boolean _jspx_meth_property_005f2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f3 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f3_reused = false;
    try {
      _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f3.setParent(null);
      _jspx_th_s_005fproperty_005f3.setValue("strIcmpLimitEnable");
      _jspx_th_s_005fproperty_005f3.doStartTag();
      if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f3);
      _jspx_th_s_005fproperty_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
    }
    return false;
  }

  /**
   * Fieldset for the limit group. The checkbox is written before the panel so that the panel and
   * its field groups follow the box that controls them.
   */
  private boolean _jspx_meth_fieldSet_005f1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_c_005ffieldSet_005f1 = (com.hs.lego.ui.tag.FieldSetTag) tagPoolFieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_c_005ffieldSet_005f1_reused = false;
    try {
      _jspx_th_c_005ffieldSet_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005ffieldSet_005f1.setParent(null);
      int _jspx_eval_c_005ffieldSet_005f1 = _jspx_th_c_005ffieldSet_005f1.doStartTag();
      if (_jspx_eval_c_005ffieldSet_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_005ffieldSet_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_005ffieldSet_005f1);
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_checkbox_005f1(_jspx_th_c_005ffieldSet_005f1, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_panel_005f0(_jspx_th_c_005ffieldSet_005f1, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_c_005ffieldSet_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_005ffieldSet_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_005ffieldSet_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolFieldSet.reuse(_jspx_th_c_005ffieldSet_005f1);
      _jspx_th_c_005ffieldSet_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005ffieldSet_005f1, _jsp_getInstanceManager(), _jspx_th_c_005ffieldSet_005f1_reused);
    }
    return false;
  }

  /**
   * Limit checkbox whose clicks and key presses call turnonIcmpLimit, which shows or hides
   * icmpLimitPanel and enables or disables the two field groups.
   */
  private boolean _jspx_meth_checkbox_005f1(JspTag _jspx_th_c_005ffieldSet_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_c_005fcheckbox_005f1 = (com.hs.lego.ui.tag.ExtCheckboxTag) tagPoolCheckboxNobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_c_005fcheckbox_005f1_reused = false;
    try {
      _jspx_th_c_005fcheckbox_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fcheckbox_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005ffieldSet_005f1);
      // The form property is icmpMaxSpeedEnable while the element id is icmpLimitEnable; the
      // script works only with the id, so either can change without the other, but each side must
      // keep its own partner in step.
      _jspx_th_c_005fcheckbox_005f1.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpMaxSpeedEnable");
      _jspx_th_c_005fcheckbox_005f1.setId("icmpLimitEnable");
      _jspx_th_c_005fcheckbox_005f1.setOnkeydown("turnonIcmpLimit()");
      // Resource key for the visible label, resolved through the text provider at render time.
      _jspx_th_c_005fcheckbox_005f1.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpLimit')}");
      _jspx_th_c_005fcheckbox_005f1.setOnclick("turnonIcmpLimit()");
      _jspx_th_c_005fcheckbox_005f1.doStartTag();
      if (_jspx_th_c_005fcheckbox_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolCheckboxNobody.reuse(_jspx_th_c_005fcheckbox_005f1);
      _jspx_th_c_005fcheckbox_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fcheckbox_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fcheckbox_005f1_reused);
    }
    return false;
  }

  /**
   * Panel that the script shows or hides as a whole. Its body lays out the table in a fixed order:
   * three s:if tags that set style variables first, then the max-speed row, the new-session
   * checkbox row and the new-session value row that read them.
   */
  private boolean _jspx_meth_panel_005f0(JspTag _jspx_th_c_005ffieldSet_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_c_005fpanel_005f0 = (com.hs.lego.ui.tag.PanelTag) tagPoolPanelIdBodyClass.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_c_005fpanel_005f0_reused = false;
    try {
      _jspx_th_c_005fpanel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fpanel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005ffieldSet_005f1);
      // turnonIcmpLimit looks the panel up by this id and changes its display; renaming it would
      // make that lookup return null and the script would fail when reading style.
      _jspx_th_c_005fpanel_005f0.setId("icmpLimitPanel");
      _jspx_th_c_005fpanel_005f0.setBodyClass("panelCss");
      int _jspx_eval_c_005fpanel_005f0 = _jspx_th_c_005fpanel_005f0.doStartTag();
      if (_jspx_eval_c_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_005fpanel_005f0);
        }
        do {
          out.write("\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t<!-- ICMP限流 -->\r\n\t\t    ");
          // The three conditional tags run before any row so the style variables they may set
          // already exist when the rows' property tags read them; moving a row above its s:if
          // would always render that row visible.
          if (_jspx_meth_s_005fif_005f2(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_005fif_005f3(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_005fif_005f4(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t<tr style='");
          // Style for the max-speed row: strIcmpLimitSubEnable, set to display:none only when
          // isEnable('icmpLimitSubEnable') held.
          if (_jspx_meth_property_005f4(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("'>\r\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"25%\">\r\n\t\t\t\t\t");
          // Sets parasDiffBean for icmpMaxSpeed before the labels and number field that read its
          // unit, range, default and limits. The variable is overwritten before the new-session
          // row, so every max-speed tag must stay between this set and that one.
          if (_jspx_meth_set_005f2(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f0(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f1(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f2(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t");
          // Max-speed number field followed by its optional range label; both read the
          // parasDiffBean set just above.
          if (_jspx_meth_zsm_005fnumberField_005f0(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_005fif_005f7(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t<!-- ICMP新建会话限速 -->\r\n\t\t\t<tr style='");
          // The new-session checkbox row and the value row below both take their style from
          // strIcmpNewDestSessionLimitEnable, so the one condition hides both rows together.
          if (_jspx_meth_property_005f6(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("'>\r\n\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t");
          // New-session checkbox; its handler turnonIcmpNewDestSessionLimit enables or disables
          // the five ids in icmpNewDestSessionLimitParm.
          if (_jspx_meth_checkbox_005f2(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr style='");
          if (_jspx_meth_property_005f7(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("'>\r\n\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\r\n\t\t\t\t\t");
          // Replaces parasDiffBean with the new-session parameters. Example: if this ran before
          // the max-speed field instead, that field would take its min, max, default and maxlength
          // from icmpNewDestSessionLimit.
          if (_jspx_meth_set_005f3(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f4(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f5(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t    ");
          if (_jspx_meth_label_005f6(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t");
          // New-session number field followed by its optional range label, both reading the
          // parasDiffBean set for icmpNewDestSessionLimit.
          if (_jspx_meth_zsm_005fnumberField_005f2(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_005fif_005f9(_jspx_th_c_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t");
          int evalDoAfterBody = _jspx_th_c_005fpanel_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_005fpanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPanelIdBodyClass.reuse(_jspx_th_c_005fpanel_005f0);
      _jspx_th_c_005fpanel_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fpanel_005f0_reused);
    }
    return false;
  }

  /**
   * Decides whether the max-speed row is hidden: when isEnable('icmpLimitSubEnable') is true its
   * body sets strIcmpLimitSubEnable to display:none.
   */
  private boolean _jspx_meth_s_005fif_005f2(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f2 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f2_reused = false;
    try {
      _jspx_th_s_005fif_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // isEnable is called on the action with a feature key; only its truth value is used here.
      _jspx_th_s_005fif_005f2.setTest("%{isEnable('icmpLimitSubEnable')}");
      int _jspx_eval_s_005fif_005f2 = _jspx_th_s_005fif_005f2.doStartTag();
      if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f2);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_set_005f4(_jspx_th_s_005fif_005f2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f2);
      _jspx_th_s_005fif_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f2_reused);
    }
    return false;
  }

  /**
   * The only place strIcmpLimitSubEnable gets a value; when the enclosing test fails the variable
   * stays unset and the max-speed row renders visible.
   */
  private boolean _jspx_meth_set_005f4(JspTag _jspx_th_s_005fif_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f4 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f4_reused = false;
    try {
      _jspx_th_s_005fset_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f2);
      _jspx_th_s_005fset_005f4.setVar("strIcmpLimitSubEnable");
      _jspx_th_s_005fset_005f4.setValue("'display:none'");
      _jspx_th_s_005fset_005f4.doStartTag();
      if (_jspx_th_s_005fset_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f4);
      _jspx_th_s_005fset_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f4_reused);
    }
    return false;
  }

  /**
   * When isEnable('icmpNewDestSessionLimitEnable') is true its body sets
   * strIcmpNewDestSessionLimitEnable, which three rows read: the sub-enable row and both
   * new-session rows.
   */
  private boolean _jspx_meth_s_005fif_005f3(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f3 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f3_reused = false;
    try {
      _jspx_th_s_005fif_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fif_005f3.setTest("%{isEnable('icmpNewDestSessionLimitEnable')}");
      int _jspx_eval_s_005fif_005f3 = _jspx_th_s_005fif_005f3.doStartTag();
      if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f3);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_set_005f5(_jspx_th_s_005fif_005f3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f3);
      _jspx_th_s_005fif_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f3_reused);
    }
    return false;
  }

  /**
   * Because the sub-enable row reads this variable too, setting it gives that row an inline
   * display:none, and turnonIcmpLimit then takes its branch that clears and disables the
   * new-session group.
   */
  private boolean _jspx_meth_set_005f5(JspTag _jspx_th_s_005fif_005f3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f5 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f5_reused = false;
    try {
      _jspx_th_s_005fset_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f3);
      _jspx_th_s_005fset_005f5.setVar("strIcmpNewDestSessionLimitEnable");
      _jspx_th_s_005fset_005f5.setValue("'display:none'");
      _jspx_th_s_005fset_005f5.doStartTag();
      if (_jspx_th_s_005fset_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f5);
      _jspx_th_s_005fset_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f5_reused);
    }
    return false;
  }

  /**
   * Renders the sub-enable row only for the DEFAULT protocol. For any other protocol the row is
   * absent from the DOM, and turnonIcmpLimit, finding no icmpLimitSubEnableTr, enables the
   * max-speed group directly.
   */
  private boolean _jspx_meth_s_005fif_005f4(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f4 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f4_reused = false;
    try {
      _jspx_th_s_005fif_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // Compares the protocol against the OGNL string literal 'DEFAULT'; a null protocol fails the
      // test, so the row is omitted in that case too.
      _jspx_th_s_005fif_005f4.setTest("zoneTemplateForm.protocol == 'DEFAULT'");
      int _jspx_eval_s_005fif_005f4 = _jspx_th_s_005fif_005f4.doStartTag();
      if (_jspx_eval_s_005fif_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f4);
        }
        do {
          out.write("\r\n\t\t    <tr style='");
          if (_jspx_meth_property_005f8(_jspx_th_s_005fif_005f4, _jspx_page_context))
            return true;
          // turnonIcmpLimit looks up this id to tell its three cases apart: null, inline display
          // none, or visible. The style value written just before it is what makes display read as
          // none.
          out.write("' id=\"icmpLimitSubEnableTr\">\r\n\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t");
          if (_jspx_meth_checkbox_005f3(_jspx_th_s_005fif_005f4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f4);
      _jspx_th_s_005fif_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f4_reused);
    }
    return false;
  }

  /**
   * Writes strIcmpNewDestSessionLimitEnable as the sub-enable row's style. Example: with
   * isEnable('icmpNewDestSessionLimitEnable') true this is display:none, the row is hidden, and
   * checking limit leaves max speed enabled and new session disabled.
   */
  private boolean _jspx_meth_property_005f8(JspTag _jspx_th_s_005fif_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f8 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f8_reused = false;
    try {
      _jspx_th_s_005fproperty_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f4);
      _jspx_th_s_005fproperty_005f8.setValue("strIcmpNewDestSessionLimitEnable");
      _jspx_th_s_005fproperty_005f8.doStartTag();
      if (_jspx_th_s_005fproperty_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f8);
      _jspx_th_s_005fproperty_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f8, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f8_reused);
    }
    return false;
  }

  /**
   * Sub-enable checkbox inside the DEFAULT-only row; its handler turnonIcmpLimitSubEnable enables
   * the max-speed group when checked and disables it otherwise.
   */
  private boolean _jspx_meth_checkbox_005f3(JspTag _jspx_th_s_005fif_005f4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_c_005fcheckbox_005f3 = (com.hs.lego.ui.tag.ExtCheckboxTag) tagPoolCheckbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_c_005fcheckbox_005f3_reused = false;
    try {
      _jspx_th_c_005fcheckbox_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005fcheckbox_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f4);
      // Bound to icmpLimitSubEnable on the policy form for both initial state and submit.
      _jspx_th_c_005fcheckbox_005f3.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpLimitSubEnable");
      _jspx_th_c_005fcheckbox_005f3.setId("icmpLimitSubEnable");
      _jspx_th_c_005fcheckbox_005f3.setOnkeydown("turnonIcmpLimitSubEnable()");
      _jspx_th_c_005fcheckbox_005f3.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpLimitRate')}");
      _jspx_th_c_005fcheckbox_005f3.setOnclick("turnonIcmpLimitSubEnable()");
      // This checkbox usage has a body, unlike the block and limit boxes, so the helper runs the
      // body loop; the body is only whitespace, written into the buffer when one was pushed.
      int _jspx_eval_c_005fcheckbox_005f3 = _jspx_th_c_005fcheckbox_005f3.doStartTag();
      if (_jspx_eval_c_005fcheckbox_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_005fcheckbox_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_005fcheckbox_005f3);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_005fcheckbox_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_005fcheckbox_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_005fcheckbox_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolCheckbox.reuse(_jspx_th_c_005fcheckbox_005f3);
      _jspx_th_c_005fcheckbox_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fcheckbox_005f3, _jsp_getInstanceManager(), _jspx_th_c_005fcheckbox_005f3_reused);
    }
    return false;
  }

  /**
   * Writes strIcmpLimitSubEnable into the max-speed row's style, hiding the row only when the
   * icmpLimitSubEnable feature test held.
   */
  private boolean _jspx_meth_property_005f4(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f9 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f9_reused = false;
    try {
      _jspx_th_s_005fproperty_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fproperty_005f9.setValue("strIcmpLimitSubEnable");
      _jspx_th_s_005fproperty_005f9.doStartTag();
      if (_jspx_th_s_005fproperty_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f9);
      _jspx_th_s_005fproperty_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f9, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f9_reused);
    }
    return false;
  }

  /**
   * Binds parasDiffBean to hasParasDiff('icmpMaxSpeed'); the bean's paraUnit, paraRange,
   * paraDefault, getMinVal and getMaxVal feed the labels, the field limits and the fallback value.
   */
  private boolean _jspx_meth_set_005f2(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f2 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f2_reused = false;
    try {
      _jspx_th_s_005fset_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fset_005f2.setVar("parasDiffBean");
      // The %{...} wrapper makes the value an evaluated call; without it the variable would hold
      // the expression text.
      _jspx_th_s_005fset_005f2.setValue("%{hasParasDiff('icmpMaxSpeed')}");
      _jspx_th_s_005fset_005f2.doStartTag();
      if (_jspx_th_s_005fset_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f2);
      _jspx_th_s_005fset_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f2_reused);
    }
    return false;
  }

  /**
   * Label for max speed; its id icmpMaxSpeedLabel is listed in icmpLimitParm, so the script
   * enables and disables it along with the field.
   */
  private boolean _jspx_meth_label_005f0(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f0 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f0_reused = false;
    try {
      _jspx_th_c_005flabel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_c_005flabel_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpMaxSpeed')}");
      _jspx_th_c_005flabel_005f0.setId("icmpMaxSpeedLabel");
      _jspx_th_c_005flabel_005f0.doStartTag();
      if (_jspx_th_c_005flabel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f0);
      _jspx_th_c_005flabel_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f0, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f0_reused);
    }
    return false;
  }

  /**
   * Unit label, id icmpMaxSpeedUnit, also in icmpLimitParm.
   */
  private boolean _jspx_meth_label_005f1(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f1 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f1_reused = false;
    try {
      _jspx_th_c_005flabel_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // Wraps the unit in parentheses. Example: a paraUnit of pps renders as (pps). Here the unit
      // is written as stored, whereas the new-session unit label passes it through getText first.
      _jspx_th_c_005flabel_005f1.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_c_005flabel_005f1.setId("icmpMaxSpeedUnit");
      _jspx_th_c_005flabel_005f1.doStartTag();
      if (_jspx_th_c_005flabel_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f1);
      _jspx_th_c_005flabel_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f1, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f1_reused);
    }
    return false;
  }

  /**
   * Colon label, id icmpMaxSpeedColon, kept as a separate element so the script can disable it
   * with the rest of the group.
   */
  private boolean _jspx_meth_label_005f2(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f2 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f2_reused = false;
    try {
      _jspx_th_c_005flabel_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_c_005flabel_005f2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_c_005flabel_005f2.setId("icmpMaxSpeedColon");
      _jspx_th_c_005flabel_005f2.doStartTag();
      if (_jspx_th_c_005flabel_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f2);
      _jspx_th_c_005flabel_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f2, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f2_reused);
    }
    return false;
  }

  /**
   * Max-speed input bound to icmpMaxSpeed. Its limits and maxlength come from parasDiffBean, so
   * they change only through what hasParasDiff('icmpMaxSpeed') returns.
   */
  private boolean _jspx_meth_zsm_005fnumberField_005f0(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_com_005fnumberField_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) tagPoolNumberFieldPlain.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_com_005fnumberField_005f0_reused = false;
    try {
      _jspx_th_com_005fnumberField_005f0.setPageContext(_jspx_page_context);
      _jspx_th_com_005fnumberField_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // Both bounds are evaluated against the bean in place at this point in the panel, which is
      // the max-speed bean because the new-session set comes later.
      _jspx_th_com_005fnumberField_005f0.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_com_005fnumberField_005f0.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_com_005fnumberField_005f0.setId("icmpMaxSpeed");
      _jspx_th_com_005fnumberField_005f0.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpMaxSpeed");
      // Required, with the blank and numeric error texts set below; these attributes go to the
      // number field tag, which handles the checks.
      _jspx_th_com_005fnumberField_005f0.setRequired("true");
      // Maxlength is derived from the maximum value through getLength, so raising the maximum also
      // widens the allowed input length.
      _jspx_th_com_005fnumberField_005f0.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_com_005fnumberField_005f0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpLimitRate.wrong')}");
      _jspx_th_com_005fnumberField_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpLimitRate.blank.wrong')}");
      int _jspx_eval_com_005fnumberField_005f0 = _jspx_th_com_005fnumberField_005f0.doStartTag();
      if (_jspx_eval_com_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_com_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_com_005fnumberField_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The param child supplies the field's value attribute, so the value is decided inside
          // the number field's body rather than as an attribute.
          if (_jspx_meth_param_005f0(_jspx_th_com_005fnumberField_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_com_005fnumberField_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_com_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_com_005fnumberField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolNumberFieldPlain.reuse(_jspx_th_com_005fnumberField_005f0);
      _jspx_th_com_005fnumberField_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_com_005fnumberField_005f0, _jsp_getInstanceManager(), _jspx_th_com_005fnumberField_005f0_reused);
    }
    return false;
  }

  /**
   * Passes value to the enclosing number field; the parent is the number field handler so the
   * param reaches that tag.
   */
  private boolean _jspx_meth_param_005f0(JspTag _jspx_th_com_005fnumberField_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_005fparam_005f0 = (org.apache.struts2.views.jsp.ParamTag) tagPoolParamValueName.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_005fparam_005f0_reused = false;
    try {
      _jspx_th_s_005fparam_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fparam_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_com_005fnumberField_005f0);
      _jspx_th_s_005fparam_005f0.setName("value");
      // Falls back to the bean default when there is no policy form or no max speed on it.
      // Example: form present with icmpMaxSpeed 200 shows 200; form present with icmpMaxSpeed null
      // shows paraDefault; form null shows paraDefault without reading the field.
      _jspx_th_s_005fparam_005f0.setValue("%{zoneTemplateForm.icmpDefendPolicyForm==null || zoneTemplateForm.icmpDefendPolicyForm.icmpMaxSpeed==null? #parasDiffBean.paraDefault : zoneTemplateForm.icmpDefendPolicyForm.icmpMaxSpeed}");
      _jspx_th_s_005fparam_005f0.doStartTag();
      if (_jspx_th_s_005fparam_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolParamValueName.reuse(_jspx_th_s_005fparam_005f0);
      _jspx_th_s_005fparam_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fparam_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fparam_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the range label only when the bean has a range; when the test fails, the element with
   * id icmpMaxSpeedParaRange listed in icmpLimitParm is absent from the page.
   */
  private boolean _jspx_meth_s_005fif_005f7(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f7 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f7_reused = false;
    try {
      _jspx_th_s_005fif_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // A # prefix reads the s:set variable from the OGNL context instead of the value stack root.
      _jspx_th_s_005fif_005f7.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_005fif_005f7 = _jspx_th_s_005fif_005f7.doStartTag();
      if (_jspx_eval_s_005fif_005f7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f7);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f3(_jspx_th_s_005fif_005f7, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_005fif_005f7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f7);
      _jspx_th_s_005fif_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f7, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f7_reused);
    }
    return false;
  }

  /**
   * Range label in parentheses. Example: a paraRange of 1-10000 renders as (1-10000).
   */
  private boolean _jspx_meth_label_005f3(JspTag _jspx_th_s_005fif_005f7, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f3 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f3_reused = false;
    try {
      _jspx_th_c_005flabel_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f7);
      _jspx_th_c_005flabel_005f3.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_c_005flabel_005f3.setId("icmpMaxSpeedParaRange");
      _jspx_th_c_005flabel_005f3.doStartTag();
      if (_jspx_th_c_005flabel_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f3);
      _jspx_th_c_005flabel_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f3, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f3_reused);
    }
    return false;
  }

  /**
   * Style for the new-session checkbox row; it reads the same variable as the sub-enable row and
   * the value row.
   */
  private boolean _jspx_meth_property_005f6(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f11 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f11_reused = false;
    try {
      _jspx_th_s_005fproperty_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fproperty_005f11.setValue("strIcmpNewDestSessionLimitEnable");
      _jspx_th_s_005fproperty_005f11.doStartTag();
      if (_jspx_th_s_005fproperty_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f11);
      _jspx_th_s_005fproperty_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f11, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f11_reused);
    }
    return false;
  }

  /**
   * New-session checkbox. Its id is cleared by turnonIcmpLimit when limit is unchecked or the
   * sub-enable row is hidden, so the id must match those calls.
   */
  private boolean _jspx_meth_checkbox_005f2(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_c_005fcheckbox_005f2 = (com.hs.lego.ui.tag.ExtCheckboxTag) tagPoolCheckbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_c_005fcheckbox_005f2_reused = false;
    try {
      _jspx_th_c_005fcheckbox_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005fcheckbox_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // Form binding icmpNewDestSessionLimitEnable; the element id shares the name's last segment.
      _jspx_th_c_005fcheckbox_005f2.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpNewDestSessionLimitEnable");
      _jspx_th_c_005fcheckbox_005f2.setId("icmpNewDestSessionLimitEnable");
      _jspx_th_c_005fcheckbox_005f2.setOnkeydown("turnonIcmpNewDestSessionLimit()");
      _jspx_th_c_005fcheckbox_005f2.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpNewDestSessionLimitEnable')}");
      _jspx_th_c_005fcheckbox_005f2.setOnclick("turnonIcmpNewDestSessionLimit()");
      int _jspx_eval_c_005fcheckbox_005f2 = _jspx_th_c_005fcheckbox_005f2.doStartTag();
      if (_jspx_eval_c_005fcheckbox_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_005fcheckbox_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_005fcheckbox_005f2);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_005fcheckbox_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_005fcheckbox_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_005fcheckbox_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolCheckbox.reuse(_jspx_th_c_005fcheckbox_005f2);
      _jspx_th_c_005fcheckbox_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fcheckbox_005f2, _jsp_getInstanceManager(), _jspx_th_c_005fcheckbox_005f2_reused);
    }
    return false;
  }

  /**
   * Style for the new-session value row, matching the checkbox row above so both hide or show
   * together.
   */
  private boolean _jspx_meth_property_005f7(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f12 = (org.apache.struts2.views.jsp.PropertyTag) tagPoolPropertyValue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f12_reused = false;
    try {
      _jspx_th_s_005fproperty_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fproperty_005f12.setValue("strIcmpNewDestSessionLimitEnable");
      _jspx_th_s_005fproperty_005f12.doStartTag();
      if (_jspx_th_s_005fproperty_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolPropertyValue.reuse(_jspx_th_s_005fproperty_005f12);
      _jspx_th_s_005fproperty_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f12, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f12_reused);
    }
    return false;
  }

  /**
   * Overwrites parasDiffBean with hasParasDiff('icmpNewDestSessionLimit'); every tag after this in
   * the panel reads the new-session parameters.
   */
  private boolean _jspx_meth_set_005f3(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:set
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_005fset_005f3 = (org.apache.struts2.views.jsp.SetTag) tagPoolSetVarValue.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_005fset_005f3_reused = false;
    try {
      _jspx_th_s_005fset_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fset_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fset_005f3.setVar("parasDiffBean");
      _jspx_th_s_005fset_005f3.setValue("%{hasParasDiff('icmpNewDestSessionLimit')}");
      _jspx_th_s_005fset_005f3.doStartTag();
      if (_jspx_th_s_005fset_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolSetVarValue.reuse(_jspx_th_s_005fset_005f3);
      _jspx_th_s_005fset_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fset_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fset_005f3_reused);
    }
    return false;
  }

  /**
   * Label for the new-session rate; its id is in icmpNewDestSessionLimitParm, so it is toggled
   * with the field.
   */
  private boolean _jspx_meth_label_005f4(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f4 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f4_reused = false;
    try {
      _jspx_th_c_005flabel_005f4.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_c_005flabel_005f4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.alertRate')}");
      _jspx_th_c_005flabel_005f4.setId("icmpNewDestSessionLimitLabel");
      _jspx_th_c_005flabel_005f4.doStartTag();
      if (_jspx_th_c_005flabel_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f4);
      _jspx_th_c_005flabel_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f4, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f4_reused);
    }
    return false;
  }

  /**
   * Unit label, id icmpNewDestSessionLimitUnit, in the new-session toggle list.
   */
  private boolean _jspx_meth_label_005f5(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f5 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f5_reused = false;
    try {
      _jspx_th_c_005flabel_005f5.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      // Unlike the max-speed unit, paraUnit is treated as a resource key and translated by getText
      // before the parentheses are added.
      _jspx_th_c_005flabel_005f5.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_c_005flabel_005f5.setId("icmpNewDestSessionLimitUnit");
      _jspx_th_c_005flabel_005f5.doStartTag();
      if (_jspx_th_c_005flabel_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f5);
      _jspx_th_c_005flabel_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f5, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f5_reused);
    }
    return false;
  }

  /**
   * Colon label for the new-session row, toggled with the rest of that group by id.
   */
  private boolean _jspx_meth_label_005f6(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f6 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f6_reused = false;
    try {
      _jspx_th_c_005flabel_005f6.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_c_005flabel_005f6.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");
      _jspx_th_c_005flabel_005f6.setId("icmpNewDestSessionLimitColon");
      _jspx_th_c_005flabel_005f6.doStartTag();
      if (_jspx_th_c_005flabel_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f6);
      _jspx_th_c_005flabel_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f6, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f6_reused);
    }
    return false;
  }

  /**
   * New-session input drawn from a separate pool because it also sets renderStar; its limits and
   * maxlength come from the new-session bean.
   */
  private boolean _jspx_meth_zsm_005fnumberField_005f2(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_com_005fnumberField_005f1 = (com.hs.lego.ui.tag.NumberFieldTag) tagPoolNumberFieldRenderStar.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_com_005fnumberField_005f1_reused = false;
    try {
      _jspx_th_com_005fnumberField_005f1.setPageContext(_jspx_page_context);
      _jspx_th_com_005fnumberField_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_com_005fnumberField_005f1.setName("zoneTemplateForm.icmpDefendPolicyForm.icmpNewDestSessionLimit");
      _jspx_th_com_005fnumberField_005f1.setId("icmpNewDestSessionLimit");
      _jspx_th_com_005fnumberField_005f1.setMinValue("%{#parasDiffBean.getMinVal()}");
      _jspx_th_com_005fnumberField_005f1.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      _jspx_th_com_005fnumberField_005f1.setMaxValue("%{#parasDiffBean.getMaxVal()}");
      _jspx_th_com_005fnumberField_005f1.setRequired("true");
      // renderStar false is passed only to this field; the max-speed field leaves that attribute
      // unset and gets the tag's default.
      _jspx_th_com_005fnumberField_005f1.setRenderStar(new java.lang.Boolean(false));
      _jspx_th_com_005fnumberField_005f1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpNewDestSessionLimit.wrong')}");
      _jspx_th_com_005fnumberField_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.icmpNewDestSessionLimit.blank.wrong')}");
      int _jspx_eval_com_005fnumberField_005f1 = _jspx_th_com_005fnumberField_005f1.doStartTag();
      if (_jspx_eval_com_005fnumberField_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_com_005fnumberField_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_com_005fnumberField_005f1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_param_005f1(_jspx_th_com_005fnumberField_005f1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_com_005fnumberField_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_com_005fnumberField_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_com_005fnumberField_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolNumberFieldRenderStar.reuse(_jspx_th_com_005fnumberField_005f1);
      _jspx_th_com_005fnumberField_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_com_005fnumberField_005f1, _jsp_getInstanceManager(), _jspx_th_com_005fnumberField_005f1_reused);
    }
    return false;
  }

  /**
   * Supplies the value for the new-session field from the form, with the bean default as fallback.
   */
  private boolean _jspx_meth_param_005f1(JspTag _jspx_th_com_005fnumberField_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_005fparam_005f1 = (org.apache.struts2.views.jsp.ParamTag) tagPoolParamValueName.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_005fparam_005f1_reused = false;
    try {
      _jspx_th_s_005fparam_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fparam_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_com_005fnumberField_005f1);
      _jspx_th_s_005fparam_005f1.setName("value");
      // Parenthesised like the max-speed fallback: no form, or a null icmpNewDestSessionLimit,
      // gives paraDefault; otherwise the stored limit is shown.
      _jspx_th_s_005fparam_005f1.setValue("%{(zoneTemplateForm.icmpDefendPolicyForm==null || zoneTemplateForm.icmpDefendPolicyForm.icmpNewDestSessionLimit==null) ? #parasDiffBean.paraDefault : zoneTemplateForm.icmpDefendPolicyForm.icmpNewDestSessionLimit}");
      _jspx_th_s_005fparam_005f1.doStartTag();
      if (_jspx_th_s_005fparam_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolParamValueName.reuse(_jspx_th_s_005fparam_005f1);
      _jspx_th_s_005fparam_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fparam_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fparam_005f1_reused);
    }
    return false;
  }

  /**
   * Range label for the new-session field, written only when the new-session bean has a paraRange.
   */
  private boolean _jspx_meth_s_005fif_005f9(JspTag _jspx_th_c_005fpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f9 = (org.apache.struts2.views.jsp.IfTag) tagPoolIfTest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f9_reused = false;
    try {
      _jspx_th_s_005fif_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fpanel_005f0);
      _jspx_th_s_005fif_005f9.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_005fif_005f9 = _jspx_th_s_005fif_005f9.doStartTag();
      if (_jspx_eval_s_005fif_005f9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f9);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_label_005f7(_jspx_th_s_005fif_005f9, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_s_005fif_005f9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolIfTest.reuse(_jspx_th_s_005fif_005f9);
      _jspx_th_s_005fif_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f9, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f9_reused);
    }
    return false;
  }

  /**
   * Range label whose id icmpNewDestSessionLimitParaRange is the last entry in
   * icmpNewDestSessionLimitParm; it is present only when the enclosing range test passed.
   */
  private boolean _jspx_meth_label_005f7(JspTag _jspx_th_s_005fif_005f9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_c_005flabel_005f7 = (com.hs.lego.ui.tag.LabelTag) tagPoolLabelValueId.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_c_005flabel_005f7_reused = false;
    try {
      _jspx_th_c_005flabel_005f7.setPageContext(_jspx_page_context);
      _jspx_th_c_005flabel_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_005fif_005f9);
      _jspx_th_c_005flabel_005f7.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_c_005flabel_005f7.setId("icmpNewDestSessionLimitParaRange");
      _jspx_th_c_005flabel_005f7.doStartTag();
      if (_jspx_th_c_005flabel_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      tagPoolLabelValueId.reuse(_jspx_th_c_005flabel_005f7);
      _jspx_th_c_005flabel_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005flabel_005f7, _jsp_getInstanceManager(), _jspx_th_c_005flabel_005f7_reused);
    }
    return false;
  }
}
