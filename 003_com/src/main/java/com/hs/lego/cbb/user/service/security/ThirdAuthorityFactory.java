/*
 * Keeps a map from authority type values to IThirdAuthority services, and a lazily created shared
 * instance. Services enter through onBind and leave through unBind, keyed by
 * getAuthorityType().getValue(). init binds the configured radius authority. The Spring callbacks
 * afterPropertiesSet and destroy both empty the map, so entries bound before afterPropertiesSet
 * are lost.
 */
package com.hs.lego.cbb.user.service.security;

import com.hs.lego.cbb.user.thirdauth.sdk.IThirdAuthority;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class ThirdAuthorityFactory implements 
    InitializingBean, DisposableBean 
{
    
    
    private static final Object LOCK = new Object();
    
    
    /**
     * Created on the first getInstance call; the LOCK guard gives concurrent callers the same
     * object.
     */
    private static ThirdAuthorityFactory sInstance = null;
    
   
	private Map<Integer, IThirdAuthority> serviceMap =
        new HashMap<Integer, IThirdAuthority>();
	
	
	//以下为本地配置类，不需要自动发现
	
    private IThirdAuthority  radiusAuthority;
    
    
    
    
    
    
    /**
	 * get ThirdAuthorityFactory instance,singleton
	 * @return the instance
	 */
	public static ThirdAuthorityFactory getInstance()
	{
		synchronized(LOCK)
		{
			if (null == sInstance)
			{
				sInstance = new ThirdAuthorityFactory();
			}
			return sInstance;
		}
	}
	
	@Override
	public void afterPropertiesSet() 
	{
		if (null != serviceMap)
        {
            serviceMap.clear();
        }
	}

	@Override
	public void destroy() 
	{
		if (null != serviceMap)
        {
            serviceMap.clear();
        }
		
	}
	
	
	/**
	 * radiusAuthority must be set first, since onBind calls methods on the service and a null
	 * throws NullPointerException.
	 */
	public void init()
	{
	    this.onBind(radiusAuthority, null);
	    
	}
	
	
	
	
	public void onBind(IThirdAuthority service, Map<?, ?> properties) 
	{  
        
        // Binding a second service with the same type value replaces the first.
        serviceMap.put(service.getAuthorityType().getValue(), service);
          
    }  
      
     
    public void unBind(IThirdAuthority service, Map<?, ?> properties)   
    {  
        
        // Removal is by type value, so this removes whichever service currently holds that type,
        // even if another instance was bound later.
        serviceMap.remove(service.getAuthorityType().getValue());
    }
	
	
	/**
	 * @param type auth type
	 * @return the authority bound to the type, or null
	 */
    public IThirdAuthority getThirdAuthorityByType(int type)
	{
	    IThirdAuthority thirdAuthority = null;
	    if (null != serviceMap)
	    {
	        thirdAuthority = serviceMap.get(type);
	    }
	    
	    return thirdAuthority;
	    
	}
	
	
	
	
	 /**
     * get all authority type
     * @return authority type set
     */
    public final Set<Integer> getAuthorityType()
    {
        // The local type is always included, even with no service mapped to it, and the returned
        // set is a new copy detached from the map.
        Set<Integer> set = new HashSet<Integer>();
        
        //local auth
        set.add(UserAuthorityType.local.getValue());
        
        if (null != serviceMap)
        {
            set.addAll(serviceMap.keySet());
        }
        return set;
    }
	
	public IThirdAuthority getRadiusAuthority()
    {
        return radiusAuthority;
    }

    
    public void setRadiusAuthority(IThirdAuthority radiusAuthority)
    {
        this.radiusAuthority = radiusAuthority;
    }

}
