/*
 * Reads ConfigBlackholeApi rows in three ways: all rows, only rows with enableStatus 1, or the
 * first row for a service provider. Each method returns a new empty list or an empty object
 * instead of null.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigBlackholeApiDao extends CommonDaoImpl {

    public List<ConfigBlackholeApi> getAllEnable(){
        String hql = "from ConfigBlackholeApi where enableStatus = 1";
        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<ConfigBlackholeApi>) result;
        }
        return new ArrayList<>();
    }

    public List<ConfigBlackholeApi> getAll(){
        String hql = "from ConfigBlackholeApi";
        List<?> result = findByHql(hql);
        if (result != null && !result.isEmpty()) {
            return (List<ConfigBlackholeApi>) result;
        }
        return new ArrayList<>();
    }

    public ConfigBlackholeApi getApiConfigBySp(String serviceProvider){
        String hql = "from  ConfigBlackholeApi where sp = ? ";
        Map<Integer, String> param = new HashMap<>();
        // The key is the zero-based position of the "?" placeholder.
        param.put(0, serviceProvider);
        List<ConfigBlackholeApi> result = findByHql(hql, param);
        // When several rows share the provider, only the first one returned is used. When none
        // match, a new empty ConfigBlackholeApi is returned, so a missing provider is not
        // signalled by null.
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        }
        return new ConfigBlackholeApi();
    }
}
