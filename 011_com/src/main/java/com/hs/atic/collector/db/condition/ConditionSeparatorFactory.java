package com.hs.atic.collector.db.condition;

/**
 * The separators that conditions use.
 */
public final class ConditionSeparatorFactory {
    private static final ConditionSeparatorFactory INSTANCE = new ConditionSeparatorFactory();

    private static final ConditionSeparator EQUAL = new ConditionSeparator(" = ");

    private static final ConditionSeparator LESS_THAN = new ConditionSeparator(" < ");

    private static final ConditionSeparator NOT_BIGGER_THAN = new ConditionSeparator(" <= ");

    private static final ConditionSeparator ORDER = new ConditionSeparator(" order by ");

    private static final ConditionSeparator LIMIT = new ConditionSeparator(" limit ");

    private ConditionSeparatorFactory() {
    }

    public static ConditionSeparatorFactory getInstance() {
        return INSTANCE;
    }

    public ConditionSeparator equal() {
        return EQUAL;
    }

    public ConditionSeparator lessThan() {
        return LESS_THAN;
    }

    public ConditionSeparator notBiggerThan() {
        return NOT_BIGGER_THAN;
    }

    public ConditionSeparator order() {
        return ORDER;
    }

    public ConditionSeparator limit() {
        return LIMIT;
    }
}
