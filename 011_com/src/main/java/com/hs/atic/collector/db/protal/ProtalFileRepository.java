/*
 * Base for repositories that write events as text lines to a named file rather than a table.
 * createObjects filters the batch, asks the subclass for the file name of the first event and for
 * one line per event, then hands every line to DbWriteTool in a single write.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.db.DbWriteTool;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.List;

import org.apache.log4j.Logger;

public abstract class ProtalFileRepository<T extends Event> extends RepositoryAdaptor<T> {

    private static final Logger LOGGER = LogManager.getInstance().getMssLogger();

    private DbWriteTool writer = DbWriteTool.getInstance();

    /**
     * The list must be non-null, and an overriding filter must return a non-null list, because the
     * result is checked with isEmpty outside the try block.
     */
    @Override
    public void createObjects(List<T> objs) {
        List<T> events = filter(objs);
        if (events.isEmpty()) {
            return;
        }
        T first = events.get(0);
        // Only the first event picks the file, so every event in the batch is written to that same
        // file.
        String tableName = getFlieName(first);

        try {
            String[] lines = new String[events.size()];
            int i = 0;
            for (T each : events) {
                // Each line gets LogManager.NEXT_LINE appended, so the writer receives complete
                // lines.
                lines[i] = getDbString(each) + LogManager.NEXT_LINE;
                i++;
            }

            writer.writeProtalEventToFile(tableName, lines);
            
        } catch (RuntimeException e) {
            LOGGER.error("writeToDb error", e);
        }
    }

    /**
     * Hook for subclasses to drop events before writing; by default the list is returned as is.
     */
    protected List<T> filter(List<T> objs) {
        return objs;
    }

    protected abstract String getDbString(T event);

    protected abstract String getFlieName(T event);
}
