package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.Map;

/**
 * Deploys all global settings of a device (abnormal-packet defence, black list, white list, proxy
 * IPs, domain white list) with a progress bar that the page polls and may cancel.
 */
public interface IGlobalDeployService {
    /**
     * @param result the deploy state of the device (SUCCESS or PART_SUCCESS)
     * @param errorDetail the error key of the device, "--" when it succeeded
     */
    void deploy(long deviceId, long progressBarId, Map<Long, String> result, Map<Long, String> errorDetail);

    /**
     * @return the progress bar, or null when there is no such deploy
     */
    ProgressBar getProgressBar(Long progressBarId);

    /**
     * Stops the deploy after its current step.
     */
    void cancleTask(Long progressBarId);
}
