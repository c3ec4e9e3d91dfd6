/*
 * A Runnable that writes the given zone-name-to-id map to the database through
 * DefaultZoneMappingRepository. Any exception is logged and swallowed, so the thread ends
 * normally.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DefaultZoneMappingRepository;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshZoneIdThread implements Runnable{
	
	/** LOGGER */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    private DefaultZoneMappingRepository zoneMapping =new DefaultZoneMappingRepository();
	
    /** defZoneId map**/
	private Map<String, Long> allDefZoneIds =null;
	
	/**
	 * The map reference is kept as passed and read only when run executes.
	 */
	public RefeshZoneIdThread(Map<String, Long> allDefZoneIds){
		this.allDefZoneIds=allDefZoneIds;
	}

	@Override
	public void run() {
		try{
			zoneMapping.insertMap2Db(allDefZoneIds);
		}catch(Exception e) {
			LOGGER.error("DefaultZoneMappingRepository " + "insertMap2Db",e);
		}
	}
}
