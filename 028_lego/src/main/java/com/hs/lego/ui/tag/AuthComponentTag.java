/*
 * Adds a needAuth attribute to the base component tag. populateParams runs the inherited copying
 * first, then sets needAuth only if the built component is an AuthComponent.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.AuthComponent;

/**
 * 添加了权限控制的swebComponent
 */
public class AuthComponentTag extends SwebComponentTag {
	
	private static final long serialVersionUID = 8275194182957281838L;
	
	private String needAuth;
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		if(!(component instanceof AuthComponent)) return;  
		
		AuthComponent tag = (AuthComponent)component;
		tag.setNeedAuth(needAuth);
	}

	public void setNeedAuth(String needAuth) {
		this.needAuth = needAuth;
	}

}
