package com.hs.lego.sp.unicom.thread;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.send.SmsSendService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.cache.SpTestCache;
import com.hs.lego.core.sp.sdk.model.SmsConfig;
import com.hs.lego.core.sp.unicom.sdk.constant.UnicomSpTestCodeConstant;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.sp.unicom.config.SGIPConfig;
import com.hs.lego.sp.unicom.protocol.Bind;
import com.hs.lego.sp.unicom.protocol.BindResp;
import com.hs.lego.sp.unicom.protocol.SGIPCommand;
import com.hs.lego.sp.unicom.protocol.Submit;
import com.hs.lego.sp.unicom.protocol.SubmitResp;
import com.hs.lego.sp.unicom.protocol.Unbind;
import com.hs.lego.sp.unicom.util.SGIPXmlQueue;
import com.hs.lego.sp.unicom.util.WriteOptLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Sends the queued short messages to the China Unicom SMS gateway: for each request of
 * SGIPXmlQueue it connects to the gateway, binds with the SP's login, submits the message to all
 * its users and unbinds. A test request (sms_id not 0) uses the settings kept for it in SpTestCache
 * and reports its result to SmsSendService. Failures are written to the operation log.
 */
public class ClientReqMonitorThread implements Runnable {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private static final int CONNECT_TIMEOUT = 10000;

    private static final int READ_TIMEOUT = 30000;

    /**
     * The submits sent and not yet answered, by sequence number.
     */
    private final Map<String, Submit> savedMap;

    public ClientReqMonitorThread(Map<String, Submit> savedMap) {
        this.savedMap = savedMap;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                String xml = SGIPXmlQueue.pollSGIPXml(1000L);
                if (null != xml) {
                    handle(xml);
                }
            } catch (InterruptedException e) {
                LOGGER.info("ClientReqMonitorThread interrupted.");
                return;
            } catch (RuntimeException e) {
                LOGGER.error("send SGIP message failed.", e);
            }
        }
    }

    private void handle(String xml) {
        Element body;
        try {
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = reader.read(new StringReader(xml));
            body = document.getRootElement().element("message_body");
        } catch (DocumentException | org.xml.sax.SAXException e) {
            LOGGER.error("bad SGIP request.", e);
            return;
        }
        long smsId = Long.parseLong(body.elementTextTrim("sms_id"));
        List<String> users = new ArrayList<String>();
        for (Object user : body.element("user_numbers").elements("user_number")) {
            users.add(((Element) user).getTextTrim());
        }
        String content = new String(Base64.decodeBase64(body.elementTextTrim("message_content")),
            Charset.forName("GB2312"));
        int reportFlag = Integer.parseInt(body.elementTextTrim("report_flag"));
        SmsConfig test = 0L == smsId ? null : SpTestCache.remove(smsId);
        UnicomSpConfig config = test instanceof UnicomSpConfig ? (UnicomSpConfig) test : currentConfig(body);
        int code = send(config, users, content, reportFlag);
        LOGGER.info("SGIP message " + smsId + " sent, result " + code);
        if (0L != smsId) {
            SmsSendService.reportTestResult(smsId, code);
        }
        WriteOptLog.writeLog(users, 0 == code ? 1 : 0, 1, code);
    }

    private static UnicomSpConfig currentConfig(Element body) {
        UnicomSpConfig config = new UnicomSpConfig();
        config.setUnicomIp(SGIPConfig.getUnicomIp());
        config.setUnicomPort(SGIPConfig.getUnicomPort());
        config.setLoginName(SGIPConfig.getLoginName());
        config.setLoginPassword(SGIPConfig.getLoginPassword());
        config.setNodeId(SGIPConfig.getNodeID());
        config.setCorpId(SGIPConfig.getCorpId());
        config.setChargeNumber(SGIPConfig.getChargeNumber());
        config.setSpNumber(body.elementTextTrim("sp_number"));
        config.setServiceType(body.elementTextTrim("service_type"));
        return config;
    }

    /**
     * @return 0 when the gateway took the message, else the code of the failure
     */
    private int send(UnicomSpConfig config, List<String> users, String content, int reportFlag) {
        int check = checkLengths(config, users);
        if (0 != check) {
            return check;
        }
        Socket socket = new Socket();
        try {
            try {
                socket.connect(new InetSocketAddress(config.getUnicomIp(), Integer.parseInt(config.getUnicomPort())),
                    CONNECT_TIMEOUT);
                socket.setSoTimeout(READ_TIMEOUT);
            } catch (IOException | RuntimeException e) {
                LOGGER.error("connect to the SGIP gateway failed.", e);
                return UnicomSpTestCodeConstant.CONTENT_SP_FAIL;
            }
            return exchange(socket.getInputStream(), socket.getOutputStream(), config, users, content, reportFlag);
        } catch (IOException e) {
            LOGGER.error("SGIP exchange failed.", e);
            return UnicomSpTestCodeConstant.SEND_EXCEPTION;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                LOGGER.error("close the SGIP connection failed.");
            }
        }
    }

    private int exchange(InputStream in, OutputStream out, UnicomSpConfig config, List<String> users, String content,
        int reportFlag) {
        String nodeId = config.getNodeId();
        try {
            Bind bind = new Bind();
            bind.setLoginType((byte) 1);
            bind.setLoginName(config.getLoginName());
            bind.setLoginPassword(null == config.getLoginPassword() ? "" : config.getLoginPassword());
            bind.write(out, nodeId);
            SGIPCommand bindResp = new SGIPCommand().read(in);
            if (!(bindResp instanceof BindResp) || 0 != ((BindResp) bindResp).getResult()) {
                return UnicomSpTestCodeConstant.BIND_SP_FAIL;
            }
        } catch (RuntimeException e) {
            LOGGER.error("SGIP bind failed.", e);
            return UnicomSpTestCodeConstant.BIND_SP_FAIL;
        }
        int code;
        try {
            Submit submit = new Submit();
            submit.setSpNumber(config.getSpNumber());
            submit.setChargeNumber(config.getChargeNumber());
            submit.setUserNumbers(users);
            submit.setCorpId(config.getCorpId());
            submit.setServiceType(config.getServiceType());
            submit.setReportFlag(reportFlag);
            submit.setMessageContent(content);
            submit.build();
            submit.write(out, nodeId);
            String sequence = submit.getHeader().getSequenceNumber();
            savedMap.put(sequence, submit);
            SGIPCommand submitResp = new SGIPCommand().read(in);
            savedMap.remove(sequence);
            if (!(submitResp instanceof SubmitResp)) {
                code = UnicomSpTestCodeConstant.SEND_SMS_FAIL;
            } else {
                code = ((SubmitResp) submitResp).getResult();
            }
        } catch (RuntimeException e) {
            LOGGER.error("SGIP submit failed.", e);
            code = UnicomSpTestCodeConstant.SEND_SMS_FAIL;
        }
        try {
            new Unbind().write(out, nodeId);
            new SGIPCommand().read(in);
        } catch (RuntimeException e) {
            LOGGER.error("SGIP unbind failed.", e);
        }
        return code;
    }

    private static int checkLengths(UnicomSpConfig config, List<String> users) {
        if (length(config.getCorpId()) > 5) {
            return UnicomSpTestCodeConstant.CORP_ID_LONGER;
        } else if (length(config.getServiceType()) > 10) {
            return UnicomSpTestCodeConstant.SERVICE_TYPE_LONGER;
        } else if (length(config.getChargeNumber()) > 21) {
            return UnicomSpTestCodeConstant.CHARGE_NUMBER_LONGER;
        } else if (length(config.getSpNumber()) > 21) {
            return UnicomSpTestCodeConstant.SP_NUMBER_LONGER;
        }
        for (String user : users) {
            if (length(user) > 21) {
                return UnicomSpTestCodeConstant.TEST_NUMBER_LONGER;
            }
        }
        return 0;
    }

    private static int length(String value) {
        return null == value ? 0 : value.length();
    }
}
