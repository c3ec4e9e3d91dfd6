package com.hs.atic.collector.db;

/**
 * Loads the event files of a table into the database.
 */
public interface DbFileLoader {
    void loadFile2Db(DbFileTask task);
}
