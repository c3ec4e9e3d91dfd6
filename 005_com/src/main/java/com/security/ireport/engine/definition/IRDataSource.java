package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * A data source of a report. Type "java": a class extending IJavaDataSource (className, loaded
 * from the class path or from the .class files in path) whose rows are beans of class pojo. Type
 * "sql": a statement (with $p{name} parameters from the report condition) run on the database pool
 * named database, its columns named by fieldList.
 */
public class IRDataSource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String type = "java";

    private String className;

    private String path;

    private String pojo;

    private boolean cache;

    private String database;

    private String sql;

    private FieldList fieldList = new FieldList();

    private ParaList paraList = new ParaList();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPojo() {
        return pojo;
    }

    public void setPojo(String pojo) {
        this.pojo = pojo;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public FieldList getFieldList() {
        return fieldList;
    }

    public void setFieldList(FieldList fieldList) {
        this.fieldList = fieldList;
    }

    public ParaList getParaList() {
        return paraList;
    }

    public void setParaList(ParaList paraList) {
        this.paraList = paraList;
    }
}
