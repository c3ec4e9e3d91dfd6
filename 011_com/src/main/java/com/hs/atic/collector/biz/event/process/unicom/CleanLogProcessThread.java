/*
 * Collects attack records from cleaning-device events and reports them in batches to a remote
 * clean-log service. Callers feed events through processAttackExactLog, which, under the instance
 * lock, merges them into one CleanLogEntity per device IP and protected IP pair. The run loop
 * swaps that map for an empty one under the same lock and reports the taken map outside the lock,
 * so producers wait only for the swap. reportedTimeMap keeps the last statistic time sent for each
 * pair; it decides the time and duration of the pair's next record and is pruned every FIVE_MIN
 * seconds.
 */
package com.hs.atic.collector.biz.event.process.unicom;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class CleanLogProcessThread<T extends Event> extends Thread {
    /**
     * Eager singleton whose constructor reads the enable flag once; nothing else changes it.
     */
    private final static CleanLogProcessThread INSTANCE = new CleanLogProcessThread();

    private final static Logger LOGGER = LogManager.getInstance().getFlowLog();
    private final static String CLEAN_LOG_SERVICE = "aticCleanLogService";
    private final static long SLEEP_TIME = 1000L;
    private final static int PERIOD = 70;
    
    private AticCleanLogService cleanLogService;
    private Map<CleanLogType, CleanLogEntity> cleanLogMap = new HashMap<CleanLogType, CleanLogEntity>();
    /**
     * Concurrent because producer threads read it in initStatTime while the run loop writes and
     * prunes it.
     */
    private Map<CleanLogType, Long> reportedTimeMap = new ConcurrentHashMap<CleanLogType, Long>();
    private boolean isUnicomSocEnable = false;
    /**
     * Number of lookup attempts getCleanLogService makes, one second apart, before giving up for
     * the current batch.
     */
    private int loopCount = 5;

    private CleanLogProcessThread() {
    	initUnicomSocEnable();
    }

    public static CleanLogProcessThread getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
    	long lastTime = System.currentTimeMillis();
        // The flag is fixed at construction, so when it is false the thread returns at once.
        while (isUnicomSocEnable) {
            try {
            	Map<CleanLogType, CleanLogEntity> tmpCleanLogMap;
            	// Uses the same lock as processAttackExactLog, so no event lands in a map that is
            	// being reported; new events go to the fresh map.
            	synchronized (this) {
            		tmpCleanLogMap = cleanLogMap;
            		cleanLogMap = new HashMap<CleanLogType, CleanLogEntity>();
            	}
            	reportAllCleanLogs(tmpCleanLogMap);
                threadSleep(SLEEP_TIME);
                
                long currTime = System.currentTimeMillis();
                // The elapsed time is in milliseconds here, so FIVE_MIN is treated as seconds,
                // matching the check in processMapTimeout.
                if(currTime - lastTime >= CollectorConstants.FIVE_MIN * 1000L) {
                	// 超过5min
                	processMapTimeout(currTime);
                	
                	lastTime = currTime;
                }
            } catch (Exception e) {
            	LOGGER.error("CleanLogProcessThread error." + e);
                threadSleep(SLEEP_TIME);
            }
        }
    }

    /**
     * An interruption is logged and swallowed, so interrupting the thread does not end the run
     * loop.
     */
    private void threadSleep(long sleepTime) {
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
            LOGGER.error("Thread.sleep." + e1);
        }
    }

	/**
	 * Removes pairs whose last statistic time is at least FIVE_MIN seconds old, so initStatTime
	 * times their next record as a first report.
	 */
	private void processMapTimeout(long currTime) {
		if(reportedTimeMap.size() > 0) {
        	Iterator<Map.Entry<CleanLogType, Long>> it = reportedTimeMap.entrySet().iterator();
            
            while(it.hasNext()) {
            	Map.Entry<CleanLogType, Long> entry = it.next();
                if(((currTime - entry.getValue()) / 1000L) >= CollectorConstants.FIVE_MIN) {
                	it.remove();
                }
            }
        }
		
	}

    
    /**
     * Runs size/10000 + 1 passes, each sending up to 10000 records; for example, 25000 entries
     * give passes of 10000, 10000 and 5000. Entries without attack types do not count toward a
     * batch, so a later pass may find the iterator exhausted and send nothing.
     */
    private void reportAllCleanLogs(Map<CleanLogType, CleanLogEntity> tmpCleanLogMap) {
    	List<CleanLogEntity> cleanLogList = null;
    	
    	int size = tmpCleanLogMap.size();
    	if(size <= 0) {
    		return;
    	}
    	
    	Iterator<Map.Entry<CleanLogType, CleanLogEntity>> iterator = tmpCleanLogMap.entrySet().iterator();
    	
        for (int i = 0; i <= size / 10000; i++) {
            cleanLogList = getOnceCleanLogs(iterator);
            
            reportOnceCleanLogs(cleanLogList);
        }
    }

    /**
     * Returns true when the list was sent or was empty. A batch that cannot be sent is not kept,
     * and clearing cleanLogService forces a new lookup for the next batch.
     */
    private boolean reportOnceCleanLogs(List<CleanLogEntity> cleanLogList) {
        if (null != getCleanLogService()) {
            try {
                if (!cleanLogList.isEmpty()) {
                    LOGGER.info("reportOnceCleanLogs, log size=" + cleanLogList.size());
                    int index = 0;
                    for (CleanLogEntity logEntity : cleanLogList) {
                    	LOGGER.info("reprot index=" + (index++) + ",cleanLog=" + logEntity.toString());
                    }
                    cleanLogService.processCleanLogs(cleanLogList);
                }
                return true;
            } catch (Exception e) {
                cleanLogService = null;
                LOGGER.error("reportOnceCleanLogs error", e);
                return false;
            }
        } else {
        	LOGGER.error("cleanLogService is null, not reprot.");
            return false;
        }
    }

    /**
     * Looks up the service by name only when none is cached; it can still return null after
     * loopCount failed attempts.
     */
    private AticCleanLogService getCleanLogService() {
        if (null == cleanLogService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    cleanLogService =
                            (AticCleanLogService) CommonUtil
                                    .retreiveAticRmiService(CLEAN_LOG_SERVICE);
                    break;
                } catch (Exception e) {
					LOGGER.error("get AticCleanLogService failed! ", e);
					
					try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e1) {
                    	LOGGER.error("get InterruptedException when get AticCleanLogService", e1);
                    }
				}
            }
        }
        return cleanLogService;
    }

    /**
     * Takes entries until 10000 are collected or the iterator runs out, and removes every entry it
     * visits, sent or not. An entity is sent only if it has at least one attack type; if its
     * statTime is still 0, it gets the current time and PERIOD as its duration. Each sent pair's
     * statTime is stored in reportedTimeMap for initStatTime to use on the pair's next record.
     */
    private List<CleanLogEntity> getOnceCleanLogs(Iterator<Map.Entry<CleanLogType, CleanLogEntity>> iterator) {
        List<CleanLogEntity> cleanLogList = new ArrayList<CleanLogEntity>();
        int index = 0;

        while(iterator.hasNext() && index < 10000) {
        	CleanLogEntity entity = null;
        	Map.Entry<CleanLogType, CleanLogEntity> entry = iterator.next();
        	entity = entry.getValue();
        	
        	if(null != entity.getAttackTypes() && !entity.getAttackTypes().isEmpty()) {
        		if(0 == entity.getStatTime()) {
        			entity.setStatTime(System.currentTimeMillis());
        			entity.setStatDuration(PERIOD);
                }

        		cleanLogList.add(entity);
            	index++;
            	
            	reportedTimeMap.put(entry.getKey(), entity.getStatTime());
        	}
        	
        	iterator.remove();
        }
                
        return cleanLogList;
    }
    
    private void initUnicomSocEnable() {
    	try {
			// Boolean.valueOf gives true only for "true" in any letter case; anything else,
			// including null, turns processing off.
			isUnicomSocEnable = Boolean.valueOf(EventUtil.getEventConfigProperty("isUnicomSocEnable"));
		} catch (NumberFormatException e) {
			isUnicomSocEnable = false;
			LOGGER.error("Get isUnicomSocEnable from event.conf error");
		}
    }

    /**
     * Only events that were ever attacked and came from a cleaning device are merged. Events for
     * the same device IP and zone IP update one entity, so its flow values and statistic time come
     * from the latest event, and attack types are keyed by type value.
     */
    public synchronized void processAttackExactLog(List<ExceptionEvent> attackEvents) {
    	if(!isUnicomSocEnable || null == attackEvents || attackEvents.isEmpty()) {
    		return;
    	}
    	
    	for(ExceptionEvent attackEvent : attackEvents) {
    		if(!attackEvent.isIsEverAttacked()) {
    			// 没有发生过攻击，不需上报
    			continue;
    		}
    		
    		if(!attackEvent.isFromCleanDevice()) {
    			// 不是从清洗设备来的，不是联通上送的流量
    			continue;
    		}
    		
    		CleanLogType type = new CleanLogType(attackEvent.getDeviceIp(), attackEvent.getZoneIp());
    		CleanLogEntity entity = cleanLogMap.get(type);
    		if(null == entity) {
    			entity = new CleanLogEntity();
    			entity.setCleanDeviceIp(attackEvent.getDeviceIp());
    			entity.setProtectIp(attackEvent.getZoneIp());
    			
    			cleanLogMap.put(type, entity);
    		}
    		
    		// 设置攻击类型
    		entity.getAttackTypes().put(attackEvent.getAttackType().getTypeValue(), attackEvent.getAttackPeakKbps());
    		
    		// 设置入宽和出宽
    		entity.setInFlow(attackEvent.getIpInPeakKbps());
    		// Out flow is the inbound peak minus the attack peak; for example, 1000 kbps in with
    		// 800 kbps of attack gives 200.
    		entity.setOutFlow(attackEvent.getIpInPeakKbps() - attackEvent.getIpAttackPeakKbps());
    		
    		// 设置统计时间和统计时长
    		initStatTime(entity, attackEvent);

    		// 设置攻击源Ip
    		Set<String> srcIps = attackEvent.getAttackers();
    		if(!srcIps.isEmpty()) {
    			for(String srcIp : srcIps) {
    				entity.getAttackSrcIpTop().put(srcIp, 0L);
    			}
    		}
    	}
    }

    
	/**
	 * With no recorded report for the pair, the record runs from the attack start for the event's
	 * duration. Otherwise it is stamped with the current time and covers the seconds since the
	 * last report; for example, 30000 ms gives 30.
	 */
	private void initStatTime(CleanLogEntity entity, AbnormalEvent attackEvent) {
		CleanLogType type = new CleanLogType(attackEvent.getDeviceIp(), attackEvent.getZoneIp());
		Long lastTime = reportedTimeMap.get(type);
		
		long attackStartTime = attackEvent.getAttackStartTime();
		if(null == lastTime) {
			// 之前没上送过，统计时 间为攻击开始时间，统计时长为事件时长
			entity.setStatTime(attackStartTime);
			entity.setStatDuration(attackEvent.getDuration());
		} else {
			long currTime = System.currentTimeMillis();
			// 之前上送过，统计时间为当前时间，统计时长为距上次上送的时间差
			entity.setStatDuration((currTime - lastTime) / 1000L);
			entity.setStatTime(currTime);
		}
		
	}	
	
	public boolean isUnicomSocEnable() {
		return isUnicomSocEnable;
	}

	/**
	 * Map key for a device IP and protected IP pair; equals and hashCode both use the two fields
	 * and accept null, so they must stay in step.
	 */
	private class CleanLogType implements Type {
		private String deviceIp;
    	private String protectIp;
    	
		public CleanLogType(String devIp, String ptectIp) {
			deviceIp = devIp;
			protectIp = ptectIp;
		}
		
		@Override
		public int hashCode() {
			final int prime = 31;
	        int result = 1;
	        result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
	        result = prime * result + ((protectIp == null) ? 0 : protectIp.hashCode());
	        return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
	            return true;
	        }
	        
	        if (obj == null) {
	            return false;
	        }
	       
	        if (getClass() != obj.getClass()) {
	            return false;
	        }
	       
	        CleanLogType other = (CleanLogType) obj;
	        
	        if (deviceIp == null) {
	            if (other.deviceIp != null) {
	                return false;
	            }
	        } else if (!deviceIp.equals(other.deviceIp)) {
	            return false;
	        }
	       
	        if (protectIp == null) {
	            if (other.protectIp != null) {
	                return false;
	            }
	        } else if (!protectIp.equals(other.protectIp)) {
	            return false;
	        }
	        
			return true;
		}
		
	}
}
