/*
 * Builds the backup export XML document and writes it to disk. createXml assembles a root element
 * that holds a formatted time stamp and a config-backup element, which dealBackConfig fills from
 * the bean. It advances the ProgressState once after each of three stages: the time node, the
 * config node and the file write. The output directory comes from the install information, and
 * isInsideDir checks that the target path stays under it. outPutXml then pretty-prints the
 * document as UTF-8, and every exception this class raises carries code 571633.
 */
package com.hs.atic.backup.util;

import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * description : 生成xml文档工具类
 */
public final class BackUpExportCreateUtil
{
    /**
     * 实例
     */
    private static BackUpExportCreateUtil backUpExportCreateUtil = null;
    
    /**
     * 日志
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    /**
     * 构造函数
     */
    private BackUpExportCreateUtil()
    {
        
    }
    
    /**
     * description:获取实例
     */
    public static BackUpExportCreateUtil getInstance()
    {
        // Creates the shared instance lazily on the first call. The reflective newInstance can
        // reach the private constructor because the call is made from inside this class. Either
        // reflection failure makes the method return null instead of an instance.
        if (null == backUpExportCreateUtil)
        {
            try
            {
                backUpExportCreateUtil = BackUpExportCreateUtil.class.newInstance();
            }
            catch (InstantiationException e)
            {
                return null;
            }
            catch (IllegalAccessException e)
            {
                return null;
            }
        }
        return backUpExportCreateUtil;
    }
    
    /**
     * description : 创建xml文档结构
     */
    public static void createXml(ConfigBackupDBBean configBackup, ProgressState progressState)
    {
        // 定义空的document
        Document document = null;
        // Any RuntimeException thrown while the code builds the nodes, resolves the path or writes
        // the file is caught below, logged and rethrown wrapped under 571633, so callers see one
        // error code for this step.
        try
        {
            // 生成document
            document = DocumentHelper.createDocument();
            
            // 定义根节点
            Element root = document.addElement("root");
            
            // 处理时间节点
            Element time = root.addElement("time");
            // The time text is the current moment as yyyy-MM-dd HH:mm:ss in the JVM default time
            // zone. BackUpImportParserUtil rejects any file whose time element is missing or
            // empty, so this node must be written.
            time.setText(BackUpExportCreateUtil.dealNull(getTimeStamp(System.currentTimeMillis())));
            
            // This is the first of three progress steps in this method; the later ones follow the
            // config node and the file write.
            progressState.next();
            
            // 处理config-backup节点
            Element configNode = root.addElement("config-backup");
            BackUpExportCreateUtil.dealBackConfig(configNode, configBackup);
            
            progressState.next();
            
            // The output directory cannot be chosen without the install utility, so the export
            // stops with 571633 before anything is written.
            if (null == AticInstallUtil.getInstance())
            {
                log.error("AticInstallUtil.getInstance() is null.");
                throw new LegoCheckedException(571633L);
            }
            
            // 根据安装系统选择输出路径
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            
            String backupDir;
            // An OS value of 1 takes the base from getAticInstallPath, and every other value uses
            // getInstallPath; either way the file goes into a backup subdirectory.
            if (1 == version)
            {
                backupDir = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "backup";
            }
            else
            {
                backupDir = AticInstallUtil.getInstance().getInstallPath() + File.separator + "backup";
            }
            // Example: with backupDir /opt/app/backup and file name cfg01, the target is
            // /opt/app/backup/cfg01.xml. The file name is taken from the bean as it is, so it may
            // contain path segments.
            String exportFilePath = backupDir + File.separator + configBackup.getFileName() + ".xml";
            // A file name such as ../conf/x would resolve outside backupDir, and this check
            // rejects it before any file is opened.
            if (!BackUpExportCreateUtil.isInsideDir(new File(backupDir), new File(exportFilePath)))
            {
                log.error("Export file path is outside the backup directory.");
                throw new LegoCheckedException(571633L);
            }
            // outPutXml logs its own I/O errors and rethrows a failure to write the document.
            BackUpExportCreateUtil.outPutXml(document, exportFilePath);
            
            // The last progress step is reached only after outPutXml returns without throwing.
            progressState.next();
            
        }
        catch (RuntimeException e)
        {
            log.error("Generate XML file node failure :", e);
            throw new LegoCheckedException(571633L, e);
        }
    }
    
    /**
     * XML格式输出
     * 
     * @param doc
     * @param exportFilePath
     */
    public static void outPutXml(Document doc, String exportFilePath)
    {
        // 将document写入到xml文件中
        XMLWriter writer = null;
        // 格式化输出
        OutputFormat format = OutputFormat.createPrettyPrint();
        // 指定XML编码
        format.setEncoding("UTF-8");
        // 定义空的file
        File file = new File(exportFilePath);
        // 文件输出流
        FileOutputStream fileOutput = null;
        // Opening a FileOutputStream creates the target file or truncates an existing one.
        try
        {
            // 创建文件输出流
            fileOutput = new FileOutputStream(file);
        }
        catch (FileNotFoundException e)
        {
            log.error("File found failure :");
        }
        try
        {
            // UnsupportedEncodingException is the only failure caught here; if it happens, writer
            // stays null and the null checks below skip writing and closing it.
            writer = new XMLWriter(fileOutput, format);
        }
        catch (UnsupportedEncodingException e)
        {
            log.error("create XMLWriter is failure :", e);
        }
        try
        {
            if (null != writer)
            {
                writer.write(doc);
                writer.flush();
            }
        }
        catch (IOException e)
        {
            log.error("write out XML file is failure :", e);
            // A write failure is the one case in this method that reaches the caller, as 571633;
            // the finally block still runs its closing steps before the exception leaves.
            throw new LegoCheckedException(571633L, e);
        }
        finally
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
                log.error("Close writer is error", e);
            }
            // The stream is closed separately, so it is released even when no writer was ever
            // created.
            BackUpExportCreateUtil.closeFileOutput(fileOutput);
        }
    }
    
    /**
     * description : 判断文件是否位于指定目录下
     */
    private static boolean isInsideDir(File baseDir, File target)
    {
        try
        {
            // Canonical paths resolve . and .. segments, and symbolic links for existing files, so
            // the comparison is made on real locations.
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator keeps a sibling such as /opt/app/backup2/x.xml from passing
            // the prefix test against /opt/app/backup.
            if (!basePath.endsWith(File.separator))
            {
                basePath = basePath + File.separator;
            }
            // Example: the target /opt/app/backup/../conf/x.xml canonicalizes to
            // /opt/app/conf/x.xml, which lacks the prefix, so false is returned. The directory
            // itself also fails, because its canonical path has no trailing separator.
            return target.getCanonicalPath().startsWith(basePath);
        }
        catch (IOException e)
        {
            log.error("Resolve export file path is error", e);
            // A path that cannot be resolved counts as outside, so createXml refuses the export.
            return false;
        }
    }
    
    /**
     * description : 关闭文件输出流
     */
    private static void closeFileOutput(FileOutputStream fileOutput)
    {
        try
        {
            if (null != fileOutput)
            {
                
                fileOutput.close();
            }
        }
        catch (IOException e)
        {
            log.error("Close FileOutputStream is error", e);
        }
    }
    
    /**
     * description : 空值处理
     * @param str
     * @return
     */
    private static String dealNull(Object str)
    {
        // Null becomes empty text so setText never gets null; any other value uses toString, so a
        // Long 2048 becomes 2048.
        return (null != str) ? str.toString() : "";
    }
    
    /**
     * description:填充config-backup节点的子节点
     */
    private static void dealBackConfig(Element node, ConfigBackupDBBean configBackup)
    {
        // The eight children are appended in this order, which fixes their order in the file.
        // Their text is set afterwards, so the different order of the setText calls does not
        // change the layout.
        Element fileName = node.addElement("name");
        Element version = node.addElement("version");
        Element fileSize = node.addElement("file-size");
        Element administrator = node.addElement("administrator");
        Element description = node.addElement("description");
        Element backUpTime = node.addElement("backup-time");
        Element backUpBase = node.addElement("backup-base");
        Element fileSource = node.addElement("file-source");
        
        // A null bean gives eight empty children here rather than an error.
        fileName.setText((null == configBackup) ? "" : dealNull(configBackup.getFileName()));
        version.setText((null == configBackup) ? "" : dealNull(configBackup.getVersion()));
        fileSize.setText((null == configBackup) ? "" : dealNull(configBackup.getFileSize()));
        administrator.setText((null == configBackup) ? "" : dealNull(configBackup.getAdmin()));
        description.setText((null == configBackup) ? "" : dealNull(configBackup.getFileDesc()));
        backUpTime.setText((null == configBackup) ? "" : dealNull(configBackup.getBackupTime()));
        fileSource.setText((null == configBackup) ? "" : dealNull(configBackup.getFileSource()));
        backUpBase.setText((null == configBackup) ? "" : dealNull(configBackup.getBackupBase()));
    }
    
    /**
     * description : 返回具体格式的时间戳
     * @param time
     * @return
     */
    public static String getTimeStamp(long time)
    {
        
        // Each call builds a new formatter, so no SimpleDateFormat instance is shared between
        // threads; the result uses the JVM default time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        return formatter.format(new Date(time));
        
    }
}
