/*
 * Samples the disk, CPU and memory state of the host once per call to monitor() and stores the
 * samples through the DB classes. Free space on the disk that holds the collector install path is
 * checked against a threshold read from system configuration. Two static flags track which alarm
 * state is currently in effect, so an alarm or clear is sent only when free space crosses into
 * another band. The flags are shared by all instances, and other code can read the low-space state
 * through isDiskOk(). A run-time error in any step is logged, and the remaining steps of that run
 * are skipped.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.monitor.DBCollectorDisk;
import com.hs.atic.collector.db.monitor.DBCollectorPerf;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

public class MonitorCollector{
    
    /**
     * Default low-space threshold, and also the width of the band between the threshold and the
     * upper "enough" level; with the default the upper level is 5012 + 5012 = 10024, in the same
     * units as freeSpace.
     */
    private static final int DISK_ALARM_RANGE = 5012;
    
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    /**
     * Starts true and turns false once the low-space alarm is raised, staying false until free
     * space is back at or above the threshold.
     */
    private static AtomicBoolean diskOk = new AtomicBoolean(true);
    
    /**
     * Starts false, so the first run that finds free space at or above the upper level sends a
     * clear.
     */
    private static AtomicBoolean diskEnough = new AtomicBoolean(false);
         
    private int diskThreshold =  DISK_ALARM_RANGE; 
    
    private int diskEnoughThreshold = diskThreshold + DISK_ALARM_RANGE;
    
    private String diskName = "D";
    
public MonitorCollector() {
        
        String currPath = AticInstallUtil.getInstance().getCollectorInstallPath();
        // Takes the first character of the install path, e.g. "D" for a path starting "D:\"; it is
        // compared case-insensitively with the disk names the tool reports.
        diskName = currPath.substring(0,1);
        LOGGER.info("diskName=" + diskName );
    } 
	/**
     * monitor工具方法
     */
    public void monitor(){
        //获取平台相关的系统工具接口
        ISystemTool systemTool = SystemToolFactory.getSystemTool();
        // Seconds since the epoch; both the disk records and the perf record of one run carry this
        // same stamp.
        long monitorTime = System.currentTimeMillis() / 1000L;
        try{
            //磁盘相关
            List<CollectorDiskObj> diskInfoList = systemTool.getDisk(monitorTime);
            saveDiskInfo2DB( diskInfoList );
            
    		//计算安装盘的磁盘剩余量
    		int freeSpace  = 0;
    		// Only the first matching entry is used; if none matches, freeSpace stays 0, which
    		// falls in the lowest band for any positive threshold.
    		for (CollectorDiskObj disk:  diskInfoList) {
    			if(disk.getDiskName().equalsIgnoreCase(diskName)){
    				int diskSize = disk.getDiskSize();
    				int diskUseRatio = disk.getDiskUseRatio();
    				// Integer arithmetic, e.g. size 204800 with ratio 75 gives 204800 -
    				// 15360000/100 = 51200.
    				freeSpace = diskSize - ((diskSize * diskUseRatio)/100);
    				break;
    			}
    		}
    		//获取当前门限
    		try{
    		    // The threshold is read again on every run so configuration changes take effect;
    		    // if the read or the parse fails, the values from the previous run (or the
    		    // defaults) are kept.
    		    DBSysConf db = new DBSysConf();
                String threshold = db.querySysValue("disk_threshold");
                diskThreshold  =  Integer.parseInt(threshold);
                diskEnoughThreshold = diskThreshold + DISK_ALARM_RANGE;
    		}catch (Exception e) {
		        LOGGER.error("Get disk_threshold error.", e);
            }
    		//获取告警实体
    		DiskSpaceAlarmEntity diskEntity = null;
    		// Three bands: below threshold, between threshold and upper level, and at or above
    		// upper level; at most one alarm entity is built per run.
    		if(freeSpace < diskThreshold){
    			if(diskOk.get()){
    				// Severity 4 alarm, sent only on the first run below the threshold, since
    				// diskOk is cleared right after.
    				diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 4, true);
    	            LOGGER.error("set diskOk = false: the collector can not receive packge, send alarm."
    	            		+ " freeSpace:" + freeSpace + ", diskThreshold:" +diskThreshold + ".");
    	            diskOk.set(false);
    			}
    		}
    		else if(freeSpace >= diskThreshold && freeSpace < diskEnoughThreshold){    
    		    // Recovering above the threshold only restores diskOk; no entity is sent for that.
    		    if(!diskOk.get()){
    		    	LOGGER.info("set diskOk = true: the collector can receive packge, freeSpace:" + freeSpace + ", diskThreshold:" +diskThreshold + ".");
    				diskOk.set(true);
    
    			}
    		    // Severity 3 alarm when free space drops from the upper band into this middle
    		    // band.
    		    if(diskEnough.get()){
    		    	diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 3, true);
    			    LOGGER.info("set diskEnough = false, send alarm."
    			    		+" freeSpace:" + freeSpace + " < diskEnoughThreshold:" +diskEnoughThreshold + ".");
    			    diskEnough.set(false);
    		    } 
    		}
    		else if(freeSpace >=  diskEnoughThreshold){
    			if(!diskOk.get()){
    		    	LOGGER.info("set diskOk = true: the collector can receive packge, freeSpace:" + freeSpace + ", diskThreshold:" +diskThreshold + ".");
    				diskOk.set(true);
    			}
    			if(!diskEnough.get()) {
    				// A clear (isAlarm false), sent once when free space reaches the upper level.
    				diskEntity = initDiskAlarmEntity(diskThreshold, freeSpace, 3, false);
    				LOGGER.info("set diskEnough = true, send alarm clean. " + " freeSpace:" + freeSpace 
    						+ " >= diskEnoughThreshold:" +diskEnoughThreshold + ".");
    				diskEnough.set(true);
    			}
    		}
    		//发送磁盘空间的告警通知
            if (diskEntity != null) {
                AlarmThread.getInstance().addDiskSpaceAlarm(diskEntity);
            }
            //CPU、内存相关
            CollectorPerfObj  collectorPerfObj = new CollectorPerfObj();
            // CPU and memory are sampled only after the disk step has finished without a run-time
            // error.
            collectorPerfObj.setCpuUseRatio(systemTool.getCpuInfo());
            collectorPerfObj.setMemUseRatio(systemTool.getPercentMemInfo());
            collectorPerfObj.setMonitorTime(monitorTime);
            saveCollectorPerf2DB(collectorPerfObj);
        }catch (RuntimeException e) {
            // Caught here so the calling thread keeps running; only RuntimeException is handled.
            LOGGER.error("When monitor collector, some errors happened : ", e);
        }
    }
	
	/** 设置磁盘告警信息
	 * @param threshold
	 * @param freeSpace 
	 * @param severity
	 * @param isAlarm
	 * @return 
	 */
	private DiskSpaceAlarmEntity initDiskAlarmEntity(int threshold, int freeSpace,int severity, boolean isAlarm) {
		DiskSpaceAlarmEntity diskEntity  = new DiskSpaceAlarmEntity();
		diskEntity.setAlarm(isAlarm);
		diskEntity.setThreshold(String.valueOf(threshold));
		// The free-space figure is stored as a string through setCrrentPercent.
		diskEntity.setCrrentPercent(String.valueOf(freeSpace));
		diskEntity.setSeverity(severity);
		diskEntity.setDiskName(diskName);
		return diskEntity;
	}
    /**
     * 磁盘信息入库
     * @param collectorDiskList
     */
    private void saveDiskInfo2DB(List<CollectorDiskObj> collectorDiskList){
        // Null or empty lists return early, and no DB object is created.
        if (collectorDiskList == null || collectorDiskList.isEmpty()) {
            return ;            
        }
        DBCollectorDisk cddb = new DBCollectorDisk();
        cddb.add( collectorDiskList);
    }
    /**
     * cpu和内存信息入库
     * @param collectorPerfObj
     */
    private void saveCollectorPerf2DB(CollectorPerfObj collectorPerfObj){
        // A zero time is skipped; monitor() always sets the current seconds here.
        if(collectorPerfObj.getMonitorTime()==0){
            return ;
        }
        DBCollectorPerf cpdb = new DBCollectorPerf();
        cpdb.add(collectorPerfObj);
    }
	 /**
     * 返回Collectordisk是否正常
     *
     * @return diskOk
     */
    public static boolean isDiskOk() {
        // Static read of the flag shared by every instance.
        return diskOk.get();
    }
}
