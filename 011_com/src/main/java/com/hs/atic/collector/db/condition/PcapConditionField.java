package com.hs.atic.collector.db.condition;

import java.util.HashMap;
import java.util.Map;

/**
 * A column of ATIC_PCAP_FILE, by its name in the code or the column name itself.
 */
public class PcapConditionField {
    private static final Map<String, String> COLUMNS = new HashMap<String, String>();

    static {
        COLUMNS.put("taskId", "PCAP_ID");
        COLUMNS.put("state", "STATUS");
        COLUMNS.put("end_time", "END_TIME");
        COLUMNS.put("start_time", "START_TIME");
        COLUMNS.put("fileName", "FILE_NAME");
    }

    private final String columnName;

    public PcapConditionField(String name) {
        String column = COLUMNS.get(name);
        this.columnName = null == column ? name : column;
    }

    public String getColumnName() {
        return columnName;
    }
}
