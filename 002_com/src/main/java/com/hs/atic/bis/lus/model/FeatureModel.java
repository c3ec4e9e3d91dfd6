package com.hs.atic.bis.lus.model;

public class FeatureModel {
    private String engineVersion;
    private String featureSHA256;
    private String featureType;
    private String featureVersion;

    public String getEngineVersion() {
        return engineVersion;
    }

    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    public String getFeatureSHA256() {
        return featureSHA256;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureVersion() {
        return featureVersion;
    }

    public void setFeatureVersion(String featureVersion) {
        this.featureVersion = featureVersion;
    }
}
