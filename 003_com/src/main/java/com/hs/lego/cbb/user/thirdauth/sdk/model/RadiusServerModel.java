/*
 * Holds the settings for a RADIUS server: authentication port, main and spare server addresses,
 * shared secret and authentication mode. New instances default to port 1812, the standard RADIUS
 * authentication port, and to mode "PAP". Both addresses and the secret start as empty strings,
 * while id stays null until set.
 */
package com.hs.lego.cbb.user.thirdauth.sdk.model;

import java.io.Serializable;

/**
 * Radius服务器实体类
 * 
 */
public class RadiusServerModel implements Serializable {

	private static final long serialVersionUID = 5285491455623488540L;

	/** id */
	private Long id;

	/** 认证端口 */
	private Integer authPort = 1812;

	/** 主服务器 */
	private String mainServerIP = "";

	/** 备服务器 */
	private String spareServerIP = "";

	/** 密文共享 */
	private String sharedSecret = "";

	/** 认证方式 */
	private String authMode = "PAP";

	public String getAuthMode() {
		return authMode;
	}

	public void setAuthMode(String authMode) {
		this.authMode = authMode;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getAuthPort() {
		return authPort;
	}

	public void setAuthPort(Integer authPort) {
		this.authPort = authPort;
	}

	public String getMainServerIP() {
		return mainServerIP;
	}

	public void setMainServerIP(String mainServerIP) {
		this.mainServerIP = mainServerIP;
	}

	public String getSpareServerIP() {
		return spareServerIP;
	}

	public void setSpareServerIP(String spareServerIP) {
		this.spareServerIP = spareServerIP;
	}

	public String getSharedSecret() {
		return sharedSecret;
	}

	public void setSharedSecret(String sharedSecret) {
		this.sharedSecret = sharedSecret;
	}

	@Override
	public String toString() {
		// Lists the port, the mode, the main server address (labelled authServerIP) and the shared
		// secret; id and the spare server address are left out.
		return "RadiusServerModel [authPort=" + authPort + ", authMode="
				+ authMode + ", authServerIP=" + mainServerIP
				+ ", sharedSecret=" + sharedSecret + "]";
	}

}
