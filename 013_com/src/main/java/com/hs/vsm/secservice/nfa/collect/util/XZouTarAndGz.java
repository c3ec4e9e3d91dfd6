/*
 * Compresses an existing tar file into a gzip file beside it, then removes the tar. execute runs
 * testTarGz only when the target exists, and deletes the target in every case. testTarGz streams
 * the tar through a GZIPOutputStream into the tar path plus ".gz"; if the copy doesn't finish, it
 * deletes both files. closeIO closes the gzip stream before the input stream.
 */
package com.hs.vsm.secservice.nfa.collect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class XZouTarAndGz
{
    
    /**
     * 记录器.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    
    
    /** 压缩文件tar.gz的缓冲大小 */
    private static final int buffer_size = 2048; 
    
    /**
     * getFilePath returns its argument unchanged, so the target name is used as given. When the
     * file is absent, or testTarGz has already removed it after a failure, delete returns false
     * and the error is logged.
     */
    public void execute(List<String> inputFileNameList, String targeFileName)
    {
        String targerGzName = getFilePath(targeFileName);
        File targetTarFile = new File(targerGzName);
        if(targetTarFile.exists()) {
            testTarGz(targetTarFile);
        }
        if(!targetTarFile.delete()) {
            logger.error("tarFile delete failed.");
        }
        
        
    }
    /**  
     * 将tar文件压缩为tar.gz文件，失败时删除tar文件和gz文件
     * @param tarFile tar包文件  
     */  
    public void testTarGz(File tarFile)   
    {   
        
        // The gz name is the tar path plus ".gz", e.g. "logs.tar" becomes "logs.tar.gz".
        File gzFile = new File(tarFile+".gz");
        GZIPOutputStream out = null;    
        InputStream in = null; 
        boolean boo = false;
        FileOutputStream fo = null;
         
        try{
            // Opened in overwrite mode, so an existing .gz file is replaced by the new
            // compressed data.
            fo = new FileOutputStream(gzFile, false);
            in = new FileInputStream(tarFile);
            out = new GZIPOutputStream(fo, buffer_size);  
            byte[] b = new byte[buffer_size];
            int length = 0;
            while((length = in.read(b)) != -1)
            {
                out.write(b, 0, length);
            }
            // boo turns true only after the whole tar has been read, so any exception leaves it
            // false and triggers the cleanup below.
            boo = true;
        }   
        catch(FileNotFoundException e)
        {  
            logger.error("testTarGz write stream FileNotFoundException");
        }   
        catch(IOException e)   
        {     
            logger.error("testTarGz write stream IOException");
        }
        finally{
            // Closing the gzip stream finishes compression and writes the gzip trailer.
            closeIO(in, out);
            
            // fo is closed separately because out stays null when opening the tar or creating the
            // gzip stream fails, and closeIO then can't reach the file stream.
            if(fo != null)
            {
                try
                {
                    fo.close();
                }
                catch (IOException e)
                {
                    logger.error("close FileOutputStream IOException.");
                }
            }
            
            if(!boo)
            {
                if(!tarFile.delete()) {
                    logger.error("tarFile delete failed.");
                }
                
                if(gzFile.exists())
                {
                    if(!gzFile.delete()) {
                        logger.error("tarFile delete failed.");
                    }
                }
                
            }
        }
    } 
    
    private String getFilePath(String filePath) {
        String olnyPath = filePath;    
        return olnyPath;    
    }    
    
    /**
     * Each close has its own try, so a failure closing the output still lets the input close.
     */
    private void closeIO(InputStream in, OutputStream out){
        if (out != null) {    
            try {
                out.close();
            }
            catch (IOException ex) 
            {
                logger.error("testTarGz close OutputStream IOException");
            }    
        }    
        if (in != null) {    
            try {
                in.close();
            }
            catch (IOException ex) 
            {
                logger.error("testTarGz close InputStream IOException");
            }    
        }     
    }
}
