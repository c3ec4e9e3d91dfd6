/*
 * Writes the HTML frame of a popup window tag. start adds an outer main-content div after the
 * parent's output, addButtonArea closes that div and opens a hidden button div, and end writes one
 * closing div. Because end closes only one div, the nesting stays balanced whether or not
 * addButtonArea ran between start and end.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Window extends SwebComponent {

	private static Log log = LogFactory.getLog(Window.class);
	
	/**
	 * Stays true until the button markup is written, so repeated addButtonArea calls cannot close
	 * the main area twice.
	 */
	private boolean notAddButtonArea = true;
	
	public Window(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}
	
	@Override
	public boolean start(Writer writer) {
		boolean result = super.start(writer);
		try {
			// 主内容区域，为写入窗口主内容最外层标签
			writer.write("<div class=\"lego-win-body x-popup-window\" style=\"position:relative;height:93%;overflow:auto;\">");
		} catch (IOException e) {
			log.error("start error");
		}
		return result;
	}
	
	/**
	 * 关闭主内容区并开启按钮区，只会输出一次
	 */
	public void addButtonArea(Writer writer) {
		if(notAddButtonArea){
			try {
				// 按钮区域：关闭主内容区，开启按钮区
				writer.write("</div><div class=\"lego-win-button\" style=\"visibility:hidden;*height:7%;\">");
			} catch (IOException e) {
				log.error("start error");
			}
			notAddButtonArea = false;
		}
	}

	@Override
	public boolean end(Writer writer, String body) {
		try {
			// 关闭最外层标签
			writer.write("</div>");
		} catch (IOException e) {
			log.error("start error");
		}
		return false;
	}

}
