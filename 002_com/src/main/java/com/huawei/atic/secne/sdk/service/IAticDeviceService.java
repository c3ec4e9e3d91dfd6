package com.huawei.atic.secne.sdk.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;
import java.util.Map;

/**
 * 安全设备管理：设备查询（按类型、用户权限）、命令下发与SNMP查询
 */
public interface IAticDeviceService {

    AticDevice getDeviceByMoid(long moId);

    AticDevice getDeviceByIp(String ip);

    Long getMoidByIP(String ip);

    /**
     * 设备状态（0为正常）
     */
    int getStatusByMoid(Long moId);

    List<AticDevice> getAllDevice();

    /**
     * 用户有权限的设备
     */
    List<AticDevice> getAllDevice(long userId, boolean isAdmin);

    /**
     * 清洗与检测设备
     */
    List<AticDevice> getAntiDDoSDevice();

    List<AticDevice> getAntiDDoSDevice(long userId);

    List<AticDevice> getCleanDevice();

    List<AticDevice> getCleanDevice(long userId);

    List<AticDevice> getDetectDevice();

    List<AticDevice> getDetectDevice(long userId);

    List<AticDevice> queryCleanAllDevice();

    List<AticDevice> getNFA2000VDevice();

    List<AticDevice> getNFA2000VDevicePrivilege(long userId);

    /**
     * 用户有权限的NFA集群与NFA设备
     */
    List<AticDevice> getClusterAndNfa(long userId);

    List<AticDevice> getDeviceByZoneId(long zoneId);

    Paging getDeviceByPage(Map<String, String> queryMap, int start, int pageSize);

    Paging getDeviceByPage(String devName, int start, int pageSize, long userId);

    TelnetPara getDeviceTelnetPara(long moId);

    /**
     * 设备上需要监控流量的接口
     */
    List<Interface> getIfNeedMonitor(Long moId);

    /**
     * 在设备上执行命令，返回命令输出
     */
    List<String> execCmd(List<String> cmds, long moId);

    List<String> execCmdNoTransaction(List<String> cmds, long moId);

    List<String> execCmdNoTransaction(List<String> cmds, long moId, int timeout);

    List<String> snmpGet(List<String> oids, long moId);

    List<String> getVpnListFromDevice(Long moId);

    /**
     * 设备的回注下一跳配置
     */
    AticDeviceNexthop getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType);

    /**
     * 按设备IP、清洗类型与地址族取回注下一跳
     */
    String getNexthopIpByDeviceIpAndCleanType(String deviceIp, String cleanType, boolean isIpv4);

    Paging queryByPageVpnForm(Long deviceId, String vpnName, Integer start, Integer pageSize);
}
