package com.hs.atic.sdk.zone.form;

import java.io.Serializable;
import java.util.List;

/**
 * 区域（防护对象）信息及其IP、IP列表和端口映射
 */
public class ZoneInfoForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private String zoneName;
    private String zoneDesc;
    private Integer zoneType;
    private Long moId;
    private String contact;
    private String telephone;
    private String mobile;
    private String post;
    private String email;
    private String address;
    private String industry;
    private String remark;
    private List<ZoneIpForm> zoneIpFormList;
    private List<ZoneListIpForm> zoneListIpFormList;
    private List<ZonePortMapForm> zonePortMapFormList;
    private List<ZoneUndoIpForm> zoneUndoIpFromList;
    private List<ZonePortMapForm> zoneUndoPortMapFormList;
    private List<Long> deleteIpList;
    private List<Long> deletePortMapFromDBList;
    private List<ZonePortMapForm> zoneDoPortMapFormList;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Integer getZoneType() {
        return zoneType;
    }

    public void setZoneType(Integer zoneType) {
        this.zoneType = zoneType;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ZoneIpForm> getZoneIpFormList() {
        return zoneIpFormList;
    }

    public void setZoneIpFormList(List<ZoneIpForm> zoneIpFormList) {
        this.zoneIpFormList = zoneIpFormList;
    }

    public List<ZoneListIpForm> getZoneListIpFormList() {
        return zoneListIpFormList;
    }

    public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
        this.zoneListIpFormList = zoneListIpFormList;
    }

    public List<ZonePortMapForm> getZonePortMapFormList() {
        return zonePortMapFormList;
    }

    public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
        this.zonePortMapFormList = zonePortMapFormList;
    }

    public List<ZoneUndoIpForm> getZoneUndoIpFromList() {
        return zoneUndoIpFromList;
    }

    public void setZoneUndoIpFromList(List<ZoneUndoIpForm> zoneUndoIpFromList) {
        this.zoneUndoIpFromList = zoneUndoIpFromList;
    }

    public List<ZonePortMapForm> getZoneUndoPortMapFormList() {
        return zoneUndoPortMapFormList;
    }

    public void setZoneUndoPortMapFormList(List<ZonePortMapForm> zoneUndoPortMapFormList) {
        this.zoneUndoPortMapFormList = zoneUndoPortMapFormList;
    }

    public List<Long> getDeleteIpList() {
        return deleteIpList;
    }

    public void setDeleteIpList(List<Long> deleteIpList) {
        this.deleteIpList = deleteIpList;
    }

    public List<Long> getDeletePortMapFromDBList() {
        return deletePortMapFromDBList;
    }

    public void setDeletePortMapFromDBList(List<Long> deletePortMapFromDBList) {
        this.deletePortMapFromDBList = deletePortMapFromDBList;
    }

    public List<ZonePortMapForm> getZoneDoPortMapFormList() {
        return zoneDoPortMapFormList;
    }

    public void setZoneDoPortMapFormLis(List<ZonePortMapForm> zoneDoPortMapFormList) {
        this.zoneDoPortMapFormList = zoneDoPortMapFormList;
    }

    public void setZoneDoPortMapFormList(List<ZonePortMapForm> zoneDoPortMapFormList) {
        this.zoneDoPortMapFormList = zoneDoPortMapFormList;
    }
}
