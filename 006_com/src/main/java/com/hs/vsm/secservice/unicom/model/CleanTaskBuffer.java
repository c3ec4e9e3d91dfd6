/*
 * Holds the shared state for clean-task dispatch: two bounded queues, one for start entries and
 * one for stop entries, plus a settings map filled once from an XML properties file when the
 * object is built. The constructor's loader reads three keys, trims each present value and stores
 * it under a short key. Keys missing from the file get no entry, and a read failure leaves the map
 * empty while construction still succeeds. Getters hand out the live queues and map, so producers
 * and consumers work on the same instances.
 */
package com.hs.vsm.secservice.unicom.model;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 清洗任务下发
 * <p>
 * 清洗任务相关数据结构
 */
public class CleanTaskBuffer {
    
    /**
     * log打印
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * 缓冲队列长度
     */
    private static final int MAX_SIZE = 10000;
    
    /**
     * 配置文件相关路径
     */
    private final String unicomPath = File.separator + "vsm_conf" + File.separator
        + "antiddos" + File.separator + "unicom" + File.separator + "unicom.xml";
    
    /**
     * 开始清洗队列
     */
    private BlockingQueue<RestCleanStartTaskInfo> startQueue = new ArrayBlockingQueue<RestCleanStartTaskInfo>(MAX_SIZE);
    
    /**
     * 结束清洗队列
     */
    private BlockingQueue<RestCleanStopTaskInfo> stopQueue = new ArrayBlockingQueue<RestCleanStopTaskInfo>(MAX_SIZE);
    
    /**
     * 配置参数
     */
    private Map<String, String> configMap = new ConcurrentHashMap<String, String>();
    
    /**
     * 构造方法里面读取配置文件
     */
    public CleanTaskBuffer() {
        getUnicomConfigData();
    }
    
    

    /**
     * Returns the live queue, whose capacity is 10000; once it is full, offer returns false and
     * put blocks until a consumer takes an entry.
     */
    public BlockingQueue<RestCleanStartTaskInfo> getStartQueue() {
        return startQueue;
    }

    /**
     * Replaces the reference only; entries still in the old queue are not moved over.
     */
    public void setStartQueue(BlockingQueue<RestCleanStartTaskInfo> startQueue) {
        this.startQueue = startQueue;
    }

    public BlockingQueue<RestCleanStopTaskInfo> getStopQueue() {
        return stopQueue;
    }

    public void setStopQueue(BlockingQueue<RestCleanStopTaskInfo> stopQueue) {
        this.stopQueue = stopQueue;
    }

    /**
     * Holds at most the keys isOpen, cleanTaskStartUri and cleanTaskStopUri, each only if the file
     * defined it, with surrounding whitespace trimmed.
     */
    public Map<String, String> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(Map<String, String> configMap) {
        this.configMap = configMap;
    }

    /**
     * 获取配置的开关及清洗任务相关URL
     */
    private void getUnicomConfigData() {
        
        InputStream iStream = null;
        String pathName = null;
        try {
            logger.info("------begin to read unicom.xml-------");
            // The file sits under the install path at vsm_conf, antiddos, unicom, unicom.xml,
            // joined with the platform separator.
            pathName =  AticInstallUtil.getInstance().getAticInstallPath() + unicomPath;
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);  
            // Expects the java.util.Properties XML format; a missing file or malformed content
            // throws IOException, so none of the keys below is stored.
            properties.loadFromXML(iStream);
            String isOpen = properties.getProperty("atic.unicom.isOpen");
            String cleanTaskStartUri = properties.getProperty("unicom.uri.cleanTaskStartUri");
            String  cleanTaskStopUri = properties.getProperty("unicom.uri.cleanTaskStopUri");

            
            // Absent properties are skipped because ConcurrentHashMap rejects null values with a
            // NullPointerException.
            if (null != isOpen) {
                configMap.put("isOpen", isOpen.trim());
            }
            if (null != cleanTaskStartUri) {
                configMap.put("cleanTaskStartUri", cleanTaskStartUri.trim());
            }
            if (null != cleanTaskStopUri) {
                configMap.put("cleanTaskStopUri", cleanTaskStopUri.trim());
            }
            logger.info("------end to read unicom.xml-------");

        } catch (IOException e) {
            logger.error("------read unicom.xml  occur exception-------");
            e.printStackTrace();
        } finally {
            try {
                if (null != iStream) {
                    iStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
    }

}
