package com.hs.atic.bis.action;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 黑洞引流：创建页面（showCteatePage.jsp）、列表、启用、停用和删除
 */
public class DivertBlackholeAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    private String ip;

    private String mask;

    private boolean autoAvailble;

    private Long deviceId;

    private String deviceName;

    private String vpnName;

    private Integer blackholeMode;

    private String serviceProvider;

    private Long[] ids;

    private DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();

    private List<Map<String, String>> modeList;

    private List<LangPair> strListDeviceSearchComb;

    private List<LangPair> serviceProviderList;

    private String defDeviceId;

    private String defDeviceName;

    private String serviceProviderLabel;

    private List<DivertBlackholeForm> divertBlackholeList;

    private IDivertBlackholeService divertBlackholeService;

    private IConfigBlackholeService configBlackholeService;

    private IAticDeviceService aticDeviceService;

    /**
     * 创建页面：黑洞模式（清洗设备、第三方接口、接口板）、清洗设备和服务商
     */
    public String showCreateBlackholeDivert() {
        modeList = new ArrayList<Map<String, String>>();
        String[] modes = {"atic.bis.blackhole.mode.device", "atic.bis.blackhole.mode.api", "atic.bis.blackhole.mode.board"};
        for (int i = 0; i < modes.length; i++) {
            Map<String, String> mode = new HashMap<String, String>();
            mode.put("key", String.valueOf(i));
            mode.put("label", getText(modes[i]));
            modeList.add(mode);
        }
        divertBlackholeForm.setBlackholeMode(0);
        strListDeviceSearchComb = new ArrayList<LangPair>();
        for (AticDevice device : aticDeviceService.getCleanDevice(currentUser().getUserID())) {
            strListDeviceSearchComb.add(new LangPair(device.getName(), String.valueOf(device.getMoId())));
        }
        if (!strListDeviceSearchComb.isEmpty()) {
            defDeviceId = strListDeviceSearchComb.get(0).getValue();
            defDeviceName = strListDeviceSearchComb.get(0).getLabel();
        }
        serviceProviderList = new ArrayList<LangPair>();
        serviceProviderList.add(new LangPair(getText("atic.bis.blackhole.api.config.sp.illegal"), "nothing"));
        for (String sp : new String[] {"CTCC", "BJCT", "SHCT"}) {
            if (null != configBlackholeService.getConfigApi(sp).getId()) {
                serviceProviderList.add(new LangPair(getText("atic.bis.blackhole.api.sp." + sp.toLowerCase()), sp));
            }
        }
        serviceProviderLabel = serviceProviderList.get(0).getLabel();
        return SUCCESS;
    }

    /**
     * 创建黑洞引流，勾选自动生效时同时下发；应答success或错误码
     */
    public void createBlackholeDivert() {
        DivertBlackholeForm form = new DivertBlackholeForm();
        form.setBlackIP(ip);
        form.setBlackMask(mask);
        form.setBlackholeMode(blackholeMode);
        form.setMode(0);
        form.setEnableStatus(0);
        if (1 == blackholeMode) {
            form.setServiceProvider(serviceProvider);
        } else {
            form.setDeviceId(deviceId);
            form.setDeviceName(deviceName);
            form.setVpn(vpnName);
            form.setNexthopIP("NULL 0");
        }
        try {
            if (autoAvailble) {
                divertBlackholeService.createAndDeployDivertBlackhole(form);
            } else {
                divertBlackholeService.createDivertBlackhole(form);
            }
            responseResult("success");
        } catch (LegoCheckedException e) {
            logger.error("create blackhole divert failed, ip=" + ip, e);
            responseResult(String.valueOf(e.getErrorCode()));
        }
    }

    /**
     * 清洗设备上的VPN实例，JSON数组
     */
    public void getVpnListFromDB() {
        StringBuilder json = new StringBuilder("[");
        for (String vpn : aticDeviceService.getVpnListFromDevice(deviceId)) {
            json.append(json.length() > 1 ? "," : "").append('\'').append(vpn).append('\'');
        }
        responseResult(json.append(']').toString());
    }

    /**
     * 黑洞引流列表
     */
    public String listBlackholeDivert() {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("currentUserId", String.valueOf(currentUser().getUserID()));
        queryMap.put("currentUserIsAdmin", currentUser().getIsAdmin());
        Paging page = divertBlackholeService.queryByPage(queryMap, getStart(), getPageSize());
        divertBlackholeList = page.getData();
        setTotal(page.getCount());
        return SUCCESS;
    }

    public void startBlackholeDivert() {
        answer(() -> divertBlackholeService.startDivertBlackholes(batch()));
    }

    public void stopBlackholeDivert() {
        answer(() -> divertBlackholeService.stopDivertBlackholes(batch()));
    }

    public void deleteBlackholeDivert() {
        answer(() -> divertBlackholeService.stopAndDeleteDivertBlackholes(batch()));
    }

    /**
     * 应答批量操作的success或failure，被拒绝时（如未勾选）应答其原因
     */
    private void answer(Supplier<BatchOperationResult> operation) {
        try {
            bathResult(operation.get());
        } catch (LegoCheckedException e) {
            responseResult(getText("lego.err." + e.getErrorCode()));
        }
    }

    private List<BatchOperation> batch() {
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (Long id : null == ids ? new Long[0] : ids) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            boList.add(bo);
        }
        return boList;
    }

    private User currentUser() {
        return (User) getSession().getAttribute("currentUser");
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setAutoAvailble(boolean autoAvailble) {
        this.autoAvailble = autoAvailble;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setBlackholeMode(Integer blackholeMode) {
        this.blackholeMode = blackholeMode;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public DivertBlackholeForm getDivertBlackholeForm() {
        return divertBlackholeForm;
    }

    public List<Map<String, String>> getModeList() {
        return modeList;
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public List<LangPair> getServiceProviderList() {
        return serviceProviderList;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public String getServiceProviderLabel() {
        return serviceProviderLabel;
    }

    public List<DivertBlackholeForm> getDivertBlackholeList() {
        return divertBlackholeList;
    }

    public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService) {
        this.divertBlackholeService = divertBlackholeService;
    }

    public void setConfigBlackholeService(IConfigBlackholeService configBlackholeService) {
        this.configBlackholeService = configBlackholeService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
