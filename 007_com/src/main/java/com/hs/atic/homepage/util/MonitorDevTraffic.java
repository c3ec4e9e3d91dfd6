/*
 * Polls the interface counters of every device watched on the home page, turns successive readings
 * into per-second rates, and files them in the shared store from DevIfData4IfFlow, keyed by device
 * IP and interface index. Each call to monitor is one round: it builds the device list from
 * home-page entities, reads raw counters over SNMP through the device service, compares them with
 * the previous raw reading kept in deviceTrafficMap, and appends per-interface and device-total
 * rate records to the store. A device that returns no SNMP data gets zero-valued records instead.
 * Each round ends by dropping readings and stored records of devices or interfaces no longer
 * watched, and stored records older than two hours. The instance keeps readings between rounds, so
 * it must be reused across calls for any rate to be produced.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.DeviceObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 定时采集首页关注设备的接口流量，并将计算后的流量数据放入内存
 */
public class MonitorDevTraffic {
    /**
     * <p>
     * deviceTrafficMap:存储所有设备上一次的接口数据: device<p>
     * 接口列表:List<DevTrafficObj>
     */
    private Map<String, List<DevTrafficObj>> deviceTrafficMap = new HashMap<String, List<DevTrafficObj>>();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    // SNMP获取失败时的最大尝试次数
    private int monitorInterfaceTime = 3;

    /**
     * <p>
     * 首页模块初始化后调用该方法后，一直循环执行 定时统计主页所有设备的接口结果
     */
    public void monitor() {
        // 获取首页所有设备的关注接口情况
        List<DeviceObj> deviceList = getDeviceObjList();

        // With nothing watched, both the raw readings and the shared store are emptied, and the
        // early return skips the cleanup steps at the end.
        if (deviceList.isEmpty()) {
            logger.info("deviceList is null");
            deviceTrafficMap.clear();

            // 将内存中所有接口数据都删除
            Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap=DevIfData4IfFlow.getInstance().getAllDevIfDataMap();
            allDevIfDataMap.clear();

            return;
        }

        // Each device is handled on its own, and an exception is logged before the loop moves to
        // the next device. A null or empty result means no rates this round (first reading,
        // changed interface count or a rejected difference), so nothing is stored for that device.
        for (int i = 0; i < deviceList.size(); i++) {
            //获取单台设备信息
            DeviceObj dev = deviceList.get(i);

            try {
                List<DevTrafficObj> trafficList = monitorIfTraff(dev);
                if (null == trafficList || trafficList.isEmpty()) {
                    continue;
                }
                // 将网管返回数据置入内存
                processDevData4If(trafficList);
            } catch (Exception e) {
                logger.error("When monitor decvice(" + dev.getDeviceIp()
                        + ") traffic,some errors happened.", e);
            }
        }

        // Cleanup runs only after every device was polled: first the raw readings of devices that
        // left the list, then the shared store.
        deleteLastDeviceTrafficMap(deviceList);

        deleteOverdueDeviceData(deviceList);
    }

    /**
     * <p>
     * 获取需要监控的设备列表
     *
     * @return 获取对象集合
     */
    private List<DeviceObj> getDeviceObjList() {
        // Merges the flow type 1 and 7 entities and groups their interface indexes by device IP,
        // expanding an index of -1 into the device's monitored interfaces.
        IHomePageService iHomePageService = getIHomePageService();

        // 流量类型为1的首页实体列表
        List<HomePageEntityForm> formListFlow1 = iHomePageService
                .getHomePageEntityByFlowType(1);

        // 流量类型为7的首页实体列表
        List<HomePageEntityForm> formListFlow7 = iHomePageService.getHomePageEntityByFlowType(7);

        // Removing the type 7 entries before appending them gives the union of both lists with no
        // entity in both, as judged by HomePageEntityForm.equals; repeats inside one list stay.
        formListFlow1.removeAll(formListFlow7);
        formListFlow1.addAll(formListFlow7);

        Map<String, List<Integer>> deviceIf = new HashMap<String, List<Integer>>();

        for (HomePageEntityForm form : formListFlow1) {
            // Indexes for an IP already seen are merged without repeats, e.g. forms giving [1,2]
            // then [2,3] leave [1,2,3].
            if (deviceIf.containsKey(form.getDeviceIp())) {
                List<Integer> nowList = deviceIf.get(form.getDeviceIp());
                List<Integer> temp = getInterfaceList(form);
                for (Integer index : temp) {
                    if (!nowList.contains(index)) {
                        nowList.add(index);
                    }
                }
            } else {
                List<Integer> nowList = getInterfaceList(form);
                // A device whose form yields no indexes, such as an IP unknown to the device
                // service with -1, is not added; a later form for the same IP takes this branch
                // again.
                if (!nowList.isEmpty()) {
                    deviceIf.put(form.getDeviceIp(), nowList);
                }
            }
        }

        List<DeviceObj> deviceList = new ArrayList<DeviceObj>();
        // One DeviceObj per IP, in HashMap order, so the device order can differ between rounds.
        for (Map.Entry<String, List<Integer>> item : deviceIf.entrySet()) {
            DeviceObj obj = new DeviceObj();
            String deviceIp = item.getKey();
            List<Integer> ifList = item.getValue();
            obj.setDeviceIp(deviceIp);
            obj.setIfIndex(ifList);
            deviceList.add(obj);
        }
        return deviceList;
    }

    /**
     * <p>
     * 通过homePageEntityForm获取接口id
     *
     * @param form form表作为参数
     * @return 接口id
     */
    private List<Integer> getInterfaceList(HomePageEntityForm form) {
        List<Integer> tempList = new ArrayList<Integer>();
        // An index of -1 stands for every interface the device service returns for monitoring; any
        // other value is used as a single index.
        if (-1 == form.getIfIndex()) {
            ServiceContext context = ServiceContext.getInstance();
            IAticDeviceService aticDeviceService = context
                    .getService("aticDeviceService", IAticDeviceService.class);
            AticDevice device = aticDeviceService
                    .getDeviceByIp(form.getDeviceIp());
            // An IP unknown to the device service yields an empty list.
            if (null == device) {
                return tempList;
            }
            List<Interface> interfaceList = aticDeviceService
                    .getIfNeedMonitor(device.getMoId());
            for (Interface item : interfaceList) {
                // Interfaces whose description contains a dot are left out of the expansion.
                if (!item.getIfDescr().contains(".")) {
                    tempList.add(Integer.valueOf(item.getIfIndex()));
                }
            }
        } else {
            tempList.add(form.getIfIndex());
        }

        return tempList;
    }

    /**
     * <p>
     * 获取IHomePageService对象接口
     *
     * @return IHomePageService
     * @throws LegoCheckedException LegoCheckedException
     */
    private static IHomePageService getIHomePageService() {
        // Both a missing context and a missing service end in the same error code, which is thrown
        // to the caller of the round.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            IHomePageService iHomePageService = ServiceContext
                    .getInstance().getService("homePageServiceImpl",
                            IHomePageService.class);
            if (iHomePageService != null) {
                return iHomePageService;
            }
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
    }

    /**
     * <p>
     * 遍历所有设备的接口数据，动态将改变了的接口及设备数据删除
     *
     * @param deviceList 设备列表
     */
    private void deleteOverdueDeviceData(List<DeviceObj> deviceList) {
        // Prunes the shared store in three ways: entries of devices not in the list, entries of
        // interfaces not watched, and records older than two hours.
        Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap=DevIfData4IfFlow.getInstance().getAllDevIfDataMap();
        // 如果要关注的设备列表为空,则将数据池中所有数据清空,然后开始新一轮关注设备的收集
        if (null == deviceList || deviceList.isEmpty()) {
            allDevIfDataMap.clear();
            return;
        }

        //获得设备ip列表
        List<String> deviceIpList = new ArrayList<String>();
        for (DeviceObj temp : deviceList) {
            deviceIpList.add(temp.getDeviceIp());
        }

        //获得当前设备及关注的接口
        Map<String, List<Integer>> deviceInterface = getDeviceInterface();

        //遍历内存数据，删除不再关注或过期的数据
        Iterator<Map.Entry<IfMemoryDataKey, List<DevTrafficObj>>> iterator = allDevIfDataMap
                .entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<IfMemoryDataKey, List<DevTrafficObj>> entry = iterator
                    .next();
            String deviceIp = entry.getKey().getDeviceIp();

            // 如果关注的设备列表中不包含当前设备,则删除此项内容
            if (!deviceIpList.contains(deviceIp)) {
                iterator.remove();
                continue;
            }

            // 如果关注设备中不包含当前接口时，则删除接口数据
            List<Integer> watchedIfList = deviceInterface.get(deviceIp);
            // The watched list comes from getDeviceInterface, which keeps the form indexes as
            // stored, so for a device configured only with -1 its entries for single interfaces
            // are removed and only the -1 total stays.
            if (null == watchedIfList || !watchedIfList.contains(
                    entry.getKey().getIfIndex())) {
                iterator.remove();
            }
            // 删除两小时之前的数据记录
            long twoHourBeforTime = System.currentTimeMillis() / 1000
                    - 7200L;
            // Times are compared in whole seconds: 7200 s is two hours, so with now at 10,000 s
            // the cutoff is 2,800 s and a record at 2,799 s is dropped.
            Iterator<DevTrafficObj> iter = entry.getValue().iterator();
            while (iter.hasNext()) {
                if (iter.next().getMonitorTime() / 1000 < twoHourBeforTime) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * <p>
     * 遍历deviceTrafficMap中上一次所有设备数据，删除改变了的设备数据
     *
     * @param deviceList 设备列表
     */
    private void deleteLastDeviceTrafficMap(List<DeviceObj> deviceList) {
        // Removing through the key set iterator removes the mapping from deviceTrafficMap itself,
        // so a device that comes back later starts again without a previous reading.
        Set<String> ipSet = deviceTrafficMap.keySet();
        Iterator<String> ipIterator = ipSet.iterator();
        while (ipIterator.hasNext()) {
            String ip = ipIterator.next();
            boolean isExist = false;
            // A reading is kept only if some device in this round's list has the same IP.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getDeviceIp().equals(ip)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                ipIterator.remove();
            }
        }
    }

    /**
     * <p>
     * 把设备接口流量数据放入内存
     *
     * @param trafficList 流量列表
     */
    private void processDevData4If(List<DevTrafficObj> trafficList) {

        // Appends each record to the store list for its device IP and index, but only when that
        // index is in the watched list of the device; other records are dropped. The watched map
        // is rebuilt from the home-page service on every call.
        Map<String, List<Integer>> deviceInterface = getDeviceInterface();

        //取出数据缓存池
        Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap=DevIfData4IfFlow.getInstance().getAllDevIfDataMap();

        for (DevTrafficObj item : trafficList) {
            // 判断接口是否在关注列表中
            List<Integer> watchedIfList = deviceInterface.get(item.getDeviceIp());
            if (null != watchedIfList && watchedIfList.contains(
                    item.getIfIndex())) {
                IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
                ifMemoryDataKey.setDeviceIp(item.getDeviceIp());
                ifMemoryDataKey.setIfIndex(item.getIfIndex());
                // Records of one interface land in a single list only because IfMemoryDataKey is
                // looked up by IP and index; a key not yet present gets a fresh list.
                if (allDevIfDataMap.containsKey(ifMemoryDataKey)) {
                    allDevIfDataMap.get(ifMemoryDataKey).add(item);
                } else {
                    List<DevTrafficObj> temp = new ArrayList<DevTrafficObj>();
                    temp.add(item);
                    allDevIfDataMap.put(ifMemoryDataKey, temp);
                }
            }
        }
    }

    /**
     * <p>
     * 获取设备及关注的接口Map集合
     *
     * @return 设备Ip及关注的接口
     */
    private Map<String, List<Integer>> getDeviceInterface() {
        // Unlike getDeviceObjList, indexes are kept as the forms hold them, -1 included, and
        // repeats are not removed.
        Map<String, List<Integer>> deviceInterface = new HashMap<String, List<Integer>>();

        IHomePageService iHomePageService = getIHomePageService();

        // 流量类型为1的首页实体列表
        List<HomePageEntityForm> formListFlow1 = iHomePageService
                .getHomePageEntityByFlowType(1);

        // 流量类型为7的首页实体列表
        List<HomePageEntityForm> formListFlow7 = iHomePageService
                .getHomePageEntityByFlowType(7);

        // Same union of type 1 and type 7 entities as in getDeviceObjList.
        formListFlow1.removeAll(formListFlow7);
        formListFlow1.addAll(formListFlow7);
        for (HomePageEntityForm form : formListFlow1) {
            if (deviceInterface.containsKey(form.getDeviceIp())) {
                deviceInterface.get(form.getDeviceIp()).add(form.getIfIndex());
            } else {
                List<Integer> interfaceList = new ArrayList<Integer>();
                interfaceList.add(form.getIfIndex());
                deviceInterface.put(form.getDeviceIp(), interfaceList);
            }
        }

        return deviceInterface;
    }

    /**
     * <p>
     * 获取设备端口的流量数据列表
     *
     * @param deviceObj deviceObj
     * @return 设备端口的流量数据列表
     */
    private List<DevTrafficObj> monitorDevOriginalTraff(DeviceObj deviceObj) {
        // Reads raw counters for each watched interface of one device with one SNMP GET per
        // interface, retried up to monitorInterfaceTime times.
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceService aticDeviceService = context.getService("aticDeviceService",IAticDeviceService.class);
        AticDevice device = aticDeviceService.getDeviceByIp(deviceObj.getDeviceIp());
        // 获取所有接口属于入流量
        List<DevTrafficObj> list = new ArrayList<DevTrafficObj>();
        // Device type 5 is read from the 32-bit IF-MIB ifTable counters; every other type from the
        // 64-bit ifXTable counters, plus status and description from ifTable.
        if (5 == device.getDeviceType()) {
            for (Integer indexInteger : deviceObj.getIfIndex()) {
                String index = String.valueOf(indexInteger);
                List<String> oidList = new ArrayList<String>();
                // Order matters because the parser reads values by position: in octets, out
                // octets, in unicast and non-unicast packets, out unicast and non-unicast packets,
                // operational status, description.
                oidList.add("1.3.6.1.2.1.2.2.1.10." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.16." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.11." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.12." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.17." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.18." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.8." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.2." + index);

                List<String> valueList = new ArrayList<String>();
                //获取三次，如果三次都失败就过
                for (int i = 0; i < monitorInterfaceTime; i++) {
                    try {
                        valueList = aticDeviceService.snmpGet(oidList,
                                device.getMoId());
                    } catch (Exception e) {
                        logger.error("getSnmpAPI error, deviceIp: "
                                + deviceObj.getDeviceIp(), e);
                    }

                    if (null != valueList && !valueList.isEmpty()) {
                        break;
                    }
                }

                // Only a read that returned values is parsed.
                if (null != valueList && !valueList.isEmpty()) {
                    list.addAll(processNFAInterfaceFlowList(valueList, deviceObj,
                            indexInteger));
                }
            }
        } else {
            for (Integer indexInteger : deviceObj.getIfIndex()) {
                String index = String.valueOf(indexInteger);
                List<String> oidList = new ArrayList<String>();
                // Ten values in the positions processDdosInterfaceFlowList expects: in and out
                // octets, in unicast, multicast and broadcast packets, out unicast, multicast and
                // broadcast packets, status, description.
                oidList.add("1.3.6.1.2.1.31.1.1.1.6." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.10." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.7." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.8." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.9." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.11." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.12." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.13." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.8." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.2." + index);
                List<String> valueList = new ArrayList<String>();
                //获取三次，如果三次都失败就过
                for (int i = 0; i < monitorInterfaceTime; i++) {
                    try {
                        valueList = aticDeviceService.snmpGet(oidList,
                                device.getMoId());
                    } catch (Exception e) {
                        logger.error("getSnmpAPI error, deviceIp: "
                                + deviceObj.getDeviceIp(), e);
                    }
                    if (null != valueList && !valueList.isEmpty()) {
                        break;
                    }
                }
                if (null != valueList && !valueList.isEmpty()) {
                    list.addAll(processDdosInterfaceFlowList(valueList, deviceObj,
                            indexInteger));
                }
            }
        }

        // No interface gave a record, so zero records are written straight into the store; the
        // empty list still returned makes monitorIfTraff skip the rate step and keep the old
        // reading as its baseline.
        if (list.isEmpty()) {
            logger.info("interface list is null,need add 0 data to memory,deviceIp:" + deviceObj.getDeviceIp());
            processSnmpNoConnection(deviceObj);
        }

        return list;
    }

    /**
     * <p>
     * 解析设备信息生成返回实体
     *
     * @param valueList  valueList
     * @param deviceObj  deviceObj
     * @param indexInteger  indexInteger
     * @return 解析设备信息
     */
    private List<DevTrafficObj> processNFAInterfaceFlowList(
            List<String> valueList, DeviceObj deviceObj, Integer indexInteger) {
        List<DevTrafficObj> list = new ArrayList<DevTrafficObj>();

        try {
            // Values are cumulative counters, not rates: octets times 8 over 1024 give kilobits,
            // e.g. 1,280,000 octets become 10,000. Rates are taken later in monitorIfTraff from
            // the difference of two readings.
            long inKbps = Long.parseLong(valueList.get(0)) * 8 / 1024;
            long outKbps = Long.parseLong(valueList.get(1)) * 8 / 1024;

            long inPpsnu = Long.parseLong(valueList.get(2));
            long inPpsu = Long.parseLong(valueList.get(3));
            // Packets are counted as the sum of both packet classes per direction.
            long inPps = inPpsnu + inPpsu;

            long outPpsnu = Long.parseLong(valueList.get(4));
            long outPpsu = Long.parseLong(valueList.get(5));
            long outPps = outPpsnu + outPpsu;

            int ifState = Integer.parseInt(valueList.get(6));
            String ifName = valueList.get(7);
            // The local clock at parse time becomes the sample time used for the rate interval.
            long logTime = System.currentTimeMillis();

            logger.info("Device Ip is : " + deviceObj.getDeviceIp()
                    + ". Time is: " + logTime + ". Interface index is: "
                    + indexInteger + "; Total inPPS number is: " + inPps
                    + "; Total inKbps is: " + inKbps
                    + "; Total outPPS number is: " + outPps
                    + "; Total outKbps is: " + outKbps + ". ");

            DevTrafficObj trafficObj = new DevTrafficObj();
            trafficObj.setDeviceIp(deviceObj.getDeviceIp());
            trafficObj.setMonitorTime(logTime);
            trafficObj.setIfIndex(indexInteger);
            trafficObj.setIfName(ifName);
            trafficObj.setIfStatus(ifState);
            trafficObj.setInKbps(inKbps);
            trafficObj.setInPps(inPps);
            trafficObj.setOutKbps(outKbps);
            trafficObj.setOutPps(outPps);

            list.add(trafficObj);
        } catch (RuntimeException e) {
            logger.error("deviceIp:" + deviceObj.getDeviceIp() + ",index:"
                    + indexInteger + ". unknow error:" + e);
        }
        
        return list;

    }

    /**
     * <p>
     * 解析设备数据生成返回实体
     *
     * @param valueList valueList
     * @param deviceObj  deviceObj
     * @param indexInteger   indexInteger
     * @return 生成的返回实体
     */
    private List<DevTrafficObj> processDdosInterfaceFlowList(
            List<String> valueList, DeviceObj deviceObj, Integer indexInteger) {
        List<DevTrafficObj> list = new ArrayList<DevTrafficObj>();

        try {
            // Same kilobit conversion as in processNFAInterfaceFlowList, on the 64-bit octet
            // counters.
            long inKbps = Long.parseLong(valueList.get(0)) * 8 / 1024;
            long outKbps = Long.parseLong(valueList.get(1)) * 8 / 1024;

            long inPpsnu = Long.parseLong(valueList.get(2));
            long inPpsu = Long.parseLong(valueList.get(3));
            long inPpsb = Long.parseLong(valueList.get(4));
            // Three packet classes are summed per direction.
            long inPps = inPpsnu + inPpsu + inPpsb;

            long outPpsnu = Long.parseLong(valueList.get(5));
            long outPpsu = Long.parseLong(valueList.get(6));
            long outPpsb = Long.parseLong(valueList.get(7));
            long outPps = outPpsnu + outPpsu + outPpsb;

            int ifState = Integer.parseInt(valueList.get(8));
            String ifName = valueList.get(9);
            long logTime = System.currentTimeMillis();

            logger.info("Device Ip is : " + deviceObj.getDeviceIp()
                    + ". Time is: " + logTime + ". Interface index is: "
                    + indexInteger + "; Total inPPS number is: " + inPps
                    + "; Total inKbps is: " + inKbps
                    + "; Total outPPS number is: " + outPps
                    + "; Total outKbps is: " + outKbps + ". ");

            DevTrafficObj trafficObj = new DevTrafficObj();
            trafficObj.setDeviceIp(deviceObj.getDeviceIp());
            trafficObj.setMonitorTime(logTime);
            trafficObj.setIfIndex(indexInteger);
            trafficObj.setIfName(ifName);
            trafficObj.setIfStatus(ifState);
            trafficObj.setInKbps(inKbps);
            trafficObj.setInPps(inPps);
            trafficObj.setOutKbps(outKbps);
            trafficObj.setOutPps(outPps);

            list.add(trafficObj);
        } catch (RuntimeException e) {
            logger.error("deviceIp:" + deviceObj.getDeviceIp() + ",index:"
                    + indexInteger + ". unknow error:" + e);
        }
        return list;
    }

    /**
     * <p>端口连接异常时，对设备连接异常的情况进行简单处理，在内存中所有接口的流量附0
     *
     * @param deviceObj 设备接口信息
     */
    private void processSnmpNoConnection(DeviceObj deviceObj) {
        // Builds a zero total record with index -1 plus one zero record per interface and passes
        // them through processDevData4If, so only indexes in the watched map are stored.
        List<DevTrafficObj> result = new ArrayList<DevTrafficObj>();
        // 获取当前时间，精确到毫秒
        long monitorTime = System.currentTimeMillis();
        // 构造统计总流量的一条记录
        DevTrafficObj totalTrafficObj = new DevTrafficObj();
        totalTrafficObj.setMonitorTime(monitorTime);
        // -1 is the same index monitorIfTraff gives the device total.
        totalTrafficObj.setIfIndex(-1);
        totalTrafficObj.setDeviceIp(deviceObj.getDeviceIp());
        totalTrafficObj.setInKbps(0L);
        totalTrafficObj.setInPps(0L);
        totalTrafficObj.setOutKbps(0L);
        totalTrafficObj.setOutPps(0L);
        result.add(totalTrafficObj);

        // 为每个接口构造一条流量为0的记录
        for (Integer indexValue : deviceObj.getIfIndex()) {

            DevTrafficObj ifTrafficObj = new DevTrafficObj();

            ifTrafficObj.setMonitorTime(monitorTime);
            ifTrafficObj.setDeviceIp(deviceObj.getDeviceIp());
            ifTrafficObj.setIfIndex(indexValue);
            ifTrafficObj.setInKbps(0L);
            ifTrafficObj.setInPps(0L);
            ifTrafficObj.setOutKbps(0L);
            ifTrafficObj.setOutPps(0L);

            result.add(ifTrafficObj);
        }

        processDevData4If(result);
    }

    /**
     * <p>
     * 根据设备信息资源端口的流量信息
     *
     * @param device device
     * @return 设备端口流量信息
     */
    private List<DevTrafficObj> monitorIfTraff(DeviceObj device) {
        // Turns two successive raw readings of one device into per-second rates, with the device
        // total first.
        if (device == null) {
            return null;
        }
        List<DevTrafficObj> nowData = monitorDevOriginalTraff(device);
        if (nowData.isEmpty()) {
            return null;
        }

        // The new reading becomes the baseline before any check, so a rejected round still leaves
        // the next one comparing with this reading.
        List<DevTrafficObj> previousData = deviceTrafficMap.get(device
                .getDeviceIp());

        // 将本次获取的设备流量数据记录下来
        deviceTrafficMap.put(device.getDeviceIp(), nowData);
        // 如果上一次的设备接口状态为空或者接口数量发生变化,则返回null,不进行比较运算
        if (null == previousData || nowData.size() != previousData.size()) {
            // The first reading of a device, or one whose count of answered interfaces changed,
            // gives no rates.
            return null;
        }

        List<DevTrafficObj> result = new ArrayList<DevTrafficObj>();
        // 构造一条统计设备上所有接口总流量的记录
        DevTrafficObj totalTrafficObj = new DevTrafficObj();
        // The total takes the first interface's time, index -1 and the name All; its counters
        // start from a fresh DevTrafficObj and are summed below.
        totalTrafficObj.setMonitorTime(nowData.get(0).getMonitorTime());
        totalTrafficObj.setTrafficType(0);
        totalTrafficObj.setIfName("All");
        totalTrafficObj.setIfIndex(-1);
        totalTrafficObj.setDeviceIp(device.getDeviceIp());
        result.add(totalTrafficObj);

        // 从上一次采集的数据进行依次对比
        for (int i = 0; i < nowData.size(); i++) {

            DevTrafficObj nowObj = nowData.get(i);
            DevTrafficObj ifTrafficObj = new DevTrafficObj();
            ifTrafficObj.setDeviceIp(nowObj.getDeviceIp());
            ifTrafficObj.setMonitorTime(nowObj.getMonitorTime());
            ifTrafficObj.setTrafficType(1);
            ifTrafficObj.setIfName(nowObj.getIfName());
            ifTrafficObj.setIfIndex(nowObj.getIfIndex());
            ifTrafficObj.setIfStatus(nowObj.getIfStatus());

            // 如果根据接口索引没有在上一次数据中找到对应的接口记录，则放弃这次计算
            DevTrafficObj preObj = null;
            for (DevTrafficObj temObj : previousData) {
                // Interfaces are matched by index, not position, so reordering between readings
                // does not matter; an index missing from the previous reading drops the whole
                // device result.
                if (nowObj.getIfIndex().equals(temObj.getIfIndex())) {
                    preObj = temObj;
                    break;
                }
            }

            if (preObj == null) {
                return null;
            }

            // The cast applies to the millisecond difference before dividing, giving whole
            // seconds: 10,500 ms becomes 10, while anything under 1000 ms becomes 0 and is
            // rejected below.
            int intTime = (int) (nowObj.getMonitorTime() - preObj
                    .getMonitorTime()) / 1000;
            if (intTime <= 0) {
                // 避免将时间纠正后。当前时间小于上一包数据的时间。
                logger.info("nowData.get(i).getMonitorTime() - previousData.get(i).getMonitorTime() less than 0.");
                return null;
            } else {
                // Rate is counter difference over seconds: kilobit counters 10,000 then 20,000
                // over 10 s give 1,000 kbps.
                long inKbps = (nowObj.getInKbps() - preObj.getInKbps())
                        / intTime;
                long inPps = (nowObj.getInPps() - preObj.getInPps()) / intTime;
                long outKbps = (nowObj.getOutKbps() - preObj.getOutKbps())
                        / intTime;
                long outPps = (nowObj.getOutPps() - preObj.getOutPps())
                        / intTime;
                // A negative difference, as after a counter reset or wrap, discards the whole
                // device result rather than storing a negative rate.
                if (inKbps < 0) {
                    // 避免差值为负数。
                    logger.info("InKbps less than 0.");
                    return null;
                } else if (inPps < 0) {
                    // 避免差值为负数。
                    logger.info("InPps less than 0.");
                    return null;
                } else if (outKbps < 0) {
                    // 避免差值为负数。
                    logger.info("OutKbps less than 0.");
                    return null;
                } else if (outPps < 0) {
                    // 避免差值为负数。
                    logger.info("OutPps less than 0.");
                    return null;
                }
                logger.info("Device Ip: " + device.getDeviceIp()
                        + "; Time: " + nowObj.getMonitorTime()
                        + "; Interface index: " + nowObj.getIfIndex() + "; InPPS: "
                        + inPps + "; InKbps: " + inKbps + "; OutPPS: " + outPps
                        + "; OutKbps: " + outKbps);

                ifTrafficObj.setInKbps(inKbps);
                ifTrafficObj.setInPps(inPps);
                ifTrafficObj.setOutKbps(outKbps);
                ifTrafficObj.setOutPps(outPps);
                result.add(ifTrafficObj);

                // 将ifName是trunk或者包含.的接口，不进行累加
                if (!nowObj.getIfName().toLowerCase(Locale.getDefault()).contains(
                        "trunk")
                        && !nowObj.getIfName().toLowerCase(Locale.getDefault()).contains(
                                ".")) {

                    // Only interfaces whose name contains neither trunk nor a dot, ignoring case,
                    // add to the device total, e.g. GE0/0/1 counts while GE0/0/1.100 is listed but
                    // not summed.
                    totalTrafficObj
                            .setInKbps(inKbps + totalTrafficObj.getInKbps());
                    totalTrafficObj.setInPps(inPps + totalTrafficObj.getInPps());
                    totalTrafficObj.setOutKbps(outKbps
                            + totalTrafficObj.getOutKbps());
                    totalTrafficObj.setOutPps(outPps
                            + totalTrafficObj.getOutPps());

                }
            }
        }

        // The list starts with the total record, then one record per interface in the order of the
        // current reading.
        return result;
    }

}
