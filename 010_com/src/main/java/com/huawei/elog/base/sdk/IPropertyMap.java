package com.huawei.elog.base.sdk;

import com.huawei.elog.base.model.ContextPropVal;

import java.util.Map;

/**
 * Properties property management
 *
 */
public interface IPropertyMap extends Cloneable {

    /**
     * Determine whether a property exists
     *
     * @param propname
     *            property Key
     * @return true if the property exists
     */
    boolean isContained(String propname);

    /**
     * Add a new attribute to the property map
     *
     * @param key
     *            property Key
     * @param property
     *            property value
     */
    void addProp(String key, ContextPropVal property);
    /**
     * Modify the property value of a property in the property map
     *
     * @param key
     *            property Key
     * @param property
     *            property value
     */
    void modifyProp(String key, ContextPropVal property);

    /**
     * Delete a property
     *
     * @param key
     *            property Key
     */
    void removeProp(String key);

    /**
     * Get the property value according to Key
     *
     * @param key
     *            property Key
     * @return property value
     */
    ContextPropVal getProp(String key);

    /**
     * Get all the properties, properties provided to the ANT macro
     *
     * @return property Map
     */
    Map getAllAntProps();

    /**
     * Get all serialized attributes
     *
     * @return the property Map
     */
    Map getAllSerialProps();

    /**
     * Clone method
     *
     * @return a copy of this property map
     */
    Object clone();
}
