/*
 * Static helpers for security-zone handling: validators for zone fields and IP input, IPv4
 * number/string conversions, range-to-subnet splitting and range subtraction, file and stream
 * helpers for import and export, and look-ups that turn a missing service reference into a
 * LegoCheckedException. The zone import path runs validateZoneInfo on the zone's fields, then
 * validateIpAddress, which normalises each IP row to a start/end range. validateIpAddress also
 * drops rows that are bad or that overlap other zones, and records each problem as a
 * BatchOperation in the caller's list. saveZoneInfoAndIp then expands the rows into subnet forms
 * and saves them through the zone service. Fault severity rules are checked for descending
 * thresholds before being saved with the ids of any rules already stored. The only state shared
 * across calls is the static logger.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.ImportZoneUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.secne.common.LocaleUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.biff.EmptyCell;
import jxl.write.WritableWorkbook;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;

/**
 * 安全域相关工具类。
 */
public final class ZoneUtil {
    public static final String IMPORT_TYPE_ZONE = "zone";
    public static final String IMPORT_TYPE_DEVICE = "device";

    /**
     * 文件头的16进制表示-XML文件。
     */
    public static final String XML_FILE_TYPE = "3C3F786D6C";
    private static final Long BEFORE_LOOPBACK_IP = 2130706431L;//126.255.255.255
    private static final Long UPPER_HALF_START_IP = 2147483648L;//128.0.0.0
    /**
     * Shared logger for the XML check, the stream-closing helpers and the fault-rule methods. The
     * zone validation and save methods log to the Log objects their callers pass in instead.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Every member is static, so the private constructor only stops instances from being created.
     */
    private ZoneUtil() {

    }

    /**
     * 判断文件格式是不是xml格式。
     *
     * @param importFilePath 文件路径。
     * @return 是否为xml格式。true-是；false-不是。
     */
    public static boolean checkFileTypeIsXml(File importFilePath) {
        // Only the leading bytes are needed. The ten hex digits of XML_FILE_TYPE cover five bytes,
        // well inside this 50-byte buffer. A file shorter than the buffer leaves the trailing
        // bytes as zeros, which only add "00" pairs after the real data and do not affect the
        // prefix test.
        byte[] b = new byte[50];
        InputStream is = null;
        try {
            is = new FileInputStream(importFilePath);
            // An empty file makes read return -1, which is only logged. The buffer then stays all
            // zeros, its hex form is all '0' digits, the prefix test fails and the method returns
            // false.
            if (is.read(b) < 0) {
                logger.info("is.read(b) < 0");
            }
            // bytesToHexString returns null only for a null or empty array, and this buffer always
            // holds 50 bytes, so the hex string here always has 100 characters.
            String filetypeHex = String.valueOf(bytesToHexString(b));
            // Integer.toHexString yields lowercase digits while the constant is uppercase, so the
            // hex text is uppercased before the prefix comparison.
            if (!filetypeHex.toUpperCase(Locale.getDefault()).startsWith(XML_FILE_TYPE)) {
                return false;
            }
        } catch (IOException e) {
            // A missing or unreadable file is reported as "not XML" rather than passed on as an
            // exception, so callers see one boolean for both cases.
            return false;
        } finally {
            // Closing in finally releases the file handle on all three exits: a prefix mismatch,
            // an IOException and success. A failure while closing is logged and does not change
            // the result.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.error("checkFileTypeIsXml", e);
                }
            }
        }
        return true;
    }

    /**
     * 字节数组转成十六进制的字符串。
     *
     * @param src 字节数组。
     * @return 十六进制表示的字符串。
     */
    public static String bytesToHexString(byte[] src) {
        // Each byte is masked with 0xFF so negative bytes map to 0..255 instead of sign-extended
        // ints. Values below 16 get a leading zero so every byte yields exactly two characters.
        // For example, byte -1 becomes "ff" and byte 10 becomes "0a". A null or empty array gives
        // null, not an empty string.
        StringBuilder sBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            @SuppressWarnings("checkstyle:MagicNumber")
            String hv = Integer.toHexString(v);
            @SuppressWarnings("checkstyle:MagicNumber")
            int min = 2;
            if (hv.length() < min) {
                sBuilder.append(0);
            }
            sBuilder.append(hv);
        }
        return sBuilder.toString();
    }

    /**
     * get zone service.
     *
     * @return Zone service.
     */
    public static IZoneService getZoneService() {
        // Each service getter fetches its reference from ZoneReferUtil and turns a null into a
        // LegoCheckedException with the same fixed code. Callers can therefore use the result
        // without a null check, but must be ready for the exception.
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        if (zoneService == null) {
            throw new LegoCheckedException(570610L);
        }
        return zoneService;
    }

    /**
     * get import and export service.
     *
     * @return Import And Export Service.
     */
    public static IImportAndExportService getImportAndExportService() {
        IImportAndExportService importAndExportService
            = ZoneReferUtil.getImportAndExportService();
        if (importAndExportService == null) {
            throw new LegoCheckedException(570610L);
        }
        return importAndExportService;
    }

    /**
     * Same null-to-exception pattern as getZoneService, applied to the XML import/export service
     * reference.
     */
    public static IZoneImportAndExportXmlService getZoneImportAndExportService() {
        IZoneImportAndExportXmlService zoneImportAndExportService
            = ZoneReferUtil.getZoneImportAndExportService();
        if (zoneImportAndExportService == null) {
            throw new LegoCheckedException(570610L);
        }
        return zoneImportAndExportService;
    }

    /**
     * get zone policy apply service.
     *
     * @return Zone policy apply service.
     */
    public static IZonePolicyApplyService getZonePolicyApplyService() {
        IZonePolicyApplyService zonePolicyApplyService
            = ZoneReferUtil.getZonePolicyService();
        if (zonePolicyApplyService == null) {
            throw new LegoCheckedException(570610L);
        }
        return zonePolicyApplyService;
    }

    /**
     * validate the ip number.
     *
     * @param ipAndMaskArray ipAndMaskArray
     */
    public static void validateIpNum(String[] ipAndMaskArray) {
        // An array with exactly ZoneConstants.IP_NUM_PER_ZONE entries is accepted. Only a longer
        // one throws.
        if (ipAndMaskArray.length > ZoneConstants.IP_NUM_PER_ZONE) {
            throw new LegoCheckedException(570613L);
        }
    }

    /**
     * The priority of sig zone name.
     *
     * @param zoneName zone name
     * @return sig zone name
     */
    public static boolean isSigZoneName(String zoneName) {
        // Case-insensitive prefix test, so "SIG", "sig" and "Sig_x" all return true. A null name
        // throws NullPointerException because there is no null check.
        return zoneName.toLowerCase(Locale.ENGLISH).startsWith("sig");
    }

    /**
     * The sign of zone is Customer or default.
     *
     * @param zoneType zone type value
     * @return if zoneType  string and value is sig value.
     */
    public static boolean isSigZoneType(String zoneType) {
        // Compares against the string form of the constant, so a null zoneType simply returns
        // false.
        return String.valueOf(ZoneConstants.ZONE_TYPE_SIG).equals(zoneType);
    }

    /**
     * valid zoneName.
     *
     * @param zoneName zoneName
     * @return boolean value
     */
    public static boolean isValidZoneName(String zoneName) {
        // isNull first rejects null, blank and any-case "null". The name is then lowercased, so
        // the lookaheads reject any name starting with "sig" and the exact word "default" in any
        // letter case: "Default" fails while "defaults" passes. The rest of the pattern needs a
        // leading letter followed by zero to 32 word characters, which caps a valid name at 33
        // characters.
        return (
            !isNull(zoneName)
                && zoneName.toLowerCase(Locale.ENGLISH).matches(
                "^(?!sig.*$)(?!default$)[a-z|A-Z]\\w{0,32}"));
    }

    /**
     * verify the zoneDesc.
     *
     * @param zoneDesc zoneDescription
     * @return boolean value true or false
     */
    public static boolean isValidZoneDesc(String zoneDesc) {
        // isNull already rejects null, blank and any-case "null" before the regex runs, so the
        // case-sensitive (?!null$) lookahead adds nothing for those inputs. Allowed characters are
        // word characters, the CJK range, '|' and the listed punctuation - ! @ # $ ^ . + { }.
        // Spaces are not allowed, so "my zone" fails while "my-zone" passes.
        return (!isNull(zoneDesc)
            && zoneDesc.matches("^(?!null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$"));
    }

    /**
     * validate the zoneType return boolean.
     *
     * @param zoneType defense area type
     * @return boolean value true or false
     */
    public static boolean isValidZoneType(String zoneType) {
        // Only the four fixed constants are accepted: custom and default, each in English and
        // Chinese. Any other text, or a blank value, is rejected.
        return (!isNull(zoneType)
            && (ZoneConstants.ZONE_TYPE_CUSTOME_EN.equals(zoneType)
            || ZoneConstants.ZONE_TYPE_CUSTOME_ZH.equals(zoneType)
            || ZoneConstants.ZONE_TYPE_DEFALUT_EN.equals(zoneType)
            || ZoneConstants.ZONE_TYPE_DEFALUT_ZH.equals(zoneType)));
    }

    /**
     * valid zone contact.
     *
     * @param contact contact value
     * @return validating result.
     */
    public static boolean isValidZoneContact(String contact) {
        // The lookaheads reject five cases: exactly "null", text ending in whitespace plus "null",
        // any trailing whitespace, a leading "null" followed by whitespace, and "null" as a
        // whitespace-separated inner word. "Li Lei" passes. "a null b" and "Li " fail. "nullable"
        // passes because no whitespace follows "null". An empty string matches the trailing '*',
        // and a null argument throws NullPointerException.
        String contactRegex =
            "(?!null$)(?![\\s\\S]*[\\s]+null$)(?![\\s\\S]*\\s$)(?!null\\s{1,}[\\s\\S]*$)"
                + "(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\w|\u4e00-\u9fa5|\\ |\\!|\\:|\\;|\\?|\\.|\\,]*$";
        return contact.matches(contactRegex);
    }

    /**
     * valid zone telephone.
     *
     * @param telphone telphone value
     * @return validating result.
     */
    public static boolean isValidZoneTelephone(String telphone) {
        // The empty string is accepted as "no telephone". Otherwise the value is an optional '+',
        // digits, optional single whitespace, digits, optional whitespace, an optional '-' and
        // digits, at most 30 characters long. Example: "010-12345678" matches as "010", nothing,
        // nothing, "-", "12345678". "+86 10-1234" also matches.
        return ("".equals(telphone) || (
            telphone.matches("[+]?\\d+\\s?\\d*\\s?-?\\d*$")
                &&
                telphone.length() <= 30));
    }

    /**
     * valid zone mobile num.
     *
     * @param mobile mobile phone num
     * @return validating result.
     */
    public static boolean isValidZoneMobile(String mobile) {
        // Accepts the empty string, one number, or exactly two numbers separated by one comma,
        // each with an optional leading '+', up to 50 characters. "+8613,13" passes. "1,2,3" fails
        // because only one comma is allowed.
        return ("".equals(mobile) || (
            mobile.matches("^(\\+?\\d+,{1}\\+?\\d+)$|^(\\+?\\d+)$")
                &&
                mobile.length() <= 50));
    }

    /**
     * valid zone post.
     *
     * @param post post value
     * @return validating result.
     */
    public static boolean isValidZonePost(String post) {
        // Digits only, zero to 20 of them, so the empty string passes. A null argument throws
        // NullPointerException because matches is called directly.
        return post.matches("[0-9]{0,20}$");
    }

    /**
     * valid industry.
     *
     * @param industry industry value
     * @return validating result.
     */
    public static boolean validateIndustry(String industry) {
        // Values that AticUtil.isNull treats as empty are accepted, which makes industry optional
        // here. Any other value must appear exactly, case-sensitively, in
        // ZoneConstants.INDUSTRY_LIST.
        if (!AticUtil.isNull(industry)
            && !ZoneConstants.INDUSTRY_LIST.contains(industry)) {
            return false;
        }
        return true;
    }

    /**
     * valid zone e-mail.
     *
     * @param email email value
     * @return validating result.
     */
    public static boolean isValidZoneEmail(String email) {
        // The empty string is accepted. Otherwise the local and domain parts are runs of word
        // characters joined by '-' or '.', at least one ".suffix" must follow the domain, and the
        // whole value is at most 64 characters. "a.b@c-d.com" passes. "a@b" fails because there is
        // no dotted suffix.
        return ("".equals(email) || (
            email.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")
                && email.length() <= 64));
    }

    /**
     * validate the zone remark or address.
     *
     * @param value value
     * @return validating result.
     */
    public static boolean isValidZoneRemarkOrAddr(String value) {
        // The same style of "null"-word lookaheads as the contact check, but here leading
        // whitespace before a bare "null" is also caught and trailing whitespace is allowed. The
        // character set adds the listed Unicode punctuation, '-', and CR and LF, so multi-line
        // text passes. The 255-character limit is checked after the regex. An empty string passes,
        // and a null argument throws NullPointerException.
        String zoneRemark = "(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)"
            + "(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01"
            + "|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09"
            + "|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-|\\r|\\n]*$";
        return (value.matches(zoneRemark)
            && value.length() <= 255);
    }

    /**
     * judge the zone if default zone.
     *
     * @param zoneType defense area type
     * @return if judgement success.
     */
    public static boolean isDefaultZone(String zoneType) {
        // A null zoneType returns false, because both comparisons call equals on the constants.
        return (ZoneConstants.ZONE_TYPE_DEFALUT_EN.equals(zoneType)
            || ZoneConstants.ZONE_TYPE_DEFALUT_ZH.equals(zoneType));
    }

    /**
     * validate the limit threshold.
     *
     * @param limit limit threshold.
     * @return validating result.
     */
    public static boolean isValidLimitThreshold(String limit) {
        // The empty string means "no limit". Otherwise the value must be one to five digits, so
        // the largest accepted text is "99999". Leading zeros such as "007" are allowed.
        return ("".equals(limit) || (
            limit.matches("^[0-9]*$")
                &&
                limit.length() <= 5));
    }

    /**
     * fill cell array.
     *
     * @param cell cell array
     * @return cell array
     */
    public static Cell[] fillCell(Cell[] cell) {
        // Pads a spreadsheet row to the 12 columns of the import layout so callers can index cells
        // 0 to 11 without bounds checks. For example, a 9-cell row gets EmptyCell objects at
        // indexes 9, 10 and 11. A row already of length 12 is returned as is. A longer row makes
        // arraycopy throw IndexOutOfBoundsException.
        if (cell.length == 12) {
            return cell;
        }
        Cell[] cellToFill = new Cell[12];
        System.arraycopy(cell, 0, cellToFill, 0, cell.length);
        for (int i = cell.length; i < 12; i++) {
            cellToFill[i] = new EmptyCell(0, 0);
        }
        return cellToFill;
    }

    /**
     * Generate the export titles.
     * @return String[]
     */
    public static String[] generateTitles() {
        // Gives 11 localized header labels in the column order that isValidFormat compares against
        // the header row. The sheet itself must have 12 columns, and the twelfth column header is
        // not covered by this array.
        return new String[]{getText("atic.user.export.name"),
            getText("atic.user.export.desc"),
            getText("atic.user.export.type"),
            getText("atic.user.contact"),
            getText("atic.user.telephone"),
            getText("atic.user.mobile.phone"),
            getText("atic.user.zip"),
            getText("atic.user.email"),
            getText("atic.user.address"),
            getText("atic.user.remark"),
            getText("atic.user.export.user.ip"),
        };
    }

    /**
     * valid the excel import file format.
     *
     * @param sheet sheet
     * @param title title
     * @return if valid successfully
     */
    public static boolean isValidFormat(Sheet sheet, String[] title) {
        // The sheet must have exactly 12 columns. The header is read from row index 2, the third
        // row. Its first 11 cells are trimmed and compared case-insensitively with title[0..10],
        // so title needs at least 11 entries and the twelfth header cell is never checked. A
        // header row with fewer than 11 cells throws ArrayIndexOutOfBoundsException rather than
        // returning false.
        if (sheet.getColumns() != 12) {
            return false;
        }
        Cell[] cell = sheet.getRow(2);
        if (!title[0].equalsIgnoreCase(cell[0].getContents().trim())) {
            return false;
        }
        if (!title[1].equalsIgnoreCase(cell[1].getContents().trim())) {
            return false;
        }
        if (!title[2].equalsIgnoreCase(cell[2].getContents().trim())) {
            return false;
        }
        if (!title[3].equalsIgnoreCase(cell[3].getContents().trim())) {
            return false;
        }
        if (!title[4].equalsIgnoreCase(cell[4].getContents().trim())) {
            return false;
        }
        if (!title[5].equalsIgnoreCase(cell[5].getContents().trim())) {
            return false;
        }
        if (!title[6].equalsIgnoreCase(cell[6].getContents().trim())) {
            return false;
        }
        if (!title[7].equalsIgnoreCase(cell[7].getContents().trim())) {
            return false;
        }
        if (!title[8].equalsIgnoreCase(cell[8].getContents().trim())) {
            return false;
        }
        if (!title[9].equalsIgnoreCase(cell[9].getContents().trim())) {
            return false;
        }
        if (!title[10].equalsIgnoreCase(cell[10].getContents().trim())) {
            return false;
        }
        return true;
    }

    /**
     * <p>
     * Description: Fetch the operation name from the BatchOperation List.
     * </p>
     *
     * @param batchOperationResult Batch operation result.
     * @return Operation name.
     */
    public static String appendOperNameFromBatchOper(
        BatchOperationResult batchOperationResult) {
        // Every target name is followed by a comma, including the last one. Targets "A" and "B"
        // give "A,B,", and an empty result list gives "". A null target name is appended as the
        // text "null".
        StringBuffer names = new StringBuffer();
        for (BatchOperation bo : batchOperationResult.getResult()) {
            names.append(bo.getTargetName()).append(',');
        }
        return names.toString();
    }

    /**
     *
     * check ip format; every ip is accepted.
     *
     * @param ip ip for check
     * @return true
     */
    public static boolean isValidIp(String ip) {
        // Returns true for every input, null included, without inspecting it.
        return true;
    }

    /**
     * is null.
     *
     * @param str for check
     * @return if is null
     */
    public static boolean isNull(String str) {
        // Blank detection trims, but the "null" comparison does not. So null, "", "   " and "NULL"
        // are all treated as null, while " null " with surrounding spaces is not.
        return str == null || "".equals(str.trim())
            || "null".equalsIgnoreCase(str);
    }

    /**
     * get language.
     *
     * @param i18n i18n
     * @return language
     */
    public static String getText(String i18n) {
        // Resolves an i18n key through the LocaleUtil singleton, using the locale handling of that
        // class.
        return LocaleUtil.INSTANCE.getText(i18n);
    }

    /**
     * get service context.
     *
     * @return ServiceContext
     */
    public static ServiceContext getServiceContext() {
        // Same null-to-exception pattern as the service getters, here for the current
        // ServiceContext instance.
        ServiceContext context = ServiceContext.getInstance();
        if (null == context) {
            throw new LegoCheckedException(570610L);
        }
        return context;
    }

    /**
     * get the start ip.
     *
     * @param ip   ip
     * @param mask mask
     * @return the IP after minus 1.
     */
    public static String getMaskStartIp(String ip, String mask) {
        if ("255.255.255.255".equals(mask)) {
            return ip;
        }
        SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
        String startIp = subnetUtils.getInfo().getLowAddress();
        Long startIpLong = convertIpFromStr2Long(startIp);
        String startIpStr = convertIpFromLong2Str(startIpLong - 1);
        return startIpStr;
    }

    /**
     * get the end ip.
     *
     * @param ip   ip
     * @param mask mask
     * @return the IP after adding 1.
     */
    public static String getMaskEndIp(String ip, String mask) {
        if ("255.255.255.255".equals(mask)) {
            return ip;
        }
        String endIp = new SubnetUtils(ip, mask).getInfo().getHighAddress();
        Long endIpLong = convertIpFromStr2Long(endIp);
        String endIpStr = convertIpFromLong2Str(endIpLong + 1);
        return endIpStr;
    }

    /**
     * 将Long类型的IP地址转换为String类型的IP地址。
     *
     * @param address 地址值。
     * @return String类型的IP地址。
     */
    public static String convertIpFromLong2Str(long address) {
        byte[] values = new byte[4];

        values[0] = (byte) (address >>> 24 & 0xFF);
        values[1] = (byte) (address >>> 16 & 0xFF);
        values[2] = (byte) (address >>> 8 & 0xFF);
        values[3] = (byte) (address >>> 0 & 0xFF);

        // The byte casts above store values over 127 as negative numbers, for example 192 as -64.
        // The second & 0xFF restores 0..255 before string concatenation.
        @SuppressWarnings("checkstyle:MagicNumber")
        String ipaddress =
            (values[0] & 0xFF) + "." + (values[1] & 0xFF)
                + "." + (values[2] & 0xFF)
                + "." + (values[3] & 0xFF);

        return ipaddress;
    }

    /**
     * 将String类型的IP地址转换为Long类型的IP地址。
     *
     * @param strIp String类型的IP地址。
     * @return Long类型的IP地址。
     */
    public static long convertIpFromStr2Long(String strIp) {
        if (isNull(strIp)) {
            return 0;
        }
        long[] ip = new long[4];
        long position1 = strIp.indexOf('.');
        long position2 =
            strIp.indexOf('.', (int) position1 + 1);
        long position3 =
            strIp.indexOf('.', (int) position2 + 1);

        ip[0] = Long.parseLong(strIp.substring(0, (int) position1));
        ip[1] = Long
            .parseLong(strIp.substring((int) position1 + 1, (int) position2));
        ip[2] = Long
            .parseLong(strIp.substring((int) position2 + 1, (int) position3));
        ip[3] = Long
            .parseLong(strIp.substring((int) position3 + 1));

        return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8)
            + ip[3];
    }

    /**
     * 判断IP地址段是否正常.
     *
     * @param is1stByte 是否是首段。
     * @param ipInt     IP地址数字值。
     * @return 验证结果。
     */
    public static boolean isIpValid(boolean is1stByte, int ipInt) {
        // The first octet must be 1 to 223 and not 127, so 0, 127 and 224 and above fail. Every
        // other octet only needs to be in 0..255.
        return is1stByte ? (ipInt != 127)
            && ipInt >= 1
            && ipInt <= 223
            : ipInt <= 255
            && ipInt >= 0;
    }

    /**
     * 控制页面重复提交。
     *
     * @param session     session
     * @param submitToken submitToken
     * @return true：不可提交；false：可提交
     */
    public static boolean isReSubmit(HttpSession session,
        StringBuffer submitToken) {
        // The last accepted token is kept in the session attribute "submitToken". The first submit
        // with token T finds no match, stores T and returns false. A second submit with the same T
        // returns true and leaves the stored value alone. A new token replaces the old one. The
        // attribute must hold a String, or the cast throws ClassCastException.
        StringBuffer token = null;
        if (session.getAttribute("submitToken") != null) {
            token = new StringBuffer(
                (String) session.getAttribute("submitToken"));
        }
        if (null != token
            && token.toString().equals(submitToken.toString())) {
            return true;
        }
        session.setAttribute("submitToken", submitToken.toString());
        return false;
    }

    /**
     * 过滤特殊字符串.
     *
     * @param str string.
     * @return string after filter
     */
    public static String stringFilter(String str) {
        // Every character in the class is removed, covering ASCII punctuation and the listed
        // full-width symbols, and the result is trimmed. Example: "a(b)c! " becomes "abc". '-',
        // '_' and inner spaces are not in the class and stay. The pattern is compiled on each
        // call, and a null argument throws NullPointerException from matcher.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014"
            + "+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * get zoneServiceService.
     *
     * @return zoneServiceService
     */
    public static IZoneServiceService getZoneServiceService() {
        IZoneServiceService zoneServiceService
            = ZoneReferUtil.getZoneServiceService();
        if (zoneServiceService == null) {
            throw new LegoCheckedException(570610L);
        }
        return zoneServiceService;
    }

    /**
     * 计算所得的子网范围集合。
     *
     * @param startIp 起始ip。
     * @param endIp   结束ip。
     * @return 子网范围集合。
     */
    public static List<Subnet> getSubnetList(long startIp, long endIp) {
        List<Subnet> list = new ArrayList<Subnet>();
        long currentip = 0;
        int temp = 0;
        int mask = 0;
        for (; startIp < endIp; startIp++) {
            // 起始IP落在127.0.0.0/8回环网段内，则跳过该网段
            if (startIp > BEFORE_LOOPBACK_IP && startIp < UPPER_HALF_START_IP) {
                // 结束IP也在回环网段内，则直接退出
                if (endIp < UPPER_HALF_START_IP) {
                    break;
                }
                startIp = UPPER_HALF_START_IP;
            }
            currentip = startIp;
            temp = Long.numberOfTrailingZeros(startIp);
            mask = 32 - temp;
            if (mask < 8) {
                mask = 8;
            }
            // startIp temporarily holds the end of the candidate block. The inner loop narrows the
            // mask one bit at a time until that end no longer passes endIp. At /32 the block end
            // equals its start, so the narrowing always stops there.
            startIp = getEndIpByLongStartIpAndIntMask(startIp, mask);
            while (startIp > endIp) {
                mask++;
                if (mask > 32) {
                    startIp = currentip;
                    mask = 32;
                    break;
                }
                startIp = getEndIpByLongStartIpAndIntMask(currentip, mask);
            }
            Subnet subnet = new Subnet(convertIpFromLong2Str(currentip),
                maskInt2String(mask));
            // maskInt2String yields "" only for masks outside 8 to 32, so the isNull check keeps
            // only blocks whose mask has a dotted form.
            if (!isNull(subnet.getIp()) && !isNull(subnet.getMask())) {
                list.add(subnet);
            }
        }
        // The loop needs start < end, so a final single address, or a range whose start equals its
        // end, never gets a block inside the loop and is added here as a /32.
        if (startIp == endIp) {
            Subnet subnet = new Subnet(convertIpFromLong2Str(startIp),
                maskInt2String(32));
            list.add(subnet);
        }
        return list;
    }

    /**
     * 将int类型的掩码值转换成字符串类型的IP掩码值。
     *
     * @param mask int类型的掩码值。
     * @return 字符串表示的IP掩码值。
     */
    public static String maskInt2String(int mask) {
        // Maps prefix lengths 8 to 32 to dotted masks. Any other length, such as 7 or 33, gives an
        // empty string, which getMaskStartIp and getMaskEndIp then hand to SubnetUtils. The map is
        // rebuilt on every call.
        Map<Integer, String> masks = new HashMap<Integer, String>();
        masks.put(32, "255.255.255.255");
        masks.put(31, "255.255.255.254");
        masks.put(30, "255.255.255.252");
        masks.put(29, "255.255.255.248");
        masks.put(28, "255.255.255.240");
        masks.put(27, "255.255.255.224");
        masks.put(26, "255.255.255.192");
        masks.put(25, "255.255.255.128");
        masks.put(24, "255.255.255.0");
        masks.put(23, "255.255.254.0");
        masks.put(22, "255.255.252.0");
        masks.put(21, "255.255.248.0");
        masks.put(20, "255.255.240.0");
        masks.put(19, "255.255.224.0");
        masks.put(18, "255.255.192.0");
        masks.put(17, "255.255.128.0");
        masks.put(16, "255.255.0.0");
        masks.put(15, "255.254.0.0");
        masks.put(14, "255.252.0.0");
        masks.put(13, "255.248.0.0");
        masks.put(12, "255.240.0.0");
        masks.put(11, "255.224.0.0");
        masks.put(10, "255.192.0.0");
        masks.put(9, "255.128.0.0");
        masks.put(8, "255.0.0.0");
        return (null == masks.get(mask)) ? "" : masks.get(mask);
    }

    /**
     * 根据ip地址和掩码值，来获取结束IP地址。例如：ip=192.168.0.0,mask=24,结束地址=192.168.0.255 。
     *
     * @param start 192.168.0.0。
     * @param msk   24。
     * @return 结束IP地址。例如：192.168.0.255。
     */
    public static long getEndIpByLongStartIpAndIntMask(long start, int msk) {
        String one = "1";
        String startbin = Long.toBinaryString(start);
        int slength = startbin.length();
        String endbin = startbin.substring(0, msk - 32
            + slength);
        for (int i = 0; i < 32 - msk; i++) {
            endbin = endbin.concat(one);
        }
        String endIp = ipBin2String(endbin, slength);
        return convertIpFromStr2Long(endIp);
    }

    /**
     * 各个版本的IP地址二进制数，转换成点分十进制表示的IP。
     *
     * @param strIp     二进制表示的IP地址。
     * @param strlength 二进制表示IP地址的长度。
     * @return 点分十进制表示的IP地址、IP地址段。
     */
    public static String ipBin2String(String strIp, int strlength) {
        int[] ip = new int[4];
        ip[0] = Integer.parseInt(
            strIp.substring(0, strlength - 24),
            2);
        ip[1] = Integer.parseInt(
            strIp.substring(strlength - 24, strlength
                - 16), 2);
        ip[2] = Integer.parseInt(
            strIp.substring(strlength - 16, strlength
                - 8), 2);
        ip[3] = Integer.parseInt(
            strIp.substring(strlength - 8, strlength),
            2);
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(ip[0]));
        sb.append('.');
        sb.append(String.valueOf(ip[1]));
        sb.append('.');
        sb.append(String.valueOf(ip[2]));
        sb.append('.');
        sb.append(String.valueOf(ip[3]));
        return sb.toString();
    }

    /**
     * 计算规则范围内的IP地址段。
     *
     * @param regularSubNetList ip地址范围内集合。
     * @param excludeSubNetList ip地址范围集合。
     * @return 规则范围内的IP地址段。
     */
    public static List<SESubNet> getFinalSESubNetList(
        List<SESubNet> regularSubNetList, List<SESubNet> excludeSubNetList) {
        // Subtracts every exclude range from the regular ranges, one exclude range at a time, and
        // then merges the remainder. Example: regular [10,20] minus exclude [13,15] leaves [10,12]
        // and [16,20]. Pieces created for one exclude range are added back before the next exclude
        // range is applied, so they are trimmed by it as well. The passed regular list is modified
        // in place, while the returned list is a new merged one.
        int n = excludeSubNetList.size();
        for (int m = 0; m < n; m++) {
            List<SESubNet> newAddregularSubNetList = new ArrayList<SESubNet>();
            for (
                Iterator<SESubNet> i = regularSubNetList.iterator();
                i.hasNext();
                ) {
                SESubNet regularSubNet = i.next();
                SESubNet excludeSubNet = excludeSubNetList.get(m);
                long regularStartip = regularSubNet.getStartIp();
                long regularEndip = regularSubNet.getEndIp();
                long excludeStartip = excludeSubNet.getStartIp();
                long excludeEndip = excludeSubNet.getEndIp();
                // Two inclusive ranges overlap when each one starts no later than the other ends.
                // A range that only touches its neighbour, such as [5,9] next to [10,12], does not
                // overlap and is left alone.
                if ((regularStartip <= excludeEndip)
                    && (regularEndip >= excludeStartip)) {
                    // The regular range starts inside the exclude range. Only a right-hand
                    // remainder can survive, and nothing survives if the regular range also ends
                    // inside the exclude range.
                    if (regularStartip > excludeStartip) {
                        if (regularEndip <= excludeEndip) {
                            i.remove();
                        } else {
                            i.remove();
                            SESubNet newSESubNet = new SESubNet(
                                (excludeEndip + 1), regularEndip,
                                0);
                            newAddregularSubNetList.add(newSESubNet);
                        }
                    } else if (regularStartip < excludeStartip) {
                        if (regularEndip > excludeEndip) {
                            i.remove();
                            SESubNet newSESubNetA = new SESubNet(
                                regularStartip, (excludeStartip - 1),
                                0);
                            SESubNet newSESubNetB = new SESubNet(
                                (excludeEndip + 1), regularEndip,
                                0);
                            newAddregularSubNetList.add(newSESubNetA);
                            newAddregularSubNetList.add(newSESubNetB);
                        } else {
                            i.remove();
                            SESubNet newSESubNet = new SESubNet(
                                regularStartip, (excludeStartip - 1),
                                0);
                            newAddregularSubNetList.add(newSESubNet);
                        }

                    } else {
                        // Both ranges start at the same address, so only the part after the
                        // exclude end can remain.
                        if (regularEndip > excludeEndip) {
                            i.remove();
                            SESubNet newSESubNet = new SESubNet(
                                (excludeEndip + 1), regularEndip,
                                0);
                            newAddregularSubNetList.add(newSESubNet);
                        } else {
                            i.remove();
                        }
                    }
                }
            }
            // New pieces are collected separately and added only after the iterator finishes.
            // Adding to the list while iterating over it would throw
            // ConcurrentModificationException.
            regularSubNetList.addAll(newAddregularSubNetList);
        }
        // Sorting and merging put the pieces in ascending order and join pieces that are adjacent
        // or overlapping, which leaves a minimal list of ranges.
        regularSubNetList = uniteByRegularAndExcludeIp(regularSubNetList);
        return regularSubNetList;
    }

    /**
     * 判断字符传是不是整数。
     *
     * @param intString 数字的字符串。
     * @return 是否是整数：true-是；false-不是。
     */
    public static boolean isParseInt(String intString) {
        // Accepts anything Integer.parseInt accepts, including "-5" and "+5". Overflowing text
        // such as "2147483648" returns false. A null argument also returns false, because parseInt
        // throws NumberFormatException for it.
        try {
            Integer.parseInt(intString);
        } catch (java.lang.NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * 按起始IP排序并合并相连或重叠的IP地址段。
     *
     * @param seSubNetList ip地址范围集合。
     * @return List<SESubNet>.
     */
    public static List<SESubNet> uniteByRegularAndExcludeIp(
        List<SESubNet> seSubNetList) {
        // The passed list is sorted in place by start address before the sweep, so callers see its
        // order changed.
        Collections.sort(seSubNetList, new Comparator<SESubNet>() {

            @Override
            public int compare(SESubNet seSubNet1, SESubNet seSubNet2) {
                return seSubNet1.getStartIp().compareTo(
                    seSubNet2.getStartIp());
            }
        });

        List<SESubNet> returnSeSubNetList = new ArrayList<SESubNet>();
        for (int i = 0, k = seSubNetList.size(); i < k; i++) {
            SESubNet seSubNet = seSubNetList.get(i);
            Long startIp = seSubNet.getStartIp();
            Long endIp = seSubNet.getEndIp();
            // The next range is absorbed while it starts no later than endIp+1, so adjacent ranges
            // join as well as overlapping ones. [1,5] and [6,9] become [1,9], while [1,5] and
            // [7,9] stay apart. The end keeps the maximum so that a contained range such as [3,4]
            // inside [1,10] is swallowed. Advancing i here makes the outer loop resume after the
            // merged run.
            while (i < k - 1) {
                SESubNet seSubNetNext = seSubNetList.get(i + 1);
                if (endIp < (seSubNetNext.getStartIp() - 1)) {
                    break;
                } else {
                    endIp = endIp > seSubNetNext.getEndIp() ? endIp
                        : seSubNetNext.getEndIp();
                    i++;
                }
            }
            SESubNet returnSESubNet = new SESubNet(startIp, endIp,
                0);
            returnSeSubNetList.add(returnSESubNet);
        }
        return returnSeSubNetList;
    }

    /**
     * 判断字符串是否为IPv4地址。
     *
     * @param ipString IP字符串。
     * @return boolean.
     */
    public static boolean isIp(String ipString) {
        // The string must have exactly four dot-separated parts, each a parseable int in 0..255.
        // Leading zeros such as "010" are accepted because parseInt accepts them. Null, blank and
        // "null" return false first.
        if (isNull(ipString)) {
            return false;
        }
        String[] subIps = ipString.split("\\.");
        if (subIps.length != 4) {
            return false;
        }
        for (int i = 0, j = subIps.length; i < j; i++) {
            if (!isParseInt(subIps[i])) {
                return false;
            }
            int subIpInt = Integer.parseInt(subIps[i]);
            @SuppressWarnings("checkstyle:MagicNumber")
            int ip = 255;
            if (subIpInt < 0 || subIpInt > ip) {
                return false;
            }
        }
        return true;
    }

    /**
     * 新建文件夹。
     *
     * @param filePath 文件夹路径。
     * @return true：新建成功；fasle：新建失败。
     */
    public static boolean isCreateFolderSuccess(String filePath) {
        // An existing path counts as success even if it is a regular file. mkdir creates only the
        // last level, so a missing parent directory makes the result false.
        File file = new File(filePath);
        if (!file.exists()) {
            return file.mkdir();
        }
        return true;
    }

    /**
     * 文件复制。
     *
     * @param fromPath 源文件路径。
     * @param toPath   目标文件路径。
     * @throws IOException IOException
     */
    public static void copyFile(String fromPath, String toPath)
        throws IOException {

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fromPath);
            fileOutput = new FileOutputStream(toPath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);

            // Copies in 1 MiB chunks until read returns -1. Only the count actually read is
            // written, so the last partial chunk is copied exactly.
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } finally {
            // The buffered output wrapper is closed first so it flushes its buffer into the file
            // stream before that stream is closed. The raw streams are closed again afterwards,
            // which also releases them when a later constructor threw before the wrappers were
            // built. Close failures are only logged, so a read or write IOException still reaches
            // the caller.
            closeBufferedOutputStream(bos);
            closeBufferedInputStream(bis);
            closeFileOutputStream(fileOutput);
            closeFileInputStream(fileInput);
        }
    }

    /**
     * Closes the CSV reader through csvClose and logs any exception, so it can run in a finally
     * block without replacing an earlier exception.
     */
    private static void closeInStream(CSVReader inStream) {
        try {
            if (null != inStream) {
                inStream.csvClose();
            }
        } catch (Exception e) {
            logger.error("close inputStream error", e);
        } finally {
            inStream = null;
        }
    }

    /**
     * Closing the BufferedWriter flushes its buffered characters to the file, so skipping this
     * call could leave the copy truncated. Any failure is logged, not thrown.
     */
    private static void closeOutStream(BufferedWriter outStream) {
        try {
            if (null != outStream) {
                outStream.close();
            }
        } catch (Exception e) {
            logger.error("close outputStream error", e);
        } finally {
            outStream = null;
        }
    }

    /**
     * 文件复制。
     *
     * @param fromPath 源文件路径。
     * @param toPath   目标文件路径。
     * @throws IOException IOException
     */
    public static void copyCsvFile(String fromPath, String toPath)
        throws IOException {

        // The target is written in the platform encoding read from the "file.encoding" system
        // property. Both the reader and the writer are created before the try block.
        CSVReader reader = new CSVReader(fromPath);
        BufferedWriter fw = new BufferedWriter(
            new FileWriterWithEncoding(toPath, System
                .getProperty("file.encoding")));
        try {
            List<String> ipDomains = reader.getList();
            for (
                Iterator<String> iterator = ipDomains.iterator(); iterator
                .hasNext();
                ) {
                String line = iterator.next();
                // Each string from the reader's list is written as given, with no line separator
                // added here.
                fw.write(line);
            }
        } finally {
            closeOutStream(fw);
            closeInStream(reader);
        }
    }

    /**
     * 关闭BufferedInputStream。
     *
     * @param bufferedInputStream BufferedInputStream。
     */
    public static void closeBufferedInputStream(
        BufferedInputStream bufferedInputStream) {
        // The close helpers below all accept null and log an IOException with its message instead
        // of throwing. That lets them be called from finally blocks without hiding the original
        // exception.
        try {
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            bufferedInputStream = null;
        }
    }

    /**
     * 关闭BufferedOutputStream。
     *
     * @param bufferedOutputStream BufferedOutputStream。
     */
    public static void closeBufferedOutputStream(
        BufferedOutputStream bufferedOutputStream) {
        try {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            bufferedOutputStream = null;
        }
    }

    /**
     * 关闭FileInputStream。
     *
     * @param fileInputStream FileInputStream。
     */
    public static void closeFileInputStream(FileInputStream fileInputStream) {
        try {
            if (null != fileInputStream) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            fileInputStream = null;
        }
    }

    /**
     * 关闭FileOutputStream。
     *
     * @param fileOutputStream FileOutputStream。
     */
    public static void closeFileOutputStream(FileOutputStream fileOutputStream) {
        try {
            if (null != fileOutputStream) {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            fileOutputStream = null;
        }
    }

    /**
     * 关闭Workbook。
     *
     * @param workbook Workbook。
     */
    public static void closeWorkbook(Workbook workbook) {
        // Catches every Exception, not only IOException, because workbook close failures are not
        // limited to I/O errors.
        try {
            if (null != workbook) {
                workbook.close();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            workbook = null;
        }
    }

    /**
     * 关闭WritableWorkbook。
     *
     * @param writableWorkbook WritableWorkbook。
     */
    public static void closeWritableWorkbook(WritableWorkbook writableWorkbook) {
        // Any exception from closing is logged and swallowed, so a failed write-out of the
        // workbook is not reported to the caller.
        try {
            if (null != writableWorkbook) {
                writableWorkbook.close();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            writableWorkbook = null;
        }
    }

    /**
     * 关闭OutputStream。
     *
     * @param outputStream OutputStream。
     */
    public static void closeOutputStream(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            outputStream = null;
        }
    }

    /**
     * 关闭InputStream。
     *
     * @param inputStream InputStream
     */
    public static void closeInputStream(InputStream inputStream) {
        try {
            if (null != inputStream) {
                inputStream.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            inputStream = null;
        }
    }

    /**
     * 根据ip和整型的mask计算结束IP。
     *
     * @param ip   IP地址。
     * @param mask 掩码值。
     * @return 结束IP。
     */
    public static String getEndIpByIpAndIntMask(String ip, int mask) {
        String stringMask = maskInt2String(mask);
        return getMaskEndIp(ip, stringMask);
    }

    /**
     * 根据ip和整型的mask计算开始IP。
     *
     * @param ip   IP地址。
     * @param mask 掩码值。
     * @return 开始IP。
     */
    public static String getStartIpByIpAndIntMask(String ip, int mask) {
        String stringMask = maskInt2String(mask);
        return getMaskStartIp(ip, stringMask);
    }

    /**
     * 将录入IP，转换成ZoneIp集合。
     *
     * @param zoneListIpFormList 网段列表。包括单条IP、区间IP、网段IP等方式维护的网段。
     * @return ZoneIp集合，须插入数据库。
     */
    public static List<ZoneIpForm> getZoneIpFormList(
        List<ZoneListIpForm> zoneListIpFormList) {
        // Rows with IP type 1 are treated as excludes and every other type as includes. Each row
        // is filed by whether its start IP is IPv4; anything else goes to the IPv6 lists. Each
        // family's include and exclude lists go to PolicyUtil.getFinalIpList separately, so IPv4
        // and IPv6 ranges are never compared. Every row must already carry its start and end IP. A
        // null or empty input gives an empty list.
        List<ZoneIpForm> zoneIpFormList = new ArrayList<ZoneIpForm>();
        if (zoneListIpFormList != null && !zoneListIpFormList.isEmpty()) {
            List<String[]> includeIpv4List = new ArrayList<String[]>();
            List<String[]> includeIpv6List = new ArrayList<String[]>();

            List<String[]> excludeIpv4List = new ArrayList<String[]>();
            List<String[]> excludeIpv6List = new ArrayList<String[]>();
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                String startIp = zoneListIpForm.getStartIp();
                String endIp = zoneListIpForm.getEndIp();
                String[] subnetRange = {startIp, endIp };
                if (zoneListIpForm.getIpType() == 1) {
                    if (IPUtil.isIpv4(startIp)) {
                        excludeIpv4List.add(subnetRange);
                    } else {
                        excludeIpv6List.add(subnetRange);
                    }
                } else {
                    if (IPUtil.isIpv4(startIp)) {
                        includeIpv4List.add(subnetRange);
                    } else {
                        includeIpv6List.add(subnetRange);
                    }
                }
            }
            List<String[]> finalIpv4List = PolicyUtil.getFinalIpList(
                includeIpv4List, excludeIpv4List);
            List<String[]> finalIpv6List = PolicyUtil.getFinalIpList(
                includeIpv6List, excludeIpv6List);
            List<String[]> finalIpList = new ArrayList<String[]>();
            finalIpList.addAll(finalIpv4List);
            finalIpList.addAll(finalIpv6List);
            for (String[] ip : finalIpList) {
                try {
                    String startIp = ip[0];
                    String endIp = ip[1];
                    // Each resulting range is split into "ip/prefix" segments. Every segment
                    // becomes one form, which also carries the start and end of the whole range it
                    // came from.
                    String[] tempIpArray
                        = IPUtil.getNetworkSegment(startIp, endIp);
                    for (int i = 0; i < tempIpArray.length; i++) {
                        String ipAndMask = tempIpArray[i];
                        String[] temp = ipAndMask.split("/");
                        String zoneIp = temp[0];
                        String mask = temp[1];
                        ZoneIpForm zoneIpForm = new ZoneIpForm();
                        zoneIpForm.setZoneIp(zoneIp);
                        zoneIpForm.setMask(Integer.valueOf(mask));
                        zoneIpForm.setStartIp(startIp);
                        zoneIpForm.setEndIp(endIp);
                        zoneIpFormList.add(zoneIpForm);
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return zoneIpFormList;
    }

    /**
     * 保存安全域和IP到DB。
     *
     * @param params 依次为zoneId、codeLogger、zoneListIpFormList、zoneInfoForm、
     *            userId、timeLogger、zoneListPortMapFormList
     * @return zoneId
     */
    public static Long saveZoneInfoAndIp(Object[] params) {

        // params must follow the order documented above, with the port-map list last at index 6. A
        // wrong element type throws ClassCastException.
        Long zoneId = (Long) params[0];
        Log codeLogger = (Log) params[1];
        List<ZoneListIpForm> zoneListIpFormList = (List<ZoneListIpForm>) params[2];
        List<ZonePortMapForm> zoneListPortMapFormList = (List<ZonePortMapForm>) params[6];
        ZoneInfoForm zoneInfoForm = (ZoneInfoForm) params[3];
        Long userId = (Long) params[4];
        Log timeLogger = (Log) params[5];

        //开始时间
        long startTime = System.currentTimeMillis();
        timeLogger.info("The saveZoneInfoAndIp() start time is "
            + startTime);

        // A null zoneId marks the call as an add. The same flag selects the saveZone mode and the
        // text of the log line.
        boolean isAdd = (zoneId == null);
        IZoneService zoneService = ZoneReferUtil.getZoneService();

        if (null != zoneListIpFormList
            && !zoneListIpFormList.isEmpty()) {

            // Subnet-style rows get their start and end filled in first, because getZoneIpFormList
            // reads only those two fields.
            getIpRange(zoneListIpFormList);
            List<ZoneIpForm> zifList = getZoneIpFormList(zoneListIpFormList);

            zoneInfoForm.setZoneIpFormList(zifList);

            // Port maps are attached only inside this block, so a zone saved without IP rows gets
            // no port maps set here even if some were passed.
            if (null != zoneListPortMapFormList
                && !zoneListPortMapFormList.isEmpty()) {
                zoneInfoForm.setZoneDoPortMapFormLis(zoneListPortMapFormList);
            }
        }

        // An industry that AticUtil.isNull treats as empty is stored as "Gaming".
        if (AticUtil.isNull(zoneInfoForm.getIndustry())) {
            zoneInfoForm.setIndustry("Gaming");
        }

        // The zone service is taken straight from ZoneReferUtil rather than through
        // getZoneService. The id it returns, new or existing, is handed back to the caller.
        zoneId = zoneService.saveZone(zoneInfoForm, userId, isAdd);

        codeLogger.info((isAdd ? "add zone : " : "modify zone : ")
            + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));

        //结束时间
        timeLogger.info("The saveZoneInfoAndIp() used times is " + (System
            .currentTimeMillis() - startTime) + "ms");
        return zoneId;
    }

    /**
     * Only mask-type 0 rows, written as ip plus prefix, get their range computed here. Range rows
     * (mask type 1) already carry a start and end. The forms are modified in place.
     */
    private static void getIpRange(List<ZoneListIpForm> zoneListIpFormList) {
        for (ZoneListIpForm listIpForm : zoneListIpFormList) {
            if (listIpForm.getMaskType() == 0) {
                String[] srcIpRange = IPUtil.getSubnetRange(listIpForm.getZoneIp(), listIpForm.getIntMask());
                listIpForm.setStartIp(srcIpRange[0]);
                listIpForm.setEndIp(srcIpRange[1]);
            }
        }
    }

    /**
     * validate ip address.
     *
     * @param params params
     * @return Boolean.
     */
    public static boolean validateIpAddress(Object[] params) {
        // params order: zoneId, IP rows, zone form, operation list, logger, and the prefix text
        // used in error names. The method returns false only for an IP type or mask type outside
        // {0, 1}, and stops at that row. Every other bad row is reported, queued in temList and
        // removed at the end, and the method still returns true.
        Long zoneId = (Long) params[0];
        List<ZoneListIpForm> zoneListIpFormList
            = (List<ZoneListIpForm>) params[1];
        ZoneInfoForm zoneInfoForm = (ZoneInfoForm) params[2];
        List<BatchOperation> frontOperationList
            = (List<BatchOperation>) params[3];
        List<ZonePortMapForm> zonePortMapFormList
            = zoneInfoForm.getZonePortMapFormList();
        Log codeLogger = (Log) params[4];

        String zoneString = (String) params[5];
        // 是否是添加
        boolean isAdd = (zoneId == null);

        if (zoneListIpFormList != null && !zoneListIpFormList.isEmpty()) {
            List<ZoneListIpForm> temList = new ArrayList<ZoneListIpForm>();
            List<ZoneListIpForm>
                needZoneIpFormList = new ArrayList<ZoneListIpForm>();
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {

                // Fully empty rows are queued for silent removal. They still pass through the
                // checks below and land in the no-op branch.
                if (AticUtil.isNull(zoneListIpForm.getZoneIp())
                    && AticUtil.isNull(zoneListIpForm.getStartIp())
                    && AticUtil.isNull(zoneListIpForm.getEndIp())) {
                    temList.add(zoneListIpForm);
                }

                if (zoneListIpForm.getIpType() != 0
                    && zoneListIpForm.getIpType()
                    != 1) {
                    codeLogger.info("IP type is out of range "
                        + zoneListIpForm.getIpType());
                    ImportZoneUtil.recordErrorMessg(zoneString
                        + zoneInfoForm.getZoneDesc()
                        + "/" + zoneListIpForm.getIpType(),
                        572026L,
                        frontOperationList);
                    return false;
                }

                if (zoneListIpForm.getMaskType() != 0
                    && zoneListIpForm.getMaskType()
                    != 1) {
                    codeLogger.info("IP address creation way out of range."
                        + "maskType=" + zoneListIpForm.getMaskType());

                    ImportZoneUtil.recordErrorMessg(zoneString
                        + zoneInfoForm.getZoneDesc()
                        + "/" + zoneListIpForm.getMaskType(),
                        572027L,
                        frontOperationList);
                    return false;
                }

                Map<String, Boolean> ipResultMap
                    = ImportZoneUtil.getIpResultMap();

                // A row with no zone IP and an incomplete range is neither validated nor removed,
                // unless it was fully empty and already queued above.
                if ((AticUtil.isNull(zoneListIpForm.getZoneIp()))
                    && (AticUtil.isNull(zoneListIpForm.getStartIp())
                    || AticUtil.isNull(zoneListIpForm.getEndIp()))) {
                    //清空ip那一行
                } else {
                    //ZoneIp段地址，掩码值不能小于8
                    if (zoneListIpForm.getMaskType() != 1
                        && zoneListIpForm.getIntMask()
                        < 8) {
                        temList.add(zoneListIpForm);
                        codeLogger.info("save zoneInfoForm ipAddress error "
                            + zoneListIpForm.getIntMask());
                        ImportZoneUtil.recordErrorMessg(zoneString
                            + zoneInfoForm.getZoneDesc() + "/"
                            + zoneListIpForm.getZoneIp()
                            + "/" + zoneListIpForm.getIntMask(),
                            572012L,
                            frontOperationList);
                    } else {

                        String startIp = "";
                        String endIp = "";
                        if (zoneListIpForm.getMaskType() != 1) {
                            //数段地址
                            if (!ImportZoneUtil.validateIpAddr(zoneListIpForm.getZoneIp() + "/"
                                + zoneListIpForm.getIntMask(), ipResultMap, true)) {
                                if (ipResultMap.get(
                                    "isZero")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "The IP is zero.IP ="
                                            + zoneListIpForm.getZoneIp());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getZoneIp(),
                                        AticErrorCodeDef.POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR,
                                        frontOperationList);
                                    continue;
                                } else if (ipResultMap.get(
                                    "ipAddrError")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "Iip format wrong.IP= "
                                            + zoneListIpForm.getZoneIp());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getZoneIp(),
                                        AticErrorCodeDef.POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR,
                                        frontOperationList);
                                    continue;
                                } else if (ipResultMap.get(
                                    "maskError")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "IP mask error. The mak =  "
                                            + zoneListIpForm.getIntMask());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getZoneIp()
                                            + "/"
                                            + zoneListIpForm.getIntMask(),
                                        AticErrorCodeDef.POLICY_IMPORT_EXPORT_IP_LOCATION_MASK_ERROR,
                                        frontOperationList);
                                    continue;
                                }
                            }

                            startIp = ZoneReferUtil.getMaskStartIp(
                                zoneListIpForm.getZoneIp(),
                                zoneListIpForm.getIntMask());
                            endIp = ZoneReferUtil.getMaskEndIp(
                                zoneListIpForm.getZoneIp(),
                                zoneListIpForm.getIntMask());

                        } else {
                            //区间
                            if (!ImportZoneUtil.validateIpAddr(zoneListIpForm.getStartIp() + "-"
                                + zoneListIpForm.getEndIp(), ipResultMap, true)) {
                                if (ipResultMap.get(
                                    "isZero")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "The IP is zero.IP ="
                                            + zoneListIpForm.getStartIp()
                                            + "-"
                                            + zoneListIpForm.getEndIp());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getZoneIp(),
                                        AticErrorCodeDef.POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR,
                                        frontOperationList);
                                    continue;
                                } else if (ipResultMap.get(
                                    "rangeError")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "The ip range error."
                                            + "The ipRange="
                                            + zoneListIpForm.getStartIp()
                                            + "-"
                                            + zoneListIpForm.getEndIp());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getStartIp()
                                            + "-"
                                            + zoneListIpForm.getEndIp(),
                                        572021L,
                                        frontOperationList);

                                    continue;
                                } else if (ipResultMap.get(
                                    "ipAddrError")) {
                                    temList.add(zoneListIpForm);
                                    codeLogger.error(
                                        "Iip format wrong.IP= "
                                            + zoneListIpForm.getStartIp()
                                            + "-"
                                            + zoneListIpForm.getEndIp());
                                    ImportZoneUtil.recordErrorMessg(
                                        zoneString
                                            + zoneInfoForm.getZoneDesc()
                                            + "/"
                                            + zoneListIpForm.getStartIp()
                                            + "-"
                                            + zoneListIpForm.getEndIp(),
                                        AticErrorCodeDef.POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR,
                                        frontOperationList);
                                    continue;
                                }
                            }
                            startIp = zoneListIpForm.getStartIp();
                            endIp = zoneListIpForm.getEndIp();
                        }

                        // Writing the normalised range back onto the form lets the overlap check
                        // below find the row again by address, whichever way it was entered.
                        zoneListIpForm.setStartIp(startIp);
                        zoneListIpForm.setEndIp(endIp);
                        needZoneIpFormList.add(zoneListIpForm);
                    }
                }
            }

            // Every accepted row is expanded into subnets, and each subnet is checked against
            // other zones. A new zone is passed as id 0. Only the first overlap returned for each
            // subnet is used.
            if (!needZoneIpFormList.isEmpty()) {
                List<ZoneIpForm> zifList
                    = getZoneIpFormList(needZoneIpFormList);
                IZoneService zoneService = ZoneReferUtil.getZoneService();
                for (ZoneIpForm zoneIpForm : zifList) {
                    String startIp
                        = ZoneReferUtil.getMaskStartIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                    String endIp
                        = ZoneReferUtil.getMaskEndIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                    if (zoneService == null) {
                        zoneService = ZoneReferUtil.getZoneService();
                    }
                    List<ZoneIpForm> repeatList
                        = zoneService.getRepeatIpWithOtherZone(
                        (zoneId == null) ? 0L : zoneId, startIp,
                        endIp, isAdd);
                    if (null != repeatList && !repeatList.isEmpty()) {
                        ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
                        // 获取重复的IP的起始IP
                        startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);
                        // 在原始数据中查找匹配的IP录入数据
                        ZoneListIpForm zoneListIpFormMatch
                            = getRepeatZoneListIpForm(needZoneIpFormList,
                            startIp);
                        temList.add(zoneListIpFormMatch);

                        checkZonePortMapIsRepeat(
                            zoneListIpFormMatch,
                            zonePortMapFormList);

                        codeLogger.info("save zoneInfoForm ipAddress error "
                            + zoneListIpFormMatch.getIntMask());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString
                                + zoneInfoForm.getZoneDesc()
                                + "/"
                                + getResponseResultStr(
                                zoneListIpFormMatch),
                            572013L,
                            frontOperationList);

                    }
                }
            }

            // Removal is deferred until all rows have been checked, because removing from the list
            // during the for-each would throw ConcurrentModificationException.
            zoneListIpFormList.removeAll(temList);

            zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
            zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);
        }
        return true;
    }

    private static String getRepeatStartIp(String startIp, ZoneIpForm zoneIpFormRepeat) {
        String startIpTemp = ZoneReferUtil.getMaskStartIp(
            zoneIpFormRepeat.getZoneIp(),
            zoneIpFormRepeat.getMask());
        return IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp : startIpTemp;
    }

    /**
     * Returns the first include row whose inclusive range contains startIp, or null when none
     * does. The IP-family check runs before IPUtil.compareTo so that IPv4 and IPv6 addresses are
     * never compared. Exclude rows (type 1) are skipped because they add no addresses to the zone.
     */
    private static ZoneListIpForm getRepeatZoneListIpForm(List<ZoneListIpForm> zoneListIpFormList, String startIp) {
        if (null != zoneListIpFormList && !zoneListIpFormList.isEmpty()) {
            for (ZoneListIpForm zoneListIpFormMatch : zoneListIpFormList) {
                // ip版本不匹配，跳过
                if ((IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpFormMatch.getStartIp()))
                    || (IPUtil.isIpv6(startIp) && IPUtil.isIpv4(zoneListIpFormMatch.getStartIp()))
                    || (IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpFormMatch.getEndIp()))
                    || (IPUtil.isIpv6(startIp) && IPUtil.isIpv4(zoneListIpFormMatch.getEndIp()))) {
                    continue;
                }
                if (IPUtil.compareTo(startIp, zoneListIpFormMatch.getStartIp()) < 0
                    || IPUtil.compareTo(startIp, zoneListIpFormMatch.getEndIp()) > 0) {
                    continue;
                }
                // 排除ip，跳过
                if (zoneListIpFormMatch.getIpType() == 1) {
                    continue;
                }
                return zoneListIpFormMatch;
            }
        }
        return null;
    }

    private static void checkZonePortMapIsRepeat(ZoneListIpForm zoneListIpForm,
        List<ZonePortMapForm> zoneListIpFormList) {

        // Removes, in place, every port map whose single address falls within the row's range.
        // Each map is tested as a one-address range. Iterator.remove is used so the loop does not
        // throw ConcurrentModificationException.
        for (Iterator<ZonePortMapForm> it = zoneListIpFormList.iterator();
             it.hasNext();) {
            ZonePortMapForm tmp = it.next();
            if (IPUtil4Atic.isCrossIpRange(new String[]{
                    zoneListIpForm.getStartIp(),
                    zoneListIpForm.getEndIp()},
                new String[]{tmp.getIpAddress(),
                    tmp.getIpAddress()})) {
                it.remove();
            }
        }
    }

    private static String getResponseResultStr(
        ZoneListIpForm zoneListIpForm) {
        String responseResultStr = "";
        if (null != zoneListIpForm) {
            switch (zoneListIpForm.getMaskType()) {
                case 0:
                    responseResultStr = zoneListIpForm.getZoneIp()
                        + "/"
                        + zoneListIpForm.getIntMask();
                    break;
                case 1:
                    responseResultStr = zoneListIpForm.getStartIp()
                        + "-"
                        + zoneListIpForm.getEndIp();
                    break;
                default:
                    responseResultStr = "";
            }
        }
        return responseResultStr;
    }

    private static boolean paramsNotValid(ZoneInfoForm zoneInfoForm) {
        // Only null and empty values fail here. A whitespace-only name or description passes this
        // check and is rejected later by the format validators.
        return zoneInfoForm == null
            || null == zoneInfoForm.getZoneName()
            || "".equals(zoneInfoForm.getZoneName())
            || null == zoneInfoForm.getZoneDesc()
            || "".equals(zoneInfoForm.getZoneDesc());
    }

    /**
     * Validate zone information.
     *
     * @param codeLogger                 Log
     * @param zoneInfoForm               ZoneInfoForm
     * @param frontOperationList         List<BatchOperation>
     * @param zoneString                 String
     * @return Boolean
     */
    public static boolean validateZoneInfo(
        Log codeLogger,
        ZoneInfoForm zoneInfoForm,
        List<BatchOperation> frontOperationList,
        String zoneString) {
        // Checks run in a fixed order and stop at the first failure. Each failure appends one
        // BatchOperation named from zoneString plus the description, often with "/" and the
        // offending value, sets an error code and returns false. Order matters: the format checks
        // on name and description run before the service queries for existing names.
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        BatchOperation batchOperation = null;
        // 判断参数是否合法
        if (paramsNotValid(zoneInfoForm)) {
            codeLogger
                .info("validate post params for add zone, params invalid");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + AticUtil.getcleanedMessage(zoneInfoForm == null ? "" : zoneInfoForm.getZoneDesc()));
            batchOperation
                .setErrorCode(570601L);

            frontOperationList.add(batchOperation);
            return false;
        }

        // 检测名字是否合法
        if (!isValidZoneName(zoneInfoForm.getZoneName())) {
            codeLogger.info("invalid zoneName"
                + zoneInfoForm.getZoneName());
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc());
            batchOperation
                .setErrorCode(570637L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 检测描述是否合法
        if (!isValidZoneDesc(zoneInfoForm.getZoneDesc())) {
            codeLogger.info("invalid zoneDesc"
                + zoneInfoForm.getZoneDesc());
            batchOperation = new BatchOperation();
            batchOperation
                .setTargetName(zoneString + zoneInfoForm.getZoneDesc());
            batchOperation
                .setErrorCode(570636L);

            frontOperationList.add(batchOperation);
            return false;
        }

        // 检测zone name是否存在
        if ((zoneService.isZoneNameExists(zoneInfoForm
            .getZoneName(), zoneInfoForm.getZoneId()))) {
            codeLogger.info("the zone name : "
                + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName())
                + "has been existed");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/" + zoneInfoForm.getZoneName());
            batchOperation
                .setErrorCode(570604L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 检测zone desc是否存在
        if (zoneService.isZoneDesExists(zoneInfoForm
            .getZoneDesc(), zoneInfoForm.getZoneId())) {
            codeLogger.info("the zone desc : "
                + zoneInfoForm.getZoneDesc() + "has been existed");
            batchOperation = new BatchOperation();
            batchOperation
                .setTargetName(zoneString + zoneInfoForm.getZoneDesc());
            batchOperation
                .setErrorCode(570605L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 联系人验证
        if (!isValidZoneContact(zoneInfoForm.getContact())) {
            codeLogger.info("invalid zoneContact"
                + AticUtil.getcleanedMessage(zoneInfoForm.getContact()));
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc()
                + "/"
                + zoneInfoForm.getContact());
            batchOperation
                .setErrorCode(570639L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 区域类型参数验证
        if (null == zoneInfoForm.getZoneType()) {
            codeLogger.info("import ZoneInfoForm failed, the error zoneDesc is "
                + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()));
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc()
                + "/"
                + zoneInfoForm.getZoneType());
            batchOperation
                .setErrorCode(572025L);
            frontOperationList.add(batchOperation);
            return false;
        }

        if (zoneInfoForm.getZoneType()
            != 1
            && zoneInfoForm.getZoneType()
            != 2) {
            codeLogger.info("import ZoneInfoForm failed, the error zoneDesc is "
                + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()));
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc()
                + "/"
                + zoneInfoForm.getZoneType());
            batchOperation
                .setErrorCode(572025L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 固定电话验证
        if (!isValidZoneTelephone(zoneInfoForm.getTelephone())) {
            codeLogger.info("invalid zoneTelephone");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getTelephone());
            batchOperation
                .setErrorCode(570640L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 手机验证
        if (!isValidZoneMobile(zoneInfoForm.getMobile())) {
            codeLogger.info("invalid zoneMobilePhone");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getMobile());
            batchOperation.setErrorCode(
                570641L);

            frontOperationList.add(batchOperation);
            return false;
        }

        // 行业验证
        if (!validateIndustry(zoneInfoForm.getIndustry())) {
            codeLogger.info("invalid zoneIndustry");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getIndustry());
            batchOperation.setErrorCode(570800L);

            frontOperationList.add(batchOperation);
            return false;
        }
        // 邮编验证
        if (!isValidZonePost(zoneInfoForm.getPost())) {
            codeLogger.info("invalid zonePostCode");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getPost());
            batchOperation
                .setErrorCode(570642L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 邮箱验证
        if (!isValidZoneEmail(zoneInfoForm.getEmail())) {
            codeLogger.info("invalid zoneEmail");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getEmail());
            batchOperation
                .setErrorCode(570643L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 地址验证
        if (!isValidZoneRemarkOrAddr(zoneInfoForm.getAddress())) {
            codeLogger.info("invalid zoneAddress");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getAddress());
            batchOperation
                .setErrorCode(570644L);
            frontOperationList.add(batchOperation);
            return false;
        }

        // 备注验证
        if (!isValidZoneRemarkOrAddr(zoneInfoForm.getRemark())) {
            codeLogger.info("invalid zoneRemark");
            batchOperation = new BatchOperation();
            batchOperation.setTargetName(zoneString
                + zoneInfoForm.getZoneDesc() + "/"
                + zoneInfoForm.getRemark());
            batchOperation
                .setErrorCode(570645L);
            frontOperationList.add(batchOperation);
            return false;

        }

        // 导入区域数量超过最大限制
        if (null == zoneInfoForm.getZoneId()) {
            if (zoneService.getZoneNum() >= 10000) {
                codeLogger.warn("exceed max zone num : 10000");
                batchOperation = new BatchOperation();
                batchOperation.setTargetName(zoneString
                    + zoneInfoForm.getZoneDesc() + "/"
                    + zoneInfoForm.getZoneDesc());
                batchOperation.setErrorCode(
                    570603L);
                frontOperationList.add(batchOperation);
                return false;
            }
        } else {
            if (zoneService.getZoneNum() > 10000) {
                codeLogger.warn("exceed max zone num : 10000");
                batchOperation = new BatchOperation();
                batchOperation.setTargetName(zoneString
                    + zoneInfoForm.getZoneDesc() + "/"
                    + zoneInfoForm.getZoneDesc());
                batchOperation.setErrorCode(
                    570603L);
                frontOperationList.add(batchOperation);
                return false;
            }
        }
        return true;
    }

    /**
     * 保存安全域策略。
     *
     * @param zonePolicyApplyForm 安全域策略form。
     */
    public static void saveZonePolicy(ZonePolicyApplyForm zonePolicyApplyForm) {
        IZonePolicyApplyService zonePolicyApplyService
            = ZoneReferUtil.getZonePolicyService();
        // An empty deploy state becomes "UNDEPLOY", and "UNDEPLOY" is kept. Any other value, such
        // as "DEPLOYED", becomes "INCREAMENT_UNDEPLOY" before the policy is saved.
        if (AticUtil.isNull(zonePolicyApplyForm.getDeployState())) {
            zonePolicyApplyForm.setDeployState("UNDEPLOY");
        } else if (!"UNDEPLOY"
            .equals(zonePolicyApplyForm.getDeployState())) {
            zonePolicyApplyForm.setDeployState("INCREAMENT_UNDEPLOY");
        }
        zonePolicyApplyService.savePolicy(zonePolicyApplyForm, true);
    }

    /**
     * 拆分deviceIds字符串，将其转换成List<Long>。
     *
     * @param deviceIds 必须拆分的字符串。
     * @return List<Long>。
     */
    public static List<Long> splitDeviceIds(String deviceIds) {
        // Splits on '|' and skips parts that AticUtil.isNull treats as empty, so "3||7" gives [3,
        // 7]. A non-numeric part makes Long.valueOf throw NumberFormatException. A null or empty
        // input gives an empty list.
        List<Long> result = new ArrayList<Long>();

        if (StringUtils.isEmpty(deviceIds)) {
            return result;
        }
        String[] tempAllstr = deviceIds.split("\\|");
        for (int i = 0; i < tempAllstr.length; i++) {
            if (!AticUtil.isNull(tempAllstr[i])) {
                result.add(Long.valueOf(tempAllstr[i]));
            }
        }
        return result;
    }

    /**
     *传入的名称为--的改成DEFAULT，并设置serviceType为DEFAULT协议。
     * @param zoneService ZoneServiceForm
     **/
    private static void dealDefaultServiceNameAndType(ZoneServiceForm zoneService) {
        // The protocol "--" is stored as "DEFAULT" with service type 0. "DEFAULT" keeps its name
        // with type 0, and any other protocol gets type 1. A null protocol throws
        // NullPointerException.
        if (zoneService.getProtocol().equals("--")) {
            zoneService.setProtocol("DEFAULT");
            zoneService.setServiceType(0);
        } else if (zoneService.getProtocol().equals("DEFAULT")) {
            zoneService.setServiceType(0);
        } else {
            zoneService.setServiceType(1);
        }
    }


    /**
     * 自定义服务导入。
     *
     * @param params params
     * @param currentUser currentUser
     */
    public static void saveZoneService(Object[] params, User currentUser) {
        // params order: time logger, service form, port-list limit, port array, single service
        // port, IP array. When an edited service no longer exists, the method returns without
        // saving anything or reporting it.
        Log timeLogger = (Log) params[0];
        ZoneServiceForm zoneService = (ZoneServiceForm) params[1];
        Integer portListLimit = (Integer) params[2];
        String[] portList = (String[]) params[3];
        String servicePort = (String) params[4];
        String[] ipList = (String[]) params[5];
        //开始时间
        long startTime = System.currentTimeMillis();
        timeLogger.info("The saveZoneService() start time is "
            + startTime);

        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        if (zoneService.getPkid() != null) {
            if (null == rmiService.query(zoneService.getPkid())) {
                //编辑的时候用，服务不存在，直接返回即可。
                return;
            }
        }

        dealDefaultServiceNameAndType(zoneService);
        timeLogger.info("The dealDefaultServiceNameAndType() used times is "
            + (System.currentTimeMillis() - startTime) + "ms");


        // When the limit is not PORT_LIST_LIMIT_NUMBER_ONE, the port array is joined into the port
        // list. Otherwise the single servicePort is used. Because equals is used, a null limit
        // takes the joined path.
        if (!Constant.PORT_LIST_LIMIT_NUMBER_ONE.equals(portListLimit)) {
            zoneService.setPortList(getComposeStr(portList));
        } else {
            zoneService.setPortList(servicePort);
        }
        zoneService.setIpList(getComposeStr(ipList));

        // The target zone must be visible for the current user, or the save is refused with an
        // exception before anything is created.
        if (null == ZoneReferUtil.getZoneInfoFrom(
            zoneService.getZoneId(), currentUser)) {
            throw new LegoCheckedException(630111L);
        }

        timeLogger.info("The rmiService.create() start time is "
            + (System.currentTimeMillis() - startTime) + "ms");

        rmiService.creatZoneServiceNoRefreshClollector(zoneService);

        //结束时间
        timeLogger.info("The saveZoneService() used times is " + (System
            .currentTimeMillis() - startTime) + "ms");

    }

    /**
     * Joins the non-empty entries with ';' and adds no leading or trailing separator. {"80", "",
     * "443"} gives "80;443". Null entries are skipped by StringUtils.isEmpty, but a null array
     * throws NullPointerException.
     */
    private static String getComposeStr(String[] array) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            if (!StringUtils.isEmpty(array[i])) {
                if (buffer.length() == 0) {
                    buffer.append(array[i]);
                } else {
                    buffer.append(";" + array[i]);
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 按照字节长度，截取字符串
     * @param text 字符串
     * @param length 字节长度
     * @param encode 编码
     * @return 字符串
     * @throws UnsupportedEncodingException 异常
     */
    public static String substring(String text, int length, String encode) throws UnsupportedEncodingException {
        // Truncates by encoded byte length, one char at a time, and stops before the first char
        // that would pass the limit, so a multi-byte char is never split. Example in UTF-8 with
        // length 4: 'a' and 'b' add one byte each (2 bytes), '中' adds 3 (5 > 4), so "ab" is
        // returned. A null text returns null.
        if(text == null) {
            return text;
        }

        StringBuilder sb = new StringBuilder();
        int currentLength = 0;
        for(char c : text.toCharArray()) {
            currentLength += String.valueOf(c).getBytes(encode).length;
            if(currentLength > length ) {
                break;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * save zone severity rule.
     *
     * @param zoneId zoneId
     * @param faultSeverityRuleForm   faultSeverityRuleForm
     */
    public static void saveFaultSeverityRule(long zoneId, FaultSeverityRuleForm faultSeverityRuleForm) {
        // All four rules are given the zone id first. The existing rule set is looked up by zone
        // and by the critical rule's direction. When one exists, its four ids are copied over and
        // the form is marked as not new so saveRule updates it; otherwise the form is saved as
        // new. If the service is missing, nothing is saved, and a RemoteException is only logged.
        if (null != faultSeverityRuleForm) {
            faultSeverityRuleForm.getCriticalRule().setZoneId(zoneId);
            faultSeverityRuleForm.getMajorRule().setZoneId(zoneId);
            faultSeverityRuleForm.getMinorRule().setZoneId(zoneId);
            faultSeverityRuleForm.getWarningRule().setZoneId(zoneId);
            FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
            try {
                if (null != service) {

                    FaultSeverityRuleForm faultSeverityRuleFormTemp = service.getZoneSeverityRuleByZoneId(zoneId,
                        faultSeverityRuleForm.getCriticalRule().getDirection());
                    if (null != faultSeverityRuleFormTemp) {
                        faultSeverityRuleForm.setNewRule(false);
                        faultSeverityRuleForm.getCriticalRule().setId(faultSeverityRuleFormTemp.getCriticalRule()
                            .getId());
                        faultSeverityRuleForm.getMajorRule().setId(faultSeverityRuleFormTemp.getMajorRule().getId());
                        faultSeverityRuleForm.getMinorRule().setId(faultSeverityRuleFormTemp.getMinorRule().getId());
                        faultSeverityRuleForm.getWarningRule().setId(faultSeverityRuleFormTemp.getWarningRule().getId());
                    } else {
                        faultSeverityRuleForm.setNewRule(true);
                    }
                    service.saveRule(faultSeverityRuleForm);
                }
            } catch (RemoteException e) {
                logger.error("save fault severity rule failed.", e);
            }
        }

    }

    /**
     * check the params of fault severity rule.
     *
     * @param faultSeverityRuleForm   faultSeverityRuleForm
     */
    public static void checkFaultSeverityRuleParameter(FaultSeverityRuleForm faultSeverityRuleForm) {
        if (null != faultSeverityRuleForm) {
            FaultSeverityRule criticalRule = faultSeverityRuleForm.getCriticalRule();
            FaultSeverityRule majorRule = faultSeverityRuleForm.getMajorRule();
            FaultSeverityRule minorRule = faultSeverityRuleForm.getMinorRule();
            FaultSeverityRule warningRule = faultSeverityRuleForm.getWarningRule();

            // Each metric's effective thresholds cascade down the four levels. Critical uses its
            // own value when its status is 1, or Integer.MAX_VALUE otherwise. Each lower level
            // uses its own value when enabled, or inherits the level above. Example: critical
            // 1000, major disabled (so 1000), minor 1200 fails the descending check. With only
            // warning enabled at 50, the values MAX, MAX, MAX, 50 pass.
            int criticalLimit;
            if (1 == criticalRule.getInTrafficMbpsStatus()) {
                criticalLimit = criticalRule.getInTrafficMbps();
            } else {
                criticalLimit = Integer.MAX_VALUE;
            }
            int majorLimit;
            if (1 == majorRule.getInTrafficMbpsStatus()) {
                majorLimit = majorRule.getInTrafficMbps();
            } else {
                majorLimit = criticalLimit;
            }
            int minorLimit;
            if (1 == minorRule.getInTrafficMbpsStatus()) {
                minorLimit = minorRule.getInTrafficMbps();
            } else {
                minorLimit = majorLimit;
            }
            int warningLimit;
            if (1 == warningRule.getInTrafficMbpsStatus()) {
                warningLimit = warningRule.getInTrafficMbps();
            } else {
                warningLimit = minorLimit;
            }
            checkSeverityRule(criticalLimit, majorLimit, minorLimit, warningLimit);

            // The same four variables are reused for the getInTrafficpps values. Each metric
            // resets critical before cascading, so values from the previous metric do not carry
            // over.
            if (1 == criticalRule.getInTrafficppsStatus()) {
                criticalLimit = criticalRule.getInTrafficpps();
            } else {
                criticalLimit = Integer.MAX_VALUE;
            }
            if (1 == majorRule.getInTrafficppsStatus()) {
                majorLimit = majorRule.getInTrafficpps();
            } else {
                majorLimit = criticalLimit;
            }
            if (1 == minorRule.getInTrafficppsStatus()) {
                minorLimit = minorRule.getInTrafficpps();
            } else {
                minorLimit = majorLimit;
            }
            if (1 == warningRule.getInTrafficppsStatus()) {
                warningLimit = warningRule.getInTrafficpps();
            } else {
                warningLimit = minorLimit;
            }
            checkSeverityRule(criticalLimit, majorLimit, minorLimit, warningLimit);

            // Same cascade and descending check, applied to the getCurrentConn values.
            if (1 == criticalRule.getCurrentConnStatus()) {
                criticalLimit = criticalRule.getCurrentConn();
            } else {
                criticalLimit = Integer.MAX_VALUE;
            }
            if (1 == majorRule.getCurrentConnStatus()) {
                majorLimit = majorRule.getCurrentConn();
            } else {
                majorLimit = criticalLimit;
            }
            if (1 == minorRule.getCurrentConnStatus()) {
                minorLimit = minorRule.getCurrentConn();
            } else {
                minorLimit = majorLimit;
            }
            if (1 == warningRule.getCurrentConnStatus()) {
                warningLimit = warningRule.getCurrentConn();
            } else {
                warningLimit = minorLimit;
            }
            checkSeverityRule(criticalLimit, majorLimit, minorLimit, warningLimit);

            // Same cascade and descending check, applied to the getNewConn values.
            if (1 == criticalRule.getNewConnStatus()) {
                criticalLimit = criticalRule.getNewConn();
            } else {
                criticalLimit = Integer.MAX_VALUE;
            }
            if (1 == majorRule.getNewConnStatus()) {
                majorLimit = majorRule.getNewConn();
            } else {
                majorLimit = criticalLimit;
            }
            if (1 == minorRule.getNewConnStatus()) {
                minorLimit = minorRule.getNewConn();
            } else {
                minorLimit = majorLimit;
            }
            if (1 == warningRule.getNewConnStatus()) {
                warningLimit = warningRule.getNewConn();
            } else {
                warningLimit = minorLimit;
            }
            checkSeverityRule(criticalLimit, majorLimit, minorLimit, warningLimit);

            // Same cascade and descending check, applied to the getDuration values. The first
            // metric that fails throws, so later metrics are not checked.
            if (1 == criticalRule.getDurationStatus()) {
                criticalLimit = criticalRule.getDuration();
            } else {
                criticalLimit = Integer.MAX_VALUE;
            }
            if (1 == majorRule.getDurationStatus()) {
                majorLimit = majorRule.getDuration();
            } else {
                majorLimit = criticalLimit;
            }
            if (1 == minorRule.getDurationStatus()) {
                minorLimit = minorRule.getDuration();
            } else {
                minorLimit = majorLimit;
            }
            if (1 == warningRule.getDurationStatus()) {
                warningLimit = warningRule.getDuration();
            } else {
                warningLimit = minorLimit;
            }
            checkSeverityRule(criticalLimit, majorLimit, minorLimit, warningLimit);
        }
    }

    private static void checkSeverityRule(int critical01, int major01, int minor01, int warning01) {
        // Equal neighbouring thresholds are allowed: 100, 100, 100, 100 passes. Any increase going
        // down the levels throws.
        if (critical01 >= major01 && major01 >= minor01 && minor01 >= warning01) {
            return;
        } else {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ALARM_CONFIG_NOT_REASONABLE);
        }
    }

    /**
     * check the params of fault severity rule before import.
     *
     * @param zoneInfoForm zoneInfoForm
     * @param faultSeverityRuleForm   faultSeverityRuleForm
     * @param frontOperationList frontOperationList
     * @param zoneString  zone string
     * @return if the params are all right.
     */
    public static boolean checkFaultSeverityRuleParameter4Import(ZoneInfoForm zoneInfoForm,
                                                FaultSeverityRuleForm faultSeverityRuleForm,
                                                List<BatchOperation> frontOperationList,
                                                String zoneString) {
        // Turns the rule-check exception into a recorded import error and false. The same
        // alarm-config error code is recorded whatever code the caught exception had. A null rule
        // form passes, because the check does nothing for null.
        try {
            checkFaultSeverityRuleParameter(faultSeverityRuleForm);
            return true;
        } catch (LegoCheckedException e) {
            logger.info("import faultSeverityRuleForm failed, the error is "
                + e.getErrorCode());
            ImportZoneUtil.recordErrorMessg(zoneString
                    + zoneInfoForm.getZoneDesc()
                    + "/"
                    + zoneInfoForm.getZoneName(),
                SecServiceErrorCodeDef.VSM_DDOS_ALARM_CONFIG_NOT_REASONABLE, frontOperationList);
            return false;
        }
    }
}
