package com.hs.atic.collector.db.condition;

/**
 * Matches every row.
 */
public class AllCondition implements Condition {
    @Override
    public String toSql() {
        return "1 = 1";
    }
}
