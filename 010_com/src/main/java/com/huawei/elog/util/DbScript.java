/*
 * Holds the parts of a database script set: three string-to-string maps and two file arrays. The
 * maps start empty and the arrays start null. The map accessors hand out and store the caller's
 * own map object, while both file-array accessors pass the array through ArraysClone.deepClone on
 * the way in and on the way out.
 */
package com.huawei.elog.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class DbScript {
    private Map<String, String> db;

    private Map<String, String> table;

    private Map<String, String> webNMSDBTable;

    private File[] otherFiles;

    private File[] dataFiles;

    /**
     * Constructor
     */
    public DbScript() {
        // LinkedHashMap keeps insertion order, so iterating over these maps returns entries in the
        // order they were put.
        db = new LinkedHashMap<String, String>();
        table = new LinkedHashMap<String, String>();
        webNMSDBTable = new LinkedHashMap<String, String>();
        otherFiles = null;
        dataFiles = null;
    }

    /**
     * @return the db
     */
    public Map<String, String> getDb() {
        return db;
    }

    /**
     * @param db
     *            the db to set
     */
    public void setDb(Map<String, String> db) {
        this.db = db;
    }

    /**
     * @return the table
     */
    public Map<String, String> getTable() {
        return table;
    }

    /**
     * @param table
     *            the table to set
     */
    public void setTable(Map<String, String> table) {
        this.table = table;
    }

    /**
     * @return the webNMSDBTable
     */
    public Map<String, String> getWebNMSDBTable() {
        return webNMSDBTable;
    }

    /**
     * @param webNMSDBTable
     *            the webNMSDBTable to set
     */
    public void setWebNMSDBTable(Map<String, String> webNMSDBTable) {
        this.webNMSDBTable = webNMSDBTable;
    }

    public File[] getDataFiles() {
        // Returns the result of ArraysClone.deepClone applied to the stored array, which stays
        // null until setDataFiles is called.
        return (File[]) ArraysClone.deepClone(dataFiles);
    }
    
    public void setDataFiles(File[] dataFiles) {
        this.dataFiles = (File[])ArraysClone.deepClone(dataFiles);
    }

    public File[] getOtherFiles() {
        return (File[]) ArraysClone.deepClone(otherFiles);
    }

    public void setOtherFiles(File[] otherFiles) {
        this.otherFiles = (File[]) ArraysClone.deepClone(otherFiles);
    }
}
