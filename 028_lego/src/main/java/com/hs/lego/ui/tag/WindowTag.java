/*
 * Tag handler for a popup window: getBean builds a Window component, and getComponent returns the
 * tag's component typed as Window.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Window;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 弹出窗口组件
 *
 */
public class WindowTag extends SwebComponentTag {

    private static final long serialVersionUID = -2003570130100146644L;

    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
        return new Window(stack, req, res);
    }

    @Override
    public Window getComponent(){
        // instanceof is false for null, so this returns null both before a component exists and
        // when the component is some other type.
        if(!(component instanceof Window)){
            return null;
        }
        return (Window)component;
    }

}
