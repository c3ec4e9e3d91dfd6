package com.hs.vsm.secservice.sdk.nfa.collect.model;

/**
 * <p>进行Log日志操作时所需要设置的请求参数</p>
 */
public class RequestParams
{
    /**
     * 尝试次数
     */
    private int times;
    
    /**
     * 请求超时时间
     */
    private int requestTimeOut;
    
    /**
     * 接收超时时间
     */
    private int receiveTimeOut;
    
    /**
     * 获取times
     * @return times 
     */
    public int getTimes()
    {
        // No range checks are done. Unset fields read as 0, and zero or negative values are stored
        // as given.
        return times;
    }

    /**
     * 设置times
     * @param times times
     */
    public void setTimes(int times)
    {
        this.times = times;
    }

    /**
     * 获取requestTimeOut
     * @return requestTimeOut 
     */
    public int getRequestTimeOut()
    {
        return requestTimeOut;
    }

    /**
     * 设置requestTimeOut
     * @param requestTimeOut requestTimeOut
     */
    public void setRequestTimeOut(int requestTimeOut)
    {
        // The value is stored as a plain int. Its unit is not fixed here, so setter and reader
        // must agree on it.
        this.requestTimeOut = requestTimeOut;
    }

    /**
     * 获取receiveTimeOut
     * @return receiveTimeOut 
     */
    public int getReceiveTimeOut()
    {
        return receiveTimeOut;
    }

    /**
     * 设置receiveTimeOut
     * @param receiveTimeOut receiveTimeOut
     */
    public void setReceiveTimeOut(int receiveTimeOut)
    {
        this.receiveTimeOut = receiveTimeOut;
    }
}
