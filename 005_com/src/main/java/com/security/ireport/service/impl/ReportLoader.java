/*
 * Keeps a properties file, found under the path returned by IReportUtil.getRealPath(), that maps
 * report IDs to report URLs. Callers get the single, eagerly created instance through
 * getInstance(). Adding, and deleting by ID, each read the whole file into a Properties object,
 * change one key and then rewrite the whole file. Both return false when reading or writing fails
 * and true otherwise.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.service.IReportLoader;
import com.security.ireport.util.IReportUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 扩展报表的Service实现。
*/
public final class ReportLoader implements IReportLoader
{
   // 定义报表路径文件
    private static final String PATH_REPORT_URL_LIST = "/iReport/iReportBiz/config/publishReport.properties";

    /** 记录线程安全的日志记录类. */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    // 单例
    private static ReportLoader mOInstance = new ReportLoader();
    
    /**
     * Private, so the static field holds the only instance this class creates.
     */
    private ReportLoader()
    {
        
    }
    
    public static ReportLoader getInstance()
    {
        return mOInstance;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean addReport(ReportPlugVO report)
    {
        // 定义加载流对象
        InputStream inStream = null;
        // 定义输出流
        OutputStream os = null;
        Properties properties = new Properties();
        String fileName = IReportUtil.getRealPath() + PATH_REPORT_URL_LIST;
        try
        {
            String reportId = report.getReportId();

            // 读取配置文件
            inStream = new FileInputStream(fileName);
            // The file must already exist. A missing file raises FileNotFoundException, which is
            // an IOException, so the method returns false without writing anything.
            properties.load(inStream);
            // An entry that already has this report ID is replaced by the new URL.
            properties.put(reportId, report.getUrl());
            // 存储到配置文件
            os = new FileOutputStream(fileName);
            // The whole map is written back over the file's previous content, with the report ID
            // as the header comment.
            properties.store(os, reportId);
            os.flush();
        }
        catch (IOException e)
        {
            LOGGER.error("load param.properties error", e);
            return false;
        }
        finally
        {
            // The nested finally blocks make sure the input stream is still closed when closing
            // the output stream fails. Close failures are only logged and do not change the return
            // value.
            try
            {
                if (null != os)
                {
                    os.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("Close param.properties error", e);
            }
            finally
            {
                try
                {
                    if (null != inStream)
                    {
                        inStream.close();
                    }
                }
                catch (IOException e)
                {
                    LOGGER.error("Close param.properties error", e);
                }
            }
        }

        return true;
    }
    
    public boolean delReport(String reportId)
    {
        // 定义加载流对象
        InputStream inStream = null;
        // 定义输出流
        OutputStream os = null;
        Properties properties = new Properties();
        String fileName = IReportUtil.getRealPath() + PATH_REPORT_URL_LIST;
        try
        {
            // 读取配置文件
            inStream = new FileInputStream(fileName);
            properties.load(inStream);
            // Removing an ID that is not present leaves the map unchanged, but the file is still
            // rewritten and true is returned.
            properties.remove(reportId);
            // 存储到配置文件
            os = new FileOutputStream(fileName);
            properties.store(os, reportId);
            os.flush();
        }
        catch (IOException e)
        {
            LOGGER.error("load param.properties error", e);
            return false;
        }
        finally
        {
            try
            {
                if (null != os)
                {
                    os.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("Close param.properties error", e);
            }
            finally
            {
                try
                {
                    if (null != inStream)
                    {
                        inStream.close();
                    }
                }
                catch (IOException e)
                {
                    LOGGER.error("Close param.properties error", e);
                }
            }
        }

        return true;
    }

    @Override
    public boolean delReport(ReportPlugVO report)
    {
        return false;
    }

}
