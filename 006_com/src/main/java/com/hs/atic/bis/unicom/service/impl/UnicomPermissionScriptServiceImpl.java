package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.UnicomPermissionScriptDao;
import com.hs.atic.sdk.bis.unicom.service.UnicomPermissionScriptService;

/**
 * The integration's menu operations over UnicomPermissionScriptDao.
 */
public class UnicomPermissionScriptServiceImpl implements UnicomPermissionScriptService {
    private UnicomPermissionScriptDao unicomPermissionScriptDao;

    @Override
    public boolean isHasPermissionScript() {
        return null != unicomPermissionScriptDao.getPermissionScript();
    }

    @Override
    public void savePermissionScript() {
        unicomPermissionScriptDao.savePermissionScript();
    }

    @Override
    public void deletePermissionScript() {
        unicomPermissionScriptDao.deletePermissionScript();
    }

    public void setUnicomPermissionScriptDao(UnicomPermissionScriptDao unicomPermissionScriptDao) {
        this.unicomPermissionScriptDao = unicomPermissionScriptDao;
    }
}
