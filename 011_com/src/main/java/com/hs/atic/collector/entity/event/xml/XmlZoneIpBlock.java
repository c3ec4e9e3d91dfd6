package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * An IP element with the rates of the flow events of one zone IP.
 */
public class XmlZoneIpBlock implements ToXml {
    private String zoneIp;

    private List<FirstPageEvent> flows = new ArrayList<FirstPageEvent>();

    public XmlZoneIpBlock(List<Event> events) {
        for (Event event : events) {
            if (event instanceof FirstPageEvent) {
                zoneIp = event.getZoneIp();
                flows.add((FirstPageEvent) event);
            }
        }
    }

    public boolean isValid() {
        return !flows.isEmpty();
    }

    @Override
    public void toXml(Element element) {
        element.addAttribute("ip", zoneIp);
        for (FirstPageEvent flow : flows) {
            Element item = element.addElement("FLOW");
            item.addAttribute("type", flow.getClass().getSimpleName());
            item.addAttribute("drop", String.valueOf(flow.isIsDropFlow()));
            item.addAttribute("pps", String.valueOf(flow.getTotalPps()));
            item.addAttribute("kbps", String.valueOf(flow.getTotalKbps()));
        }
    }
}
