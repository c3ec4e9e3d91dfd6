/*
 * Holds the process-wide HA state as a singleton: the mode and role read from Configer, the
 * current primary flag, the monitor threads, a shared MonitorInfo status list and a queue of
 * monitors that need action. start builds the monitor threads through the init methods and
 * launches them together with an ActionThread. stop asks them all to end and empties the three
 * shared lists, so a later start rebuilds everything from configuration. Monitor threads queue
 * themselves through addAction, and getFirstAction and removeFirstAction read and drop the head of
 * that queue. switchHa flips the current role, moving the floating IP and starting or stopping the
 * Windows service monitor, while isHaStatusOk and canBeArranged report whether a switch, a VSM
 * server change, a queued action or a monitor state currently blocks further work.
 */
package com.hs.ha;

import com.hs.ha.monitor.BasicMonitor;
import com.hs.ha.monitor.DatabaseMonitor;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.HaSwitchMonitor;
import com.hs.ha.monitor.HeartbeatMonitor;
import com.hs.ha.monitor.MysqlSlaveMonitor;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.monitor.WinServiceMonitor;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/** 监控内容控制类(单例模式)：
 *  <li>管理需要监控的对象（现在有线程监控对象和操作监控对象）
 *
 */
public final class Manager {
    
	public static final String PAIR = "pair";//双机负载均衡
	
	public static final String SINGLE = "single";//单机
	
	/**
	 * PRIMARY and STANDBY are the values switchHa writes as the local and remote status of the
	 * haRole entry.
	 */
	public static final String PRIMARY = "primary";//主机
	
	public static final String STANDBY = "standby";//备机
	
	public static final long HA_START_SLEEP_TIME = 5000;//记录启动线程时间间隔
	
    private static Logger logger = LogManager.getInstance().getHaLog();
    
    /**
     * Filled by the init methods in the order initThread calls them and emptied by stop; other
     * methods find a particular monitor here by its name, such as haswitch, netinterface or file.
     */
    private static List<MonitorThread> monitorThreadList = new Vector<MonitorThread>();
    
    /**
     * Status entries exposed through getMonitorInfoList; switchHa looks for the entry named haRole
     * here.
     */
    private static List<MonitorInfo> monitorInfoList = new Vector<MonitorInfo>();
    
    /**
     * Queue of monitors whose last check reported a non-zero action type; addAction skips
     * duplicates, so a monitor appears at most once while it waits.
     */
    private static List<BasicMonitor> actionList = new Vector<BasicMonitor>();
    
    private static Configer configer = Configer.getInstance();
    
    /**
     * Created eagerly at class load; configer and the lists are declared above, so they are
     * already set when the constructor runs initConfig.
     */
    private static Manager manager = new Manager();
    
    /**
     * start replaces this with a fresh thread each time, because a Java thread can be started only
     * once; this first instance lets stop call setStop even before any start.
     */
    private ActionThread actionThread = new ActionThread();//操作对象执行线程
    
    private long localHaRunDate = 0;//本机HA开启日期
    
    private long remoteHaRunDate = 0;//远程HA开启
    
    private String manageIp;//管理网卡IP地址
    
    private boolean haPair = false;//是否双机负载均衡模式
    
    /**
     * Configured role; currHaPrimary starts from it and is the flag switchHa flips.
     */
    private boolean haPrimary = true;//当前机器是否是主机
    
    private boolean autoSwitch = false;//是否自动切换
    
    private boolean currHaPrimary = true;//当前机器是否当前主

    private boolean haEnabled = false;//HA是否已经启动

    /**
     * True while switchHa runs; isHaStatusOk and canBeArranged return false while it is set.
     */
    private boolean isSwitch = false;//是否正在切换

    private boolean isSameRole = false;//双机负载均衡模式，两台机器角色一开始相同

    /**
     * When this machine becomes primary in switchHa, this becomes the remote token plus one.
     */
    private int localHaPrimaryToken = 0;//本机竞争主机token

    private int remoteHaPrimaryToken = 0;//远程竞争主机token

    /**
     * Set by modifyVsmServer; while true, isHaStatusOk and canBeArranged both report not ready.
     */
    private boolean isModifyingVsmServer = false;
    
    private Manager(){
        
        initConfig();

    }
    
    public boolean isModifyingVsmServer() {
		return isModifyingVsmServer;
	}

	public void setModifyingVsmServer(boolean isModifyingVsmServer) {
		this.isModifyingVsmServer = isModifyingVsmServer;
	}

	/**
	 * Returns the live shared list, not a copy, so callers see later additions and the clear in
	 * stop.
	 */
	public List<MonitorThread> getMonitorThreadList(){
    	
        return monitorThreadList;
        
    }
    
    public static Manager getInstance(){
        
        return manager;
        
    }
    
    

    /** 初始化监控线程 */
    private void initThread(){
        
        // The HaSwitch thread is always added first, whatever the mode; the global status entries
        // follow it. Each later monitor is added only when its configuration yields at least one
        // MonitorInfo, and heartbeat and file monitors only in pair mode.
        initHaSwitchThread();
        
        initHaNameAndRole();
        
        initHeartbeatThread();
        
        initNetInterfaceThread();
        
        initMysqlSlaveThread();
        
        initDatabaseThread();
        
        initWinServiceThread();
        
        initFileThread();
        
    }
    
    /** 初始化配置信息 */
    private synchronized void initConfig(){
        
        autoSwitch = configer.isAutoSwitch();
        
        haPrimary = configer.isHaPrimary();
        
        // A fresh process begins in its configured role; only switchHa or setCurrHaPrimary change
        // it afterwards.
        currHaPrimary = haPrimary;
        
        haPair = configer.isHaPair();
        
        manageIp = configer.getManageLocalIp();
        
    }
    
    /** 初始化监控信息列表(作用相当于程序状态的记录) */
    private void initHaNameAndRole(){
        
        monitorInfoList.addAll(Configer.getInstance().buildGlobleMonitorInfo());
        
    }
    
    /** 初始化HA切换监控线程 */
    private void initHaSwitchThread(){
        
        HaSwitchMonitor haSwitchMonitor = configer.buildHaSwitchMonitor();
        
        MonitorThread thread = new MonitorThread(haSwitchMonitor);
        
        monitorThreadList.add(thread);
        
    }
    
    /** 初始化心跳监控线程 */
    private void initHeartbeatThread(){
        
        // Heartbeat only makes sense between two machines, so single mode gets neither a heartbeat
        // thread nor its status entries.
        if (haPair){
            
            HeartbeatMonitor heartbeatMonitor = configer.buildHeartbeatMonitor();
            
            // An empty info list means nothing is configured for this monitor; then neither its
            // entries nor a thread are added.
            if (heartbeatMonitor.getMonitorInfoList().size() > 0){
                
                monitorInfoList.addAll(heartbeatMonitor.getMonitorInfoList());
                
                MonitorThread heartbeatThread = new MonitorThread(heartbeatMonitor);
                
                monitorThreadList.add(heartbeatThread);
                
            }
            
        }
        
    }
    
    /** 初始化监控网络接口的线程 */
    private void initNetInterfaceThread(){
        
        NetInterfaceMonitor netInterfaceMonitor = configer.buildNetInterfaceMonitor();
        
        if (netInterfaceMonitor.getMonitorInfoList().size() > 0){
            
            monitorInfoList.addAll(netInterfaceMonitor.getMonitorInfoList());
            
            MonitorThread thread = new MonitorThread(netInterfaceMonitor);
            
            monitorThreadList.add(thread);
            
        }
        
    }
    
    /** 初始化监控数据库状态的线程 */
    private void initDatabaseThread(){
        
        DatabaseMonitor databaseMonitor = configer.buildDatabaseMonitor();
        
        if (databaseMonitor.getMonitorInfoList().size() > 0){
            
            monitorInfoList.addAll(databaseMonitor.getMonitorInfoList());
            
            MonitorThread thread = new MonitorThread(databaseMonitor);
            
            monitorThreadList.add(thread);
            
        }
        
    }
    
    /** 初始化监控Mysql从库同步状态为YES的线程 */
    private void initMysqlSlaveThread(){
        
        MysqlSlaveMonitor mysqlSlaveMonitor = configer.buildMysqlSlaveMonitor();
        
        if (mysqlSlaveMonitor.getMonitorInfoList().size() > 0){
            
            monitorInfoList.addAll(mysqlSlaveMonitor.getMonitorInfoList());
            
            MonitorThread thread = new MonitorThread(mysqlSlaveMonitor);
            
            monitorThreadList.add(thread);
         
        }
        
    }
    
    /** 初始化监控Windows服务的线程 */
    private void initWinServiceThread(){
        
        WinServiceMonitor winServiceMonitor = configer.buildWinServiceMonitor();
        
        if (winServiceMonitor.getMonitorInfoList().size() > 0){
            
            monitorInfoList.addAll(winServiceMonitor.getMonitorInfoList());

            MonitorThread thread = new MonitorThread(winServiceMonitor);

            monitorThreadList.add(thread);
            
        }
        
    }
    
    /** 初始化监控文件的线程 */
    private void initFileThread(){
        
        // As with heartbeat, file monitoring exists only in pair mode and only when it has
        // configured entries.
        if (haPair){
            
            FileMonitor fileMonitor = configer.buildFileMonitor();
            
            if (fileMonitor.getMonitorInfoList().size() > 0){
                
                monitorInfoList.addAll(fileMonitor.getMonitorInfoList());
                
                MonitorThread thread = new MonitorThread(fileMonitor);
                
                monitorThreadList.add(thread);
             
            }
            
        }
        
    }
    
    /** 检查监控线程是否已经执行 */
    public boolean checkMonitorRunning(){
        
        return haEnabled;
        
    }
    
    /** 开始所有监控线程和操作线程 */
    public synchronized void start(){

        // Set before the threads are built, so checkMonitorRunning reports true from the moment
        // start begins.
        haEnabled = true;//程序已经启动

        // Appends to the shared lists, which stop empties before a restart.
        initThread();
    	
        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(12), String.valueOf(this.getInstance().isCurrHaPrimary())));

        for (MonitorThread monitorThread : monitorThreadList){

            monitorThread.start();

            logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(1), "running", monitorThread.getName()));

        }

        // A new ActionThread for each start, since one that has already run cannot be started
        // again.
        actionThread = new ActionThread();

        actionThread.start();

        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(1), "running", "action"));
    	
    }
    
    /** 结束所有监控线程和操作线程 */
    public synchronized void stop(){


        // Threads are only asked to stop; each exits after finishing its current check and sleep,
        // and the lists are cleared without waiting for them.
        haEnabled = false;

    	actionThread.setStop();

    	for (MonitorThread monitorThread : monitorThreadList){
    		
    		monitorThread.setStop();
    		
    	}
    	
    	monitorThreadList.clear();
    	
    	monitorInfoList.clear();
    	
    	actionList.clear();
    	
    }
    
    /** 忽略其他网卡的监控，强制切换，通知HaSwitch监控线程，使能切换功能 */
    public void notifySwitch(){
        
        // Raises the switch flag on every monitor named haswitch, case-insensitively; the loop
        // does not break after the first match.
        for (MonitorThread monitorThread : monitorThreadList){
            
            if (monitorThread.getMonitor().getName().equalsIgnoreCase("haswitch")){
                
                ((HaSwitchMonitor) monitorThread.getMonitor()).setSwitch(true);
                
            }
            
        }
        
    }
    
    /** 操作切换，实现值可能为远程强制切换、自动切换、手动切换 */
    public synchronized void switchHa(){

    	// With a floating IP configured, the address is first removed locally. If this machine is
    	// becoming primary (currHaPrimary is still false here), the address is added again every
    	// ten seconds until the interface reports it. The whole switch is abandoned if the peer
    	// reports holding it.
    	if (Configer.getInstance().isFloatIP()){
    		
    		deleteFloatIp();
    		String addCmd = "";
    		String cmd = "";
    		if (!currHaPrimary){

    		    boolean isFloatIpAvailable = false;
                boolean isRemoteFloatIpAvailable = false;

    			// OS code 1 uses ifconfig with an alias named flo; any other code uses netsh, and
    			// only that branch fills cmd with a gateway command.
    			if (AticInstallUtil.getInstance().getAticInstallOS() == 1){

                    addCmd = "sudo ifconfig " + Configer.getInstance().getFloatInterface() + ":flo " + Configer.getInstance().getFloatIP() + " netmask " + Configer.getInstance().getFloatSubmask();
    			    
    			}else{
    				
    				addCmd = "netsh interface ip add address name=\""+ Configer.getInstance().getFloatInterface()+ "\" addr="+ Configer.getInstance().getFloatIP()+ " mask="+ Configer.getInstance().getFloatSubmask();
    				
    				cmd = "netsh interface ip add address name=\""+ Configer.getInstance().getFloatInterface()+ "\" gateway="+ Configer.getInstance().getFloatGateway()+ " gwmetric=auto";
    				
    			}
    			
    			while (!isFloatIpAvailable) {
    			    try{
        			    CmdUtil.execCmd(addCmd);
        			    CmdUtil.execCmd(cmd);
                        if (NetInterfaceMonitor.isHaveFloatIP()){
                            isFloatIpAvailable = true;
                            logger.info("float ip is available,  start switch");
                        }else{
                            logger.error("float ip is invalid, retry after 10 seconds");
                        }
                        if (!isFloatIpAvailable){
                            // Asks the peer over RMI whether it holds the floating IP. If it does,
                            // the method returns before isSwitch or currHaPrimary change, so the
                            // role stays as it was. A null service or a false answer keeps the
                            // loop going.
                            PairMessageService pairMessageService = RmiServiceUtil.getPairMessageService(Configer.getInstance().getRemoteHeartRmiIp(),String.valueOf(Configer.getInstance().getHeartRmiPort()));
                            if (null != pairMessageService){
                                isRemoteFloatIpAvailable = pairMessageService.isHaveFloatIp();
                                if (isRemoteFloatIpAvailable){
                                    logger.error("isRemoteFloatIpAvailable is true, switch will exit");
                                    return;
                                }else{
                                    logger.error("isRemoteFloatIpAvailable is false, check float will go on");
                                }
                            }else{
                                logger.error("pairMessageService is null, check float will go on");
                            }
                        }
                        // This is wait, not sleep: inside this synchronized method it releases the
                        // Manager lock for up to ten seconds, so other synchronized methods can
                        // run between retries.
                        wait(10000);
                    }catch (IOException e) {
                        logger.error("check float ip available error", e);
                    }catch (InterruptedException e) {
                        logger.error("check float ip available sleep error", e);
                    }catch (NotBoundException e) {
                        logger.error("get remote float ip error, switch failed", e);
                    }catch (RuntimeException e) {
                        logger.error("check float ip available error", e);
                    }
    			}
    		}
    	    
    	}

        // Marked before the role flips, so status checks report not ready for the rest of the
        // switch.
        setSwitch(true);

        currHaPrimary = !currHaPrimary;
    	
    	// Actions queued under the old role are dropped.
    	actionList.clear();
    	
		// Only the first haRole entry is updated, and its two statuses mirror each other: becoming
		// primary gives local primary and remote standby, and the reverse gives local standby and
		// remote primary.
		for (MonitorInfo monitorInfo : monitorInfoList){
			
			if (!monitorInfo.getName().equals("haRole")){
				
				continue;
				
			}
			
			if (currHaPrimary){
			    
                monitorInfo.setLocalStatus(Manager.PRIMARY);

                monitorInfo.setRemoteStatus(Manager.STANDBY);

			}else{

                monitorInfo.setLocalStatus(Manager.STANDBY);

                monitorInfo.setRemoteStatus(Manager.PRIMARY);

			}

			break;
			
		}

        if (Configer.getInstance().isFloatIP()){

            // The netinterface monitor performs the address change; the one-second wait that
            // follows again releases the Manager lock.
            changeFloatIp();

            try{

                this.wait(1000);

            }catch (InterruptedException e) {
                logger.error("switchHa sleep error", e);
            }

        }

        // Only the first WinServiceMonitor is handled: its thresholds are reset, then its services
        // are started on a new primary and stopped on a new standby. An exception is logged and
        // the switch continues.
        for (MonitorThread monitorThread : monitorThreadList){

			BasicMonitor monitor = monitorThread.getMonitor();
			
			if (!(monitor instanceof WinServiceMonitor)){
				
				continue;
				
			}

            ((WinServiceMonitor) monitor).resetThreshold();

			try {
				
				if (currHaPrimary){
					
					monitor.start();
					
				}else{
					
					monitor.stop();
					
				}
				
			} catch (Exception e) {
				logger.error("error", e);
			}
			
			break;
			
        }

        if ( currHaPrimary ) {

            // Only the new primary starts a VSM server change, and it starts with a fresh attempt
            // count.
            logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(2),"true"));

            // 修改VSMServer
            modifyVsmServer(true);

        }
        logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(12),String.valueOf(this.getInstance().isCurrHaPrimary())));

        if ( currHaPrimary ) {
            // The local token ends up one above the remote one, for example a remote token of 7
            // gives a local token of 8.
            setLocalHaPrimaryToken(getRemoteHaPrimaryToken()+1);
        }

        if(currHaPrimary){
            // File monitor state is reset only on the new primary.
            resetFileMonitor();
        }

        // Cleared last. The early return in the floating IP loop comes before isSwitch is set, so
        // that path never leaves it true.
        setSwitch(false);

    }

    /**
     * Resets the monitor named file, case-insensitively; when no file thread exists, as in single
     * mode, nothing happens.
     */
    public void resetFileMonitor(){
        for (MonitorThread monitorThread : monitorThreadList) {

            if (monitorThread.getMonitor().getName().equalsIgnoreCase("file")) {

                ((FileMonitor)monitorThread.getMonitor()).resetFileUtil();

                break;
            }
        }
    }

    /**
     * Delegates to the netinterface monitor; when no interface monitor was built, nothing happens.
     */
    public void changeFloatIp(){
		for (MonitorThread monitorThread : monitorThreadList){
			
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("netinterface")){
                
                ((NetInterfaceMonitor) monitorThread.getMonitor()).changeFloatIp();
                
                break;
                
            }
			
		}
    }

    /**
     * Same lookup as changeFloatIp, asking the netinterface monitor to check the address instead.
     */
    public void checkFloatIp(){
		for (MonitorThread monitorThread : monitorThreadList){
			if (monitorThread.getMonitor().getName().equalsIgnoreCase("netinterface")){
                ((NetInterfaceMonitor) monitorThread.getMonitor()).checkFloatIp();
                break;
            }
		}
    }

    // 修改VSMServer
    public void modifyVsmServer(boolean isFirstTry)
    {
        // isFirstTry true resets the monitor's retry count to 0, while false keeps counting from
        // earlier attempts. The flag is set only when a haswitch thread exists, and because the
        // field is private it can be cleared only through setModifyingVsmServer.
        for (MonitorThread monitorThread : monitorThreadList){

            if (monitorThread.getMonitor().getName().equalsIgnoreCase("haswitch")){
                if (isFirstTry) {
                    ((HaSwitchMonitor)monitorThread.getMonitor()).setModifyVsmServerTimes(0);
                }
                setModifyingVsmServer(true);

                ((HaSwitchMonitor)monitorThread.getMonitor()).setVsmServerModify(true);
            }

        }
    }

    /** 返回整个系统状态的信息，主要用来提供WEB端显示 */
    public List<MonitorInfo> getMonitorInfoList(){
        
        // Live shared list, not a copy.
        return monitorInfoList;
        
    }
    
    /** 获取最有远端ip，主要用来为远端其他工作提供连接 */
    public String getAvailableRemoteIp(){
        
        // Comes straight from configuration; no reachability check is made here.
        return configer.getManageRemoteIp();
        
    }
    
    /** 获取操作队列中的第一个操作 */
    public synchronized BasicMonitor getFirstAction(){
        
        // Returns null on an empty queue. The head stays queued until removeFirstAction, so a
        // reader can act on it before removing it.
        BasicMonitor action = null;
        
        if (!actionList.isEmpty()){
            
            action = actionList.get(0);
            
        }
        
        return action;
        
    }
    
    /** 删除操作队列中的第一个操作 */
    public synchronized void removeFirstAction(){
        
        // Does nothing on an empty queue.
        if (!actionList.isEmpty()){
            
            actionList.remove(0);
            
        }
        
    }
    
    /** 添加操作队列中的一个操作 */
    public synchronized void addAction(BasicMonitor action){
        
        // contains relies on the monitor's equals, so a monitor already waiting is not queued
        // twice; null is ignored.
        if (action != null && !actionList.contains(action)) {
            
            actionList.add(action);
            
        }
        
    }
    
    public String getManageIp() {
        return manageIp;
    }

    public void setManageIp(String manageIp) {
        this.manageIp = manageIp;
    }   
	
    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
     
    /** 设置是否负载均衡模式 */
    public synchronized void setHaPair(boolean haPair) {
        this.haPair = haPair;
    }

    /** 返回是否负载均衡模式 */
    public synchronized boolean isHaPair() {
        return haPair;
    }

    public boolean isHaEnabled() {
        return haEnabled;
    }

    public void setHaEnabled(boolean haEnabled) {
        this.haEnabled = haEnabled;
    }

    public synchronized boolean isHaPrimary() {
        return haPrimary;
    }

    public synchronized void setHaPrimary(boolean haPrimary) {
        this.haPrimary = haPrimary;
    }

    public boolean isSameRole() {
        return isSameRole;
    }

    public void setSameRole(boolean sameRole) {
        isSameRole = sameRole;
    }

    public int getLocalHaPrimaryToken() {
        return localHaPrimaryToken;
    }

    public void setLocalHaPrimaryToken(int localHaPrimaryToken) {
        this.localHaPrimaryToken = localHaPrimaryToken;
    }

    public int getRemoteHaPrimaryToken() {
        return remoteHaPrimaryToken;
    }

    public void setRemoteHaPrimaryToken(int remoteHaPrimaryToken) {
        this.remoteHaPrimaryToken = remoteHaPrimaryToken;
    }

    public long getLocalHaRunDate() {
        return localHaRunDate;
    }

    public void setLocalHaRunDate(long localHaRunDate) {
        this.localHaRunDate = localHaRunDate;
    }

    public long getRemoteHaRunDate() {
        return remoteHaRunDate;
    }

    public void setRemoteHaRunDate(long remoteHaRunDate) {
        this.remoteHaRunDate = remoteHaRunDate;
    }

    /** 返回是否获得最终主节点 */
    public synchronized boolean isCurrHaPrimary() {
        return currHaPrimary;
    }

    /** 设置是否获得最终主节点 */
    public synchronized void setCurrHaPrimary(boolean currHaPrimary) {
        this.currHaPrimary = currHaPrimary;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    /**
     * Reports ready only when no switch or VSM change is running, no queued action has type 1 to
     * 4, and none of the checked monitor threads has failures or a pending switch. For example, a
     * database thread with failedTimes 1 gives false, while a queued action of type 0 does not
     * block.
     */
    public synchronized boolean isHaStatusOk(){

        boolean isOk = true;

        logger.debug("---------------Manager.isHaStatusOk.isSwitch="+this.isSwitch());

        if (this.isSwitch()){

            return false;

        }

        logger.debug("---------------Manager.isHaStatusOk.isModifyingVsmServer="+this.isModifyingVsmServer());

        if (this.isModifyingVsmServer()){

            return false;

        }

        logger.debug("---------------Manager.actionList");
        logger.debug("---------------Manager.actionList.size()="+actionList.size());

        BasicMonitor monitor = null;

        int actionType = 0;

        for (int i=0;i<actionList.size();i++){
            
            logger.debug("---------------Manager.actionList."+i+"="+actionList.get(i).getName());

            monitor = actionList.get(i);

            actionType = monitor.getActionType();

            logger.debug("---------------Manager.actionList.actionType."+i+"="+actionType);

            if (actionType == 2 || actionType == 1
                    || actionType == 3 || actionType == 4){

                isOk = false;

                break;

            }

        }

        MonitorThread monitorThread = null;

        logger.debug("---------------Manager.monitorThreadList");
        logger.debug("---------------Manager.monitorThreadList.size()="+monitorThreadList.size());

        for (int i=0;i<monitorThreadList.size();i++){

            monitorThread = monitorThreadList.get(i);

            logger.debug("---------------Manager.monitorThreadList."+i+".getName="+monitorThread.getName()+";monitorThread.getMonitor().getFailedTimes()="+monitorThread.getMonitor().getFailedTimes());
            
            // Thread names come from monitor names through MonitorThread. These three names are
            // matched case-sensitively and block on any failure count above zero, while haswitch
            // is matched case-insensitively and blocks on its switch flag.
            if (monitorThread.getName().equals("database")
                    || monitorThread.getName().equals("winservicebase")
                    || monitorThread.getName().equals("netinterface")){
                
                if (monitorThread.getMonitor().getFailedTimes() > 0){
                    
                    isOk = false;
                    
                    break;
                    
                }
                
            }else if (monitorThread.getName().equalsIgnoreCase("haswitch")){

                logger.debug("---------------((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()="+((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch());
                if (((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()) {
                    isOk = false;
                    break;
                }
            }
            
        }
        
        return isOk;
        
    }

    /**
     * Case-insensitive name match over the queue; an empty queue gives false.
     */
    public synchronized boolean isInActionList(String monitorName){


        boolean found = false;

        for (BasicMonitor monitor : actionList){

            if (monitor.getName().equalsIgnoreCase(monitorName)){

                found = true;

                break;

            }

        }

        return found;

    }
    
    /**
     * Same checks as isHaStatusOk, except that a queued monitor named heratbeat is skipped and
     * failure counts are ignored; among the threads only a raised HaSwitch flag blocks.
     */
    public synchronized boolean canBeArranged(){

        boolean isOk = true;

        logger.debug("---------------Manager.isHaStatusOk.isSwitch="+this.isSwitch());

        if (this.isSwitch()){

            return false;

        }

        logger.debug("---------------Manager.isHaStatusOk.isModifyingVsmServer="+this.isModifyingVsmServer());

        if (this.isModifyingVsmServer()){

            return false;

        }

        logger.debug("---------------Manager.actionList");
        logger.debug("---------------Manager.actionList.size()="+actionList.size());

        BasicMonitor monitor = null;

        int actionType = 0;

        for (int i=0;i<actionList.size();i++){
            
            logger.debug("---------------Manager.actionList."+i+"="+actionList.get(i).getName());

            monitor = actionList.get(i);

            if (monitor.getName().equals("heratbeat")) continue;

            actionType = monitor.getActionType();

            logger.debug("---------------Manager.actionList.actionType."+i+"="+actionType);

            if (actionType == 2 || actionType == 1
                    || actionType == 3 || actionType == 4){

                isOk = false;

                break;

            }

        }

        MonitorThread monitorThread = null;

        logger.debug("---------------Manager.monitorThreadList");
        logger.debug("---------------Manager.monitorThreadList.size()="+monitorThreadList.size());

        for (int i=0;i<monitorThreadList.size();i++){

            monitorThread = monitorThreadList.get(i);

            logger.debug("---------------Manager.monitorThreadList."+i+".getName="+monitorThread.getName()+";monitorThread.getMonitor().getFailedTimes()="+monitorThread.getMonitor().getFailedTimes());

            if (monitorThread.getName().equalsIgnoreCase("haswitch")){

                logger.debug("---------------((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()="+((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch());

                if (((HaSwitchMonitor) monitorThread.getMonitor()).isSwitch()) {

                    isOk = false;

                    break;

                }

            }

        }

        return isOk;

    }

    /**
     * Removes the floating address only when one is configured. An IOException is logged and not
     * rethrown, so switchHa still goes on to re-add the address.
     */
    public synchronized void deleteFloatIp(){

        try{

            if (Configer.getInstance().isFloatIP()){

                String deleteCmd = "";

                if (AticInstallUtil.getInstance().getAticInstallOS() == 1){

                    deleteCmd = "sudo ifconfig " + Configer.getInstance().getFloatInterface() + ":flo " + Configer.getInstance().getFloatIP() + " down";

                }else {

                    deleteCmd = "netsh interface ip delete address name=\"" + Configer.getInstance().getFloatInterface() + "\" addr=" + Configer.getInstance().getFloatIP();

                }

                CmdUtil.execCmd(deleteCmd);

            }

        }catch (IOException e){

            logger.error("delete float ip error", e);

        }

    }

}
