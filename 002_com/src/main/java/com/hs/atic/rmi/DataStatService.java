/*
 * Declares the remote contract a collector exports under the RMI name "dataStatService" for
 * statistics, chart and log queries. Most methods take a DataStatCondition and return one of three
 * shapes: a map from String keys to lists of chart rows, a plain list, or an RmiTuple that pairs a
 * list of records with an Integer. Several record queries come with a companion ...Num method that
 * returns only an Integer, so a caller can get a count without the rows. Every method declares
 * RemoteException because each call crosses the network. Each non-primitive argument and result
 * must be serializable, or itself a remote object, to travel over RMI.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Extending Remote is what lets RMI hand out a stub for this interface. Callers obtain one through
 * ZoneCollectorRMIProxy.getDataStatService, which returns null instead of a stub when the
 * collector's registry or the binding cannot be reached, so a null check has to come before any
 * call here.
 */
public interface DataStatService extends Remote {
    //pcap包文件下载
    List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取分区连接对比数据
    Map<String, List<ConnCompare>> getConnCompare(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取安全防护大屏分区相关流量饼图数据(daate=now）或者柱状图数据（date=7）
    Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取安全防护大屏分区相关流量柱状图数据(date=24)
    Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition dataStatCondition, List<ZoneTopN> zoneTops) throws RemoteException;

    //安全防护日志模块，获取分区受攻击次数柱图数据
    Map<String, List<ZoneAttackCountTopN>> getZoneAttackCountTopN(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取分区受攻击时长折线图数据
    Map<String, List<ZoneAttackTimeTopN>> getZoneAttackTimeTopN(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志，用户页面使用，获取业务受攻击次数柱图数据
    Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志，用户页面使用，获取业务受攻击时长折线图数据
    Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 安全防护日志模块，获取对象视图页面Top10源攻击者-该统计维度所有数据
     * 安全防护日志模块，获取对象视图页面Top10受害者-该统计维度所有数据
     * 安全防护日志模块，获取安全防护大屏，抽屉里面对象视图，源攻击者
     *
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 攻击告警模块攻击者，受害者攻击时长动态跳转
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取安全防护大屏请求流量折线图数据
    Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取安全防护大屏过滤流量折线图数据
    Map<String, List<DropTrend>> getDropTrend(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取安全防护大屏攻击流量折线图,真实攻击折线图，
    Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取源流量、目的流量对比图数据，该接口可适用于ip-会话，session页面（高级搜索中），也可用于
    Map<String, List<IpTopN>> getIPFlux(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取ip或者session所有源流量拨号线图
    Map<String, List<IpTopN>> getIPFlux(DataStatCondition dataStatCondition, List<IpTopN> ipTopNS) throws RemoteException;

    // 安全防护日志模块，获取业务流量对比图数据，满足业务视图页面使用，也可以在对象视图中高级查询中使用
    Map<String, List<BisTopN>> getBisFlux(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，获取所有源业务流量拨号线图
    Map<String, List<BisTopN>> getBisFlux(DataStatCondition dataStatCondition, List<BisTopN> bisTopNS) throws RemoteException;

    //安全防护日志模块，DNS画像表格获取所有数据，同安全防护大屏抽屉里面DNS画像
    Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition dataStatCondition) throws RemoteException;

    //安全防护日志模块，DNS画像图标信息，同安全防护大屏抽屉里面DNS画像
    Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition dataStatCondition, DnsTopN dnsTopN) throws RemoteException;

    // 安全防护日志模块（无用），获取安全防护大屏抽屉里面DNS画像(因为查询完整dns画像时，无需选择)
    Map<String, List<DnsCache>> getDnsCache(DataStatCondition dataStatCondition) throws RemoteException;

    // 单包、单流、单个统计函数、暂时还无用
    List<FlowDistributing> getFlowDis(DataStatCondition dataStatCondition) throws RemoteException;

    //单包、单流、多重统计函数、暂时还无用
    Map<String, List<FlowDistributing>> getAllDetectFlowDis(DataStatCondition dataStatCondition) throws RemoteException;

    //获取除DDos检测模块外所有检测模块的攻击次数
    Map<String, List<AttackTypeDistributing>> getAttackCountsDis(DataStatCondition dataStatCondition) throws RemoteException;

    // 获取exceed检测模块攻击次数，按照时间内峰值流量的级别统计
    List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDis(DataStatCondition dataStatCondition) throws RemoteException;

    // 获取Ddos攻击次数
    List<AttackTypeDistributing> getAttackVectorCountsDis(DataStatCondition dataStatCondition) throws RemoteException;

    // 获取所有检测模块的攻击包数
    Map<String, List<AttackTypeDistributing>> getAttackPacketsDis(DataStatCondition dataStatCondition) throws RemoteException;

    // 获取对象视图日志页面数据
    RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition dataStatCondition, String fileName, String fileNames) throws RemoteException;

    //获取session对象日志
    Integer getAttackLogNum(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Unlike the condition-based log queries, this one selects by a single id plus an int log type
     * code. The result has the same list-plus-Integer shape as getAttackExactLog4AttackEvent and
     * getAttackExactLog4Portal, so the Integer travels alongside the list in one round trip.
     */
    RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(Long dataStatId, int dataLogType) throws RemoteException;

    // 获取会话视图攻击会话
    RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(DataStatCondition dataStatCondition) throws RemoteException;

    // 获取设备停机时长信息
    Map<String, List<DeviceStopTime>> getDeviceStopTimeList(final DeviceStopTimeQueryForm deviceStopTimeQueryForm) throws RemoteException;

    // 获取查看攻击事件的Top50
    List<AttackTopn> getAttackEventTopn(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Overloaded by a String id. Both overloads take a single reference type, so a call with a
     * bare null literal is ambiguous and does not compile; a null id has to be typed as String.
     */
    List<AttackExactFlow> getSingleAttackExactFlow(String id) throws RemoteException;

    /**
     * Condition-based overload of the lookup above. It returns the same List<AttackExactFlow>
     * shape, so a caller can switch between selecting by id and by condition without changing how
     * it reads the result.
     */
    List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Returns a flat list rather than a String-keyed map, so no grouping key comes back with the
     * rows.
     */
    List<SlotFlow> getSlotFlow(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Follows the getAttackLog pattern: the extra path and dstKeyword strings are sent with the
     * condition, and the tuple carries the DNS defence records together with an Integer.
     * getDnsDefendLogNum below takes the same condition and returns only an Integer.
     */
    RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition dataStatCondition, String path, String dstKeyword) throws RemoteException;

    /**
     * Takes only the condition, without the path and keyword strings of getDnsDefendLog. The
     * return type is boxed, so unboxing it into an int throws NullPointerException if the
     * implementation returns null.
     */
    Integer getDnsDefendLogNum(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Same keyed shape as getDnsTopN: a map from String keys to row lists, built from the
     * condition alone.
     */
    Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Returns attack counts as trend rows in the same String-keyed map shape used by
     * getRequestTrend and getDropTrend.
     */
    Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Counterpart of getAttackCountTrend with AttackIpCountTrend rows; it takes the same single
     * condition argument.
     */
    Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Comparison rows in the keyed map shape, like getConnCompare; the condition is the only
     * input.
     */
    Map<String, List<AttackCountCompare>> getAttackCountCompare(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 做安全防护日志模块中，获取流量、攻击次数、攻击者、被攻击者等总、type次数
     *
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, Map<String, Integer>> getTotalCount(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 做安全防护日志模块中，获取应用层协议流量分发
     *
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 查询单个dashboard数据
     *
     * @return
     * @throws RemoteException
     */
    List<DashboardQueryBean> queryDashboardData(List<DashboardQueryBean> dashboardQueryBeans) throws RemoteException;


    /**
     * 会话视图中，攻击事件查询全部日志
     * @param dataStatCondition dataStatCondition查询条件
     * @param fileName pcap文件名
     * @param fileNames pcap文件路径
     * @return 返回（攻击事件信息、攻击事件数 ）集合
     * @throws RemoteException
     */
    RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(DataStatCondition dataStatCondition, String fileName, String fileNames) throws RemoteException;
    /**
     * 获取IP 源流量地域分布（大屏抽屉里面使用）
     *
     * @param ipLocationTopN
     * @return
     * @throws RemoteException
     */
    Map<String, List<IpLocationTopN>> getIpLocationGraph(DataStatCondition dataStatCondition, IpLocationTopN ipLocationTopN) throws RemoteException;


    /**
     * Takes the same two arguments as getIpLocationGraph and returns the same map type, so the two
     * are interchangeable at the call site. Which one is called decides which remote
     * implementation method runs.
     */
    Map<String, List<IpLocationTopN>> getIpLocationTopNGraph(DataStatCondition dataStatCondition, IpLocationTopN ipLocationTopN) throws RemoteException;

    /**
     * Needs no IpLocationTopN argument. The final modifier on an interface parameter is not part
     * of the signature and does not bind implementations.
     */
    Map<String, List<IpLocationTopN>> getIpLocationTopNTable(final DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 获取用户打开dashboard后默认展示数据（流量/连接Top10，攻击者Top10）
     *
     * @param flowTopNObj 用于从flow/FlowTopNObj索引中，查询用户所有权限可看数据，聚合后处理返回
     * @param filterAttackIp  是否在查询DDOS/探测攻击日志后，为filterAttackIp附上一些dashboard中所需要的字段
     * @return flowTopNObj.list属性填充数据
     */
    List<FlowTopNObj> queryDashBoardTopnData(FlowTopNObj flowTopNObj, boolean filterAttackIp, List<Long> attackerIps) throws RemoteException;

    /**
     * Takes two lists instead of a DataStatCondition: String addresses and Long values. Both are
     * serialized to the collector as they stand.
     */
    List<AttackLog> getCur10AttackIpLog(List<String> myIps, List<Long> attackDateBegin) throws RemoteException;

    /**
     * Returns one AttackExactLog rather than a list, selected by a boxed Long id.
     */
    AttackExactLog getAttackSrcFlow(Long id) throws RemoteException;

    /**
     * Takes and returns List<DashboardQueryBean>, the same shape as queryDashboardData. RMI sends
     * the list to the collector by value and a separate list comes back, so changes made remotely
     * to the beans do not appear in the caller's original objects.
     */
    List<DashboardQueryBean> querySecondFlowEvents(final List<DashboardQueryBean> dashboardQueryBeans) throws RemoteException;


    /**
     * 通过源ip地址分组，统计攻击流量值峰值以备获取attackAction
     *
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * 通过zoneId地址分组，统计攻击流量值峰值以备获取attackAction，暂不使用
     *
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Map<String, List<AttackFlowPeakTopN>> getZoneAttackFlowPeakTopN(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Returns a plain list of AttackTrend, whereas getAttackTrend returns the same row type
     * grouped under String keys.
     */
    List<AttackTrend> getAttackTypeAnalysis(DataStatCondition dataStatCondition) throws RemoteException;

    /**
     * Returns a list of AttackExactLog records rather than a numeric value.
     */
    List<AttackExactLog> getAbnormalOrAttackCount(DataStatCondition dataStatCondition) throws RemoteException;


    /**
     * 攻击类型数据接口
     * @param dataStatCondition
     * @param fileName
     * @param fileNames
     * @return
     * @throws RemoteException
     */
    List<AttackExactLog> getAttackTypeLog(DataStatCondition dataStatCondition, String fileName, String fileNames) throws RemoteException;

    /**
     * 攻击类型数据接口
     * @param dataStatCondition
     * @return
     * @throws RemoteException
     */
    Integer getAttackTypeLogNum(DataStatCondition dataStatCondition) throws RemoteException;

}
