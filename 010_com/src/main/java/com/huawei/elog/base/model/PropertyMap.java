/*
 * Keeps installer properties as ContextPropVal values in a map keyed by name, with add, read,
 * replace and remove operations on that one map. Two views build fresh maps from it: one turns
 * ANT-flagged values into strings, the other picks the serialisable ones. clone gives a copy whose
 * map and values are separate from the source.
 */
package com.huawei.elog.base.model;

import com.huawei.elog.base.sdk.IPropertyMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Property Mapping Management
 */
public class PropertyMap implements IPropertyMap, Cloneable {
    private static final Logger LOG = LoggerFactory.getLogger(PropertyMap.class);
    /**
     * The single store every method reads or changes; setPropsMap swaps it for the caller's map.
     */
    private Map<String, ContextPropVal> propMap = new HashMap<>();
    
    public PropertyMap() {
        
    }
    
    @Override
    public void addProp(String key, ContextPropVal property) {
        // Overwrites any value already held under the same key.
        propMap.put(key, property);
    }
    
    @Override
    public ContextPropVal getProp(String key) {
        return propMap.get(key);
    }
    
    @Override
    public void modifyProp(String key, ContextPropVal property) {
        // Only replaces an existing entry; for a key not yet present nothing happens, unlike
        // addProp.
        if (propMap.containsKey(key)) {
            propMap.remove(key);
            propMap.put(key, property);
        }
    }
    
    @Override
    public void removeProp(String key) {
        propMap.remove(key);
    }
    
    @Override
    public Map getAllAntProps() {
        Map<String, String> map = new HashMap<>();
        Iterator<?> iter = propMap.entrySet().iterator();
        while (iter.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, ContextPropVal> entry = (Map.Entry<String, ContextPropVal>)iter.next();
            String entryKey = entry.getKey();
            ContextPropVal val = entry.getValue();
            // Each stored value must be non-null here. Entries lacking the ANT flag or holding a
            // null value are left out, and kept values become strings: key "port" flagged with
            // value 8080 maps to "8080".
            if (val.isIsAntProperty() && (null != val.getValue())) {
                map.put(entryKey, val.getValue().toString());
            }
        }
        return map;
    }
    
    @Override
    public Map getAllSerialProps() {
        Map<String, ContextPropVal> map = new HashMap<String, ContextPropVal>();
        Iterator<?> iter = propMap.entrySet().iterator();
        while (iter.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, ContextPropVal> entry = (Map.Entry<String, ContextPropVal>)iter.next();
            String entryKey = entry.getKey();
            ContextPropVal val = entry.getValue();
            // The result holds the same ContextPropVal objects, so changes to them also change
            // this map's entries.
            if (val.isIsSearalize()) {
                map.put(entryKey, val);
            }
        }
        return map;
    }
    
    public void setPropsMap(Map map) {
        // The old map is emptied first. The given map is then kept by reference, not copied, so
        // later changes the caller makes to it show up here.
        this.propMap.clear();
        this.propMap = map;
    }
    
    @Override
    public Object clone() {
        PropertyMap pm = null;
        try {
            pm = (PropertyMap) super.clone();
            // super.clone copies only the map reference, so without a new map the copy and the
            // original would share entries.
            pm.propMap = new HashMap<>();
            for (Map.Entry<String, ContextPropVal> entry : this.propMap.entrySet()) {
                String key = entry.getKey();
                // Each value is cloned as well, so edits to the copy's values leave the original
                // untouched.
                ContextPropVal value = (ContextPropVal) entry.getValue().clone();
                pm.propMap.put(key, value);
            }
        } catch (CloneNotSupportedException e) {
            // On failure the error is logged and null is returned.
            LOG.error("clone", e);
        }
        return pm;
    }
    
    @Override
    public boolean isContained(String propname) {
        Iterator<?> it = propMap.keySet().iterator();
        String key = null;
        while (it.hasNext()) {
            key = (String) it.next();
            if (null == key) {
                continue;
            }
            else {
                // Null and blank keys are skipped, so a propname of "  " is never found even if
                // stored; other keys must match exactly.
                if (key.trim().isEmpty()) {
                    continue;
                }
                else {
                    if (key.equals(propname)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
