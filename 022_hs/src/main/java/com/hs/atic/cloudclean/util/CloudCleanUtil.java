/*
 * Drives two cloud traffic-cleaning providers, labelled HW and CTCC. It switches cleaning on and
 * off, reads HW cleaning status, and reads account quotas over HTTPS. CTCC calls are JSON-RPC
 * style POSTs to one URL through connectRestful4CTCC, signed by buildAuthInfo4CTCC, and the status
 * code is read from the response body. HW calls are REST POST, GET or DELETE requests to URL plus
 * path through the connectRestBy* helpers, signed by buildAuthInfo4HW, and they check the HTTP
 * status. Both paths send codes to dealStatusCode, which throws LegoCheckedException for anything
 * but 200, and they parse text only after validateResult accepts it. Each request builds and
 * closes its own HTTP client, so only the logger and the singleton are shared.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;

public class CloudCleanUtil{
    /**
     * 运营商 : HW
     */
    public static final String CLOUD_CLEAN_SP_HW = "HW";
    /**
     * 运营商 : CTCC
     */
    public static final String CLOUD_CLEAN_SP_CTCC = "CTCC";
    /**
     * CTCC对应操作: 打开清洗
     */
    public static final String CLOUD_CLEAN_METHOD_CTCC_ENABLE = "blockIP";
    /**
     * CTCC对应操作: 关闭清洗
     */
    public static final String CLOUD_CLEAN_METHOD_CTCC_DISABLE = "unblockIP";
    /**
     * HW对应操作: 打开或关闭清洗
     */
    public static final String CLOUD_CLEAN_METHOD_HW_EVENT = "/api/events/";
    /**
     * CTCC对应操作: 查询账户信息
     */
    public static final String CLOUD_CLEAN_METHOD_CTCC_ACCOUNT = "getAccountInfo";
    /**
     * HW对应操作: 查询账户信息
     */
    public static final String CLOUD_CLEAN_METHOD_HW_ACCOUNT = "/api/profiling/";
    /**
     * Shared by all static and instance methods, and the only state the class keeps apart from
     * INSTANCE.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    /**
     * The class has no instance fields. This single instance lets static code, such as
     * disableCloudClean4CTCC, reach the private instance helper connectRestful4CTCC.
     */
    private static final CloudCleanUtil INSTANCE = new CloudCleanUtil();

    /**
     * Returns the one eagerly created instance, so every call gets the same stateless object.
     */
    public static CloudCleanUtil getInstance() {
        return INSTANCE;
    }
    /**
     * 返回系统日志记录服务。
     * @return ISysOptLog
     */
    public static ISysOptLog getSysOptLog() {
        // Looks the service up by the name "sysLogService" each time, with no caching. The result
        // is null when the context or the service is missing, and both cases log an error first.
        ServiceContext pServiceContext = ServiceContext.getInstance();
        ISysOptLog sysOptLogSvr = null;
        if(pServiceContext != null){
            sysOptLogSvr = pServiceContext.getService("sysLogService", ISysOptLog.class);
            if(sysOptLogSvr != null)
            {
                return sysOptLogSvr;
            }
            else
            {
                logger.error("get system/sysLogService service error");
            }
        }
        logger.error("get system/sysLogService service error");
        return null;
    }
    /**
     * 返回清洗服务。
     * @return ICloudCleanService
     */
    public static ICloudCleanService getCloudCleanService() {
        // Works like getSysOptLog but for the "cloudCleanService" name. Callers must handle a null
        // return when the service context or the registration is absent.
        ServiceContext pServiceContext = ServiceContext.getInstance();
        ICloudCleanService cloudCleanService = null;
        if(pServiceContext != null){
            cloudCleanService = pServiceContext.getService("cloudCleanService", ICloudCleanService.class);
            if(cloudCleanService != null)
            {
                return cloudCleanService;
            }
            else
            {
                logger.error("get AticBis/cloudCleanService service error");
            }
        }
        logger.error("get AticBis/cloudCleanService service error");
        return null;
    }

    /**
     * 打开中国电信云清洗
     */
    public void enableCloudClean4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey, Map<String, String> params) {
        String method = CLOUD_CLEAN_METHOD_CTCC_ENABLE;
        String paramStr = "[\""+params.get("ip")+"\","+params.get("zone")+","+params.get("unblockTime")+"]";
        // The same paramStr is both signed and sent as the body, so the provider's signature check
        // sees identical text.
        String json = getInstance().connectRestful4CTCC(targetURL, accessKey, secretKey, method, paramStr);
        
        // A null reply, such as an empty body, makes validateResult return false, and the method
        // then does nothing. A non-null reply that is not an object throws instead.
        if(validateResult(json)) {
            JSONObject responseJson = JSONObject.fromObject(json);
            if(responseJson.containsKey("result")) {
                JSONObject resultJson = JSONObject.fromObject(responseJson.getString("result"));
                JSONArray errorListArr = JSONArray.fromObject(resultJson.getString("errorList"));
                // Only the first entry of errorList is examined. An empty list means nothing is
                // checked or logged, and the call is treated as done.
                if(!errorListArr.isEmpty()) {
                    JSONObject errorJson = JSONObject.fromObject(errorListArr.getJSONObject(0));
                    String statusCode = errorJson.getString("code");
                    // dealStatusCode throws for every code except 200, so the info log on the next
                    // line runs only when that first entry reports 200.
                    dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                    logger.info("enableCloudClean4CTCC, statusCode="+getcleanedMessage(errorJson.getString("code")));
                }
                
            }
            else if(responseJson.containsKey("error")) {
                JSONObject errorJson = JSONObject.fromObject(responseJson.getString("error"));
                String statusCode = errorJson.getString("code");
                dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                logger.info("enableCloudClean4CTCC, statusCode="+getcleanedMessage(errorJson.getString("code")));
            }
            else {
                logger.error("enableCloudClean4CTCC can't parse response, response="+getcleanedMessage(json));
            }
        }
    }

    /**
     * 关闭中国电信云清洗
     */
    public static void disableCloudClean4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String params) {
        String method = CLOUD_CLEAN_METHOD_CTCC_DISABLE;
        String paramStr = "[\""+params+"\"]";
        // This method is static, so it goes through getInstance() to reach the instance-level
        // connectRestful4CTCC.
        String json = getInstance().connectRestful4CTCC(targetURL, accessKey, secretKey, method, paramStr);
        
        if(validateResult(json)) {
            JSONObject jsonObject = JSONObject.fromObject(json);
            // Unlike the enable reply, the unblock reply is checked for a top-level code first. A
            // top-level error object is checked next.
            if(jsonObject.containsKey("code")) {
                String statusCode = jsonObject.getString("code");
                dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                logger.info("disableCloudClean4CTCC, statusCode="+getcleanedMessage(statusCode));
            }
            else if(jsonObject.containsKey("error")){
                JSONObject errorJson = JSONObject.fromObject(jsonObject.getString("error"));
                String statusCode = errorJson.getString("code");
                dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                logger.info("disableCloudClean4CTCC, statusCode="+getcleanedMessage(errorJson.getString("code")));
            }
            else {
                logger.error("disableCloudClean4CTCC can't parse response, response="+getcleanedMessage(json));
            }
        }
        
    }

    /**
     * 打开HW云清洗，返回事件ID
     */
    public String enableCloudClean4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, Map<String, String> params) {
        String method = CLOUD_CLEAN_METHOD_HW_EVENT;
        String curFlow = params.get("curFlow");
        // A missing current flow is sent as an empty string rather than the text null.
        if(null == curFlow) {
            curFlow = "";
        }
        // The request body is built by concatenation, and the exact same string is passed to
        // buildAuthInfo4HW. This matters because the signature covers this body text. cidr and
        // action come from the ipMask and defendAction entries.
        String json = "{\"curr_bandwidth\": \""+curFlow+"\", \"attack_type\": \"\", \"cidr\": \""+params.get("ipMask")+"\", \"clean_country\": \"\", \"action\": \""+params.get("defendAction")+"\"}";
        String result = "";
        try {
            // The signature is built before each attempt, so a retry gets a new timestamp.
            result = connectRestByPost(targetURL, method, json, buildAuthInfo4HW(accessKey, secretKey, method, json, null));
        }
        catch(LegoCheckedException e) {
            // sent once, the request may have opened the event already: it is sent again only when
            // the provider could not be reached
            if (!(e.getCause() instanceof ConnectException || e.getCause() instanceof ConnectTimeoutException)) {
                // Any failure other than an unreachable provider is rethrown as is, with no second
                // attempt.
                throw e;
            }
            try {
                result = connectRestByPost(targetURL, method, json, buildAuthInfo4HW(accessKey, secretKey, method, json, null));
            }catch(LegoCheckedException exception) {
                // A second failure is rewrapped with its own error code. The caller sees the
                // retry's cause, not the first one.
                throw new LegoCheckedException(exception.getErrorCode(), exception);
            }
        }
        
        // 解析处理返回的json
        String eventId = null;
        // A null result, from a non-https URL or an empty body, leaves eventId null. Callers must
        // treat null as no event opened.
        if(validateResult(result)) {
            JSONObject jsonObject = JSONObject.fromObject(result);
            // getString throws if the reply has no id field, so a 200 reply without an id surfaces
            // as an exception rather than a null.
            eventId = jsonObject.getString("id");
            logger.info("enableCloudClean4HW, eventId="+eventId);
        }
        
        return eventId;
    }

    /**
     * 关闭HW云清洗
     */
    public void disableCloudClean4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String eventId) {
        logger.info("disableCloudClean4HW start for eventId "+eventId);
        String method = CLOUD_CLEAN_METHOD_HW_EVENT;
        // With no event id there is nothing to delete, so the method logs and returns without
        // contacting the provider.
        if(StringUtils.isEmpty(eventId)) {
            logger.error("cannot disableCloudClean4HW because eventId is null");
            return;
        }
        
        // The request path is method, then the event id, then a trailing slash. For event "42"
        // that is "/api/events/42/", which matches the text buildAuthInfo4HW signs for this id.
        String action = method + eventId + "/";
        String result = "";
        try {
            // The DELETE is tried up to three times, and any LegoCheckedException leads to another
            // attempt whatever its cause. Only the third failure is logged and rethrown.
            result = connectRestByDel(targetURL, action, buildAuthInfo4HW(accessKey, secretKey, method, null, eventId));
        }catch(LegoCheckedException e) {
            try {
                result = connectRestByDel(targetURL, action, buildAuthInfo4HW(accessKey, secretKey, method, null, eventId));
            }catch(LegoCheckedException e1) {
                try {
                    result = connectRestByDel(targetURL, action, buildAuthInfo4HW(accessKey, secretKey, method, null, eventId));
                }catch(LegoCheckedException exception) {
                    logger.error("disableCloudClean4HW failed, eventId="+eventId);
                    throw new LegoCheckedException(exception.getErrorCode(), exception);
                }                
            }
        }
        // The reply is expected to echo the event with its start and end times. getString throws
        // if any of the three fields is absent.
        if(validateResult(result)) {
            JSONObject jsonObject = JSONObject.fromObject(result);
            String id = jsonObject.getString("id");
            String startTime = jsonObject.getString("start_time");
            String endTime = jsonObject.getString("end_time");
            logger.info("disableCloudClean4HW success, eventId="+id+", startTime="+startTime+", endTime="+endTime);
        }
        
    }

    /**
     * 查询清洗状态
     */
    public String getCloudCleanStatus4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String eventId) {
        String method = CLOUD_CLEAN_METHOD_HW_EVENT;
        String status = null;
        // An empty id returns null without a request, the same value returned when the reply is
        // empty.
        if(StringUtils.isEmpty(eventId)) {
            logger.error("getCloudCleanStatus4HW failed, eventId is null");
            return status;
        }
        
        String action = method + eventId + "/";
        String result = "";
        try {
            // The GET is tried twice on any LegoCheckedException, and the second failure is
            // rewrapped and thrown.
            result = connectRestByGet(targetURL, action, buildAuthInfo4HW(accessKey, secretKey, method, null, eventId));
        }catch(LegoCheckedException e) {
            try {
                result = connectRestByGet(targetURL, action, buildAuthInfo4HW(accessKey, secretKey, method, null, eventId));
            }catch(LegoCheckedException exception) {
                throw new LegoCheckedException(exception.getErrorCode(), exception);
            }
        }
        if(validateResult(result)) {
            JSONObject jsonObject = JSONObject.fromObject(result);
            String id = jsonObject.getString("id");
            String startTime = jsonObject.getString("start_time");
            String endTime = jsonObject.getString("end_time");
            // The status string is returned to the caller as the provider sends it. Its possible
            // values are not checked here.
            status = jsonObject.getString("status");
            logger.info("getCloudCleanStatus4HW, eventId="+id+", status="+status+", startTime="+startTime+", endTime="+endTime);
        }
        return status;
    }

    /**
     * 获取中国电信云清洗账户信息
     */
    public Map<String, String> getAccountInfo4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey) {
        String method = CLOUD_CLEAN_METHOD_CTCC_ACCOUNT;
        Map<String, String> accountInfo = null;
        // An empty params string is replaced by "[]" inside connectRestful4CTCC, so the account
        // query is signed and sent with an empty array.
        String json = connectRestful4CTCC(targetURL, accessKey, secretKey, method, "");
        
        if(validateResult(json)) {
            JSONObject responseJson = JSONObject.fromObject(json);
            if(responseJson.containsKey("code")) {
                String statusCode = responseJson.getString("code");
                // Throws unless the code is 200, so the account fields below are only read from a
                // successful reply.
                dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                
                // The account object is nested under result.account, and getString throws if
                // either level is missing.
                JSONObject resultJson = JSONObject.fromObject(responseJson.getString("result"));
                JSONObject accountJson = JSONObject.fromObject(resultJson.getString("account"));
                // Each account field that is absent becomes an empty string, so the map always
                // holds all four keys once built.
                String name = accountJson.containsKey("name") ? accountJson.getString("name") : "";
                String amount = accountJson.containsKey("amount") ? accountJson.getString("amount") : "";
                String remainAmount = accountJson.containsKey("remainAmount") ? accountJson.getString("remainAmount") : "";
                String remainChannel = accountJson.containsKey("remainChannel") ? accountJson.getString("remainChannel") : "";
                accountInfo = new HashMap<String, String>();
                accountInfo.put("name", name);
                accountInfo.put("amount", amount);
                accountInfo.put("remainAmount", remainAmount);
                accountInfo.put("remainChannel", remainChannel);
                logger.info("getAccountInfo4CTCC, name="+getcleanedMessage(name)+", amount="+amount+", remainAmount="+remainAmount+", remainChannel="+getcleanedMessage(remainChannel));
            }
            else if(responseJson.containsKey("error")){
                JSONObject errorJson = JSONObject.fromObject(responseJson.getString("error"));
                String statusCode = errorJson.getString("code");
                dealStatusCode(CLOUD_CLEAN_SP_CTCC, Integer.parseInt(statusCode));
                // dealStatusCode throws for any error code other than 200. This log runs only for
                // 200, and the method then returns null because no account was read.
                logger.info("getAccountInfo4CTCC, statusCode="+getcleanedMessage(errorJson.getString("code")));
            }
            else {
                logger.error("getAccountInfo4CTCC can't parse response, response="+getcleanedMessage(json));
            }
        }
        return accountInfo;
    }

    /**
     * 获取HW云清洗账户信息
     */
    public Map<String, String> getAccountInfo4HW(String targetURL, StringBuffer accessKey, StringBuffer secretKey) {
        String method = CLOUD_CLEAN_METHOD_HW_ACCOUNT;
        Map<String, String> accountInfo = null;
        // A single attempt with no retry. The signature covers "/api/profiling/" followed by "{}",
        // since there is neither a body nor an event id.
        String json = connectRestByGet(targetURL, method, buildAuthInfo4HW(accessKey, secretKey, method, null, null));
        if(validateResult(json)) {
            JSONObject responseJson = JSONObject.fromObject(json);
            // The map is built only when clean_tokens is present. Otherwise null is returned even
            // after a 200 reply.
            if(responseJson.containsKey("clean_tokens")) {
                JSONObject cleanTokensJson = JSONObject.fromObject(responseJson.getString("clean_tokens"));
                // customer_name is read from the top level, while total and remaining come from
                // the nested clean_tokens object. Missing fields become empty strings.
                String name = responseJson.containsKey("customer_name") ? responseJson.getString("customer_name") : "";
                String total = cleanTokensJson.containsKey("total") ? cleanTokensJson.getString("total") : "";
                String remaining = cleanTokensJson.containsKey("remaining") ? cleanTokensJson.getString("remaining") : "";
                accountInfo = new HashMap<String, String>();
                accountInfo.put("name", name);
                accountInfo.put("total", total);
                accountInfo.put("remaining", remaining);
                logger.info("getAccountInfo4HW, name="+getcleanedMessage(name)+", total="+total+", remaining="+getcleanedMessage(remaining));
            }
        }
        
        return accountInfo;
    }

    /**
     * 调用中国电信云清洗JSON-RPC接口
     */
    private String connectRestful4CTCC(String targetURL, StringBuffer accessKey, StringBuffer secretKey, String method, String params) {
        // Stays null when the body is empty. Callers then skip parsing, because validateResult
        // returns false for null.
        String result = null;
        InputStream in = null;
        int statusCode = -1;
        // A non-https URL throws here, whereas the HW helpers return null for the same case.
        if (!targetURL.startsWith("https")){
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_URL);
        }
        // The default must be applied before signing, so the signed params and the params in the
        // body stay the same text.
        if(StringUtils.isEmpty(params)) {
            params = "[]";
        }
        CloseableHttpClient httpClient = null;
        CloseableHttpResponse response = null;
        
        try {
            // 创建认证信息
            Map<String, String> authInfo = buildAuthInfo4CTCC(accessKey, secretKey, method, params);
            
            //创建httpClient连接池与参数配置
            HttpPost postMethod = new HttpPost(targetURL);
            // Connect and socket timeouts are each 10000 ms, and cookies are ignored, so no
            // session state carries between calls.
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES).setSocketTimeout(10000).setConnectTimeout(10000).build();
            postMethod.setConfig(globalConfig);
            postMethod.setHeader("Content-type", "text/json");
            // 设置报文头部的认证信息
            postMethod.setHeader("Json-Rpc-Tonce", authInfo.get("tonce"));
            // The tonce header carries the same timestamp that buildAuthInfo4CTCC put into the
            // signed string. The provider needs both to verify the request.
            postMethod.setHeader("Authorization", "Basic "+ authInfo.get("auth"));
            
            //注册安全远程方法
            SSLContext sslcontext = SSLContexts.custom().build();
            // Passing null key and trust managers makes the JSSE context use the platform
            // defaults.
            sslcontext.init(null, null, new SecureRandom());
            // Null protocol and cipher lists leave the JSSE defaults in place, while the default
            // hostname verifier still checks the server name.
            httpClient = HttpClients.custom().setSSLSocketFactory(new SSLConnectionSocketFactory(sslcontext, null, null, SSLConnectionSocketFactory.getDefaultHostnameVerifier())).build();
            //设置参数
            String json = "{\"method\":\"" + method + "\",\"params\":" + params + "}";
            logger.info("connectRestful4CTCC targetURL ");
            logger.info("connectRestful4CTCC json is:") ;

            // 重新设置报文内容 包含额外的参数
            StringEntity myEntity = new StringEntity(json,ContentType.create("text/plain", "UTF-8"));
            postMethod.setEntity(myEntity);
            response = httpClient.execute(postMethod);
            // The HTTP status is only logged here. CTCC outcomes are judged by the code inside the
            // body, which the callers pass to dealStatusCode.
            statusCode = response.getStatusLine().getStatusCode();
            logger.info("connectRestful4CTCC, statusCode = " + statusCode);
            
            // getContentLength is -1 when the length is unknown, so such bodies are still read.
            // Only an explicit length of 0 skips reading.
            int responseContentLen = (int) response.getEntity().getContentLength();
            if (responseContentLen != 0) {
                in = response.getEntity().getContent();
                result = readResponseBody(in, "utf-8");
            }
            logger.info("connectRestful4CTCC, result = " + getcleanedMessage(result));
        }catch(UnsupportedEncodingException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            // Every failure type is mapped to the same connect-timeout error code, and the
            // original exception is kept as the cause.
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(ClientProtocolException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);            
        }catch(IOException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);            
        }catch(KeyManagementException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);            
        }catch(NoSuchAlgorithmException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);            
        }catch(RuntimeException e) {
            logger.error("connectRestful4CTCC error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);            
        }finally {
            // Each close is in its own try, so a failure closing one resource does not stop the
            // others from being closed.
            if (null != in) {
                try {
                    in.close();
                }
                catch(IOException e) {
                    logger.error("connectRestful4CTCC close in error" + e.getMessage());
                }
            }
            if (null != httpClient) {
                try {
                    httpClient.close();
                }catch(IOException e) {
                    logger.error("httpClient close in error" + e.getMessage());
                }
            }
            if (null != response) {
                try {
                    response.close();
                }catch(IOException e) {
                    logger.error("response close in error" + e.getMessage());
                }
            }
        }
        
        return result;        
    }    

    private static Map<String, String> buildAuthInfo4CTCC(StringBuffer accessKey, StringBuffer secretKey, String method, String params){
        Map<String, String> authInfo = new HashMap<String, String>();
        // The tonce is the millisecond clock times 1000, so a clock value of 1234 gives "1234000".
        String timestamp = String.valueOf(System.currentTimeMillis() * 1000);
        StringBuffer signature = new StringBuffer();
        // Signed text is "tonce=<t>&accesskey=<key>&method=<m>&params=<p>", with the fields in
        // this exact order. Reordering them or changing the params text changes the HMAC.
        signature.append("tonce=").append(timestamp)
            .append("&accesskey=").append(accessKey)
            .append("&method=").append(method)
            .append("&params=").append(params);
        String hmacStr = hmac256(signature, secretKey);
        // The Authorization value is Base64 of "accessKey:hexHmac", which connectRestful4CTCC
        // sends after "Basic ".
        String auth = getBASE64(accessKey+":"+hmacStr);
        //封装Header内容
        authInfo.put("tonce", timestamp);
        authInfo.put("auth", auth);
        return authInfo;
    }   
    
    /**
     * 构建HW接口的认证信息（时间戳与签名）
     */
    private static Map<String, String> buildAuthInfo4HW(StringBuffer accessKey, StringBuffer secretKey, String method, String json, String eventId) {
        Map<String, String> authInfo = new HashMap<String, String>();
        // Unlike the CTCC tonce, this timestamp is in whole seconds, so 1234567 ms becomes "1234".
        // It is sent as the Date header but is not part of the signed text.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        
        StringBuffer signature = new StringBuffer();
        // Requests without a body are signed over "{}", so GET and DELETE signatures still end
        // with a JSON object.
        if(StringUtils.isEmpty(json)) {
            json = "{}";
        }
        if(StringUtils.isEmpty(eventId)) {
            // Without an event id the signed text is method plus body, such as "/api/events/"
            // followed by the POST JSON.
            signature.append(method)
                .append(json);
        }else {
            // With an event id the signed text is method, id, "/" and body. For id "42" that gives
            // "/api/events/42/{}", the same path that connectRestByDel and connectRestByGet
            // request.
            signature.append(method)
                .append(eventId)
                .append("/")
                .append(json);
        }
       
        String hmacStr = hmac256(signature, secretKey);
        String auth = getBASE64(accessKey+":"+hmacStr);
        authInfo.put("tonce", timestamp);
        authInfo.put("auth", auth);
        
        return authInfo;
    }
    
    private String connectRestByPost(String url, String action, String json, Map<String, String> authInfo) {
        String result = null;
        InputStream in = null;
        int statusCode = -1;
        CloseableHttpClient httpClient = null;
        // A non-https URL returns null with no request and no status check. Callers then see a
        // null result rather than an exception.
        if (!url.startsWith("https")){
            return null;
        }
        CloseableHttpResponse response = null;
        
        try {
            //创建httpClient连接池与参数配置
            HttpPost method = new HttpPost(url + action);
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                .setSocketTimeout(10000).setConnectTimeout(10000).build();
            method.setConfig(globalConfig);
            method.setHeader("Content-type", "application/json");
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));
            
            //注册安全远程方法
            SSLContext sslcontext = SSLContexts.custom().build();
            sslcontext.init(null, null, new SecureRandom());  
            // Restricts the connection to TLSv1.2 with a single ECDHE-RSA AES-128-GCM suite. A
            // server offering neither will fail the handshake, which surfaces as an IOException.
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"}, new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"}, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            
            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
            // 重新设置报文内容 包含额外的参数
            StringEntity myEntity = new StringEntity(json, ContentType.create("text/plain", "UTF-8"));
            method.setEntity(myEntity);
            response = httpClient.execute(method);
            statusCode = response.getStatusLine().getStatusCode();
            logger.info("connectRestByPost, StatusCode = " + statusCode);
            
            // A length of -1 means unknown and the body is still read. Only an explicit length of
            // 0 leaves result null.
            int responseContentLen = (int) response.getEntity().getContentLength();
            if (responseContentLen != 0) {
                in = response.getEntity().getContent();
                result = readResponseBody(in, "UTF-8");
            }
            logger.info("connectRestByPost, result = " + getcleanedMessage(result));
        }catch(KeyManagementException e) {            
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(NoSuchAlgorithmException e) {            
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(ClientProtocolException e) {            
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(IOException e) {            
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(RuntimeException e) {            
            logger.error("connectRestByPost error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                }
                catch(IOException e) {
                    logger.error("connectRestByPost close in error" + e.getMessage());
                }
            }
            if (null != response) {
                try {
                    response.close();
                }catch(IOException e) {
                    logger.error("response close in error" + e.getMessage());
                }
            }
            if (null != httpClient) {
                try {
                    httpClient.close();
                }catch(IOException e) {
                    logger.error("httpClient close in error" + e.getMessage());
                }
            }
        }
        // Runs only after a response arrived, because every failure above has already thrown. Any
        // HTTP status other than 200 becomes an exception, so callers only ever receive 200 bodies
        // or null.
        dealStatusCode(CLOUD_CLEAN_SP_HW, statusCode);
        return result;
    }
    
    private String connectRestByGet(String url, String action, Map<String, String> authInfo){
        String result = null;
        int statusCode = -1;
        InputStream in = null;
        CloseableHttpClient httpClient = null;
        if (!url.startsWith("https")) {
            return null;
        }
        CloseableHttpResponse response = null;
        
        try {
            //创建httpClient连接池与参数配置
            HttpGet method = new HttpGet(url + action);
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                .setSocketTimeout(10000).setConnectTimeout(10000).build();
            method.setConfig(globalConfig);
            method.setHeader("Content-type", "application/json");
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));
            
            //注册安全远程方法
            SSLContext sslcontext = SSLContexts.custom().build();
            sslcontext.init(null, null, new SecureRandom());
            // Uses the same TLS version and single cipher suite as connectRestByPost.
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"}, new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"}, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
            
            response = httpClient.execute(method);
            statusCode = response.getStatusLine().getStatusCode();
            logger.info("connectRestByGet, StatusCode = " + statusCode);
            
            int responseContentLen = (int) response.getEntity().getContentLength();
            if (responseContentLen != 0) {
                in = response.getEntity().getContent();
                result = readResponseBody(in, "UTF-8");
            }
            logger.info("connectRestByGet, result = " + getcleanedMessage(result));
        }catch(ClientProtocolException e) {            
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(IOException e) {            
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(KeyManagementException e) {            
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(NoSuchAlgorithmException e) {            
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(RuntimeException e) {            
            logger.error("connectRestByGet error" + getcleanedMessage(e.getMessage()));
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                }
                catch(IOException e) {
                    logger.error("connectRestByGet close in error" + e.getMessage());
                }
            }
            if (null != response) {
                try {
                    response.close();
                }catch(IOException e) {
                    logger.error("response close in error" + e.getMessage());
                }
            }
            if (null != httpClient) {
                try {
                    httpClient.close();
                }catch(IOException e) {
                    logger.error("httpClient close in error" + e.getMessage());
                }
            }
        }
        // Maps the HTTP status the same way as the POST helper. For example, a 404 for an unknown
        // event throws the HW event-not-exist error.
        dealStatusCode(CLOUD_CLEAN_SP_HW, statusCode);
        return result;
    }
    
    private String connectRestByDel(String url, String action, Map<String, String> authInfo){
        String result = null;
        int statusCode = -1;
        InputStream in = null;
        CloseableHttpClient httpClient = null;
        if (!url.startsWith("https")) {
            return null;
        }
        CloseableHttpResponse response = null;
        
        try {
            //创建httpClient连接池与参数配置
            HttpDelete method = new HttpDelete(url + action);
            RequestConfig globalConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.IGNORE_COOKIES)
                .setSocketTimeout(10000).setConnectTimeout(10000).build();
            method.setConfig(globalConfig);
            method.setHeader("Content-type", "application/json");
            method.setHeader("Date", authInfo.get("tonce"));
            method.setHeader("Authorization", "Basic " + authInfo.get("auth"));
            
            //注册安全远程方法
            SSLContext sslcontext = SSLContexts.custom().build();
            sslcontext.init(null, null, new SecureRandom());
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslcontext, new String[]{"TLSv1.2"}, new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"}, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            httpClient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
            
            response = httpClient.execute(method);
            statusCode = response.getStatusLine().getStatusCode();
            logger.info("connectRestByDel, StatusCode = " + statusCode);
            
            // Reads the body even after a DELETE. disableCloudClean4HW expects the closed event to
            // be returned as JSON.
            int responseContentLen = (int) response.getEntity().getContentLength();
            if (responseContentLen != 0) {
                in = response.getEntity().getContent();
                result = readResponseBody(in, "UTF-8");
            }
            logger.info("connectRestByDel, result = " + getcleanedMessage(result));
        }catch(KeyManagementException e) {            
            logger.error("connectRestByDel error" + e.getMessage());
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(NoSuchAlgorithmException e) {            
            logger.error("connectRestByDel error" + e.getMessage());
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(IOException e) {            
            logger.error("connectRestByDel error" + e.getMessage());
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        }catch(RuntimeException e) {            
            logger.error("connectRestByDel error" + e.getMessage());
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                }
                catch(IOException e) {
                    logger.error("connectRestByDel close in error" + e.getMessage());
                }
            }
            if (null != response) {
                try {
                    response.close();
                }catch(IOException e) {
                    logger.error("response close in error" + e.getMessage());
                }
            }
            if (null != httpClient) {
                try {
                    httpClient.close();
                }catch(IOException e) {
                    logger.error("httpClient close in error" + e.getMessage());
                }
            }
        }
        // Non-200 statuses throw here. disableCloudClean4HW catches that and retries up to three
        // attempts in total.
        dealStatusCode(CLOUD_CLEAN_SP_HW, statusCode);
        return result;
    }
  
    private static String hmac256(StringBuffer macData, StringBuffer macKey) {  
        String result = null;  
        Mac mac = null;  
        try {  
            // Computes HMAC-SHA256 over the UTF-8 bytes of the data, keyed with the UTF-8 bytes of
            // the secret.
            mac = Mac.getInstance("HmacSHA256");
            byte[] secretByte = macKey.toString().getBytes("UTF-8");  
            byte[] dataBytes = macData.toString().getBytes("UTF-8");
            SecretKey secret = new SecretKeySpec(secretByte, "HMACSHA256");        
            mac.init(secret);  
            byte[] doFinal = mac.doFinal(dataBytes);  
            // The 32-byte MAC is hex-encoded by commons-codec into 64 lowercase characters.
            byte[] hexB = new Hex().encode(doFinal);  
            result = new String(hexB, "utf-8");
        } catch (NoSuchAlgorithmException e) {
            // Failures are only logged, and the method returns null instead of throwing.
            logger.error("hmac256 method is error" + e.getMessage());
        }catch (InvalidKeyException e) {
            logger.error("hmac256 method is error" + e.getMessage());
        }catch (UnsupportedEncodingException e) {
            logger.error("hmac256 method is error" + e.getMessage());
        }catch (Exception e) {
            logger.error("hmac256 method is error" + e.getMessage());
        }
        return result;
    }
    
    private static void dealStatusCode(String sp, int code) {
        // -1 is the initial status value in the HTTP helpers. It means no status was received, and
        // it maps to the connect-timeout error.
        if(-1 == code) {
            throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT);
        }else if(200 == code){
            return;
        }
        
        // HW codes are HTTP statuses: 401, 404, 402 and 403 each have their own error, and every
        // other code throws one shared error.
        if(CLOUD_CLEAN_SP_HW.equals(sp)) {
            if(401 == code) {
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_HW_AUTH_FAULT);
            }else if(404 == code) {
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_HW_EVENT_NOT_EXIST);
            }else if(402 == code) {
                throw new LegoCheckedException(571952L);
            }else if(403 == code) {
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_HW_TARGET_OVER_RANGE);
            }else{
                throw new LegoCheckedException(571968L);
            }
        }else{
            // CTCC codes come from the response body. Every code other than 200 throws, including
            // 205. Codes not listed share the error used for 500.
            if(405 == code) {
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_AUTH_ACCESS_TOO_QUICK);
            }else if(401 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_AUTH_FAULT);
            }else if(403 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_AUTH_IP_ILLEGAL);
            }else if(404 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_AUTH_NO_OPERATE);
            }else if(410 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_OPERATE_ALREADY_BLOCK);
            }else if(415 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_OPERATE_CHANGE_TOO_QUICK);
            }else if(420 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_OPERATE_IP_UPLIMIT);
            }else if(205 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_PART_SUCCESS);
            }else if(500 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_UNKOWN_ERROR);
            }else if(430 == code){
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_OPERATE_TARGET_CONFLICT);
            }else{
                throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_CTCC_UNKOWN_ERROR);
            }
        }
    }
    
    /**
     * base64编码
     */
    private static String getBASE64(String str) {  
        // Null input returns null. Otherwise the UTF-8 bytes are encoded as standard Base64, so
        // "ab:cd" becomes "YWI6Y2Q=".
        if (str == null)  return null;
        try {
            return new String(Base64.encodeBase64(str.getBytes("utf-8")),"utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error(e);
            return null;
        }
    }
    
    /**
     * Copies the stream in 1024-byte chunks until end of stream. An empty stream gives null rather
     * than "", so an empty body behaves like a missing one.
     */
    private static String readResponseBody(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int readLength = 0;
        while ((readLength = in.read(buffer)) != -1) {
            out.write(buffer, 0, readLength);
        }
        return out.size() > 0 ? new String(out.toByteArray(), charset) : null;
    }
    
    /**
     * Checks shape only. The trimmed text must start with "{", end with "}" and contain a colon,
     * so "{}" and "[1]" both throw. Null returns false and does not throw.
     */
    private static boolean validateResult(String json) {
        boolean result = false;
        if(null != json) {
            json = json.trim();
            // Passing this check does not guarantee valid JSON. Text like "{a:" plus "}" passes
            // and is left for JSONObject.fromObject to reject.
            if(json.startsWith("{") && json.endsWith("}") && json.contains(":")) {
                result = true;
            }else {
                logger.error("validateResult, json content is illegal, json="+getcleanedMessage(json));
                throw new LegoCheckedException(571971L);
            }
        }
        return result;
    }
    
    /**
     * remove CR and LF for logger key info
     * 
     * @param message String
     * @return String
     */
    private static String getcleanedMessage(String message) {
        
        if (message == null) {
            return "";
        }
        // Replaces each CR and LF with "_", so one message stays on one log line. For example
        // "a\r\nb" becomes "a__b".
        return message.replace('\n', '_').replace('\r', '_');
    }
    
    static class TrustAnyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    static class TrustAnyTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[] {};
        }
    }

}
