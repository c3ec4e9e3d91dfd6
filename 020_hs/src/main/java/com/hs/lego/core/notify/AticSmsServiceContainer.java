/*
 * Keeps a static registry of IAticSmsService instances that a listener fills through onBind and
 * empties through onUnbind, and hands out the one whose getSpType equals the value currently held
 * by SpTypeConfig. The list is shared by every instance and every static caller, and the default
 * CopyOnWriteArrayList lets getAticSmsService iterate a snapshot while binds and unbinds run. If
 * SpTypeConfig has not read its file yet, the comparison uses the int default 0.
 */
package com.hs.lego.core.notify;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.config.SpTypeConfig;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sp.sdk.service.IAticSmsService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IAticSmsService服务容器
 * @ClassName: AticSmsServiceContainer
 */
public class AticSmsServiceContainer {

    /**
     * IAticSmsService服务列表
     *
     */
    private static  List<IAticSmsService> aticSmsServiceList = new CopyOnWriteArrayList<IAticSmsService>();

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * 返回与spType匹配的AticSmsService实例
     *
     */
    public static IAticSmsService getAticSmsService() {

        Iterator<IAticSmsService> it = aticSmsServiceList.iterator();
        while (it.hasNext()) {
            IAticSmsService t = it.next();
            // Compared as ints, and the first match in bind order wins; with spType 1 and a list
            // of services typed [0, 1, 1], the second entry is returned.
            if (SpTypeConfig.getSpType() == t.getSpType()) {
                return t;
            }
        }
        LOGGER.info("not found AticSmsService Implements,spType=" + SpTypeConfig.getSpType() );
        // Null is returned when nothing matches, so callers must check before using the result.
        return null;
    }

    /**
     * 监听器监听到实例后调用
     *
     * @param service
     * @param properties
     */
    public void onBind(IAticSmsService service, Map<String, String> properties) {
        if (null == service) {
            LOGGER.info("onBind AticSmsService,service is null.");
            return;
        }
        try {
            // No duplicate check is made, so binding the same instance twice stores it twice.
            aticSmsServiceList.add(service);
            LOGGER.info("onBind AticSmsService:" + service.getClass().getName());
        } catch (Exception e) {
            LOGGER.error("onBind AticSmsService exception.", e);
        }

    }

    /**
     * 监听器监听到实例被删除时，容器删除实例
     *
     * @param service
     * @param properties
     */
    public void onUnbind(IAticSmsService service, Map<String, String> properties) {

        if (null == service) {
            LOGGER.info("onUnBind AticSmsService,service is null.");
            return;
        }
        try {
            // List.remove(Object) drops only the first element equal to the service, so an
            // instance bound twice needs two unbinds.
            aticSmsServiceList.remove(service);
            LOGGER.info("onUnBind AticSmsService:" + service.getClass().getName());
        } catch (Exception e) {
            LOGGER.error("onUnBind AticSmsService exception.", e);
        }

    }


    /**
     * Returns the live shared list itself, so changes made by a caller affect lookups.
     */
    public static List<IAticSmsService> getAticSmsServiceList() {
        return aticSmsServiceList;
    }

    public static void setAticSmsServiceList(
            List<IAticSmsService> aticSmsServiceList) {
        // Replaces the shared list for all callers; a list that is not concurrent loses the
        // snapshot iteration the default list gives.
        AticSmsServiceContainer.aticSmsServiceList = aticSmsServiceList;
    }
}
