/*
 * Acts as the user-management facade: role, operation-tree, user, session, lock, password and
 * security-policy requests are mostly passed straight to injected services (roles, users,
 * user-to-object relations, security policy, authority and sessions, operations, a local cache,
 * broadcasts and password protection). Around those calls it adds its own rules: the reserved name
 * on add, online and admin checks on delete, concurrent-login and IP checks on login, old-password
 * checks, and batch wrappers that record an error code on each failed item. Deletions share the
 * per-instance lockOne monitor, while the static LOCK guards the cached tokenLegalTime. All
 * services arrive through setters and must be set before any business method is called.
 */
package com.hs.lego.cbb.user.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserSecPolicyInfo;
import com.hs.lego.cbb.user.sdk.model.RadiusAuthenInfo;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.cbb.user.sdk.model.SystemSecPolicy;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.model.UserAcl;
import com.hs.lego.cbb.user.sdk.model.UserLoginPolicy;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.service.common.ObjectConvertor;
import com.hs.lego.cbb.user.service.notes.IBroadcastServices;
import com.hs.lego.cbb.user.service.operation.IOperationService;
import com.hs.lego.cbb.user.service.roleservice.IRoleService;
import com.hs.lego.cbb.user.service.security.IAuthorityService;
import com.hs.lego.cbb.user.service.security.ISecurity;
import com.hs.lego.cbb.user.service.security.ThirdAuthorityFactory;
import com.hs.lego.cbb.user.service.usercache.IUserLoginLocalCache;
import com.hs.lego.cbb.user.service.userrelmo.IUserRelMoService;
import com.hs.lego.cbb.user.thirdauth.sdk.IThirdAuthority;
import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.core.sdk.util.tree.RootDataElement;
import com.hs.lego.integrate.user.service.UserIntegrateFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserMgrImpl implements IUserMgr
{
    
    /**
     * Multiplier used with 1000 to turn the policy's session timeout into tokenLegalTime, as 60 *
     * 1000 * timeout.
     */
    private static final long SIXTY = 60;
    
    /**
     * Static, so one monitor is shared by every instance of this class; it guards tokenLegalTime
     * in updateLoginPolicy and getSessionEffectiveTime.
     */
    private static final Object LOCK = new Object(); 
    
    /**
     * Per-instance monitor held by deleteUser and batchDeleteUser, so the online check, admin
     * check, unlock and delete of one user are not interleaved with another deletion on this
     * instance; Java monitors are reentrant, so the batch can call deleteUser while holding it.
     */
    private final Object lockOne  = new Object();
    
    /**
     * Reserved name: addUserInfo rejects it, and getAllUserExt puts a placeholder user with this
     * name and description at the head of its list.
     */
    private static final String DEFAULT_USERNAME = "--";
    
    private Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);
    
    /**
     * Zero means "not computed yet"; getSessionEffectiveTime fills it lazily from the login
     * policy, and updateLoginPolicy overwrites it.
     */
    private long tokenLegalTime = 0;
    
    private IAuthorityService  authorityService;
    /**
     * 角色管理
     */
    private IRoleService  roleService; 
    /**
     * 用户管理
     */
    private IUserService  userService;

    /**
     * 用户和管理对象对应关系
     *     
     */
    private IUserRelMoService userRelMoService;
    
    /**
     * 系统全局安全策略
     * 
     */
    private ISecurity security;
    
    /**
     * 用户的缓存对象
     */
    private IUserLoginLocalCache cacheService;
    
    /**
     * 广播修改
     */
    private IBroadcastServices broadcastServices;
    
    /**
     * 权限资源树
     * 
     */
    private IOperationService operationService;
    
    /**
     * security-core-service中的dataProtectService
     */
    private IDataProtectService dataProtectService;

    /**
     * Role methods up to getOptTree add no checks of their own; results and exceptions come
     * straight from roleService or operationService.
     */
    @Override
    public int addRoleInfo( Role oRole, List<Long> mapOpts )
    {
        return roleService.addRoleInfo(oRole, mapOpts);
    }

    @Override
    public void deleteRole( long roleId )
    {
        roleService.deleteRole(roleId);
    }
    
    @Override
   	public BatchOperationResult batchDelRoles(List<BatchOperation> list) {
   		return roleService.batchDelRoles(list);
   	}

    @Override
    public Role getRoleInf( long iRoleId )
    {
        return roleService.getRoleInf(iRoleId);
    }

    @Override
    public Role getRoleInfRelUser( long iRoleId , boolean isFetchUser)
    {
        return roleService.getRoleInfRelUser(iRoleId, isFetchUser);
    }

    @Override
    public int updataRole( Role oRole, List<Long> mapOpts )
    {
        return roleService.updataRole(oRole, mapOpts);
    }

    @Override
    public List<Role> getAllRole()
    {
        return roleService.getAllRoles(false);
    }

    @Override
    public Paging getAllRole( int start, int length, SortUnit su )
    {
        return roleService.getAllRoles(start, length, su); 
    }

    @Override
    public RootDataElement getOptTree(Long roleId )
    {
        return operationService.getOptTree(roleId);
    }
    

    
    public List<OperationInfo> getAllOperation(){
        
        return operationService.getAllOpt();
        
    }
    
    

    /**
     * 1 . 设置密码加密
     * 2 . 根据用户配置赋值
     *     userAclSet -> userAcles
     *     rolesIdsSet -> userRoles
     *     moAuthIdsSet,moGroupIdsSet->userRelMos
     */
    @Override
    public int addUserInfo(User oUserInfo ) {
       
    	 // The reserved-name check runs before any conversion, so a rejected name never reaches
    	 // the store and throws error 291.
    	 String userName = oUserInfo.getUserName();
         if(userName.equalsIgnoreCase(DEFAULT_USERNAME)){
        	 
             throw new LegoCheckedException(291);
         }
    	 
        // ACLs are converted separately and attached to the entity before it is stored, while role
        // ids and the single and group object ids go to userService as three separate sets.
        UserInfo userInfo = ObjectConvertor.getUserInfo(oUserInfo, dataProtectService);
        
        Set<UserAclInfo> userAclInfoSet = ObjectConvertor.getUserAclInfo(oUserInfo.getUserAclSet()); 
        
        userInfo.setUserAcls(userAclInfoSet);
        
        long newUserId = userService.addUserInfo(userInfo, 
        									   oUserInfo.getRolesIdsSet(),
                                               oUserInfo.getMoAuthIdsSet(),
                                               oUserInfo.getMoGroupIdsSet());
        
        // The generated id is written back into the caller's User; the int return is that long
        // cast down, so the full value is only on the User.
        oUserInfo.setUserID(newUserId);
        
        return (int)newUserId;     
    }

    @Override
    public void deleteUser( long userId,long operatorUserId ) {
    	
    	synchronized (lockOne) {
    		
    		// Any online entry with the same id aborts the whole delete with error 285 before
    		// anything changes.
    		List<User> onlineUserList = getAllOnlineUser();
    		
    		if(null != onlineUserList && !onlineUserList.isEmpty()){
    			
    			for (User onlineUser : onlineUserList) {
    				
    				if(onlineUser.getUserID() == userId){
    					
    					throw new LegoCheckedException(285);
    	    		}
				}
    		}
    		
    		User ui = getUserInfo(userId);
    		
    		// The admin flag is a string compared case-insensitively to "true", so "TRUE" also
    		// blocks deletion with error 297.
    		if(null != ui && null != ui.getIsAdmin() && ui.getIsAdmin().equalsIgnoreCase("true")){
    			
    			throw new LegoCheckedException(297);
    		}
    		
            //删除用户之前，释放该用户的锁标志
    		this.security.unLockUserInCache(userId);
    		
            // When the operator targets his own account, no exception is raised and nothing is
            // deleted, but the lock flag released above stays released.
            if(userId != operatorUserId)
            {
                userService.deleteUser(userId);
            }
		}
        
    }
    @Override
    public void deleteUser( Long[] userId,long operatorUserId ) {
    	// Ids are deleted one after another; the first exception stops the loop, and deletions
    	// already done remain.
    	for( long i : userId ) {
    		deleteUser(i, operatorUserId);
    	}
    }
    @Override
	public BatchOperationResult batchDeleteUser(List<BatchOperation> list,long operatorUserId) {
    	// Each item runs in its own try block, so one failure does not stop the rest. For example,
    	// 5 items with 2 failures give total 5, fail 2, succeed 3. A null list returns an empty
    	// result whose counts and list were never set.
    	synchronized (lockOne) {
			BatchOperationResult result = new BatchOperationResult();
			List<BatchOperation> resultList = new ArrayList<BatchOperation>();
			int fail = 0;
			int operCount = 0;
			if (null != list) {
				operCount = list.size();
				for (BatchOperation batchOperation : list) {
					try {
						deleteUser(batchOperation.getTargetId(), operatorUserId);
					} catch (LegoCheckedException ce) {
						fail++;
						batchOperation.setErrorCode(ce.getErrorCode());
						// Only error 204 gets a detail parameter, the label key passed as its
						// single argument.
						if (ce.getErrorCode() == 204L) {
							String[] args = { "lego.lab.log.oprationuser" };
							batchOperation.setDetailParam(args);
						}
					} catch (LegoUncheckedException ue) {
						fail++;
						batchOperation.setErrorCode(ue.getErrorCode());
					} catch (Exception e) {
						fail++;
						// Any exception other than the two Lego types is recorded with the generic
						// code 102.
						batchOperation.setErrorCode(102);
					}
					resultList.add(batchOperation);
				}
				result.setResult(resultList);
				result.setFailCount(fail);
				result.setTotalCount(operCount);
				result.setSucceedCount(operCount - fail);
			}
			return result;
		}
    }

    @Override
    public List<User> getAllUser() {
        
        List <UserInfo>  allUserInfoList = userService.getAllUser();
        
        List <User> allUserList = new ArrayList<User>();
        // Users are built as base users (no object or ACL lookups); a user counts as locked when
        // the cache holds the key "USER_LOCK" plus the user name.
        for (UserInfo userInfo : allUserInfoList) {
        	 User temp = getUser( userInfo , false , true );
        	 String userLockKey = "USER_LOCK" + temp.getUserName();
        	 
        	 if(null != cacheService && cacheService.containsKey(userLockKey, true)){

        		 temp.setIsLock("true");
        	 }
        	 
             allUserList.add(temp);
		}
        return allUserList;
    }
    
    @Override
    public List<User> getAllUserExt() {
        List <UserInfo>  allUserInfoList = userService.getAllUser();
        
        List <User> allUserList = new ArrayList<User>();
        
        // The placeholder is always first and has no id; unlike getAllUser, this list sets no lock
        // flags.
        User user=new User();
        user.setUserName(DEFAULT_USERNAME);
        user.setDescription(DEFAULT_USERNAME);
        allUserList.add(user);
        
        for (UserInfo userInfo : allUserInfoList) {
            User temp = getUser( userInfo , false , true );
            allUserList.add(temp);
        }
        return allUserList;        
    }

    @Override
    public Paging getAllUser( Map<String,String> map, int iStart, int iLength )
    {
        // The page's data list is replaced in place with converted users; the count and other
        // paging fields from userService are kept.
        Paging pag = userService.getAllUser( map, iStart, iLength );
        
        List<UserInfo> allUserInfoList = (List<UserInfo>)pag.getData();
        
        List <User> allUserList = new ArrayList<User>();
        for (UserInfo userInfo : allUserInfoList) {
        	
        	User temp = getUser( userInfo , false , true );
        	String userLockKey = "USER_LOCK" + temp.getUserName();
        	 
        	if(null != cacheService && cacheService.containsKey(userLockKey, true)){

        		temp.setIsLock("true");
        	}
        	allUserList.add(temp);
		}
        pag.setData(allUserList);
        return pag;
    }

    /**
     * Builds the API user from the entity; with isBaseUser false it also loads the user's object
     * relations and ACLs, which costs one relation query per user.
     */
    private User getUser(UserInfo info, boolean isFetchRole, boolean isBaseUser){
    	
    	User userTemp = ObjectConvertor.getUser(info, isFetchRole, isBaseUser);
    	
    	if( null != userTemp && !isBaseUser) {
                     
            List<UserRelMoInfo> relMoList = userRelMoService.getUserAllRelMO(info.getId().longValue() );         
            Set<Long> moAuthIdsSet = new HashSet<Long>();
            Set<Long> moGroupIdsSet = new HashSet<Long>();
            
            // Relations are split by isIsGroup: group ids go to moGroupIdsSet, others to
            // moAuthIdsSet; both are sets, so a repeated object id appears once.
            for (UserRelMoInfo userRelMoInfo : relMoList) {
            	
                if(userRelMoInfo.isIsGroup() ) {
                    moGroupIdsSet.add(userRelMoInfo.getId().getMoId());
                } 
                else {
                    moAuthIdsSet.add(userRelMoInfo.getId().getMoId());
                }
            }
                        
            Set<UserAclInfo> userAclInfoSet = info.getUserAcls();
            
            Set<UserAcl> userAclSet = ObjectConvertor.getUserAcl(userAclInfoSet);
                        
            userTemp.setUserAclSet(userAclSet);
            userTemp.setMoAuthIdsSet(moAuthIdsSet);
            userTemp.setMoGroupIdsSet(moGroupIdsSet);
    	}
        
        return userTemp;
    }
    
    @Override
    public User getUserInfo( long id )
    {
        // The only caller here that asks for roles and the full object and ACL data, so it is the
        // heaviest lookup.
        UserInfo userInfo = userService.getUserInfoById(id, true);
        
        return getUser( userInfo , true , false);
    }

    @Override
    public void updataUser( User user )
    {
    	//修改密码,设置为true
    	if(null != user.getUserPassword() && !"".equals(user.getUserPassword().trim())){
    		
    		if(!"null".equals(user.getUserPassword()))
    		{
    		    user.setMustModifyPwd(true);
    		}

    	}
    	
        userService.updataUser(user);
        // The broadcast runs only after updataUser returns; if the update throws, no change is
        // broadcast.
        broadcastServices.noteUserChange(user);
    }
    
    
    
    @Override
    public Set<Integer> getThirdUserAuthType(){
    	
    	return ThirdAuthorityFactory.getInstance().getAuthorityType();
    }  
    
    @Override
    public Boolean userLockState(String userName){
    	
    	Boolean lockState = Boolean.FALSE;
    	
    	// Uses the same "USER_LOCK" plus name cache key as the list methods, so all of them report
    	// the same lock state.
    	String userLockKey = "USER_LOCK" + userName;
    	 
    	if(null != cacheService && cacheService.containsKey(userLockKey, true)){

    		lockState = Boolean.TRUE;
    	}    	    
    	return lockState;
    }
    
    @Override
    public Boolean userLockState(long userId){
    	
    	Boolean lockState = Boolean.FALSE;
    	
    	UserInfo userInfotemp = null;
    	
    	// A failed lookup is logged and the user is reported as unlocked rather than raising an
    	// error.
    	try {
    		
				userInfotemp = userService.getUserInfoById(userId, false);
				
		} catch (Exception ex) {
			
			log.error(ex);
		}
    	
    	if(null != userInfotemp){
		
    		lockState = userLockState(userInfotemp.getUserName());
    	}
    	
    	return lockState;
    }
    
    @Override
	public final User login(String hostIP, String userName, String pwd){
		UserInfo userInfo = null;
		User user = null;

		// Credentials are checked by the integrated user service; a null result skips every check
		// and the method returns null.
		userInfo = UserIntegrateFactory.getInstance().getUserService()
				.login(hostIP, userName, pwd);

		if (null != userInfo) {

			UserLoginPolicyInfo temp = security.getLoginPolicy();
			
			// When the policy's concurrent-login value is 0, any existing session for this user
			// rejects the new login with error 310.
			if(null != temp && 0 == temp.getIntercurrentLogin().intValue()){
				
				List<String> onlineUserList = authorityService.getOnlineUserSession(userInfo.getId());
				
				if(null != onlineUserList && !onlineUserList.isEmpty()){
					
					throw new LegoCheckedException(310);
				}
			}
			
			boolean checkLoginIP = false;
			// An admin logging in from a local address skips the ACL check; anyone else must pass
			// checkIP against the user's ACLs, otherwise error 265. A session id is only generated
			// after these checks pass.
			if (userInfo.isIsAdmin() && AddressUtil.checkLocalIP(hostIP)) {
				checkLoginIP = true;
			} else {
				checkLoginIP = security.checkIP(hostIP, userInfo.getUserAcls());
			}
			if (!checkLoginIP) {
				throw new LegoCheckedException(265);
			}

			String sessionId = authorityService.generateSessionId(userInfo,
					hostIP);

			user = ObjectConvertor.getUser(userInfo, sessionId);
		}
		// Role and managed-object data are cleared from the returned user, so callers get identity
		// and session only.
		if (null != user) {
			user.setMoAuthIdsSet(null);
			user.setMoAutSeth(null);
			user.setMoGroupIdsSet(null);
			user.setMoGroupIdsSet(null);
			user.setRolesIdsSet(null);
			user.setRolesSet(null);
		}
		return user;
	}
	
    @Override
    public User login(User user) {
        
    	// Uses only the user's IP, name and password; the other fields are ignored.
    	return login(user.getIpAdr(),user.getUserName(),user.getUserPassword());
    }
    
    @Override 
    public Boolean checkUserPsw(String userName, String pwd) {   
        return authorityService.checkUserPsw(userName, pwd); 
    }

	@Override
	public Boolean checkUserPsw(String userName, String pwd, boolean pwdEncrypt) {
		return authorityService.checkUserPsw(userName, pwd, pwdEncrypt);
	}

    @Override
	public void logout(String sessionId) {	
		authorityService.logout(sessionId);	
	}
    
    @Override
    public void logoutOtherMgr(User user){
    	
    	UserInfo userInfo = null;
    	
		try {
			
			// A lookup failure is logged and treated like an unknown user: the method returns
			// without logging anything out.
			userInfo = userService.getUserInfoByName(user.getUserName(), false);
		} catch (Exception e) {
			log.error("getUserInfoByName error ",e);
		}
    	
    	if(null == userInfo)
    	{
    	    return;
    	}
    	
    	// Every session listed for the user is ended through logout.
    	List<String> onlineUserList = authorityService.getOnlineUserSession(userInfo.getId());
		
		if(null != onlineUserList && !onlineUserList.isEmpty()){
			
			for (String onlineUser : onlineUserList) {
				
				logout(onlineUser);
			}
		}else{
		    
		    return;
		}
		
    }
	 
    @Override
	public Boolean checkTimeOut(String sessionId) {	 
		return authorityService.checkTimeout(sessionId, false);
	}
 
    @Override
	public Boolean checkTimeOut(String sessionId, boolean prolongTime) {	 
    	// When a token service is registered, the token is validated first; its return value is
    	// discarded, so only an exception from it affects the result.
    	if(UserIntegrateFactory.getInstance().getTokenService()!=null)
    	{
    		UserIntegrateFactory.getInstance().getTokenService().validToken(sessionId);
    	}
		return authorityService.checkTimeout(sessionId, prolongTime);
	}
    
    @Override
    public List<User> getAllOnlineUser() {
        
        return authorityService.getAllOnlineUser();
    }
    
    @Override
    public List<User> getAllOnlineUser(String sortFile, String sortType) {
        
        return authorityService.getAllOnlineUser(sortFile, sortType);
    }
    
    @Override
	public Paging getAllOnlineUser(String sortFile, String sortType,
			int pageStart, int pageSize) {
		Paging paging = new Paging();
		List<User> list = authorityService
				.getAllOnlineUser(sortFile, sortType);
		List<User> pagUser = new ArrayList<User>();
		        
        // Pages in memory from the sorted full list: with 25 users, start 20 and size 10, indexes
        // 20 to 24 are returned and count is 25. An empty or null list yields a Paging with
        // neither count nor data set.
        if (null != list && !list.isEmpty()) {
			
			int listSize = list.size();
			
			if(listSize >= (pageStart+pageSize))
			{
				for (int index = pageStart; index < (pageStart+pageSize); index++) {
					pagUser.add(list.get(index));
				}	
				
			}else
			{
				for (int index = pageStart; index < list.size(); index++) {
					pagUser.add(list.get(index));
				}		
			}
			
			paging.setCount(listSize);
			paging.setData(pagUser);

		} else {
			return paging;
		}
		
		return paging;
	}
    
    @Override
	public List<Long> getUserGrandObjects(User userInfo) {	
        
        // Authorised object ids come from the integrated user service, not from userRelMoService.
        return UserIntegrateFactory.getInstance().getUserService().getAuthSecurityobj(userInfo);
    }
	
    @Override
    public List<Long> getUserGrandObjects(long userId) {
        // Loads the full user (roles, objects, ACLs) first, then resolves its objects.
        return this.getUserGrandObjects(this.getUserInfo(userId));
    }

	@Override
	public Boolean checkUserGrandObject(long userId , long moId) {
		return  authorityService.checkUserGrandObject(userId, moId);
	}
	
	@Override
    public void grandObjectToUser(long userId,Set<Long> moIds) {
		
	   // The relation is stored first; the broadcast goes only to non-admin users, and a broadcast
	   // failure is only logged, so the stored relation stays in place.
	   userRelMoService.addUserRelMo(userId, moIds,null);
	   
	   try {
            if(!this.checkUserIsAdmin(userId)) {
                broadcastServices.grandObjectToUser(userId, moIds);
            }
        } 
        catch(Exception ex) {
            log.error("send message erro ",ex);
        }
	}
		
	@Override
	public void unchainObjectToUser(long userId,Set<Long> moIds) {
		
	   // Same order as granting: the relation is removed even if the broadcast then fails.
	   userRelMoService.deleteUserRelMO(userId, moIds,null);
	   
	   try {
           if(!this.checkUserIsAdmin(userId)) {
               broadcastServices.unchainObjectToUser(userId, moIds);             
           }
        } 
        catch(Exception ex) {
            log.error("send message erro ",ex);
        }
	}
	
	@Override
	public List<?> getUserAllRelMO(String userId){		
	    
	    return userRelMoService.getUserAllRelMO(userId);
	}
	
	public void delManageObject(Set<Long> moIds) {
	    
		// Not part of IUserMgr; passes null as the third argument, as the grant and unchain calls
		// do.
		userRelMoService.deleteManageObject(moIds,null);
	}
	
	@Override
    public Boolean checkUserRight( long userId, String opName) {
        
        return authorityService.checkUserRight(userId, opName);
   }
    
	@Override
	public   Map    checkUserRight(long userId, List<String> opNames){
		return authorityService.checkUserRight(userId, opNames);
	}
	
    @Override
    public Boolean checkUserIsAdmin( long userId ) {
        
        return authorityService.checkUserIsAdmin(userId);
    }
    
    @Override
    public Boolean checkUserIsViewAllOperLog(long userId){
    	
    	// Admins or auditors may view all operation logs; the auditor check runs only when the
    	// admin check is false.
    	return authorityService.checkUserIsAdmin(userId) || authorityService.checkUserIsAuditor(userId);
    }
    
    @Override
    public Boolean  checkUserIsAuditor( long userId ){
    	
    	return authorityService.checkUserIsAuditor(userId);
    }
    
    @Override
    public Set<String> getUserAllOpids(User userInfo) {
        
        // Both getUserAllOpids overloads return operation names through getUserAllOpNames, keyed
        // by user id.
        return getUserAllOpNames(userInfo.getUserID());
    }
    
    @Override
    public Set<String> getUserAllOpids( long userId ) {
        
        return getUserAllOpNames(userId);
    }

    
    @Override
    public Set<String> getUserAllOpNames( long userId ) {
        
    	return authorityService.getUserAllOpNames(userId);
    }
    
	@Override
	public void modifyPassword(User userInfo) {	
		
		//获取用户信息	
		UserInfo userInfotemp = userService.getUserInfoById(userInfo.getUserID(), false);
		
		// A missing user raises error 204 with the label key "lego.lab.usr"; no old password is
		// checked on this path.
		if(null == userInfotemp)
		{
			String [] pama = new String[1];
			
			pama[0] = "lego.lab.usr";
			
			throw new LegoCheckedException(204,pama);
		}
		
		//设置密码
		String enPwd = dataProtectService.sdpProtectPwd(userInfo.getUserPassword());		
		// The stored password is the protected form from dataProtectService, and the must-modify
		// flag is cleared in the same update.
		userInfotemp.setUserPwd(enPwd);
		
		//修改密码后是否需要再次修改密码置为false
		userInfotemp.setMustModiPassword(false);
			
		//修改数据库
		userService.updataUser(userInfotemp);
		
	}
	
	@Override
	public void modifyPassword(String oldPwd , String newPwd , long userId) {	
		
		//获取用户信息	
		UserInfo userInfo = userService.getUserInfoById(userId, false);
		
		// The old password is verified against the stored protected value; a mismatch raises error
		// 283 before anything is written.
		boolean oldPwdRight = dataProtectService.sdpVerifyPwd(oldPwd, userInfo.getUserPwd());
		if(!oldPwdRight) {
		    throw new LegoCheckedException(283);
		}
		
		//设置密码
		String enPwd = dataProtectService.sdpProtectPwd(newPwd);
		userInfo.setUserPwd(enPwd);
		
		//修改密码后是否需要再次修改密码置为false
		userInfo.setMustModiPassword(false);
			
		//修改数据库
		userService.updataUser(userInfo);
	}
    /**
     * Not part of IUserMgr; a missing user returns silently, and when first is false nothing is
     * verified or changed.
     */
    public void modifyPassword(String oldPwd , String newPwd , long userId, Boolean first) {	
		
		//获取用户信息	
		UserInfo userInfo = userService.getUserInfoById(userId, false);

        if(null == userInfo)
        {
            return;            
        }
                        
		//设置密码
		if(first) {
            boolean oldPwdRight = dataProtectService.sdpVerifyPwd(oldPwd, userInfo.getUserPwd());
            if(!oldPwdRight) {
                throw new LegoCheckedException(283);
            }
            
            String enPwd = dataProtectService.sdpProtectPwd(newPwd);
    		userInfo.setUserPwd(enPwd);
    		
    		//修改密码后是否需要再次修改密码置为false
    		userInfo.setMustModiPassword(false);
            
    		//修改数据库
    		userService.updataUser(userInfo);
		}
		    
	}
	
	@Override
	public void resetPassword(User userInfo) {
		
		//获取用户信息
		UserInfo userInfotemp = userService.getUserInfoById(userInfo.getUserID(), false);
		
		//密码加密
		String enPwd = dataProtectService.sdpProtectPwd(userInfo.getUserPassword());		
		// Reset writes the new protected password without checking the old one, and clears the
		// must-modify flag.
		userInfotemp.setUserPwd(enPwd);
		
		//修改密码后是否需要再次修改密码置为false
		userInfotemp.setMustModiPassword(false);
			
		//修改数据库
		userService.updataUser(userInfotemp);
		
	}
	
	@Override
	public void resetPassword(String newPwd, long userId) {
		
		//获取用户信息
		UserInfo userInfotemp = userService.getUserInfoById(userId, false);
		
		//密码加密
		String enPwd = dataProtectService.sdpProtectPwd(newPwd);		
		// Same reset keyed by id: protect the new password, clear the flag, store the entity.
		userInfotemp.setUserPwd(enPwd);
		
		//修改密码后是否需要再次修改密码置为false
		userInfotemp.setMustModiPassword(false);
			
		//修改数据库
		userService.updataUser(userInfotemp);
	}
	
	@Override
	public void lockUser(User userInfo) {	
		
		// Locking is done entirely by the security service; no sessions are ended by the
		// single-user lock methods.
		this.security.lockUser(userInfo.getUserID());
	}
    
	@Override
	public void lockUser(long userId) {	
		
		this.security.lockUser(userId);	
	}
	
	@Override
	public void lockUser(Long[] userIds) {	
		// A null array is ignored; each id is locked in turn, and an exception stops the remaining
		// ids.
		if( null != userIds)
		{
			for( long i : userIds )
			{
				security.lockUser( i );
			}
		}
	}
	
	@Override
	public void unLockUser(User userInfo) {
	
		this.security.unLockUser(userInfo.getUserID());
	}
	@Override
	public void unLockUser(long userId) {
		
		this.security.unLockUser(userId);
	}
	@Override
	public void unLockUser(Long[] userIds) {
		if( null != userIds)
		{
			for( long i : userIds )
			{
				security.unLockUser( i );
			}
		}
	}
	
	@Override
	public BatchOperationResult lockUser(List<BatchOperation> list) {
		
			BatchOperationResult result = new BatchOperationResult();
			List<BatchOperation> resultList = new ArrayList<BatchOperation>();
			int fail = 0;
			int operCount = 0;
			if (null != list) {
				operCount = list.size();
				for (BatchOperation batchOperation : list) {
					
					try {
						// The user is locked first and then every online session is logged out; if
						// a logout fails, the item counts as failed although the lock already
						// applied. Unlike batch delete, no lockOne is held.
						lockUser(batchOperation.getTargetId());
						//查询用户的在线会话
						List<String> onLineUserSessionList = this.authorityService.getOnlineUserSession(batchOperation.getTargetId());
						
						//剔除在线用户
						if(onLineUserSessionList != null && !onLineUserSessionList.isEmpty())
						{
						    for (String onLineUserSession : onLineUserSessionList)
                            {
                                logout(onLineUserSession);
                            }
						}
					} catch (LegoCheckedException ce) {
						fail++;
						batchOperation.setErrorCode(ce.getErrorCode());
					} catch (LegoUncheckedException ue) {
						fail++;
						batchOperation.setErrorCode(ue.getErrorCode());
					} catch (Exception e) {
						fail++;
						batchOperation.setErrorCode(102);
					}
					resultList.add(batchOperation);
				}
				result.setResult(resultList);
				result.setFailCount(fail);
				result.setTotalCount(operCount);
				result.setSucceedCount(operCount - fail);
			}
			return result;
		}
	
	@Override
	public BatchOperationResult unLockUser(List<BatchOperation> list) {
		
			BatchOperationResult result = new BatchOperationResult();
			List<BatchOperation> resultList = new ArrayList<BatchOperation>();
			int fail = 0;
			int operCount = 0;
			if (null != list) {
				operCount = list.size();
				for (BatchOperation batchOperation : list) {
					try {
						// Unlocking ends no sessions; failures are recorded per item as in the
						// other batch methods.
						unLockUser(batchOperation.getTargetId());
					} catch (LegoCheckedException ce) {
						fail++;
						batchOperation.setErrorCode(ce.getErrorCode());
					} catch (LegoUncheckedException ue) {
						fail++;
						batchOperation.setErrorCode(ue.getErrorCode());
					} catch (Exception e) {
						fail++;
						batchOperation.setErrorCode(102);
					}
					resultList.add(batchOperation);
				}
				result.setResult(resultList);
				result.setFailCount(fail);
				result.setTotalCount(operCount);
				result.setSucceedCount(operCount - fail);
			}
			return result;
		}

	@Override
	public void forceLogout(String sessionId) {
		// Same effect as logout; no separate handling for a forced end.
		logout(sessionId);	
	}
	
	@Override
	public boolean verifyDefaultPwd(StringBuffer pucPlainText) {
		return userService.verifyDefaultPwd(pucPlainText);
	}
	
	@Override
	public SystemSecPolicy getSystemSecPolicy(){
        
	    // The system policy is just the user security policy and the login policy read separately
	    // and put together.
	    SystemSecPolicy secPolicy = new SystemSecPolicy();
	    
	    UserSecPolicy userPolicy = this.getUserSecPolicy();
	    
	    UserLoginPolicy loginPolicy = this.getLoginPolicy();
        
	    secPolicy.setUserSecPolicy(userPolicy);
	    secPolicy.setUserLoginPolicy(loginPolicy);
	    
        return secPolicy;
    }
	
	@Override
    public void updateSystemSecPolicy(SystemSecPolicy policy){
	    
	    UserSecPolicy userPolicy = policy.getUserSecPolicy();
	    UserLoginPolicy loginPolicy = policy.getUserLoginPolicy();  
	    
	    // The user security policy is saved first; if that throws, the login policy is not
	    // updated.
	    this.updateUserSecPolicy(userPolicy);
	    this.updateLoginPolicy(loginPolicy);
	   
    }
	
	@Override
	public UserLoginPolicy getLoginPolicy() {	
		
        UserLoginPolicyInfo info = security.getLoginPolicy();
		
		return ObjectConvertor.getUserLoginPolicy(info);
	}
    
	@Override
	public void updateLoginPolicy(UserLoginPolicy policy) {	
		synchronized(LOCK) 
		{
			// The cached value is recomputed before the policy is stored: a timeout of 30 gives 60
			// * 1000 * 30 = 1,800,000. If security.updateLoginPolicy then fails, the cached value
			// has already changed.
			tokenLegalTime = SIXTY * 1000 * policy.getSessionTimeOut();
		}
		
		UserLoginPolicyInfo info = ObjectConvertor.getUserLoginPolicy(policy);
		
        security.updateLoginPolicy(info);
	}
	
	@Override
	public UserSecPolicy getUserSecPolicy() {
        
        UserSecPolicyInfo info = security.getUserSecPolicy();
        
		return ObjectConvertor.getUserSecPolicy(info);
	}

	@Override
	public void updateUserSecPolicy(UserSecPolicy policy) {
        
        UserSecPolicyInfo info = ObjectConvertor.getUserSecPolicy(policy);
        
        security.updateUserSecPolicy(info);
	}

    /**
     * The setters below inject the collaborators; every business method above dereferences them
     * without null checks, except cacheService.
     */
    public void setAuthorityService( IAuthorityService authorityService ) {
        
        this.authorityService = authorityService;
    }
    
    public void setRoleService( IRoleService roleService ) {
        
        this.roleService = roleService;
    }
    
    public void setUserService( IUserService userService ) {
        
        this.userService = userService;
    }

    public IAuthorityService getAuthorityService() {
    
        return authorityService;
    }
    
    public IRoleService getRoleService() {
    
        return roleService;
    }
    
    public IUserService getUserService() {
    
        return userService;
    }
    
    public void setSecurity(ISecurity security) {
		this.security = security;
	}

	public void setUserRelMoService(IUserRelMoService userRelMoService) {
		this.userRelMoService = userRelMoService;
	}

	/**
	 * @param cacheService the cacheService to set
	 */
	public void setCacheService(IUserLoginLocalCache cacheService) {
		this.cacheService = cacheService;
	}

	/**
	 * @param broadcastServices the broadcastServices to set
	 */
	public void setBroadcastServices(IBroadcastServices broadcastServices) {
		this.broadcastServices = broadcastServices;
	}

	/**
	 * @return the operationService
	 */
	public IOperationService getOperationService() {
		return operationService;
	}

	/**
	 * @param operationService the operationService to set
	 */
	public void setOperationService(IOperationService operationService) {
		this.operationService = operationService;
	}
	
	@Override
	public  Map<String, Set<String>> getUrlOperMap( ){
		// Passed straight to userService; the map is built there.
		return userService.getUrlOperMap();
	}
	
	@Override
	public void addIntegrateSession(User user) {
		authorityService.addIntegrateSession(user);
	}
	
	@Override
	public void delIntegrateSession(String session) {
		// Ending an integrated session is the same logout call used for normal sessions.
		authorityService.logout(session);
	}

	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}

	/**
	 * 登录系统
	 */
	@Override
	public User loginSystem(String hostIP, String userName, String pwd) {
		UserInfo userInfo = null;
		User user = null;

		// Authenticates through authorityService instead of the integrated user service, and has
		// no concurrent-login check.
		userInfo = authorityService.login(hostIP, userName, pwd);

		if (null != userInfo) {

			boolean checkLoginIP = false;
			// Same IP rule as login: local admin bypasses the ACL, anyone else must pass checkIP
			// or get error 265.
			if (userInfo.isIsAdmin() && AddressUtil.checkLocalIP(hostIP)) {
				checkLoginIP = true;
			} else {
				checkLoginIP = security.checkIP(hostIP, userInfo.getUserAcls());
			}
			if (!checkLoginIP) {
				throw new LegoCheckedException(265);
			}
			// Converted with a null session id, since no session is generated on this path.
			user = ObjectConvertor.getUser(userInfo, null);
		}
		if (null != user) {
			user.setMoAuthIdsSet(null);
			user.setMoAutSeth(null);
			user.setMoGroupIdsSet(null);
			user.setMoGroupIdsSet(null);
			user.setRolesIdsSet(null);
			user.setRolesSet(null);
		}
		return user;
	}

	@Override
	public long getSessionEffectiveTime() {
		
		synchronized (LOCK)
		{
			// Zero means not cached, so the policy is read and the value stored; if the policy's
			// timeout is itself 0, the value stays 0 and the policy is reread on every call.
			if(0 == getTokenLegalTime())
			{
				UserLoginPolicy usrLogPolicy = this.getLoginPolicy();
				
				setTokenLegalTime(SIXTY * 1000 * usrLogPolicy.getSessionTimeOut());
			}
		
			return getTokenLegalTime();
		}
	}

	@Override
	public UserInfo getUserInfoByName(String username) {
		UserInfo userInfo = null;
		try {
			// Failures are logged and reported as null, the same as an unknown name.
			userInfo = userService.getUserInfoByName(username,
					false);
		} catch (Exception e) {
			log.error("getUserInfoByName error ", e);
		}
		return userInfo;
	}

	@Override
	public RootDataElement getOptTreeByUser(Long userId) {
		// Both tree and id lookups by user go straight to operationService.
		return operationService.getOptTreeByUser(userId);
	}

	@Override
	public Set<Long> getAllOptId(Long userId) {
		return operationService.getAllOptId(userId);
	}


   	/**
   	 * Plain accessor; the methods above call it and its setter inside LOCK.
   	 */
   	public long getTokenLegalTime() {
		return tokenLegalTime;
	}

	public void setTokenLegalTime(long tokenLegalTime) {
		this.tokenLegalTime = tokenLegalTime;
	}

	/**
	 * 获取第三方定义的的认证配置信息
	 */
	@Override
	public RadiusAuthenInfo getRadiusAuthenInfo(User user) {
		// An unknown user gets an empty info object rather than null.
		RadiusAuthenInfo authInfo = new RadiusAuthenInfo(); 
		UserInfo  userInfo = this.getUserInfoByName(user.getUserName());
		if(null == userInfo){
			return authInfo;
		}
		// The third-party authority is chosen by the user's password model; the RADIUS settings
		// are filled in only when an authority is registered for that type.
		IThirdAuthority thirdAuthorityByType = ThirdAuthorityFactory.getInstance().getThirdAuthorityByType(userInfo.getPasswordModel());
		if(null != thirdAuthorityByType){
			RadiusServerModel radius = thirdAuthorityByType.getRadiusService();
			authInfo.setRadius(radius);
		}
		return authInfo;
	}

	/**
	 * Plain accessors for the injected services, returning whatever the setters stored.
	 */
	public IUserRelMoService getUserRelMoService() {
		return userRelMoService;
	}

	public ISecurity getSecurity() {
		return security;
	}

	public IUserLoginLocalCache getCacheService() {
		return cacheService;
	}

	public IBroadcastServices getBroadcastServices() {
		return broadcastServices;
	}

	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}
	
}
