/*
 * Holds one role record as a bean: id, creator id, creation time as text, name, description and a
 * built-in flag. Identity rests on roleId only: equals compares it and hashCode derives from it
 * once set, and both ignore every other field.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

public class SingleRoleInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	// 缓存hashCode值
	private int hashCodeValue = Integer.MIN_VALUE;
	
	// 角色Id
	private Long roleId;
	// 角色创建者
	private long creatorId;
	// 角色创建Time
	private String creatTime;
	// 角色名
	private String roleName;
	// 角色描述Des
	private String roleDescription;
	// 是否为系统自带角色
	private boolean isDefault;
	
	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	/**
	 * creatorId is a primitive long, so it reads as 0 when never set, unlike the nullable roleId.
	 */
	public long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDescription() {
		return roleDescription;
	}

	public void setRoleDescription(String roleDescription) {
		this.roleDescription = roleDescription;
	}

	public boolean isIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean bdefault) {
		this.isDefault = bdefault;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof SingleRoleInfo)) {
			return false;
		} else {
			SingleRoleInfo singleRoleInfo = (SingleRoleInfo) obj;
			// A null roleId on either side means not equal, so a role without an id never matches
			// another role, nor itself.
			if (null == this.getRoleId() || null == singleRoleInfo.getRoleId()) {
				return false;
			} else {
				return (this.getRoleId().equals(singleRoleInfo.getRoleId()));
			}
		}
	}

	// HashMap, Hashtable等使用hash作为key比较项
	public int hashCode() {
		// The first call with a non-null roleId hashes "<class name>:<roleId hash>" and caches it,
		// and a later roleId change leaves the cached value as it was. Until then, the identity
		// hash is returned.
		if (Integer.MIN_VALUE == this.hashCodeValue) {
			if (null == this.getRoleId()) {
				return super.hashCode();
			} else {
				String hashStr = this.getClass().getName() + ":"
						+ this.getRoleId().hashCode();
				this.hashCodeValue = hashStr.hashCode();
			}
		}
		return this.hashCodeValue;
	}
}
