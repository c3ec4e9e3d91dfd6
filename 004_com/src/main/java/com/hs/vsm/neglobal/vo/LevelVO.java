package com.hs.vsm.neglobal.vo;

/**
 * One abnormal-packet defence on the settings page: its key, label, whether it is on, and the value
 * with its unit label and range.
 */
public class LevelVO {
    private String key;
    private String label;
    private boolean checked;
    private String params;
    private String prmslab;
    private int min;
    private int max;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPrmslab() {
        return prmslab;
    }

    public void setPrmslab(String prmslab) {
        this.prmslab = prmslab;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * @return the defence in the params form NAME:enable:value:unit:min:max, "-" for each of the last
     *         four when it has no value (for example LARGE_ICMP:1:4000:Bytes:28:65535, LAND:0:-:-:-:-)
     */
    @Override
    public String toString() {
        boolean noValue = null == params || "-".equals(params);
        String value = noValue ? "-:-:-:-" : params + ":" + prmslab + ":" + min + ":" + max;
        return key + ":" + (checked ? "1" : "0") + ":" + value;
    }
}
