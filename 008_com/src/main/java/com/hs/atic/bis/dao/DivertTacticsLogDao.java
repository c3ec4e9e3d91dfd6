/*
 * Data access for DivertTacticsLog rows over CommonDaoImpl. saveDivertLog copies fields from a
 * DivertTactics into a new log row, queryByPage lists logs with optional permission, filter and
 * sort clauses, and several bulk deletes prune rows by time, by device or all at once.
 * queryAndDeleteLog ties counting and pruning together: it counts all rows and, past a threshold,
 * calls deleteByTime, which finds a cut-off row and deletes rows with smaller ids. Queries use
 * positional ? markers bound from a Map keyed by 0-based index.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DivertTacticsLogDao extends CommonDaoImpl{
	
	
	/**
	 * 根据id查询导流详细日志
	 * @param id
	 * @return
	 */
	public DivertTacticsLog get(final long id) {
		// The long id is bound as its decimal string; returns the first match or null.
		String hql = "from DivertTacticsLog where id = ? ";
		Map<Integer, String> param = new HashMap<>();
		param.put(0, String.valueOf(id));
		List<?> logList = this.findByHql(hql,param);
		
		if (logList == null || logList.isEmpty()) {
			return null;
		} else {
			return (DivertTacticsLog) logList.get(0);
		}
	}
	/**
	 * 保存日志
	 * @param divertTactics 导流实体
	 * @param operType 操作类型
	 * @param remark 备注
	 * @param level 等级
	 */
	public void saveDivertLog(DivertTactics divertTactics,Integer operType, String remark, Integer level){
		DivertTacticsLog divertLog = new DivertTacticsLog();
		// logTime is in whole seconds since the epoch, so callers filtering or deleting by logTime
		// must pass values in seconds.
		divertLog.setLogTime(System.currentTimeMillis()/1000);
		divertLog.setDeviceId(divertTactics.getDeviceId());
		divertLog.setDivertIp(divertTactics.getDivertIp());
		divertLog.setMask(divertTactics.getMask());
		// Both bounds are stored in converted form, so later range comparisons run on values of
		// that form.
		divertLog.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp()));
		divertLog.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp()));
		divertLog.setDivertMode(divertTactics.getDivertMode());
		divertLog.setOperType(operType);
		divertLog.setRemark(remark);
		divertLog.setLevel(level);
		
		save(divertLog);
	}
	
	/**
	 * 条件查询
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Paging queryByPage(final Map<String, String> conditionMap, final int start,
			final int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<>();
		String hql = "from DivertTacticsLog where (1=1) ";
		String hql4Count = "select count(* ) as rowCount ";
		int index = 0;

		String userId = conditionMap.get("currentUserId");
		String isAdmin = conditionMap.get("currentUserIsAdmin");

		// Permission filtering runs only when both keys are non-null and isAdmin equals "false"
		// ignoring case; userId must then parse as a long.
		if (null != userId&&isAdmin != null) {
			if (isAdmin.equalsIgnoreCase("false")) {
				long uid = Long.parseLong(userId);

				// 过滤掉用户没有权限的设备和安全域
				String authHql = CheckChildrenMoUtil.getInstanse().getHql(uid);

				hql += " and deviceId in (" + authHql + ") ";
				hql += " and zoneId in (select zoneId from ZoneInfo where moId in (" + authHql + ")) ";
			}
		}
		
		String startTime = conditionMap.get("startTime");
		// A time bound of "0" is ignored; both bounds are inclusive on logTime.
		if(!AticUtil.isNull(startTime)&&!startTime.equals("0")){
			hql+=" and logTime >= ? ";
			queryMap.put(index++, startTime.trim());
		}
		String endTime = conditionMap.get("endTime");
		if(!AticUtil.isNull(endTime)&&!endTime.equals("0")){
			hql+=" and logTime <= ? ";
			queryMap.put(index++, endTime.trim());
		}
		String deviceId = conditionMap.get("deviceId");
		if(!AticUtil.isNull(deviceId) && !"0".equals(deviceId)){
			hql+=" and deviceId = ? ";
			queryMap.put(index++, deviceId.trim());
		}
		
		String divertIp = conditionMap.get("divertIp");
		// The single address is trimmed and bound to both markers, matching rows whose stored
		// range contains it.
		if(!AticUtil.isNull(divertIp)){
			//判断divertIp是否包含于startIp、endIp之间
			hql+=" and endIp >= ? and startIp <= ? ";		
			queryMap.put(index++, divertIp.trim());
			queryMap.put(index++, divertIp.trim());
		}
		String zoneId = conditionMap.get("zoneId");
		if(!AticUtil.isNull(zoneId)){
			hql+=" and zoneId = ? ";
			queryMap.put(index++, zoneId.trim());
		}
		String divertMode = conditionMap.get("divertMode");
		if(!AticUtil.isNull(divertMode)){
			hql+= " and divertMode = ? ";
			queryMap.put(index++, divertMode.trim());
		}
		
		String level = conditionMap.get("level");
		if (!AticUtil.isNull(level)) {
			hql += " and level = ? ";
			queryMap.put(index++, level.trim());
		}

		String operPerson = conditionMap.get("operator");
		if (!AticUtil.isNull(operPerson)) {
			hql += " and operator = ? ";
			queryMap.put(index++, operPerson.trim());
		}

		String clientIp = conditionMap.get("clientIp");
		if (!AticUtil.isNull(clientIp)) {
			hql += "and clientIp = ? ";
			queryMap.put(index++, clientIp.trim());
		}

		// The count is taken before any order by clause is added, using the same filters and
		// parameters.
		hql4Count += hql;
		Long count = this.getTotalCount(hql4Count, queryMap);
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Sorting is applied only when checkParams accepts both values; otherwise the default
		// order is kept.
		if (this.checkParams(sortName, sortType)) {
			hql += " order by " + sortName + " " + sortType;
		}
		List<?> logList = this.findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(logList);
		return page;
	}
	
	/**
	 * 
	 * 验证排序
	 * 
	 * @param name
	 * @param type
	 * @return
	 */
	private boolean checkParams(final String name, final String type) {
		// Requires both values to be non-blank, the name to consist of letters, digits, underscore
		// or the vertical bar, and the type to be asc or desc after trimming.
		if (!AticUtil.isNull(type) && !AticUtil.isNull(name)) {
			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, name)&&
					(type.trim().equalsIgnoreCase("desc")||type.trim().equalsIgnoreCase("asc"))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @description : 批量删除导流详细信息记录
	 * @param endTime 时间点 格式为long类型 在此时间点之前(含)全部删除
	 * @return 删除的记录数
	 */
	public int betchDelete(Long endTime){
		// Deletes every row up to and including endTime and returns the row count reported by
		// bulkUpdate.
		String hql = "delete from DivertTacticsLog where logTime <= ?";
		return this.getHibernateTemplate().bulkUpdate(hql, new Object[]{endTime});
	}
	
	/**
	 * 删除所有日志
	 */
	public int deleteAll(){
		String hql = "delete from DivertTacticsLog";
		return this.getHibernateTemplate().bulkUpdate(hql, new Object[]{});
	}

	/**
	 * 根据deviceId删除所对应的日志数据
	 *
	 * @param deviceId
	 */
	public void deleteByDeviceId(Long deviceId){
		String hql = "delete from DivertTacticsLog where deviceId = ?";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{deviceId});
	}
	
	/**
	 * 日志数量超过total时删除最老的日志
	 * @param total
	 * @param limit
	 * @return boolean 是否执行了删除
	 */
	public boolean queryAndDeleteLog(int total,int limit) {
		
		// 查询日志数量
		String hql = "select count(* ) as rowCount from DivertTacticsLog";
		// Counts every log row, with no filter.
		long count = this.getTotalCount(hql);

		// 最大数量超过阈值，删除最老的限定数
		if (count > total) {
			this.deleteByTime(limit);
			return true;
		}

		return false;
	}
	
	
	/**
	 * Fetches one row at position limit in ascending logTime order through findPage(hql, limit,
	 * 1), then deletes every row whose id is below that row's id. If there are too few rows to
	 * reach that position, the list is empty and nothing is deleted. For example, with limit 100
	 * the cut-off is the row at position 100, and all rows with a smaller id are removed.
	 */
	@SuppressWarnings("unchecked")
	private void deleteByTime(int limit) {
		// 按时间升序取第limit条日志，删除id小于它的日志
		String hql = "from DivertTacticsLog where 1=1 order by logTime asc";
		List<DivertTacticsLog> list = (List<DivertTacticsLog>) this.findPage(hql, limit, 1);

		if (null != list && !list.isEmpty()) {
			String delHql = "delete from DivertTacticsLog where id < ?";
			this.updateByHql(delHql, new Object[]{list.get(0).getId()});
		}
	}
}
