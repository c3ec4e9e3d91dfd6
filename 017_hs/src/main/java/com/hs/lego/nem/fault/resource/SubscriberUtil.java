/*
 * Lazily fetches two services from ServiceContext by name and caches each in a static field once a
 * lookup returns non-null. Each getter polls every 100 ms until its service appears, which blocks
 * the calling thread. Callers in this package reach both services only through these getters.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

import java.util.concurrent.TimeUnit;

/**
 * 
 * 订阅者使用的服务获取工具类
 * <p>
 * 
 */
public final class SubscriberUtil {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_FAULT);

	private static IFaultGenerateService faultGenerateService = null;

	private static FaultService faultService = null;

	/**
	 * 获取告警生成服务
	 * 
	 * @return <br>
	 */
	public static IFaultGenerateService getFaultGenerateService() {
		try {
			// The sleep runs even after a successful lookup, so the first call takes at least 100
			// ms. Later calls skip the loop because the field is already set.
			while (null == faultGenerateService) {
				faultGenerateService = ServiceContext
						.getInstance().getService("faultGenerateService", IFaultGenerateService.class);
				// 不断休眠100ms，直到获取到 faultGenerateService
				TimeUnit.MILLISECONDS.sleep(100);
			}
		} catch (InterruptedException e) {
			// Restoring the interrupt flag lets callers see the interruption; the method then
			// returns whatever is cached, which can be null.
			Thread.currentThread().interrupt();
			LOGGER.error("", e);
		} catch (Exception e) {
			// Any other lookup exception ends the polling, and the current field value is
			// returned.
			LOGGER.error("", e);
		}
		return faultGenerateService;
	}

	/**
	 * 根据moId查询拓扑对象
	 * 
	 * @param moId
	 * @return <br>
	 */
	public static TopoObject getTopoObjectById(long moId) {
		try {
			while (null == faultService) {
				faultService = ServiceContext
						.getInstance().getService("faultService", FaultService.class);
				//不断休眠100ms，直到获取到faultService
				TimeUnit.MILLISECONDS.sleep(100);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			LOGGER.error("", e);
			// If the thread is interrupted before the service is found, null is returned, so
			// callers must handle a null topology object.
			if (null == faultService) {
				return null;
			}
		} catch (Exception e) {
			LOGGER.error("", e);
		}

		return faultService.getTopoObjectById(moId);
	}

	/**
	 * function:判断字符传是否为空 return:是空就返回true,否则返回false
	 * 
	 * @param str
	 * @return <br>
	 */
	public static boolean isNull(String str) {
		// null, "  " and "null" all give true. "NULL" gives false because the comparison is
		// case-sensitive, and " null " gives false because that comparison uses the untrimmed
		// string.
		return str == null || "".equals(str.trim()) || "null".equals(str);
	}
}
