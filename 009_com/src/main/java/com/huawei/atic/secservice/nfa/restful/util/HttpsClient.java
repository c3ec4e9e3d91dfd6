/*
 * Sends JSON requests over HTTPS to an NFA endpoint and turns each reply into a Result holding the
 * HTTP status code and the body text. The endpoint's host, port, path and API key all come from an
 * NfaInfoForm. Each public method first calls enableSSL to rebuild the shared TLS socket factory,
 * then builds a fresh pooled HttpClient around it and sends one request. It reads a 200 body as
 * UTF-8 text and closes the reader, stream and client in its finally block. The POST variants
 * serialize the payload with JSONUtil, turn send failures into short error texts, and log a masked
 * copy of the payload through getSecureJson and getcleanedMessage.
 */
package com.huawei.atic.secservice.nfa.restful.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.nfa.restful.model.ApiKeyObject;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.RequestObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.SnmpObject;
import com.huawei.atic.util.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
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
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Description:http 请求类
 */
public final class HttpsClient {
    /**
     * Eagerly created single instance; every caller goes through getInstance, so all callers share
     * the socketFactory field below.
     */
    private static final HttpsClient INSTANCE = new HttpsClient();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST_NFA);

    /**
     * Rebuilt by enableSSL at the start of every request and read straight after, when the https
     * scheme is registered; being a field of the singleton, it is shared by concurrent calls.
     */
    private SSLConnectionSocketFactory socketFactory;

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private HttpsClient() {
    }

    public static HttpsClient getInstance() {
        return INSTANCE;
    }

    /**
     * Description:HTTPS 初始化
     */
    private void enableSSL() {
        // Builds a TLS context and stores a socket factory for it in socketFactory; callers must
        // run this before building their socket registry.
        try {
            // Whether a server certificate is accepted is decided by the MyX509TrustManager
            // instance, not by the JVM's default trust store.
            X509TrustManager tm = MyX509TrustManager.getInstance();
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered during the handshake; a
            // fresh SecureRandom seeds the context on each call.
            context.init(null, new TrustManager[] {tm}, new SecureRandom());
            // The default hostname verifier also checks that the server certificate matches the
            // host named in the URL.
            socketFactory = new SSLConnectionSocketFactory(context, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        } catch (NoSuchAlgorithmException e) {
            // Both checked failures are only logged, so the method returns normally and
            // socketFactory keeps whatever value it had before (null if it was never set).
            logger.error("SSL is error," + e);
        } catch (KeyManagementException e) {
            logger.error("SSL is error," + e);
        }
    }

    /**
     * Description:发起https Get请求
     * 
     * @param object
     * @param nfaInfoForm
     * @return Result
     */
    public Result doHttpsGet(Object object, NfaInfoForm nfaInfoForm) throws IOException {
        // Has to come before the registry below, which reads the socketFactory that this call
        // sets.
        enableSSL();
        // Strict cookie handling, Expect: 100-continue, NTLM then Digest preferred for the target
        // and Basic for a proxy; no timeouts are set here, so the library defaults apply.
        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                .build();
        // Plain sockets for http URLs, the TLS factory from enableSSL for https URLs; the URL
        // built below is always https.
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", socketFactory).build();
        // A new pool and client are made per call and closed in the finally block, so no
        // connection is reused between requests.
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        // Declared outside the try so the finally block can close whichever of them were opened;
        // any still null are skipped by the close helpers.
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            Result result = new Result();
            // A missing form gives status 400 and a message without any network call; the finally
            // block still closes the client.
            if (null == nfaInfoForm) {
                result.setStatusCode(HttpsURLConnection.HTTP_BAD_REQUEST);
                result.setJson(" NFa information is null");
                logger.error("doHttpsPost error,NFa information is null");
                return result;
            }
            String api = nfaInfoForm.getApiKey();
            String host = nfaInfoForm.getIpAdress();
            int port = nfaInfoForm.getPort();

            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append("https").append(":").append("//").append(host).append(":")
                    .append(port).append(nfaInfoForm.getUrlPost());
            String url = urlBuffer.toString();
            HttpGet get = new HttpGet(url);

            // The stored API key is decrypted through sdpDecryptLocalBuffer and the result is sent
            // as the X-api-key header.
            get.setHeader("X-api-key", DataProtectServiceConst.sdpDecryptLocalBuffer(api).toString());
            // Unlike the POST methods, an exception thrown here is not caught and reaches the
            // caller as IOException, after the finally block runs.
            CloseableHttpResponse response = httpClient.execute(get);
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                result.setStatusCode(httpCode);
                // For any status other than 200 only the code is recorded and the body is left
                // unread, so the Result's json is never set.
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] cbuf = new char[2048];
                    int length;
                    // Reads 2048 chars at a time until end of stream; this GET path has no size
                    // cap and does not trim the text.
                    while ((length = reader.read(cbuf)) > 0) {
                        stringBuffer.append(cbuf, 0, length);
                    }
                    result.setJson(stringBuffer.toString());
                }
            }

            return result;
        } finally {
            // The reader is closed first, then the stream and its reader, then the client, which
            // also shuts down the pool made for this call.
            closeReader(reader);
            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);
            closeHttpClient(httpClient);
        }
    }

    /**
     * Description:发起https post请求
     * 
     * @param object
     * @param nfaInfoForm
     * @return Result
     */
    public Result doHttpsPost(Object object, NfaInfoForm nfaInfoForm) throws IOException {
        // The form is logged through its toString.
        logger.info("doHttpsPost is start, nfaInfoForm = " + nfaInfoForm);

        Result result = new Result();
        try {
            // enableSSL catches its own checked exceptions, so this catch only sees runtime
            // errors; it returns before any client is built, with no status code set.
            enableSSL();
        } catch (Exception e) {
            result.setJson("certificate is error");
            return result;
        }

        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                .build();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", socketFactory).build();
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            if (null == nfaInfoForm) {
                result.setStatusCode(HttpsURLConnection.HTTP_BAD_REQUEST);
                result.setJson(" NFa information is null");
                logger.error("doHttpsPost error,NFa information is null");
                return result;
            }
            String api = nfaInfoForm.getApiKey();
            String host = nfaInfoForm.getIpAdress();
            int port = nfaInfoForm.getPort();

            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append("https").append(":").append("//").append(host).append(":")
                    .append(port).append(nfaInfoForm.getUrlPost());
            String url = urlBuffer.toString();
            HttpPost post = new HttpPost(url);
            // As in the GET path, the stored key is decrypted before being placed in X-api-key.
            post.setHeader("X-api-key", DataProtectServiceConst.sdpDecryptLocalBuffer(api).toString());
            // When the payload is an ApiKeyObject with a new key set, that key also goes out as
            // the update-api-key header, unchanged.
            if (object instanceof ApiKeyObject) {
                ApiKeyObject apiKeyObject = (ApiKeyObject) object;
                if (null != apiKeyObject.getUpdateApiKey()) {
                    post.setHeader("update-api-key", apiKeyObject.getUpdateApiKey());
                }
            }
            // The real payload is serialized here, before the logging at the end calls
            // getSecureJson, which overwrites secret fields on this same object.
            String json = JSONUtil.getInstance().toJSONString(object);
            StringEntity se = new StringEntity(json, "utf-8");
            se.setContentType("application/json;charset=utf-8");
            post.setEntity(se);
            CloseableHttpResponse response = null;
            // A send failure is mapped to one of three texts by searching the exception message;
            // the status code stays unset, and nothing is thrown to the caller.
            try {
                response = httpClient.execute(post);
            } catch (Exception e) {
                if (null != e.getMessage()) {
                    if (e.getMessage().contains("certificate is illegal")) {
                        result.setJson("certificate is illegal");
                    } else if (e.getMessage().contains("Connection timed out")) {
                        result.setJson("Connection timed out");
                    }
                }
                // Covers a null message and any message matching neither text, so a failed send
                // always yields a non-empty json.
                if (StringUtils.isEmpty(result.getJson())) {
                    result.setJson("certificate is error");
                }
                return result;
            }
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                result.setStatusCode(httpCode);
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] cbuf = new char[2048];
                    int length;
                    while ((length = reader.read(cbuf)) > 0) {
                        stringBuffer.append(cbuf, 0, length);
                        // Stops reading once 10000 chars are held; for example a long reply fills
                        // 8192 chars after four reads and 10240 after the fifth, which ends the
                        // loop.
                        if (stringBuffer.length() >= 10000) {
                            break;
                        }
                    }
                    // A reply of 10000 chars or more gives an empty json rather than a partial
                    // one; a shorter reply is stored with surrounding whitespace trimmed.
                    if (stringBuffer.length() >= 10000) {
                        result.setJson("");
                    } else {
                        result.setJson(stringBuffer.toString().trim());
                    }
                }
                // Logged only when a response came back; getSecureJson masks secrets, and
                // getcleanedMessage keeps the entry on one line.
                logger.info(
                        "doHttpsPost is over, result = " + result + ";json =" + getcleanedMessage(getSecureJson(object)));
            }
            return result;
        } finally {
            closeReader(reader);
            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);
            closeHttpClient(httpClient);
        }
    }

    /**
     * Description:发起https post请求，固定发送到检测接口
     * 
     * @param object
     * @param nfaInfoForm
     * @param writeLog
     * @return Result
     */
    public Result doHttpsPost(Object object, NfaInfoForm nfaInfoForm, Boolean writeLog) throws IOException {
        // writeLog is unboxed here, so a null argument throws NullPointerException before anything
        // is sent.
        if (writeLog) {
            logger.info("doHttpsPost is start, nfaInfoForm = " + nfaInfoForm);
        }

        Result result = new Result();
        try {
            enableSSL();
        } catch (Exception e) {
            result.setJson("certificate is error");
            return result;
        }

        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                .build();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", socketFactory).build();
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            if (null == nfaInfoForm) {
                result.setStatusCode(HttpsURLConnection.HTTP_BAD_REQUEST);
                result.setJson(" NFa information is null");
                logger.error("doHttpsPost error,NFa information is null");
                return result;
            }
            String api = nfaInfoForm.getApiKey();
            String host = nfaInfoForm.getIpAdress();
            int port = nfaInfoForm.getPort();

            StringBuffer urlBuffer = new StringBuffer();
            // getUrlPost is not used; every request from this overload goes to
            // /restapi/ddos/detect/post on the form's host and port.
            urlBuffer.append("https").append(":").append("//").append(host).append(":")
                    .append(port).append("/restapi/ddos/detect/post");
            String url = urlBuffer.toString();
            HttpPost post = new HttpPost(url);
            post.setHeader("X-api-key", DataProtectServiceConst.sdpDecryptLocalBuffer(api).toString());
            if (object instanceof ApiKeyObject) {
                ApiKeyObject apiKeyObject = (ApiKeyObject) object;
                if (null != apiKeyObject.getUpdateApiKey()) {
                    post.setHeader("update-api-key", apiKeyObject.getUpdateApiKey());
                }
            }
            String json = JSONUtil.getInstance().toJSONString(object);
            StringEntity se = new StringEntity(json, "utf-8");
            se.setContentType("application/json;charset=utf-8");
            post.setEntity(se);
            CloseableHttpResponse response = null;
            try {
                response = httpClient.execute(post);
            } catch (Exception e) {
                if (null != e.getMessage()) {
                    if (e.getMessage().contains("certificate is illegal")) {
                        result.setJson("certificate is illegal");
                    } else if (e.getMessage().contains("Connection timed out")) {
                        result.setJson("Connection timed out");
                    }
                }
                if (StringUtils.isEmpty(result.getJson())) {
                    result.setJson("certificate is error");
                }
                return result;
            }
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                result.setStatusCode(httpCode);
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] cbuf = new char[2048];
                    int length;
                    while ((length = reader.read(cbuf)) > 0) {
                        stringBuffer.append(cbuf, 0, length);
                        if (stringBuffer.length() >= 10000) {
                            break;
                        }
                    }
                    if (stringBuffer.length() >= 10000) {
                        result.setJson("");
                    } else {
                        result.setJson(stringBuffer.toString().trim());
                    }
                }
                // When writeLog is false, getSecureJson is not called, so the payload's secret
                // fields are left as they were.
                if (writeLog) {
                    logger.info("doHttpsPost is over, result = " + result + ";json =" + getcleanedMessage(getSecureJson(object)));
                }
            }
            return result;
        } finally {
            closeReader(reader);
            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);
            closeHttpClient(httpClient);
        }
    }

    /**
     * Follows the same flow and error mapping as the two-argument doHttpsPost, but sends the API
     * key as stored and never adds an update-api-key header.
     */
    public Result httpPost(Object object, NfaInfoForm nfaInfoForm) throws IOException {
        logger.info("doHttpsPost is start, nfaInfoForm = " + nfaInfoForm);

        Result result = new Result();
        try {
            enableSSL();
        } catch (Exception e) {
            result.setJson("certificate is error");
            return result;
        }

        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                .build();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", socketFactory).build();
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(connectionManager)
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            if (null == nfaInfoForm) {
                result.setStatusCode(HttpsURLConnection.HTTP_BAD_REQUEST);
                result.setJson(" NFa information is null");
                logger.error("doHttpsPost error,NFa information is null");
                return result;
            }
            String api = nfaInfoForm.getApiKey();
            String host = nfaInfoForm.getIpAdress();
            int port = nfaInfoForm.getPort();

            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append("https").append(":").append("//").append(host).append(":")
                    .append(port).append(nfaInfoForm.getUrlPost());
            String url = urlBuffer.toString();
            HttpPost post = new HttpPost(url);
            // The key from the form goes into X-api-key as is, with no sdpDecryptLocalBuffer step.
            post.setHeader("X-api-key", api);
            String json = JSONUtil.getInstance().toJSONString(object);
            StringEntity se = new StringEntity(json, "utf-8");
            se.setContentType("application/json;charset=utf-8");
            post.setEntity(se);
            CloseableHttpResponse response = null;
            try {
                response = httpClient.execute(post);
            } catch (Exception e) {
                if (null != e.getMessage()) {
                    if (e.getMessage().contains("certificate is illegal")) {
                        result.setJson("certificate is illegal");
                    } else if (e.getMessage().contains("Connection timed out")) {
                        result.setJson("Connection timed out");
                    }
                }
                if (StringUtils.isEmpty(result.getJson())) {
                    result.setJson("certificate is error");
                }
                return result;
            }
            if (response != null) {
                int httpCode = response.getStatusLine().getStatusCode();
                result.setStatusCode(httpCode);
                if (httpCode == HttpsURLConnection.HTTP_OK) {
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] cbuf = new char[2048];
                    int length;
                    while ((length = reader.read(cbuf)) > 0) {
                        stringBuffer.append(cbuf, 0, length);
                        if (stringBuffer.length() >= 10000) {
                            break;
                        }
                    }
                    if (stringBuffer.length() >= 10000) {
                        result.setJson("");
                    } else {
                        result.setJson(stringBuffer.toString().trim());
                    }
                }
                logger.info("doHttpsPost is over, result = " + result + ";json =" + getcleanedMessage(getSecureJson(object)));
            }
            return result;
        } finally {
            closeReader(reader);
            closeInputStreamAndInputStreamReader(inputStream, inputStreamReader);
            closeHttpClient(httpClient);
        }
    }

    /**
     * 替换字符串中的换行和回车
     * 
     * @param message
     * @return String
     */
    private String getcleanedMessage(String message) {
        // A null message gives an empty string, so callers can concatenate the result without a
        // null check.
        if (message == null) {
            return "";
        }
        // For example "a\nb\r" becomes "a_b_", so one log call always writes one log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 获取安全的json String
     * 
     * @param object
     * @return String
     */
    private String getSecureJson(Object object) {
        // Masks secrets by writing asterisks into the caller's own objects, so after this call
        // those objects no longer hold the real values.
        if (object instanceof RequestObject) {
            RequestObject requestObject = (RequestObject) object;
            // For a binlog or SNMP payload only the inner data object is serialized, not the
            // wrapping RequestObject.
            if (requestObject.getData() instanceof BinLogObject) {
                BinLogObject binLogObject = (BinLogObject) requestObject.getData();
                binLogObject.setEncryKey("*******");
                return JSONUtil.getInstance().toJSONString(binLogObject);
            } else if (requestObject.getData() instanceof SnmpObject) {
                SnmpObject snmpObject = (SnmpObject) requestObject.getData();
                snmpObject.setReadCommunity("******");
                snmpObject.setV3AuthKey("******");
                snmpObject.setV3EncryKey("******");
                snmpObject.setWriteCommunity("******");
                return JSONUtil.getInstance().toJSONString(snmpObject);
            }
        } else if (object instanceof ApiKeyObject) {
            ApiKeyObject apiKeyObject = (ApiKeyObject) object;
            apiKeyObject.setUpdateApiKey("*******");
            return JSONUtil.getInstance().toJSONString(apiKeyObject);
        }
        // Reached for any other type, including a RequestObject whose data is neither binlog nor
        // SNMP; the object is serialized without masking.
        return JSONUtil.getInstance().toJSONString(object);
    }

    /**
     * Description:关闭httpClient
     * 
     * @param httpClient
     */
    private void closeHttpClient(CloseableHttpClient httpClient) {
        // A null client is skipped, and a failed close is logged rather than thrown, so the
        // caller's finally block goes on and the method's result is still returned.
        try {
            if (null != httpClient) {
                httpClient.close();
            }
        } catch (IOException e) {
            logger.error("closeHttpClient is failed, result = ", e);
        } finally {
            httpClient = null;
        }
    }

    /**
     * Description:关闭reader
     * 
     * @param reader
     */
    private void closeReader(BufferedReader reader) {
        // A null reader is skipped, and an IOException on close is only logged.
        try {
            if (null != reader) {
                reader.close();
            }
        } catch (IOException e) {
            logger.error("closeReader is failed, result = ", e);
        } finally {
            reader = null;
        }
    }

    /**
     * Description:关闭inputStreamReader和inputStream
     * 
     * @param inputStream
     * @param inputStreamReader
     */
    private void closeInputStreamAndInputStreamReader(InputStream inputStream, InputStreamReader inputStreamReader) {
        // The reader is closed before the stream; if that close throws, the stream close in the
        // same try is skipped.
        try {
            if (null != inputStreamReader) {
                inputStreamReader.close();
            }
            if (null != inputStream) {
                inputStream.close();
            }
        } catch (IOException e) {
            logger.error("close inputStreamReader or inputStream failed!");
        } finally {
            inputStreamReader = null;
            inputStream = null;
        }
    }
}
