package com.hs.ha.monitor;

import java.io.Serializable;

/**
 * 文件信息：同步目录下一个文件或文件夹，经RMI在主备机之间传递。
 */
public class FileInfo implements Serializable {

    private static final long serialVersionUID = -6418290243311577415L;

    private String name;

    private String parent;

    /**
     * 所在目录，以分隔符结尾
     */
    private String path;

    /**
     * FileUtil.FILE_TYPE或FileUtil.DOCUMENT_TYPE
     */
    private String type;

    private long modifyDate;

    /**
     * 接收标记：0未写完，1写完
     */
    private int mark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    @Override
    public String toString() {
        return "FileInfo [name=" + name + ", parent=" + parent + ", path=" + path + ", type=" + type
                + ", modifyDate=" + modifyDate + ", mark=" + mark + "]";
    }

}
