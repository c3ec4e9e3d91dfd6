/*
 * Serves certificate data to RMI clients. It reads a named file from the collector installation's
 * cert directory, overwrites the third-party trust store under the runtime path with uploaded
 * bytes, and lists three stores described by collectorCertInfo.properties in that cert directory.
 * getFile runs the resolved path through isInsideDir before reading it. getCertInfos builds its
 * entries from loadProperties. Each method opens and closes its own stream, so the only state the
 * calls share is the logger.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.CertInfoEntity;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * description Rmi远程文件传递服务类
 * class FileTransServiceImpl
 */
public class FileTransServiceImpl extends UnicastRemoteObject implements FileTransService {

    /**
     * getFile, isInsideDir, saveFile and loadProperties log their I/O failures here instead of
     * throwing them, and return an empty, partial or false result.
     */
    protected static final Logger LOGGER = LogManager.getInstance().getFileTransLogger();

    /**
     * field serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * constructor(RMI通信中客户端RMI远程远程对象(如设备对象)的的构造方法，必须抛出RemotingException异常)
     *            
     * @throws RemoteException
     */
    public FileTransServiceImpl() throws RemoteException {
        // Exports the object on an anonymous port with the default RMI socket factories as soon as
        // it is constructed.
        super();
    }

    /**
     * constructor(RMI通信中服务端的远程对象的构造方法，必须抛出RemotingException异常)
     *
     * @param port RMI远程对象的通信端口号
     * @param csf RMI客户端套接字工厂
     * @param ssf RMI服务端套接字工厂
     * @throws RemoteException
     */
    public FileTransServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        // Exports on the given port through the supplied client and server socket factories.
        super(port, csf, ssf);
    }

    /**  
     * 读取cert目录下指定文件的内容
     * @param fileName
     * @return
     */
    @Override
    public byte[] getFile(String fileName){
        
        //检查输入参数 
        if (!ParamCheckUtil.isValidStringNotNull(fileName, 256)){
            // A name that ParamCheckUtil rejects, with 256 as the length limit, gets an empty
            // array, the same result a missing file gives.
            LOGGER.error("input fileName is not valid");
            return new byte[0];
        }
        String rootPath = AticInstallUtil.getInstance().getCollectorInstallPath();
        String certPath = rootPath + File.separator + "cert";
        String filePath = certPath + File.separator + fileName;
        File findFile = new File(filePath);
        // Names that resolve outside cert are refused. For example, with cert at /opt/c/cert,
        // ../conf/a canonicalizes to /opt/c/conf/a, fails the prefix test and gets an empty array.
        if (!isInsideDir(new File(certPath), findFile)) {
            LOGGER.error("input fileName is not valid");
            return new byte[0];
        }
        byte[] content = null;
        BufferedInputStream inputStream = null;
        //知道文件是否存在
        if (!findFile.exists() || findFile.isDirectory()) {
            // Missing files and directories return an empty array without logging.
            return new byte[0];
        } else {
            // The buffer is sized from the file length cast to int, and the whole file is held in
            // memory.
            content = new byte[(int) findFile.length()];
            
            try {
                inputStream = new BufferedInputStream(new FileInputStream(
                        findFile));
                // If this single read returns fewer bytes than the length, the error is only
                // logged, and the buffer is returned with its unread tail left as zeros.
                if (inputStream.read(content) != (int) findFile.length()) {
                    LOGGER.error("stream read error");
                }

            } catch (FileNotFoundException e) {
                // If the file disappears between the exists check and the open, the zero-filled
                // buffer of the earlier length is returned.
                LOGGER.error("file not foud");
            } catch (IOException e) {
                LOGGER.error(e.getMessage(),e);
            }finally {
            	try {
            		if(null != inputStream){
            			inputStream.close();
            		}
				} catch (IOException e) {
					LOGGER.error(e.getMessage(),e);
				}
            }
            return content;
        
        }


    }

    /**
     * 判断文件是否位于指定目录之下
     * @param dir
     * @param file
     * @return
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops a sibling such as /opt/c/certs/a from passing as inside
            // /opt/c/cert. A name that resolves to cert itself also fails the test.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            // An error while resolving either path counts as outside, so getFile returns an empty
            // array.
            return false;
        }
    }

    /**  
     * 保存第三方信任证书文件
     * @param content
     */
    @Override
    public boolean saveFile(byte[] content) {
        boolean result = true;
        FileOutputStream fileOutput = null;
        try {
             // The constant is concatenated with no separator, so it must already end with one for
             // third_truststore to land inside it. An existing file is truncated.
             String saveFilePath =  CollectorConstants.PATH_LEGORUNTIME + "third_truststore";
             fileOutput = new FileOutputStream(saveFilePath);
             fileOutput.write(content);
             fileOutput.flush();
        } catch (IOException e) {
            // Only an IOException while opening, writing or flushing makes the result false. A
            // failure while closing leaves the result unchanged.
            result = false;
            LOGGER.error("saveFile error");
        }finally {
            if(null != fileOutput){
                try {
                    fileOutput.close();
                    fileOutput = null;
                } catch (IOException e) {
                    fileOutput = null;
                }finally {
                    fileOutput = null;
                }
            }
        }
        return result;
    }
    /**
     * @return
     * @see com.hs.atic.rmi.FileTransService#getCertInfos()
     */
    @Override
    public List<CertInfoEntity> getCertInfos() throws RemoteException {
        CertInfoEntity certInfoEntity = null;
        List<CertInfoEntity> certInfoEntities = new ArrayList<CertInfoEntity>();
        Properties properties = loadProperties();
        // Three entries are built in this fixed order: collector key store, collector trust store
        // and third-party trust store, each from its own name, path and password keys.
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("keystore.collector.name"));
        // The path value is appended straight to the install path, so it must begin with a
        // separator. A missing key makes getProperty return null, and the path then ends in the
        // text null.
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("keystore.collector.path"));
        // The stored password goes through AticDataProtector.sdpDecryptInitData, and the result is
        // converted with toString before it is set.
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("keystore.collector.password")).toString());
        certInfoEntities.add(certInfoEntity);
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("truststore.collector.name"));
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("truststore.collector.path"));
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.collector.password")).toString());
        certInfoEntities.add(certInfoEntity);
        certInfoEntity = new CertInfoEntity();
        certInfoEntity.setName(properties.getProperty("truststore.third.name"));
        certInfoEntity.setPath(AticInstallUtil.getInstance().getCollectorInstallPath() + properties.getProperty("truststore.third.path"));
        certInfoEntity.setKeyStorePwd(AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.third.password")).toString());
        certInfoEntities.add(certInfoEntity);
        return certInfoEntities;
    }

    /**  
     * 加载cert目录下的collectorCertInfo.properties
     * @return
     */
    private Properties loadProperties() {
        // Returned even when loading fails, so an absent or unreadable file gives an empty
        // Properties, and getCertInfos then reads null for every key.
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            String path = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "cert" + File.separator + "collectorCertInfo.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
        } catch (IOException e) {
            LOGGER.error("load collectorCertInfo.properties error, " + e);
        } catch (RuntimeException e) {
            // Runtime errors from load, such as a malformed unicode escape, are logged the same
            // way, and keys read before the failure stay in the result.
            LOGGER.error("load collectorCertInfo.properties error, " + e);
        }finally {
            if(null != inputStream){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("close inputStream error " + e);
                }
            }
        }
        return properties;
    }
    
}
