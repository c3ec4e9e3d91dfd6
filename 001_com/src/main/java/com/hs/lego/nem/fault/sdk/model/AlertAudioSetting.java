package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * A user's alarm sounds (table T_AlertAudioSetting): whether sounds play at all and per severity,
 * and the sound file of each severity.
 */
public class AlertAudioSetting implements Serializable {
    private static final long serialVersionUID = -1717339419233373232L;

    private Long userId;

    private boolean isEnabled;

    private boolean isEnabledInfo;

    private boolean isEnabledWarn;

    private boolean isEnabledMajor;

    private boolean isEnabledCritical;

    private String audioInfo;

    private String audioWarn;

    private String audioMajor;

    private String audioCritical;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isIsEnabledInfo() {
        return isEnabledInfo;
    }

    public void setIsEnabledInfo(boolean isEnabledInfo) {
        this.isEnabledInfo = isEnabledInfo;
    }

    public boolean isIsEnabledWarn() {
        return isEnabledWarn;
    }

    public void setIsEnabledWarn(boolean isEnabledWarn) {
        this.isEnabledWarn = isEnabledWarn;
    }

    public boolean isIsEnabledMajor() {
        return isEnabledMajor;
    }

    public void setIsEnabledMajor(boolean isEnabledMajor) {
        this.isEnabledMajor = isEnabledMajor;
    }

    public boolean isIsEnabledCritical() {
        return isEnabledCritical;
    }

    public void setIsEnabledCritical(boolean isEnabledCritical) {
        this.isEnabledCritical = isEnabledCritical;
    }

    public String getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(String audioInfo) {
        this.audioInfo = audioInfo;
    }

    public String getAudioWarn() {
        return audioWarn;
    }

    public void setAudioWarn(String audioWarn) {
        this.audioWarn = audioWarn;
    }

    public String getAudioMajor() {
        return audioMajor;
    }

    public void setAudioMajor(String audioMajor) {
        this.audioMajor = audioMajor;
    }

    public String getAudioCritical() {
        return audioCritical;
    }

    public void setAudioCritical(String audioCritical) {
        this.audioCritical = audioCritical;
    }
}
