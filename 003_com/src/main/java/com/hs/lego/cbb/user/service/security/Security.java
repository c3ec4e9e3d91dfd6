/*
 * Manages user locking, per-user IP access lists and the stored login and security policy records,
 * all persisted through commonDao. Lock and unlock find the UserInfo by id or name, set its isLock
 * flag and update it. Unlocking also clears login-cache entries whose keys are USER_LOCK or
 * USER_LOGIN_FAIL followed by the user name. IP checks convert the login address to a long and
 * test it against each ACL's start and end values. The collaborators are injected through setters;
 * cacheService may stay null, and then cache cleanup is skipped. DataAccessException is logged and
 * rethrown in converted form.
 */
package com.hs.lego.cbb.user.service.security;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserSecPolicyInfo;
import com.hs.lego.cbb.user.service.common.SystemInitializeUserThread;
import com.hs.lego.cbb.user.service.usercache.IUserLoginLocalCache;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;

import java.util.List;
import java.util.Set;

import org.springframework.dao.DataAccessException;

public class Security implements ISecurity
{
	
	
	/**
	 * Cache keys are this prefix plus the user name, e.g. "USER_LOCK" + "admin" gives
	 * "USER_LOCKadmin"; both unlock methods build keys the same way.
	 */
	private  static final String USER_LOCK = "USER_LOCK";
	private static final String    USER_LOGIN_FAIL = "USER_LOGIN_FAIL";
    
	
	/**
	 * updateLoginPolicy replaces any session timeout below this with DEFALT_SESSION_TIMEOUT.
	 */
	private static final int MIN_SESSION_TIMEOUT = 1;
    
    private static final int DEFALT_SESSION_TIMEOUT = 30;
    
    private static final int MIN_LOCK_TIME = 1;
    
    private static final int DEFALT_LOCK_TIME = 3;
     
    
	private ICommonDao commonDao;
	
	
	/**
	 * May be null; the unlock methods then skip cache cleanup and return after the database step.
	 */
	private IUserLoginLocalCache cacheService;
	
	
	private Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);
    
    
	/**
	 * Supplies the default policy objects that initSysLoginPolicy saves when none are stored.
	 */
	private SystemInitializeUserThread systemInitUser;
    
	/**
	 * initialize system login policy
	 */
    public void initSysLoginPolicy()
	{
		// Defaults are saved only when the getter finds no row, so repeated initialization does
		// not add duplicate policy rows.
		UserLoginPolicyInfo info = this.getLoginPolicy();
		UserLoginPolicyInfo defaultLoginPolicy = null;
		if (null == info)
		{
			defaultLoginPolicy = this.systemInitUser.getDefaultLoginPolicy();
			commonDao.save(defaultLoginPolicy);
		}
		UserSecPolicyInfo  secInfo = this.getUserSecPolicy();
		if (null == secInfo)
		{
			UserSecPolicyInfo defaultSecPolicy = this.systemInitUser.getDefaultSecPolicy();
			commonDao.save(defaultSecPolicy);
		}
		
	}
	
	/**
	 * A null user is ignored; otherwise getId() must be non-null because it is unboxed before
	 * delegating.
	 */
	public void lockUser(UserInfo userInfo)
	{
		if(null != userInfo)
		{
			lockUser(userInfo.getId().longValue());
		}
		
	}
	
	
	
	public void lockUser(long userId)
	{
		UserInfo userInfo = null;
		try
		{
			String hql = "FROM UserInfo where id = " + userId;
			List<UserInfo> result = commonDao.findByHql(hql);
			if (!result.isEmpty())
			{
				userInfo = result.get(0);
			}
			else
			{
				userInfo = null;
			}
			
			// A missing user raises 201 and an already locked user raises 294, so locking the same
			// user twice fails the second time.
			if (null == userInfo)
			{
				throw new LegoCheckedException(201L);
			}
			else if(userInfo.isIsLock())
			{
				throw new LegoCheckedException(294L);
			}
			else
			{
				userInfo.setIsLock(Boolean.TRUE);
				commonDao.update(userInfo);
			}
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
		
	}
	
	
	
	/**
	 * Unlike the id variant, an already locked user is not rejected; the flag is set again and
	 * updated.
	 */
	public void lockUser(String userName)
	{
		UserInfo userInfo = null;
		try
		{
			String hql = "FROM UserInfo where userName =?";
			List<UserInfo> result = commonDao.findByHql(hql,new Object[]{userName});
			if (!result.isEmpty())
			{
				userInfo = result.get(0);
			}
			else
			{
				userInfo = null;
			}
			
			if (null == userInfo)
			{
				throw new LegoCheckedException(201L);
			}
			else
			{
				userInfo.setIsLock(Boolean.TRUE);
				commonDao.update(userInfo);
			}
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
		
	}
	
	public void unLockUser(UserInfo userInfo)
	{
		if(null != userInfo)
		{
			unLockUser(userInfo.getId().longValue());
		}
		
	}
	
	
	public void unLockUser(long userId)
	{
		UserInfo userInfo = null;
		try
		{
			String hql = "FROM UserInfo where id = " + userId;
			List<UserInfo> result = commonDao.findByHql(hql);
			if (!result.isEmpty())
			{
				userInfo = result.get(0);
			}
			else
			{
				userInfo = null;
			}
			
			if (null == userInfo)
			{
				throw new LegoCheckedException(201L);
			}
			String userName = userInfo.getUserName();
			
			String userLockKey = USER_LOCK + userName;
			// Unlock is refused with 295 only when the user is neither flagged in the database nor
			// has a lock entry in the cache; a user locked only in the cache still passes.
			if(!userInfo.isIsLock() && (cacheService == null 
				|| !cacheService.containsKey(userLockKey)))
			{
				throw new LegoCheckedException(295L);
			}
			

			// The database flag is cleared and saved even when the lock existed only in the cache.
			userInfo.setIsLock(Boolean.FALSE);
			commonDao.update(userInfo);
			
			
			String loginFailKey = USER_LOGIN_FAIL + userName;
			if (null == cacheService)
			{
				return;
			}
			
			if (cacheService.containsKey(userLockKey))
			{
				cacheService.remove(userLockKey);
			}
			
			// The stored login-failure entry is also removed so it does not carry over after the
			// unlock.
			if (cacheService.containsKey(loginFailKey))
			{
				cacheService.remove(loginFailKey);
			}
			
			return;
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
		
	}
	
	
	
	
	
	/**
	 * A null or empty set does nothing; otherwise each ACL is saved separately.
	 */
	public void addUserAcl(Set<UserAclInfo> userAclInfoSet)
	{
		
		if (null != userAclInfoSet && !userAclInfoSet.isEmpty())
		{
			for (UserAclInfo temp : userAclInfoSet)
			{
				commonDao.save(temp);
			}
		}
		return;
	}
	
	
	public void delUserAllAcl(long userId)
	{
		String hql  = "delete from UserAclInfo where userId = "
			+ userId;
		commonDao.updateByHql(hql);
	}
	
	public void delUserAllAcl(Long[] userIds)
	{
		// Each Long is unboxed to long, so every element of userIds must be non-null.
		for( long i: userIds)
		{
			delUserAllAcl(i);
		}
	}
	

	
	/**
	 * Old rows are deleted before the new set is saved; the reverse order would delete the freshly
	 * saved ACLs. The new entries are not checked against userId.
	 */
	public void updataUserAcl(Set<UserAclInfo> userAclInfoSet,long userId)
	{
		
		delUserAllAcl(userId);
		commonDao.saveAll(userAclInfoSet);
	}
	
	/**
	 * The user must exist: get(0) on an empty result throws IndexOutOfBoundsException.
	 */
	public Set<UserAclInfo> getUserAclByUserId(long userId)
	{
		String hql = "from UserInfo where id =" + userId;
		List<UserInfo> list = commonDao.findByHql(hql);
		
		return list.get(0).getUserAcls();
		
	}
	
	
	/**
	 * Returns true on the first ACL whose inclusive range contains the address, e.g. with start
	 * 100 and end 200, an address value of 150 or 200 matches and 201 does not. A null or empty
	 * set throws 265 instead of returning false.
	 */
	public boolean checkIP(String loginip,Set<UserAclInfo> aclSet)
	{
		boolean checkLoginIP = false;
		
		long loginIp = AddressUtil.ipToLong(loginip);
		
		long lStartIp;
		long lEndIp;
		if (null != aclSet && !aclSet.isEmpty())
		{
			for (UserAclInfo temp : aclSet)
			{
				lStartIp = temp.getStartIp();
				lEndIp = temp.getEndIp();
				if (loginIp >= lStartIp && loginIp <= lEndIp)
				{
					checkLoginIP = true;
					break;
				}
			}
			
		}
		else
		{
			throw new LegoCheckedException(265L);
		}
		return checkLoginIP;
		
	}
	
	/**
	 * Same range test as the set variant, but it first loads the ACLs from the user's record.
	 */
	public boolean checkIP(String loginip,long userId)
	{
		boolean checkLoginIP = false;
		Set<UserAclInfo> list = getUserAclByUserId(userId);
		
		long loginIp = AddressUtil.ipToLong(loginip);
		
		long lStartIp;
		long lEndIp;
		if (null != list && !list.isEmpty())
		{
			for (UserAclInfo temp : list)
			{
				lStartIp = temp.getStartIp();
				lEndIp = temp.getEndIp();
				if (loginIp >= lStartIp && loginIp <= lEndIp)
				{
					checkLoginIP = true;
					break;
				}
			}
			
		}
		else
		{
			throw new LegoCheckedException(265L);
		}
		return checkLoginIP;
	}
	
	
	@Override
    public UserLoginPolicyInfo getLoginPolicy()
	{
		UserLoginPolicyInfo temp = null;
		try
		{
			String hql = "from UserLoginPolicyInfo";
			// Only the first row is used if several exist.
			List<UserLoginPolicyInfo> result = commonDao.findByHql(hql);
			if (!result.isEmpty())
			{
				temp = result.get(0);
			}
			else
			{
				temp = null;
			}
			
			return temp;
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
		
	}
	
	@Override
    public void updateLoginPolicy(UserLoginPolicyInfo policy)
	{
		if (null != policy)
        {
			// getSessionTimeOut() must be non-null; a value such as 0 or -5 is stored as 30
			// instead.
			if (policy.getSessionTimeOut().intValue() < MIN_SESSION_TIMEOUT)
            {
                policy.setSessionTimeOut(DEFALT_SESSION_TIMEOUT);
            }
            
			commonDao.update(policy);
        }
	}
	
	@Override
	public UserSecPolicyInfo getUserSecPolicy()
	{
		UserSecPolicyInfo temp = null;
		try
		{
			String hql = "from UserSecPolicyInfo";
			List<UserSecPolicyInfo> result = commonDao.findByHql(hql);
			if (!result.isEmpty())
			{
				temp = result.get(0);
			}
			else
			{
				temp = null;
			}
			
			return temp;
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
		
	}
	
	
	
	
	/**
	 * Unlike updateLoginPolicy, no field is checked or adjusted before the update.
	 */
	public void updateUserSecPolicy(UserSecPolicyInfo policy)
	{
		 commonDao.update(policy);
	}
    
    
	
	@Override
	public boolean checkLockIP(String loginip)
	{
		return false;
	}


	
	
    




	

	
	public void setCommonDao(ICommonDao commonDao)
	{
		this.commonDao = commonDao;
	}

	public void setCacheService(IUserLoginLocalCache cacheService)
	{
		this.cacheService = cacheService;
	}


	public void setSystemInitUser(SystemInitializeUserThread systemInitUser)
	{
		this.systemInitUser = systemInitUser;
	}

	/**
	 * Clears only the cache entries; the database isLock flag stays as it is, so a user flagged
	 * there remains locked. A missing user still raises 201.
	 */
	@Override
	public void unLockUserInCache(long userId)
	{
		UserInfo userInfo = null;
		try
		{
			String hql = "FROM UserInfo where id = " + userId;
			List<UserInfo> result = commonDao.findByHql(hql);
			if (!result.isEmpty())
			{
				userInfo = result.get(0);
			}
			else
			{
				userInfo = null;
			}
			
			if (null == userInfo)
			{
				throw new LegoCheckedException(201L);
			}
			String userName = userInfo.getUserName();
			
			String userLockKey = USER_LOCK + userName;
			String loginFailKey = USER_LOGIN_FAIL + userName;
			if (null == cacheService)
			{
				return;
			}
			
			if (cacheService.containsKey(userLockKey))
			{
				cacheService.remove(userLockKey);
			}
			
			if (cacheService.containsKey(loginFailKey))
			{
				cacheService.remove(loginFailKey);
			}
			
			return;
		}
		catch (DataAccessException e)
		{
			log.error(e);
			throw LegoExceptionTranslator.convert(e);
		}
	}

}
