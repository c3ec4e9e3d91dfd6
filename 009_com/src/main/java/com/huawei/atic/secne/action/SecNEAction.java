package com.huawei.atic.secne.action;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.device.model.BgpPeer;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaBgpPeerService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.DelayTimeObject;
import com.huawei.atic.secservice.nfa.restful.model.FlowspecObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.OutboundObject;
import com.huawei.atic.secservice.nfa.restful.model.PeerObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;
import com.huawei.atic.util.NfaFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * NFA设备：列表、添加、修改、测试（API key）和删除；配置页面：异常延时（SecNEEditDelayTime.jsp）、Flowspec与出方向
 * （SecNEEditNfaCommon.jsp）和BGP对等体（ViewBGPPeerList.jsp），先下发到NFA，成功后保存
 */
public class SecNEAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** AticDevice.deviceType of an NFA */
    private static final int NFA_TYPE = 5;

    /** the message that devices were deleted, with their AticDeviceForms */
    private static final long DEVICE_DELETED = 116L;

    private Long moid;

    private Long moId;

    private String ipAddress;

    private Integer startDelay;

    private Integer endDelay;

    private boolean flowspec;

    private boolean outbound;

    private boolean disableFlowspec;

    private Long peerId;

    private String peerIp;

    private long peerAs;

    private String routerType;

    private List<?> bgpPeerList;

    private String name;

    private Integer restfulPort;

    private String apiKey;

    private Long[] ids;

    private List<AticDevice> deviceList;

    private AticDeviceNfa nfa;

    private ICommonDao commonDao;

    private IMessageCenter messageCenter;

    private FaultService faultService;

    private IAticDeviceService aticDeviceService;

    private IAticDeviceNfaService aticDeviceNfaService;

    private IAticDeviceNfaBgpPeerService aticDeviceNfaBgpPeerService;

    private IRestfulNfaService restfulNfaService;

    private IClusterService clusterService;

    /**
     * NFA设备列表
     */
    public String listNfaDevice() {
        User user = (User) getSession().getAttribute("currentUser");
        deviceList = aticDeviceService.getNFA2000VDevicePrivilege(user.getUserID());
        return SUCCESS;
    }

    /**
     * 添加（无moId）或修改NFA设备的页面
     */
    public String editNfaDevice() {
        AticDevice device = null == moId ? null : device(moId);
        nfa = null == device ? new AticDeviceNfa() : aticDeviceNfaService.findByMoid(moId);
        name = null == device ? null : device.getName();
        ipAddress = null == device ? null : device.getIpAddress();
        return SUCCESS;
    }

    /**
     * 以页面上的地址、端口和API key（为空时用已保存的）访问NFA：success或failure,NFA的应答（无应答内容时为HTTP状态码）
     */
    public void testNfaDevice() {
        NfaInfoForm nfaInfo = new NfaInfoForm();
        nfaInfo.setIpAdress(ipAddress);
        nfaInfo.setPort(null == restfulPort ? 0 : restfulPort);
        String key = null == apiKey || apiKey.isEmpty()
            ? (null == moId ? null : aticDeviceNfaService.findByMoid(moId).getApiKey())
            : DataProtectServiceConst.sdpEncryptLocal(apiKey);
        if (null == key) {
            responseResult("failure");
            return;
        }
        nfaInfo.setApiKey(key);
        Result result = restfulNfaService.anthApiKeyOnNfa(nfaInfo);
        responseResult(NfaFilterUtil.isRestFulSucess(result) ? "success"
            : "failure," + (null == result.getJson() ? String.valueOf(result.getStatusCode()) : result.getJson()));
    }

    /**
     * 保存NFA设备：新设备为拓扑对象、ATIC设备（类型5）和其REST配置；修改名称、端口，API key为空时不变。
     * 应答success，IP已被其他设备使用时为exist
     */
    public void saveNfaDevice() {
        AticDevice same = aticDeviceService.getDeviceByIp(ipAddress);
        if (null != same && !same.getMoId().equals(moId)) {
            responseResult("exist");
            return;
        }
        AticDevice device;
        if (null == moId) {
            TopoObject mo = new TopoObject();
            mo.setName(name);
            mo.setIpAddress(ipAddress);
            mo.setStatus(0);
            mo.setManaged(true);
            commonDao.save(mo);
            // the device's creator holds it (t_user_r_mo), as the NFA list shows a user's own devices
            ServiceContext.getInstance().getService("userMgr", IUserMgr.class).grandObjectToUser(
                ((User) getSession().getAttribute("currentUser")).getUserID(), Collections.singleton(mo.getMoId()));
            device = new AticDevice();
            device.setMoId(mo.getMoId());
            device.setIpAddress(ipAddress);
            device.setDeviceType(NFA_TYPE);
            device.setStatus(0);
            nfa = new AticDeviceNfa();
            nfa.setMoId(mo.getMoId());
        } else {
            device = device(moId);
            nfa = aticDeviceNfaService.findByMoid(moId);
            for (Object mo : commonDao.findByHql("from TopoObject where moId = ?", new Object[] {moId})) {
                ((TopoObject) mo).setName(name);
                commonDao.update(mo);
            }
        }
        device.setName(name);
        commonDao.saveOrUpdate(device);
        nfa.setRestfulPort(restfulPort);
        if (null != apiKey && !apiKey.isEmpty()) {
            nfa.setApiKey(DataProtectServiceConst.sdpEncryptLocal(apiKey));
        }
        aticDeviceNfaService.saveOrUpdate(nfa);
        responseResult("success");
    }

    /**
     * 删除NFA设备及其配置和对等体，并通知各模块设备已删除（消息116）
     */
    public void deleteNfaDevice() {
        ArrayList<AticDeviceForm> deleted = new ArrayList<AticDeviceForm>();
        for (Long id : null == ids ? new Long[0] : ids) {
            AticDevice device = device(id);
            aticDeviceNfaService.deleteByMoid(id);
            commonDao.deleteAll(commonDao.findByHql("from BgpPeer where moId = ?", new Object[] {id}));
            commonDao.deleteAll(Collections.singletonList(device));
            commonDao.deleteAll(commonDao.findByHql("from TopoObject where moId = ?", new Object[] {id}));
            AticDeviceForm form = new AticDeviceForm();
            form.setMoId(id);
            form.setDeviceType(NFA_TYPE);
            deleted.add(form);
        }
        // the alarms of the devices go with them (their offline alarm among them)
        if (!deleted.isEmpty()) {
            faultService.deleteAllAlarmsByMoIds(Arrays.asList(ids));
        }
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(DEVICE_DELETED);
        mu.setObj(deleted);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(getClass().getName());
        messageCenter.sendMessage(mu);
        responseResult("success");
    }

    /**
     * 设备是否存在，不存在时报错
     */
    public void isNEExist() {
        device(moId);
        responseResult("true");
    }

    public String editDelayTime() {
        ipAddress = device(moid).getIpAddress();
        AticDeviceNfa nfa = aticDeviceNfaService.findByMoid(moid);
        startDelay = nfa.getStartDelay();
        endDelay = nfa.getEndDelay();
        return SUCCESS;
    }

    /**
     * 异常开始（1-10分钟）与结束（1-30分钟）延时：success或failure,原因
     */
    public void saveDelayTime() {
        if (null == startDelay || null == endDelay || startDelay < 1 || startDelay > 10 || endDelay < 1 || endDelay > 30) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        DelayTimeObject delayTime = new DelayTimeObject();
        delayTime.setStartDelay(startDelay);
        delayTime.setEndDelay(endDelay);
        Result result = restfulNfaService.restNfaDelayTimeConfig(delayTime, nfaInfo(moid));
        if (!NfaFilterUtil.isRestFulSucess(result)) {
            logger.error("save delay time failed on NFA " + moid + ": " + result.getStatusCode());
            responseResult("failure," + getText("vsm.secne.ddos.device.nfa.delayTime.save.failure"));
            return;
        }
        AticDeviceNfa nfa = aticDeviceNfaService.findByMoid(moid);
        nfa.setStartDelay(startDelay);
        nfa.setEndDelay(endDelay);
        aticDeviceNfaService.saveOrUpdate(nfa);
        responseResult("success");
    }

    public String editNfaCommon() {
        device(moid);
        AticDeviceNfa nfa = aticDeviceNfaService.findByMoid(moid);
        flowspec = Boolean.TRUE.equals(nfa.getFlowspec());
        outbound = Boolean.TRUE.equals(nfa.getOutbound());
        AticDeviceNfa active = aticDeviceNfaService.findByFlowspec(true);
        disableFlowspec = null != active && active.getMoId() != moid.longValue();
        return SUCCESS;
    }

    /**
     * Flowspec只能在一台不属于集群的NFA上启用：success、INFO:FlowspecExist或INFO:NfaCluster
     */
    public void saveNfaCommon() {
        device(moid);
        AticDeviceNfa nfa = aticDeviceNfaService.findByMoid(moid);
        if (flowspec) {
            AticDeviceNfa active = aticDeviceNfaService.findByFlowspec(true);
            if (null != active && active.getMoId() != moid.longValue()) {
                responseResult("INFO:FlowspecExist");
                return;
            }
            if (clusterService.isBelongCluster(moid)) {
                responseResult("INFO:NfaCluster");
                return;
            }
        }
        NfaInfoForm nfaInfo = nfaInfo(moid);
        if (flowspec != Boolean.TRUE.equals(nfa.getFlowspec())) {
            FlowspecObject flowspecObject = new FlowspecObject();
            flowspecObject.setFlowspecIsEnable(flowspec ? 1 : 0);
            if (!NfaFilterUtil.isRestFulSucess(restfulNfaService.restNfaFlowspecObject(nfaInfo, flowspecObject))) {
                responseResult("failure");
                return;
            }
            nfa.setFlowspec(flowspec);
        }
        if (outbound != Boolean.TRUE.equals(nfa.getOutbound())) {
            OutboundObject outboundObject = new OutboundObject();
            outboundObject.setOutboundIsEnable(outbound ? 1 : 0);
            if (!NfaFilterUtil.isRestFulSucess(restfulNfaService.restNfaOutboundObject(nfaInfo, outboundObject))) {
                aticDeviceNfaService.saveOrUpdate(nfa);
                responseResult("failure");
                return;
            }
            nfa.setOutbound(outbound);
        }
        aticDeviceNfaService.saveOrUpdate(nfa);
        responseResult("success");
    }

    /**
     * BGP对等体列表
     */
    public String editFlowspecConf() {
        device(moId);
        Paging page = aticDeviceNfaBgpPeerService.findById(moId, getPageSize(), getStart());
        bgpPeerList = page.getData();
        setTotal(page.getCount());
        return SUCCESS;
    }

    public String createBgpPeer() {
        device(moId);
        return SUCCESS;
    }

    /**
     * 下发并保存对等体：success、exist或failure
     */
    public void saveBgpPeer() {
        device(moId);
        if (!aticDeviceNfaBgpPeerService.findByPeerIp(peerIp, moId).isEmpty()) {
            responseResult("exist");
            return;
        }
        if (!NfaFilterUtil.isRestFulSucess(restfulNfaService.restNfaPeer(nfaInfo(moId), peerObject(peerIp, peerAs, routerType)))) {
            responseResult("failure");
            return;
        }
        BgpPeer peer = new BgpPeer();
        peer.setMoId(moId);
        peer.setPeerIp(peerIp);
        peer.setPeerAs(peerAs);
        peer.setRouterType(routerType);
        aticDeviceNfaBgpPeerService.saveOrUpdate(peer);
        responseResult("success");
    }

    public void deleteBgpPeerInfo() {
        for (BgpPeer peer : aticDeviceNfaBgpPeerService.findByPeerId(peerId)) {
            PeerObject peerObject = peerObject(peer.getPeerIp(), peer.getPeerAs(), peer.getRouterType());
            if (!NfaFilterUtil.isRestFulSucess(restfulNfaService.restNfaDeletePeer(nfaInfo(peer.getMoId()), peerObject))) {
                responseResult("failure");
                return;
            }
            aticDeviceNfaBgpPeerService.deleteById(peer.getId());
        }
        responseResult("success");
    }

    private static PeerObject peerObject(String ip, long as, String type) {
        PeerObject peerObject = new PeerObject();
        peerObject.setPeerIp(ip);
        peerObject.setPeerAs(as);
        peerObject.setRouterType(type);
        return peerObject;
    }

    private AticDevice device(Long id) {
        AticDevice device = null == id ? null : aticDeviceService.getDeviceByMoid(id);
        if (null == device) {
            throw new LegoCheckedException(201L);
        }
        return device;
    }

    private NfaInfoForm nfaInfo(Long id) {
        NfaInfoForm nfaInfo = NfaFilterUtil.getNfaInfoFormByDeviceId(id);
        if (null == nfaInfo) {
            throw new LegoCheckedException(201L);
        }
        return nfaInfo;
    }

    public Long getMoid() {
        return moid;
    }

    public void setMoid(Long moid) {
        this.moid = moid;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(Integer startDelay) {
        this.startDelay = startDelay;
    }

    public Integer getEndDelay() {
        return endDelay;
    }

    public void setEndDelay(Integer endDelay) {
        this.endDelay = endDelay;
    }

    public boolean isFlowspec() {
        return flowspec;
    }

    public void setFlowspec(boolean flowspec) {
        this.flowspec = flowspec;
    }

    public boolean isOutbound() {
        return outbound;
    }

    public void setOutbound(boolean outbound) {
        this.outbound = outbound;
    }

    public boolean isDisableFlowspec() {
        return disableFlowspec;
    }

    public void setPeerId(Long peerId) {
        this.peerId = peerId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setPeerAs(long peerAs) {
        this.peerAs = peerAs;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRestfulPort(Integer restfulPort) {
        this.restfulPort = restfulPort;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    public AticDeviceNfa getNfa() {
        return nfa;
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    public void setFaultService(FaultService faultService) {
        this.faultService = faultService;
    }

    public List<?> getBgpPeerList() {
        return bgpPeerList;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setAticDeviceNfaService(IAticDeviceNfaService aticDeviceNfaService) {
        this.aticDeviceNfaService = aticDeviceNfaService;
    }

    public void setAticDeviceNfaBgpPeerService(IAticDeviceNfaBgpPeerService aticDeviceNfaBgpPeerService) {
        this.aticDeviceNfaBgpPeerService = aticDeviceNfaBgpPeerService;
    }

    public void setRestfulNfaService(IRestfulNfaService restfulNfaService) {
        this.restfulNfaService = restfulNfaService;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }
}
