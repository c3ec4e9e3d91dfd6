package com.hs.atic.sdk.backup.form;

import java.util.List;

/**
 * A database of the BackupDBList of BackupConfig.xml, with the tables it names (lower case).
 */
public class BackupDB {

    private final Integer id;

    private final String name;

    private final String type;

    private final List<String> tables;

    public BackupDB(Integer id, String name, String type, List<String> tables) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.tables = tables;
    }

    public List<String> getTables() {
        return tables;
    }
}
