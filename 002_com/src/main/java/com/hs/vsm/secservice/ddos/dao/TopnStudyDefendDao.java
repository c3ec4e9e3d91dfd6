/*
 * Looks up the TopN study record stored for a service and returns the first matching row, or null.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.TopNStudyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopnStudyDefendDao extends BaseDao<TopNStudyInfo, Long> {

	  public TopnStudyDefendDao(){
		  super(TopNStudyInfo.class);
	  }
	  
	 public TopNStudyInfo queryByServiceId(Long serviceId) {
	        Map<Integer, Object> condition = new HashMap<Integer, Object>();
	        StringBuffer hql = new StringBuffer();
	        hql.append("from ").append(persistentClass.getSimpleName()).append(" where serviceId = ? ");
	        condition.put(0, serviceId);
	        // The HQL names the entity class given to the constructor. If several rows share the
	        // service id, only the first returned is kept, and null means none exists.
	        List<TopNStudyInfo> list = this.queryByHql(hql.toString(), condition);
	        TopNStudyInfo topNStudyInfo = null;
	        if (null!=list&&!list.isEmpty()){
	        	topNStudyInfo = list.get(0);
	        }
	        return topNStudyInfo;
	    }
}
