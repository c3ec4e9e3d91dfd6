package com.hs.vsm.secservice.sdk.nfa.collect.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;

import java.util.List;
import java.util.Map;

/**
 * nfa采集详细服务
 */
public interface IAticNfaCollectDetailService {
	
	 /** 保存采集详细对象*/
    public void saveOrUpdate(AticNfaCollectDetail aticNfaCollectDetail);
    
    /** 根据主键删除采集详细主机集合*/
    public void deleteByPkid(Long pkid);
    
    /** 根据主键获得采集详细主机集合*/
    public List<AticNfaCollectDetail> findByPkid(Long pkid);
    
    /** 根据主键获得采集详细主机IP集合*/
    public List<String> findIPsByPkid(Long pkid);
    
    /**获取采集详细的分页数据*/
    public Paging getDetailByPage(Map<String, String> param, int orderby, int start);
}
