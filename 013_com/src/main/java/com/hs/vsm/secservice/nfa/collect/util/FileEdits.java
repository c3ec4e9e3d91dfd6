/*
 * Provides a lazily created shared instance with helpers that measure a file or directory tree in
 * megabytes and delete files or whole directory trees. getSize and deleteDirectory both recurse
 * into subdirectories, and deleteDirectory removes regular files through deleteFile before
 * removing each directory once it is empty. Results come back as a size or a boolean plus log
 * lines, not as exceptions.
 */
package com.hs.vsm.secservice.nfa.collect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 文件大小统计及删除工具
 */
public final class FileEdits
{
   private static FileEdits instance;
    
   /**
    * Static lock that serializes geInstance, so concurrent first calls create at most one
    * instance.
    */
   private static ReentrantLock lock = new ReentrantLock();
   
    /**
     * LOGGER
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    /**
     * 构造方法
     */
    private FileEdits()
    {
        
    }
    
    public static FileEdits geInstance()
    {
        lock.lock();
        
        try
        {
            // Creates the instance reflectively through the private constructor, which is
            // reachable from inside the class; later calls return the cached object.
            return instance == null ? (instance = FileEdits.class.newInstance()) : instance;
        }
        catch (InstantiationException e)
        {
            // On a reflection failure the caller gets null and instance stays null, so the next
            // call tries again.
            return null;
        }
        catch (IllegalAccessException e)
        {
            return null;
        }
        finally
        {
            lock.unlock();
        }
    }

    
    /**
     * method
     * @param file 文件
     * @return double
     */
    public double getSize(java.io.File file)
    {
        if (file.exists())
        {
            // 如果下面还有文件
            if (!file.isFile())
            {
                double ss = 0;
                // listFiles returns null when the directory cannot be listed; that subtree then
                // counts as 0 instead of failing the whole sum.
                java.io.File fl[] = file.listFiles();
                if (null == fl)
                {
                    logger.info("listfiles is null");
                    return 0d;
                }
                
                for (java.io.File f : fl)
                {
                    // Recursion adds the sizes of files in nested directories; an empty directory
                    // contributes 0.
                    ss = ss + getSize(f);
                }
                return ss;
            }
            
            // Converts bytes to megabytes with factors of 1024 in floating point. For example,
            // 3145728 bytes gives 3.0 and 524288 bytes gives 0.5.
            double size = file.length() / 1024.0 / 1024.0;
            logger.info(file.getName() + " : " + size + "MB");
            return size;
        }
        
        logger.info("file is not exist");
        return 0d;
    }
    
    /**
     * deleteDirectory
     * @param sPath path
     * @return boolean
     */
    public boolean deleteDirectory(String sPath) 
    {
        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) 
        {
            sPath = sPath + File.separator;
        }
        java.io.File dirFile = new java.io.File(sPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) 
        {
            // A missing path, or a path that is a regular file, returns false and deletes nothing.
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles gives null only when listing fails. An empty directory gives an empty array,
        // skips the loop and is then deleted.
        if(files == null) {
            logger.info("Has no file or dir in the " + dirFile.getAbsolutePath());
            return false;
        }
        for (int i = 0; i < files.length; i++) 
        {
            // 删除子文件
            if (files[i].isFile()) 
            {
                logger.info("Delete file " + files[i].getAbsolutePath());
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) 
                {
                    logger.warn("Failed to delete the file" + files[i].getAbsolutePath());
                    // Stops at the first child that fails; entries already deleted stay deleted,
                    // and the directory itself is left in place.
                    break;
                }    
            }
            // 删除子目录
            else 
            {
                logger.info("Delete dir " + files[i].getAbsolutePath());
                // The recursive call removes the whole subtree, including the subdirectory itself,
                // before the loop moves on.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) 
                {
                    logger.warn("Failed to delete the dir " +  files[i].getAbsolutePath());
                    break;
                }
            }
        }
        // flag holds the last child's result, and the loop breaks on the first false, so reaching
        // the delete means every child was removed.
        if (!flag) {
            return false;
        }
        // 删除当前空目录
        if (dirFile.delete()) 
        {
            logger.info("Successed in deleting the current dir" + dirFile.getAbsolutePath()); 
            return true;
        } 
        else 
        {
            logger.warn("Failed to delete the dir " +   dirFile.getAbsolutePath());
            return false;
        }
    }
    
    
    /**
     * deleteFile
     * @param sPath path
     * @return boolean
     */
    public boolean deleteFile(String sPath) 
    {
        boolean flag = false;
        // Returns true only when the path is an existing regular file and File.delete succeeds; a
        // directory or a missing path gives false without touching anything.
        java.io.File file = new java.io.File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) 
        {
            if (file.delete()) 
            {
                flag = true;
            } 
            else 
            {
                flag = false;
            }    
        }
        return flag;
    }
    
}
