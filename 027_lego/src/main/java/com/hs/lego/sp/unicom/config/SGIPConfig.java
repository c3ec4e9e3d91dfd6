/*
 * Keeps the SGIP gateway settings in static fields guarded by LOCK, loaded from and saved to a
 * properties file under the install path. readConfFile fills the fields from the file and decrypts
 * the password. writeConfFile(UnicomSpConfig) saves a new file with the password encrypted and
 * copies the values into memory only after the save succeeds. If saving fails, it writes the file
 * back from the unchanged fields and rethrows. The isReadOver flag is cleared while a read or
 * write runs and set again afterwards, even after a failed load.
 */
package com.hs.lego.sp.unicom.config;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * unicom的属性文件
 * 
 */
public class SGIPConfig {
    
    /** LOGGER **/
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    /**
     * 属性文件
     */
    private static final String PATH = File.separator + "LegoRuntime" + File.separator
            + "spconfig" + File.separator + "sgip" + File.separator + "sgipConf.properties";
    
    /**
     * 联通网关地址.
     */
    private static String unicomIp;
    
    /**
     * 联通网关端口.
     */
    private static String unicomPort;
    
    /**
     * 联通登陆名.
     */
    private static String loginName;
    
    /**
     * 联通登陆名密码.
     */
    private static String loginPassword;
    
    /**
     * 计费号码.
     */
    private static String chargeNumber;
    
    /**
     * apId接入代码
     */
    private static String corpId;
    
    /**
     * 业务类型,是数字、字母和符号的组合。
     */
    private static String serviceType;
    
    /**
     * 连接用户名.
     */
    private static String linkID;
    
    /**
     * 联通分配的接入服务号码
     */
    private static String spNumber;
    
    /**
     * SMS本机地址，用于server5.0的鉴权算法.
     */
    private static String localIp;
    
    /**
     * sgip节点ID.
     */
    private static String nodeID;
    
    /**
     * 测试短信号码
     */
    private static String testPhone;
    
    /**
     * 是否读取配置结束
     */
    private static boolean isReadOver = false;
    
    /**
     * LOCK
     */
    private static final Object LOCK = new Object();
    
    /**
     * 读取unicom配置文件.
     */
    public static void readConfFile() {
        synchronized (LOCK) {
            // The flag is set again only on the two handled outcomes below, so any other exception
            // leaves it false.
            SGIPConfig.setReadOver(false);
            Configuration conf = null;
            try {
                // PATH begins with a separator, so an install path of /opt/app gives
                // /opt/app/LegoRuntime/spconfig/sgip/sgipConf.properties.
                String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + PATH;
                conf = new Configuration(currentPath);
                SGIPConfig.setLocalIp(conf.getValue("localIp"));
                SGIPConfig.setUnicomIp(conf.getValue("unicomIp"));
                SGIPConfig.setUnicomPort(conf.getValue("unicomPort"));
                // The file keys mix cases ("SPNumber", "NodeID", "ChargeNumber"). Both write
                // methods use the same spellings, so a key renamed on one side will no longer
                // round-trip.
                SGIPConfig.setSpNumber(conf.getValue("SPNumber"));
                SGIPConfig.setServiceType(conf.getValue("serviceType"));
                SGIPConfig.setNodeID(conf.getValue("NodeID"));
                SGIPConfig.setLoginName(conf.getValue("loginName"));
                SGIPConfig.setCorpId(conf.getValue("corpId"));
                SGIPConfig.setChargeNumber(conf.getValue("ChargeNumber"));
                SGIPConfig.setTestPhone(conf.getValue("testPhone"));
                // The password is decrypted here, so memory holds plain text and the write methods
                // encrypt it again before saving.
                SGIPConfig.setLoginPassword(
                        DataProtectServiceConst.sdpDecryptLocal(conf.getValue("loginPassword")));
                
                SGIPConfig.setReadOver(true);
                LOGGER.info("read SGIP configure complete.");
                
            } catch (ConfigurationException e) {
                // After a failed load the flag is still set to true. Fields set before the failure
                // keep their new values and the rest keep their previous ones.
                SGIPConfig.setReadOver(true);
                LOGGER.error(
                        "Loading SGIP configure file failed. The configure file doesn't exist or parameter format error.",
                        e);
            }
        }
    }
    
    /**
     * 写unicom配置文件.
     *
     * @param unicomConfig unicomSP设置数据.
     * @throws Exception 异常.
     */
    public static void writeConfFile(UnicomSpConfig unicomConfig) throws Exception {
        // Java monitors are reentrant, so the getters and setters called inside this block take
        // LOCK again without blocking. Holding it for the whole write keeps other threads from
        // seeing fields half updated.
        synchronized (LOCK) {
            Properties ppt = new Properties();
            
            // Properties extends Hashtable, which rejects null values, so any null field here
            // throws NullPointerException before the flag or the file is touched.
            ppt.put("localIp", unicomConfig.getLocalIp());
            ppt.put("ChargeNumber", unicomConfig.getChargeNumber());
            ppt.put("corpId", unicomConfig.getCorpId());
            ppt.put("loginName", unicomConfig.getLoginName());
            ppt.put("loginPassword",
                    DataProtectServiceConst.sdpEncryptLocal(unicomConfig.getLoginPassword()));
            ppt.put("NodeID", unicomConfig.getNodeId());
            ppt.put("serviceType", unicomConfig.getServiceType());
            ppt.put("SPNumber", unicomConfig.getSpNumber());
            ppt.put("unicomIp", unicomConfig.getUnicomIp());
            // getUnicomPort returns a String, so String.valueOf turns a null port into the text
            // "null" instead of throwing.
            ppt.put("unicomPort", String.valueOf(unicomConfig.getUnicomPort()));
            ppt.put("testPhone", unicomConfig.getTestPhone());
            
            // The flag is cleared only after the properties are built, so failures above,
            // including encryption, leave it unchanged.
            setReadOver(false);
            FileOutputStream fos = null;
            try {
                File file = new File(
                        AticInstallUtil.getInstance().getAticInstallPath() + PATH);
                // createNewFile throws IOException if the parent directories are missing, and that
                // lands in the catch below.
                if (!file.exists()) {
                    if (file.createNewFile()) {
                        LOGGER.info("file.createNewFile() is success");
                    }
                }
                // Opening the stream truncates the existing file, so a failure during store can
                // leave it empty or partial. That is why the catch rewrites it.
                fos = new FileOutputStream(
                        AticInstallUtil.getInstance().getAticInstallPath() + PATH);
                // Properties.store writes a '#' header for the empty comment and a timestamp line,
                // then escaped key=value pairs in no guaranteed order.
                ppt.store(fos, "");
                // Memory is updated only after the file was stored, so the fields keep matching
                // what is on disk. The password goes in unencrypted, as readConfFile leaves it.
                updateConfig(unicomConfig);
                setReadOver(true);
                LOGGER.info("write SGIP configure complete.");
            } catch (IOException e) {
                // Only the message is logged. The exception itself reaches the caller through the
                // rethrow.
                LOGGER.error("Write SGIP configure file failed.");
                // Rewrites the file from the unchanged in-memory values. If this call throws, the
                // exception leaves the method and setReadOver(true) below is skipped. Either way the
                // caller learns that the new settings were not saved.
                writeConfFile();
                setReadOver(true);
                // The catch runs before finally, so the original stream is still open during the
                // rewrite and is closed only afterwards.
                throw e;
            } finally {
                closeOutputStream(fos);
            }
        }
    }
    
    /**
     * 回写unicom配置文件
     * 
     * @throws Exception Exception
     */
    private static void writeConfFile() throws Exception {
        // This overload takes no lock itself. Its one caller already holds LOCK, and each getter
        // below takes it again.
        Properties ppt = new Properties();
        
        ppt.put("localIp", getLocalIp());
        ppt.put("ChargeNumber", getChargeNumber());
        ppt.put("corpId", getCorpId());
        ppt.put("loginName", getLoginName());
        ppt.put("loginPassword", DataProtectServiceConst.sdpEncryptLocal(getLoginPassword()));
        ppt.put("NodeID", getNodeID());
        ppt.put("serviceType", getServiceType());
        ppt.put("SPNumber", getSpNumber());
        ppt.put("unicomIp", getUnicomIp());
        // An unset port is written as the text "null". Any other null field makes Properties.put
        // throw NullPointerException.
        ppt.put("unicomPort", String.valueOf(getUnicomPort()));
        ppt.put("testPhone", getTestPhone());
        
        FileOutputStream fos = null;
        try {
            File file = new File(
                    AticInstallUtil.getInstance().getAticInstallPath() + PATH);
            if (!file.exists()) {
                if (file.createNewFile()) {
                    LOGGER.info("file.createNewFile() is success");
                }
            }
            fos = new FileOutputStream(
                    AticInstallUtil.getInstance().getAticInstallPath() + PATH);
            ppt.store(fos, "");
            
            LOGGER.info("back write SGIP configure complete.");
        } catch (IOException e) {
            // Failures here are only logged, so the caller's rethrow still carries the original
            // save exception.
            LOGGER.error("Back write SGIP configure file failed.");
        } finally {
            closeOutputStream(fos);
        }
    }
    
    /**
     * 关闭输出流
     * 
     * @param op 输出流
     */
    private static void closeOutputStream(OutputStream op) {
        // 将输出流对象关闭
        if (null != op) {
            // Flush and close are in separate try blocks so a failed flush still lets close run.
            // Both errors are only logged.
            try {
                op.flush();
            } catch (IOException e) {
                LOGGER.error(e);
            }
            try {
                op.close();
            } catch (IOException e) {
                LOGGER.error(e);
            }
        }
    }
    
    /**
     * 更新配置
     * 
     * @param unicomConfig 联通运营商配置
     */
    private static void updateConfig(UnicomSpConfig unicomConfig) {
        // This copies the same eleven fields the write methods save; linkID is not among them.
        setLocalIp(unicomConfig.getLocalIp());
        setUnicomIp(unicomConfig.getUnicomIp());
        setUnicomPort(unicomConfig.getUnicomPort());
        setSpNumber(unicomConfig.getSpNumber());
        setServiceType(unicomConfig.getServiceType());
        setNodeID(unicomConfig.getNodeId());
        setLoginName(unicomConfig.getLoginName());
        setLoginPassword(unicomConfig.getLoginPassword());
        setCorpId(unicomConfig.getCorpId());
        setChargeNumber(unicomConfig.getChargeNumber());
        setTestPhone(unicomConfig.getTestPhone());
    }
    
    /**
     * 获取联通网关地址.
     *
     * @return 返回联通网关地址.
     */
    public static String getUnicomIp() {
        // Each accessor locks on its own, so reading several fields one after another is not
        // atomic and can mix values from before and after a concurrent update.
        synchronized (LOCK) {
            return unicomIp;
        }
    }
    
    /**
     * 设定联通网关地址.
     *
     * @param ip 联通网关地址
     */
    public static void setUnicomIp(String ip) {
        synchronized (LOCK) {
            unicomIp = ip;
        }
    }
    
    /**
     * 获取联通网关端口.
     *
     * @return 返回联通网关端口.
     */
    public static String getUnicomPort() {
        synchronized (LOCK) {
            return unicomPort;
        }
    }
    
    /**
     * 设定联通网关端口.
     *
     * @param unicomPorts 联通网关端口
     */
    public static void setUnicomPort(String unicomPorts) {
        synchronized (LOCK) {
            unicomPort = unicomPorts;
        }
    }
    
    /**
     * 获取联通登陆名.
     *
     * @return 返回联通登陆名.
     */
    public static String getLoginName() {
        synchronized (LOCK) {
            return loginName;
        }
    }
    
    /**
     * 设定联通登陆名.
     *
     * @param loginNames 联通登陆名
     */
    public static void setLoginName(String loginNames) {
        synchronized (LOCK) {
            loginName = loginNames;
        }
    }
    
    /**
     * 获取联通登陆名密码.
     *
     * @return 返回联通登陆名密码.
     */
    public static String getLoginPassword() {
        synchronized (LOCK) {
            return loginPassword;
        }
    }
    
    /**
     * 设定联通登陆名密码.
     *
     * @param loginPasswords 联通登陆名密码.
     */
    public static void setLoginPassword(String loginPasswords) {
        synchronized (LOCK) {
            loginPassword = loginPasswords;
        }
    }
    
    /**
     * 获取计费号码.
     *
     * @return 返回计费号码.
     */
    public static String getChargeNumber() {
        synchronized (LOCK) {
            return chargeNumber;
        }
    }
    
    /**
     * 设定计费号码.
     *
     * @param chargeNum 计费号码.
     */
    public static void setChargeNumber(String chargeNum) {
        synchronized (LOCK) {
            chargeNumber = chargeNum;
        }
    }
    
    /**
     * 获取apId接入代码.
     *
     * @return 返回apId接入代码.
     */
    public static String getCorpId() {
        synchronized (LOCK) {
            return corpId;
        }
    }
    
    /**
     * 设定apId接入代码.
     *
     * @param corpIds apId接入代码.
     */
    public static void setCorpId(String corpIds) {
        synchronized (LOCK) {
            corpId = corpIds;
        }
    }
    
    /**
     * 获取业务类型.
     *
     * @return 返回业务类型.
     */
    public static String getServiceType() {
        synchronized (LOCK) {
            return serviceType;
        }
    }
    
    /**
     * 设定业务类型.
     *
     * @param serviceTypes 业务类型.
     */
    public static void setServiceType(String serviceTypes) {
        synchronized (LOCK) {
            serviceType = serviceTypes;
        }
    }
    
    /**
     * 获取连接用户名.
     *
     * @return 返回连接用户名.
     */
    public static String getLinkID() {
        // linkID is never loaded, saved or copied by updateConfig; only setLinkID changes it.
        synchronized (LOCK) {
            return linkID;
        }
    }
    
    /**
     * 设定连接用户名.
     *
     * @param linkIDs 连接用户名.
     */
    public static void setLinkID(String linkIDs) {
        synchronized (LOCK) {
            linkID = linkIDs;
        }
    }
    
    /**
     * 获取接入服务号码.
     *
     * @return 返回接入服务号码.
     */
    public static String getSpNumber() {
        synchronized (LOCK) {
            return spNumber;
        }
    }
    
    /**
     * 设定接入服务号码.
     *
     * @param spNumbers 接入服务号码.
     */
    public static void setSpNumber(String spNumbers) {
        synchronized (LOCK) {
            spNumber = spNumbers;
        }
    }
    
    /**
     * 获取本机地址，用于server5.0的鉴权算法.
     *
     * @return 返回本机地址，用于server5.0的鉴权算法.
     */
    public static String getLocalIp() {
        synchronized (LOCK) {
            return localIp;
        }
    }
    
    /**
     * 设定本机地址，用于server5.0的鉴权算法.
     *
     * @param localIps 本机地址，用于server5.0的鉴权算法.
     */
    public static void setLocalIp(String localIps) {
        synchronized (LOCK) {
            localIp = localIps;
        }
    }
    
    /**
     * 获取sgipNodeID.
     *
     * @return 返回sgipNodeID.
     */
    public static String getNodeID() {
        synchronized (LOCK) {
            return nodeID;
        }
    }
    
    /**
     * 设定sgipNodeID.
     *
     * @param nodID sgipNodeID.
     */
    public static void setNodeID(String nodID) {
        synchronized (LOCK) {
            nodeID = nodID;
        }
    }
    
    /**
     * 获取是否读取配置结束.
     *
     * @return 返回是否读取配置结束.
     */
    public static boolean isReadOver() {
        // The read and write methods hold LOCK throughout, so a caller here waits until they
        // finish. It sees false before the first read, or when an unhandled exception or a failed
        // rewrite skipped the final reset.
        synchronized (LOCK) {
            return isReadOver;
        }
    }
    
    /**
     * 设置是否读取配置结束.
     *
     * @param isReadOvers 是否读取配置结束.
     */
    public static void setReadOver(boolean isReadOvers) {
        synchronized (LOCK) {
            isReadOver = isReadOvers;
        }
    }
    
    /**
     * 获取测试短信号码
     * 
     * @return String
     */
    public static String getTestPhone() {
        synchronized (LOCK) {
            return testPhone;
        }
    }
    
    /**
     * 设置测试短信号码
     * 
     * @param testPhoneStr testPhone
     */
    public static void setTestPhone(String testPhoneStr) {
        synchronized (LOCK) {
            testPhone = testPhoneStr;
        }
    }
    
}
