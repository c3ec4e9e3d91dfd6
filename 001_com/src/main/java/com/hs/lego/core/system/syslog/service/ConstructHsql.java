package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;

import java.util.List;

/**
 * Builds the HQL conditions of an operation-log query on OptLogMo. Texts are quoted with their
 * quotes doubled; numbers and times are written as numbers.
 */
public final class ConstructHsql
{
    private ConstructHsql()
    {
    }

    /**
     * @return "where ..." with the conditions that the query sets, or ""
     */
    public static String constructOptLogQueryHsql(OptLogQCondition cond)
    {
        StringBuilder where = new StringBuilder();
        if (null == cond)
        {
            return "";
        }
        if (null != cond.getDataBeginTime())
        {
            and(where).append("opTime >= ").append(cond.getDataBeginTime().getTime());
        }
        if (null != cond.getDataEndTime())
        {
            and(where).append("opTime <= ").append(cond.getDataEndTime().getTime());
        }
        if (cond.getiOptResult() != -1)
        {
            and(where).append("opResult = ").append(cond.getiOptResult());
        }
        if (null != cond.getLstSecLevel() && !cond.getLstSecLevel().isEmpty())
        {
            and(where).append("riskLevel in (");
            for (int i = 0; i < cond.getLstSecLevel().size(); i++)
            {
                where.append(i == 0 ? "" : ",").append(cond.getLstSecLevel().get(i).intValue());
            }
            where.append(')');
        }
        in(where, "opUser", cond.getLstUserName());
        in(where, "optModuleName", cond.getLstOptFunctionType());
        return where.toString();
    }

    /**
     * @return the conditions followed by the order: the sort unit's field and direction, else the
     *         newest first
     */
    public static String constructSelHql(OptLogQCondition cond, String queryCondition)
    {
        SortUnit sort = null == cond ? null : cond.getSortunit();
        if (null == sort || null == sort.getFieldName())
        {
            return queryCondition + " order by opTime desc";
        }
        String direction = "ASC".equalsIgnoreCase(sort.getSortType()) ? "asc" : "desc";
        return queryCondition + " order by " + TranslateObject.getDoFieldNameByBoFieldName(sort.getFieldName()) + " "
                + direction;
    }

    private static StringBuilder and(StringBuilder where)
    {
        return where.append(where.length() == 0 ? "where " : " and ");
    }

    private static void in(StringBuilder where, String field, List<String> values)
    {
        if (null == values || values.isEmpty())
        {
            return;
        }
        and(where).append(field).append(" in (");
        for (int i = 0; i < values.size(); i++)
        {
            where.append(i == 0 ? "'" : ",'").append(values.get(i).replace("'", "''")).append('\'');
        }
        where.append(')');
    }
}
