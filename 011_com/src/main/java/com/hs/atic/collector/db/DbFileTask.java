package com.hs.atic.collector.db;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The event files waiting for one table. Tasks of the same table are equal and merge.
 */
public class DbFileTask {
    private String tableName;

    private final Set<String> files = new LinkedHashSet<String>();

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public synchronized void addFile(String path) {
        files.add(path);
    }

    public synchronized void merge(DbFileTask task) {
        if (this != task) {
            files.addAll(task.getPaths());
        }
    }

    private synchronized Set<String> getPaths() {
        return new LinkedHashSet<String>(files);
    }

    /**
     * @return the files that still exist (a file is deleted once it is loaded)
     */
    public synchronized List<File> getFiles() {
        List<File> result = new ArrayList<File>();
        for (String path : files) {
            File file = new File(path);
            if (file.exists()) {
                result.add(file);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return null == tableName ? 0 : tableName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DbFileTask && (null == tableName ? null == ((DbFileTask) obj).tableName
            : tableName.equals(((DbFileTask) obj).tableName));
    }
}
