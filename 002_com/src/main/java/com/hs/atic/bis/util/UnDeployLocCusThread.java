package com.hs.atic.bis.util;

import com.hs.atic.bis.action.LibraryFileAction;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Removes the custom IP locations that the condition names from the given devices in the background.
 */
public class UnDeployLocCusThread extends Thread {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private final Map<String, String> condition;

    private final List<AticDevice> devices;

    public UnDeployLocCusThread(Map<String, String> condition, List<AticDevice> devices) {
        this.condition = condition;
        this.devices = devices;
    }

    @Override
    public void run() {
        List<Long> deviceIds = new ArrayList<Long>();
        for (AticDevice device : devices) {
            deviceIds.add(device.getMoId());
        }
        ILibraryFileService libraryFileService =
            ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        boolean result = libraryFileService.unDeployLibFileOnDevice(condition, deviceIds);
        // the deploy window (LibraryFileAction.refreshDeployStatus) stops refreshing once its session's result is in
        LibraryFileAction.getDeployOrUndeploy().put(condition.get("httpSessionId"), String.valueOf(result));
        LOG.info(getClass().getSimpleName() + " on " + deviceIds + ": " + result);
    }
}
