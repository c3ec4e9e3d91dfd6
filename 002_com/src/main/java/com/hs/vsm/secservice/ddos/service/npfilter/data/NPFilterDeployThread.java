/*
 * Runs, on its own thread, the removal and then the installation of NP filters on one logical
 * device, and records one result per filter in maps it shares with the NPFilterDeployInfo it was
 * built from. run asks the device service whether the device's type is 1 before it calls
 * unDeployFilterFromDevice and then deployFilterToDevice, in that order. Each filter's command
 * replies go through checkCmdResultList, which turns them into an error key and a parameter.
 * checkFilterResult then stores that outcome under a (filterId, deviceId) pair. A
 * LegoCheckedException clears isDeviceConnectedOK, and from then on no device calls are made for
 * the rest of both phases.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NPFilterDeployThread extends Thread
{
    /**
     * A reply equal to this once trimmed counts as an SSL failure and wins over every errorMapping
     * pattern; the untrimmed reply becomes the error key.
     */
    private static final String SSL_ERROR = "lego.err.632003";
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private LogicDev logicDev;
    /**
     * Both result maps are the ones held by the NPFilterDeployInfo, so every thread built from the
     * same info writes into the same maps; NPFilterUnDeployCtrl reads the undeploy map after its
     * pool has stopped.
     */
    private Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult;
    private Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult;
    private NPFilterDeployInfo npFilterDeployInfo;
    /**
     * Starts true for each thread and is cleared only by a LegoCheckedException; because undeploy
     * runs first, a failure there makes every deploy in this thread record the default error
     * without contacting the device.
     */
    private Boolean isDeviceConnectedOK = true;
    /**
     * Keys are regular expressions, matched case-insensitively (both sides lowercased) against
     * each command reply; values are the error keys that get reported.
     */
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
    private IAticDeviceService aticDeviceService;

    public NPFilterDeployThread(LogicDev logicDev, NPFilterDeployInfo filterDeployInfo)
    {
        this.logicDev = logicDev;
        this.filterDeployResult = filterDeployInfo.getFilterDeployResult();
        this.filterUnDeployResult = filterDeployInfo.getFilterUnDeployResult();
        this.npFilterDeployInfo = filterDeployInfo;
    }

    @Override
    public void run()
    {
        // These two calls sit outside the try, so an exception from them is not logged by this
        // method; a null device goes to the error branch.
        aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",
                IAticDeviceService.class);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
        try
        {
            // device type 1 is a DDoS device
            if (null != aticDevice && aticDevice.getDeviceType() == 1)
            {
                // Order matters: a connection failure during undeploy clears isDeviceConnectedOK
                // before the deploy loop reads it.
                unDeployFilterFromDevice();
                deployFilterToDevice();
            }
            else
            {
                logger.error("NPFilter-> deploy NPFilter thread error, because device id : "
                        + logicDev.getDeviceId() + " is not ddos.");
            }
        }
        catch (Exception e)
        {
            logger.error("NPFilter-> deploy NPFilter thread error, device id : " + logicDev.getDeviceId(), e);
        }
    }

    private void deployFilterToDevice()
    {
        // With no deploy map, or no entry or an empty list for this device, nothing is deployed
        // and no deploy results are recorded.
        if (null == npFilterDeployInfo.getFilterInfoToDeployData())
        {
            return;
        }

        List<IFeature> deployFilterData = npFilterDeployInfo.getFilterInfoToDeployData().get(logicDev.getDeviceId());
        if (null != deployFilterData && !deployFilterData.isEmpty())
        {
            for (int i = 0; i < deployFilterData.size(); i++)
            {
                NPFilterDeployResult deployResult = new NPFilterDeployResult();
                // An empty error key marks success; checkCmdResultList fills the key only while it
                // is still empty, so this reset must come before it.
                deployResult.setErrorMsgKey("");
                IFeature feature = deployFilterData.get(i);
                // The cast assumes every feature in the list is NPFilterData; any other type
                // throws ClassCastException outside the try, which ends the loop and reaches run's
                // catch.
                NPFilterData filterData = (NPFilterData) feature;
                logger.info("NPFilter-> pre deploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()
                        + ", filterId : " + filterData.getNpFilterInfo().getId());

                // Used only when the device is already known to be unreachable or when an
                // unexpected exception occurs; the checked-exception branch overwrites it.
                String errorCode = "lego.err.631039";// set default error code
                try
                {
                    // When this is false the filter is still recorded below, with the default error
                    // key.
                    if (isDeviceConnectedOK)
                    {
                        @SuppressWarnings("unchecked")
                        List<String> cmdResultList = (List<String>) filterData.doDeploy(logicDev, null);
                        checkCmdResultList(filterData.getCmds(), cmdResultList, deployResult);
                    }
                    else
                    {
                        deployResult.setErrorMsgKey(errorCode);
                    }
                }
                catch (LegoCheckedException e)
                {
                    logger.error("NPFilter-> deploy NPFilter by deploy error, ", e);
                    isDeviceConnectedOK = false;
                    // An error code of zero means the message itself is the key; any other code is
                    // turned into a key, e.g. code 5 gives lego.err.5.
                    if (e.getErrorCode() == 0L)
                    {
                        errorCode = e.getMessage();
                    }
                    else
                    {
                        errorCode = "lego.err." + e.getErrorCode();
                    }
                    deployResult.setErrorMsgKey(errorCode);
                }
                catch (Exception e)
                {
                    logger.error("NPFilter-> deploy NPFilter by deploy error, ", e);
                    errorCode = "lego.err.631039";// 内部错误

                    deployResult.setErrorMsgKey(errorCode);
                }
                // Every filter in the list reaches this line whichever branch ran, so each deploy
                // attempt gets exactly one entry.
                checkFilterResult(filterData.getNpFilterInfo().getId(), deployResult, true);
            }
        }
    }

    private void unDeployFilterFromDevice()
    {
        if (null == npFilterDeployInfo.getFilterInfoToUnDeployData())
        {
            return;
        }

        List<IFeature> unDeployFilterData = npFilterDeployInfo.getFilterInfoToUnDeployData().get(
                logicDev.getDeviceId());
        if (null != unDeployFilterData && !unDeployFilterData.isEmpty())
        {
            for (IFeature feature : unDeployFilterData)
            {
                NPFilterDeployResult deployResult = new NPFilterDeployResult();
                deployResult.setErrorMsgKey("");
                String errorCode = "";
                NPFilterData filterData = (NPFilterData) feature;
                logger.info("NPFilter-> pre undeploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()
                        + ", filterId : " + filterData.getNpFilterInfo().getId());

                try
                {
                    // Once the flag is false the method returns, so this filter and all later ones
                    // get no entry in the undeploy result map; the deploy loop, by contrast,
                    // records such filters.
                    if (false == isDeviceConnectedOK)
                    {
                        logger.info("NPFilter-> deploy NPFilter isDeviceConnectedOK is" + isDeviceConnectedOK);
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    List<String> cmdResultList = (List<String>) filterData.doUndeploy(logicDev, null);
                    checkCmdResultList(filterData.getCmds(), cmdResultList, deployResult);
                }
                catch (LegoCheckedException e)
                {
                    logger.error("NPFilter-> deploy NPFilter by deploy error, ", e);
                    isDeviceConnectedOK = false;
                    // As in deploy, an error code of 0 means the message already carries the key.
                    if (e.getErrorCode() == 0L)
                    {
                        errorCode = e.getMessage();
                    }
                    else
                    {
                        errorCode = "lego.err." + e.getErrorCode();
                    }
                    deployResult.setErrorMsgKey(errorCode);
                }
                catch (Exception e)
                {
                    errorCode = "lego.err.631039";// 内部错误

                    deployResult.setErrorMsgKey(errorCode);
                }
                checkFilterResult(filterData.getNpFilterInfo().getId(), deployResult, false);
            }
        }
    }

    /**
     * Derives one error key and parameter from the replies in two passes: it first looks for the
     * SSL error reply, and only if there is none does it test each reply against every
     * errorMapping pattern, stopping at the first match. For example, if reply 2 matches and there
     * are at least three commands, the key becomes that pattern's value and errorParam becomes
     * cmds.get(2); with fewer commands errorParam stays empty. When nothing matches the key stays
     * empty, which means success.
     */
    private void checkCmdResultList(List<String> cmds, List<String> cmdResult, NPFilterDeployResult deployResult)
    {
        Boolean flag = true;
        String errorMsgKey = "";
        String curCmd = "";
        String errorParam = "";
        for (int i = 0; i < cmdResult.size(); i++)
        {
            String returnInfo = cmdResult.get(i);
            if (SSL_ERROR.equals(returnInfo.trim()))
            {
                errorMsgKey = returnInfo;
                errorParam = "";
                flag = false;
                break;
            }
        }

        if (flag)
        {
            for (int i = 0; i < cmdResult.size(); i++)
            {
                String returnInfo = cmdResult.get(i);
                if (flag == false)
                {
                    break;
                }

                for (Map.Entry<String, String> entry : errorMapping.entrySet())
                {
                    returnInfo = returnInfo.toLowerCase(Locale.ENGLISH);
                    String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                    // A pattern is compiled for each reply and each entry; find() matches anywhere
                    // in the reply, and a key that is not valid regex throws
                    // PatternSyntaxException, which the callers' generic catch turns into
                    // lego.err.631039.
                    Pattern p = Pattern.compile(key);
                    Matcher matcher = p.matcher(returnInfo);
                    if (matcher.find() == true)
                    {
                        errorMsgKey = entry.getValue();
                        if (null != cmds && cmds.size() > i)
                        {
                            curCmd = cmds.get(i);
                            errorParam = curCmd;
                            flag = false;
                        }
                        else
                        {
                            flag = false;
                        }
                        break;
                    }
                }
            }
        }
        // An error key already set on the result is kept; both callers pass a result whose key has
        // just been reset to empty.
        if ("".equals(deployResult.getErrorMsgKey()))
        {
            deployResult.setErrorMsgKey(errorMsgKey);
            deployResult.setErrorParam(errorParam);
        }
    }

    /**
     * Replaces CR and LF with underscores so the key stays on one log line; null is logged as
     * empty.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private void checkFilterResult(Long filterId, NPFilterDeployResult deployResult, boolean isDeploy)
    {
        // The pair holds the filter and this thread's device, so a second result for the same pair
        // replaces the first.
        FilterDevicePair filterDevicePair = new FilterDevicePair(filterId, logicDev.getDeviceId());
        if (isDeploy)
        {
            logger.info("NPFilter-> deploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()
                    + ", filterId : " + filterId + ", errorcode : "
                    + getcleanedMessage(deployResult.getErrorMsgKey()));
            filterDeployResult.put(filterDevicePair, deployResult);
        }
        else
        {
            logger.info("NPFilter-> undeploy NPFilter by deploy,  deviceId : " + logicDev.getDeviceId()
                    + ", filterId : " + filterId + ", errorcode : "
                    + getcleanedMessage(deployResult.getErrorMsgKey()));
            filterUnDeployResult.put(filterDevicePair, deployResult);
        }
    }
}
