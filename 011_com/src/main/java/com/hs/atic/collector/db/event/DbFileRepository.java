package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DbImportTool;
import com.hs.atic.collector.db.DefaultDbFileLoader;
import com.hs.atic.collector.db.DbWriteTool;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores events through the event files: each batch becomes one file per table under the
 * collector's temp folder (DbWriteTool), which DbImportTool loads into the table (LOAD DATA, fields
 * separated by ';' in the table's column order). The import thread is started with the first
 * such repository.
 */
public abstract class DbFileRepository<T> extends RepositoryAdaptor<T> {
    private static Thread importThread;

    protected DbFileRepository() {
        startImport();
    }

    private static synchronized void startImport() {
        if (null == importThread) {
            File directory = new File(EventUtil.EVENT_FILE_DIRECTORY);
            if (!directory.exists() && !directory.mkdirs()) {
                LOGGER.error("mkdirs in error: " + directory);
            }
            importThread = new Thread(DbImportTool.getInstance(), "db import");
            importThread.setDaemon(true);
            importThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            importThread.start();
        }
    }

    @Override
    public void createObjects(List<T> objs) {
        Map<String, List<String>> lines = new LinkedHashMap<String, List<String>>();
        for (T each : objs) {
            String table = getTableName(each);
            if (null == table) {
                continue;
            }
            List<String> list = lines.get(table);
            if (null == list) {
                list = new ArrayList<String>();
                lines.put(table, list);
            }
            StringBuilder line = new StringBuilder();
            for (Object value : getValues(each)) {
                if (line.length() > 0) {
                    line.append(DefaultDbFileLoader.SEPARATOR);
                }
                line.append(null == value ? "" : String.valueOf(value).replace(DefaultDbFileLoader.SEPARATOR, " "));
            }
            list.add(line.append(LogManager.NEXT_LINE).toString());
        }
        for (Map.Entry<String, List<String>> entry : lines.entrySet()) {
            DbWriteTool.getInstance().writeToDb(entry.getKey(), entry.getValue().toArray(new String[0]));
        }
    }

    /**
     * @return the table of the event, null to skip it
     */
    protected abstract String getTableName(T event);

    /**
     * @return the event's values in the table's column order
     */
    protected abstract List<Object> getValues(T event);
}
