/*
 * Holds the connection settings for an LDAP server: a main host and port, an optional spare host
 * and port, and the base DN and attribute names used in lookups. New instances start with mainPort
 * 389, the standard LDAP port, empty host and group strings, a preset base DN and "cn" as the
 * user-name attribute. Only sparePort has no default, so it stays null until set.
 */
package com.hs.lego.cbb.user.thirdauth.sdk.model;

import java.io.Serializable;

/**
 * Ldap服务器实体类
 * 
 */
public class LdapServerModel implements Serializable {

	private static final long serialVersionUID = 7448573058752111058L;

	/**
	 * Stays null until assigned; nothing in this class sets it.
	 */
	private Long id;

	/** 首选ip */
	private String mainHost = "";

	/** 首选ip端口 */
	private Integer mainPort = 389;

	/** 备选ip */
	private String spareHost = "";

	/** 备选ip端口 */
	private Integer sparePort;

	/** 默认 */
	private String baseDn = "dc=com,dc=hs,dc=lego";

	/** 用户名 */
	private String filterName = "cn";

	/** 用户组 */
	private String filterGroup = "";

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMainHost() {
		return mainHost;
	}

	public void setMainHost(String mainHost) {
		this.mainHost = mainHost;
	}

	public String getSpareHost() {
		return spareHost;
	}

	public void setSpareHost(String spareHost) {
		this.spareHost = spareHost;
	}

	public String getBaseDn() {
		return baseDn;
	}

	public void setBaseDn(String baseDn) {
		this.baseDn = baseDn;
	}

	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getFilterGroup() {
		return filterGroup;
	}

	public void setFilterGroup(String filterGroup) {
		this.filterGroup = filterGroup;
	}

	public Integer getMainPort() {
		return mainPort;
	}

	public void setMainPort(Integer mainPort) {
		this.mainPort = mainPort;
	}

	public Integer getSparePort() {
		return sparePort;
	}

	public void setSparePort(Integer sparePort) {
		this.sparePort = sparePort;
	}

}
