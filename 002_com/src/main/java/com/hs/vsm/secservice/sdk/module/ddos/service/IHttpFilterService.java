package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import java.util.List;

public interface IHttpFilterService {

    List<HttpFilterForm> queryByFilterId(Long pkid);

    List<String> queryByFilterIdAndFilterKey(Long pkid, String filterKey);

    List<HttpFilterForm> queryFilterContent(String filterKey, String filterId);
}
