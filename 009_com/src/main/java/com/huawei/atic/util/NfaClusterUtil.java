/*
 * Pushes cluster membership to NFA devices over their REST service and judges the replies.
 * modifyInvalidNfaInCluster looks up the cluster device, builds each member's NfaInfoForm through
 * NfaFilterUtil, and calls deployNFAClusterInfo with the "modify" command. deployNFAClusterInfo
 * turns member ids into ClusterObject entries, sends them, and reports success only when checkJson
 * accepts the reply. Services are fetched from ServiceContext on each call, so no state is kept
 * beyond the logger.
 */
package com.huawei.atic.util;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.ClusterObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.ArrayList;
import java.util.List;

public final class NfaClusterUtil {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private NfaClusterUtil()
    {

    }

    /**
     * Returns true only if every member accepted the update; every member gets the cluster
     * device's IP and the same full id list, so each NFA receives the whole membership.
     */
    public static boolean modifyInvalidNfaInCluster(Long clusterId, List<AticDevice> nfaList) {
        IAticDeviceService aticDeviceService =
                ServiceContext.getInstance().getService("aticDeviceService",
                    IAticDeviceService.class);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(clusterId);
        boolean result = true;
        List<Long> nfaIdList = new ArrayList<Long>();
        for (AticDevice nfa : nfaList) {
            nfaIdList.add(nfa.getMoId());
        }
        for (Long deviceId : nfaIdList) {
            // The cluster check sits inside the loop, so an empty nfaList returns true without the
            // cluster device ever being checked.
            if (null == aticDevice) {
                logger.error("modifyInvalidNfaInCluster is failed, cluster device is null");
                return false;
            }
            NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(deviceId);
            // The call comes before && result so a failure on one NFA does not skip the calls to
            // the rest; once result turns false it stays false.
            result = deployNFAClusterInfo(nfaInfoForm, aticDevice.getIpAddress(), "modify", nfaIdList) && result;
        }
        return result;
    }

    /**
     * Returns false on a missing service, a null or rejected reply, or any RuntimeException raised
     * while building or sending; the command string is passed through unchanged.
     */
    public static boolean deployNFAClusterInfo(NfaInfoForm nfaInfoForm, String clusterIp, String command,
        List<Long> nfaId) {
        Result result;
        try {
            IRestfulNfaService restfulNfaService =
                    ServiceContext.getInstance().getService("restfulNfaService",
                        IRestfulNfaService.class);
            if (null == restfulNfaService) {
                logger.error("deployNFAClusterInfo is failed, restfulNfaService is null");
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
            }
            IAticDeviceService aticDeviceService =
                    ServiceContext.getInstance().getService("aticDeviceService",
                        IAticDeviceService.class);
            if (null == aticDeviceService) {
                logger.error("deployNFAClusterInfo is failed, aticDeviceService is null");
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
            }

            ClusterObject[] clusterObjects = null;
            ClusterObject obj = null;
            AticDevice dev = null;
            List<Long> nfaIdList = new ArrayList<Long>();
            // A null or empty id list leaves clusterObjects null, and that null is what gets sent.
            if (null != nfaId && !nfaId.isEmpty()) {
                for (Long id : nfaId) {
                    dev = aticDeviceService.getDeviceByMoid(id);
                    // Only ids whose device exists and has type 5 are kept, and the array below is
                    // sized from this filtered list, so other ids are dropped.
                    if (null != dev && 5 == dev.getDeviceType()) {
                        nfaIdList.add(id);
                    }
                }
                clusterObjects = new ClusterObject[nfaIdList.size()];
                for (int i = 0; i < nfaIdList.size(); i++) {
                    Long id = nfaIdList.get(i);
                    obj = new ClusterObject();
                    obj.setClusterIp(clusterIp);
                    dev = aticDeviceService.getDeviceByMoid(id);
                    if (null != dev) {
                        obj.setNfaIp(dev.getIpAddress());
                        // Status 0 becomes nfaState 1 and any other status becomes 0, e.g. status
                        // 2 gives state 0.
                        obj.setNfaState(aticDeviceService.getStatusByMoid(id) == 0 ? 1 : 0);
                        clusterObjects[i] = obj;
                    }
                }
            }
            result = restfulNfaService.restNfaClusterInfo(clusterObjects, nfaInfoForm, command);
            boolean resultCluster = false;
            String mess = "null";
            if (null != result) {
                resultCluster = checkJson(result);
                mess = result.toString();
            }
            if (!resultCluster) {
                logger.error("deployNFAClusterInfo to " + nfaInfoForm.getIpAdress() + "failed, result = "
                        + getcleanedMessage(mess));
                return false;
            }
        } catch (RuntimeException e) {
            logger.error("deployNFAClusterInfo failed");
            return false;
        }
        return true;
    }

    /**
     * Accepts a reply only for status 200 with a body containing "ok" as a plain substring, so a
     * body of {"errDesc":"OK"} is rejected on case.
     */
    public static boolean checkJson(Result json) {
        if (null == json) {
            return false;
        }
        int resp = json.getStatusCode();
        if (200 == resp) {
            if (!json.getJson().contains("ok")) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Replaces each line feed and carriage return with an underscore so the text logs as one line,
     * e.g. "a\r\nb" becomes "a__b"; null becomes an empty string.
     */
    public static String getcleanedMessage(String message){
        if(message==null){
            return "";
        }
        message=message.replace('\n','_').replace('\r','_');
        return message;
    }

}
