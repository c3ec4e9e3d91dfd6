package com.hs.atic.collector.util;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.biz.monitor.ISystemTool;
import com.hs.atic.collector.biz.monitor.SystemToolFactory;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;

import java.io.File;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * @className PcapUtil.java
 * @description PcapUtil
 */
public final class PcapUtil {

    public static final String POSTFIX_NAME = ".pcap";

    private static final String CONFIGFILE = "conf" + File.separator + "pcap.conf";

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    /**
     * Constructor.
     */
    private PcapUtil() {
        //prevent instantiation
    }

    /**
     * Description: get the full path of a pcap file in the pcap directory.
     * 
     * @param fileName fileName
     * @return String
     */
    public static String getCanonicalPath(String fileName) {
        // fileName is given without extension, e.g. "cap1" becomes <install>/pcap/cap1.pcap.
        return getPcapFileDirectory() + File.separator + fileName + POSTFIX_NAME;
    }

    /**
     * Description: get pcap config property
     */
    public static String getPcapConfigProperty(String key) {
        // The config file is reopened on every call, so edits take effect without a restart.
        Properties properties = CommonUtil.openPropertyFile(CONFIGFILE);
        return properties.getProperty(key);
    }

    public static String getPcapFileDirectory() {
        return AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "pcap";
    }

    /**
     * Description: change the byte order of an int from big end to little end.
     * 
     * @param value int
     * @return int
     */
    public static int transformInt2LittleEnd(int value) {
        // The unsigned shift plus mask keeps sign bits out of each byte.
        int c1 = (value >>> 24) & 0xFF;
        int c2 = (value >>> 16) & 0xFF;
        int c3 = (value >>> 8) & 0xFF;
        int c4 = (value >>> 0) & 0xFF;

        // All four bytes are reversed, e.g. 0x11223344 becomes 0x44332211; applying it twice gives
        // back the input.
        int littleEnd = (c4 << 24) | (c3 << 16) | (c2 << 8) | (c1 << 0);

        return littleEnd;
    }

    /**
     * Description: change the byte order of the low two bytes from big end to little end.
     * 
     * @param value int
     * @return short
     */
    public static short transfromShort2LittleEnd(int value) {
        // The upper two bytes of value are ignored.
        int c3 = (value >>> 8) & 0xFF;
        int c4 = (value >>> 0) & 0xFF;

        // The cast can give a negative short, e.g. 0x0080 becomes 0x8000, which is -32768.
        short littleEnd = (short) ((c4 << 8) | (c3 << 0));

        return littleEnd;
    }

    public static CollectorDiskObj getDiskInfo() {
        CollectorDiskObj disk = null;
        ISystemTool systemTool = SystemToolFactory.getSystemTool();
        try {
            // getDisk takes the time in seconds, not milliseconds.
            long time = System.currentTimeMillis() / 1000;
            List<CollectorDiskObj> disks = systemTool.getDisk(time);
            // There is no break, so the last disk whose name prefixes the pcap directory wins. The
            // result is null if none match or the query fails.
            for (CollectorDiskObj diskInfo : disks) {
                if (pcapFilesOnThisDisk(diskInfo)) {
                    disk = diskInfo;
                }
            }
        } catch (Exception e) {
            LOGGER.warn("getDiskInfo fail", e);
        }
        return disk;
    }

    public static boolean pcapFilesOnThisDisk(CollectorDiskObj disk) {
        String path = getPcapFileDirectory();
        // A plain, case-sensitive string prefix test, e.g. disk "C:" matches "C:\...\pcap".
        return path.indexOf(disk.getDiskName()) == 0;
    }
}
