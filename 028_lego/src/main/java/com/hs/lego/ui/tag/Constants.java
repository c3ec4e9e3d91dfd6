/*
 * Constants shared by the tags: a default page size of 15, four layout names, the submit and reset
 * texts, and the auth handler key.
 */
package com.hs.lego.ui.tag;

public class Constants {
	public static final Integer DEFAULT_PAGESIZE = 15; 
	public static final String TABLELAYOUT = "table";
	public static final String ANCHORLAYOUT = "column";
	public static final String FITLAYOUT = "fit";
	public static final String FORMLAYOUT = "form";
	public static final String SUBMIT_TEXT = "submit";
	public static final String RESET_TEXT = "reset";

	public static final String AUTH_HANDLER_KEY = "auth_handler";
}
