/*
 * Base class for Struts2 actions in the condition module. Creating an action pre-fills an
 * operation log entry from the current request: operator from the session's currentUser, terminal
 * IP from the remote address, warning level and result 0. Subclasses adjust the entry through
 * getSysOptLog and send it with writeOptLog. validateURLParameters accepts a request only if each
 * of its parameter names is whitelisted. validate turns any field errors into a failure log entry,
 * an invalidated session and a LegoSecurityException, and secoOptWithAttack ends the session and
 * redirects to the timeout page.
 */
package com.security.logserver.module.condition.common;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * Action基类
 *
 */
public class BaseAction extends ActionSupport
{
    
    public static final long serialVersionUID = -3178921932207057953L;
    
    public static final String FORWORD_JSON_RESULT = "jsonResult";
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * Each action starts with an ActionResult built with true; setOperateResult replaces it.
     */
    private ActionResult operateResult = new ActionResult(true);
    
    private SysOptLog optLog = new SysOptLog();
    
    public BaseAction()
    {
        // Field initializers run before this body, so optLog already exists when initSysOptLog
        // fills it.
        initSysOptLog();
    }
    
    /**
     * 获取ActionContext对象
     * @return
     */
    protected ActionContext getActionContext()
    {
        return ActionContext.getContext();
    }
    
    protected HttpServletRequest fetchRequest()
    {
        
        return ServletActionContext.getRequest();
    }
    
    protected HttpServletResponse getResponse()
    {
        return ServletActionContext.getResponse();
    }
    
    /**
     * 返回操作结果
     * @return
     */
    public ActionResult getOperateResult()
    {
        return operateResult;
    }
    
    /**
     * 设置操作结果对象
     * @param operateResult
     */
    public void setOperateResult(ActionResult operateResult)
    {
        this.operateResult = operateResult;
    }
    
    /**
     * 获取日志实体对象
     * @return
     */
    protected SysOptLog getSysOptLog()
    {
        return optLog;
    }
    
    /**
     * 初始化日志实体对象
     */
    private void initSysOptLog()
    {
        SysOptLog olog = this.getSysOptLog();
        olog.setOperation("atic.report.ddos.downloadReport");
        olog.setModule("lego.dic.module.AticAnalysis");
        olog.setLevel(SysoplogLevel.warning.getValue());
        // This requires a session attribute currentUser holding a User with a non-null name;
        // without it, creating the action throws.
        olog.setOperator(((User) fetchRequest().getSession().getAttribute("currentUser")).getUserName().trim());
        olog.setTerminalIp(this.fetchRequest().getRemoteAddr());
        // These defaults stay in the entry unless a subclass changes them through getSysOptLog
        // before calling writeOptLog.
        olog.setResult(0);
        olog.setDetail("atic.alarm.rule.params.length.error");
    }
    
    /**
     * 写入日志
     */
    protected void writeOptLog()
    {
        SysOptLog olog = getSysOptLog();
        // The service is looked up on every call; when it is missing, the entry is only logged as
        // an error and dropped, with no exception.
        ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        if (null == sysOptLog)
        {
            LOGGER.error("parse rmi service fro sysLogService, return null.");
        }
        else
        {
            sysOptLog.writeOptLog(olog);
        }
    }
    
    /**
     * 使会话失效并跳转到超时页面，等同于会话超时的功能
     */
    protected void secoOptWithAttack()
    {
        // The session is invalidated first, so a null context path still ends the session before
        // the exception is thrown; an IOException from the redirect is logged and swallowed.
        this.fetchRequest().getSession().invalidate();
        try
        {
            String ctxPath = this.fetchRequest().getContextPath();
            if (null == ctxPath)
            {
                throw new LegoSecurityException(206L);
            }
            getResponse().sendRedirect(ctxPath + "/pages/common/exception.jsp?timeout=true");
        }
        catch (IOException e)
        {
            LOGGER.error("get context path fro request occurs error.");
        }
    }
    
    /**
     * 验证前台传入的URL参数合法性
     * @param whiteStr
     * @return
     */
    public boolean validateURLParameters(String whiteStr)
    {
        //去除空白字符
        String str = whiteStr.replaceAll("\\s", "");
        // Whitespace is stripped before splitting, so "id, name" gives the names id and name.
        String[] whiteList = str.split(",");
        // A request without a parameter map or key set counts as valid.
        if (null == this.fetchRequest().getParameterMap())
        {
            return true;
        }
        Set<String> ss = this.fetchRequest().getParameterMap().keySet();
        if (null == ss)
        {
            return true;
        }
        Set<String> whiteParaSet = new HashSet<String>();
        whiteParaSet.addAll(Arrays.asList(new String[] {"cfNameHF", "_dc", "start", "pageSize"}));
        whiteParaSet.addAll(Arrays.asList(whiteList));
        
        // This is true only if every request parameter name is in the set; listed names that the
        // request lacks do not matter. Example: the whitelist "id,name" with parameters id and _dc
        // gives true, and with id and sort gives false.
        return whiteParaSet.containsAll(ss);
        
    }
    
    @SuppressWarnings("unchecked")
    public void validate()
    {
        Map<String, List<String>> fieldErrors = this.getFieldErrors();
        if (fieldErrors != null && (!fieldErrors.isEmpty()))
        {
            User user = (User) fetchRequest().getSession().getAttribute("currentUser");
            
            // Each failing field name is logged before the user check, so the keys reach the log
            // even when the session has no user.
            for (String key : fieldErrors.keySet())
            {
                
                LOGGER.error("**************parameters validate error, key:-->" + key);
            }
            if (user == null)
            {
                throw new LegoSecurityException(206L);
            }
            SysOptLog failOptLog = new SysOptLog();
            failOptLog.setOperation("lego.err.error");
            failOptLog.setModule("lego.dic.module.user");
            failOptLog.setLevel(SysoplogLevel.warning.getValue());
            failOptLog.setOperator(user.getUserName().trim());
            failOptLog.setTargetLocal(true);
            failOptLog.setTarget("lego.dic.module.user");
            // The terminal IP here comes from the User object, not from the request address used
            // in initSysOptLog.
            failOptLog.setTerminalIp(((User) fetchRequest().getSession().getAttribute("currentUser")).getIpAdr());
            failOptLog.setResult(0);
            failOptLog.setDetail("lego.err.dataerror");
            
            ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            if (null == sysOptLog)
            {
                LOGGER.error("parse rmi service fro sysLogService, return null.");
            }
            else
            {
                sysOptLog.writeOptLog(failOptLog);
            }
            // The session is ended after the log entry is written and before the exception is
            // thrown.
            fetchRequest().getSession().invalidate();
            
            Iterator iterator = fieldErrors.keySet().iterator();
            
            // The exception carries only the first key in the error map's iteration order.
            if (iterator.hasNext())
            {
                String key = (String) iterator.next();
                throw new LegoSecurityException(206L, key);
            }
            throw new LegoSecurityException(206L);
        }
        
    }
    
}
