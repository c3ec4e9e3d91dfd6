/*
 * Adds a needAuth attribute to the close-component tag. After the parent's populateParams has run,
 * the attribute is passed on only when the built component is an AuthCloseComponent.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.AuthCloseComponent;

/**
 * 添加了权限控制的swebComponent
 */
public class AuthCloseComponentTag extends CloseComponentTag {
	
	private static final long serialVersionUID = 8244763589068777930L;

	private String needAuth;
	
	protected void populateParams() {
		super.populateParams();
		
		if(!(component instanceof AuthCloseComponent)) return;  
		
		AuthCloseComponent tag = (AuthCloseComponent)component;
		tag.setNeedAuth(needAuth);
	}

	public void setNeedAuth(String needAuth) {
		this.needAuth = needAuth;
	}

}
