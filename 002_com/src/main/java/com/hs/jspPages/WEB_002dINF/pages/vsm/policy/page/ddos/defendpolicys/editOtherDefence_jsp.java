/*
 * Renders the edit form for one zone template's "other" protocol defence policy. The form is a
 * scrollable block holding inline JavaScript, two hidden id fields and four fieldsets: block, CAR,
 * limit and defence. Each fieldset sits in a div whose style becomes display:none when the
 * matching display flag on the value stack is false. _jspService writes the markup in document
 * order and hands every tag to a private helper method. Each helper borrows a handler from a pool,
 * sets its attributes, runs it, and returns true only when a tag asks to skip the rest of the
 * page; every caller then returns at once. Several numeric rows first store a parameter bean under
 * parasDiffBean, and the labels and number field after it read that bean, so each row's set tag
 * must run before them. A closing script calls four toggle functions once, so panel visibility and
 * disabled fields match the checkbox states the tags rendered.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.defendpolicys;

import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.FieldSetTag;
import com.hs.lego.ui.tag.LabelTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.RadioGroupTag;

import java.io.IOException;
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
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.ParamTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.SetTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * One servlet instance serves every request to this page, so per-request data lives only in the
 * page context and in locals. The instance fields hold shared helpers: the tag pools built in
 * _jspInit and two helpers created lazily on first use.
 */
public final class editOtherDefence_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Static and shared by all instances; it creates and releases the page context for each request
   * in _jspService.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static Map<String, Long> _jspx_dependants;
  /**
   * Each pool holds reusable handlers for one tag used with one set of attributes. A helper method
   * takes a handler with get, then either returns it with reuse after a normal end or lets
   * releaseTag dispose of it in its finally block.
   */
  private TagHandlerPool _jspx_tagPool_s_property_value;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_s_hidden_name;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_set_var_value;
  private TagHandlerPool _jspx_tagPool_lego_fieldset;
  /**
   * Serves the checkboxes with no body content (block, limit and defence). The pool on the next
   * line serves the checkboxes whose body is whitespace (CAR, sub-enable, new-session and finger
   * learning).
   */
  private TagHandlerPool _jspx_tagPool_lego_checkbox_nobody;
  private TagHandlerPool _jspx_tagPool_lego_checkbox;
  private TagHandlerPool _jspx_tagPool_lego_panel;
  private TagHandlerPool _jspx_tagPool_lego_label;
  /**
   * Used only by the CAR alert-rate field, the one number field that also sets the disabled
   * attribute. The plain numberfield pool serves the alert-rate, finger-alert, offset and length
   * fields, and the renderStar pool serves the new-session field alone.
   */
  private TagHandlerPool _jspx_tagPool_lego_numberfield_disabled;
  private TagHandlerPool _jspx_tagPool_s_param;
  private TagHandlerPool _jspx_tagPool_lego_numberfield;
  private TagHandlerPool _jspx_tagPool_lego_numberfield_renderStar;
  private TagHandlerPool _jspx_tagPool_lego_radiogroup;
  /**
   * volatile, so the double-checked creation below publishes a fully built factory to other
   * request threads without locking on every read.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Read by every helper's finally block through _jsp_getInstanceManager, so it must be available
   * before the first tag is released; it is created lazily on that first call.
   */
  private volatile InstanceManager _jsp_instancemanager;

  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory from the application's JSP context on first call. The null
   * test is repeated inside the lock, so two threads arriving together build it only once.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (this._el_expressionfactory == null)
    {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory;
  }

  /**
   * Returns the instance manager that releaseTag uses for handlers that did not go back to their
   * pool. It is created on first call with the same double-checked pattern as the expression
   * factory.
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
   * Runs once before the first request. Every pool must exist before _jspService runs, because
   * each helper calls get on its pool without a null check. Every pool is tied to this servlet's
   * configuration.
   */
  public void _jspInit()
  {
    this._jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_hidden_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_set_var_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_fieldset = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_checkbox_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_label = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_numberfield_disabled = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_param = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_numberfield = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_numberfield_renderStar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_radiogroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the page is taken out of service. Each pool releases the handlers it still holds;
   * the set of pools released here matches the set created in _jspInit one for one.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_s_property_value.release();
    this._jspx_tagPool_s_text_name.release();
    this._jspx_tagPool_s_hidden_name.release();
    this._jspx_tagPool_s_if_test.release();
    this._jspx_tagPool_s_set_var_value.release();
    this._jspx_tagPool_lego_fieldset.release();
    this._jspx_tagPool_lego_checkbox_nobody.release();
    this._jspx_tagPool_lego_checkbox.release();
    this._jspx_tagPool_lego_panel.release();
    this._jspx_tagPool_lego_label.release();
    this._jspx_tagPool_lego_numberfield_disabled.release();
    this._jspx_tagPool_s_param.release();
    this._jspx_tagPool_lego_numberfield.release();
    this._jspx_tagPool_lego_numberfield_renderStar.release();
    this._jspx_tagPool_lego_radiogroup.release();
  }

  /**
   * Writes the whole form in order: the parameter script, the toggle functions, the hidden ids,
   * the four conditionally styled sections, then the start-up script. A helper that returns true
   * means a tag asked to skip the page, so the method returns at once without writing what
   * follows; output already written stays in the buffer.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Object page = this;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // Set before the page context obtains its writer, so the UTF-8 charset applies to all
      // output, including the non-ASCII text inside the script comments and HTML comments.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer and
      // auto-flush. Output reaches the client only when the buffer fills or the request ends,
      // which lets the catch block clear a partly written form.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // This outer div has a fixed height of 426px and scrolls vertically. It is closed after the
      // fourth section's div, so all four sections scroll together.
      out.write("\r\n\r\n\r\n");
      out.write("<div style='height:426px;overflow-y:auto;'>\r\n");
      out.write("<script type=\"text/javascript\">\r\n");
      // Carries the form's protocol into the browser as editOtherDefenceParams.templateProtocol.
      // The property tag writes the value between single quotes, so the script sees a string that
      // turnonOTHERLimit compares with DEFAULT.
      out.write("var editOtherDefenceParams = {\r\n");
      out.write("\ttemplateProtocol : '");
      // The closing quote is written only when the property tag did not ask to skip the page; a
      // skip ends the request with the script left open.
      if (_jspx_meth_s_property_0(pageContext)) return;  out.write("'\r\n");
      out.write("}\r\n");
      out.write("</script>\r\n");
      out.write("<script type=\"text/javascript\">\r\n");
      out.write("\r\n");
      // Lists of element ids handed to LegoTag.setDisableds, so one call enables or disables a
      // number field together with its label, unit, colon and range text. The ids must match those
      // given to the label and number-field tags further down, or those pieces stop following the
      // field.
      out.write("\t\tvar otherAlertRate = ['otherAlertRate','otherAlertRateLabel','otherAlertRateUnit','otherAlertRateColon','otherAlertRateParaRange'];\r\n");
      out.write("\t\tvar carAlertRate = ['carAlertRate','carAlertRateLabel','carAlertRateUnit','carAlertRateColon','carAlertRateParaRange'];\r\n");
      // fingerAlert also lists the learn-mode label, colon and radio group, so enabling finger
      // alerting enables the learn-mode choice as well. otherOffset covers both the offset row and
      // the fingerprint-length row, so they are always enabled or disabled together.
      out.write("\t\tvar fingerAlert =['fingerAlertLabel','fingerAlertUnit','fingerAlertColon','fingerAlert','fingerAlertParaRange','otherLearnModeLabel','otherLearnModeColon','otherLearnMode'];\r\n");
      out.write("\t\tvar otherOffset = ['offsetLabel','offsetUnit','offsetColon','otherOffset','offsetParaRange','fingerLengthLabel','fingerLengthUnit','fingerLengthColon','fingerLength','fingerLengthParaRange'];\r\n");
      out.write("\t\tvar otherNewDestSessionLimitParm = ['otherNewDestSessionLimit','otherNewDestSessionLimitLabel','otherNewDestSessionLimitUnit','otherNewDestSessionLimitColon','otherNewDestSessionLimitParaRange'];\r\n");
      out.write("\t\t\t\r\n");
      // Handler of the block checkbox, also run once at load. Checking block clears both the limit
      // and defence checkboxes and calls their handlers, so their panels hide and their fields
      // disable. Unchecking block changes nothing, so limit and defence stay off until the user
      // checks them again.
      out.write("\t\tfunction turnonOTHERCut(){\r\n");
      out.write("\t\t\tvar otherLimitEnable = ['otherLimitEnable'];\r\n");
      out.write("\t\t\tvar otherLimitPanel = document.getElementById(\"otherLimitPanel\");\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('otherBlock');\r\n");
      out.write("\t \t\tif(checked) {\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherLimitEnable',false);\r\n");
      out.write("\t\t\t\tturnonOTHERLimit();\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherDefenseEnable',false);\r\n");
      out.write("\t\t\t\tturnOnOtherDefenseEnable();\r\n");
      out.write("\t\t\t}\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      // Handler of the limit checkbox. When limit is on it shows otherLimitPanel and clears block,
      // so block and limit are never both checked. For the DEFAULT protocol the alert-rate group
      // then follows otherLimitSubEnable; for any other protocol it is simply enabled. Example:
      // protocol DEFAULT with sub-enable unchecked leaves all five alert-rate ids disabled.
      out.write("\t\tfunction turnonOTHERLimit(){\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('otherLimitEnable');\r\n");
      out.write("\t \t\tvar otherLimitPanel = document.getElementById(\"otherLimitPanel\");\r\n");
      out.write("\t \t\tif(checked) {\r\n");
      out.write("\t\t\t\totherLimitPanel.style.display=\"block\";\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherBlock',false);\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tif(editOtherDefenceParams.templateProtocol == \"DEFAULT\")\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t\tvar checkedIcmpLimitSub = LegoTag.getChecked('otherLimitSubEnable');\r\n");
      out.write("\t\t\t\t\tLegoTag.setDisableds(otherAlertRate, !checkedIcmpLimitSub);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\telse\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t\tLegoTag.setDisableds(otherAlertRate, false);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tvar otherLimitSubEnableTr = document.getElementById(\"otherLimitSubEnableTr\");\r\n");
      // An absent sub-enable row (non-DEFAULT protocol) keeps the alert rate as set above and
      // recomputes only the new-session limit. A hidden row forces the alert rate on and the
      // new-session limit off. Otherwise, both sub-options are recomputed from their own checkboxes.
      out.write("\t\t\t\tif(otherLimitSubEnableTr == null)\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t    turnonOtherNewDestSessionLimit();\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\telse if(otherLimitSubEnableTr.style.display==\"none\")\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t    LegoTag.setDisableds(otherAlertRate, false);\r\n");
      out.write("\t\t\t\t    \r\n");
      out.write("\t\t\t\t    LegoTag.setCheck('otherNewDestSessionLimitEnable',false);\r\n");
      out.write("\t\t\t\t    LegoTag.setDisableds(otherNewDestSessionLimitParm, true);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\telse\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t    turnonOtherLimitSubEnable();\r\n");
      out.write("\t\t\t\t    turnonOtherNewDestSessionLimit();\r\n");
      out.write("\t\t\t\t}\r\n");
      // Turning limit off clears the sub-enable and new-session checkboxes, disables both field
      // groups and hides the panel. A later re-check therefore starts from unchecked sub-options,
      // whatever was saved before.
      out.write("\t\t\t} else {\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tif(editOtherDefenceParams.templateProtocol == \"DEFAULT\")\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t\tvar icmpLimitSubEnable = ['otherLimitSubEnable'];\r\n");
      out.write("\t\t\t\t\tLegoTag.setCheck('otherLimitSubEnable',false);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\telse\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t \t\t\t\tLegoTag.setDisableds(otherAlertRate, true);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherLimitSubEnable',false);\r\n");
      out.write("\t\t\t\tLegoTag.setDisableds(otherAlertRate, true);\r\n");
      out.write("\t\t\t\t\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherNewDestSessionLimitEnable',false);\r\n");
      out.write("\t\t\t\tLegoTag.setDisableds(otherNewDestSessionLimitParm, true);\r\n");
      out.write("\t\t\t\totherLimitPanel.style.display=\"none\";\t\r\n");
      out.write("\t\t\t} \r\n");
      out.write("\t\t\t\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t// OTHER限流事件（子选项）\r\n");
      // Handler of the sub-enable checkbox, which is rendered only for the DEFAULT protocol. The
      // alert-rate group is enabled exactly while this checkbox is checked.
      out.write("\t\tfunction turnonOtherLimitSubEnable()\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t    var checked = LegoTag.getChecked('otherLimitSubEnable');\r\n");
      out.write("\t\t    LegoTag.setDisableds(otherAlertRate, !checked);\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      out.write("\t\t// OTHER新建会话限速事件\r\n");
      // Handler of the new-session checkbox. turnonOTHERLimit also calls it, so the field group
      // matches the checkbox each time the limit panel opens.
      out.write("\t\tfunction turnonOtherNewDestSessionLimit()\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('otherNewDestSessionLimitEnable');\r\n");
      out.write("\t \t\tLegoTag.setDisableds(otherNewDestSessionLimitParm, !checked);\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      out.write("\t\t\r\n");
      // Handler of the CAR checkbox, also run once at load. It shows carDefencePanel and enables
      // the CAR alert-rate group only while carDefenceEnable is checked. It has no link to the
      // block, limit or defence checkboxes.
      out.write("\t\tfunction turnonCarDefence(){\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('carDefenceEnable');\r\n");
      out.write("\t \t\tvar carDefencePanel = document.getElementById(\"carDefencePanel\");\r\n");
      out.write("\t \t\tif(checked) {\r\n");
      out.write("\t\t\t\tcarDefencePanel.style.display=\"block\";\r\n");
      out.write("\t\t\t} else {\r\n");
      out.write("\t\t\t\tcarDefencePanel.style.display=\"none\";\t\r\n");
      out.write("\t\t\t} \r\n");
      out.write("\t\t\t\r\n");
      out.write("\t\t\tLegoTag.setDisableds(carAlertRate,!checked);\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      // Enables the fingerAlert group, including the learn-mode radios, while finger learning is
      // on. The offset group is enabled only when the checked learn-mode radio's label differs
      // from the localized default-mode text. Example: learning on with the default mode checked
      // leaves otherOffset disabled. With learning off, both groups are disabled.
      out.write("\t\tfunction turnOnFingerLearnEnable()\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('fingerLearnEnable');\r\n");
      out.write("\t\t\tvar mode = LegoTag.getRdiCheckedValue('otherLearnMode');\r\n");
      // DEFAULT holds the localized label of the default learn mode, written by the text tag
      // inside quotes. The comparison is by label, not by key, so the labels in otherLearnModeList
      // must use the same message text for the check to match.
      out.write("\t\t\tvar DEFAULT = '");
      if (_jspx_meth_s_text_0(pageContext)) return;  out.write("';\r\n");
      out.write("\t\t\t\t \r\n");
      out.write("\t\t\tif(checked)\r\n");
      out.write("\t\t\t{\r\n");
      out.write("\t\t\t\tif (DEFAULT==mode.label)\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t LegoTag.setDisableds(fingerAlert, false);\r\n");
      out.write("\t\t\t\t LegoTag.setDisableds(otherOffset, true);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t\telse\r\n");
      out.write("\t\t\t\t{\r\n");
      out.write("\t\t\t\t LegoTag.setDisableds(fingerAlert, false);\r\n");
      out.write("\t\t\t\t LegoTag.setDisableds(otherOffset, false);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t}\r\n");
      out.write("\t\t\telse\r\n");
      out.write("\t\t\t{\r\n");
      out.write("\t\t\t  LegoTag.setDisableds(fingerAlert, true);\r\n");
      out.write("\t\t\t  LegoTag.setDisableds(otherOffset, true);\r\n");
      out.write("\t\t\t}\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      // Handler of the defence checkbox, also run once at load. Checking it shows
      // otherDefencePanel, clears block and forces finger learning on, so on every load with
      // defence on the saved fingerLearnEnable value is replaced by checked. Unchecking it clears
      // finger learning and disables its fields first, then hides the panel.
      out.write("\t\tfunction turnOnOtherDefenseEnable()\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tvar checked = LegoTag.getChecked('otherDefenseEnable');\r\n");
      out.write("\t \t\tvar otherDefencePanel = document.getElementById(\"otherDefencePanel\");\r\n");
      out.write("\t \t\t\r\n");
      out.write("\t \t\tif(checked) {\r\n");
      out.write("\t\t\t\totherDefencePanel.style.display=\"block\";\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('otherBlock',false);\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('fingerLearnEnable',true);\r\n");
      out.write("\t\t\t\tturnOnFingerLearnEnable();\r\n");
      out.write("\t\t\t} else {\r\n");
      out.write("\t\t\t\tLegoTag.setCheck('fingerLearnEnable',false);\r\n");
      out.write("\t\t\t\tturnOnFingerLearnEnable();\r\n");
      out.write("\t\t\t\totherDefencePanel.style.display=\"none\";\t\r\n");
      out.write("\t\t\t} \r\n");
      out.write("\t\t}\r\n");
      out.write("\t\t\r\n");
      // Handler of the learn-mode radios. It acts only while the radio group element itself is not
      // styled display:none. It then disables the offset group for the default mode and enables it
      // for any other mode, leaving the fingerAlert group as it is.
      out.write("\t\tfunction turnOtherLearnMode(){\r\n");
      out.write("\t\t\tvar learnMode = LegoTag.getRdiCheckedValue('otherLearnMode');\r\n");
      out.write("\t\t\t\r\n");
      out.write("\t\t\tif (document.getElementById(\"otherLearnMode\").style.display != \"none\")\r\n");
      out.write("\t\t\t{\r\n");
      // Uses the same message key as turnOnFingerLearnEnable, so both functions agree on which
      // label counts as the default mode.
      out.write("\t\t\t\tvar DEFAULT = '");
      if (_jspx_meth_s_text_1(pageContext)) return;  out.write("';\r\n");
      out.write("\t\t\t\tif (DEFAULT==learnMode.label){\r\n");
      out.write("\t\t\t\t\tLegoTag.setDisableds(otherOffset, true);\r\n");
      out.write("\t\t\t\t}else{\r\n");
      out.write("\t\t\t\t\tLegoTag.setDisableds(otherOffset, false);\r\n");
      out.write("\t\t\t\t}\r\n");
      out.write("\t\t\t}\r\n");
      out.write("\t\t}\r\n");
      out.write("\t</script>\r\n");
      // Hidden inputs bound to otherDefendPolicyForm.id and serviceId, so those values are sent
      // back with the form. The single characters 13 and 10 written between them are CR and LF.
      if (_jspx_meth_s_hidden_0(pageContext)) return;  out.write(13);
      out.write(10);
      if (_jspx_meth_s_hidden_1(pageContext)) return;  out.write("\r\n");
      out.write("\r\n");
      // Each of the four sections follows the same pattern. An if tag may set a style variable to
      // display:none, the property tag writes that variable into the wrapping div's style, and the
      // fieldset renders inside the div. The if must run first; otherwise the property reads a
      // variable that is not yet set and the div stays visible.
      if (_jspx_meth_s_if_0(pageContext)) return;  out.write("\r\n");
      out.write("<div style='");
      if (_jspx_meth_s_property_1(pageContext)) return;  out.write("'>\r\n");
      if (_jspx_meth_lego_fieldset_0(pageContext)) return;  out.write("\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      // CAR section, hidden through strCarDefence when carDefenceDisplay is false.
      if (_jspx_meth_s_if_1(pageContext)) return;  out.write("\r\n");
      out.write("<div style='");
      if (_jspx_meth_s_property_2(pageContext)) return;  out.write("'>\r\n");
      if (_jspx_meth_lego_fieldset_1(pageContext)) return;  out.write("\r\n");
      out.write("</div>\r\n");
      // Limit section, hidden through strOtherLimitEnable when otherLimitDisplay is false.
      if (_jspx_meth_s_if_3(pageContext)) return;  out.write("\r\n");
      out.write("<div style='");
      if (_jspx_meth_s_property_3(pageContext)) return;  out.write("'>\r\n");
      if (_jspx_meth_lego_fieldset_2(pageContext)) return;  out.write("\r\n");
      out.write("</div>\r\n");
      // Defence section, hidden through strOtherDefendEnable when otherDefendDisplay is false. The
      // helper numbers jump to if_9 and property_8 because the nested rows of the CAR and limit
      // sections use the numbers in between.
      if (_jspx_meth_s_if_9(pageContext)) return;  out.write("\r\n");
      out.write("<div style='");
      if (_jspx_meth_s_property_8(pageContext)) return;  out.write("'>\r\n");
      if (_jspx_meth_lego_fieldset_3(pageContext)) return;  out.write("\r\n");
      out.write("</div>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      // Runs after all markup, so every element the toggles look up already exists. Order matters:
      // turnonOTHERCut runs first, so a checked block clears limit and defence before their own
      // handlers set panel visibility from the now-cleared checkboxes. turnOnOtherDefenseEnable
      // runs last and in turn calls turnOnFingerLearnEnable.
      out.write("<script type=\"text/javascript\">\r\n");
      out.write("turnonOTHERCut();\r\n");
      out.write("turnonOTHERLimit();\r\n");
      out.write("turnonCarDefence();\r\n");
      out.write("turnOnOtherDefenseEnable();\r\n");
      out.write("</script>\r\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is neither reported nor
      // cleared from the buffer.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Removes output not yet sent, so the error handling does not follow half a form. Once the
        // response is committed, the buffer can only be flushed. An IOException here is ignored so
        // that the original throwable is still reported below.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          }
          catch (IOException e)
          {
          }
        // handlePageException passes the throwable on to the page's error handling. Without a page
        // context, the throwable is wrapped in a ServletException for the container instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    }
    finally {
      // Runs after normal completion, after a skip and after a failure alike, so the page context
      // taken for this request is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes zoneTemplateForm.protocol from the value stack into the script's templateProtocol
   * string. Like every tag helper here, it returns true only when the tag asks to skip the rest of
   * the page.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Pooled handlers are used by one request at a time but by many requests in turn, so every
    // attribute the tag needs is set again below before doStartTag runs.
    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    // Stays false until the handler is back in its pool. The finally block passes it to
    // releaseTag, so a handler abandoned by a skip or an exception is released there instead of
    // being pooled.
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      // A null parent marks a tag at the top level of the page. Nested tags further down receive
      // their enclosing handler as parent instead.
      _jspx_th_s_property_0.setParent(null);

      _jspx_th_s_property_0.setValue("zoneTemplateForm.protocol");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      // 5 is Tag.SKIP_PAGE: the tag wants the rest of the page skipped. The handler is not
      // returned to the pool on this path, and the caller stops writing.
      if (_jspx_th_s_property_0.doEndTag() == 5) {
        return true;
      }
      // Returned to the pool only after doEndTag has finished normally; the flag is set just
      // after, so the finally block does not release a handler that is back in the pool.
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
  }

  /**
   * Writes the localized text for the default learn-mode key into the DEFAULT variable of
   * turnOnFingerLearnEnable.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_0 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);

      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
  }

  /**
   * Writes the same default-mode text into the DEFAULT variable of turnOtherLearnMode.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);

      // Must stay equal to the key in s_text_0, or the two scripts would disagree about which
      // learn mode counts as the default.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
  }

  /**
   * Renders a hidden input named zoneTemplateForm.otherDefendPolicyForm.id; with no value
   * attribute set, the Struts hidden tag takes its value from that same property, so the id goes
   * out and comes back under one name.
   */
  private boolean _jspx_meth_s_hidden_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag)this._jspx_tagPool_s_hidden_name.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);

      _jspx_th_s_hidden_0.setName("zoneTemplateForm.otherDefendPolicyForm.id");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
  }

  /**
   * Hidden input for otherDefendPolicyForm.serviceId, filled and named the same way as the id
   * field before it.
   */
  private boolean _jspx_meth_s_hidden_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_hidden_1 = (HiddenTag)this._jspx_tagPool_s_hidden_name.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent(null);

      _jspx_th_s_hidden_1.setName("zoneTemplateForm.otherDefendPolicyForm.serviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
  }

  /**
   * Sets strotherCutEnable to display:none when otherCutDisplay is false. When the flag is true
   * the variable stays unset, and the block section's div gets an empty style and is shown.
   */
  private boolean _jspx_meth_s_if_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_0 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);

      _jspx_th_s_if_0.setTest("!otherCutDisplay");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // doStartTag returns 0 (SKIP_BODY) when the test is false, so nothing is written. 1
      // (EVAL_BODY_INCLUDE) writes the body straight to out. Any other value (EVAL_BODY_BUFFERED)
      // sends the body into a pushed buffer, which popBody removes afterwards.
      if (_jspx_eval_s_if_0 != 0) {
        if (_jspx_eval_s_if_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        // The body is written again for as long as doAfterBody returns 2 (EVAL_BODY_AGAIN).
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          // A skip requested by the nested set tag is passed straight up. The if handler is then
          // released in the finally block rather than returned to its pool.
          if (_jspx_meth_s_set_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_s_if_0.doAfterBody() == 2);
        // Pops only in the buffered case, restoring out to the writer that was current before
        // startBufferedBody was called.
        if (_jspx_eval_s_if_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
  }

  /**
   * Stores the OGNL string 'display:none' under strotherCutEnable. The inner quotes make it a
   * literal rather than a property path.
   */
  private boolean _jspx_meth_s_set_0(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_0 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent((Tag)_jspx_th_s_if_0);

      _jspx_th_s_set_0.setVar("strotherCutEnable");

      _jspx_th_s_set_0.setValue("'display:none'");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
  }

  /**
   * Writes strotherCutEnable into the block section div's style attribute; the value is empty when
   * s_if_0 did not set it.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);

      _jspx_th_s_property_1.setValue("strotherCutEnable");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
  }

  /**
   * Fieldset of the block section, holding only the otherBlock checkbox. Its body is written with
   * the same start, repeat and pop steps as the if tags.
   */
  private boolean _jspx_meth_lego_fieldset_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FieldSetTag _jspx_th_lego_fieldset_0 = (FieldSetTag)this._jspx_tagPool_lego_fieldset.get(FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_0_reused = false;
    try {
      _jspx_th_lego_fieldset_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_0.setParent(null);

      int _jspx_eval_lego_fieldset_0 = _jspx_th_lego_fieldset_0.doStartTag();
      if (_jspx_eval_lego_fieldset_0 != 0) {
        if (_jspx_eval_lego_fieldset_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_fieldset_0);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_lego_checkbox_0(_jspx_th_lego_fieldset_0, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_lego_fieldset_0.doAfterBody() == 2);
        if (_jspx_eval_lego_fieldset_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_0);
      _jspx_th_lego_fieldset_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_0, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_0_reused);
    }
  }

  /**
   * otherBlock checkbox bound to otherDefendPolicyForm.otherBlock. Clicks and key presses both
   * call turnonOTHERCut, which clears the limit and defence checkboxes when block becomes checked.
   */
  private boolean _jspx_meth_lego_checkbox_0(JspTag _jspx_th_lego_fieldset_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_0 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_0.setParent((Tag)_jspx_th_lego_fieldset_0);

      _jspx_th_lego_checkbox_0.setName("zoneTemplateForm.otherDefendPolicyForm.otherBlock");

      // The id must stay otherBlock: the scripts read and clear this checkbox by that id.
      _jspx_th_lego_checkbox_0.setId("otherBlock");

      _jspx_th_lego_checkbox_0.setOnkeydown("turnonOTHERCut()");

      _jspx_th_lego_checkbox_0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherblock')}");

      _jspx_th_lego_checkbox_0.setOnclick("turnonOTHERCut()");
      int _jspx_eval_lego_checkbox_0 = _jspx_th_lego_checkbox_0.doStartTag();
      if (_jspx_th_lego_checkbox_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
  }

  /**
   * Sets strCarDefence to display:none when carDefenceDisplay is false, hiding the whole CAR
   * section.
   */
  private boolean _jspx_meth_s_if_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_1 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent(null);

      _jspx_th_s_if_1.setTest("!carDefenceDisplay");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != 0) {
        if (_jspx_eval_s_if_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_s_set_1(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_s_if_1.doAfterBody() == 2);
        if (_jspx_eval_s_if_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strCarDefence; it is read only by s_property_2.
   */
  private boolean _jspx_meth_s_set_1(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_1 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_1_reused = false;
    try {
      _jspx_th_s_set_1.setPageContext(_jspx_page_context);
      _jspx_th_s_set_1.setParent((Tag)_jspx_th_s_if_1);

      _jspx_th_s_set_1.setVar("strCarDefence");

      _jspx_th_s_set_1.setValue("'display:none'");
      int _jspx_eval_s_set_1 = _jspx_th_s_set_1.doStartTag();
      if (_jspx_th_s_set_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_1);
      _jspx_th_s_set_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_1, _jsp_getInstanceManager(), _jspx_th_s_set_1_reused);
    }
  }

  /**
   * Writes strCarDefence into the CAR section div's style attribute; the value is empty when the
   * flag allowed the section to show.
   */
  private boolean _jspx_meth_s_property_2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_2 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);

      _jspx_th_s_property_2.setValue("strCarDefence");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
  }

  /**
   * CAR section: the carDefenceEnable checkbox, then carDefencePanel. turnonCarDefence sets the
   * panel's visibility from the checkbox.
   */
  private boolean _jspx_meth_lego_fieldset_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FieldSetTag _jspx_th_lego_fieldset_1 = (FieldSetTag)this._jspx_tagPool_lego_fieldset.get(FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_1_reused = false;
    try {
      _jspx_th_lego_fieldset_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_1.setParent(null);

      int _jspx_eval_lego_fieldset_1 = _jspx_th_lego_fieldset_1.doStartTag();
      if (_jspx_eval_lego_fieldset_1 != 0) {
        if (_jspx_eval_lego_fieldset_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_fieldset_1);
        }
        do {
          out.write("\r\n\t<div style=\"strCarDefenceEnable\">\r\n\t\t");
          if (_jspx_meth_lego_checkbox_1(_jspx_th_lego_fieldset_1, _jspx_page_context))
            return true;
          out.write("\r\n\t</div>\r\n    ");
          if (_jspx_meth_lego_panel_0(_jspx_th_lego_fieldset_1, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_lego_fieldset_1.doAfterBody() == 2);
        if (_jspx_eval_lego_fieldset_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_1);
      _jspx_th_lego_fieldset_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_1, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_1_reused);
    }
  }

  /**
   * CAR checkbox bound to carDefenceEnable. Its body is only whitespace, written either to out or
   * to a buffered body depending on what doStartTag returns.
   */
  private boolean _jspx_meth_lego_checkbox_1(JspTag _jspx_th_lego_fieldset_1, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_1 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_1_reused = false;
    try {
      _jspx_th_lego_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_1.setParent((Tag)_jspx_th_lego_fieldset_1);

      _jspx_th_lego_checkbox_1.setName("zoneTemplateForm.otherDefendPolicyForm.carDefenceEnable");

      _jspx_th_lego_checkbox_1.setId("carDefenceEnable");

      _jspx_th_lego_checkbox_1.setOnkeydown("turnonCarDefence()");

      _jspx_th_lego_checkbox_1.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.cardefenceenable')}");

      _jspx_th_lego_checkbox_1.setOnclick("turnonCarDefence()");
      int _jspx_eval_lego_checkbox_1 = _jspx_th_lego_checkbox_1.doStartTag();
      if (_jspx_eval_lego_checkbox_1 != 0) {
        if (_jspx_eval_lego_checkbox_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_checkbox_1);
        }
        do {
          out.write("\r\n\t\t");
        }
        while (_jspx_th_lego_checkbox_1.doAfterBody() == 2);
        if (_jspx_eval_lego_checkbox_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_1);
      _jspx_th_lego_checkbox_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_1_reused);
    }
  }

  /**
   * carDefencePanel holds one table row. The set tag loads the CAR parameter bean, then three
   * labels, the number field and an optional range label all read it, so the set must stay first
   * in the row.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_fieldset_1, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_lego_panel_0 = (PanelTag)this._jspx_tagPool_lego_panel.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((Tag)_jspx_th_lego_fieldset_1);

      _jspx_th_lego_panel_0.setId("carDefencePanel");

      _jspx_th_lego_panel_0.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != 0) {
        if (_jspx_eval_lego_panel_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        do {
          out.write("\r\n\t\t<table class=\"tag-form-table\">\r\n");
          out.write("\t\t      <tr>\r\n");
          out.write("\t\t\t        <td class=\"thirdTdCss t-f-label\" width=\"\">\r\n");
          out.write("\t\t\t           ");
          if (_jspx_meth_s_set_2(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_0(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_1(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t   ");
          if (_jspx_meth_lego_label_2(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t        </td>\r\n");
          out.write("\t\t\t        <td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t            ");
          if (_jspx_meth_lego_numberfield_0(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t            ");
          if (_jspx_meth_s_if_2(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t        </td>      \r\n");
          out.write("\t\t      </tr>\r\n");
          out.write("\t\t   </table>\r\n");
          out.write("\t\t");
        }
        while (_jspx_th_lego_panel_0.doAfterBody() == 2);
        if (_jspx_eval_lego_panel_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
  }

  /**
   * Stores whatever hasParasDiff('carAlertRate') returns as parasDiffBean. The CAR labels and
   * field read its unit, range, default and limits until the next set tag replaces it.
   */
  private boolean _jspx_meth_s_set_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_2 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_2_reused = false;
    try {
      _jspx_th_s_set_2.setPageContext(_jspx_page_context);
      _jspx_th_s_set_2.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_s_set_2.setVar("parasDiffBean");

      _jspx_th_s_set_2.setValue("%{hasParasDiff('carAlertRate')}");
      int _jspx_eval_s_set_2 = _jspx_th_s_set_2.doStartTag();
      if (_jspx_th_s_set_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_2);
      _jspx_th_s_set_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_2, _jsp_getInstanceManager(), _jspx_th_s_set_2_reused);
    }
  }

  /**
   * Fixed text CAR, given the id carAlertRateLabel so that setDisableds on the carAlertRate list
   * greys it out along with the field.
   */
  private boolean _jspx_meth_lego_label_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_0 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_lego_label_0.setValue("CAR");

      _jspx_th_lego_label_0.setId("carAlertRateLabel");
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_th_lego_label_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
  }

  /**
   * Shows the bean's paraUnit in parentheses. Here the unit is shown as given; the new-session,
   * offset and length unit labels pass it through getText first.
   */
  private boolean _jspx_meth_lego_label_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_1 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_lego_label_1.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_1.setId("carAlertRateUnit");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
  }

  /**
   * Colon text looked up by message key, with an id of its own so it is enabled and disabled with
   * the CAR field.
   */
  private boolean _jspx_meth_lego_label_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_2 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_lego_label_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_2.setId("carAlertRateColon");
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_th_lego_label_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
  }

  /**
   * CAR alert-rate input bound to carAlertRate and marked required. The minimum and maximum come
   * from the bean, and maxlength is computed by getLength from the bean's maximum. Localized
   * messages cover a bad number and a blank entry.
   */
  private boolean _jspx_meth_lego_numberfield_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_0 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield_disabled.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_lego_numberfield_0.setDisabled("");

      _jspx_th_lego_numberfield_0.setName("zoneTemplateForm.otherDefendPolicyForm.carAlertRate");

      _jspx_th_lego_numberfield_0.setRequired("true");

      _jspx_th_lego_numberfield_0.setId("carAlertRate");

      _jspx_th_lego_numberfield_0.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_0.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.carAlertRate.wrong')}");

      _jspx_th_lego_numberfield_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.carAlertRate.blank.wrong')}");

      _jspx_th_lego_numberfield_0.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_eval_lego_numberfield_0 != 0) {
        if (_jspx_eval_lego_numberfield_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_0);
        }
        do {
          out.write("               \r\n\t\t\t                ");
          // The nested param tag supplies the field's value; its handler gets this number field as
          // parent.
          if (_jspx_meth_s_param_0(_jspx_th_lego_numberfield_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t            ");
        }
        while (_jspx_th_lego_numberfield_0.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield_disabled.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
  }

  /**
   * Sets the CAR field's value to the saved carAlertRate, or to the bean's paraDefault when the
   * policy form or the saved value is null. Example: a new policy with no otherDefendPolicyForm
   * shows paraDefault.
   */
  private boolean _jspx_meth_s_param_0(JspTag _jspx_th_lego_numberfield_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_0 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((Tag)_jspx_th_lego_numberfield_0);

      _jspx_th_s_param_0.setName("value");

      _jspx_th_s_param_0.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.carAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.carAlertRate}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
  }

  /**
   * Writes the range label only when the bean has a non-null paraRange; otherwise no
   * carAlertRateParaRange element is rendered.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_2 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((Tag)_jspx_th_lego_panel_0);

      _jspx_th_s_if_2.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != 0) {
        if (_jspx_eval_s_if_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        do {
          out.write("\r\n\t\t\t            ");
          if (_jspx_meth_lego_label_3(_jspx_th_s_if_2, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_2.doAfterBody() == 2);
        if (_jspx_eval_s_if_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
  }

  /**
   * Shows the bean's paraRange in parentheses, with an id listed in carAlertRate so it follows the
   * field's enabled state.
   */
  private boolean _jspx_meth_lego_label_3(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_3 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((Tag)_jspx_th_s_if_2);

      _jspx_th_lego_label_3.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_3.setId("carAlertRateParaRange");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
  }

  /**
   * Sets strOtherLimitEnable to display:none when otherLimitDisplay is false, hiding the whole
   * limit section.
   */
  private boolean _jspx_meth_s_if_3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_3 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent(null);

      _jspx_th_s_if_3.setTest("!otherLimitDisplay");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != 0) {
        if (_jspx_eval_s_if_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_3);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_s_set_3(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_s_if_3.doAfterBody() == 2);
        if (_jspx_eval_s_if_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strOtherLimitEnable for s_property_3.
   */
  private boolean _jspx_meth_s_set_3(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_3 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_3_reused = false;
    try {
      _jspx_th_s_set_3.setPageContext(_jspx_page_context);
      _jspx_th_s_set_3.setParent((Tag)_jspx_th_s_if_3);

      _jspx_th_s_set_3.setVar("strOtherLimitEnable");

      _jspx_th_s_set_3.setValue("'display:none'");
      int _jspx_eval_s_set_3 = _jspx_th_s_set_3.doStartTag();
      if (_jspx_th_s_set_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_3);
      _jspx_th_s_set_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_3, _jsp_getInstanceManager(), _jspx_th_s_set_3_reused);
    }
  }

  /**
   * Writes strOtherLimitEnable into the limit section div's style attribute.
   */
  private boolean _jspx_meth_s_property_3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_3 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);

      _jspx_th_s_property_3.setValue("strOtherLimitEnable");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
  }

  /**
   * Limit section: the limit checkbox, then otherLimitPanel, whose visibility turnonOTHERLimit
   * sets from the checkbox.
   */
  private boolean _jspx_meth_lego_fieldset_2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FieldSetTag _jspx_th_lego_fieldset_2 = (FieldSetTag)this._jspx_tagPool_lego_fieldset.get(FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_2_reused = false;
    try {
      _jspx_th_lego_fieldset_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_2.setParent(null);

      int _jspx_eval_lego_fieldset_2 = _jspx_th_lego_fieldset_2.doStartTag();
      if (_jspx_eval_lego_fieldset_2 != 0) {
        if (_jspx_eval_lego_fieldset_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_fieldset_2);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_lego_checkbox_2(_jspx_th_lego_fieldset_2, _jspx_page_context))
            return true;
          out.write("\r\n    ");
          if (_jspx_meth_lego_panel_1(_jspx_th_lego_fieldset_2, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_lego_fieldset_2.doAfterBody() == 2);
        if (_jspx_eval_lego_fieldset_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_2);
      _jspx_th_lego_fieldset_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_2, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_2_reused);
    }
  }

  /**
   * Bound to the form field otherDefendEnable but given the id otherLimitEnable. The scripts use
   * the id and the submitted form uses the name, so a rename must keep each side consistent with
   * its own users.
   */
  private boolean _jspx_meth_lego_checkbox_2(JspTag _jspx_th_lego_fieldset_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_2 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_2_reused = false;
    try {
      _jspx_th_lego_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_2.setParent((Tag)_jspx_th_lego_fieldset_2);

      _jspx_th_lego_checkbox_2.setName("zoneTemplateForm.otherDefendPolicyForm.otherDefendEnable");

      _jspx_th_lego_checkbox_2.setId("otherLimitEnable");

      _jspx_th_lego_checkbox_2.setOnkeydown("turnonOTHERLimit()");

      _jspx_th_lego_checkbox_2.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherlimit')}");

      _jspx_th_lego_checkbox_2.setOnclick("turnonOTHERLimit()");
      int _jspx_eval_lego_checkbox_2 = _jspx_th_lego_checkbox_2.doStartTag();
      if (_jspx_th_lego_checkbox_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_2);
      _jspx_th_lego_checkbox_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_2, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_2_reused);
    }
  }

  /**
   * Rows in order: an optional sub-enable checkbox (DEFAULT protocol only), the alert-rate row,
   * the new-session checkbox row and the new-session value row. The two if tags at the top render
   * no markup but set style variables, so they must run before the rows that read them.
   */
  private boolean _jspx_meth_lego_panel_1(JspTag _jspx_th_lego_fieldset_2, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_lego_panel_1 = (PanelTag)this._jspx_tagPool_lego_panel.get(PanelTag.class);
    boolean _jspx_th_lego_panel_1_reused = false;
    try {
      _jspx_th_lego_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_1.setParent((Tag)_jspx_th_lego_fieldset_2);

      _jspx_th_lego_panel_1.setId("otherLimitPanel");

      _jspx_th_lego_panel_1.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_1 = _jspx_th_lego_panel_1.doStartTag();
      if (_jspx_eval_lego_panel_1 != 0) {
        if (_jspx_eval_lego_panel_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_1);
        }
        do {
          out.write("\r\n\t\t<table class=\"tag-form-table\">\r\n");
          out.write("\t\t\t<!-- other限流 -->\r\n");
          out.write("\t\t    ");
          // When isEnable('otherLimitSubEnable') is true, this sets strOtherLimitSubEnable, which
          // hides the alert-rate row below.
          if (_jspx_meth_s_if_4(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t");
          if (_jspx_meth_s_if_5(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t");
          if (_jspx_meth_s_if_6(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t<tr style='");
          if (_jspx_meth_s_property_5(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("'>\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\r\n");
          out.write("\t\t\t\t\t");
          // Loads the alert-rate bean. The new-session row reloads parasDiffBean at s_set_7, so
          // the alert-rate labels and field must stay between the two set tags.
          if (_jspx_meth_s_set_6(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_4(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_5(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_6(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_1(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_7(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t\t<!-- Other新建会话限速 -->\r\n");
          // Both new-session rows take their style from strOtherNewDestSessionLimitEnable, so they
          // are shown or hidden together.
          out.write("\t\t\t<tr style='");
          if (_jspx_meth_s_property_6(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("'>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_4(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t\t<tr style='");
          if (_jspx_meth_s_property_7(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("'>\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" >\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_7(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_8(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_9(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t    ");
          if (_jspx_meth_lego_label_10(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_2(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_8(_jspx_th_lego_panel_1, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t</table>\r\n");
          out.write("\t");
        }
        while (_jspx_th_lego_panel_1.doAfterBody() == 2);
        if (_jspx_eval_lego_panel_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_1);
      _jspx_th_lego_panel_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_1, _jsp_getInstanceManager(), _jspx_th_lego_panel_1_reused);
    }
  }

  /**
   * Sets strOtherLimitSubEnable to display:none when isEnable('otherLimitSubEnable') is true. The
   * alert-rate row reads that variable through s_property_5.
   */
  private boolean _jspx_meth_s_if_4(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_4 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_4_reused = false;
    try {
      _jspx_th_s_if_4.setPageContext(_jspx_page_context);
      _jspx_th_s_if_4.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_if_4.setTest("%{isEnable('otherLimitSubEnable')}");
      int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
      if (_jspx_eval_s_if_4 != 0) {
        if (_jspx_eval_s_if_4 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_4);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_set_4(_jspx_th_s_if_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
        }
        while (_jspx_th_s_if_4.doAfterBody() == 2);
        if (_jspx_eval_s_if_4 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_4);
      _jspx_th_s_if_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(), _jspx_th_s_if_4_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strOtherLimitSubEnable; nested in s_if_4, so it runs
   * only when that test passes.
   */
  private boolean _jspx_meth_s_set_4(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_4 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_4_reused = false;
    try {
      _jspx_th_s_set_4.setPageContext(_jspx_page_context);
      _jspx_th_s_set_4.setParent((Tag)_jspx_th_s_if_4);

      _jspx_th_s_set_4.setVar("strOtherLimitSubEnable");

      _jspx_th_s_set_4.setValue("'display:none'");
      int _jspx_eval_s_set_4 = _jspx_th_s_set_4.doStartTag();
      if (_jspx_th_s_set_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_4);
      _jspx_th_s_set_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_4, _jsp_getInstanceManager(), _jspx_th_s_set_4_reused);
    }
  }

  /**
   * Sets strOtherNewDestSessionLimitEnable to display:none when
   * isEnable('otherNewDestSessionLimitEnable') is true. It runs before s_if_6, so the variable is
   * already set when the sub-enable row reads it.
   */
  private boolean _jspx_meth_s_if_5(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_5 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_5_reused = false;
    try {
      _jspx_th_s_if_5.setPageContext(_jspx_page_context);
      _jspx_th_s_if_5.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_if_5.setTest("%{isEnable('otherNewDestSessionLimitEnable')}");
      int _jspx_eval_s_if_5 = _jspx_th_s_if_5.doStartTag();
      if (_jspx_eval_s_if_5 != 0) {
        if (_jspx_eval_s_if_5 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_5);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_set_5(_jspx_th_s_if_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
        }
        while (_jspx_th_s_if_5.doAfterBody() == 2);
        if (_jspx_eval_s_if_5 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_5);
      _jspx_th_s_if_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_5, _jsp_getInstanceManager(), _jspx_th_s_if_5_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strOtherNewDestSessionLimitEnable, read by
   * s_property_4, s_property_6 and s_property_7.
   */
  private boolean _jspx_meth_s_set_5(JspTag _jspx_th_s_if_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_5 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_5_reused = false;
    try {
      _jspx_th_s_set_5.setPageContext(_jspx_page_context);
      _jspx_th_s_set_5.setParent((Tag)_jspx_th_s_if_5);

      _jspx_th_s_set_5.setVar("strOtherNewDestSessionLimitEnable");

      _jspx_th_s_set_5.setValue("'display:none'");
      int _jspx_eval_s_set_5 = _jspx_th_s_set_5.doStartTag();
      if (_jspx_th_s_set_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_5);
      _jspx_th_s_set_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_5, _jsp_getInstanceManager(), _jspx_th_s_set_5_reused);
    }
  }

  /**
   * Writes the sub-enable row only when zoneTemplateForm.protocol equals DEFAULT. For other
   * protocols no element with id otherLimitSubEnableTr exists, and turnonOTHERLimit takes its null
   * branch.
   */
  private boolean _jspx_meth_s_if_6(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_6 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_6_reused = false;
    try {
      _jspx_th_s_if_6.setPageContext(_jspx_page_context);
      _jspx_th_s_if_6.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_if_6.setTest("zoneTemplateForm.protocol == 'DEFAULT'");
      int _jspx_eval_s_if_6 = _jspx_th_s_if_6.doStartTag();
      if (_jspx_eval_s_if_6 != 0) {
        if (_jspx_eval_s_if_6 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_6);
        }
        do {
          out.write("\r\n\t\t    <tr style='");
          if (_jspx_meth_s_property_4(_jspx_th_s_if_6, _jspx_page_context))
            return true;
          // This id is how turnonOTHERLimit finds the row and checks whether it is absent or
          // hidden.
          out.write("' id=\"otherLimitSubEnableTr\">\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_3(_jspx_th_s_if_6, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t\t");
        }
        while (_jspx_th_s_if_6.doAfterBody() == 2);
        if (_jspx_eval_s_if_6 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_6);
      _jspx_th_s_if_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_6, _jsp_getInstanceManager(), _jspx_th_s_if_6_reused);
    }
  }

  /**
   * Writes strOtherNewDestSessionLimitEnable into the sub-enable row's style. The row is therefore
   * hidden under the same condition as the new-session rows, and turnonOTHERLimit then takes its
   * hidden-row branch.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_s_if_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_4 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((Tag)_jspx_th_s_if_6);

      _jspx_th_s_property_4.setValue("strOtherNewDestSessionLimitEnable");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
  }

  /**
   * Sub-enable checkbox bound to otherLimitSubEnable. Clicks call turnonOtherLimitSubEnable, which
   * enables the alert-rate group only while the box is checked.
   */
  private boolean _jspx_meth_lego_checkbox_3(JspTag _jspx_th_s_if_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_3 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_3_reused = false;
    try {
      _jspx_th_lego_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_3.setParent((Tag)_jspx_th_s_if_6);

      _jspx_th_lego_checkbox_3.setName("zoneTemplateForm.otherDefendPolicyForm.otherLimitSubEnable");

      _jspx_th_lego_checkbox_3.setId("otherLimitSubEnable");

      _jspx_th_lego_checkbox_3.setOnkeydown("turnonOtherLimitSubEnable()");

      _jspx_th_lego_checkbox_3.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherLimitSubEnable')}");

      _jspx_th_lego_checkbox_3.setOnclick("turnonOtherLimitSubEnable()");
      int _jspx_eval_lego_checkbox_3 = _jspx_th_lego_checkbox_3.doStartTag();
      if (_jspx_eval_lego_checkbox_3 != 0) {
        if (_jspx_eval_lego_checkbox_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_checkbox_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
        }
        while (_jspx_th_lego_checkbox_3.doAfterBody() == 2);
        if (_jspx_eval_lego_checkbox_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_3);
      _jspx_th_lego_checkbox_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_3, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_3_reused);
    }
  }

  /**
   * Writes strOtherLimitSubEnable into the alert-rate row's style; the value is empty unless
   * s_if_4 set it.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_5 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_property_5.setValue("strOtherLimitSubEnable");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
  }

  /**
   * Replaces parasDiffBean with whatever hasParasDiff('otherAlertRate') returns, for the
   * alert-rate labels, field and range that follow.
   */
  private boolean _jspx_meth_s_set_6(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_6 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_6_reused = false;
    try {
      _jspx_th_s_set_6.setPageContext(_jspx_page_context);
      _jspx_th_s_set_6.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_set_6.setVar("parasDiffBean");

      _jspx_th_s_set_6.setValue("%{hasParasDiff('otherAlertRate')}");
      int _jspx_eval_s_set_6 = _jspx_th_s_set_6.doStartTag();
      if (_jspx_th_s_set_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_6);
      _jspx_th_s_set_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_6, _jsp_getInstanceManager(), _jspx_th_s_set_6_reused);
    }
  }

  /**
   * Alert-rate label text from its message key, with the id listed in otherAlertRate.
   */
  private boolean _jspx_meth_lego_label_4(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_4 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_4_reused = false;
    try {
      _jspx_th_lego_label_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_4.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate')}");

      _jspx_th_lego_label_4.setId("otherAlertRateLabel");
      int _jspx_eval_lego_label_4 = _jspx_th_lego_label_4.doStartTag();
      if (_jspx_th_lego_label_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_4);
      _jspx_th_lego_label_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_4, _jsp_getInstanceManager(), _jspx_th_lego_label_4_reused);
    }
  }

  /**
   * Alert-rate unit: paraUnit in parentheses, shown as given rather than through getText.
   */
  private boolean _jspx_meth_lego_label_5(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_5 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_5_reused = false;
    try {
      _jspx_th_lego_label_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_5.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_5.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_5.setId("otherAlertRateUnit");
      int _jspx_eval_lego_label_5 = _jspx_th_lego_label_5.doStartTag();
      if (_jspx_th_lego_label_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_5);
      _jspx_th_lego_label_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_5, _jsp_getInstanceManager(), _jspx_th_lego_label_5_reused);
    }
  }

  /**
   * Colon for the alert-rate row, enabled and disabled with the otherAlertRate list.
   */
  private boolean _jspx_meth_lego_label_6(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_6 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_6_reused = false;
    try {
      _jspx_th_lego_label_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_6.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_6.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_6.setId("otherAlertRateColon");
      int _jspx_eval_lego_label_6 = _jspx_th_lego_label_6.doStartTag();
      if (_jspx_th_lego_label_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_6);
      _jspx_th_lego_label_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_6, _jsp_getInstanceManager(), _jspx_th_lego_label_6_reused);
    }
  }

  /**
   * Alert-rate input bound to otherAlertRate, required, with minimum, maximum and maxlength taken
   * from the bean loaded at s_set_6.
   */
  private boolean _jspx_meth_lego_numberfield_1(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_1 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_numberfield_1.setName("zoneTemplateForm.otherDefendPolicyForm.otherAlertRate");

      _jspx_th_lego_numberfield_1.setRequired("true");

      _jspx_th_lego_numberfield_1.setId("otherAlertRate");

      _jspx_th_lego_numberfield_1.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_1.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate.wrong')}");

      _jspx_th_lego_numberfield_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheralertrate.blank.wrong')}");

      _jspx_th_lego_numberfield_1.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_eval_lego_numberfield_1 != 0) {
        if (_jspx_eval_lego_numberfield_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_1(_jspx_th_lego_numberfield_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
        }
        while (_jspx_th_lego_numberfield_1.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
  }

  /**
   * Sets the alert-rate value to the saved otherAlertRate, or to paraDefault when the policy form
   * or that value is null.
   */
  private boolean _jspx_meth_s_param_1(JspTag _jspx_th_lego_numberfield_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_1 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((Tag)_jspx_th_lego_numberfield_1);

      _jspx_th_s_param_1.setName("value");

      _jspx_th_s_param_1.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherAlertRate==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherAlertRate}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
  }

  /**
   * Renders the alert-rate range label only when the current bean has a non-null paraRange.
   */
  private boolean _jspx_meth_s_if_7(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_7 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_7_reused = false;
    try {
      _jspx_th_s_if_7.setPageContext(_jspx_page_context);
      _jspx_th_s_if_7.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_if_7.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_7 = _jspx_th_s_if_7.doStartTag();
      if (_jspx_eval_s_if_7 != 0) {
        if (_jspx_eval_s_if_7 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_7);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_7(_jspx_th_s_if_7, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_7.doAfterBody() == 2);
        if (_jspx_eval_s_if_7 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_7);
      _jspx_th_s_if_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_7, _jsp_getInstanceManager(), _jspx_th_s_if_7_reused);
    }
  }

  /**
   * Range text in parentheses, with id otherAlertRateParaRange, the last entry in the
   * otherAlertRate list.
   */
  private boolean _jspx_meth_lego_label_7(JspTag _jspx_th_s_if_7, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_7 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_7_reused = false;
    try {
      _jspx_th_lego_label_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_7.setParent((Tag)_jspx_th_s_if_7);

      _jspx_th_lego_label_7.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_7.setId("otherAlertRateParaRange");
      int _jspx_eval_lego_label_7 = _jspx_th_lego_label_7.doStartTag();
      if (_jspx_th_lego_label_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_7);
      _jspx_th_lego_label_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_7, _jsp_getInstanceManager(), _jspx_th_lego_label_7_reused);
    }
  }

  /**
   * Style of the new-session checkbox row, read from strOtherNewDestSessionLimitEnable.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_6 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_property_6.setValue("strOtherNewDestSessionLimitEnable");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
  }

  /**
   * New-session checkbox bound to otherNewDestSessionLimitEnable. Clicks call
   * turnonOtherNewDestSessionLimit, which enables the new-session value group only while the box
   * is checked.
   */
  private boolean _jspx_meth_lego_checkbox_4(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_4 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_4_reused = false;
    try {
      _jspx_th_lego_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_4.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_checkbox_4.setName("zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimitEnable");

      _jspx_th_lego_checkbox_4.setId("otherNewDestSessionLimitEnable");

      _jspx_th_lego_checkbox_4.setOnkeydown("turnonOtherNewDestSessionLimit()");

      _jspx_th_lego_checkbox_4.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimitEnable')}");

      _jspx_th_lego_checkbox_4.setOnclick("turnonOtherNewDestSessionLimit()");
      int _jspx_eval_lego_checkbox_4 = _jspx_th_lego_checkbox_4.doStartTag();
      if (_jspx_eval_lego_checkbox_4 != 0) {
        if (_jspx_eval_lego_checkbox_4 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_checkbox_4);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
        }
        while (_jspx_th_lego_checkbox_4.doAfterBody() == 2);
        if (_jspx_eval_lego_checkbox_4 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_4);
      _jspx_th_lego_checkbox_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_4, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_4_reused);
    }
  }

  /**
   * Style of the new-session value row, from the same variable as the checkbox row above, so the
   * two rows show and hide together.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_7 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_property_7.setValue("strOtherNewDestSessionLimitEnable");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
  }

  /**
   * Replaces parasDiffBean with whatever hasParasDiff('otherNewDestSessionLimit') returns. Every
   * tag after this point in the limit panel reads the new-session bean.
   */
  private boolean _jspx_meth_s_set_7(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_7 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_7_reused = false;
    try {
      _jspx_th_s_set_7.setPageContext(_jspx_page_context);
      _jspx_th_s_set_7.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_set_7.setVar("parasDiffBean");

      _jspx_th_s_set_7.setValue("%{hasParasDiff('otherNewDestSessionLimit')}");
      int _jspx_eval_s_set_7 = _jspx_th_s_set_7.doStartTag();
      if (_jspx_th_s_set_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_7);
      _jspx_th_s_set_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_7, _jsp_getInstanceManager(), _jspx_th_s_set_7_reused);
    }
  }

  /**
   * Uses the shared alertRate message key for its text, under the id
   * otherNewDestSessionLimitLabel.
   */
  private boolean _jspx_meth_lego_label_8(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_8 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_8_reused = false;
    try {
      _jspx_th_lego_label_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_8.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_8.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.alertRate')}");

      _jspx_th_lego_label_8.setId("otherNewDestSessionLimitLabel");
      int _jspx_eval_lego_label_8 = _jspx_th_lego_label_8.doStartTag();
      if (_jspx_th_lego_label_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_8);
      _jspx_th_lego_label_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_8, _jsp_getInstanceManager(), _jspx_th_lego_label_8_reused);
    }
  }

  /**
   * Unlike the alert-rate unit, this one passes paraUnit through getText before wrapping it in
   * parentheses, so the bean's unit is treated as a message key.
   */
  private boolean _jspx_meth_lego_label_9(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_9 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_9_reused = false;
    try {
      _jspx_th_lego_label_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_9.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_9.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_9.setId("otherNewDestSessionLimitUnit");
      int _jspx_eval_lego_label_9 = _jspx_th_lego_label_9.doStartTag();
      if (_jspx_th_lego_label_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_9);
      _jspx_th_lego_label_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_9, _jsp_getInstanceManager(), _jspx_th_lego_label_9_reused);
    }
  }

  /**
   * Colon for the new-session row, enabled and disabled with the otherNewDestSessionLimitParm
   * list.
   */
  private boolean _jspx_meth_lego_label_10(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_10 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_10_reused = false;
    try {
      _jspx_th_lego_label_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_10.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_label_10.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_10.setId("otherNewDestSessionLimitColon");
      int _jspx_eval_lego_label_10 = _jspx_th_lego_label_10.doStartTag();
      if (_jspx_th_lego_label_10.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_10);
      _jspx_th_lego_label_10_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_10, _jsp_getInstanceManager(), _jspx_th_lego_label_10_reused);
    }
  }

  /**
   * New-session value input bound to otherNewDestSessionLimit, with limits and maxlength from the
   * new-session bean. It is the only number field taken from the renderStar pool.
   */
  private boolean _jspx_meth_lego_numberfield_2(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_2 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield_renderStar.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_2_reused = false;
    try {
      _jspx_th_lego_numberfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_2.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_lego_numberfield_2.setName("zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit");

      _jspx_th_lego_numberfield_2.setId("otherNewDestSessionLimit");

      _jspx_th_lego_numberfield_2.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_2.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");

      _jspx_th_lego_numberfield_2.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      _jspx_th_lego_numberfield_2.setRequired("true");

      // The field stays required, but the required marker is turned off.
      _jspx_th_lego_numberfield_2.setRenderStar(new Boolean(false));

      _jspx_th_lego_numberfield_2.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimit.wrong')}");

      _jspx_th_lego_numberfield_2.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherNewDestSessionLimit.blank.wrong')}");
      int _jspx_eval_lego_numberfield_2 = _jspx_th_lego_numberfield_2.doStartTag();
      if (_jspx_eval_lego_numberfield_2 != 0) {
        if (_jspx_eval_lego_numberfield_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_2(_jspx_th_lego_numberfield_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
        }
        while (_jspx_th_lego_numberfield_2.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield_renderStar.reuse(_jspx_th_lego_numberfield_2);
      _jspx_th_lego_numberfield_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_2, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_2_reused);
    }
  }

  /**
   * Sets the new-session value to the saved otherNewDestSessionLimit, or to paraDefault when the
   * policy form or that value is null.
   */
  private boolean _jspx_meth_s_param_2(JspTag _jspx_th_lego_numberfield_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_2 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((Tag)_jspx_th_lego_numberfield_2);

      _jspx_th_s_param_2.setName("value");

      _jspx_th_s_param_2.setValue("%{(zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit==null) ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherNewDestSessionLimit}");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_th_s_param_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_2);
      _jspx_th_s_param_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
  }

  /**
   * Renders the new-session range label only when the new-session bean's paraRange is not null.
   */
  private boolean _jspx_meth_s_if_8(JspTag _jspx_th_lego_panel_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_8 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_8_reused = false;
    try {
      _jspx_th_s_if_8.setPageContext(_jspx_page_context);
      _jspx_th_s_if_8.setParent((Tag)_jspx_th_lego_panel_1);

      _jspx_th_s_if_8.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_8 = _jspx_th_s_if_8.doStartTag();
      if (_jspx_eval_s_if_8 != 0) {
        if (_jspx_eval_s_if_8 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_8);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_11(_jspx_th_s_if_8, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_8.doAfterBody() == 2);
        if (_jspx_eval_s_if_8 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_8);
      _jspx_th_s_if_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_8, _jsp_getInstanceManager(), _jspx_th_s_if_8_reused);
    }
  }

  /**
   * Range text with id otherNewDestSessionLimitParaRange, the last id in the
   * otherNewDestSessionLimitParm list.
   */
  private boolean _jspx_meth_lego_label_11(JspTag _jspx_th_s_if_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_11 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_11_reused = false;
    try {
      _jspx_th_lego_label_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_11.setParent((Tag)_jspx_th_s_if_8);

      _jspx_th_lego_label_11.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_11.setId("otherNewDestSessionLimitParaRange");
      int _jspx_eval_lego_label_11 = _jspx_th_lego_label_11.doStartTag();
      if (_jspx_th_lego_label_11.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_11);
      _jspx_th_lego_label_11_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_11, _jsp_getInstanceManager(), _jspx_th_lego_label_11_reused);
    }
  }

  /**
   * Sets strOtherDefendEnable to display:none when otherDefendDisplay is false, hiding the whole
   * defence section.
   */
  private boolean _jspx_meth_s_if_9(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_9 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_9_reused = false;
    try {
      _jspx_th_s_if_9.setPageContext(_jspx_page_context);
      _jspx_th_s_if_9.setParent(null);

      _jspx_th_s_if_9.setTest("!otherDefendDisplay");
      int _jspx_eval_s_if_9 = _jspx_th_s_if_9.doStartTag();
      if (_jspx_eval_s_if_9 != 0) {
        if (_jspx_eval_s_if_9 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_9);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_s_set_8(_jspx_th_s_if_9, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_s_if_9.doAfterBody() == 2);
        if (_jspx_eval_s_if_9 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_9);
      _jspx_th_s_if_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_9, _jsp_getInstanceManager(), _jspx_th_s_if_9_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strOtherDefendEnable for s_property_8.
   */
  private boolean _jspx_meth_s_set_8(JspTag _jspx_th_s_if_9, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_8 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_8_reused = false;
    try {
      _jspx_th_s_set_8.setPageContext(_jspx_page_context);
      _jspx_th_s_set_8.setParent((Tag)_jspx_th_s_if_9);

      _jspx_th_s_set_8.setVar("strOtherDefendEnable");

      _jspx_th_s_set_8.setValue("'display:none'");
      int _jspx_eval_s_set_8 = _jspx_th_s_set_8.doStartTag();
      if (_jspx_th_s_set_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_8);
      _jspx_th_s_set_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_8, _jsp_getInstanceManager(), _jspx_th_s_set_8_reused);
    }
  }

  /**
   * Writes strOtherDefendEnable into the defence section div's style attribute.
   */
  private boolean _jspx_meth_s_property_8(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_8 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent(null);

      _jspx_th_s_property_8.setValue("strOtherDefendEnable");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
  }

  /**
   * Defence section: the defence checkbox, then otherDefencePanel, whose visibility
   * turnOnOtherDefenseEnable sets.
   */
  private boolean _jspx_meth_lego_fieldset_3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FieldSetTag _jspx_th_lego_fieldset_3 = (FieldSetTag)this._jspx_tagPool_lego_fieldset.get(FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_3_reused = false;
    try {
      _jspx_th_lego_fieldset_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_3.setParent(null);

      int _jspx_eval_lego_fieldset_3 = _jspx_th_lego_fieldset_3.doStartTag();
      if (_jspx_eval_lego_fieldset_3 != 0) {
        if (_jspx_eval_lego_fieldset_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_fieldset_3);
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          if (_jspx_meth_lego_checkbox_5(_jspx_th_lego_fieldset_3, _jspx_page_context))
            return true;
          out.write("\r\n    ");
          if (_jspx_meth_lego_panel_2(_jspx_th_lego_fieldset_3, _jspx_page_context))
            return true;
          out.write(13);
          out.write(10);
        }
        while (_jspx_th_lego_fieldset_3.doAfterBody() == 2);
        if (_jspx_eval_lego_fieldset_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_3);
      _jspx_th_lego_fieldset_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_3, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_3_reused);
    }
  }

  /**
   * Defence checkbox; its name and its id are both otherDefenseEnable. Checking it clears block
   * and forces finger learning on through turnOnOtherDefenseEnable.
   */
  private boolean _jspx_meth_lego_checkbox_5(JspTag _jspx_th_lego_fieldset_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_5 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_5_reused = false;
    try {
      _jspx_th_lego_checkbox_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_5.setParent((Tag)_jspx_th_lego_fieldset_3);

      _jspx_th_lego_checkbox_5.setName("zoneTemplateForm.otherDefendPolicyForm.otherDefenseEnable");

      _jspx_th_lego_checkbox_5.setId("otherDefenseEnable");

      _jspx_th_lego_checkbox_5.setOnkeydown("turnOnOtherDefenseEnable()");

      _jspx_th_lego_checkbox_5.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherdefend')}");

      _jspx_th_lego_checkbox_5.setOnclick("turnOnOtherDefenseEnable()");
      int _jspx_eval_lego_checkbox_5 = _jspx_th_lego_checkbox_5.doStartTag();
      if (_jspx_th_lego_checkbox_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox_nobody.reuse(_jspx_th_lego_checkbox_5);
      _jspx_th_lego_checkbox_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_5, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_5_reused);
    }
  }

  /**
   * Holds the finger-learning checkbox, the finger-alert row, the learn-mode radios and the offset
   * and length rows. Only the finger-alert row can be shown; the others sit in rows fixed at
   * display:none. Each numeric row loads its own parasDiffBean first.
   */
  private boolean _jspx_meth_lego_panel_2(JspTag _jspx_th_lego_fieldset_3, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_lego_panel_2 = (PanelTag)this._jspx_tagPool_lego_panel.get(PanelTag.class);
    boolean _jspx_th_lego_panel_2_reused = false;
    try {
      _jspx_th_lego_panel_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_2.setParent((Tag)_jspx_th_lego_fieldset_3);

      _jspx_th_lego_panel_2.setId("otherDefencePanel");

      _jspx_th_lego_panel_2.setBodyClass("panelCss");
      int _jspx_eval_lego_panel_2 = _jspx_th_lego_panel_2.doStartTag();
      if (_jspx_eval_lego_panel_2 != 0) {
        if (_jspx_eval_lego_panel_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_2);
        }
        do {
          out.write("\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t");
          if (_jspx_meth_s_if_10(_jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("\r\n");
          // Always hidden, so finger learning is set only by turnOnOtherDefenseEnable, never by
          // the user directly.
          out.write("\t\t\t<tr style=\"display:none\">\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\" >\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_checkbox_6(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          // The finger-alert row's style comes from strotherFingerLearnEnable, which s_if_10 may
          // have set.
          out.write("\t\t\t<tr style='");
          if (_jspx_meth_s_property_9(_jspx_th_lego_panel_2, _jspx_page_context))
            return true;
          out.write("'>\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_10(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_12(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_13(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_14(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_3(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_11(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          // Learn-mode row, always hidden. turnOtherLearnMode acts only while the radio group
          // element itself is not styled display:none.
          out.write("\t\t\t<tr style=\"display:none\" >\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_16(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_17(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_radiogroup_0(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t\t<tr style=\"display:none\">\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_11(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_18(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_19(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_20(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_4(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_12(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t\t<tr style=\"display:none\">\r\n");
          out.write("\t\t\t\t<td class=\"thirdTdCss t-f-label\" width=\"\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_set_12(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_22(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_23(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_label_24(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t\t<td class=\"t-f-comp\">\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_5(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_s_if_13(_jspx_th_lego_panel_2, _jspx_page_context)) return true;
          out.write("\r\n");
          out.write("\t\t\t\t</td>\r\n");
          out.write("\t\t\t</tr>\r\n");
          out.write("\t\t</table>\r\n");
          out.write("\t");
        }
        while (_jspx_th_lego_panel_2.doAfterBody() == 2);
        if (_jspx_eval_lego_panel_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_2);
      _jspx_th_lego_panel_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_2, _jsp_getInstanceManager(), _jspx_th_lego_panel_2_reused);
    }
  }

  /**
   * Sets strotherFingerLearnEnable to display:none when isEnable('otherFingerLearnEnable') is
   * true, hiding the finger-alert row.
   */
  private boolean _jspx_meth_s_if_10(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_10 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_10_reused = false;
    try {
      _jspx_th_s_if_10.setPageContext(_jspx_page_context);
      _jspx_th_s_if_10.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_if_10.setTest("%{isEnable('otherFingerLearnEnable')}");
      int _jspx_eval_s_if_10 = _jspx_th_s_if_10.doStartTag();
      if (_jspx_eval_s_if_10 != 0) {
        if (_jspx_eval_s_if_10 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_10);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_set_9(_jspx_th_s_if_10, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
        }
        while (_jspx_th_s_if_10.doAfterBody() == 2);
        if (_jspx_eval_s_if_10 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_10.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_10);
      _jspx_th_s_if_10_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_10, _jsp_getInstanceManager(), _jspx_th_s_if_10_reused);
    }
  }

  /**
   * Stores the literal 'display:none' under strotherFingerLearnEnable for s_property_9.
   */
  private boolean _jspx_meth_s_set_9(JspTag _jspx_th_s_if_10, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_9 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_9_reused = false;
    try {
      _jspx_th_s_set_9.setPageContext(_jspx_page_context);
      _jspx_th_s_set_9.setParent((Tag)_jspx_th_s_if_10);

      _jspx_th_s_set_9.setVar("strotherFingerLearnEnable");

      _jspx_th_s_set_9.setValue("'display:none'");
      int _jspx_eval_s_set_9 = _jspx_th_s_set_9.doStartTag();
      if (_jspx_th_s_set_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_9);
      _jspx_th_s_set_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_9, _jsp_getInstanceManager(), _jspx_th_s_set_9_reused);
    }
  }

  /**
   * Finger-learning checkbox bound to fingerLearnEnable. The scripts set it by id, and clicks call
   * turnOnFingerLearnEnable.
   */
  private boolean _jspx_meth_lego_checkbox_6(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ExtCheckboxTag _jspx_th_lego_checkbox_6 = (ExtCheckboxTag)this._jspx_tagPool_lego_checkbox.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_6_reused = false;
    try {
      _jspx_th_lego_checkbox_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_6.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_checkbox_6.setName("zoneTemplateForm.otherDefendPolicyForm.fingerLearnEnable");

      _jspx_th_lego_checkbox_6.setId("fingerLearnEnable");

      _jspx_th_lego_checkbox_6.setOnkeydown("turnOnFingerLearnEnable()");

      _jspx_th_lego_checkbox_6.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.finger.learn')}");

      _jspx_th_lego_checkbox_6.setOnclick("turnOnFingerLearnEnable()");
      int _jspx_eval_lego_checkbox_6 = _jspx_th_lego_checkbox_6.doStartTag();
      if (_jspx_eval_lego_checkbox_6 != 0) {
        if (_jspx_eval_lego_checkbox_6 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_checkbox_6);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
        }
        while (_jspx_th_lego_checkbox_6.doAfterBody() == 2);
        if (_jspx_eval_lego_checkbox_6 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_checkbox_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_checkbox.reuse(_jspx_th_lego_checkbox_6);
      _jspx_th_lego_checkbox_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_6, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_6_reused);
    }
  }

  /**
   * Writes strotherFingerLearnEnable into the finger-alert row's style.
   */
  private boolean _jspx_meth_s_property_9(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_9 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_property_9.setValue("strotherFingerLearnEnable");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
  }

  /**
   * Replaces parasDiffBean with whatever hasParasDiff('fingerAlert') returns, for the finger-alert
   * row.
   */
  private boolean _jspx_meth_s_set_10(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_10 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_10_reused = false;
    try {
      _jspx_th_s_set_10.setPageContext(_jspx_page_context);
      _jspx_th_s_set_10.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_set_10.setVar("parasDiffBean");

      _jspx_th_s_set_10.setValue("%{hasParasDiff('fingerAlert')}");
      int _jspx_eval_s_set_10 = _jspx_th_s_set_10.doStartTag();
      if (_jspx_th_s_set_10.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_10);
      _jspx_th_s_set_10_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_10, _jsp_getInstanceManager(), _jspx_th_s_set_10_reused);
    }
  }

  /**
   * Finger-alert label from its message key, with the id listed first in the fingerAlert group.
   */
  private boolean _jspx_meth_lego_label_12(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_12 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_12_reused = false;
    try {
      _jspx_th_lego_label_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_12.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_12.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.alertspeedvalue')}");

      _jspx_th_lego_label_12.setId("fingerAlertLabel");
      int _jspx_eval_lego_label_12 = _jspx_th_lego_label_12.doStartTag();
      if (_jspx_th_lego_label_12.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_12);
      _jspx_th_lego_label_12_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_12, _jsp_getInstanceManager(), _jspx_th_lego_label_12_reused);
    }
  }

  /**
   * Finger-alert unit: paraUnit in parentheses, shown without getText.
   */
  private boolean _jspx_meth_lego_label_13(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_13 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_13_reused = false;
    try {
      _jspx_th_lego_label_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_13.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_13.setValue("%{'('+#parasDiffBean.paraUnit+')'}");
      _jspx_th_lego_label_13.setId("fingerAlertUnit");
      int _jspx_eval_lego_label_13 = _jspx_th_lego_label_13.doStartTag();
      if (_jspx_th_lego_label_13.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_13);
      _jspx_th_lego_label_13_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_13, _jsp_getInstanceManager(), _jspx_th_lego_label_13_reused);
    }
  }

  /**
   * Colon for the finger-alert row, enabled and disabled with the fingerAlert group.
   */
  private boolean _jspx_meth_lego_label_14(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_14 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_14_reused = false;
    try {
      _jspx_th_lego_label_14.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_14.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_14.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_14.setId("fingerAlertColon");
      int _jspx_eval_lego_label_14 = _jspx_th_lego_label_14.doStartTag();
      if (_jspx_th_lego_label_14.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_14);
      _jspx_th_lego_label_14_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_14, _jsp_getInstanceManager(), _jspx_th_lego_label_14_reused);
    }
  }

  /**
   * Finger-alert input bound to fingerAlert, required, with minimum, maximum and maxlength from
   * the finger-alert bean.
   */
  private boolean _jspx_meth_lego_numberfield_3(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_3 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_3_reused = false;
    try {
      _jspx_th_lego_numberfield_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_3.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_numberfield_3.setName("zoneTemplateForm.otherDefendPolicyForm.fingerAlert");

      _jspx_th_lego_numberfield_3.setRequired("true");

      _jspx_th_lego_numberfield_3.setId("fingerAlert");

      _jspx_th_lego_numberfield_3.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_3.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      // Both messages are empty strings here, while the other number fields look up localized
      // texts.
      _jspx_th_lego_numberfield_3.setNumErrText("");

      _jspx_th_lego_numberfield_3.setBlankText("");

      _jspx_th_lego_numberfield_3.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_lego_numberfield_3 = _jspx_th_lego_numberfield_3.doStartTag();
      if (_jspx_eval_lego_numberfield_3 != 0) {
        if (_jspx_eval_lego_numberfield_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_3(_jspx_th_lego_numberfield_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
        }
        while (_jspx_th_lego_numberfield_3.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_3);
      _jspx_th_lego_numberfield_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_3, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_3_reused);
    }
  }

  /**
   * Sets the finger-alert value to the saved fingerAlert, or to paraDefault when the policy form
   * or that value is null.
   */
  private boolean _jspx_meth_s_param_3(JspTag _jspx_th_lego_numberfield_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_3 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_3_reused = false;
    try {
      _jspx_th_s_param_3.setPageContext(_jspx_page_context);
      _jspx_th_s_param_3.setParent((Tag)_jspx_th_lego_numberfield_3);

      _jspx_th_s_param_3.setName("value");

      _jspx_th_s_param_3.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.fingerAlert==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.fingerAlert}");
      int _jspx_eval_s_param_3 = _jspx_th_s_param_3.doStartTag();
      if (_jspx_th_s_param_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_3);
      _jspx_th_s_param_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_3, _jsp_getInstanceManager(), _jspx_th_s_param_3_reused);
    }
  }

  /**
   * Renders the finger-alert range label only when the finger-alert bean's paraRange is not null.
   */
  private boolean _jspx_meth_s_if_11(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_11 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_11_reused = false;
    try {
      _jspx_th_s_if_11.setPageContext(_jspx_page_context);
      _jspx_th_s_if_11.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_if_11.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_11 = _jspx_th_s_if_11.doStartTag();
      if (_jspx_eval_s_if_11 != 0) {
        if (_jspx_eval_s_if_11 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_11);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_15(_jspx_th_s_if_11, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_11.doAfterBody() == 2);
        if (_jspx_eval_s_if_11 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_11.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_11);
      _jspx_th_s_if_11_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_11, _jsp_getInstanceManager(), _jspx_th_s_if_11_reused);
    }
  }

  /**
   * Range text with id fingerAlertParaRange, listed in the fingerAlert group.
   */
  private boolean _jspx_meth_lego_label_15(JspTag _jspx_th_s_if_11, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_15 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_15_reused = false;
    try {
      _jspx_th_lego_label_15.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_15.setParent((Tag)_jspx_th_s_if_11);

      _jspx_th_lego_label_15.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_15.setId("fingerAlertParaRange");
      int _jspx_eval_lego_label_15 = _jspx_th_lego_label_15.doStartTag();
      if (_jspx_th_lego_label_15.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_15);
      _jspx_th_lego_label_15_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_15, _jsp_getInstanceManager(), _jspx_th_lego_label_15_reused);
    }
  }

  /**
   * Learn-mode label, with an id in the fingerAlert group, so it is enabled together with finger
   * alerting.
   */
  private boolean _jspx_meth_lego_label_16(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_16 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_16_reused = false;
    try {
      _jspx_th_lego_label_16.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_16.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_16.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.learnmode')}");

      _jspx_th_lego_label_16.setId("otherLearnModeLabel");
      int _jspx_eval_lego_label_16 = _jspx_th_lego_label_16.doStartTag();
      if (_jspx_th_lego_label_16.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_16);
      _jspx_th_lego_label_16_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_16, _jsp_getInstanceManager(), _jspx_th_lego_label_16_reused);
    }
  }

  /**
   * Colon for the learn-mode row, also in the fingerAlert group.
   */
  private boolean _jspx_meth_lego_label_17(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_17 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_17_reused = false;
    try {
      _jspx_th_lego_label_17.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_17.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_17.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_17.setId("otherLearnModeColon");
      int _jspx_eval_lego_label_17 = _jspx_th_lego_label_17.doStartTag();
      if (_jspx_th_lego_label_17.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_17);
      _jspx_th_lego_label_17_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_17, _jsp_getInstanceManager(), _jspx_th_lego_label_17_reused);
    }
  }

  /**
   * Radio group bound to otherLearnMode, built from otherLearnModeList with key as the value and
   * label as the text. The scripts compare the checked option's label with the localized
   * default-mode text.
   */
  private boolean _jspx_meth_lego_radiogroup_0(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag)this._jspx_tagPool_lego_radiogroup.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_0_reused = false;
    try {
      _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_0.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_radiogroup_0.setId("otherLearnMode");

      _jspx_th_lego_radiogroup_0.setListValue("label");

      _jspx_th_lego_radiogroup_0.setList("otherLearnModeList");

      _jspx_th_lego_radiogroup_0.setListKey("key");

      _jspx_th_lego_radiogroup_0.setName("zoneTemplateForm.otherDefendPolicyForm.otherLearnMode");

      _jspx_th_lego_radiogroup_0.setOnkeydown("turnOtherLearnMode()");

      // The checked option comes from the value-stack property otherLearnMode.
      _jspx_th_lego_radiogroup_0.setValue("%{otherLearnMode}");

      _jspx_th_lego_radiogroup_0.setOnclick("turnOtherLearnMode()");
      int _jspx_eval_lego_radiogroup_0 = _jspx_th_lego_radiogroup_0.doStartTag();
      if (_jspx_th_lego_radiogroup_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_radiogroup.reuse(_jspx_th_lego_radiogroup_0);
      _jspx_th_lego_radiogroup_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
    }
  }

  /**
   * Replaces parasDiffBean with whatever hasParasDiff('otherFingerOffset') returns, for the offset
   * row.
   */
  private boolean _jspx_meth_s_set_11(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_11 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_11_reused = false;
    try {
      _jspx_th_s_set_11.setPageContext(_jspx_page_context);
      _jspx_th_s_set_11.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_set_11.setVar("parasDiffBean");

      _jspx_th_s_set_11.setValue("%{hasParasDiff('otherFingerOffset')}");
      int _jspx_eval_s_set_11 = _jspx_th_s_set_11.doStartTag();
      if (_jspx_th_s_set_11.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_11);
      _jspx_th_s_set_11_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_11, _jsp_getInstanceManager(), _jspx_th_s_set_11_reused);
    }
  }

  /**
   * Offset label text from its message key, with the id offsetLabel listed in the otherOffset
   * group.
   */
  private boolean _jspx_meth_lego_label_18(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_18 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_18_reused = false;
    try {
      _jspx_th_lego_label_18.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_18.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_18.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.udpoffset')}");

      _jspx_th_lego_label_18.setId("offsetLabel");
      int _jspx_eval_lego_label_18 = _jspx_th_lego_label_18.doStartTag();
      if (_jspx_th_lego_label_18.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_18);
      _jspx_th_lego_label_18_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_18, _jsp_getInstanceManager(), _jspx_th_lego_label_18_reused);
    }
  }

  /**
   * Offset unit: paraUnit is passed through getText, then wrapped in parentheses.
   */
  private boolean _jspx_meth_lego_label_19(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_19 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_19_reused = false;
    try {
      _jspx_th_lego_label_19.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_19.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_19.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_19.setId("offsetUnit");
      int _jspx_eval_lego_label_19 = _jspx_th_lego_label_19.doStartTag();
      if (_jspx_th_lego_label_19.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_19);
      _jspx_th_lego_label_19_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_19, _jsp_getInstanceManager(), _jspx_th_lego_label_19_reused);
    }
  }

  /**
   * Colon for the offset row, enabled and disabled with the otherOffset group.
   */
  private boolean _jspx_meth_lego_label_20(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_20 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_20_reused = false;
    try {
      _jspx_th_lego_label_20.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_20.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_20.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_20.setId("offsetColon");
      int _jspx_eval_lego_label_20 = _jspx_th_lego_label_20.doStartTag();
      if (_jspx_th_lego_label_20.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_20);
      _jspx_th_lego_label_20_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_20, _jsp_getInstanceManager(), _jspx_th_lego_label_20_reused);
    }
  }

  /**
   * Offset input bound to otherOffset, required, with minimum, maximum and maxlength from the
   * offset bean.
   */
  private boolean _jspx_meth_lego_numberfield_4(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_4 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_4_reused = false;
    try {
      _jspx_th_lego_numberfield_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_4.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_numberfield_4.setName("zoneTemplateForm.otherDefendPolicyForm.otherOffset");

      _jspx_th_lego_numberfield_4.setRequired("true");

      _jspx_th_lego_numberfield_4.setId("otherOffset");

      _jspx_th_lego_numberfield_4.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_4.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      _jspx_th_lego_numberfield_4.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheroffset.wrong')}");

      _jspx_th_lego_numberfield_4.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otheroffset.blank.wrong')}");

      _jspx_th_lego_numberfield_4.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_lego_numberfield_4 = _jspx_th_lego_numberfield_4.doStartTag();
      if (_jspx_eval_lego_numberfield_4 != 0) {
        if (_jspx_eval_lego_numberfield_4 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_4);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_4(_jspx_th_lego_numberfield_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
        }
        while (_jspx_th_lego_numberfield_4.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_4 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_4);
      _jspx_th_lego_numberfield_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_4, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_4_reused);
    }
  }

  /**
   * Sets the offset value to the saved otherOffset, or to paraDefault when the policy form or that
   * value is null.
   */
  private boolean _jspx_meth_s_param_4(JspTag _jspx_th_lego_numberfield_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_4 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_4_reused = false;
    try {
      _jspx_th_s_param_4.setPageContext(_jspx_page_context);
      _jspx_th_s_param_4.setParent((Tag)_jspx_th_lego_numberfield_4);

      _jspx_th_s_param_4.setName("value");

      _jspx_th_s_param_4.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.otherOffset==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.otherOffset}");
      int _jspx_eval_s_param_4 = _jspx_th_s_param_4.doStartTag();
      if (_jspx_th_s_param_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_4);
      _jspx_th_s_param_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_4, _jsp_getInstanceManager(), _jspx_th_s_param_4_reused);
    }
  }

  /**
   * Renders the offset range label only when the offset bean's paraRange is not null.
   */
  private boolean _jspx_meth_s_if_12(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_12 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_12_reused = false;
    try {
      _jspx_th_s_if_12.setPageContext(_jspx_page_context);
      _jspx_th_s_if_12.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_if_12.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_12 = _jspx_th_s_if_12.doStartTag();
      if (_jspx_eval_s_if_12 != 0) {
        if (_jspx_eval_s_if_12 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_12);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_21(_jspx_th_s_if_12, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_12.doAfterBody() == 2);
        if (_jspx_eval_s_if_12 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_12.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_12);
      _jspx_th_s_if_12_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_12, _jsp_getInstanceManager(), _jspx_th_s_if_12_reused);
    }
  }

  /**
   * Range text with id offsetParaRange, listed in the otherOffset group.
   */
  private boolean _jspx_meth_lego_label_21(JspTag _jspx_th_s_if_12, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_21 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_21_reused = false;
    try {
      _jspx_th_lego_label_21.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_21.setParent((Tag)_jspx_th_s_if_12);

      _jspx_th_lego_label_21.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_21.setId("offsetParaRange");
      int _jspx_eval_lego_label_21 = _jspx_th_lego_label_21.doStartTag();
      if (_jspx_th_lego_label_21.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_21);
      _jspx_th_lego_label_21_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_21, _jsp_getInstanceManager(), _jspx_th_lego_label_21_reused);
    }
  }

  /**
   * Replaces parasDiffBean with whatever hasParasDiff('otherFingerLength') returns; this is the
   * last set tag on the page.
   */
  private boolean _jspx_meth_s_set_12(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SetTag _jspx_th_s_set_12 = (SetTag)this._jspx_tagPool_s_set_var_value.get(SetTag.class);
    boolean _jspx_th_s_set_12_reused = false;
    try {
      _jspx_th_s_set_12.setPageContext(_jspx_page_context);
      _jspx_th_s_set_12.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_set_12.setVar("parasDiffBean");

      _jspx_th_s_set_12.setValue("%{hasParasDiff('otherFingerLength')}");
      int _jspx_eval_s_set_12 = _jspx_th_s_set_12.doStartTag();
      if (_jspx_th_s_set_12.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_set_var_value.reuse(_jspx_th_s_set_12);
      _jspx_th_s_set_12_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_12, _jsp_getInstanceManager(), _jspx_th_s_set_12_reused);
    }
  }

  /**
   * Fingerprint-length label text, with id fingerLengthLabel in the otherOffset group, so it
   * follows the offset row's enabled state.
   */
  private boolean _jspx_meth_lego_label_22(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_22 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_22_reused = false;
    try {
      _jspx_th_lego_label_22.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_22.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_22.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.udpfingerprintlength')}");

      _jspx_th_lego_label_22.setId("fingerLengthLabel");
      int _jspx_eval_lego_label_22 = _jspx_th_lego_label_22.doStartTag();
      if (_jspx_th_lego_label_22.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_22);
      _jspx_th_lego_label_22_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_22, _jsp_getInstanceManager(), _jspx_th_lego_label_22_reused);
    }
  }

  /**
   * Length unit: paraUnit is passed through getText, then wrapped in parentheses.
   */
  private boolean _jspx_meth_lego_label_23(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_23 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_23_reused = false;
    try {
      _jspx_th_lego_label_23.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_23.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_23.setValue("%{'('+getText(#parasDiffBean.paraUnit)+')'}");
      _jspx_th_lego_label_23.setId("fingerLengthUnit");
      int _jspx_eval_lego_label_23 = _jspx_th_lego_label_23.doStartTag();
      if (_jspx_th_lego_label_23.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_23);
      _jspx_th_lego_label_23_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_23, _jsp_getInstanceManager(), _jspx_th_lego_label_23_reused);
    }
  }

  /**
   * Colon for the length row, also in the otherOffset group.
   */
  private boolean _jspx_meth_lego_label_24(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_24 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_24_reused = false;
    try {
      _jspx_th_lego_label_24.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_24.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_label_24.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.colon')}");

      _jspx_th_lego_label_24.setId("fingerLengthColon");
      int _jspx_eval_lego_label_24 = _jspx_th_lego_label_24.doStartTag();
      if (_jspx_th_lego_label_24.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_24);
      _jspx_th_lego_label_24_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_24, _jsp_getInstanceManager(), _jspx_th_lego_label_24_reused);
    }
  }

  /**
   * Fingerprint-length input bound to fingerLength, required, with minimum, maximum and maxlength
   * from the length bean.
   */
  private boolean _jspx_meth_lego_numberfield_5(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    NumberFieldTag _jspx_th_lego_numberfield_5 = (NumberFieldTag)this._jspx_tagPool_lego_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_5_reused = false;
    try {
      _jspx_th_lego_numberfield_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_5.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_lego_numberfield_5.setName("zoneTemplateForm.otherDefendPolicyForm.fingerLength");

      _jspx_th_lego_numberfield_5.setRequired("true");

      _jspx_th_lego_numberfield_5.setId("fingerLength");

      _jspx_th_lego_numberfield_5.setMinValue("%{#parasDiffBean.getMinVal()}");

      _jspx_th_lego_numberfield_5.setMaxValue("%{#parasDiffBean.getMaxVal()}");

      _jspx_th_lego_numberfield_5.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherfingerprintlength.wrong')}");

      _jspx_th_lego_numberfield_5.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.otherfingerprintlength.blank.wrong')}");

      _jspx_th_lego_numberfield_5.setMaxlength("%{getLength(#parasDiffBean.getMaxVal())}");
      int _jspx_eval_lego_numberfield_5 = _jspx_th_lego_numberfield_5.doStartTag();
      if (_jspx_eval_lego_numberfield_5 != 0) {
        if (_jspx_eval_lego_numberfield_5 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_5);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_param_5(_jspx_th_lego_numberfield_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
        }
        while (_jspx_th_lego_numberfield_5.doAfterBody() == 2);
        if (_jspx_eval_lego_numberfield_5 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_numberfield.reuse(_jspx_th_lego_numberfield_5);
      _jspx_th_lego_numberfield_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_5, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_5_reused);
    }
  }

  /**
   * Sets the length value to the saved fingerLength, or to paraDefault when the policy form or
   * that value is null.
   */
  private boolean _jspx_meth_s_param_5(JspTag _jspx_th_lego_numberfield_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ParamTag _jspx_th_s_param_5 = (ParamTag)this._jspx_tagPool_s_param.get(ParamTag.class);
    boolean _jspx_th_s_param_5_reused = false;
    try {
      _jspx_th_s_param_5.setPageContext(_jspx_page_context);
      _jspx_th_s_param_5.setParent((Tag)_jspx_th_lego_numberfield_5);

      _jspx_th_s_param_5.setName("value");

      _jspx_th_s_param_5.setValue("%{zoneTemplateForm.otherDefendPolicyForm==null || zoneTemplateForm.otherDefendPolicyForm.fingerLength==null ? #parasDiffBean.paraDefault : zoneTemplateForm.otherDefendPolicyForm.fingerLength}");
      int _jspx_eval_s_param_5 = _jspx_th_s_param_5.doStartTag();
      if (_jspx_th_s_param_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_param.reuse(_jspx_th_s_param_5);
      _jspx_th_s_param_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_param_5, _jsp_getInstanceManager(), _jspx_th_s_param_5_reused);
    }
  }

  /**
   * Renders the length range label only when the length bean's paraRange is not null.
   */
  private boolean _jspx_meth_s_if_13(JspTag _jspx_th_lego_panel_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_13 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_13_reused = false;
    try {
      _jspx_th_s_if_13.setPageContext(_jspx_page_context);
      _jspx_th_s_if_13.setParent((Tag)_jspx_th_lego_panel_2);

      _jspx_th_s_if_13.setTest("#parasDiffBean.paraRange!=null");
      int _jspx_eval_s_if_13 = _jspx_th_s_if_13.doStartTag();
      if (_jspx_eval_s_if_13 != 0) {
        if (_jspx_eval_s_if_13 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_13);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_label_25(_jspx_th_s_if_13, _jspx_page_context)) return true;
        }
        while (_jspx_th_s_if_13.doAfterBody() == 2);
        if (_jspx_eval_s_if_13 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_13.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_13);
      _jspx_th_s_if_13_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_13, _jsp_getInstanceManager(), _jspx_th_s_if_13_reused);
    }
  }

  /**
   * Range text with id fingerLengthParaRange, the last id in the otherOffset group.
   */
  private boolean _jspx_meth_lego_label_25(JspTag _jspx_th_s_if_13, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    LabelTag _jspx_th_lego_label_25 = (LabelTag)this._jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_25_reused = false;
    try {
      _jspx_th_lego_label_25.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_25.setParent((Tag)_jspx_th_s_if_13);

      _jspx_th_lego_label_25.setValue("%{'('+#parasDiffBean.paraRange+')'}");
      _jspx_th_lego_label_25.setId("fingerLengthParaRange");
      int _jspx_eval_lego_label_25 = _jspx_th_lego_label_25.doStartTag();
      if (_jspx_th_lego_label_25.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_25);
      _jspx_th_lego_label_25_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_25, _jsp_getInstanceManager(), _jspx_th_lego_label_25_reused);
    }
  }
}
