/*
 * Windows-oriented installer helpers. They check paths, showing a dialog when the drive root or
 * the drive-path format is wrong, and warn about the system drive. Others build install file paths
 * from the environment, force a restart, read the system type from systeminfo, and read, write and
 * delete registry values through the reg command. testPathValid runs testPathValidBase before its
 * own pattern, and ValidateUtil.checkRegditLocked reads its map from readRegPath. Registry paths
 * are checked with StartsvcUtil.validateCmd first; only read and delete stop when that check
 * fails.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.ui.OptionPane;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WindowUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(WindowUtil.class);
    private WindowUtil()
    {
    }

    /**
     * 判断路径是否合法<br/>
     * Method: testPathValid <br/>
     * Description: 判断路径是否合法
     * 
     * @return boolean
     */
    public static boolean testPathValid(CharSequence inputStr, String pathName)
    {

        // The drive check runs first, so a path on a missing drive gets the no-disk message rather
        // than the format message.
        if (!testPathValidBase(inputStr, pathName)) return false;
        
        inputStr= Normalizer.normalize(inputStr, Normalizer.Form.NFKC); 
        
        // The whole input must be a drive letter, a colon, and one or more "\" each followed by
        // word characters. So "D:\logs\app_1" and "D:\" pass, while "D:", "D:/logs" and "D:\my
        // logs" fail. With Pattern.COMMENTS, whitespace and "#" in the pattern would be ignored,
        // and this pattern has neither.
        String patternStr = "([a-zA-Z])(\\:)" + "((\\\\)(\\w*))+";
        Pattern pattern = Pattern.compile(patternStr, Pattern.COMMENTS);
        Matcher matcher = pattern.matcher(inputStr);
        boolean matchFound = matcher.matches();
        if (!matchFound)
        {
            OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.ERRPATH",pathName));
            return false;
        }
        return true;
    }

    /**
     * 判断路径是否合法<br/>
     * Method: testPathValidBase <br/>
     * Description: 判断路径是否合法
     * @param inputStr
     * @param pathName
     * @return boolean
     */
    public static boolean testPathValidBase(CharSequence inputStr, String pathName)
    {
        // Accepts the path when its first character equals the first character of some root, as
        // written or lower-cased, so "d:\x" matches root "D:\". The loop leaves j below
        // roots.length only on a match. An empty input makes charAt(0) throw, which the catch logs
        // and turns into false.
        try
        {
            File[] roots = File.listRoots();
            int j = 0;
            if(null == roots){
                LOGGER.error("testPathValidBase failed:roots is null.", "testPathValidBase");
                return false;
            }
            for (j = 0; j < roots.length; j++)
            {
                if (inputStr.charAt(0) == roots[j].toString().toCharArray()[0] 
                        || inputStr.charAt(0) == roots[j].toString().toLowerCase(Locale.ENGLISH).toCharArray()[0])
                {
                    break;
                }
            }
            if (j == roots.length)
            {
                OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.NODISKPATH",pathName));
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            LOGGER.error("testPathValidBase failed:" + e.getMessage(), "testPathValidBase");
            return false;
        }
    }

    /**
     * 检测用户是否更改收集路径到系统安装盘<br/>
     * Method: checkSysDrive <br/>
     * Description: 检测用户是否更改收集路径到系统安装盘
     * 
     * @param sSavePath
     * @return boolean
     */
    public static boolean checkSysDrive(String sSavePath)
    {
        // The system drive comes from the SystemDrive environment variable, or else a system
        // property of that name. The user is asked only when the system is not yet installed and
        // the save path starts with that drive in either case, e.g. "C:\logs" or "c:\logs" for
        // "C:". It returns true only when the confirm dialog returns option 0, and false in every
        // other case.
        String sysDriver = System.getenv("SystemDrive");
        if(null==sysDriver){
            sysDriver = System.getProperty("SYSTEMDRIVE");
        }
        LOGGER.debug("sysDriver = " + sysDriver, "checkSysDrive");
        if (! InstallContext.getInstance().getEnvirments().isSystemInstalled())
        {
            if (sysDriver!=null && (sSavePath.startsWith(sysDriver.toLowerCase(Locale.ENGLISH)) || sSavePath.startsWith(sysDriver.toUpperCase(Locale.ENGLISH))))
            {
                int index = OptionPane
                        .showWarnConfirmDialog(ResourceManager.getString("COLLECTOR.SYSTEMDRIVER.PATH.CHECK.MESSAGE"));
                if (0 == index)
                {
                    return true;
                }
            }
            return false;
        }     
        return false;
    }

    /**
     * Looks up the variable name stored under ent.env.root and returns that environment variable's
     * value through EnvUtil.
     */
    public static String getInstallPath()
    {
        String entEnvRoot = PropertyManager.getProValue("ent.env.root");
        return EnvUtil.getEnv(entEnvRoot);
    }

    public static String getInstalledLegoInfoFile()
    {

        // Joins the install path, the platform separator, the install type and "Installed.xml", so
        // a type "x" gives "<install path>\xInstalled.xml" on Windows.
        String path = getInstallPath() + File.separator + InstallContext.getInstance().getInstallType() + "Installed.xml";
        return path;
    }

    public static String getInstalledCollectorInfoFile()
    {
        String path = getInstallPath() + File.separator + "elogCollectorInstalled.xml";
        return path;
    }
    
    public  static void restartSystem()
    {
        LOGGER.warn("System will be restarted.", "restartSystem");
        // -f closes running programs without asking, -r restarts, and -t 0 removes the delay, so
        // the restart begins at once.
        String restartCmd = " cmd /c shutdown.exe -f -r -t 0";
        ProgramUtil.execCommand(restartCmd);
    }
    /**
     * Method: findType
     * 
     * Description: 判断系统位多少位的类型<br/>
     * 
     * @return String
     */
    public static String findType()
    {
        // Runs systeminfo through cmd, keeps lines containing "based", and returns the first three
        // characters after the first colon, so "System Type:    x64-based PC" gives "x64". It
        // returns null when no line matches or a checked exception occurs. Runtime exceptions,
        // such as a value shorter than three characters, are rethrown. The finally block closes
        // the reader chain and destroys the process.
        Runtime runtime = Runtime.getRuntime();
        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;
        String type = null;
        try
        {
            String command = "cmd /c " + "systeminfo | findstr \"based\"";
            // 执行Windows命令:"systeminfo | findstr "based""
            process = runtime.exec(command);
            inStream = process.getInputStream();
            String listeningCmdLine = "";
            inStreamReader = new InputStreamReader(inStream, "utf-8");
            bufReader = new BufferedReader(inStreamReader);
            listeningCmdLine = bufReader.readLine();
            while (null != listeningCmdLine)
            {
                if (listeningCmdLine.contains("based"))
                {
                    type = listeningCmdLine.split(":")[1].trim().substring(0, 3);
                    break;
                }
                listeningCmdLine = bufReader.readLine();
            }
            LOGGER.debug(type + "find System's type is:::", "findType");
            return type;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error(e + "find System's type Exception", "findType");
            return type;
        }
        finally
        {
            if (null != bufReader)
            {
                try
                {
                    bufReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e + "find System's type IOException", "findType");
                }
            }

            if (null != inStreamReader)
            {
                try
                {
                    inStreamReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e + "find System's type IOException", "findType");
                }
            }

            if (null != inStream)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e + "find System's type IOException", "findType");
                }
            }

            if (null != process)
            {
                process.destroy();
            }
        }
    }
    /**
     * 读取注册表键值对
     * 
     * @param regPath
     * @return
     */
    public static Map<String, String> readRegPath(String regPath)
    {
        // Returns null when validateCmd rejects the path. Otherwise it maps value name to data for
        // lines holding name, type and data separated by four spaces, e.g. "    Path    REG_SZ
        // C:\x" gives "Path" to "C:\x". Lines that split into anything other than three parts,
        // such as key headers, are skipped. An IOException is logged and whatever was read so far
        // is returned.
        Process ps = null;
        BufferedReader ir = null;
        Map<String, String> regMap = new HashMap<String, String>();
        if(!StartsvcUtil.validateCmd(regPath)){
            return null;
        }
        try
        {
            ps = Runtime.getRuntime().exec("reg query \"" + regPath + "\"");
            // The child's stdin is closed at once because reg query reads no input.
            ps.getOutputStream().close();
            InputStreamReader in = new InputStreamReader(ps.getInputStream(), "UTF-8");
            ir = new BufferedReader(in);
            String line;
            line = ir.readLine();
            while (line != null)
            {
                // 输出行格式为"名称    类型    值"
                if(line.trim().contains("    ")){
                    String[] reg = line.trim().split("    ");
                    if(reg.length==3){
                        String key = reg[0];
                        String value = reg[2];
                        regMap.put(key,value);
                    }
                }
                                
                line = ir.readLine();
            }

        }
        catch (IOException e)
        {
            LOGGER.error("readRegPath"+ e);
        }
        finally
        {
            if (ir != null)
            {
                try
                {
                    ir.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("readRegPath"+ e);
                }
            }
        }

        return regMap;
    }

    /**
     * 写入单个键值对注册表数据
     * @param regPath
     * @return
     */
    public static boolean writeRegPath(String regPath)
    {
        // exec starts reg without waiting for it, so true means only that the process was
        // launched, not that the value was written. False comes only from an IOException while
        // starting it.
        boolean result = true;
        // The check only logs here: EnvUtil.setEnv writes Path values, which hold ';'. exec runs reg
        // without a shell.
        if(!StartsvcUtil.validateCmd(regPath)){
            LOGGER.error("isServiceRunning error, serviceName is invalid.");
            try{
                throw new IOException();
            }
            catch(IOException e){
                LOGGER.error("isServiceRunning error, serviceName is invalid.");
            }
        }
        try
        {
            Runtime.getRuntime().exec("REG ADD " + regPath);
        }
        catch (IOException e)
        {
            result = false;
            LOGGER.error("writeRegPath : " + e);
        }
        return result;
    }
    /**
     * 删除注册表键值对
     * @param regPath
     * @return
     */
    public static boolean removeRegPath(String regPath)
    {
        // Unlike writeRegPath, a path rejected by validateCmd returns false without running reg.
        // Otherwise true again means only that the process was started.
        boolean result = true;
        if(!StartsvcUtil.validateCmd(regPath)){
            LOGGER.error("isServiceRunning error, serviceName is invalid.");
            try{
                throw new IOException();
            }
            catch(IOException e){
                LOGGER.error("isServiceRunning error, serviceName is invalid.");
            }
            return false;
        }
        try
        {
            Runtime.getRuntime().exec("REG DELETE " + regPath);
        }
        catch (IOException e)
        {
            result = false;
            LOGGER.error("removeRegPath : " + e);
        }
        return result;
    }
}
