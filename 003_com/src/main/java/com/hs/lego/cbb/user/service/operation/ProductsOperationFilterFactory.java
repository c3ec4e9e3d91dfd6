/*
 * Holds the operation filters registered at runtime, keyed by filter name, and gives
 * OperationService access to them through a lazily created shared instance. onBind and unBind add
 * and remove filters, the Spring lifecycle callbacks empty the map, and getThirdAuthority exposes
 * all current filters.
 */
package com.hs.lego.cbb.user.service.operation;

import com.hs.lego.cbb.user.thirdauth.sdk.IProductsOperationFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 第三方代振取得实现工厂类,并缓存所有实现
 *
 */
public class ProductsOperationFilterFactory implements InitializingBean, DisposableBean {
    private static final Object LOCK = new Object();

    private static ProductsOperationFilterFactory sInstance = null;

    private Map<String, IProductsOperationFilter> serviceMap = new HashMap<String, IProductsOperationFilter>();

    public static ProductsOperationFilterFactory getInstance() {
        // Creation happens under LOCK, so concurrent first calls still get a single instance.
        synchronized (LOCK) {
            if (null == sInstance) {
                sInstance = new ProductsOperationFilterFactory();
            }

            return sInstance;
        }
    }

    /**
     * @see InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() {
        // The map is emptied when the bean is initialized and again on destroy.
        if (null != serviceMap) {
            serviceMap.clear();
        }
    }

    /**
     * @see DisposableBean#destroy()
     */
    @Override
    public void destroy() {
        if (null != serviceMap) {
            serviceMap.clear();
        }
    }

    public void onBind(IProductsOperationFilter service, Map<?, ?> properties) {
        // A second filter with the same name replaces the first one. The properties map is not
        // read.
        serviceMap.put(service.getFilterName(), service);
    }

    public void unBind(IProductsOperationFilter service, Map<?, ?> properties) {
        // Removal is by name, so it removes whichever filter currently holds that name.
        serviceMap.remove(service.getFilterName());
    }

    /**
     * 根据第三方校验类型获取响应的实现类
     * 
     * @param filterName
     * @return
     */
    public IProductsOperationFilter getThirdAuthorityByType(String filterName) {
        IProductsOperationFilter thirdAuthority = null;
        if (null != serviceMap) {
            thirdAuthority = serviceMap.get(filterName);
        }
        return thirdAuthority;

    }

    public Collection<IProductsOperationFilter> getThirdAuthority() {
        Collection<IProductsOperationFilter> set = null;
        if (null != serviceMap) {
            // values() is a live view of the HashMap, so later binds and unbinds show through the
            // returned collection.
            set = serviceMap.values();
        }

        return set;
    }

}
