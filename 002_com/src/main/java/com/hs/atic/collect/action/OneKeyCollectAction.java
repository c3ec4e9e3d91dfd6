/*
 * Struts action, built as a Spring bean, that runs one-key collection. It sends predefined or
 * user-typed commands, or log-collection and ACL-issuing jobs, to one of the session user's
 * devices or to all of them. Each start method stamps a new progressId from the current time in
 * milliseconds and creates a ProgressBar under that id. It records the id in the HTTP session and
 * passes the work to CommandCollectPool or ConstantUtil.factoryInstance. The page then polls
 * progress and issuance status with the same id. Afterwards it downloads the zip or reads the
 * result map, and both of those clear the stored results for that id.
 */
package com.hs.atic.collect.action;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.service.CommandCollectPool;
import com.hs.atic.collect.service.CommandCollectResult;
import com.hs.atic.collect.service.CommandTranslate;
import com.hs.atic.collect.service.EnumCommandOrder;
import com.hs.atic.collect.service.EnumFileCommandOrder;
import com.hs.atic.collect.service.IssuedCommandResults;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope makes Spring build a new instance on each lookup, so the request-bound fields
 * below belong to that instance only.
 */
@Component
@Scope("prototype")
public class OneKeyCollectAction extends BaseAction {    
    /**
     * Mask value put into the rule command by translateCmd when neither IP is IPv6.
     */
    private static final int MASK_IPV4_ACL = 0;
    
    /**
     * Mask value used instead of MASK_IPV4_ACL once either source or destination IP is IPv6.
     */
    private static final int MASK_IPV6_ACL = 1;
    
    /**
     * Session key for the set of progress ids started in this session; downloadCollectZip refuses
     * any id that is not in it.
     */
    private static final String SESSION_PROGRESS_IDS = "oneKeyCollectProgressIds";
   
    private static final long serialVersionUID = -2320713946758535651L;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 前台页面输入信息
     */
    private CollectModel collectModel;
    
    /**
     * Filled by fetchDevices with the anti-DDoS devices of the session user.
     */
    private List<AticDevice> devices;
    
    @Autowired
    private IAticDeviceService aticDeviceService;

    @Autowired
    private CommandTranslate commandTranslate;
    
    @Autowired
    private CommandCollectPool commandCollectPool;
    
    /**
     * Creation time in milliseconds of the current job, used as the key into ProgressMgr,
     * IssuedCommandResults and CommandCollectResult; every handler that reads it returns "error"
     * when it is zero.
     */
    private long progressId;
    
    /**
     * Copied from the progress bar by fetchCollectProgress.
     */
    private int progress;
    
    /** 下载文件流 */
    private InputStream inputStream;
    
    /**
     * Set by downloadCollectZip to "output_" plus the formatted time of the progress id plus
     * ".zip".
     */
    private String downLoadName;
    
    /**
     * <Id, boolean(通讯建立状态/命令下发状态)>
     */
    private Map<Long, Boolean> devicesStatus;
    
    /**
     * 进度条，当前执行任务
     */
    private String result;
    
    /**
     * Starts empty; readCommandResult replaces it with the stored map for progressId, which is
     * null when nothing is stored under that id.
     */
    private Map<String, Map<String,List<String>>> devices2Command2Result = new HashMap<String, Map<String,List<String>>>();
    
    //用户输入的命令，以分号分隔
    private String userCommand;
    
    /**
     * Per-device values copied from IssuedCommandResults by fetchIssuedStatus; stays null when no
     * progress bar exists for the id.
     */
    private Map<Long, String> cfcards;
    
    private Map<Long,String> cfcardResult;

    /**
     * Set only when more than five user commands were given, so the page can show how many there
     * were.
     */
    private int length;
    
    /**
     * Predefined-command flow: check the model and devices, translate the model into named
     * commands, then start the pool with mode 0. The bar holds commands × devices + 1 steps, so 3
     * commands on 2 devices give 7. A missing model, no allowed device or no command returns
     * "error" before any progress bar exists.
     */
    public String sendCommand(){ 
        if(null==collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        Set<AticDevice> sets = devicesValidate();        
        
        if(sets.size()==0){
            logger.error("devices is null!");
            return "error";
        }
        
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        // doTranslate returns the command map and also fills cmdParams.
        Map<String, String> commands = commandTranslate.doTranslate(collectModel, cmdParams);
        if(commands.size() == 0){
            logger.error("commands size is 0!");
            return "error";
        }
        
        progressId = new Date().getTime();

        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(commands.size() * sets.size()+1,progressId);
        
        commandCollectPool.createThreadPool(progressBar,commands, sets, ServletActionContext.getServletContext().getRealPath("/"),
        		ActionContext.getContext().getLocale(),0);
        
        String devices = devNames(sets);
        String target = "device=[" + devices + "]" + " commands="+commands.toString();
        // The operation log is written right after the pool starts, and it is always recorded as a
        // success.
        writSyslog(true, target, "atic.bis.onekeyCollection.operation.download", 
                "atic.bis.onekeyCollection.operation.download.success", 
                "atic.bis.onekeyCollection.operation.download.failed");
        // Recording the id lets downloadCollectZip accept it later from this same session.
        recordProgressId(progressId);
        
        return "success";
    }
    
    /**
     * Joins device names with ";" and skips null devices, so devices A and B give "A;B". A null or
     * empty set gives "". The order follows HashSet iteration.
     */
    private String devNames(Set<AticDevice> sets ) {

        if(null==sets){
            return "";
        }
        
        StringBuffer devices = new StringBuffer();
        for(AticDevice device : sets){
            if(null==device){
                continue;
            }
            devices .append(device.getName());
            devices .append(";");
        }
        
        String temp = devices.toString();
        // Removes the separator left after the last name.
        temp = temp.endsWith(";") ? temp.substring(0, temp.length()-1) : temp;
        
        return temp;
    }

    /**
     * With a non-zero deviceId, the set holds that device only if the session user owns it, and is
     * otherwise empty. With deviceId 0, it holds every anti-DDoS device of the session user.
     */
    private Set<AticDevice> devicesValidate() {
        
        Set<AticDevice> sets = new HashSet<AticDevice>();
        if(collectModel.getDeviceId()!= 0L){
            AticDevice aticDevice = aticDeviceService .getDeviceByMoid(collectModel.getDeviceId());
            // Keeps the instance from the user's own device list rather than the one looked up by
            // id.
            AticDevice ownedDevice = findUserDevice(aticDevice);
            if(null != ownedDevice){
                sets .add(ownedDevice);
            }
        }
        
        // 未指定设备时取当前用户的全部设备
        if(collectModel.getDeviceId()==0L){
            User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            List<AticDevice> devicesl = aticDeviceService .getAntiDDoSDevice(user . getUserID());
            
            for(AticDevice aticDevice : devicesl){
                sets .add(aticDevice);
            }
        }
        
        return sets;
    }
    
    /**
     * Returns the user's device that equals the given one or has the same non-null name, or null
     * when the input is null, the user list is null or nothing matches.
     */
    private AticDevice findUserDevice(AticDevice aticDevice) {
        if(null==aticDevice){
            return null;
        }
        
        User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        List<AticDevice> userDevices = aticDeviceService .getAntiDDoSDevice(user . getUserID());
        if(null==userDevices){
            return null;
        }
        
        for(AticDevice device : userDevices){
            if(null==device){
                continue;
            }
            if(device.equals(aticDevice)
                    || (null != device.getName() && device.getName().equals(aticDevice.getName()))){
                return device;
            }
        }
        
        return null;
    }
    
    /**
     * Creates the session's id set lazily and adds the id. The set is synchronized because several
     * requests of one session can reach it at once.
     */
    @SuppressWarnings("unchecked")
    static void recordProgressId(long id) {
        HttpSession session = ServletActionContext.getRequest().getSession();
        Set<Long> ids = (Set<Long>) session.getAttribute(SESSION_PROGRESS_IDS);
        if(null==ids){
            ids = Collections.synchronizedSet(new HashSet<Long>());
            session.setAttribute(SESSION_PROGRESS_IDS, ids);
        }
        ids.add(id);
    }
    
    /**
     * Returns false when the session has never recorded an id.
     */
    @SuppressWarnings("unchecked")
    private boolean ownsProgressId(long id) {
        HttpSession session = ServletActionContext.getRequest().getSession();
        Set<Long> ids = (Set<Long>) session.getAttribute(SESSION_PROGRESS_IDS);
        return null != ids && ids.contains(id);
    }
    
    /**
     * Copies the current progress of the bar for progressId; returns "error" when the id is zero
     * or no bar exists.
     */
    public String fetchCollectProgress(){
        
        if(progressId==0L){
            return "error";
        }
        
        ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(progressId);
        if(null==progressBar){
            return "error";
        }

        this.progress = progressBar.getProgress();
        return "success";
    }
    
    /**
     * Reads issuance status for progressId. devicesStatus is read even without a bar, but the
     * current task, cfcards and cfcardResult are read only when a bar still exists.
     */
    public String fetchIssuedStatus(){
        
        if(progressId==0L){
            return "error";
        }
        
        this.devicesStatus =  IssuedCommandResults.getInstance().getIssuedResults().get(progressId);
        ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(progressId);
        if(null != progressBar){
        	this.result = progressBar.getCurrentTask();            
            this.cfcards = IssuedCommandResults.getInstance().getCfcards() .get(progressId);
            this.cfcardResult = IssuedCommandResults.getInstance().getCfcardResult() .get(progressId);
        }
        
        return "success";
    }
    
    /**
     * Streams the zip built for progressId. The path is web root + PACKAGE_DIR + id + separator +
     * id + ".zip", so id 42 gives "<PACKAGE_DIR>42/42.zip". The id must be non-zero, recorded in
     * this session and backed by an existing file.
     */
    public String downloadCollectZip(){
                
        if(progressId==0L){
            logger.error("downloadCollectZip error cause of progressId is 0 !");
            return "error";
        }
        
        if(!ownsProgressId(progressId)){
            logger.error("downloadCollectZip error cause of progressId not created by current session !");
            return "error";
        }

        String path = ServletActionContext.getServletContext().getRealPath("/") + ConstantUtil.PACKAGE_DIR
        		+ progressId +File.separator
                + progressId + ".zip";
        File downloadFile = new File(path);
        
        if(!downloadFile.exists()){
            logger.error("download collect zip error cause of file : "+path +"not exists!");
            return "error";
        }
        
        
        InputStream is = null;
        String fileNameTime = "";
        // Zero ids were rejected above, so the else branch is reached only for negative ids.
        if(progressId > 0L) {
        	Date date = new Date(progressId);    		
    		fileNameTime = format(date);
        }else{
        	Date date = new Date();    		
    		fileNameTime = format(date);
        }
        this.downLoadName = "output_"+ fileNameTime + ".zip";
        
        // On FileNotFoundException the error is only logged, and the method still goes on to clear
        // results and return "success".
        try {
            is = new FileInputStream(downloadFile);
            inputStream = new BufferedInputStream(is);
        } catch (FileNotFoundException e) {
            logger.error("download CollectZip error !");
        }
        
        // Clears the stored results for the id once the stream is opened; the zip file on disk is
        // left in place.
        CommandCollectResult.getInstance().clear(progressId);
        
        return "success";
    }
    
	/**
	 * A new formatter per call means no SimpleDateFormat instance is shared between threads. "SS"
	 * prints milliseconds with at least two digits.
	 */
	private String format(Date date) {
		String fileNameTime = new SimpleDateFormat("yyyyMMddHHmmssSS").format(date);
		return fileNameTime;
	}

    /**
     * ACL-issuing flow. The bar holds (number of EnumCommandOrder constants × devices) + 1 steps.
     * The model gets a log target, the user, the module and the remote address before
     * factoryInstance starts the work in mode 0 at the ACL-issued-command index.
     */
    public String issuedCommand(){
    	if(null==collectModel){
            logger.error("action: issuedCommand collectModel is null!");
            return "error";
        }
        
        Set<AticDevice> sets = devicesValidate();  
        
        if(sets.size()==0){
            logger.error("issued command device is null!");
            return "error";
        }
        
        progressId = new Date().getTime();

        // The bar is created and the id recorded before the work starts, so polling can begin at
        // once.
        ProgressMgr.getInstance().createProgressBar(EnumCommandOrder.values().length * sets.size()+1,progressId);
        recordProgressId(progressId);

        String target = generateLogTarget(sets);
        collectModel.setTarget(target);
        
        User user = (User) getSession().getAttribute("currentUser");
        collectModel.setUser(user);
        collectModel.setModule("lego.dic.onekeycollection");
        collectModel.setRemoteAddr(fetchRequest().getRemoteAddr());
        
        ConstantUtil.factoryInstance(progressId, sets, collectModel, ActionContext.getContext().getLocale(),0, EnumCommandOrder.values().length, 
        		EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND.getIndex(), ServletActionContext.getServletContext().getRealPath("/"));
        
        return "success";
    }

    /**
     * Builds "device=[names] commands=a;b" for the operation log. Each constant with a command is
     * translated with the same CollectParam, the one at the ACL-issued-command index. The loop
     * skips a constant whose command is null, and skips all of them when that CollectParam is
     * null.
     */
    private String generateLogTarget(Set<AticDevice> sets) {
        StringBuffer commands = new StringBuffer();
        for(EnumCommandOrder command : EnumCommandOrder.values()){
            
            if(null==command || null==command.getCommand()){
                continue;
            }
            
            CollectParam collectParam = collectModel.getCollectParam() .get(EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND.getIndex());
            if(null==collectParam){
                continue;
            }
            
            String cmdLog = translateCmd(collectParam,command);
            commands.append(cmdLog);
            commands.append(";");
        }
        
        String cmd = commands.toString();        
        // Drops the trailing ";"; an empty string stays empty.
        cmd = cmd.length()>0 && cmd.endsWith(";") ? cmd.substring(0, cmd.length()-1) : cmd;
        
        String devices = devNames(sets);
        return "device=[" + devices + "]" + " commands="+cmd;
    }

    /**
     * Chooses type "ipv6" and mask 1 if either IP is IPv6, otherwise an empty type and mask 0.
     * COMMAND_RULE is formatted with source placeholder, mask, destination placeholder and mask,
     * then passed through cut and re. COMMAND_ACL_NUM takes type and 3998, and
     * COMMAND_ACL_ISSUED_COMMAND takes 3998. Any other command is returned as is.
     */
    private String translateCmd(CollectParam collectParam,
            EnumCommandOrder each) {
        String sourceIp = null==collectParam || null==collectParam.getSourceIp() ? "" : collectParam.getSourceIp();
        String destIp = null==collectParam || null==collectParam.getDestIp() ? "" : collectParam.getDestIp();
        
        String cmd;
        String type = "";
        String mask = MASK_IPV4_ACL + "";
        if(IPUtil.isIpv6(sourceIp) || IPUtil.isIpv6(destIp)){
            type = "ipv6";
            mask = MASK_IPV6_ACL + "";
        }
        cmd = each.getCommand();
        if(each==EnumCommandOrder.COMMAND_RULE){

            // Uses the raw IPs from collectParam, not the empty-string defaults computed above.
            cmd = String.format(cmd, ConstantUtil.placeholder(collectParam.getSourceIp()),mask, 
                    ConstantUtil.placeholder(collectParam.getDestIp()),mask);
            
            cmd = ConstantUtil.re(ConstantUtil.cut(cmd)); 
        }
        
        if(each==EnumCommandOrder.COMMAND_ACL_NUM){
            cmd = String.format(cmd, type,3998);
        }
        
        if(each==EnumCommandOrder.COMMAND_ACL_ISSUED_COMMAND){
            cmd = String.format(cmd, 3998);
        }
        
        logger.info("EnumCommandOrder --- cmd : "+cmd);
        return cmd;
    }
    
    /**
     * Appends the user's devices to the list. A list already set through setDevices keeps its
     * entries, and the user's devices are added after them.
     */
    public String fetchDevices(){
        
        if(null==devices){
            devices = new ArrayList<AticDevice>();
        }
                
        User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        List<AticDevice> des = aticDeviceService .getAntiDDoSDevice(user.getUserID());
        devices.addAll(des);
        
        return "success";
    }
    
    /**
     * A missing or empty parameter counts as valid; otherwise the trimmed value must be IPv4 or
     * IPv6.
     */
    public boolean validateIpMayNull(String parameteName){
        HttpServletRequest request = fetchRequest();
        String ipTemp = request.getParameter(parameteName);
        if(null==ipTemp || "".equals(ipTemp)){
            return true;
        }
        
        return (IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim())) ? true : false;
    }
    
    /**
     * Accepts only ids of at least 1.
     */
    public boolean validateProgresId(){
        long id = 0l;
        try{
            id =  progressId;
        }catch(NumberFormatException e){
            return false;            
        }
        if(id < 1){
            return false;
        }
        return true;
    }
    
    /**
     * Accepts every user command.
     */
    public boolean validateParam4UserCommand(){
        return true;
    }
    
    /**
     * User-command flow. It splits userCommand on ";", skips blank parts and allows one to five
     * commands. It starts the pool in mode 1 with a bar of commands × devices + 1 steps. A missing
     * model, no allowed device, null or all-blank input, or more than five commands returns
     * "error".
     */
    public String sendUserCommand(){

        if(null==collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        Set<AticDevice> sets = devicesValidate();        
        
        if(sets.size()==0){
            logger.error("devices is null!");
            return "error";
        }

        if(null==userCommand){
            return "error";
        }
        
        String cmds[] = userCommand.split(";");
        // LinkedHashMap keeps the commands in the order they were typed.
        LinkedHashMap<String,String> commands = new LinkedHashMap<String,String>();
        int index = 1;
        for(String cmd : cmds){
            if(null==cmd || cmd.trim().isEmpty()){
                continue;
            }
            // The key is the running index plus the command with spaces turned into "_". "show a;
            // show b" gives "1show_a" → "show a" and "2_show_b" → " show b", so repeated commands
            // stay distinct.
            commands.put(index+cmd.replace(" ", "_"), cmd);
            index++;
        }
        if(commands.size()==0){
            return "error";
        }
        
        // Too many commands are reported through length, and no progress bar is created.
        if(commands.size()>5){
        	length = commands.size();
            return "error";
        }
        
        progressId = new Date().getTime();

        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(commands.size() * sets.size()+1,progressId);
        
        commandCollectPool.createThreadPool(progressBar,commands, sets, 
        		ServletActionContext.getServletContext().getRealPath("/"),ActionContext.getContext().getLocale(),1);
        
        String devices = devNames(sets);
        String target = "device=[" + devices + "]" + " commands="+commands.toString();
        writSyslog(true, target, "atic.bis.onekeyCollection.operation.run", 
                "atic.bis.onekeyCollection.operation.run.success", 
                "atic.bis.onekeyCollection.operation.run.failed");
        recordProgressId(progressId);
        
        return "success";
    }
    
    /**
     * Copies the result map for progressId and clears the stored results, so a second call for the
     * same id finds nothing. It returns "success" even when no map is stored.
     */
    public String readCommandResult(){
        if(progressId==0L){
            return "error";
        }
        
        devices2Command2Result = CommandCollectResult.getInstance().getCollect4DeviceResult().get(progressId);
                
        if(null==devices2Command2Result){
        	return "success";
        }
        
        CommandCollectResult.getInstance().clear(progressId);
        
        return "success";
    }
    
    /**
     * Log-collection flow. It stores the web root path on the model and records the id. It creates
     * a bar of (number of EnumFileCommandOrder constants × devices) + 1 steps, then starts
     * factoryInstance in mode 1 with the "log" key.
     */
    public String sendCommand4Log(){ 
        if(null==collectModel){
            logger.error("collectModel is null!");
            return "error";
        }
        
        Set<AticDevice> sets = devicesValidate();        
        
        if(sets.size()==0){
            logger.error("devices is null!");
            return "error";
        }
        
        progressId = new Date().getTime();
        collectModel.setWebPath(ServletActionContext.getServletContext().getRealPath("/"));
        recordProgressId(progressId);
        ProgressMgr.getInstance().createProgressBar(EnumFileCommandOrder.values().length * sets.size()+1,progressId);
        
        
        ConstantUtil.factoryInstance(progressId, sets, collectModel, ActionContext.getContext().getLocale(),
        		1,EnumFileCommandOrder.values().length,
        		"log",ServletActionContext.getServletContext().getRealPath("/"));
        return "success";
    }
    
	/**
	 * Writes an operation log entry at normal level for the session user and remote address. The
	 * result is 1 with the success detail when isSucc is true, otherwise 0 with the failed detail.
	 * A null target becomes "".
	 */
	private void writSyslog(boolean isSucc, String target, String operation, String success, String failed) {
		
		if(null==target){
		    target ="";
		}
		
		// A target of 255 or more characters is cut to its first 250, so 300 characters become
		// 250, while 254 stay whole.
		if(target.length() >= 255) {
			target = target.substring(0, 250);
		}
		SysOptLog sysOptLog = new SysOptLog();		
		sysOptLog.setOperation(operation);
		sysOptLog.setModule("lego.dic.onekeycollection");
		sysOptLog.setLevel(SysoplogLevel.normal.getValue());
		sysOptLog.setTarget(target);		
		if(isSucc) {
			sysOptLog.setResult(1);
			sysOptLog.setDetail(success);
			sysOptLog.setDetailPara(new String[] {});
		} else {
			sysOptLog.setResult(0);
			sysOptLog.setDetail(failed);
			sysOptLog.setDetailPara(new String[] {});
		}
		
		User user = (User) getSession().getAttribute("currentUser");
		
		sysOptLog.setOperator(user.getUserName());
		sysOptLog.setTerminalIp(fetchRequest().getRemoteAddr());
		sysOptLog.setDate(new Date());
		ISysOptLog service = ZoneReferUtil.getSysOptLog();
		service.writeOptLog(sysOptLog);
	}
	
    public CollectModel getCollectModel() {
        return collectModel;
    }

    public void setCollectModel(CollectModel collectModel) {
        this.collectModel = collectModel;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String getDownLoadName() {
        return downLoadName;
    }

    public void setDownLoadName(String downLoadName) {
        this.downLoadName = downLoadName;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public Map<Long, Boolean> getDevicesStatus() {
        return devicesStatus;
    }

    public void setDevicesStatus(Map<Long, Boolean> devicesStatus) {
        this.devicesStatus = devicesStatus;
    }    

    public List<AticDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<AticDevice> devices) {
        this.devices = devices;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    
    public String getUserCommand() {
        return userCommand;
    }

    public void setUserCommand(String userCommand) {
        this.userCommand = userCommand;
    }
    

    public Map<String, Map<String,List<String>>> getDevices2Command2Result() {
        return devices2Command2Result;
    }

    public void setDevices2Command2Result(Map<String, Map<String,List<String>>> devices2Command2Result) {
        this.devices2Command2Result = devices2Command2Result;
    }

	public Map<Long, String> getCfcards() {
		return cfcards;
	}

	public void setCfcards(Map<Long, String> cfcards) {
		this.cfcards = cfcards;
	}
	
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public Map<Long, String> getCfcardResult() {
		return cfcardResult;
	}

	public void setCfcardResult(Map<Long, String> cfcardResult) {
		this.cfcardResult = cfcardResult;
	}
}
