/*
 * Renders an HTML page that lists the filters bound to one device in a paged grid, with a toolbar
 * to bind more filters (through a frame window) and to delete the selected ones (through an Ajax
 * post followed by a form resubmit). _jspService writes the fixed markup and script text in order
 * and calls one private helper per tag at each point where dynamic output belongs. Each helper
 * takes a handler from a pool built in _jspInit, sets its attributes and parent, runs its start,
 * body and end cycle, and returns true when the tag asks to skip the rest of the page. Every
 * caller then returns at once. Nested helpers receive their enclosing tag as the parent, and the
 * pools stay in use until _jspDestroy releases them.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;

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
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.tomcat.InstanceManager;

public final class gloEditFilterDefend_jsp extends HttpJspBase implements JspSourceDependent {
   /**
    * Shared factory that hands out the per-request PageContext in _jspService and takes it back in
    * the finally block.
    */
   private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

   /**
    * Maps each included file path to the timestamp recorded for it; getDependants exposes this map
    * so the container can notice when the included header changes.
    */
   private static Map<String, Long> dependants = new HashMap(1);

   /**
    * One pool per distinct tag and attribute set; a handler taken from a pool is only reused with
    * the same attributes, so helpers with identical attribute sets share a pool.
    */
   private TagHandlerPool headPool;
   /**
    * Holds the URLTag that writes the script source path.
    */
   private TagHandlerPool urlPool;
   /**
    * Shared by all six text-message helpers, each of which sets only the name attribute.
    */
   private TagHandlerPool textPool;
   /**
    * Shared by all seven property helpers; they differ only in value, parent and whether
    * escapeJavaScript is set.
    */
   private TagHandlerPool propertyPool;
   private TagHandlerPool panelPool;
   private TagHandlerPool toolBarPool;
   private TagHandlerPool buttonPool;
   /**
    * A separate pool from buttonPool because the delete button sets the extra disabled attribute;
    * only deleteButton draws from it.
    */
   private TagHandlerPool disabledButtonPool;
   private TagHandlerPool gridPool;
   /**
    * Used for the two hidden columns (pkid and direction), which set name and hidden only.
    */
   private TagHandlerPool columnHiddenPool;
   /**
    * Used for the three visible text columns, which set head, name and title.
    */
   private TagHandlerPool columnHeadPool;
   /**
    * Used only by the deployment-state column, which sets head, name and align.
    */
   private TagHandlerPool alignedColumnPool;
   /**
    * Only deployIfTag and deployElseTag use these two pools, and the else tag depends on the if
    * tag having just run.
    */
   private TagHandlerPool ifPool;
   private TagHandlerPool elsePool;
   private TagHandlerPool pagePool;
   private TagHandlerPool formPool;

   /**
    * Both fields are volatile so the double-checked locking in their getters publishes a fully
    * built object to other threads.
    */
   private volatile ExpressionFactory elExpressionFactory;
   private volatile InstanceManager instanceManager;

   static {
      // The long value is the stored modification stamp of the included header that the container
      // compares against the file.
      dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
   }

   public Map<String, Long> getDependants() {
      return dependants;
   }

   /**
    * Looks up the EL expression factory from the application's JSP context the first time it is
    * needed and caches it for this servlet instance.
    */
   public ExpressionFactory _jsp_getExpressionFactory() {
      // The first unlocked check skips synchronization once the factory is set; the second check
      // inside the lock stops two threads that both saw null from each building one.
      if(this.elExpressionFactory == null) {
         synchronized(this) {
            if(this.elExpressionFactory == null) {
               this.elExpressionFactory = jspFactory.getJspApplicationContext(this.getServletConfig().getServletContext()).getExpressionFactory();
            }
         }
      }

      return this.elExpressionFactory;
   }

   /**
    * Gives every helper's finally block the instance manager that releaseTag uses to dispose of
    * handlers that were not returned to a pool.
    */
   public InstanceManager _jsp_getInstanceManager() {
      // Same double-checked pattern as the expression factory, so the manager is obtained once per
      // servlet instance.
      if(this.instanceManager == null) {
         synchronized(this) {
            if(this.instanceManager == null) {
               this.instanceManager = InstanceManagerFactory.getInstanceManager(this.getServletConfig());
            }
         }
      }

      return this.instanceManager;
   }

   /**
    * Must run before any request is served, because every helper calls get on one of these pools,
    * and a pool that is still null would throw a NullPointerException on the first request.
    */
   public void _jspInit() {
      this.headPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.urlPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.textPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.propertyPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.panelPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.toolBarPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.buttonPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.disabledButtonPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.gridPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.columnHiddenPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.columnHeadPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.alignedColumnPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.ifPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.elsePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.pagePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.formPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
   }

   /**
    * Releases the handlers held in each pool when the servlet is taken out of service; no request
    * may use the pools after this point.
    */
   public void _jspDestroy() {
      this.headPool.release();
      this.urlPool.release();
      this.textPool.release();
      this.propertyPool.release();
      this.panelPool.release();
      this.toolBarPool.release();
      this.buttonPool.release();
      this.disabledButtonPool.release();
      this.gridPool.release();
      this.columnHiddenPool.release();
      this.columnHeadPool.release();
      this.alignedColumnPool.release();
      this.ifPool.release();
      this.elsePool.release();
      this.pagePool.release();
      this.formPool.release();
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
      // Stays null because the page context is requested without a session, so this page never
      // creates or joins an HTTP session.
      Object session = null;
      gloEditFilterDefend_jsp page = this;
      JspWriter out = null;
      PageContext pageContext = null;

      try {
         response.setContentType("text/html;charset=UTF-8");
         // Arguments: no error page, no session, an 8192-byte output buffer and auto-flush on. The
         // buffer matters in the catch block, which can discard partial output only while the
         // response is still uncommitted.
         pageContext = jspFactory.getPageContext(this, request, response, (String)null, false, 8192, true);
         // The results of these two calls are discarded, so they have no effect on the output.
         pageContext.getServletContext();
         pageContext.getServletConfig();
         JspWriter out1 = pageContext.getOut();
         out = out1;
         // Writes a carriage return (13) and a line feed (10) ahead of the static markup.
         out1.write(13);
         out1.write(10);
         out1.write("\r\n\r\n");
         out1.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n\t<head>\r\n\t\t");
         // Every helper returns true only when its tag's doEndTag returned Tag.SKIP_PAGE;
         // returning here stops the rest of the page from being written, while the finally block
         // still releases the page context.
         if(this.legoHeadTag(pageContext)) {
            return;
         }

         // The URL tag writes the resolved script path between the quotes of this src attribute.
         out1.write("\r\n    <script src=\"");
         if(this.urlTag(pageContext)) {
            return;
         }

         // The localized confirmation title is written between the quotes, so the script variable
         // CONFIRM holds it for the delete dialog.
         out1.write("\"></script>\r\n\t<script type=\"text/javascript\">\r\n\tvar CONFIRM = \'");
         if(this.confirmTextTag(pageContext)) {
            return;
         }

         out1.write("\';\r\n\tvar CONFIRM_DEL = \'");
         if(this.confirmDelTextTag(pageContext)) {
            return;
         }

         // The script emitted here references the grid id filterForDeviceListId and the button id
         // deleteFilterForDeviceButton, which gridTag and deleteButton set; renaming either on one
         // side breaks btnShow and getRecord.
         out1.write("\';\r\n\t\r\n\tfunction btnShow()\r\n\t{\r\n\t\tvar grid = LegoTag.getGridSelectedData(\"filterForDeviceListId\");\r\n\t\tLegoTag.setDisableds([\'deleteFilterForDeviceButton\'],!grid.length);\r\n\t}\r\n\t\r\n\tfunction selectFilterList()\r\n    {\r\n\t\tvar selectGloFilter = \'");
         if(this.defendTextTag(pageContext)) {
            return;
         }

         // The URL opened by selectFilterList carries the current deviceId as a query parameter,
         // built from the property written between the quotes below.
         out1.write("\';\r\n        var url = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/viewAllFilterForDevice.do\"; \r\n\t    LegoTag.frameWindow(url+\"?deviceId=\"+");
         // Code 39 is the apostrophe, so the device id becomes a single-quoted JavaScript string;
         // the property tag escapes it for JavaScript because it lands inside that literal.
         out1.write(39);
         if(this.scriptDeviceIdTag(pageContext)) {
            return;
         }
         out1.write(39);

         // deleteFilter collects the pkid of each row returned by getRecord, shows a wait message
         // and posts the pkids; the response body "success" triggers refresh(), while "failure"
         // opens a result window.
         out1.write(" ,\"selectGloFilter\", \"title = \"+selectGloFilter+\", height=550, width=650\", false);\r\n        \r\n    }\r\n\t\r\n\tfunction deleteFilter(pkid,deviceId)\r\n\t{\r\n\t     var record = getRecord(pkid);\r\n\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\tif (btn == \'yes\') {\r\n\t\t\t\tvar pkids = new Array();\r\n\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\tpkids.push(record[i].pkid);\r\n\t\t\t\t}\r\n\t\t\t\tLegoTag.Msg.wait(\'");
         // Supplies the localized wait text shown while the delete request runs.
         if(this.isDelOperIngTextTag(pageContext)) {
            return;
         }

         // refresh() resubmits the form named filterFrm to the list action for the same device, so
         // the form written by formTag must keep that name.
         out1.write("\');\r\n\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \'/neglobalconf/business/deleteRelateFilter.do?deviceId=\'+deviceId,\r\n\t\t\t\t\tmethod : \'post\',\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tpkids : pkids\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t     if (info == \"success\") \r\n\t\t\t\t\t     {\r\n\t\t\t\t\t     \tif(LegoTag.Msg.isVisible())\r\n\t\t\t\t\t     \t{\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t     }\r\n\t\t\t\t\t        // 刷新父页面\r\n\t\t\t\t\t\t\trefresh();\r\n\t\t\t\t\t     } \r\n\t\t\t\t\t     else if (info == \"failure\") \r\n\t\t\t\t\t     {\r\n\t\t\t\t\t     \tif(LegoTag.Msg.isVisible())\r\n\t\t\t\t\t     \t{\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t     }\r\n\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t     }\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tExt.MessageBox.alert(\'error\');\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t        });\r\n\t       \r\n\t}\r\n\t\r\n\t\r\n    function refresh()\r\n    {\r\n\t    var refForm = document.getElementById(\'filterFrm\');\r\n\t    var deviceId = ");
         // Quotes the device id again with apostrophes around the escaped property, this time as
         // the value of refresh()'s deviceId variable.
         out1.write(39);
         if(this.refreshDeviceIdTag(pageContext)) {
            return;
         }
         out1.write(39);

         // getRecord returns the selected rows when no pkid is given, otherwise a one-element
         // array holding the first row whose pkid matches, or undefined when none matches.
         out1.write(";\r\n\t    refForm.action = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showFilterList.do?deviceId=\" +deviceId;\r\n\t    refForm.submit();\r\n\t}\r\n\r\n\tfunction getRecord(pkid) \r\n\t{\r\n\t\tif (!pkid) \r\n\t\t{\r\n\t\t\treturn LegoTag.getGridSelectedData(\"filterForDeviceListId\");\r\n\t\t}\r\n\t\tvar allData = LegoTag.getGridAllData(\"filterForDeviceListId\");\r\n\t\tfor (var i = 0; allData[i]; i++) \r\n\t\t{\r\n\t\t\tif (allData[i].pkid == pkid) \r\n\t\t\t{\r\n\t\t\t\treturn new Array(allData[i]);\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t</script>\r\n\t</head>\r\n  \t<body style=\"overflow-y:auto;\">\r\n\t\t");
         // The panel holds the whole visible body: toolbar, grid, hidden total field and pager.
         if(this.panelTag(pageContext)) {
            return;
         }

         out1.write("\r\n\t</body>\r\n");
      } catch (Throwable throwable) {
         // A SkipPageException only signals that the page stopped early, so it is swallowed; any
         // other throwable is reported.
         if(!(throwable instanceof SkipPageException)) {
            JspWriter ex = out;
            // With a buffer in use, output already sent is flushed, while buffered output not yet
            // committed is cleared so an error page starts clean; an IOException here is ignored
            // so the original throwable is still handled.
            if(out != null && out.getBufferSize() != 0) {
               try {
                  if(response.isCommitted()) {
                     out.flush();
                  } else {
                     out.clearBuffer();
                  }
               } catch (IOException ioexception) {
                  ;
               }
            }

            // handlePageException routes the error through the page context; if getPageContext
            // itself failed there is no context, so the throwable is wrapped in a ServletException
            // instead.
            if(pageContext != null) {
               pageContext.handlePageException(throwable);
            } else {
               throw new ServletException(throwable);
            }
         }
      } finally {
         // Runs on normal completion, early return and error alike, so the page context is always
         // handed back to the factory.
         jspFactory.releasePageContext(pageContext);
      }

   }

   /**
    * Writes the common head content. The pattern shared by every helper: take a handler from the
    * pool, set page context and parent, run doStartTag and doEndTag, and compare the end result
    * with 5 (Tag.SKIP_PAGE). On any other result the handler goes back to the pool, the reused
    * flag is set and false is returned. On SKIP_PAGE the method returns true without reusing it,
    * so releaseTag in the finally block disposes of it, which also covers exceptions.
    */
   private boolean legoHeadTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      SwebHeadTag _jspx_th_lego_headTag_0 = (SwebHeadTag)this.headPool.get(SwebHeadTag.class);
      boolean _jspx_th_lego_headTag_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_headTag_0.setPageContext(pageContext);
         _jspx_th_lego_headTag_0.setParent((Tag)null);
         // The start result is not used because this tag has no body to evaluate.
         int _jspx_eval_lego_headTag_0 = _jspx_th_lego_headTag_0.doStartTag();
         if(_jspx_th_lego_headTag_0.doEndTag() != 5) {
            this.headPool.reuse(_jspx_th_lego_headTag_0);
            _jspx_th_lego_headTag_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_headTag_0, this._jsp_getInstanceManager(), _jspx_th_lego_headTag_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the context-aware URL of the jQuery script used by the page.
    */
   private boolean urlTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      URLTag _jspx_th_s_url_0 = (URLTag)this.urlPool.get(URLTag.class);
      boolean _jspx_th_s_url_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_url_0.setPageContext(pageContext);
         _jspx_th_s_url_0.setParent((Tag)null);
         _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
         // includeParams "none" keeps the current request parameters out of the generated script
         // URL.
         _jspx_th_s_url_0.setIncludeParams("none");
         int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
         if(_jspx_th_s_url_0.doEndTag() != 5) {
            this.urlPool.reuse(_jspx_th_s_url_0);
            _jspx_th_s_url_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, this._jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the message for the confirmation-title key, which becomes the CONFIRM script variable.
    */
   private boolean confirmTextTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_0 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_0.setPageContext(pageContext);
         _jspx_th_s_text_0.setParent((Tag)null);
         _jspx_th_s_text_0.setName("atic.public.window.title.confirm");
         int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
         if(_jspx_th_s_text_0.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_0);
            _jspx_th_s_text_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, this._jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the message for the delete-confirmation key, which becomes the CONFIRM_DEL script
    * variable.
    */
   private boolean confirmDelTextTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_1 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_1_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_1.setPageContext(pageContext);
         _jspx_th_s_text_1.setParent((Tag)null);
         _jspx_th_s_text_1.setName("com.hs.vsm.secservice.neglobal.filterlist.confirm");
         int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
         if(_jspx_th_s_text_1.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, this._jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
      }

      return skipPage;
   }

   /**
    * Writes the message used as the title of the filter-selection window; the add button gets its
    * label from the same key through getText.
    */
   private boolean defendTextTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_2 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_2_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_2.setPageContext(pageContext);
         _jspx_th_s_text_2.setParent((Tag)null);
         _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.filter.defend");
         int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
         if(_jspx_th_s_text_2.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, this._jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
      }

      return skipPage;
   }

   /**
    * Writes the deviceId value taken from the value stack into selectFilterList's URL.
    */
   private boolean scriptDeviceIdTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_0 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_0.setPageContext(pageContext);
         _jspx_th_s_property_0.setParent((Tag)null);
         _jspx_th_s_property_0.setValue("deviceId");
         // Escaping for JavaScript is required because the value is placed inside a single-quoted
         // script string.
         _jspx_th_s_property_0.setEscapeJavaScript(true);
         int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
         if(_jspx_th_s_property_0.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_0);
            _jspx_th_s_property_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, this._jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the text shown by LegoTag.Msg.wait while the delete request is pending.
    */
   private boolean isDelOperIngTextTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_3 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_3_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_3.setPageContext(pageContext);
         _jspx_th_s_text_3.setParent((Tag)null);
         _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.filterlist.isDelOperIng");
         int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
         if(_jspx_th_s_text_3.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, this._jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
      }

      return skipPage;
   }

   /**
    * Same lookup and escaping as scriptDeviceIdTag, but the value feeds refresh(); each property
    * helper configures its pooled handler anew.
    */
   private boolean refreshDeviceIdTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_1 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_1_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_1.setPageContext(pageContext);
         _jspx_th_s_property_1.setParent((Tag)null);
         _jspx_th_s_property_1.setValue("deviceId");
         _jspx_th_s_property_1.setEscapeJavaScript(true);
         int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
         if(_jspx_th_s_property_1.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_1);
            _jspx_th_s_property_1_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, this._jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
      }

      return skipPage;
   }

   /**
    * Body-bearing helpers extend the shared pattern: a start result of 0 (SKIP_BODY) skips the
    * body, 1 (EVAL_BODY_INCLUDE) writes it straight to the current writer, and any other value
    * buffers it. The body repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN), and the pushed
    * writer is popped afterwards.
    */
   private boolean panelTag(PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PanelTag _jspx_th_lego_panel_0 = (PanelTag)this.panelPool.get(PanelTag.class);
      boolean _jspx_th_lego_panel_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_panel_0.setPageContext(pageContext);
         _jspx_th_lego_panel_0.setParent((Tag)null);
         _jspx_th_lego_panel_0.setId("p3");
         // The title is a %{...} expression, so the panel tag resolves the localized heading
         // through getText.
         _jspx_th_lego_panel_0.setTitle("%{getText(\'com.hs.vsm.secservice.neglobal.showFilterList\')}");
         int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
         if(_jspx_eval_lego_panel_0 != 0) {
            if(_jspx_eval_lego_panel_0 != 1) {
               // startBufferedBody pushes a body buffer, and nested helpers write into it because
               // they read pageContext.getOut(), which returns the pushed writer.
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_panel_0);
            }

            do {
               out.write("\r\n\t\t");
               // A nested tag that requested SKIP_PAGE ends this method at once with true, and
               // that result propagates up to _jspService.
               if(this.toolBar(_jspx_th_lego_panel_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t<div>\r\n\t        ");
               if(this.gridTag(_jspx_th_lego_panel_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t        <input id=\"Filtertotal\" type=\"hidden\" value=\"");
               // The EL expression ${total } is evaluated against the page's scopes and coerced to
               // a String; a missing attribute becomes an empty string, so the hidden Filtertotal
               // field is then blank.
               out.write((String)PageContextImpl.proprietaryEvaluate("${total }", String.class, pageContext, null, false));
               out.write("\" />\r\n\t        ");
               if(this.pageTag(_jspx_th_lego_panel_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t</div>\r\n \t\t");
            } while(_jspx_th_lego_panel_0.doAfterBody() == 2);

            if(_jspx_eval_lego_panel_0 != 1) {
               // Restores the writer that was current before startBufferedBody.
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_panel_0.doEndTag() != 5) {
            this.panelPool.reuse(_jspx_th_lego_panel_0);
            _jspx_th_lego_panel_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, this._jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
      }

      return skipPage;
   }

   /**
    * Renders the borderless toolbar tb3, a child of the panel, whose body holds the add and delete
    * buttons in that order.
    */
   private boolean toolBar(JspTag _jspx_th_lego_panel_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ToolBarTag _jspx_th_lego_toolBar_0 = (ToolBarTag)this.toolBarPool.get(ToolBarTag.class);
      boolean _jspx_th_lego_toolBar_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_toolBar_0.setPageContext(pageContext);
         _jspx_th_lego_toolBar_0.setParent((Tag)_jspx_th_lego_panel_0);
         _jspx_th_lego_toolBar_0.setId("tb3");
         _jspx_th_lego_toolBar_0.setBorder("false");
         int _jspx_eval_lego_toolBar_0 = _jspx_th_lego_toolBar_0.doStartTag();
         if(_jspx_eval_lego_toolBar_0 != 0) {
            if(_jspx_eval_lego_toolBar_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_toolBar_0);
            }

            do {
               out.write("\r\n\t\t\t<div>\r\n\t\t\t\t");
               if(this.addButton(_jspx_th_lego_toolBar_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t\t\t");
               if(this.deleteButton(_jspx_th_lego_toolBar_0, pageContext)) {
                  return true;
               }

               out.write(13);
               out.write(10);
               out.write("\r\n\t\t\t</div>\r\n\t\t");
            } while(_jspx_th_lego_toolBar_0.doAfterBody() == 2);

            if(_jspx_eval_lego_toolBar_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_toolBar_0.doEndTag() != 5) {
            this.toolBarPool.reuse(_jspx_th_lego_toolBar_0);
            _jspx_th_lego_toolBar_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolBar_0, this._jsp_getInstanceManager(), _jspx_th_lego_toolBar_0_reused);
      }

      return skipPage;
   }

   /**
    * The add button runs selectFilterList() from the page script, which opens the filter-selection
    * frame for the current device.
    */
   private boolean addButton(JspTag _jspx_th_lego_toolBar_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ButtonTag _jspx_th_lego_button_0 = (ButtonTag)this.buttonPool.get(ButtonTag.class);
      boolean _jspx_th_lego_button_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_button_0.setPageContext(pageContext);
         _jspx_th_lego_button_0.setParent((Tag)_jspx_th_lego_toolBar_0);
         _jspx_th_lego_button_0.setIconCls("x-tbar-add");
         _jspx_th_lego_button_0.setId("addFilterForDeviceButton");
         _jspx_th_lego_button_0.setOnclick("selectFilterList()");
         // The label is a getText expression with the same message key as the selection window
         // title.
         _jspx_th_lego_button_0.setValue("%{getText(\'com.hs.vsm.secservice.ddos.filter.defend\')}");
         int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
         if(_jspx_th_lego_button_0.doEndTag() != 5) {
            this.buttonPool.reuse(_jspx_th_lego_button_0);
            _jspx_th_lego_button_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, this._jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
      }

      return skipPage;
   }

   /**
    * The delete button starts disabled; btnShow, called when grid rows are selected, enables it
    * only while at least one row is selected.
    */
   private boolean deleteButton(JspTag _jspx_th_lego_toolBar_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ButtonTag _jspx_th_lego_button_1 = (ButtonTag)this.disabledButtonPool.get(ButtonTag.class);
      boolean _jspx_th_lego_button_1_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_button_1.setPageContext(pageContext);
         _jspx_th_lego_button_1.setParent((Tag)_jspx_th_lego_toolBar_0);
         _jspx_th_lego_button_1.setIconCls("x-tbar-del");
         _jspx_th_lego_button_1.setId("deleteFilterForDeviceButton");
         // The onclick text carries %{pkid} and %{deviceId} expressions, and deleteFilter treats
         // an empty pkid as "use the selected rows", per getRecord.
         _jspx_th_lego_button_1.setOnclick("deleteFilter(\'%{pkid}\',\'%{deviceId}\')");
         _jspx_th_lego_button_1.setValue("%{getText(\'com.hs.vsm.secservice.ddos.policy.delete\')}");
         _jspx_th_lego_button_1.setDisabled("true");
         int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
         if(_jspx_th_lego_button_1.doEndTag() != 5) {
            this.disabledButtonPool.reuse(_jspx_th_lego_button_1);
            _jspx_th_lego_button_1_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, this._jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
      }

      return skipPage;
   }

   /**
    * Renders the grid over the list named filterFormList with a checkbox column. The id
    * filterForDeviceListId is the one the page script queries, and btnShow runs on each selection.
    * The body adds six columns in the order of the calls below.
    */
   private boolean gridTag(JspTag _jspx_th_lego_panel_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      GridTag _jspx_th_lego_grid_0 = (GridTag)this.gridPool.get(GridTag.class);
      boolean _jspx_th_lego_grid_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_grid_0.setPageContext(pageContext);
         _jspx_th_lego_grid_0.setParent((Tag)_jspx_th_lego_panel_0);
         _jspx_th_lego_grid_0.setList("filterFormList");
         _jspx_th_lego_grid_0.setCheckbox("checkbox");
         _jspx_th_lego_grid_0.setId("filterForDeviceListId");
         _jspx_th_lego_grid_0.setOnselect("btnShow()");
         int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
         if(_jspx_eval_lego_grid_0 != 0) {
            if(_jspx_eval_lego_grid_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_grid_0);
            }

            do {
               out.write("\r\n\t            ");
               if(this.pkidColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
               if(this.filterNameColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
               if(this.deviceTypeColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
               if(this.filterTypeColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t         \t");
               if(this.deployStateColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t             ");
               if(this.directionColumn(_jspx_th_lego_grid_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t        ");
            } while(_jspx_th_lego_grid_0.doAfterBody() == 2);

            if(_jspx_eval_lego_grid_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_grid_0.doEndTag() != 5) {
            this.gridPool.reuse(_jspx_th_lego_grid_0);
            _jspx_th_lego_grid_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, this._jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
      }

      return skipPage;
   }

   /**
    * Hidden pkid column. The script reads a pkid field from grid rows to build the delete request,
    * matching this column's name.
    */
   private boolean pkidColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_hiddenColumn_0 = (ColumnTag)this.columnHiddenPool.get(ColumnTag.class);
      boolean _jspx_th_lego_hiddenColumn_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_hiddenColumn_0.setPageContext(pageContext);
         _jspx_th_lego_hiddenColumn_0.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_hiddenColumn_0.setName("pkid");
         _jspx_th_lego_hiddenColumn_0.setHidden("true");
         int _jspx_eval_lego_hiddenColumn_0 = _jspx_th_lego_hiddenColumn_0.doStartTag();
         if(_jspx_eval_lego_hiddenColumn_0 != 0) {
            if(_jspx_eval_lego_hiddenColumn_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_hiddenColumn_0);
            }

            do {
               out.write("\r\n\t                ");
               if(this.pkidPropertyTag(_jspx_th_lego_hiddenColumn_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_hiddenColumn_0.doAfterBody() == 2);

            if(_jspx_eval_lego_hiddenColumn_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_hiddenColumn_0.doEndTag() != 5) {
            this.columnHiddenPool.reuse(_jspx_th_lego_hiddenColumn_0);
            _jspx_th_lego_hiddenColumn_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_hiddenColumn_0, this._jsp_getInstanceManager(), _jspx_th_lego_hiddenColumn_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the pkid of the current row into the hidden column body; unlike the device-id
    * properties it sets no JavaScript escaping.
    */
   private boolean pkidPropertyTag(JspTag _jspx_th_lego_hiddenColumn_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_2 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_2_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_2.setPageContext(pageContext);
         _jspx_th_s_property_2.setParent((Tag)_jspx_th_lego_hiddenColumn_0);
         _jspx_th_s_property_2.setValue("pkid");
         int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
         if(_jspx_th_s_property_2.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_2);
            _jspx_th_s_property_2_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, this._jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
      }

      return skipPage;
   }

   /**
    * Visible filter-name column. Its header is localized through getText and its title attribute
    * holds the row's filterName expression.
    */
   private boolean filterNameColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_headColumn_0 = (ColumnTag)this.columnHeadPool.get(ColumnTag.class);
      boolean _jspx_th_lego_headColumn_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_headColumn_0.setPageContext(pageContext);
         _jspx_th_lego_headColumn_0.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_headColumn_0.setHead("%{getText(\'com.hs.vsm.secservice.ddos.filter.name\')}");
         _jspx_th_lego_headColumn_0.setName("filterName");
         _jspx_th_lego_headColumn_0.setTitle("%{filterName}");
         int _jspx_eval_lego_headColumn_0 = _jspx_th_lego_headColumn_0.doStartTag();
         if(_jspx_eval_lego_headColumn_0 != 0) {
            if(_jspx_eval_lego_headColumn_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_headColumn_0);
            }

            do {
               out.write("\r\n\t                ");
               if(this.filterNamePropertyTag(_jspx_th_lego_headColumn_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_headColumn_0.doAfterBody() == 2);

            if(_jspx_eval_lego_headColumn_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_headColumn_0.doEndTag() != 5) {
            this.columnHeadPool.reuse(_jspx_th_lego_headColumn_0);
            _jspx_th_lego_headColumn_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_headColumn_0, this._jsp_getInstanceManager(), _jspx_th_lego_headColumn_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the current row's filterName as the cell content.
    */
   private boolean filterNamePropertyTag(JspTag _jspx_th_lego_headColumn_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_3 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_3_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_3.setPageContext(pageContext);
         _jspx_th_s_property_3.setParent((Tag)_jspx_th_lego_headColumn_0);
         _jspx_th_s_property_3.setValue("filterName");
         int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
         if(_jspx_th_s_property_3.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_3);
            _jspx_th_s_property_3_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, this._jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
      }

      return skipPage;
   }

   /**
    * Visible device-type column built the same way as the filter-name column, with its own message
    * key and field name.
    */
   private boolean deviceTypeColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_headColumn_1 = (ColumnTag)this.columnHeadPool.get(ColumnTag.class);
      boolean _jspx_th_lego_headColumn_1_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_headColumn_1.setPageContext(pageContext);
         _jspx_th_lego_headColumn_1.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_headColumn_1.setHead("%{getText(\'com.hs.vsm.secservice.ddos.filter.deviceType\')}");
         _jspx_th_lego_headColumn_1.setName("deviceType");
         _jspx_th_lego_headColumn_1.setTitle("%{deviceType}");
         int _jspx_eval_lego_headColumn_1 = _jspx_th_lego_headColumn_1.doStartTag();
         if(_jspx_eval_lego_headColumn_1 != 0) {
            if(_jspx_eval_lego_headColumn_1 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_headColumn_1);
            }

            do {
               out.write("\r\n\t                ");
               if(this.deviceTypePropertyTag(_jspx_th_lego_headColumn_1, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_headColumn_1.doAfterBody() == 2);

            if(_jspx_eval_lego_headColumn_1 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_headColumn_1.doEndTag() != 5) {
            this.columnHeadPool.reuse(_jspx_th_lego_headColumn_1);
            _jspx_th_lego_headColumn_1_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_headColumn_1, this._jsp_getInstanceManager(), _jspx_th_lego_headColumn_1_reused);
      }

      return skipPage;
   }

   /**
    * Writes the current row's deviceType as the cell content.
    */
   private boolean deviceTypePropertyTag(JspTag _jspx_th_lego_headColumn_1, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_4 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_4_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_4.setPageContext(pageContext);
         _jspx_th_s_property_4.setParent((Tag)_jspx_th_lego_headColumn_1);
         _jspx_th_s_property_4.setValue("deviceType");
         int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
         if(_jspx_th_s_property_4.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_4);
            _jspx_th_s_property_4_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, this._jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
      }

      return skipPage;
   }

   /**
    * Visible filter-type column, again with a localized header and the field name as its title
    * expression.
    */
   private boolean filterTypeColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_headColumn_2 = (ColumnTag)this.columnHeadPool.get(ColumnTag.class);
      boolean _jspx_th_lego_headColumn_2_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_headColumn_2.setPageContext(pageContext);
         _jspx_th_lego_headColumn_2.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_headColumn_2.setHead("%{getText(\'com.hs.vsm.secservice.ddos.filter.type\')}");
         _jspx_th_lego_headColumn_2.setName("filterType");
         _jspx_th_lego_headColumn_2.setTitle("%{filterType}");
         int _jspx_eval_lego_headColumn_2 = _jspx_th_lego_headColumn_2.doStartTag();
         if(_jspx_eval_lego_headColumn_2 != 0) {
            if(_jspx_eval_lego_headColumn_2 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_headColumn_2);
            }

            do {
               out.write("\r\n\t                ");
               if(this.filterTypePropertyTag(_jspx_th_lego_headColumn_2, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_headColumn_2.doAfterBody() == 2);

            if(_jspx_eval_lego_headColumn_2 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_headColumn_2.doEndTag() != 5) {
            this.columnHeadPool.reuse(_jspx_th_lego_headColumn_2);
            _jspx_th_lego_headColumn_2_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_headColumn_2, this._jsp_getInstanceManager(), _jspx_th_lego_headColumn_2_reused);
      }

      return skipPage;
   }

   /**
    * Writes the current row's filterType as the cell content.
    */
   private boolean filterTypePropertyTag(JspTag _jspx_th_lego_headColumn_2, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_5 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_5_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_5.setPageContext(pageContext);
         _jspx_th_s_property_5.setParent((Tag)_jspx_th_lego_headColumn_2);
         _jspx_th_s_property_5.setValue("filterType");
         int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
         if(_jspx_th_s_property_5.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_5);
            _jspx_th_s_property_5_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, this._jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
      }

      return skipPage;
   }

   /**
    * Centered deployment-state column. Its body holds an if/else pair that writes one of two
    * localized labels instead of the raw deployState value.
    */
   private boolean deployStateColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_alignedColumn_0 = (ColumnTag)this.alignedColumnPool.get(ColumnTag.class);
      boolean _jspx_th_lego_alignedColumn_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_alignedColumn_0.setPageContext(pageContext);
         _jspx_th_lego_alignedColumn_0.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_alignedColumn_0.setHead("%{getText(\"com.hs.vsm.secservice.ddos.global.filter.app.state\")}");
         _jspx_th_lego_alignedColumn_0.setName("deployState");
         _jspx_th_lego_alignedColumn_0.setAlign("center");
         int _jspx_eval_lego_alignedColumn_0 = _jspx_th_lego_alignedColumn_0.doStartTag();
         if(_jspx_eval_lego_alignedColumn_0 != 0) {
            if(_jspx_eval_lego_alignedColumn_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_alignedColumn_0);
            }

            do {
               out.write("\r\n\t                ");
               // The if helper must run before the else helper, since the else tag acts on the
               // outcome of the if tag that precedes it.
               if(this.deployIfTag(_jspx_th_lego_alignedColumn_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t\t\t\t");
               if(this.deployElseTag(_jspx_th_lego_alignedColumn_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_alignedColumn_0.doAfterBody() == 2);

            if(_jspx_eval_lego_alignedColumn_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_alignedColumn_0.doEndTag() != 5) {
            this.alignedColumnPool.reuse(_jspx_th_lego_alignedColumn_0);
            _jspx_th_lego_alignedColumn_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_alignedColumn_0, this._jsp_getInstanceManager(), _jspx_th_lego_alignedColumn_0_reused);
      }

      return skipPage;
   }

   /**
    * Evaluates the expression deployState=='SUCCESS' for the current row; only when it is true
    * does the body write the deployed label.
    */
   private boolean deployIfTag(JspTag _jspx_th_lego_alignedColumn_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      IfTag _jspx_th_s_if_0 = (IfTag)this.ifPool.get(IfTag.class);
      boolean _jspx_th_s_if_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_if_0.setPageContext(pageContext);
         _jspx_th_s_if_0.setParent((Tag)_jspx_th_lego_alignedColumn_0);
         _jspx_th_s_if_0.setTest("deployState==\'SUCCESS\'");
         int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
         if(_jspx_eval_s_if_0 != 0) {
            if(_jspx_eval_s_if_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_s_if_0);
            }

            do {
               out.write("\r\n\t\t\t\t\t\t\t");
               if(this.deployTextTag(_jspx_th_s_if_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t\t\t\t");
            } while(_jspx_th_s_if_0.doAfterBody() == 2);

            if(_jspx_eval_s_if_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_s_if_0.doEndTag() != 5) {
            this.ifPool.reuse(_jspx_th_s_if_0);
            _jspx_th_s_if_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, this._jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the label for the deployed state inside the if branch.
    */
   private boolean deployTextTag(JspTag _jspx_th_s_if_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_4 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_4_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_4.setPageContext(pageContext);
         _jspx_th_s_text_4.setParent((Tag)_jspx_th_s_if_0);
         _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.deploy");
         int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
         if(_jspx_th_s_text_4.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, this._jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
      }

      return skipPage;
   }

   /**
    * Writes its body only when the preceding if test was false, so every row whose deployState is
    * not SUCCESS, including a missing value, shows the undeployed label.
    */
   private boolean deployElseTag(JspTag _jspx_th_lego_alignedColumn_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ElseTag _jspx_th_s_else_0 = (ElseTag)this.elsePool.get(ElseTag.class);
      boolean _jspx_th_s_else_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_else_0.setPageContext(pageContext);
         _jspx_th_s_else_0.setParent((Tag)_jspx_th_lego_alignedColumn_0);
         int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
         if(_jspx_eval_s_else_0 != 0) {
            if(_jspx_eval_s_else_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_s_else_0);
            }

            do {
               out.write("\r\n\t\t\t\t\t\t");
               if(this.undeployedTextTag(_jspx_th_s_else_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t\t\t\t");
            } while(_jspx_th_s_else_0.doAfterBody() == 2);

            if(_jspx_eval_s_else_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_s_else_0.doEndTag() != 5) {
            this.elsePool.reuse(_jspx_th_s_else_0);
            _jspx_th_s_else_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, this._jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the label for the undeployed state inside the else branch.
    */
   private boolean undeployedTextTag(JspTag _jspx_th_s_else_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      TextTag _jspx_th_s_text_5 = (TextTag)this.textPool.get(TextTag.class);
      boolean _jspx_th_s_text_5_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_text_5.setPageContext(pageContext);
         _jspx_th_s_text_5.setParent((Tag)_jspx_th_s_else_0);
         _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.undeployed");
         int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
         if(_jspx_th_s_text_5.doEndTag() != 5) {
            this.textPool.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, this._jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
      }

      return skipPage;
   }

   /**
    * Second hidden column, named direction, whose body is filled by directionPropertyTag.
    */
   private boolean directionColumn(JspTag _jspx_th_lego_grid_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      ColumnTag _jspx_th_lego_hiddenColumn_1 = (ColumnTag)this.columnHiddenPool.get(ColumnTag.class);
      boolean _jspx_th_lego_hiddenColumn_1_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_hiddenColumn_1.setPageContext(pageContext);
         _jspx_th_lego_hiddenColumn_1.setParent((Tag)_jspx_th_lego_grid_0);
         _jspx_th_lego_hiddenColumn_1.setName("direction");
         _jspx_th_lego_hiddenColumn_1.setHidden("true");
         int _jspx_eval_lego_hiddenColumn_1 = _jspx_th_lego_hiddenColumn_1.doStartTag();
         if(_jspx_eval_lego_hiddenColumn_1 != 0) {
            if(_jspx_eval_lego_hiddenColumn_1 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_hiddenColumn_1);
            }

            do {
               out.write("\r\n\t                ");
               if(this.directionPropertyTag(_jspx_th_lego_hiddenColumn_1, pageContext)) {
                  return true;
               }

               out.write("\r\n\t            ");
            } while(_jspx_th_lego_hiddenColumn_1.doAfterBody() == 2);

            if(_jspx_eval_lego_hiddenColumn_1 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_hiddenColumn_1.doEndTag() != 5) {
            this.columnHiddenPool.reuse(_jspx_th_lego_hiddenColumn_1);
            _jspx_th_lego_hiddenColumn_1_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_hiddenColumn_1, this._jsp_getInstanceManager(), _jspx_th_lego_hiddenColumn_1_reused);
      }

      return skipPage;
   }

   /**
    * Evaluates the fixed expression "1" rather than a field of the row, so every row gets the same
    * cell content.
    */
   private boolean directionPropertyTag(JspTag _jspx_th_lego_hiddenColumn_1, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PropertyTag _jspx_th_s_property_6 = (PropertyTag)this.propertyPool.get(PropertyTag.class);
      boolean _jspx_th_s_property_6_reused = false;

      boolean skipPage;
      try {
         _jspx_th_s_property_6.setPageContext(pageContext);
         _jspx_th_s_property_6.setParent((Tag)_jspx_th_lego_hiddenColumn_1);
         _jspx_th_s_property_6.setValue("1");
         int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
         if(_jspx_th_s_property_6.doEndTag() != 5) {
            this.propertyPool.reuse(_jspx_th_s_property_6);
            _jspx_th_s_property_6_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, this._jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
      }

      return skipPage;
   }

   /**
    * Renders the pager gloFilterListPage for the list gloFilterFormList. Paging state comes from
    * the properties named start, pageSize and total, and page changes are posted through the form
    * filterFrm that formTag writes inside this tag's body.
    */
   private boolean pageTag(JspTag _jspx_th_lego_panel_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      PageTag _jspx_th_lego_page_0 = (PageTag)this.pagePool.get(PageTag.class);
      boolean _jspx_th_lego_page_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_page_0.setPageContext(pageContext);
         _jspx_th_lego_page_0.setParent((Tag)_jspx_th_lego_panel_0);
         _jspx_th_lego_page_0.setList("gloFilterFormList");
         _jspx_th_lego_page_0.setId("gloFilterListPage");
         _jspx_th_lego_page_0.setMethod("post");
         _jspx_th_lego_page_0.setStart("start");
         _jspx_th_lego_page_0.setPageSize("pageSize");
         _jspx_th_lego_page_0.setTotal("total");
         _jspx_th_lego_page_0.setBorder("false");
         _jspx_th_lego_page_0.setPostForm("filterFrm");
         int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
         if(_jspx_eval_lego_page_0 != 0) {
            if(_jspx_eval_lego_page_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_page_0);
            }

            do {
               out.write("\r\n\t\t\t");
               if(this.formTag(_jspx_th_lego_page_0, pageContext)) {
                  return true;
               }

               out.write("\r\n\t\t\t");
            } while(_jspx_th_lego_page_0.doAfterBody() == 2);

            if(_jspx_eval_lego_page_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_page_0.doEndTag() != 5) {
            this.pagePool.reuse(_jspx_th_lego_page_0);
            _jspx_th_lego_page_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, this._jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
      }

      return skipPage;
   }

   /**
    * Writes the form filterFrm, whose action reloads the filter list for the current device
    * through the %{deviceId} expression. Both the pager and the script's refresh() submit it, so
    * its name must stay in step with theirs.
    */
   private boolean formTag(JspTag _jspx_th_lego_page_0, PageContext pageContext)
      throws Throwable {
      PageContext _jspx_page_context1 = pageContext;
      JspWriter out = pageContext.getOut();
      FormTag _jspx_th_lego_form_0 = (FormTag)this.formPool.get(FormTag.class);
      boolean _jspx_th_lego_form_0_reused = false;

      boolean skipPage;
      try {
         _jspx_th_lego_form_0.setPageContext(pageContext);
         _jspx_th_lego_form_0.setParent((Tag)_jspx_th_lego_page_0);
         _jspx_th_lego_form_0.setName("filterFrm");
         _jspx_th_lego_form_0.setAction("/neglobalconf/business/showFilterList.do?deviceId=%{deviceId}");
         int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
         if(_jspx_eval_lego_form_0 != 0) {
            if(_jspx_eval_lego_form_0 != 1) {
               out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_form_0);
            }

            // The form body holds only whitespace; the loop still lets the tag request repeated
            // evaluation through doAfterBody.
            do {
               out.write("\r\n\t\t\t");
            } while(_jspx_th_lego_form_0.doAfterBody() == 2);

            if(_jspx_eval_lego_form_0 != 1) {
               out = pageContext.popBody();
            }
         }

         if(_jspx_th_lego_form_0.doEndTag() != 5) {
            this.formPool.reuse(_jspx_th_lego_form_0);
            _jspx_th_lego_form_0_reused = true;
            boolean pageSkipped = false;
            return pageSkipped;
         }

         skipPage = true;
      } finally {
         JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, this._jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
      }

      return skipPage;
   }
}
