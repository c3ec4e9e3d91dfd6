package com.huawei.elog.util;

import java.io.File;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Supply disk tool class for gather or analyze disk information
 */
public final class DiskUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DiskUtil.class);
    
    /**
     * The private construct method could not be called by default
     */
    private DiskUtil()
    {
        //Do nothing here
    }
    
    /**
     * gather disk information for OS
     * 
     * @param path
     *            this folder will be gathered for free disk information
     * @return Disk4FileSystem
     *            Disk information object
     */
    public static Disk4FileSystem gatherDiskInfo4OS(String path)
    {
        // A null or empty path returns null.
        if(StringUtils.isEmpty(path))
        {
            LOGGER.error("file path is empty, Please enter a non-blank path for your special folder.");
            return null;
        }
        File file = new File(path);
        // A missing path is only logged; gathering still goes ahead.
        if(!file.exists())
        {
            LOGGER.info("file does not exist.");
        }
        
        // The roots are matched the same way on every system: "/" holds every path on Linux.
        return gatherDiskInfo4Windows(file.getPath());
    }

    /**
     * gather disk information for windows
     * 
     * @param path
     *            this folder will be gathered for free disk information
     * @return Disk4FileSystem
     *            Disk information object
     */
    public static Disk4FileSystem gatherDiskInfo4Windows(String path)
    {
        Disk4FileSystem disk = new Disk4FileSystem();
        
        File[] fslist = File.listRoots();
        if(null==fslist)
        {
            LOGGER.error("fslist is null.");
            return disk;
        }
        
        for (File fs : fslist )
        {
            // Substring test of the upper-cased path against each root. For example, "c:\logs"
            // becomes "C:\LOGS" and matches "C:\". If several roots match, the last one wins; if
            // none match, the object keeps its defaults.
            if(path.toUpperCase(Locale.getDefault()).contains(fs.getPath()))
            {
                File file = new File(fs.getPath());
                disk.setTotal(file.getTotalSpace());
                disk.setFree(file.getFreeSpace());
                disk.setAvail(file.getUsableSpace());
                // Used is total minus free, not minus usable. For example, 100 GB total and 30 GB
                // free gives 70 GB.
                disk.setUsed(file.getTotalSpace()-file.getFreeSpace());
            }
        }
        
        return disk;
    }
}
