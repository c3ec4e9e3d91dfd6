/*
 * Pairs a user id with a role id as a value object, with equals and hashCode both built from the
 * two ids.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

public class UserRelRole implements Serializable {
	private static final long serialVersionUID = -8318444665165170347L;

	// User ID
	private Long relUserId;
	// Role ID
	private Long relRoleId;

	/**
	 * Null ids count as 0: roleId 2 and userId 5 give 31*1+2 = 33, then 31*33+5 = 1028.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((relRoleId == null) ? 0 : relRoleId.hashCode());
		result = prime * result
				+ ((relUserId == null) ? 0 : relUserId.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance never equals a plain
		// UserRelRole; two null ids count as equal.
		if (getClass() != obj.getClass())
			return false;
		UserRelRole other = (UserRelRole) obj;
		if (relRoleId == null) {
			if (other.relRoleId != null)
				return false;
		} else if (!relRoleId.equals(other.relRoleId))
			return false;
		if (relUserId == null) {
			if (other.relUserId != null)
				return false;
		} else if (!relUserId.equals(other.relUserId))
			return false;
		return true;
	}

	public Long getRelUserId() {
		return relUserId;
	}

	public void setRelUserId(Long userid) {
		this.relUserId = userid;
	}

	public Long getRelRoleId() {
		return relRoleId;
	}

	public void setRelRoleId(Long roleid) {
		this.relRoleId = roleid;
	}
}
