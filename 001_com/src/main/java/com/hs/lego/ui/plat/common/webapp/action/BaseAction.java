/*
 * Gives Struts actions shared paging state, permission checks, no-cache response writing, URL
 * parameter whitelisting and batch-result handling. The page size comes from a configuration
 * service when the action is constructed; later requests may change it only through the setter's
 * fixed list of values. Batch operations span two requests. bathResult stores a result that has
 * failures in the session and answers "failure". A later batchOper reads that result back and
 * turns each failed operation into a localized target and detail pair for the page. validate turns
 * any field error into a security exception, and when a user is logged in it first writes a
 * warning log and invalidates the session.
 */
package com.hs.lego.ui.plat.common.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.log.OperateLog;
import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.ActionSupport;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * Action的基础
 * 
 */
public class BaseAction extends ActionSupport {
    /**
     * Action取消跳转
     */
    public static final String CANCEL = "cancel";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3525445612504421307L;
    
    /**
     * 日志
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 每页多少条记录
     */
    protected int pageSize = 10;
    
    /**
     * 分页开始位置
     */
    protected int start = 0;

    /**
     * 总共多少条记录
     */
    protected int total;
    
    /**
     * 批量操作结果
     */
    protected BatchOperationResult batchOperationResult = null;
    
    /**
     * Localized pairs of target name and error detail for failed operations, rebuilt from scratch
     * by each batchOper call; null until batchOper or the setter runs.
     */
    private List<LangPair> batchOpeList;
    
    /**
     * 二次操作日志用
     */
    private OperateLog operateLog = new OperateLog();
    
    /**
     * 权限服务
     */
    private IAuthHandler authHandler;

    /**
     * 构造函数
     */
    public BaseAction() {
        // Any failure, such as a missing service or a non-numeric value, is only logged. pageSize
        // then keeps 10 or whatever an earlier entry already set.
        try {
            PageSizeConfigService service = ServiceContext.getInstance().getService(
                    "pageSizeConfigService",
                    PageSizeConfigService.class);
            List<PageSizeConfig> list = service.findPageSizeNum("pageSize");
            if (list != null && !list.isEmpty()) {
                for (PageSizeConfig pageSizeConfig : list) {
                    // Each entry overwrites the previous one, so the last entry in the list wins.
                    // This value does not go through the 10/20/30/50/100 check that setPageSize
                    // applies.
                    pageSize = Integer.parseInt(pageSizeConfig.getSysValue());
                }
            }
        } catch (Exception e) {
            log.error("log getPageSize error", e);
        }
    }

    /**
     * 每页多少条记录
     *
     * @return 每页多少条记录
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 判断当前页面是否有权限
     * 
     * @param authId 权限ID
     * @return 是否有权限
     */
    public boolean isAuthority(String authId) {
        // The handler is cached in the field once found in the session. If the session has none,
        // the answer is false and the field stays null, so the next call looks again.
        if (authHandler == null) {
            authHandler = (IAuthHandler) ServletActionContext.getRequest().getSession()
                    .getAttribute("auth_handler");
            if (authHandler == null) {
                return false;
            } else {
                return authHandler.isAuthority(authId);
            }
        } else {
            return authHandler.isAuthority(authId);
        }
    }

    /**
     * 每页多少条记录
     *
     * @param pageSize 每页条数
     */
    public void setPageSize(int pageSize) {
        //每页多少条记录只能是10、20、30、50、100
        if (pageSize != 10 && pageSize != 20 && pageSize != 30
            && pageSize != 50 && pageSize != 100) {
            // Values outside the list are ignored without error and the current size is kept;
            // setPageSize(25) leaves 10.
            return;
        }
        this.pageSize = pageSize;
    }

    /**
     * 分页开始位置
     *
     * @return 分页开始位置
     */
    public int getStart() {
        return start;
    }

    /**
     * 分页开始位置
     *
     * @param start 分页开始位置
     */
    public void setStart(int start) {
        // Zero and negative offsets are ignored, so start keeps its previous value instead of
        // being reset to 0.
        if (start <= 0) {
            return;
        }
        this.start = start;
    }
    
    /**
     * session 获取.
     * 
     * @return Http Session 
     */
    protected HttpSession getSession() {
        return fetchRequest().getSession();
    }

    /**
     * <pre>
     *      get the httpServletRequest.
     * </pre>
     * 
     * @return HTTP REQUEST request
     */
    protected HttpServletRequest fetchRequest() {
        return ServletActionContext.getRequest();
    }
    
    /**
     * <pre>
     *      get the response.
     * </pre>
     * 
     * @return HTTP RESPONSE RESPONSE
     */
    protected HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    /**
     * 总共多少条记录
     *
     * @return 总共多少条记录
     */
    public int getTotal() {
        return total;
    }

    /**
     * 总共多少条记录
     *
     * @param total 总共多少条记录
     */
    public void setTotal(int total) {
        this.total = total;
    }
    
    /**
     * 向页面传递信息
     * 
     * @param string
     *            字符串
     */
    protected void responseResult(String string) {
        PrintWriter writer = null;
        try {
            // The encoding must be set before getWriter for the writer to use UTF-8. The three
            // headers stop HTTP/1.0 and 1.1 clients and proxies from caching the reply.
            this.getResponse().setCharacterEncoding("UTF-8");
            this.getResponse().setHeader("Pragma", "no-cache");
            this.getResponse().setHeader("Cache-Control", "no-store");
            this.getResponse().setDateHeader("Expires", 0);

            this.getResponse().setContentType("text/html;charset=UTF-8");

            writer = this.getResponse().getWriter();
            
            writer.write(string);

            writer.flush();
        } catch (Exception e) {
            // Write failures are logged together with the text and not passed on, so the caller
            // cannot tell whether the page received anything.
            log.error("write response:" + string, e);
        }finally{
            if (null!=writer){
                writer.close();
            }
        }
    }
    
    /**
     * parameters validate.
     */
    public void validate() {
        // The map holds the field errors ActionSupport has gathered so far; an empty map means the
        // request passes.
        Map<String, List<String>> fieldErrors = getFieldErrors();
        if (fieldErrors != null && !fieldErrors.isEmpty()) {
            User user = (User) getSession().getAttribute("currentUser");
            for (String key : fieldErrors.keySet()) {
                log.error("**************parameters validate error, id:-->" + key);
            }
            // Without a logged-in user there is no operator to record, so the exception is thrown
            // at once and the session is left alone.
            if (user == null) {
                throw new LegoSecurityException(206L);
            } 
            //数据错误，写日志
            SysOptLog optLog = new SysOptLog();
            optLog.setOperation("lego.err.error");
            optLog.setModule("lego.dic.module.user");
            optLog.setLevel(SysoplogLevel.warning.getValue());
            optLog.setOperator(user.getUserName().trim());
            optLog.setTargetLocal(true);
            optLog.setTarget("lego.dic.module.user");
            optLog.setTerminalIp(((User) getSession().getAttribute("currentUser")).getIpAdr());
            optLog.setResult(0);
            optLog.setDetail("lego.err.dataerror");
            ISysOptLog sysOptLog = ServiceContext.getInstance()
            .getService("sysLogService",ISysOptLog.class);
            sysOptLog.writeOptLog(optLog);
            // The user and IP are read before this line because reading attributes from an
            // invalidated session throws IllegalStateException.
            fetchRequest().getSession().invalidate();
            // Only the first field name in the map's iteration order is passed to the exception.
            Iterator iterator = fieldErrors.keySet().iterator();
            if (iterator.hasNext()) {
                String key = (String)iterator.next();
                throw new LegoSecurityException(206L, key);
            } else {
                throw new LegoSecurityException(206L);
            }
        }
    }
    
    /**
     * 批量操作 的多语言.
     * 
     * @return String SUCCESS
     */
    public String batchOper() {
        HttpSession session = getSession();
        batchOpeList = new ArrayList<>();
        BatchOperation batchOp;
        // bathResult stores this attribute only after a batch with failures. Without it, the
        // result is a fresh empty object and batchOpeList stays empty.
        if (session.getAttribute("session.oper.catch") != null) {
            batchOperationResult = (BatchOperationResult)session.getAttribute("session.oper.catch");
            List<BatchOperation> batchTemLst = batchOperationResult.getResult();
            for (int i = 0; i < batchTemLst.size(); i++) {
                batchOp = batchTemLst.get(i);
                // Only operations with a non-zero error code add an entry to batchOpeList.
                processOper(batchOp);
            }
        } else {
            batchOperationResult = new BatchOperationResult();
        }
        return SUCCESS;
    }
    
    /**
     * 批量操作处理，多语言.
     * 
     * @param batchOp BatchOperation
     */
    private void processOper(BatchOperation batchOp) {
        // Successful operations, those with error code 0, produce no pair.
        if (batchOp.getErrorCode() != 0) {
            String targetName = "";
            String[] targetNameParam = batchOp.getTargetNameParam();
            if (null != targetNameParam && targetNameParam.length > 0) {
                int targetNameParamLen = targetNameParam.length;
                for (int i = 0; i < targetNameParamLen; i++) {
                    // Each parameter is translated and written back into the array returned by the
                    // getter, then used as an argument for the target-name message key.
                    targetNameParam[i] = getIntelizeText(targetNameParam[i]);
                }
                targetName = getText(batchOp.getTargetName(), targetNameParam);
            } else {
                targetName = getIntelizeText(batchOp.getTargetName());
            }
            String detail = "";
            String[] param = batchOp.getDetailParam();
            if (null != param && param.length > 0) {
                for (int i = 0; i < param.length; i++) {
                    param[i] = getIntelizeText(param[i]);
                }
                // The detail key is built from the error code: code 1203 looks up "lego.err.1203"
                // and fills it with the translated parameters.
                detail = getText("lego.err." + batchOp.getErrorCode(), param);
            } else {
                detail = getText("lego.err." + batchOp.getErrorCode());
            }
            LangPair langPair = new LangPair(targetName, detail);
            this.batchOpeList.add(langPair);
        }
    }
    
    /**
     * Translates one message key. Null gives "". Text containing "[" or "]" is returned as is,
     * since it is not treated as a key. If the lookup throws, the original text is returned.
     */
    private String getIntelizeText(String strText) {
        String temp = "";
        if (null == strText) {
            return "";
        }
        if (-1 == strText.indexOf("[") && -1 == strText.indexOf("]")) {
            try {
                temp = getText(strText);
            } catch (Exception ex) {
                log.error("log getText error", ex);
                return strText;
            }
            return temp;
        } else {
            return strText;
        }
    }
    
    /**
     * 批量修改返回结果.
     * 
     * @param operationResult batch oper result
     */
    protected void bathResult(BatchOperationResult operationResult) {
        this.batchOperationResult = operationResult;
        // A result with no failures answers "success" and leaves the session untouched. Otherwise
        // any stored result is replaced, so the next batchOper call shows the latest failures.
        if (operationResult.getFailCount() == 0) {
            this.responseResult("success");
        } else {
            HttpSession session = getSession();
            if (session.getAttribute("session.oper.catch") != null) {
                session.removeAttribute("session.oper.catch");
            }
            session.setAttribute("session.oper.catch", operationResult);
            this.responseResult("failure");
        }
    }
    
    /**
     * validate the parameters sent in URL.
     * 
     * @param whiteStr 逗号分隔
     * @return true 不存在非法参数 false 存在非法参数 
     */
    public boolean validateURLParameters(String whiteStr) {
        // Whitespace is removed before splitting on commas: " id, name " becomes ["id","name"].
        String str = whiteStr.replaceAll("\\s", "");
        final String[] whiteList = str.split(",");
        if (null == fetchRequest().getParameterMap()) {
            return true;
        } else {
            Set<String> ss = null;
            ss = fetchRequest().getParameterMap().keySet();
            if (null == ss) {
                return true;
            }
            Set<String> whiteParaSet = new HashSet<String>();
            // The paging parameters and these two names are allowed whatever the caller passes.
            whiteParaSet.addAll(Arrays.asList("cfNameHF", "_dc", "start", "pageSize"));
            whiteParaSet.addAll(Arrays.asList(whiteList));
            // The result is true only when every request parameter name is allowed. With
            // "id,name", a request carrying id and start passes, one carrying id and x fails, and
            // a request with no parameters passes.
            return whiteParaSet.containsAll(ss);
        }
    }
    
    /**
     * 向页面传递信息
     * 
     * @param obj
     *            字符串
     */
    protected void responseResult(Object obj) {
        // Sends the same headers as the string version, but the body is the object serialized as a
        // JSON object by json-lib.
        PrintWriter writer = null;
        try {
            this.getResponse().setCharacterEncoding("UTF-8");
            this.getResponse().setHeader("Pragma", "no-cache");
            this.getResponse().setHeader("Cache-Control", "no-store");
            this.getResponse().setDateHeader("Expires", 0);

            this.getResponse().setContentType("text/html;charset=UTF-8");

            writer = this.getResponse().getWriter();
            
            String s = null;
            s = JSONObject.fromObject(obj).toString();
            
            writer.write(s);

            writer.flush();
        } catch (Exception e) {
            // The log line uses obj.toString(), which can itself fail if obj is null.
            log.error("write response:" + obj.toString(), e);
        }finally{
            if (null!=writer){
                writer.close();
            }
        }
    }

    /**
     * 批量操作的封装
     * 
     * @return 二次操作日志用
     */
    public OperateLog getOperateLog() {
        // Each action instance gets its own OperateLog, created with the field.
        return operateLog;
    }

    /**
     * 批量操作方法的返回结果.
     * @return the batchOperationResult
     */
    public BatchOperationResult getBatchOperationResult() {
        return batchOperationResult;
    }

    /**
     * 批量操作方法的返回结果.
     * @param batchOperationResult the batchOperationResult to set
     */
    public void setBatchOperationResult(BatchOperationResult batchOperationResult) {
        this.batchOperationResult = batchOperationResult;
    }

    /**
     * 批量操作的多语言.
     * @return the batchOpeList
     */
    public List<LangPair> getBatchOpeList() {
        return batchOpeList;
    }

    /**
     * 批量操作的多语言.
     * @param batchOpeList the batchOpeList to set
     */
    public void setBatchOpeList(List<LangPair> batchOpeList) {
        this.batchOpeList = batchOpeList;
    }

}
