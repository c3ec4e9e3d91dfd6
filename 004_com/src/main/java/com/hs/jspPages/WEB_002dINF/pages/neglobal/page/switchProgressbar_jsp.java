/*
 * Serves an HTML page that starts a background request as soon as it loads and shows an animated
 * progress bar until that request answers. _jspService writes the page as fixed text. Wherever a
 * value is needed, it calls a private helper that takes a tag handler from one of the pools, sets
 * its attributes, runs it against the shared page context and hands it back. Those helpers write
 * localized messages, the request URL from the progressUrl property and the result-page URL
 * straight into the embedded script. Each helper returns true only when its tag asks to skip the
 * rest of the page, and every caller then returns at once. The pools are created in _jspInit and
 * released in _jspDestroy, so _jspInit has to run before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Apart from the pools and the two lazily set fields, all request state lives in locals of
 * _jspService and the helpers, so one instance can serve many requests at once.
 */
public final class switchProgressbar_jsp extends HttpJspBase
    implements JspSourceDependent {



  /**
   * One factory is shared by all instances. It supplies the page context at the start of each
   * request, takes it back in the finally block, and yields the application context from which the
   * expression factory is read.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Returned as is by getDependants; no code in this class assigns it.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one fixed set of attributes. _jspInit
   * creates all seven and _jspDestroy releases them.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  /**
   * Shared by all ten s:text helpers, since each one sets only the name attribute. A handler taken
   * from it is reset with setPageContext, setParent and setName before each use.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Used only by the s:url helper, whose handler gets both includeParams and value.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  /**
   * The window and buttonArea handlers get no attributes but have bodies, which their helpers
   * drive with the body loop.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * Used only by the cancel button helper, which sets value, id and onclick.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  /**
   * Both fields start null and are set once on first use through the getters below. volatile makes
   * the written reference visible to other request threads that read it outside the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy setup: the unlocked test keeps later calls cheap, and the second test
   * inside the lock stops two threads that both saw null from both creating the factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so this only works once the servlet has been initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. Every helper's finally block calls this
   * getter, so the first tag release triggers the lookup if nothing called it earlier.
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
   * Gives each field its own pool built from the servlet config. The helpers call get and reuse on
   * these fields, so they would throw NullPointerException if a request arrived before this ran.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each of the seven pools. It dereferences every field, so it
   * needs _jspInit to have run first.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  /**
   * Renders one request by writing the fixed markup in order and calling a helper wherever a tag's
   * output belongs. Helper output therefore lands between the literal chunks in document order.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // These two start null so the catch and finally blocks can tell whether setup got far enough
    // to have a writer and a page context.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer exist, so the UTF-8 charset is in place before
      // any output is buffered.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, make the page take part in a session, use an
      // 8192-character buffer and turn autoflush on. With autoflush, a full buffer is flushed
      // instead of causing an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means the head tag returned SKIP_PAGE. The method then returns without
      // writing the rest, and the finally block still releases the page context.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      // Opens the script. INFO, the title of the failure alert, receives the message that the next
      // helper writes between the single quotes.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\t\r\n\tvar count=0;\r\n\tvar threadId;\r\n\tvar INFO = '");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      // progressbarParams holds six messages, filled in order by s:text helpers 1 to 6. Each
      // helper writes between the quote that the literal before it opens and the quote that the
      // literal after it closes.
      out.write("';\r\n\tvar progressbarParams={\t\t\t\t\t\r\n\t\t\tstatusText:'");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("',\r\n\t\t\tfailMsg:'");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("',\t\r\n\t\t\tsuccessMsg:'");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("',\r\n\t\t\tcancelMsg:'");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      out.write("',\r\n\t\t\tdeploySucc:'");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write("',\r\n\t\t\tdeployFail:'");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      // On load, onElementReady starts the request, shows statusText and runs startProgress2 every
      // 1000 ms. Each tick raises count and sets the bar width to count*10*5, so count 1 gives 50
      // and count 10 gives 500, the outer border's width. At count 10 it resets to -1, so the next
      // tick gives 0 and the bar restarts empty. The status text gains one dot per tick until it
      // is three characters longer than statusText, then goes back to statusText.
      out.write("'\r\n\t};\r\n\t\r\n\tfunction onElementReady() \r\n\t{\r\n\t\tdoDeploy();\r\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\r\n\t\tthreadId = setInterval(startProgress2, 1000);\r\n\t\t\r\n\t\t\r\n\t}\r\n\tfunction startProgress2()\r\n\t{\r\n\t\treportProgressbar(++count*10);\r\n\t\tif (document.getElementById(\"ptext\").innerHTML.length < (progressbarParams.statusText.length + 3)) \r\n\t\t{\r\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = document.getElementById(\"ptext\").innerHTML + \".\";\r\n\t\t} \r\n\t\telse \r\n\t\t{\r\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\r\n\t\t}\r\n\t\t\t\r\n\t\tif(count>=10)\r\n\t\t{\r\n\t\t\tcount=-1;\r\n\t\t}\r\n\t}\r\n\tfunction reportProgressbar(width)\r\n\t{\r\n\t\tdocument.getElementById(\"innerProgress\").style.width = width * 5;\r\n\t}\r\n\t\r\n\tfunction onFunctionEnd()\r\n\t{\r\n\t\tclearInterval(threadId);\r\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.successMsg;\r\n\t}\r\n\tfunction cancelProgress()\r\n\t{\r\n\t\tclearInterval(threadId);\r\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.cancelMsg;\r\n\t}\r\n\tfunction doDeploy()\r\n");
      // Continues the same script text with doDeploy's body.
      out.write("\t{\r\n\t\tvar strDeployUrl ='");
      // Writes the progressUrl value into strDeployUrl, the URL that doDeploy requests with GET.
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      // The request has a 60000 ms timeout. On success the bar is set to 100 (500 wide), the timer
      // stops and funcFrm is reloaded by assigning its own href. A result window titled by TITLE
      // then opens before this window closes.
      out.write("';\r\n\t\tLegoTag.Ajax.request\r\n\t\t({\r\n\t\t\turl : strDeployUrl,\r\n\t\t\tmethod : 'GET',\r\n\t\t\ttimeout: 60000 ,\r\n\t\t\tsuccess : function(result) {\r\n\t\t\t\treportProgressbar(100);\r\n\t\t\t\tonFunctionEnd();\t\t\r\n\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t\tvar TITLE='");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar strUrl =\"");
      // The s:url helper writes the result-page URL inside double quotes.
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // On failure the timer stops, funcFrm is reloaded and this window closes. The alert then
      // uses INFO as its title and deployFail as its text.
      out.write("\";\r\n\t\t\t\tLegoTag.frameWindow(strUrl,'disResultWin','title='+TITLE+',height=550,width=600',false);\r\n\t\t\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t\tLegoTag.getSelfWindow().close();\t\t\t\t\t\t\t\t\r\n\t\t\t},\r\n\t\t\tfailure : function() {\r\n\t\t\t\tonFunctionEnd();\t\t\r\n\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\r\n\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deployFail);\t\t\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t });\r\n\t}\r\n\t\r\n\t\t</script>\r\n\t<body onload=\"onElementReady()\">\t\t\r\n\t\t");
      // The page body: the lego:window helper writes the bar, the status line with the ptext span
      // that the script updates, and the cancel button.
      if (_jspx_meth_lego_005fwindow_005f0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException passes through here with no handling, so a tag's request to stop the
      // page ends it quietly. Any other throwable goes on to the handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffer can only be flushed. Otherwise it is
            // cleared, so error output does not follow half-written markup.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the exception goes to its handler. If getPageContext itself failed,
        // the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE and the exception path.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the lego:head tag with no attributes and no parent. It returns true only when doEndTag
   * gives SKIP_PAGE, which makes _jspService stop. All the tag helpers below follow the same take,
   * set, run and return-to-pool shape.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler is handed back to the pool. releaseTag in the finally block
    // reads it to decide whether it must dispose of the handler itself, after SKIP_PAGE or an
    // exception.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      // The start result is not acted on because this tag has no body here; only doEndTag's result
      // decides whether the page continues.
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool only after a normal end, so a handler that threw or skipped the page
      // is not put back for reuse.
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the set message key at the current output position. s:text
   * helpers 1 to 7 repeat this shape and differ only in the key. This one fills INFO, the failure
   * alert's title in the script.
   */
  private boolean _jspx_meth_s_005ftext_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      _jspx_th_s_005ftext_005f0.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_005ftext_005f0 = _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }

  /**
   * Fills progressbarParams.statusText, the base text that the script animates with dots.
   */
  private boolean _jspx_meth_s_005ftext_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.neglobal.progressbar.execute");
      int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Fills progressbarParams.failMsg.
   */
  private boolean _jspx_meth_s_005ftext_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);
      _jspx_th_s_005ftext_005f2.setName("com.hs.vsm.secservice.neglobal.progressbar.execute.fail");
      int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Fills successMsg, which onFunctionEnd writes into the ptext span once the timer stops.
   */
  private boolean _jspx_meth_s_005ftext_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.neglobal.progressbar.execute.success");
      int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Fills cancelMsg, which cancelProgress writes into the ptext span.
   */
  private boolean _jspx_meth_s_005ftext_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent(null);
      _jspx_th_s_005ftext_005f4.setName("com.hs.vsm.secservice.neglobal.progressbar.execute.cancel");
      int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Fills progressbarParams.deploySucc.
   */
  private boolean _jspx_meth_s_005ftext_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent(null);
      _jspx_th_s_005ftext_005f5.setName("com.hs.vsm.secservice.neglobal.deploy.succeedmsg");
      int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Fills deployFail, the text of the alert that the request's failure callback shows.
   */
  private boolean _jspx_meth_s_005ftext_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent(null);
      _jspx_th_s_005ftext_005f6.setName("com.hs.vsm.secservice.neglobal.deploy.failmsg");
      int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the progressUrl property into the script. It runs before the s:text 7 and s:url helpers
   * only because doDeploy's URL comes first in the script text.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent(null);
      // Struts evaluates this value against the value stack, so progressUrl names a property
      // rather than being literal text.
      _jspx_th_s_005fproperty_005f0.setValue("progressUrl");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Fills TITLE, which the success callback passes as the title option of the result window.
   */
  private boolean _jspx_meth_s_005ftext_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent(null);
      _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.ui.module.appips.neglob.win.title");
      int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Builds the result-page URL that the success callback opens in a frame window 600 wide and 550
   * high.
   */
  private boolean _jspx_meth_s_005furl_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      // With none, parameters of the current request are not appended to the built URL.
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      _jspx_th_s_005furl_005f0.setValue("/neglobalconf/business/viewSwitchResult.do");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Runs lego:window and its body. The body is written either straight to the page writer
   * (EVAL_BODY_INCLUDE) or into a pushed BodyContent that the tag then handles, and doAfterBody
   * can ask for the body to be repeated.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      // SKIP_BODY omits the whole body. Only the buffered case needs pushBody and setBodyContent.
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_005fwindow_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody is called after setBodyContent and before the first body pass, the order
          // the BodyTag contract requires.
          _jspx_th_lego_005fwindow_005f0.doInitBody();
        }
        // Each pass writes the bar markup and status line, then asks doAfterBody whether to go
        // around again. Any answer other than EVAL_BODY_AGAIN ends the loop.
        do {
          out.write("\r\n\t\t\t<div id=\"outerBorder\"\r\n\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\r\n\t\t\t\t<div id=\"innerProgress\"\r\n\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\r\n\t\t\t</div>\r\n\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\r\n\t\t\t\t<b>");
          // Child helpers get this tag as their parent. Their getOut call picks up the pushed
          // BodyContent when there is one, so their output lands in the window's body.
          if (_jspx_meth_s_005ftext_005f8(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          // Writes the second message directly after the first, with no literal text between them.
          if (_jspx_meth_s_005ftext_005f9(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          // ptext is the span the script fills with status text and dots. innerProgress above is
          // the bar whose width the script sets, inside a 500-wide border.
          out.write(" &nbsp;</b>\r\n\t\t\t\t<span id=\"ptext\"></span>\r\n\t\t\t</div>\r\n\t\t\t\r\n\t\t\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer. It is guarded by the same start value as
        // pushBody, so pushes and pops stay paired.
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Like the head tag, SKIP_PAGE from doEndTag makes this helper return true and _jspService
      // stop.
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fwindow_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * The first label message in the status line. It is parented to the window tag so the handler
   * can reach its enclosing tag.
   */
  private boolean _jspx_meth_s_005ftext_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005ftext_005f8.setName("com.hs.vsm.secservice.neglobal.progressbar.status");
      int _jspx_eval_s_005ftext_005f8 = _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * The second label message, with the same shape and parent as the first and a different key.
   */
  private boolean _jspx_meth_s_005ftext_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005ftext_005f9.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_s_005ftext_005f9 = _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }

  /**
   * Runs lego:buttonArea inside the window. It uses the same body protocol as the window helper,
   * and the cancel button is its only content.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_005fbuttonArea_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_005fbuttonArea_005f0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The button helper gets the button area as its parent, and its output goes to whatever
          // writer the area pushed.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Configures the cancel button with a label given as a %{getText(...)} expression, the id
   * btnCancel and a click handler.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      _jspx_th_lego_005fbutton_005f0.setId("btnCancel");
      // The click closes the current window through LegoTag; none of the script functions above
      // are called from it.
      _jspx_th_lego_005fbutton_005f0.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }
}
