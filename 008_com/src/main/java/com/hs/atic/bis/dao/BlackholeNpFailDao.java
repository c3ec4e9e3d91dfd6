/*
 * Loads every ConfigBlackholeNPFail row and never returns null: an empty result or any query
 * exception yields an empty list, and the exception is logged.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.ConfigBlackholeNPFail;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class BlackholeNpFailDao extends CommonDaoImpl {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    public List<ConfigBlackholeNPFail> queryAllFailBlackholeNp() {
        List<ConfigBlackholeNPFail> configBlackholeNpFails = new ArrayList<>();
        try {
            String hql = "from ConfigBlackholeNPFail ";
            List<?> result = findByHql(hql);
            if (null != result && !result.isEmpty()) {
                return (List<ConfigBlackholeNPFail>) result;
            }
        } catch (Exception e) {
            LOGGER.error("query All blackholeNpFail Error.", e);
        }
        return configBlackholeNpFails;
    }
}
