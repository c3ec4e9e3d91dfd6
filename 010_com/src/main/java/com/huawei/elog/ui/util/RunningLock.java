/*
 * Detects whether another process holds an exclusive OS file lock on a lock file in a temp folder,
 * so only one copy of the application runs. isAnotherInstanceRunning creates the file if needed,
 * opens it read-write and calls tryLock. It keeps the RandomAccessFile, channel and lock in static
 * fields, so the lock lasts as long as the process, and caches the answer as the text true or
 * false after the first call. deleteLockTempFile releases the lock, closes the channel and file,
 * then deletes the file. The folder is resolved once, at class load, by getTempFolder.
 */
package com.huawei.elog.ui.util;

import com.huawei.elog.util.PropertyManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RunningLock {
    private static final Logger LOGGER = LoggerFactory.getLogger(RunningLock.class);

    /**
     * Cached result: null before the first check, then the text true or false, which later calls
     * return without touching the file.
     */
    private static String ifAnotherInstanceRunning = null;
    
    private static final String DEFAULT_LOCK_FILE_NAME = ".LogCenterLockFile";
    
    /**
     * Computed when the class loads, before the instance field below is initialised.
     */
    private static String installDiskLockFolderPath = getTempFolder();
    
    private static FileChannel channel = null;
    
    private static RandomAccessFile raf = null;
    
    /**
     * Kept for the life of the process; releasing it or closing its channel lets another process
     * take the lock.
     */
    private static FileLock lock = null;
    
    private static RunningLock instance = new RunningLock();
    
    private RunningLock() {
    }
    
    public static FileChannel getChannel() {
        return channel;
    }

    public void setChannel(FileChannel channel) {
        setChannelValue(channel);
    }

    public static void setChannelValue(FileChannel achannel) {
        channel = achannel;
    }
    
    public static FileLock getLock() {
        return lock;
    }
    
    public void setLock(FileLock lock) {
        setLockValue(lock);
    }
    
    public static void setLockValue(FileLock alock) {
        lock = alock;
    }
    
    public static RunningLock getInstance() {
        return instance;
    }
    
    public boolean isAnotherInstanceRunning() {
        boolean retValue = false;
        if (ifAnotherInstanceRunning == null) {
            // Example on Windows with windir C:\Windows and no LockFileName property: C:\Temp, the
            // separator, then .LogCenterLockFile.
            String lockFile = getInstallDiskLockTempPath() + File.separator + getLockFileName();

            File f = new File(lockFile);
            LOGGER.debug("lock file path exist: {}", f.exists());
            // A failed create is only logged; opening the RandomAccessFile in rw mode below still
            // creates the file if the folder allows it.
            if (!f.exists()) {
                try {
                    boolean b = f.createNewFile();
                    LOGGER.debug("create lock file and result: {}", b);
                } catch (IOException e) {
                    LOGGER.error("create lock file occurs error. ", e);
                }
            }
            
            try {
                setRaf(new RandomAccessFile(lockFile, "rw"));
                setChannel(raf.getChannel());
                // tryLock returns null without blocking when another process holds an overlapping
                // lock, and that is read as another instance running; an IOException is read the
                // same way.
                setLock(channel.tryLock());
                if (lock == null) {
                    retValue = true;
                }
            } catch (IOException e) {
                retValue = true;
            }

            if (retValue) {
                setIfAnotherInstanceRunning("true");
            } else {
                setIfAnotherInstanceRunning("false");
            }
        } else if (ifAnotherInstanceRunning.equalsIgnoreCase("true")) {
            retValue = true;
        } else if (ifAnotherInstanceRunning.equalsIgnoreCase("false")) {
            retValue = false;
        }
        return retValue;
    }
    
    public void deleteLockTempFile() {
        String lockFile = getInstallDiskLockTempPath() + File.separator + getLockFileName();
        try {
            if (lock != null) {
                // The channel and file are closed only while the lock is still valid; otherwise
                // only the file delete below is attempted.
                if (lock.isValid()) {
                    lock.release();
                    if (channel != null) {
                        channel.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                }
            }

            // Deletion runs after the lock is released; a failed delete is only logged with its
            // boolean result.
            File file = new File(lockFile);
            if (file.exists()) {
                boolean b = file.delete();
                LOGGER.debug("Release the lock and del the file and the result:{} ",b);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to release the lock and del the file: {} ", e);
        }
    }
    
    /**
     * On Windows, except when os.name equals Windows98, this returns the drive part of windir plus
     * /Temp, creating the folder if absent; windir C:\Windows gives C:/Temp, returned in canonical
     * form. Any other OS, a missing windir or a failed mkdir falls back to java.io.tmpdir.
     */
    private static String getTempFolder() {
        String osName = System.getProperty("os.name");
        boolean isCreated = true;
        File tempFolder = null;
        String path = System.getProperty("java.io.tmpdir");
        if ((osName.indexOf("Windows") != -1) && !osName.equalsIgnoreCase("Windows98") ) {
            StringBuffer folderPath = new StringBuffer("");
            String systemRootPath = System.getProperty("windir");
            if (systemRootPath != null) {
                int slashIndex = systemRootPath.indexOf("\\");
                if (slashIndex != -1) {
                    folderPath = new StringBuffer(systemRootPath.substring(0, slashIndex));
                    folderPath.append("/Temp");
                } else {
                    isCreated = false;
                }
                tempFolder = new File(folderPath.toString());
                if (!tempFolder.exists()) {
                    isCreated = tempFolder.mkdir();
                }
            } else {
                isCreated = false;
            }
        } else {
            isCreated = false;
        }
        if (isCreated) {
            try {
                return tempFolder.getCanonicalPath();
            } catch (IOException e) {
                LOGGER.error("path error", e);
            }
        }
        return path;
    }
    
    
    /**
     * An unset or empty LockFileName property falls back to .LogCenterLockFile.
     */
    private String getLockFileName() {
        String lockFileName = PropertyManager.getProValue("LockFileName");
        if (null == lockFileName || lockFileName.length() == 0) {
            lockFileName = DEFAULT_LOCK_FILE_NAME;
        }
        return lockFileName;
    }
    
    private static String getInstallDiskLockTempPath() {
        return installDiskLockFolderPath;
    }
    
    private static void setIfAnotherInstanceRunning(String anotherInstanceRunning) {
        ifAnotherInstanceRunning = anotherInstanceRunning;
    }
    
    private static void setRaf(RandomAccessFile rafTemp) {
        raf = rafTemp;
    }
    
}
