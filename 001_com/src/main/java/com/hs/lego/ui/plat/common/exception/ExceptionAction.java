package com.hs.lego.ui.plat.common.exception;

import com.opensymphony.xwork2.ActionSupport;

/**
 * The action that shows the exception page; CheckParamsInterceptor lets it through unchecked.
 */
public class ExceptionAction extends ActionSupport {
    private static final long serialVersionUID = 2350983620346632916L;
}
