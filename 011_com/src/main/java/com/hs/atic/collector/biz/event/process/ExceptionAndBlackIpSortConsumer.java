/*
 * Puts sequence-tagged batches of exception events and blacklist-IP events back in order and sends
 * them on strictly by tag. Producers append batches through addExceptionBuffer and
 * addBlackIpBuffer. consume() drains both pending lists under their own locks, sorts each drained
 * list, and moves a batch downstream only when its tag is exactly one above the last tag sent.
 * Batches with tags at or below that counter are discarded. Batches with higher tags go back to
 * the pending list for a later round. The two counters are static, so all instances share them.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.SortBuffer;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * ExceptionAndBlackIpSortConsumer
 * <异常事件和黑名单IP事件的排序消费者>
 */
public class ExceptionAndBlackIpSortConsumer extends Consumer
{
    /**
     * The counters start at 0, so the first batch expected on each stream has tag 1.
     */
    private static long lastExceptionPacketsNum = 0;
    private static long lastBlackIpPacketsNum = 0;

    /**
     * Batches received but not yet sent, including out-of-order ones put back by consume. Every
     * access locks on the list object itself.
     */
    private List<SortBuffer<OriginalExceptionEvent>> exceptionBufferList;
    private List<SortBuffer<ZoneBlackListEvent>> blackIpBufferList;
	private Buffer<OriginalExceptionEvent> exceptionsBuff;
	private Buffer<ZoneBlackListEvent> blackIpBuffer;
	
    public ExceptionAndBlackIpSortConsumer()
    {
        this.logger = LogManager.getInstance().getAttackLog(); 
        this.exceptionBufferList =  new ArrayList<SortBuffer<OriginalExceptionEvent>>();
        this.blackIpBufferList = new ArrayList<SortBuffer<ZoneBlackListEvent>>();
    }

    public Buffer<OriginalExceptionEvent> getExceptionsBuff() 
    {
		return exceptionsBuff;
	}

	public void setExceptionsBuff(Buffer<OriginalExceptionEvent> exceptionsBuff) 
	{
		this.exceptionsBuff = exceptionsBuff;
	}

	public Buffer<ZoneBlackListEvent> getBlackIpBuffer() 
	{
		return blackIpBuffer;
	}

	public void setBlackIpBuffer(Buffer<ZoneBlackListEvent> blackIpBuffer)
	{
		this.blackIpBuffer = blackIpBuffer;
	}

	protected void addExceptionBuffer(List<SortBuffer<OriginalExceptionEvent>> datas)
    {
    	// Locks the same list object that consume locks while draining, so appends and drains do
    	// not interleave.
    	synchronized(this.exceptionBufferList)
    	{
    		this.exceptionBufferList.addAll(datas);
    	}
    }

    protected void addBlackIpBuffer(List<SortBuffer<ZoneBlackListEvent>> datas)
    {
    	synchronized(this.blackIpBufferList)
    	{
    		this.blackIpBufferList.addAll(datas);
    	}
    }
       
	@Override
	protected void proceedPacket(List packets) 
	{
		
	}
	
	@Override
    public void consume()
    {
		List<SortBuffer<OriginalExceptionEvent>> exceptionData = new ArrayList<SortBuffer<OriginalExceptionEvent>>();
        List<SortBuffer<ZoneBlackListEvent>> blackIpData = new ArrayList<SortBuffer<ZoneBlackListEvent>>();
        int packetNumber = 0;
        try
        {      
            // Copies and clears the list inside the lock, so sorting and dispatching run outside
            // the lock and producers can keep appending meanwhile.
            synchronized (this.exceptionBufferList)
        	{
        		if (!this.exceptionBufferList.isEmpty())
            	{
            		exceptionData.addAll(this.exceptionBufferList);
            		packetNumber += this.exceptionBufferList.size();
            		this.exceptionBufferList.clear();
            	}
			}
            
            //split to 2 class to sort
    		synchronized (this.blackIpBufferList)
            {
    			if (!this.blackIpBufferList.isEmpty())
    			{
    				blackIpData.addAll(this.blackIpBufferList);
    				packetNumber += this.blackIpBufferList.size();
    				logger.info("blackIpData addAll blackIpBufferList, blackIpBufferList.size()="+this.blackIpBufferList.size());
    				this.blackIpBufferList.clear();
    			}
    			else
    			{
    		    	logger.debug("blackIpBufferList is empty");
    			}
			}  	
        }
        catch (Exception ex)
        {
        	// If draining fails, both local copies are emptied, so nothing is sent this round.
        	exceptionData.clear();
        	blackIpData.clear();
            logger.error(ex);
        }

        // packetNumber counts batches, not individual events. waitTime is 0 after any non-empty
        // drain and 500 when both lists were empty.
        this.waitTime = packetNumber > 0 ? 0 : 500;

        if (!exceptionData.isEmpty())
        {
        	try
        	{
				// Batches are sorted in SortBuffer's natural order. If that order is ascending by
				// tag, a run of consecutive tags is sent in one pass. Example: with last tag 5 and
				// drained tags [6,7,9], tags 6 and 7 are sent, and 9 goes back to pending until
				// tag 8 arrives.
				Collections.sort(exceptionData);
	            sortAndDispatchExceptionEvent(exceptionData);
	            addExceptionBuffer(exceptionData);
        	}
        	catch(Exception e)
        	{
        		// On failure, the counter jumps to the tag of the last batch in the list and the
        		// whole list is discarded, so sequencing restarts after that tag.
        		ExceptionAndBlackIpSortConsumer.setLastExceptionPacketsNum(exceptionData.get(exceptionData.size()-1).getTag());
        		exceptionData.clear();
        		logger.error("sort exception event error, set lastExceptionPacketsNum="+lastExceptionPacketsNum, e);
        	}
            
        }

        if (!blackIpData.isEmpty())
        {      	
        	try
        	{
				Collections.sort(blackIpData);
	            sortAndDispatchBlackIpEvent(blackIpData);
	            addBlackIpBuffer(blackIpData);
	    	}
        	catch(Exception e)
        	{
        		ExceptionAndBlackIpSortConsumer.setLastBlackIpPacketsNum(blackIpData.get(blackIpData.size()-1).getTag());
        		blackIpData.clear();
        		logger.error("sort black event error, set lastBlackIpPacketsNum="+lastBlackIpPacketsNum, e);
        	}      	
        }
    }

    /**
     * Removes sent and stale batches from the given list. Whatever remains has tags above the
     * counter, and consume puts it back into the pending list.
     */
    private void sortAndDispatchExceptionEvent(List<SortBuffer<OriginalExceptionEvent>> exceptionBufferListTemp)
    {
        Iterator<SortBuffer<OriginalExceptionEvent>> iter = exceptionBufferListTemp.iterator();
        SortBuffer<OriginalExceptionEvent> buffer;
        while (iter.hasNext())
        {
        	// A batch whose tag is exactly counter+1 is the next one in sequence.
        	buffer = iter.next();
        	//+1为连续
            if ((buffer.getTag() - lastExceptionPacketsNum) == 1)
            {
            	// If no downstream buffer was injected, one is created the first time a batch is
            	// sent.
            	if(null == this.exceptionsBuff)
            	{
            		this.exceptionsBuff = new Buffer<OriginalExceptionEvent>();
            	}
            	this.exceptionsBuff.addBuffer(buffer);
                lastExceptionPacketsNum += 1;
                logger.info("add a exceptionsBuff");
                iter.remove();
            }
            //小于等于时为已处理过的序号，丢弃
            else if (buffer.getTag() <= lastExceptionPacketsNum)
            {
            	// A tag at or below the counter has already been handled, for example a duplicate,
            	// so the batch is removed without being sent.
            	logger.error("drop a exceptionsBuff case buffer.getTag()="+buffer.getTag()+", lastExceptionPacketsNum="+lastExceptionPacketsNum);
                iter.remove();
            }
        }
    }

    private void sortAndDispatchBlackIpEvent(List<SortBuffer<ZoneBlackListEvent>> blackIpBufferListTemp)
    {
    	
        Iterator<SortBuffer<ZoneBlackListEvent>> iter = blackIpBufferListTemp.iterator();
        SortBuffer<ZoneBlackListEvent> buffer;
        while (iter.hasNext())
        {
        	buffer = iter.next();
            if ((buffer.getTag() - lastBlackIpPacketsNum) == 1)
            {
            	// Unlike the exception stream, no buffer is created here. With no blackIpBuffer
            	// set, the counter still advances and the batch is removed without being stored.
            	if(null != this.blackIpBuffer)
            	{
            		this.blackIpBuffer.addBuffer(buffer);
            	}
                lastBlackIpPacketsNum += 1;
                logger.info("add a blackIpBuffer");

                iter.remove();
            }
            else if (buffer.getTag() <= lastBlackIpPacketsNum)
            {
            	logger.error("drop a blackBUffer case buffer.getTag()="+buffer.getTag()+", lastBlackIpPacketsNum="+lastBlackIpPacketsNum);
                iter.remove();
            }
        }
    }


	/**
	 * Returns the live list. The lock is released once the method returns, so a caller iterating
	 * the list must lock on it itself.
	 */
	public List<SortBuffer<OriginalExceptionEvent>> getExceptionBufferList() 
	{
        synchronized (this.exceptionBufferList)
        {
            return exceptionBufferList;
        }	
	}

	public void setExceptionBufferList(
			List<SortBuffer<OriginalExceptionEvent>> exceptionBufferList) 
	{
		this.exceptionBufferList = exceptionBufferList;
	}

	public List<SortBuffer<ZoneBlackListEvent>> getBlackIpBufferList()
	{
        synchronized (this.blackIpBufferList)
        {
            return blackIpBufferList;
        }
	}

	public void setBlackIpBufferList(
			List<SortBuffer<ZoneBlackListEvent>> blackIpBufferList) 
	{
		this.blackIpBufferList = blackIpBufferList;
	}

	public static long getLastExceptionPacketsNum() {
		return lastExceptionPacketsNum;
	}

	public static void setLastExceptionPacketsNum(long lastExceptionPacketsNum) {
		ExceptionAndBlackIpSortConsumer.lastExceptionPacketsNum = lastExceptionPacketsNum;
	}

	public static long getLastBlackIpPacketsNum() {
		return lastBlackIpPacketsNum;
	}

	public static void setLastBlackIpPacketsNum(long lastBlackIpPacketsNum)
	{
		ExceptionAndBlackIpSortConsumer.lastBlackIpPacketsNum = lastBlackIpPacketsNum;
	}


}
