/*
 * Builds log lines made of the message, a run of dots and then a result word, padding each one to
 * a common width so the results line up even when the message mixes Chinese and Latin text.
 */
package com.hs.ha;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import org.apache.log4j.Logger;

/**
 * @ClassName:LogUtil
 * @Description中英文显示对齐类
 */
public class LogUtil {
	
	public static final String MESSAGE_IGNORE = "ignore";
	public static final String MESSAGE_SUCCESS = "success";
	public static final String MESSAGE_FAILURE = "failure";
	public static final String MESSAGE_TRUE = "true";
	public static final String MESSAGE_FALSE = "false";
	public static final String MESSAGE_STATUS_RUNNING = "running";
	public static final String MESSAGE_STATUS_OVER = "over";
	
	private static final int MESSAGE_MAX_LENGTH = 80;
	
	private static LogUtil instance = new LogUtil();
	private static Logger logger = LogManager.getInstance().getHaLog();
	
	public static LogUtil getInstance(){
		return instance;
	}
	
	/**
	 * 
	 * @Description  格式化字符输出字符，主要将中英文混合字符，防止中英文字符占位不一致，格式不对
	 * @param msg
	 * @param result
	 * @param arguments 字符串中英文和含有参数
	 * @return String
	 */
	public static String getInfoMessage(final String msg,final String result,final Object... arguments) {
		StringBuffer tabstr = new StringBuffer();
		int wideCharCount = 0;
		String message = MessageFormat.format(msg, arguments);
		char[] chars = null;
		try {
			chars = message.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// A char counts as wide when it takes more than one byte in UTF-8, and it is
				// treated as two columns.
				if (String.valueOf(chars[i]).getBytes("UTF-8").length > 1) {
					wideCharCount++;
				}
			}
		} catch (UnsupportedEncodingException e) {
			logger.error("getBytes error", e);
		}
		// Dots fill up to 80 columns. "abc" gets 77 dots, while a message of two Chinese chars
		// plus "ab" counts 2 wide and 4 long and gets 74. A message that is already 80 columns or
		// wider gets no dots.
		int number = (MESSAGE_MAX_LENGTH-wideCharCount-message.length())/1;
		for (int i = 0; i < number; i++) {
			tabstr.append(".");
		}
		message = message + tabstr.toString()+ result ;
		
		return message;
	}

}
