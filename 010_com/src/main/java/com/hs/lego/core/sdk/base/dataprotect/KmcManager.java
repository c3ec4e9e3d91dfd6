package com.hs.lego.core.sdk.base.dataprotect;

import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.SystemExitUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KmcManager {

    /**
     * log
     */
    private static Logger log = LoggerFactory.getLogger(KmcManager.class);

    /**
     * 当前加载配置信息
     */
    private static KmcFiles currKmcFiles = null;

    /**
     * KMC相关文件集合
     */
    private KmcFiles kmcFileNames = null;

    /**
     * 构造函数
     *
     * @param kmcFileNames KMC相关文件集合
     */
    public KmcManager(KmcFiles kmcFileNames) {
        this.kmcFileNames = kmcFileNames;
    }

    /**
     * 加载KMC动态库，加载失败时提示错误并退出
     *
     * @param libFolderPath KMC库文件完整的文件夹路径
     */
    public static void loadKmcLib(String libFolderPath) {
        if (null == libFolderPath) {
            return;
        }

        try {
            System.load(libFolderPath + "/libeay32.dll");
            System.load(libFolderPath + "/libSDP4j.dll");
        } catch (UnsatisfiedLinkError ule) {
            log.error("UnsatisfiedLinkError,Can not find the shared library for kmc:" + ule);
            String OS_NAME = System.getProperty("os.name").toLowerCase(Locale.US);
            String errMsgx = ResourceManager.getString("INSTALL.KMC.ERROR", OS_NAME);
            OptionPane.showErrorDialog(errMsgx);
            SystemExitUtil.systemExit(0);
        } catch (Exception e) {
            log.error("Exception when loading kmc:" + e);
            String OS_NAME = System.getProperty("os.name").toLowerCase(Locale.US);
            String errMsgx = ResourceManager.getString("INSTALL.KMC.ERROR", OS_NAME);
            OptionPane.showErrorDialog(errMsgx);
            SystemExitUtil.systemExit(0);
        }
    }

    /**
     * 使用KMC前调用这个方法，如果要使用的文件集合与当前加载的相同则不做操作，如果不同则重新加载
     */
    public void doBeforeUse() {
        if (kmcFileNames == null || kmcFileNames.equals(currKmcFiles)) {
            return;
        } else {
            reload();
        }
    }

    /**
     * 初始化方法
     */
    private void init() {
        long errorCode = wsecInitialize(kmcFileNames.getKeyStoreFile(), kmcFileNames.getKeyStoreBakFile(),
                kmcFileNames.getKmcCfgFile(), kmcFileNames.getKmcCfgBakFile(), kmcFileNames.getLogConfigFile());

        if (errorCode != 0) {
            log.error("wsecInitialize errorCode=" + errorCode);
            currKmcFiles = null;
            return;
        }

        currKmcFiles = kmcFileNames;
    }

    /**
     * 重新加载方法
     */
    private void reload() {
        if (null != currKmcFiles) {
            wsecFinalize();
        }

        init();
    }

    /**
     * 初始化方法，调用其他的api前必须调用这个方法初始化KMC
     *
     * @param keyStoreFile   主密钥文件完整路径
     * @param keyStoreBakFile 主密钥备份文件完整路径
     * @param kmcCfgFile     配置文件完整路径
     * @param kmcCfgBakFile  配置文件备份完整路径
     * @param logConfigFile  日志配置文件完整路径
     * @return 0为成功，其他为失败
     */
    public native long wsecInitialize(String keyStoreFile, String keyStoreBakFile,
                                      String kmcCfgFile, String kmcCfgBakFile, String logConfigFile);

    /**
     * 去初始化方法
     *
     * @return 0为成功，其他为失败
     */
    public native long wsecFinalize();

    /**
     * 加密后数据长度
     *
     * @param plainLen 加密前数据长度
     * @return 加密后数据长度
     */
    public native long sdpGetCipherDataLen(long plainLen);

    /**
     * 加密方法
     *
     * @param domainId    密钥域ID
     * @param plainBytes  待加密数据原文byte字节数组
     * @param plainLen    待加密数据长度
     * @param cipherBytes 加密后密文byte字节数组
     * @param cipherLen   加密后密文长度
     * @return 加密后密文长度，小于等于0为失败
     */
    public native long sdpEncrypt(long domainId, byte[] plainBytes, long plainLen, byte[] cipherBytes, long cipherLen);

    /**
     * 解密方法
     *
     * @param domainId    密钥域ID
     * @param cipherBytes 待解密数据密文byte字节数组
     * @param cipherLen   待解密数据密文长度
     * @param plainBytes  解密后明文byte字节数组
     * @param plainLen    解密后明文长度
     * @return 0为成功，其他为失败
     */
    public native long sdpDecrypt(long domainId, byte[] cipherBytes, long cipherLen, byte[] plainBytes, Integer plainLen);

    /**
     * 加密后口令长度
     *
     * @param plainLen 加密前口令长度
     * @return 加密后口令长度，小于等于0为失败
     */
    public native long sdpGetPwdCipherLen(long plainLen);

    /**
     * 加密口令方法
     *
     * @param plainBytes  待加密口令原文byte字节数组
     * @param plainLen    待加密口令原文长度
     * @param cipherBytes 口令加密后密文byte字节数组
     * @param cipherLen   口令加密后密文长度
     * @return 0为成功，其他为失败
     */
    public native long sdpProtectPwd(byte[] plainBytes, long plainLen, byte[] cipherBytes, long cipherLen);

    /**
     * 校验加密口令方法
     *
     * @param plainBytes  待校验口令原文byte字节数组
     * @param plainLen    待校验口令原文长度
     * @param cipherBytes 口令加密后密文byte字节数组
     * @param cipherLen   口令加密后密文长度
     * @return 0为成功，其他为失败
     */
    public native long sdpVerifyPwd(byte[] plainBytes, long plainLen, byte[] cipherBytes, long cipherLen);

    /**
     * 计算SHA256摘要
     *
     * @param pucPlainText 待摘要原文byte字节数组
     * @return SHA256摘要结果byte字节数组，失败时返回空byte字节数组
     */
    public byte[] sdpHmac(byte[] pucPlainText) {

        /**
         * sha256摘要工具类
         */
        MessageDigest md = null;

        /**
         * 摘要算法
         */
        String encName = "SHA-256";

        try {
            //选择摘要算法
            md = MessageDigest.getInstance(encName);

            md.update(pucPlainText);

            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            log.error("sdpHmac NoSuchAlgorithmException", e);
        } catch (Exception e) {
            log.error("sdpHmac Exception", e);
        }

        return new byte[0];
    }

}
