/*
 * Wraps Windows registry access for machine-wide environment variables and the HKLM Run key,
 * building command arguments and passing them to WindowUtil to read, write or delete values. A
 * separate helper lists the "Installed.xml" files found in a directory.
 */
package com.huawei.elog.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class EnvUtil {

    final static String ENV_KEY = "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

	private EnvUtil() {
	}
	
	public static boolean setEnv(String key, String value, String envType) {
		boolean result = false;
		// Builds arguments in the reg command style: quoted key path, /v value name, /t type such
		// as REG_SZ, /d quoted data, and /f to overwrite without prompting.
		String regPath = "\"HKEY_LOCAL_MACHINE\\" + ENV_KEY + "\" /v \""
        + key + "\" /t " + envType + " /d " + "\"" + value + "\"" + " /f";
		result = WindowUtil.writeRegPath(regPath);
		return result;
	}
	
	public static boolean hasEnv(String key) {
		boolean result = false;
		
        Map<String, String> regmap = WindowUtil.readRegPath("HKEY_LOCAL_MACHINE\\" + ENV_KEY);
        // Every lookup rereads the whole Environment key, so no values are cached between calls.
        if (regmap.containsKey(key))
        {
        	return true;
        }
        return result;
	}
	
	public static String getEnv(String key) {
	    String envValue = null;
        Map<String, String> regmap = WindowUtil.readRegPath("HKEY_LOCAL_MACHINE\\" + ENV_KEY);
        if (regmap.containsKey(key))
        {
            return regmap.get(key);
        }
        return envValue;
	}
	
	public static String getReg(String key) {
        String envValue = null;
        Map<String, String> regmap = WindowUtil
                .readRegPath("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run");
        if (regmap.containsKey(key))
        {
            return regmap.get(key);
        }
        return envValue;
    }
	
	public static boolean removeEnv(String key) {
		// A key that is not present counts as removed, so true is returned without a delete call.
		boolean result = true;
		Map<String, String> regmap = WindowUtil.readRegPath("HKEY_LOCAL_MACHINE\\" + ENV_KEY);
        if (regmap.containsKey(key))
        {
        	String regPath = "\"HKEY_LOCAL_MACHINE\\" + ENV_KEY + "\" /v \""
            + key + "\" /f";
			result = WindowUtil.removeRegPath(regPath);
			return result;
        }
        return result;
	}
	
	public static boolean removeReg(String key) {
	    boolean result = true;
        String hkey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run";
        Map<String, String> regmap = WindowUtil.readRegPath(hkey);
        if (regmap.containsKey(key))
        {
            // /reg:64 targets the 64-bit registry view, so the value is found even when the JVM
            // runs as 32-bit.
            String regPath = "\"" + hkey + "\" /reg:64 /v \"" + key + "\" /f ";
            result = WindowUtil.removeRegPath(regPath);
        }
        
        return result;
    }
	
	/**
	 *  <br>功能简述:获取序列化文件
	 *  @return 安装信息表的文件对象列表
	 */
    public static File[] getInstalledSearalizeFileArray(String path)
    {
        // Starts as an empty array so callers never get null, including for a missing path, a
        // non-directory or a failed listing.
        File[] searalizeFileArray = new File[0];
        if (StringUtils.isNotEmpty(path))
        {
            File f = new File(path);
            if (f.exists() && f.isDirectory()) {
                File[] files = f.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name)
                    {
                        // Matches by suffix only, e.g. "CoreInstalled.xml"; the match is
                        // case-sensitive.
                        return name.endsWith("Installed.xml");
                    }
                });
                
                if (null != files && files.length > 0) {
                    searalizeFileArray = files;
                }
            }
        }
        
        return searalizeFileArray;
    }
}
