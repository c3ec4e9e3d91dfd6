package com.security.ireport.model.vo;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.security.ireport.util.IReportUtil;

import java.io.Serializable;
import java.util.Date;

public class SysOptLog implements Serializable
{
    
    /** 
     * 日志操作级别 - 修改类
     */
    public static final int EDIT_LEVEL = 1;

    /**
     * 日志操作级别 - 删除
     */
    public static final int DELETE_LEVEL = 2;

    /** 
     * 日志操作级别 - 执行
     */
    public static final int EXEC_LEVEL = 3;
    
    /**
     * 操作结果 - 成功
     */
    public static final int INT_SUCCESS = 0;

    /**
     * 操作结果 - 失败
     */
    public static final int INT_FAIL = -1;

    
    /**
     * 操作成功
     */
    public static final String SUCCESS = "Succeed";

    /**
     * 操作失败
     */
    public static final String FAIL = "Fail";

    /**
     * 日志级别 - 新增
     */
    public static final int ADD_LEVEL = 0;
    
    
    private static final long serialVersionUID = 7258724042181600627L;

    /**
     * 操作名称
     */
    private String operation = "";

    /**
     * 重要程度
     */
    private int level = ADD_LEVEL;

    /**
     * 操作者姓名.
     */
    private String operator = "user";

    /**
     * 日志时间
     */
    private Date date;

    /**
     * 操作涉及的模块
     */
    private String module = "";

    /**
     * 终端IP地址信息
     */
    private String terminalIp = "";

    /** 
     * 操作对象，未指定时为--
     */
    private String target = "--";

    /**
     * 标识操作对象是否为本机信息,默认false
     */
    private Boolean targetLocal = false;

    /** 
     * 操作结果，0代表成功，-1代表失败
     */
    private int result = INT_SUCCESS;

    /**
     * 详细的描述信息
     */
    private String detail = "";

    /** 
     * 详细的描述信息参数列表
     */
    private String[] detailPara = new String[0];

    public SysOptLog()
    {

    }
    
    /**
     * 构造方法
     * @param module     操作的模块或者功能
     * @param operation  操作的名称
     * @param target     操作的对象，为null时记为--
     * @param detail     操作的详细描述信息
     */
    public SysOptLog(String module, String operation,
            String target, String detail)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
    }

    /**
     * 构造方法
     * @param module    操作的模块或者功能
     * @param operation 操作的名称
     * @param target    操作的对象，为null时记为--
     * @param detail    操作的详细描述信息
     * @param level 日志级别
     */
    public SysOptLog(String module, String operation,
            String target, String detail, int level)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
        setLevel(level);
    }

    /**
     * 构造方法
     * @param module    操作的模块或者功能
     * @param operation 操作的名称
     * @param target    操作的对象，为null时记为--
     * @param detail    操作的详细描述信息
     * @param operator  操作者
     * @param level     日志级别
     */
    public SysOptLog(String module, String operation,
            String target, String detail, String operator, int level)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
        setOperator(operator);
        setLevel(level);
    }
    
    /**
     * @param module    操作的模块或者功能
     * @param operation 操作的名称
     * @param target    操作的对象，为null时记为--
     * @param detail    操作的详细描述信息
     * @param terminalIp  终端IP
     * @param operator  操作者
     */
    public SysOptLog(String module, String operation,
            String target, String detail, String terminalIp, String operator)
    {
        this(module, operation, null == target ? "--" : target, detail);
        setTerminalIp(terminalIp);
        setOperator(operator);
    }

    
    /**
     * 构造方法
     * @param module 操作的模块或者功能
     * @param operation 操作或者命令名称
     * @param target 操作的对象，为null时记为--
     * @param result 操作的结果码信息，如0为成功
     * @param detail 操作的结果详细描述信息
     */
    public SysOptLog(String module, String operation, String target,
            int result, String detail)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
    }

    /**
     * 构造方法
     * @param module 操作的模块或者功能
     * @param operation 操作或者命令名称
     * @param target 操作的对象，为null时记为--
     * @param result 操作的结果码信息，如0为成功
     * @param detail 操作的结果详细描述信息
     * @param operator 操作者
     * @param level 日志级别
     */
    public SysOptLog(String module, String operation, String target,
            int result, String detail, String operator, int level)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
        setOperator(operator);
        setLevel(level);
    }
    

    /**
     * 构造方法
     * @param module 操作的模块或者功能
     * @param operation 操作或者命令名称
     * @param target  操作的对象，为null时记为--
     * @param result 操作的结果码信息，如0为成功
     * @param detail 操作的结果详细描述信息
     * @param level 日志级别
     */
    public SysOptLog(String module, String operation, String target,
            int result, String detail, int level)
    {
        date = new Date();
        setModule(module);
        setOperation(operation);
        setResult(result);
        setDetail(detail);
        setTarget(null == target ? "--" : target);
        setLevel(level);
    }
    
    /**
     * 获取操作名称.
     */
    public String getOperation()
    {
        return operation;
    }

    /**
     * 设置操作名称
     * @param operation
     */
    public void setOperation(String operation)
    {
        this.operation = operation;
    }

    /**
     * @return the level
     */
    public int getLevel()
    {
        return level;
    }

    /**
     * @param level
     *            the level to set
     */
    public void setLevel(int level)
    {
        this.level = level;
    }

    /**
     * 获取操作者姓名.
     */
    public String getOperator()
    {
        return operator;
    }

    /**
     * 设置操作者姓名.
     */
    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public Date getDate()
    {
        if(null != date)
        {
            return (Date) date.clone();
        }
        return null;
    }

    public void setDate(Date date)
    {
        if(null != date)
        {
            this.date = (Date) date.clone();
        }
        else
        {
            this.date = null;
        }
    }

    /**
     * 获取操作涉及的模块.
     */
    public String getModule()
    {
        return module;
    }

    /**
     * 设置操作涉及的模块.
     */
    public void setModule(String module)
    {
        this.module = module;
    }

    /**
     * 获取终端IP地址信息.
     */
    public String getTerminalIp()
    {
        return terminalIp;
    }

    /**
     * 设置终端IP地址信息.
     */
    public void setTerminalIp(String terminalIp)
    {
        this.terminalIp = terminalIp;
    }

    /**
     * @return the object
     */
    public String getTarget()
    {
        return target;
    }

    /**
     * @param object 设置操作对象
     */
    public void setTarget(String object)
    {
        this.target = object;
    }

    /**
     * @return the result
     */
    public int getResult()
    {
        return result;
    }

    /**
     * @param result 设置操作结果，0代表成功，-1代表失败
     */
    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * 获取操作详细描述信息
     */
    public String getDetail()
    {
        return detail;
    }

    /**
     * 设置操作详细描述信息
     */
    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    /**
     * 获取详细的描述信息参数列表
     */
    public String[] getDetailPara()
    {
        return (String[]) ArrayDeepClone.deepClone(detailPara);
    }

    /**
     * 设置详细的描述信息参数列表，为null时置为空数组
     */
    public void setDetailPara(String[] detailPara)
    {
        if(null != detailPara)
        {
            this.detailPara = detailPara.clone();
        }
        else
        {
            this.detailPara = new String[0];
        }
    }

    /**
     * 获取标识目标对象是否为本机
     */
    public Boolean getTargetLocal()
    {
        return targetLocal;
    }

    /**
     * 设置标识目标对象是否为本机对象
     */
    public void setTargetLocal(Boolean targetLocal)
    {
        this.targetLocal = targetLocal;
    }
    
    @Override
    public String toString()
    {
        StringBuffer resultNew = new StringBuffer();
        resultNew.append("[操作员：").append(operator).append(']');
        resultNew.append("[操作时间:").append(null == date ? "--" : IReportUtil.transTimeStr(date.getTime())).append(']');
        resultNew.append("[操作模块:").append(module).append(']');
        resultNew.append("[操作名称:").append(operation).append(']');
        resultNew.append("[操作对象:").append(target).append(']');
        resultNew.append("[操作结果:").append(
                0 == result ? SUCCESS : FAIL).append(']');
        resultNew.append("[详细信息:").append(detail).append(']');
        
        return resultNew.toString();
    }

}
