package com.hs.vsm.secservice.sdk.nfa.collect.service;

import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollect;

import java.io.Serializable;
import java.util.List;

/**
 * NFA采集服务
 */
public interface IAticNfaCollectService {

    /** 保存或更新采集对象*/
    public void saveOrUpdate(AticNfaCollect aticNfaCollect);
    
    /** 保存采集对象*/
    public Serializable save(AticNfaCollect aticNfaCollect);
    
    /** 根据主键删除采集对象*/
    public void deleteById(Long id);
    
    /** 根据主键获得采集对象*/
    public AticNfaCollect findById(Long id);
    
    /** 查询出所有的记录对象*/
    public List<AticNfaCollect> getAll();
    
    /**获取所有采集策略*/
    public List<AticNfaCollect> getAllByStatus();

    /**获取所有采集策略并按时间排序*/
    public List<AticNfaCollect> getAllSortTime();
}
