package com.huawei.portal.util;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;
import com.huawei.portal.model.DataBaseInfo;
import com.huawei.portal.rmi.AticPortalRmi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 该类用于整页从rmi调用服务端方法使用<br>
 * 
 * 
 */
public final class CommonUtil
{
    /**
     * atic rmi端口号
     */
    static final int ATIC_RMI_PORT = 11098;

    /**
     * RegEx to check if containing numeric character
     */
    static final String REG_EX = ".*[0-9].*";

    /**
     * RegEx to check if containing alphabetic character
     */
    static final String REG_EX1 = ".*[a-zA-Z].*";

    /**
     * RegEx to check if containing non alphanumeric character
     */
    static final String REG_EX2 = ".*[^a-zA-Z0-9].*";

    /**
     * hyperlink
     */
    static final String REG_EX_HYPERLINK = "http[s]?:\\/\\/[\\w-]+(\\.[\\w-]+)+([\\w-\\.\\/?%&=]*)?";

    /**
     * name
     */
    static final String REG_EX_NAME = "^(?!null$)[^, '\\<\\>\\\\|\\&%/;:\\*\\?\"=][^, '\\<\\>\\\\|\\&%/;:\\*\\?\"=]*?$";
    /**
     * The whole string may not contain < > \ | & " or %, and "null" may not stand as a separate
     * whitespace-delimited word, e.g. "a null b" fails but "nullable" passes.
     */
    static final String REG_EX_SYS_NAME = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^\\<\\>\\\\|\\&\"%](?!null)*([^\\<\\>\\\\|\\&\"%]*[^\\<\\>\\\\|\\&\"%])?$";
    
    /**
     * contact
     */
    static final String REG_EX_CONTACT = "^(?!null$)(?![\\s\\S]*[\\s]+null$)(?![\\s\\S]*\\s$)(?!null\\s{1,}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^, '\\<\\>\\\\|\\&%/;:\\*\\?\"][^,'\\<\\>\\\\|\\&%/;:\\*\\?\"]*$";
    
    /**
     * tel
     */
    static final String REG_EX_TEL = "^\\+?\\d+\\s?\\d*\\s?-?\\d*$";
    
    /**
     * mobile
     */
    static final String REG_EX_MOBILE = "^(\\+?\\d+,{1}\\+?\\d+)$|^(\\+?\\d+)$";
    
    /**
     * email
     */
    static final String REG_EX_EMAIL = "^([\\w]+)(\\.[\\w]+)*@([\\w\\-]+\\.){1,5}([A-Za-z]){2,4}$";
    
    /**
     * postcode
     */
    static final String REG_EX_POST = "^[0-9]*$";
    
    /**
     * address
     */
    static final String REG_EX_ADDRESS = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^\\<\\>\\\\|\\&\"%](?!null)*([^\\<\\>\\\\|\\&\"%]*[^\\<\\>\\\\|\\&\"%])?$";
    
    /**
     * zone ID check
     */
    static final String REG_EX_ZONEID = "^(?!default$)(?!null$)[a-zA-Z]{1}\\w*$";
    
    /**
     * 日志
     */
    private static Logger logger = Logger.getLogger("portal");

    private CommonUtil()
    {
    }

    /**
     * Util for retreive atic rmi service
     * 
     * @param serviceName
     *            name of service
     */
    public static Object retreiveAticRmiService(String serviceName)
    {
        // Failures are logged and turn into a null result, so every caller must check for null.
        try
        {
            String certPath = CertFileUtil.getInstance().getCertPath();
            Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties(certPath);
            // These are JVM-wide settings, so they affect every later SSL connection in the
            // process. Paths from the properties file win; otherwise the stores under the
            // certificate directory are used.
            System.setProperty("javax.net.ssl.keyStore", properties.getProperty("keystore.mc.path", certPath
                + File.separator + "mc_keystore"));
            // The store passwords are decrypted with the local init key because decrypting over
            // RMI would itself need this connection.
            System.setProperty("javax.net.ssl.keyStorePassword", decryptByKMCInit(properties.getProperty("keystore.mc.password")));
            System.setProperty("javax.net.ssl.trustStore", properties.getProperty("truststore.mc.path", certPath
                + File.separator + "mc_truststore"));
            System.setProperty("javax.net.ssl.trustStorePassword",
                decryptByKMCInit(properties.getProperty("truststore.mc.password")));
            ClientSocketFactory csf = new ClientSocketFactory(true);
            // A null or empty install IP makes the registry lookup use the local host.
            Registry registry = LocateRegistry.getRegistry(getInstallIp(), ATIC_RMI_PORT, csf);
            return registry.lookup(serviceName);
        }
        catch (Exception e)
        {
            logger.error("retreiveAticRmiService " + serviceName + " error.", e);
            return null;
        }
    }
    
    /**
     * Load the color map properties file
     * 
     * @param filter
     *            path of the file, relative to the parent of the classpath root
     */
    public static Properties getColorMap(String filter)
    {
        // The path is the parent of the classpath root with filter appended directly, so filter
        // should start with a separator. On any failure an empty or partly loaded Properties is
        // returned, never null.
        FileInputStream inputStream = null;
        Properties properties = new Properties();
        
        try
        {
            String temPath = CommonUtil.class.getClassLoader().getResource("").getPath();
            String path = new File(temPath).getParent() + filter;
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
        }
        catch (RuntimeException e)
        {
            logger.error("getColorMap error.", e);
        }
        catch (Exception e)
        {
            logger.error("getColorMap error.", e);
        }
        finally
        {
            // The stream is closed even when loading fails; a close error is only logged.
            if (null != inputStream)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    logger.error("close inputStream error.", e);
                }
            }
        }
        return properties;
    }

    /**
     * Finnish and Russian users get day-first order; every other language gets year-first. A new
     * formatter is built on each call because SimpleDateFormat is not thread-safe.
     */
    public static SimpleDateFormat getTimeFormat()
    {
        String language = LocaleUtil.getCurrentUserLocale().getLanguage();
        if ("fi".equalsIgnoreCase(language) || "ru".equalsIgnoreCase(language))
        {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        }
        else
        {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * The result is in epoch seconds, with milliseconds dropped by the division. Null, empty,
     * blank or unparsable input gives 0, the same value as the epoch itself.
     */
    public static long convertTimeString(String time)
    {
        if (time == null || time.length() == 0)
        {
            return 0;
        }
        SimpleDateFormat formate = CommonUtil.getTimeFormat();
        try
        {
            Date date = formate.parse(time.trim());
            return date.getTime() / 1000;
        }
        catch (Exception ex)
        {
            return 0;
        }
    }
    
    /**
     * time is in epoch milliseconds, not the seconds from convertTimeString, so multiply by 1000
     * before a round trip.
     */
    public static String convertTimeLong(long time)
    {
        SimpleDateFormat formate = CommonUtil.getTimeFormat();
        try
        {
            return formate.format(time);
        }
        catch (Exception ex)
        {
            return "";
        }
    }
    
    /**
     * @param time time to convert
     * @return the string date after formatted 
     */
    public static String convertTimeLongDefaultFormat(long time)
    {
        // The format is fixed as year-first whatever the user's locale.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            return formate.format(time);
        }
        catch (Exception ex)
        {
            return "";
        }
    }
    
    /**
     * 返回数据库信息
     * 
     * @return DataBaseInfo
     * @throws Exception
     */
    public static DataBaseInfo getDataBaseInfo() throws Exception
    {
        // Lookups run about once per second. The loop stops once count passes 120, so there are at
        // most 121 attempts, about two minutes, before the exception.
        int count = 0;
        AticPortalRmi commonRmi;
        do
        {
            count++;
            try
            {
                // retreiveAticRmiService already turns its own failures into null, so a failed
                // lookup is retried here rather than thrown.
                commonRmi = (AticPortalRmi) retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
            }
            catch (Exception e)
            {
                logger.error("getDataBaseInfo()", e);
                throw new Exception(e);
            }
            if (null != commonRmi)
            {
                return commonRmi.getDataBaseInfo();
            }
            else
            {
                logger.info("Can not retreive AticRmiService![retryTime=" + count + "] Please wait ...");
                try
                {
                    Thread.sleep(1 * 1000);
                }
                catch (Exception err)
                {
                    // An interrupted sleep is only logged, and the retries go on.
                    logger.error(err);
                }
            }
        }
        while (count <= 120);

        throw new Exception("RetryTime has already reached Max time!");
    }

    /**
     * 将IP从String转成Long
     * 
     * @param strIp
     *            待转换的IP
     * @return IP(Long格式）
     */
    public static long convertIpFromStr2Long(String strIp)
    {
        long[] ip = new long[4];
        int position1 = strIp.indexOf(".");
        int position2 = strIp.indexOf(".", position1 + 1);
        int position3 = strIp.indexOf(".", position2 + 1);
        ip[0] = Long.parseLong(strIp.substring(0, position1));
        ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
        ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
        ip[3] = Long.parseLong(strIp.substring(position3 + 1));

        return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
    }

    /**
     * Judge the string is null or empty
     * 
     * @param st the string to judge
     * @return boolean
     */
    public static boolean isNULL(String st)
    {
        // Whitespace-only strings do not count as empty.
        return (st == null || "".equals(st)) ? true : false;
    }

    /**
     * Judge the u p is correct
     * 
     * @param u the usernames
     * @param p the password
     * @return the password is correct or not
     */
    public static boolean checkPwd(String u, String p)
    {
        // A password must be 6 to 32 characters, contain at least two of digits, letters and other
        // characters, and differ from every comma-separated username and its reverse. For user
        // "bob", "abc123" passes and "abcdef" fails; for user "321cba", "abc123" fails.
        if (u == null || p == null)
        {
            return false;
        }

        if (p.length() < 6 || p.length() > 32)
        {
            return false;
        }

        int classCount = 0;

        // "." does not match line terminators, so a password containing a newline matches none of
        // the three class checks.
        if (p.matches(REG_EX))
        {
            classCount += 1;
        }

        if (p.matches(REG_EX1))
        {
            classCount += 1;
        }

        if (p.matches(REG_EX2))
        {
            classCount += 1;
        }

        if (classCount < 2)
        {
            return false;
        }

        // Usernames are compared exactly, without trimming or case folding.
        String[] usernames = u.split(",");
        String rep = new StringBuffer(p).reverse().toString();
        for (String n : usernames)
        {
            if (n.equals(rep) || n.equals(p))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Check string is http link
     * 
     * @param url this string to check
     * @return String is http link or not
     */
    public static boolean checkHyperlink(String url)
    {
        // Every check rejects null and empty input, then matches the whole string. Only http or
        // https links with a dotted host pass; a port such as ":8080" fails because ":" is not an
        // allowed path character.
        return !isNULL(url) && url.matches(REG_EX_HYPERLINK);
    }

    /**
     * Check string is tel
     * 
     * @param tel this string to check
     * @return String is tel or not
     */
    public static boolean checkTel(String tel)
    {
        // The pattern allows an optional leading +, digits, up to two single spaces and one hyphen
        // before the last digits, e.g. "+86 10-1234".
        return !isNULL(tel) && tel.matches(REG_EX_TEL);
    }
    
    /**
     * Check string is E-mail
     * 
     * @param mail this string to check
     * @return String is E-mail or not
     */
    public static boolean checkEmail(String mail)
    {
        return !isNULL(mail) && mail.matches(REG_EX_EMAIL);
    }

    /**
     * Check string is ZONE_NAME
     * 
     * @param name this string to check
     * @return String is isZoneName or not
     */
    public static boolean checkZoneName(String name)
    {
        // Zone names may not contain spaces, commas, quotes or any of < > \ | & % / ; : * ? =, and
        // may not be exactly "null".
        return !isNULL(name) && name.matches(REG_EX_NAME);
    }

    /**
     * Check string is contact
     * 
     * @param name this string to check
     * @return String is contact or not
     */
    public static boolean checkContact(String name)
    {
        // Inner spaces are allowed, but the value may not start or end with whitespace, may not
        // contain commas or quotes, and may not have "null" as a separate word.
        return !isNULL(name) && name.matches(REG_EX_CONTACT);
    }
    
    /**
     * Check string is sys name
     * 
     * @param name this string to check
     * @return String is sys name or not
     */
    public static boolean checkSysName(String name)
    {
        return !isNULL(name) && name.matches(REG_EX_SYS_NAME);
    }
    
    /**
     * Check string is mobile
     * 
     * @param mobie this string to check
     * @return String is mobile or not
     */
    public static boolean checkMobile(String mobie)
    {
        // The value is one number, or two numbers joined by a single comma, each with an optional
        // leading +, e.g. "+123,456".
        return !isNULL(mobie) && mobie.matches(REG_EX_MOBILE);
    }
    
    /**
     * Check string is post
     * 
     * @param post this string to check
     * @return String is post or not
     */
    public static boolean checkPost(String post)
    {
        // The pattern also matches the empty string, but isNULL has already rejected it.
        return !isNULL(post) && post.matches(REG_EX_POST);
    }
    
    /**
     * Check string is address
     * 
     * @param address this string to check
     * @return String is address or not
     */
    public static boolean checkAddress(String address)
    {
        // Addresses follow the same rule as system names.
        return !isNULL(address) && address.matches(REG_EX_ADDRESS);
    }
    
    /**
     * Check string isZoneID or not
     * 
     * @param zone this string to check
     * @return String isZoneID or not
     */
    public static boolean checkZoneID(String zone)
    {
        // The value must start with a letter followed by letters, digits or underscores; exactly
        // "default" or "null" fails, e.g. "zone_1" passes and "1zone" fails.
        return !isNULL(zone) && zone.matches(REG_EX_ZONEID);
    }
    
    public static boolean isIpV4(String ip)
    {
        if (null == ip)
        {
            return false;
        }
        Matcher m = Pattern
            .compile(
                "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)")
            .matcher(ip);
        return m.matches();
    }

    public static boolean isIpv6(String ip)
    {
        if (null == ip)
        {
            return false;
        }
        // Without "::" the value must have exactly eight groups of 1 to 4 hex digits. A second
        // "::" is rejected, and embedded IPv4 or zone suffixes never match.
        int idx = ip.indexOf("::");
        if (-1 == idx)
        {
            return Pattern.compile("([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4}").matcher(ip).matches();
        }
        else if (idx != ip.lastIndexOf("::"))
        {
            return false;
        }
        else
        {
            String[] items = ip.split("::");
            int length = 0;
            for (int i = 0; i < items.length; i++)
            {
                if (null == items[i] || "".equals(items[i]))
                {
                    continue;
                }
                // Groups on both sides of "::" are counted together, and the cap of 7 leaves room
                // for at least one compressed group; "::" and "::1" pass.
                length += items[i].split(":").length;
                if (!Pattern.compile("([a-fA-F0-9]{1,4}:)*[a-fA-F0-9]{1,4}").matcher(items[i]).matches())
                {
                    return false;
                }
            }
            if (length > 7)
            {
                return false;
            }
            return true;
        }
    }

    public static String computeDisplayUnit(long flowValue)
    {
        return "K";
    }

    /**
     * value is taken to be in K, and each step up divides by 1024 with truncation, e.g. 3145728 K
     * is 3 G and 1500 K is 1 M. Unknown units return value unchanged, and a null unit throws.
     */
    public static long computeDisplayValue(long value, String unit)
    {
        if (unit.equals("K"))
        {
            return value;
        }
        if (unit.equals("M"))
        {
            return (value / 1024);
        }
        if (unit.equals("G"))
        {
            return (value / 1024 / 1024);
        }
        return value;
    }
    
    /**
     * @return the install IP address read from the platform install XML
     */
    public static String getInstallIp()
    {
        // A parse error gives null and a missing entry gives an empty string. A missing propMap
        // element throws to the caller, since only parse exceptions are caught.
        String installIp = null;
        String installedFile = "";
        SAXReader sax = new SAXReader();
        FileInputStream fin = null;
        try
        {
            installedFile = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
            // External DTDs are not fetched while the file is read.
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = sax.read(new File(installedFile));
            Element rootElem = document.getRootElement();
            Element propMapElem = rootElem.element("propMap");
            @SuppressWarnings("unchecked")
            List<Element> entryElems = propMapElem.elements("entry");

            installIp = praseEntryValue(entryElems, "lego.base.installIpAddress");

        }
        catch (SAXException e)
        {
            logger.error(e.getMessage());
            return null;
        }
        catch (DocumentException e)
        {
            logger.error("DocumentException:", e);
            return null;

        }
        finally
        {
            if (null != fin)
            {
                try
                {
                    fin.close();
                }
                catch (IOException e)
                {
                    logger.error("close fin IOException:", e);
                }
            }
        }

        return installIp;
    }
    
    /**
     * The first entry whose string child equals entryType wins, otherwise the result is empty.
     * Each entry scanned before the match needs the ContextPropVal child, or a
     * NullPointerException is thrown.
     */
    private static String praseEntryValue(List<Element> entryElems, String entryType)
    {
        String entryValue = "";
        for (Element element : entryElems)
        {
            String type = element.elementText("string");
            Element tempElem = element.element("com.huawei.elog.base.model.ContextPropVal");
            String value = tempElem.elementText("value");
            if (entryType.equals(type))
            {
                entryValue = value;
                break;
            }
        }
        return entryValue;
    }

    /**
     * verify plain text matches the already encrypted ciphers
     * @param srcStr plain text
     * @param destStr cipher text
     * @return true if matches; false if not
     * @throws RemoteException if rmi fails
     */
    public static boolean verifyPwdByRmi(String srcStr, String destStr) throws RemoteException
    {
        // An unreachable service returns false, the same result as a mismatch.
        AticPortalRmi commonRmi = (AticPortalRmi) retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
        if (null != commonRmi)
        {
            return commonRmi.verifyPwd(srcStr, destStr);
        }
        else
        {
            return false;
        }
    }
    
    /**
     * verify plain text matches the already encrypted ciphers
     * @param srcStr plain text
     * @param destStr cipher text
     * @return true if matches; false if not
     */
    public static boolean verifyPwdByLocal(String srcStr, String destStr)
    {
        return EncryptData.getInstanse().sdpVerifyPwd(srcStr, destStr);
    }
    
    /*
     * common rmi service
     * 
     */
    
    /**
     * 使用RMI解密方法解密，领域名、认证和计费服务器在KMC中 的密码由前台页面显示时使用
     * 
     * @param str 待解密的字符串
     * @return 已解密的字符串
     */
    public static String decryptByKMCDynamic(String str) throws Exception
    {
        // The result is null when the RMI service cannot be reached.
        AticPortalRmi commonRmi = (AticPortalRmi) retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
        String result = null;
        if (null != commonRmi)
        {
            result = commonRmi.decryptByKMCDynamic(str);
        }
        return result;
    }

    /**
     * 使用RMI加密方法加密，领域名、认证和计费服务器在KMC中 的密码由前台页面显示时使用
     * 
     * @param str
     *            待加密的字符串
     * @return 已加密的字符串
     */
    public static String encryptByKMCDynamic(String str) throws Exception
    {
        // The result is null when the RMI service cannot be reached, as in decryptByKMCDynamic.
        AticPortalRmi commonRmi = (AticPortalRmi) retreiveAticRmiService(Constant.PORTAL_FLOW_COMPARE);
        String result = null;
        if (null != commonRmi)
        {
            result = commonRmi.encryptByKMCDynamic(str);
        }
        return result;
    }
    
    /**
     * 本地KMC解密方法，初始化时使用，其他情况请从RMI获取
     * 
     * @param srcStr 待解密的字符串
     * @return 已解密的字符串
     */
    public static String decryptByKMCInit(String srcStr)
    {
        return EncryptData.getInstanse().decryptInitdata(srcStr);
    }
    
    /**
     * 本地KMC加密方法，初始化时使用，其他情况请从RMI获取
     * 
     * @param srcStr 待加密的字符串
     * @return 已加密的字符串
     */
    public static String encryptByKMCInit(String srcStr)
    {
        return EncryptData.getInstanse().encryptInitdata(srcStr);
    }
    
    /**
     * 使用本地KMC解密方法，数据库中的数据使用
     * 
     * @param srcStr 待解密的字符串
     * @return 已解密的字符串
     */
    public static String decryptByKMCLocal(String srcStr)
    {
        return EncryptData.getInstanse().decryptdata(srcStr);
    }
    
    /**
     * 本地KMC加密方法，数据库中的数据使用
     * 
     * @param srcStr 待加密的字符串
     * @return 已加密的字符串
     */
    public static String encryptByKMCLocal(String srcStr)
    {
        return EncryptData.getInstanse().encryptData(srcStr);
    }
}
