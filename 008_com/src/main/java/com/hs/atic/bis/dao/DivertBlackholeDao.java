/*
 * Queries and deletes DivertBlackhole rows through Hibernate. It covers lookup by id, duplicate
 * checks, filtered paging, lookups by device or mode, and collection of diversions whose timeout
 * has passed. Every parameterised query binds values through a map from zero-based placeholder
 * position to string value, so the keys must follow the order of the "?" marks in the HQL. get
 * returns null when no row matches.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertBlackhole;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DivertBlackholeDao extends CommonDaoImpl {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    private static final long MILLISECONDS_PER_SEC = 1000 * 60;

    /**
     * The id is bound as its decimal string, and a null id throws NullPointerException.
     */
    public DivertBlackhole get(Long id) {

        String hql = "from DivertBlackhole where id = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (DivertBlackhole) result.get(0);
        }
        return null;
    }

    /**
     * Deletes through a bulk HQL statement, binding the Long itself rather than a string.
     */
    public void remove(Long id) {

        String hql = "delete from DivertBlackhole where id = ? ";
        getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    /**
     * Reports whether another row has the same device, address, mask and mode, plus the same next
     * hop when one is set. The entity's own id is excluded. A null id becomes "-1" so an unsaved
     * record is compared against all rows. deviceId and blackholeMode must be non-null or toString
     * throws.
     */
    public boolean isExist(DivertBlackhole divertBlackhole) {

        String hql = null;
        Map<Integer, String> param = new HashMap<Integer, String>();

        // Without a next hop, the next-hop column is left out of the match, so a row with any next
        // hop counts as a duplicate.
        if (divertBlackhole.getNexthopIP() == null) {
            hql = "from DivertBlackhole where id != ? and deviceId = ? and blackIP = ? and blackMask = ? and blackholeMode = ?";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getBlackIP());
            param.put(3, divertBlackhole.getBlackMask());
            param.put(4, divertBlackhole.getBlackholeMode().toString());
        } else {
            hql = "from DivertBlackhole where id != ? and deviceId = ? and blackIP = ? and blackMask = ? and nexthopIP = ? and blackholeMode = ?";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getBlackIP());
            param.put(3, divertBlackhole.getBlackMask());
            param.put(4, divertBlackhole.getNexthopIP());
            param.put(5, divertBlackhole.getBlackholeMode().toString());
        }
        List<?> result = findByHql(hql, param);
        return result != null && !result.isEmpty();
    }
    
    /**
     * Duplicate check keyed on service provider instead of device: same address, provider and
     * mode, excluding this id.
     */
    public boolean isExistApi(DivertBlackhole divertBlackhole){
        String hql = "from DivertBlackhole where id != ? and blackIP = ? and serviceProvider = ? and blackholeMode = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
        param.put(1, divertBlackhole.getBlackIP());
        param.put(2, divertBlackhole.getServiceProvider());
        param.put(3, divertBlackhole.getBlackholeMode().toString());
        List<?> result = findByHql(hql,param);
        return result != null && !result.isEmpty();
    }

    /**
     * Returns one page of rows matching the optional filters, together with the total count of all
     * matching rows.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from DivertBlackhole where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";

        // index is the next placeholder position and advances only for filters that are present.
        // For example, with only blackholeMode and blackIP given, their values go to positions 0
        // and 1.
        int index = 0;

        //query children
        String userId = conditionMap.get("currentUserId");
        String isAdmin = conditionMap.get("currentUserIsAdmin");

        // Only a non-admin user is restricted, to devices in the subquery from CheckChildrenMoUtil
        // or to rows without a device. Long.parseLong throws if currentUserId is not numeric.
        if (!AticUtil.isNull(userId) && !AticUtil.isNull(isAdmin) && isAdmin.equalsIgnoreCase("false")) {
            long uid = Long.parseLong(userId);
            hql += " and (deviceId in (" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ") or deviceId is null)";
        }

        String deviceId = conditionMap.get("deviceId");
        if (!AticUtil.isNull(deviceId)) {
            hql += " and deviceId = ? ";
            queryMap.put(index++, deviceId);
        }

        String blackholeMode = conditionMap.get("blackholeMode");
        if (!AticUtil.isNull(blackholeMode)) {
            hql += " and blackholeMode = ? ";
            queryMap.put(index++, blackholeMode);
        }

        String blackholeType = conditionMap.get("blackholeType");
        if (!AticUtil.isNull(blackholeType)) {
            hql += " and blackholeType = ? ";
            queryMap.put(index++, blackholeType);
        }

        String blackMask = conditionMap.get("blackMask");
        if (!AticUtil.isNull(blackMask)) {
            hql += " and blackMask = ? ";
            queryMap.put(index++, blackMask);
        }

        String blackIp = conditionMap.get("blackIP");
        if (!AticUtil.isNull(blackIp)) {
            hql += " and blackIP = ? ";
            // index is not advanced because blackIP is the last filter.
            queryMap.put(index, blackIp);
        }

        // The count query is built before sorting is appended, becoming "select count(*) as
        // rowCount from DivertBlackhole where (1=1) ..." with the same parameters.
        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);

        //sort
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // Column and direction are concatenated into the HQL, so they are used only when sortName
        // matches the pattern and sortType is asc or desc ignoring case.
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {

            final String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName) &&
                    (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }

        List<?> result = findPage(hql, start, pageSize, queryMap);

        // The Long total is narrowed to int for the page.
        page.setCount(count.intValue());

        page.setData(result);
        return page;
    }

    /**
     * A null deviceId returns an empty list without running a query.
     */
    public List<DivertBlackhole> getDivertBlackholeByDeviceId(Long deviceId) {
        List<DivertBlackhole> result = new ArrayList<>();
        if (deviceId != null) {
            String hql = "from  DivertBlackhole where deviceId = ?";
            Map<Integer, String> param = new HashMap<>();
            param.put(0, String.valueOf(deviceId));
            result = findByHql(hql, param);
        }
        return result;
    }

    /**
     * Returns rows whose mode is any of the comma-separated values in blackholeMode, optionally
     * limited to one device. A null map or an empty mode returns an empty list.
     */
    public List<DivertBlackhole> getDivertByBlackHoleMode(Map<String, String> conditionMap) {

        List<DivertBlackhole> result = new ArrayList<>();
        if (null != conditionMap) {
            String blackHoleMode = conditionMap.get("blackholeMode");
            if (!AticUtil.isNull(blackHoleMode)) {
                String[] blackHoleModes = blackHoleMode.split(",");
                StringBuffer hql = new StringBuffer();
                // the mode alternatives are grouped so the device filter applies to all of them
                hql.append("from  DivertBlackhole where (blackholeMode = ?");
                Map<Integer, String> param = new HashMap<>();
                int index = 0;
                // For example, "2,3" with deviceId "7" produces two mode placeholders joined by
                // "or" and then the device placeholder, bound as {0:"2", 1:"3", 2:"7"}.
                for (int i = 0; i < blackHoleModes.length; i++) {
                    if (0 != i) {
                        hql.append(" or blackholeMode = ? ");
                    }
                    param.put(index, blackHoleModes[i]);
                    index++;
                }
                hql.append(") ");
                String deviceIP = conditionMap.get("deviceId");
                if (!AticUtil.isNull(deviceIP)) {
                    hql.append(" and deviceId = ? ");
                    param.put(index, deviceIP);
                }

                result = findByHql(hql.toString(), param);
            }
        }
        return result;
    }

    /**
     * The int is widened to long before multiplying, so large values do not overflow int
     * arithmetic.
     */
    long convertSecToMilliseconds(int sec) {
        return (long) sec * MILLISECONDS_PER_SEC;
    }

    /**
     * Collects diversions whose timeout has passed. The map key "0" holds the timeout for
     * device-bound rows, and every other key is a service provider mapped to its timeout. One
     * query runs per entry and the results are appended, so an empty map returns an empty list.
     */
    public List<DivertBlackhole> getTimeoutDiversionList(Map<String, Integer> blackHoleTimeOutMap) {

        List<DivertBlackhole> result = new ArrayList<>();
        StringBuffer hqlBuffer = new StringBuffer("from DivertBlackhole where mode = 1 and createTime <= ? ");
        Map<Integer, String> param = new HashMap<>();
        try {
            for (Map.Entry<String, Integer> key : blackHoleTimeOutMap.entrySet()) {
                // For key "0", the query selects rows with mode 1 and a device whose createTime is
                // no later than now minus the converted timeout.
                if (String.valueOf(0).equals(key.getKey())) {
                    hqlBuffer = new StringBuffer
                            ("from DivertBlackhole where mode = 1 and createTime <= ? and deviceId is not null ");
                    param.clear();
                    Long time = System.currentTimeMillis() - convertSecToMilliseconds(blackHoleTimeOutMap.get(key.getKey()));
                    param.put(0, time.toString());
                } else {
                    // a provider releases an address its unblock time after it was blocked: the
                    // time counts from the start (a static blackhole may be started long after
                    // it was created)
                    hqlBuffer = new StringBuffer
                            ("from DivertBlackhole where enableTime <= ? and deviceId is null  and serviceProvider = ? ");
                    Long time = System.currentTimeMillis() - convertSecToMilliseconds(key.getValue());
                    param.put(0, time.toString());
                    param.put(1, key.getKey());
                }
                // The cutoff is bound as the string form of an epoch-millisecond value.
                List<DivertBlackhole> queryResult = findByHql(hqlBuffer.toString(), param);

                if (null != queryResult) {
                    result.addAll(queryResult);
                }
            }

        } catch (Exception e) {
            logger.error("get timeOut blackhole Policy sql is " + hqlBuffer.toString(), e);
        }
        return result;
    }

    /**
     * Returns the other rows on the same device with the same VPN and mode, plus the same next hop
     * when one is set, excluding this id; a null id becomes "-1". Unlike isExist, it returns the
     * matches rather than a boolean, and an empty list instead of null.
     */
    public List<DivertBlackhole> isExist1(DivertBlackhole divertBlackhole) {

        String hql = null;
        Map<Integer, String> param = new HashMap<Integer, String>();

        if (divertBlackhole.getNexthopIP() == null) {
            hql = "from DivertBlackhole where id != ? and deviceId = ? and vpn = ? and blackholeMode = ?";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            // A null VPN is queried as "--", since an equality test against null matches no row.
            param.put(2, divertBlackhole.getVpn() == null ? "--" : divertBlackhole.getVpn());
            param.put(3, divertBlackhole.getBlackholeMode().toString());
        } else {
            hql = "from DivertBlackhole where id != ? and deviceId = ? and vpn = ? and nexthopIP = ? and blackholeMode = ?";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getVpn() == null ? "--" : divertBlackhole.getVpn());
            param.put(3, divertBlackhole.getNexthopIP());
            param.put(4, divertBlackhole.getBlackholeMode().toString());
        }
        List<?> result = findByHql(hql, param);
        if (null == result) {
            return new ArrayList<>();
        }

        return (List<DivertBlackhole>) result;
    }

    /**
     * Returns rows with mode 1, blackholeType 1 and blackholeMode 2, copied into a new list so the
     * result is never null.
     */
    public List<DivertBlackhole> getEnableDiversionList() {

        List<DivertBlackhole> result = new ArrayList<>();
        String  hql = "from DivertBlackhole where mode = 1 and blackholeType = 1 and blackholeMode = 2 ";
        List<DivertBlackhole> queryResult = findByHql(hql);

        if (null != queryResult) {
            result.addAll(queryResult);
        }

        return result;
    }
}
