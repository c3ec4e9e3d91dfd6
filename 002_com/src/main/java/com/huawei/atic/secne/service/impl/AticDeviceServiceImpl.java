package com.huawei.atic.secne.service.impl;

import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.TelnetPara;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * 安全设备服务：设备类型1为AntiDDoS设备（ddosType 0清洗、1检测、2清洗兼检测、3检测），5为NFA，7为NFA集群。
 * 非管理员只看到授权给他的设备。命令经设备命令行会话池执行，SNMP查询使用设备配置的读团体字（SNMPv2c）
 */
public class AticDeviceServiceImpl implements IAticDeviceService {

    private static final int DEVICE_TYPE_ANTIDDOS = 1;

    private static final int DEVICE_TYPE_NFA = 5;

    private static final int DEVICE_TYPE_NFA_CLUSTER = 7;

    private static final String CLEAN_TYPES = "(0, 2)";

    private static final String DETECT_TYPES = "(1, 2, 3)";

    private static final int SNMP_TIMEOUT = 3000;

    /**
     * display ip vpn-instance的输出中每行开头的VPN实例名
     */
    private static final Pattern VPN_LINE = Pattern.compile("^\\s+(\\S+)\\s+\\S+:\\S+", Pattern.MULTILINE);

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private AticDeviceDao aticDeviceDao;

    @Override
    public AticDevice getDeviceByMoid(long moId) {
        return aticDeviceDao.getDeviceByMoid(moId);
    }

    @Override
    public AticDevice getDeviceByIp(String ip) {
        List<AticDevice> list = query("ipAddress = ?", -1L, ip);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Long getMoidByIP(String ip) {
        AticDevice device = getDeviceByIp(ip);
        return null == device ? null : device.getMoId();
    }

    @Override
    public int getStatusByMoid(Long moId) {
        AticDevice device = aticDeviceDao.getDeviceByMoid(moId);
        return null == device || null == device.getStatus() ? -1 : device.getStatus();
    }

    @Override
    public List<AticDevice> getAllDevice() {
        return query("1 = 1", -1L);
    }

    @Override
    public List<AticDevice> getAllDevice(long userId, boolean isAdmin) {
        return query("1 = 1", isAdmin ? -1L : userId);
    }

    @Override
    public List<AticDevice> getAntiDDoSDevice() {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS, -1L);
    }

    @Override
    public List<AticDevice> getAntiDDoSDevice(long userId) {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS, restrictedUser(userId));
    }

    @Override
    public List<AticDevice> getCleanDevice() {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS + " and ddosType in " + CLEAN_TYPES, -1L);
    }

    @Override
    public List<AticDevice> getCleanDevice(long userId) {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS + " and ddosType in " + CLEAN_TYPES,
            restrictedUser(userId));
    }

    @Override
    public List<AticDevice> getDetectDevice() {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS + " and ddosType in " + DETECT_TYPES, -1L);
    }

    @Override
    public List<AticDevice> getDetectDevice(long userId) {
        return query("deviceType = " + DEVICE_TYPE_ANTIDDOS + " and ddosType in " + DETECT_TYPES,
            restrictedUser(userId));
    }

    @Override
    public List<AticDevice> queryCleanAllDevice() {
        return getCleanDevice();
    }

    @Override
    public List<AticDevice> getNFA2000VDevice() {
        return query("deviceType = " + DEVICE_TYPE_NFA, -1L);
    }

    @Override
    public List<AticDevice> getNFA2000VDevicePrivilege(long userId) {
        return query("deviceType = " + DEVICE_TYPE_NFA, restrictedUser(userId));
    }

    @Override
    public List<AticDevice> getClusterAndNfa(long userId) {
        return query("deviceType in (" + DEVICE_TYPE_NFA + ", " + DEVICE_TYPE_NFA_CLUSTER + ")",
            restrictedUser(userId));
    }

    @Override
    public List<AticDevice> getDeviceByZoneId(long zoneId) {
        return aticDeviceDao.findByHql("select device from AticDevice device, ZoneDeviceInfo zoneDevice "
            + "where zoneDevice.zoneId = ? and zoneDevice.deviceId = device.moId", new Object[] {zoneId});
    }

    /**
     * 按条件分页：devName（名称包含），userId与isAdmin（非管理员只看授权设备）
     */
    @Override
    public Paging getDeviceByPage(Map<String, String> queryMap, int start, int pageSize) {
        long userId = -1L;
        if (null != queryMap.get("userId") && !"true".equalsIgnoreCase(queryMap.get("isAdmin"))) {
            userId = Long.parseLong(queryMap.get("userId"));
        }
        return getDeviceByPage(queryMap.get("devName"), start, pageSize, userId);
    }

    @Override
    public Paging getDeviceByPage(String devName, int start, int pageSize, long userId) {
        List<AticDevice> all = (null == devName || devName.isEmpty()) ? query("1 = 1", restrictedUser(userId))
            : query("name like ?", restrictedUser(userId), "%" + devName + "%");
        Paging page = new Paging();
        page.setCount(all.size());
        int from = Math.min(Math.max(start, 0), all.size());
        int to = (int) Math.min((long) from + pageSize, all.size());
        page.setData(new ArrayList<AticDevice>(all.subList(from, to)));
        return page;
    }

    /**
     * 设备的命令行登录参数，node为该设备；设备或参数不存在时为null
     */
    @Override
    public TelnetPara getDeviceTelnetPara(long moId) {
        AticDevice device = aticDeviceDao.getDeviceByMoid(moId);
        if (null == device) {
            return null;
        }
        TelnetPara para = aticDeviceDao.getTelnetPara(moId);
        if (null != para) {
            para.setNode(device);
        }
        return para;
    }

    @Override
    public List<Interface> getIfNeedMonitor(Long moId) {
        return aticDeviceDao.findByHql("from Interface where deviceId = ? and needMonitor = true",
            new Object[] {moId});
    }

    @Override
    public List<String> execCmd(List<String> cmds, long moId) {
        return execCmdNoTransaction(cmds, moId, 0);
    }

    @Override
    public List<String> execCmdNoTransaction(List<String> cmds, long moId) {
        return execCmdNoTransaction(cmds, moId, 0);
    }

    /**
     * 在设备上从用户视图起逐条执行命令
     *
     * @param timeout 每条命令的超时（秒），0时使用登录参数中的响应超时
     */
    @Override
    public List<String> execCmdNoTransaction(List<String> cmds, long moId, int timeout) {
        TelnetPara para = getDeviceTelnetPara(moId);
        ExcmdConnectUtil util = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(para);
        try {
            return util.execCmdWithRegex(cmds, AticSdkConstants.REGEX_LIST, timeout, true);
        } finally {
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(moId, util);
        }
    }

    /**
     * SNMPv2c GET，按oids的顺序返回各值；设备无SNMP参数时抛出LegoCheckedException，无应答时返回空列表
     */
    @Override
    public List<String> snmpGet(List<String> oids, long moId) {
        AticDevice device = aticDeviceDao.getDeviceByMoid(moId);
        Object[] snmpPara = aticDeviceDao.getSnmpPara(moId);
        if (null == device || null == snmpPara) {
            throw new LegoCheckedException(660010L);
        }
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString((String) snmpPara[0]));
        int port = null == snmpPara[1] ? 161 : ((Number) snmpPara[1]).intValue();
        target.setAddress(GenericAddress.parse("udp:" + device.getIpAddress() + "/" + port));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(SNMP_TIMEOUT);
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        for (String oid : oids) {
            pdu.add(new VariableBinding(new OID(oid)));
        }
        List<String> values = new ArrayList<String>();
        Snmp snmp = null;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
            ResponseEvent<?> event = snmp.get(pdu, target);
            PDU response = null == event ? null : event.getResponse();
            if (null != response && PDU.noError == response.getErrorStatus()) {
                for (VariableBinding vb : response.getVariableBindings()) {
                    values.add(vb.getVariable().toString());
                }
            }
        } catch (IOException e) {
            logger.error("snmp get failed, device " + device.getIpAddress(), e);
        } finally {
            if (null != snmp) {
                try {
                    snmp.close();
                } catch (IOException e) {
                    logger.error("close snmp failed", e);
                }
            }
        }
        return values;
    }

    /**
     * 设备上配置的VPN实例名
     */
    @Override
    public List<String> getVpnListFromDevice(Long moId) {
        List<String> cmds = new ArrayList<String>();
        cmds.add("display ip vpn-instance");
        List<String> result = execCmd(cmds, moId);
        List<String> vpns = new ArrayList<String>();
        if (!result.isEmpty()) {
            Matcher matcher = VPN_LINE.matcher(result.get(0));
            while (matcher.find()) {
                vpns.add(matcher.group(1));
            }
        }
        return vpns;
    }

    /**
     * The VPN instances of the device whose name contains vpnName (all for an empty name), a page of them.
     */
    @Override
    public Paging queryByPageVpnForm(Long deviceId, String vpnName, Integer start, Integer pageSize) {
        List<VpnForm> forms = new ArrayList<VpnForm>();
        for (String vpn : getVpnListFromDevice(deviceId)) {
            if (null == vpnName || vpn.toLowerCase(Locale.ENGLISH).contains(vpnName.toLowerCase(Locale.ENGLISH))) {
                VpnForm form = new VpnForm();
                form.setVname(vpn);
                form.setIsSelect(false);
                forms.add(form);
            }
        }
        int from = Math.min(Math.max(0, start), forms.size());
        int to = (int) Math.min((long) from + pageSize, forms.size());
        Paging paging = new Paging();
        paging.setCount(forms.size());
        paging.setData(new ArrayList<VpnForm>(forms.subList(from, to)));
        return paging;
    }

    @Override
    public AticDeviceNexthop getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType) {
        List<AticDeviceNexthop> list = aticDeviceDao.findByHql("from AticDeviceNexthop where deviceIp = ?",
            new Object[] {deviceIp});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 按清洗类型（JYQX或JMDQX）与地址族选回注下一跳，没有时为null
     */
    @Override
    public String getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType, boolean isIpv4) {
        AticDeviceNexthop nexthop = getNexthopIpByDeviceIpAndCleanType(deviceIp, cleanType);
        if (null == nexthop) {
            return null;
        }
        if ("JYQX".equals(cleanType)) {
            return isIpv4 ? nexthop.getJyqxIp() : nexthop.getJyqxIpv6();
        }
        return isIpv4 ? nexthop.getJmdqxIp() : nexthop.getJmdqxIpv6();
    }

    /**
     * 管理员不受限制（-1），否则返回用户ID
     */
    private long restrictedUser(long userId) {
        IUserMgr userMgr = ServiceContext.getInstance().getService("userMgr", IUserMgr.class);
        return Boolean.TRUE.equals(userMgr.checkUserIsAdmin(userId)) ? -1L : userId;
    }

    /**
     * 按条件查询设备，userId不为-1时只查授权给该用户的设备
     */
    private List<AticDevice> query(String condition, long userId, Object... params) {
        String hql = "from AticDevice where " + condition;
        if (-1L != userId) {
            hql += " and moId in (" + CheckChildrenMoUtil.getInstanse().getHql(userId) + ")";
        }
        return aticDeviceDao.findByHql(hql + " order by moId", params);
    }

    public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
        this.aticDeviceDao = aticDeviceDao;
    }
}
