/*
 * Turns one dom4j condition element into a flat map. The map holds the element name under
 * CdtConstants.TYPE, its id attribute, its triggerID attribute when that is not blank, and one
 * entry per child element keyed by the child's name. An ajaxDataSource child becomes an
 * AjaxDataSource object, and every other child contributes its trimmed text with backslashes and
 * single quotes escaped. parseAjaxDataSource is protected so that subclasses such as WinGridParser
 * can reuse it.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.common.CdtConstants;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Element;

public class BasicParser implements IParser
{
    
    @Override
    public Map<String, Object> parse(Element el)
    {
        Map<String, Object> cdtInfoMap = new HashMap<String, Object>();
        cdtInfoMap.put(CdtConstants.TYPE, el.getName());
        // The id is stored even when the attribute is absent, as a null value.
        cdtInfoMap.put("id", el.attributeValue("id"));
        if (StringUtils.isNotBlank(el.attributeValue("triggerID")))
        {
            cdtInfoMap.put("triggerID", el.attributeValue("triggerID"));
        }
        // Children are written after the attributes, so a child named id or type replaces those
        // entries, and a repeated child name keeps only its last value.
        Iterator it = el.elementIterator();
        while (it.hasNext())
        {
            Element temp = (Element) it.next();
            if ("ajaxDataSource".equals(temp.getName()))
            {
                cdtInfoMap.put("ajaxDataSource", this.parseAjaxDataSource(temp));
            }
            else
            {
                cdtInfoMap.put(temp.getName(), this.convertSpeChar(temp.getTextTrim()));
            }
            
        }
        
        return cdtInfoMap;
    }
    
    /**
     * 转义反斜杠和单引号
     */
    private String convertSpeChar(String text)
    {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added for each quote would itself be doubled. Example: it's becomes it\'s and C:\dir
        // becomes C:\\dir.
        if (text.indexOf("\\") != -1)
        {
            text = StringUtils.replace(text, "\\", "\\\\");
        }
        if (text.indexOf("'") != -1)
        {
            text = StringUtils.replace(text, "'", "\\'");
        }
        return text;
    }
    
    protected AjaxDataSource parseAjaxDataSource(Element el)
    {
        // Any other element yields null instead of an empty data source.
        if (!"ajaxDataSource".equals(el.getName()))
        {
            return null;
        }
        
        Iterator dataSourceIt = el.elementIterator();
        AjaxDataSource dataSrouce = new AjaxDataSource();
        Element dataSourceEl;
        String dataSourceElName;
        // Unrecognised children are ignored, and a repeated child overwrites the earlier setting.
        while (dataSourceIt.hasNext())
        {
            dataSourceEl = (Element) dataSourceIt.next();
            dataSourceElName = dataSourceEl.getName();
            if ("bean".equals(dataSourceElName))
            {
                dataSrouce.setBeanName(dataSourceEl.getTextTrim());
            }
            else if ("interfaceClass".equals(dataSourceElName))
            {
                dataSrouce.setInterfaceClass(dataSourceEl.getTextTrim());
            }
            else if ("class".equals(dataSourceElName))
            {
                dataSrouce.setClassName(dataSourceEl.getTextTrim());
            }
            else if ("method".equals(dataSourceElName))
            {
                dataSrouce.setMethodName(dataSourceEl.getTextTrim());
            }
            else if ("file".equals(dataSourceElName))
            {
                dataSrouce.setFilePath(dataSourceEl.getTextTrim());
            }
            else if ("paramTypes".equals(dataSourceElName))
            {
                String paramTypes = dataSourceEl.getTextTrim();
                if (!StringUtils.isBlank(paramTypes))
                {
                    // The text is split on commas without trimming, so "String, int" yields " int"
                    // with a leading space; a blank value leaves paramTypes unset.
                    dataSrouce.setParamTypes(paramTypes.split(","));
                }
            }
        }
        return dataSrouce;
    }
}
