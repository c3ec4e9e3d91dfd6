package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * The deploy state of one feature of a zone on one device; its fields are those of ZoneFeatureStatusInfo.
 */
public class ZoneFeatureStatusForm {
    private Long id;
    private Long zoneId;
    private Long deviceId;
    private String featureType;
    private Long featureId;
    private Integer defendMode;
    private Boolean deployState;
    private Long deployCrc;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Long getDeployCrc() {
        return deployCrc;
    }

    public void setDeployCrc(Long deployCrc) {
        this.deployCrc = deployCrc;
    }
}
