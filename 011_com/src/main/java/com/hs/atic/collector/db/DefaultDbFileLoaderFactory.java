package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CrashThreadHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A few loader threads, started as the first tables' files arrive; each table is loaded by one of them, so that
 * the connections they keep for good (one each) stay fewer than the pool gives (db.conf's DB_MaxAcitve) and the
 * collector's other threads still get theirs, however many tables the files name.
 */
public final class DefaultDbFileLoaderFactory extends DbFileLoaderFactory {
    private static final int LOADER_COUNT = 8;

    private static final DefaultDbFileLoaderFactory INSTANCE = new DefaultDbFileLoaderFactory();

    private final Map<String, DefaultDbFileLoader> loaders = new HashMap<String, DefaultDbFileLoader>();

    private final List<DefaultDbFileLoader> started = new ArrayList<DefaultDbFileLoader>();

    private DefaultDbFileLoaderFactory() {
    }

    public static DefaultDbFileLoaderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized DbFileLoader getLoader(String tableName) {
        DefaultDbFileLoader loader = loaders.get(tableName);
        if (null == loader) {
            if (started.size() < LOADER_COUNT) {
                loader = new DefaultDbFileLoader();
                Thread thread = new Thread(loader, "db loader " + started.size());
                thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                thread.setDaemon(true);
                thread.start();
                started.add(loader);
            } else {
                loader = started.get(loaders.size() % LOADER_COUNT);
            }
            loaders.put(tableName, loader);
        }
        return loader;
    }
}
