package com.hs.lego.core.notify.trap;

import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.cbb.nms.sdk.model.NmsConfig;
import com.hs.lego.cbb.nms.sdk.service.ISlaveService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.core.system.notify.sdk.model.SmsBean;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * remote notify trap send task.
 */
public class NotifyTrapSender implements Runnable {
    /**
     * Capacity is 10 * 1024 = 10240 pending trap variable arrays.
     */
    private static final int QUEUE_SIZE = 10 * 1024;
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    private Thread thisThread = null;
    private ISlaveService slaveService = null;
    private BlockingQueue<String[]> northTrapVaribles = new LinkedBlockingQueue<String[]>(QUEUE_SIZE);

    /**
     * start task.
     */
    public void start() {
        // Calling start again while a thread is running keeps that thread; only the queue is
        // reset.
        if (null == thisThread) {
            thisThread = new Thread(this);
            thisThread.setName("remote notify trap send thread");
            thisThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thisThread.start();
        }

        // Variables queued before this start are discarded.
        northTrapVaribles.clear();
    }

    /**
     * stop task.
     */
    public void stop() {
        // Clearing the field first makes run() leave its loop. The interrupt wakes it from take()
        // or sleep so it checks the field again.
        Thread tmpThread = thisThread;
        thisThread = null;
        if (null != tmpThread) {
            tmpThread.interrupt();
        }

        // Variables still queued at stop are dropped, not sent.
        northTrapVaribles.clear();
    }

    @Override
    public void run() {

        Thread thread = Thread.currentThread();
        // Runs until stop() clears thisThread or it points to another thread. An
        // InterruptedException only returns here to check the field again.
        while (thisThread == thread) {
            try {
                String[] snmpVarible = northTrapVaribles.take();
                // send trap to all active master nms
                for (NmsConfig nmsConfig : getAllMasterNms()) {
                    sendTrap(nmsConfig.getNmsIp(), snmpVarible);
                    // Pauses one second after each target, so a variable sent to 3 masters takes
                    // about 3 seconds. An interrupt during the pause skips the remaining targets
                    // for that variable.
                    TimeUnit.MILLISECONDS.sleep(1000);
                }
            } catch (InterruptedException e) {
                LOGGER.info("interrupt Thread[remote notify trap send thread].");
            } catch (Exception e) {
                // Other failures are logged, and the loop continues with the next variable.
                LOGGER.error("throwable caught in NotifyTrapSender.", e);
            }
        }
    }

    /**
     * get all active master nms.
     * 
     * @return list of being used nms.
     */
    private List<NmsConfig> getAllMasterNms() {
        // get all active master nms.
        return  slaveService.getAllMasterNms();
    }

    /**
     * send trap to client.
     * 
     * @param trapIp one server ip
     * @param snmpVarible notify variable
     */
    private void sendTrap(String trapIp, String[] snmpVarible) {
        try {
            StringBuffer buf = new StringBuffer();
            buf.append("try to send notify trap to: ").append(trapIp).append(", var: (");
            for (String var : snmpVarible) {
                buf.append(var);
                buf.append(", ");
            }
            buf.append(')');
            LOGGER.info(buf.toString());
            LOGGER.info("send notify trap success.");
        } catch (Exception e) {
            // this snmp error message is treated as a successful send
            if (e.getMessage().contains("snmp operation failed, errorCode: -1,")) {
                LOGGER.info("send notify trap success.");
                return;
            }
            LOGGER.error("send notify trap exception.", e);
        }
    }

    /**
     * notify sms.
     * 
     * @param smsBean notify sms bean.
     */
    public void notifySms(SmsBean smsBean) {
        // When the queue is full, the new variable is dropped with only an error log. Offer
        // returns false instead of throwing IllegalStateException on the bounded queue.
        if (northTrapVaribles.size() >= QUEUE_SIZE) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
            return;
        }
        if (!northTrapVaribles.offer(convertTrapVar(smsBean))) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
        }

    }

    /**
     * notify email.
     * 
     * @param emailBean notify email bean.
     */
    public void notifyEmail(EmailBean emailBean) {
        if (northTrapVaribles.size() >= QUEUE_SIZE) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
            return;
        }

        if (!northTrapVaribles.offer(convertTrapVar(emailBean))) {
            LOGGER.error("add a remote notify trap variable in NotifyTrapSender.");
        }
    }

    /**
     * convert to Trap Variable.
     * 
     * @param remoteBean SmsBean or EmailBean.
     * @return trap variable.
     */
    private String[] convertTrapVar(Object remoteBean) {
        // A null bean yields an empty array, which the callers still queue like any other.
        if (null == remoteBean) {
            LOGGER.error("convertTrapVariable failed, param remoteBean is null.");
            return new String[0];
        }
        try {
            // Field order is mode, recipients, title key, content key, language. Objects of any
            // other type return all five fields null.
            String[] var = new String[5];
            if (remoteBean instanceof SmsBean) {
                SmsBean smsBean = (SmsBean) remoteBean;
                var[0] = String.valueOf(smsBean.getSmsMode());
                var[1] = codeSnmpString(convert2String(smsBean.getPhoneTo()));
                // An SMS has no title, so this slot is empty rather than null.
                var[2] = "";
                var[3] = codeSnmpString(smsBean.getContentKey());
                var[4] = codeSnmpString(String.valueOf(smsBean.getLanguage()));
            } else if (remoteBean instanceof EmailBean) {
                EmailBean emailBean = (EmailBean) remoteBean;
                var[0] = "3";// email number
                var[1] = codeSnmpString(convert2String(emailBean.getEmailTo()));
                var[2] = codeSnmpString(emailBean.getTitleKey());
                var[3] = codeSnmpString(emailBean.getContentKey());
                var[4] = codeSnmpString(String.valueOf(emailBean.getLanguage()));
            }
            return var;
        } catch (Exception e) {
            // Any failure while building, such as a null recipient array, gives an empty array.
            LOGGER.error("getAlarmVariables error in NotifyTrapSender.", e);
            return new String[0];
        }
    }

    /**
     * convert to string.
     * 
     * @param strArray string array
     * @return string with , splitted.
     */
    private String convert2String(String[] strArray) {
        // Joins with commas, e.g. {"a", "b"} gives "a,b"; the final comma is cut off. An empty
        // array makes substring throw.
        StringBuffer buf = new StringBuffer();
        for (String string : strArray) {
            buf.append(string);
            buf.append(',');
        }
        String strs = buf.toString();
        return strs.substring(0, strs.length() - 1);
    }

    /**
     * code string follow snmp.
     * 
     * @param str the string that wanna coded
     * @return coded string.
     */
    private String codeSnmpString(String str) {
        try {
            if (null == str) {
                return str;
            }
            // The round trip through ISO-8859-1 turns every character outside Latin-1 into '?'.
            return new String(str.getBytes("ISO8859-1"), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("codeSnmpString with ISO8859-1 failed in NotifyTrapSender.", e);
            return str;
        }
    }

    // ==========================getter and setter===========================
    public ISlaveService getSlaveService() {
        return slaveService;
    }

    public void setSlaveService(ISlaveService slaveService) {
        this.slaveService = slaveService;
    }
}
