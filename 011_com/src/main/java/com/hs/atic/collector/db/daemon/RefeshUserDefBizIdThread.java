/*
 * A Runnable that writes the given business-info-to-id map to the database through
 * UserDefBizMappingRepository. Any exception is logged and swallowed, so the thread running it
 * ends normally.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.UserDefBizMappingRepository;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshUserDefBizIdThread implements Runnable{
	
	/** LOGGER */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    private UserDefBizMappingRepository userDefMapping =new UserDefBizMappingRepository();
	
    /** userDefBizId map**/
	private Map<BizInfoEntity, Long> bizList =null;
	
	/**
	 * The map reference is kept as passed, so its contents are read only when run executes.
	 */
	public RefeshUserDefBizIdThread(Map<BizInfoEntity, Long> bizList){
		this.bizList=bizList;
	}

	@Override
	public void run() {
		try{
			userDefMapping.insertMap2Db(bizList);
		}catch(Exception e) {
			LOGGER.error("RefeshUserDefBizIdThread " + "insertMap2Db",e);
		}
	}
}
