/*
 * Provides Hibernate data access for syslog server entries using CommonDaoImpl's query helpers. It
 * supports save or update by id, listing, paged search by IP with optional sorting, lookup by id
 * or by IP and port, and bulk delete by an id list. Lookups return a blank SyslogServerEntity
 * rather than null when nothing matches. Search and delete vet caller strings before splicing them
 * into HQL.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class SyslogServerDao extends CommonDaoImpl {

    public boolean modifySyslogServer(SyslogServerEntity syslogServer) {
        if (null == syslogServer) {
            return false;
        }
        try {
            SyslogServerEntity server;
            // Id 0 means a new entry. Any other id loads the stored row so the incoming values are
            // copied onto it; a missing row yields a blank entity from getSyslogServerById.
            if (0 == syslogServer.getId()) {
                server = new SyslogServerEntity();
            } else {
                server = getSyslogServerById(syslogServer.getId());
            }

            server = AticUtil.copyProperties(syslogServer, server);
            super.getHibernateTemplate().saveOrUpdate(server);
        } catch (Exception e) {
            // Any failure, including one from the copy, surfaces as LegoCheckedException rather
            // than a false return.
            throw new LegoCheckedException(1548L, e);
        }
        return true;
    }

    public List<SyslogServerEntity> getSyslogServer() {
        String hql = "from SyslogServerEntity";
        List<SyslogServerEntity> result = (List<SyslogServerEntity>) findByHql(hql);
        if (null != result && !result.isEmpty()) {
            return result;
        } else {
            // A null or empty result becomes a new empty list, so callers never get null.
            return new ArrayList<SyslogServerEntity>();
        }
    }
    
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from SyslogServerEntity where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        int index = 0;

        String filterName = conditionMap.get("serverIp");
        if (!AticUtil.isNull(filterName)) {
            hql += " and lower(serverIp) like ? ";
            // The filter is trimmed, lower-cased with the English locale and wrapped for a
            // contains match against lower(serverIp). For example, ' AbC ' becomes '%abc%'.
            queryMap.put(index, "%" + filterName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }
        // The count query is built from the filtered HQL before any ORDER BY is added, so the
        // total counts all matches, not one page.
        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // 排序字段只允许字母数字，防止HQL注入
            String regular = "^[A-Za-z0-9|_]+$";
            // The character class also admits '_' and '|', so a name such as server_ip passes.
            boolean isLegal = Pattern.matches(regular, sortName);
            if (isLegal) {
                if (sortType.trim().equalsIgnoreCase("desc")
                        || sortType.trim().equalsIgnoreCase("asc")) {
                    // Sorting applies only when both keys are present, the name passes the pattern
                    // and the direction is asc or desc in any letter case. Otherwise the database
                    // decides the order.
                    hql += " order by " + sortName + " " + sortType;
                }
            }
        }

        List<SyslogServerEntity> result = (List<SyslogServerEntity>) findPage(hql, start, pageSize,
                queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    public SyslogServerEntity getSyslogServerById(int id) {
        String hql = "from SyslogServerEntity where id = ?";
        List<SyslogServerEntity> result = (List<SyslogServerEntity>) findByHql(hql,
                new Object[]{Integer.valueOf(id)});
        if (null != result && !result.isEmpty()) {
            return result.get(0);
        } else {
            return new SyslogServerEntity();
        }
    }
    
    public SyslogServerEntity getSyslogServer(Map<String, String> condition) {
        Map<Integer, String> param = new HashMap<Integer, String>();
        int count = 0;
        String hql = "from SyslogServerEntity where (1=1) ";
        String serverIp = condition.get("serverIp");
        if (null != serverIp) {
            hql += " and serverIp = ?";
            // Positional indexes follow the keys present. IP and port give {0: ip, 1: port}, and
            // port alone gives {0: port}. With neither key, every row qualifies and the first is
            // returned.
            param.put(count++, serverIp);
        }
        String serverPort = condition.get("serverPort");
        if (null != serverPort) {
            hql += " and serverPort = ?";
            param.put(count, serverPort);
        }
        List<SyslogServerEntity> result = (List<SyslogServerEntity>) findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return result.get(0);
        } else {
            return new SyslogServerEntity();
        }
    }
    
    public boolean deleteSyslogServer(Map<String, String> condition) {
        String hql = "Delete from SyslogServerEntity where";
        String idInCondition = condition.get("idInCondition");
        if (null != idInCondition) {
            // 只接受逗号分隔的数字id，防止HQL注入
            if (!Pattern.matches("^\\s*\\d+(\\s*,\\s*\\d+)*\\s*$", idInCondition)) {
                // For example, '1, 2,3' is accepted while '1;2' is rejected, and nothing is
                // deleted.
                return false;
            }
            hql += " id In (" + idInCondition + ")";
        } else {
            // Without idInCondition nothing is deleted and false is returned, so a condition
            // lacking ids never removes every row.
            return false;
        }
        // This runs a bulk HQL delete; true is returned once it runs, however many rows matched.
        updateByHql(hql);
        logger.info("delete syslog server.");
        return true;
    }
    

}
