/*
 * Buffers abnormal-event changes from the event handler and writes them to the ExceptionEvent
 * repository from a background loop, raising start, end and ongoing alarms along the way.
 * handelEvents files each incoming event under the lock into one of three shared buffers: events
 * that ended, first sightings not yet inserted, or already-inserted ongoing ones. run then swaps
 * fresh buffers in and writes the swapped-out ones. It does this every five seconds for ended and
 * new events, and on every fifth pass for ongoing ones. Writes are split by isHasInserted into
 * updates and creates.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.unicom.CleanLogProcessThread;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.event.hcc.HccAttackDataProcess;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ExceptionEventRepositoryThread  extends EventHandler<ChangeEvent<AbnormalEvent>,ChangeEvent<AbnormalEvent>> implements Runnable{
	private static final String REPOSITORY_NAME = "com.hs.atic.collector.entity.event.ExceptionEvent";

	private static final Repository REPOSITORY = RepositoryFactory.getInstance().getRepository(REPOSITORY_NAME);

	private static final long FIVE_SECOND = 5000;
	
	private static final int FIVE_TIMES=5;

	/**
	 * Raised by run while it swaps buffers so handelEvents pauses 500 ms first; it is static, so
	 * every instance of this class shares it.
	 */
	private static AtomicBoolean needRepository = new AtomicBoolean(false);
	/**
	 * Guards attacked, attacking and attackStart, which handelEvents fills and run replaces with
	 * fresh collections.
	 */
	protected ReentrantLock lock = new ReentrantLock();

	/**
	 * Events that returned to normal since the last swap; written on every pass of run.
	 */
	List<AbnormalEvent> attacked = new ArrayList<>();
	
	private AlarmThread alarmThread = AlarmThread.getInstance();
	
	/**
	 * Latest already-inserted event per key, overwritten by each newer one; flushed only on every
	 * fifth pass.
	 */
	private Map<Type, ExceptionEvent> attacking = new HashMap<>();
	
	/**
	 * First not-yet-inserted event per key; later non-inserted events for a key already here are
	 * ignored until run swaps the map out.
	 */
	private Map<Type, ExceptionEvent> attackStart = new HashMap<>();

	public ExceptionEventRepositoryThread() {
		super.setLogger(LogManager.getInstance().getDBLog());
	}

	@Override
	protected  List<ChangeEvent<AbnormalEvent>> handelEvents(List<ChangeEvent<AbnormalEvent>> events){
		// An empty batch skips locking and alarms and just returns the empty result.
		if (!events.isEmpty()) {
			if(needRepository.get()){
				try {
					//入库线程正在交换列表时稍作等待
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					logger.error("Thread.sleep InterruptedException error",e);
				}
			}

			List<ExceptionEvent> startAlertAlarmList = new ArrayList<ExceptionEvent>();
			List<ExceptionEvent> endAlertAlarmList = new ArrayList<ExceptionEvent>();
			List<ExceptionEvent> doingAlertAlarmList = new ArrayList<ExceptionEvent>();
				
			lock.lock();
			try {
				for (ChangeEvent<AbnormalEvent> each : events) {
					ExceptionEvent source = (ExceptionEvent) each.getSource() ;

					IpType ipType = new IpType(source.getType(), source.getIdentifier());
					
					// A normal event ends the attack: it leaves both maps so no stale ongoing copy
					// is written after the final one.
					if (source.isNormal()) {
						attacking.remove(ipType);
						attackStart.remove(ipType);
						attacked.add(source);
						if (source.isSendAlarm()) { //已经发出告警的事件才发恢复告警
							endAlertAlarmList.add(source);
						}

					} else {
						//未入库的新攻击放入attackStart
						if (!source.isHasInserted() && !attackStart.containsKey(ipType)) {
							attacking.remove(ipType);
							
							attackStart.put(ipType, source);
						}
						
						//已入库的攻击放入attacking
						if (source.isHasInserted() && !attackStart.containsKey(ipType)) {
							attacking.put(ipType, source);
						}
						
						
						//这里加个判断,如有其他出现其他攻击入库的事件类型在这里添加
						if (!source.isSendAlarm()) {
							startAlertAlarmList.add(source);
							source.setSendAlarm(true);
						}else{
							if (73 == source.getAttackType().getTypeValue()) {
								startAlertAlarmList.add(source);
							}
						}

						if (!startAlertAlarmList.contains(source) && !endAlertAlarmList.contains(source)) {
							doingAlertAlarmList.add(source);

						}
					}

				}
			} finally {
				lock.unlock();
			}

			// Alarms and log processing run after unlocking, so these calls never hold up the
			// buffer lock.
			if (!startAlertAlarmList.isEmpty()) {
				alarmThread.addAbnormalAlarmStart(startAlertAlarmList);

                //告警的同时,对告警日志进行处理
                CleanLogProcessThread.getInstance().processAttackExactLog(startAlertAlarmList);
            }

			if (!endAlertAlarmList.isEmpty()) {
				alarmThread.addAbnormalAlarmEnd(endAlertAlarmList);

				//告警的同时,对告警日志进行处理
                CleanLogProcessThread.getInstance().processAttackExactLog(endAlertAlarmList);
            }

			if (!doingAlertAlarmList.isEmpty()) {
				alarmThread.refreshAbnormalAlarmDoing(doingAlertAlarmList);
			    //告警的同时,对告警日志进行处理
				CleanLogProcessThread.getInstance().processAttackExactLog(doingAlertAlarmList);
            }
		}
		// Returns an empty list whatever the input.
		return new ArrayList<ChangeEvent<AbnormalEvent>>();
	}

	@Override
	public  void run() {
		List<AbnormalEvent> attackedTemp = null;
		List<AbnormalEvent> ulist = new ArrayList<AbnormalEvent>();
		List<AbnormalEvent> clist = new ArrayList<AbnormalEvent>();
		Map<Type, ExceptionEvent> attackingTemp = null;
		Map<Type, ExceptionEvent> attackStartTemp = null;
		int excuteTimes =0;
		
		while(true) {
			needRepository.set(true);
			//每次+1
			excuteTimes++;
			lock.lock();
			try {
				//交换更新和新建的临时列表
				attackedTemp = attacked;
				attacked = new ArrayList<>();

				attackStartTemp = attackStart;
				attackStart = new HashMap<>();
				
				//每五次交换在线异常
				if (excuteTimes == FIVE_TIMES) {
					attackingTemp = attacking;
					attacking = new HashMap<>();
					excuteTimes = 0;
				}
				
			} finally {
				lock.unlock();
			}
			needRepository.set(false);
			
			try {
				
				for (AbnormalEvent e : attackedTemp) {
					ExceptionEvent event = (ExceptionEvent) e;
					if(event.isHasInserted()){
						ulist.add(e);
					}else{
						clist.add(e);
					}
				}
				
				//通知已结束的攻击事件
				HccAttackDataProcess.getInstance().notifyAttackDatas(attackedTemp);
					
				// 将attackStart转成列表
				for (ExceptionEvent event : attackStartTemp.values()) {
					if (event.isHasInserted()) {
						ulist.add(event);
					} else {
						clist.add(event);
					}
				}
				
				// Null only before the fifth pass; afterwards it is the map cleared below, so it
				// is empty between swaps.
				if (null != attackingTemp
						&& !attackingTemp.isEmpty()) {
					for (ExceptionEvent event : attackingTemp.values()) {
						
						if(event.isHasInserted()){
							ulist.add(event);
						}
						else{
							clist.add(event);
						}
						
					}
					attackingTemp.clear();
				}
				
				// Updates go before creates. A runtime error drops both lists, so those events are
				// not written; SQL errors never get here, as the repository logs them itself.
				if(!ulist.isEmpty()){
					if (logger.isDebugEnabled())
						logger.debug("update abnormal events :" + ulist);
					logger.info("start to update exception events, size="+ulist.size());
					REPOSITORY.updateObjects(ulist);
					
					ulist.clear();
				}
				
				if(!clist.isEmpty()){
					if (logger.isDebugEnabled())
						logger.debug("create abnormal events :" + clist);
					REPOSITORY.createObjects(clist);

					clist.clear();
				}

			}catch(RuntimeException e){
				logger.error("exception events into db error!  ", e);
				ulist.clear();
				clist.clear();
				try {
					Thread.sleep(FIVE_SECOND);
				} catch (InterruptedException e1) {
					logger.error("Thread.sleep InterruptedException error",e1);
				}
			}

			try {
				Thread.sleep(FIVE_SECOND);
			} catch (InterruptedException e) {
				logger.error("Thread.sleep InterruptedException error",e);
			}
		}
	}
}
