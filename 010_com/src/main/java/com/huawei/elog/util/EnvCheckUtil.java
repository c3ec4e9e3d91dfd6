/*
 * Inspects the host before install or upgrade steps: it reports the OS name, type and version,
 * tests whether a TCP port can be bound, compares RAM against a requirement, and locates install
 * metadata files. The path helpers build candidate locations from the static path fragments below
 * and fall back from a C00 layout to one under AppBase, returning null when neither file exists.
 * getEsightBasePath chains getCfgPath, the properties read from that file and configured defaults
 * to turn a recorded install directory into its base path. All members are static, and the only
 * shared state is the fixed path fragments.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.constant.DefaultValueManager;

import java.io.File;
import java.net.ServerSocket;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EnvCheckUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvCheckUtil.class);

    /**
     * Absolute system.cfg locations chosen by getCfgPath according to the OS name.
     */
    private static String systemCfgWindowsPath = "C:" + File.separator + "openssh" + File.separator + "system.cfg";
    
    private static String systemCfgLinuxPath = File.separator + "opt" + File.separator + "openssh" + File.separator + "system.cfg";
    
    //C00 InstallStorage.properties
    private static String c00installPropFiles = File.separator + "uninstall" + File.separator + "data" + File.separator + "InstallStorage.properties";
    
    //C01 InstallStorage.properties
    private static String c01installPropFiles = File.separator + "AppBase" + c00installPropFiles;
    
    //V3R1 productType.dat
    private static String v3r1installPropFiles = File.separator + "uninstall" + File.separator + "etc" + File.separator + 
    		"config" + File.separator + "productType.dat";
    
    /**
     * The V3R1 productType.dat path nested under AppBase, tried second by getV3R1InstallDirByEnv.
     */
    private static String appBasev3r1installPropFiles = File.separator + "AppBase" + v3r1installPropFiles;
    
    /**
     * ssoAppisExist appends these two fragments to a base path, and both must exist.
     */
    private static String ssoCfgAppDir = File.separator + "AppBase" + File.separator + "app" + File.separator + "sso.app";
    private static String ssoCfgEtcDir = File.separator + "AppBase" + File.separator + "etc" + File.separator + "oms.sso";
    
    /**
     * 获取当前使用的操作系统类型
     * 
     * @return String
     */
    public static String getOSType()
    {
        String osName = getOSName();
        // Matching is by substring, so a name such as "Windows Server 2019" maps to "Windows"; an
        // unmatched name returns a message rather than a type.
        if (osName.indexOf("Windows") != -1) {
            return "Windows";            
        }
        if (osName.indexOf("SunOS") != -1) {
            return "SunOS";
        }
        if (osName.indexOf("Linux") != -1) {
            return "Linux";
        }
        return "Operating System " + osName + " is not supported.";
    }

    /**
     * 获取当前使用的操作系统名称
     * 
     * @return String
     */
    public static String getOSName()
    {
        return System.getProperty("os.name");
    }

    /**
     * 获取当前使用的操作系统版本
     * 
     * @return String
     */
    public static String getOSVersion()
    {
        // On Windows the os.name value is returned as the version.
        String verison = System.getProperty("os.name");
        if (!OSUtil.isWindows()) {
            String linuxVersion = CmdUtil.runShell("cat /etc/SuSE-release");
            LOGGER.debug("os version: {}", linuxVersion);
            if (StringUtils.isNotEmpty(linuxVersion)) {
                // The release text is cut to at most 31 characters: a 50-character string keeps
                // its first 31, and a 20-character one is kept whole.
                verison = linuxVersion.substring(0, Math.min(31, linuxVersion.length()));
            }
        }
        return verison;
    }

    /**
     * 判断FTP是否启动,返回true代表已经启动,返回false代表没有启动
     * 
     * @return boolean
     */
    public static boolean checkFTPService()
    {
        // FTP counts as running when port 21 cannot be bound, so any other process holding that
        // port also gives true.
        return !checkPortNotInUse(21);
    }

    /**
     * 判断端口是否被占用
     * 
     * @param port 端口号
     * @return boolean
     */
    public static boolean checkPortNotInUse(int port)
    {
        try {
            @SuppressWarnings("resource")
            ServerSocket ss = new ServerSocket(port);
            ss.close();
            return true;
        }
        catch (Exception e) {
            LOGGER.error("port {} is used, can't bind listening socket.", port, e);
            return false;
        }
    }

    /**
     * 判断当前操作系统是否是需要的操作系统
     * 
     * @param wantOS 需要的操作系统名称
     * @return boolean
     */
    public static boolean checkOS(String wantOS)
    {
        String realName = System.getProperty("os.name");
        // The test is reversed: wantOS may list several names, so "Linux,Windows 10" accepts a
        // host whose os.name is "Linux".
        return wantOS.contains(realName);
    }

    /**
     * 判断RAM是否大于预期要求
     * 
     * @param wantSize 预期值
     * @return boolean
     */
    public static boolean checkRAM(long wantSize)
    {
        // wantSize is scaled by 1024 before comparing, e.g. 4 becomes 4096; since getMemory gives
        // 0 off Windows, the result there is false for any non-negative wantSize.
        return getMemory() > wantSize * 1024;
    }

    /**
     * 获取RAM内存
     * 
     * @return long
     */
    public static long getMemory()
    {
        long totalMemorySize = 0;
        if (OSUtil.isWindows()) {
            totalMemorySize = WindowsGetMem.getTotalMemInfo();
        }
        return totalMemorySize;
    }
    
    /**
     * 获取当前系统中安装目录前缀
     * 
     * @return 安装目录
     */
    public static String getEsightBasePath() {
        String basePath = null;
        
        String cfgPath = getCfgPath();
        Properties prop = FileUtil.pass2PropertiesByPath(cfgPath);
        
        String productShortNameV2R3 = DefaultValueManager.getInstance().getDefaultValue("V2R3ProductShortName");
        String productShortNameV3R1 = DefaultValueManager.getInstance().getDefaultValue("V3R1ProductShortName");
        String unzipPath = DefaultValueManager.getInstance().getDefaultValue("UnzipPath");
        if (null == unzipPath || unzipPath.trim().isEmpty()){
        	unzipPath = "AppBase";
        }
        
        // The V2R3 key is tried first, and the V3R1 key is used only when the V2R3 key is absent.
        String strInstallDir = prop.getProperty(productShortNameV2R3);
        if (null == strInstallDir) {
        	strInstallDir = prop.getProperty(productShortNameV3R1);
        }
        if (!"".equals(unzipPath))
        {
            if (strInstallDir.endsWith(unzipPath))
            {
                // The unzip folder and its separator are cut off: "/opt/x/AppBase" with "AppBase"
                // gives length 14 - 7 - 1 = 6, i.e. "/opt/x"; a directory not ending in unzipPath
                // leaves basePath null.
                basePath = strInstallDir.substring(0, strInstallDir.length() - unzipPath.length() - 1);
            }
        }else {
            basePath = strInstallDir;
        }
        
        return basePath;
    }
    
    public static String getInstallDirByEnv()
    {
    	// Reads the ENT_ROOT JVM system property; when it is unset or empty, null is returned
    	// without touching the file system.
    	String oldPath = System.getProperty("ENT_ROOT");
        String fileName = null;
        if (oldPath != null && !oldPath.isEmpty())
        {
        	fileName = oldPath + File.separator + c00installPropFiles;
            File instFile = new File(fileName);
            if (!instFile.exists())
            {
            	// Falls back to the C01 layout, where the same file sits under AppBase.
            	fileName = oldPath + File.separator + c01installPropFiles;
            	instFile = new File(fileName);
            	if(!instFile.exists())
            	{
            		return null;
            	}
            }      
        }
        
        return fileName;    	
    }
    
    /**
     * <br> 功能简述: 返回installStorage.properties文件位置，目录进行C00/C01判断
     * @param oldPath
     * @return
     */
    public static String getInstallDirByEnv(String oldPath)
    {
        String fileName = null;
        if (oldPath != null && !oldPath.isEmpty())
        {
        	// The C00 location is tried first; the method returns null only when neither the C00
        	// nor the C01 file exists.
        	fileName = oldPath + File.separator + c00installPropFiles;
            File instFile = new File(fileName);
            if (!instFile.exists())
            {
            	LOGGER.info("C00 InstallStorage.properties not exist..", "getInstallDirByEnv");
            	fileName = oldPath + File.separator + c01installPropFiles;
            	instFile = new File(fileName);
            	if(!instFile.exists())
            	{
            		LOGGER.error("C01 InstallStorage.properties not exist.", "getInstallDirByEnv");
            		return null;
            	}
            	LOGGER.debug("C01 InstallStorage.properties exist.", "getInstallDirByEnv");
            }
            else
            {
            	LOGGER.debug("C00 InstallStorage.properties exist.", "getInstallDirByEnv");
            }
        }
        
        return fileName;
    }
    
    /**
     * <br> 功能简述: V3R1productType.dat判断
     * @param oldPath
     * @return
     */
    public static String getV3R1InstallDirByEnv(String oldPath)
    {
        String fileName = null;
        if (oldPath != null && !oldPath.isEmpty())
        {
        	// Same two-step lookup as for InstallStorage.properties, but for productType.dat,
        	// without logging.
        	fileName = oldPath + File.separator + v3r1installPropFiles;
            File instFile = new File(fileName);
            if (!instFile.exists())
            {
            	fileName = oldPath + File.separator + appBasev3r1installPropFiles;
            	instFile = new File(fileName);
            	if(!instFile.exists())
            	{
            		return null;
            	}
            }
        }
        return fileName;
    }
    
    /**
     * 
     * <br>	功能简述: 根据InstallStorage来判断是否是安装后的第一次升级 
     * @return
     */
    public static boolean checkIfFirstInstall(String strDir)
    {
    	// strDir is joined directly to the fragment, which begins with a separator; a missing C00
    	// file is taken to mean a first install.
    	File fileObj = new File(strDir + c00installPropFiles);
        return !fileObj.exists();
    }
    
    public static String getCfgPath() {
        String cfgPath = null;
        String osName = getOSName();
        // Unlike getOSType, SunOS is not handled here, so it gets null along with any other OS.
        if (osName.indexOf("Windows") != -1) {
            cfgPath = systemCfgWindowsPath;
        } else if (osName.indexOf("Linux") != -1) {
            cfgPath = systemCfgLinuxPath;
        } else {
            String errMsg = "Operating System " + osName + " is not supported.";
            LOGGER.error(errMsg, "getCfgPath");
        }
        
        return cfgPath;
    }
    
    /**
     * 判断sso.app包是否存在
     * @return  true存在，false不存在
     */
    public static boolean ssoAppisExist(String basePath) {
    	File ssoAppDir = new File(basePath + ssoCfgAppDir);
    	File ssoEtcDir = new File(basePath + ssoCfgEtcDir);
    	if(ssoAppDir.exists() && ssoEtcDir.exists())
    	{
    		return true;
    	}
    	return false;
    }

}
