/*
 * Serves report-plugin settings from the iReport.conf file under the application's real path,
 * through one lazily created shared instance. Every typed getter goes through getConfig. getConfig
 * takes the instance lock, reloads the shared Properties only when the file's modification time is
 * newer than the last one recorded, and returns null when anything fails. The numeric getters then
 * parse that text and fall back to constants or a floor when it is missing or out of range.
 * setConfig rewrites the file under the same lock, and getConfig reloads once it sees a newer
 * modification time. ireportToVO uses the extension setting to build a report page URL.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.ReportPlugVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class IReportConfigUtil {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);


    /** 动态加载的 iReport.conf 配置参数. */
    private static Properties properties = null;

    /** 单例对象. */
    private static IReportConfigUtil pluginConfigUtil = null;

    //文件数据库的username与pwd
    private String fileDbUserName = "";
    private String fileDbPwd = "";

    //csv数据库连接的username,pwd
    private String csvDbUserName = "sa";
    private String csvDbPwd = "";

    //上下文路径
    private String contextPath = "";

    /** private 构造器,单例不允许外部实例化. */
    private IReportConfigUtil() {

    }

    public String getFileDbUserName() {
        return this.fileDbUserName;
    }

    public String getFileDbPwd() {
        return this.fileDbPwd;
    }

    public String getCsvDbUserName() {
        return this.csvDbUserName;
    }

    public String getCsvDbPwd() {
        return this.csvDbPwd;
    }

    /**
     * 获取本类对象
     * 
     * @return 本类对象
     */
    public static synchronized IReportConfigUtil getInstance() {
        // getInstance is synchronized, so the null check and the creation happen at most once
        // across threads. The constructor is private, so this is the only way to get an instance,
        // and the instance-level lock and modification time used by getConfig therefore act as
        // process-wide state.
        if (null == pluginConfigUtil) {
            pluginConfigUtil = new IReportConfigUtil();
        }

        return pluginConfigUtil;
    }

    /**
     * 获取插件插入文件时的后缀
     * 
     * @return String
     */
    public String getIReportExtConfig() {
        // Returned as stored, or null when the key is absent or the read fails; ireportToVO
        // appends it to the page URL as it is.
        return getConfig("ireport.extension");
    }

    /**
     * 获取导出每个sheet页的最大行数，配置无效时取默认值
     * 
     * @return int
     */
    public int getExportPageSize() {
        String str = getConfig("ireport.export.page.size");
        int result = IReportConfCheckUtil.getInteger(str);
        // Whatever getInteger returns for the text, 1 or less falls back to
        // IREPORT_EXPORT_PAGE_COUNT; for example a result of 1 becomes 65534, while 2 is kept.
        if (result <= 1) {
            result = IReportConstants.IREPORT_EXPORT_PAGE_COUNT;
        }
        return result;
	}

    /**
     * 获取第一个reportSession的队列长度
     * 
     * @return int
     */
    public int getFirstRSessionQueueLength() {
        String str = getConfig("first.reportSession.queue.length");
        int result = IReportConfCheckUtil.getInteger(str);
        // Clamped to at least 1, so a result of 0 or a negative number becomes a queue length of
        // 1.
        if (result < 1) {
            result = 1;
        }
        return result;
    }

    /**
     * 获取第二个reportSession的队列长度
     * 
     * @return int
     */
    public int getSecondRSessionQueueLength() {
        String str = getConfig("second.reportSession.queue.length");
        int result = IReportConfCheckUtil.getInteger(str);
        // Same floor as the first queue: anything below 1 becomes 1.
        if (result < 1) {
            result = 1;
        }
        return result;
    }

    /**
     * 获取超过此数导出时告警
     * 
     * @return int
     */
    public int getCsvExportAlertCount() {
        String str = getConfig("csv.export.alert.count");
        int result = IReportConfCheckUtil.getInteger(str);
        // Uses the same floor and fallback as getExportPageSize, so 1 or less becomes 65534.
        if (result <= 1) {
            result = IReportConstants.IREPORT_EXPORT_PAGE_COUNT;
        }
        return result;
    }

    /**
     * 获取导出超过告警数时的告警信息
     * 
     * @return String
     */
    public String getCsvExportAlert() {
        int count = getCsvExportAlertCount();
        String str = LocaleUtil.getProperty("csv.export.alert");
        String productName = IReportConfigUtil.getInstance().getConfig("report.productName");
        // Only a product name equal to SIG V1, ignoring case, keeps the csv.export.alert text. Any
        // other name switches to the ireport.vsm.csv.export.alert text, and so does null when the
        // key is unset or unreadable.
        if (!IReportConstants.PRODUCT_SIG_V1.equalsIgnoreCase(productName)) {
            str = LocaleUtil.getProperty("ireport.vsm.csv.export.alert");
        }
        Object[] objs = {count };
        // MessageFormat fills the {0} placeholder with the count using the default locale's number
        // format, so 65534 may appear with grouping, such as 65,534.
        return MessageFormat.format(str, objs);
    }

    /**
     * 获取插件自己的数据库类型
     * 
     * @return String
     */
    public String getDBType() {
        return getConfig("ireport.db.type");
    }

    /** 读取 iReport.conf 配置文件根据关键字获取配置值. <br>
     * 
     * @param key 关键字
     * @return 配置值 */
    public String getConfig(String key) {
        LOGGER.info("get iReport.conf");

        // The reentrant lock serialises access to the file and the shared properties with
        // setConfig; finally releases it on every path.
        ireportConfLock.lock();

        InputStream inStream = null;
        try {
            String fileName = IReportUtil.getRealPath() + IReportConstants.REPORT_PLUGIN_PROPERTIES_DIRECTORY
                + IReportConstants.REPORT_PROPERTIES_FILENAME;

            File file = new File(fileName);
            // File.lastModified returns 0 for a missing file, which never exceeds the initial 0,
            // so properties stays null. getProperty then throws NullPointerException, the
            // Throwable catch logs it, and the method returns null. A newer file time triggers a
            // reload.
            if (file.lastModified() > iReportConfLastModifyTime) {
                if (null == properties) {
                    properties = new Properties();
                }
                iReportConfLastModifyTime = file.lastModified();
                inStream = new FileInputStream(file);
                // Clearing before loading drops keys that were removed from the file, so their old
                // values are not served after an edit.
                properties.clear();
                properties.load(inStream);
            }
            // When the file is unchanged, the cached properties answer without reading the disk.
            return properties.getProperty(key);
        }
        catch (IOException e) {
            LOGGER.error("load param.properties error", e);
        }
        catch (Throwable e) {// NOSONAR
            LOGGER.error("load param.properties error", e);
        }
        finally {
            ireportConfLock.unlock();
            try {
                if (null != inStream) {
                    inStream.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("Close param.properties error", e);
            }
        }

        // Reached only after a logged failure, so a null result means either an absent key or a
        // read error.
        return null;
    }

    /** 读取 iReport.conf 关键字key对应的value; 将value转换为int类型. 如果读取的key 对应的value 不合法，则采用默认的数值default
     * 
     * @param key 关键字
     * @param defaultValue 默认值
     * @return int */
    public int getIntValue(String key, int defaultValue) {
        // Example: an unset key keeps defaultValue, and 8 yields 8. 0 and -3 keep defaultValue
        // because only positive values replace it. abc throws NumberFormatException, which is
        // logged before defaultValue is returned.
        int ret = defaultValue;
        try {
            String poolSize = getConfig(key);
            if (poolSize != null) {
                int value = Integer.parseInt(poolSize);
                if (value > 0) {
                    ret = value;
                }
            }
        }
        catch (Exception e) {// NOSONAR
            LOGGER.error("Configure parameters item with error,will use default value:" + e);
            ret = defaultValue;
        }

        return ret;

    }

    /** 
     * 获取允许创建的报表名称的最大长度
     * @return int */
    public int getReportNameMaxLen() {
        //处理报表名称长度属性
        String nameLength = getConfig("report.name.max.length");
        // Example: an absent key gives 32, and 40 gives 40. x fails to parse, is logged and keeps
        // 32. 0 or -1 parse but are reset to 32 by the check below.
        int maxLen = IReportConstants.DEFAULT_REPORTNAME_LENGTH;
        if (null != nameLength) {
            try {
                maxLen = Integer.parseInt(nameLength);
            }
            catch (Exception e) {// NOSONAR
                //异常给默认值
                LOGGER.error("iReport.conf property report.name.max.length =" + nameLength + " invalid." + " maxLen reset to default="
                    + IReportConstants.DEFAULT_REPORTNAME_LENGTH);
            }
        }
        if(0 >= maxLen) {
            //数值< = 0时给默认值
            maxLen = IReportConstants.DEFAULT_REPORTNAME_LENGTH;
        }
        return maxLen;
    }

    /** 读取 iReport.conf 关键字 report.productName 对应的value. <br>
     * 
     * @return 配置值 */
    public String getProductName() {
        return getConfig("report.productName");
    }

    /** 设置  iReport.conf 关键字key对应的value. <br>
     * 
     * @param key 关键字
     * @param value 关键字key对应的value的新值
     * @return 设置是否成功 */
    public boolean setConfig(String key, String value) {
        LOGGER.info("set iReport.conf");

        // Reads a fresh copy of the file rather than the cached properties, so every existing key
        // is carried over and only key changes.
        ireportConfLock.lock();
        InputStream inStream = null;
        OutputStream os = null;
        try {
            String fileName = IReportUtil.getRealPath() + IReportConstants.REPORT_PLUGIN_PROPERTIES_DIRECTORY
                + IReportConstants.REPORT_PROPERTIES_FILENAME;
        
            inStream = new FileInputStream(fileName);
        
            Properties propertiesNew = new Properties();
        
            propertiesNew.load(inStream);
        
            // Properties is a Hashtable, so a null key or value throws NullPointerException here.
            // That is not an IOException, so it leaves the method after finally closes the streams
            // and unlocks.
            propertiesNew.put(key, value);
        
            os = new FileOutputStream(fileName);
        
            // store rewrites the whole file with key as the comment header followed by a timestamp
            // comment; earlier comments and key order are not kept.
            propertiesNew.store(os, key);
            os.flush();

            return true;
        }
        catch (IOException e) {
            LOGGER.error("load param.properties error", e);
        }
        finally {
            // The streams are closed in nested finally blocks, so a failure closing the output
            // still lets the input be closed.
            ireportConfLock.unlock();
            try {
                if (null != os) {
                    os.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("Close param.properties error", e);
            }
            finally {
                try {
                    if (null != inStream) {
                        inStream.close();
                    }
                }
                catch (IOException e) {
                    LOGGER.error("Close param.properties error", e);
                }
            }
        }

        // false means an IOException was logged and the file may not have been rewritten.
        return false;

    }

    /** 将IReport信息转化为VO对象，报表页面URL由扩展名与reportId拼接. <br>
     * 
     * @param iReport iReport对象
     * @return ReportPlugVO对象 */
    public static ReportPlugVO ireportToVO(IReport iReport) {
        // Example: an extension of .do and a report id of r1 give
        // atic/ireport/reportPage.do?reportId=r1; a null extension is concatenated as the text
        // null.
        String ext = IReportConfigUtil.getInstance().getIReportExtConfig();
        ReportPlugVO reportPlugVO = new ReportPlugVO();
        reportPlugVO.setReportId(iReport.getId());
        reportPlugVO.setReportName(iReport.getName());
        reportPlugVO.setVersion(iReport.getVersion());
        reportPlugVO.setIsCorrectVersion(iReport.getIsCorrectVersion());
        reportPlugVO.setUrl("atic/ireport/reportPage" + ext + "?reportId=" + iReport.getId());

        return reportPlugVO;
    }

    //动态加载的文件修改时间
    private long iReportConfLastModifyTime = 0;
    //配置文件访问锁
    private Lock ireportConfLock = new ReentrantLock();

    /**
     * 获取contextPath
     * @return contextPath
     */
    public String getContextPath() {
        return contextPath;
    }

    /**
     * 设置contextPath
     * @param contextPath 上下文路径
     */
    public void setContextPath(String contextPath) {
        // contextPath is only stored here and returned by the getter; nothing else in this class
        // reads it.
        this.contextPath = contextPath;
    }

    /**
     * 获取jasper导出pdf时使用的字体名称
     * @return String
     */
    public String getJasperPdfFontName(){
        // Null when the key is unset or the read fails.
        return getConfig("jasper.pdf.pdfFontName");
    }

}
