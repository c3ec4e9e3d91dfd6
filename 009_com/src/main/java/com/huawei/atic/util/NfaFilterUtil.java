/*
 * Builds the NfaInfoForm that addresses one NFA device's REST interface, sends cluster information
 * to it, and interprets the reply. getNfaInfoFormByDeviceId joins the generic device record, the
 * NFA-specific record and the cluster membership into one form. deployNFAClusterInfo sends a form
 * with a ClusterObject array and hands back the raw Result, which isRestFulSucess can then judge.
 * Services come from ServiceContext on each call and no state is kept beyond the logger.
 */
package com.huawei.atic.util;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.ClusterObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

public final class NfaFilterUtil {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private NfaFilterUtil()
    {

    }

    /**
     * Returns null when any of the three services is missing, the device is absent or not type 5,
     * the cluster lookup throws, or no NFA record exists; otherwise the form carries the NFA
     * record's id, API key and REST port plus the device's IP.
     */
    public static NfaInfoForm getNfaInfoFormByDeviceId(Long deviceId) {
        IAticDeviceNfaService aticDeviceNfaService =
                ServiceContext.getInstance().getService("aticDeviceNfaService",
                    IAticDeviceNfaService.class);
        IAticDeviceService aticDeviceService =
                ServiceContext.getInstance().getService("aticDeviceService",
                    IAticDeviceService.class);
        IClusterService clusterService =
                ServiceContext.getInstance().getService("clusterService", IClusterService.class);
        if (null == aticDeviceNfaService) {
            return null;
        }
        if (null == aticDeviceService) {
            return null;
        }

        if (null == clusterService) {
            return null;
        }
        //第一步，获取deviceId对应的NFA设备
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        if (null != aticDevice && aticDevice.getDeviceType() == 5) {
            // 第二步，获取NFA设计所属的集群
            Long clusterId = null;
            try {
                // A device outside any cluster keeps clusterId null, and the form is still built
                // with that null.
                if (clusterService.isBelongCluster(deviceId)) {
                    AticDeviceNfaCluster nfaCluster = clusterService.getClusterByNfaId(deviceId);
                    clusterId = nfaCluster.getClusterId();
                }
            } catch (Exception e){
                logger.error("get AticDeviceNfaCluster error ,deviceId is " + deviceId);
                return null;
            }
            NfaInfoForm nfaInfoForm = new NfaInfoForm();
            // Port and API key come from the NFA record found by the device's moId, while the IP
            // comes from the generic device record fetched above.
            AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByMoid(aticDevice.getMoId());
            if (null == aticDeviceNfa) {
                return null;
            }
            nfaInfoForm.setDeviceId(aticDeviceNfa.getMoId());
            nfaInfoForm.setApiKey(aticDeviceNfa.getApiKey());
            nfaInfoForm.setPort(aticDeviceNfa.getRestfulPort());
            nfaInfoForm.setClusterId(clusterId);
            nfaInfoForm.setIpAdress(aticDevice.getIpAddress());
            return nfaInfoForm;

        } else {
            return null;
        }
    }

    /**
     * Builds the request the same way as the boolean method in NfaClusterUtil but returns the
     * Result itself, which is null if the service returns null or a RuntimeException interrupts
     * the work.
     */
    public static Result deployNFAClusterInfo(NfaInfoForm nfaInfoForm, String clusterIp, String command,
        List<Long> nfaId) {
        Result result = null;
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
            if (null != nfaId && !nfaId.isEmpty()) {
                for (Long id : nfaId) {
                    dev = aticDeviceService.getDeviceByMoid(id);
                    // Ids of unknown devices or devices whose type is not 5 are filtered out
                    // first, and the array is sized from the ids that remain.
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
                        // A status of 0 is sent as state 1, anything else as 0.
                        obj.setNfaState(aticDeviceService.getStatusByMoid(id) == 0 ? 1 : 0);
                        clusterObjects[i] = obj;
                    }
                }
            }
            result = restfulNfaService.restNfaClusterInfo(clusterObjects, nfaInfoForm, command);
        } catch (RuntimeException e) {
            logger.error("deployNFAClusterInfo failed");
        }
        return result;
    }

    /**
     * Same replacement as in NfaClusterUtil: line breaks become underscores so a logged value
     * stays on one line.
     */
    public static String getcleanedMessage(String message){
        if(message==null){
            return "";
        }
        message=message.replace('\n','_').replace('\r','_');
        return message;
    }


    /**
     * Parses the body instead of searching it, and requires errDesc to equal "ok" ignoring case,
     * so {"errDesc":"OK"} passes while a body without errDesc gives null there and fails.
     */
    public static boolean isRestFulSucess(Result result) {
        if (null == result) {
            return false;
        }
        int statusCode = result.getStatusCode();
        if (statusCode == 200) {
            JSONObject json = JSONObject.fromObject(result.getJson());
            if (!"ok".equalsIgnoreCase((String) json.get("errDesc"))) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * True only when AticUtil.isNull returns false and every character is an ASCII digit, e.g.
     * "042" passes while "4.2" and "-1" fail.
     */
    public static boolean isNumber(String status) {
        String regex = "^[0-9]*$";
        return !AticUtil.isNull(status) && status.matches(regex) ? true : false;
    }

}
