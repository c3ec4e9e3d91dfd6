/*
 * Validates installer input and environment. It compares dotted version strings, checks IPv4
 * database hosts, and checks a whole database settings object field by field, with a dialog for
 * each failure. It also checks folder names, password complexity, a registry lock policy and the
 * locale's decimal separator. checkLegal is the main entry: it calls checkIp and then
 * isNotUsePort, and stops at the first failed rule. Instance methods are reached through the
 * lazily created singleton from getInstance, and the class keeps no other state. Each IP check
 * normalizes to NFKC first, so full-width digits such as "１９２" are read as ASCII before the
 * pattern runs.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.window.PreWindows;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.Normalizer;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class ValidateUtil Cope with IP checking
 
 */
public final class ValidateUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ValidateUtil.class);
    private static ValidateUtil instance = null;
    
    private ValidateUtil(){
        
    }
    
    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances;
     * the instance has no fields, so it only serves to reach the instance methods.
     */
    public static synchronized ValidateUtil getInstance() {
        if(instance==null){
            instance = new ValidateUtil();
        }
        return instance;        
    }
    
    
    /**
     * isValidVersion
     * 
     * @param oldId String
     * @param newId String
     * @return boolean
     */
    public boolean isValidVersion(String oldId, String newId)
    {
        // Parts are compared as integers, not text, so "1.10" against "1.9" stops at 10 > 9 and
        // returns false. Equal versions run the loop to its end and also return false. A
        // non-numeric part makes Integer.parseInt throw NumberFormatException to the caller.
        boolean newVersion = false;
        // 按"."拆分版本号后逐段比较
        String[] oldVersions = oldId.split("\\.");
        String[] newVersions = newId.split("\\.");      
        for (int i = 0; i < oldVersions.length || i < newVersions.length; i++)
        {
            // A missing part counts as 0, as in InitDBTool.validVersion: "1.2" to "1.2.1" is newer.
            int oldPart = i < oldVersions.length ? Integer.parseInt(oldVersions[i]) : 0;
            int newPart = i < newVersions.length ? Integer.parseInt(newVersions[i]) : 0;
            if (oldPart < newPart)
            {
                newVersion = true;
                break;
            }
            else if (oldPart > newPart)
            {
                newVersion = false;
                break;
            }   
        }
        return newVersion;   
    }
    
    /**
     * Method: checkIp
     * 
     */
    public boolean checkIp(DataBaseInfo dbInfo)
    {
        // In the "Integrated Scene" install scene the host is accepted without any format or range
        // check.
        if ("Integrated Scene".equals(CommonUtil.getInstallScene()))
        {
            return true;
        }
        boolean formatMatched = false;
        boolean rangeValid = false;
        /* IP地址必须在合适的范围内 */
        String ip = dbInfo.getDbHost();
        ip = Normalizer.normalize(ip, Normalizer.Form.NFKC);
        
            /*
             * 首先IP地址必须符合IP的正则表达式规则（允许在0~255之间使用三位数字表达IP地址）
             * 
             *先过滤明显非法的IP地址
             */
            Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d"
                    + "+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|"
                    + "1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            Matcher matcher = pattern.matcher(ip);
            formatMatched = matcher.matches();
            
            // 若IP地址不满足IP的正则表达式规则，则不继续检查
            if (!formatMatched)
            {
                return false;
            }
            
            /*
             * 其次IP地址必须在以下的任意一个范围 范围一：[1~223].[]
             */

            String[] numbers = ip.replace(".", ";").split(";");
            
            try
            {
                int number0 = Integer.parseInt(numbers[0]);
                int number3 = Integer.parseInt(numbers[3]);
                if ( (number0 >= 1 && number0 <= 223) && (number3 >= 1 && number3 <= 255))
                {
                    rangeValid = true;
                }
            }
            catch (RuntimeException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                rangeValid = false;
            }

        
        
        return formatMatched & rangeValid;
    }
    
    /**
     * Applies the same two stages as the DataBaseInfo overload (full pattern, then the first and
     * last octet ranges) to a bare string, with no install-scene bypass.
     */
    public boolean checkIp(String ip)
    {
        boolean formatMatched = false;
        boolean rangeValid = false;
        /* IP地址必须在合适的范围内 */
        ip = Normalizer.normalize(ip, Normalizer.Form.NFKC);
        
            /*
             * 首先IP地址必须符合IP的正则表达式规则（允许在0~255之间使用三位数字表达IP地址）
             * 
             *先过滤明显非法的IP地址
             */
        Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d" + 
                "+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|" + 
                "1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        Matcher matcher = pattern.matcher(ip);
        formatMatched = matcher.matches();

            // 若IP地址不满足IP的正则表达式规则，则不继续检查
        if (!formatMatched)
        {
            return false;
        }

            /*
             * 其次IP地址必须在以下的任意一个范围 范围一：[1~223].[]
             */

        String[] numbers = ip.replace(".", ";").split(";");

        try
        {
            int number0 = Integer.parseInt(numbers[0]);
            int number3 = Integer.parseInt(numbers[3]);
            if ( (number0 >= 1 && number0 <= 223) && (number3 >= 1 && number3 <= 255))
            {
                rangeValid = true;
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            rangeValid = false;
        }

        return formatMatched & rangeValid;
    }
    
    
    /**
     * 检查IP和port端口号合法性
     * 释义
     *
     * @param dbInfo DataBaseInfo
     * @return boolean
     */
    public boolean checkLegal(DataBaseInfo dbInfo)
    {
        // Runs the checks in a fixed order and returns false at the first failure after showing
        // its message. The order is: blank host, invalid IP, blank port, empty database or NMS
        // user name, user name characters, password, port format, a clash with the context
        // HTTP/HTTPS ports, and a clash with ports in the port file. Host and port are trimmed
        // before their emptiness test, but the user names and password are not.
        boolean legal = true;
        // 判断数据库地址是否为空
        if (dbInfo.getDbHost().trim().length() == 0)
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.COMMON.NULL.ERROR",
                    ResourceManager.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return false;

        }
        // 检查IP地址的合法性
        if (!checkIp(dbInfo))
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.SERVERNAME.ERROR"));
            return false;
        }
        
        // 判断数据库端口是否为空
        if (dbInfo.getDbPort().trim().length() == 0)
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.COMMON.NULL.ERROR",
                    ResourceManager.getString("LEGO.DB.SET.DB.PORT").replace(":", "")));
            return false;

        }

        // 检查用户名是是否为空
        if (dbInfo.getDbUserName().length() == 0)
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAME.ERROR"));
            return false;
        }
        
        if (dbInfo.getDbNmsUserName().length() == 0)
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAME.ERROR"));
            return false;
        }
        
        if (HalfFullCheckUtil.isnInvalid4PortFullChar(dbInfo.getDbUserName())){
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAME.ERROR.FULLWIDTH"));
            return false;
        }else{
            // The character class rejects any user name containing a CJK ideograph, a backslash, a
            // space or one of the listed punctuation marks. So "db.user" and "db user" fail, while
            // "db_user" and "db-user" pass.
            String patternStr = ".*[[\\u4e00-\\u9fa5]\\\\!`~@#$%^&*)(=+|{\\[\\]};:\'\",<·.>/? ]+.*";
            Pattern pattern = Pattern.compile(patternStr);
            String dbUserName = dbInfo.getDbUserName();
            dbUserName = Normalizer.normalize(dbUserName, Normalizer.Form.NFKC);
            Matcher matcher = pattern.matcher(dbUserName);
            boolean matchFound = matcher.matches();
            if(matchFound){
                // The preparatory window is hidden before this error dialog; the other failures
                // leave it as it is.
                PreWindows.getInstance().setVisible(false);
                OptionPane.showErrorDialog(ResourceManager.getString("VSM.DATABASE.USERNAME.CHECK"));
             return false;
            }
        }
        // 判断密码是否为空
        if (dbInfo.getDbPassword().length() == 0 || HalfFullCheckUtil.isnInvalid4PortFullChar(dbInfo.getDbPassword()))
        {
            // 设置窗口属性
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PASSWORD.ERROR"));
            return false;
        }

        try
        {
            // Parsed here only to catch a non-integer port such as "80a". The comparisons below
            // parse the port again and rely on it having passed this step.
            Integer.parseInt(dbInfo.getDbPort().trim());
        }
        catch (NumberFormatException e)
        {
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", dbInfo.getDbPort().trim()));
            return false;
        }

        // 不能使用与 LEGO 默认端口相同
        if (Integer.parseInt(dbInfo.getDbPort().trim()) == Integer.parseInt(
                ContextUtil.getStrValueFromCtx("lego.port.http").trim())
                || Integer.parseInt(dbInfo.getDbPort().trim()) == Integer.parseInt(
                ContextUtil.getStrValueFromCtx("lego.port.https").trim()))
        {
            // Both context port values must parse as integers. A database port equal to either of
            // them is refused.
            String msg = ResourceManager.getString("LEGO.PORT.USED", dbInfo.getDbPort().trim());
            OptionPane.showInfoDialog(msg);
            return false;
        }

        // 不能使用elog vsm标准升级资料中使用的端口
        if (!isNotUsePort((String) InstallContext.getInstance().getPropertyMap().getProp("lego.base.path").getValue()
                + "etc/config/conf/vsm_port.txt", dbInfo.getDbPort().trim()))
        {
            // The port file path is the install base path with the relative file path appended
            // directly, so the base path value must end with a separator.
            OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.HTTS.HTTPS.PORT", new String[] {
                    dbInfo.getDbPort().trim(), ContextUtil.getStrValueFromCtx("software.install.name")}));
            return false;
        }

        return legal;

    }
    
    /**
     * elog vsm标准升级资料中使用的端口
     *
     * @param portFile String
     * @param http String
     * @return boolean
     */
    public static boolean isNotUsePort(String portFile, String http)
    {
        // Reads the file as UTF-8, line by line, and takes the text after the first "=" (or the
        // whole line when there is none, since indexOf gives -1). It returns false on the first
        // exact match, so a line "https.port=8443" blocks "8443". An empty http value never
        // matches. A missing or unreadable file is logged and treated as not used, so the method
        // returns true.
        String reader = "";
        String port = "";
        BufferedReader br = null;
        InputStreamReader fileReader = null;
        try
        {
            fileReader = new InputStreamReader(new FileInputStream(new File(portFile)), "utf-8");
            br = new BufferedReader(fileReader);

            while ( (reader = br.readLine()) != null)
            {
                port = reader.substring(reader.indexOf("=") + 1);
                if (port.equals(http) && !"".equals(http))
                {
                    return false;
                }
            }
            return true;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("check portfile by port occurs error.",e);
            return true;
        }
        finally
        {
            // Closing br already closes the wrapped fileReader, so the second close has no further
            // effect.
            if (null != br)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close io occurs error.",e);
                }
            }

            if (null != fileReader)
            {
                try
                {
                    fileReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close io occurs error.",e);
                }
            }
        }
    }
    
    //判断路径汉字、数字、英文、下划线及点符合检查
    public boolean checkPathChar(String path){
        // Null or blank paths fail. On Windows, everything up to ":\" is dropped and backslashes
        // become slashes before splitting, so "D:\logs\app" yields "logs" and "app". Other systems
        // split on "/" directly. Empty segments from a leading or doubled slash are skipped.
        if (null == path || path.trim().length() < 1)
        {
            return false;
        }
        String[] folderNames = null;
        if (System.getProperty("os.name").contains("Windows"))
        {
            String unRootPath = path.substring(path.indexOf(":\\") + 2);
            unRootPath = unRootPath.replace("\\", "/");
            folderNames = unRootPath.split("/");
        }
        else
        {
            folderNames = (path.split("/"));
        }
        boolean isParntter;
        boolean isParntterSpace;
        for(String folder:folderNames){
            if( folder.length()==0){
                continue;
            }
            folder = Normalizer.normalize(folder, Normalizer.Form.NFKC);
            // Each folder may hold only CJK ideographs, word characters, hyphens, whitespace, "*"
            // and "."; "my_dir 1" passes while "a#b" fails.
            Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5\\w-\\s*.]+$");
            Matcher matcher = pattern.matcher(folder);
            isParntter = matcher.matches();
            // Two spaces in a row are refused even though the pattern allows whitespace, so "a  b"
            // fails.
            isParntterSpace = folder.indexOf("  ") == -1;
            if (isParntter&&isParntterSpace)
            {
                continue;
            }else{
                return false;
            }
        }
        return true;
    }
    
    /**
     * 检查密码复杂度是否满足四选三规则       
     * <密码必须为8-64位>                 
     * <密码必须为以下四种组合中的任意三种：大写字母，小写字母，数字，特殊字符 >
     *                                    
     *
     * @param username  String
     * @param password  String
     * @return valflag Boolean
     */
    public boolean checkPassComplexity(String username,String password){
        
        // Rejects a password shorter than 8 or longer than 64 characters, equal to the user name,
        // or equal to the user name reversed; for example, user "admin12" cannot use "21nimda".
        // Otherwise it counts how many of four character classes appear and needs at least three.
        boolean isMatch = false;
        int count =0;        
        /*输入密码*/
        String inputPassword = password;        
        StringBuffer sb = new StringBuffer(inputPassword);  
        
        LOGGER.debug("","##------inputPassword-----##");
        // This reversed copy feeds the reverse-of-username test below.
        String descPassword =sb.reverse().toString();    
        LOGGER.debug("","##------sDbInfor.getDbUserName()-------##");
        LOGGER.debug("","##------descPassword-------##");
        /*判断条件：1.密码长度大于等于8 2.密码与用户名不同 3.密码不能是用户名的倒序 4.密码长度小于等于64*/
        if (inputPassword.length() >= 8 && 
                !username.equals(inputPassword) &&
                !username.equals(descPassword) &&
                inputPassword.length()<=64){        
        /*判断条件：
         * 1.密码包含大写字母
         * 2.密码包含小写字母
         * 3.密码包含数字
         * 4.密码的组成字符    
        */            
        String regex1 = ".*[A-Z]+.*";
        isMatch = Pattern.matches(regex1, inputPassword);
        if (isMatch) {
            LOGGER.debug(isMatch+":::"+count,"##---------The A-Z  State---------##");
            count++;
        }
        String regex2 = ".*[a-z]+.*";
        isMatch = Pattern.matches(regex2, inputPassword);
        if (isMatch) {
            LOGGER.debug(isMatch+":::"+count,"##---------The [a-z]  State---------##");
            count++;
        }
        String regex3 = ".*[0-9]+.*";
        isMatch = Pattern.matches(regex3, inputPassword);
        if (isMatch) {
            LOGGER.debug(isMatch+":::"+count,"##---------The [0-9]  State---------##");
            count++;
        }
        // Scores when a special character (anything but a letter or digit) is present, so
        // "abcdefg1" scores 2 and fails while "abcdef#1" scores 3 and passes.
        String regex4 = ".*[^A-Za-z0-9]+.*";
        isMatch = Pattern.matches(regex4, inputPassword);
        if (isMatch) {
            LOGGER.debug(isMatch+":::"+count,"##---------The [^A-Za-z0-9]  State---------##");
            count++;
        }
        if (count >= 3) {
            return true;
        }
        }  
        return false;        
    }
    
    /**
     * Check regist locked.
     * 
     * @return boolean
     */
    public boolean checkRegditLocked()
    {
        // Reads the system policies key through readRegPath. Only a DisableRegistryTools value
        // that parses to 2 counts as locked; an absent value or any other number leaves it
        // unlocked.
        boolean isLocked = false;
        Map<String, String> regmap = WindowUtil.readRegPath(
                "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Policies\\System");
        if (regmap.containsKey("DisableRegistryTools")
                && Integer.parseInt(regmap.get("DisableRegistryTools")) == 2)
        {
            // 注册表无权限操作，返回
            isLocked = true;
        }
        return isLocked;
    }
    
    /**
     * Formats the memory total with the default locale's DecimalFormat "0.00". That pattern has no
     * grouping, so a comma can only be the decimal separator: 8.5 becomes "8.50" in an English
     * locale (valid) and "8,50" in a German one (invalid). Off Windows the total stays 0, and
     * "0,00" still reveals a comma locale.
     */
    public boolean checkDigitalFormat() {
        boolean isValid = true;
        long gb = 1024 * 1024L;// 定义GB的计算常量
        Properties props = System.getProperties(); // 获取系统属性
        String strOS = props.getProperty("os.name"); // 操作系统名
        Format formatter = new DecimalFormat("0.00");// 格式化设置
        double totalMemorySize = 0;
        if (strOS.contains("Windows")) // 如果为Windows系统
        {
            totalMemorySize = WindowsGetMem.getTotalMemInfo();
        }
        String totoMemory = formatter.format(totalMemorySize / gb);
        LOGGER.debug("TotoMem="+totoMemory, "checkDigitalFormat") ;
        if(totoMemory.contains(",")){
            isValid=false;
        }
        
        return isValid;
    }


}
