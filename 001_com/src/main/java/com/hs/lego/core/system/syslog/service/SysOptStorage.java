/*
 * Writes one page of operation-log records to a file of the requested type, with localized headers
 * and cell values. logExport sets the shared locale field from lang, gets the header row from
 * getColumn, and builds one string row per record through logToStrWithId, getOptLogString and
 * addTarget. The rows go to a FileUtil obtained from FileFactory. getText reads the locale field,
 * so every lookup uses the locale set by the most recent logExport call.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.file.util.FileFactory;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SysOptStorage implements ISysOptStorage
{

    /**
     * Result code that marks a partial success.
     */
    private static final int RESNUM = 2;

    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 国际化服务
     */
    private I18nMrg i18nMrg;

    /**
     * Stays null until the first logExport call; getText passes it on as is.
     */
    private Locale locale = null;
    @Override
    public void logExport(List<OptLogMo> logList, String fileType, String lang,
                            File tempFile, String fileNameTmp, int serialNum) {
        
        // Only the exact string "en" selects English; null or any other value selects zh_CN.
        if (null != lang && "en".equals(lang))
        {
            locale = new Locale(lang);
        }
        else
        {
            locale = new Locale("zh","CN");
            
        }
        String type = fileType;
        // Example: a tempFile at /x/D with fileNameTmp D and serialNum 2 writes to the base path
        // /x/D/D2.
        String downloadPath = tempFile.getAbsolutePath()+ File.separator + fileNameTmp;
        List<String> column = getColumn(fileType);
        FileUtil fileUtil = null;
        try {
            fileUtil = FileFactory.getFileUtil(type);
            if (null != fileUtil) {
                fileUtil.fileSet("", column, downloadPath+serialNum);
                if (null != lang && "en".equals(lang))
                {
                    // The charset follows the locale choice: UTF-8 for English, GBK otherwise.
                    fileUtil.setStrChar("UTF-8");
                }
                else
                {
                  fileUtil.setStrChar("GBK");
                }
                List<List<String>> sysLog = logToStrWithId(logList);
                // "detail" is the same subfolder name that SysOptLogImpl fills with id.txt files.
                fileUtil.writeFile(sysLog, "detail" + File.separator);
            }
        }
        catch (Exception e)
        {
            log.error("write file error" + e, e);            
            // Wrapped and rethrown, so the caller's catch stops the dump before zipping.
            throw new IllegalStateException("write file error", e);
        }
        finally
        {
            try {
                if (null != fileUtil) {
                    // Closed in finally even after a write failure; a close error is only logged.
                    fileUtil.closeFile();
                }
            }
            catch (IOException e)
            {
                log.error("write file error");
            }
        }
        
    }
    /**
     * 将日志列表转变为字符串的列表
     * 
     * @param lstLog 日志列表
     * @return 字符串的列表
     */
    private List<List<String>> logToStrWithId(List<OptLogMo> lstLog)
    {
        List<List<String>> lstStr = new ArrayList<List<String>>();
        for (OptLogMo sOptLog : lstLog)
        {
            
            // Records without an operation name are left out of the file.
            if (null == sOptLog.getOpName())
            {
                continue;
            }
            List<String> tempLst = getOptLogString(sOptLog);
            // The target cell follows the seven cells from getOptLogString, matching the header
            // order.
            addTarget(sOptLog, tempLst);
            
            // 操作描述的参数和详细信息
            String opDetail = sOptLog.getOpDetail();
            if (opDetail == null)
            {
                opDetail = "";
            }
            String detail = getText(opDetail);
            String optDetailPama = sOptLog.getOpDetailPama();
            if (null != optDetailPama && !optDetailPama.trim().equals(""))
            {
                String split = "\n";
                String[] detailParam = null;
                // Parameters are separated by newlines, and each is localized before formatting.
                // Example: detail "Removed {0} users" with parameters "3" becomes "Removed 3
                // users". If formatting fails, detail stays the localized pattern.
                detailParam = optDetailPama.split(split);
                int detailParamLen = detailParam.length;
                for (int i = 0; i < detailParamLen; i++)
                {
                   detailParam[i] = getText(detailParam[i]);
                }
                try
                {
                    detail = MessageFormat.format(detail, (Object[])detailParam);
                }
                catch (Exception ex)
                {
                    log.error("MessageFormat.format(targt, targetParam)", ex);
                }
            }
            if (detail != null && detail.contains("<br>"))
            {
                // Each "<br>" becomes a space, so a detail stays on one line of the row.
                detail = detail.replaceAll("<br>", " ");
            }
                tempLst.add(detail);
            // A flagged record gets its id as text, naming its id.txt detail file; otherwise the
            // cell is null.
            if(sOptLog.getHasDetail()==1)
            {
                
                tempLst.add(String.valueOf(sOptLog.getId()));
            }
            else
            {
                
                    tempLst.add(null);
            }
            lstStr.add(tempLst);
        }
        return lstStr;
    }

    private void addTarget(OptLogMo sOptLog, List<String> tempLst)
    {
        //本地化处理
        if (0 != sOptLog.getTargetLocal())
        {
            String split = "\n";

            String param = sOptLog.getOpTargetPama();

            String[] targetParam = null;
            if (null != param && !"".equals(param.trim()))
            {
                targetParam = param.split(split);
                int targetParamLen = targetParam.length;
                for (int i = 0; i < targetParamLen; i++)
                {
                    targetParam[i] =getText(targetParam[i]);
                }

                String targt = getText(sOptLog.getOpTarget());
                String targetLocal = "";
                try
                {
                    // On a format error the cell is an empty string.
                    targetLocal = MessageFormat.format(targt, (Object[])targetParam);
                }
                catch (Exception ex)
                {
                    log.error("MessageFormat.format(targt, targetParam)", ex);
                }

                tempLst.add(targetLocal);
            }
            else
            {
                // A localized record with no parameters and a null target adds no cell, leaving
                // that row one cell shorter than the headers.
                if (sOptLog.getOpTarget() != null)
                {

                    String targt = getText(sOptLog.getOpTarget());
                    tempLst.add(targt);
                }
            }
        }
        else
        {
            tempLst.add(sOptLog.getOpTarget());
        }
    }
    /**
     * 将日志信息转变为字符串
     * 
     * @param sOptLog 日志信息
     * @return 日志信息的字符串
     */
    private List<String> getOptLogString(OptLogMo sOptLog)
    {
        List<String> tempLst = new ArrayList<String>();

        tempLst.add(getText(sOptLog.getOpName()));

        // Known levels map to risk, normal or warn labels; any other value is shown as info.
        if (sOptLog.getRiskLevel() == SysoplogLevel.risk.getValue())
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.risk"));
            
        }
        else if ( sOptLog.getRiskLevel() == SysoplogLevel.normal.getValue())
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.normal"));
            
        }
        else if ( sOptLog.getRiskLevel() == SysoplogLevel.warning.getValue())
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.warn"));
            
        }
        else
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.info"));
            
        }

        tempLst.add(sOptLog.getOpUser());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tempLst.add(dateFormat.format(sOptLog.getOpTime()));
        tempLst.add(getText(sOptLog.getOptModuleName()));
        
        // 0 is failure, RESNUM (2) is partial success, and any other value is success.
        if (0 == sOptLog.getOpResult())
        {
            tempLst.add(getText("lego.dic.resulttype.failure"));            
        }
        else if(sOptLog.getOpResult() == RESNUM){
            tempLst.add(getText("lego.dic.resulttype.halfsuccess"));   
        }
        else
        {
            tempLst.add(getText("lego.dic.resulttype.success"));
        }
        
        tempLst.add(sOptLog.getOpIpAddress());

        return tempLst;
    }
    
    /**
     * 日志转储指定列
     * @param fileType 文件类型
     * @return 每列的标题
     */
    private List<String> getColumn(String fileType) {
        log.info("fileType: " + fileType);
        List<String> column = new ArrayList<String>();
        // Ten headers in the same order as the cells of each row.
        column.add(getText("lego.lab.log.oprationname"));
        column.add(getText("lego.lab.log.dangerlevel"));
        column.add(getText("lego.lab.log.oprationuser"));
        column.add(getText("lego.lab.log.oprationtime"));
        column.add(getText("lego.lab.log.oprationtype"));
        column.add(getText("lego.lab.log.oprationresult"));
        column.add(getText("lego.lab.log.oprationip"));
        column.add(getText("lego.lab.log.oprationobj"));
        column.add(getText("lego.lab.log.oprationdetail"));
        column.add(getText("lego.lab.log.detailfile"));
        return column;
    }

    /**
     * @return the i18nMrg
     */
    public I18nMrg getI18nMrg()
    {
        return i18nMrg;
    }

    /**
     * @param i18nMrg the i18nMrg to set
     */
    public void setI18nMrg(I18nMrg i18nMrg)
    {
        this.i18nMrg = i18nMrg;
    }
    
    /**
     * 统一获取国际化方法
     * 
     * @param key 需要国际化的键
     * @return value
     */
    private String getText(String key)
    {
        // Depends on i18nMrg being injected and on the locale set by logExport.
        return i18nMrg.getString(key, locale);
    }
}
