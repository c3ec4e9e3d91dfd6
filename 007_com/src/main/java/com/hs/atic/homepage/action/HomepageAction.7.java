package com.hs.atic.homepage.action;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.secsyslog.IpTransformer;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the homepage chart series as strings of time and value points.
 */
public class HomepageAction extends BaseAction {
	
	/**
	 * <合并各设备的区域对比流量数据，相同时间点的记录累加为一条>
	 *
	 * @param devicesList：设备列表
	 * @param zoneCompareMemoryDataKey：查询条件
	 * @param zoneCompareTrafficService：区域对比流量服务
	 * @return 合并后的区域对比流量数据
	 */
	private List<ZoneCompareTrafficObj> processFinalZoneCompareData(List<AticDevice> devicesList,
			ZoneCompareMemoryDataKey zoneCompareMemoryDataKey, IZoneCompareTrafficService zoneCompareTrafficService) {
		// Records from all devices are collected first and then merged by time point. The merge
		// compares every pair, so its cost grows with the square of the record count.
		List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<ZoneCompareTrafficObj>();
		for (AticDevice firewall : devicesList) {
			// 结果数据的候选者列表
			zoneCompareMemoryDataKey.setDeviceIp(firewall.getIpAddress());
			List<ZoneCompareTrafficObj> tempList = zoneCompareTrafficService
					.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
			// A null or empty result from a device adds nothing, so a device without data is
			// skipped rather than causing a failure.
			if (null != tempList && !tempList.isEmpty()) {
				zoneCompareFlow.addAll(tempList);
			}
		}
		// 首先求出总的数据

		for (int i = 0; i < zoneCompareFlow.size(); i++) {
			// j runs downward so that remove(j) only shifts records already compared against i.
			// The next j-1 still points at an unchecked record, and size() is read again on each
			// pass.
			for (int j = zoneCompareFlow.size() - 1; j > i; j--) {

				// 得到的最终结果
				if (zoneCompareFlow.get(i).getLogTime() == zoneCompareFlow.get(j).getLogTime()) {
					// 上行流量
					zoneCompareFlow.get(i)
							.setInKbps(zoneCompareFlow.get(i).getInKbps() + zoneCompareFlow.get(j).getInKbps());
					// 上行包数
					zoneCompareFlow.get(i).setInPps(zoneCompareFlow.get(i).getInPps() + zoneCompareFlow.get(j).getInPps());
					// 下行流量
					zoneCompareFlow.get(i)
							.setOutKbps(zoneCompareFlow.get(i).getOutKbps() + zoneCompareFlow.get(j).getOutKbps());
					// 下行包数
					zoneCompareFlow.get(i)
							.setOutPps(zoneCompareFlow.get(i).getOutPps() + zoneCompareFlow.get(j).getOutPps());

					/** tcp */
					zoneCompareFlow.get(i).setTcpInFlowKbps(
							zoneCompareFlow.get(i).getTcpInFlowKbps() + zoneCompareFlow.get(j).getTcpInFlowKbps());
					// Only the fields set in this block are summed; any other field of the merged
					// record keeps the value of record i. The sums are written into the record
					// object itself.
					zoneCompareFlow.get(i)
							.setTcpInFlowPps(zoneCompareFlow.get(i).getTcpInFlowPps() + zoneCompareFlow.get(j).getTcpInFlowPps());
					zoneCompareFlow.get(i).setTcpOutFlowKbps(
							zoneCompareFlow.get(i).getTcpOutFlowKbps() + zoneCompareFlow.get(j).getTcpOutFlowKbps());
					zoneCompareFlow.get(i).setTcpOutFlowPps(
							zoneCompareFlow.get(i).getTcpOutFlowPps() + zoneCompareFlow.get(j).getTcpOutFlowPps());

					/** udp */
					zoneCompareFlow.get(i).setUdpInFlowKbps(
							zoneCompareFlow.get(i).getUdpInFlowKbps() + zoneCompareFlow.get(j).getUdpInFlowKbps());
					zoneCompareFlow.get(i)
							.setUdpInFlowPps(zoneCompareFlow.get(i).getUdpInFlowPps() + zoneCompareFlow.get(j).getUdpInFlowPps());
					zoneCompareFlow.get(i).setUdpOutFlowKbps(
							zoneCompareFlow.get(i).getUdpOutFlowKbps() + zoneCompareFlow.get(j).getUdpOutFlowKbps());
					zoneCompareFlow.get(i).setUdpOutFlowPps(
							zoneCompareFlow.get(i).getUdpOutFlowPps() + zoneCompareFlow.get(j).getUdpOutFlowPps());

					/** icmp */
					zoneCompareFlow.get(i).setIcmpInFlowKbps(
							zoneCompareFlow.get(i).getIcmpInFlowKbps() + zoneCompareFlow.get(j).getIcmpInFlowKbps());
					zoneCompareFlow.get(i).setIcmpInFlowPps(
							zoneCompareFlow.get(i).getIcmpInFlowPps() + zoneCompareFlow.get(j).getIcmpInFlowPps());
					zoneCompareFlow.get(i).setIcmpOutFlowKbps(
							zoneCompareFlow.get(i).getIcmpOutFlowKbps() + zoneCompareFlow.get(j).getIcmpOutFlowKbps());
					zoneCompareFlow.get(i).setIcmpOutFlowPps(
							zoneCompareFlow.get(i).getIcmpOutFlowPps() + zoneCompareFlow.get(j).getIcmpOutFlowPps());

					/** other */
					zoneCompareFlow.get(i).setOtherInFlowKbps(
							zoneCompareFlow.get(i).getOtherInFlowKbps() + zoneCompareFlow.get(j).getOtherInFlowKbps());
					zoneCompareFlow.get(i).setOtherInFlowPps(
							zoneCompareFlow.get(i).getOtherInFlowPps() + zoneCompareFlow.get(j).getOtherInFlowPps());
					zoneCompareFlow.get(i).setOtherOutFlowKbps(
							zoneCompareFlow.get(i).getOtherOutFlowKbps() + zoneCompareFlow.get(j).getOtherOutFlowKbps());
					zoneCompareFlow.get(i).setOtherOutFlowPps(
							zoneCompareFlow.get(i).getOtherOutFlowPps() + zoneCompareFlow.get(j).getOtherOutFlowPps());

					// 已累加到前面的记录，删除后面重复时间点的记录
					zoneCompareFlow.remove(j);
				}
			}
		}

		return zoneCompareFlow;
	}
    
    /**
     * <获取区域对比图表数据>
     * @param homePageEntity：查询条件
     * @return String[]：图表的计数点的字符串数组
     */
    private String[] getReportData4ZoneCompare(HomePageEntityForm homePageEntity) {
    	String[] returnData = new String[3];
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
		zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		zoneCompareMemoryDataKey.setMax(false);
		// statisticType is a boxed value, so it is checked for null before the == 2 comparison
		// unboxes it. Null or any value other than 2 leaves max false.
		if(null != homePageEntity.getStatisticType() && homePageEntity.getStatisticType() == 2) {
			zoneCompareMemoryDataKey.setMax(true);
		}
		// The zone IP is set only when AticUtil.isNull returns false for it; otherwise the key
		// keeps its own default.
		if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
			zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
		}
		// Sorting by logTime in ascending order keeps the chart points in time order, which the
		// comma placement below relies on.
		List<ZoneCompareTrafficObj> reportData = sortListByField(
				getZoneCompareData(zoneCompareMemoryDataKey), "logTime",
				"ASC");

		int flowUnit = homePageEntity.getFlowUnit();
		String inData = "";
		String attackData = "";
		String forwardData = "";
		/** 根据协议类型和流量单位进行取值 */
		for (int i = 0; i < reportData.size(); i++) {
			// protocol is read for every point but holds the same value for the whole loop.
			int protocol = homePageEntity.getProtocol();
			switch (protocol) {
			// tcp
			case 1:
				// Each point is written as "[time,value]". The time is multiplied by 1000L, so the
				// product is computed as a long: 1500000000 * 1000L gives 1500000000000, which
				// would overflow an int.
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getTcpInFlowKbps() : reportData.get(i)
								.getTcpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpForwardFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// udp
			case 2:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getUdpInFlowKbps() : reportData.get(i)
								.getUdpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpForwardFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// icmp
			case 3:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getIcmpInFlowKbps() : reportData.get(i)
								.getIcmpInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getIcmpOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getIcmpOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getIcmpForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getIcmpForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// 其他
			case 4:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getOtherInFlowKbps() : reportData.get(i)
								.getOtherInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOtherOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getOtherOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOtherForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getOtherForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// Fragment TCP
			case 5:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getTcpFragInFlowKbps() : reportData.get(i)
								.getTcpFragInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getTcpFragOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpFragOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i)
										.getTcpFragForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getTcpFragForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// Fragment UDP
			case 6:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ? reportData.get(i)
								.getUdpFragInFlowKbps() : reportData.get(i)
								.getUdpFragInFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getUdpFragOutFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpFragOutFlowPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i)
										.getUdpFragForwardFlowKbps() :
								// 流量单位为pps
								reportData.get(i).getUdpFragForwardFlowPps())
						+ "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// SYN
			case 7:
				// The SYN, SYN/ACK, ACK and FIN/RST cases always use pps values, whatever flowUnit
				// is.
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// SYN/ACK
			case 8:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getSynAckForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// ACK
			case 9:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getAckForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			// FIN/RST
			case 10:
				inData = inData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstInFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstOutFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ reportData.get(i)
								.getFinRstForwardFlowPps() + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			//流量
			default:
				inData = inData
				+ "["
				+ reportData.get(i).getLogTime()
				* 1000L
				+ ","
				+ ((flowUnit == 1) ? reportData.get(i)
						.getInKbps() : reportData.get(i)
						.getInPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					inData = inData + ",";
				}
				attackData = attackData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getOutKbps() :
								// 流量单位为pps
								reportData.get(i).getOutPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					attackData = attackData + ",";
				}

				forwardData = forwardData
						+ "["
						+ reportData.get(i).getLogTime()
						* 1000L
						+ ","
						+ ((flowUnit == 1) ?
						// 流量单位为kbps
								reportData.get(i).getForwardKbps() :
								// 流量单位为pps
								reportData.get(i).getForwardPps()) + "]";
				// 不是最后一个数值点则加逗号
				if (i < (reportData.size() - 1)) {
					forwardData = forwardData + ",";
				}
				break;
			}
		}
		// Index 0 holds the in series, index 1 the series built from the out fields, and index 2
		// the forward series.
		returnData[0] = inData;
		returnData[1] = attackData;
		returnData[2] = forwardData;
		return returnData;
    }
    
    /**
     * This field is not assigned in this class; it must be set before getReportData4SecReport
     * runs.
     */
    private IHomePageService homePageService;
    
    /**
     * <获取安全报告图表数据>
     * @param homePageEntity：查询条件
     * @return String[]：图表的计数点的字符串数组
     */
    private String[] getReportData4SecReport(HomePageEntityForm homePageEntity) {
    	String[] returnData = new String[2];
		SecReportDataKey secReportDataKey = new SecReportDataKey();
		secReportDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		secReportDataKey.setDeviceType(homePageEntity.getDeviceType());
		secReportDataKey.setDirection(homePageEntity.getDirection());
		if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
			// The zone IP is passed through IpTransformer.formatIpAddress before the query. The
			// zone compare key, by contrast, takes it as given.
			secReportDataKey.setZoneIp(IpTransformer.formatIpAddress(homePageEntity.getZoneIp()));
		}
		List<SecReportTrafficObject> data=homePageService.getSecReportData(secReportDataKey);
		List<SecReportTrafficObject> reportData = sortListByField2(
				data, "logTime",
				"ASC");

		int flowUnit = homePageEntity.getFlowUnit();
		StringBuffer inDataBuffer=new StringBuffer();
		StringBuffer outDataBuffer=new StringBuffer();
		String inData = "";
		String outData = "";
		/** 根据流量单位进行取值 */
		for (int i = 0; i < reportData.size(); i++) {
			// inData and outData hold only the current point; the whole series builds up in the
			// buffers.
			inData = "["
					+ reportData.get(i).getLogTime()
					* 1000L
					+ ","
					+ ((flowUnit == 1) ? reportData.get(i).getInKbps()
							: reportData.get(i).getInPps()) + "]";
			// 不是最后一个数值点则加逗号
			if (i < (reportData.size() - 1)) {
				inData = inData + ",";
			}
			inDataBuffer.append(inData);
			outData = "["
					+ reportData.get(i).getLogTime()
					* 1000L
					+ ","
					+ ((flowUnit == 1) ? reportData.get(i).getOutKbps()
							: reportData.get(i).getOutPps()) + "]";
			// 不是最后一个数值点则加逗号
			if (i < (reportData.size() - 1)) {
				outData = outData + ",";
			}
			outDataBuffer.append(outData);
		}
		// Index 0 holds the in series and index 1 the out series. With no data, both are empty
		// strings.
		returnData[0] = inDataBuffer.toString();
		returnData[1] = outDataBuffer.toString();
		return returnData;
    }
}
