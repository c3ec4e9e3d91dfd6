package com.hs.lego.ui.plat.fault.util;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Exports alarms to an Excel file in the web application's export folder, named
 * CurrentAlarms_<time> or HistoryAlarms_<time>, in the language of the action.
 */
public final class ExportUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private static final ExportUtil INSTANCE = new ExportUtil();

    private ExportUtil() {
    }

    public static ExportUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return the writer of the file written, whose down file name is the name without extension,
     *         or null when it could not be written
     */
    public FileUtil export(BaseAction action, HttpSession session, HttpServletResponse response, List<Fault> faults,
        Boolean current) {
        String folder = session.getServletContext().getRealPath("") + File.separator + "export";
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            LOGGER.error("can not create the export folder");
            return null;
        }
        String name = (current ? "CurrentAlarms_" : "HistoryAlarms_") + System.currentTimeMillis();
        FileUtil fu = FileFactory.getFileUtil("excel");
        List<String> titles = Arrays.asList(action.getText("lego.lab.fault.alarmLevel"),
            action.getText("lego.lab.fault.saveAlarm.name"), action.getText("lego.lab.fault.saveAlarm.alarmSource"),
            action.getText("lego.lab.fault.createTime"), action.getText("lego.lab.fault.modTime"),
            action.getText("lego.lab.fault.count"), action.getText("lego.dic.clearstatus"),
            action.getText("lego.lab.fault.confirmStatus"));
        fu.fileSet(null, titles, folder + File.separator + name);
        User user = (User) session.getAttribute("currentUser");
        fu.setStrUsrName(null == user ? "" : user.getUserName());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<List<String>> rows = new ArrayList<List<String>>();
        for (Fault fault : faults) {
            List<String> row = new ArrayList<String>();
            row.add(action.getText(severityKey(fault.getSeverity())));
            row.add(action.getText(fault.getFaultDefineId() + ".alarm.name"));
            row.add(fault.getSource());
            row.add(null == fault.getCreateTime() ? "" : format.format(fault.getCreateTime()));
            row.add(null == fault.getModTime() ? "" : format.format(fault.getModTime()));
            row.add(String.valueOf(fault.getCount()));
            row.add(action.getText(Fault.FaultClearStatus.CLEARED.getValue().equals(fault.getClearStatus())
                ? "lego.dic.clearstatus.cleared" : "lego.dic.clearstatus.uncleared"));
            row.add(action.getText(Fault.FaultConfirmStatus.CONFIRMED.getValue().equals(fault.getConfirmStatus())
                ? "lego.dic.confirmstatus.confirmed" : "lego.dic.confirmstatus.unconfirmed"));
            rows.add(row);
        }
        fu.writeFile(rows);
        try {
            fu.closeFile();
        } catch (IOException e) {
            LOGGER.error("write the alarm export file error");
            return null;
        }
        fu.setDownFileName(name);
        return fu;
    }

    private static String severityKey(Byte severity) {
        int level = null == severity ? 0 : severity;
        switch (level) {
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
}
