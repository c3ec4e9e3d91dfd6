package com.hs.lego.sp.unicom.protocol;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * An SGIP 1.2 Submit: one short message from the SP to its users. The body is built from the
 * fields by build(); the text is GB2312 (message coding 15).
 */
public class Submit extends SGIPCommand {
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static final int MESSAGE_CODING_GB = 15;

    private String spNumber = "";

    private String chargeNumber = "";

    private List<String> userNumbers;

    private String corpId = "";

    private String serviceType = "";

    private int reportFlag;

    private byte[] messageContent = new byte[0];

    public Submit() {
        header = new SGIPHeader(SGIPCommandDefine.SGIP_SUBMIT);
    }

    /**
     * Fills the body from the fields and sets the message length of the header.
     */
    public void build() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        put(body, spNumber, 21);
        put(body, chargeNumber, 21);
        body.write(userNumbers.size());
        for (String user : userNumbers) {
            put(body, user, 21);
        }
        put(body, corpId, 5);
        put(body, serviceType, 10);
        // fee type 1 (free), fee value, given value, agent flag, MT flag 2 (SP initiated), priority
        body.write(1);
        put(body, "0", 6);
        put(body, "0", 6);
        body.write(0);
        body.write(2);
        body.write(0);
        // expire and schedule time: none
        put(body, "", 16);
        put(body, "", 16);
        body.write(reportFlag);
        // TP_pid, TP_udhi
        body.write(0);
        body.write(0);
        body.write(MESSAGE_CODING_GB);
        // message type 0: short message
        body.write(0);
        byte[] length = SGIPCommand.intToBytes4(messageContent.length);
        body.write(length, 0, length.length);
        body.write(messageContent, 0, messageContent.length);
        put(body, "", 8);
        bodybytes = body.toByteArray();
        header.setTotalmsglen(20 + bodybytes.length);
    }

    private static void put(ByteArrayOutputStream body, String value, int width) {
        byte[] field = new byte[width];
        byte[] bytes = (null == value ? "" : value).getBytes(GB2312);
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, width));
        body.write(field, 0, width);
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public void setChargeNumber(String chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    public List<String> getUserNumbers() {
        return userNumbers;
    }

    public void setUserNumbers(List<String> userNumbers) {
        this.userNumbers = userNumbers;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public void setMessageContent(String message) {
        this.messageContent = message.getBytes(GB2312);
    }
}
