/*
 * Serves the syslog linkage log screen: a filtered, sorted page of records, the detail of one
 * record, and a CSV export that is downloaded in a second request. Request values arrive through
 * the setters, are checked by the validate methods, and getSysLinkConditions turns them, plus the
 * session user, into the string map passed to the anomaly service's queryByPage. Export runs in
 * two calls: exportSysLinkLog writes a timestamped file under the web app's export folder and
 * responds with its bare name, then downSysLinkLog receives that name in downFileName, streams the
 * file and deletes it. exportSysTooMuch lets a caller check the match count against the export cap
 * first, and chargest is instance state that export may switch before writing.
 */
package com.hs.atic.system;

import com.csvreader.CsvWriter;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.LogBisUtil;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SyslogLinkageAction extends BaseAction
{
    
    public static final String SORT_NAME = "sortName";
    
    public static final String SORT_TYPE = "sortType";
    
    /**
     * Row cap for an export without a selection: it is the page size of the offset-0 query in
     * exportSysLinkLog and the threshold in exportSysTooMuch.
     */
    private static final int EXPORT_MAX = 100000;
    
    private static final long serialVersionUID = 8879719434362610743L;
    
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    private String startTime;
    
    private String endTime;
    
    private String syslogDetail;
    
    private String sortType;
    
    private String sortField;
    
    /**
     * Holds one numeric id for viewSyslogDetail and validateViewIdStr, or a comma-separated id
     * list for validateTempStr and the export path.
     */
    private String idStr;
    
    /**
     * Arrives as a bare file name; downSysLinkLog overwrites it with the full path inside the
     * export folder, and that path is what gets deleted afterwards.
     */
    private String downFileName;
    
    /**
     * Charset name used by writeCsvFile; starts as UTF-8 and is switched to GBK by
     * exportSysLinkLog when the session locale is simplified Chinese.
     */
    private String chargest = "UTF-8";
    
    /**
     * syslog应答日志查询条件
     */
    private NfaAnomalyEntity nfaAnomalyEntity;
    
    /**
     * syslog应答日志
     */
    private List<NfaAnomalyEntity> syslogLinkage;
    
    public NfaAnomalyEntity getNfaAnomalyEntity()
    {
        return nfaAnomalyEntity;
    }
    
    public void setNfaAnomalyEntity(NfaAnomalyEntity nfaAnomalyEntity)
    {
        this.nfaAnomalyEntity = nfaAnomalyEntity;
    }
    
    public List<NfaAnomalyEntity> getSyslogLinkage()
    {
        return syslogLinkage;
    }
    
    public void setSyslogLinkage(List<NfaAnomalyEntity> syslogLinkage)
    {
        this.syslogLinkage = syslogLinkage;
    }
    
    public String getSortType()
    {
        return sortType;
    }
    
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
    
    public String getSortField()
    {
        return sortField;
    }
    
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }
    
    public String getStartTime()
    {
        return startTime;
    }
    
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
    
    public String getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    public String getSyslogDetail()
    {
        return syslogDetail;
    }
    
    public void setSyslogDetail(String syslogDetail)
    {
        this.syslogDetail = syslogDetail;
    }
    
    public String getIdStr()
    {
        return idStr;
    }
    
    public void setIdStr(String idStr)
    {
        this.idStr = idStr;
    }
    
    public String getDownFileName()
    {
        return downFileName;
    }
    
    public void setDownFileName(String downFileName)
    {
        this.downFileName = downFileName;
    }
    
    public String getChargest()
    {
        return chargest;
    }
    
    public void setChargest(String chargest)
    {
        this.chargest = chargest;
    }
    
    /**
     * 查询syslog应答日志列表
     * 
     * @return 跳转结果
     */
    public String listSyslogLinkage()
    {
        // Stores the page on the field so the view can read it through getSyslogLinkage; the
        // result is always "success".
        syslogLinkage = getSyslogLinkageLog();
        
        return "success";
    }
    
    /**
     * 获取syslog应答日志
     * 
     * @return 返回的应答日志
     */
    private List<NfaAnomalyEntity> getSyslogLinkageLog()
    {
        Map<String, String> queryMap = getSysLinkConditions();
        
        INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();
        
        // 根据页数和条数查询出总量和列表
        Paging result = nfaAnomalyService.queryByPage(queryMap, start, pageSize);
        // start and pageSize come from the base action; the Paging data holds only the requested
        // page, while its count is the total number of matches and feeds setTotal for the pager.
        List<NfaAnomalyEntity> syslogLinkages = result.getData();
        setTotal(result.getCount());
        // 将页数和条数放入会话
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        
        return syslogLinkages;
    }
    
    /**
     * nfaAnomalyService接口对象
     * 
     * @return 返回nfaAnomalyService接口对象
     */
    private INfaAnomalyService getNfaAnomalyService()
    {
        return LogBisUtil.getNfaAnomalyService();
    }

    /**
     * 校验查询参数是否合法
     * 
     * @return 布尔结果
     */
    public boolean validateViewSyslogLinkageParamete()
    {
        
        // Checks run in the order end time, start time, device IPs, detail, and the first failure
        // returns false; absent or empty values pass each check.
        if(!validateEndTime())
        {
            return false;
        }
        if(!validateStartTime())
        {
            return false;
        }
        if(!validategetDevIp())
        {
            return false;
        }
        if(!validateDetailParamete())
        {
            return false;
        }
        return true;
    }
    
    private boolean validategetDevIp()
    {
        if (null != nfaAnomalyEntity
            && null != nfaAnomalyEntity.getDevIp()
            && !"".equals(nfaAnomalyEntity.getDevIp()))
        {
            String[] ips = nfaAnomalyEntity.getDevIp().split(",");
            for (String ip : ips)
            {
                if(!IPUtil.isIpv4(ip.trim()) && !IPUtil.isIpv6(ip.trim()))
                {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 校验syslog详情是否合法
     * 
     * @return 校验结果
     */
    private boolean validateDetailParamete()
    {
        // A null detail passes; the literal "null" in any case and with surrounding spaces, such
        // as "  NULL ", is rejected; an empty string passes; anything else must match the pattern
        // and have at most 31 characters, counted before trimming.
        if (null != nfaAnomalyEntity && null != nfaAnomalyEntity.getDetail())
        {
            if (nfaAnomalyEntity.getDetail().trim().equalsIgnoreCase("null"))
            {
                return false;
            }
            if (!"".equals(nfaAnomalyEntity.getDetail()))
            {
                // The class allows word characters and the listed symbols but no spaces, so "disk
                // full" fails while "disk_full:sda1" passes.
                String detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\||\\}|\\{|\\]\\[|\\:|\\;|\\?|\\/|\\.|\\,]*$";
                if (!String.valueOf(nfaAnomalyEntity.getDetail()).matches(
                    detailRegex)|| nfaAnomalyEntity.getDetail().length()>31)
                {
                    return false;
                }
            }
        }
        return true;
        
    }

    /**
     * 获取查询条件
     * 
     * @return 返回的条件
     */
    private Map<String, String> getSysLinkConditions()
    {
        // Times go through AticUtil.convertTimeString before being stored as strings; devIp and
        // detail are passed unsplit exactly as entered, so the service receives the whole comma
        // list.
        Map<String, String> queryMap = new HashMap<String, String>();
        
        // 起始时间和结束时间
        if (null != startTime)
        {
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(startTime)));
        }
        if (null != endTime)
        {
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(endTime)));
        }
        
        // 设备ip与syslog详情
        if (null != nfaAnomalyEntity)
        {
            
            if (null != nfaAnomalyEntity.getDevIp())
            {
                queryMap.put("devIp", String.valueOf(nfaAnomalyEntity.getDevIp()));
            }
            if (null != nfaAnomalyEntity.getDetail())
            {
                queryMap.put("detail", nfaAnomalyEntity.getDetail());
            }
        }
        
        // 排序的字段与方式
        queryMap.put(SORT_NAME, sortField);
        // Both sort entries are always put, with null values when no sort was requested, which
        // HashMap accepts.
        queryMap.put(SORT_TYPE, sortType);
        
        // The current user's id and admin flag are added only when a user is found in the session;
        // otherwise the map carries no user keys.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser)
        {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }
    
    /**
     * 导出syslog应答日志到指定目录.
     * 如果有选中的日志则导出选中的日志
     * 如果没有选中的日志则按查询条件导出所有日志
     */
    public void exportSysLinkLog()
    {
        // 生成导出文件
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator
            + "export";
        // The folder is the web app root plus "export"; mkdir creates only that last level, and if
        // it fails the method returns without writing any response.
        File file = new File(downloadPath);
        if (!file.exists())
        {
            boolean ret = file.mkdir();
            if (!ret)
            {
                return;
            }
        }
        
        Long dateTime = System.currentTimeMillis();
        // File names have the form SyslogLinkageLogs_<epoch millis>.csv, which downSysLinkLog's
        // "SyslogLinkageLogs" check requires.
        String fileNameTmp = "SyslogLinkageLogs_" + dateTime + ".csv";
        downloadPath = downloadPath + File.separator + fileNameTmp;
        
        int version;
        // 已选择页面表格中的日志进行下载
        if (idStr != null)
        {
            // The last character of the id list is cut before the lookup, so "4,7," becomes "4,7";
            // an empty idStr skips the lookup and leaves syslogLinkage unchanged.
            if (!"".equals(idStr))
            {
                String tempStr = idStr.substring(0, idStr.length() - 1);
                syslogLinkage = getNfaAnomalyService().getLogsByIdS(tempStr);
                List<Long> moIdList = new ArrayList<Long>();
                if (null != syslogLinkage)
                {
                    // The device ids of the selected rows are collected so the user's device
                    // permissions are checked before any of the rows are written.
                    for (NfaAnomalyEntity tempItem : syslogLinkage)
                    {
                        moIdList.add(Long.valueOf(tempItem.getDeviceId()));
                    }
                }
                // 对用户设备权限进行校验
                BisUtil.checkUserSecurity(moIdList);
            }
            
            getOperateLog().info("atic.system.sysloglinkage.export.select",
                "lego.dic.module.AticBis",
                "atic.system.sysloglinkage.panle.title",
                true,
                "lego.dic.operationstatus.success",
                null);
        }
        // 当前页面没有选择日志，则默认导出所有日志(最大导出数量100000)
        else
        {
            // Without a selection the current filters are queried from offset 0 with EXPORT_MAX
            // rows, so matches beyond that count are not written.
            syslogLinkage = getNfaAnomalyService().queryByPage(getSysLinkConditions(), 0, EXPORT_MAX).getData();
            getOperateLog().info("atic.system.sysloglinkage.export.all",
                "lego.dic.module.AticBis",
                "atic.system.sysloglinkage.panle.title",
                true,
                "lego.dic.operationstatus.success",
                null);
        }
        
        // The locale is read from the session attribute WW_TRANS_I18N_LOCALE; any other locale
        // leaves chargest at its current value.
        if (Locale.SIMPLIFIED_CHINESE.equals(fetchRequest().getSession().getAttribute("WW_TRANS_I18N_LOCALE")))
        {
            setChargest("GBK");
        }
        // With no rows the list stays empty and the file still gets the header line.
        List<List<String>> data = new ArrayList<List<String>>();
        
        if (null != syslogLinkage)
        {
            data = sysLinklogToStr(syslogLinkage);
        }

        // 导出csv文件
        writeCsvFile(data, downloadPath, LogBisUtil.generateSysLinkExportTitles());
        // writeCsvFile deletes the file on failure, so a missing file means the write failed and
        // no name is sent back.
        if (!new File(downloadPath).exists())
        {
            return;
        }
        String[] args = null;
        // Install OS 1 splits the path on "/", any other value on "\", and the last part, the bare
        // file name, is the response the client later sends back as downFileName.
        version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version)
        {
            args = downloadPath.split("/");
        }
        else
        {
            args = downloadPath.split("\\\\");
        }
        responseResult(args[args.length - 1]);
    }
    
    /**
     * 导出CSV文件
     * 
     * @param dataLst 导出的数据
     * @param downloadPath 导出文件的路径
     * @param titles 导出的标题
     */
    private void writeCsvFile(List<List<String>> dataLst, String downloadPath, String[] titles)
    {
        // The writer chain is file stream, OutputStreamWriter in chargest, PrintWriter, then
        // CsvWriter with a comma separator; the header is written first, then one record per row.
        // An unknown charset name throws an unchecked exception from Charset.forName that the
        // IOException catch does not handle, but the finally block still deletes the file.
        CsvWriter writer = null;
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        PrintWriter pw = null;
        boolean written = false;
        try
        {
            fos = new FileOutputStream(downloadPath);
            os = new OutputStreamWriter(fos, Charset.forName(chargest));
            pw = new PrintWriter(os);
            writer = new CsvWriter(pw, ',');
            int iIndex = 0;
            // 写入第一行
            writer.writeRecord(titles);
            for (List<String> lstStr : dataLst)
            {
                iIndex = 0;
                // Each array is sized to its own row, so rows may differ in length; values keep
                // their order.
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr)
                {
                    arrTemps[iIndex++] = strTemp;
                }
                writer.writeRecord(arrTemps);
            }
            // PrintWriter swallows write errors, so checkError, which also flushes, is the only
            // way a failed write is seen here; it is turned into an IOException to reuse the
            // failure path.
            if (pw.checkError())
            {
                throw new IOException("writeCsvFile error");
            }
            written = true;
        }
        catch (IOException e)
        {
            logger.error("writeCsvFile error", e);
            return;
        }
        finally
        {
            if (null != writer)
            {
                writer.close();
            }
            if (null != pw)
            {
                pw.close();
            }
            closeOutputStreamWriter(os);
            closeFileOutputStream(fos);
            // The written flag is set only after a clean checkError, so any failure or thrown
            // exception removes the partial file.
            if (!written)
            {
                AticUtil.deleteTempFile(downloadPath);
            }
        }
    }
    
    /**
     * A close failure is logged and not rethrown; assigning null only clears the local parameter.
     */
    private void closeFileOutputStream(FileOutputStream fileOutputStream)
    {
        if (null != fileOutputStream)
        {
            try
            {
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                logger.error("close FileOutputStream error", e);
            }
            finally
            {
                fileOutputStream = null;
            }
        }
    }
    
    /**
     * 关闭输出流写入器
     * 
     * @param outputStreamWriter 待关闭的写入器
     */
    private void closeOutputStreamWriter(OutputStreamWriter outputStreamWriter)
    {
        if (null != outputStreamWriter)
        {
            try
            {
                outputStreamWriter.close();
            }
            catch (IOException e)
            {
                logger.error("close OutputStreamWriter error", e);
            }
            finally
            {
                outputStreamWriter = null;
            }
        }
        
    }
    
    /**
     * 将syslog应答日志转换成String型的list
     * 
     * @param syslogLinkages 从数据库获取的syslog应答日志信息
     * @return 返回string型的日志
     */
    private List<List<String>> sysLinklogToStr(List<NfaAnomalyEntity> syslogLinkages)
    {
        // Each record becomes three columns in the order time string, device IP, detail, written
        // under the titles from LogBisUtil.generateSysLinkExportTitles.
        List<List<String>> lstStr = new ArrayList<List<String>>();
        for (NfaAnomalyEntity each : syslogLinkages)
        {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getDetail());
            lstStr.add(tempLst);
        }
        return lstStr;
    }
    
    /** 
     * 下载syslog应答日志到本地.
     */
    public void downSysLinkLog()
    {
        String exportFolderPath = getSession().getServletContext().getRealPath("")
            + File.separator
            + "export";
        // The bare name is kept for the name checks before downFileName is replaced by the full
        // path.
        String onlyFileName = downFileName;
        downFileName = exportFolderPath + File.separator + downFileName;
        boolean isValidPath = false;
        
        try
        {
            // Each failed check, empty name, non-csv name, name without "SyslogLinkageLogs", or a
            // path outside the export folder, invalidates the session and returns before
            // isValidPath is set, so nothing is deleted.
            if (AticUtil.isNull(onlyFileName))
            {
                fetchRequest().getSession().invalidate();
                return;
            }

            if (!AticUtil.checkFileName(onlyFileName, "csv"))
            {
                fetchRequest().getSession().invalidate();
                return;
            }

            if (!onlyFileName.contains("SyslogLinkageLogs"))
            {
                fetchRequest().getSession().invalidate();
                return;
            }

            if (!AticUtil.checkFilePath(exportFolderPath, downFileName))
            {
                fetchRequest().getSession().invalidate();
                return;
            }
            isValidPath = true;

            
            String downloadFileName = "";
            try
            {
                // The full path's characters are read back as ISO-8859-1 bytes and decoded as
                // UTF-8; an ASCII name such as SyslogLinkageLogs_123.csv comes out unchanged, and
                // this decoded path is the file opened for reading.
                downloadFileName = new String(getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                return;
            }
            // 要浏览器下载的文件名称
            String fileNameTmp = "SyslogLinkageLogs_" + transferlong2String(System.currentTimeMillis())
                + ".csv";
            // The browser is offered a fresh name built from the current time as yyyyMMddHHmmss,
            // not the stored file's name.
            getResponse().setContentType("application/x-download");
            getResponse().addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
            getResponse().setCharacterEncoding("windows-1251");
            
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileInputStream fileInput = null;
            try
            {
                fileInput = new FileInputStream(downloadFileName);
                bis = new BufferedInputStream(fileInput);
                // 输出流
                bos = new BufferedOutputStream(getResponse().getOutputStream());
                // A 1 MiB buffer is copied until read returns -1; only the bytesRead count from
                // each read is written.
                byte[] buff = new byte[1024 * 1024];
                int bytesRead;
                // 通过循环将读入的文件内容输出到浏览器中
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
                {
                    bos.write(buff, 0, bytesRead);
                }
                
            }
            catch (IOException e)
            {
                logger.error("download SyslogLinkageLogs error ", e);
                return;
            }
            finally
            {
                // Closing the BufferedOutputStream flushes its buffer, so the file's last bytes
                // reach the response only here.
                closeInputStream(fileInput);
                closeInputStream(bis);
                
                closeOutputStream(bos);
            }
        }
        finally
        {
            // Runs on every exit after the name and folder checks pass, including failed reads, so
            // the export file is removed after one download attempt.
            if (isValidPath)
            {
                AticUtil.deleteTempFile(downFileName);
            }
        }
    }
    /**
     * 关闭输入流
     * 
     * @param input 待关闭的输入流
     */
    private void closeInputStream(InputStream input)
    {
        // Close failures are ignored, and the null assignment only clears the local parameter.
        if (input != null)
        {
            try
            {
                input.close();
            }
            catch (IOException e)
            {
            }
            finally
            {
                input = null;
            }
        }
        
    }
    
    /**
     * 关闭输出流
     * 
     * @param output 待关闭的输出流
     */
    private void closeOutputStream(OutputStream output)
    {
        if (output != null)
        {
            try
            {
                output.close();
            }
            catch (IOException e)
            {
            }
            finally
            {
                output = null;
            }
        }
    }
    
    
    /** 
     * 时间转化为指定格式.
     * 
     * @param time 待转化为指定格式的时间
     * @return 返回指定格式的时间
     */
    private String transferlong2String(Long time)
    {
        // A null time gives an empty string; otherwise fourteen digits, year through second,
        // formatted in the server's default time zone.
        if (time == null)
        {
            return "";
        }
        Date d = new Date(time);
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        return formate.format(d);
    }
    
    /**
     * 检测待导出的syslog应答日志数量是否超过上限
     */
    public void exportSysTooMuch()
    {
        // Only the count of this query is used, not its rows; a count of exactly 100000 still
        // answers "SUCCESS", matching the number of rows the unselected export will write.
        Paging result = getNfaAnomalyService().queryByPage(getSysLinkConditions(),
            start,
            pageSize);
        int count = result.getCount();
        if (count > EXPORT_MAX)
        {
            responseResult("TOO MUCH");
        }
        else
        {
            responseResult("SUCCESS");
        }
    }
    
    /**
     * 查看syslog应答日志详情
     * 
     * @return 跳转结果
     */
    public String viewSyslogDetail()
    {
        // Only the first returned row is used; its device permission is checked before its detail
        // is copied, and an empty result leaves syslogDetail unchanged while still returning
        // "success".
        INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();
        List<NfaAnomalyEntity> nfaAnomalyList = nfaAnomalyService.getLogsByIdS(idStr);
        if(null!=nfaAnomalyList&&!nfaAnomalyList.isEmpty())
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(Long.valueOf(nfaAnomalyList.get(0).getDeviceId()));
            // 对用户设备权限进行校验
            BisUtil.checkUserSecurity(moIdList);
            syslogDetail = nfaAnomalyList.get(0).getDetail();
        }
        return "success";
    }
    
    /**
     * 校验过来的ID是否合法
     * 
     * @return 校验结果
     */
    public boolean validateViewIdStr()
    {
        // idStr must be non-empty and parse as a non-negative int, so "12" passes while "-1",
        // "1,2" and "3000000000", which overflows int, all fail.
        try
        {
            if (AticUtil.isNull(idStr))
            {
                return false;
            }
            if (Integer.parseInt(idStr) < 0)
            {
                return false;
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        return true;
    }
    
    
    public boolean validateTempStr()
    {
        if(null!=idStr)
        {
            // String.split drops trailing empty parts, so "4,7," yields "4" and "7" and passes,
            // matching the trailing separator the export cuts off; a part with a space such as "
            // 5" fails parseInt.
            String[] idStrs = idStr.split(",");
            for(String id : idStrs)
            {
                try
                {
                    if (AticUtil.isNull(id))
                    {
                        return false;
                    }
                    if (Integer.parseInt(id) < 0)
                    {
                        return false;
                    }
                }
                catch (NumberFormatException e)
                {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 校验开始时间格式
     * 
     * @return 校验结果
     */
    public boolean validateStartTime()
    {
        // An empty or null start time passes; otherwise it must follow the yyyy-MM-dd HH:mm:ss
        // pattern.
        if (null != startTime && !"".equals(startTime))
        {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", startTime);
        }
        return true;
    }
    
    /**
     * 校验结束时间格式
     * 
     * @return 校验结果
     */
    public boolean validateEndTime()
    {
        // Same rule as the start time: empty or null passes, otherwise the yyyy-MM-dd HH:mm:ss
        // check decides.
        if (!"".equals(endTime) && null != endTime)
        {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", endTime);
        }
        return true;
    }

}
