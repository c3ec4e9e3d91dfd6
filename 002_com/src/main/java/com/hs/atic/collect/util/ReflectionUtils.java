package com.hs.atic.collect.util;

import java.lang.reflect.Field;

/**
 * Reads a field of an object by name, searching its class and superclasses.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object getFieldValue(Object param, String holderName) throws NoSuchFieldException,
        IllegalAccessException {
        for (Class<?> clazz = param.getClass(); null != clazz; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(holderName);
                field.setAccessible(true);
                return field.get(param);
            } catch (NoSuchFieldException e) {
                continue;
            }
        }
        throw new NoSuchFieldException(holderName);
    }
}
