package com.hs.atic.collector.db.condition;

/**
 * The operator between a column and its value: a comparison, or the order / limit keywords.
 */
public class ConditionSeparator {
    private final String sql;

    public ConditionSeparator(String sql) {
        this.sql = sql;
    }

    public String toSql() {
        return sql;
    }
}
