/*
 * Each column tag builds a Column bean for the GridTag that must be its direct parent. It takes
 * the sort form and drag settings from that parent at populate time. While the parent grid reports
 * that it is rendering its head, the column writes only its header cell and skips its body.
 * Otherwise it follows the normal Struts UI tag lifecycle.
 */
package com.hs.lego.tags.tag;

import com.hs.lego.tags.bean.Column;
import com.opensymphony.xwork2.inject.Container;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

import org.apache.struts2.components.Component;
import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * TableColumn tag.
 */
public class ColumnTag extends AbstractUITag{

    private static final long serialVersionUID = 8136569956953385362L;

    private String align;
    
    private String width;
    
    private String hidden;
    
    private String needAuth;
    
    private String sortField;
    
    private String head;
    
    private String title;
    
    /**
     * A fresh Column is created for each use and bound to the current value stack, request and
     * response.
     */
    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
        return new Column(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();

        Component comp = getComponent();
        if (!(comp instanceof Column)) {
            return;
        }
        Column bean = (Column) comp;
        bean.setSortField(sortField);
        bean.setWidth(width);
        bean.setHidden(hidden);
        // The direct parent must be a GridTag. The sort form comes from the parent's live Grid
        // component rather than its attribute, so it is null if that component is not a Grid.
        bean.setSortForm(((GridTag)this.getParent()).getSortForm());
        bean.setDrag(((GridTag)this.getParent()).getDrag());
        bean.setNeedAuth(needAuth);
        bean.setHead(head);
        bean.setAlign(align);
        bean.setTitle(title);
    }

    @Override
    public int doStartTag() throws JspException {
        // The parent is cast before anything else, so a column outside a GridTag fails here on
        // start.
        GridTag table = (GridTag)this.getParent();
        
        // In head mode this method repeats the create, inject and populate steps that the
        // superclass start would do, then writes only the header and returns SKIP_BODY without
        // starting the component.
        if(table.isRenderHead()) {
            component = getBean(getStack(),
                    (HttpServletRequest) pageContext.getRequest(),
                    (HttpServletResponse) pageContext.getResponse());
        
            Container container = Dispatcher.getInstance().getContainer();
            container.inject(component);
        
            populateParams();
        
            // This guard stops a subclass whose getBean returns something else from rendering a
            // header.
            if(component instanceof Column) {
                ((Column)component).renderHead(pageContext.getOut());
            }
            
            return SKIP_BODY;
        }
        
        // Otherwise the normal path through AbstractUITag creates, populates and starts the
        // component.
        return super.doStartTag();
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
