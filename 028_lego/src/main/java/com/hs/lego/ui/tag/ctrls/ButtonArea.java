/*
 * Container for command buttons. CloseComponent.start writes the "buttonarea" opening template,
 * and child Buttons then pass their rendered markup in through addChildTemplate. end writes those
 * strings in the order they were added, then completes with the "buttonarea-close" template.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 命令按钮区域
 */
public class ButtonArea extends CloseComponent{

    public static final String TEMPLATE = "buttonarea-close";
    public static final String OPEN_TEMPLATE = "buttonarea";
    private List<String> buttons;

    public ButtonArea(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);

        buttons = new ArrayList<String>();
    }

    @Override
    public boolean end(Writer writer, String body) {
        if(buttons.size()>0){
            for(String button:buttons){
                // The false flag writes each button's markup while keeping this area on the
                // component stack until super.end runs.
                end(writer,button,false);
            }
        }

        return super.end(writer, body);
    }

    @Override
	protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public String getDefaultOpenTemplate() {
        return OPEN_TEMPLATE;
    }

    /**
     * 添加子元素
     * @param child
     */
    public void addChildTemplate(String child){
        buttons.add(child);
    }

}
