/*
 * Sits between callers and RestfulConfigDao and keeps passwords encrypted in storage. Reads
 * decrypt each non-null password through dataProtectService before returning. Saves encrypt a
 * non-empty password before writing. A save first looks up a stored row of the same type, copies
 * its id onto the incoming form and evicts the loaded row, so saveOrUpdate updates that row
 * instead of inserting another.
 */
package com.hs.atic.notify.restful.service.impl;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.notify.restful.service.RestfulService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class RestfulServiceImpl implements RestfulService {
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    /**
     * Both collaborators are injected through the setters below and must be set before either
     * service method runs.
     */
    private RestfulConfigDao restfulConfigDao;
    
    private IDataProtectService dataProtectService;
    
    @Override
    public List<RestfulConfigForm> getRestfulConfig() {
        List<RestfulConfigForm> restfulConfigs = restfulConfigDao.getRestfulConfig();
        // 解密
        if (null != restfulConfigs && !restfulConfigs.isEmpty()) {
            for (RestfulConfigForm restfulConfigForm : restfulConfigs) {
                String cipherPassword = restfulConfigForm.getPassword();
                if (null != cipherPassword) {
                    String plainText = dataProtectService.sdpDecrypt(0L, cipherPassword);
                    // Decryption overwrites the password on the entity objects the DAO returned,
                    // not on copies.
                    restfulConfigForm.setPassword(plainText);
                }
            }
            return restfulConfigs;
        } else {
            // A null or empty DAO result becomes a new empty list, so callers never receive null.
            return new ArrayList<RestfulConfigForm>();
        }
    }
    
    @Override
    public void saveRestfulConfig(RestfulConfigForm restfulConfigForm) {
        // 如果已存在该类型的配置则更新id
        RestfulConfigForm restfulConfig = restfulConfigDao
                .getRestfulConfigByType(restfulConfigForm.getType());
        if (null != restfulConfig) {
            // Reusing the stored id turns the later saveOrUpdate into an update. For example, a
            // stored row of the same type with id 7 makes the incoming form carry id 7.
            restfulConfigForm.setId(restfulConfig.getId());
            // 将已有的配置对象移出session，避免与同id的新对象冲突
            restfulConfigDao.evict(restfulConfig);
        }
        // 加密并更新表单数据中的密码
        String plainText = restfulConfigForm.getPassword();
        // A null or empty password is saved unchanged, without encryption.
        if (null != plainText && !"".equals(plainText)) {
            String cipherPassword = dataProtectService.sdpEncrypt(0L, plainText);
            restfulConfigForm.setPassword(cipherPassword);
        }
        logger.info("save config : " + restfulConfigForm.toString());
        restfulConfigDao.saveRestfulConfig(restfulConfigForm);
    }
    
    public RestfulConfigDao getRestfulConfigDao() {
        return restfulConfigDao;
    }
    
    public void setRestfulConfigDao(RestfulConfigDao restfulConfigDao) {
        this.restfulConfigDao = restfulConfigDao;
    }
    
    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }
    
    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }
}
