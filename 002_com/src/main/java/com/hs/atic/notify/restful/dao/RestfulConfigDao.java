package com.hs.atic.notify.restful.dao;

import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

/**
 * RESTful 北向通知服务器配置的存取
 */
public interface RestfulConfigDao {

    List<RestfulConfigForm> getRestfulConfig();

    void saveRestfulConfig(RestfulConfigForm restfulConfigForm);

    void evict(RestfulConfigForm restfulConfigForm);

    RestfulConfigForm getRestfulConfigByType(int type);
}
