/*
 * Extends BasicParser's element-to-map conversion with a grid child. The grid's children become a
 * nested map, and its columnModels child becomes a list of per-column attribute maps. Other
 * children keep their trimmed text as is, without the quote and backslash escaping that
 * BasicParser applies. The ajaxDataSource child still goes through the inherited
 * parseAjaxDataSource.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.security.logserver.module.condition.common.CdtConstants;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;

public class WinGridParser extends BasicParser
{
    
    @Override
    public Map<String, Object> parse(Element el)
    {
        Map<String, Object> cdtInfoMap = new HashMap<String, Object>();
        cdtInfoMap.put(CdtConstants.TYPE, el.getName());
        cdtInfoMap.put("id", el.attributeValue("id"));
        
        if (StringUtils.isNotBlank(el.attributeValue("triggerID")))
        {
            cdtInfoMap.put("triggerID", el.attributeValue("triggerID"));
        }
        // As in BasicParser, a child named id or type, or a repeated child, overwrites earlier
        // entries.
        Iterator it = el.elementIterator();
        while (it.hasNext())
        {
            Element temp = (Element) it.next();
            if ("ajaxDataSource".equals(temp.getName()))
            {
                cdtInfoMap.put("ajaxDataSource", this.parseAjaxDataSource(temp));
            }
            else if ("grid".equals(temp.getName()))
            {
                cdtInfoMap.put("grid", this.parseGrid(temp));
            }
            else
            {
                cdtInfoMap.put(temp.getName(), temp.getTextTrim());
            }
        }
        return cdtInfoMap;
    }
    
    private Map<String, Object> parseGrid(Element el)
    {
        Map<String, Object> gridInfo = new HashMap<String, Object>();
        Iterator it = el.elementIterator();
        while (it.hasNext())
        {
            Element temp = (Element) it.next();
            if ("columnModels".equals(temp.getName()))
            {
                // Only cm children of columnModels are read; other element names there are
                // skipped, and a second columnModels replaces the first list.
                Iterator cit = temp.elementIterator("cm");
                List<Map<String, String>> cms = this.parseCM(cit);
                gridInfo.put("columnModels", cms);
            }
            else
            {
                gridInfo.put(temp.getName(), temp.getTextTrim());
            }
        }
        return gridInfo;
        
    }
    
    /**
     * 解析grid配置的列配置信息
     */
    private List<Map<String, String>> parseCM(Iterator cit)
    {
        List<Map<String, String>> cms = new ArrayList<Map<String, String>>();
        // List order follows document order. Example: <cm name="ip" width="80"/> becomes the map
        // {name=ip, width=80}, and a cm with no attributes adds an empty map.
        while (cit.hasNext())
        {
            Element c = (Element) cit.next();
            Iterator attrIt = c.attributeIterator();
            Map<String, String> cm = new HashMap<String, String>();
            while (attrIt.hasNext())
            {
                Attribute attr = (Attribute) attrIt.next();
                cm.put(attr.getName(), attr.getText());
            }
            cms.add(cm);
        }
        return cms;
    }
}
