/*
 * Packs a list of files and directories into one uncompressed tar archive. execute opens the
 * target file and derives each input's entry name from its last path segment. It hands each input
 * to tarPack, which recurses through packFolder and packFile, so each directory becomes an entry
 * with its children named beneath it. getDirSeparator is called at each step to pick the separator
 * from the OS name. The tar stream is closed only after every entry has been written.
 */
package com.hs.vsm.secservice.nfa.collect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.activemq.console.command.store.tar.TarEntry;
import org.apache.activemq.console.command.store.tar.TarOutputStream;

/**
 * <p>tar包工具类实现类</p>
 */
public class TarUtilsImpl implements TarUtils
{

    /** 定义缓冲区大小 */
    private static final int BUFFER = 4096;
    
    /** 数据流的临时数组 */
    private static final byte[] B_ARRAY = new byte[BUFFER];
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    /**
     * Picks the separator from the os.name property: a name containing Linux gives "/", one
     * containing Windows gives a backslash, and any other or missing name gives an empty string,
     * which callers read as no known separator.
     */
    @Override
    public String getDirSeparator()
    {
        String strDirSeparator = "";
        String strOsType = System.getProperty("os.name");
        
        if(null == strOsType)
        {
            logger.info("Get os name failed.");
            return strDirSeparator;
        }
        
        if (strOsType.contains("Linux"))
        {
            strDirSeparator = "/";
        }
        else if (strOsType.contains("Windows"))
        {
            strDirSeparator = "\\";
        }
        
        return strDirSeparator;
    }
    
    @Override
    public void execute(List<String> inputFileNameList, String targeFileName)
    {
        // An empty list is only logged; execution goes on, so the archive is still created, just
        // with no entries added by the loop.
        if(inputFileNameList.size() == 0){
            logger.error("The tar src dir is null.");
        }
        
        // 创建一个Tar输出流
        FileOutputStream fos = null;
        // Appends .tar unless it is already there, e.g. "logs" becomes "logs.tar" while "logs.tar"
        // is kept.
        String targetFileName =
                targeFileName.endsWith(".tar") ? targeFileName : targeFileName + ".tar";
                
        try
        {
            File f = new File(targetFileName);
            fos = new FileOutputStream(f);
        }
        catch (FileNotFoundException e)
        {
            // If the target can't be opened, nothing is written and the method returns before any
            // wrapping stream exists.
            logger.error("creat FileOutputStream failed: FileNotFoundException");
            return;
        }
        
        BufferedOutputStream buff = new BufferedOutputStream(fos);
        TarOutputStream targetTarFile = new TarOutputStream(buff);
        
        for(String inputFileName:inputFileNameList)
        {
            logger.info("Enter the loop.");
            File inputFile = new File(inputFileName);
            logger.info("TAR: the src dir (" + inputFileName + ")");
            // The entry name is the text after the last separator, e.g. "/var/log/app" gives "app"
            // on Linux. With no known separator the whole input path is used, and a path without
            // the separator gives lastIndexOf -1, so substring(0) keeps it whole.
            String base = getDirSeparator().isEmpty() ? inputFileName
                    : inputFileName.substring(inputFileName.lastIndexOf(getDirSeparator()) + 1);
            logger.info("TAR: after sub,the src dir is (" + base + ")");
            // 调用打包方法
            tarPack(targetTarFile, inputFile, base);
        }

        if(!inputFileNameList.isEmpty())
        {
            logger.info("The src first-tar: " + inputFileNameList.get(0));
        }
        for(int i=0;i<inputFileNameList.size();i++)
        {
            logger.info("The src first-tar is not null, it's "+i+" file is "+inputFileNameList.get(i));
        }
        //关闭输出流
        try
        {
            // Streams are closed from the outermost inward so that pending tar data passes through
            // the buffer before the file stream closes.
            targetTarFile.close();
            buff.close();

            if(fos != null)
            {
                fos.close();
            }
            
        }
        catch (IOException e)
        {
            logger.error("close out stream appear IOException");
        }
    }
    
    /**
     * 打包操作
     * 
     * @param out
     *            标准的tar输出流
     * @param inputFile
     *            被打包的目录或文件
     * @param base
     *            目录或文件的相对名称
     */
    private void tarPack(TarOutputStream out, File inputFile, String base)
    {
        // Dispatches on isDirectory, so anything that is not a directory, including a path that
        // doesn't exist, goes to packFile.
        if (inputFile.isDirectory())
        {
            logger.info(inputFile+" is a dir.");
            // 如果是目录就调用打包文件夹的方法
            this.packFolder(out, inputFile, base);
        }else{
            logger.info(inputFile+" is a file.");
            // 如果是文件就调用打包文件的方法
            packFile(out, inputFile, base);
        }
    }
    
    /**
     * 将文件夹压缩进指定的输出流
     * 
     * @param out
     *            TAR文件输出流
     * @param inputFile
     *            源文件夹对象所在的目录
     * @param base
     *            将要打包的文件的名称(带相对路径)
     */
    private void packFolder(TarOutputStream out, File inputFile, String base)
    {
        // listFiles returns null for unreadable or non-directory paths. The directory entry is
        // written before that check, so such a folder still appears in the archive as an empty
        // entry.
        File[] fileList = inputFile.listFiles();
        try
        {
            // Directory entries end with the separator, e.g. "app/" for base "app" on Linux.
            out.putNextEntry(new TarEntry(base + this.getDirSeparator()));
        }
        catch (IOException e)
        {
            logger.error("pack Folder appear IOException");
        }
        if (fileList == null)
        {
            return;
        }
        // Children are named under the parent, e.g. base "app" and child "a.log" give "app/a.log";
        // an empty base leaves child names unprefixed.
        base = base.length() == 0 ? "" : base + this.getDirSeparator();
        for (File file : fileList)
        {
            logger.info("Sart to tar "+base + file.getName());
            // Recursing through tarPack handles nested directories to any depth.
            this.tarPack(out, file, base + file.getName());
        }
    }
    
    /**
     * 将文件打包进指定的输出流
     * 
     * @param out
     *            TAR文件输出流
     * @param inputFile
     *            被打包的文件对象所在的目录
     * @param base
     *            将要打包的文件的名称(带相对路径)
     */
    private void packFile(TarOutputStream out, File inputFile, String base)
    {
        if(out == null)
        {
            logger.error("TarOutputStream is null");
            return;
        }
        // The header carries the size read from File.length before any content is copied, so the
        // entry must then receive exactly that many bytes.
        TarEntry tarEntry = new TarEntry(base);
        tarEntry.setSize(inputFile.length());
        
        try
        {
            out.putNextEntry(tarEntry);
        }
        catch (IOException e1)
        {
            logger.error("pack File appear IOException");
        }
        
        // 声明一个文件输入流
        FileInputStream in = null;
        // 实例化文件输入流对象
        try
        {
            in = new FileInputStream(inputFile);
        }
        catch (FileNotFoundException e1)
        {
            // The header is already written, so the declared size is filled with zero bytes
            // before the entry is closed.
            logger.error("pack Folder appear FileNotFoundException");
            // Padding runs in BUFFER-sized chunks: a declared size of 10000 writes 4096, then
            // 4096, then 1808 zero bytes.
            try
            {
                byte[] zeros = new byte[BUFFER];
                long remaining = tarEntry.getSize();
                while (remaining > 0)
                {
                    int n = (int) Math.min(remaining, BUFFER);
                    out.write(zeros, 0, n);
                    remaining -= n;
                }
                out.closeEntry();
            }
            catch (IOException e)
            {
                
                logger.error("pack Folder appear IOException1");
            }
            return;
        }
        
        // in.read(buffer)的返回值：读取的字节数  
        int b = 0;
        try{
            // Copies chunks of up to BUFFER bytes until read returns -1; a read or write failure
            // stops the copy and falls through to finally.
            while ((b = in.read(B_ARRAY, 0, BUFFER)) != -1)
            {
                // 将读取的字节写入out输出流
                out.write(B_ARRAY, 0, b);
            }
        }
        catch(IOException e)
        {
            logger.error("pack Folder appear IOException when write stream.");
        }
        finally
        {
            // The entry is closed in finally, so the next putNextEntry starts after this one even
            // when copying failed.
            try
            {
                // 当字节数组里面的数据全部写完之后（写进out输出流中），关闭输入流
                in.close();
                //关闭当前tar条目
                out.closeEntry();
            }
            catch (IOException e1)
            {
                logger.error("pack Folder appear IOException when close stream.");
            }
        }
        
    }
}
