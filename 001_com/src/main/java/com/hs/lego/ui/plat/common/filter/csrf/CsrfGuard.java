/*
 * Decides whether an HTTP request passes the CSRF check. isValidRequest decodes and
 * NFKC-normalizes the request URI and accepts the request at once if the path ends with an entry
 * of the weak white list held by CsrfGuargXmlHelper. Otherwise validCsrfToken compares the token
 * stored under SESSION_KEY_NAME in an existing session with the token sent in the header or
 * request parameter named CHECK_KEY_NAME. check and validTokenFormat then require an exact match
 * that also has UUID shape. The class has no mutable fields, so its one shared instance carries
 * nothing between requests.
 */
package com.hs.lego.ui.plat.common.filter.csrf;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.Locale;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Csrf防护检查类
 * 
 */
public final class CsrfGuard
{

    /**
     * session 中cfName值名
     */
    public static final String SESSION_KEY_NAME = "CFNMAE_S";

    /**
     * web 页面中从session中获取的cfName值名
     */
    public static final String CHECK_KEY_NAME = "cfNameHF";

    /**
     * Request attribute set to Boolean true when a multipart request is accepted without any token
     * comparison.
     */
    public static final String CHECK_KEY_NAME_FLAG = "needCfNameCheck";

    private static final CsrfGuard INSTANCE = new CsrfGuard();

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Returns the single eagerly created instance; every caller gets the same object.
     */
    public static CsrfGuard getInstance()
    {
        return INSTANCE;
    }

    /**
     * Random UUID text in 8-4-4-4-12 hex form; after uppercasing it fits the pattern that
     * validTokenFormat checks.
     */
    public String getNewValue()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns true when the decoded path is weakly whitelisted or the token check passes, and
     * false otherwise, including when UTF-8 decoding is not supported.
     */
    public boolean isValidRequest(HttpServletRequest request, HttpServletResponse response)
    {
        // 请求路径
        String uri = request.getRequestURI();
        // 安全策略，防止字符编码转换漏洞攻击
        try
        {
            // Decoding first lets the suffix match see "/a%2Ejs" as "/a.js".
            uri = URLDecoder.decode(uri, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.error("csrf check error, xhrToken : " + e.getMessage());
            // If UTF-8 is unavailable, the request is rejected outright rather than checked on the
            // raw path.
            return false;
        }
        catch (IllegalArgumentException e)
        {
            // 非法编码时保留原始路径
            LOG.error("csrf check error, decode request uri error");
        }
        // NFKC folds compatibility characters such as fullwidth letters to their plain forms
        // before the white-list suffix match.
        uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);
        boolean validRequest = false;

        boolean isWeakWhiteURL = CsrfGuargXmlHelper.getInstance().isWeakWhiteURL(uri);
        if (isWeakWhiteURL)
        {
            // 检查 XML 中的weak白名单
            validRequest = true;
        }
        else
        {
            boolean approval = validCsrfToken(request);
            if (approval)
            {
                validRequest = true;
            }
        }
        return validRequest;
    }

    /**
     * check CsrfToken
     * 
     * @param request
     * @return boolean
     */
    private boolean validCsrfToken(HttpServletRequest request)
    {
        boolean valid = false;
        // 校验cfName唯一性
        HttpSession session = request.getSession(false); // don't create if it doesn't exist
        // Without a session there is no stored token to compare, so the request fails. Passing
        // false to getSession avoids creating an empty session just for this check.
        if (session == null)
        {
            return false;
        }
        // 获取session中的cfName值。
        String sToken = (String)session.getAttribute(SESSION_KEY_NAME);

        // A null or empty session token fails the check without reading the request at all.
        if (sToken != null && false == sToken.isEmpty())
        {
            // 获取 header 中的cfNameHF值。
            String xhrToken = request.getHeader(CsrfGuard.CHECK_KEY_NAME);
            // If the header carries no token, a multipart request is flagged and accepted here,
            // and any other request falls back to the parameter of the same name.
            if (null == xhrToken || xhrToken.isEmpty())
            {
                boolean isMultipart = ServletFileUpload.isMultipartContent(request);
                if (isMultipart)
                {
                    request.setAttribute(CsrfGuard.CHECK_KEY_NAME_FLAG, true);
                    return true;
                }
                xhrToken = request.getParameter(CsrfGuard.CHECK_KEY_NAME);
            }
            // The same parameter is read again as paramToken. Unlike xhrToken, it is
            // NFKC-normalized and cut at the first comma, so "abc, def" becomes "abc".
            String paramToken = request.getParameter(CsrfGuard.CHECK_KEY_NAME);

            if (null != paramToken && false == paramToken.isEmpty())
            {
                paramToken = Normalizer.normalize(paramToken, Normalizer.Form.NFKC);
            }
            // 如果数值以逗号分隔按照第一个值为准
            if (null != paramToken && paramToken.contains(","))
            {
                paramToken = paramToken.substring(0, paramToken.indexOf(',')).trim();
            }
            // check tries xhrToken first and consults paramToken only when xhrToken is null or
            // differs from the session token.
            valid = check(valid, sToken, xhrToken, paramToken);
        }

        return valid;
    }

    /**
     * check the cfName
     * 
     * @param valid
     * @param sToken
     * @param xhrToken
     * @param paramToken
     * @return boolean
     */
    private boolean check(boolean valid, String sToken, String xhrToken, String paramToken)
    {
       
        // sToken is known to be non-empty here, so equals is called on it. A header token that
        // matches but fails the format test is rejected without trying paramToken.
        if(xhrToken != null && sToken.equals(xhrToken))
        {
            // 校验xhrToken格式
            if (validTokenFormat(xhrToken))
            {
               valid = true;
            }
            else
            {
                LOG.error("csrf check error, xhrToken : ***");
            }
        }
        else
        {
            if (paramToken != null && sToken.equals(paramToken))
            {
                if (validTokenFormat(paramToken))
                {
                    valid = true;
                }
                else
                {
                    LOG.error("csrf check error, paramToken : ***");
                }
            }
            else
            {
                LOG.error("csrf check error, default null : ");
            }
        }
        
        return valid;
    }

    /**
     * valid the token format
     * 
     * @param token
     * @return boolean
     */
    private boolean validTokenFormat(String token)
    {
        if(null == token)
        {
            return false;
        }
        // Locale.US keeps uppercasing independent of the default locale, for example the Turkish
        // dotted i.
        String uuid = token.toUpperCase(Locale.US);
        uuid = Normalizer.normalize(uuid, Normalizer.Form.NFKC);
        boolean retVal = false;
        // Requires four hex groups of 8, 4, 4 and 4 characters joined by hyphens, then 12
        // uppercase letters or digits, as a randomUUID value has after toUpperCase.
        String regex = "[A-F0-9]{8}(?:-[A-F0-9]{4}){3}-[A-Z0-9]{12}";
        if (uuid.matches(regex))
        {
            retVal = true;
        }
        return retVal;
    }

}
