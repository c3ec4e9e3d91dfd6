package com.hs.atic.bis.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

/**
 * 黑洞配置的数据访问
 */
public class ConfigBlackholeDao extends CommonDaoImpl {
}
