/*
 * Posts a JSON payload over HTTP or HTTPS with Apache HttpClient and wraps the outcome in a
 * Result. Each doHttpsPost call first rebuilds the TLS socket factory from MyX509TrustManager into
 * the singleton's socketFactory field. It then builds a fresh pooled client that registers plain
 * HTTP and that factory for HTTPS, sends one POST, reads a bounded part of a 200 response, and
 * closes the reader, stream and client in finally. Request failures become error text in the
 * Result rather than exceptions; only failures while building the body or reading the response
 * propagate as IOException.
 */
package com.hs.vsm.secservice.unicom.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.util.MyX509TrustManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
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
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * https客户端实例
 * 
 */
public final class UnicomHttpsClient {
    
    /**
     * 实例
     */
    private static final UnicomHttpsClient INSTANCE 
        = new UnicomHttpsClient();
    
    /**
     * ATIC日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * https核心对象
     */
    private SSLConnectionSocketFactory socketFactory;

    /**
     * 私有构造函数
     *
     */
    private UnicomHttpsClient() {
        
    }

    /**
     * 获取实例
     * 
     * @return 实例
     */
    public static UnicomHttpsClient getInstance() {
        // The instance is created eagerly, and every caller shares it along with its socketFactory
        // field.
        return INSTANCE;
    }
    
    /**
     * 利用post请求执行https请求
     * 
     * @param objectJson 请求内容
     * @param uri 请求地址
     * @return 请求结果
     * @throws IOException 请求或读取响应失败
     */
    @SuppressWarnings("deprecation")
    public Result doHttpsPost(String objectJson, String uri)
            throws IOException {
        logger.info("doHttpsPost is start."
                + "objectJson is:" + objectJson + ",and uri is:" + uri);
        Result result = new Result();
        // 加载证书
        try {
            // enableSSL must run before the registry below is built, because the registry reads
            // socketFactory. Any exception escaping it returns "certificate is error" without
            // sending anything.
            enableSSL();
        } catch (Exception e) {
            result.setJson("certificate is error");
            return result;
        }
        // 创建默认的httpClient实例.
        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setCookieSpec("standard-strict")
                .setExpectContinueEnabled(true)
                .setTargetPreferredAuthSchemes(
                        Arrays.asList("NTLM", "Digest"))
                .setProxyPreferredAuthSchemes(
                        Arrays.asList("Basic"))
                .build();
        // URIs with the "http" scheme use a plain socket and "https" ones use the factory set by
        // enableSSL, so the scheme of uri picks the transport.
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder
                .<ConnectionSocketFactory> create().register("http",
                        PlainConnectionSocketFactory.INSTANCE).register("https",
                                socketFactory).build();

        // A new pool and client are created for each call and closed in finally, so connections
        // are never reused across calls.
        PoolingHttpClientConnectionManager connectionManager 
        = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        CloseableHttpClient httpClient = HttpClients.custom()
            .setConnectionManager(connectionManager)
            .setDefaultRequestConfig(defaultRequestConfig).build();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            // 创建HttpPost对象.
            HttpPost post = new HttpPost(uri);
            // 设置要上传的JSON文本
            StringEntity entity = new StringEntity(objectJson);
            // This StringEntity carries the JSON content type, but it does not become the request
            // body; it is only stored as a request parameter below.
            entity.setContentEncoding("utf-8");
            entity.setContentType("application/json");
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // The actual body is a URL-encoded form with one field named Content whose value is
            // the JSON; for example, {"a":1} is sent as Content=%7B%22a%22%3A1%7D.
            nvps.add(new BasicNameValuePair("Content", objectJson));
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
                    nvps, "UTF-8");
            post.setEntity(formEntity);
            // Uses the deprecated HttpParams API, which is why the method suppresses deprecation
            // warnings.
            post.getParams().setParameter("Content", entity);

            // 执行http请求，并获取返回值.
            CloseableHttpResponse response = null;
            try {
                // 执行请求返回相关信息
                response = httpClient.execute(post);
            } catch (Exception e) {
                // 请求异常，按异常信息设置结果
                if (null != e.getMessage()) {
                    // Errors are mapped by message text: a message containing "certificate is
                    // illegal" or "Connection timed out" becomes that fixed string. Any other
                    // message, or a null one, ends up as "certificate is error" through the empty
                    // check below. The status code stays unset in all these cases.
                    if (e.getMessage().contains("certificate is illegal")) {
                        // 证书格式错误
                        result.setJson("certificate is illegal");
                    } else if (e.getMessage().contains("Connection timed out")) {
                        // 连接超时
                        result.setJson("Connection timed out");
                    }
                }
                // 未捕获的异常信息
                if (StringUtils.isEmpty(result.getJson())) {
                    // 证书异常
                    result.setJson("certificate is error");
                }
                // Returns early, but the finally block still closes the client.
                logger.error("doHttpsPost is over,and send data error. result = "
                        + result
                        + ";json ="
                        + objectJson);
                return result;
            }

            // 获取返回信息,并解析
            if (response != null) {
                // 获取http状态码
                int httpCode = response.getStatusLine().getStatusCode();
                // The status code is recorded for every response, but only a 200 has its body
                // read. Other codes return with the JSON field left unset.
                result.setStatusCode(httpCode);
                // 如果状态值为200,返回正常
                if (httpCode == 200) {
                    // 解析返回的结果
                    HttpEntity responseEntity = response.getEntity();
                    inputStream = responseEntity.getContent();
                    inputStreamReader = new InputStreamReader(
                            inputStream, "utf-8");
                    reader = new BufferedReader(inputStreamReader);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Reads in chunks of 2048 characters and stops once 10000 are buffered. If
                    // each read fills the buffer, a 12000-character body stops after five reads
                    // with 10240 characters buffered.
                    char[] cbuf = new char[2048];
                    int readLength;
                    // 读出响应的字符信息
                    while ((readLength = reader.read(cbuf)) > 0) {
                        stringBuffer.append(cbuf, 0, readLength);
                        // 限制最大可读取json字段的最大长度
                        if (stringBuffer.length() >= 10000) {
                            break;
                        }
                    }
                    // 如果读取的长度超过最大限制,结果返回空字符串
                    if (stringBuffer.length() >= 10000) {
                        // A body of 10000 characters or more, including exactly 10000, yields an
                        // empty string rather than a truncated one; shorter bodies are trimmed.
                        result.setJson("");
                    } else {
                        result.setJson(stringBuffer.toString().trim());
                    }
                }
                logger.info("doHttpsPost is over, result = "
                        + result
                        + ";json ="
                        + objectJson);
            }
        } finally {
            // 关闭Reader
            closeReader(reader);
            // 关闭输入流
            closeInputStreamAndInputStreamReader(inputStream,
                    inputStreamReader);
            // 关闭连接
            closeHttpClient(httpClient);
        }

        // Reached after a successful send and after non-200 responses; the early returns above
        // skip this log.
        logger.info("doHttpsPost is end:objectJson is:" + objectJson
                + ",and uri is:" + uri + " and result is:" + result);
        return result;
    }

    /**
     * 
     * 关闭http连接
     * 
     * @param httpClient 客户端
     */
    private void closeHttpClient(CloseableHttpClient httpClient) {
        try {
            // 关闭连接
            if (null != httpClient) {
                // Closing the client also shuts down the connection manager created for this call.
                httpClient.close();
            }
        } catch (IOException e) {
            logger.error("closeHttpClient is failed, result = ", e);
        } finally {
            httpClient = null;
        }
    }

    /**
     * 
     * 关闭BufferedReader
     * 
     * @param reader 输入流
     */
    private void closeReader(BufferedReader reader) {
        try {
            // 关闭Reader
            if (null != reader) {
                // Closing the BufferedReader also closes the InputStreamReader and stream it
                // wraps, so the later close calls act on objects that are already closed.
                reader.close();
            }
        } catch (IOException e) {
            logger.error("closeReader is failed, result = ", e);
        } finally {
            reader = null;
        }
    }

    /**
     * 
     * 关闭输入流
     * 
     * @param inputStream 输入流
     * @param inputStreamReader  reader
     */
    private void closeInputStreamAndInputStreamReader(
            InputStream inputStream, InputStreamReader inputStreamReader) {
        try {
            if (null != inputStreamReader) {
                // The reader is closed before the stream; an IOException from the reader skips the
                // stream's close and is only logged.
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

    /**
     * 加载https证书
     */
    private void enableSSL() {
        try {
            // Trust decisions come from MyX509TrustManager rather than the JVM default trust
            // store, while host names are still checked with the default verifier.
            MyX509TrustManager trustManager = MyX509TrustManager.getInstance();
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {trustManager},
                    new SecureRandom());
            this.socketFactory = new SSLConnectionSocketFactory(
                    context, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        } catch (NoSuchAlgorithmException e) {
            // These errors are only logged and do not propagate, leaving socketFactory as it was:
            // null on the first call, or the factory from an earlier call.
            logger.error("SSL is error," + e);
        } catch (KeyManagementException e) {
            logger.error("SSL is error," + e);
        }
    }
}
