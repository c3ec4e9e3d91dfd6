package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Writes a data tree as the XML the client tree reads: a "root" element and one "node" element
 * per node, nested as the tree is, with the attributes id, disName, eleType and entityId and one
 * attribute for each registered client style that the node holds.
 */
public class DataExchange {
    private final Map<String, String> clientStyles = new LinkedHashMap<String, String>();

    /**
     * Registers a style to pass to the client, with its client-side type (e.g. "string").
     */
    public void registerClientStyle(String styleName, String type) {
        clientStyles.put(styleName, type);
    }

    public String getStringByModel(RootDataElement root) {
        Document doc = DocumentHelper.createDocument();
        Element rootEle = doc.addElement("root");
        write(root, rootEle);
        return doc.asXML();
    }

    private void write(UIElement ele, Element xml) {
        attr(xml, "id", ele.getId());
        attr(xml, "disName", ele.getDisName());
        attr(xml, "eleType", ele.getEleType());
        attr(xml, "entityId", ele.getEntityId());
        for (UIStyle style : ele.getStyles()) {
            if (clientStyles.containsKey(style.getName())) {
                attr(xml, style.getName(), style.getValue());
            }
        }
        for (UIElement child : ele.getChildEleUI()) {
            write(child, xml.addElement("node"));
        }
    }

    private static void attr(Element xml, String name, Object value) {
        if (null != value) {
            xml.addAttribute(name, value.toString());
        }
    }
}
