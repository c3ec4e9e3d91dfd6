/*
 * Queues DbFileTasks and loads their files into MySQL on its own thread with LOAD DATA LOCAL
 * INFILE, reusing one connection across loads. loadFile2Db adds or merges a task under this
 * object's lock and wakes run. run waits until the set is non-empty, swaps it for a fresh set
 * through getTasks, and loads every file of every task in turn. A file is deleted only after its
 * load succeeds. On an error the connection is replaced and the file stays in place for a later
 * scan; once the file was last modified more than thirty minutes ago, it is moved to the error
 * directory or deleted.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 导入数据库 业务类
 *
 */
public class DefaultDbFileLoader implements DbFileLoader,Runnable {

    /**
     * 临时文件的分隔符
     */
    public static final String SEPARATOR = ";";

    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Reused across loads and replaced only by resetConnection or setConnection. It is null when
     * the pool had no connection to give.
     */
    private Connection con;
    
    /**
     * Pending tasks, guarded by this object's lock. run swaps out the whole set rather than
     * draining it.
     */
    private Set<DbFileTask> tasks = new HashSet<DbFileTask>();

    public DefaultDbFileLoader() {
        con = DBConnPool.getConnection();
    }
    
    public Connection getConnection(){
        return this.con;
    }
    
    public void setConnection(Connection cons){
        this.con = cons;
    }

    public String mySqlFormat(String absolutePath) {
        String directory = "'" + absolutePath.replace("\\", "\\\\") + "'";
        return directory;
    }

    @Override
    public void run() {
        while (true) {
        	synchronized (this) {
        		while (tasks.isEmpty()) {
        			try {
        				wait();
        			} catch (InterruptedException e) {
        				LOGGER.error(" Thread.sleep() InterruptedException", e);
        			}
        		}
        	}
            
        	Set<DbFileTask> fileTasks  = getTasks();
        	
            // A missing connection is requested once more here. If it is still null, the thread
            // sleeps a second and loops, so the tasks taken in this pass are not loaded, but their
            // files remain on disk for the next scan.
            if(null==con){
                resetConnection();
            }
            if(null == con){
                try {
                    Thread.sleep(1000l);
                } catch (InterruptedException e) {
                    LOGGER.error(" Thread.sleep() InterruptedException", e);
                }
                continue;
            }
            for(DbFileTask task : fileTasks){
                String tableName = task.getTableName();
            	for(File file : task.getFiles()){
            		import2Db(file,tableName);
            	}
            }
        }
    }
    
    private synchronized Set<DbFileTask> getTasks(){
    	// Hands back the old set and installs an empty one under the lock. Loading then runs
    	// without the lock, so new tasks can be queued meanwhile.
    	Set<DbFileTask> copy = tasks;
    	tasks = new HashSet<DbFileTask>();
    	return copy;
    }

	private void import2Db(File file, String tableName) {

        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("getCanonicalPath() throws IOException", e);
        }

        if (null == filePath || "".equals(filePath)) {
            LOGGER.error("filePath is wrong");
            return;
        }
        // Fields are split on SEPARATOR, so files must use ';' between columns, as the writers
        // supply.
        String sql = "load data concurrent local infile " + mySqlFormat(filePath) + "  into table  " + tableName
                + " FIELDS  TERMINATED BY '" + SEPARATOR + "';";
        LOGGER.info("sql is : " + sql);

        PreparedStatement stmt = null;

        try {
            if(null!=con){
                stmt = con.prepareStatement(sql);
                stmt.execute();
                // Deletion follows a successful execute, so a failed load leaves the file for
                // another attempt.
                boolean delete = file.delete();
                if (delete) {
                    LOGGER.info("delete temp file ok ,file name is : " + file.getName());
                } else {
                    LOGGER.info("delete temp file fail ,file name is : " + file.getName());
                }
                LOGGER.info(" write  db success " + tableName);
            }
        } catch (Exception ex) {
            // 丢弃这个连接
            resetConnection();
            //如果文件上次的修改时间比现在的时间早了半个小时
            int retryTime = 1800 * 1000;
            // The age check uses the file's last modification time. A file written 31 minutes ago
            // exceeds 1800 * 1000 ms and is moved to ERROR_EVENT_FILE_DIRECTORY, or deleted if the
            // rename fails; a younger file is left where it is.
            if ((System.currentTimeMillis() - file.lastModified()) > retryTime) {
                LOGGER.error("when import file 2 db,error happend,fileName is :" + file.getName());
                //半个小时之后,如果依然不能正常连接数据库，移动文件到错误文件夹下
                try {
                    String errorPath = EventUtil.ERROR_EVENT_FILE_DIRECTORY + File.separator + file.getName();
                    File tempFile = new File(errorPath);
                    if (!file.renameTo(tempFile)) {
                        if (!file.delete()) {
                            LOGGER.error("I delete file in error");
                        }
                        LOGGER.error("I del file : " + file.getName());
                    }
                } catch (Exception e) {
                    LOGGER.error("rename file error ,filename is:" + file.getName(), e);
                }
            }
            try {
                // The one-second pause after a failure spaces out the attempts on the following
                // files with the new connection.
                Thread.sleep(1000l);
            } catch (InterruptedException e) {
                LOGGER.error("import2Db thread sleep InterruptedException error ", e);
            }
        } finally {
            if (null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    LOGGER.error("close stmt error");
                }
            }
        }
	}
	
	/**
	 * Closes the current connection, logging any error, then takes a new one from the pool, which
	 * may be null.
	 */
	private void resetConnection(){
	    if(this.con!=null){
            try {
                this.con.close();
            } catch (Exception e) {
                LOGGER.error("unkonw error ",e);
            }
        }
	    this.con = DBConnPool.getConnection();
	    LOGGER.warn("now the con is invalid ,I retrieve a new one");
	}

    @Override
    public synchronized void loadFile2Db(DbFileTask task) {
        // When an equal task, as DbFileTask.equals defines it, is already queued, merge is called
        // on the queued one instead of adding a second entry.
        if(this.tasks.contains(task)){
            Iterator<DbFileTask> itor = this.tasks.iterator();
            while(itor.hasNext()){
                DbFileTask taskInCache = itor.next();
                if(taskInCache.equals(task)){
                    taskInCache.merge(task);
                }
            }
        }else{
            this.tasks.add(task);
        }
        
        // Wakes run if it is waiting for a non-empty set.
        this.notifyAll();
    }
}
