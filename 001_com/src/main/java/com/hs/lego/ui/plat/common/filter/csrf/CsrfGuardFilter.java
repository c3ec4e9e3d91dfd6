/*
 * Servlet filter that passes a request down the chain only when CsrfGuard accepts it. It decodes
 * and NFKC-normalizes the request URI here only for the log message; CsrfGuard does its own
 * decoding for the decision. A rejected request has its session invalidated and is redirected to
 * the common exception page with timeout=true.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.Normalizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <p>
 * CFguardFilter. CFName防护过滤类
 * </p>
 * 
 */
public class CsrfGuardFilter implements Filter
{

    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy()
    {
        // empty method
    }

    /**
     * 
     * Filter 过滤内容
     * 
     * <pre>
     * 校验规则：
     * 校验cfName唯一性
     * </pre>
     * 
     * @param request
     * @param response
     * @param filterChain void
     * @throws ServletException
     * @throws IOException
     */
    public void doFilter(final ServletRequest request, final ServletResponse response,
            final FilterChain filterChain) throws IOException, ServletException
    {
        if (request instanceof HttpServletRequest && response instanceof HttpServletResponse)
        {
            HttpServletRequest httpRequest = (HttpServletRequest)request;
            HttpServletResponse httpResponse = (HttpServletResponse)response;

            // 请求路径
            String uri = httpRequest.getRequestURI();
            // 安全策略，防止字符编码转换漏洞攻击
            try
            {
                // URLDecoder.decode declares UnsupportedEncodingException, an IOException subtype
                // covered by this method's throws clause. Only malformed escapes such as "%zz" are
                // caught here, and in that case the raw path is kept.
                uri = URLDecoder.decode(uri, "UTF-8");
            }
            catch (IllegalArgumentException e)
            {
                // 非法编码时保留原始路径
                log.error("Decode request uri error");
            }
            uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);
            CsrfGuard csrfGuard = CsrfGuard.getInstance();
            if (csrfGuard.isValidRequest(httpRequest, httpResponse))
            {
                filterChain.doFilter(httpRequest, httpResponse);
            }
            else
            {
                log.error("Check CSRF error url=" + uri);
                // getSession() creates a session if none exists and then invalidates it, so the
                // client is left without a valid session either way. This happens before the
                // redirect is sent.
                httpRequest.getSession().invalidate();
                // The target is built from the context path, e.g.
                // "/app/pages/common/exception.jsp?timeout=true" for context "/app".
                httpResponse.sendRedirect(httpRequest.getContextPath()
                        + "/pages/common/exception.jsp?timeout=true");
            }
        }
    }

    /**
     * 
     * @param filterConfig FilterConfig
     * @throws ServletException
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig filterConfig) throws ServletException
    {
        // empty method
    }

}
