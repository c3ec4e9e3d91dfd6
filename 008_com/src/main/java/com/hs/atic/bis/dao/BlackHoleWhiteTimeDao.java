/*
 * Reads and deletes blackhole white-time rows through the Hibernate helpers inherited from
 * CommonDaoImpl, either loading every row or bulk-deleting the rows for one blackhole IP.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.BlackholeWhiteTime;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

public class BlackHoleWhiteTimeDao extends CommonDaoImpl {

    /**
     * Returns null rather than an empty list when no row exists, so callers must check for null.
     */
    public List<BlackholeWhiteTime> queryAllWhiteTime() {

        String hql = "from BlackholeWhiteTime ";

        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<BlackholeWhiteTime>) result;
        }

        return null;
    }

    public void deleteBWhiteTimeByIp(String ip) {

        String hql = "delete from BlackholeWhiteTime where blackholeIp = ? ";

        getHibernateTemplate().bulkUpdate(hql, new Object[]{ip});
    }


}
