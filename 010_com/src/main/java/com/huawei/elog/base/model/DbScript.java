package com.huawei.elog.base.model;

import com.huawei.elog.util.ArraysClone;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据库脚本信息<br/>
 */
public class DbScript
{
    /**
     * Linked maps keep insertion order. setDb and setTable store the caller's map as-is, so that
     * map's own order and later changes apply.
     */
    private Map<String, String> db = new LinkedHashMap<String, String>();
    
    private Map<String, String> table = new LinkedHashMap<String, String>();
    
    /**
     * Both arrays start null and pass through ArraysClone.deepClone on every get and set, unlike
     * the maps.
     */
    private File[] otherFiles = null;
    
    private File[] dataFiles = null;
    
    /**
     * @return the db
     */
    public Map<String, String> getDb()
    {
        return db;
    }
    
    /**
     * @param db the db to set
     */
    public void setDb(Map<String, String> db)
    {
        this.db = db;
    }
    
    /**
     * @return the table
     */
    public Map<String, String> getTable()
    {
        return table;
    }
    
    /**
     * @param table the table to set
     */
    public void setTable(Map<String, String> table)
    {
        this.table = table;
    }
    
    /**
     * 获取dataFiles
     * 
     * @return File[]
     */
    public File[] getDataFiles()
    {
        return (File[])ArraysClone.deepClone(dataFiles);
    }
    
    /**
     * 设置dataFiles
     * 
     * @param dataFiles File[]
     */
    public void setDataFiles(File[] dataFiles)
    {
        this.dataFiles = (File[])ArraysClone.deepClone(dataFiles);
    }
    
    /**
     * 获取otherFiles
     * 
     * @return File[]
     */
    public File[] getOtherFiles()
    {
        return (File[])ArraysClone.deepClone(otherFiles);
    }
    
    /**
     * 设置otherFiles
     * 
     * @param otherFiles File[]
     */
    public void setOtherFiles(File[] otherFiles)
    {
        this.otherFiles = (File[])ArraysClone.deepClone(otherFiles);
    }
}
