package com.torvirio.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A zone as ddos/allzone4portal and ddos/zone4portal answer it: the zone, its contact data and its
 * subnets.
 */
public class RestZoneInfoForMss {
    @JsonProperty("zone_id")
    private String zoneId;
    @JsonProperty("zone_name")
    private String zoneName;
    @JsonProperty("zone_desc")
    private String zoneDesc;
    @JsonProperty("contact")
    private String contact;
    @JsonProperty("telephone")
    private String telephone;
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("email")
    private String email;
    @JsonProperty("post")
    private String post;
    @JsonProperty("address")
    private String address;
    @JsonProperty("industry")
    private String industry;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("zone_ip")
    private List<String> zoneIp;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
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

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }
}
