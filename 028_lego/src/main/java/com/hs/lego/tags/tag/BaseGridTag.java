/*
 * Grid-style Struts 2 JSP tags build on this lifecycle. doStartTag gives each grid tag a sequence
 * id from a counter kept in page scope. It then creates the component through the subclass's
 * getBean, injects it from the Dispatcher container, copies attributes in populateParams and
 * starts it. doAfterBody calls end after each body pass, and doEndTag calls end only when no body
 * pass has already finished the component. The ended flag links those two methods, and
 * isRenderHead lets nested column tags ask the live component whether it is rendering its head.
 */
package com.hs.lego.tags.tag;

import com.hs.lego.tags.bean.BaseGrid;
import com.opensymphony.xwork2.inject.Container;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;
import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

public abstract class BaseGridTag extends AbstractUITag {
    private static final long serialVersionUID = -6006538109636625883L;

    private String statusAttr;
    
    private String list;
    
    private Boolean showHead;
    
    /**
     * Not set from a JSP attribute; doStartTag assigns it, e.g. "legoCmp_3" for the third grid tag
     * on a page.
     */
    private String compId;
    
    private String hideColumn;
    
    /**
     * Set when doAfterBody's end call returns false, so doEndTag does not end the component a
     * second time.
     */
    private boolean ended;
    
    @Override
    protected void populateParams() {
        super.populateParams();

        Component comp = getComponent();
        // A subclass whose getBean returns something other than a BaseGrid gets only the
        // superclass parameters.
        if (!(comp instanceof BaseGrid)) {
            return;
        }
        BaseGrid bean = (BaseGrid) comp;
        bean.setStatus(statusAttr);
        bean.setList(list);
        // A null showHead leaves the bean's own render-head setting alone.
        if(showHead != null) {
            bean.setRenderHead(showHead);
        }
        
        // The generated id is used only when the bean has no non-blank id, e.g. compId "legoCmp_1"
        // gives "lego-tag-grid-legoCmp_1".
        if(bean.getId() == null || bean.getId().trim().isEmpty()) {
            bean.setCompId("lego-tag-grid-" + compId);
        }
        
        // Any value other than "true" (case ignored), including null, leaves the bean's hideColumn
        // untouched.
        if(hideColumn != null && hideColumn.equalsIgnoreCase("true")) {
            bean.setHideColumn(hideColumn);
        }
    }

    @Override
    public int doStartTag() throws JspException {
        // The counter lives in the page context, so it starts at 1 on each page. The first tag
        // stores 1; the next reads 1 and stores 2, giving "legoCmp_2". This must run before
        // populateParams, which builds the id from compId.
        if (pageContext.getAttribute("com.lego.tag.compId") == null) {
            compId = "legoCmp_1";
            pageContext.setAttribute("com.lego.tag.compId", 1);
        } else {
            Integer seq = (Integer) pageContext.getAttribute("com.lego.tag.compId");
            seq = seq + 1;
            compId = "legoCmp_" + seq;
            pageContext.setAttribute("com.lego.tag.compId", seq);
        }
        
        // A new component is built for every use of the tag and receives its container
        // dependencies before any attribute is copied into it.
        component = getBean(getStack(),
                (HttpServletRequest) pageContext.getRequest(),
                (HttpServletResponse) pageContext.getResponse());
    
        Container container = Dispatcher.getInstance().getContainer();
        container.inject(component);
    
        populateParams();
    
        // This is reset on every start, so a value left by an earlier use of this handler cannot
        // stop doEndTag from ending the component.
        ended = false;
        boolean evalBody = component.start(pageContext.getOut());
    
        if (evalBody) {
          // The body is buffered only when the component consumes it, so that getBody can hand it
          // to end.
          return component.usesBody() ? EVAL_BODY_BUFFERED : EVAL_BODY_INCLUDE;
        } else {
          return SKIP_BODY;
        }
      }
    
    public int doEndTag() throws JspException {
        
        if (!ended) {
            // This path covers tags whose body was skipped or never reached doAfterBody's final
            // pass.
            component.end(pageContext.getOut(), getBody());
        }
        
        // Dropping the component makes isRenderHead return false until the next start.
        component = null;
        
        return EVAL_PAGE;
      }
    
      public int doAfterBody() throws JspException {
        // A true result from end asks the container for another body pass.
        boolean again = component.end(pageContext.getOut(), getBody());
    
        if (again) {
          return EVAL_BODY_BUFFERED;
        } else {
          ended = true;
          if (bodyContent != null) {
            try {
              // The buffered body is copied to the enclosing writer, and any failure is rethrown
              // as a JspException.
              bodyContent.writeOut(bodyContent.getEnclosingWriter());
            } catch (Exception e) {
              throw new JspException(e);
            }
          }
    
          return SKIP_BODY;
        }
      }
      
      public void setStatus(String status) {
          this.statusAttr = status;
      }
      
      public void setList(String list) {
          this.list = list;
      }
      
      /**
       * The answer comes from the live component, so it is false before doStartTag and after
       * doEndTag; ColumnTag relies on it during the grid's body.
       */
      public Boolean isRenderHead() {
          if (!(component instanceof BaseGrid)) {
              return false;
          }
          
          return ((BaseGrid) component).getRenderHead();
      }

    public void setShowHead(Boolean showHead) {
        this.showHead = showHead;
    }

    public String getHideColumn() {
        return hideColumn;
    }

    public void setHideColumn(String hideColumn) {
        this.hideColumn = hideColumn;
    }
}
