/*
 * Formats an array as text by calling commons-lang ArrayUtils.toString(Object) through reflection,
 * so either the lang or the lang3 library can supply it. The class is resolved once at load time,
 * and the method is looked up on first use.
 */
package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * apache数组工具
 */
public final class ArrayUtils {
	/**
	 *@类型 LONG_CLASSNAME
	 *@parameter LONG_CLASSNAME
	 */
	private static final String LONG_CLASSNAME = "org.apache.commons.lang.ArrayUtils";

	/**
	 *@类型 LONG_CLASSNAME_FOR3
	 *@parameter LONG_CLASSNAME_FOR3
	 */
	private static final String LONG_CLASSNAME_FOR3 = "org.apache.commons.lang3.ArrayUtils";

	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Null when neither class can be loaded; toString then fails with a NullPointerException that
	 * is wrapped like the other errors.
	 */
	private static Class<?> targetClass = CommonUtil.loadClass(LONG_CLASSNAME,
			LONG_CLASSNAME_FOR3);

	private static Method toStringMethod;

	private ArrayUtils() {}

	/**
 * 获取对象的值并转换为字符串
 * @param array 对象
 * @return	值字符串
 */
	public static String toString(Object array) {
		try {
			if (null == toStringMethod) {
				toStringMethod = targetClass.getMethod("toString", Object.class);
			}
			// The method is static, so the receiver passed to invoke is ignored.
			return (String) toStringMethod.invoke(targetClass, array);
		} catch (NoSuchMethodException e) {
			LOGGER.error(e);
			throw new IReportRuntimeException(e);
		} catch (IllegalAccessException e) {
			LOGGER.error(e);
			throw new IReportRuntimeException(e);
		} catch (InvocationTargetException e) {
			LOGGER.error(e);
			throw new IReportRuntimeException(e);
		} catch (RuntimeException e) {
			LOGGER.error(e);
			throw new IReportRuntimeException(e);
		}
	}
}
