/*
 * Builds an HQL select over BlackholeConf along with a list of positional parameters. The query is
 * filtered by an optional parameter name and can be sorted. Callers pass an empty buffer to
 * initQuery, which appends the select, where and order-by clauses in that order. It returns the
 * values to bind to each "?".
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.BlackholeConf;
import com.hs.atic.common.impl.BaseDao;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BlackholeConfDao extends BaseDao<BlackholeConf, String> {

    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    public BlackholeConfDao() {
        super(BlackholeConf.class);
    }

    /**
     * The steps must run in this order because the where clause has to come before order by. The
     * returned list holds one value per placeholder, so {paramName=x} gives the single element
     * "x".
     */
    public List<Object> initQuery(Map<String, String> queryMap, StringBuffer hql) {

        basicHql(queryMap, hql);
        List<Object> param = conditionHql(queryMap, hql);
        sortHql(queryMap, hql);

        return param;
    }

    public void basicHql(Map<String, String> queryMap, StringBuffer hql) {
        hql.append("select blackholeConf from ").append(persistentClass.getSimpleName()).append(" blackholeConf ");
    }

    protected List<Object> conditionHql(Map<String, String> queryMap, StringBuffer hql) {
        List<Object> param = new ArrayList<>();

        // The always-true clause lets every optional filter begin with "and".
        hql.append(" where 1 = 1");
        String paramName = queryMap.get("paramName");
        if (!AticUtil.isNull(paramName)) {
            hql.append(" and blackholeConf.paramName = ? ");
            param.add(paramName);
        }

        log.info("query  blackhole Conf list. hql : " + hql);
        return param;
    }

    protected void sortHql(Map<String, String> queryMap, StringBuffer hql) {
        String sortType = queryMap.get("sortType");
        String sortName = queryMap.get("sortName");
        // Sorting is added only when both values are present, sortName matches the pattern, and
        // sortType is asc or desc ignoring case. Any other input leaves the query unsorted,
        // because sortName is concatenated into the HQL rather than bound as a parameter.
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            final String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)  &&
                    (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))) {
                hql.append(" order by blackholeConf.").append(sortName).append(' ').append(sortType);
            }
        }
    }
}
