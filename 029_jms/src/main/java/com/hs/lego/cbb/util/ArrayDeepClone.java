package com.hs.lego.cbb.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies of arrays and collections, so that beans never share them with their callers.
 */
public final class ArrayDeepClone {
    private ArrayDeepClone() {
    }

    /**
     * @return a copy of source and of everything it holds (source must be serializable), or null
     *         for null
     */
    public static Object deepClone(Object source) {
        if (null == source) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(source);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + source.getClass(), e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
