/*
 * Collects unrelated static helpers used across the server side: IPv4 conversion between dotted
 * text and 32-bit numbers, subnet and mask arithmetic, and merging of address ranges; formatting
 * and parsing of second-based timestamps; regular-expression checks for names, paths, URLs, IPs
 * and request parameters; small file tasks such as copying, reading, rewriting GBK text and
 * reading an XML properties file; and turning device command-line output into success flags or
 * error codes. Most methods stand alone. The subnet helpers build on the two IP conversion
 * methods, checkFileName builds on isFileName and the file-type whitelist, and the private close
 * helpers release what the file and process methods open. The only field with a setter is timeout.
 */
package com.hs.atic.util;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.springframework.beans.BeanUtils;

public final class AticUtil {
    public static final int ZONE_IP_TYPE_EXCULDE = 1;

    public static final String PACKET_TASK_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.]*$";
    /**
     * Wider pattern used by isPcapFileName. It adds '*', ':', ',', '/', space and '%' to the
     * task-name set, so path-like text is accepted; the ".." check is done separately in
     * isPcapFileName.
     */
    public static final String PACKET_FILE_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
    private static final String URL_TIME_ZONE_UTC = "UTC";
    /**
     * Lower-case extensions that checkFileName accepts when no explicit type is requested. The
     * list is filled once by the static block below and handed out only through an unmodifiable
     * view.
     */
    private static final List<String> FILE_TYPE_LIST = new ArrayList<>();

    static {
        FILE_TYPE_LIST.add("csv");
        FILE_TYPE_LIST.add("xls");
        FILE_TYPE_LIST.add("xml");
    }

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Seconds per minute and per hour, used by getDuration to split a second count.
     */
    private static final long MINITUS = 60;
    private static final long HOUR = 3600;
    /**
     * Upper bound, in characters, on how much process output the collector-service checks keep
     * before they stop reading further lines.
     */
    private static final int MAX_COUNT = 1048576;
    
    /**
     * Process-wide value shared by every caller through getTimeout and setTimeout. It is -1 until
     * setTimeout is called, and this class only stores it.
     */
    private static int timeout = -1;

    /**
     * 功能描述：IP的长整型转化为字符串形式
     *
     * @param address
     *            ip地址
     * @return String 函数返回值说明 IP字符串
     */
    public static String convertIpFromLong2Str(long address) {
        byte[] values = new byte[4];
        values[0] = (byte) ((address >>> 24) & 0xff);
        values[1] = (byte) ((address >>> 16) & 0xff);
        values[2] = (byte) ((address >>> 8) & 0xff);
        values[3] = (byte) ((address >>> 0) & 0xff);
        return (values[0] & 0xff) + "." + (values[1] & 0xff) + "." + (values[2] & 0xff) + "." + (values[3] & 0xff);
    }

    /**
     * 功能描述：IP的字符串形式转化为长整型
     *
     * @param strIp
     *            ip地址 字符串
     * @return long 函数返回值说明 地址的长整型
     */
    public static long convertIpFromStr2Long(String strIp) {
        try {
            if (isNull(strIp)) {
                return 0;
            }
            long[] ip = new long[4];
            int position1 = strIp.indexOf(".");
            int position2 = strIp.indexOf(".", position1 + 1);
            int position3 = strIp.indexOf(".", position2 + 1);
            ip[0] = Long.parseLong(strIp.substring(0, position1));
            ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
            ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
            ip[3] = Long.parseLong(strIp.substring(position3 + 1));
            return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 功能描述：组合批量操作产生的操作对象名称
     *
     * @param batchOperationResult
     *            入参说明 批量操作的操作结果
     * @return String 函数返回值说明 操作对象的名称
     */
    public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {

        // Joins the target name of every batch operation, each followed by a comma. Targets a and
        // b produce "a,b,", and an empty result produces "".
        StringBuffer names = new StringBuffer();
        for (BatchOperation bo : batchOperationResult.getResult()) {
            names.append(bo.getTargetName()).append(',');
        }
        return names.toString();
    }

    /**
     * 功能描述：测试字符串是否为空
     *
     * @param str
     *            需要测试的字符串
     * @return boolean 函数返回值说明 true为空串，false为非空串
     */
    public static boolean isNull(String str) {
        // Treats null, whitespace-only text and the exact lower-case word "null" as empty. "NULL"
        // and " null " are not caught by the last test.
        if ((str == null) || ("".equals(str.trim())) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Vpn名称可以为null,单独判定。 功能描述：测试字符串是否为空
     *
     * @param str
     *            需要测试的字符串
     * @return boolean 函数返回值说明 true为空串，false为非空串
     */
    public static boolean isNullForVpn(String str) {
        // Same as isNull, except that the word "null" counts as a real value, so a name spelled
        // null is accepted.
        if ((str == null) || ("".equals(str.trim()))) {
            return true;
        }
        return false;
    }

    /**
     * recv时间字符串转换为timestamp 功能描述
     *
     * @param time
     *            字符串形式的时间
     * @return long 转换后的日期
     */
    public static long convertTimeString(String time) {
        // Parses "yyyy-MM-dd HH:mm:ss" in the JVM default time zone and returns whole seconds
        // since the epoch; integer division drops the milliseconds. Null, empty or unparseable
        // text all return 0, so a caller cannot tell a failed parse from the epoch itself. Each
        // call builds its own SimpleDateFormat, which is not thread-safe, so concurrent callers
        // never share one.
        if (time == null || time.length() == 0) {
            return 0;
        }

        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formate.parse(time.trim());
            return date.getTime() / 1000;
        } catch (ParseException ex) {
            return 0;
        }
    }

    /**
     *功能描述 将时间戳格式化为天
     * @param time  时间戳long型
     * @return 格式化后的日期
     */
    public static String convertTime2DayString(long time) {
        // The argument is in seconds and is multiplied by 1000 for Date. Zero or a negative value
        // yields an empty string instead of the epoch day, and the day is taken in the default
        // time zone.
        if (time <= 0) {
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        return formate.format(new Date(time * 1000));
    }

    /**
     * 将时间戳格式化为日期格式 功能描述
     *
     * @param time
     *            时间Long类型
     * @return 格式化后的时间字符串
     */
    public static String convertTimeLong(Long time) {
        // Seconds are scaled to milliseconds. Unlike the other formatters there is no guard, so 0
        // formats the epoch and a null Long throws NullPointerException on unboxing.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000));
    }

    /**
     * 功能描述：时间处理 将时间戳格式化
     *
     * @return String 返回类型说明
     */
    public static String convertTime2FormatString(String time) {
        // Blank or "null" input returns "". Otherwise the text must be a decimal count of seconds;
        // anything non-numeric throws NumberFormatException to the caller.
        String formateString = "";
        if (!isNull(time)) {
            Long longTime = Long.parseLong(time);
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formateString = formate.format(new Date(longTime * 1000));
        }
        return formateString;
    }

    /**
     * @return ServiceContext
     */
    public static ServiceContext getServiceContext() {
        // Fetches the framework's current ServiceContext and turns a missing one into a
        // LegoCheckedException with the shared error code, so callers never receive null.
        ServiceContext context = ServiceContext.getInstance();
        if (null == context) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
        return context;
    }

    /**
     * 国际化资源处理
     * 
     * @param i18n
     *            国际化资源名称
     * @return 国际化资源值
     */
    public static String getText(String i18n) {
        // All four getText overloads pass straight through to the LocaleUtil singleton; which
        // locale applies when none is given is decided there.
        return LocaleUtil.INSTANCE.getText(i18n);
    }

    /**
     * 单独指定到某一个语言获取
     * 
     * @param aTextName
     *            本地化
     * @param locale
     *            语言
     * @return 本地化语言
     */
    public static String getText(String aTextName, Locale locale) {
        return LocaleUtil.INSTANCE.getText(aTextName, locale);
    }

    /**
     * 国际化资源处理
     * 
     * @param i18n
     *            国际化资源名称
     * @param params
     *            参数列表
     * @return 国际化资源值
     */
    public static String getText(String i18n, String[] params) {
        return LocaleUtil.INSTANCE.getText(i18n, params);
    }

    /**
     * 单独指定到某一个语言获取
     * 
     * @param i18n
     *            本地化
     * @param locale
     *            语言
     * @param params
     *            参数列表
     * @return 本地化语言
     */
    public static String getText(String i18n, Locale locale, String[] params) {
        return LocaleUtil.INSTANCE.getText(i18n, locale, params);
    }

    /**
     * 拷贝属性
     * @param source 被拷贝的对象
     * @param target 拷贝的对象
     * @return 拷贝后的对象
     */
    public static <T> T copyProperties(Object source, T target) {
        // Returns null when either side is null instead of throwing. Otherwise Spring's BeanUtils
        // copies the matching properties from source onto target, and the same target instance is
        // returned for chaining.
        if (null == source || null == target) {
            return null;
        }
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 根据ip,掩码方式获取起始ip地址
     * @param ip ip
     * @param mask 掩码
     * @return 起始ip地址
     */
    public static String getMaskStartIp(String ip, String mask) {
        if (mask.equals("255.255.255.255")) {
            return ip;
        }

        SubnetUtils subnetUtils = new SubnetUtils(ip, mask);

        String startIp = subnetUtils.getInfo().getLowAddress();

        Long startIpLong = convertIpFromStr2Long(startIp);
        String startIpStr = convertIpFromLong2Str(startIpLong - 1);
        return startIpStr;
    }
    
    /**
     * 根据ip,掩码方式获取结束ip地址
     * @param ip ip
     * @param mask 掩码
     * @return 结束ip地址
     */
    public static String getMaskEndIp(String ip, String mask) {
        if (mask.equals("255.255.255.255")) {
            return ip;
        }

        SubnetUtils subnetUtils = new SubnetUtils(ip, mask);

        String endIp = subnetUtils.getInfo().getHighAddress();

        Long endIpLong = convertIpFromStr2Long(endIp);
        String endIpStr = convertIpFromLong2Str(endIpLong + 1);
        return endIpStr;
    }
    
    /**
     * 判断是否是重复提交
     * @param session session数据信息
     * @param submitToken 提交的token信息
     * @return true:是重复提交
     */
    public static boolean isReSubmit(HttpSession session, StringBuffer submitToken) {
        // Compares the incoming token with the one stored in the session under "submitToken". A
        // match means the token was already seen; it returns true and leaves the session
        // unchanged. With no stored token, or a different one, the new token is stored and false
        // is returned, so the first request with a token passes and any repeat is flagged.
        StringBuffer token = null;
        if (session.getAttribute("submitToken") != null) {
            token = new StringBuffer((String) session.getAttribute("submitToken"));
        }
        if ((null != token) && token.toString().equals(submitToken.toString())) {
            return true;
        } else {
            session.setAttribute("submitToken", submitToken.toString());
            return false;
        }
    }
    
    /**
     * 根据IP与掩码数将IP段拆分为独立的单IP
     * @param ip IP地址
     * @param mask 掩码
     * @param maskDigit 掩码数
     * @return 拆分后的单IP地址列表
     */
    public static List<String> splitIpUtil(String ip, String mask, int maskDigit) {
        // Null ip or mask yields null rather than an empty list.
        if ((null == ip) || (null == mask)) {
            return null;
        }
        List<String> iPList = new ArrayList<String>();

        // A host mask short-circuits to a one-element list holding the input address.
        if (mask.equals("255.255.255.255")) {
            iPList.add(ip);
            return iPList;
        }
        // The range bounds are the network and broadcast addresses of ip and mask.
        String startIp = getMaskStartIp(ip, mask);
        String endIp = getMaskEndIp(ip, mask);

        Long slong = convertIpFromStr2Long(startIp);
        Long elong = convertIpFromStr2Long(endIp);
        List<String> splitIpList = new ArrayList<String>();

        // Block size of the smaller subnets: maskDigit 26 gives 2^6 = 64. maskDigit is not checked
        // against mask; when it equals the mask length, only the start address is returned.
        long step = (long) Math.pow(2, 32 - maskDigit);

        splitIpList.add(startIp);
        boolean isAdd = true;
        while (isAdd) {
            slong += step;
            if (slong < elong) {
                isAdd = true;
                String splitIpString = convertIpFromLong2Str(slong);
                splitIpList.add(splitIpString);
            } else if (slong.equals(elong)) {
                isAdd = false;
                String splitIpString = convertIpFromLong2Str(slong);
                splitIpList.add(splitIpString);
            } else {
                isAdd = false;
            }
        }
        return splitIpList;
    }
    
    /**
     * 根据掩码数获取掩码
     * @param maskBit 掩码数
     * @return
     */
    public static String getMask(Integer maskBit) {
        StringBuffer mask = new StringBuffer();
        int maskValue = 0xffffffff;
        // Java masks int shift counts to five bits, so shifting by 32 would leave all ones. A zero
        // prefix is therefore set explicitly, giving 0.0.0.0.
        if (0 == maskBit) {
            maskValue = 0;
        } else {
            // Shifting all ones left by 32 - maskBit clears the host bits: maskBit 20 gives
            // 0xFFFFF000.
            maskValue = maskValue << (32 - maskBit);
        }
        // The top byte is isolated and shifted with >>> so that the sign bit does not spread;
        // 0xFFFFF000 prints as 255.255.240.0.
        mask.append((maskValue & ~0x00ffffff) >>> 24);
        mask.append('.');
        mask.append((maskValue & 0x00ff0000) >> 16);
        mask.append('.');
        mask.append((maskValue & 0x0000ff00) >> 8);
        mask.append('.');
        mask.append(maskValue & 0x000000ff);

        return mask.toString();
    }

    /**
     * 根据掩码获取掩码数
     * @param mask 掩码
     * @return
     */
    public static Integer getMaskBit(String mask) {
        Integer maskBit = 0;
        // Null or empty input gives a prefix length of 0.
        if (null == mask || "".equals(mask)) {
            return maskBit;
        }
        String[] maskSplit = mask.split("\\.");
        String bmask = "";
        for (int i = 0; i < maskSplit.length; i++) {
            int maskNum = Integer.parseInt(maskSplit[i]);
            bmask = bmask.concat(Integer.toBinaryString(maskNum));
        }
        maskBit = bmask.lastIndexOf("1") + 1;
        return maskBit;
    }
    
    /**
     * 过滤特殊符号
     * @param str
     * @return 过滤后的字符串
     */
    public static String stringFilter(String str) {
        // Deletes every ASCII and full-width punctuation character in the class, then trims.
        // Letters, digits, spaces inside the text and any other characters stay. A null argument
        // throws NullPointerException from the matcher.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    /**
     * 判断字符串是否为整型数字
     * @param str 待检测字符串
     * @return true,false
     */
    public static Boolean isNum(String str) {
        // True only for one or more ASCII digits. Signs, spaces and the empty string fail, while a
        // digit string too long for an int still passes.
        return str.matches("^[0-9]+$");
    }
    
    
    /**
     * 判断文件名限制，不能出现../，不能出现其他非法字符，如/,?等非法字符。
     * 
     * @param fileName
     *            文件名
     * @return 是否通过
     */
    public static Boolean isFileName(String fileName) {
        // 0~9 a~z A~Z . _ - @ 中文
        String fileNameReg = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\@\\.\\_\\-]{1,}$";
        // The pattern itself admits dots, so the separate ".." test is what rejects names such as
        // "a..b". Slashes, backslashes and spaces never match, so no path separator can pass. A
        // null name throws.
        if (fileName.matches(fileNameReg) && !fileName.contains("..")) {
            return true;
        }
        return false;
    }

    /**
     * 判断报文文件名是否合法，不能出现..
     * 
     * @param fileName
     *            文件名
     * @return 是否通过
     */
    public static Boolean isPcapFileName(String fileName) {
        // Unlike isFileName, this accepts '/', ':', spaces, '%' and even the empty string, so the
        // ".." test is the only guard against leaving the directory.
        if (fileName.matches(PACKET_FILE_NAME_REGEX) && !fileName.contains("..")) {
            return true;
        }
        return false;
    }

    /**
     * 检查文件路径是否在指定目录之下
     *
     * @param exportFolderPath  导出目录路径
     * @param downFileFile  校验通过之后的文件名
     * @return 是否正确
     */
    public static boolean checkFilePath(String exportFolderPath, String downFileFile) {
        // Both paths are made canonical, which resolves ".." and symbolic links, before they are
        // compared. A separator is appended to the folder so that /data/exp does not count as
        // containing /data/exp2/f, and /data/exp/../x resolves to /data/x and fails. The folder
        // itself fails because its canonical path lacks the trailing separator. Any IOException
        // counts as outside.
        try {

            File tempFile = new File(downFileFile);
            File exportFolderFile = new File(exportFolderPath);
            String folderPath = exportFolderFile.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            if (!tempFile.getCanonicalPath().startsWith(folderPath)) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {
            log.error("getCanonicalPath IOException error");
            return false;
        }
    }

    /**
     * 下载成功之后删除文件
     *
     * @param downFileName  下载的文件名
     */
    public static void deleteTempFile(String downFileName) {
        String downloadFileName = "";
        try {
            // Re-reads the name's characters as ISO-8859-1 bytes and decodes those bytes as UTF-8.
            // This restores a UTF-8 name that was earlier decoded byte-for-byte as Latin-1.
            downloadFileName = new String(downFileName.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.error("downloadFile", e);
            return;
        }
        File file = new File(downloadFileName);
        // Only an existing regular file is deleted. Directories and missing paths are ignored
        // silently, and a failed delete is only logged.
        if (file.exists() && file.isFile()) {
            Boolean result = file.delete();
            if (!result) {
                log.error("delete file error");
            }
        }
    }


    /**
     * 功能描述 处理攻击子类型名称
     *
     * @param attackType
     *           攻击类型
     * @return String
     */
    public static String processFilterSubAttackName(long attackType) {
        String attackTypeName = "";
        return attackTypeName;
    }


    /**
     * 验证报表任务名称 功能描述
     *
     * @param value
     *            报表任务名称
     * @return true表示名称合法,false表示名称非法
     */
    public static boolean isValidReportTaskName(String value) {
       
        // matches() needs the whole value to fit the class of CJK ideographs, ASCII letters,
        // digits and @ . _ -. The lookahead rejects exactly "null", while "nullx" passes. The
        // empty string matches, and the 32-character limit counts UTF-16 chars, so each ideograph
        // counts as one.
        String taskNameRegex = "(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\@|\\.|\\_|\\-]*$";
        /* @ . _ -  不允许名称仅为null */
        return value.matches(taskNameRegex) && value.length() <= 32;
       
    }


    /**
     * 功能描述：计算排除截段后的IP段
     *
     * 入参 @param 入参名称 入参说明 排除前的IPlist 被排除的IPlist
     */
    public static List<String[]> getFinalIpList(List<String[]> includeIpList, List<String[]> excludeIpList) {

        // Ranges are [start, end] string pairs. Each exclude range is applied in turn to every
        // current include range: the pieces returned by IPUtil.getIpRangeExceptOther are
        // collected, the original range is removed, and the pieces become the include list for the
        // next exclude range.
        int n = excludeIpList.size();

        for (int m = 0; m < n; m++) {

            List<String[]> newIncludeIpList = new ArrayList<String[]>();

            // The caller's includeIpList is emptied and refilled in place, so it must be mutable
            // and is changed by the call. Removing through the iterator avoids
            // ConcurrentModificationException.
            Iterator<String[]> i = includeIpList.iterator();
            while (i.hasNext()) {

                String[] includeIp = i.next();
                String[] excludeIp = excludeIpList.get(m);

                newIncludeIpList.addAll(IPUtil.getIpRangeExceptOther(includeIp, excludeIp));
                i.remove();

            }

            // The pieces are added only after the iteration ends, which keeps the iterator valid;
            // they then meet the next exclude range.
            includeIpList.addAll(newIncludeIpList);
        }

        // The result is sorted and merged into a new list, so the include ranges are merged even
        // when there are no exclude ranges.
        includeIpList = cleanUpIpList(includeIpList);

        //返回的ip列表： [ [ip1begin,ip1end] , [ip2begin,ip2end] ]
        return includeIpList;

    }

    /**
     * 功能描述：清洗IP段，合并段
     *
     * 入参 @param 入参名称 入参说明
     */
    public static List<String[]> cleanUpIpList(List<String[]> ipList) {

        // Sorts the caller's list in place by range start using IPUtil.compareTo, so merging only
        // has to look at the next range.
        Collections.sort(ipList, new Comparator<String[]>() {

            @Override
            public int compare(String[] ip1, String[] ip2) {
                return IPUtil.compareTo(ip1[0 ], ip2[0]);
            }
        });

        List<String[]> returnIpList = new ArrayList<String[]>();

        int k = ipList.size();
        for (int i = 0; i < k; i++) {

            String[] ip = ipList.get(i);
            String startIp = ip[0];
            String endIp = ip[1];

            while (i < k - 1) {

                String[] tempIp = ipList.get(i + 1);

                if (IPUtil.compareTo(endIp, IPUtil.ipPrevious(tempIp[0])) < 0) {
                    break;
                } else {
                    endIp = (IPUtil.compareTo(endIp, tempIp[1]) >= 0) ? endIp : tempIp[1];
                    // Advancing i here also advances the outer for loop, so an absorbed range is
                    // not emitted again.
                    i++;
                }

            }

            // Each emitted pair is a new array. The input arrays are not modified; only the list's
            // order is.
            String[] returnIp = { startIp, endIp };
            returnIpList.add(returnIp);

        }

        return returnIpList;
    }

    /**
     * 保存文件到指定路径下 功能描述
     *
     * @param fileName
     *            源文件
     * @param saveFilePath
     *            文件保存的目标路径
     * @return 保存成功返回true
     */
    public static boolean saveFile(File fileName, String saveFilePath) {
        // Copies the source into saveFilePath in 1 MiB chunks, creating or truncating the target.
        // Any IOException, including a missing source file, is logged and returns false.
        Boolean isSaveOk = false;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(saveFilePath);

            int bytesRead;
            byte[] buff = new byte[1048576];
            while (-1 != (bytesRead = fileInput.read(buff, 0, buff.length))) {
                fileOutput.write(buff, 0, bytesRead);
            }
            isSaveOk = true;
        } catch (IOException e) {
            log.error("downloadFile", e);
        } finally {
            // Both streams are closed in finally whether or not the copy succeeded, and the
            // helpers swallow any close failure.
            closeInputStream(fileInput);
            closeOutputStream(fileOutput);
        }
        return isSaveOk;
    }

    /**
     * Closes the stream if it is non-null and swallows IOException, so it can run in finally
     * blocks without replacing the method's own outcome.
     */
    private static void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                input = null;
            } finally {
                input = null;
            }
        }
    }

    /**
     * Output counterpart of closeInputStream, with the same null check and the same swallowed
     * IOException.
     */
    private static void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                output = null;
            } finally {
                output = null;
            }
        }
    }

    /**
     * 功能描述 校验特殊字符防止XSS
     *
     * @param validateStr
     *            待校验的字符串
     * @return
     */
    public static boolean validateSpecialStr(String validateStr) {
        // Allows word characters, CJK ideographs and the listed symbols = - / _ ! @ # $ * ^ : , .
        // + { }. The characters '?', '&', '%', quotes, angle brackets and whitespace all fail, and
        // empty input matches.
        String regex = "^[\\w|\u4e00-\u9fa5|=|\\-|/|_|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(validateStr).matches();
    }

    /**
     * 功能描述 校验密码的合法性
     *
     * @param password
     *            待校验的字符串
     * @return
     */
    public static boolean validatePwd(String password) {
        
        // Accepts only ASCII letters, digits and the listed symbols, with at least one character;
        // spaces and non-ASCII letters fail. Only the character set is checked here, not length or
        // character mix.
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(password).matches();

    }

    /**
     * 功能描述 校验Url地址
     *
     * @param url
     *            待校验的字符串
     * @return
     */

    public static boolean validateUrl(String url) {
        String regex1 = "^(https://.+)$";
        Pattern pattern = Pattern.compile(regex1);
        if (pattern.matcher(url).matches()) {
            return validateSpecialStr(url);
        }
        return false;
    }

    /**
     * 校验后台文件类型 功能描述
     *
     * @param file
     *            文件
     * @param fileType
     *            文件类型
     * @return true为正确的文件类型，false为非法文件格式
     */
    public static boolean checkFileType(File file, String fileType) {
        FileInputStream is = null;
        try {
            // Reads at most the first four bytes. In a shorter file the unread bytes stay 0x00,
            // and an empty file returns false at once.
            byte[] b = new byte[4];
            is = new FileInputStream(file);
            if (-1 == is.read(b, 0, b.length)) {
                return false;
            }

            // The header becomes eight hex digits, and the check is a case-insensitive substring
            // test: bytes 0A 1B 2C 3D give "0A1B2C3D", so a fileType of "1b2c" passes.
            String hexStr = bytesToHexString(b);
            if (null == hexStr) {
                return false;
            }
            // 文件头的十六进制串中是否包含指定类型标识
            return hexStr.toUpperCase(Locale.getDefault()).contains(fileType.toUpperCase(Locale.getDefault()));
        } catch (IOException e) {
            // A read error is logged and falls through to return false; the stream is closed in
            // finally either way.
            log.error("checkFileType error");
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    log.error("is.close() error");
                }
            }
        }
        return false;
    }

    /**
     * 本函数的作用将传入的数据转换为 对应的一个十六进制字符串 功能描述
     *
     * @param src
     *            待转换的字节数组
     * @return String 16进制值字符串
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        int v = 0;
        String hv = "";
        for (int i = 0; i < src.length; i++) {

            // Masking with 0xFF turns each byte into 0..255, and single hex digits are
            // zero-padded, so bytes 5 and -1 become "05" and "ff". Null or empty input returns
            // null.
            v = src[i] & 0xFF;

            hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }

        return stringBuilder.toString();
    }

    /**
     * 功能描述 分析时间是否符合格式
     *
     * @param dateRegex
     *            时间格式
     * @param date
     *            需要校验的时间值
     * @return true 正确的格式 false 错误的格式
     */
    public static boolean checkDateFormat(String dateRegex, String date) {

        // First rejects any character other than digits, ':', space, '-' and '/', so text with
        // month names fails even when the pattern would accept it.
        String regex = "[0-9:\\ \\-\\/]+";

        if (!date.matches(regex)) {
            return false;
        }

        // dateRegex is used as a SimpleDateFormat pattern; null returns false.
        if (dateRegex == null) {
            return false;
        }

        try {
            SimpleDateFormat format = new SimpleDateFormat(dateRegex);
            // Non-lenient parsing rejects out-of-range fields such as month 13 or minute 61. The
            // IllegalArgumentException branch covers an invalid pattern.
            format.setLenient(false);
            format.parse(date.trim());

        } catch (ParseException e) {
            return false;

        } catch (IllegalArgumentException e) {
            return false;
        }

        return true;
    }

    /**
     * 功能描述 去除字符串中的空格、回车、换行符、制表符
     *
     * @param str
     *            需要去除空格的字符串
     * @return 去除空格后的字符串
     */
    public static String replaceBlank(String str) {
        // Because \s* can match the empty string, replaceAll visits every position and deletes
        // each whitespace run. All spaces, tabs, CR and LF are removed, including those inside the
        // text, so "a b\tc" becomes "abc". Null returns "".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 功能描述 校验参数名
     *
     * @param whiteList
     *            参数中允许携带的参数名
     * @param request
     *            待校验的请求
     * @return true 都是合法的参数名称 false 存在非法的参数名称
     */
    public static boolean validateParameterNames(HttpServletRequest request, String[] whiteList) {
        // 外层分层的时候需要加上属于超框架的参数名
        Map<String, String[]> requestMap = request.getParameterMap();
        // A request without a parameter map or key set passes.
        if (null == requestMap) {
            return true;
        }
        Set<String> ss = requestMap.keySet();
        if (null == ss) {
            return true;
        }

        // The fixed framework names are combined with the caller's list. Every request parameter
        // name must be in the combined set, allowed names need not appear, and a null whiteList
        // throws from Arrays.asList.
        Set<String> whiteParaSet = new HashSet<String>();
        // _dc 分页查询请求参数，必须放行
        // _ 请求参数，包含查询的时间戳信息
        // struts.token.name 表明这是struts的内建token机制校验功能
        // token 防重复提交标志
        // submitToken 防重复提交标志
        // cfNameHF 等各个清单的请求字段
        whiteParaSet.addAll(Arrays.asList("cfNameHF", "_dc", "_", "struts.token.name", "token", "submitToken", "csrfToken"));
        whiteParaSet.addAll(Arrays.asList(whiteList));
        return whiteParaSet.containsAll(ss);
    }

    /**
     * HttpWebRequest CRLF Injection存在风险的要做如下处理，在每个output参数用加上如下代码，或者再包一层处理 功能描述
     * 处理回车换行符
     *
     * @param message
     *            日志信息
     * @return 新的日志
     */
    public static String getcleanedMessage(String message) {
        // Replaces each CR and LF with '_' so the text stays on one log line. Null becomes "".
        if (null == message) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }

    /**
     * 功能描述 校验合法的ipv4地址
     *
     * @param ip
     *            ip地址
     * @return boolean true合法,false非法
     */
    public static boolean validateIpv4(String ip) {
        if (isNull(ip)) {
            return false;
        }
        // The first octet must be 1..223, so 0.x and multicast or higher addresses fail; the
        // others must be 0..255, and the first three octets must have no leading zeros. The whole
        // group is optional, but blank input was already rejected by isNull.
        String regex1 = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?$";
        if (ip.matches(regex1)) {
            String[] ipHex = ip.split("\\.");
            String ipHeadStr = ipHex[0];
            // Loopback addresses, with first octet 127, are refused even though the pattern
            // accepts them.
            if (StringUtils.equals(ipHeadStr, "127")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 跳转到登陆界面如果登陆超期
     *
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    public static void redirectLogin(HttpServletRequest request, HttpServletResponse response) {
        try {
            // The session is invalidated before the redirect, so the user has to log in again, and
            // the exception page receives timeout=true. A failed redirect is only logged.
            request.getSession().invalidate();
            response.sendRedirect(request.getContextPath() + "/pages/common/exception.jsp?timeout=true");
        } catch (IOException e) {
            log.error("sendRedirect fail", e);
        }

    }

    /**
     * 功能描述 HTML特殊字符转义
     *
     * @param text
     *            需要转化的文本
     * @return 转义字符
     */
    public static String htmlEncode(String text) {
        // '&' is replaced first so that the ampersands added by the later replacements are not
        // encoded again: "<" ends as "&lt;", not "&amp;lt;". Parentheses become numeric references
        // and quotes are left unchanged. Null and empty text come back as given.
        if (null != text && !text.isEmpty()) {
            text = text.replace("&", "&amp;");
            text = text.replace("<", "&lt;");
            text = text.replace(">", "&gt;");
            text = text.replace("(", "&#40;");
            text = text.replace(")", "&#41;");
        }
        return text;
    }

    /**
     * 功能描述：时间处理 将时间戳格式化
     *
     * @param millisecond
     *            时间戳long类型的值
     * @return String 转化后的时间
     */
    public static String formateTime(long millisecond) {
        // The argument is multiplied by 1000, so it is taken as seconds. Zero or a negative value
        // gives "".
        if (millisecond <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millisecond * 1000));
    }

    /**
     * 功能描述： 获取目的端口，非正数时返回0
     *
     * @param port
     *            端口
     * @return
     */
    public static int getDestinationPort(int port) {

        return port > 0 ? port : 0;
    }

    /**
     * 根据Key值获得properties文件中的指定value值 功能描述
     *
     * @param inputStream
     *            classPath下对应的属性文件名
     * @param key
     *            属性需要的key值
     * @return 对应的value值
     */
    public static String getPropertyValue(InputStream inputStream, String key) {
        // Loads the stream as a properties file (ISO-8859-1, as Properties.load(InputStream) reads
        // it), closes the stream and looks up the key. The stream is owned and closed here. The
        // result is null whenever the key was not loaded, which includes a read error.
        Properties properties = new Properties();

        try {
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            log.error("find content  fail");
        } catch (IOException e) {
            log.error("read content fail", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (IOException e) {
                    log.error("when close file  error happen.I can do nothing", e);
                }
            }
        }

        return properties.getProperty(key);

    }

    /**
     * 功能描述： 读取文件内容作为字符串返回 文件不存在或不是文件时返回null
     *
     * @param fileName
     *            文件名
     * @return 文件内容字符串
     */
    public static String readToString(String fileName) {
        String encoding = "UTF-8";
        File file = new File(fileName);
        String content = null;
        // A missing path or a directory returns null.
        if (!file.exists()) {
            return content;
        }
        if (!file.isFile()) {
            return content;
        }

        // One array of the full file length is allocated, so the whole file is held in memory at
        // once.
        Long filelength = file.length();
        byte[] filecontent = new byte[filelength.intValue()];
        FileInputStream in = null;

        try {
            in = new FileInputStream(file);
            // Each successful read rebuilds content from the whole array as UTF-8. For an empty
            // file, read on the zero-length array returns 0, the loop never runs and null is
            // returned. A read error is logged and leaves content at its last value.
            while (0 < in.read(filecontent)) {
                content = new String(filecontent, 0, filecontent.length, encoding);
            }
        } catch (FileNotFoundException e) {
            log.error("no file.", e);
        } catch (IOException e) {
            log.error("read error", e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error("close error.", e);
                }
            }
        }
        return content;
    }

    /**
     * 功能描述：内容替换
     *
     * @param filePath
     *            文件名
     * @param key
     *            要替换的字符串
     * @param value
     *            替换后的字符串
     * @return boolean 操作成功返回true 否则为false
     */
    public static boolean modifyContent(String filePath, String key, String value) {
        FileInputStream fiStream = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        FileOutputStream foStream = null;
        OutputStreamWriter outReader = null;
        BufferedWriter bw = null;
        StringBuffer sbf = new StringBuffer();
        try {
            fiStream = new FileInputStream(filePath);
            inReader = new InputStreamReader(fiStream, "gbk");
            br = new BufferedReader(inReader);
            String line = null;
            // Reads the whole file as GBK into memory and replaces every occurrence of key
            // anywhere in each line, including inside longer words.
            while (null != (line = br.readLine())) {
                if (line.contains(key)) {
                    line = line.replace(key, value);
                }
                sbf.append(line);
                // Every line, the last one included, ends with the platform separator, so CRLF or
                // LF endings become the platform's and a final newline is always written.
                sbf.append(System.getProperty("line.separator"));
            }
            // The output is opened only after the whole file has been read, because
            // FileOutputStream with append false truncates immediately; a failure while reading
            // leaves the file as it was.
            foStream = new FileOutputStream(filePath, false);
            outReader = new OutputStreamWriter(foStream, "gbk");
            bw = new BufferedWriter(outReader);
            bw.write(sbf.toString());
        } catch (IOException e) {
            log.error("write error");
            return false;
        } finally {
            // Wrappers are closed before the streams they wrap. Closing a wrapper also closes the
            // stream under it, so the later calls meet already-closed streams. Closing the
            // BufferedWriter is what flushes the new content to disk.
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(fiStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(foStream);

        }
        return true;
    }

    /**
     * 功能描述：修改properties文件中的配置项
     *
     * @param filePath
     *            文件名
     * @param key
     *            要修改内容所在行的key值
     * @param value
     *            要修改的内容
     * @return boolean 操作成功返回true 否则为false
     */
    public static boolean modifyPropertyValue(String filePath, String key, String value) {
        FileInputStream fiStream = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        FileOutputStream foStream = null;
        OutputStreamWriter outReader = null;
        BufferedWriter bw = null;
        StringBuffer sbf = new StringBuffer();
        try {
            fiStream = new FileInputStream(filePath);
            inReader = new InputStreamReader(fiStream, "gbk");
            br = new BufferedReader(inReader);
            String line = null;
            while (null != (line = br.readLine())) {
                // Only a line whose key is this key is replaced, whole, by "key = value"; comments,
                // longer keys and values that contain it stay. The file is read and written as GBK.
                if (line.matches("\\s*" + Pattern.quote(key) + "([\\s=:].*)?")) {
                    // Pattern.quote makes the key literal. After optional leading blanks the key
                    // must be followed by the end of the line, whitespace, '=' or ':'. With key
                    // "port", "  port : 80" and "port=80" are rewritten, while "portal=1" and
                    // "#port=1" are not, and a repeated key is rewritten on every matching line.
                    line = key + " = " + value;
                }
                sbf.append(line);
                sbf.append(System.getProperty("line.separator"));
            }
            // As in modifyContent, truncation waits until the whole file is in memory.
            foStream = new FileOutputStream(filePath, false);
            outReader = new OutputStreamWriter(foStream, "gbk");
            bw = new BufferedWriter(outReader);
            bw.write(sbf.toString());
        } catch (IOException e) {
            log.error("write error");
            return false;
        } finally {
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(fiStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(foStream);

        }
        return true;
    }

    /**
     * Each of the six close helpers below closes one reader or stream if it is non-null and logs
     * an IOException instead of rethrowing it, so modifyContent and modifyPropertyValue can close
     * everything in a single finally block.
     */
    private static void closeBufferedReader(BufferedReader br) {
        if (null != br) {
            try {
                br.close();
                br = null;
            } catch (IOException e) {
                log.error("when close br error happen.I can do nothing");
            }
        }
    }

    private static void closeInputStreamReader(InputStreamReader inReader) {
        if (null != inReader) {
            try {
                inReader.close();
                inReader = null;
            } catch (IOException e) {
                log.error("when close inReader error happen.I can do nothing");
            }
        }
    }

    private static void closeFileInputStream(FileInputStream fiStream) {
        if (null != fiStream) {
            try {
                fiStream.close();
                fiStream = null;
            } catch (IOException e) {
                log.error("when close fileReader error happen.I can do nothing");
            }
        }
    }

    private static void closeBufferedWriter(BufferedWriter bw) {
        if (null != bw) {
            try {
                bw.close();
                bw = null;
            } catch (IOException e) {
                log.error("when close bw error happen.I can do nothing");
            }
        }
    }

    private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
        if (null != outReader) {
            try {
                outReader.close();
                outReader = null;
            } catch (IOException e) {
                log.error("when close outReader error happen.I can do nothing");
            }
        }
    }

    private static void closeFileOutputStream(FileOutputStream foStream) {
        if (null != foStream) {
            try {
                foStream.close();
                foStream = null;
            } catch (IOException e) {
                log.error("when close foStream error happen.I can do nothing");
            }
        }
    }

    /**
     * 功能描述 获取时间
     *
     * @param duration
     *            时间
     * @return 转换后的时间
     */
    public static String getDuration(long duration) {
        // Splits a second count into hours, minutes and seconds. 3725 gives 3725/3600 = 1, then
        // 125/60 = 2 and 3725 % 60 = 5, so "01:02:05". Hours are not capped at 24: 90000 gives
        // "25:00:00".
        long hours = duration / HOUR;
        long minitus = (duration % HOUR) / MINITUS;
        long seconds = duration % MINITUS;

        return getPartDescription(hours) + ":" + getPartDescription(minitus) + ":" + getPartDescription(seconds);
    }

    /**
     * Pads values below 10 to two digits; values of 10 or more print in full.
     */
    private static String getPartDescription(long value) {
        StringBuffer description = new StringBuffer();
        if (value < 10) {
            if (value == 0) {
                description.append("00");
            } else {
                description.append("0" + value);
            }
        } else {
            description.append(value);
        }
        return description.toString();
    }

    /**
     * 功能描述 判断脚本执行结果
     *
     * @param cmdResult
     *            脚本执行返回结果
     * @return boolean true:执行成功，false:执行失败
     */
    public static boolean isCmdSucess(List<String> cmdResult) {
        // An empty list is false. Otherwise the first line that matches a rule decides, with rules
        // tried in the order written. Lines that match no rule are skipped, and if no line
        // decides, the result is true.
        if (cmdResult.isEmpty()) {
            return false;
        }
        for (String result : cmdResult) {
            // This error is skipped before the generic "Error:" rule, so it does not count as a
            // failure. A report that the IP address does not exist counts as success. Any other
            // "Error:" line, low CF card space, or either busy message means failure.
            if (result.contains("Error: The specified user-defined geographic location does not exist")) {
                continue;
            } else if (result.contains("Error: The IP address does not exist")) {
                return true;
            } else if (result.contains("Being referred to by geographic location set")) {
                return false;
            } else if (result.contains("Error:")) {
                return false;
            } else if (result.contains("remain space of CF card is less than")) {
                return false;
            } else if (result.contains("Info: The system is busy in collecting the current configuration. Please wait...")) {
                return false;
            } else if (result.contains("The system is busy in saving or comparing the current configuration. Please wait...")) {
                return false;
            }
        }

        return true;
    }

    /**
     * 功能描述：命令行脚本执行结果判断
     *
     * @param cmdResult
     *            脚本执行返回结果
     * @return Integer 错误码
     */
    public static Integer cmdResult(List<String> cmdResult) {
        if (cmdResult.isEmpty()) {
            // Empty output maps to the command-execution error code.
            return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_EXEC_EXCEPTION;
        }
        // Each line is lower-cased with Locale.ENGLISH and compared with lower-cased message
        // texts, so matching ignores case. The first line that matches any rule returns that
        // rule's code; within a line the rules are tried in the order written, so the specific
        // messages win over the generic "error:" rule.
        for (String cmd : cmdResult) {
            String cmdResultLowcase = cmd.toLowerCase(Locale.ENGLISH);
            if (cmdResultLowcase.contains("Error: Invalid IP address".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_INVALID_IP;
            } else if (cmdResultLowcase.contains("Error: The number of IP addresses of traffic diversion reaches limit already, no more IP addresses can be added to the device"
                    .toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_REACH_LIMIT;
            } else if (cmdResultLowcase.contains("Error: Please specify IP address of next hop first".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_NEXT_HOP;
            } else if (cmdResultLowcase.contains("Error: Traffic IP addresses conflict".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT;
            } else if (cmdResultLowcase.contains("The route already exists.".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS;
            } else if (cmdResultLowcase.contains("The specified route does not exist.".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST;
            } else if (cmdResultLowcase.contains("The destination address is invalid.".toLowerCase(Locale.ENGLISH))) {
                //目的地址非法。
                return AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID;
            } else if (cmdResultLowcase.contains("The destination address cannot be a multicast address.".toLowerCase(Locale.ENGLISH))) {
                //目的地址为组播地址。
                return AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID;
            } else if (cmdResultLowcase.contains("anti-ddos np-rule defend destination-ip".toLowerCase(Locale.ENGLISH))
                    && cmdResultLowcase.contains("Error: Unrecognized command found at".toLowerCase(Locale.ENGLISH))) {
                // Both texts must appear on the same line.
                return AticErrorCodeDef.VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT;
            } else if (cmdResultLowcase.contains("Error: The IP address does not exist".toLowerCase(Locale.ENGLISH))) {
                // Returns 1, the same value as when nothing matches, so a missing address is
                // reported like success.
                return 1;
            } else if (cmdResultLowcase.contains("Error: This specified item does not exist".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_BLACK_WHITE_IP_NOT_EXIST;
            } else if (cmdResultLowcase.contains("Error: The specified item has already existed.".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_BLACK_WHITE_IP_EXIST;
            } else if (cmdResultLowcase.contains("Error: The number of configured items has reached the upper limit.".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.BLACK_WHITE_NUMBER_UPPER_LIMIT;
            } else if (cmdResultLowcase.contains("Error:".toLowerCase(Locale.ENGLISH))) {
                // Generic code for any other line containing "error:". It comes before the NP-rule
                // limit and busy checks, so those codes apply only to lines without "error:".
                return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR;
            } else if (cmdResultLowcase.contains("The dynamic NP rule number has reached the upper limit".toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.LPU_REACH_UPPER_LIMIT;
            } else if (cmdResultLowcase.contains("Info: The system is busy in collecting the current configuration. Please wait..."
                    .toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY;
            } else if (cmdResultLowcase.contains("The system is busy in saving or comparing the current configuration. Please wait..."
                    .toLowerCase(Locale.ENGLISH))) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY;
            }
        }
        return 1;
    }

    /**
     * @param devTypeName
     *            设备名称
     * @return String
     */
    public static String getDDoSVersion(String devTypeName) {
        // Maps the listed device type names, compared ignoring case, to the version texts "4", "2"
        // or "1". Null, empty or unlisted names give "".
        if (devTypeName == null || "".equals(devTypeName)) {
            return "";
        }
        if (devTypeName.equalsIgnoreCase("Eudemon8000E-X3") || devTypeName.equalsIgnoreCase("Eudemon8000E-X8")
                || devTypeName.equalsIgnoreCase("Eudemon8000E-X16")) {
            return "4";
        } else if (devTypeName.equalsIgnoreCase("USG5300ADD") || devTypeName.equalsIgnoreCase("USG5300ADI")
                || devTypeName.equalsIgnoreCase("Eudemon1000E-D") || devTypeName.equalsIgnoreCase("Eudemon1000E-I")) {
            return "2";
        } else if (devTypeName.equalsIgnoreCase("Eudemon8000E") || devTypeName.equalsIgnoreCase("USG9300")) {
            return "1";
        }
        return "";
    }

    /**
     * 功能描述 transfer磁盘信息
     *
     * @param distInfoList 磁盘描述List
     * @return String 返回磁盘描述信息
     */
    public static String transferDiskInfo(List<CollectorDiskObj> distInfoList) {
        if (distInfoList == null || distInfoList.isEmpty()) {
            return "";
        }
        StringBuffer diskInfoBuf = new StringBuffer();
        for (CollectorDiskObj cdoTmp : distInfoList) {
            // The size is divided by 1024 and printed with at most one fraction digit in the
            // default locale, so the decimal separator and grouping follow the JVM locale. A disk
            // named sda of size 2560 at 40 percent adds "sda:2.5GB,40%; ". Every entry, the last
            // included, ends with "; ".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            String tmpSize = nf.format(cdoTmp.getDiskSize() / 1024.0);
            diskInfoBuf.append(cdoTmp.getDiskName());
            diskInfoBuf.append(':');
            diskInfoBuf.append(tmpSize);
            diskInfoBuf.append("GB,");
            diskInfoBuf.append(cdoTmp.getDiskUseRatio());
            diskInfoBuf.append("%; ");
        }
        return diskInfoBuf.toString();
    }

    /**
     * 功能描述：判断本机是否含有CollectorSVC服务
     *
     * @return boolean true有服务，false无服务
     */
    public static boolean hasCollectorService() {
        // An OS code of 1 from AticInstallUtil selects the Linux check; every other value uses the
        // Windows check.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        log.info("hasCollectorService enter. system version is " + version);
        if (1 == version) {
            return hasCollectorServiceLinux();
        } else {
            return hasCollectorServiceWindows();
        }
    }

    /**
     * Shell pipeline that prints the PID column of java processes whose command line contains
     * antiddos_collector; grep -v grep drops the grep processes themselves.
     */
    private static String commandLinuxScCollectorSVC = "ps -ef | grep java | grep antiddos_collector | grep -v grep " + "| awk '{print $2}'";

    private static boolean hasCollectorServiceLinux() {
        boolean hasCollectorService = false;
        InputStream in = null;
        BufferedReader read = null;
        InputStream errorIn = null;
        BufferedReader errorRead = null;
        try {
            // Runs through /bin/sh -c because Runtime.exec does not interpret pipes itself.
            String[] cmd = { "/bin/sh", "-c",
                    commandLinuxScCollectorSVC };
            Process p = Runtime.getRuntime().exec(cmd);
            in = p.getInputStream();
            if (null != in) {
                read = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line;
                StringBuffer buffer = new StringBuffer();
                // Any output line made only of digits, which is a PID printed by awk, marks the
                // service as present. Reading stops once more than MAX_COUNT characters are kept,
                // and the line read at that moment is dropped.
                while (null != (line = read.readLine()) && buffer.length() <= MAX_COUNT) {
                    buffer.append(line);
                    if (Pattern.matches("\\d+", line)) {
                        hasCollectorService = true;
                    }
                }
                log.info("buffer content is:" + buffer.toString());
            }
            // stderr is drained only after stdout is done, and it is logged at error level even
            // when empty.
            errorIn = p.getErrorStream();
            if (null != errorIn) {
                errorRead = new BufferedReader(new InputStreamReader(errorIn, "utf-8"));
                String line;
                StringBuffer errorBuffer = new StringBuffer();
                while (null != (line = errorRead.readLine())) {
                    errorBuffer.append(line);
                }
                log.error("buffer content is:" + errorBuffer.toString());
            }

        } catch (IOException e) {
            log.error("hasCollectorService error", e);
        } catch (RuntimeException e) {
            log.error("hasCollectorService error", e);
        } finally {
            closeInputStream(in);
            closeReader(read);
            closeInputStream(errorIn);
            closeReader(errorRead);
        }
        // A failure to start or read the command is logged and leaves the result false.
        return hasCollectorService;
    }

    /**
     * Windows service-control query for the DDOSCOLLECTORSVC service, run directly without a
     * shell.
     */
    private static String command = "sc query " + "DDOSCOLLECTORSVC";

    private static boolean hasCollectorServiceWindows() {
        boolean hasCollectorService = false;
        InputStream in = null;
        BufferedReader read = null;
        InputStream errorIn = null;
        BufferedReader errorRead = null;
        try {
            Process p = Runtime.getRuntime().exec(command);
            in = p.getInputStream();
            if (null != in) {
                read = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line;
                StringBuffer buffer = new StringBuffer();
                while (null != (line = read.readLine()) && buffer.length() <= MAX_COUNT) {
                    buffer.append(line);
                    // The service counts as present if any stdout line names it. The rest mirrors
                    // hasCollectorServiceLinux, including the MAX_COUNT cap and the stderr
                    // logging.
                    if (line.contains("DDOSCOLLECTORSVC")) {
                        hasCollectorService = true;
                    }
                }
                log.info("buffer content is:" + buffer.toString());
            }
            errorIn = p.getErrorStream();
            if (null != errorIn) {
                errorRead = new BufferedReader(new InputStreamReader(errorIn, "utf-8"));
                String line;
                StringBuffer errorBuffer = new StringBuffer();
                while (null != (line = errorRead.readLine())) {
                    errorBuffer.append(line);
                }
                log.error("buffer content is:" + errorBuffer.toString());
            }

        } catch (IOException e) {
            log.error("hasCollectorService error", e);
        } catch (RuntimeException e) {
            log.error("hasCollectorService error", e);
        } finally {
            closeInputStream(in);
            closeReader(read);
            closeInputStream(errorIn);
            closeReader(errorRead);
        }
        return hasCollectorService;
    }

    /**
     * 功能描述 IP地址格式化，针对IPV6地址，输出全部为完整拼写
     *
     * @param ip ip地址
     * @return 对应的ip
     */
    public static String formatIpAddress(String ip) {
        // Anything IPUtil does not see as IPv6, IPv4 included, is returned unchanged; an IPv6
        // address goes through IPUtil.convert2CompleteIpV6AllZero.
        if (!IPUtil.isIpv6(ip)) {
            return ip;
        }
        return IPUtil.convert2CompleteIpV6AllZero(ip);
    }

    /**
     * 功能描述：接口上的时间字符串转换为10位时间戳
     *
     * @param time  字符串形式的时间
     * @return String 转换后的日期
     */
    public static String convertDevSyslogTime(String time) {
        // Null or empty input is returned as is. A '-' anywhere selects the numeric "yyyy-MM-dd
        // HH:mm:ss" layout, and otherwise the layout with an English month abbreviation is used;
        // Locale.US makes month names parse whatever the JVM locale is. The result is epoch
        // seconds as text in the default time zone. Any failure is logged and the original text is
        // returned, so callers can get either form back.
        if (time == null || time.length() == 0) {
            return time;
        }
        SimpleDateFormat f = null;
        try {
            if (time.trim().indexOf("-") != -1) {
                f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            }
            else {
                f = new SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.US);
            }
            Date dd = f.parse(time.trim());
            long t = dd.getTime() / 1000;
            return String.valueOf(t);
        } catch (Exception e) {
            log.error("convertDevSyslogTime error", e);
            return time;
        }
    }

    /**
     * 功能描述 转换NFA的时间格式
     *
     * @param time NFA的时间格式
     * @return String 转换后的日期
     */
    public static String convertNfaTime(String time) {
        // Same contract as convertDevSyslogTime with a single layout: day of week first, year
        // last, and US English names. A failure returns the input unchanged.
        if (time == null || time.length() == 0) {
            return time;
        }
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);

        try {
            Date dd = f.parse(time.trim());
            long t = dd.getTime() / 1000;
            return String.valueOf(t);
        } catch (Exception e) {
            log.error("convertNfaTime error", e);
            return time;
        }
    }

    /**
     * convert Mask Subnet To Wildcard  功能描述
     *
     * @param num  子网段长度
     * @param iptype ip地址类型
     * @return 通配符掩码
     */
    public static String convertFromIntToWildcard(int num, String iptype) {
        if ("IPV6".equals(iptype)) {
            return String.valueOf(num);
        }
        int limit = 32;
        StringBuilder mask = new StringBuilder(limit);
        while (mask.length() != num) {
            mask.append('1');
        }

        while (mask.length() != limit) {
            mask.append('0');
        }
        String maskStr = convertIpFromLong2Str(Long.valueOf(mask.toString(), 2));
        // Replacing the dots with '/' and splitting on '/' simply splits the octets. The trailing
        // '.' that the loop adds is cut off afterwards.
        String sourceIpMask = maskStr.replace(".", "/");
        StringBuffer wildMask = new StringBuffer();

        String[] ipMask = sourceIpMask.split("/");

        for (int n = 0; n < ipMask.length; n++) {
            int tempMask = 255 - Integer.parseInt(ipMask[n]);
            wildMask.append(tempMask).append('.');
        }
        String wildcard = wildMask.toString().substring(0, wildMask.length() - 1);
        return wildcard;
    }

    /**
     * 功能描述：获取超时设置时间
     * @return int
     */
    public static int getTimeout() {
        return timeout;
    }

    /**
     * 功能描述 超时时间设置
     * @param timeout 超时时间值
     */
    public static void setTimeout(int timeout) {
        AticUtil.timeout = timeout;
    }

    /**
     * Reader counterpart of closeInputStream, used by the collector-service checks; a close
     * failure is logged, not thrown.
     */
    private static void closeReader(Reader reader) {
        if (null != reader) {
            try {
                reader.close();
                reader = null;
            } catch (IOException e) {
                log.error("close reader IOException:", e);
            } finally {
                reader = null;
            }
        }
    }

    /**
     * 功能描述 判断攻击结束与否
     * @param status
     *            攻击状态
     * @return boolean
     */
    public static Boolean isAttackEnd(String status) {

        // Only "Ongoing", after trimming and ignoring case, counts as not ended. Any other text,
        // including empty text, counts as ended, and null throws.
        if (status.trim().equalsIgnoreCase("Ongoing")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测文件名的合法性 功能描述
     *
     * @param downFileName
     *            文件名
     * @param downFileType
     *            文件类型
     * @return boolean
     */
    public static boolean checkFileName(String downFileName, String downFileType) {
        if (isNull(downFileName)) {
            return false;
        }

        // Splits the name at its last dot; index > 0 rejects names with no dot or a leading dot.
        // The base must pass isFileName, so "a.b.csv" has base "a.b" and passes, while "a..b.csv"
        // fails.
        int index = downFileName.lastIndexOf(".");
        if (index > 0) {
            String onlyFileName = downFileName.substring(0, index);
            String fileRealType = downFileName.substring(index + 1, downFileName.length());
            if (isFileName(onlyFileName)) {
                // With no requested type, the extension must be csv, xls or xml in any case, so
                // "report.CSV" passes. With a type given, the extension must equal that type
                // ignoring case, and the whitelist is not consulted.
                if (isNull(downFileType)) {
                    if (getFileTypeList().contains(fileRealType.toLowerCase(Locale.US))) {
                        return true;
                    }
                } else {
                    if (downFileType.equalsIgnoreCase(fileRealType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 功能描述 获取文件类型的白名单集合
     *
     * @return List<String>
     *         文件类型白名单集合
     */
    private static List<String> getFileTypeList() {
        // Callers get a read-only view, so FILE_TYPE_LIST cannot be changed through it.
        return Collections.unmodifiableList(FILE_TYPE_LIST);
    }

    /**
     * 功能描述 判断CLI返回结果是否有繁忙提示 功能描述
     *
     * @param cmdResult 输入的字符串结果
     * @return boolean
     */
    public static boolean judgmentEcho(String cmdResult) {
        // True when the CLI output contains either of the busy messages that isCmdSucess and
        // cmdResult also recognise; a null argument throws.
        if (cmdResult.contains("Info: The system is busy in collecting the current configuration. Please wait...")) {
            return true;
            
        } else if (cmdResult.contains("The system is busy in saving or comparing the current configuration. Please wait...")) {
            return true;

        }

        return false;
    }

    /**
     * Location of UIConfig.xml relative to the parent of the working directory.
     */
    private static String uiConfigFilePath = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator + "UIConfig.xml";

    /**
     * 读取uiConfig.xml中指定key的value
     * 功能描述
     *
     * @param key String
     * @return String
     */
    public static String readUIConfig(String key) {

        // The parent of the working directory is the base: with user.dir /opt/app/bin the file
        // read is /opt/app/vsm_conf/antiddos/UIConfig.xml. The file must be in the Java properties
        // XML format that Properties.loadFromXML reads, and it is read again on every call.
        String applicationPath = System.getProperty("user.dir");
        String pathName = new File(applicationPath).getParent() + uiConfigFilePath;
        File file = new File(pathName);

        Properties properties = new Properties();
        InputStream resourceAsStream = null;
        try {
            resourceAsStream = new BufferedInputStream(new FileInputStream(file));
            properties.loadFromXML(resourceAsStream);
        } catch (IOException e1) {
            // A missing or malformed file is logged and leaves the properties empty, so the key
            // resolves to null.
            log.error("read UIConfig error.", e1);
        } finally {
            if (null != resourceAsStream) {
                try {
                    resourceAsStream.close();
                    resourceAsStream = null;
                } catch (IOException e) {
                    log.error("close resource error. ", e);
                }
            }
        }

        log.info("key: " + key + ", value : " + properties.getProperty(key));

        return properties.getProperty(key);

    }

    /**
     * 获取当前时区
     *
     * @return
     *            TimeZone ID当前时区
     */
    public static String curTimeZone() {
        // Returns the default zone ID URL-encoded, so "Asia/Shanghai" becomes "Asia%2FShanghai".
        // Every JVM must support UTF-8, so the "UTC" fallback is reached only if the encoder
        // reports the charset as unsupported.
        TimeZone timeZone = TimeZone.getDefault();
        log.info("curTimeZone : " + timeZone.getID());
        log.info(timeZone.getDisplayName());
        try {
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URL_TIME_ZONE_UTC;
        }
    }
}
