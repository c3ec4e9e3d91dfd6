/*
 * Keeps a fixed list of accepted file extensions (csv, xls and xml). The list is filled once when
 * the class loads and is handed out only as a read-only view.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * 用户模块一些静态常量定义
 * 
 */
public class UserConstants {

	private static final List<String> FILE_TYPE_LIST = new ArrayList<String>();
	
	static{
		FILE_TYPE_LIST.add("csv");
		FILE_TYPE_LIST.add("xls");
		FILE_TYPE_LIST.add("xml");
	}
	
	public static List<String> getFileTypeList(){
		// Callers get an unmodifiable wrapper, so an attempt to add or remove through it throws
		// instead of changing the shared list.
		return Collections.unmodifiableList(FILE_TYPE_LIST);
	}
}
