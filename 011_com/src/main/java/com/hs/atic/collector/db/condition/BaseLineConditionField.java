package com.hs.atic.collector.db.condition;

/**
 * A column of the baseline tables: logTime is LOG_TIME, any other name is the column itself.
 */
public class BaseLineConditionField {
    private final String columnName;

    public BaseLineConditionField(String name) {
        this.columnName = "logTime".equals(name) ? "LOG_TIME" : name;
    }

    public String getColumnName() {
        return columnName;
    }
}
