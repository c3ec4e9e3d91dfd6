package com.huawei.elog.base.model;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对应的模块配置文件中的bundles项<br/>
 */
public class Bundles implements Serializable
{
    /**
     * Serializable holder for one bundles entry of a module config file. Fields start null or
     * false, and no setter checks its argument.
     */
    private static final long serialVersionUID = -4607450385598114660L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(Bundles.class);
    
    /**
     * 模块依赖
     */
    private String dependson;
    
    /**
     * 模块依赖版本
     */
    private String dependsonVersion;
    
    /**
     * 模块描述
     */
    private String description;
    
    /**
     * 模块ID
     */
    private String id;
    
    /**
     * 模块名称
     */
    private String name;
    
    /**
     * 模块是否必须选择true,必须选择,false可选
     */
    private boolean needed;
    
    /**
     * 模块近似大小
     */
    private String size;
    
    /**
     * 安装前校验的端口信息
     */
    private List<Validport> validportList;
    
    /**
     * 模块版本号
     */
    private String version;
    
    /**
     * 标示是否为基础模块
     */
    private boolean isBaseBundle;
    
    /**
     * 临时模块ant脚本名
     */
    private String antFileName;
    
    /**
     * 当前模块下的子模块所在的第一层级文件夹名<br/>
     */
    private String mainFolder;
    
    /**
     * ant语句标记<br/>
     * install: 安装 <br/>
     * uninstall: 卸载 <br/>
     */
    private String antSymbol;
    
    /**
     * 前级存放文件
     */
    private List<String> frontJarsFile;
    
    /**
     * 子级存放文件
     */
    private List<String> backJarsFile;
    
    /**
     * 开机启动文件
     */
    private String startUpFile;
    
    /**
     * 卸载文件地址
     */
    private String uninstallPath;
    
    /**
     * @return the dependson
     */
    public String getDependson()
    {
        // Plain text as read; nothing here resolves or checks the dependency or its version.
        return this.dependson;
    }
    
    /**
     * @return the dependsonVersion
     */
    public String getDependsonVersion()
    {
        return this.dependsonVersion;
    }
    
    /**
     * @return the description
     */
    public String getDescription()
    {
        return this.description;
    }
    
    /**
     * @return the id
     */
    public String getId()
    {
        return this.id;
    }
    
    /**
     * @return the name
     */
    public String getName()
    {
        return this.name;
    }
    
    /**
     * @return the size
     */
    public String getSize()
    {
        // Kept as a string; nothing here parses it as a number.
        return this.size;
    }
    
    /**
     * 获取安装前校验的端口信息
     * 
     * @return List of Validport
     */
    public List<Validport> getValidportList()
    {
        // Returns the stored list itself, so caller changes show up here. Null until set.
        return this.validportList;
    }
    
    /**
     * @return the version
     */
    public String getVersion()
    {
        return this.version;
    }
    
    /**
     * @return the needed
     */
    public boolean isNeeded()
    {
        // False by default, so a bundle is optional unless set otherwise.
        return this.needed;
    }
    
    /**
     * @param dependson the dependson to set
     */
    public void setDependson(String dependson)
    {
        this.dependson = dependson;
    }
    
    /**
     * @param dependsonVersion the dependsonVersion to set
     */
    public void setDependsonVersion(String dependsonVersion)
    {
        this.dependsonVersion = dependsonVersion;
    }
    
    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * @param id the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * @param needed the needed to set
     */
    public void setNeeded(boolean needed)
    {
        this.needed = needed;
    }
    
    /**
     * @param size the size to set
     */
    public void setSize(String size)
    {
        this.size = size;
    }
    
    /**
     * 设置安装前校验的端口信息
     * 
     * @param validportList List of Validport
     */
    public void setValidportList(List<Validport> validportList)
    {
        // Keeps the caller's list instance rather than building its own.
        this.validportList = validportList;
    }
    
    /**
     * @param version the version to set
     */
    public void setVersion(String version)
    {
        this.version = version;
    }
    
    /**
     * @param nsBaseBundle boolean
     */
    public void setBaseBundle(boolean nsBaseBundle)
    {
        // Bean introspection names this setter's property "baseBundle" and the getter's
        // "isBaseBundle", so the two do not pair as one property.
        this.isBaseBundle = nsBaseBundle;
    }
    
    /**
     * @return boolean
     */
    public boolean isIsBaseBundle()
    {
        return isBaseBundle;
    }
    
    /**
     * @param antFileName String Object
     */
    public void setAntFileName(String antFileName)
    {
        this.antFileName = antFileName;
    }
    
    /**
     * @return String
     */
    public String getAntFileName()
    {
        return antFileName;
    }
    
    /**
     * @return the mainFolder
     */
    public String getMainFolder()
    {
        return mainFolder;
    }
    
    /**
     * @param mainFolder the mainFolder to set
     */
    public void setMainFolder(String mainFolder)
    {
        this.mainFolder = mainFolder;
    }
    
    /**
     * @return the frontJarsFile
     */
    public List<String> getFrontJarsFile()
    {
        // Both jar lists are returned and stored as the same instances the caller handles; either
        // may be null.
        return frontJarsFile;
    }
    
    /**
     * @param frontJarsFile the frontJarsFile to set
     */
    public void setFrontJarsFile(List<String> frontJarsFile)
    {
        this.frontJarsFile = frontJarsFile;
    }
    
    /**
     * @return the backJarsFile
     */
    public List<String> getBackJarsFile()
    {
        return backJarsFile;
    }
    
    /**
     * @param backJarsFile the backJarsFile to set
     */
    public void setBackJarsFile(List<String> backJarsFile)
    {
        this.backJarsFile = backJarsFile;
    }
    
    /**
     * @return the startUpFile
     */
    public String getStartUpFile()
    {
        return startUpFile;
    }
    
    /**
     * @param startUpFile the startUpFile to set
     */
    public void setStartUpFile(String startUpFile)
    {
        this.startUpFile = startUpFile;
    }
    
    /**
     * @param antSymbol String Object
     */
    public void setAntSymbol(String antSymbol)
    {
        // The field doc lists install and uninstall as values; nothing here enforces them.
        this.antSymbol = antSymbol;
    }
    
    /**
     * @return String
     */
    public String getAntSymbol()
    {
        return antSymbol;
    }
    
    /**
     * @return the uninstallPath
     */
    public String getUninstallPath()
    {
        return uninstallPath;
    }
    
    /**
     * @param uninstallPath the uninstallPath to set
     */
    public void setUninstallPath(String uninstallPath)
    {
        this.uninstallPath = uninstallPath;
    }
    
}
