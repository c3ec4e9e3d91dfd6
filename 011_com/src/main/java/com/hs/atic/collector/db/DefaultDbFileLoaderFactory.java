package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CrashThreadHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * One loader thread per table, started when the table's first files arrive.
 */
public final class DefaultDbFileLoaderFactory extends DbFileLoaderFactory {
    private static final DefaultDbFileLoaderFactory INSTANCE = new DefaultDbFileLoaderFactory();

    private final Map<String, DefaultDbFileLoader> loaders = new HashMap<String, DefaultDbFileLoader>();

    private DefaultDbFileLoaderFactory() {
    }

    public static DefaultDbFileLoaderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized DbFileLoader getLoader(String tableName) {
        DefaultDbFileLoader loader = loaders.get(tableName);
        if (null == loader) {
            loader = new DefaultDbFileLoader();
            Thread thread = new Thread(loader, "db loader " + tableName);
            thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thread.setDaemon(true);
            thread.start();
            loaders.put(tableName, loader);
        }
        return loader;
    }
}
