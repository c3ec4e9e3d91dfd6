/*
 * Adapts an injected radius authentication service to the third-party authority contract. It
 * reports the radius authority type, passes a user name and password to the service's auth call,
 * and returns the service's server settings. The service must be set through setRadiusServ before
 * userAuthority or getRadiusService is called, because both use it directly.
 */
package com.hs.vsm.radius.service;

import com.hs.lego.cbb.user.thirdauth.sdk.IRadiusAuthService;
import com.hs.lego.cbb.user.thirdauth.sdk.IThirdAuthority;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;
import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.radius.util.RadiusConstant;

/**
 * radius服务实现实体
 *
 */
public class RadiusThirdAuthority implements IThirdAuthority {
	private static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_USER);
	
	/**
	 * Stays null until the setter injects it, and both delegating methods dereference it.
	 */
	private IRadiusAuthService radiusServ = null;
	
	public IRadiusAuthService getRadiusServ() {
		return radiusServ;
	}

	public void setRadiusServ(IRadiusAuthService radiusServ) {
		// Logs only whether the injected service is null, never the service itself.
		logger.info("IN setRadiusServ IRadiusAuthService radiusServ is null? -->" + (null == radiusServ));
		this.radiusServ = radiusServ;
		logger.info("OUT setRadiusServ:"+RadiusConstant.CODE_LOG_RADIUS);
	}

	/**
	 * 获取radius认证类型
	 */
	@Override
	public UserAuthorityType getAuthorityType() {
		return UserAuthorityType.radius;
	}

	@Override
	public Boolean userAuthority(String userName, String password) {
		logger.info("IN userAuthority: userName: " +userName);
		boolean ret = false;
		try {
			// The service's boolean answer becomes the result unchanged, and the initial false is
			// only a placeholder.
			ret = radiusServ.auth(userName, password);
			
			logger.info("IN userAuthority: return--> " );
		} catch (LegoCheckedException e) {
			// A checked exception is logged with its error code and message and then rethrown, so
			// callers see the failure instead of a false result.
			logger.info("IN userAuthority: "+e.getErrorCode()+"-->"+e.getMessage());
			throw e;
		}
		
		logger.info("OUT userAuthority");
		return ret;
	}

	@Override
	public RadiusServerModel getRadiusService() {
		// Returns whatever server model the service holds, with no caching in this class.
		return this.radiusServ.getRadiusServerInfo();
	}
}
