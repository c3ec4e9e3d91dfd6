/*
 * Stores command results as UTF-8 text files, packs directory trees into a zip stream and reads
 * stored results back grouped by folder. The device form of fillResultToFile writes webPath +
 * EXPORT_DIR + progressId / device name / command name .txt and also creates the PACKAGE_DIR
 * folder for that progress ID. readesultToFile scans that same export folder and returns one map
 * entry per device folder. zipFile works apart from both, walking any file or folder into a
 * ZipOutputStream the caller owns. Folder and I/O errors are logged, not thrown, so a caller sees
 * a missing or partly written file or a partial map instead of an exception.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.LineIterator;

/**
 * 下发命令执行结果处理类,结果落地再读出来
 * 
 */
public class ZipCommandResult
{
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Writes the lines for one device and command; readesultToFile later reads this file back
     * under the device name.
     */
    public static void fillResultToFile(List<String> result, String commandName, String webPath, long progressId,
            AticDevice aticDevice)
    {
        doFill(result, commandName, webPath, progressId, aticDevice);
    }
    
    /**
     * Writes to dstPath/name.txt with no progress or device folders in the path.
     */
    public static void fillResultToFile(List<String> result, String name, String dstPath)
    {
        doFill(result, name, dstPath);
    }

    // 结果落地到文件
    private static void doFill(List<String> result, String name, String dstPath)
    {
        // 创建目录
        File dir = new File(dstPath);
        // A failed mkdirs is only logged; opening the FileOutputStream below then fails, that
        // error is logged too, and no file is written.
        if (!dir.exists())
        {
            boolean created = dir.mkdirs();
            if (!created)
            {
                logger.error(dir + "dir mkdirs error");
            }
        }
        File file = new File(dstPath + File.separator + name + ".txt");
        
        OutputStream os = null;
        OutputStreamWriter osw = null;
        BufferedWriter writer = null;
        
        try
        {
            // FileOutputStream truncates an existing file, so writing the same name again replaces
            // the earlier lines instead of adding to them.
            os = new FileOutputStream(file);
            osw = new OutputStreamWriter(os, Charset.forName("utf-8"));
            writer = new BufferedWriter(osw);
            for (String string : result)
            {
                // Strings are written as given with no separator, so the file has line breaks only
                // where the strings carry them, and readesultToFile splits on those.
                writer.write(string);
            }
        }
        catch (IOException e)
        {
            logger.error("fillResultToFile error: " + file, e);
        }
        finally
        {
            close(os, osw, writer);
        }
    }
    
    // 结果落地到文件
    private static void doFill(List<String> result, String commandName, String webPath, long progressId,
            AticDevice aticDevice)
    {
        
        // createFile returns the path even when its folders or the file could not be made, so such
        // failures show up as the IOException below.
        File file = createFile(commandName, webPath, progressId, aticDevice);
        
        OutputStream os = null;
        OutputStreamWriter osw = null;
        BufferedWriter writer = null;
        
        try
        {
            os = new FileOutputStream(file);
            osw = new OutputStreamWriter(os, Charset.forName("utf-8"));
            writer = new BufferedWriter(osw);
            for (String string : result)
            {
                writer.write(string);
            }
        }
        catch (IOException e)
        {
            logger.error("fillResultToFile error: " + file, e);
        }
        finally
        {
            close(os, osw, writer);
        }
    }
    
    // 创建下发结果文件
    private static File createFile(String commandName, String webPath, long progressId, AticDevice aticDevice)
    {
        // 创建文件
        String dir = webPath + ConstantUtil.EXPORT_DIR + progressId + File.separator + aticDevice.getName();
        // Created for the same progress ID; nothing is written into it here.
        String packageDir = webPath + ConstantUtil.PACKAGE_DIR + progressId;
        File dirFile = new File(dir);
        File packageDirFile = new File(packageDir);
        if (!dirFile.exists())
        {
            boolean created = dirFile.mkdirs();
            if (!created)
            {
                logger.error(dirFile + "dirFile.mkdirs error");
            }
        }
        if (!packageDirFile.exists())
        {
            boolean created = packageDirFile.mkdirs();
            if (!created)
            {
                logger.error(packageDirFile + "packageDirFile.mkdirs error");
            }
        }
        // For example webPath /w, progress 7, device dev1 and command show give /w + EXPORT_DIR +
        // 7/dev1/show.txt.
        File exportFile = new File(dir + File.separator + commandName + ".txt");
        try
        {
            // An existing file is kept here and is truncated later when doFill opens it.
            if (!exportFile.exists())
            {
                boolean created = exportFile.createNewFile();
                if (!created)
                {
                    logger.error(exportFile + "exportFile.createNewFile error");
                }
            }
        }
        catch (IOException e)
        {
            logger.error("createFile error");
        }
        return exportFile;
    }
    
    /**
     * Closes the writer first so its buffered text is flushed through the encoder into the file;
     * each close sits in its own try so one failure does not leave the other streams open.
     */
    private static void close(OutputStream os, OutputStreamWriter osw, BufferedWriter writer)
    {
        try
        {
            if (null != writer)
            {
                writer.close();
            }
        }
        catch (IOException e)
        {
            logger.error("close stream error", e);
        }
        
        try
        {
            if (null != osw)
            {
                osw.close();
            }
        }
        catch (IOException e)
        {
            logger.error("close stream error", e);
        }
        
        try
        {
            if (null != os)
            {
                os.close();
            }
        }
        catch (IOException e)
        {
            logger.error("close stream error", e);
        }
    }
    
    /**
     * 压缩文件
     * 
     * @param inFile inFile
     * @param zos zos
     * @param dir dir
     * @param dirName dirName
     */
    public static void zipFile(File inFile, ZipOutputStream zos, String dir, String dirName)
    {
        // Called on folder 7 holding dev1/show.txt with dir "" and dirName null, folder 7 recurses
        // with dir "7/", dev1 recurses with "7/dev1/", and the file becomes entry 7/dev1/show.txt,
        // with File.separator between parts. A non-null dirName renames only the top folder in the
        // archive, and an empty folder produces no entry.
        if (inFile.isDirectory())
        {
            File[] files = inFile.listFiles();
            if (null != files)
            {
                for (File file : files)
                {
                    // Set on the first child and kept for the rest; children receive null, so each
                    // subfolder uses its own name.
                    if (null == dirName)
                    {
                        dirName = inFile.getName();
                    }
                    zipFile(file, zos, dir + dirName + File.separator, null);
                }
            }
            
        }
        else
        {
            String entryName = null;
            // An empty dir means a file at the top of the walk, stored under its bare name.
            if (!"".equals(dir))
            {
                entryName = dir + inFile.getName();
            }
            else
            {
                entryName = inFile.getName();
            }
            ZipEntry entry = new ZipEntry(entryName);
            
            FileInputStream fis = null;
            BufferedInputStream is = null;
            
            try
            {
                // putNextEntry closes any entry still open in the stream; finishing and closing
                // zos is left to the caller.
                zos.putNextEntry(entry);
                fis = new FileInputStream(inFile);
                is = new BufferedInputStream(fis);
                // Copies in 2048-byte chunks; an IOException is logged, may leave this entry
                // partly written, and the walk still goes on to later files.
                byte[] datas = new byte[2048];
                int len = 0;
                while ((len = is.read(datas)) != -1)
                {
                    zos.write(datas, 0, len);
                }
            }
            catch (IOException e)
            {
                logger.error(e);
            }
            finally
            {
                try
                {
                    if (null != is)
                    {
                        is.close();
                    }
                    if (null != fis)
                    {
                        fis.close();
                    }
                }
                catch (IOException e)
                {
                    logger.error(e);
                }
            }
            
        }
    }
    
    /**
     * Returns an empty map when the export folder is missing; plain files at the top level are
     * skipped by readOneDir, and each device folder's name becomes a key.
     */
    public static ConcurrentHashMap<String, List<String>> readesultToFile(String webPath, long progressId)
    {
        // The same directory that createFile writes under webPath.
        String dir = webPath + ConstantUtil.EXPORT_DIR + progressId + File.separator;
        ConcurrentHashMap<String, List<String>> device2List = new ConcurrentHashMap<String, List<String>>();
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory())
        {
            return device2List;
        }
        
        File[] subDirs = dirFile.listFiles();
        if (null != subDirs)
        {
            for (File file : subDirs)
            {
                readOneDir(device2List, file);
            }
        }
        return device2List;
    }
    
    /**
     * 读取每个一级子目录
     * 
     * @param device2List device2List
     * @param subDir subDir
     */
    private static void readOneDir(Map<String, List<String>> device2List, File subDir)
    {
        if (!subDir.exists() || !subDir.isDirectory())
        {
            return;
        }
        
        File[] txts = subDir.listFiles();
        if (null == txts)
        {
            return;
        }
        
        for (File txt : txts)
        {
            // Every file here is stored under the same key. Each file's lines are appended to
            // the list already stored, and listFiles order is unspecified.
            readOne(device2List, subDir.getName(), txt);
        }
    }
    
    /**
     * 读取设备的txt文件
     * 
     * @param device2List device2List
     * @param key key
     * @param txt txt
     */
    private static void readOne(Map<String, List<String>> device2List, String key, File txt)
    {
        // LineIterator yields lines without their terminators, so the list holds the file's text
        // split at each line break.
        List<String> ret = new ArrayList<String>();
        FileInputStream is = null;
        InputStreamReader osr = null;
        BufferedReader reader = null;
        LineIterator lineIterator = null;
        
        try
        {
            is = new FileInputStream(txt);
            osr = new InputStreamReader(is, Charset.forName("utf-8"));
            reader = new BufferedReader(osr);
            lineIterator = new LineIterator(reader);
            while (lineIterator.hasNext())
            {
                ret.add(lineIterator.nextLine());
            }
            
            // The lines are stored only after the whole file is read, so a read failure leaves the
            // key as it was.
            List<String> existing = device2List.get(key);
            if (null == existing)
            {
                device2List.put(key, ret);
            }
            else
            {
                existing.addAll(ret);
            }
        }
        catch (IOException e)
        {
            // A file that cannot be opened or read, including a nested folder, is logged and
            // skipped while the remaining files are still read.
            logger.error("read txt : " + txt + " error");
        }
        finally
        {
            if (null != lineIterator)
            {
                try
                {
                    // closeQuietly closes the reader beneath it; the close call below then runs
                    // again on the same streams, which has no further effect once they are closed.
                    LineIterator.closeQuietly(lineIterator);
                }
                catch (Exception e)
                {
                    logger.error(e);
                }
            }
            close(is, osr, reader);
        }
    }
    
    /**
     * Closes reader, decoder and file stream from the outermost inward, each in its own try so one
     * failure does not stop the rest.
     */
    private static void close(InputStream is, InputStreamReader osr, BufferedReader reader)
    {
        if (null != reader)
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                logger.error(e);
            }
        }
        
        if (null != osr)
        {
            try
            {
                osr.close();
            }
            catch (IOException e)
            {
                logger.error(e);
            }
        }
        
        if (null != is)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                logger.error(e);
            }
        }
        
    }
}
