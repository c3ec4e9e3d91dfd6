package com.hs.vsm.secservice.ddos.common;

/**
 * A feature of a zone on one device; the key of the feature deploy results.
 */
public class FeaturePair {

    private Long zoneId;

    private Long deviceId;

    private String featureType;

    private Long featureId;

    public FeaturePair(Long zoneId, Long deviceId, String featureType, Long featureId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.featureType = featureType;
        this.featureId = featureId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getFeatureType() {
        return featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FeaturePair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return zoneId + "_" + deviceId + "_" + featureType + "_" + featureId;
    }
}
