/*
 * Runs a command-delivery or file-collection job across a set of devices on a thread pool, then
 * records the outcome, and also holds helpers for building device commands, looking up messages,
 * copying lists and splitting names. factoryInstance submits one task per device through
 * eachSetpExecutor; each task waits on a shared start latch, builds a chain of steps (setp for
 * type 0, step for type 1), runs it and counts down a shared end latch. start launches a separate
 * thread that releases the start latch, waits for all tasks, reads their futures, advances the
 * progress bar and, for type 0, writes an operation log through generateIssuedLog and writSyslog.
 * translateCmd fills command templates with addresses and the ACL number, and cut and re drop the
 * optional segments whose address is absent.
 */
package com.hs.atic.collect.util;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.Model.LocaleKeyModel;
import com.hs.atic.collect.service.EnumCommandOrder;
import com.hs.atic.collect.service.EnumFileCommandOrder;
import com.hs.atic.collect.service.IEnumCommand;
import com.hs.atic.collect.service.IIssuedCommandResultAnalyze;
import com.hs.atic.collect.service.IssuedCommandExec;
import com.hs.atic.collect.service.IssuedCommandResults;
import com.hs.atic.collect.service.IssuedCommandStep;
import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.south.model.FtpPara;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Every field and method here is static.
 */
public class ConstantUtil {

    /**
     * number
     */
    public static final int NUM = 3998;

    /**
     * core size
     */
    public static final int CORE_POOL_SIZE = 1;

    public static final int NUMBER_TOW = 2;

    /**
     * core size
     */
    public static final int ALL_DEVICE_CORE_POOL_SIZE = 5;

    /**
     * max size
     */
    public static final int MAXIMUM_POOL_SIZE = 20;

    /**
     * keepAliveTime
     */
    public static final int KEEP_ALIVE_TIME = 30;

    /**
     * export dir
     */

    public static final String EXPORT_DIR = File.separator + "temp" + File.separator + "one_key" + File.separator;

    /**
     * export ftp dir
     */

    public static final String EXPORT_FTP_DIR =
        File.separator + "temp" + File.separator + "one_key" + File.separator + "ftp" + File.separator;

    /**
     * export package dir
     */

    public static final String PACKAGE_DIR =
        File.separator + "temp" + File.separator + "one_key" + File.separator + "zip" + File.separator;

    /**
     * attack defence file
     */

    public static final String EXPORT_ATTACKDEFENCE_DIR =
        File.separator + "temp" + File.separator + "one_key" + File.separator + "attack" + File.separator;

    /**
     * log
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * mask ipv4
     */
    private static final int MASK_IPV4_ACL = 0;


    /**
     * mask ipv6
     */
    private static final int MASK_IPV6_ACL = 1;

    /**
     * @param collectModel
     * @param commandLenth
     * @param paramKey
     */
    public static void factoryInstance(final long progressId, final Set<AticDevice> devices,
        final CollectModel collectModel, Locale locale, final int type, int commandLenth, String paramKey, String webPath) {


        // A new pool is made per call and shut down by the waiting thread in start. Because the
        // queue is unbounded, ThreadPoolExecutor never grows past its 5 core threads, so at most 5
        // devices are processed at once and the rest wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(ALL_DEVICE_CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        // set stopwatch

        final CountDownLatch start = new CountDownLatch(1);
        // One count per device; each task counts down in a finally block. With an empty device set
        // the count is 0 and the waiter's await returns at once.
        final CountDownLatch end = new CountDownLatch(devices.size());
        Future<String> future = null;
        List<Future<String>> results = new ArrayList<Future<String>>();

        // Tasks that a pool thread picks up now block in start.await until the start latch is
        // released in start.
        for (AticDevice aticDevice : devices) {
            future =
                eachSetpExecutor(progressId, executor, start, end, aticDevice, collectModel, locale, devices.size(), type,
                    commandLenth, paramKey);
            results.add(future);
        }

        // Returns without waiting; all waiting and logging happen on the new thread, so the caller
        // is not blocked.
        start(start, end, results, executor, progressId, type, collectModel);

    }

    /**
     * @param start
     * @param end
     * @param results
     * @param executor
     * @param progressId
     * @param collectModel
     */
    private static void start(final CountDownLatch start, final CountDownLatch end,
        final List<Future<String>> results, final ThreadPoolExecutor executor, final long progressId, final int type, final CollectModel collectModel) {

        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    // Releases every task blocked on the start latch together.
                    start.countDown();
                    // Blocks until each submitted task has counted down the end latch, whether it
                    // succeeded or failed.
                    end.await();
                    // Lets the pool threads end once the queue is empty; no further tasks can be
                    // submitted.
                    executor.shutdown();
                }
                catch (InterruptedException e) {
                    // On interruption the error is only logged and processing continues to the
                    // result loop.
                    LOGGER.error("end factoryInstance main thread error");
                }

                // Once the end latch has reached zero every task has finished, so get returns
                // without waiting. Each value is "success" or "error", while any other exception
                // thrown in a task arrives as ExecutionException.
                for (Future<String> future : results) {
                    if (null == future) {
                        continue;
                    }

                    try {
                        String ret = future.get();
                        LOGGER.info("eachSetpExecutor : device " + ret);
                    }
                    catch (InterruptedException e) {
                        LOGGER.error("eachSetpExecutor : error! ", e);
                    }
                    catch (ExecutionException e) {
                        LOGGER.error("eachSetpExecutor : error! ", e);
                    }

                }

                // The progress bar advances once for the whole batch, after all devices, not once
                // per device.
                ProgressMgr.getInstance().getProgressBar(progressId).next();
                
                // Only command delivery (type 0) writes an operation log here; file collection
                // (type 1) does not.
                if (type == 0) {
                    generateIssuedLog(progressId, collectModel);
                }
            }
        }).start();
    }

    /**
     * generate issued log
     * 
     * @param progressId
     * @param collectModel
     */
    @SuppressWarnings("rawtypes")
    private static void generateIssuedLog(long progressId, CollectModel collectModel) {
        // Both maps are read from IssuedCommandResults under this progressId; they are filled by
        // the step chains run in the tasks.
        Map<Long, Boolean> devicesStatus = IssuedCommandResults.getInstance().getIssuedResults().get(progressId);
        Map<Long, LocaleKeyModel> localeKeyModels = IssuedCommandResults.getInstance().getLocalKey().get(progressId);

        // Default failure message key; the loop may replace it or append suffixes to it.
        String localeInfo = "atic.bis.onekeyCollection.operation.deliver.failed";
        // Message parameters: device name and command.
        String[] detail = {"", ""};


        // Suffixes accumulate over all entries while detail keeps only the entry the map yields
        // last. Example: keys "error" then "wrong" give
        // "atic.bis.onekeyCollection.operation.deliver.failed.error.wrong".
        for (Map.Entry<Long, LocaleKeyModel> entry : localeKeyModels.entrySet()) {
            String deviceName = entry.getValue().getDeviceName();
            String key = entry.getValue().getKey();
            String cmd = entry.getValue().getValue();
            // A key containing "lego.err" replaces the whole key, including any suffixes added by
            // earlier entries.
            if (key.contains("lego.err")) {
                localeInfo = key;
            }
            // The endsWith check skips the append only when the same suffix is the last one added,
            // so repeated keys in a row do not stack.
            if (key.equals("error") && !localeInfo.endsWith(".error")) {
                localeInfo = localeInfo + ".error";
            }

            if (key.equals("wrong") && !localeInfo.endsWith(".wrong")) {
                localeInfo = localeInfo + ".wrong";
            }

            if (key.equals("unsupport") && !localeInfo.endsWith(".unsupport")) {
                localeInfo = localeInfo + ".unsupport";
            }

            detail[0] = deviceName;
            detail[1] = cmd;
        }
        // The overall result is true only if every device reported true; the first false stops the
        // scan. An empty status map leaves it false.
        boolean result = false;
        for (Map.Entry<Long, Boolean> entry : devicesStatus.entrySet()) {
            if (entry.getValue() == true) {
                result = true;
            }
            else {
                result = false;
                break;
            }
        }

        // The success key is used when result is true and the accumulated failure key otherwise;
        // target, module, user and address come from collectModel.
        writSyslog(result, collectModel.getTarget(), "atic.bis.onekeyCollection.operation.deliver",
            "atic.bis.onekeyCollection.operation.deliver.success", localeInfo, collectModel.getModule(),
            collectModel.getUser(), collectModel.getRemoteAddr(), detail);

    }

    /**
     * @return
     */
    private static Future<String> eachSetpExecutor(final long progressId, final ThreadPoolExecutor executor,
        final CountDownLatch start, final CountDownLatch end, final AticDevice aticDevice,
        final CollectModel collectModel, final Locale locale, final int deviceCount, final int type,
        final int commandLenth, final String paramKey) {

        // The callable captures all arguments, so each device gets its own step chain built inside
        // its pool thread.
        Future<String> future = executor.submit(new Callable<String>() {

            @Override
            public String call() {


                try {
                    // Waits for the start thread to release the latch; an interruption is logged
                    // and the task carries on.
                    start.await();
                }
                catch (InterruptedException e1) {
                    LOGGER.error(e1);
                }
                try {
                    // Any type other than 0 or 1 runs nothing and still returns "success".
                    if (type == 0) {
                        IssuedCommandStep<IIssuedCommandResultAnalyze> step = setp(progressId, aticDevice, collectModel, locale, deviceCount, commandLenth, paramKey);
                        step.execute();
                    }
                    else if (type == 1) {
                        IssuedFileCommandExec step = step(progressId, aticDevice, collectModel, locale, deviceCount);
                        step.exec();
                    }

                }
                catch (IllegalAccessException e) {
                    // Reflection failures while instantiating step classes are reported as
                    // "error"; other exceptions leave the task and reach future.get as
                    // ExecutionException.
                    return "error";
                }
                catch (InstantiationException e) {
                    return "error";
                }
                finally {
                    // Counting down in finally keeps the waiter from blocking forever when a step
                    // throws.
                    end.countDown();
                }

                return "success";
            }
        });

        return future;
    }

    /**
     * 
     * @param collectModel
     * @param commandLenth
     * @param paramKey
     * @return
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    private static IssuedCommandStep<IIssuedCommandResultAnalyze> setp(final long progressId, AticDevice aticDevice,
        final CollectModel collectModel, Locale locale, final int deviceCount, final int commandLenth,
        final String paramKey) throws InstantiationException, IllegalAccessException {
        // Builds a linked chain: each new step receives the previously built one as its next, so
        // the returned step comes from the last EnumCommandOrder constant and links back to the
        // first, whose next is null.
        IssuedCommandStep<IIssuedCommandResultAnalyze> next = null;

        // Each constant's class is created with its no-argument constructor and cast to
        // IIssuedCommandResultAnalyze.
        for (int i = 0; i <= EnumCommandOrder.values().length - 1; i++) {
            IssuedCommandStep<IIssuedCommandResultAnalyze> step =
                new IssuedCommandExec<IIssuedCommandResultAnalyze>(next,
                    (IIssuedCommandResultAnalyze) EnumCommandOrder.values()[i].getClazz().newInstance(), progressId,
                    EnumCommandOrder.values()[i], aticDevice.getMoId(), commandLenth, paramKey);
            next = step;

            // The collect model and locale are set only on the returned head step, not on the
            // others in the chain.
            if (i == EnumCommandOrder.values().length - 1) {
                step.setCollectModel(collectModel);
                step.setLocale(locale);
                return step;
            }
        }

        // Reached only when EnumCommandOrder has no constants.
        return null;
    }

    /**
     * generate step
     * 
     * @param progressId
     * @param aticDevice
     * @param collectModel
     * @param deviceCount
     * @return
     */
    private static IssuedFileCommandExec step(final long progressId, AticDevice aticDevice,
        final CollectModel collectModel, Locale locale, final int deviceCount) throws InstantiationException,
        IllegalAccessException {

        // Same chaining as setp, but every link gets its own FtpPara (device address, port 21,
        // credentials from collectModel), progress bar, device, web path and locale.
        IssuedFileCommandExec next = null;
        for (int i = 0; i <= EnumFileCommandOrder.values().length - 1; i++) {
            IssuedFileCommandExec commandExec =
                (IssuedFileCommandExec) EnumFileCommandOrder.values()[i].getClazz().newInstance();
            FtpPara ftpPara = new FtpPara();
            ftpPara.setServiceIp(aticDevice.getIpAddress());
            ftpPara.setPort(21);
            ftpPara.setUserName(collectModel.getFtpUsername());
            ftpPara.setFtpPassWord(collectModel.getPassword());
            commandExec.setFtpPara(ftpPara);
            commandExec.setNext(next);
            commandExec.setProgressBar(ProgressMgr.getInstance().getProgressBar(progressId));
            commandExec.setAticDevice(aticDevice);
            commandExec.setWebPath(collectModel.getWebPath());
            commandExec.setLocale(locale);
            next = commandExec;
            if (i == EnumFileCommandOrder.values().length - 1) {
                // The step from the last EnumFileCommandOrder constant is the head; null is
                // returned only when the enum is empty.
                return commandExec;
            }
        }

        return null;
    }

    /**
     * Replaces the optional {...} segments that still hold the $$ placeholder with a space.
     * 
     * @param cmd
     * @return
     */
    public static String cut(String cmd) {
        // Four alternatives: {text$$text}, {text$$}, {$$text} and {$$}, where text is word
        // characters, whitespace or square brackets. Example: "rule {source $$ 0} x" becomes "rule
        // x". Segments holding a real address do not match and keep their braces for re.
        String regx = "\\{[\\w\\s\\]\\[]+\\$\\$[\\w\\s\\]\\[]+\\}|\\{[\\w\\s\\]\\[]+\\$\\$\\}|\\{\\$\\$[\\w\\s\\]\\[]+\\}|\\{\\$\\$\\}";
        return cmd.replaceAll(regx, " ");
    }

    /**
     * Replaces the remaining braces with spaces.
     * 
     * @param cmd
     * @return
     */
    public static String re(String cmd) {
        // Runs after cut, so only segments that held a real address remain; their braces become
        // spaces and the text inside is kept.
        return cmd.replace("{", " ").replace("}", " ");
    }

    /**
     * 
     * @param collectParam
     * @param each
     * @return
     */
    public static String translateCmd(CollectParam collectParam, IEnumCommand each) {

        // A null param or a null address yields an empty string, which placeholder later turns
        // into "$$".
        String sourceIp = (null != collectParam && null != collectParam.getSourceIp()) ? collectParam.getSourceIp() : "";

        String destIp = (null != collectParam && null != collectParam.getDestIp()) ? collectParam.getDestIp() : "";

        String type = "";

        // The value is 0 by default and becomes 1, with type "ipv6", when either address is IPv6.
        String mask = String.valueOf(MASK_IPV4_ACL);

        if (IPUtil.isIpv6(sourceIp) || IPUtil.isIpv6(destIp)) {
            type = "ipv6";
            mask = String.valueOf(MASK_IPV6_ACL);
        }

        String cmd = each.getCommand();
        // The rule template receives source, value, destination, value in that order; an absent
        // address becomes "$$" so that cut can drop its braced segment and re removes the
        // remaining braces.
        if (each == EnumCommandOrder.COMMAND_RULE) {
            cmd = String.format(cmd, placeholder(sourceIp), mask,
                placeholder(destIp), mask);
            cmd = re(cut(cmd));
        }
        if (each == EnumCommandOrder.COMMAND_ACL_NUM) {
            // type is "" for IPv4 and "ipv6" otherwise, followed by the fixed ACL number 3998.
            cmd = String.format(cmd, type, NUM);
        }

        if (each == EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND) {
            cmd = String.format(cmd, NUM);
        }
        LOGGER.info("EnumCommandOrder --- cmd : " + cmd);
        return cmd;
    }

    /**
     * @param ip
     * @return
     */
    public static String placeholder(String ip) {
        // Null, empty or whitespace-only input becomes "$$", the marker cut looks for; anything
        // else is returned as is.
        return (null != ip && !"".equals(ip.trim())) ? ip : "$$";
    }

    /**
     * 
     * @param key
     * @param properties
     * @param locale
     * @return
     */
    public static String getMessage(String key, String properties, Locale locale) {

        // A null locale falls back to the JVM default locale.
        locale = (null == locale) ? Locale.getDefault() : locale;
        ResourceBundle bundle = ResourceBundle.getBundle(properties, locale);
        // A missing key gives an empty string instead of the exception ResourceBundle.getString
        // would throw; a missing bundle still makes getBundle throw MissingResourceException.
        if (bundle.containsKey(key)) {
            String message = bundle.getString(key);
            return message;
        }
        return "";
    }

    /**
     * 
     * @param src
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> src) {

        // The copy is made by serializing the whole list to a byte array and reading it back, so
        // the list and all its elements must be Serializable. On any failure the error is logged
        // and null is returned; a null src also comes back as null.
        List<T> dest = null;
        try {

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

            ObjectOutputStream out = new ObjectOutputStream(byteOut);

            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());

            ObjectInputStream in = new ObjectInputStream(byteIn);

            dest = (List<T>) in.readObject();

        }
        catch (IOException e) {

            LOGGER.error(e);
        }
        catch (ClassNotFoundException e) {

            LOGGER.error(e);
        }

        return dest;
    }

    /**
     * @Title: getClassPackage
     * @Description: get the class's package
     * @param fullClass the full class like : com.huawei.DemoSimpleClass
     * @return the package of the class , like com.huawei
     */
    public static String getClassPackage(String fullClass) {

        String packgName = "";

        // NFKC normalization maps compatibility characters such as a full-width full stop to ".",
        // so such a dot is also found below.
        fullClass = Normalizer.normalize(fullClass, Normalizer.Form.NFKC);

        // 获取类名的最后一个点之前的字符串为包名
        int lastDot = fullClass.lastIndexOf(".");

        // Example: "com.a.B" gives "com.a". Input with no dot, or with its only dot at position 0,
        // gives "".
        if (lastDot > 0) {

            packgName = fullClass.substring(0, lastDot);
        }

        return packgName;
    }

    /**
     * 获取简单类名
     *
     * @Title: getSimpleClassName
     * @Description: 获取简单类名
     * @param fullClass 类的全限定名，如com.huawei.IAuthenticationStrategy
     * @return 简单类名
     */
    public static String getSimpleClassName(String fullClass) {

        String simpleName = "";

        // 获取类名的最后一个点之后的字符串为简单类名
        int lastDot = fullClass.lastIndexOf(".");

        // With no dot lastDot is -1 and the whole string is returned. This input is not
        // normalized, unlike in getClassPackage.
        simpleName = fullClass.substring(lastDot + 1);

        return simpleName;
    }

    /**
     * @Title: getFileNameNotSuffix
     * @Description: get file name without suffix name
     * @param fileName
     */
    public static String getFileNameNotSuffix(String fileName) {
        String fileNameNotSuffix = null;
        if (fileName != null) {
            fileName = Normalizer.normalize(fileName, Normalizer.Form.NFKC);
            // 获取文件名的最后一个点之前的字符串
            int index = fileName.lastIndexOf('.');
            // Only the last suffix is removed: "a.tar.gz" gives "a.tar", ".bashrc" gives "", and a
            // name with no dot is returned whole. Null input returns null.
            fileNameNotSuffix = index >= 0 ? fileName.substring(0, index) : fileName;
        }
        return fileNameNotSuffix;
    }

    /**
     * is numaberic
     * 
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        try {
            // Accepts anything Double.parseDouble does, including surrounding whitespace, "NaN",
            // "Infinity" and a trailing "d" or "f". A null argument throws NullPointerException,
            // which is not caught here.
            double d = Double.parseDouble(str);
            LOGGER.info(d);
        }
        catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    /**
     * Builds one operation-log record and writes it through the service obtained from
     * ZoneReferUtil; success selects which message key and result code are stored.
     */
    public static void writSyslog(boolean isSucc, String target, String operation, String success, String failed,
        String module, User user, String remoteAddr, String[] detail) {

        if (null == target) {
            target = "";
        }
        // A target of 255 characters or more is cut to its first 250 characters; shorter targets
        // are kept whole.
        if (target.length() >= 255) {
            target = target.substring(0, 250);
        }
        // A null detail becomes an empty parameter array.
        if (null == detail) {
            detail = new String[] {};
        }

        SysOptLog sysOptLog = new SysOptLog();

        sysOptLog.setOperation(operation);
        sysOptLog.setModule(module);
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setTarget(target);
        // var is succ
        if (isSucc) {
            // Result code 1 stores the success key, code 0 the failure key; the same detail
            // parameters are stored in both cases.
            sysOptLog.setResult(1);
            sysOptLog.setDetail(success);
            sysOptLog.setDetailPara(detail);

        }
        else {

            sysOptLog.setResult(0);
            sysOptLog.setDetail(failed);
            sysOptLog.setDetailPara(detail);
        }

        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(remoteAddr);
        sysOptLog.setDate(new Date());
        // The log service is fetched again on every call rather than held in a field.
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);

    }

}
