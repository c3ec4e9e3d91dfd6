/*
 * Periodically turns the current fault list into SMS and email notifications for each enabled
 * remote notify rule. init reads the period, keeps it within 10 to 600 seconds, and schedules one
 * task on a single thread. Each run calls clearkExpired on the NotifyListener instance, takes the
 * faults from FaultListener, and sends SMS first and then email, even when the SMS pass throws.
 * Both channels copy each Fault into an ExtendAlert, split the rule's recipient string and call a
 * per-rule sender until that rule's working list is empty, because the content builders remove the
 * alerts they have consumed. The email title is kept in the emailTitle field: getEmailContext and
 * editEmailTitle build it, and sendEmail reads it and then drops it.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.util.ExtendAlert;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.fault.util.RemoteNotifyHelper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;
import com.hs.lego.nem.fault.resource.SubscriberUtil;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class NotifyScheduler {
    /**
     * Clear status value that marks an alert as cleared. It is compared with
     * ExtendAlert.getClearStatus() in several places: to choose the clear time and the cleared
     * suffix in SMS text, to select the clear title in editEmailTitle, and to drop cleared alerts
     * for rules whose isIsClearEnable() is false.
     */
    public static final int STATUS_CLEARED = 1;
    /**
     * Upper limit on the alerts written into one email. getEmailContext leaves its loop once this
     * many alerts have been included, and the alerts after that point stay in the list for the
     * next mail.
     */
    public static final int HUNDRED=100;
    /**
     * Static, so every instance shares it. editEmailTitle appends it whenever it is not null, so
     * with the default empty value the company label and the colon are still written, with no name
     * after them.
     */
    private static String companyName = "";
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    /**
     * Line break written twice after each alert body in the email content.
     */
    private static final String RETURN_LINE = "\r\n";
    /**
     * Static lock that guards only the assignment of the period in init. All instances share it.
     */
    private static final Object LOCK = new Object();
    /**
     * Severity codes that editEmailTitle maps to the warning, minor and major titles. Any other
     * severity falls through to the critical title.
     */
    private static final int ALARM_SEVERITY_WARNING = 1;
    private static final int ALARM_SEVERITY_MINOR = 2;
    private static final int ALARM_SEVERITY_MAJOR = 3;

    /**
     * When this is null, sendEmail builds each batch and then returns without sending it.
     */
    private IEmailSendService emailSendService;
    /**
     * Created by init and shut down by destroy. It stays null until init has run.
     */
    private ScheduledExecutorService scheduler = null;

    /**
     * Supplies the email signature. When it is null, getEmailSignature returns an empty string.
     */
    private IRemoteNotifyServerService remoteNotifyServerService;

    /**
     * Read once, by initConf during init. When it is null, the default period of 600 seconds is
     * used.
     */
    private PageSizeDao pageSizeDao;

    /**
     * Title of the email currently being built. getEmailContext recreates it at the start of each
     * batch, editEmailTitle replaces it for the first included alert, and sendEmail reads it and
     * sets it to null after sending. It therefore holds a usable value only between those calls,
     * all of which run on the scheduler thread.
     */
    private StringBuilder emailTitle;

    /**
     * Period between runs in seconds. It is also used as the initial delay, and init keeps it
     * within 10 to 600.
     */
    private int time = 600;

    /**
     * When this is null, SMS content is still built and logged but nothing is sent.
     */
    private IShortMsgSendService smsService;

    /**
     * Reads the configured period and starts the fixed-rate task. setPageSizeDao has to be called
     * before this, because the period is read only here and scheduleAtFixedRate fixes it when the
     * task is submitted.
     */
    public void init() {
        synchronized (LOCK) {
            this.time = initConf();
            // Values outside 10 to 600 fall back to 600. For example, a configured 5 or 3600 gives
            // 600, while 300 is kept as 300.
            if (time < 10 || time > 600) {
                this.time = 600;
            }
        }
        // A single thread runs the task. Runs therefore never overlap, and the instance fields
        // used along the send path are touched by only one thread at a time.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run starts after one full period and the next runs follow every period. At a
        // fixed rate, a run that lasts longer than the period delays the next run; it does not
        // overlap with it.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Every exception is caught inside the task, because the executor never runs a
                // periodic task again after it has thrown.
                try {
                    // Called on every run before the faults are read, including runs that then
                    // find no faults.
                    NotifyListener.getInstance().clearkExpired();
                    List<Fault> faults = FaultListener.getInstance().getFault();
                    // A null or empty fault list skips both channels for this run.
                    if (null != faults && !faults.isEmpty()) {
                        try {
                            sendSms(faults);
                        }
                        catch (Exception e) {
                            LOGGER.error("error occur while send the alarm notify sms. Exception detailed: ", e);
                        }
                        finally {
                            // In finally, so the email pass runs whether or not the SMS pass
                            // threw. An exception from sendEmail goes on to the outer catch and is
                            // logged there under the email message.
                            sendEmail(faults);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error("error occur while send the alarm notify email. Exception detailed: ", e);
                }
            }
        }, this.time, this.time, TimeUnit.SECONDS);
    }

    /**
     * Returns the period taken from the "notifyTime" system values, or 600 when the DAO is missing
     * or returns no rows. When several rows come back, the loop keeps the value of the last one. A
     * value that is not an integer makes Integer.parseInt throw NumberFormatException, which
     * leaves init before the executor is created.
     */
    private int initConf() {
        int notifyTime = 600;
        if (null == pageSizeDao) {
            return notifyTime;
        }

        List<PageSizeConfig> list = pageSizeDao.findSysValue("notifyTime");
        if (list != null && !list.isEmpty()) {
            for (PageSizeConfig pageSizeConfig : list) {
                notifyTime = Integer.parseInt(pageSizeConfig.getSysValue());
            }
        }
        // Logs the raw value. init applies its range check afterwards, so the logged number can
        // differ from the period actually used.
        LOGGER.info("notifyTime is:" + notifyTime);
        return notifyTime;
    }

    /**
     * Builds the SMS alert copies once, then sends one message per enabled rule that has phone
     * numbers. Every rule's working list holds the same ExtendAlert objects. A change made to an
     * alert while formatting for one rule, such as smsContent rewriting its alarm parameter, is
     * therefore seen by the rules that follow.
     */
    private void sendSms(List<Fault> faults) {
        LOGGER.info("into sms procedure");
        List<ExtendAlert> copyBuffer = new ArrayList<>();
        // Each field is copied only when it is present, and strings only when they are non-empty,
        // so absent values keep whatever a new ExtendAlert starts with. Dates become a long
        // through getTime().
        for (Fault fault: faults) {
            ExtendAlert alert = new ExtendAlert();
            if (null != fault.getClearStatus()) {
                alert.setClearStatus(fault.getClearStatus().byteValue());
            }
            if (null != fault.getClearTime()) {
                alert.setClearTime(fault.getClearTime().getTime());
            }
            if (null != fault.getClearUser() && !fault.getClearUser().isEmpty()) {
                alert.setClearUser(fault.getClearUser());
            }
            if (null != fault.getConfirmStatus()) {
                alert.setConfirmStatus(fault.getConfirmStatus().byteValue());
            }
            if (null != fault.getConfirmTime()) {
                alert.setConfirmTime(fault.getConfirmTime().getTime());
            }
            if (null != fault.getConfirmUser() && !fault.getConfirmUser().isEmpty()) {
                alert.setConfirmUser(fault.getConfirmUser());
            }
            if (null != fault.getCount()) {
                alert.setCount(fault.getCount());
            }
            if (null != fault.getModTime()) {
                alert.setModTime(fault.getModTime().getTime());
            }
            // The name, description and advice are stored as message keys built from the fault
            // definition id, not as text. For example, id "X" gives "X.alarm.name". They are
            // translated later through getText.
            if (null != fault.getFaultDefineId()) {
                alert.setAlarmId(fault.getFaultDefineId());
                alert.setAlarmName(fault.getFaultDefineId() + ".alarm.name");
                alert.setAlarmDesc(fault.getFaultDefineId() + ".alarm.desc");
                alert.setAdvice(fault.getFaultDefineId() + ".alarm.advice");
            }
            if (null != fault.getFaultParam() && !fault.getFaultParam().isEmpty()) {
                alert.setAlarmParam(fault.getFaultParam());
            }
            // The id is stored as a string through String.valueOf.
            if (null != fault.getId()) {
                alert.setUuid(String.valueOf(fault.getId()));
            }
            if (null != fault.getSeverity()) {
                alert.setSeverity(fault.getSeverity().byteValue());
            }
            if (null != fault.getSource()) {
                alert.setSource(fault.getSource());
            }
            if (null != fault.getMoId()) {
                alert.setMoId(fault.getMoId());
            }

            copyBuffer.add(alert);
        }

        // Rules are fetched on every run, so a change to the rules takes effect from the next run
        // on.
        List<RemoteNotifyRule> ruleList = RemoteNotifyHelper.getInstance().getRemoteNotifyRuleService().getAllRules();
        String[] phoneTo = null;
        for (RemoteNotifyRule rule : ruleList) {
            if (!rule.isValidStatus()) {
                LOGGER.debug("notify rule is disabled,rule name:" + rule.getRuleName());
                continue;
            }
            // A null or empty phone value skips the rule with an info log.
            String phone = rule.getSmsPhone();
            if (null != phone && !"".equals(phone)) {
                // entries are separated by "===", each entry keeps the number before "###"
                phoneTo = phone.split("===");
                // Example: "111###a===222###b" splits into two entries and becomes {"111", "222"}.
                // An entry without "###" makes indexOf return -1, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException. That exception leaves sendSms for all remaining
                // rules, and the run's catch logs it.
                for (int i = 0; i < phoneTo.length; i++) {
                    int index = phoneTo[i].indexOf("###");
                    phoneTo[i] = phoneTo[i].substring(0, index);
                }
            } else {
                LOGGER.info("Sms address is empty,rule name:" + rule.getRuleName());
                continue;
            }

            // Catches a value made only of separators, such as "===", which split turns into an
            // empty array.
            if (null == phoneTo || phoneTo.length <= 0) {
                LOGGER.info("Sms:" + phone);
                continue;
            }

            // Each rule gets a fresh list, because generateSmsContent sorts it and removes the
            // alerts it has consumed.
            List<ExtendAlert> tempList = new ArrayList<>();
            tempList.addAll(copyBuffer);
            // Loops until generateSmsContent has emptied the list. That method visits every alert
            // in one pass, so the list is already empty after the first call.
            while (!tempList.isEmpty()) {
                sendSms(rule, tempList, phoneTo);
            }
        }
    }

    /**
     * Builds one SMS body from all the matching alerts in the list and sends it to every number in
     * phoneTo, using the rule's SMS mode. As a side effect, generateSmsContent empties the list.
     * An empty body logs a message and sends nothing; this happens when no alert matches the rule
     * or when every matching alert formats to an empty string.
     */
    private void sendSms(RemoteNotifyRule rule, List<ExtendAlert> copyBuffer, String[] phoneTo) {
        StringBuffer upperContent = new StringBuffer();
        String content = generateSmsContent(rule, copyBuffer, upperContent);
        LOGGER.info("Send Sms content:" + content);
        StringBuilder contentTemp = new StringBuilder(content);
        if ("".equals(content)) {
            LOGGER.info("Sms content is empty,rule name:" + rule.getRuleName());
            return;
        }
        // Taken from the rule and passed to smsService unchanged.
        int smsMode = rule.getSmsMode();

        if (!"".equals(content) && null != smsService) {
            smsService.sendSms(contentTemp.toString(), phoneTo, smsMode);
        }
    }

    /**
     * Sorts the list in place by severity, highest first, then appends the text of every alert
     * that the rule accepts, with no separator between alerts. Alerts for which rule.contains
     * returns false are skipped. Cleared alerts are also skipped when the rule does not enable
     * cleared notifications. Finally the list is cut down to the alerts after the last one
     * visited, which leaves it empty; the caller's loop relies on this to stop.
     */
    private String generateSmsContent(RemoteNotifyRule rule, List<ExtendAlert> alertList, StringBuffer upperContent) {
        StringBuilder builder = new StringBuilder();
        // sortAlarmListByseverity sorts the list object it is given and returns that same object,
        // so the caller's list is reordered as well.
        alertList = sortAlarmListByseverity(alertList);

        int alertCount=0;
        // alertCount counts every alert visited, filtered or not, and it drives the trimming step
        // below.
        for (ExtendAlert alert : alertList) {
            alertCount++;
            boolean result = rule.contains(alert.getAlarmId(), alert.getSource(), alert.getClearStatus(),
                    alert.getModTime(), alert.getClearTime(), alert.getMoId(), alert.getSeverity());
            if (!result) {
                continue;
            }

            // Cleared alerts are sent only when the rule enables them.
            if (!rule.isIsClearEnable() && alert.getClearStatus() == STATUS_CLEARED) {
                continue;
            }
            builder.append(smsContent(alert, rule));
            upperContent.append(";");
        }

        // keep the alerts not handled in this round for the next call
        List<ExtendAlert> tempList = new ArrayList<>();
        // After a loop with no break, alertCount equals the list size, so this range is empty.
        if(alertCount<alertList.size()){
            for(int i=alertCount;i<alertList.size();i++){
                tempList.add(alertList.get(i));
            }
        }
        // The same list object is cleared and refilled, not replaced, which is how the caller sees
        // the shortened list.
        alertList.clear();
        alertList.addAll(tempList);

        return builder.toString();
    }

    /**
     * Formats one alert as SMS text in the rule's language. It returns "" when the alarm id has no
     * case here or when the alarm parameters have too few fields. The parameter string is first
     * localised by FaultDefineUtil and written back into the alert, then split on "###". Each case
     * checks a minimum field count, picks the fields its template takes, and builds the time
     * followed by the template text, adding the cleared suffix when the alert is cleared.
     */
    private String smsContent(ExtendAlert alert, RemoteNotifyRule language) {
        StringBuilder builder = new StringBuilder();
        // A new SimpleDateFormat is created on every call. The pattern keeps only hours and
        // minutes in the JVM's default time zone, so an alert cleared at 14:05:59 shows "14:05".
        SimpleDateFormat siFormat = new SimpleDateFormat("HH:mm");
        Locale locale;
        // Language 1 selects Chinese (China) and every other value selects English. This locale is
        // used only by FaultDefineUtil; the message texts below are chosen by rule.getLanguage()
        // through getText.
        if (language.getLanguage() == 1) {
            locale = new Locale("zh", "CN");
        } else {
            locale = new Locale("en");
        }

        String faultParam = FaultDefineUtil.getInstance().getFaultParam(alert.getAlarmId(), alert.getAlarmParam(),
                locale);
        // Written back so that the steps below, and later rules that share this alert object, read
        // the localised parameters.
        alert.setAlarmParam(faultParam);

        // Every case below follows the same pattern. A failed length check returns "", so the
        // alert adds nothing to the SMS, yet generateSmsContent still counts it as handled.
        if ("0x000803220001".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // At least two fields are needed because field 1 is used. For example, "a###b" splits
            // into {"a", "b"} and the template receives "b".
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // getText replaces each entry with its own translation before filling the template, so
            // each case builds a new array.
            String[] smsParam = { alarmParams[1] };

            // Cleared alerts show the clear time and the cleared label; all other alerts show the
            // modification time.
            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x000803220001.alarm.sms", language, smsParam)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                // getModTime is read as a long. Its value is whatever the Fault copy set, or
                // ExtendAlert's starting value when the fault had no modification time.
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x000803220001.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x000803220002".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // Same rule as the case above: field 1 is the only field used, so two fields are the
            // minimum.
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x000803220002.alarm.sms", language, smsParam)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x000803220002.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }else if ("0x000803220003".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // Three fields are required because field 2 is the only one used.
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x000803220003.alarm.sms", language, smsParam)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x000803220003.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x000803220004".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // As in the case above, only field 2 reaches the template.
            String[] smsParam = { alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x000803220004.alarm.sms", language, smsParam)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x000803220004.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240802".equals(alert.getAlarmId())) {
            // From this case on, most templates put the comma text before the cleared label.
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0 and 1 are passed in their original order.
            String[] smsParam = { alarmParams[0], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240802.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240802.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240801".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // At least 11 fields are required. Fields 1, 3, 4 and 7 go to the main template, and
            // any attack groups start at field 8.
            if (11 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Placed first in smsDetail, before any attack detail text.
            String[] smsParam = { alarmParams[1], alarmParams[3], alarmParams[4], alarmParams[7] };

            StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240801.alarm.sms", language, smsParam));
            // from index 8 on, each attack is described by a group of 5 parameters
            String[] attackParams = new String[5];
            // The loop runs once per complete group of five fields after field 8. With 18 fields,
            // (18 - 8) / 5 = 2 groups, at fields 8-12 and 13-17. With 11 fields the count is 0 and
            // only the main text is sent. An incomplete group at the end is ignored.
            for (int i = 0; i < (alarmParams.length - 8) / 5; i++) {
                // attackParams is reused for every group, so all five entries are overwritten
                // first; getText replaced them with translations in the previous iteration.
                attackParams[0] = alarmParams[8 + i * 5];
                attackParams[1] = alarmParams[8 + i * 5 + 1];
                attackParams[2] = alarmParams[8 + i * 5 + 2];
                attackParams[3] = alarmParams[8 + i * 5 + 3];
                attackParams[4] = alarmParams[8 + i * 5 + 4];

                // Each group's text is appended directly after the previous one, with no
                // separator.
                smsDetail.append(getText("0x0000000803240801.alarm.sms.attack.detail.desc", language, attackParams));
            }

            // The time, the main text and all attack details come before the cleared suffix.
            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(
                        timeFormat + smsDetail.toString() + getText("lego.lab.fault.notify.comma", language)
                                + getText("lego.dic.clearstatus.cleared", language)
                                + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat + smsDetail.toString() + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240803".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // Six fields are required, although only fields 1 and 2 are sent.
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1], alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240803.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240803.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240806".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same field choice as the previous case: fields 1 and 2.
            String[] smsParam = { alarmParams[1], alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240806.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240806.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240821".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Again fields 1 and 2, after a check for six fields.
            String[] smsParam = { alarmParams[1], alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240821.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240821.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240807".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // Only two fields are required here, and both are passed.
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[0], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240807.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240807.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240804".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Nine fields are required, and only fields 2 and 3 are sent.
            if (9 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[2], alarmParams[3] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240804.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240804.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240805".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Four fields are required, and only the first two are sent.
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[0], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240805.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240805.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240811".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            // This case checks no minimum length and uses only field 0. A parameter string made
            // only of "###" separators splits into an empty array, and reading field 0 then throws
            // ArrayIndexOutOfBoundsException.
            String[] alarmParams = alarmParam.split("###");

            String[] smsParam = { alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                // Only the cleared form puts the translated alarm name between the time and the
                // template text.
                builder.append(timeFormat + getText(alert.getAlarmName(), language)
                        + getText("0x0000000803240811.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240811.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240812".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Eleven fields are required, although only field 3 is sent.
            if (11 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[3] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240812.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240812.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240813".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0 and 1 are passed after a check for four fields.
            String[] smsParam = { alarmParams[0], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240813.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240813.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240814".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The fields go to the template in the order 0, 3, 1.
            String[] smsParam = { alarmParams[0], alarmParams[3], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240814.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240814.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240827".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The fields go to the template in the order 2, 0.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240827.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240827.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240828".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same order as the 0814 case: 0, 3, 1.
            String[] smsParam = { alarmParams[0], alarmParams[3], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240828.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240828.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240829".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same order as the 0827 case: 2, 0.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240829.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240829.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240830".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The fields go in the order 0, 3, 1, after a check for four fields.
            String[] smsParam = { alarmParams[0], alarmParams[3], alarmParams[1] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240830.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240830.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240831".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 2 and 0, in that order, after a check for three fields.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240831.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240831.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240834".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 2 and 0 again, after a check for three fields.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240834.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240834.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240835".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 2 and 0 again, after a check for three fields.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240835.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240835.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240836".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 2 and 0 again, after a check for three fields.
            String[] smsParam = { alarmParams[2], alarmParams[0] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240836.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240836.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240839".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Four fields are passed in the order 3, 1, 0, 2.
            String[] smsParam = { alarmParams[3], alarmParams[1], alarmParams[0], alarmParams[2] };

            StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240839.alarm.sms", language, smsParam));

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat + smsDetail.toString()
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat + smsDetail.toString()
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240840".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same order as the previous case: 3, 1, 0, 2.
            String[] smsParam = { alarmParams[3], alarmParams[1], alarmParams[0], alarmParams[2] };

            StringBuilder smsDetail = new StringBuilder(getText("0x0000000803240840.alarm.sms", language, smsParam));

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat + smsDetail.toString()
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat + smsDetail.toString()
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240816".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All six required fields are passed in their original order.
            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3], alarmParams[4],
                    alarmParams[5] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240816.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240816.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240817".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1] };

            // This case and the next three put no time in front of the text, so the clear status
            // only decides whether the cleared suffix is added.
            if (alert.getClearStatus() == STATUS_CLEARED) {
                builder.append(getText("0x0000000803240817.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                builder.append(getText("0x0000000803240817.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240818".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All four required fields are passed in their original order.
            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                builder.append(getText("0x0000000803240818.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                builder.append(getText("0x0000000803240818.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240819".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Eight fields are required, although only the first three are sent.
            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                builder.append(getText("0x0000000803240819.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                builder.append(getText("0x0000000803240819.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }
        else if ("0x0000000803240820".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same check and field choice as the previous case.
            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2] };

            if (alert.getClearStatus() == STATUS_CLEARED) {
                builder.append(getText("0x0000000803240820.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.comma", language)
                        + getText("lego.dic.clearstatus.cleared", language)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
            else {
                builder.append(getText("0x0000000803240820.alarm.sms", language, smsParam)
                        + getText("lego.lab.fault.notify.fullstop", language));
            }
        }

        else if ("0x0000000803240824".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Six fields are required, and fields 1 to 3 are sent.
            if (0 == alarmParams.length || 6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1], alarmParams[2], alarmParams[3] };

            // Neither form adds the cleared label or the full stop here. The clear status only
            // decides which time is shown.
            if (alert.getClearStatus() == STATUS_CLEARED) {
                long clearTime = alert.getClearTime();
                String timeFormat = siFormat.format(clearTime);
                builder.append(timeFormat
                        + getText("0x0000000803240824.alarm.sms", language, smsParam));
            }
            else {
                long modTime = alert.getModTime();
                String timeFormat = siFormat.format(modTime);
                builder.append(timeFormat
                        + getText("0x0000000803240824.alarm.sms", language, smsParam));
            }
        }

        else if ("0x0000000803240825".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (0 == alarmParams.length || 6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1], alarmParams[2], alarmParams[3] };

            // There is no clear-status check in this case, so the modification time is shown even
            // for cleared alerts.
            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat
                    + getText("0x0000000803240825.alarm.sms", language, smsParam));
        }
        else if ("0x0000000803240826".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (0 == alarmParams.length || 6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] smsParam = { alarmParams[1], alarmParams[2], alarmParams[3] };

            // As in the previous case, the modification time is always shown and no suffix is
            // added.
            long modTime = alert.getModTime();
            String timeFormat = siFormat.format(modTime);
            builder.append(timeFormat
                    + getText("0x0000000803240826.alarm.sms", language, smsParam));
        }

        else if ("0x0000000803240877".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Four fields are required and the first three are sent.
            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2]};

            // No time and no cleared form: the same text is sent whatever the clear status.
            builder.append(getText("0x0000000803240877.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));

        }

        else if ("0x0000000803240878".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same check and field choice as the previous case, with its own template key.
            String[] smsParam = { alarmParams[0], alarmParams[1], alarmParams[2]};

            builder.append(getText("0x0000000803240878.alarm.sms", language, smsParam)
                    + getText("lego.lab.fault.notify.fullstop", language));

        }

        // Alarm ids with no case reach this point with an empty builder and return "".
        return builder.toString();
    }

    /**
     * Email counterpart of sendSms. It copies the faults into new ExtendAlert objects, so
     * parameter changes made during the SMS pass do not carry over, and it sends one or more email
     * batches to each enabled rule that has addresses.
     */
    private void sendEmail(List<Fault> faults) {
        List<ExtendAlert> copyBuffer = new ArrayList<>();
        // The copying rules are the same as in sendSms. When a field is added, both copies have to
        // be changed together.
        for (Fault fault: faults) {
            ExtendAlert alert = new ExtendAlert();
            if (null != fault.getClearStatus()) {
                alert.setClearStatus(fault.getClearStatus().byteValue());
            }
            if (null != fault.getClearTime()) {
                alert.setClearTime(fault.getClearTime().getTime());
            }
            if (null != fault.getClearUser() && !fault.getClearUser().isEmpty()) {
                alert.setClearUser(fault.getClearUser());
            }
            if (null != fault.getConfirmStatus()) {
                alert.setConfirmStatus(fault.getConfirmStatus().byteValue());
            }
            if (null != fault.getConfirmTime()) {
                alert.setConfirmTime(fault.getConfirmTime().getTime());
            }
            if (null != fault.getConfirmUser() && !fault.getConfirmUser().isEmpty()) {
                alert.setConfirmUser(fault.getConfirmUser());
            }
            if (null != fault.getCount()) {
                alert.setCount(fault.getCount());
            }
            if (null != fault.getModTime()) {
                alert.setModTime(fault.getModTime().getTime());
            }
            if (null != fault.getFaultDefineId()) {
                alert.setAlarmId(fault.getFaultDefineId());
                alert.setAlarmName(fault.getFaultDefineId() + ".alarm.name");
                alert.setAlarmDesc(fault.getFaultDefineId() + ".alarm.desc");
                alert.setAdvice(fault.getFaultDefineId() + ".alarm.advice");
            }
            if (null != fault.getFaultParam() && !fault.getFaultParam().isEmpty()) {
                alert.setAlarmParam(fault.getFaultParam());
            }
            if (null != fault.getId()) {
                alert.setUuid(String.valueOf(fault.getId()));
            }
            if (null != fault.getSeverity()) {
                alert.setSeverity(fault.getSeverity().byteValue());
            }
            if (null != fault.getSource()) {
                alert.setSource(fault.getSource());
            }
            if (null != fault.getMoId()) {
                alert.setMoId(fault.getMoId());
            }

            copyBuffer.add(alert);
        }
        // Fetched again here, separately from the SMS pass of the same run.
        List<RemoteNotifyRule> ruleList = RemoteNotifyHelper.getInstance().getRemoteNotifyRuleService().getAllRules();
        String[] emailTo = null;
        for (RemoteNotifyRule rule : ruleList) {
            if (!rule.isValidStatus()) {
                LOGGER.debug("notify rule is disabled,rule name:" + rule.getRuleName());
                continue;
            }
            String address = rule.getEmailTo();
            if (null != address && !"".equals(address)) {
                // entries are separated by "===", each entry keeps the address before "###"
                emailTo = address.split("===");
                // Example: "a@x###A===b@y###B" becomes {"a@x", "b@y"}. Each entry needs "###";
                // without it substring throws and the remaining rules get no email in this run.
                for (int i = 0; i < emailTo.length; i++) {
                    int index = emailTo[i].indexOf("###");
                    emailTo[i] = emailTo[i].substring(0, index);
                }
            } else {
                LOGGER.info("Email address is empty,rule name:" + rule.getRuleName());
                continue;
            }

            // Reached when the address is made only of separators, such as "===", which splits
            // into an empty array.
            if (null == emailTo || emailTo.length <= 0) {
                LOGGER.info("Email:" + address);
                continue;
            }

            // Working copy for this rule. Each sendEmail call removes the alerts it has consumed,
            // so the loop sends one email per batch.
            List<ExtendAlert> tempList = new ArrayList<>();
            tempList.addAll(copyBuffer);
            // The loop ends because every getEmailContext call consumes at least the first
            // remaining alert: that alert sets the batch's clear status, so it always matches and
            // is counted.
            while (!tempList.isEmpty()) {
                sendEmail(rule, tempList, emailTo);
            }
        }
    }

    /**
     * Sends one email for the next batch in the list. getEmailContext has to run first, because it
     * fills emailTitle and shortens the list. The signature from getEmailSignature is appended to
     * the body. An empty body sends nothing and leaves emailTitle as it was built; after a send,
     * emailTitle is set to null and the next batch rebuilds it.
     */
    private void sendEmail(RemoteNotifyRule rule, List<ExtendAlert> copyBuffer, String[] emailTo) {
        StringBuffer upperContent = new StringBuffer();
        String content = getEmailContext(rule, copyBuffer, upperContent);
        StringBuilder contentTemp = new StringBuilder(content);
        if ("".equals(content)) {
            LOGGER.info("Email content is empty,rule name:" + rule.getRuleName());
            return;
        }
        contentTemp.append(getEmailSignature());
        // Checked after the content is built, so the list still shrinks and the caller's loop
        // still ends when no mail service is set.
        if (null == emailSendService) {
            return;
        }
        // The recipients are the same for every batch of this rule; only the title and body
        // change.
        emailSendService.sendEmail(emailTitle.toString(), contentTemp.toString(), emailTo);
        emailTitle = null;
    }

    /**
     * Sorts in place by the natural order of each alert's "severity" property, reversed, so higher
     * values come first. It returns the same list.
     */
    @SuppressWarnings("rawtypes")
    private List<ExtendAlert> sortAlarmListByseverity(List<ExtendAlert> alertList) {
        Comparator comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);

        return alertList;
    }

    /**
     * Sorts in place by "clearStatus" in descending order, so status 1 comes before 0.
     * Collections.sort is stable, so running this after the severity sort keeps higher severities
     * first within each clear status.
     */
    @SuppressWarnings("rawtypes")
    private List<ExtendAlert> sortAlarmListByClean(List<ExtendAlert> alertList) {
        Comparator comparator = new BeanComparator("clearStatus");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);

        return alertList;
    }

    /**
     * Looks up a message key in the rule's language and trims the result. A null text is returned
     * unchanged.
     */
    private String getText(String key, RemoteNotifyRule rule) {
        String text = RemoteNotifyHelper.getInstance().getText(key, rule.getLanguage());
        if (null != text) {
            text = text.trim();
        }

        return text;
    }

    /**
     * First translates each parameter as a key in the rule's language and writes the results back
     * into the caller's array. It then fills the key's template with them and trims the text. A
     * null or empty parameter array skips the per-parameter step. Because the array is changed in
     * place, every caller here passes an array it does not read again.
     */
    public String getText(String key, RemoteNotifyRule rule, String[] parameters) {
        RemoteNotifyHelper remoteNotifyHelper = RemoteNotifyHelper.getInstance();
        if (null != parameters && 0 != parameters.length) {
            for (int i = 0; i < parameters.length; i++) {
                parameters[i] = remoteNotifyHelper.getText(parameters[i], rule.getLanguage());
            }
        }
        String text = remoteNotifyHelper.getText(key, rule.getLanguage(), parameters);
        if (null != text) {
            text = text.trim();
        }

        return text;
    }

    /**
     * Builds the short summary of one alert used in the email title: the translated alarm name,
     * the left-brace text, a brief template filled from chosen fields, and the right-brace text.
     * It returns "" for ids with no case and for parameter strings with too few fields. In this
     * path the parameter string is the raw one copied from the fault, not passed through
     * FaultDefineUtil. Some minimum counts differ from smsContent, so one alert can have SMS text
     * but no brief.
     */
    private String buildBrief(ExtendAlert alert, RemoteNotifyRule rule) {
        StringBuilder brief = new StringBuilder();
        if ("0x0000000803240801".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (11 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String attackType = "";
            // Gathers the translated attack type of each complete five-field group, read at fields
            // 8, 13, 18 and so on, joined with commas. With 18 fields it joins the translations of
            // fields 8 and 13.
            for (int i = 0; i < (alarmParams.length - 8) / 5; i++) {
                if (0 == i) {
                    attackType = getText(alarmParams[8], rule);
                }
                else {
                    attackType = attackType + "," + getText(alarmParams[8 + i * 5], rule);
                }
            }

            // attackType is passed like the other fields, so getText looks it up once more as a
            // key.
            String[] briefParms = { alarmParams[3], alarmParams[4], attackType, alarmParams[7] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240801.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240802".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240802.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }
        else if ("0x0000000803240803".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The brief takes fields 2 and 1, the reverse of the SMS order for the same id.
            String[] briefParms = { alarmParams[2], alarmParams[1] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240803.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }
        else if ("0x0000000803240806".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[2], alarmParams[1] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240806.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }
        else if ("0x0000000803240821".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[2], alarmParams[1] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240821.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }
        else if ("0x0000000803240807".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The whole split array is passed here, so the template is offered every field.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240807.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240804".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (9 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Nine fields are checked here as in smsContent, and the brief uses the same fields 2
            // and 3.
            String[] briefParms = { alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240804.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240805".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240805.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240811".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // Requires one field. Every field is then offered to the template.
            if (1 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240811.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240812".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (11 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Eleven fields are required, and only field 3 is used.
            String[] briefParms = { alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240812.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240813".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240813.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240814".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            // This case needs five fields, one more than the SMS case for the same id, because
            // field 4 is used.
            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[3], alarmParams[4] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240814.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240816".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Six fields are checked, and fields 1 to 3 are used.
            String[] briefParms = { alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240816.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240817".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All split fields are passed after a check for three.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240817.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240818".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240818.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240819".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240819.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240820".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (8 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240820.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240822".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All five required fields are passed in their original order.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3], alarmParams[4] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240822.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240823".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All four required fields are passed in their original order.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240823.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240824".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240824.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240825".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240825.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240826".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (6 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240826.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240827".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0, 2 and 3 are used, so four fields are required here against three in
            // smsContent.
            String[] briefParms = { alarmParams[0], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240827.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240828".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0, 1, 3 and 4 are used, so five fields are required.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[3], alarmParams[4] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240828.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240829".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240829.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240830".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[3], alarmParams[4] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240830.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240831".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240831.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240834".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0 and 2 are used after a check for three fields.
            String[] briefParms = { alarmParams[0], alarmParams[2] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240834.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240835".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[2] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240835.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240836".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[2] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240836.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240837".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (5 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All five required fields are passed in their original order.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3], alarmParams[4] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240837.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x0000000803240838".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fifteen fields are required, and all of them are passed in their original order.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3], alarmParams[4],
                    alarmParams[5], alarmParams[6], alarmParams[7], alarmParams[8], alarmParams[9], alarmParams[10],
                    alarmParams[11], alarmParams[12], alarmParams[13], alarmParams[14] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240838.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240841".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            // Fifteen fields are required, but only fields 0 to 6 reach the template.
            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Field 2 becomes the end of a message key. Since getText translates each parameter,
            // the template receives the text for that key rather than the raw field.
            String paramTemp2="com.hs.atic.alart.collector.drop.log.level."+alarmParams[2];

            String[] briefParms = { alarmParams[0], alarmParams[1], paramTemp2, alarmParams[3], alarmParams[4], alarmParams[5], alarmParams[6]};

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240841.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240842".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");

            if (15 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Same key building for field 2 as in the previous case.
            String paramTemp2="com.hs.atic.alart.collector.drop.log.level."+alarmParams[2];

            String[] briefParms = { alarmParams[0], alarmParams[1], paramTemp2, alarmParams[3], alarmParams[4], alarmParams[5], alarmParams[6] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240842.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));

        }

        else if ("0x000803220001".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // The whole split array is passed, after a check for two fields.
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220001.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x000803220002".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220002.alarm.brief", rule, alarmParams)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x000803220003".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 1 and 2 are used after a check for three fields.
            String[] briefParms = { alarmParams[1], alarmParams[2] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220003.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x000803220004".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (3 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[1], alarmParams[2] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220004.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x000803220005".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (2 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // Fields 0 and 1 are used after a check for two fields.
            String[] briefParms = { alarmParams[0], alarmParams[1] };
            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x000803220005.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240877".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            // All four required fields are passed in their original order.
            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240877.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        else if ("0x0000000803240878".equals(alert.getAlarmId())) {
            String alarmParam = alert.getAlarmParam();
            String[] alarmParams = alarmParam.split("###");
            if (4 > alarmParams.length) {
                LOGGER.error("Get " + alert.getAlarmId() + "alarmParams failed. AlarmParams:" + alarmParam);
                return "";
            }

            String[] briefParms = { alarmParams[0], alarmParams[1], alarmParams[2], alarmParams[3] };

            brief.append(getText(alert.getAlarmName(), rule) + getText("lego.lab.fault.notify.leftbraces", rule)
                    + getText("0x0000000803240878.alarm.brief", rule, briefParms)
                    + getText("lego.lab.fault.notify.rightbraces", rule));
        }

        // Ids with no case return "". getEmailContext still counts these toward titleCount and the
        // title length check.
        return brief.toString();
    }

    /**
     * Builds one email batch for the rule and fills emailTitle. The list is sorted so cleared
     * alerts come first, each group ordered by severity. The loop stops at the first alert whose
     * clear status differs from that of the batch's first alert, so one mail never mixes cleared
     * and uncleared alerts. Each matching alert adds its notify context and two line breaks, up to
     * 100 alerts per mail. The list is then cut down to the alerts not yet visited, which the
     * caller's loop sends next.
     */
    private String getEmailContext(RemoteNotifyRule rule, List<ExtendAlert> alertList, StringBuffer upperContent) {
        StringBuilder builder = new StringBuilder();
        String newLine = RETURN_LINE;

        alertList = sortAlarmListByseverity(alertList);
        alertList = sortAlarmListByClean(alertList);

        int sendCount=0;

        int alertCount=0;
        int titleCount=0;
        // This generic title is kept only when no alert passes the filters; editEmailTitle
        // replaces it for the first included alert.
        emailTitle = new StringBuilder(getText("lego.lab.fault.notify.emailTitle", rule ));
        boolean isTitleAppend = true;

        // one mail only carries alerts with the same clear status
        int cleanStatus=0;
        for (ExtendAlert alert : alertList) {
            // The first alert fixes the batch's clear status. It is read before alertCount grows,
            // so the first alert always matches.
            if(0==alertCount){
                cleanStatus=alert.getClearStatus();
            }

            // The alert that causes the break is not counted, so it stays in the list and starts
            // the next batch. Example: sorted statuses 1, 1, 0 give a first batch of the two
            // cleared alerts and a second batch of the uncleared one.
            if(cleanStatus!=alert.getClearStatus()){
                break;
            }

            // Counted before filtering, so alerts that the rule rejects are still consumed and
            // never visited again.
            alertCount++;
            boolean result = rule.contains(alert.getAlarmId(), alert.getSource(), alert.getClearStatus(),
                    alert.getModTime(), alert.getClearTime(), alert.getMoId(), alert.getSeverity());
            if (!result) {
                continue;
            }

            if (!rule.isIsClearEnable() && alert.getClearStatus() == STATUS_CLEARED) {
                continue;
            }

            // Only alerts that pass both filters count toward the 100-alert limit.
            sendCount++;
            if (isTitleAppend) {
                String singleTitle = buildBrief(alert, rule);
                titleCount++;
                // The length check uses the title as it stands. For the first alert that is still
                // the generic title, while editEmailTitle swaps in a different one before the
                // brief is appended. Example: a 20-character generic title and a 30-character
                // brief pass the check (50 < 100), and the brief is then appended after the
                // severity title.
                if(100>(emailTitle.length() + singleTitle.length())){
                    if (1 == titleCount) {
                        editEmailTitle(alert, rule);
                        emailTitle.append(singleTitle);
                    } else if (!"".equals(singleTitle)) {
                        emailTitle.append(getText("lego.lab.fault.notify.semicolon", rule )
                                + singleTitle);
                    }
                } else {
                    // When the first brief does not fit, the new title is filled to exactly 100
                    // characters with the start of the brief. For example, a 40-character
                    // severity-and-company title takes the first 60 characters of a 70-character
                    // brief. Later briefs that do not fit add only the suspension-point text. In
                    // both cases no further briefs are added to this title.
                    if (1 == titleCount) {
                        editEmailTitle(alert, rule);
                        emailTitle.append(singleTitle.substring(0, 100 - emailTitle.length()));
                    }
                    emailTitle.append(getText("lego.lab.fault.notify.suspensionPoints", rule ));
                    isTitleAppend = false;
                }
            }
            // Each alert's body comes from RemoteNotifyHelper, using the rule's send-content
            // setting and language. upperContent is passed along and gets a "<br>" after each
            // alert.
            builder.append(RemoteNotifyHelper.getInstance().getNotifyContext(rule.getSendContent(), alert,
                    rule.getLanguage(), upperContent));
            builder.append(newLine);
            builder.append(newLine);
            upperContent.append("<br>");

            // The 100th included alert has already been counted in alertCount, so the next batch
            // starts right after it.
            if (sendCount >= HUNDRED) {
            	break;
            }
        }

        // keep the alerts not handled in this round for the next mail
        List<ExtendAlert> tempList = new ArrayList<>();
        // Copies the unvisited tail before clearing, then refills the same list object so the
        // caller sees it shrink. Example: 250 matching alerts with one clear status go out as
        // mails of 100, 100 and 50.
        if(alertCount<alertList.size()){
            for(int i=alertCount;i<alertList.size();i++){
                tempList.add(alertList.get(i));
            }
        }
        alertList.clear();
        alertList.addAll(tempList);

        return builder.toString();
    }

    /**
     * Replaces emailTitle rather than appending to it. The title is chosen by clear status first,
     * then by severity, and is followed by the company label, a colon, companyName and "; " unless
     * companyName is null. A cleared alert always gets the clear title, whatever its severity.
     */
    private void editEmailTitle(ExtendAlert alert, RemoteNotifyRule rule) {
        if (alert.getClearStatus() == STATUS_CLEARED) {
            emailTitle = new StringBuilder(getText("lego.fault.severity.title.clear", rule ));
        }
        else if (ALARM_SEVERITY_WARNING == alert.getSeverity()) {
            emailTitle = new StringBuilder(getText("lego.fault.severity.title.warning", rule ));
        }
        else if (ALARM_SEVERITY_MINOR == alert.getSeverity()) {
            emailTitle = new StringBuilder(getText("lego.fault.severity.title.minor", rule ));
        }
        else if (ALARM_SEVERITY_MAJOR == alert.getSeverity()) {
            emailTitle = new StringBuilder(getText("lego.fault.severity.title.major", rule ));
        }
        else {
            emailTitle = new StringBuilder(getText("lego.fault.severity.title.critical", rule ));
        }

        if (null != companyName) {
            emailTitle.append(getText("atic.report.reportConfig.company", rule ));
            emailTitle.append(getText("lego.lab.fault.notify.colon", rule ));
            emailTitle.append(companyName);
            emailTitle.append("; ");
        }
    }

    /**
     * Returns a line of 151 dashes (the loop runs for i = 0 through 150), a newline and the
     * server's signature. It returns "" when there is no server service or when
     * SubscriberUtil.isNull reports the signature as null. The server is read each time an email
     * is sent, so a changed signature applies from the next mail.
     */
    private String getEmailSignature() {
        if (null == remoteNotifyServerService) {
            return "";
        }
        RemoteNotifyServer remoteNotifyServer = remoteNotifyServerService.getRemoteNotifyServer();
        String emailSignature = remoteNotifyServer.getEmailSignature();
        if (!SubscriberUtil.isNull(emailSignature)) {
            StringBuilder emailSignatureTemp = new StringBuilder();
            StringBuilder boundary = new StringBuilder();
            for (int i = 0; i <= 150; i++) {
                boundary.append("-");
            }
            // The dash line is followed by "\n", while alert bodies are separated by RETURN_LINE.
            emailSignatureTemp.append(boundary.toString() + "\n" + emailSignature);
            return emailSignatureTemp.toString();
        }
        return "";
    }

    public IRemoteNotifyServerService getRemoteNotifyServerService() {
        return remoteNotifyServerService;
    }

    /**
     * Read by getEmailSignature each time an email is sent.
     */
    public void setRemoteNotifyServerService(IRemoteNotifyServerService remoteNotifyServerService) {
        this.remoteNotifyServerService = remoteNotifyServerService;
    }

    /**
     * Stops all future runs; shutdown does not interrupt a run that is in progress. Before init
     * the scheduler is null and nothing happens.
     */
    public void destroy() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    /**
     * A null service means each batch is built and then dropped without being sent.
     */
    public void setEmailSendService(IEmailSendService emailSendService) {
        this.emailSendService = emailSendService;
    }

    public IEmailSendService getEmailSendService() {
        return emailSendService;
    }

    public PageSizeDao getPageSizeDao() {
        return pageSizeDao;
    }

    /**
     * Has to be set before init to have any effect on the period.
     */
    public void setPageSizeDao(PageSizeDao pageSizeDao) {
        this.pageSizeDao = pageSizeDao;
    }

    public static String getCompanyName() {
        return companyName;
    }

    /**
     * Writes the static field that all instances share. It is read each time a title is built, so
     * the new value applies from the next email on.
     */
    public static void setCompanyName(String companyName) {
        NotifyScheduler.companyName = companyName;
    }

    public IShortMsgSendService getSmsService() {
        return smsService;
    }

    /**
     * A null service means sendSms(rule, ...) builds and logs the content but sends nothing.
     */
    public void setSmsService(IShortMsgSendService smsService) {
        this.smsService = smsService;
    }

}
