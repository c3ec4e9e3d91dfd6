package com.hs.lego.core.notify.service;

import com.hs.lego.core.notify.config.SpTypeConfig;
import com.hs.lego.core.sp.sdk.service.ISpTypeService;

/**
 * The SP type of the SMS channel, as spTypeConf.properties sets it (bean "spTypeService").
 */
public class SpTypeServiceImpl implements ISpTypeService {
    @Override
    public int getSpType() {
        return SpTypeConfig.getSpType();
    }
}
