/*
 * Stores and looks up records that pair a destination IP with a domain, using HQL with positional
 * parameters kept in a map from index to string value. The inherited findByHql, findPage,
 * getTotalCount and saveOrUpdate run the queries and writes. Lookups by IP compare against
 * fullFormatIp, the form produced by IPUtil4Atic.convert2CompleteIp. save sets that same column
 * from destIp before storing, so stored and queried forms are built the same way. Methods that
 * take several IPs or ids accept them as one comma-separated string and turn it into an IN list.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.IpDomain;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class IpDomainDao extends CommonDaoImpl {
    /**
     * Largest number of IPs placed in one IN clause by getByIps; larger inputs are split into
     * several queries.
     */
    private int ipMaxSizeOneQuery = 1000;

    /**
     * 根据ID删除域IP信息
     * 
     * @param id IP ID
     */
    public void remove(long id) {
        String hql = "delete from IpDomain where id = ? ";
        getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * 根据ID查询IP
     */
    public IpDomain get(long id) {
        String hql = "from IpDomain where id = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id goes into slot 0 as a string because findByHql takes its parameters as
        // Map<Integer, String>.
        param.put(0, String.valueOf(id));
        // 查询域IP信息
        List<?> ipDomainList = findByHql(hql, param);
        if (null != ipDomainList && !ipDomainList.isEmpty()) {
            return (IpDomain) ipDomainList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Splits the input on commas, converts each IP to its complete form and collects them into
     * batches, running one IN query per batch and merging all rows. For example, 2500 IPs run
     * queries at i = 999, 1999 and 2499, with 1000, 1000 and 500 parameters. A null or empty input
     * returns an empty list without querying.
     */
    public List<IpDomain> getByIps(String zoneIps) {
        List<IpDomain> result = new ArrayList<IpDomain>();
        if(AticUtil.isNull(zoneIps)){
            return result;
        }
        String[] zoneIp = zoneIps.split(",");
        String ipSet = "";
        // 每批最多查询 ipMaxSizeOneQuery 个IP
        int queryIndex = this.ipMaxSizeOneQuery - 1;
        for (int i = 0; i < zoneIp.length; i++) {
            if(ipSet.isEmpty()) {
                ipSet = ipSet + IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
            }else{
                ipSet = ipSet + "," + IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
            }
            // Flushes on the last input IP, or when the current batch reaches the batch size.
            if(i == zoneIp.length - 1 || i == queryIndex){
                StringBuffer hql = new StringBuffer("from IpDomain where fullFormatIp in ( ");
                // Adds one placeholder per IP to hql; the closing parenthesis is appended only
                // after that.
                Map<Integer, String> queryMap = conHqlByParam(hql, ipSet);
                hql.append(')');
                result.addAll(findByHql(hql.toString(), queryMap));
                // Clearing ipSet starts the next batch; otherwise the next query would repeat the
                // earlier IPs.
                ipSet = "";
                queryIndex = queryIndex + this.ipMaxSizeOneQuery;
            } 
        }
        return result;
    }
    
    /**
     * Appends one "?" per comma-separated entry to hql and maps each entry to its index from 0.
     * For example, "a,b,c" appends "?,?,?" and returns {0:a, 1:b, 2:c}, so placeholders and
     * parameters stay aligned.
     */
    private Map<Integer, String> conHqlByParam(StringBuffer hql , String zoneIps){
        
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String[] ipList = zoneIps.split(",");
        for (int i = 0; i < ipList.length; i++) {
            if (0 == i) {
                hql.append('?');
            } else{
                hql.append(",?");
            }
            queryMap.put(i, ipList[i]);
        }
        return queryMap;
    }

    /**
     * 根据多个ID获取ip信息。
     */
    public List<IpDomain> getByIds(String ids) {
        // Ids are bound as given, with no conversion and in a single query with no batching; null
        // or empty input and no matches both give an empty list.
        if (AticUtil.isNull(ids)) {
            return new ArrayList<IpDomain>();
        }

        String[] idList = ids.split(",");

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        StringBuffer hql = new StringBuffer();
        hql.append("from IpDomain where id in ( ");
        for (int i = 0; i < idList.length; i++) {
            queryMap.put(i, idList[i]);
            if (0 == i) {
                hql.append('?');
            }
            else {
                hql.append(",? ");
            }
        }
        hql.append(')');

        List<?> result = findByHql(hql.toString(), queryMap);
        if (null == result || result.isEmpty()) {
            return new ArrayList<IpDomain>();
        }
        return (List<IpDomain>) result;
    }

    /**
     * Finds records whose complete-form IP matches any given IP, leaving out the record with the
     * given id. Slot 0 holds the id and the IPs take slots 1 onward. A null id is bound as "-1",
     * so the id<>? slot always has a value.
     */
    public List<IpDomain> getByIpAndId(String zoneIps, Long id) {

        if (AticUtil.isNull(zoneIps)) {
            return new ArrayList<IpDomain>();
        }
        String[] zoneIp = zoneIps.split(",");

        StringBuffer hql = new StringBuffer();
        hql.append("from IpDomain where id<>? and fullFormatIp in ( ");
        String idString = id == null ? "-1" : id.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, idString);

        for (int i = 0; i < zoneIp.length; i++) {
            param.put(i + 1, IPUtil4Atic.convert2CompleteIp(zoneIp[i]));
            if (0 == i) {
                hql.append('?');
            }
            else {
                hql.append(",? ");
            }
        }
        hql.append(')');

        List<?> result = findByHql(hql.toString(), param);
        if (null == result || result.isEmpty()) {
            return new ArrayList<IpDomain>();
        }
        return (List<IpDomain>) result;
    }

    /**
     * 分页查询域IP信息
     * 
     * @param conditionMap 查询参数
     * @param start 开始记录
     * @param pageSize 分页大小
     * @return 分页对象
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The filters below are appended to this where clause. The count query wraps the same
        // clause before any ordering is added, so both queries use the same parameter map.
        String hql = "from IpDomain where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        
        int index = 0;
        
        String destIp = conditionMap.get("destIp");
        if (!AticUtil.isNull(destIp)) {
            hql += " and destIp like ? ";
            // index is incremented so the domain filter takes slot 1 when a destIp filter is
            // present, and slot 0 otherwise.
            queryMap.put(index++, "%" + destIp.trim() + "%");
        }

        String domain = conditionMap.get("domain");
        if (!AticUtil.isNull(domain)) {
            // Both the column and the search text are lower-cased, with Locale.ENGLISH used on the
            // Java side, so the domain match ignores case.
            hql += " and lower(domain) like ? ";
            queryMap.put(index, "%" + domain.trim().toLowerCase(Locale.ENGLISH) + "%");
        }

        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        // 构建排序条件
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // The sort name is placed into the HQL as text, so ordering is added only when checkParams
        // accepts it. A destIp sort is changed to sort on fullFormatIp.
        if (checkParams(sortName, sortType)) {
            if(sortName.trim().equalsIgnoreCase("destIp")){
                sortName = "fullFormatIp";
            }
            hql += " order by " + sortName + " " + sortType;
        }

        // 查询详细信息
        List<?> result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 检查参数合法性
     * 
     * @param name 排序字段
     * @param type 排序类型asc或者desc
     * @return 参数合法性结果
     */
    private boolean checkParams(String name, String type) {
        // Both values must be present. The name may hold only letters, digits, underscores and the
        // pipe character, since "|" sits inside the class. The type must be asc or desc, ignoring
        // case and surrounding spaces.
        if (!AticUtil.isNull(type) && !AticUtil.isNull(name)) {
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, name)
                    && ((type.trim().equalsIgnoreCase("desc")) || (type.trim().equalsIgnoreCase("asc")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存到数据库.
     * 
     * @param ipdomains 域IP列表
     */
    public void save(List<IpDomain> ipdomains) {
        for (IpDomain ipDomain : ipdomains) {
            // fullFormatIp is recomputed from destIp for every record before saving, which keeps
            // it matching what getByIps searches for.
            ipDomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipDomain.getDestIp()));
            saveOrUpdate(ipDomain);
        }
    }

}
