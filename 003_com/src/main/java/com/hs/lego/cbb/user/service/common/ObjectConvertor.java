/*
 * Converts user-management objects in both directions between the SDK model classes given to
 * callers (User, Role, OptAuth, UserAcl, UserLoginPolicy, UserSecPolicy) and the
 * sdk.hibernate.model classes used for database work. Each method builds a new target object and
 * copies fields one by one. String flags such as "true"/"false" on the SDK side become booleans on
 * the other side, and the reverse methods turn them back into strings. Roles read from the
 * database side come back without operations, while Role to RoleInfo copies them. IP ranges are
 * held as longs on one side and dotted strings on the other, converted through AddressUtil.
 */
package com.hs.lego.cbb.user.service.common;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserSecPolicyInfo;
import com.hs.lego.cbb.user.sdk.model.OptAuth;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.model.UserAcl;
import com.hs.lego.cbb.user.sdk.model.UserLoginPolicy;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.util.AddressUtil;

import java.util.HashSet;
import java.util.Set;

public final class ObjectConvertor
{
    private ObjectConvertor()
    {
    }
    
    /**
     * 将UserVo对象转换为用于数据库交互的UserBo对象
     */
    public static UserInfo getUserInfo(User user, IDataProtectService sdp)
    {
    	// A non-null UserInfo is returned even for a null user, so callers get an empty object;
    	// getUser, by contrast, returns null.
    	UserInfo userInfo = new UserInfo();
        if (null != user)
        {
        	userInfo.setId(user.getUserID());
        	userInfo.setUserDes(user.getDescription());
        	userInfo.setUserName(user.getUserName());
        	userInfo.setSelectResView(user.getSelectType());
        	int passwordModle =  user.getPasswordModel();
        	// The password is copied only for local authentication and stays unset for any other
        	// model; a null or empty local password is stored as the empty string.
        	if (passwordModle == UserAuthorityType.local.getValue())
        	{
            	if(null == user.getUserPassword()||"".equals(user.getUserPassword()))
            	{
            		userInfo.setUserPwd("");
            	}
            	else
            	{
            		userInfo.setUserPwd(user.getUserPassword());
            		
            	}
        	}
        	userInfo.setPasswordModel(passwordModle);
        	// isAdmin becomes true only for the exact string "true"; null, empty, "TRUE" or any
        	// other value give false.
        	if(null==user.getIsAdmin()||"".equals(user.getIsAdmin()))
        	{
        		userInfo.setIsAdmin(false);
        	}
        	else
        	{
        		if("true".equals(user.getIsAdmin()))
        		{
        			userInfo.setIsAdmin(true);
        		}
        		else
        		{
        			userInfo.setIsAdmin(false);
        		}
        	}
        	
        	userInfo.setMustModiPassword(user.isMustModifyPwd());
        	
        	userInfo.setSetTime(user.getSetTime());
        }
        
        return userInfo;
    }
    
    /**
     * 将UserBo对象转换为用于上一层使用的UsrVo对象
     */
    public static User getUser(UserInfo userInfo,
            boolean isFetchRole,boolean isBaseUserInfo)
    {
        // Stays null when userInfo is null, so callers must check the result.
        User user = null;
        if (null != userInfo)
        {
        	user = new User();
        	user.setUserID(userInfo.getId());
        	user.setDescription(userInfo.getUserDes());
        	user.setUserName(userInfo.getUserName());
        	user.setSelectType(userInfo.getSelectResView());
        	int passwordModle =  userInfo.getPasswordModel();
        	// With isBaseUserInfo set, the password is never copied and the radius rule below is
        	// skipped.
        	if (!isBaseUserInfo && passwordModle == UserAuthorityType.local.getValue())
        	{
        	 	user.setUserPassword(userInfo.getUserPwd());
        	}
        	//如果是radius认证的话，不要求修改密码
        	if (!isBaseUserInfo && passwordModle == UserAuthorityType.radius.getValue())
        	{
        		// This writes to the passed-in userInfo, not to user, and it must come before
        		// mustModifyPwd is copied further down so that a radius user reaches the caller
        		// with false; the change also stays on the caller's UserInfo.
        		userInfo.setMustModiPassword(false);
        	}
        	user.setPasswordModel(passwordModle);
        	
        	// Booleans go out as the strings "true" or "false", the same form getUserInfo reads
        	// back for isAdmin.
        	if(userInfo.isIsAdmin())
        	{
        		user.setIsAdmin("true");
        	}
        	else
        	{
        		user.setIsAdmin("false");
        	}
        	
        	if(userInfo.isIsLock())
        	{
        		user.setIsLock("true");
        	}
        	else
        	{
        		user.setIsLock("false");
        	}
        	
        	user.setMustModifyPwd(userInfo.isMustModiPassword());
        	
            if (isFetchRole)
            {
                // The role set is cleared and refilled from userInfo; each role is converted by
                // translateBoRoleInfo, so its operation set is empty.
                user.getRolesSet().clear();
                Set<RoleInfo> uerinfoRoleSet = userInfo.getRolesSet();
                if (null != uerinfoRoleSet)
                {
                    Role roleTemp = null;
                    for (RoleInfo roleInfo : uerinfoRoleSet)
                    {
                        roleTemp = translateBoRoleInfo(roleInfo, false);
                        user.getRolesSet().add(roleTemp);
                    }
                }
            }
            
            user.setSetTime(userInfo.getSetTime());
        }
        
        return user;
    }
    
    /**
     * 将UserBo对象转换为用于上一层使用的UsrVo对象
     */
    public static User getUser(UserInfo userInfo, String sessionId)
    {
        // Uses the full, non-base conversion without roles, so a local user's password is
        // included, then attaches the session id.
        User user = getUser(userInfo,false,false);
        if(null != user) {
        	user.setSession(sessionId);
        }
        return user;
    }
    
	public static Role translateBoRoleInfo(RoleInfo roleInfo, boolean isFetchOperat)
    {
        Role role = new Role();
        
        role.setCreaterID(roleInfo.getCreatorId());
        role.setRoleID(roleInfo.getRoleId());
        role.setCreateTime(roleInfo.getCreatTime());
        role.setRoleDes(roleInfo.getRoleDescription());
        role.setRoleName(roleInfo.getRoleName());
        
        // The default flag becomes the string "true" or "false", which translatePoRole reads back.
        if(roleInfo.isIsDefault())
        {
        	role.setBuDefault("true");
        }
        else
        {
        	role.setBuDefault("false");
        }
        
        // Both branches leave the operation set empty, so this method does not copy operations.
        if (null == role.getOptsSet())
        {
            Set<OptAuth> theSet = new HashSet<OptAuth>();
            role.setOptsSet(theSet);
        }
        else
        {
            role.getOptsSet().clear();
        }
        
        return role;
    }
    
    /**
     * 将OperationInfo对象转换为OptAuth对象
     */
    public static OptAuth translateBoOperation(OperationInfo oOptInfo)
    {
        OptAuth tmpOpt = new OptAuth();
        
        tmpOpt.setOptID(oOptInfo.getOpId());
        tmpOpt.setSerialNumber(oOptInfo.getSerialNumber());
        tmpOpt.setOptName(oOptInfo.getOpName());
        tmpOpt.setUrl(oOptInfo.getOpURL());
        tmpOpt.setMaster(oOptInfo.isIsMaster());
        
        return tmpOpt;
    }
    
    /**
     * Reverse of translateBoRoleInfo, except that operations are copied as well.
     */
    public static RoleInfo translatePoRole(Role role)
    {
        RoleInfo tmpRoleInfo = new RoleInfo();
        
        tmpRoleInfo.setCreatorId(role.getCreaterID());
        tmpRoleInfo.setRoleId(role.getRoleID());
        tmpRoleInfo.setCreatTime(role.getCreateTime());
        tmpRoleInfo.setRoleDescription(role.getRoleDes());
        tmpRoleInfo.setRoleName(role.getRoleName());
        
        //是否默认角色
        if(null == role.getBuDefault() || "".equals(role.getBuDefault()))
        {
        	tmpRoleInfo.setIsDefault(false);
        }
        else if("true".equals(role.getBuDefault()))
        {
        	tmpRoleInfo.setIsDefault(true);
        }
        else
        {
        	tmpRoleInfo.setIsDefault(false);
        }
        
        OptAuth tmpOpt = null;
        
        // If the role has no operation set, the RoleInfo's operation set stays as constructed;
        // otherwise it is created or cleared, then filled with one OperationInfo per OptAuth,
        // copying id, serial number, name, URL and master flag.
        if (null != role.getOptsSet())
        {
            if (null == tmpRoleInfo.getOperationSet())
            {
                Set<OperationInfo> theSet = new HashSet<OperationInfo>();
                tmpRoleInfo.setOperationSet(theSet);
            }
            else
            {
                tmpRoleInfo.getOperationSet().clear();
            }
            
            for (int i = 0; i < role.getOptsSet().size(); i++)
            {
                tmpOpt = (OptAuth)role.getOptsSet().toArray()[i];
                
                OperationInfo tmpOptInfo = new OperationInfo();
                tmpOptInfo.setOpId(tmpOpt.getOptID());
                tmpOptInfo.setSerialNumber(tmpOpt.getSerialNumber());
                tmpOptInfo.setOpName(tmpOpt.getOptName());
                tmpOptInfo.setOpURL(tmpOpt.getUrl());
                tmpOptInfo.setIsMaster(tmpOpt.isMaster());
                tmpRoleInfo.getOperationSet().add(tmpOptInfo);
            }
        }
        
        return tmpRoleInfo;
    }
    
    
    
    public static Set<UserAclInfo> getUserAclInfo(Set<UserAcl> infoSet)
    {
    	Set<UserAclInfo> set = new HashSet<UserAclInfo>();
    	
    	// A null input gives an empty set, not null.
    	if(null == infoSet)
    	{
    		return set;
    	}
    	
    	for(UserAcl info : infoSet)
    	{
    		UserAclInfo  userAclInfo = new UserAclInfo();
    		long aciID = info.getUserAclId();
    		// An id of 0 is not set, so the new UserAclInfo keeps its own default id.
    		if(0 != aciID)
    		{
    			userAclInfo.setId(aciID);
    		}
    		long lStartIp = 0;
    		long lEndIp = 0;
    		String strStartIp = info.getStrStartIp();
    		String strEndIp = info.getStrEndIp();
    		if(!("".equals(strStartIp))&&!("".equals(strEndIp)))
    		{
    			lStartIp = AddressUtil.ipToLong(strStartIp);
    			lEndIp = AddressUtil.ipToLong(strEndIp);
    		}
    		userAclInfo.setStartIp(lStartIp);
    		userAclInfo.setEndIp(lEndIp);
    		userAclInfo.setDes(info.getDes());
    		set.add(userAclInfo);
    	}
    	
    	return set;
    }
    
    public static Set<UserAcl> getUserAcl(Set<UserAclInfo> userAclInfoSet)
    {
    	Set<UserAcl> userAclSet = new HashSet<UserAcl>();
    	// A null input gives an empty set, and null elements are skipped.
    	if(null == userAclInfoSet)
    	{
    		return userAclSet;
    	}
    	for(UserAclInfo info : userAclInfoSet)
    	{
    		UserAcl userAcl = new UserAcl();
    		if(null != info)
    		{
    			// Unlike getUserAclInfo, the id is copied even when it is 0.
    			long aclId = info.getId();
    			userAcl.setUserAclId(aclId);
    			long lStartIp = info.getStartIp();
    	    	long lEndIp = info.getEndIp();
    			String strStartIp = AddressUtil.longToIP(lStartIp);
    			String strEndIp = AddressUtil.longToIP(lEndIp);
    			userAcl.setStrEndIp(strEndIp);
    			userAcl.setStrStartIp(strStartIp);
    			userAcl.setDes(info.getDes());
    			userAclSet.add(userAcl);
    		}
    	}
    	return userAclSet;
    }
    
    public static UserLoginPolicy getUserLoginPolicy(UserLoginPolicyInfo info)
    {
    	// Returns null for null input; the id is copied only when it is positive, so 0 or a
    	// negative id leaves the new policy's default.
    	UserLoginPolicy policy = null;
    	if(null != info)
    	{
    		policy = new UserLoginPolicy();
    		long policyId = info.getId();
    		if(policyId > 0)
    		{
    			policy.setId(policyId);
    		}
    		policy.setDes(info.getDes());
    		policy.setLgoinCount(info.getLgoinCount());
    		policy.setLockTime(info.getLockTime());
    		policy.setIntercurrentLogin(info.getIntercurrentLogin());
    		policy.setUnseal(info.getUnseal());
    		policy.setSessionTimeOut(info.getSessionTimeOut());
    		policy.setLgoinInterval(info.getLgoinInterval());
    	}
    	return policy;
    }
    
    /**
     * Same rules as the method above in the opposite direction: null gives null, and the id is
     * copied only when positive.
     */
    public static UserLoginPolicyInfo getUserLoginPolicy(UserLoginPolicy info)
    {
    	UserLoginPolicyInfo policy = null;
    	if(null != info)
    	{
    		policy = new UserLoginPolicyInfo();
    		long policyId = info.getId();
    		if(policyId > 0)
    		{
    			policy.setId(policyId);
    		}
    		policy.setDes(info.getDes());
    		policy.setLgoinCount(info.getLgoinCount());
    		policy.setUnseal(info.getUnseal());
    		policy.setLockTime(info.getLockTime());
    		policy.setIntercurrentLogin(info.getIntercurrentLogin());
    		policy.setSessionTimeOut(info.getSessionTimeOut());
    		policy.setLgoinInterval(info.getLgoinInterval());
    	}
    	return policy;
    }
    
    /**
     * Password policy conversion with the same null and positive-id rules as the login policy
     * methods.
     */
    public static UserSecPolicy getUserSecPolicy(UserSecPolicyInfo info)
    {
    	UserSecPolicy policy = null;
    	
    	if(null != info)
    	{
    		policy = new UserSecPolicy();
    		long policyId = info.getId();
    		if(policyId > 0)
    		{
    			policy.setId(info.getId());
    		}
    		policy.setComplex(info.getComplex());
    		policy.setPswLenth(info.getPswLenth());
    		policy.setUnseal(info.getUnseal());
    		policy.setUsefulLife(info.getUsefulLife());
    	}
    	
    	return policy;
    }
    
    public static UserSecPolicyInfo getUserSecPolicy(UserSecPolicy info)
    {
    	UserSecPolicyInfo policy = null;
    	
    	if(null != info)
    	{
    		policy = new UserSecPolicyInfo();
    		long policyId = info.getId();
    		if(policyId > 0)
    		{
    			policy.setId(info.getId());
    		}
    		policy.setComplex(info.getComplex());
    		policy.setPswLenth(info.getPswLenth());
    		policy.setUnseal(info.getUnseal());
    		policy.setUsefulLife(info.getUsefulLife());
    	}
    	
    	return policy;
    }
    
    /**
     * Maps a Role property name to the matching RoleInfo property name, for example "roleDes" to
     * "roleDescription"; unknown names and null fall back to "roleName".
     */
    public static String getRoleBoProByRoleVoPro(String roleVoProName)
    {
        if ("roleName".equals(roleVoProName))
        {
            return "roleName";
        }
        else if ("roleDes".equals(roleVoProName))
        {
            return "roleDescription";
        }
        else if ("roleID".equals(roleVoProName))
        {
            return "roleId";
        }
        else
        {
            return "roleName";
        }
    }
}
