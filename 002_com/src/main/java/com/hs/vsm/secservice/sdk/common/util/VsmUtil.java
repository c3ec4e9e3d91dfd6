/*
 * Shared singleton helpers for the security service, grouped by task: Spring bean copying and
 * reflective conversion between objects and string maps, and parsing of device command replies
 * into a DeployResultPair. It also wraps Locker so a refused lock becomes a LegoCheckedException,
 * and offers IPv4 mask and address conversions, date conversions, reading files from the install's
 * cert directory, and a per-API concurrency counter. The lock wrappers and the API counter keep
 * state outside the caller, so each lock or acquire call needs its matching unlock or release
 * call. MAXIMUMINVOKECOUNT is read from ZoneBisUtil when the class loads, so that service must be
 * available before first use.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;

public final class VsmUtil {

    /**
     * Static logger shared by the instance methods and the static date helpers.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Eagerly created single instance, handed out by getInstance; the class holds no per-instance
     * state.
     */
    private static final VsmUtil INSTANCE = new VsmUtil();

    /**
     * Bits per IPv4 octet; used both for zero padding and for cutting a binary address into
     * octets.
     */
    private static final int IP_SUB_NODE_LEN = 8;

    /**
     * Radix used when turning octets into binary digit strings and back.
     */
    private static final int BIN_DIS = 2;

    private static final int DEC_DIS = 10;

    /**
     * Number of dotted parts an IPv4 address or mask must have for the mask and network helpers.
     */
    private static final int IP_COUNT = 4;

    //vty个数*2
    private static final int MAXIMUMINVOKECOUNT = ZoneBisUtil.getVtyConfigService().getVtyNum() * 2;

    /**
     * 保存api当前并发调用数
     */
    private static final ConcurrentMap<String, AtomicInteger> API_INVOKECOUNT_MAP = new ConcurrentHashMap<String, AtomicInteger>();

    // CHECKSTYLE:OFF
    private VsmUtil() {
    }

    // CHECKSTYLE:ON
    public static VsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * When either argument is null, nothing is copied and no error is raised.
     */
    public void copyProperties(Object source, Object target) {
        if (null != source && null != target) {
            BeanUtils.copyProperties(source, target);
        }
    }

    /**
     * 拷贝属性，忽略指定字段
     * @param source
     * @param target
     * @param ignoreProperties
     */
    public void copyProperties(Object source, Object target, String[] ignoreProperties) {

        // Property names in ignoreProperties are skipped by BeanUtils; null source or target is
        // again a silent no-op.
        if (null != source && null != target) {
            BeanUtils.copyProperties(source, target, ignoreProperties);
        }
    }

    /**
     * Turns CR and LF into underscores so the logged reply list stays on one log line; null gives
     * an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    public Map<String, String> getObjectFieldAndValues(Object object) {
        Map<String, String> map = new HashMap<String, String>();
        if (null != object) {
            // Only fields declared on the runtime class itself are read, so inherited fields are
            // not included, while static fields are.
            Field[] fields = object.getClass().getDeclaredFields();
            try {
                for (Field field : fields) {
                    setAccessible(field);
                    String fieldName = field.getName();
                    // Null values and values whose text is blank after trimming are left out of
                    // the map, so a field set to "  " has no entry.
                    if (null == field.get(object) || "".equals(field.get(object).toString().trim())) {
                        continue;
                    }
                    String fieldValue = String.valueOf(field.get(object));
                    map.put(fieldName, fieldValue);
                }
            } catch (IllegalArgumentException e) {
                logger.error(e);
            } catch (IllegalAccessException e) {
                logger.error(e);
            }
        }
        return map;
    }

    private void setAccessible(Field field) {
        field.setAccessible(true);
    }

    /*
     * 将map数据转换为对象
     */
    public void transactionMap2Object(Object object, Map map) {
        if (null != object) {
            // Only declared fields whose names appear as map keys are set; other fields keep their
            // current values.
            Field[] fields = object.getClass().getDeclaredFields();
            try {
                for (Field field : fields) {
                    try {
                        if (map.containsKey(field.getName())) {
                            setAccessible(field);
                            setValue(object, field, map.get(field.getName()));
                        }
                    } catch (Exception e) {
                        logger.error(e);
                    }
                }
            } catch (IllegalArgumentException e) {
                logger.error(e);
            }
        }
    }

    private void setValue(Object obj, Field field, Object value) {
        try {
            // Types are matched by simple name ignoring case, so "long" covers both long and Long,
            // and "integer" and "int" together cover Integer and int; each value is converted
            // through its toString text, e.g. "42" for an int field becomes 42.
            if (field.getType().getSimpleName().equalsIgnoreCase("long")) {
                field.set(obj, Long.valueOf(value.toString()));
            } else if (field.getType().getSimpleName().equalsIgnoreCase("boolean")) {
                field.set(obj, Boolean.valueOf(value.toString()));
            } else if (field.getType().getSimpleName().equalsIgnoreCase("integer")) {
                field.set(obj, Integer.valueOf(value.toString()));
            } else if (field.getType().getSimpleName().equalsIgnoreCase("int")) {
                field.set(obj, Integer.valueOf(value.toString()));
            } else if (field.getType().getSimpleName().equalsIgnoreCase("double")) {
                field.set(obj, Double.valueOf(value.toString()));
            } else if (field.getType().getSimpleName().equalsIgnoreCase("float")) {
                field.set(obj, Float.valueOf(value.toString()));
            } else {
                // Any other type, such as String, gets the map value as it is, so its type must
                // already fit the field.
                field.set(obj, value);
            }
        } catch (IllegalAccessException e) {
            logger.error(e);
        }
    }

    /**
     * 检查特性下发的结果，只要有一条没成功，则此特性失败
     * @param list
     * @param errorMap
     * @param deployResult
     */
    public void checkCmdResult(List<String> list, Map<String, String> errorMap, DeployResultPair deployResult) {

        logger.info(list);
        Boolean flag = true;
        String errorMsgKey = "--";
        // Both the reply and each error key are lowercased, so matching is a case-insensitive
        // substring test; the first match stops both loops, e.g. ["ok", "Error: bad"] with key
        // "error" fails on the second reply.
        for (String returnInfoTemp : list) {
            String returnInfo = returnInfoTemp;
            if (!flag) {
                break;
            }
            for (Map.Entry<String, String> entry : errorMap.entrySet()) {
                returnInfo = returnInfo.toLowerCase(Locale.ENGLISH);
                String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                if (returnInfo.contains(key)) {
                    errorMsgKey = entry.getValue();
                    flag = false;
                    break;
                }
            }
        }
        // The ok flag is always overwritten, but the error key is only set when the result still
        // holds the "--" placeholder, so an earlier feature's key is kept.
        deployResult.setIsFeatureDeployOk(flag);
        if ("--".equals(deployResult.getErrorMsgKey())) {
            deployResult.setErrorMsgKey(errorMsgKey);
        }
    }

    /**
     * 检查特性下发的结果，只要有一条没成功，则此特性失败
     * 检查commandlets下发结果
     * @param list
     */
    public Boolean checkCmdResult(List<String> list) {
        logger.info("cmdResult:" + getcleanedMessage(list.toString()));
        Boolean flag = true;
        // The whole list is tested through its toString text, so "error" in any reply and in any
        // case fails the result; an empty list gives "[]" and passes this check.
        if (list.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
            flag = false;
        }
        // A second failure test is delegated to AticUtil.judgmentEcho on the same joined text.
        if (AticUtil.judgmentEcho(list.toString())) {
            flag = false;//回显检测
        }
        return flag;
    }

    /**
     * Unlike the other lock wrappers, a refused lock is reported through the return value rather
     * than an exception.
     */
    public boolean lock(Long deviceId) {
        boolean flag = false;
        flag = Locker.getInstance().lock(deviceId, 1);
        return flag;
    }

    public boolean lockUser(Long userId, int errorCode) {
        boolean flag = false;
        // lockUser and unlockUser pass the same second argument to Locker, so they must stay in
        // step for the unlock to release this lock.
        flag = Locker.getInstance().lock(userId, 2);
        if (!flag) {
            throw new LegoCheckedException(errorCode);
        }
        return flag;
    }

    public void unlockUser(Long userId) {
        Locker.getInstance().unlock(userId, 2);
    }

    public Boolean lockAdminPairs(Long adminId, List<Pair> pairs) {
        // Because a refused lock throws, this method returns true whenever it returns at all.
        Boolean flag = Locker.getInstance().lockPairs(adminId, pairs);
        if (!flag) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_LOCK_ADMIN_FAIL);
        }
        return true;
    }

    public Boolean lockZones(List<Long> zoneIds, String type) {
        logger.info("enter VsmUtil lockZones : ");
        Boolean flag = Locker.getInstance().lockResources(zoneIds);
        if (!flag) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL);
        }
        logger.info("leave VsmUtil lockZones : ");
        return true;
    }

    /**
     * Reports true when any given zone id is among the zones Locker currently holds; an empty id
     * list or a null Locker list gives false.
     */
    public Boolean isLockedZones(List<Long> zoneIds) {
        Boolean zoneIsLocked = false;

        logger.info("enter VsmUtil isLockedZones : ");

        List<Long> existingZoneIds = Locker.getInstance().getZoneIdList();
        for (Long zoneId : zoneIds) {
            if ((null != existingZoneIds) && (existingZoneIds.contains(zoneId))) {
                zoneIsLocked = true;
                break;
            }
        }

        logger.info("enter VsmUtil isLockedZones : ");

        return zoneIsLocked;
    }

    public void unlockZones(List<Long> zoneIdList) {
        Locker.getInstance().unLockResources(zoneIdList);
    }

    /**
     * Same as the two-argument form, but the caller chooses the error code thrown when Locker
     * refuses the pairs.
     */
    public Boolean lockAdminPairs(Long adminId, List<Pair> pairs, int errorCode) {
        Boolean flag = Locker.getInstance().lockPairs(adminId, pairs);
        if (!flag) {
            throw new LegoCheckedException(errorCode);
        }
        return true;
    }

    public void unLockAdminPairs(Long adminId, List<Pair> pairs) {
        Locker.getInstance().unLockPairs(adminId, pairs);
    }

    public Boolean lockSet(List<Long> zoneIds, String type) {
        logger.info("enter VsmUtil lockSet : ");
        // The type string is handed to Locker, and unLockSet must be called with the same type and
        // ids to release the set.
        Boolean flag = Locker.getInstance().lockSet(zoneIds, type);
        if (!flag) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL);
        }
        logger.info("leave VsmUtil lockSet : ");
        return true;
    }

    public void unLockSet(List<Long> zoneIds, String type) {
        logger.info("enter VsmUtil unLockSet : ");
        Locker.getInstance().unLockSet(type, zoneIds);
        logger.info("leave VsmUtil unLockSet : ");
    }

    /**
     * 掩码位数转掩码：24 -> 255.255.255.0
     *
     * @param maskInt
     * @return
     */
    public static String convertMaskInt2Mask(int maskInt) {
        StringBuffer mask = new StringBuffer();
        // Prefixes shorter than 8 give null; for 24, 0xffffffff shifted left by 8 is 0xffffff00,
        // whose four bytes print as 255.255.255.0.
        if (maskInt < IP_SUB_NODE_LEN) {
            return null;
        }
        int maskBits = 0xffffffff;
        maskBits <<= (32 - maskInt);
        // Each byte is masked out and shifted down; the top byte uses an unsigned shift so the
        // sign bit does not spread into the printed value.
        mask.append(((-1 << 24) & maskBits) >>> 24);
        mask.append('.');
        mask.append((0x00ff0000 & maskBits) >> 16);
        mask.append('.');
        mask.append((0x0000ff00 & maskBits) >> 8);
        mask.append('.');
        mask.append(0x000000ff & maskBits);
        return mask.toString();
    }

    /**
     * 将IPv4掩码地址转换成数字掩码的方法
     *
     * @param mask 字符串类型IP掩码地址
     * @return 掩码位个数
     *
     */
    public static int convertMask2MaskInt(String mask) {
        String[] listIpMask = mask.split("\\.");

        // Fewer than four dotted parts give -1, extra parts are ignored, and a non-numeric part
        // throws NumberFormatException.
        if (listIpMask.length < IP_COUNT) {
            return -1;
        }

        int ipMask1 = Integer.parseInt(listIpMask[0]);
        int ipMask2 = Integer.parseInt(listIpMask[1]);
        int ipMask3 = Integer.parseInt(listIpMask[2]);
        int ipMask4 = Integer.parseInt(listIpMask[3]);

        int maskInt = 0;

        int ipMask = ipMask1 * (256 * 256 * 256) + ipMask2 * (256 * 256) + ipMask3 * 256 + ipMask4;

        for (int i = 0; i < 32; i++) {
            if (0 == (ipMask & (1 << (31 - i)))) {
                break;
            }
            maskInt += 1;
        }

        return maskInt;
    }

    /**
     * 掩码地址转反向掩码地址：将掩码地址的0变为1，1变为0
     *
     * @param srcMask
     * @return
     */
    public static String convertMask2ReverseCode(String srcMask) {
        String mask = null;
        mask = changeIPAddrFromDec2Bin(srcMask);
        //将mask中0和1互换
        String tmp = mask.replace('0', '#');
        tmp = tmp.replace('1', '0');
        tmp = tmp.replace('#', '1');
        mask = changeIPAddrFromBin2Dec(tmp, IP_SUB_NODE_LEN);
        return mask;
    }

    /**
     * 将十进制的IP地址转为二进制的IP地址 127.0.0.1 --> 01111111 00000000 00000000 00000001
     *
     * @param ipAddr
     * @return
     */
    public static String changeIPAddrFromDec2Bin(String ipAddr) {
        StringBuffer binIp = new StringBuffer();
        String[] subIpArr = ipAddr.split("\\.");
        String subIpTmp = "";
        for (String subIp : subIpArr) {
            //将IP节点转为二进制字符串
            subIpTmp = new BigInteger(subIp).toString(BIN_DIS);
            //IP节点补0
            binIp.append(prefixZero2IpNode(subIpTmp));
        }
        return binIp.toString();
    }

    /**
     * 将二进制IP地址转为十进制普通的IP地址
     * 01111111 00000000 00000000 00000001 --> 127.0.0.1
     *
     * @param ipAddrBin 二进制IP字符串
     * @param splitLength 二进制每个节点长度
     * @return
     */
    public static String changeIPAddrFromBin2Dec(String ipAddrBin, int splitLength) {
        StringBuffer decIp = new StringBuffer();
        boolean addDotTag = false;
        //将二进制IP字符串按节点拆分
        //子网数
        int subNum = ipAddrBin.length() / IP_SUB_NODE_LEN;
        String[] subIpArr = new String[subNum];
        for (int i = 0; i < subNum; i++) {
            subIpArr[i] = ipAddrBin.substring(i * splitLength, ((i + 1) * splitLength));
        }
        String subIpTmp = "";
        for (String subIp : subIpArr) {
            //将二进制IP节点转为十进制字符串
            subIpTmp = new BigInteger(subIp, BIN_DIS).toString(DEC_DIS);
            //不是第一个子网
            if (addDotTag) {
                decIp.append('.');
            } else {
                addDotTag = true;
            }
            decIp.append(subIpTmp);
        }
        return decIp.toString();
    }

    /**
     * 给IP子网补0
     * 1111111 -> 01111111
     *
     * @param binStr
     * @return
     */
    public static String prefixZero2IpNode(String binStr) {
        StringBuffer zeroBf = new StringBuffer();
        int preFixNum = IP_SUB_NODE_LEN - binStr.length();
        for (int i = 0; i < preFixNum; i++) {
            zeroBf.append('0');
        }
        return zeroBf.toString() + binStr;
    }

    /**
     * 改方法根据IP地址和掩码地址得到网络号.
     *
     */
    public String getNetAddress(String ipAddress, String mask) {
        String netAddress = null;

        try {
            StringBuffer result = new StringBuffer();
            StringTokenizer ipToken = new StringTokenizer(ipAddress, ".");
            StringTokenizer maskToken = new StringTokenizer(mask, ".");
            // Both strings must have exactly four dotted parts; otherwise null is returned.
            if ((IP_COUNT == ipToken.countTokens())
                    && IP_COUNT == maskToken.countTokens()) {
                while (ipToken.hasMoreTokens()) {
                    String tempIP = ipToken.nextToken();
                    String tempMask = maskToken.nextToken();
                    int tempNet = Integer.parseInt(tempIP) & Integer.parseInt(tempMask);
                    result.append(tempNet).append('.');
                }
                // The trailing dot left by the loop is cut off.
                netAddress = result.substring(0, result.length() - 1);
            }
        } catch (RuntimeException e) {
            netAddress = null;
        } catch (Exception e) {
            netAddress = null;
        }
        return netAddress;
    }

    /**
     * 按分隔符拆分字符串，排序后再用该分隔符拼接
     *
     * @param string
     *            待处理的字符串
     * @param split
     *            分隔符
     * @return 处理过后的字符串
     */
    public static String splitAndSort(String string, String split) {
        // The separator is used as a regular expression when splitting but is appended literally
        // when joining, and String.split drops trailing empty parts.
        String[] stringSplit = string.split(split);

        // 排序
        Arrays.sort(stringSplit);

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < stringSplit.length; i++) {
            result.append(stringSplit[i].trim());
            if (i < (stringSplit.length - 1)) {
                result.append(split);
            }
        }

        return result.toString();
    }

    /**
     * 检查特性下发的结果，只要有一条没成功，则此特性失败
     *
     * @param cmds
     * @param cmdResult
     * @param errorMapping
     * @param deployResult
     */
    public void checkCmdResult(List<String> cmds, List<String> cmdResult, Map<String, String> errorMapping,
                               DeployResultPair deployResult) {
        logger.info(cmdResult);
        Boolean flag = true;
        // 错误提示消息key
        String errorMsgKey = "--";
        // 出现错误的命令
        String curCmd = "";
        // 出现错误的命令的参数
        String errorParam = "";
        for (int i = 0; i < cmdResult.size(); i++) {
            String returnInfo = cmdResult.get(i);
            // A reply that equals this fixed key after trimming takes priority over every mapping
            // and becomes the error key itself, with no parameter.
            if ("lego.err.632003".equals(returnInfo.trim())) {
                errorMsgKey = returnInfo;
                errorParam = "";
                flag = false;
                break;
            }
        }
        if (flag) {
            for (int i = 0; i < cmdResult.size(); i++) {
                // The reply index i also selects the command in cmds, so the two lists are
                // expected to be in the same order.
                String returnInfo = cmdResult.get(i).toLowerCase(Locale.ENGLISH);
                if (!flag) {
                    break;
                }
                for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
                    String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                    //校验错误信息，所有字母均不分大小写
                    Pattern p = Pattern.compile(key);
                    Matcher matcher = p.matcher(returnInfo);
                    if (!matcher.find()) {
                        continue;
                    }
                    errorMsgKey = entry.getValue();
                    // The failing command is recorded as the error parameter only when cmds has an
                    // entry at the same index; otherwise the result still fails, with an empty
                    // parameter.
                    if (null != cmds && cmds.size() > i) {
                        curCmd = cmds.get(i);
                        errorParam = curCmd;
                        flag = false;
                    } else {
                        flag = false;
                    }
                    break;
                }
                // For an unmapped reply containing "error:" the key becomes the text after the
                // first colon of its second CRLF-separated line, or of the reply itself if it has one line.
                if (flag && returnInfo.contains("error:")) {
                    String[] splitResult = returnInfo.split("\\r\\n");
                    String cmdRest = splitResult.length > 1 ? splitResult[1] : splitResult[0];

                    errorMsgKey = cmdRest.substring(cmdRest.indexOf(":") + 1);
                    errorParam = (null != cmds && cmds.size() > i) ? cmds.get(i) : "";
                    flag = false;
                    break;
                }
            }
        }

        // As in the other overload, the key and parameter are written only when the result still
        // holds the "--" placeholder.
        deployResult.setIsFeatureDeployOk(flag);
        if ("--".equals(deployResult.getErrorMsgKey())) {
            deployResult.setErrorMsgKey(errorMsgKey);
            deployResult.setErrorParam(errorParam);
        }
    }

    /**
     * 将字符串日期转换为Long
     *
     * @param date "2011-11-16"
     * @param format yyyy-MM-dd
     * @return
     */
    public static long convert2long(String date, String format) {

        // An empty date gives 0 instead of a parse error, and a date that cannot be parsed is
        // logged and also gives 0; a new formatter per call keeps threads from sharing
        // SimpleDateFormat state, which is not thread-safe.
        if (!"".equals(date)) {
            SimpleDateFormat sf = new SimpleDateFormat(format);
            try {
                return sf.parse(date).getTime();
            } catch (ParseException e) {
                logger.error(e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Formats epoch milliseconds in the JVM default time zone with the given pattern.
     */
    public static String convert2String(Long l, String format) {
        //格式化日期显示
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(l);
        String sDateTime = sdf.format(date);
        return sDateTime;
    }

    public Boolean lockZones(Set<Long> zoneIdSet){
        // Locker takes a list, so the set is copied, in the set's iteration order.
        List<Long> zoneIdList = new ArrayList<>(zoneIdSet);
        Boolean flag = Locker.getInstance().lockResources(zoneIdList);
        if (!flag) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ZONE_LOCK_FAIL);
        }
        return true;
    }

    public void unlockZones(Set<Long> zoneIdSet){
        List<Long> zoneIdList = new ArrayList<>(zoneIdSet);
        Locker.getInstance().unLockResources(zoneIdList);
    }

    public Boolean lockFilters(Set<Long> filterIdSet){
        List<Long> filterIdList = new ArrayList<>(filterIdSet);
        // Failure throws a LegoCheckedException with a fixed numeric code instead of one of the
        // named SecServiceErrorCodeDef constants.
        Boolean flag = Locker.getInstance().lockFilters(filterIdList);
        if (!flag) {
            throw new LegoCheckedException(630154L);
        }
        return true;
    }
    public void unlockFilters(Set<Long> filterIdSet){
        List<Long> filterIdList = new ArrayList<>(filterIdSet);
        Locker.getInstance().unlockFilters(filterIdList);
    }


    /**
     * 获取目录路径
     *
     * @return
     */
    public static String getInstallPath() {
        String path = null;
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        // When no basic info is available, a fixed default path is returned instead of null.
        if (null == basicInfoForm) {
            path = "D:/VSM";
        } else {
            path = basicInfoForm.getInstallPath();
        }
        return path;
    }

    /**
     * 获取第三方证书密码
     *
     * @return
     */
    public String getThridCertPwdFromCfg() {
        String certPwd = null;
        // Returns null when the loaded certificate properties have no such key.
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        certPwd = properties.getProperty("truststore.third.password");
        return certPwd;
    }

    public byte[] getFileBytes(String fileName) {
        // The file name is appended to the cert directory under the install path as given.
        String filePath = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator + "LegoRuntime" + File.separator + "cert" + File.separator + fileName;
        File findFile = new File(filePath);
        // A missing file or a directory gives an empty array rather than an exception.
        if (!findFile.exists() || findFile.isDirectory()) {
            logger.error("file not exist or is directory");
            return new byte[0];
        }
        // The buffer is sized to the file length up front, and a short read is only logged, so the
        // returned array can end in unfilled zero bytes.
        byte[] content = new byte[(int) findFile.length()];
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(findFile));
            if (is.read(content) != (int) findFile.length()) {
                logger.error("stream read error");
            }
        } catch (FileNotFoundException e) {
            logger.error("file not foud");
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            // The stream is closed in finally so it is released on both the success and the error
            // paths.
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return content;
    }

    // 接口最大并发控制
    public Boolean acquireApiInvoke(String apiName) {
        // The first call for a name creates its counter; putIfAbsent makes racing first callers
        // share whichever counter was stored first.
        AtomicInteger apiInvokeCount = API_INVOKECOUNT_MAP.get(apiName);
        if (apiInvokeCount == null) {
            AtomicInteger newApiInvokeCount = new AtomicInteger(0);
            apiInvokeCount = API_INVOKECOUNT_MAP.putIfAbsent(apiName, newApiInvokeCount);
            if (apiInvokeCount == null) {
                apiInvokeCount = newApiInvokeCount;
            }
        }
        Boolean isAquirable = false;
        // The count is raised even when false is returned, so every acquire needs a matching
        // releaseApiInvoke whatever its result; e.g. with a limit of 4, a fifth concurrent call
        // sees 5 and is refused.
        if (apiInvokeCount.incrementAndGet() <= MAXIMUMINVOKECOUNT) {
            isAquirable = true;
        }
        return isAquirable;
    }

    public void releaseApiInvoke(String apiName) {
        AtomicInteger apiInvokeCount = API_INVOKECOUNT_MAP.get(apiName);
        if (apiInvokeCount != null) {
            int curApiInvokeCount = apiInvokeCount.decrementAndGet();
            // A release with no matching acquire would go below zero, so the decrement is undone
            // and the count never stays negative; an unknown name is ignored.
            if (curApiInvokeCount < 0) {
                apiInvokeCount.incrementAndGet();
            }
        }
    }
}
