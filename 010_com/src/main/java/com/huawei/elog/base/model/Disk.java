package com.huawei.elog.base.model;

import java.io.Serializable;

/**
 * A disk of this machine as the environment scan saves it: the root, its size and free size in GB.
 */
public class Disk implements Serializable
{
    private static final long serialVersionUID = 3546127937542092212L;

    private String diskName;

    private String diskSize;

    private String diskFreeSize;

    public void setDiskName(String diskName)
    {
        this.diskName = diskName;
    }

    public String getDiskSize()
    {
        return diskSize;
    }

    public void setDiskSize(String diskSize)
    {
        this.diskSize = diskSize;
    }

    public String getDiskFreeSize()
    {
        return diskFreeSize;
    }

    public void setDiskFreeSize(String diskFreeSize)
    {
        this.diskFreeSize = diskFreeSize;
    }
}
