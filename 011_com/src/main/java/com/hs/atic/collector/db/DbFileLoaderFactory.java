package com.hs.atic.collector.db;

/**
 * Gives the loader of a table.
 */
public abstract class DbFileLoaderFactory {
    public abstract DbFileLoader getLoader(String tableName);
}
