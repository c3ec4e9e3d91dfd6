/*
 * Read-only management interface with two integer counters and a memory string.
 */
package com.hs.atic.collector.manager.mbean;

public interface BotnetTrojanhorsesWormsMBean {
	int getBotnetTrojanhorsesWorms5minNum() ;
	
    int getBotnetTrojanhorsesWorms1hourNum();
	
	
    String getMemorySpace();
}
