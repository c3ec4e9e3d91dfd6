/*
 * Turns an SMS send request into a gwsmip XML document and hands it to SGIPXmlQueue, which is this
 * service's only output. Both public send methods go through sendSms: plain sends use sms id 0,
 * and test sends pass their own id. Each call first blocks, checking once a second, until
 * SGIPConfig reports that its configuration has been read. This wait matters because the XML
 * embeds the configured SP number and service type.
 */
package com.hs.lego.sp.unicom.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;
import com.hs.lego.sp.unicom.config.SGIPConfig;
import com.hs.lego.sp.unicom.util.SGIPXmlQueue;
import com.hs.lego.sp.unicom.util.WriteOptLog;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class AticSmsSgipServiceImpl implements IAticSmsService {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    @Override
    public void send(String[] smsTo, String message) {
        this.sendSms(smsTo, message, 0L);
    }
    
    @Override
    public void sendTestSms(String[] smsTo, String message, long smsId) {
        this.sendSms(smsTo, message, smsId);
    }
    
    private void sendSms(String[] smsTo, String message, long smsId) {
        // The monitor is held only so wait can be called. Each waiting caller releases it during
        // wait, so several senders can poll at the same time.
        synchronized (this) {
            while (!SGIPConfig.isReadOver()) {
                LOGGER.info("send message waiting read config file over ······");
                try {
                    this.wait(1000);
                } catch (InterruptedException e) {
                    LOGGER.error("wait exception.", e);
                    // Restores the interrupt flag for the caller and drops the message without
                    // queuing anything.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        
        // A null or empty recipient array produces no XML, so nothing is queued.
        if (null == smsTo || smsTo.length <= 0) {
            LOGGER.info("smsTo is null or empty.");
            return;
        }
        try {
            // The command id is the current time in milliseconds, so two sends in the same
            // millisecond get the same id.
            String commandId = String.valueOf(System.currentTimeMillis());
            StringBuffer msgBodyXml = new StringBuffer("");
            msgBodyXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            msgBodyXml.append("<gwsmip>\n");
            msgBodyXml.append("<message_header>\n");
            msgBodyXml.append("<command_id>" + commandId + "</command_id>\n");
            msgBodyXml.append("<sequence_number/>\n");
            msgBodyXml.append("</message_header>\n");
            msgBodyXml.append("<message_body>\n");
            msgBodyXml.append("<sms_id>\n");
            msgBodyXml.append(smsId);
            msgBodyXml.append("</sms_id>\n");
            msgBodyXml.append("<pk_total>1</pk_total>\n");
            msgBodyXml.append("<pk_number>1</pk_number>\n");
            msgBodyXml.append("<user_numbers>\n");
            // Each recipient becomes one user_number element, and pk_total and pk_number stay
            // fixed at 1.
            for (int i = 0, j = smsTo.length; i < j; i++) {
                String phoneNum = "";
                // A leading plus is stripped, so "+123" is written as "123". A null entry in the
                // array throws here and falls into the RuntimeException handler.
                if (smsTo[i].startsWith("+")) {
                    phoneNum = smsTo[i].substring(1, smsTo[i].length());
                } else {
                    phoneNum = smsTo[i];
                }
                msgBodyXml.append("<user_number>" + phoneNum + "</user_number>\n");
            }
            msgBodyXml.append("</user_numbers>\n");
            msgBodyXml.append("<sp_number>" + SGIPConfig.getSpNumber() + "</sp_number>\n");
            msgBodyXml.append("<service_type>" + SGIPConfig.getServiceType() + "</service_type>\n");
            // The text is encoded to GB2312 bytes and then Base64-encoded. Base64 output is plain
            // ASCII, so decoding it back as GB2312 yields the Base64 text unchanged.
            msgBodyXml.append("<message_content>"
                    + new String(Base64.encodeBase64(message.getBytes("GB2312")), "GB2312") + "</message_content>\n");
            msgBodyXml.append("<report_flag>2</report_flag>\n");
            msgBodyXml.append("</message_body>\n");
            msgBodyXml.append("</gwsmip>\n");
            LOGGER.debug("greate a new sgip msgBodyXml : " + msgBodyXml.toString());
            SGIPXmlQueue.addSGIPXml(msgBodyXml.toString());
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("UnsupportedEncodingException", e);
        } catch (RuntimeException e) {
            WriteOptLog.writeLog(smsTo, 0, 1, -1);
            LOGGER.error("OutputStream message to local exception-------------------------------------------", e);
        }
    }
    
    @Override
    public boolean disConnect() {
        return false;
    }
    
    @Override
    public int getSpType() {
        return 3;
    }
    
}
