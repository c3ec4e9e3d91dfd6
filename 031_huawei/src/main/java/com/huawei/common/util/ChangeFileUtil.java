/*
 * Keeps backup copies of a list of files, named as each path plus a suffix, and restores or
 * discards them. The backups are made by copying, so originals stay until deleteBadFile removes
 * them. recoveryAllBackFile renames backups back over the original names, while deleteAllBackFile
 * discards them. Recovery and deletion act only on backups that exist at the time, and every
 * method skips null entries.
 */
package com.huawei.common.util;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ChangeFileUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeFileUtil.class);
    
    /**
     * Copies rather than renames: each file is copied to name+suffix and the originals stay. Null
     * entries are skipped. The first IOException stops the loop and is rethrown, and copies
     * already made remain.
     */
    public static void renameOldPerFile(String[] fileArray, String suffix) throws IOException
    {
        try
        {
            for (int i = 0; i < fileArray.length; i++)
            {
                if (null != fileArray[i])
                {
                    FileUtil.copyFile(fileArray[i], fileArray[i] + suffix);
                }
                
            }
        }
        catch (IOException e)
        {
            LOGGER.error("Copy Platform file and Jars Error", e, "ChangeIPAction::renameOldPerServerFile<files>");
            throw e;
        }
        
    }
    
    /**
     * Deletes each non-null path except the entry at index 27, which is always kept. A
     * SecurityException is logged and rethrown, which ends the loop with later entries untouched.
     */
    public static void deleteBadFile(String[] fileArray)
    {
        try
        {
            for (int i = 0; i < fileArray.length; i++)
            {
                if (null != fileArray[i] && i != 27)
                {
                    
                    FileUtil.deleteFile(fileArray[i]);
                }
                
            }
        }
        catch (SecurityException e)
        {
            LOGGER.error("Copy Platform file and Jars Error", e, "ChangeIPAction::reNameOldFile<files>");
            throw e;
        }
        
    }
    
    /**
     * Removes each name+suffix backup. It is made writable first so read-only backups can be
     * deleted, and a failed delete is only logged before the loop continues.
     */
    public static void deleteAllBackFile(String[] fileArray, String suffix)
    {
        for (int i = 0; i < fileArray.length; i++)
        {
            if (null != fileArray[i])
            {
                File file = new File(fileArray[i] + suffix);
                if (file.exists())
                {
                    file.setWritable(true);
                    if (!file.delete())
                    {
                        LOGGER.warn("Error: Failed to delete the file!");
                    }
                }
            }
        }
    }
    
    /**
     * Restores every non-null entry from its backup. Any exception is only logged, and because the
     * catch is outside the loop, entries after a failure are not restored.
     */
    public static void recoveryAllBackFile(String[] fileArray, String suffix)
    {
        try
        {
            for (int i = 0; i < fileArray.length; i++)
            {
                if (null != fileArray[i])
                {
                    
                    ChangeFileUtil.recoveryName(fileArray[i], suffix);
                    
                }
                
            }
        }
        catch (Exception e)
        {
            LOGGER.error("recoveryAllBackFile", e);
            
        }
        
    }
    
    /**
     * Renames name+suffix back to name, making the backup writable first. If there is no backup,
     * nothing changes.
     */
    private static void recoveryName(String fileName, String suffix)
    {
        File oldFile = new File(fileName + suffix);
        if (oldFile.exists())
        {
            oldFile.setWritable(true);
            // The rename result is only written to the debug log, so a failed rename leaves the
            // backup in place with no error raised.
            boolean succ = oldFile.renameTo(new File(fileName));
            LOGGER.debug("Roll Back" + oldFile.getName() + ":" + succ, "##----recoveryName()----##");
        }
        
    }
    
}
