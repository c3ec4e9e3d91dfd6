package com.hs.lego.cbb.fault.util;

import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * What the notify round needs besides the alarms: the remote notify rules, and the texts of a
 * rule's language (1 Chinese, any other English) from the platform's bundles (bean "i18nMrg").
 */
public final class RemoteNotifyHelper {
    private static final RemoteNotifyHelper INSTANCE = new RemoteNotifyHelper();

    private static final String RETURN_LINE = "\r\n";

    private RemoteNotifyHelper() {
    }

    public static RemoteNotifyHelper getInstance() {
        return INSTANCE;
    }

    public IRemoteNotifyRuleService getRemoteNotifyRuleService() {
        return ServiceContext.getInstance().getService("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
    }

    /**
     * @return the text of key in the language, or key itself when there is none
     */
    public String getText(String key, int language) {
        return getI18n().getString(key, toLocale(language));
    }

    /**
     * @return the text of key in the language with {0}, {1}... replaced by parameters
     */
    public String getText(String key, int language, String[] parameters) {
        return getI18n().getString(key, toLocale(language), parameters);
    }

    /**
     * The body of one alarm in a notify mail: one "label: value" line for each "key:label" entry
     * of sendContent, in its order. The same lines, each closed by "<br>", go to upperContent.
     */
    public String getNotifyContext(String sendContent, ExtendAlert alert, int language, StringBuffer upperContent) {
        StringBuilder builder = new StringBuilder();
        if (null == sendContent || sendContent.isEmpty()) {
            return builder.toString();
        }
        for (String field : sendContent.split(",")) {
            int colon = field.indexOf(':');
            String key = colon < 0 ? field : field.substring(0, colon);
            String label = colon < 0 ? field : field.substring(colon + 1);
            String line = label + getText("lego.lab.fault.notify.colon", language) + getValue(key, alert, language);
            builder.append(line).append(RETURN_LINE);
            upperContent.append(line).append("<br>");
        }
        return builder.toString();
    }

    private String getValue(String key, ExtendAlert alert, int language) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String value;
        if ("severity".equalsIgnoreCase(key)) {
            value = getText(severityKey(alert.getSeverity()), language);
        } else if ("alarmName".equalsIgnoreCase(key)) {
            value = getText(alert.getAlarmName(), language);
        } else if ("alarmType".equalsIgnoreCase(key)) {
            value = String.valueOf(alert.getAlarmType());
        } else if ("source".equalsIgnoreCase(key)) {
            value = alert.getSource();
        } else if ("createTime".equalsIgnoreCase(key)) {
            value = format.format(alert.getModTime());
        } else if ("clearStatus".equalsIgnoreCase(key)) {
            value = getText(1 == alert.getClearStatus() ? "lego.dic.clearstatus.cleared"
                : "lego.dic.clearstatus.uncleared", language);
        } else if ("alarmDesc".equalsIgnoreCase(key)) {
            String[] params = null == alert.getAlarmParam() ? new String[0] : alert.getAlarmParam().split("###");
            value = getText(alert.getAlarmDesc(), language, params);
        } else if ("location".equalsIgnoreCase(key)) {
            value = alert.getLocation();
        } else {
            value = "";
        }
        return null == value ? "" : value;
    }

    private static String severityKey(int severity) {
        switch (severity) {
            case 1:
                return "lego.lab.fault.alarmLevel.warning";
            case 2:
                return "lego.lab.fault.alarmLevel.minor";
            case 3:
                return "lego.lab.fault.alarmLevel.major";
            default:
                return "lego.lab.fault.alarmLevel.critical";
        }
    }

    private static Locale toLocale(int language) {
        return 1 == language ? new Locale("zh", "CN") : new Locale("en");
    }

    private static I18nMrg getI18n() {
        return ServiceContext.getInstance().getService("i18nMrg", I18nMrg.class);
    }
}
