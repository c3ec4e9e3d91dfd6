package com.hs.lego.ui.plat.fault.webapp.vo;

import java.io.Serializable;

/**
 * The alarm counters of the page header and the user's alarm sounds, answered as JSON: the
 * current alarms of severities 1 to 4 that are uncleared or unconfirmed, those that are both, and
 * the sound settings.
 */
public class StatisticVO implements Serializable {
    private static final long serialVersionUID = 5212906045616848727L;

    private final int uncleared1;

    private final int uncleared2;

    private final int uncleared3;

    private final int uncleared4;

    private final int unconfirmed1;

    private final int unconfirmed2;

    private final int unconfirmed3;

    private final int unconfirmed4;

    private final boolean isEnabled;

    private final boolean isEnabledInfo;

    private final boolean isEnabledWarn;

    private final boolean isEnabledMajor;

    private final boolean isEnabledCritical;

    private final String audioInfo;

    private final String audioWarn;

    private final String audioMajor;

    private final String audioCritical;

    public StatisticVO(int uncleared1, int uncleared2, int uncleared3, int uncleared4, int unconfirmed1,
                       int unconfirmed2, int unconfirmed3, int unconfirmed4, boolean isEnabled,
                       boolean isEnabledInfo, boolean isEnabledWarn, boolean isEnabledMajor,
                       boolean isEnabledCritical, String audioInfo, String audioWarn, String audioMajor,
                       String audioCritical) {
        this.uncleared1 = uncleared1;
        this.uncleared2 = uncleared2;
        this.uncleared3 = uncleared3;
        this.uncleared4 = uncleared4;
        this.unconfirmed1 = unconfirmed1;
        this.unconfirmed2 = unconfirmed2;
        this.unconfirmed3 = unconfirmed3;
        this.unconfirmed4 = unconfirmed4;
        this.isEnabled = isEnabled;
        this.isEnabledInfo = isEnabledInfo;
        this.isEnabledWarn = isEnabledWarn;
        this.isEnabledMajor = isEnabledMajor;
        this.isEnabledCritical = isEnabledCritical;
        this.audioInfo = audioInfo;
        this.audioWarn = audioWarn;
        this.audioMajor = audioMajor;
        this.audioCritical = audioCritical;
    }

    public int getUncleared1() {
        return uncleared1;
    }

    public int getUncleared2() {
        return uncleared2;
    }

    public int getUncleared3() {
        return uncleared3;
    }

    public int getUncleared4() {
        return uncleared4;
    }

    public int getUnconfirmed1() {
        return unconfirmed1;
    }

    public int getUnconfirmed2() {
        return unconfirmed2;
    }

    public int getUnconfirmed3() {
        return unconfirmed3;
    }

    public int getUnconfirmed4() {
        return unconfirmed4;
    }

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public boolean isIsEnabledInfo() {
        return isEnabledInfo;
    }

    public boolean isIsEnabledWarn() {
        return isEnabledWarn;
    }

    public boolean isIsEnabledMajor() {
        return isEnabledMajor;
    }

    public boolean isIsEnabledCritical() {
        return isEnabledCritical;
    }

    public String getAudioInfo() {
        return audioInfo;
    }

    public String getAudioWarn() {
        return audioWarn;
    }

    public String getAudioMajor() {
        return audioMajor;
    }

    public String getAudioCritical() {
        return audioCritical;
    }
}
