/*
 * Exports an attack-log analysis report as a PDF for one device and zone by posting JSON export
 * requests to a report server's /rest/openapi/ireport/export endpoint. collectData picks the
 * cleaning or detecting settings from the device name, makes sure a per-progress output directory
 * exists, then calls sendPost twice on the same CollectResult: first in pps, then in kbps. It
 * stops after the first call if that call fails. sendPost builds the body with createBody and
 * sends it over HttpURLConnection, or through doHttpsPost when the server address contains
 * "https". Both paths mark success only when the response body is exactly "success". When a
 * failure carries a numeric detail, recordErrorLog writes a localized message for it into
 * error.log in the report directory.
 */
package com.hs.atic.collect.service.attack.impl;

import com.hs.atic.collect.service.attack.CollectParam;
import com.hs.atic.collect.service.attack.CollectResult;
import com.hs.atic.collect.service.attack.IAttackDefenceCollect;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;

/**
 * 获取设备防御日志采集类
 */
public class AttackDefenceDetailCollect implements IAttackDefenceCollect {

      static TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
        }
    }};

    /**
     * Names the report for the server and is reused as the output subdirectory name, as the
     * reportId and reportFileName values, and as the suffix of every subGroupId in the condition
     * list.
     */
    private static final String REPORT_ID = "attackLogAnalysis";

    private static final String EXPORT_TYPE = "pdf";

    /**
     * Matched as a substring of the device name in collectData, together with the English
     * constant. A name that matches neither word keeps the defaults, which are the same as the
     * cleaning settings.
     */
    private static final String DEVICE_TYPE_CLEANING = "清洗";

    private static final String DEVICE_TYPE_DETECTING = "检测";

    /**
     * Display text for the logType field. The Total pair goes with type 0 for cleaning devices and
     * the Abnormal pair with type 1 for detecting devices; createBody picks the Chinese or English
     * text by locale.
     */
    private static final String TOTAL_ZH = "全部";

    private static final String TOTAL_EN = "Total";

    private static final String ABNORMAL_ZH = "异常";

    private static final String ABNORMAL_EN = "Abnormal";

    private static final String DEVICE_TYPE_CLEANING_EN = "Cleaning";

    private static final String DEVICE_TYPE_DETECTING_EN = "Detecting";

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);



    /**
     * 通过 HTTPS 提交报表导出请求，返回内容为 "success" 时表示成功
     */
    public CollectResult doHttpsPost( CollectResult collectResult,String objectJson,String uri){

        // Fills the caller's collectResult in place and also returns it. Success is set only when
        // the whole response body, with line breaks dropped, equals "success"; otherwise the body
        // or the exception message becomes the detail.
        logger.info("doHttpsPost is start." + "objectJson is:" + objectJson +
                ",and uri is:" + uri);

        PrintWriter pw = null;
        OutputStreamWriter osw = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        HttpsURLConnection conn = null;
        // 定义BufferedReader输入流来读取URL的响应
        try {
            // The cast requires an https uri; sendPost sends only addresses containing "https" to
            // this method.
            URL url = new URL(uri);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-type", "application/json;charset=utf-8");

            // The JSON body is written as UTF-8 to match the charset in the content-type header.
            // flush pushes it out before the response is requested.
            osw = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            pw = new PrintWriter(osw);
            pw.print(objectJson);
            pw.flush();

            // getInputStream sends the request and throws IOException for HTTP error statuses, so
            // server errors end in the catch block with the exception message as the detail.
            inputStream = conn.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String str = null;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line terminators. A response of "success" followed by a newline still
            // compares equal, while the lines of a multi-line body are joined with nothing between
            // them.
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }

            logger.info("REPORT_ID = " + REPORT_ID + " output: "+buffer.toString());

            // The streams are closed here and again in the finally block. closeQuietly swallows
            // any exception, so the second close does not affect the result.
            IOUtils.closeQuietly(pw);
            IOUtils.closeQuietly(osw);
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(inputStream);

            // This early return skips the closing log line, so the end message is logged only on
            // success; the finally block still runs.
            if (!buffer.toString().equals("success")){
                collectResult.setDetail(buffer.toString());
                collectResult.setSuccess(false);
                return collectResult;
            }


            collectResult.setDetail(buffer.toString());
            collectResult.setSuccess(true);
        } catch (IOException e) {
            logger.error(e);
            collectResult.setDetail(e.getMessage());
            collectResult.setSuccess(false);
            return collectResult;
        } finally {
            IOUtils.closeQuietly(pw);
            IOUtils.closeQuietly(osw);
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(inputStream);
            // conn stays null if URL parsing or openConnection fails, hence the check before
            // disconnect.
            if (null != conn) {
                conn.disconnect();
            }
        }

        logger.info("hcc doHttpsPost is end:"+"objectJson is:" + objectJson + ",and uri is:"+uri + " and result is:"+collectResult.getDetail());
        return collectResult;
    }



    /**
     * Runs the two exports in order on one CollectResult. The second call overwrites the first
     * call's success flag and detail, so the returned result describes the kbps export unless
     * collection stopped early.
     */
    @Override
    public CollectResult collectData(CollectParam collectParam) {

        int type = 0;
        String typeNameZh = TOTAL_ZH;
        String typeNameEn = TOTAL_EN;
        int which = 0;
        // Both checks run, so a name matching both the cleaning and the detecting words takes the
        // detecting settings. Example: a name containing Detecting gives type 1, the Abnormal text
        // and which 1, which createBody turns into a detect_* switch option and a device value
        // ending in _1.
        if(collectParam.getDeviceName().contains(DEVICE_TYPE_CLEANING) || collectParam.getDeviceName().contains(DEVICE_TYPE_CLEANING_EN)){
            type = 0;
            typeNameZh = TOTAL_ZH;
            typeNameEn = TOTAL_EN;
            which = 0;
        }
        if(collectParam.getDeviceName().contains(DEVICE_TYPE_DETECTING) || collectParam.getDeviceName().contains(DEVICE_TYPE_DETECTING_EN)){
            type = 1;
            typeNameZh = ABNORMAL_ZH;
            typeNameEn = ABNORMAL_EN;
            which = 1;
        }

        // The directory is webPath + export dir + progressId + separator + report id + separator.
        // pathsb is later passed to recordErrorLog, which appends the log file name to it;
        // createBody rebuilds the same path with escaped separators for the server.
        StringBuffer pathsb = new StringBuffer();
        pathsb.append(collectParam.getWebPath())
                .append(ConstantUtil.EXPORT_ATTACKDEFENCE_DIR)
                .append(collectParam.getProgressId())
                .append(File.separator)
                .append(REPORT_ID)
                .append(File.separator);

        File dir = new File(pathsb.toString());
        // A failed mkdirs is only logged and the export requests are still sent. A later error log
        // write into the missing directory would then fail and only be logged.
        if(!dir.exists()){
            boolean isCreate = dir.mkdirs();
            if (!isCreate){
                logger.error("REPORT_ID : "+REPORT_ID+" create dir fail = "+dir.getPath());
            }
        }

        // The first export uses unit 1 with the pps label. In createBody, unit 1 selects a
        // *_less2day_pps switch option and unit 0 selects a *_less1day_pps one.
        int unit = 1;
        String unitName = "pps";
        CollectResult collectResult = new CollectResult();
        // The target is the tab title from the AticResources bundle for the caller's locale.
        collectResult.setTarget(ConstantUtil.getMessage("atic.analysis.report.tab.attackAnalysis","AticResources",collectParam.getLocale()));
        sendPost(collectParam,unit,unitName,collectResult,type,typeNameZh,typeNameEn,which);
        // A numeric detail is treated as an error code from the response. For example, a detail of
        // " 1001 " is trimmed and used to look up the message written to error.log.
        if(!collectResult.isSuccess() && null != collectResult.getDetail() && ConstantUtil.isNumeric(collectResult.getDetail().trim())){
            // 返回数字错误码时写入错误日志
            recordErrorLog(collectParam,pathsb,collectResult);
            return collectResult;
        }
        // A first report that failed without an error code ends the collection as failed too, so
        // the second export cannot report it as exported.
        if(!collectResult.isSuccess()){
            return collectResult;
        }
        // Second export: unit 0 with the kbps label, reusing the same type and which values.
        unit = 0;
        unitName = "kbps";
        // On the plain HTTP path, an exception in this call only clears the success flag and
        // leaves the first call's detail "success". The result is then a failure whose detail is
        // not numeric, so no error log is written.
        sendPost(collectParam,unit,unitName,collectResult,type,typeNameZh,typeNameEn,which);
        if(!collectResult.isSuccess() && null != collectResult.getDetail() && ConstantUtil.isNumeric(collectResult.getDetail().trim())){
            // 返回数字错误码时写入错误日志
            recordErrorLog(collectParam,pathsb,collectResult);
            return collectResult;
        }

        return collectResult;
    }

    /**
     * Appends the error.log file name to the caller's pathsb, which changes that buffer. Each
     * caller returns right after this call, so the name is appended at most once per collection.
     */
    private void recordErrorLog(CollectParam collectParam, StringBuffer pathsb, CollectResult collectResult) {
        String log = "error.log";
        pathsb.append(log);
        File logFile = new File(pathsb.toString());
        // An existing error.log is left untouched, so only the first recorded error code for a
        // report directory is kept.
        if(!logFile.exists()) {
            FileOutputStream fos = null;
            OutputStreamWriter osw = null;
            BufferedWriter bw = null;
            try {
                boolean isCreate = logFile.createNewFile();
                if (!isCreate) {
                    logger.error("file create error : " + pathsb.toString());
                } else {
                    // The resource key is lego.err. plus the trimmed numeric detail. Its localized
                    // text is the whole file content, written in UTF-8 without a trailing newline.
                    String txt = ConstantUtil.getMessage("lego.err."+collectResult.getDetail().trim(), "AticResources", collectParam.getLocale());
                    fos = new FileOutputStream(logFile);
                    osw = new OutputStreamWriter(fos, "UTF-8");
                    bw = new BufferedWriter(osw);
                    bw.write(txt);
                }
            } catch (IOException e) {
                logger.error(e);
            } finally {
                // Closing the BufferedWriter flushes the text. Each close is guarded separately so
                // that one failure does not skip closing the others.
                if (null != bw) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        logger.error(e);
                    }
                }
                if (null != osw) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                        logger.error(e);
                    }
                }
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        logger.error(e);
                    }
                }
            }
        }
    }

    /**
     * Posts one export request and records the outcome in collectResult. Detail and success come
     * from the response body; when an exception is caught, only success is cleared and any earlier
     * detail stays as it was.
     */
    private void sendPost(CollectParam collectParam,int unit, String unitText, CollectResult collectResult,int type,String typeNameZh,String typeNameEn,int which) {
        PrintWriter out = null;
        BufferedReader br = null;
        InputStreamReader isr = null;

        try{
            // Any server address containing "https" anywhere goes through doHttpsPost with the
            // same endpoint path. The return skips the plain HTTP code, and the finally block
            // still runs with all three streams null.
            if(collectParam.getSchemeServer().contains("https")){
                doHttpsPost(collectResult,createBody(collectParam,unit,unitText,type,typeNameZh,typeNameEn,which),collectParam.getSchemeServer() + "/rest/openapi/ireport/export");
                return;
            }
            // Plain HTTP path: same endpoint, JSON Accept and Content-Type headers, and the body
            // written as UTF-8.
            URL realUrl = new URL(collectParam.getSchemeServer() + "/rest/openapi/ireport/export");
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            out.print(createBody(collectParam,unit,unitText,type,typeNameZh,typeNameEn,which));
            out.flush();
            isr = new InputStreamReader(conn.getInputStream(), "utf-8");
            br = new BufferedReader(isr);
            String output = "";
            StringBuffer sb = new StringBuffer();

            while ((output = br.readLine()) != null) {
                sb.append(output);
            }
            logger.info("REPORT_ID = " + REPORT_ID + " output: "+sb.toString());

            // Only an exact match marks success. Any other body, including an empty one, becomes
            // the detail of a failure, and collectData checks that detail for a numeric error
            // code.
            if (sb.toString().equals("success")){
                collectResult.setDetail(sb.toString());
                collectResult.setSuccess(true);
                return;
            }

            collectResult.setDetail(sb.toString());
            collectResult.setSuccess(false);
        }catch (LegoCheckedException e) {
            e.printStackTrace();
            logger.error(e);
            collectResult.setSuccess(false);
            return;
        }catch (ProtocolException e) {
            e.printStackTrace();
            logger.error(e);
            collectResult.setSuccess(false);
            return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            logger.error(e);
            collectResult.setSuccess(false);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e);
            collectResult.setSuccess(false);
            return;
        } finally {
            close(br, isr, out);
        }
    }

    /**
     * Closes the writer before the readers. PrintWriter.close reports no IOException, and each
     * reader close is wrapped on its own, so a failure is logged and the next close still runs.
     */
    private void close(BufferedReader br, InputStreamReader isr, PrintWriter out){
      if(out != null){
        out.close();
      }
      try{
        if(br != null){
          br.close();
      }
      }catch (IOException ex){
          logger.error(ex);
      }
      try{
        if(isr != null){
          isr.close();
      }
      }catch (IOException ex){
          logger.error(ex);
      }
    }


    /**
     * Builds the JSON request body by string concatenation, with parameter values inserted as they
     * are. The condition list is embedded as an escaped string value rather than as a nested
     * array.
     */
    private String createBody(CollectParam collectParam, int unit, String unitText,int type,String typeNameZh,String typeNameEn,int which) {

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"localeStr\":\"" + collectParam.getLocale().toString() + "\"");
        sb.append(",");
        // The session id is a fresh random UUID with its hyphens removed, giving 32 hexadecimal
        // characters, so every body carries a different value.
        sb.append("\"httpSessionId\":\"" + UUID.randomUUID().toString().replace("-","") + "\"");
        sb.append(",");
        sb.append("\"formType\":\"pdf\"");
        sb.append(",");
        sb.append("\"userId\":\"" + collectParam.getCurUserId() + "\"");
        sb.append(",");
        sb.append("\"userName\":\"" + collectParam.getCurUserName() + "\"");
        sb.append(",");
        // On Windows the separator is a backslash, which must be doubled to stay valid inside a
        // JSON string. Elsewhere the separator is already a slash and is written as one.
        boolean isWinSeparator = false;
        if (File.separator.equals("\\")) {
            isWinSeparator = true;
        }
        // substring removes the last character of webPath, for example the trailing separator of
        // C:\web\, which on Windows is then written as C:\\web. An empty webPath makes substring
        // throw StringIndexOutOfBoundsException.
        sb.append("\"path\":\"").append(collectParam.getWebPath().substring(0,collectParam.getWebPath().length() - 1)
                .replace(File.separator,isWinSeparator ? "\\\\" : "/"))
                .append(ConstantUtil.EXPORT_ATTACKDEFENCE_DIR.replace(File.separator,isWinSeparator ? "\\\\" : "/"))
                .append(collectParam.getProgressId())
                .append(File.separator.replace(File.separator,isWinSeparator ? "\\\\" : "/"))
                .append(REPORT_ID)
                .append(File.separator.replace(File.separator,isWinSeparator ? "\\\\" : "/"))
                .append("\"");
        sb.append(",");
        sb.append("\"unitText\":\"" + unitText + "\"");
        sb.append(",");
        sb.append("\"reportId\":\"" + REPORT_ID + "\"");
        sb.append(",");
        sb.append("\"reportFileName\":\"" + REPORT_ID + "\"");
        sb.append(",");

        // This default applies only if which is neither 0 nor 1, which collectData never produces.
        // Traced mapping: which 0 gives clean_less1day_pps for unit 0 (kbps) and
        // clean_less2day_pps for unit 1 (pps); which 1 gives the matching detect_* values.
        String switchOption = "detect_less1day_pps";
        if(0 == which){
            if(0 == unit){
                switchOption = "clean_less1day_pps";
            }else{
                switchOption = "clean_less2day_pps";
            }
        }else if(1 == which){
            if(0 == unit){
                switchOption = "detect_less1day_pps";
            }else{
                switchOption = "detect_less2day_pps";
            }
        }

        // Condition list with the labels used for zh locales. The device value is deviceId, an
        // underscore and which, for example 42_1 for a detecting device. logType carries type with
        // the Chinese type text, the direction is fixed at Inbound, and the minimum fields are
        // fixed at 0.
        String condition = "[{\"showInfo\":true,\"id\":\"direction_combobox\",\"label\":\"\u65b9\u5411:\",\"value\":{\"value\":\"1\",\"text\":\"Inbound\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_0_"+REPORT_ID+"\",\"subGroupLabel\":\"\u65b9\u5411:\",\"groupOrder\":0},{\"showInfo\":true,\"id\":\"netDevice_combobox\",\"label\":\"\u8bbe\u5907:\",\"value\":{\"value\":\""+collectParam.getDeviceId()+"_"+which+"\",\"text\":\""+collectParam.getDeviceName()+"\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_1_"+REPORT_ID+"\",\"subGroupLabel\":\"\u8bbe\u5907:\",\"groupOrder\":1},{\"showInfo\":true,\"id\":\"zone_combobox\",\"label\":\"\u9632\u62a4\u5bf9\u8c61:\",\"value\":[{\"value\":\"" + collectParam.getZoneId() + "\",\"text\":\""+collectParam.getZoneName()+"\"}],\"type\":\"ComboButton\",\"subGroupId\":\"subGroup_2_"+REPORT_ID+"\",\"subGroupLabel\":\"\u9632\u62a4\u5bf9\u8c61:\",\"groupOrder\":2},{\"showInfo\":true,\"id\":\"bis_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_3_"+REPORT_ID+"\",\"subGroupLabel\":\"\",\"groupOrder\":3},{\"showInfo\":true,\"id\":\"zone_ip\",\"label\":\"IP\u5730\u5740:\",\"value\":{\"value\":\""+collectParam.getIpAddr()+"\",\"text\":\""+collectParam.getIpAddr()+"\"},\"type\":\"ipv6AddressLego\",\"subGroupId\":\"subGroup_4_"+REPORT_ID+"\",\"subGroupLabel\":\"IP\u5730\u5740:\",\"groupOrder\":4},{\"showInfo\":true,\"id\":\"dateRange\",\"label\":\"\u65f6\u95f4:\",\"value\":[{\"value\":\"" + collectParam.getStartTimeMil() + "\",\"text\":\""+ collectParam.getStartTimeStr() +"\"},{\"value\":\"" + collectParam. getEndTimeMil() + "\",\"text\":\""+ collectParam.getEndTimeStr() +"\"}],\"type\":\"dateRange\",\"subGroupId\":\"subGroup_5_"+REPORT_ID+"\",\"subGroupLabel\":\"\u65f6\u95f4:\",\"groupOrder\":5},{\"showInfo\":true,\"id\":\"logType\",\"label\":\"\u7c7b\u578b:\",\"value\":{\"value\":\"" + type + "\",\"text\":\""+typeNameZh+"\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_6_"+REPORT_ID+"\",\"subGroupLabel\":\"\u7c7b\u578b:\",\"groupOrder\":6},{\"showInfo\":true,\"id\":\"dropPacket\",\"label\":\"\u6700\u5c0f\u653b\u51fb\u62a5\u6587\u6570:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_7_"+REPORT_ID+"\",\"subGroupLabel\":\"\u6700\u5c0f\u653b\u51fb\u62a5\u6587\u6570:\",\"groupOrder\":7},{\"showInfo\":true,\"id\":\"minInFlow\",\"label\":\"\u6700\u5c0f\u5165\u6d41\u91cf:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_8_"+REPORT_ID+"\",\"subGroupLabel\":\"\u6700\u5c0f\u5165\u6d41\u91cf:\",\"groupOrder\":8},{\"showInfo\":true,\"id\":\"minAttackFlowPeak\",\"label\":\"\u6700\u5c0f\u653b\u51fb\u6d41\u91cf\u5cf0\u503c:\\t\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_9_"+REPORT_ID+"\",\"subGroupLabel\":\"\u6700\u5c0f\u653b\u51fb\u6d41\u91cf\u5cf0\u503c:\\t\",\"groupOrder\":9},{\"showInfo\":true,\"id\":\"unit\",\"label\":\"\u5355\u4f4d:\",\"value\":[{\"value\":\""+unit+"\",\"text\":\""+unitText+"\"}],\"type\":\"radioGroup\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"\u5355\u4f4d:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"protocol_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"\u5355\u4f4d:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"type_combobox\",\"value\":{\"value\":\"2\",\"text\":\"2\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"\u5355\u4f4d:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"switchOption\",\"value\":{\"value\":\""+switchOption+"\",\"text\":\""+switchOption+"\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"\u5355\u4f4d:\",\"groupOrder\":10}]";

        // Every double quote is escaped so the array can sit inside the quoted condition value.
        // For example, {"id":"unit"} becomes {\"id\":\"unit\"}.
        condition = condition.replace("\"", "\\\"");

        // Same list with English labels and typeNameEn. Any change to its fields or values must be
        // made in both lists to keep the two locales in step.
        String conditiox = "[{\"showInfo\":true,\"id\":\"direction_combobox\",\"label\":\"Direction:\",\"value\":{\"value\":\"1\",\"text\":\"Inbound\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_0_"+REPORT_ID+"\",\"subGroupLabel\":\"Direction:\",\"groupOrder\":0},{\"showInfo\":true,\"id\":\"netDevice_combobox\",\"label\":\"Device:\",\"value\":{\"value\":\""+collectParam.getDeviceId()+"_"+which+"\",\"text\":\""+collectParam.getDeviceName()+"\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_1_"+REPORT_ID+"\",\"subGroupLabel\":\"Device:\",\"groupOrder\":1},{\"showInfo\":true,\"id\":\"zone_combobox\",\"label\":\"Zone:\",\"value\":[{\"value\":\"" + collectParam.getZoneId() + "\",\"text\":\""+collectParam.getZoneName()+"\"}],\"type\":\"ComboButton\",\"subGroupId\":\"subGroup_2_"+REPORT_ID+"\",\"subGroupLabel\":\"Zone:\",\"groupOrder\":2},{\"showInfo\":true,\"id\":\"bis_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_3_"+REPORT_ID+"\",\"subGroupLabel\":\"\",\"groupOrder\":3},{\"showInfo\":true,\"id\":\"zone_ip\",\"label\":\"IP Address:\",\"value\":{\"value\":\""+collectParam.getIpAddr()+"\",\"text\":\""+collectParam.getIpAddr()+"\"},\"type\":\"ipv6AddressLego\",\"subGroupId\":\"subGroup_4_"+REPORT_ID+"\",\"subGroupLabel\":\"IP Address:\",\"groupOrder\":4},{\"showInfo\":true,\"id\":\"dateRange\",\"label\":\"Time:\",\"value\":[{\"value\":\"" + collectParam.getStartTimeMil() + "\",\"text\":\""+ collectParam.getStartTimeStr() +"\"},{\"value\":\"" + collectParam. getEndTimeMil() + "\",\"text\":\""+ collectParam.getEndTimeStr() +"\"}],\"type\":\"dateRange\",\"subGroupId\":\"subGroup_5_"+REPORT_ID+"\",\"subGroupLabel\":\"Time:\",\"groupOrder\":5},{\"showInfo\":true,\"id\":\"logType\",\"label\":\"Type:\",\"value\":{\"value\":\"" + type + "\",\"text\":\""+typeNameEn+"\"},\"type\":\"combobox\",\"subGroupId\":\"subGroup_6_"+REPORT_ID+"\",\"subGroupLabel\":\"Type:\",\"groupOrder\":6},{\"showInfo\":true,\"id\":\"dropPacket\",\"label\":\"Minimum Number of Attack Packets:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_7_"+REPORT_ID+"\",\"subGroupLabel\":\"Minimum Number of Attack Packets:\",\"groupOrder\":7},{\"showInfo\":true,\"id\":\"minInFlow\",\"label\":\"Min. Incoming Traffic:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_8_"+REPORT_ID+"\",\"subGroupLabel\":\"Min. Incoming Traffic:\",\"groupOrder\":8},{\"showInfo\":true,\"id\":\"minAttackFlowPeak\",\"label\":\"Min. Peak Attack Traffi:\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"textField\",\"subGroupId\":\"subGroup_9_"+REPORT_ID+"\",\"subGroupLabel\":\"Min. Peak Attack Traffi:\",\"groupOrder\":9},{\"showInfo\":true,\"id\":\"unit\",\"label\":\"Unit:\",\"value\":[{\"value\":\""+unit+"\",\"text\":\""+unitText+"\"}],\"type\":\"radioGroup\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"protocol_combobox\",\"value\":{\"value\":\"0\",\"text\":\"0\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"type_combobox\",\"value\":{\"value\":\"2\",\"text\":\"2\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10},{\"showInfo\":true,\"id\":\"switchOption\",\"value\":{\"value\":\""+switchOption+"\",\"text\":\""+switchOption+"\"},\"type\":\"hidden\",\"subGroupId\":\"subGroup_10_"+REPORT_ID+"\",\"subGroupLabel\":\"Unit:\",\"groupOrder\":10}]";
        conditiox = conditiox.replace("\"", "\\\"");

        // Locale strings containing zh, such as zh_CN, get the first list; every other locale gets
        // the English one.
        if(collectParam.getLocale().toString().contains("zh")){
            sb.append("\"condition\":\"" + condition + "\"");
        }else {
            sb.append("\"condition\":\"" + conditiox + "\"");
        }

        sb.append("}");
        logger.info("create body for " + REPORT_ID+" : "+sb.toString());
        return sb.toString();
    }

    static class NullHostNameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }


}
