package com.hs.atic.collector.db.condition;

/**
 * The where clause of a repository query.
 */
public interface Condition {
    /**
     * @return the SQL after "where", with a ? for each parameter
     */
    String toSql();
}
