package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import java.util.List;
import java.util.Map;

/**
 * 运营商黑洞API的配置
 */
public interface IConfigBlackholeService {
    ConfigBlackholeApiForm getBlackHoleApiConfig();

    void saveApi(ConfigBlackholeApiForm form);

    ConfigBlackholeApiForm getConfigApi(String sp);

    List<ConfigBlackholeApiForm> getServiceProvider();

    Map<String, String> testBlackHoleApiConfig(String serviceProvider,String url,StringBuffer userName,StringBuffer password);
}
