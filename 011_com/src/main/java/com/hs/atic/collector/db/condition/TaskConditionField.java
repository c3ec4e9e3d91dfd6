package com.hs.atic.collector.db.condition;

/**
 * A column of ATIC_CAPTURE_TASK: pcapId is PCAP_ID, any other name is the column itself.
 */
public class TaskConditionField {
    private final String columnName;

    public TaskConditionField(String name) {
        this.columnName = "pcapId".equals(name) ? "PCAP_ID" : name;
    }

    public String getColumnName() {
        return columnName;
    }
}
