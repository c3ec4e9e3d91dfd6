/*
 * Manages the domain whitelist rows (GloDomainWhiteListInfo) of gateway devices, mostly with HQL
 * through the inherited CommonDaoImpl helpers. Two native SQL statements on table
 * t_vsm_neconf_domain_whitelist handle batch status updates and batch deletes. deleteFlag is a
 * string here, '0' for active and '1' for marked deleted, and deployState SUCCESS marks rows
 * already on the device. queryByDeviceId gathers rows still to deploy or withdraw, updateFlag and
 * updateFlagByDeviceId mark rows deleted, and deleteFlagData or deleteBatchUndoDeployData remove
 * them afterwards. Counts go through the private getCount, which reads the first result of a count
 * query.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 域名白名单数据库操作类
 **/
public class GloDomainWhiteListDAO extends CommonDaoImpl {
	
	/**
	 * 根据ID删除域名白名单
	 * 
     * @param id
     *            域名白名单id
	 * */
	public void remove(long id) {
		// Hard delete of one entry by dwid, whatever its flags; the id is bound as a long.
		String hql = "delete from GloDomainWhiteListInfo where dwid = ? ";
		Map<Integer, Object> mapParam = new HashMap<Integer, Object>(1);
		mapParam.put(0, id);
		deleteBatch(hql, mapParam);
	}
	
	/**
	 * 根据ID查询域名白名单
	 * 
     * @param id
     *            域名白名单id
	 * */
	public GloDomainWhiteListInfo get(Long id) {
		if (id == null) {
			return null;
		}
		String hql = "from GloDomainWhiteListInfo where dwid = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<?> blackList = findByHql(hql, param);
		if (null != blackList && !blackList.isEmpty()) {

			// Returns the first row matching the dwid, null when none matches.
			return (GloDomainWhiteListInfo) blackList.get(0);
		}
		return null;
	}

	/**
	 * 
	 * 添加，修改域名白名单时判断是否已添加该域名白名单
	 * @param white
	 * @param deviceId
	 * */
	public List<GloDomainWhiteListInfo> getByWhiteAndDeviceId(String white,
			String deviceId) {
		// When AticUtil.isNull holds for the domain, an empty list is returned and no duplicate is
		// reported.
		if (AticUtil.isNull(white)) {
			return new ArrayList<GloDomainWhiteListInfo>();
		}
		// Only the first id of a comma-separated device list is used: "12,13" becomes "12".
		if(deviceId.contains(","))
        {
            String getDeviceId[] = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
		
		Map<Integer, String> param = new HashMap<Integer, String>();
		
		// There is no deleteFlag condition, so an entry already marked deleted still counts as
		// present.
		String hql = "from GloDomainWhiteListInfo where deviceId = ? and domainWhite = ? ";
		param.put(0,deviceId);
		param.put(1,white);
		logger.info("query whitelist domain hql : " + hql);
		List<?> result = findByHql(hql, param);
		if (result != null && !result.isEmpty()) {
			return (List<GloDomainWhiteListInfo>) result;
		}
		return new ArrayList<GloDomainWhiteListInfo>();
	}
	
	/**
	 * 根据域名白名单id列表，查询域名白名单
	 * @param id
	 * */
	public List<GloDomainWhiteListInfo> getByIds(String id) {
		if (AticUtil.isNull(id)) {
			return new ArrayList<GloDomainWhiteListInfo>();
		}
		// Each id becomes one positional parameter: "4,9" produces "dwid in (?,?)" with params
		// {0:"4", 1:"9"}.
		String[] ids = id.split(",");

		StringBuffer hql = new StringBuffer();
		Map<Integer, String> param = new HashMap<Integer, String>();
		hql.append("from GloDomainWhiteListInfo where dwid in (");

		for (int i = 0; i < ids.length; i++) {
			param.put(i, ids[i]);
			if (0 == i) {
				hql.append("?");
			} else {
				hql.append(",?");
			}
		}

		hql.append(")");
		List<?> result = findByHql(hql.toString(), param);
		if (result != null && !result.isEmpty()) {
			return (List<GloDomainWhiteListInfo>) result;
		}
		return new ArrayList<GloDomainWhiteListInfo>();
	}
	
	/**
	 * 分页查询域名白名单
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 * */
	public Paging queryByPage(Map<String, String> conditionMap, int start,
			int pageSize) {
		Paging page = new Paging();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from GloDomainWhiteListInfo where (1=1) and deleteFlag = '0' ";
		String hql4Count = "select count(*) as rowCount ";
		// index keeps the positional parameters dense: with a device id the domain filter is
		// parameter 1, without one it is parameter 0.
		int index = 0;

		String deviceId = conditionMap.get("deviceId");
		if (null != deviceId && !"".equals(deviceId)) {
			hql += " and deviceId = ? ";
			queryMap.put(index++, deviceId);
		}

		String domainWhite = conditionMap.get("domainWhite");
		if (!AticUtil.isNull(domainWhite)) {
			hql += " and domainWhite like ? ";
			// The search text is trimmed and wrapped for a contains match: " abc " becomes
			// "%abc%".
			queryMap.put(index, "%" + domainWhite.trim() + "%");
		}

		// Built before the order by is appended, so the total covers exactly the filtered rows the
		// page is taken from.
		hql4Count += hql;
		int count = getCount(hql4Count, queryMap);

		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");

		if (checkParams(sortName, sortType)) {
			// Normalizes any case spelling of domainWhite to the property name, since the sort
			// name is placed into the HQL text as is.
			if(sortName.equalsIgnoreCase("domainWhite"))
            {
                sortName = "domainWhite";
            }
			hql += " order by " + sortName + " " + sortType;
		}
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count);
		page.setData(result);
		return page;
	}

	/**
	 * 校验排序字段和排序方式
	 * @param name
	 * @param type
	 * @return
	 * */
	private boolean checkParams(String name, String type) {
		// Rejects sort settings unless the column consists of letters, digits, '_' or '|' and the
		// type trims to asc or desc in any case; ("domainWhite", "asc ") passes.
		if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
			return false;
		}
		String regular = "^[A-Za-z0-9|_]+$";
		if (!Pattern.matches(regular, name)) {
			return false;
		}
		if (type.trim().equalsIgnoreCase("desc")
				|| type.trim().equalsIgnoreCase("asc")) {
			return true;
		}
		return false;
	}

	
	/**
	 * 根据设备id查询下发域名白名单策略的域名白名单
	 * @param deviceId
	 * @return
	 * */
	public List<GloDomainWhiteListInfo> queryByDeviceId(String deviceId) {
		if (deviceId == null) {
			return null;
		}
		// Picks rows not yet deployed with SUCCESS plus rows marked deleted, in dwid order, i.e.
		// everything the next deployment has to add or withdraw.
		String hql = "from GloDomainWhiteListInfo where deviceId = ?  and (deployState <> 'SUCCESS'  or deleteFlag ='1') order by dwid asc ";
		logger.info("query need deploy domain whitelist hql : "+hql);

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);

		List<?> result = findByHql(hql, param);

		if (result != null && !result.isEmpty()) {
			return (List<GloDomainWhiteListInfo>) result;
		}
		return null;
	}

	/**
	 * 根据配置id给删除域名白名单打上删除标志
	 * @param id 域名白名单Id
	 * */
	public void updateFlag(long id) {
		// Soft delete; the row is kept until deleteFlagData removes it.
		String hql = "update GloDomainWhiteListInfo set deleteFlag = '1' where dwid = ?  ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * 根据设备id给所有域名白名单打上删除标志
	 * @param deviceid 设备Id
	 * */
	public int updateFlagByDeviceId(String deviceid) {
		// Only deployed rows are flagged, and the returned value is the number of rows updated;
		// rows never deployed are handled by clearAllDomainWhiteListData.
		String hql = "update GloDomainWhiteListInfo set deleteFlag = '1' where deviceId = ? and deployState = 'SUCCESS' ";
		return getHibernateTemplate().bulkUpdate(hql, deviceid);
	}

	/**
	 * 根据ID删除回滚任务
	 * @param id
	 * */
	public void deleteFlagData(long id) {

		// The deleteFlag = '1' condition leaves active rows untouched.
		String hql = "delete from GloDomainWhiteListInfo where dwid = ? and deleteFlag = '1' ";
		Map<Integer, Object> mapParam = new HashMap<Integer, Object>(1);
		mapParam.put(0, id);
		deleteBatch(hql, mapParam);
	}
	
	/**
	 * 根据设备id查询其下所有的域名白名单地址
	 * 
     * @param deviceId
     *            设备Id
	 * */
	public List<GloDomainWhiteListInfo> queryAllWhitelists(String deviceId) {
		if (deviceId == null) {
			return null;
		}
		// Includes rows marked deleted and rows in any deployState.
		String hql = "from GloDomainWhiteListInfo where deviceId = ?  order by dwid asc";
		logger.info("query nGloDomainWhiteListInfo hql : "+hql);

		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);

		List<?> result = findByHql(hql, param);

		if (result != null && !result.isEmpty()) {
			return (List<GloDomainWhiteListInfo>) result;
		}
		return null;
	}

	/**
	 * <查询未删除的白名单数量>
     * 
     * @param deviceId
     *            设备Id
	 * @return
	 * */
	public int queryAllWhiteCount(String deviceId)
	{
		if (deviceId == null)
        {
            return 0;
        }
		// Counts active rows only, those with deleteFlag '0'.
		String hql = "select count(*) as rowCount from GloDomainWhiteListInfo where deviceId = ? and deleteFlag ='0'";
		logger.info("query need delete deleteFlag=0 domainWhite hql : "+hql);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		
		return getCount(hql, param);
	}
	
	/**
	 * <查询白名单数量>
     * 
     * @param deviceId
     *            设备Id
	 * @return
	 * */
	public int queryAllWhiteCounts(String deviceId)
    {
        if (deviceId == null)
        {
            return 0;
        }
        // Counts every row of the device, deleted or not.
        String hql = "select count(*) as rowCount from GloDomainWhiteListInfo where deviceId = ? ";
        logger.info("query need domainWhite hql : "+hql);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        
        return getCount(hql, param);
    }
	
	/**
	 * <清空全部未下发成功的数据>
	 * @param deviceid
	 */
	public int clearAllDomainWhiteListData(String deviceid)
	{
		// Removes rows not deployed with SUCCESS and returns the count reported by deleteBatch.
		String hql = "delete from GloDomainWhiteListInfo where deviceId= ? and deployState != 'SUCCESS'";
		Map<Integer, Object> mapParam = new HashMap<Integer, Object>(1);
		mapParam.put(0, deviceid);
		return deleteBatch(hql, mapParam);
	}

    
    /**
     * <按设备id查询其下所有的域名白名单地址>
     * @param deviceId 设备标识
     * @return
     */
    public List<GloDomainWhiteListInfo> queryAllDomainList(Long deviceId)
    {
        if (deviceId == null)
        {
            return null;
        }
        // Active rows only, with deleteFlag bound as "0", ordered by pkid.
        String hql = "from GloDomainWhiteListInfo where deviceId = ? and deleteFlag = ? order by pkid asc";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        param.put(1, "0");

        List<?> result = findByHql(hql, param);

        if (result != null && !result.isEmpty())
        {
            return (List<GloDomainWhiteListInfo>) result;
        }
        return null;
    }


    /**
     * <删除设备下所有域名白名单>
     * @param deviceId
     */
    public void removeAllDomainWhite(long deviceId)
    {
        // Negative device ids are ignored; the id is bound as a string.
        if(deviceId < 0)
        {
            return;
        }
        String hql = "delete from  GloDomainWhiteListInfo where deviceId = ? ";
        Map<Integer, Object> mapParam = new HashMap<Integer, Object>(1);
        mapParam.put(0, String.valueOf(deviceId));
        deleteBatch(hql, mapParam);
    }

    /**
     * <更新域名白名单表批量状态>
     * @param formList
     * @param status
     */
    public void updateBatchGloDomainWhiteListInfo(List<GloDomainWhiteListForm> formList, String status)
    {
        if (null == formList || formList.size() == 0)
        {
            return;
        }
        // The status is bound as the named parameter :status, while the row ids are written into
        // the SQL text by sql().
        StringBuffer sql = new StringBuffer(
                "UPDATE t_vsm_neconf_domain_whitelist SET deploy_state = :status WHERE ");

        // Forms with dwid 5 and 9 turn the statement into "UPDATE ... WHERE  pkid = 5 OR  pkid =
        // 9".
        sql(formList, sql);
        logger.info("updateBatchGloDomainWhiteListInfo SQL : " + sql.toString());

        // Failures are logged and rethrown to the caller.
        try
        {
            currentSession().createNativeQuery(sql.toString()).setParameter("status", status).executeUpdate();
        }
        catch (Exception e)
        {
            logger.error(e);
            throw e;
        }

    }
    
    

    public void deleteBatchUndoDeployData(List<GloDomainWhiteListForm> formList)
    {
        if (null == formList || formList.size() == 0)
        {
            return;
        }

        // Deletes the rows named by the forms' dwid values, using the same OR list as the status
        // update.
        StringBuffer sql = new StringBuffer("DELETE FROM t_vsm_neconf_domain_whitelist WHERE ");

        sql(formList, sql);
        logger.info("deleteBatchUndoDeployData SQL : " + sql.toString());

        // Failures are logged and rethrown, as in the status update.
        try
        {
            currentSession().createNativeQuery(sql.toString()).executeUpdate();
        }
        catch (Exception e)
        {
            logger.error(e);
            throw e;
        }
    }

    /**
     * Appends one "pkid = n" term per form, taking n from the form's dwid and skipping null forms
     * and null ids; a term gets " OR " in front unless the buffer still ends with WHERE, which
     * marks the first term.
     */
    private void sql(List<GloDomainWhiteListForm> formList, StringBuffer sql)
    {
        for (GloDomainWhiteListForm gloDomainWhiteListInfo : formList)
        {
            if (null == gloDomainWhiteListInfo)
            {
                continue;
            }
            Long pkid = gloDomainWhiteListInfo.getDwid();
            if (null == pkid)
            {
                continue;
            }

            if (!sql.toString().trim().endsWith("WHERE"))
            {
                sql.append(" OR ");
            }

            sql.append(" pkid = " + pkid);
        }
    }

    /**
     * Returns the first result of a count query parsed from its string form, or 0 when the query
     * yields no rows.
     */
    private int getCount(String hql, Map<Integer, String> param)
    {
        List<?> lis = findByHql(hql, param);
        int count = 0;
        if (null != lis && lis.size() > 0)
        {
            count = Integer.parseInt(lis.get(0).toString());
        }
        return count;
    }
    
}
