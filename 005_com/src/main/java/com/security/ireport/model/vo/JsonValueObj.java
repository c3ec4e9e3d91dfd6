package com.security.ireport.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One report condition as the report pages send it in JSON: its label, type, order and values.
 */
public class JsonValueObj {
    private String subGroupLabel;
    private String type;
    private List<JsonValueItem> valueList;
    private String orderInforId;
    private String showInfo;
    private String subGroupId;

    public String getSubGroupLabel() {
        return subGroupLabel;
    }

    public void setSubGroupLabel(String subGroupLabel) {
        this.subGroupLabel = subGroupLabel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<JsonValueItem> getValueList() {
        return valueList;
    }

    public void setValueList(List<JsonValueItem> valueList) {
        this.valueList = valueList;
    }

    public String getOrderInforId() {
        return orderInforId;
    }

    public void setOrderInforId(String orderInforId) {
        this.orderInforId = orderInforId;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public JsonValueObj() {
    }

    public JsonValueObj(String subGroupLabel) {
        this.subGroupLabel = subGroupLabel;
    }

    /**
     * A condition with one value: the item (value, text) under the label.
     */
    public JsonValueObj(String subGroupLabel, String value, String text) {
        this.subGroupLabel = subGroupLabel;
        this.valueList = new ArrayList<JsonValueItem>();
        this.valueList.add(new JsonValueItem(value, text));
    }
}
