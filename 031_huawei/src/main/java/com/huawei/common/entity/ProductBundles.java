/*
 * Extends Bundles with what is needed to install and remove one product bundle: back-end and
 * front-end jar lists, init and uninstall commands kept apart for Linux and Windows, the bundle
 * file path, three extension names stored as strings, and a list of Custparm entries. Only
 * custParmList starts non-null; the two jar lists and every string field stay null until set.
 * Getters return the stored list references, so callers that add to a returned list change this
 * bundle directly.
 */
package com.huawei.common.entity;

import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.Custparm;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品包实体
 * 
 */
public class ProductBundles extends Bundles {
    /**
     * Null by default, unlike custParmList, so callers must check before iterating or adding to
     * it.
     */
    private List<String> backEndJar; // 后端服务

    private List<String> frontEndJar; // 前段

    private String linuxInitCmd;// linux相关初始化命令

    private String linuxUnsCmd;// linux相关卸载命令

    private String windowsInitCmd;// Windows相关初始化命令

    private String windowsUnsCmd;// Windows相关卸载命令

    private String bundlePath;// 安装包文件所在路径。

    /**
     * Held only as a string here; nothing in this class loads or checks the named class.
     */
    private String extendCardClz;// 产品包拓展卡信息实现类。

    private String extendCardName;// 产品包拓展卡信息。

    private String extendCallBackClz;// 产品包拓展卡回调填入数据类。

    /**
     * Starts as an empty ArrayList; setCustParmList replaces the reference and does not copy the
     * entries.
     */
    private List<Custparm> custParmList = new ArrayList<Custparm>();

    public String getExtendCardClz() {
        return extendCardClz;
    }

    public String getExtendCardName() {
        return extendCardName;
    }

    public void setExtendCardName(String extendCardName) {
        this.extendCardName = extendCardName;
    }

    public void setExtendCardClz(String extendCardClz) {
        this.extendCardClz = extendCardClz;
    }

    public String getExtendCallBackClz() {
        return extendCallBackClz;
    }

    public void setExtendCallBackClz(String extendCallBackClz) {
        this.extendCallBackClz = extendCallBackClz;
    }

    public List<Custparm> getCustParmList() {
        return custParmList;
    }

    public void setCustParmList(List<Custparm> custParmList) {
        this.custParmList = custParmList;
    }

    public String getBundlePath() {
        return bundlePath;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public List<String> getBackEndJar() {
        return backEndJar;
    }

    public List<String> getFrontEndJar() {
        return frontEndJar;
    }

    public String getWindowsInitCmd() {
        return windowsInitCmd;
    }

    public String getWindowsUnsCmd() {
        return windowsUnsCmd;
    }

    public void setBackEndJar(List<String> backEndJar) {
        this.backEndJar = backEndJar;
    }

    public void setFrontEndJar(List<String> frontEndJar) {
        this.frontEndJar = frontEndJar;
    }

    public String getLinuxInitCmd() {
        return linuxInitCmd;
    }

    public void setLinuxInitCmd(String linuxInitCmd) {
        this.linuxInitCmd = linuxInitCmd;
    }

    public String getLinuxUnsCmd() {
        return linuxUnsCmd;
    }

    public void setLinuxUnsCmd(String linuxUnsCmd) {
        this.linuxUnsCmd = linuxUnsCmd;
    }

    public void setWindowsInitCmd(String windowsInitCmd) {
        this.windowsInitCmd = windowsInitCmd;
    }

    public void setWindowsUnsCmd(String windowsUnsCmd) {
        this.windowsUnsCmd = windowsUnsCmd;
    }
}
