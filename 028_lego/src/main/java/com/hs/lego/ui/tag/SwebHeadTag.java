/*
 * Page-level configuration tag. It builds a SwebHead component and, after the inherited UI
 * parameters, passes the locale, the library choice, the extension files, the debug flag and the
 * cache flag to it. It extends the plain Struts UI tag rather than the Sweb base, so it takes part
 * in neither the generated ids nor the counting of children.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.SwebHead;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * 参数配置标签
 */
public class SwebHeadTag extends AbstractUITag {
	private static final long serialVersionUID = 6568239029752727294L;
	
	private String locale;
	private String extLib;
	private String extend;
	private String debug;
	private String cache;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new SwebHead(stack, req, res);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		// Each value goes across as the raw attribute string, null when the page leaves it out;
		// this class sets no defaults of its own.
		if (!(component instanceof SwebHead)) {
			return;
		}
		SwebHead tag = (SwebHead) component;
		tag.setLocale(locale);
		tag.setExtLib(extLib);
		tag.setExtend(extend);
		tag.setDebug(debug);
		tag.setCache(cache);
	}

	/**
	 * 地域
	 * <br>为空时，由浏览器来决策
	 * @param locale
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * ExtJS库文件
	 * <br>为空时，使用含有Adapter和Ext-all的文件
	 * <br>对于Ext2.2及以下，如果不设置此项，则采用含Adapter文件
	 * <br>对于Ext2.3或自定义文件，请设置此项，例me_pt_6(使用jquery-ext.min.js)，me_pt_7(jquery.lego.ext-all.js)；
	 * <br>该文件放在WebRoot/exts/lib目录下。
	 * @param extLib
	 */
	public void setExtLib(String extLib) {
		this.extLib = extLib;
	}

	/**
	 * 增加自定义扩展js或css文件
	 * <br>例customize/sample/global-bi.css本文件会共享，customize/sample/lego-custom.js不共享
	 * @param extend
	 */
	public void setExtend(String extend) {
		this.extend = extend;
	}

	/**
	 * 是否为调试模式
	 * <br>默认false，为发布模式
	 * @param debug
	 */
	public void setDebug(String debug) {
		this.debug = debug;
	}

	/**
	 * 浏览器是否执行缓存js，css文件
	 * <br>避免样式，脚本各种混乱
	 * <br>默认值为是
	 * @param cache
	 */
	public void setCache(String cache) {
		this.cache = cache;
	}
}
