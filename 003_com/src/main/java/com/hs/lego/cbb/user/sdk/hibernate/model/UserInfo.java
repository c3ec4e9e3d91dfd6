/*
 * Holds a user account as a bean: login data, admin, lock and password flags, a UTC lock start
 * time, plus the user's roles and ACL entries. Identity rests on id alone, through equals and
 * hashCode. The roles set is transient, so Java serialization leaves it out and it comes back
 * null; the ACL set is serialized and starts as an empty HashSet.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class UserInfo implements Serializable {
	private static final long serialVersionUID = 8200395367611956063L;

	// 缓存hashCode值
	private int hashCodeValue = Integer.MIN_VALUE;

	// 用户id
	private Long id;
	// 用户名
	private String userName;
	// 密码
	private String userPwd;
	// 用户描述
	private String userDes;
	// 是否是管理员
	private boolean isAdmin;
	// 密码模式
	private Integer passwordModel;
	// 是否需要修改密码
	private boolean mustModiPassword;
	// 是否锁定用户
	private boolean isLock;
	//资源树的显示方式
	private Integer selectResView = 0;
	// Utc时间开始锁定用户
	private long setTime;

	// 用户关联的角色集合，不参与序列化
	private transient Set<RoleInfo> rolesSet = null;
	// 与用户关联的操作
	private Set<UserAclInfo> userAcls = new HashSet<UserAclInfo>();

	/**
	 * selectResView starts at 0 rather than null, so reading it before any set returns 0.
	 */
	public Integer getSelectResView() {
		return selectResView;
	}

	public void setSelectResView(Integer selectResView) {
		this.selectResView = selectResView;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getUserDes() {
		return userDes;
	}

	public void setUserDes(String userDes) {
		this.userDes = userDes;
	}

	public boolean isIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	public Integer getPasswordModel() {
		return passwordModel;
	}

	public void setPasswordModel(Integer passwordModel) {
		this.passwordModel = passwordModel;
	}

	public boolean isMustModiPassword() {
		return mustModiPassword;
	}

	public void setMustModiPassword(boolean mustModiPassword) {
		this.mustModiPassword = mustModiPassword;
	}

	public boolean isIsLock() {
		return isLock;
	}

	public void setIsLock(boolean isLock) {
		this.isLock = isLock;
	}

	public Set<RoleInfo> getRolesSet() {
		return rolesSet;
	}

	public void setRolesSet(Set<RoleInfo> rolesSet) {
		this.rolesSet = rolesSet;
	}

	/**
	 * Creates a TreeSet on first use, so roles added this way are kept in RoleInfo's natural
	 * ordering; on that first call a null argument only creates the empty set, while later calls
	 * pass it straight to add.
	 */
	public void addTorolesSet(RoleInfo roleInfo) {
		if (null == getRolesSet()) {
			setRolesSet(new TreeSet<RoleInfo>());
			if (null != roleInfo) {
				getRolesSet().add(roleInfo);
			}
		} else {
			getRolesSet().add(roleInfo);
		}
	}

	public Set<UserAclInfo> getUserAcls() {
		return userAcls;
	}

	public void setUserAcls(Set<UserAclInfo> userAcls) {
		this.userAcls = userAcls;
	}

	/**
	 * userAcls starts as a HashSet, so this normally adds directly; a TreeSet is created only
	 * after setUserAcls(null), with the same null handling as addTorolesSet.
	 */
	public void addTouserAcls(UserAclInfo userAclInfo) {
		if (null == getUserAcls()) {
			setUserAcls(new TreeSet<UserAclInfo>());
			if (null != userAclInfo) {
				getUserAcls().add(userAclInfo);
			}
		} else {
			getUserAcls().add(userAclInfo);
		}
	}

	public long getSetTime() {
		return setTime;
	}

	public void setSetTime(long setTime) {
		this.setTime = setTime;
	}

	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof UserInfo)) {
			return false;
		} else {
			UserInfo person = (UserInfo) obj;
			// Two users match only when both ids are non-null and equal, so a user without an id
			// matches nothing.
			if (null == this.getId() || null == person.getId()) {
				return false;
			} else {
				return (this.getId().equals(person.getId()));
			}
		}
	}

	// HashMap, Hashtable等使用hash作为key比较项
	public int hashCode() {
		// Cached after the first call with a non-null id, and not refreshed if the id changes.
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
