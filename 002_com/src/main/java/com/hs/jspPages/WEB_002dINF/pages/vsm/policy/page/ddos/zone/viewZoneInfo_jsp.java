/*
 * Renders a read-only HTML detail view of one zone. A window holds a tab panel. The first tab lays
 * out localized labels beside values read from the Struts value stack, an optional second tab
 * embeds an iframe that loads viewPagingZoneIp.do, and a button area offers a close button.
 * _jspService writes the static markup and hands each custom tag to a private helper; the helper
 * borrows a handler from a per-instance pool, wires in the page context and parent, runs the
 * start, body and end calls, and gives the handler back. A helper returns true when its tag
 * answers SKIP_PAGE, and every caller then returns at once, so the rest of the page is not
 * written. The pools live from _jspInit to _jspDestroy, and the second tab is written only when
 * the request attribute zoneType is not "1".
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Entry point the container calls: HttpJspBase routes each request to _jspService and the init and
 * destroy life cycle to _jspInit and _jspDestroy. JspSourceDependent lets the container ask
 * getDependants which sources the page depends on.
 */
public final class viewZoneInfo_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Shared by all instances of the page. It supplies the page context for each request in
     * _jspService and the JSP application context from which the expression factory is taken.
     */
    private static final JspFactory jspxFactory = JspFactory.getDefaultFactory();

    private static java.util.Map<String,Long> dependants;

    /**
     * Holds SwebHeadTag handlers for the one head tag. headTag borrows one and puts it back only
     * after a normal end tag.
     */
    private org.apache.jasper.runtime.TagHandlerPool headNobodyTagPool;
    /**
     * Window tag handlers. The handler borrowed in _jspService is the parent of both the tab panel
     * and the button area.
     */
    private org.apache.jasper.runtime.TagHandlerPool windowTagPool;
    /**
     * Tab panel handlers; one is borrowed per request, and it encloses both tab items.
     */
    private org.apache.jasper.runtime.TagHandlerPool tabPanelTagPool;
    /**
     * Shared by baseInfoTabItem and ipAddressTabItem. They borrow one after the other, because the
     * first tab's handler is back in the pool before the second tab is written.
     */
    private org.apache.jasper.runtime.TagHandlerPool tabItemTagPool;
    /**
     * Serves all 22 Struts text tags of the base-info tab: eleven field labels and eleven colon
     * separators. Each helper hands its handler back before the next helper asks, so one pooled
     * handler can serve the whole table.
     */
    private org.apache.jasper.runtime.TagHandlerPool textNameTagPool;
    /**
     * Serves all 21 Struts property tags that print form values. Ten fields are printed twice,
     * once into a title attribute and once as visible text, and the remark is printed once.
     */
    private org.apache.jasper.runtime.TagHandlerPool propertyValueTagPool;
    /**
     * Button area handlers, used once per request by buttonAreaSection.
     */
    private org.apache.jasper.runtime.TagHandlerPool buttonAreaTagPool;
    /**
     * Button handlers, used once per request by closeButtonTag for the close button.
     */
    private org.apache.jasper.runtime.TagHandlerPool buttonTagPool;

    /**
     * Created on first use by _jsp_getExpressionFactory. It is volatile so that a thread reading
     * it without the lock and seeing it non-null also sees a fully built object.
     */
    private volatile javax.el.ExpressionFactory elExpressionFactory;
    /**
     * Lazily created by _jsp_getInstanceManager and passed to every releaseTag call in the finally
     * blocks. It is volatile for the same unlocked read as the expression factory.
     */
    private volatile org.apache.tomcat.InstanceManager instanceManager;

    /**
     * Answers the JspSourceDependent query with the static dependants map, whatever it holds at
     * the time of the call.
     */
    public java.util.Map<String,Long> getDependants() {
        return dependants;
    }

    /**
     * Returns the EL expression factory of this servlet context, building it at most once per
     * instance even when several requests arrive together.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        // Fast path: once the field is set, later calls return it without taking the lock.
        if (elExpressionFactory == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have set the field
                // while this one waited at synchronized; without this check the factory could be
                // fetched twice.
                if (elExpressionFactory == null) {
                    // Depends on getServletConfig, so it only works after the container has
                    // initialised the servlet.
                    elExpressionFactory = jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return elExpressionFactory;
    }

    /**
     * Same lazy, double-checked pattern as the expression factory, built from the servlet config.
     * Every helper's finally block calls this, so the first tag released in the first request
     * triggers creation.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        if (instanceManager == null) {
            synchronized (this) {
                if (instanceManager == null) {
                    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return instanceManager;
    }

    /**
     * Creates the eight tag handler pools once per servlet instance. It must run before
     * _jspService, because every helper dereferences a pool field and would fail on a null one.
     */
    public void _jspInit() {
        headNobodyTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        windowTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        tabPanelTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        tabItemTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        textNameTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        propertyValueTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        buttonAreaTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        buttonTagPool =  org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Pairs with _jspInit: each pool created there is released here. A pool added to one method
     * must be added to the other as well.
     */
    public void _jspDestroy() {
        headNobodyTagPool.release();
        windowTagPool.release();
        tabPanelTagPool.release();
        tabItemTagPool.release();
        textNameTagPool.release();
        propertyValueTagPool.release();
        buttonAreaTagPool.release();
        buttonTagPool.release();
    }

    /**
     * Writes the whole page for one request. Control runs through the head tag, then the window,
     * then the tab panel with the base-info tab and the optional IP tab, then the button area,
     * then the closing markup. Any helper that reports SKIP_PAGE ends the method early, and the
     * finally block frees the page context on every path.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        // Declared before the try so the catch block can still reach the page-level writer and
        // clear or flush its buffer.
        javax.servlet.jsp.JspWriter _jspx_out = null;
        // Kept outside the try for the catch and finally blocks. It stays null if getPageContext
        // itself throws, and the catch block checks for that case.
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            // Set before the page context and writer are created, so the writer encodes the
            // response as UTF-8.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments are this servlet, no error page URL, a session required, a buffer size
            // of 8192 and auto-flush on. This one context is passed down to every helper, and the
            // helpers read the current writer from it.
            final javax.servlet.jsp.PageContext pageContext = _jspx_page_context = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            javax.servlet.jsp.JspWriter out = pageContext.getOut();
            // Saved for the catch block, which must act on the page-level writer. The local out
            // may have been swapped for a body buffer pushed by a tag.
            _jspx_out = out;

            out.write("\r\n\r\n\r\n\r\n<html>\r\n  <head>\r\n      ");
 
   // Defaults to the empty string so the equals test further down never meets null. A request
   // without the attribute therefore gets the IP tab.
   String zoneType = "";
 	if(request.getAttribute("zoneType")!=null){
 		// toString accepts any attribute type: an Integer 1 and a String "1" both become "1" and
 		// hide the IP tab.
 		zoneType = request.getAttribute("zoneType").toString();
 	}

            out.write("\r\n   ");
            // A true result means the head tag asked to skip the page. Returning here leaves the
            // body unwritten, and the outer finally block still releases the page context.
            if (headTag(pageContext)) {
                return;
            }
            out.write("\r\n  </head>\r\n  <body>\r\n      ");
            //  lego:window
            com.hs.lego.ui.tag.WindowTag _jspx_th_hs_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) windowTagPool.get(com.hs.lego.ui.tag.WindowTag.class);
            // Stays false unless the handler reaches its reuse call. The flag tells releaseTag
            // whether the handler went back to the pool or must be released, which is what happens
            // after an exception or a SKIP_PAGE return.
            boolean _jspx_th_hs_005fwindow_005f0_reused = false;
            try {
                _jspx_th_hs_005fwindow_005f0.setPageContext(_jspx_page_context);
                // A null parent marks the window as the outermost custom tag of the page.
                _jspx_th_hs_005fwindow_005f0.setParent(null);
                // The start tag's answer picks how the body is written. SKIP_BODY leaves it out,
                // EVAL_BODY_INCLUDE writes straight to out, and any other value
                // (EVAL_BODY_BUFFERED) collects it in a body buffer for the tag to process.
                int _jspx_eval_hs_005fwindow_005f0 = _jspx_th_hs_005fwindow_005f0.doStartTag();
                if (_jspx_eval_hs_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_hs_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // out now points at the pushed body buffer. Everything written inside the
                        // window lands in that buffer, including output from helpers that read the
                        // page context's current writer.
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005fwindow_005f0);
                    }
                    // Writes the body once and repeats only while doAfterBody returns
                    // EVAL_BODY_AGAIN.
                    do {
                        out.write("\r\n         ");
                        //  lego:tabpanel
                        com.hs.lego.ui.tag.TabPanelTag _jspx_th_hs_005ftabPanel_005f0 = (com.hs.lego.ui.tag.TabPanelTag) tabPanelTagPool.get(com.hs.lego.ui.tag.TabPanelTag.class);
                        // Same role as the window's flag, here for the tab panel handler.
                        boolean _jspx_th_hs_005ftabPanel_005f0_reused = false;
                        try {
                            _jspx_th_hs_005ftabPanel_005f0.setPageContext(_jspx_page_context);
                            // Nested under the window, so the panel can find its enclosing tag
                            // through the standard parent chain.
                            _jspx_th_hs_005ftabPanel_005f0.setParent(_jspx_th_hs_005fwindow_005f0);
                            _jspx_th_hs_005ftabPanel_005f0.setCssStyle("width:100%");
                            _jspx_th_hs_005ftabPanel_005f0.setBodyStyle("border-width:0");
                            // An OGNL %{...} expression that the tag resolves to the localized
                            // heading text. The key is passed as a literal and is not translated
                            // here.
                            _jspx_th_hs_005ftabPanel_005f0.setTitle("%{getText('com.hs.vsm.secservice.ddos.policy.zone.user.title.show')}");
                            // Index 0 selects the base-info tab, which is written on every
                            // request, unlike the IP tab.
                            _jspx_th_hs_005ftabPanel_005f0.setActiveTab(0);
                            // Empty handler for the tab-activation event, so no script is attached
                            // when the user switches tabs.
                            _jspx_th_hs_005ftabPanel_005f0.setOnActiveTab("");
                            int _jspx_eval_hs_005ftabPanel_005f0 = _jspx_th_hs_005ftabPanel_005f0.doStartTag();
                            if (_jspx_eval_hs_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_hs_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    // Pushes a second buffer inside the window's, if the panel
                                    // asks for buffering. Pushes and pops must stay strictly
                                    // nested.
                                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005ftabPanel_005f0);
                                }
                                do {
                                    out.write("\r\n\t\t\t\t\t");
                                    // Writes the base-info tab. A true result means SKIP_PAGE came
                                    // from inside it, and this return also skips the panel's end
                                    // tag, so the panel's flag stays false.
                                    if (baseInfoTabItem(_jspx_th_hs_005ftabPanel_005f0, _jspx_page_context)) {
                                        return;
                                    }
                                    out.write("\r\n\t\t\t\t");
 // the IP address tab is left out for zone type "1"
 if(!zoneType.equals("1")){ 
                                    out.write("\r\n\t\t\t\t");
                                    // Runs only when zoneType is not exactly "1". The comparison
                                    // is literal, so " 1" or "01" still render this tab, and a
                                    // missing attribute (empty string) renders it too.
                                    if (ipAddressTabItem(_jspx_th_hs_005ftabPanel_005f0, _jspx_page_context)) {
                                        return;
                                    }
                                    out.write("\r\n\t\t\t\t");
 }; 
                                    out.write("\r\n\t\t");
                                    // The panel's own loop check. With EVAL_BODY_AGAIN, both tab
                                    // items, including the zoneType test, would be written again.
                                    int evalDoAfterBody = _jspx_th_hs_005ftabPanel_005f0.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                // Pops only what the matching start pushed. With EVAL_BODY_INCLUDE
                                // nothing was pushed, and popping would remove the window's buffer
                                // instead.
                                if (_jspx_eval_hs_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.popBody();
                                }
                            }
                            // SKIP_PAGE from the panel's end tag stops the page before the button
                            // area is written.
                            if (_jspx_th_hs_005ftabPanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                            // Reached only after a normal end tag, which is what lets the flag on
                            // the next line become true.
                            tabPanelTagPool.reuse(_jspx_th_hs_005ftabPanel_005f0);
                            _jspx_th_hs_005ftabPanel_005f0_reused = true;
                        } finally {
                            // Runs on every exit from the try. The handler ends up back in the
                            // pool or released, even when a nested helper throws.
                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftabPanel_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005ftabPanel_005f0_reused);
                        }
                        out.write("\r\n\t\t");
                        // The button area is a sibling of the tab panel: both are children of the
                        // window, and the buttons come after the tabs in the output.
                        if (buttonAreaSection(_jspx_th_hs_005fwindow_005f0, _jspx_page_context)) {
                            return;
                        }
                        out.write("\r\n\t");
                        // The window's loop check. A repeat would write the tab panel and the
                        // button area again.
                        int evalDoAfterBody = _jspx_th_hs_005fwindow_005f0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_hs_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        // Restores the writer that was current before the window pushed its
                        // buffer, which is the page writer.
                        out = _jspx_page_context.popBody();
                    }
                }
                // Checked before reuse, so a skip-page result leaves the flag false for the
                // finally block.
                if (_jspx_th_hs_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
                windowTagPool.reuse(_jspx_th_hs_005fwindow_005f0);
                _jspx_th_hs_005fwindow_005f0_reused = true;
            } finally {
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005fwindow_005f0_reused);
            }
            // Reached only when no tag asked to skip the page. It closes the body and html
            // elements opened above.
            out.write("\r\n\t</body>\r\n</html>\r\n");
        } catch (java.lang.Throwable t) {
            // SkipPageException is how a tag ends the page on purpose. It passes without clearing
            // output or reporting an error.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                javax.servlet.jsp.JspWriter out = _jspx_out;
                // A buffer size of 0 means output went straight to the response, so there is
                // nothing to clear or flush.
                if (out != null && out.getBufferSize() != 0) {
                    try {
                        // Once the response is committed, the partial page cannot be taken back,
                        // so the buffered part is sent. Otherwise the buffer is dropped so error
                        // handling starts from an empty body.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (final java.io.IOException e) {}
                }
                // The page context routes the throwable to error handling. If getPageContext
                // itself failed, the throwable is wrapped in a ServletException and thrown to the
                // container.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Returns the page context to the factory on every exit, including the early returns
            // after SKIP_PAGE.
            jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the page head through a SwebHeadTag that has no body, so only its start and end calls
     * run. Returns true if the end tag asks to skip the rest of the page.
     */
    private boolean headTag(
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        // The writer is not kept; the head tag writes through the page context it receives.
        _jspx_page_context.getOut();
        //  lego:head
        com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) headNobodyTagPool.get(com.hs.lego.ui.tag.SwebHeadTag.class);
        boolean _jspx_th_hs_005fhead_005f0_reused = false;
        try {
            _jspx_th_hs_005fhead_005f0.setPageContext(_jspx_page_context);
            // The head tag is top-level, so it gets no parent, just like the window.
            _jspx_th_hs_005fhead_005f0.setParent(null);
            // The start tag's return value is ignored because this tag has no body to evaluate.
            _jspx_th_hs_005fhead_005f0.doStartTag();
            if (_jspx_th_hs_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                // Returns before reuse, so the flag stays false and the finally block releases the
                // handler instead of pooling it.
                return true;
            }
            headNobodyTagPool.reuse(_jspx_th_hs_005fhead_005f0);
            _jspx_th_hs_005fhead_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005fhead_005f0_reused);
        }
        // False tells _jspService to keep writing the body.
        return false;
    }

    /**
     * Writes the first tab: a seven-row table in which each field shows a localized label and a
     * colon from a shared key. Most fields then show their value twice, once as the cell's title
     * attribute and once inside a fixed-width clipping div. Helpers are called in the exact order
     * their markup appears, so the HTML strings between calls must stay in step with them. Each
     * true result is passed straight up to stop the page.
     */
    private boolean baseInfoTabItem(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabPanel_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        // A local writer that is replaced by the body buffer if the tab item asks for buffering.
        // The leaf helpers fetch the current writer from the page context themselves.
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:tabitem
        com.hs.lego.ui.tag.TabItemTag _jspx_th_hs_005ftabItem_005f0 = (com.hs.lego.ui.tag.TabItemTag) tabItemTagPool.get(com.hs.lego.ui.tag.TabItemTag.class);
        boolean _jspx_th_hs_005ftabItem_005f0_reused = false;
        try {
            _jspx_th_hs_005ftabItem_005f0.setPageContext(_jspx_page_context);
            // The parameter is typed as JspTag, so it is cast to Tag for setParent; _jspService
            // always passes the TabPanelTag.
            _jspx_th_hs_005ftabItem_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabPanel_005f0);
            // The tag resolves the heading through the %{getText(...)} expression. The key must
            // appear in the resource bundle exactly as written here.
            _jspx_th_hs_005ftabItem_005f0.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.policy.zone.user.tiltle.base.info')}");
            // A fixed 345px height, 35px less than the IP tab's 380px.
            _jspx_th_hs_005ftabItem_005f0.setCssStyle("height:345px");
            int _jspx_eval_hs_005ftabItem_005f0 = _jspx_th_hs_005ftabItem_005f0.doStartTag();
            if (_jspx_eval_hs_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_hs_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005ftabItem_005f0);
                }
                do {
                    // Opens the form table at 250px height. Label cells use 15% width and value
                    // cells 35%, so each two-field row adds up to 15 + 35 + 15 + 35 = 100%.
                    out.write("\r\n\t\t\t\t\t\t<table border=\"0\" width=\"100%\" height=\"250px\" class=\"tag-form-table\">\r\n\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\"> \r\n\t\t\t\t\t\t\t\t\t");
                    if (userNameLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t\t");
                    if (colonLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // The next helper's output lands inside the title attribute quotes opened by
                    // this string, so the value text becomes the cell's tooltip.
                    out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (zoneNameValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // The div clips its content at 200px with overflow hidden, and word-wrap
                    // breaks long words. The title attribute written just before keeps the full
                    // text available on hover.
                    out.write("\">\r\n\t\t\t\t\t\t\t\t\t<div style='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t\t");
                    if (zoneNameValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Second field of row one: the type label, following the same label, colon,
                    // title and div pattern.
                    out.write("\r\n\t\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\"> \r\n\t\t\t\t\t\t\t\t\t");
                    if (typeLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t\t");
                    if (colonLabel2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    // typeValue and typeValue2 read combTypeDisplay directly from the value stack
                    // rather than a zoneInfoForm field.
                    if (typeValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t\t<div style='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t\t");
                    if (typeValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row two starts here and pairs the description with the contact.
                    out.write("\r\n\t\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (descLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel3(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (descValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (descValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (contactLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel4(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (contactValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (contactValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row three pairs telephone and mobile.
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (telephoneLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel5(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (telephoneValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (telephoneValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (mobileLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel6(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (mobileValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (mobileValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row four pairs industry and email.
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\"> \r\n\t\t\t\t\t\t\t\t");
                    if (industryLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel7(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    // Industry comes from industryDisplay, a value-stack property outside
                    // zoneInfoForm, the same as the type field.
                    if (industryValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div style='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (industryValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (emailLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel8(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (emailValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (emailValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row five holds only the zip field. The trailing empty label and value cells
                    // keep the row at four columns.
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    // The zip label is followed by postValue, which prints zoneInfoForm.post.
                    if (zipLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel9(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"35%\" title=\"");
                    if (postValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 200px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (postValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row six spans the address value across three columns: 85% width (35 + 15 +
                    // 35) and a wider 500px clipping div.
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\"></td>\r\n\t\t\t\t\t\t\t<td width=\"35%\"></td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
                    if (addressLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel10(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"85%\" title=\"");
                    if (addressValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\" colspan=\"3\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 500px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (addressValue2(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Row seven, the remark. valign top keeps its label level with the first line
                    // when the remark wraps onto several lines.
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td width=\"15%\" class=\"t-f-label\" valign=\"top\">\r\n\t\t\t\t\t\t\t\t");
                    if (remarkLabel(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t");
                    if (colonLabel11(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // Unlike the other fields, the remark cell has no title attribute, so
                    // remarkValue is the only value helper whose output appears once.
                    out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td width=\"85%\" colspan=\"3\">\r\n\t\t\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\t\t\tstyle='word-wrap: break-word; overflow: hidden; width: 500px;'>\r\n\t\t\t\t\t\t\t\t\t");
                    if (remarkValue(_jspx_th_hs_005ftabItem_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>     \r\n\t\t\t\t\t</table>\r\n\t\t\t\t");
                    // A repeat via EVAL_BODY_AGAIN would write the whole table again.
                    int evalDoAfterBody = _jspx_th_hs_005ftabItem_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_hs_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Restores the tab panel's writer, so later output does not go into this tab's
                    // buffer.
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_hs_005ftabItem_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            tabItemTagPool.reuse(_jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftabItem_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftabItem_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005ftabItem_005f0_reused);
        }
        // False lets _jspService go on to the zoneType test and the IP tab.
        return false;
    }

    /**
     * Prints the label for the first field of row one with the Struts text tag. When the key has
     * no message, the text tag prints the key itself, so a missing bundle entry shows up on the
     * page as the literal key.
     */
    private boolean userNameLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        // The writer is fetched but not kept. The text tag writes through the page context, into
        // whichever buffer the tab item has pushed.
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f0_reused = false;
        try {
            _jspx_th_hs_005ftext_005f0.setPageContext(_jspx_page_context);
            // The parent is the base-info tab item passed in by the caller.
            _jspx_th_hs_005ftext_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f0.setName("atic.user.name");
            // The start call's result is not checked because this text tag is used without a body.
            _jspx_th_hs_005ftext_005f0.doStartTag();
            // Only the end tag can stop the page from this helper; the start result is never
            // tested for SKIP_PAGE.
            if (_jspx_th_hs_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            // Puts the handler back for the next label helper. Setting the flag next keeps the
            // finally block from releasing a handler that is already pooled.
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f0);
            _jspx_th_hs_005ftext_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f0_reused);
        }
        return false;
    }

    /**
     * Prints the colon separator after the user-name label from the shared colon key. The eleven
     * colon helpers, colonLabel through colonLabel11, differ only in their place in the table.
     */
    private boolean colonLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f1_reused = false;
        try {
            _jspx_th_hs_005ftext_005f1.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Every colon helper uses this same key, so changing the separator text means changing
            // one bundle entry, not this code.
            _jspx_th_hs_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f1.doStartTag();
            if (_jspx_th_hs_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f1);
            _jspx_th_hs_005ftext_005f1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f1_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.zoneName into the title attribute of the name cell. The Struts property
     * tag evaluates the expression against the value stack and writes nothing when the result is
     * null.
     */
    private boolean zoneNameValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f0_reused = false;
        try {
            _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // If zoneInfoForm or its zoneName is null, the expression yields null and the title
            // attribute is left empty.
            _jspx_th_s_005fproperty_005f0.setValue("zoneInfoForm.zoneName");
            _jspx_th_s_005fproperty_005f0.doStartTag();
            // A skip-page answer returns before reuse, so the finally block releases this handler
            // instead of pooling it.
            if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f0);
            _jspx_th_s_005fproperty_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
        }
        return false;
    }

    /**
     * Prints the same zoneName a second time, as visible text inside the clipping div. It asks the
     * pool again, since zoneNameValue has already returned its handler.
     */
    private boolean zoneNameValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f1 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f1_reused = false;
        try {
            _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Must stay the same expression as in zoneNameValue, or the tooltip and the visible
            // text would show different values.
            _jspx_th_s_005fproperty_005f1.setValue("zoneInfoForm.zoneName");
            _jspx_th_s_005fproperty_005f1.doStartTag();
            if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f1);
            _jspx_th_s_005fproperty_005f1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
        }
        return false;
    }

    /**
     * Label for the type field, the second field of row one. The label uses the ddos zone user key
     * family shared by most labels on this tab.
     */
    private boolean typeLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f2_reused = false;
        try {
            _jspx_th_hs_005ftext_005f2.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // setName runs before doStartTag on every use, overwriting whatever key the pooled
            // handler held from its previous label.
            _jspx_th_hs_005ftext_005f2.setName("com.hs.vsm.secservice.ddos.policy.zone.user.type");
            _jspx_th_hs_005ftext_005f2.doStartTag();
            if (_jspx_th_hs_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f2);
            _jspx_th_hs_005ftext_005f2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f2_reused);
        }
        return false;
    }

    /**
     * Colon after the type label, the second of the eleven separators.
     */
    private boolean colonLabel2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f3_reused = false;
        try {
            _jspx_th_hs_005ftext_005f3.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same shared colon key as the other ten separators.
            _jspx_th_hs_005ftext_005f3.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f3.doStartTag();
            if (_jspx_th_hs_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f3);
            _jspx_th_hs_005ftext_005f3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f3_reused);
        }
        return false;
    }

    /**
     * Title-attribute copy of combTypeDisplay. The expression has no zoneInfoForm prefix, so it
     * resolves against whichever value-stack object exposes combTypeDisplay.
     */
    private boolean typeValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f2 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f2_reused = false;
        try {
            _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // A missing combTypeDisplay gives an empty title, not an error.
            _jspx_th_s_005fproperty_005f2.setValue("combTypeDisplay");
            _jspx_th_s_005fproperty_005f2.doStartTag();
            if (_jspx_th_s_005fproperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f2);
            _jspx_th_s_005fproperty_005f2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
        }
        return false;
    }

    /**
     * Visible copy of combTypeDisplay inside the 200px div of the type cell.
     */
    private boolean typeValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f3 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f3_reused = false;
        try {
            _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Must match typeValue's expression so the tooltip and the cell agree.
            _jspx_th_s_005fproperty_005f3.setValue("combTypeDisplay");
            _jspx_th_s_005fproperty_005f3.doStartTag();
            if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f3);
            _jspx_th_s_005fproperty_005f3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
        }
        return false;
    }

    /**
     * Label for the description, the first field of row two.
     */
    private boolean descLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f4_reused = false;
        try {
            // The page context is set first so the tag can reach the request and the writer when
            // it starts.
            _jspx_th_hs_005ftext_005f4.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f4.setName("com.hs.vsm.secservice.ddos.policy.zone.user.desc");
            _jspx_th_hs_005ftext_005f4.doStartTag();
            if (_jspx_th_hs_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f4);
            _jspx_th_hs_005ftext_005f4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f4_reused);
        }
        return false;
    }

    /**
     * Colon after the description label.
     */
    private boolean colonLabel3(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f5_reused = false;
        try {
            _jspx_th_hs_005ftext_005f5.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f5.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f5.doStartTag();
            if (_jspx_th_hs_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f5);
            _jspx_th_hs_005ftext_005f5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f5_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.zoneDesc into the title attribute of the description cell, so hovering
     * shows the full text that the div may clip.
     */
    private boolean descValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f4 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f4_reused = false;
        try {
            _jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // zoneDesc is the description property on zoneInfoForm; a null value leaves the title
            // empty.
            _jspx_th_s_005fproperty_005f4.setValue("zoneInfoForm.zoneDesc");
            _jspx_th_s_005fproperty_005f4.doStartTag();
            if (_jspx_th_s_005fproperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f4);
            _jspx_th_s_005fproperty_005f4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
        }
        return false;
    }

    /**
     * Visible description text inside the 200px clipping div; long descriptions are cut off at the
     * div edge but stay complete in the title.
     */
    private boolean descValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f5 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f5_reused = false;
        try {
            _jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as descValue.
            _jspx_th_s_005fproperty_005f5.setValue("zoneInfoForm.zoneDesc");
            _jspx_th_s_005fproperty_005f5.doStartTag();
            if (_jspx_th_s_005fproperty_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f5);
            _jspx_th_s_005fproperty_005f5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
        }
        return false;
    }

    /**
     * Label for the contact field, the second field of row two.
     */
    private boolean contactLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f6_reused = false;
        try {
            _jspx_th_hs_005ftext_005f6.setPageContext(_jspx_page_context);
            // The tab item is the parent here as well, so every label in the table shares one
            // ancestor.
            _jspx_th_hs_005ftext_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f6.setName("com.hs.vsm.secservice.ddos.policy.zone.user.contact");
            _jspx_th_hs_005ftext_005f6.doStartTag();
            if (_jspx_th_hs_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f6);
            _jspx_th_hs_005ftext_005f6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f6_reused);
        }
        return false;
    }

    /**
     * Colon after the contact label.
     */
    private boolean colonLabel4(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f7_reused = false;
        try {
            _jspx_th_hs_005ftext_005f7.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f7.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f7.doStartTag();
            if (_jspx_th_hs_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f7);
            _jspx_th_hs_005ftext_005f7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f7_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.contact into the title attribute of the contact cell.
     */
    private boolean contactValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f6 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f6_reused = false;
        try {
            _jspx_th_s_005fproperty_005f6.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Reads the contact property; a null contact leaves both the title and the visible
            // cell blank.
            _jspx_th_s_005fproperty_005f6.setValue("zoneInfoForm.contact");
            _jspx_th_s_005fproperty_005f6.doStartTag();
            if (_jspx_th_s_005fproperty_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f6);
            _jspx_th_s_005fproperty_005f6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f6, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f6_reused);
        }
        return false;
    }

    /**
     * Visible contact text inside the clipping div, paired with contactValue.
     */
    private boolean contactValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f7 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f7_reused = false;
        try {
            _jspx_th_s_005fproperty_005f7.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as contactValue, so the hover text and the cell show one value.
            _jspx_th_s_005fproperty_005f7.setValue("zoneInfoForm.contact");
            _jspx_th_s_005fproperty_005f7.doStartTag();
            if (_jspx_th_s_005fproperty_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f7);
            _jspx_th_s_005fproperty_005f7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f7, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f7_reused);
        }
        return false;
    }

    /**
     * Label for the telephone field, the first field of row three.
     */
    private boolean telephoneLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f8_reused = false;
        try {
            _jspx_th_hs_005ftext_005f8.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The bundle entry for this key supplies the visible label text.
            _jspx_th_hs_005ftext_005f8.setName("com.hs.vsm.secservice.ddos.policy.zone.user.telephone");
            _jspx_th_hs_005ftext_005f8.doStartTag();
            if (_jspx_th_hs_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f8);
            _jspx_th_hs_005ftext_005f8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f8_reused);
        }
        return false;
    }

    /**
     * Colon after the telephone label.
     */
    private boolean colonLabel5(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f9_reused = false;
        try {
            _jspx_th_hs_005ftext_005f9.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f9.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f9.doStartTag();
            if (_jspx_th_hs_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f9);
            _jspx_th_hs_005ftext_005f9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f9_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.telephone into the title attribute of the telephone cell.
     */
    private boolean telephoneValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f8 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f8_reused = false;
        try {
            _jspx_th_s_005fproperty_005f8.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The telephone property is printed as text through the property tag, with no
            // formatting applied here.
            _jspx_th_s_005fproperty_005f8.setValue("zoneInfoForm.telephone");
            _jspx_th_s_005fproperty_005f8.doStartTag();
            if (_jspx_th_s_005fproperty_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f8);
            _jspx_th_s_005fproperty_005f8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f8, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f8_reused);
        }
        return false;
    }

    /**
     * Visible telephone text inside the 200px div, paired with telephoneValue.
     */
    private boolean telephoneValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f9 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f9_reused = false;
        try {
            _jspx_th_s_005fproperty_005f9.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as telephoneValue.
            _jspx_th_s_005fproperty_005f9.setValue("zoneInfoForm.telephone");
            _jspx_th_s_005fproperty_005f9.doStartTag();
            if (_jspx_th_s_005fproperty_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f9);
            _jspx_th_s_005fproperty_005f9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f9, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f9_reused);
        }
        return false;
    }

    /**
     * Label for the mobile field, the second field of row three.
     */
    private boolean mobileLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f10 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f10_reused = false;
        try {
            _jspx_th_hs_005ftext_005f10.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The key ends in mobile and belongs to the same user key family as the other row
            // labels.
            _jspx_th_hs_005ftext_005f10.setName("com.hs.vsm.secservice.ddos.policy.zone.user.mobile");
            _jspx_th_hs_005ftext_005f10.doStartTag();
            if (_jspx_th_hs_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f10);
            _jspx_th_hs_005ftext_005f10_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f10_reused);
        }
        return false;
    }

    /**
     * Colon after the mobile label.
     */
    private boolean colonLabel6(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f11 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f11_reused = false;
        try {
            _jspx_th_hs_005ftext_005f11.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f11.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f11.doStartTag();
            if (_jspx_th_hs_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f11);
            _jspx_th_hs_005ftext_005f11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f11_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.mobile into the title attribute of the mobile cell.
     */
    private boolean mobileValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f10 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f10_reused = false;
        try {
            _jspx_th_s_005fproperty_005f10.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Reads the mobile property of zoneInfoForm.
            _jspx_th_s_005fproperty_005f10.setValue("zoneInfoForm.mobile");
            _jspx_th_s_005fproperty_005f10.doStartTag();
            if (_jspx_th_s_005fproperty_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f10);
            _jspx_th_s_005fproperty_005f10_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f10, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f10_reused);
        }
        return false;
    }

    /**
     * Visible mobile text inside the clipping div, paired with mobileValue.
     */
    private boolean mobileValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f11 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f11_reused = false;
        try {
            _jspx_th_s_005fproperty_005f11.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as mobileValue.
            _jspx_th_s_005fproperty_005f11.setValue("zoneInfoForm.mobile");
            _jspx_th_s_005fproperty_005f11.doStartTag();
            if (_jspx_th_s_005fproperty_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f11);
            _jspx_th_s_005fproperty_005f11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f11, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f11_reused);
        }
        return false;
    }

    /**
     * Label for the industry field, the first field of row four.
     */
    private boolean industryLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f12 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f12_reused = false;
        try {
            _jspx_th_hs_005ftext_005f12.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Looked up fresh on each request, so the label follows the locale Struts resolves for
            // that request.
            _jspx_th_hs_005ftext_005f12.setName("com.hs.vsm.secservice.ddos.policy.zone.user.industry");
            _jspx_th_hs_005ftext_005f12.doStartTag();
            if (_jspx_th_hs_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f12);
            _jspx_th_hs_005ftext_005f12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f12_reused);
        }
        return false;
    }

    /**
     * Colon after the industry label.
     */
    private boolean colonLabel7(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f13 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f13_reused = false;
        try {
            _jspx_th_hs_005ftext_005f13.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f13.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f13.doStartTag();
            if (_jspx_th_hs_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f13);
            _jspx_th_hs_005ftext_005f13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f13_reused);
        }
        return false;
    }

    /**
     * Prints industryDisplay, a top-level value-stack property rather than a zoneInfoForm field,
     * into the industry cell's title.
     */
    private boolean industryValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f12 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f12_reused = false;
        try {
            _jspx_th_s_005fproperty_005f12.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Shares its source style with combTypeDisplay: both are display values looked up
            // outside zoneInfoForm.
            _jspx_th_s_005fproperty_005f12.setValue("industryDisplay");
            _jspx_th_s_005fproperty_005f12.doStartTag();
            if (_jspx_th_s_005fproperty_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f12);
            _jspx_th_s_005fproperty_005f12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f12, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f12_reused);
        }
        return false;
    }

    /**
     * Visible industry text inside the clipping div, paired with industryValue.
     */
    private boolean industryValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f13 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f13_reused = false;
        try {
            _jspx_th_s_005fproperty_005f13.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as industryValue.
            _jspx_th_s_005fproperty_005f13.setValue("industryDisplay");
            _jspx_th_s_005fproperty_005f13.doStartTag();
            if (_jspx_th_s_005fproperty_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f13);
            _jspx_th_s_005fproperty_005f13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f13, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f13_reused);
        }
        return false;
    }

    /**
     * Label for the email field, the second field of row four.
     */
    private boolean emailLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f14 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f14_reused = false;
        try {
            _jspx_th_hs_005ftext_005f14.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The bundle supplies the text; if the entry is missing, the key string itself appears
            // as the label.
            _jspx_th_hs_005ftext_005f14.setName("com.hs.vsm.secservice.ddos.policy.zone.user.email");
            _jspx_th_hs_005ftext_005f14.doStartTag();
            if (_jspx_th_hs_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f14);
            _jspx_th_hs_005ftext_005f14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f14_reused);
        }
        return false;
    }

    /**
     * Colon after the email label.
     */
    private boolean colonLabel8(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f15 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f15_reused = false;
        try {
            _jspx_th_hs_005ftext_005f15.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f15.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f15.doStartTag();
            if (_jspx_th_hs_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f15);
            _jspx_th_hs_005ftext_005f15_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f15_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.email into the title attribute of the email cell.
     */
    private boolean emailValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f14 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f14_reused = false;
        try {
            _jspx_th_s_005fproperty_005f14.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The address is printed as plain text, with no mailto link built around it.
            _jspx_th_s_005fproperty_005f14.setValue("zoneInfoForm.email");
            _jspx_th_s_005fproperty_005f14.doStartTag();
            if (_jspx_th_s_005fproperty_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f14);
            _jspx_th_s_005fproperty_005f14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f14, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f14_reused);
        }
        return false;
    }

    /**
     * Visible email text inside the 200px div; a long address is broken by word-wrap rather than
     * widening the table.
     */
    private boolean emailValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f15 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f15_reused = false;
        try {
            _jspx_th_s_005fproperty_005f15.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as emailValue.
            _jspx_th_s_005fproperty_005f15.setValue("zoneInfoForm.email");
            _jspx_th_s_005fproperty_005f15.doStartTag();
            if (_jspx_th_s_005fproperty_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f15);
            _jspx_th_s_005fproperty_005f15_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f15, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f15_reused);
        }
        return false;
    }

    /**
     * Label for the zip field, the only field of row five; its value is printed by postValue and
     * postValue2.
     */
    private boolean zipLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f16 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f16_reused = false;
        try {
            _jspx_th_hs_005ftext_005f16.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The label key is the zip key, while the value helpers read the post property.
            _jspx_th_hs_005ftext_005f16.setName("com.hs.vsm.secservice.ddos.policy.zone.user.zip");
            _jspx_th_hs_005ftext_005f16.doStartTag();
            if (_jspx_th_hs_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f16);
            _jspx_th_hs_005ftext_005f16_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f16_reused);
        }
        return false;
    }

    /**
     * Colon after the zip label.
     */
    private boolean colonLabel9(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f17 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f17_reused = false;
        try {
            _jspx_th_hs_005ftext_005f17.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f17.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f17.doStartTag();
            if (_jspx_th_hs_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f17);
            _jspx_th_hs_005ftext_005f17_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f17_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.post into the title attribute of the zip cell.
     */
    private boolean postValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f16 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f16_reused = false;
        try {
            _jspx_th_s_005fproperty_005f16.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The post property holds the value shown beside the zip label.
            _jspx_th_s_005fproperty_005f16.setValue("zoneInfoForm.post");
            _jspx_th_s_005fproperty_005f16.doStartTag();
            if (_jspx_th_s_005fproperty_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f16);
            _jspx_th_s_005fproperty_005f16_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f16, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f16_reused);
        }
        return false;
    }

    /**
     * Visible post value inside the clipping div, paired with postValue.
     */
    private boolean postValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f17 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f17_reused = false;
        try {
            _jspx_th_s_005fproperty_005f17.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as postValue.
            _jspx_th_s_005fproperty_005f17.setValue("zoneInfoForm.post");
            _jspx_th_s_005fproperty_005f17.doStartTag();
            if (_jspx_th_s_005fproperty_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f17);
            _jspx_th_s_005fproperty_005f17_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f17, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f17_reused);
        }
        return false;
    }

    /**
     * Label for the address field in row six, the row whose value cell spans three columns.
     */
    private boolean addressLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f18 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f18_reused = false;
        try {
            _jspx_th_hs_005ftext_005f18.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Address label key from the same user key family as the other labels.
            _jspx_th_hs_005ftext_005f18.setName("com.hs.vsm.secservice.ddos.policy.zone.user.address");
            _jspx_th_hs_005ftext_005f18.doStartTag();
            if (_jspx_th_hs_005ftext_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f18);
            _jspx_th_hs_005ftext_005f18_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f18_reused);
        }
        return false;
    }

    /**
     * Colon after the address label.
     */
    private boolean colonLabel10(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f19 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f19_reused = false;
        try {
            _jspx_th_hs_005ftext_005f19.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            _jspx_th_hs_005ftext_005f19.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f19.doStartTag();
            if (_jspx_th_hs_005ftext_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f19);
            _jspx_th_hs_005ftext_005f19_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f19_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.address into the title attribute of the wide address cell.
     */
    private boolean addressValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f18 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f18_reused = false;
        try {
            _jspx_th_s_005fproperty_005f18.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // The address fills the 500px div, which is wider than the 200px divs of the other
            // fields.
            _jspx_th_s_005fproperty_005f18.setValue("zoneInfoForm.address");
            _jspx_th_s_005fproperty_005f18.doStartTag();
            if (_jspx_th_s_005fproperty_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f18);
            _jspx_th_s_005fproperty_005f18_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f18, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f18_reused);
        }
        return false;
    }

    /**
     * Visible address text inside the 500px clipping div, paired with addressValue.
     */
    private boolean addressValue2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f19 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f19_reused = false;
        try {
            _jspx_th_s_005fproperty_005f19.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same expression as addressValue.
            _jspx_th_s_005fproperty_005f19.setValue("zoneInfoForm.address");
            _jspx_th_s_005fproperty_005f19.doStartTag();
            if (_jspx_th_s_005fproperty_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f19);
            _jspx_th_s_005fproperty_005f19_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f19, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f19_reused);
        }
        return false;
    }

    /**
     * Label for the remark field in the last row. The label cell is top-aligned by the markup that
     * baseInfoTabItem writes around this call.
     */
    private boolean remarkLabel(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f20 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f20_reused = false;
        try {
            _jspx_th_hs_005ftext_005f20.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Remark label key, the last label key used in the table.
            _jspx_th_hs_005ftext_005f20.setName("com.hs.vsm.secservice.ddos.policy.zone.user.remark");
            _jspx_th_hs_005ftext_005f20.doStartTag();
            if (_jspx_th_hs_005ftext_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f20);
            _jspx_th_hs_005ftext_005f20_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f20_reused);
        }
        return false;
    }

    /**
     * Colon after the remark label, the eleventh and last separator.
     */
    private boolean colonLabel11(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:text
        org.apache.struts2.views.jsp.TextTag _jspx_th_hs_005ftext_005f21 = (org.apache.struts2.views.jsp.TextTag) textNameTagPool.get(org.apache.struts2.views.jsp.TextTag.class);
        boolean _jspx_th_hs_005ftext_005f21_reused = false;
        try {
            _jspx_th_hs_005ftext_005f21.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // Same shared colon key as colonLabel through colonLabel10.
            _jspx_th_hs_005ftext_005f21.setName("com.hs.vsm.secservice.ddos.policy.zone.colon");
            _jspx_th_hs_005ftext_005f21.doStartTag();
            if (_jspx_th_hs_005ftext_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            textNameTagPool.reuse(_jspx_th_hs_005ftext_005f21);
            _jspx_th_hs_005ftext_005f21_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f21_reused);
        }
        return false;
    }

    /**
     * Prints zoneInfoForm.remark once, inside the 500px div. The remark cell has no title
     * attribute, so text clipped by the div is not repeated in a tooltip.
     */
    private boolean remarkValue(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabItem_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  s:property
        org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f20 = (org.apache.struts2.views.jsp.PropertyTag) propertyValueTagPool.get(org.apache.struts2.views.jsp.PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f20_reused = false;
        try {
            _jspx_th_s_005fproperty_005f20.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabItem_005f0);
            // A null remark leaves the cell empty.
            _jspx_th_s_005fproperty_005f20.setValue("zoneInfoForm.remark");
            _jspx_th_s_005fproperty_005f20.doStartTag();
            if (_jspx_th_s_005fproperty_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            propertyValueTagPool.reuse(_jspx_th_s_005fproperty_005f20);
            _jspx_th_s_005fproperty_005f20_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f20, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f20_reused);
        }
        return false;
    }

    /**
     * Writes the second tab, an iframe that loads viewPagingZoneIp.do relative to this page's URL;
     * _jspService calls it only when zoneType is not "1". The iframe and the tab are both 380px
     * high, so the frame fills the tab.
     */
    private boolean ipAddressTabItem(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005ftabPanel_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        // The local writer is swapped for the body buffer when the tab item asks for buffering,
        // matching the first tab's handling.
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:tabitem
        com.hs.lego.ui.tag.TabItemTag _jspx_th_hs_005ftabItem_005f1 = (com.hs.lego.ui.tag.TabItemTag) tabItemTagPool.get(com.hs.lego.ui.tag.TabItemTag.class);
        boolean _jspx_th_hs_005ftabItem_005f1_reused = false;
        try {
            _jspx_th_hs_005ftabItem_005f1.setPageContext(_jspx_page_context);
            // The parent is the same tab panel as the base-info tab, so the two tabs are siblings.
            _jspx_th_hs_005ftabItem_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005ftabPanel_005f0);
            // The heading key is resolved by the tag; it must exist in the bundle exactly as
            // written.
            _jspx_th_hs_005ftabItem_005f1.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.policy.zone.user.tiltle.base.ipaddress')}");
            // overflow auto gives the tab its own scroll bars when its content exceeds 380px.
            _jspx_th_hs_005ftabItem_005f1.setCssStyle("height:380px;overflow: auto");
            int _jspx_eval_hs_005ftabItem_005f1 = _jspx_th_hs_005ftabItem_005f1.doStartTag();
            if (_jspx_eval_hs_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_hs_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005ftabItem_005f1);
                }
                do {
                    // The browser requests the frame's content as a separate request after this
                    // page arrives, so the frame cannot read this page's value stack directly.
                    out.write("\r\n\t\t\t\t\t<iframe id=\"zoneIpFrame\" width=\"100%\" style=\"overflow-y: auto\" frameborder=\"0\" height=\"380px\"\r\n\t\t\t\t\t\tsrc=\"viewPagingZoneIp.do\"  >\r\n\t\t\t\t\t</iframe>\r\n\t\t\t\t");
                    int evalDoAfterBody = _jspx_th_hs_005ftabItem_005f1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_hs_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // A skip-page answer here also stops the tab panel and the button area, since each
            // caller returns on true.
            if (_jspx_th_hs_005ftabItem_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            tabItemTagPool.reuse(_jspx_th_hs_005ftabItem_005f1);
            _jspx_th_hs_005ftabItem_005f1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftabItem_005f1, _jsp_getInstanceManager(), _jspx_th_hs_005ftabItem_005f1_reused);
        }
        // False lets the tab panel finish and the button area follow.
        return false;
    }

    /**
     * Writes the button area under the window, after the tab panel, holding one close button.
     * Returns true if the area or the button asked to skip the page.
     */
    private boolean buttonAreaSection(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005fwindow_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        // Replaced by a body buffer when the area asks for buffering; closeButtonTag reads its
        // writer from the page context.
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:buttonArea
        com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_hs_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) buttonAreaTagPool.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
        boolean _jspx_th_hs_005fbuttonArea_005f0_reused = false;
        try {
            _jspx_th_hs_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
            // The window is the parent, which places the buttons inside the same window as the
            // tabs.
            _jspx_th_hs_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005fwindow_005f0);
            int _jspx_eval_hs_005fbuttonArea_005f0 = _jspx_th_hs_005fbuttonArea_005f0.doStartTag();
            if (_jspx_eval_hs_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_hs_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005fbuttonArea_005f0);
                }
                do {
                    out.write("\r\n\t\t\t");
                    // Writes the close button. A true result is passed up so _jspService stops
                    // writing.
                    if (closeButtonTag(_jspx_th_hs_005fbuttonArea_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\r\n\t\t");
                    int evalDoAfterBody = _jspx_th_hs_005fbuttonArea_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_hs_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Restores the window's writer after the area's buffer.
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_hs_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            // Back to the pool only after a normal end tag, like the other container tags.
            buttonAreaTagPool.reuse(_jspx_th_hs_005fbuttonArea_005f0);
            _jspx_th_hs_005fbuttonArea_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005fbuttonArea_005f0_reused);
        }
        // False lets the window finish its body and end tag.
        return false;
    }

    /**
     * Writes the close button. Its body is only whitespace, so the button's markup comes from the
     * attributes set below.
     */
    private boolean closeButtonTag(
          javax.servlet.jsp.tagext.JspTag _jspx_th_hs_005fbuttonArea_005f0,
          javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) buttonTagPool.get(com.hs.lego.ui.tag.ButtonTag.class);
        boolean _jspx_th_hs_005fbutton_005f0_reused = false;
        try {
            _jspx_th_hs_005fbutton_005f0.setPageContext(_jspx_page_context);
            _jspx_th_hs_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_005fbuttonArea_005f0);
            // Gives the rendered button the fixed id btn_close.
            _jspx_th_hs_005fbutton_005f0.setId("btn_close");
            // The label comes from the policy close key through the %{getText(...)} expression.
            _jspx_th_hs_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.close')}");
            // A browser-side handler string passed through to the button. It calls close() on the
            // object that LegoTag.getSelfWindow() returns.
            _jspx_th_hs_005fbutton_005f0.setOnclick("LegoTag.getSelfWindow().close();");
            int _jspx_eval_hs_005fbutton_005f0 = _jspx_th_hs_005fbutton_005f0.doStartTag();
            if (_jspx_eval_hs_005fbutton_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_hs_005fbutton_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Buffers the whitespace body if the button asks for it, the same start-result
                    // handling as every body tag on the page.
                    out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_hs_005fbutton_005f0);
                }
                do {
                    // The only body content is whitespace, written once unless doAfterBody asks to
                    // repeat it.
                    out.write("\r\n\t\t\t");
                    int evalDoAfterBody = _jspx_th_hs_005fbutton_005f0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_hs_005fbutton_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Pops the button's buffer so the area's writer is current again.
                    out = _jspx_page_context.popBody();
                }
            }
            // A skip-page answer leaves the flag false, so the finally block releases this
            // handler.
            if (_jspx_th_hs_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            buttonTagPool.reuse(_jspx_th_hs_005fbutton_005f0);
            _jspx_th_hs_005fbutton_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005fbutton_005f0_reused);
        }
        // False lets the button area close normally.
        return false;
    }
}
