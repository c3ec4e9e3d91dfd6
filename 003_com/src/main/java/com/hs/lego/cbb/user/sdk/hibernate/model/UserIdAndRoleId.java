/*
 * Wraps a UserRelRole pair of user and role ids as a single identity object, and compares and
 * hashes through that pair.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

public class UserIdAndRoleId implements Serializable {
	private static final long serialVersionUID = -4942338427675113816L;
	// 缓存hashCode值
	private int hashCodeValue = Integer.MIN_VALUE;

	private UserRelRole id;

	public UserRelRole getId() {
		return id;
	}

	public void setId(UserRelRole id) {
		this.id = id;
	}

	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof UserIdAndRoleId)) {
			return false;
		} else {
			UserIdAndRoleId userIdAndRoleId = (UserIdAndRoleId) obj;
			if (null == this.getId() || null == userIdAndRoleId.getId()) {
				return false;
			} else {
				// Equality is delegated to UserRelRole.equals, which matches both ids; a null pair
				// on either side is never equal.
				return (this.getId().equals(userIdAndRoleId.getId()));
			}
		}
	}

	// HashMap, Hashtable等使用hash作为key比较项
	public int hashCode() {
		// The hash of the class name joined with the pair's hash is cached on first use, so
		// changing the pair afterwards keeps the old value.
		if (Integer.MIN_VALUE == this.hashCodeValue) {
			if (null == this.getId()) {
				return super.hashCode();
			} else {
				String hashStr = this.getClass().getName() + ":"
						+ this.getId().hashCode();
				this.hashCodeValue = hashStr.hashCode();
			}
		}
		return this.hashCodeValue;
	}

	public String toString() {
		return super.toString();
	}
}
