package com.hs.atic.bis.lus.model;

import java.util.Map;

public class UpdateModel {
    private String lac;

    private String esn;

    private String productName;

    private String productVersion;

    private String modeName;

    private Map<String, FeatureModel> featureMap;

    private String messageCode;

    private String curVer;

    private boolean downLoad = false;

    private String libFileType;

    /**
     * @return String return the productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @param productName
     *            the productName to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return String return the productVersion
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * @param productVersion
     *            the productVersion to set
     */
    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    /**
     * @return String return the modeName
     */
    public String getModeName() {
        return modeName;
    }

    /**
     * @param modeName
     *            the modeName to set
     */
    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * @return Map<String,FeatureModel> return the featureMap
     */
    public Map<String, FeatureModel> getFeatureMap() {
        return featureMap;
    }

    /**
     * @param featureMap
     *            the featureMap to set
     */
    public void setFeatureMap(Map<String, FeatureModel> featureMap) {
        this.featureMap = featureMap;
    }

    /**
     * @return String return the lac
     */
    public String getLac() {
        return lac;
    }

    /**
     * @param lac
     *            the lac to set
     */
    public void setLac(String lac) {
        this.lac = lac;
    }

    /**
     * @return String return the esn
     */
    public String getEsn() {
        return esn;
    }

    /**
     * @param esn
     *            the esn to set
     */
    public void setEsn(String esn) {
        this.esn = esn;
    }

    /**
     * @return boolean return the downLoad
     */
    public boolean isDownLoad() {
        return downLoad;
    }

    /**
     * @param downLoad
     *            the downLoad to set
     */
    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    /**
     * @return String return the libFileType
     */
    public String getLibFileType() {
        return libFileType;
    }

    /**
     * @param libFileType
     *            the libFileType to set
     */
    public void setLibFileType(String libFileType) {
        this.libFileType = libFileType;
    }

    /**
     * @return String return the messageCode
     */
    public String getMessageCode() {
        return messageCode;
    }

    /**
     * @param messageCode
     *            the messageCode to set
     */
    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * @return String return the curVer
     */
    public String getCurVer() {
        return curVer;
    }

    /**
     * @param curVer
     *            the curVer to set
     */
    public void setCurVer(String curVer) {
        this.curVer = curVer;
    }

}
