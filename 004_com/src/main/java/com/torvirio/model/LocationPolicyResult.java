/*
 * Per-account deployment outcome carrying the zone account, a deploy status and free-text detail,
 * bound to zone_account, deploy_status and detail.
 */
package com.torvirio.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class LocationPolicyResult implements Serializable {
	/**
	 * Fixed UID so serialized results stay readable across builds that only add fields;
	 * deployStatus is a plain string, unchecked against any status constants.
	 */
	private static final long serialVersionUID = 2504393038998317570L;
	@JsonProperty("zone_account")	
	 private String zoneAccount;
	 @JsonProperty("deploy_status")
	 private String deployStatus;
	 @JsonProperty("detail")
	 private String detail;
	public String getZoneAccount() {
		return zoneAccount;
	}
	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}
	public String getDeployStatus() {
		return deployStatus;
	}
	public void setDeployStatus(String deployStatus) {
		this.deployStatus = deployStatus;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
