/*
 * Builds session id strings of the form userId=..,loginIp=..,loginTime=..,sequnce=..,token=.. and
 * reads the user id and login IP back out of them by field position. Each id combines the current
 * millisecond time, a process-wide counter and a 64-character random hex token.
 */
package com.hs.lego.cbb.user.service.common;

import java.security.SecureRandom;

/**
 * 
 * session生成工具类
 * 
 * session格式为：
 * userId=xxxx,loginIp=xxxx.xxxx.xxxx.xxxx,loginTime=xxxx,sequnce=xxxx,token=xxxx
 * 
 */
public final class SessionGeneratorUtil
{
    private SessionGeneratorUtil() {}
    
    /**
     * Shared by all callers and changed only inside the synchronized generateSequence; it wraps to
     * a negative value after Integer.MAX_VALUE.
     */
    private static int count = 0;
    
    private static final SecureRandom RANDOM = new SecureRandom();
    
    private static final int TOKEN_BYTES = 32;
    
    /**
     * 传入userId，loginIp生成标识用户登录Session
     * 
     * @param userId
     *            userID。关联User
     * @param loginIp
     *            IP地址 。用户登录的IP地址
     * @return
     *       String session
     */
    public static String generateSessionId(long userId, String loginIp)
    {
        StringBuffer buffer = new StringBuffer(); 
        buffer.append("userId=").append(userId)
              .append(",loginIp=").append(loginIp)
              .append(",loginTime=").append(System.currentTimeMillis());
        // 追加序号
        buffer.append(",sequnce=").append(generateSequence());
        // 追加随机令牌
        buffer.append(",token=").append(generateToken());
            
        return buffer.toString();
    }
    
    private static String generateToken()
    {
        byte[] bytes = new byte[TOKEN_BYTES];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            // Each byte becomes two lowercase hex digits; masking with 0xF removes sign extension,
            // so byte -1 gives (-1 >> 4) & 0xF = 15 and 15, written "ff".
            token.append(Character.forDigit((b >> 4) & 0xF, 16))
                 .append(Character.forDigit(b & 0xF, 16));
        }
        return token.toString();
    }
    
    private static synchronized int generateSequence()
    {
        return ++count;
    }
    
    public static long getUserId(String sessionId)
    {
    	// Depends on the field order written by generateSessionId and on loginIp having no comma;
    	// "userId=42,loginIp=..." yields 42, and a non-numeric id throws NumberFormatException.
    	String[] temp = sessionId.split(",");
    	String id = temp[0].substring("userId=".length());
    	return Long.parseLong(id);
    }
    
    public static String getUserLoginIp(String sessionId)
    {
    	String[] temp = sessionId.split(",");
    	String ip = temp[1].substring("loginIp=".length());
        return ip;
    }
    
    public static String getUserName(String sessionId)
    {
        return "";
    }
}
