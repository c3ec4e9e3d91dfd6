/*
 * Serves two JSON REST endpoints under ddos/auth: one logs a user in and issues a random token,
 * the other changes a password for a caller holding a valid token. The login path caps the body
 * length, parses it and validates the name and password. It encrypts the password locally before
 * calling the injected user manager, then stores the token keyed by client IP and user name in the
 * map held by RestAuthUtil, pruning stale entries first. Every exit, success or failure, writes a
 * system log and an operation log before building the response. userMgr must be injected before
 * either endpoint is used.
 */
package com.torvirio.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.model.RestAuthInfo;
import com.torvirio.model.RestAuthUser;
import com.torvirio.service.RestAuthService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

/**
 * 该类提供实现RESTful方式获取安全令牌Token：未通过认证的RESTful的请求
 *
 */
@Path("ddos/auth")
@Produces(MediaType.APPLICATION_JSON)
public class RestAuthServiceImpl implements RestAuthService
{
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
    
    // 用户认证的类
    private IUserMgr userMgr;
    
    /**
     * Returns 400 for a missing request, bad or oversized JSON, illegal fields, a rejected login
     * or a null user. Returns 500 when login throws anything other than the checked exception.
     * Returns 200 with a JSON body holding the token on success.
     */
    @POST
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    /**
     * 用户认证
     * @param json
     */
    public final Response authAdministrator(final String json)
    {
        // Starts as 200, and the failure branches that reuse it overwrite the status before
        // building.
        Response.ResponseBuilder responseBuilder = Response.ok();
        RestAuthUser restAuthUser = null;
        
        // Taken from the Struts action context rather than injected, and may be null, in which
        // case control goes straight to the final else branch.
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String requestMsg = "authAdministrator. restful request is null.";
        // Log defaults for the no-request case, replaced by the remote address once a request
        // exists.
        String terminalIp = "127.0.0.1";
        String url = "null";
        String responseMsg = "";
        
        // Preset to 500, and each branch below assigns its own code before logging.
        int responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
        // Operation-log details: slot 0 holds the URL, slot 1 the user name, and slot 2 the code
        // plus, on some paths, the message; slot 2 stays null until a branch fills it.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = "null";
        if (null != request)
        {
            // Builds the URL recorded in both logs from the request and the route pattern.
            url = RestAuthUtil.getRequestURL(request, "ddos/auth");
            detailPara[0] = url;
            requestMsg = "authAdministrator. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
            
            // 1、解析json
            try
            {
                // 限制json长度
                checkJson(json);
                // A parse failure, the length check's exception and the missing-field exception
                // all land in the same catch and produce one 400 response with the body "json
                // format error".
                restAuthUser = JSONUtil.getInstance().fromJSON(json, RestAuthUser.class);
                if (null == restAuthUser || null == restAuthUser.getUsername() || null == restAuthUser.getPassword())
                {
                    throw new IllegalArgumentException("the parameters of json is incomplete.");
                }
            }
            catch (Exception e)
            {
                responseMsg = "json format error";
                responseCode = HttpServletResponse.SC_BAD_REQUEST;
                RestUtil.processSysLog(requestMsg,
                                       responseCode,
                                       "convert the format from java to pojo bean failed.",
                                       e);
                detailPara[2] = responseCode + "," + responseMsg;
                // No user is known yet on this path, so the operation log names the generic
                // "restful" operator and target.
                String[] params = new String[] {terminalIp, "restful",
                    "atic.restful.auth.administrator",
                    "atic.restful.auth.administrator"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
            
            // 2、合法性检查
            String username = restAuthUser.getUsername().trim();
            // Both fields are trimmed before validation, so " bob " logs in as "bob"; the trimmed
            // name is also what goes into the logs and the token key.
            detailPara[1] = username;
            String password = restAuthUser.getPassword().trim();
            // Illegal fields give a 400 with an empty body, and since responseMsg is still empty
            // here, slot 2 reads "400,".
            if (!checkParames(username, password))
            {
                responseCode = HttpServletResponse.SC_BAD_REQUEST;
                RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
                detailPara[2] = responseCode + "," + responseMsg;
                String[] params = new String[] {terminalIp, "restful",
                    "atic.restful.auth.administrator",
                    "atic.restful.auth.administrator"};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            
            // 3、客户端登录鉴权
            String clientIp = request.getRemoteAddr();
            User user = null;
            try
            {
                // The trimmed password is wrapped in a StringBuffer and encrypted locally before
                // it reaches loginSystem, together with the client IP and the name.
                user = userMgr.loginSystem(clientIp,
                                           username,
                                           DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(password)));
            }
            catch (LegoCheckedException e)
            {
                // A checked login exception counts as a client error (400), while any other
                // exception counts as a server error (500). The specific catch must precede the
                // general one, or the language rejects it as unreachable.
                responseCode = HttpServletResponse.SC_BAD_REQUEST;
                RestUtil.processSysLog(requestMsg, responseCode, "client login failed.", e);
                detailPara[2] = responseCode + "";
                // From this point the operation log names the user as both operator and target.
                String[] params = new String[] {terminalIp, username,
                    "atic.restful.auth.administrator", username};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            catch (Exception e)
            {
                responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
                RestUtil.processSysLog(requestMsg, responseCode, "server login failed.", e);
                detailPara[2] = responseCode + "";
                String[] params = new String[] {terminalIp, username,
                    "atic.restful.auth.administrator", username};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            
            // A null user with no exception is also treated as wrong credentials.
            if (null == user)
            {
                responseCode = HttpServletResponse.SC_BAD_REQUEST;
                RestUtil.processSysLog(requestMsg, responseCode, "user is null. user's name or password is wrong.");
                detailPara[2] = responseCode + "";
                String[] params = new String[] {terminalIp, username,
                    "atic.restful.auth.administrator", username};
                RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
                responseBuilder = responseBuilder.status(responseCode);
                return responseBuilder.build();
            }
            
            // 4、认证通过，生成token
            StringBuffer csrfToken = new StringBuffer(RestAuthUtil.genRandomString());
            
            // 5、把Token加入到系统的Token列表
            RestAuthInfo restAuthInfo = new RestAuthInfo();
            // Authentication time is in epoch milliseconds, and the pruning step compares against
            // it.
            restAuthInfo.setAuthTime(System.currentTimeMillis());
            restAuthInfo.setClientIp(clientIp);
            restAuthInfo.setToken(csrfToken);
            restAuthInfo.setUsername(username);
            // The token map lives in RestAuthUtil. When it is absent, a new one is stored and read
            // back, so the put at the end reaches the stored instance.
            Map<String, RestAuthInfo> restAuthsMap = RestAuthUtil.getRestAuths();
            if (null == restAuthsMap)
            {
                RestAuthUtil.setRestAuths(new HashMap<String, RestAuthInfo>());
                restAuthsMap = RestAuthUtil.getRestAuths();
            }
            else if (!restAuthsMap.isEmpty())
            {
                // 删除失效的Token
                Iterator<Map.Entry<String, RestAuthInfo>> iterator = restAuthsMap.entrySet()
                                                                                 .iterator();
                // The session time is in milliseconds, as the minutes conversion in the next log
                // line shows; for example, 1,800,000 ms logs as 30 minutes.
                long tokenLegalTime = userMgr.getSessionEffectiveTime();
                logger.info("tokenLegalTime is:" + tokenLegalTime / (60 * 1000) + " minutes." + requestMsg);
                // Expired keys are collected during iteration and removed afterwards through
                // RestAuthUtil, so the entry-set iterator is not disturbed by removals.
                List<String> toDel = new ArrayList<String>();
                while (iterator.hasNext())
                {
                    Map.Entry<String, RestAuthInfo> entry = iterator.next();
                    long authTime = entry.getValue().getAuthTime();
                    // An entry expires only when strictly more than the session time has passed.
                    // With 1,800,000 ms, an entry 1,800,001 ms old is removed, while one exactly
                    // 1,800,000 ms old stays.
                    if (tokenLegalTime < System.currentTimeMillis() - authTime)
                    {
                        toDel.add(entry.getKey());
                        logger.info("authTime is over tokenLegalTime. " + requestMsg);
                    }
                }
                RestAuthUtil.removeTimeoutToken(toDel);
            }
            // The key is the client address followed by "_" and the user name, so a repeat login
            // from the same address and name replaces the earlier token.
            restAuthsMap.put(clientIp + "_" + username, restAuthInfo);
            
            // 6、返回生成Token并记日志
            responseMsg = "{\"token\": \"" + csrfToken + "\"}";
            // The token is put into the body by plain concatenation, giving {"token": "<value>"}.
            responseCode = HttpServletResponse.SC_OK;
            RestUtil.processSysLog(requestMsg, responseCode, "authAdministrator succeed.");
            detailPara[2] = responseCode + "";
            String[] params = new String[] {terminalIp, username,
                "atic.restful.auth.administrator", username};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            // The 200 response carries the token text as its entity.
            return Response.ok(responseMsg).build();
            
        }
        else
        {
            // Without a servlet request nothing is parsed or authenticated. The reply is a 400
            // with this message, and the logs use the default loopback address.
            responseMsg = "restful request is null.";
            responseCode = HttpServletResponse.SC_BAD_REQUEST;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + "," + responseMsg;
            String[] params = new String[] {terminalIp, "restful",
                "atic.restful.auth.administrator", "atic.restful.auth.administrator"};
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
    }
    
    /**
     * Requires a token accepted by RestAuthUtil.isLegalToken and returns 412 without one. Other
     * results are 400 for bad JSON or an unknown user, 415 when the new password fails the policy,
     * 405 when a non-admin targets another user, 404 for an absent path name, 500 on an exception
     * while changing it, and 200 on success.
     */
    @PUT
    @Path("/password/{username}")
    @PathParam("username")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    /**
     * 根据用户名修改用户的密码
     * @param username 用户名
     * @param json 用户的json
     */
    public final Response modifyPassword(@PathParam("username") final String username,
        final String json)
    {
        Response.ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        
        String requestMsg = "modifyPassword. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        String responseMsg = "";
        
        int responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // Unlike login, slot 1 holds the user name from the path, not the caller's name.
        detailPara[1] = username;
        // Only the log fields are filled here; unlike login, processing continues whether or not a
        // request exists.
        if (null != request)
        {
            url = RestAuthUtil.getRequestURL(request, "ddos/auth/password/{username}");
            detailPara[0] = url;
            requestMsg = "modifyPassword. restful request url : " + url + ".";
            terminalIp = request.getRemoteAddr();
        }
        
        // 根据token获取当前登录用户名
        String currUserName = RestAuthUtil.isLegalToken(request, "ddos/auth/password/{username}");
        
        // The caller's identity comes only from the token, not from the body or the path, and when
        // the helper yields no name the call stops with 412.
        if (AticUtil.isNull(currUserName))
        {
            responseMsg = "restful token is null.";
            responseCode = HttpServletResponse.SC_PRECONDITION_FAILED;
            RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                                   responseCode,
                                   terminalIp,
                                   "restful",
                                   "atic.restful.auth.modify");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        logger.info("is Legal Token, currUserName :" + currUserName + ". " + requestMsg);
        
        // 根据传递的username修改密码
        RestAuthUser restAuthUser = null;
        try
        {
            // Only the password field of this body is used below, and the target user always comes
            // from the path parameter.
            restAuthUser = JSONUtil.getInstance().fromJSON(json, RestAuthUser.class);
        }
        catch (Exception e)
        {
            responseMsg = "json format error";
            responseCode = HttpServletResponse.SC_BAD_REQUEST;
            RestUtil.processSysLog(requestMsg,
                                   responseCode,
                                   "convert the format from java to pojo bean failed.",
                                   e);
            detailPara[2] = responseCode + "," + responseMsg;
            RestUtil.processOpeLog(detailPara,
                                   responseCode,
                                   terminalIp,
                                   currUserName,
                                   "atic.restful.auth.modify");
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }
        
        UserInfo userinfo = null;
        // When AticUtil.isNull reports the path name as absent, the 404 branch at the end runs
        // instead.
        if (!AticUtil.isNull(username))
        {
            User user = null;
            try
            {
                // 如果是admin则可以修改其他用户的密码
                if (currUserName.equals("admin"))
                {
                    // Both branches follow the same order: build the User, look up the stored
                    // record by name, copy its id, check the password policy, and only then save.
                    user = new User();
                    user.setUserName(username);
                    user.setUserPassword( restAuthUser.getPassword().trim());
                    userinfo = userMgr.getUserInfoByName(username);
                    if (userinfo == null)
                    {
                        responseCode = HttpServletResponse.SC_BAD_REQUEST;
                        RestUtil.processSysLog(requestMsg, responseCode, "user is null. user's name is wrong.");
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara,
                                               responseCode,
                                               terminalIp,
                                               username,
                                               "atic.restful.auth.modify");
                        responseBuilder = responseBuilder.status(responseCode);
                        return responseBuilder.build();
                    }
                    // Copies the stored record's id into the User passed to modifyPassword.
                    user.setUserID(userinfo.getId());
                    
                    // 密码安全策略检测
                    if (!RestAuthUtil.validatePassword(restAuthUser.getPassword().trim()))
                    {
                        // A password that fails the policy check is answered with 415 and no body.
                        responseCode = HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE;
                        RestUtil.processSysLog(requestMsg, responseCode, "password is not legal");
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara,
                                               responseCode,
                                               terminalIp,
                                               username,
                                               "atic.restful.auth.modify");
                        responseBuilder = responseBuilder.status(responseCode);
                        return responseBuilder.build();
                    }
                    
                    // Any exception inside this try, including one from the lookups, ends in the
                    // shared catch as a 500.
                    userMgr.modifyPassword(user);
                    
                }
                // 如果不是admin则只能修改自己的密码
                else
                {
                    // The comparison is exact and case-sensitive, so a token for "Bob" cannot
                    // change the password of "bob".
                    if (!currUserName.equals(username))
                    {
                        responseCode = HttpServletResponse.SC_METHOD_NOT_ALLOWED;
                        RestUtil.processSysLog(requestMsg, responseCode, "Non admin users can not modify other user information");
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara,
                                               responseCode,
                                               terminalIp,
                                               username,
                                               "atic.restful.auth.modify");
                        responseBuilder = responseBuilder.status(responseCode);
                        return responseBuilder.build();
                    }
                    // After confirming the caller targets their own account, this branch repeats
                    // the same lookup, policy check and save as the admin branch.
                    user = new User();
                    user.setUserName(username);
                    user.setUserPassword(restAuthUser.getPassword().trim());
                    userinfo = userMgr.getUserInfoByName(username);
                    if (userinfo == null)
                    {
                        responseCode = HttpServletResponse.SC_BAD_REQUEST;
                        RestUtil.processSysLog(requestMsg, responseCode, "user is null. user's name is wrong.");
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara,
                                               responseCode,
                                               terminalIp,
                                               username,
                                               "atic.restful.auth.modify");
                        responseBuilder = responseBuilder.status(responseCode);
                        return responseBuilder.build();
                    }
                    user.setUserID(userinfo.getId());
                    // 密码安全策略检测
                    if (!RestAuthUtil.validatePassword(restAuthUser.getPassword().trim()))
                    {
                        responseCode = HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE;
                        RestUtil.processSysLog(requestMsg, responseCode, "password is not legal");
                        detailPara[2] = responseCode + "";
                        RestUtil.processOpeLog(detailPara,
                                               responseCode,
                                               terminalIp,
                                               username,
                                               "atic.restful.auth.modify");
                        responseBuilder = responseBuilder.status(responseCode);
                        return responseBuilder.build();
                    }
                    
                    userMgr.modifyPassword(user);
                }
            }
            catch (Exception e)
            {
                // This message appears both in the logs and as the response body.
                responseMsg = "ATIC inner error occurred while modify password.";
                responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg, e);
                detailPara[2] = responseCode + "," + responseMsg;
                RestUtil.processOpeLog(detailPara,
                                       responseCode,
                                       terminalIp,
                                       username,
                                       "atic.restful.auth.modify");
                Response.ResponseBuilder builder = Response.status(responseCode);
                builder.entity(responseMsg);
                return builder.build();
            }
            
            // Success returns 200 with no body.
            responseCode = HttpServletResponse.SC_OK;
            RestUtil.processSysLog(requestMsg, responseCode, "modifyPassword succeed.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                                   responseCode,
                                   terminalIp,
                                   username,
                                   "atic.restful.auth.modify");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
            
        }
        else
        {
            // Reached when the path name is absent, and the operation log still records the raw
            // path value as the target.
            responseCode = HttpServletResponse.SC_NOT_FOUND;
            RestUtil.processSysLog(requestMsg, responseCode, "user is null.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara,
                                   responseCode,
                                   terminalIp,
                                   username,
                                   "atic.restful.auth.modify");
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        
    }
    
    /** 字符串检查 */
    public boolean checkParames(final String username, final String password)
    {
        // Allowed name characters are word characters, hyphen, dot and at sign, and the star
        // quantifier also matches an empty name.
        String reg = "^[\\w-.@]*$";
        // Both strings may be at most 64 characters; a 65-character name returns false before any
        // regex or helper check runs.
        if (username.length() > 64
            || password.length() > 64
            || !username.matches(reg)
            || !AticUtil.validateSpecialStr(username)
            || !AticUtil.validatePwd(password))
        {
            return false;
        }
        return true;
    }
    
    /** 校验JSON的长度，超过5000时抛出异常 */
    private void checkJson(final String json)
    {
        // Length is measured after trimming, so surrounding whitespace does not count. A null body
        // passes this check and is then rejected by the parse step or the missing-field check.
        if (null != json && json.trim().length() > 5000)
        {
            throw new IllegalArgumentException("the parameters of json is more than 5000.");
        }
    }
    
    public IUserMgr getUserMgr()
    {
        return userMgr;
    }
    
    public void setUserMgr(final IUserMgr userMgr)
    {
        this.userMgr = userMgr;
    }
    
}
