/*
 * Contract for listing all Restful configuration entries and saving one entry; callers use it
 * rather than the DAO.
 */
package com.hs.atic.notify.restful.service;

import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

public interface RestfulService {
    
    /**
     * 获取Restful配置信息
     *
     * @return List<RestfulConfigForm>
     */
    List<RestfulConfigForm> getRestfulConfig();
    
    /**
     * 保存Restful配置信息
     *
     * @param restfulConfigForm Restful配置信息
     */
    void saveRestfulConfig(RestfulConfigForm restfulConfigForm);
}
