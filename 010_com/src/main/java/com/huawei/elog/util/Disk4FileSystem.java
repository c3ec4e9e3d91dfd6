package com.huawei.elog.util;

/**
 * Space of the file system that holds a path, in bytes.
 */
public class Disk4FileSystem
{
    private long total;

    private long free;

    private long avail;

    private long used;

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getFree()
    {
        return free;
    }

    public void setFree(long free)
    {
        this.free = free;
    }

    public void setAvail(long avail)
    {
        this.avail = avail;
    }

    public void setUsed(long used)
    {
        this.used = used;
    }
}
