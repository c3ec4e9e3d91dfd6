package com.hs.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Covers attack data queries, release of attacked IP ranges and defence state lookups. The release
 * methods take pkids as one comma-separated string.
 */
public interface IAttackDataService {
	
	/**
	 * The filter map holds Object values, so filters need not be strings.
	 */
	public Paging getAttackData(final Map<String,Object> queryForm);
	
	/**
	 * 释放被攻击IP段
	 * @param ids abnormalTraffics的pkid，逗号分隔
	 * @param logRelease 加入用户是否需要记日志的标识
	 */
	public void modifyAttackDatas(String ids,String logRelease);
	
	/**
	 * 释放被攻击IP段，并返回释放成功还是失败
	 * @param ids abnormalTraffics的pkid，逗号分隔
	 * @param logRelease 加入用户是否需要记日志的标识
	 */
	public Map<String,Boolean> modifyAttackDatasForResult(String ids,String logRelease);
	
	/**
	 * 根据设备id和域id返回域策略防御状态
	 */
	public int getZoneDefendState(long zoneId,List<Long> deviceIdList);
	
	/**
	 * 根据设备id和域id返回单一防御策略防御状态
	 */
	public int getDefendState(long zoneId,Long deviceId,String defendType);

	
	
}
