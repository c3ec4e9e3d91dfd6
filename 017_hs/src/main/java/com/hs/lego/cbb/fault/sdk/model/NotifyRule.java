package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A local alarm notify rule (table T_NotifyRule): who gets which alarms by SMS or e-mail, in what
 * language and between which times. Its alarm ids are the NotifyRuleDetail rows of the rule.
 */
public class NotifyRule implements Serializable {
    private static final long serialVersionUID = -8216389390411540417L;

    /**
     * The state of a rule, as stored.
     */
    public enum NotifyRuleStatus {
        DISABLED(0), ENABLED(1), EXPIRED(2);

        private final int value;

        NotifyRuleStatus(int value) {
            this.value = value;
        }

        public Byte getValue() {
            return (byte) value;
        }
    }

    private Long id;

    private String ruleName;

    private Byte status;

    private Date startTime;

    private Date endTime;

    private String sendSms;

    private String sendEmail;

    private Integer sendLang;

    /**
     * The fields sent, as the form numbers them (1 to 7), each followed by a comma.
     */
    private String sendField;

    /**
     * The fields picked in the form; not stored.
     */
    private String[] field;

    /**
     * The alarm ids of the rule, from its details.
     */
    private List<String> faultIds = new ArrayList<String>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getSendSms() {
        return sendSms;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    public String getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
    }

    public Integer getSendLang() {
        return sendLang;
    }

    public void setSendLang(Integer sendLang) {
        this.sendLang = sendLang;
    }

    public String getSendField() {
        return sendField;
    }

    public void setSendField(String sendField) {
        this.sendField = sendField;
    }

    public String[] getField() {
        return (String[]) ArrayDeepClone.deepClone(field);
    }

    public void setField(String[] field) {
        this.field = (String[]) ArrayDeepClone.deepClone(field);
    }

    public List<String> getFaultIds() {
        return faultIds;
    }

    public void setFaultIds(List<String> faultIds) {
        this.faultIds = faultIds;
    }
}
