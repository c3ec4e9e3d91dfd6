package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 报文分析的HTTP部分：列表固定45项，0-24为URI、25-29为Host、30-34为User-Agent、35-39为Cookie、40-44为Referer的前几名；另一列表放请求方法。第一项的httpNum是HTTP请求总数。
 */
public class HttpPacketInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int httpNum;
    private String uri;
    private int uriNum;
    private String host;
    private int hostNum;
    private String userAgent;
    private int userAgentNum;
    private String cookie;
    private int cookieNum;
    private String refer;
    private int referNum;
    private String httpRequest;
    private int httpRequestNum;

    public int getHttpNum() {
        return httpNum;
    }

    public void setHttpNum(int httpNum) {
        this.httpNum = httpNum;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getUriNum() {
        return uriNum;
    }

    public void setUriNum(int uriNum) {
        this.uriNum = uriNum;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getHostNum() {
        return hostNum;
    }

    public void setHostNum(int hostNum) {
        this.hostNum = hostNum;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public int getUserAgentNum() {
        return userAgentNum;
    }

    public void setUserAgentNum(int userAgentNum) {
        this.userAgentNum = userAgentNum;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getCookieNum() {
        return cookieNum;
    }

    public void setCookieNum(int cookieNum) {
        this.cookieNum = cookieNum;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public int getReferNum() {
        return referNum;
    }

    public void setReferNum(int referNum) {
        this.referNum = referNum;
    }

    public String getHttpRequest() {
        return httpRequest;
    }

    public void setHttpRequest(String httpRequest) {
        this.httpRequest = httpRequest;
    }

    public int getHttpRequestNum() {
        return httpRequestNum;
    }

    public void setHttpRequestNum(int httpRequestNum) {
        this.httpRequestNum = httpRequestNum;
    }
}
