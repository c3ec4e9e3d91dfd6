/*
 * Exposes zone packet record lookups by delegating each call to a DBZonePacketInfo instance owned
 * by this object. Most methods pass their arguments straight through to it.
 * findAttackZonePacketList and findAllZonePacketList first copy their inputs into a new
 * PcapFileQueryObj and share the same paged lookup, findZonePacketPage. That lookup returns a
 * tuple whose first element is the list of rows.
 */
package com.hs.atic.collector.biz.zonepacket;

import com.hs.atic.collector.db.zonepacket.DBZonePacketInfo;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ZonePacketInfoBiz {
	/**
	 * Logger.
	 */
	protected static final Logger LOGGER = LogManager.getInstance()
			.getReportLogger();
	/**
	 * serialVersionUID of class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * dbZonePacketInfo对象.
	 */
	DBZonePacketInfo dbZonePacketInfo = new DBZonePacketInfo();

	/**
	 * 根据查询条件查询updoag数据.
	 * 
	 * @param pcapFileQueryObj
	 *            PcapFileQueryObj
	 * @return List<ZonePacketInfoObj>
	 */
	public List<ZonePacketInfoObj> findZonePacketList(
			PcapFileQueryObj pcapFileQueryObj) {

		return dbZonePacketInfo.findZonePacketList(pcapFileQueryObj);
	}
	
	/**
	 * 根据查询条件查询总数.
	 * 
	 * @param pcapFileQueryObj
	 *            PcapFileQueryObj
	 * @return int
	 */
	public int findZonePacketSize(PcapFileQueryObj pcapFileQueryObj) {
		return dbZonePacketInfo.findZonePacketSize(pcapFileQueryObj);
	}

	/**
	 * 根据pcapId查询updoag数据.
	 * 
	 * @param pcapId
	 *            long
	 * @return List<PcapObj>
	 */
	public List<PcapObj> findZonePacketPcapList(long pcapId) {
		// The DAO returns a single object, and it is wrapped in a one-element list. If the lookup
		// returns null, the list holds one null entry rather than being empty.
		List<PcapObj> list = new ArrayList<PcapObj>();
		PcapObj obj = dbZonePacketInfo.findZonePacketPcapList(pcapId);
		list.add(obj);
		return list;
	}

	/**
	 * 根据参数与分页查询updoag数据.
	 * 
	 * @param zonePacket
	 *            ZonePacket
	 * @return RmiTuple<List<ZonePacketInfoObj>, Long>
	 */
	public RmiTuple<List<ZonePacketInfoObj>, Long> findAttackZonePacketList(
			ZonePacket zonePacket) {
		// This copies the zone filter, time range, attack attributes and paging values into a
		// fresh query object.
		PcapFileQueryObj pcapFileQueryObj = new PcapFileQueryObj();
		pcapFileQueryObj.setQueryDeviceIp(zonePacket.getDeviceIp());
		pcapFileQueryObj.setDeviceType(zonePacket.getDeviceType());
		pcapFileQueryObj.setBeginTime(zonePacket.getBegintime());
		pcapFileQueryObj.setEndTime(zonePacket.getEndtime());
		// A null zone ID throws a NullPointerException on intValue().
		pcapFileQueryObj.setZoneId(zonePacket.getZoneId().intValue());
		pcapFileQueryObj.setAttackType(zonePacket.getAttackType());
		pcapFileQueryObj.setZoneIp(zonePacket.getZoneIp());
		pcapFileQueryObj.setPort(zonePacket.getPort());
		pcapFileQueryObj.setProtocol(zonePacket.getProtocol());
		pcapFileQueryObj.setStartPage(zonePacket.getStart());
		pcapFileQueryObj.setPageSize(zonePacket.getLimit());

		return dbZonePacketInfo.findZonePacketPage(pcapFileQueryObj);
	}

	/**
	 * 通过分页和文件名称查询updoag数据.
	 * 
	 * @param pageIndex
	 *            int
	 * @param pageSize
	 *            int
	 * @param fileName
	 *            String
	 * @return RmiTuple<List<ZonePacketInfoObj>, Long>
	 */
	public RmiTuple<List<ZonePacketInfoObj>, Long> findAllZonePacketList(
			int pageIndex, int pageSize, String fileName) {
		// Only the paging and file-name fields are set, so the device, time and zone filters keep
		// whatever values PcapFileQueryObj starts with.
		PcapFileQueryObj pcapFileQueryObj = new PcapFileQueryObj();
		pcapFileQueryObj.setStartPage(pageIndex);
		pcapFileQueryObj.setPageSize(pageSize);
		pcapFileQueryObj.setFileName(fileName);

		return dbZonePacketInfo.findZonePacketPage(pcapFileQueryObj);
	}

	/**
	 * 根据文件名称查询updoag数据.
	 * 
	 * @param fileName
	 *            String
	 * @return ZonePacketInfoObj
	 */
	public ZonePacketInfoObj findZonePacketByFileName(String fileName) {
		return dbZonePacketInfo.findZonePacketByFileName(fileName);
	}

}
