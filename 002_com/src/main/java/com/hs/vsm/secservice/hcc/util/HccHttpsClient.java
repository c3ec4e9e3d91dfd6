/*
 * Sends a JSON payload to an HTTPS endpoint as a POST and packs the outcome into a Result holding
 * the HTTP status and either the response text or a short error phrase. getInstance hands out one
 * eagerly created instance. Each doHttpsPost call first rebuilds the shared sslSocketFactory field
 * through enableSSL, then builds a new connection pool and client around that factory. The body is
 * read only for status 200 and is capped at 10000 characters. A finally block closes the readers,
 * stream and client through helpers that log close errors and swallow them.
 */
package com.hs.vsm.secservice.hcc.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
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
 * <b>URI HccHttpsClient作用 </b>https请求工具类<br/>
 */
public final class HccHttpsClient {
	
	/**
	 * 初始化HccHttpsClient中的日志实例
	 */
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * https socket工厂.
	 */
	private SSLConnectionSocketFactory sslSocketFactory;
	
	/**
	 * 工具类唯一实例
	 */
	private final static HccHttpsClient httpsClient = new HccHttpsClient();
	
	/**
	 * 私有构造函数
	 */
	private HccHttpsClient(){
		
	}
	
	/**
	 * 获取工具类唯一实例
	 * @return httpsClient
	 */
	public static HccHttpsClient getInstance(){
		// Returns the instance created at class load, so all callers share it and its
		// sslSocketFactory field.
		return httpsClient;
	}
	
	/**
	 * 
	 * <b>URI HttpsClient.doHttpsPost作用</b>https post请求<br/>
	 * @param objectJson post请求数据
	 * @param uri post请求连接
	 * @return Result
	 * @exception IOException
	 */
	public Result doHttpsPost(String objectJson, String uri) throws IOException{
		logger.info("doHttpsPost is start."
				+ "objectJson is:" + objectJson + ",and uri is:" + uri);
		// Each exit path fills only part of this Result: an SSL or send failure sets only the json
		// text, and a non-200 reply sets only the status code.
		Result result = new Result();
		//启用SSL
		try{
			// enableSSL logs and absorbs its own checked exceptions, so this catch sees only
			// runtime ones; it then returns before any client exists.
			enableSSL();
		}catch (Exception sslException){
			result.setJson("hcc certificate is error");
			return result;
		}

		// 配置请求的cookie策略与认证方案
		RequestConfig requestConfig = RequestConfig.custom()
				 .setCookieSpec(CookieSpecs.STANDARD_STRICT)  
		         .setExpectContinueEnabled(true)  
		         .setTargetPreferredAuthSchemes(
		        		 Arrays.asList(AuthSchemes.NTLM, AuthSchemes.DIGEST))  
		         .setProxyPreferredAuthSchemes(
		        		 Arrays.asList(AuthSchemes.BASIC))  
		         .build();
				 
         // A new registry and pooling manager are built on every call, so no connection is reused
         // from one call to the next.
         Registry<ConnectionSocketFactory> socketFactoryRegistry = 
        		 RegistryBuilder.<ConnectionSocketFactory> create()
                 .register("http", PlainConnectionSocketFactory.INSTANCE)
                 .register("https", sslSocketFactory)
        		 .build(); 
         PoolingHttpClientConnectionManager connMgr = 
        		 new PoolingHttpClientConnectionManager(socketFactoryRegistry);
 
         // 创建自定义的httpclient对象  
         CloseableHttpClient client = HttpClients.custom().setConnectionManager(connMgr)
                 .setDefaultRequestConfig(requestConfig).build();
         InputStreamReader in = null;
         BufferedReader reader = null;
         InputStream instream = null;
         try {
        	 
	        HttpPost httpPost = new HttpPost(uri);
	        StringEntity requestEntity = new StringEntity(objectJson);
	        requestEntity.setContentEncoding("utf-8");
	        requestEntity.setContentType("application/json");
	        
	         // The body actually sent is this URL-encoded form with a single "Content" field, e.g.
	         // {"a":1} goes out as Content=%7B%22a%22%3A1%7D; the StringEntity above is only
	         // stored as a request parameter.
	         List <NameValuePair> nvps = new ArrayList <NameValuePair>();  
	 	    nvps.add(new BasicNameValuePair("Content", objectJson));
	 	    UrlEncodedFormEntity requestEntity2 =  new UrlEncodedFormEntity(nvps, "UTF-8");
	 	  
	 	    httpPost.setEntity(requestEntity2); 
	        httpPost.getParams().setParameter("Content", requestEntity);
	        CloseableHttpResponse response  = null;
	        try{
	        	response = client.execute(httpPost);
	        }catch (Exception e){
	        	// Send failures are mapped by message text; any other message, or a null one, is
	        	// left for the isEmpty check, which is true for null and "", and falls back to
	        	// "hcc certificate is error". Returning here still runs the finally block.
	        	if(null != e.getMessage()){
		        	if(e.getMessage().contains("certificate is illegal")){
		        		result.setJson("hcc certificate is illegal");
		        	}else if(e.getMessage().contains("Connection timed out")){
		        		result.setJson("hcc Connection timed out");
		        	}
	        	}
	        	if(StringUtils.isEmpty(result.getJson())){
	        		result.setJson("hcc certificate is error");
	        	}
	         	logger.error("hcc doHttpsPost is over,and send data error. result = " 
	        			      + result + ";json =" + objectJson, e);
	        	return result;
	        }
	         
	        if(response != null){
	        	// The status is recorded for every reply, but the body is read only when the
	        	// status is exactly 200.
	        	int status = response.getStatusLine().getStatusCode();
	        	result.setStatusCode(status);
	        	if(status == 200){
	        		HttpEntity entity = response.getEntity();
	        		instream = entity.getContent();
		        	in = new InputStreamReader(instream, "utf-8");
			        reader = new BufferedReader(in);
			         
			        StringBuffer buffer = new StringBuffer();
			        // Reads in 2048-char chunks and stops once the total reaches 10000: four
			        // chunks give 8192, and a fifth gives 10240, which ends the loop.
			        char buf[] = new char[2048]; 
			        int len;
			        while((len = reader.read(buf)) > 0){
			        	buffer.append(buf, 0, len);
			        	//内容达到10000个字符，则直接丢弃
			        	if(buffer.length() >= 10000){
			        		break;
			        	}
			        }
			        	
			        // Reaching the limit discards the whole body in favour of ""; a 9000-character
			        // body is kept, trimmed.
			        if(buffer.length() >= 10000){
			        	 result.setJson("");
			        }else{
			        	 result.setJson(buffer.toString().trim());
			        }
	        	}
	        	logger.info("hcc doHttpsPost is over, result = " 
	        			     + result + ";json =" + objectJson);
	        	
	        }
		} finally {
			 // Each helper logs its own IOException, so a failed close never skips the next helper
			 // or replaces the result.
			 closeReader(reader);
			 closeInputStreamAndInputStreamReader(instream,in);
			 closeHttpClient(client);
		}
        logger.info("hcc doHttpsPost is end:objectJson is:" 
        		        + objectJson + ",and uri is:" + uri + " and result is:" + result);
       
        return result;
	}
	
    /**
     * <b>URI HCCHttpsClient.closeHttpClient作用</b>关闭client<br/>
     */
    private void closeHttpClient(CloseableHttpClient client){
    	try{
		   if(null != client){
			   client.close();
		   }
		}catch(IOException e){
			logger.error("closeHttpClient is failed, result = ", e);
		}finally{
			client = null;
		}
    }
    
    /**
     * <b>URI HCCHttpsClient.closeReader作用</b>关闭reader<br/>
     */
    private void closeReader(BufferedReader reader){
    	try{
		   if(null != reader){
			   reader.close();
		   }
		}catch(IOException e){
			logger.error("closeReader is failed, result = ", e);
		}finally{
			reader = null;
		}
    }
    
    /**
     * <b>URI HCCHttpsClient.closeInputStreamAndInputStreamReader作用</b>关闭InputStream和InputStreamReader
     */
    private void closeInputStreamAndInputStreamReader(InputStream instream,InputStreamReader in){
    	try{
    		if(null != in){
				in.close();
			}
			if(null != instream){
				instream.close();
			}
		}catch(IOException e){
			logger.error("close inputStreamReader or inputStream failed!");
		}finally{
			in = null;
			instream = null;
		}
    }
    
    
    /**
     * <b>URI HCCHttpsClient.enableSSL作用</b>启用SSL<br/>
     */
    private void enableSSL(){
    	// Passes null key managers, so the provider defaults apply; trust decisions go to
    	// MyX509TrustManager's instance, and hostnames are checked by the default verifier.
    	try{
    		MyX509TrustManager x509TrustManager =  MyX509TrustManager.getInstance();
    	 	//启用ssl认证
    		SSLContext ctx = SSLContext.getInstance("TLS");
    		ctx.init(null, new TrustManager[] {x509TrustManager}, new SecureRandom());
    		sslSocketFactory = new  SSLConnectionSocketFactory(ctx, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
    	}catch (NoSuchAlgorithmException e) {
			// On either checked exception sslSocketFactory keeps its previous value, which is null
			// if no earlier call succeeded.
			logger.error("SSL is error," + e);
		}catch (KeyManagementException e) {
			logger.error("SSL is error," + e);
		} 
    }


}
