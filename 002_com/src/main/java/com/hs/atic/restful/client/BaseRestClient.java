/*
 * Gives REST clients a shared HTTP(S) client that posts JSON, plus a one-time load of settings
 * from an XML properties file into the static prop. The constructor loads that file once per JVM
 * under a class lock. createExecutor then builds the TLS socket factory, request config and pooled
 * connection manager, and after that a 5-thread pool. sendRequest builds the single static client
 * lazily from that manager and config, so createConnect must already have run (through
 * createExecutor) for the client to use them. dealResponse turns a response into SUCCESS,
 * TOKEN_ILLEGAL or "" for subclasses to act on.
 */
package com.hs.atic.restful.client;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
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
 * The base constructor loads prop before a subclass constructor body runs, which lets
 * NotifyBlackholeIp read its properties from prop in its own constructor.
 */
public abstract class BaseRestClient {
    /** 防攻击配置 文件路径 */
    public static final String FILE_PATH =
            System.getProperty("user.dir") + "/../../vsm_conf/antiddos/attackIpConfig.xml";

    /** 默认 登录 请求地址 */
    public static final String DEFAULT_LOGIN_URL = "https://host:port/v3/auth/tokens";

    /** 获取token 成功 响应码 */
    public static final int GET_TOKEN_SUCCESS = 201;

    /** 重试次数 */
    public static final int RETRY_TIMES = 3;

    /**
     * token 头
     */
    public static final String TOKEN_HEADER = "X-Subject-Token";

    /**
     * 发送 成功
     */
    public static final String SUCCESS = "success";

    /**
     * 发送 token 过期
     */
    public static final String TOKEN_ILLEGAL = "tokenIllegal";

    /** true */
    public static final String TRUE_STRING = "2";

    /** false */
    public static final String FALSE_STRING = "1";

    protected static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Volatile for double-checked lazy creation in getHttpClient; one client is shared by every
     * instance of every subclass.
     */
    protected static volatile CloseableHttpClient httpClient;

    /**
     * Read only by isOpen(): just the exact text "false" turns sending off, and null or any other
     * value leaves it on.
     */
    static String isOpen;

    /** 配置 */
    static Properties prop;

    /** 连接配置 */
    static RequestConfig defaultRequestConfig;

    /**
     * Maps the scheme "http" to plain sockets and "https" to the TLS factory made by enableSSL.
     */
    static Registry<ConnectionSocketFactory> socketFactoryRegistry;

    static PoolingHttpClientConnectionManager connectionManager;

    private static SSLConnectionSocketFactory socketFactory;

    /** 使用线程池处理 ... */
    protected volatile Executor executor;

    /**
     * Injected through the setter; subclasses use it to queue alarms built by generateAlarm.
     */
    protected IAlarmService alarmService;

    public BaseRestClient() {
        // 读配置文件
        readConfig();
    }

    private void readConfig() {
        LOGGER.info("cloud config file path : " + FILE_PATH);
        File file = new File(FILE_PATH);
        // The class lock plus the null check on prop means concurrent constructors read the file
        // at most once, and later instances return at once.
        synchronized (BaseRestClient.class) {
            // 配置只读取一次
            if (null != prop) { return; }

            // prop is assigned before loading, so if the file is missing or malformed the empty or
            // partly filled Properties stays for good and getProperty returns null for absent
            // keys.
            prop = new Properties();
            LOGGER.info("first read config file.");

            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file);
                prop.loadFromXML(fin);
            }
            catch (InvalidPropertiesFormatException e) {
                LOGGER.error("read config error.", e);
            }
            catch (FileNotFoundException e) {
                LOGGER.error("read config error.", e);
            }
            catch (IOException e) {
                LOGGER.error("read config error.", e);
            }
            finally {
                if (null != fin) {
                    try {
                        fin.close();
                    }
                    catch (IOException e) {
                        LOGGER.error("close stream error.", e);
                    }
                }
            }
        }
    }

    /**
     * 初始化线程池
     */
    protected final void createExecutor() {
        // createConnect runs before the volatile write to executor, so any thread that sees a
        // non-null executor also sees the connection manager and request config already set.
        if (null == executor) {
            synchronized (BaseRestClient.class) {
                if (null == executor) {
                    LOGGER.info("first send blackhole ip, init executor,createConnect.");
                    createConnect();
                    // Five worker threads; Executors.newFixedThreadPool queues extra tasks in an
                    // unbounded queue.
                    executor = Executors.newFixedThreadPool(5);
                }
            }
        }
    }

    /**
     * 是否开启发送
     */
    protected boolean isOpen() {
        // Constant-first equals, so a null isOpen counts as enabled.
        if ("false".equals(isOpen)) {
            LOGGER.info("send blackhole ip is not opened.");
            return false;
        }
        return true;
    }

    /**
     * 产生告警消息
     * 
     * @param alarmId 告警码
     * @param blackholeIps 黑洞 IP
     */
    protected final AticAlarmObject generateAlarm(String alarmId, List<String> blackholeIps) {

        AticAlarmObject alarm = new AticAlarmObject();
        // Only the first list entry becomes the alarm parameter; an empty list throws
        // IndexOutOfBoundsException.
        String[] params = new String[] {blackholeIps.get(0)};
        alarm.setAlarmParam(params);
        alarm.setAlarmId(alarmId);
        alarm.setIsAlarm(true);
        alarm.setAlertTime(System.currentTimeMillis());
        // The managed object is fixed to name "System", loopback IP and id 1, whatever the IPs
        // are.
        alarm.setMoName("System");
        alarm.setMoIp("127.0.0.1");
        alarm.setMoId(1L);
        return alarm;
    }

    /**
     * 获取连接
     */
    protected static final void createConnect() {
        // Must run first so that socketFactory is set before it is registered for "https" below.
        enableSSL();
        // Strict cookie handling and expect-continue; the target auth schemes are NTLM then
        // Digest, and the proxy uses Basic.
        defaultRequestConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD_STRICT)
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))
                .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC)).build();
        socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE).register("https", socketFactory)
                .build();
        connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);

    }

    private CloseableHttpClient getHttpClient() {
        if (null == httpClient) {
            // Builds the client at most once from connectionManager and defaultRequestConfig as
            // they stand at that moment; every later call reuses it.
            synchronized (NotifyBlackholeIp.class) {
                if (null == httpClient) {
                    httpClient = HttpClients.custom().setConnectionManager(connectionManager)
                            .setDefaultRequestConfig(defaultRequestConfig).build();
                }
            }
        }
        return httpClient;
    }

    /**
     * 发送请求
     * 
     * @param httpPost post 对象
     * @param body 请求体
     * @param url 请求地址
     * @param headers 请求头
     * @return response
     */
    protected CloseableHttpResponse sendRequest(HttpPost httpPost, String body, String url,
            Map<String, String> headers) throws UnsupportedEncodingException {

        CloseableHttpResponse response = null;

        // 使用单例httpClient
        getHttpClient();

        // The body is encoded as UTF-8 bytes.
        StringEntity postingString = new StringEntity(body, "utf-8");
        postingString.setContentEncoding("utf-8");
        postingString.setContentType("application/json;charset=utf8");
        // setHeader replaces any same-named header already on httpPost, so callers decide the
        // final headers, Content-Type included.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            httpPost.setHeader(entry.getKey(), entry.getValue());
        }
        httpPost.setEntity(postingString);
        try {
            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,httpClient execute start . url :" + url);
            // Uses the static field set by getHttpClient above. The response is returned unclosed,
            // so callers release it with httpPost.releaseConnection in a finally block.
            response = httpClient.execute(httpPost);
            LOGGER.info("thread : " + Thread.currentThread().getName() + " ,httpClient execute end . url : " + url);
        }
        catch (ClientProtocolException e) {
            // On protocol or I/O failure the error is only logged and null is returned;
            // dealResponse maps null to "".
            LOGGER.error("execute error. ", e);
        }
        catch (IOException e) {
            LOGGER.error("execute error. ", e);
        }
        return response;
    }

    /**
     * 使用SSL，采用平台默认的TrustManager（即 the array which contains CAs we trust）校验服务端证书，
     * 并使用默认的主机名校验
     */
    private static void enableSSL() {

        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS");
            // Null key and trust managers select the JSSE defaults for client keys and
            // server-certificate checks.
            context.init(null, null, new SecureRandom());
            socketFactory = new SSLConnectionSocketFactory(context);
        }
        catch (NoSuchAlgorithmException e) {
            // Failures are only logged, and socketFactory keeps its previous value (null on the
            // first call).
            LOGGER.error("SSL is error," + e);
        }
        catch (KeyManagementException e) {
            LOGGER.error("SSL is error," + e);
        }
    }

    /**
     * 解析 response
     * 
     * @param response 响应
     * @return 处理结果
     */
    protected String dealResponse(CloseableHttpResponse response) {
        // Only 200 and 401 are mapped. Null gives "" with no log, and any other code gives "" plus
        // a warning; for example 201 or 500 both yield "".
        String result = "";
        if (null != response) {
            int httpCode = response.getStatusLine().getStatusCode();
            if (httpCode == HttpStatus.SC_OK) {
                result = SUCCESS;
            }
            else if (httpCode == HttpStatus.SC_UNAUTHORIZED) { // token已失效
                result = TOKEN_ILLEGAL;
            }
            else {
                LOGGER.warn("thread : " + Thread.currentThread().getName() + " ,send faild. httpCode : "
                        + httpCode);
            }
        }
        return result;
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}
