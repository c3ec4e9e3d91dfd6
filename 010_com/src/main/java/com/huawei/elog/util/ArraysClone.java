/*
 * Copies an object by writing it to an in-memory byte array with Java serialization and reading it
 * back, so the result is a new object graph rebuilt from those bytes. Every object reachable from
 * the input must be Serializable for the copy to succeed.
 */
package com.huawei.elog.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deep clone by serialization.
 *
 */
public abstract class ArraysClone {
    private static final Logger LOGGER = LoggerFactory.getLogger(ArraysClone.class);

    /**
     * return the param obj that had clone.
     * @param obj object to be cloned
     * @return cloned object
     */
    public static Object deepClone(Object obj) {
        // Stays null for null input and when writing or reading fails (a non-serializable member
        // raises an IOException), so callers must handle a null return in both cases.
        Object result = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        try {
            if (obj != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                ois = new ObjectInputStream(bais);
                result = ois.readObject();
            }

        } catch (IOException e) {
            LOGGER.error(obj.getClass().getName(), e);
        } catch (ClassNotFoundException e) {
            LOGGER.error(obj.getClass().getName(), e);
        } finally {

            // Each stream is closed in its own try, so an error closing the output stream does not
            // skip closing the input stream.
            try {
                if (null != oos) {
                    oos.close();
                }
            } catch (IOException e) {
                LOGGER.error(obj.getClass().getName(), e);
            }
            try {
                if (null != ois) {
                    ois.close();
                }
            } catch (IOException e) {
                LOGGER.error(obj.getClass().getName(), e);
            }
        }

        return result;
    }

}
