/*
 * Static helpers for the HA code. They load properties from the classpath, locate the HA manage
 * service in the local RMI registry on the port named by HAPORT in atic.conf, and fetch the common
 * utility service from the service context.
 */
package com.ha.atic.ha.util;

import com.hs.ha.rmi.ManageService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.bis.service.IAticCommonUtilService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

public final class HaUtil {

    /**
     * 日志对象定义
     */
    private static Log haLogger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * 获取HA服务对象
     * @return HA管理对象
     * @throws RemoteException 
     * @throws NotBoundException 
     */
    public static ManageService getHaService() throws RemoteException, NotBoundException {

        Registry registry = null;
        Properties properties = openPropertyFile("/atic.conf");
        // atic.conf must define HAPORT as an integer. Otherwise parseInt throws
        // NumberFormatException, which is unchecked and not among the declared exceptions.
        int port = Integer.parseInt(properties.getProperty("HAPORT"));

        // getRegistry only builds a local stub without contacting the registry. An unreachable
        // registry therefore surfaces as a RemoteException from lookup.
        registry = LocateRegistry.getRegistry("127.0.0.1", port);

        ManageService manageService = null;
        // lookup throws NotBoundException when nothing is bound under that name. The cast assumes
        // the bound object implements ManageService.
        manageService = (ManageService) registry.lookup("manageService");
        return manageService;

    }

    /**
     * 通过文件相对路径，打开属性文件。
     * 
     * @param relativeFileName
     *            文件相对路径
     * @return 返回读取属性文件信息的Properties对象
     */
    public static Properties openPropertyFile(String relativeFileName) {
        // A new Properties is created on every call, so each call rereads the resource.
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            inputStream = HaUtil.class.getResourceAsStream(relativeFileName);
            // If loading fails, the error is logged and the properties read so far, possibly none,
            // are returned. Callers then see missing keys instead of an exception.
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            haLogger.error("execute BisUtil.openPropertyFile() failed! ");
        } catch (IOException e) {
            haLogger.error("execute BisUtil.openPropertyFile() failed! ", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    haLogger.error("execute BisUtil.openPropertyFile() failed! ", e);
                }
            }
        }
        return properties;
    }
    
    /**
     * 获取AticCommonUtilService服务实例
     * 
     * @return AticCommonUtilService实例对象
     */
    public static IAticCommonUtilService getAticCommonUtilService() {
        // The service is looked up by name on every call rather than cached.
        return ServiceContext.getInstance().getService(
            "aticCommonUtilService", IAticCommonUtilService.class); 
    }
}
