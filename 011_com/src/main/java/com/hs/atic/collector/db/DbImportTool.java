/*
 * A singleton loop that once a second lists the .txt files in EventUtil.EVENT_FILE_DIRECTORY. It
 * groups them by the text before the first '-' in each name and hands one DbFileTask per table to
 * the loader the factory returns for that table. Files are only collected here; loading and
 * deleting them is left to the loader.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 入库的类
 *
 */
public final class DbImportTool implements Runnable {

    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    private static DbImportTool instance = new DbImportTool();
    
    private DbFileLoaderFactory factory = DefaultDbFileLoaderFactory.getInstance();

    private DbImportTool() {
    }

    public static DbImportTool getInstance() {
        return instance;
    }

    /**
     * Collects canonical paths per table, so each table gets one task; for example, a-1.txt,
     * a-2.txt and b-7.txt give two tasks. If getCanonicalPath throws, the loop stops and the tasks
     * built so far are still returned.
     */
    private Collection<DbFileTask> createTask(File[] files){
        Map<String,DbFileTask> tasks=new HashMap<String, DbFileTask>();
        try{
             for(File file : files){
                 String tableName = getTableNameByFileName(file.getName());
                 if(tasks.containsKey(tableName)){
                     tasks.get(tableName).addFile(file.getCanonicalPath());
                 }else{
                     DbFileTask task=new DbFileTask();
                     task.setTableName(tableName);
                     task.addFile(file.getCanonicalPath());
                     tasks.put(tableName, task);
                 }
             }
        }catch(IOException e){
            LOGGER.error("getCanonicalPath() throws IOException", e);
        }
        return tasks.values();
    }

    /**
     * Reverses the naming used by DbWriteTool.writeToDb, where files are named table-number.txt;
     * for example, t_a-42.txt gives t_a.
     */
    private String getTableNameByFileName(String fileName) {
        int beginIndex = fileName.indexOf('-');
        return fileName.substring(0, beginIndex);
    }



    @Override
    public void run() {
        while (true) {
            File[] files = scanFile();
            Collection<DbFileTask> tasks = createTask(files);
            
            for(DbFileTask task : tasks){
                // A file stays in the directory until its loader deletes it, so a file not yet
                // loaded is listed and handed over again on the next scan.
                factory.getLoader(task.getTableName()).loadFile2Db(task); 
            }
            
            try {
                Thread.sleep(1000l);
            } catch (InterruptedException e) {
                LOGGER.error("unKnow", e);
            }

        }
    }
    
    private File[] scanFile(){
        File directory = new File(EventUtil.EVENT_FILE_DIRECTORY);
        File[] files = directory.listFiles(new FilenameFilterImpl());
        // listFiles returns null when the directory is missing or unreadable; using an empty array
        // keeps the loop running.
        if (files == null) {
            files = new File[0];
        }
        return files;
    }

    private static class FilenameFilterImpl implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            return name.endsWith(".txt");
        }
         
    }
}
