package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;

import java.util.ArrayList;
import java.util.List;

/**
 * The match rules of the filters (t_vsm_filter_rule).
 */
public class HttpFilterServiceImpl implements IHttpFilterService {
    private HttpFilterDao httpFilterDao;

    @Override
    public List<HttpFilterForm> queryByFilterId(Long pkid) {
        return toForms(httpFilterDao.queryByFilterId(pkid));
    }

    /**
     * @return the contents of the filter's rules with that key
     */
    @Override
    public List<String> queryByFilterIdAndFilterKey(Long pkid, String filterKey) {
        List<String> contents = new ArrayList<String>();
        for (HttpFilterInfo rule : httpFilterDao.queryByFilterIdAndFilterKey(pkid, filterKey)) {
            contents.add(rule.getFilterContent());
        }
        return contents;
    }

    @Override
    public List<HttpFilterForm> queryFilterContent(String filterKey, String filterId) {
        return toForms(httpFilterDao.queryFilterContent(filterKey, filterId));
    }

    private static List<HttpFilterForm> toForms(List<HttpFilterInfo> rules) {
        List<HttpFilterForm> forms = new ArrayList<HttpFilterForm>();
        for (HttpFilterInfo rule : rules) {
            forms.add(AticUtil.copyProperties(rule, new HttpFilterForm()));
        }
        return forms;
    }

    public void setHttpFilterDao(HttpFilterDao httpFilterDao) {
        this.httpFilterDao = httpFilterDao;
    }
}
