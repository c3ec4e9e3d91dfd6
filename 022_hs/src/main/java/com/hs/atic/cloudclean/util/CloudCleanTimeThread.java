package com.hs.atic.cloudclean.util;

import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * KIO类型300联动：策略打开后延时到期时运行一次，撤销上联清洗设备上该策略的LoopBack300静态路由。
 */
public class CloudCleanTimeThread implements Runnable {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private final CloudCleanForm cloudCleanForm;

    public CloudCleanTimeThread(CloudCleanForm cloudCleanForm) {
        this.cloudCleanForm = cloudCleanForm;
    }

    @Override
    public void run() {
        ICloudCleanService cloudCleanService = CloudCleanUtil.getCloudCleanService();
        if (null == cloudCleanService) {
            return;
        }
        try {
            cloudCleanService.undoDeployDivert300(cloudCleanForm);
        } catch (RuntimeException e) {
            logger.error("undo LoopBack300 failed for " + cloudCleanForm.getIpMask(), e);
        }
    }
}
