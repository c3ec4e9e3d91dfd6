/*
 * Runs Ant's Copy, Delete and Zip tasks inside this process rather than through a build file. Each
 * method builds a new Project, attaches one task to it, configures the task and executes it at
 * once, so no state is kept between calls. An input that is missing or absent makes a method
 * return quietly.
 */
package com.huawei.common.util;

import java.io.File;
import java.util.List;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Copy;
import org.apache.tools.ant.taskdefs.Delete;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AntUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AntUtil.class);
    
    /**
     * Copies the contents of every existing directory in the list into destFile. An entry that
     * does not exist is skipped rather than failing the whole copy.
     */
    public static void copyFromFileSet(String destFile, List<File> inputFiles)
    {
    	
    	if (null == inputFiles || inputFiles.isEmpty())
        {
            return;
        }
        
        Project project = new Project();
        Copy copy = new Copy();
        copy.setProject(project);
        copy.setTodir(new File(destFile));
        FileSet fileSet = null;
        for (File f : inputFiles)
        {
            if (!f.exists())
            {
                continue;
            }
            
            fileSet = new FileSet();
            fileSet.setProject(project);
            fileSet.setDir(f);
            copy.addFileset(fileSet);
        }
        
        // fileSet holds the last set added and is null only when no entry existed, in which case
        // no copy runs.
        if (null == fileSet)
        {
            return;
        }
        
        copy.execute();
    }
    
    /**
     * The path is treated as a directory by setDir, so its whole tree is copied into destFile. It
     * is not copied as a single file.
     */
    public static void copyFiles(String destFile, String inputFile)
    {
    	
    	if (null == inputFile || inputFile.trim().isEmpty())
        {
            return;
        }
        
        File f = new File(inputFile);
        if (!f.exists())
        {
            return;
        }
        
        Project project = new Project();
        Copy copy = new Copy();
        copy.setProject(project);
        copy.setTodir(new File(destFile));
        FileSet fileSet = new FileSet();
        fileSet.setProject(project);
        fileSet.setDir(f);
        copy.addFileset(fileSet);
        copy.execute();
    }

    /**
     * Unlike the String overload, this one uses setFile, so only that one file is copied into the
     * destFile directory.
     */
    public static void copyFiles(String destFile, File inputFile)
    {

        if (null != inputFile && inputFile.exists())
        {
            Project project = new Project();
            Copy copy = new Copy();
            copy.setProject(project);
            copy.setTodir(new File(destFile));
            FileSet fileSet = new FileSet();
            fileSet.setProject(project);
            fileSet.setFile(inputFile);
            copy.addFileset(fileSet);
            copy.execute();
        }
    }
    
    /**
     * A null or nonexistent path only returns, and the missing directory is logged as a warning.
     */
    public static void deleteDir(String dir)
    {
        if (null == dir)
        {
            return;
        }
        File dirObj = new File(dir);
        if (!dirObj.exists())
        {
            LOGGER.warn("dir does not exist, exit from deleteDir.");
            return;
        }
        Project project = new Project();
        Delete delete = new Delete();
        delete.setProject(project);
        delete.setDir(dirObj);
        // When a file cannot be removed now, Ant marks it for deletion at JVM exit. Because
        // failOnError is false, errors are noted and do not stop the task.
        delete.setDeleteOnExit(true);
        delete.setFailOnError(false);
        delete.execute();
    }
    
    /**
     * Zips the tree under baseFile into destFile. A missing source only logs and returns.
     */
    public static void zipFile(String destFile, String baseFile)
    {
        File f = new File(baseFile);
        if (!f.exists())
        {
            LOGGER.warn("in zipFile method, base file does not exist, file. ");
            return;
        }
        File dest = new File(destFile);
        // Any old archive is removed first so the zip is built anew. If that delete fails, only a
        // warning is logged and zipping continues.
        if (dest.exists() && !dest.delete())
        {
            LOGGER.warn("Failed to delete the file!");
        }
        // Setting both base directories to the source makes archive entry names relative to
        // baseFile.
        Project p = new Project();
        p.setBaseDir(f);
        Zip zip = new Zip();
        zip.setBasedir(f);
        zip.setDestFile(dest);
        zip.setProject(p);
        zip.execute();
    }
    
}
