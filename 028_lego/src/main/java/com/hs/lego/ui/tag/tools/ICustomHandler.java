package com.hs.lego.ui.tag.tools;

/**
 * <p>
 * 自定义控件的接口，用于对tag增加自定义处理
 * </p>
 * 
 */
public interface ICustomHandler {
	/**
	 * 返回自定义的css
	 */
	String getCustomCss();
}
