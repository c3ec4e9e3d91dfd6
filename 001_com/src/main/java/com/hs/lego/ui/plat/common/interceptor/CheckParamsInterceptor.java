/*
 * Guards Struts actions by rejecting request parameters that contain a single quote, a double
 * quote, '<', '>' or a backslash. The check applies only to the getFirstPage, getFirstPage4Iemp
 * and getLeftMenu4Iemp actions, to dataDrill in the root namespace, and to any action under
 * "/elog/"; every other action is invoked unchanged. Actions of type ExceptionAction skip the
 * check entirely. For them, a failure in the rest of the chain is logged and the browser is
 * redirected to the common exception page.
 */
package com.hs.lego.ui.plat.common.interceptor;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.exception.ExceptionAction;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.StrutsStatics;

public class CheckParamsInterceptor extends AbstractInterceptor {

    /**
     * 序列化-反序例化ID.
     */
    private static final long serialVersionUID = 27714029349254722L;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    @SuppressWarnings("unchecked")
    public String intercept(ActionInvocation invocation) throws Exception {
        // For exception actions, any exception from the chain is logged and turned into a redirect
        // to /pages/common/exception.jsp. The method then returns null, so Struts renders no
        // result of its own on top of the redirect.
        if (invocation.getAction() instanceof ExceptionAction) {
            try {
                return invocation.invoke();
            } catch (Exception e) {
                LOG.error("error", e);
                //发生异常,调用异常页面
                HttpServletResponse response = (HttpServletResponse) invocation.getInvocationContext()
                                                                               .get(StrutsStatics.HTTP_RESPONSE);
                HttpServletRequest request = (HttpServletRequest) invocation.getInvocationContext()
                                                                            .get(StrutsStatics.HTTP_REQUEST);
                response.sendRedirect(request.getContextPath() + "/pages/common/exception.jsp");
            }
            return null;
        }
        String namespace = invocation.getProxy().getNamespace();
        String actionName = invocation.getProxy().getActionName();
        // 只有首页动作、根命名空间下的dataDrill和/elog/下的动作才检查参数
        if ((!"getFirstPage".equals(actionName)) && (!"getFirstPage4Iemp".equals(actionName))
            && (!"getLeftMenu4Iemp".equals(actionName))) {
            if ("/".equals(namespace)) {
                if (!"dataDrill".equals(actionName)) {
                    return invocation.invoke();
                }
            } else {
                // The empty branch is how "/elog/" actions fall through to the parameter check
                // below.
                if (namespace.startsWith("/elog/")) {
                } else {
                    return invocation.invoke();
                }
            }
        } else {
            LOG.info("getFirstPage, getFirstPage4Iemp or getLeftMenu4Iemp");
        }
        // Both single String values and String[] values are scanned element by element. The first
        // forbidden character found throws LegoCheckedException with code 1 and key
        // legotag.valid.invalidChar, so the action is never invoked. Values of other types are
        // only logged.
        Map<String, Object> params = invocation.getInvocationContext().getParameters();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String[]) {
                for (String str : (String[]) value) {
                    if (this.checkForbiddenChar(str)) {
                        throw new LegoCheckedException(1L,
                                                       new String[] { "legotag.valid.invalidChar" });
                    }
                }
            } else if (value instanceof String) {
                if (this.checkForbiddenChar((String) value)) {
                    throw new LegoCheckedException(1L,
                                                   new String[] { "legotag.valid.invalidChar" });
                }
            } else {
                // 其他类型的参数只记录日志
                LOG.info(value.getClass() + ":" + entry.getKey() + "=" + value);
            }
        }
        return invocation.invoke();
    }

    /**
     * Returns true as soon as any of the five characters occurs in the string. For example, "a<b"
     * returns true at '<', while "ab" scans all five and returns false.
     */
    private boolean checkForbiddenChar(String str) {
        char[] forbid = { '\'', '"', '<', '>', '\\' };
        for (char c : forbid) {
            if (str.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }
}
