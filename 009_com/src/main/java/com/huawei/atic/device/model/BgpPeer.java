/*
 * Serializable bean for one peer: its own id, the moId it is attached to, peer IP, peer AS and
 * router type, exposed only through plain getters and setters. id, moId and peerAs are primitive
 * longs that default to 0, while the strings default to null.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

public class BgpPeer implements Serializable {

	private static final long serialVersionUID = -7814327134868502474L;

	private long id;

	private long moId;

	private String peerIp;

	private long peerAs;

	private String routerType;

	public String getPeerIp() {
		return peerIp;
	}

	public void setPeerIp(String peerIp) {
		this.peerIp = peerIp;
	}

	public long getPeerAs() {
		return peerAs;
	}

	public void setPeerAs(long peerAs) {
		this.peerAs = peerAs;
	}

	public String getRouterType() {
		return routerType;
	}

	public void setRouterType(String routerType) {
		this.routerType = routerType;
	}

	public long getMoId() {
		return moId;
	}

	public void setMoId(long moId) {
		this.moId = moId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
