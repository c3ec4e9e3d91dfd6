package com.security.logserver.module.condition.util.apache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * JSON of the condition module, handed on to the Struts JSON plugin's JSONUtil (the plugin of either
 * name, as CommonUtil loads it).
 */
public final class JSONUtil {
    private static final Class<?> TARGET = CommonUtil.loadClass("org.apache.struts2.json.JSONUtil",
        "com.googlecode.jsonplugin.JSONUtil");

    private JSONUtil() {
    }

    /**
     * @return the value of the JSON text: maps, lists, strings, numbers, booleans
     */
    public static Object deserialize(String json)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (null == TARGET) {
            throw new NoSuchMethodException("no JSONUtil of the Struts JSON plugin");
        }
        Method method = TARGET.getMethod("deserialize", String.class);
        return method.invoke(null, json);
    }
}
