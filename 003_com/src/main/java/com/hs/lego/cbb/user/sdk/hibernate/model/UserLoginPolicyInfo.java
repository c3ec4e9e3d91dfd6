/*
 * Carries one login policy row as a plain bean: login interval and count, lock time, concurrent
 * login setting, unseal time, session timeout and a description. It defines no equals or hashCode
 * of its own, so instances compare by reference.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

public class UserLoginPolicyInfo {
	// 主键
	private Long id;
	// 登录间隔
	private Integer lgoinInterval;
	// 登录次数
	private Integer lgoinCount;
	// 锁定时间
	private Integer lockTime;
	// 是否可以并发登录
	private Integer intercurrentLogin;
	// 解封时间
	private Integer unseal;
	// session会话时长
	private Integer sessionTimeOut;
	// 描述
	private String des;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Every numeric setting is a boxed Integer, so each reads as null until set, and unboxing it
	 * without a check throws NullPointerException.
	 */
	public Integer getLgoinInterval() {
		return lgoinInterval;
	}

	public void setLgoinInterval(Integer lgoinInterval) {
		this.lgoinInterval = lgoinInterval;
	}

	public Integer getLgoinCount() {
		return lgoinCount;
	}

	public void setLgoinCount(Integer lgoinCount) {
		this.lgoinCount = lgoinCount;
	}

	public Integer getLockTime() {
		return lockTime;
	}

	public void setLockTime(Integer lockTime) {
		this.lockTime = lockTime;
	}

	public Integer getIntercurrentLogin() {
		return intercurrentLogin;
	}

	public void setIntercurrentLogin(Integer intercurrentLogin) {
		this.intercurrentLogin = intercurrentLogin;
	}

	public Integer getUnseal() {
		return unseal;
	}

	public void setUnseal(Integer unseal) {
		this.unseal = unseal;
	}

	public Integer getSessionTimeOut() {
		return sessionTimeOut;
	}

	public void setSessionTimeOut(Integer sessionTimeOut) {
		this.sessionTimeOut = sessionTimeOut;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
