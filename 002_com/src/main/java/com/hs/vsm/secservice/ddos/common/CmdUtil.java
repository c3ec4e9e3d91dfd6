/*
 * Runs lists of CLI commands on devices for the DDoS module and looks up device details, through
 * static services that the setters must inject before any call. Commands go either by device MOID
 * through the device service, or through a given connection object with the shared regex list and
 * a socket timeout. Each public entry point logs the commands and then normalises failures: a
 * fixed set of error codes passes through unchanged, and every other failure becomes a 630005
 * exception. The same static services also serve device-type lookup, SSL decryption mode queries
 * and truncation of zone fingerprint values.
 */
package com.hs.vsm.secservice.ddos.common;

import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.atic.system.dao.SysConfigDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.List;

public final class CmdUtil {
	
	
	/**
	 * Divides System.currentTimeMillis() so the failure log shows whole seconds, e.g. 5250 ms logs
	 * as 5.
	 */
	private static final int ONE_THOUSAND = 1000;
    
	private static Log logger =  LogFactory.getInstance(Module.ATIC_CBB_POLICY); 
	
	/**
	 * Static and shared by all callers, set through setAticDeviceService; execCmds by MOID,
	 * getDevTypeInfo and dealZoneFingerOf8000E all dereference it, so it must be set before them.
	 */
	private static IAticDeviceService aticDeviceService;

	/**
	 * Read only by dealZoneFingerOf8000E, to get a device's DDoS version from its IP address.
	 */
	private  static ICommonUtilService commonUtilService;

	//系统配置DAO层
    private static SysConfigDao sdao;
    
    
    public static SysConfigDao getSdao() {
		return sdao;
	}

	/**
	 * Must be set before querySslDecryption is used; if it is null, the dereference there is
	 * caught and -1 is returned.
	 */
	public static void setSdao(SysConfigDao sdao) {
		CmdUtil.sdao = sdao;
	}

	
    /**
     * Instance method that writes the static field, so setting it on any instance changes the
     * value every caller sees.
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
		this.setCommUtis(commonUtilService) ;
	}
	
	public static void setCommUtis(ICommonUtilService commonUtilSer) {
	   CmdUtil.commonUtilService = commonUtilSer;
    }

	/**
     * 在设备上执行命令行
     * @param moid 设备MOID
     * @param cmds 命令行
     * @return 命令回显列表
     */
    public static List<String> execCmds(long moid, List<String> cmds) {
    	List<String> result = null;
    	try {
    	    logger.info("to deploy:" + cmds);
    	    result=  aticDeviceService.execCmd(cmds, moid);
    	} catch (LegoCheckedException e) {
           
    		
    		logger.error(e);
    		
    		logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
    		// Codes in this list are rethrown with their original error code, while any other
    		// LegoCheckedException is wrapped under 630005 with the original as cause; e.g. code
    		// 514 passes through but code 999 comes out as 630005.
    		List<Long> errorCodeList = new ArrayList<Long>();
    		errorCodeList.add(518l);
    		errorCodeList.add(514l);
    		errorCodeList.add(528l);
    		errorCodeList.add(527l);
    		errorCodeList.add(530l);
    		errorCodeList.add(529l);
    		errorCodeList.add(660089l);
    		
			// LegoCheckedException is thrown here with no throws clause on the method, so it is
			// unchecked and callers are not forced to handle it.
			if (errorCodeList.contains(e.getErrorCode())) {
				throw e;
			} else {
				throw new LegoCheckedException(630005l, e);
			}
        }catch (Exception e) {
            logger.error(e);
            logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
            throw new LegoCheckedException(630005l, e);

        }
    	return result;
    }
	
  /**
 * 
 * 描述: 通过连接执行命令行（超时时间为0）
 * @param excmdConnectUtil
 * @param cmds
 * @param isExeReturn
 * @return
 */
	public static List<String> execCmds(ExcmdConnectUtil excmdConnectUtil,
			List<String> cmds, boolean isExeReturn) {
		List<String> result = null;
		try {
			logger.info("to deploy:" + cmds);
			// Passes a socket timeout of 0 to the connection call; the error handling matches the
			// MOID-based execCmds.
			result = execCmdWithRegex(excmdConnectUtil, cmds, 0, isExeReturn);
		} catch (LegoCheckedException e) {
    		
    		logger.error(e);
    		
    		logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
    		List<Long> errorCodeList = new ArrayList<Long>();
    		errorCodeList.add(518l);
    		errorCodeList.add(514l);
    		errorCodeList.add(528l);
    		errorCodeList.add(527l);
    		errorCodeList.add(530l);
    		errorCodeList.add(529l);
    		errorCodeList.add(660089l);
    		
			if (errorCodeList.contains(e.getErrorCode())) {
				throw e;
			} else {
				throw new LegoCheckedException(630005l, e);
			}
        }catch (Exception e) {
            logger.error(e);
            logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
            throw new LegoCheckedException(630005l, e);

        }
		return result;
	}
	
	/**
	 * 
	 * 描述: 一键收集时执行命令行
	 * @param excmdConnectUtil
	 * @param cmds
	 * @param soTimeout
	 * @param isExeReturn
	 * @param isReConnect
	 * @return
	 */
	public static List<String> execCmds4OneKeyCollect(
			ExcmdConnectUtil excmdConnectUtil, List<String> cmds,
			int soTimeout, boolean isExeReturn, boolean isReConnect) {
    	List<String> result = null;
		try {
			logger.info("to deploy:" + cmds);
			// Passes soTimeout, isExeReturn and isReConnect through unchanged; error filtering is
			// the same as in execCmds.
			result = execCmdWithRegex4OneKeyCollect(excmdConnectUtil, cmds, soTimeout, isExeReturn, isReConnect);
		} catch (LegoCheckedException e) {
    		
    		logger.error(e);
    		
    		logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
    		List<Long> errorCodeList = new ArrayList<Long>();
    		errorCodeList.add(518l);
    		errorCodeList.add(514l);
    		errorCodeList.add(528l);
    		errorCodeList.add(527l);
    		errorCodeList.add(530l);
    		errorCodeList.add(529l);
    		errorCodeList.add(660089l);
    		
			if (errorCodeList.contains(e.getErrorCode())) {
				throw e;
			} else {
				throw new LegoCheckedException(630005l, e);
			}
        }catch (Exception e) {
            logger.error(e);
            logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
            throw new LegoCheckedException(630005l, e);

        }
		return result;
	}
	
	
	/**
	 * 
	 * 描述: 一键收集时执行命令行（参数顺序不同的重载）
	 * @param excmdConnectUtil
	 * @param cmds
	 * @param isExeReturn
	 * @param soTimeout
	 * @param isReConnect
	 * @return
	 */
	public static List<String> execCmds4OneKeyCollect(
			ExcmdConnectUtil excmdConnectUtil, List<String> cmds,
			boolean isExeReturn, int soTimeout, boolean isReConnect) {
    	List<String> result = null;
		try {
			logger.info("to deploy:" + cmds);
			// Delegates the same way as the other overload; only the position of isExeReturn and
			// soTimeout differs, so (conn, cmds, 30, true, false) binds to the other overload and
			// (conn, cmds, true, 30, false) to this one.
			result = execCmdWithRegex4OneKeyCollect(excmdConnectUtil, cmds, soTimeout, isExeReturn, isReConnect);
		} catch (LegoCheckedException e) {
    		
    		logger.error(e);
    		
    		logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
    		List<Long> errorCodeList = new ArrayList<Long>();
    		errorCodeList.add(518l);
    		errorCodeList.add(514l);
    		errorCodeList.add(528l);
    		errorCodeList.add(527l);
    		errorCodeList.add(530l);
    		errorCodeList.add(529l);
    		errorCodeList.add(660089l);
    		
			if (errorCodeList.contains(e.getErrorCode())) {
				throw e;
			} else {
				throw new LegoCheckedException(630005l, e);
			}
        }catch (Exception e) {
            logger.error(e);
            logger.info("timeAfterUndeployException : "+System.currentTimeMillis()/ONE_THOUSAND);
            throw new LegoCheckedException(630005l, e);

        }
		return result;
	}

	/**
	 * 
	 * @param excmdConnectUtil
	 * @param cmds
	 * @param soTimeout
	 * @param isExeReturn
	 * @return
	 */
	private static List<String> execCmdWithRegex(
			ExcmdConnectUtil excmdConnectUtil, List<String> cmds,
			int soTimeout, boolean isExeReturn) {
		logger.warn("IN execCmdWithRegex");
		List<String> retCmdVal = null;
		try {
			// Output is matched against the shared AticSdkConstants.REGEX_LIST; a
			// LegoCheckedException is logged and rethrown unchanged, leaving the code filtering to
			// the public callers.
			retCmdVal = excmdConnectUtil.execCmdWithRegex(cmds,
					AticSdkConstants.REGEX_LIST, soTimeout, isExeReturn);
		} catch (LegoCheckedException e) {
			logger.error("@execCmdWithRegex,EXE CLI ERROR:" + e.getMessage());
			throw e;
		}
		logger.warn("OUT execCmdWithRegex");
		return retCmdVal;
	}

	
	/**
	 * 
	 * 描述: 一键收集时按正则匹配执行命令行
	 * @param excmdConnectUtil
	 * @param cmds
	 * @param soTimeout
	 * @param isExeReturn
	 * @param isReConnect
	 * @return
	 */
	private static List<String> execCmdWithRegex4OneKeyCollect(
			ExcmdConnectUtil excmdConnectUtil, List<String> cmds,
			int soTimeout, boolean isExeReturn, boolean isReConnect) {
		logger.warn("IN execCmdWithRegex");
		List<String> retCmdVal = null;
		try {
			// Works like execCmdWithRegex but also passes isReConnect to the one-key-collect call,
			// and logs failures at warn instead of error.
			retCmdVal = excmdConnectUtil.execCmdWithRegex4OneKeyCollect(cmds,
					AticSdkConstants.REGEX_LIST, soTimeout, isExeReturn, isReConnect);
			logger.info("execCmdWithRegex4OneKeyCollect");
		} catch (LegoCheckedException e) {
			logger.warn("@execCmdWithRegex,EXE CLI ERROR:" + e.getMessage());
			throw e;
		}
		logger.warn("OUT execCmdWithRegex");
		return retCmdVal;
	}	
	
	/**
	 * 通过moid去查询设备信息
	 * 
	 * @param devid设备MOID
	 * 
	 * */
	public static DeviceTypeInfo getDevTypeInfo(long devid) {
		
		AticDevice device = aticDeviceService.getDeviceByMoid(devid);

		if (device == null)
			return null;
		DeviceTypeInfo info = new DeviceTypeInfo();

		// Type 1 reports the device model as its type, and types 5 and 7 both report "NFA"; any
		// other type yields null, as a missing device does. E.g. a type-7 device with version V1
		// gives devType "NFA", OS version V1 and devVersion "Default".
		if (device.getDeviceType() == 1) {
			info.setDevType(device.getDeviceModel());
			info.setDevOSVersion(device.getVersion());
		} else if (device.getDeviceType() == 5 || device.getDeviceType() == 7) {
			info.setDevType("NFA");
			info.setDevOSVersion(device.getVersion());
		} else {
			return null;
		}

		// Reached only for the supported types, so every non-null result carries devVersion
		// "Default".
		info.setDevVersion("Default");

		return info;
	}

	/**
     * 查询ssl解密模式
     * @param devid
     * @return 查询失败时返回-1
     */
	public static Integer querySslDecryption(long devid) {
		// Stays -1 only when the DAO call throws; otherwise the DAO's value is returned as it is.
		Integer ret = -1;
		try {
			ret = sdao.querySslDecryption(devid);
		} catch (Exception e) {
			logger.error("queryByDeviceId failed",e);
		}
		return ret;
	}
	
   /**
       * 当设备的DDoS版本为"1"时,将长度超过8的内容截断为前8个字符
 * @param contents String[]为输入参数,需要修改的内容
 * @param moId 设备ID
 * @return 处理后的contents
 */
    public static String [] dealZoneFingerOf8000E(String [] contents,Long moId){
    		
    	AticDevice device = aticDeviceService.getDeviceByMoid(moId);
        // Truncation runs only when the device exists and its DDoS version string equals "1"; in
        // every other case the array comes back untouched.
        if(device != null && "1".equals(commonUtilService.getDDoSVersion(device.getIpAddress()))){
        	// i follows the for-each position so the array slot can be replaced in place; the same
        	// array is changed and returned, e.g. "ABCDEFGHIJ" becomes "ABCDEFGH" while an
        	// 8-character value stays as it is.
        	int i=0;
            for(String content :contents){
           
                if (!content.isEmpty()&&content.length()>8){
                    contents[i] = content.substring(0,8);
                }
                i++;
            }
        }
		 return contents;
			
    }
    
	/**
	 * Static setter for the shared service; getAticDeviceService below is an instance getter for
	 * the same static field.
	 */
	public static void setAticDeviceService(IAticDeviceService aticDeviceServices) {
		aticDeviceService = aticDeviceServices;
	}

	/**
	 * @return the aticDeviceService
	 */
	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	

}
