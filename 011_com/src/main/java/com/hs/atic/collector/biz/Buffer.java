/*
 * Thread-safe packet store guarded by one ReentrantLock. Producers add single packets or whole
 * lists, and a consumer drains everything at once with getPackets, which hands over the current
 * list and swaps in a fresh one. With the sized constructor, adds are rejected once the list has
 * filled, and the rejected count is logged and reset on the next drain or clear.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class Buffer<T>{
	protected static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	protected int size;
	/**
	 * True only when built with a size; the no-argument constructor leaves size at 0 and never
	 * drops anything.
	 */
	protected boolean limit = false;
	protected List<T> list;
	protected ReentrantLock lock = new ReentrantLock();
	/**
	 * Counts packets rejected since the last getPackets or clear, and is only reported when limit
	 * is set.
	 */
	protected int dropSize;
	
	
	public Buffer(int size) {
		this.size = size;
		this.limit=true;
		list = new ArrayList<T>(size);
	}
	
	public Buffer() {
		list = new ArrayList<T>();
	}

	
	public void addPacket(T t){
		lock.lock();
		try{
			// The check uses a strict >, so with size 10 the list can reach 11 entries before a
			// packet is dropped.
			if(limit&&list.size() > size){
				LOGGER.error("drop a packet cause limit and list.size " +list.size()+" > size "+size);
				dropSize++;
				return;
			}
			list.add(t);
		}finally{
			lock.unlock();
		}	
	}
	
	public void addPacketList(List<T> pList){
		lock.lock();
		try{
			// The list is rejected or taken whole: with size 10 and 9 held, a list of 5 is
			// accepted and the buffer holds 14.
			if(limit&&list.size() >= size){
				LOGGER.error("drop all packets cause limit and list.size " +list.size()+" > size "+size);
				dropSize+=pList.size();
				return;
			}
			list.addAll(pList);
		}finally{
			lock.unlock();
		}
	}
	
	/**
	 * @param buffer
	 */
	public void addBuffer(Buffer<T> buffer) {
		lock.lock();
		try{
			// Drains the other buffer through its own lock while this lock is held, and ignores
			// this buffer's limit.
			list.addAll(buffer.getPackets());
		}finally{
			lock.unlock();
		}
	}
	
	
	public void clear(){
		lock.lock();
		try{
			list.clear();
			if(limit&&dropSize>0){
				LOGGER.warn("Drop size is "+dropSize);
				dropSize = 0;
			}
		}finally{
			lock.unlock();
		}
	}
	
	/**
	 * 取出所有的数据包并清空Buffer
	 * @return
	 */
	public List<T> getPackets(){
		lock.lock();
		try{
			if(!list.isEmpty()&&LOGGER.isDebugEnabled()){
				LOGGER.debug("in buffer there are "+list.size()+" Packets");
			}
			((ArrayList<T>)list).trimToSize();
			// The caller gets the old list itself, not a copy, so later adds land in the new list
			// and never touch the returned one.
			List<T> result = list;
			if(limit){
			list = new ArrayList<T>(size);
				if(dropSize>0){
					LOGGER.warn("Drop size is "+dropSize);
					dropSize = 0;
				}
			}else{
				list = new ArrayList<T>();
			}
			return result;	
		}finally{
			lock.unlock();
		}
	
	}
	
	/**
	 * 返回Buffer中数据包的个数
	 * @return
	 */
	public int getPacketsNum() {
		lock.lock();
		try{
			if(null!=list){
				return list.size();
			}else{
				return 0;
			}
		}finally{
			lock.unlock();
		}
		
	}
	
}
