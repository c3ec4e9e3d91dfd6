/*
 * Sends HTTPS GET and POST requests to a host, port and path taken from an NfaInfoForm. It returns
 * a Result holding the HTTP status code and either the response text or a short error label. Each
 * call first rebuilds the shared SSL socket factory through enableSSL, then builds a fresh pooled
 * Apache HttpClient with per-request timeouts and sends the request with a decrypted X-api-key
 * header. It reads the body and closes the readers and client in finally. Connection failures are
 * not rethrown but mapped to fixed messages in the Result. POST also logs the request parameters
 * with secret fields masked and line breaks replaced.
 */
package com.hs.vsm.secservice.nfa.collect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.JSONUtil;
import com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secservice.nfa.restful.model.ApiKeyObject;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.RequestObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.SnmpObject;
import com.huawei.atic.secservice.nfa.restful.util.MyX509TrustManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 向NFA发送HTTPS请求的客户端
 */
public final class LogHttpsClient
{
    /**
     * Eagerly created single instance; all callers share it and its socketFactory field.
     */
    private static final LogHttpsClient INSTANCE = new LogHttpsClient();
    
    /**
     * Default connect and connection-lease timeout in milliseconds, used when RequestParams gives
     * 0.
     */
    private static final int REQUEST_TIME_OUT = 5000;
    
    /**
     * Default socket read timeout in milliseconds, used when RequestParams gives 0.
     */
    private static final int RECEIVE_TIME_OUT = 5000;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    /**
     * Overwritten by every enableSSL call; each request's registry takes whatever value this field
     * holds at that moment.
     */
    private SSLConnectionSocketFactory socketFactory;
    
    private LogHttpsClient()
    {
        
    }
    
    public static LogHttpsClient getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 进行https配置，证书校验逻辑
     */
    private void enableSSL()
    {
        try
        {
            MyX509TrustManager instance = MyX509TrustManager.getInstance();
            // Certificate checking is delegated to the MyX509TrustManager singleton, and the
            // default hostname verifier also checks the server name against its certificate.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {instance}, new SecureRandom());
            socketFactory = new SSLConnectionSocketFactory(context, SSLConnectionSocketFactory.getDefaultHostnameVerifier());

        }
        catch (NoSuchAlgorithmException e)
        {
            // Failures are only logged. socketFactory keeps its previous value, which is null if
            // no earlier call succeeded, and the request goes on.
            logger.error("SSL is error," + e);
        }
        catch (KeyManagementException e)
        {
            logger.error("SSL is error," + e);
        }

    }
    
    /**
     * doHttpsGet
     * @param object object
     * @param nfaInfoForm form
     * @return result
     * @throws IOException exception
     */
    public Result doHttpsGet(RequestParams object, NfaInfoForm nfaInfoForm)
            throws IOException
    {
            // times is sent as a query parameter. A timeout of 0 in RequestParams means the 5000
            // ms default, so requestTimeOut 0 and receiveTimeOut 12000 give a 5000 ms connect
            // timeout and a 12000 ms read timeout.
            int times = object.getTimes();
            int reqesttimeout = REQUEST_TIME_OUT;
            int receivetimeout = RECEIVE_TIME_OUT;
            if (object.getRequestTimeOut() != 0)
            {
                reqesttimeout = object.getRequestTimeOut(); // 连接超时
            }
            if (object.getReceiveTimeOut() != 0)
            {
                receivetimeout = object.getReceiveTimeOut(); // 接收数据超时
            }
            
            // 进行http配置，证书校验逻辑
            enableSSL();
            
            // 设置请求和传输超时时间
            RequestConfig defaultRequestConfig = RequestConfig.custom()
                    .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                    .setConnectTimeout(reqesttimeout)
                    .setConnectionRequestTimeout(reqesttimeout)
                    .setSocketTimeout(receivetimeout)
                    .setExpectContinueEnabled(true)
                    .setTargetPreferredAuthSchemes(
                            Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                    .setProxyPreferredAuthSchemes(
                            Arrays.asList(AuthSchemes.BASIC)).build();
            
            // The https scheme uses the factory just set by enableSSL. Plain http is registered
            // too, although the URL built below always starts with https.
            Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                    .register("http", PlainConnectionSocketFactory.INSTANCE)
                    .register("https", socketFactory)
                    .build();

            // Builds a new pool and client on every call and closes them in finally, so no
            // connections are kept between calls.
            PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
            CloseableHttpClient httpClient = HttpClients.custom()
                    .setConnectionManager(connectionManager)
                    .setDefaultRequestConfig(defaultRequestConfig).build();

            InputStream inputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader reader = null;
            try
            {

                // 赋值给请求返回结果实例
                Result result = new Result();
                // Checked only after the client is built, so a null form still passes through the
                // finally that closes it; status 400 marks the missing form.
                if (null == nfaInfoForm)
                {
                    result.setStatusCode(400);
                    result.setJson(" NFa information is null");
                    logger.error("doHttpsPost error,NFa information is null");// 错误信息
                    return result;
                }

                // apikey
                String api = nfaInfoForm.getApiKey();
                // ip地址
                String host = nfaInfoForm.getIpAdress();
                // 端口
                int port = nfaInfoForm.getPort();

                // 拼接请求URL
                StringBuffer urlBuffer = new StringBuffer();
                urlBuffer.append("https");
                urlBuffer.append(":");
                urlBuffer.append("//");
                urlBuffer.append(host);
                urlBuffer.append(":");
                urlBuffer.append(port);
                urlBuffer.append(nfaInfoForm.getUrlGet());
                urlBuffer.append("?times=" + times);
                String url = urlBuffer.toString();

                // 请求方式
                HttpGet get = new HttpGet(url);
                // The stored API key is decrypted locally and sent in the header.
                get.setHeader("X-api-key",
                              DataProtectServiceConst.sdpDecryptLocalBuffer(api).toString());
                // 打开连接,获取请求结果
                CloseableHttpResponse response = null;
                
                try
                {
                    // Any failure, including TLS handshake errors and connect or read timeouts,
                    // lands in the catch. The exception is not rethrown, and the client is still
                    // closed by finally.
                    response = httpClient.execute(get);
                }
                catch (Exception e)
                {
                    // Maps the exception message to a fixed label by substring, and the first
                    // match wins. A null message, or one matching none of the four, falls back to
                    // "certificate is error". No status code is set on this path.
                    if (null != e.getMessage())
                    {
                        if (e.getMessage().contains("certificate is illegal"))
                        {
                            result.setJson("certificate is illegal");
                        }
                        else if (e.getMessage().contains("Connection timed out"))
                        {
                            result.setJson("Connection timed out");
                        }
                        else if (e.getMessage().contains("Read timed out"))
                        {
                            result.setJson("Read timed out");
                        }
                        else if (e.getMessage().contains("Connection refused: connect"))
                        {
                            result.setJson("Connection refused: connect");
                        }
                    }

                    if (StringUtils.isEmpty(result.getJson()))
                    {
                        result.setJson("certificate is error");
                    }
                    return result;
                }

                if (null != response)
                {
                    // 获取HTTPS结果码
                    int httpCode = response.getStatusLine().getStatusCode();
                    // The status code is kept for every response, but only 200 and 404 set the
                    // text; a 500, for example, returns with its code and no text set here.
                    result.setStatusCode(httpCode);
                    if (httpCode == 200)
                    {
                        HttpEntity entity = response.getEntity();
                        // The readers are stored in the outer variables so the finally block can
                        // close them even if reading throws.
                        inputStream = entity.getContent();
                        inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                        reader = new BufferedReader(inputStreamReader);
                        StringBuffer stringBuffer = new StringBuffer();

                        // 方式读大流
                        char[] cbuf = new char[2048];
                        int length = 0;
                        // Reads the whole body in 2048-char chunks, decoded as UTF-8, with no size
                        // limit.
                        while ((length = reader.read(cbuf)) != -1) 
                        {
                            stringBuffer.append(String.valueOf(cbuf, 0, length));
                        }

                        result.setJson(stringBuffer.toString());
                    }
                    // A 404 sets a fixed label instead of any body text.
                    if (httpCode == 404)
                    {
                        result.setJson("404 Not Found");
                    }
                }
                return result;
            }
            finally
            {
                // 释放资源
                closeReader(reader);

                closeInputStreamAndInputStreamReader(inputStream,
                                                     inputStreamReader);

                closeHttpClient(httpClient);
            }

        }

    /**
     * doHttpsPost
     * @param object object
     * @param nfaInfoForm 表单信息
     * @return Result
     * @throws IOException 异常
     */
    public Result doHttpsPost(RequestParams object, NfaInfoForm nfaInfoForm)
            throws IOException
    {
        logger.info("doHttpsPost is start, nfaInfoForm = " + nfaInfoForm);
        // Same timeout defaulting as doHttpsGet: 0 means the 5000 ms default.
        int reqesttimeout = REQUEST_TIME_OUT;
        int receivetimeout = RECEIVE_TIME_OUT;
        if (object.getRequestTimeOut() != 0)
        {
            reqesttimeout = object.getRequestTimeOut(); // 连接超时
        }
        if (object.getReceiveTimeOut() != 0)
        {
            receivetimeout = object.getReceiveTimeOut(); // 接收数据超时
        }

        Result result = new Result();
        // 进行http配置，证书校验逻辑
        try
        {
            // enableSSL handles its own checked exceptions, so this catch only sees runtime
            // exceptions, and it returns before any client is created.
            enableSSL();
        }
        catch (Exception e)
        {
            result.setJson("certificate is error");
            return result;

        }
        // 设置请求和传输超时时间
        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setConnectTimeout(reqesttimeout)
                .setConnectionRequestTimeout(reqesttimeout)
                .setSocketTimeout(receivetimeout)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM,
                                                             AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                .build();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", socketFactory)
                .build();
        // As in doHttpsGet, a new pool and client are built per call and closed in finally.
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try
        {
            // 赋值给请求返回结果实例
            if (null == nfaInfoForm)
            {
                // Unlike doHttpsGet, the Result here exists before the check, but the outcome is
                // the same: status 400 and a fixed message.
                result.setStatusCode(400);
                result.setJson(" NFa information is null");
                logger.error("doHttpsPost error,NFa information is null");// 错误信息
                return result;
            }
            
            String api = nfaInfoForm.getApiKey();
            // ip地址
            String host = nfaInfoForm.getIpAdress();
            // 端口
            int port = nfaInfoForm.getPort();

            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append("https");
            urlBuffer.append(":");
            urlBuffer.append("//");
            urlBuffer.append(host);
            urlBuffer.append(":");
            urlBuffer.append(port);
            urlBuffer.append(nfaInfoForm.getUrlPost());
            String url = urlBuffer.toString();

            // 请求方式
            HttpPost post = new HttpPost(url);
            post.setHeader("X-api-key",
                           DataProtectServiceConst.sdpDecryptLocalBuffer(api).toString());

            // 打开连接,获取请求结果
            CloseableHttpResponse response = null;
            try
            {
                response = httpClient.execute(post);
            }
            catch (Exception e)
            {
                // Same message-to-label mapping as doHttpsGet, with "certificate is error" as the
                // fallback.
                if (null != e.getMessage())
                {
                    if (e.getMessage().contains("certificate is illegal"))
                    {
                        result.setJson("certificate is illegal");
                    }
                    else if (e.getMessage().contains("Connection timed out"))
                    {
                        result.setJson("Connection timed out");
                    }
                    else if (e.getMessage().contains("Read timed out"))
                    {
                        result.setJson("Read timed out");
                    }
                    else if (e.getMessage().contains("Connection refused: connect"))
                    {
                        result.setJson("Connection refused: connect");
                    }
                }

                if (StringUtils.isEmpty(result.getJson()))
                {
                    result.setJson("certificate is error");
                }
                return result;
            }

            if (null != response)
            {
                // 获取HTTPS结果码
                int httpCode = response.getStatusLine().getStatusCode();
                result.setStatusCode(httpCode);

                if (httpCode == 200)
                {
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    inputStreamReader = new InputStreamReader(inputStream,
                            "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();

                    // 方式读大流，超过10000字符时丢弃结果
                    char[] cbuf = new char[2048];
                    int length = 0;
                    // Reads in 2048-char chunks and stops once at least 10000 chars are buffered.
                    // Four reads of 2048 give 8192; the fifth reaches 10240 and breaks.
                    while ((length = reader.read(cbuf)) > 0)
                    {
                        stringBuffer.append(String.valueOf(cbuf, 0, length));
                        if (stringBuffer.length() >= 10000)
                        {
                            break;
                        }
                    }

                    // A body that reached the 10000-char cap is discarded and the text set to
                    // empty; shorter bodies are trimmed of surrounding whitespace.
                    if (stringBuffer.length() >= 10000)
                    {
                        result.setJson("");
                    }
                    else
                    {
                        result.setJson(stringBuffer.toString().trim());
                    }

                }

                // A 404 overrides the text with a fixed label.
                if (httpCode == 404)
                {
                    result.setJson("404 Not Found");
                }
                // Runs only when a response was received. It logs the request parameters after
                // masking secrets and replacing line breaks.
                logger.info("doHttpsPost is over, result = " + result + ";json ="
                        + getcleanedMessage(getSecureJson(object)));
            }

            return result;
        }
        finally
        {
            // 释放资源
            closeReader(reader);

            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);

            closeHttpClient(httpClient);
        }

    }


/**
 * Clean log data to prevent log forging
 * 
 * @param message
 *            log message
 * @return cleaned message
 */
private String getcleanedMessage(String message)
{
    if (message == null)
    {
        return "";
    }

    // Replacing CR and LF with '_' keeps each entry on one log line, so a, newline, b is logged as
    // a_b.
    message = message.replace('\n', '_').replace('\r', '_');
    return message;
}

/**
 * get secure parameter Json
 * @param object
 *            check parameter
 * @return secure parameter
 */
private String getSecureJson(Object object)
{
    // Masks by calling setters on the objects reached from the argument. BinLogObject loses its
    // encryption key, SnmpObject its community strings and v3 keys, and ApiKeyObject its update
    // key.
    if (object instanceof RequestObject)
    {
        RequestObject requestObject = (RequestObject) object;
        if (requestObject.getData() instanceof BinLogObject)
        {
            BinLogObject binLogObject = (BinLogObject) requestObject.getData();
            binLogObject.setEncryKey("*******");
            // In the two data branches only the data object is serialized, not the surrounding
            // RequestObject.
            return JSONUtil.getInstance().toJSONString(binLogObject);
        }
        else if (requestObject.getData() instanceof SnmpObject)
        {
            SnmpObject snmpObject = (SnmpObject) requestObject.getData();
            snmpObject.setReadCommunity("******");
            snmpObject.setV3AuthKey("******");
            snmpObject.setV3EncryKey("******");
            snmpObject.setWriteCommunity("******");
            return JSONUtil.getInstance().toJSONString(snmpObject);
        }
    }
    else if (object instanceof ApiKeyObject)
    {
        ApiKeyObject apiKeyObject = (ApiKeyObject) object;
        apiKeyObject.setUpdateApiKey("*******");
        return JSONUtil.getInstance().toJSONString(apiKeyObject);
    }
    // A RequestObject whose data is neither type, and any other argument including null, is
    // serialized unchanged.
    return JSONUtil.getInstance().toJSONString(object);
}

/**
 * 
 * close CloseableHttpClient
 * 
 * @param httpClient client
 */
private void closeHttpClient(CloseableHttpClient httpClient)
{
    // Closing the client also shuts down its own connection pool; a close failure is only logged.
    try
    {
        if (null != httpClient)
        {
            httpClient.close();
        }
    }
    catch (IOException e)
    {
        logger.error("closeHttpClient is failed, result = ", e);
    }
    finally
    {
        httpClient = null;
    }
}

/**
 * 
 * close BufferedReader
 * 
 * @param reader BufferedReader
 */
private void closeReader(BufferedReader reader)
{
    // A null reader is normal, since it is set only on the 200 path.
    try
    {
        if (null != reader)
        {
            reader.close();
        }
    }
    catch (IOException e)
    {
        logger.error("closeReader is failed, result = ", e);
    }
    finally
    {
        reader = null;
    }
}

/**
 * 
 * close inputStream、inputStreamReader
 * 
 * @param inputStream InputStream
 * @param inputStreamReader InputStreamReader
 */
private void closeInputStreamAndInputStreamReader(InputStream inputStream,
        InputStreamReader inputStreamReader)
{
    // Either argument may be null when the status was not 200. The reader is closed before the
    // stream, and if that close throws, the stream close is skipped and the error is only logged.
    try
    {
        if (null != inputStreamReader)
        {
            inputStreamReader.close();
        }
        if (null != inputStream)
        {
            inputStream.close();
        }
    }
    catch (IOException e)
    {
        logger.error("close inputStreamReader or inputStream failed!");
    }
    finally
    {
        inputStreamReader = null;
        inputStream = null;
    }
}
}
