/*
 * Eager singleton that returns the nms.server.host system property, or an empty string when that
 * property is unset.
 */
package com.hs.lego.monitor.util;

public final class IPUtil{
       
    private static final IPUtil INSTANCE = new IPUtil();

    private IPUtil() {
    }

    public static IPUtil getInstance() {
        return INSTANCE;
    }

    public String getIp(){
        String ip = "";
        if(null != System.getProperty("nms.server.host")){
           ip = System.getProperty("nms.server.host");           
        }
        return ip;
    }   
}
