/*
 * Reads an XML properties file at startup and, if enabled, runs two polling threads that share the
 * running flag and the injected services. The log thread drains batches of clean log entities from
 * cleanLogBuffer's upload queue into bufferTemp and matches each entity to a starting task by
 * clean device and protected subnet. It then packs each task's logs into commands of at most 100
 * and posts them in up to three passes. The alarm thread pings every clean device and posts one
 * alarm string per unreachable device. Every setter must run before afterPropertiesSet, because
 * loading the config writes into cleanLogBuffer and the threads then use the other services.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.bis.unicom.dao.OperateTaskUnicomDao;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogObject;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.unicom.restful.service.RestfulUnicomService;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.hs.vsm.secservice.unicom.util.UnicomUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Spring bean. After injection it reads unicom.xml and, when atic.unicom.isOpen is "true", starts
 * a log upload thread and an alarm thread that loop until the bean is destroyed.
 */
public class InitUnicomServiceImpl implements InitializingBean , DisposableBean{
    /**
     * 上传重试最大次数
     */
    private static final int UPLOAD_RETRY_TIME = 3;

    /**
     * Logger对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    /**
     * unicom文件路径
     */
    private final String unicomPath = File.separator + "vsm_conf" + File.separator + "antiddos"
            + File.separator + "unicom" + File.separator + "unicom.xml";
    /**
     * unicom数据条数通过该变量控制上传次数
     */
    private int maxSize = 10000;
    /**
     * 上传日志命令
     */
    private String upLoadCleanLogCommand = "cleanTaskLog";
    /**
     * 模拟数据flag
     */
    private String isTrue = "true";
    /**
     * Ping超时时间
     */
    private long outTime=5000;
    /**
     * long类型的值1
     */
    private long one=1;
    
    /**
     * long类型的值2
     */
    private long two=2;
    /**
     * ping循环次数
     */
    private long pingTimes = 5;
    /**
     * unicom告警字符串分隔符
     */
    private String splitStr = "|0|0||";
    /**
     * 告警等级
     */
    private String alarmLevel = "|1";
    /**
     * 告警类型和描述
     */
    private String alarmStr = "|0|1|CLEAN_SYS| CLEAN_SYS |5200|";
    
    /**
     * Number of commands upLoad sends between one-second pauses. With 100 it pauses after the
     * 100th, 200th and so on, and failed sends count too.
     */
    private int splitSize = 100;
    /**
     * sleep time
     */
    private long sleepTime = 1000;
    /**
     * 是否打开unicom
     */
    private String unicomEnable="true";
    /**
     * unicom工具类
     */
    private UnicomUtil unicomUtil;
    /**
     * unicom handler临时存储数据队列
     */
    private CleanLogBuffer cleanLogBuffer;
    /**
     * 设备数据接口
     */
    private AticCleanLogService aticReceiveCleanLog;

    /**
     * Posts alarm objects and log commands. Both threads treat a null Result as a failed call.
     */
    private RestfulUnicomService restfulCleanService;
    /**
     * IAticDeviceService
     */
    private IAticDeviceService aticDeviceService;
    /**
     * operateTaskUnicomDao
     */
    private OperateTaskUnicomDao operateTaskUnicomDao;

    /**
     * 日志上传线程
     */
    private UploadCleanLogTread uploadCleanLogTread = null;

    /**
     * 告警上传线程
     */
    private UploadCleanAlarmTread uploadCleanAlarmTread = null;

    /**
     * Staging list used only by the log thread. It is filled from the upload queue, converted,
     * then cleared within the same round.
     */
    private List<CleanLogEntity> bufferTemp = new CopyOnWriteArrayList<CleanLogEntity>();

    /**
     * getUnicomConfigData fills this with the command, the two upload URIs and the isTrue flag,
     * then sets it on cleanLogBuffer, where both threads read isTrue every round.
     */
    private Map<String, String> configMap = new HashMap<String, String>();

    /**
     * Cleared at destroy, which ends both threads' loops.
     */
    private volatile boolean running = true;

    /**
     * destroy
     *
     * @throws Exception e
     */
    @Override
    public void destroy() throws Exception {
        // The flag is cleared before the interrupts, so a thread woken from its sleep reaches the
        // loop test and exits. An interrupt that lands in one of upLoad's waits is only logged,
        // and the upload goes on until the thread returns to the loop test.
        running = false;
        if (null != uploadCleanLogTread) {
            uploadCleanLogTread.interrupt();
        }
        if (null != uploadCleanAlarmTread) {
            uploadCleanAlarmTread.interrupt();
        }
    }

    /**
     * afterPropertiesSet
     *
     * @throws Exception e
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Config must load first: it sets unicomEnable and sleepTime, and hands the map holding
        // isTrue to cleanLogBuffer, which both threads read. The check below is exact and
        // case-sensitive.
        getUnicomConfigData();
        if (unicomEnable.equals("true")) {
            /**
             * 日志
             */
            uploadCleanLogTread = new UploadCleanLogTread();
            uploadCleanLogTread.setName("uploadCleanLogTread");
            // Each round catches Exception itself, so this handler only sees throwables that
            // escape that catch, such as Errors.
            uploadCleanLogTread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            uploadCleanLogTread.start();
            /**
             * 告警
             */
            uploadCleanAlarmTread = new UploadCleanAlarmTread();
            uploadCleanAlarmTread.setName("uploadCleanAlarmTread");
            uploadCleanAlarmTread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            uploadCleanAlarmTread.start();
        } else {
            logger.info("unicomEnable value is" + unicomEnable + ",can not start UploadCleanLogTread");
        }
    }

    /**
     * 周期性ping清洗设备并上传告警的线程
     */
    private class UploadCleanAlarmTread extends Thread {

        @Override
        public void run() {
            logger.info("start to execute UploadCleanAlarmTread");
            // Runs until destroy. Each round sleeps sleepTime first, an interrupt ends the round,
            // and any exception is logged so the next round still runs.
            while (running) {
                try {
                    try {
                        // When sleep throws, the interrupt flag is already cleared. The continue
                        // goes back to the running test, which is how destroy stops this thread.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        logger.error("sleep UploadCleanAlarmTread error:" + e);
                        continue;
                    }
                    logger.info("UploadCleanAlarmTread start to do ...");

                    /**
                     * 拿到所有的清洗设备
                     */
                    List<AticDevice> cleanDevices = aticDeviceService.getCleanDevice();

                    /**
                     * 判断是否可以ping通，设备告警
                     */
                    List<String> unicomAlarms = getCleanAlarm(cleanDevices);
                    
                    /**
                     * 模拟数据
                     */
                    if (cleanLogBuffer.getConfigMap().get("isTrue").equals("true")) {
                    	// When isTrue is "true", these two fixed alarm strings are appended every
                    	// round, so the upload below runs even when every device answers.
                    	String alarmOne="203.0.113.155|0|0||2011-07-08 05:10:08|3|0|1|CLEAN_SYS| CLEAN_SYS |5200|the server down!";
                    	String alarmTwo="203.0.113.152|0|0||2011-07-08 05:10:08|3|0|1|CLEAN_SYS| CLEAN_SYS |5200|the server now is exception!";
                    	unicomAlarms.add(alarmOne);
                        unicomAlarms.add(alarmTwo);
                    }
                    logger.info("The current CleanAlarmList is:" + unicomAlarms);
                    /**
                     * upLoadCleanAlarm
                     */
                    if (null != unicomAlarms && unicomAlarms.size() != 0) {
                        //告警对象
                        CleanAlarmObject cleanAlarmObject = new CleanAlarmObject("warnDatas", unicomAlarms);
                        logger.info("The current CleanAlarmObject is:" + cleanAlarmObject.toString());
                        Result result = restfulCleanService.upLoadAlarm(cleanAlarmObject);
                        // Apart from the null check, the Result is not inspected and alarms are
                        // never resent. The continue only skips the round's end log.
                        if (null == result) {
                            logger.warn("upLoadAlarm action result null");
                            continue;
                        }
                    }
                } catch (Exception e) {
                    logger.error("execute UploadCleanAlarmTread error:" + e);
                }
                logger.info("UploadCleanAlarmTread end");
            }
        }
    }

    /**
     * getCleanAlarm
     *
     * @param cleanAlarms
     * @return
     */
    public List<String> getCleanAlarm(List<AticDevice> cleanAlarms) {
        /**
         * Ping结果是否有失败的，是则打印，否则carry process
         */
        List<String> returnList = new ArrayList<String>();
        // Devices are pinged one after another and each ping's output is read to its end, so a
        // round lasts longer as the device list grows.
        for (AticDevice device : cleanAlarms) {
            boolean pingFlag = ping(device.getIpAddress(), pingTimes, outTime);
            if (pingFlag) {
                logger.info(device.getIpAddress() + "can ping success");
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String alarmTime = dateFormat.format(new Date(System.currentTimeMillis()));
                // Builds one alarm per failed device, shaped as "<ip>|0|0||<yyyy-MM-dd
                // HH:mm:ss>|1|0|1|CLEAN_SYS| CLEAN_SYS |5200|The device Ping is blocked".
                String cleanAlarmString = device.getIpAddress() + splitStr + alarmTime + alarmLevel + alarmStr + "The device Ping is blocked";
                logger.info(device.getIpAddress() + "ping faild");
                returnList.add(cleanAlarmString);
            }
        }
        return returnList;
    }

    /**
     * Runs the system ping and counts the output lines that getCheckResult accepts as replies. The
     * result is true only when the replies equal pingCount, so 4 replies out of 5 gives false. OS
     * code 1 uses the "-c" form and any other value uses "-n" with "-w timeout", so timeout only
     * applies there. Any IOException or RuntimeException counts as unreachable.
     */
    public boolean ping(String ipAddress, long pingCount, long timeout) {
        BufferedReader in = null;
        Runtime r = Runtime.getRuntime();
        String pingCommand = null;
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            pingCommand = "ping " + ipAddress + " -c " + pingCount;
        } else {
            pingCommand = "ping " + ipAddress + " -n " + pingCount + " -w " + timeout;
        }
        try {
            logger.info("ping cleanDevice:" + pingCommand);
            // exec splits the command on whitespace, and reading stdout to end of stream waits for
            // ping to finish.
            Process pro = r.exec(pingCommand);
            in = new BufferedReader(new InputStreamReader(pro.getInputStream(), "UTF-8"));
            int connectedCount = 0;
            String line = null;
            while ((line = in.readLine()) != null) {
                connectedCount += getCheckResult(line);
            }
            return connectedCount == pingCount;

        } catch (IOException ex) {
            logger.error("IOException error " + ex);
            return false;
        } catch (RuntimeException ex) {
            logger.error("RuntimeException error " + ex);
            return false;
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A line counts as a reply if it holds "<n>ms TTL=<n>" or "ttl=<n> time=<x> ms", ignoring
     * case. For example "... time=1ms TTL=128" and "... ttl=64 time=0.045 ms" each give 1, and
     * summary lines without these give 0.
     */
    private static int getCheckResult(String line) {
        Pattern pattern = Pattern.compile("(\\d+ms)(\\s+)(TTL=\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        Pattern patternLinux = Pattern.compile("(ttl=\\d+)(\\s+)(time=[\\d+\\.]+\\s*ms)",Pattern.CASE_INSENSITIVE);
        Matcher matcherLinux=patternLinux.matcher(line);
        if (matcher.find()||matcherLinux.find()) {
            return 1;
        }
        return 0;
    }

    /**
     * Offers one batch of three fixed entries to the upload queue: the same object twice plus an
     * equal copy that shares its maps. A refused offer is only logged.
     */
    private void testMethodNeedToDelete() {
        List<CleanLogEntity> list = new ArrayList<CleanLogEntity>();
        CleanLogEntity cleanLogEntity = new CleanLogEntity();
        CleanLogEntity cleanLogEntity1 = new CleanLogEntity();
        Map<String, Long> map = new HashMap<String, Long>();
        map.put("0.0.0.1", one);
        map.put("0.0.0.2", two);

        Map<Integer, Long> map1 = new HashMap<Integer, Long>();
        map1.put(11, one);
        map1.put(10001, two);
        cleanLogEntity.setAttackSrcIpTop(map);
        cleanLogEntity.setAttackTypes(map1);
        cleanLogEntity.setCleanDeviceIp("3.3.3.3");
        cleanLogEntity.setInFlow(222222l);
        cleanLogEntity.setOutFlow(1345l);
        cleanLogEntity.setProtectIp("5.5.5.5");
        cleanLogEntity.setStatDuration(11l);
        cleanLogEntity.setStatTime(4444l);

        cleanLogEntity1.setAttackSrcIpTop(map);
        cleanLogEntity1.setAttackTypes(map1);
        cleanLogEntity1.setCleanDeviceIp("3.3.3.3");
        cleanLogEntity1.setInFlow(222222l);
        cleanLogEntity1.setOutFlow(1345l);
        cleanLogEntity1.setProtectIp("5.5.5.5");
        cleanLogEntity1.setStatDuration(11l);
        cleanLogEntity1.setStatTime(4444l);


        list.add(cleanLogEntity);
        list.add(cleanLogEntity);
        list.add(cleanLogEntity1);
        Boolean flag = cleanLogBuffer.getUploadQueue().offer(list);
        if (flag) {
            logger.info("cleanLogBuffer.getUploadQueue()t offer attackList success.");
        } else {
            logger.info("cleanLogBuffer.getUploadQueue() offer attackList error.");
        }
    }

    /**
     * 负责从cleanLogBuffer读取日志信息然后上传服务器的线程
     */
    private class UploadCleanLogTread extends Thread {

        @Override
        public void run() {
            logger.info("start to execute UploadCleanLogTread");
            // Each round sleeps, optionally adds sample data, drains the queue, converts and
            // uploads. upLoad runs on this thread, so its retry waits of a minute each delay the
            // next round.
            while (running) {
                try {
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        logger.error("UploadCleanLogTread sleep error " + e);
                        continue;
                    }
                    if (cleanLogBuffer.getConfigMap().get("isTrue").equals("true")) {
                        testMethodNeedToDelete();
                    }
                    // The size is read once, so batches that arrive while draining stay queued for
                    // the next round.
                    int uploadQueueSize = cleanLogBuffer.getUploadQueue().size();
                    int i = 0;
                    
                    if (uploadQueueSize > 0) {
                    	logger.info("received cleanLogBuffer,and UploadQueue() size is:" + uploadQueueSize);
                    	for (i = 0; i < uploadQueueSize; i++) {
                    		// Each queue element is a list of entities, and these lists are
                    		// flattened into bufferTemp. poll waits up to 500 ms for an element.
                    		bufferTemp.addAll(cleanLogBuffer.getUploadQueue().poll(500, TimeUnit.MILLISECONDS));
	                    }
	                    //已到的日志数据
	                    logger.info("received cleanLogBuffer,and cleanLogList.size from collector is:" + bufferTemp.size());
	                    /**
	                     * 创建清洗对象
	                     */
	                    List<CleanLogCommandObject> cleanLogListTemp = createCleanLogObject(bufferTemp);
	
	                    // Clearing before the early continue means entities with no matching task
	                    // are dropped, not carried into the next round.
	                    bufferTemp.clear();
	                    //构造得到的清洗日志数据
	                    if (cleanLogListTemp.isEmpty()) {
	                        logger.info("after createCleanLog,The cleanLogListTemp is null");
	                        continue;
	                    }
	                    logger.info("after createCleanLog,The cleanLogListTemp.size() is:" + cleanLogListTemp.size());
                    	
	                    //数量较大的时候提交最近产生的maxSize条
	                    if (cleanLogListTemp.size() < maxSize) {
	                        upLoad(cleanLogListTemp, 0);
	                    } else {
	                        upLoad(cleanLogListTemp.subList(cleanLogListTemp.size() - maxSize, cleanLogListTemp.size()), 0);
	                    }
                    
                    }
                    
                    
                   
                } catch (Exception e) {
                    logger.error("execute UploadCleanLogTread run function error:", e);
                }
            }
        }
    }

    /**
     * Recursive retry. Each pass sends every remaining command and removes those answered with
     * status 200, and the rest wait 60 seconds for the next pass. Passes run with upLoadTime 0, 1
     * and 2; a call with 3 logs the drop and returns. The list must support Iterator.remove.
     */
    private void upLoad(List<CleanLogCommandObject> objects, int upLoadTime) {
        if (upLoadTime >= UPLOAD_RETRY_TIME) {
            logger.error("upLoad error for " + UPLOAD_RETRY_TIME + " times. drop clean logs size=" + objects.size());
            return;
        }

        int index = 0;
        Iterator<CleanLogCommandObject> iterator = objects.iterator();
        while (iterator.hasNext()) {
            index++;
            CleanLogCommandObject obj = iterator.next();
            Result result = restfulCleanService.upLoadCleanLog(obj);
            if (null == result) {
                logger.warn("upLoadCleanLog action return null");
                // A null Result ends this call at once with no further pass, so the rest of this
                // list is not sent.
                return;
            } else if (result.getStatusCode() == 200) {
                iterator.remove();
            }

            if (0 == index % splitSize) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    logger.error("UploadCleanLogTread sleep error", e);
                }
            }
        }
        if (!objects.isEmpty()) {
            try {
                Thread.sleep(60 * 1000);
            } catch (InterruptedException e) {
                logger.error("UploadCleanLogTread sleep error ", e);
            }
            upLoad(objects, ++upLoadTime);
        }
    }

    /**
     * createCleanLogObject
     *
     * @param cleanLogList
     * @return List<CleanLogCommandObject>
     */
    private List<CleanLogCommandObject> createCleanLogObject(List<CleanLogEntity> cleanLogList) {
        //创建返回对象，存储组装好的清洗日志数据
        List<CleanLogCommandObject> tempCleanLogList = new ArrayList<CleanLogCommandObject>();
        // 数据转换前依据TaskId对数据做分组处理,同组数据封装到CleanLogCommandObject，通过命令提交
        Map<String, List<CleanLogObject>> taskMap = new HashMap<String, List<CleanLogObject>>();

        // Starting tasks are read once per call. With none, every entity of this round is lost,
        // because the caller clears bufferTemp.
        List<TaskOperateUnicomEntity> taskList = operateTaskUnicomDao.getAllStartingTaskList();
        if (taskList.isEmpty()) {
            logger.error("getAllStartingTaskList return empty, not create clean log");
            return tempCleanLogList;
        }
        for (CleanLogEntity entity : cleanLogList) {
            String protectIp = entity.getProtectIp();
            String cleanEqIp = entity.getCleanDeviceIp();
            // Entities whose protect IP and clean device match no starting task are skipped.
            String taskId = getStartingTaskId(protectIp, cleanEqIp, taskList);
            if (null == taskId || taskId.isEmpty()) {
                logger.error("getStartingTaskId return null,do not send clean log ," +
                        "protectIp=" + protectIp + ", cleanEqIp=" + cleanEqIp);
                continue;
            }
            logger.info("taskId from db is:" + taskId);
            logger.info("start to createCleanLog by entity:" + entity.toString());
            CleanLogObject logObject = unicomUtil.createCleanLog(entity);
            logger.info("end to createCleanLog by entity:" + logObject.toString());
            List<CleanLogObject> objectList = new ArrayList<CleanLogObject>();
            logObject.setTaskId(taskId);
            objectList.add(logObject);
            // Groups by taskId: the first entity for a task creates its list, and later ones
            // append to it.
            if (null != taskMap.get(taskId)) {
                taskMap.get(taskId).add(logObject);
            } else {
                taskMap.put(taskId, objectList);
            }
        }
        if (taskMap.size() <= 0) {
            logger.info("Map<String, List<CleanLogObject>> taskMap is null");
            return tempCleanLogList;
        }
        CleanLogCommandObject object = null;
        for (Map.Entry<String, List<CleanLogObject>> entry : taskMap.entrySet()) {
            List<CleanLogObject> logList = entry.getValue();
            int logSize = logList.size();

            // 每个命令最多携带的日志条数
            int onceNum = 100;
            // Splits each task's list into commands of at most onceNum logs. For example, 250 logs
            // give [0,100), [100,200) and [200,250), which is three commands. Each subList is a
            // view of logList, and groups come out in HashMap order, not arrival order.
            for (int i = 0; i * onceNum < logSize; i++) {
                object = new CleanLogCommandObject();
                object.setCommand(upLoadCleanLogCommand);
                int startIndex = i * onceNum;
                int lastIndex = (startIndex + onceNum) < logSize ? (startIndex + onceNum) : logSize;
                object.setLogs(logList.subList(startIndex, lastIndex));
                tempCleanLogList.add(object);
            }
        }
        return tempCleanLogList;
    }


    /**
     * Returns the id of the first task whose clean device equals cleanEqIp and whose protect IP,
     * written as address/prefix, gives an IPUtil range containing protectIp; returns null when
     * none does. Tasks that do not split into two parts on "/" are skipped. An
     * IllegalArgumentException from the range test is logged and the search continues.
     */
    private String getStartingTaskId(String protectIp,
                                     String cleanEqIp, List<TaskOperateUnicomEntity> taskList) {
        logger.info("taskList size :" + taskList.size());
        for (TaskOperateUnicomEntity task : taskList) {
            String protectIpRange = task.getProtectIp();
            String[] ipmask = protectIpRange.split("/");
            if (ipmask.length == 2 && cleanEqIp.equals(task.getCleanEq())) {
                String[] ipRanges = IPUtil.getSubnetRange(ipmask[0], Integer.parseInt(ipmask[1]));
                try {
                    if (!IPUtil.isInIpRange(ipRanges, protectIp)) {
                        continue;
                    }
                    return task.getTaskId();
                } catch (IllegalArgumentException e) {
                    logger.info("ip invalid,ipRanges is :" + Arrays.toString(ipRanges) +
                            ";protectIp is :" + protectIp);
                }
            }
        }
        return null;
    }

    /**
     * getUnicomConfigData
     */
    public void getUnicomConfigData() {
        InputStream iStream = null;
        try {
            String applicationPath = AticInstallUtil.getInstance().getAticInstallPath();
            // The File becomes its path string, and unicomPath starts with a separator, so the two
            // join directly.
            String pathName = new File(applicationPath) + unicomPath;
            logger.info("unicom config path : " + pathName);
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            properties.loadFromXML(iStream);
            isTrue = properties.getProperty("unicom.data.flag");
            unicomEnable = properties.getProperty("atic.unicom.isOpen");
            //上传日志命令
            upLoadCleanLogCommand = properties.getProperty("atic.unicom.upLoadCleanLogCommand");
            sleepTime = Long.parseLong(properties
                    .getProperty("atic.unicom.upLoadCleanLog.sleepTime"));
            //日志上传地址
            String unicomCleanLogUri = properties.getProperty("unicom.uri.cleanlog");
            //告警上传地址
            String unicomCleanAlarmUri = properties.getProperty("unicom.uri.cleanAlarm");
            maxSize = Integer.parseInt(properties
                    .getProperty("unicom.data.size.max"));
            configMap.put("upLoadCleanLogCommand", upLoadCleanLogCommand);
            configMap.put("unicomCleanLogUri", unicomCleanLogUri);
            configMap.put("unicomCleanAlarmUri", unicomCleanAlarmUri);
            configMap.put("isTrue", isTrue);
            cleanLogBuffer.setConfigMap(configMap);
        } catch (FileNotFoundException e) {
            logger.error("FileInputStream is  error.");
        } catch (IOException e) {
            logger.error("xml load data is error.");
        } finally {
            try {
                if (null != iStream) {
                    iStream.close();
                }
            } catch (IOException e) {
                logger.error("InputStream close is error.");
            }
        }
    }

    public AticCleanLogService getAticReceiveCleanLog() {
        return aticReceiveCleanLog;
    }

    public void setAticReceiveCleanLog(AticCleanLogService aticReceiveCleanLog) {
        this.aticReceiveCleanLog = aticReceiveCleanLog;
    }

    public RestfulUnicomService getRestfulCleanService() {
        return restfulCleanService;
    }

    public void setRestfulCleanService(RestfulUnicomService restfulCleanService) {
        this.restfulCleanService = restfulCleanService;
    }

    public CleanLogBuffer getCleanLogBuffer() {
        return cleanLogBuffer;
    }

    public void setCleanLogBuffer(CleanLogBuffer cleanLogBuffer) {
        this.cleanLogBuffer = cleanLogBuffer;
    }

    public OperateTaskUnicomDao getOperateTaskUnicomDao() {
        return operateTaskUnicomDao;
    }

    public void setOperateTaskUnicomDao(OperateTaskUnicomDao operateTaskUnicomDao) {
        this.operateTaskUnicomDao = operateTaskUnicomDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public UnicomUtil getUnicomUtil() {
        return unicomUtil;
    }

    public void setUnicomUtil(UnicomUtil unicomUtil) {
        this.unicomUtil = unicomUtil;
    }
}
