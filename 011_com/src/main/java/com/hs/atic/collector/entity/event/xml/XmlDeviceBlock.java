/*
 * Turns the events of one device into a device XML element. The constructor groups the events by
 * zone IP through EventUtil, builds one XmlZoneIpBlock per group and keeps only the blocks that
 * report themselves valid. toXml then writes the device attributes and one IP child per kept
 * block, in the map's iteration order.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlDeviceBlock implements ToXml {

	private static final String DEVICEIP_ATTRIBUTE_IP = "ip";

	private static final String ZONEIP_TAG = "IP";

	private static final String DEVICEIP_ATTRIBUTE_TYPE = "type";

	private static final String DETECT_DEVICE = "DETECT";

	private static final String CLEAN_DEVICE = "CLEAN";

	/**
	 * A deviceType equal to this value is written as CLEAN; any other value, such as 1, is written
	 * as DETECT.
	 */
	private static final int CLEAN_DEVICE_FLAG = 0;

	/**
	 * ip设备
	 */
	private String deviceIp;

	/**
	 * 设备类型
	 */
	private int deviceType;

	/**
	 * 地址段的ip组
	 */
	private List<XmlZoneIpBlock> suits = new ArrayList<XmlZoneIpBlock>();

	/**
	 * The device IP and type are copied from type, and value is used only for grouping; the
	 * resulting blocks are the only state that isValid and toXml read.
	 */
	public XmlDeviceBlock(DeviceType type,List<Event> value) {
	    deviceIp = type.getTypeDeviceIp();
		deviceType = type.getDeviceType();

		Map<Type, List<Event>> events = EventUtil
				.groupEventsByZoneIpIgnoreTypeAndBiz(value);

		for (Map.Entry<Type, List<Event>> entry : events.entrySet()) {
			XmlZoneIpBlock block = new XmlZoneIpBlock(entry.getValue());
			if (block.isValid()) {
				suits.add(block);
			}
		}
	}

	

	public String getDeviceIp() {
		return deviceIp;
	}



	/**
	 * 标识该对象是否有效,判断逻辑在 于 是否拥有子元素.
	 */
	public boolean isValid() {
		return !suits.isEmpty();
	}

	@Override
	public void toXml(Element device) {
		// 添加设备ip的属性值
		device.addAttribute(DEVICEIP_ATTRIBUTE_IP, deviceIp);
		// 添加设备类型值
		device.addAttribute(DEVICEIP_ATTRIBUTE_TYPE, deviceType == CLEAN_DEVICE_FLAG ? CLEAN_DEVICE
				: DETECT_DEVICE);
		// 加入所有的地址段组件
		for (XmlZoneIpBlock block : suits) {
			// Each block fills its own newly added IP element, so blocks never share a node.
			Element zoneIp = device.addElement(ZONEIP_TAG);

			block.toXml(zoneIp);
		}

	}

}
