/*
 * Deletes a file or a whole directory tree depth-first: children are deleted through recursion
 * before their directory. Failures are only logged, so the tree may be partly left behind.
 */
package com.huawei.common.util;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用工具类
 */
public abstract class CommonUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);
    
    /**
     * 删除指定文件或文件夹及其下所有文件
     * 
     * @param file File
     */
    public static void deleteAllFolder(File file)
    {

        // Called before the existence check; on a missing path it has no effect.
        file.setWritable(true);
        if (file.exists())
        {
            if (file.isFile())
            {
                if (!file.delete())
                {
                    LOGGER.error("Falied to delete file!");
                }
            }
            else if (file.isDirectory())
            {
                File[] files = file.listFiles();
                // listFiles returns null when the directory cannot be listed. The children are
                // then skipped, but deleting the directory itself is still attempted below and
                // fails if it is not empty.
                if(null != files)
                {
                    for (int i = 0; i < files.length; i++)
                    {
                        CommonUtil.deleteAllFolder(files[i]);
                    }
                }
            }
            // For a directory this is the step that removes it once its children are gone. For a
            // file the exists check stops a second delete and a second log line after the first
            // one succeeded.
            if (file.exists() && !file.delete())
            {
                LOGGER.error("Falied to delete file!");
            }
        }

    }

}
