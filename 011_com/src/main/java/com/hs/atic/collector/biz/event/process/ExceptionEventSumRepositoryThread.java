/*
 * Keeps abnormal attack events of one entity type, named at construction, and writes them to that
 * type's repository. It buffers them the same way as the plain exception-event writer.
 * handelEvents keys each event by an IpType, BizType or ZoneType from the change event's
 * identifier. It then files the event, under the lock, as ended, newly started or ongoing. run
 * swaps the buffers out every five seconds, passing ongoing events on only every fifth pass. Two
 * helpers then split them into updates and creates by isSaved and write them. For IpAttackEvent
 * the same lists are also written through ProtalAttackDbUtil.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.protal.ProtalAttackDbUtil;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.BizAttackEvent;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 *   异常攻击事件入库,这里分类入库(IP事件,业务事件,分区事件)
 * 
 */
public class ExceptionEventSumRepositoryThread  extends EventHandler<ChangeEvent<AbnormalEvent>,ChangeEvent<AbnormalEvent>> implements Runnable{
	private static final long SLEEPING_TIME = 5000;
	
	private static final String IP_ATTACK_EVENT = "com.hs.atic.collector.entity.event.IpAttackEvent";
	

	/**
	 * Static, so every instance shares one flag; it makes handelEvents pause 500 ms while some
	 * instance's run is swapping buffers.
	 */
	private static AtomicBoolean needRepository = new AtomicBoolean(false);
	
	private static final int TIMES = 5;
	
	private Repository repository;
	
	private String eventName;
	protected ReentrantLock lock = new ReentrantLock();
	
	// 已结束的攻击事件列表
	List<AbnormalEvent> attacked = new ArrayList<AbnormalEvent>();
	
	// 在线攻击事件列表,维持一段时间后,插入数据库,攻击事件在线
	private Map<Type, AbnormalEvent> attacking = new HashMap<Type, AbnormalEvent>();
	
	// 触发攻击事件
	private Map<Type, AbnormalEvent> attackStart = new HashMap<Type, AbnormalEvent>();

	/**
	 * The name selects both the repository and, when it equals IP_ATTACK_EVENT, the extra
	 * ProtalAttackDbUtil writes.
	 */
	public ExceptionEventSumRepositoryThread(String eventName) {
		super.setLogger(LogManager.getInstance().getDBLog());
		this.eventName = eventName;
		repository = RepositoryFactory.getInstance().getRepository(eventName);
	}

	@Override
	protected  List<ChangeEvent<AbnormalEvent>> handelEvents(List<ChangeEvent<AbnormalEvent>> events){
		if (!events.isEmpty()) {
			if(needRepository.get()){
				try {
					//入库线程正在交换列表时稍作等待
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					logger.error("Thread.sleep InterruptedException error",e);
				}
			}
			
			lock.lock();
			try {
				for (ChangeEvent<AbnormalEvent> each : events) {
					AbnormalEvent source = each.getSource() ;
					Type type;
					
					// Events other than IP or business attacks all fall back to a zone key.
					if (source instanceof IpAttackEvent) {
						type = new IpType(each.getIdentifier());
					} else if (source instanceof BizAttackEvent) {
						type = new BizType(each.getIdentifier());
					} else {
						type = new ZoneType(each.getIdentifier());
					}

					if (source.isNormal()) {
						attacking.remove(type);
						attackStart.remove(type);
						attacked.add(source);
					} else {
						//未入库的新攻击放入attackStart
						if (!source.isSaved() && !attackStart.containsKey(type)) {
							attacking.remove(type);
							
							attackStart.put(type, source);
						}
						
						//已入库的攻击放入attacking
						if (source.isSaved() && !attackStart.containsKey(type) && !attacking.containsKey(type)) {
							attacking.put(type, source);
						}
					}

				}
			} finally {
				lock.unlock();
			}
		}
		return new ArrayList<ChangeEvent<AbnormalEvent>>();
	}

	@Override
	public  void run() {
		List<AbnormalEvent> attackedTemp = null;
		List<AbnormalEvent> ulist = new ArrayList<AbnormalEvent>();
		List<AbnormalEvent> clist = new ArrayList<AbnormalEvent>();
		Map<Type, AbnormalEvent> attackingTemp = null;
		Map<Type, AbnormalEvent> attackStartTemp = null;
		int time =0;
		
		while(true) {
			needRepository.set(true);
			//每次+1
			time++;
			lock.lock();
			try {
				//交换更新和新建的临时列表
				attackedTemp = attacked;
				attacked = new ArrayList<>();

				attackStartTemp = attackStart;
				attackStart = new HashMap<Type, AbnormalEvent>();

				// time counts passes; on pass 5, 10 and so on the ongoing map is swapped, roughly
				// every 25 seconds.
				if (time == TIMES) {
					attackingTemp = attacking;
					attacking = new HashMap<Type, AbnormalEvent>();
					time = 0;
				}
				
			} finally {
				lock.unlock();
			}
			needRepository.set(false);
			
			try {
				// Ended and newly started events are only queued here; the writes happen in the
				// next call, after any ongoing events are added.
				processData4AttackedAndList(attackedTemp, ulist, clist,attackStartTemp);

				processData4AttackingAndList(attackingTemp, ulist, clist,attackStartTemp);
			}catch(RuntimeException e){
				logger.error("exception events into db error!  ", e);
				ulist.clear();
				clist.clear();
				try {
					Thread.sleep(SLEEPING_TIME);
				} catch (InterruptedException e1) {
					logger.error("Thread.sleep InterruptedException error",e1);
				}
			}
			try {
				Thread.sleep(SLEEPING_TIME);
			} catch (InterruptedException e) {
				logger.error("Thread.sleep InterruptedException error",e);
			}
		}
	}

	private void processData4AttackingAndList(Map<Type, AbnormalEvent> attackingTemp, List<AbnormalEvent> ulist,List<AbnormalEvent> clist, Map<Type, AbnormalEvent> attackStartTemp) {
		// Between fifth passes attackingTemp is the map cleared at the end of its last use, so
		// this block is skipped.
		if (null != attackingTemp && !attackingTemp.isEmpty()) {
			for (AbnormalEvent event : attackingTemp.values()) {
				if(event.isSaved()){
					ulist.add(event);
				}
				else{
					clist.add(event);
				}
			}
			attackingTemp.clear();
		}
		// Updates are written before creates, and a runtime error in the update write skips the
		// creates for this pass.
		if (!ulist.isEmpty()) {
			if (logger.isDebugEnabled()) {
				logger.debug("update abnormal events :" + ulist);
			}
			
			repository.updateObjects(ulist);
			
			if(IP_ATTACK_EVENT.equals(eventName)){
				logger.info("udpateProtalAttackEvents ulist.size() :"+ulist.size());
				ProtalAttackDbUtil.getInstance().udpateProtalAttackEvents(ulist);
			}
			ulist.clear();
		}
		
		if(!clist.isEmpty()){
			if (logger.isDebugEnabled()) {
				logger.debug("create abnormal events :" + clist);
			}
			repository.createObjects(clist);
			if(IP_ATTACK_EVENT.equals(eventName)){
				logger.info("createProtalAttackEvents clist.size() :"+clist.size());
				ProtalAttackDbUtil.getInstance().createProtalAttackEvents(clist);
			}
			clist.clear();
		}
		
	}
	

	/**
	 * Only fills ulist and clist; the caller writes them afterwards.
	 */
	private void processData4AttackedAndList(List<AbnormalEvent> attackedTemp, List<AbnormalEvent> ulist,List<AbnormalEvent> clist, Map<Type, AbnormalEvent> attackStartTemp) {
		
		if (!attackedTemp.isEmpty()) {
			for (AbnormalEvent e : attackedTemp) {
				if (e.isSaved()) {
					ulist.add(e);
				}

				else {
					clist.add(e);
				}
			}
		}
		// 触发攻击事件分入更新或新建列表
		if (!attackStartTemp.isEmpty()) {
			for (AbnormalEvent event : attackStartTemp.values()) {
				if (event.isSaved()) {
					ulist.add(event);
				} else {
					clist.add(event);
				}
			}
		}
	}
	
}
