/*
 * Cloneable record of one user operation for the operation log. A new instance records the current
 * time in epoch seconds, SUCCESS as its result and an empty content string. The String getters for
 * time, type and result turn the stored values into display forms. They do this by calling
 * CommonUtil, by calling SelectListUtil, or by choosing a message key.
 */
package com.huawei.portal.model;

import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.SelectListUtil;

/**
 * 日志记录
 */
public class OperateLog implements Cloneable
{
    /**
     * 操作日志结果，操作成功
     */
    public static final int SUCCESS = 0;

    /**
     * 操作日志结果，操作失败
     */
    public static final int FAILURE = -1;
    
    /**
     * "全部"的值 
     */
    public static final String ALL = "all";
    /**
     * Operation type values stored in the type field and passed to SelectListUtil by getTypeStr.
     */
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String MODIFY_PWD = "modifyPwd";
    /**
     * The constant name is used as it stands. Its value is the startDefence type key.
     */
    public static final String SRART_DEFENCE = "startDefence";
    /**
     * 重置密码
     */
    public static final String RESET_PWD = "resetPwd";
    /**
     * 修改防护对象
     */
    public static final String MODIFY_ZONE = "modifyZone";
    
    /**
     * 修改系统配置
     */
    public static final String MODIFY_SYSCONFIG = "modifySysConfig";

    private String username;

    /**
     * Captured at construction in whole seconds, since the division truncates the milliseconds.
     * For example, 1234567 ms gives 1234.
     */
    private long time = System.currentTimeMillis() / 1000;

    private String ip;

    private String type;

    /**
     * Defaults to SUCCESS, so a log left unchanged reports success.
     */
    private int result = SUCCESS;

    private String content = "";

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
    
    public long getTime()
    {
        return time;
    }
    
    /**
     * Converts seconds back to milliseconds before formatting. For example, a time of 1234 is
     * passed as 1234000. The millisecond part dropped at construction is not recovered.
     */
    public String getTimeStr()
    {
        return CommonUtil.convertTimeLong(this.time * 1000);
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getType()
    {
        return type;
    }
    
    public String getTypeStr()
    {
        return SelectListUtil.getOperateTypeStr(this.type);
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getResult()
    {
        return result;
    }
    
    /**
     * Returns a message key rather than text. Only 0 maps to the success key, and every other
     * value, not only -1, maps to the failure key.
     */
    public String getResultStr()
    {
        return result == SUCCESS ? "operateResult.success" : "operateResult.failure";
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String toString()
    {
        return "OperateLog [username=" + username + ", time=" + time + ", ip=" + ip + ", type=" + type + ", result=" + result
                + ", content='" + content + "']";
    }

    /**
     * Object.clone copies the field values one by one. The String references are shared between
     * copy and original.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

}
