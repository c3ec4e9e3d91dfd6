package com.hs.atic.collect.Model;

/**
 * The message key of a device's collection outcome, with the device name and command that fill the message.
 */
public class LocaleKeyModel implements Cloneable {
    private String deviceName;
    private String key;
    private String value;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public LocaleKeyModel clone() {
        try {
            return (LocaleKeyModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
