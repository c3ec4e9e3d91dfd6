package com.hs.atic.collector.entity.event.xml;

import org.dom4j.Element;

/**
 * A block of a report document that writes itself into the given element.
 */
public interface ToXml {
    void toXml(Element element);
}
