/*
 * A Runnable that writes the given default business mapping map to the database through
 * DefaultBizMappingRepository on whatever thread runs it. Any exception is logged and swallowed,
 * so the run ends without propagating an error.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DefaultBizMappingRepository;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshDefBizIdThread implements Runnable{
	
	/** LOGGER */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    private DefaultBizMappingRepository bizMapping = new DefaultBizMappingRepository();
	
    /** defBizId map**/
	private Map<DefaultBizMappingEntity, Long> allDefBizIds=null;
	
	/**
	 * The map reference is stored as passed, so changes the caller makes before run executes are
	 * what gets written.
	 */
	public RefeshDefBizIdThread(Map<DefaultBizMappingEntity, Long> allDefBizIds){
		this.allDefBizIds=allDefBizIds;
	}

	@Override
	public void run() {
		try{
			bizMapping.insertMap2Db(allDefBizIds);
		}catch(Exception e) {
			LOGGER.error("RefeshDefBizIdThread " + "insertMap2Db",e);
		}
	}
}
