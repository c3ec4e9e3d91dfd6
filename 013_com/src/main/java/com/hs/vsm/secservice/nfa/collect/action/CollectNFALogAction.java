/*
 * Serves the web actions for collecting logs from NFA devices: checking whether a collection may
 * start, starting a download for the submitted IPs, polling task status, listing online devices
 * and per-task results, and streaming a collected file back. Two static volatile flags shared by
 * all instances, isCollecting and isStart, gate the flow. hasTaskWorking sets isCollecting only
 * when getAllByStatus returns no task, and the next collectByIp call then sends ipList to the
 * download service. collectByIp and reFreshCollectByIp reset both flags once getAllByStatus comes
 * back empty, and they reply with the task list as JSON through responseResult. pkid and ipList
 * are read from fields set through the public setters, and the paged actions fill deviceList,
 * detailList and total instead of writing a response.
 */
package com.hs.vsm.secservice.nfa.collect.action;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollect;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetailInfo;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectForm;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectDetailService;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectService;
import com.hs.vsm.secservice.sdk.nfa.collect.service.ICollectNFALogService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.struts2.ServletActionContext;

/**
 * this action to handle the collect NFA log request.
 * 
 */
public class CollectNFALogAction extends BaseAction
{

    /**
     * Shared by every method here except the device-list failure path, which logs through
     * SecNELogFactory instead.
     */
    private static Log logger = LogFactory.getInstance(
            Module.ATIC_SYSTEM_COMMON);

    private static final long serialVersionUID = -3680581018238391138L;

    //判断该用户有没有申请防火墙日志采集
    private static volatile boolean isStart = false;
    //判断任务是否正在执行采集
    private static volatile boolean isCollecting = false;

    //参数ID
    private Long pkid;

    // 开始时间
    private Date startTime;

    // 结束时间
    private Date endTime;

    // 采集的内容，用于在前端显示
    private String fileName;

    // 采集状态
    private Integer status;

    // 采集时的细节状态
    private String details;

    // 在下拉框中显示的可用设备，从AticDevice中读取
    private List<AticDevice> deviceList;

    // 按时间排序的采集任务列表
    private List<AticNfaCollect> nfaCollectList;

    // 采集结果明细，包括采集文件、采集时间及设备名称等
    private List<AticNfaCollectDetailInfo> detailList;

    // 前端传入的ip，待采集的ip
    private String[] ipList;

    /**
     * Set through its public setter; the actions dereference these services without a null check,
     * except sysLogService, which writeSysLog checks first.
     */
    private IAticNfaCollectService aticNfaCollectService;

    private ICollectNFALogService collectNFALogService;

    private IAticDeviceService aticDeviceService;

    private IAticNfaCollectDetailService aticNfaCollectDetailService;

    private ISysOptLog sysLogService;

    /**
     * 判断后台是否有任务在采集，isCollecting的状态，如果为true就代表后台服务在接收或下载文件，
     * 如果为false就代表后台可以进行任务处理，init时isCollecting的值一定为false.
     */
    public String hasTaskWorking()
    {
        // Acts as the lock check before a new collection: if getAllByStatus returns any task, the
        // request is refused with "islocked" and nothing else changes.
        logger.info("into hasTaskWorking !");
        boolean flag = false;
        // 此处在数据库中进行判断
        List<AticNfaCollect> collectTasks = null;
        collectTasks = aticNfaCollectService.getAllByStatus();
        if (null != collectTasks && collectTasks.size() > 0)
        {
            flag = true;
        }
        if (flag)
        {
            logger.info("others logCollectTask is working!");
            // 添加操作日志
            writeSysLog(getText("lego.sys.nfaCollect"),
                    "lego.sys.nfaCollect.createTask",
                    "lego.sys.nfaCollect.opt.failure",
                    0,
                    null);
            // The reply body is a bare token that the caller reads; the log entry written just
            // before it carries result 0, a failed task creation.
            responseResult("islocked");
        }

        else
        {
            // Opens a collection and clears isStart, so the next collectByIp call takes its
            // one-time download branch; both flags are static and so are seen by every instance of
            // the action.
            setCollecting(true);
            setStart(false);
            logger.info("No logCollectTask execution!");
            // 添加操作日志
            writeSysLog(getText("lego.sys.nfaCollect"),
                    "lego.sys.nfaCollect.createTask",
                    "lego.sys.nfaCollect.opt.success",
                    1,
                    null);
            responseResult("unlocked");
        }
        return SUCCESS;
    }

    /**
     * 收集Ip之后统一下载
     */
    public String collectByIp()
    {
        // If no successful hasTaskWorking has set isCollecting, no download is started and the
        // stored tasks are returned as raw entities, without the formatted time strings that
        // convert adds.
        getResponse().setContentType("text/html;charset=UTF-8");
        // 首先确认一下isCollecting的状态

        // 如果当前不在采集，就直接从数据库中查看所有条目进行显示
        if (!isCollecting())
        {
            logger.info("logCollectTask not collecting");
            List<AticNfaCollect> collectTasks = null;
            collectTasks = aticNfaCollectService.getAllSortTime();
            JSONArray json = JSONArray.fromObject(collectTasks);
            responseResult(json.toString());
            return SUCCESS;

        }
        // 如果当前正在采集中，判断之前isStart的状态

        else
        {
            boolean needCollect = false;
            // Locking on the class makes the check-and-set of isStart atomic across concurrent
            // requests, so after one hasTaskWorking only the first caller sends ipList to the
            // download service; later callers only refresh the list. The download itself runs
            // outside the lock.
            synchronized (CollectNFALogAction.class)
            {
                // 之前没有点击过，现在需要发送下载请求
                if (!isStart())
                {
                    // 设置此处点击过的标志
                    setStart(true);
                    needCollect = true;
                }
            }
            if (needCollect)
            {
                collectByIp(ipList);
            }
        }
        // 没有采集中的任务时将后台标志设置为false
        boolean flag = false;
        // Once the database reports no task in the checked status, both flags are reset so the
        // next hasTaskWorking and collectByIp cycle starts fresh; while tasks remain, the flags
        // stay set and repeat calls only poll.
        List<AticNfaCollect> collectTasks = null;
        collectTasks = aticNfaCollectService.getAllByStatus();
        if (null == collectTasks || collectTasks.size() <= 0)
        {
            flag = false;
        }
        else
        {
            flag = true;
        }
        if (!flag)
        {
            setCollecting(false);
            setStart(false);
        }

        collectTasks = aticNfaCollectService.getAllSortTime();
        // 获取当前提交任务以后，数据库中的所有任务。
        List<AticNfaCollectForm> taskForms = convert(collectTasks);
        JSONArray json = JSONArray.fromObject(taskForms);
        responseResult(json.toString());
        return SUCCESS;
    }
    
    public String reFreshCollectByIp() {
    	// Polling variant that never starts a download: it clears the flags only when isCollecting
    	// is already false and getAllByStatus returns nothing, then answers with the converted
    	// task list.
    	getResponse().setContentType("text/html;charset=UTF-8");
    	logger.info("into reFreshCollectByIp ...");
		boolean flag = false;
		List<AticNfaCollect> collectTasks = null;
		collectTasks = aticNfaCollectService.getAllByStatus();
		if (null != collectTasks && collectTasks.size() > 0) {
			flag = true;
		}
		if (false == isCollecting && false == flag) {
			setCollecting(false);
			setStart(false);			
		} 
		collectTasks = aticNfaCollectService.getAllSortTime();
		// 获取当前提交任务以后，数据库中的所有任务。
		List<AticNfaCollectForm> taskForms = convert(collectTasks);
		JSONArray json = JSONArray.fromObject(taskForms);
		responseResult(json.toString());
    	return SUCCESS;
    }

    /**
     * 将数据库中读取的数据转换为前台能读取的数据
     * 
     * @param collectTasks
     * @return
     */
    private List<AticNfaCollectForm> convert(List<AticNfaCollect> collectTasks)
    {
        // Builds one form per task in the same order. The formatter is local because
        // SimpleDateFormat is not thread-safe. A task whose end time is null gets only its start
        // fields, and one with neither time gets no time fields at all.
        List<AticNfaCollectForm> collectTaskForms = new ArrayList<AticNfaCollectForm>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (AticNfaCollect task : collectTasks)
        {
            AticNfaCollectForm taskForm = new AticNfaCollectForm();
            taskForm.setPkid(task.getPkid());
            taskForm.setStatus(task.getStatus());
            taskForm.setDetails(task.getDetails());
            taskForm.setFileName(task.getFileName());
            Date starttime = task.getStartTime();
            if (starttime != null)
            {
                taskForm.setStartTime(starttime);
                String time = format.format(starttime);
                taskForm.setStartTimeStr(time);
            }
            Date endtime = task.getEndTime();
            if (endtime != null)
            {
                taskForm.setEndTime(endtime);
                String time = format.format(endtime);
                taskForm.setEndTimeStr(time);
            }
            collectTaskForms.add(taskForm);
        }
        return collectTaskForms;
    }

    /**
     * Passes the field copy made by setIpList, so a request without ipList reaches the null branch
     * and skips the download; Arrays.asList gives a fixed-size list view over the array.
     */
    private void collectByIp(String[] ips)
    {
        // 调用下载方法，参数为Ip列表
        if (null == ips)
        {
            logger.warn("ipList is null, nothing to collect.");
            return;
        }
        List<String> ipLists = Arrays.asList(ips);
        logger.info("ipLists: i = " +ipLists.toString());
        collectNFALogService.download(ipLists);
        logger.info("ipLists: i = " +ipLists.toString());
    }

    // 返回按时间排序的所有采集任务，用于界面显示
    public String nfaCollect()
    {
        // Fills nfaCollectList for the result view rather than writing a response; the session
        // user is only logged, never checked.
        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        logger.info(currentUser + " get nfa log records.");
        nfaCollectList = aticNfaCollectService.getAllSortTime();
        return "success";
    }

    // 返回当前页的在线NFA设备
    public String choseNfaDevice()
    {
        // 此处默认用户一定是登录过的，或者已经经过了验证；

        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        // The session user is dereferenced directly, so the request must come from a logged-in
        // session.
        logger.info(currentUser.getUserName() + " get nfa device.");

        List<AticDevice> onLineDevice = new ArrayList<AticDevice>();
        List<AticDevice> pageOnLineDevice = new ArrayList<AticDevice>();
        try
        {

            // Keeps devices whose status is 0, treated here as online, then slices that list by
            // hand using the inherited start and pageSize.
            List<AticDevice> allNFAdevices = aticDeviceService.getNFA2000VDevice();

            // 找到所有在线的NFA设备
            for (int i = 0;i < allNFAdevices.size();i++)
            {
                if (0 == allNFAdevices.get(i).getStatus())
                {
                    onLineDevice.add(allNFAdevices.get(i));
                }
            }

            // 找到当前页面的在线NFA设备
            for (int i = 0;i < onLineDevice.size();i++)
            {
                // The window runs from start to the end of the page that contains start. With
                // pageSize 10 and start 20 the bound is 10 * (2 + 1) = 30, keeping indices 20 to
                // 29. With start 25 the same bound keeps only 25 to 29.
                if (start <= i && i < pageSize * ((start / pageSize) + 1))
                {
                    pageOnLineDevice.add(onLineDevice.get(i));
                }
            }

            Paging paging1 = new Paging();
            deviceList = pageOnLineDevice;
            // total is the count of all online devices, not of the current page, so paging sees
            // the full count.
            total = onLineDevice.size();
            paging1.setData(deviceList);
            paging1.setCount(total);
            
        }
        catch (Exception e)
        {
            SecNELogFactory.getInstance().error("Exception happened when get the discovered devicelist", e);
            // Any failure, including one from the device service, leaves an empty list with total
            // 0, and the action still returns success.
            deviceList = new ArrayList<AticDevice>();
            total = 0;
        }
        return "success";
    }

    /**
     * 根据pkid分页返回采集结果明细，并补充设备名称
     */
    public String nfaCollectResult()
    {
        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        logger.info(currentUser.getUserName() + " get nfa collect detail.");
        // 在此处根据pkid进行数据库查询，返回结果；

        Map<String, String> map = getConditions();
        // The conditions carry the user id and admin flag from getConditions. A missing pkid
        // yields an empty page with total 0 instead of a query.
        if (null == pkid)
        {
            detailList = new ArrayList<AticNfaCollectDetailInfo>();
            total = 0;
            return "success";
        }
        map.put("pkid", pkid + "");
        // The detail service pages by the inherited start and pageSize; total is later taken from
        // paging.getCount rather than from the rows returned.
        Paging paging = aticNfaCollectDetailService.getDetailByPage(map,
                start,
                pageSize);
        List<AticNfaCollectDetail> detailListTemp = paging.getData();
        List<AticNfaCollectDetailInfo> aticNfaCollectDetailInfos = new ArrayList<AticNfaCollectDetailInfo>();

        for (int i = 0;i < paging.getData().size();i++)
        {
            AticNfaCollectDetailInfo aticNfaCollectDetailInfo = new AticNfaCollectDetailInfo(detailListTemp.get(i));
            // Each row gets its device name by looking the device up by moId; a null lookup gives
            // an empty name instead of failing the whole page.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(detailListTemp.get(i).getMoId());
            aticNfaCollectDetailInfo.setName(aticDevice == null ? "" : aticDevice.getName());
            aticNfaCollectDetailInfos.add(aticNfaCollectDetailInfo);

        }
        detailList = aticNfaCollectDetailInfos;
        total = paging.getCount();
        return "success";
    }

    /**
     * 下载日志文件，根据pkid，直接找到对应的日志文件，然后进行下载提示
     */
    public void downloadCollectFile()
    {
        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        // Writes the file bytes straight to the response and returns nothing. A missing pkid is
        // only logged, and nothing is written.
        logger.info(currentUser.getUserName() + " download collect record.");

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        
        
        // 前台传入pkid，根据pkid直接获取文件路径
        if (null == pkid || AticUtil.isNull(pkid.toString()))
        {
            logger.error("pkid is null or isEmpty.");
            return;
        }

        try
        {
            // 根据pkid获取到文件路径信息，读取文件并写入响应中
            String onlyFileName = "";
            // The stored file name is a full path, and only its last segment goes into the header.
            // "D:\logs\a.zip" gives "a.zip" through the backslash branch. "/opt/logs/a.zip" has no
            // backslash and gives "a.zip" through the slash branch. A bare "a.zip" has neither, so
            // lastIndexOf returns -1 and the whole name is kept.
            AticNfaCollect aticNfaCollect = aticNfaCollectService.findById(pkid);
            String currentFileName = aticNfaCollect.getFileName();
            int index = currentFileName.lastIndexOf("\\");
            if (index>0) 
            {
                onlyFileName = currentFileName.substring(index+1, currentFileName.length());                
            }
            else 
            {
                int indexLinux = currentFileName.lastIndexOf("/");
                onlyFileName = currentFileName.substring(indexLinux + 1, currentFileName.length());
            }
            
            HttpServletResponse response = getResponse();
            response.setContentType("application/x-download");
            // Encoding the name as GB2312 and reading those bytes back as ISO-8859-1 puts the raw
            // GB2312 bytes into the header, one char per byte, so non-ASCII names reach the client
            // unchanged.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(onlyFileName.getBytes("gb2312"), "ISO-8859-1"));
            
            input = new BufferedInputStream(new FileInputStream(currentFileName));
            output = new BufferedOutputStream(response.getOutputStream());
            // Copies in 1 KB chunks. read returns -1 at end of file, and only the bytes actually
            // read are written, so the last partial chunk carries no stale data.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = input.read(buffer)) != -1)
            {
                output.write(buffer, 0, length);
            }
            output.flush();
        }
        catch (IOException e)
        {
            logger.error("download report error", e);
        }
        catch (RuntimeException e)
        {
            logger.error("download report error", e);
        }
        finally
        {
            try
            {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                if (input != null)
                    input.close();
            }
            catch (IOException e)
            {
                logger.error(e);
            }
            try
            {
                if (output != null)
                    output.close();
            }
            catch (IOException e)
            {
                logger.error(e);
            }
        }
    }

    private Map<String, String> getConditions()
    {
        // Scopes detail queries to the session user: the map holds userId and the isAdmin value,
        // and nfaCollectResult adds pkid to it.
        Map<String, String> map = new HashMap<String, String>();

        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        map.put("userId", String.valueOf(currentUser.getUserID()));
        map.put("isAdmin", currentUser.getIsAdmin());

        return map;
    }

    /**
     * 过滤ipList，ipList中的所有元素必须满足ip的正则表达式。
     * 返回值为boolean表示结果
     */

    public boolean ipListFilter()
    {
        // A public boolean method that applies checkIpList to the bound ipList; it writes no
        // response.
        boolean flag = false;
        flag = checkIpList(ipList);
        logger.info("in ipListFilter, flag = " +flag);
        return flag;
    }

    private boolean checkIpList(String[] ips)
    {
        // A null or empty array, or one whose first entry has no dot, is accepted without checking
        // any entry against the pattern.
        if (null == ips || 0 == ips.length || !ips[0].contains("."))
        {
            logger.warn("in checkIpList, ips == null or ips.length == 0 or !ips[0].contains(\".\")");
            return true;
        }
        else
        {
            logger.info("in checkIpList, ipList.length = " + ips.length);
            // create a pattern
            Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            Matcher matcher = null;
            // 逐个验证ip合法性
            for (String ip : ips)
            {
                // Matches text with the pattern
                matcher = pattern.matcher(ip);
                // The first malformed entry ends the check with false, and the entries after it
                // are not examined.
                if (!matcher.matches())
                {
                    logger.error("in checkIpList, ip format error: " + ip);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 
     * @param target 操作对象
     * @param operation 需要写日志的动作
     * @param detail 需要写日志的细节
     * @param flag 操作结果
     * @param detailPara 其他参数
     */
    private void writeSysLog(String target, String operation, String detail,
            int flag, String[] detailPara)
    {
        // Records one operation-log entry under the session user, taking the operator name and
        // terminal IP from that user. In the calls above, flag 1 marks success and 0 marks
        // failure.
        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");

        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setDate(new Date());
        oOptLog.setTarget(target);
        oOptLog.setLevel(SysoplogLevel.normal.getValue());
        oOptLog.setModule("lego.dic.module.AticBis");
        oOptLog.setOperation(operation);
        oOptLog.setDetail(detail);
        oOptLog.setDetailPara(detailPara);
        oOptLog.setResult(flag);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setTerminalIp(currentUser.getIpAdr());

        // Without an injected log service the entry is built and dropped, and the calling action
        // still answers normally.
        if (null != sysLogService)
        {
            sysLogService.writeOptLog(oOptLog);
        }
    }

    public Long getPkid()
    {
        return pkid;
    }

    public void setPkid(Long pkid)
    {
        this.pkid = pkid;
    }

    public Date getStartTime()
    {
        // Dates are mutable, so both the getter and the setter copy them. Callers cannot change
        // the stored time through a reference they pass in or get back.
        if (startTime != null)
            return (Date) startTime.clone();
        else
            return null;
    }

    public void setStartTime(Date startTime)
    {
        if (startTime != null)
        {
            this.startTime = (Date) startTime.clone();
        }
        else
        {
            this.startTime = null;
        }
    }

    public Date getEndTime()
    {
        // Copies the same way as startTime, and null passes through as null.
        if (endTime != null)
            return (Date) endTime.clone();
        else
            return null;
    }

    public void setEndTime(Date endTime)
    {
        if (endTime != null)
        {
            this.endTime = (Date) endTime.clone();
        }
        else
        {
            this.endTime = null;
        }
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public String getDetails()
    {
        return details;
    }

    public void setDetails(String details)
    {
        this.details = details;
    }

    public List<AticNfaCollect> getNfaCollectList()
    {
        return nfaCollectList;
    }

    public void setNfaCollectList(List<AticNfaCollect> nfaCollectList)
    {
        this.nfaCollectList = nfaCollectList;
    }

    public List<AticDevice> getDeviceList()
    {
        return deviceList;
    }

    public void setDeviceList(List<AticDevice> deviceList)
    {
        this.deviceList = deviceList;
    }

    public List<AticNfaCollectDetailInfo> getDetailList()
    {
        return detailList;
    }

    public void setDetailList(List<AticNfaCollectDetailInfo> detailList)
    {
        this.detailList = detailList;
    }

    public String[] getIpList()
    {
        // Returns an empty array when unset while the field itself stays null; the private
        // collectByIp checks that null to skip the download.
        if (null != ipList)
            return ipList.clone();
        else
            return new String[0];
    }

    public void setIpList(String[] ipList)
    {
        if (null != ipList)
        {
            this.ipList = ipList.clone();
        }
        else
        {
            this.ipList = null;
        }
    }

    /**
     * These flags belong to the class, not to an instance, so every action instance and every
     * request reads and writes the same pair.
     */
    public static boolean isStart()
    {
        return isStart;
    }

    public static void setStart(boolean isStartFlag)
    {
        isStart = isStartFlag;
    }

    /**
     * Stays true from a successful hasTaskWorking until a later collectByIp or refresh call finds
     * no task in the checked status.
     */
    public static boolean isCollecting()
    {
        return isCollecting;
    }

    public static void setCollecting(boolean isCollectingFlag)
    {
        isCollecting = isCollectingFlag;
    }

    public IAticNfaCollectService getAticNfaCollectService()
    {
        return aticNfaCollectService;
    }

    public void setAticNfaCollectService(
            IAticNfaCollectService aticNfaCollectService)
    {
        this.aticNfaCollectService = aticNfaCollectService;
    }

    public ICollectNFALogService getCollectNFALogService()
    {
        return collectNFALogService;
    }

    public void setCollectNFALogService(
            ICollectNFALogService collectNFALogService)
    {
        this.collectNFALogService = collectNFALogService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticNfaCollectDetailService getAticNfaCollectDetailService()
    {
        return aticNfaCollectDetailService;
    }

    public void setAticNfaCollectDetailService(
            IAticNfaCollectDetailService aticNfaCollectDetailService)
    {
        this.aticNfaCollectDetailService = aticNfaCollectDetailService;
    }

    public ISysOptLog getSysLogService()
    {
        return sysLogService;
    }

    /**
     * May be left unset; writeSysLog checks for null and then skips writing the log entry.
     */
    public void setSysLogService(ISysOptLog sysLogService)
    {
        this.sysLogService = sysLogService;
    }

}
