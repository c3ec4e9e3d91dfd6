/*
 * Finds and calls JavaBean-style getters and setters by property name through reflection.
 * getObject finds a getter with getJavaBeanReadMethod and invokes it. Setters are found by
 * getWriteMethod or getJavaBeanWriteMethod and are then called through writeValue. Failures during
 * lookup and invocation are logged and become a null result or a skipped call instead of being
 * thrown.
 */
package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * 功能名：ReflectUtils <br>
 * 功能描述：bean属性工具类<br>
 */
public final class ReflectUtils {
    
    /**
     * Caches each class's public methods from getMethods so that repeated setter lookups do not
     * rescan the class; an entry is added on the first lookup and is never removed.
     */
    private static Map<Class<?>, Method[]> classMethod = new HashMap<Class<?>, Method[]>();
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private ReflectUtils() {
    }
    
    public static Object getObject(final Object object, final String name) {
        if (object == null) {
            return null;
        } else {
            final Method method = getJavaBeanReadMethod(object.getClass(), name);
            if (method != null) {
                try {
                    // The getter is called with no arguments, and any exception it throws is
                    // logged and returned as null, which looks the same as a property whose value
                    // is null.
                    return method.invoke(object, new Object[]{});
                } catch (final Exception e) {
                    log.error(e);
                    return null;
                }
            } else {
                log.error(new StringBuilder("can not find '").append(name).append("' read method in '").append(object).append("'").toString());
                return null;
            }
        }
    }
    
    public static Method getJavaBeanReadMethod(final Class<? extends Object> clazz, final String propertyName) {
        Method readMethod = null;
        if (propertyName == null || propertyName.equals("")) {
            log.error("Property Name of "+clazz.getName()+" is Empty.");
            return readMethod;
        }
        // Only the first character is upper-cased, using the English locale: "name" becomes
        // "Name", so "getName" is tried first and "isName" only if that lookup fails, and each
        // failed attempt logs an error.
        final String capitalizeName = propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1);
        try {
            readMethod = clazz.getMethod(("get" + capitalizeName), new Class[]{});
        } catch (final Exception ex) {
            log.error(ex);
        }
        if (readMethod == null) {
            try {
                readMethod = clazz.getMethod(("is" + capitalizeName), new Class[]{});
            } catch (final Exception ex) {
                log.error(ex);
            }
        }
        return readMethod;
    }
    
    public static void writeValue(final Object bean, final Method writeMethod, final String propertyName, final Object value) {
        if (bean == null || writeMethod == null) {
            return;
        }
        try {
            // A setter with one parameter receives just the value, and a setter with any other
            // number of parameters is called with the property name followed by the value.
            if (writeMethod.getParameterTypes().length == 1) {
                writeMethod.invoke(bean, new Object[]{value});
            }else{
                writeMethod.invoke(bean, new Object[]{propertyName, value});
            }
        } catch (final IllegalAccessException e) {
            log.error(e);
        } catch (final IllegalArgumentException e) {
            log.error(e);
        } catch (final InvocationTargetException e) {
            log.error(e);
        }
    }
    
    public static Method getWriteMethod(final Class<?> clazz, final String propertyName, final Class<?> propertyClass) {
        Method method = getJavaBeanWriteMethod(clazz, propertyName, propertyClass);
        return method;
    }
    
    public static Method getJavaBeanWriteMethod(final Class<?> clazz, final String propertyName, final Class<?> propertyClass) {
        Method writeMethod = null;
        if (propertyName == null || propertyName.equals("")) {
            log.error("Property Name of "+clazz.getName()+" is Empty.");
            return writeMethod;
        }
        final String capitalizeName = propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1);
        try {
            Object object = classMethod.get(clazz);
            Method[] methods;
            if (object == null) {
                methods = clazz.getMethods();
                classMethod.put(clazz, methods);
            }else{
                methods = (Method[])object;
            }
            Class[] parameterTypes;
            Method method;
            int size = methods.length;
            for (int i = 0; i < size; i++) {
                method = methods[i];
                // The first public method named "set" plus the capitalized name whose first
                // parameter type accepts propertyClass is returned. For "size" with Integer.class,
                // setSize(Object) or setSize(Integer) would match, but setSize(int) would not,
                // because int.class is not assignable from Integer.class.
                if (!method.getName().equals(("set" + capitalizeName))) {
                    continue;
                }
                parameterTypes = method.getParameterTypes();
                if (parameterTypes[0].isAssignableFrom(propertyClass)) {
                    return method;
                }
            }
        } catch (final Exception e) {
            log.error(e);
        }
        return writeMethod;
    }
}
