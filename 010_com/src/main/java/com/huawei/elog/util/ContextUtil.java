/*
 * Reads and writes properties of the InstallContext singleton, which keeps two property maps: its
 * own and its environment's. Lookups check the own map first and fall back to the environment map.
 * setAntPropertyByContext copies both maps into an Ant project with the same precedence, while
 * each save writes a ContextPropVal into the own map only. The three public save methods differ
 * only in the ant-property, modifiable and serialize flags they pass to saveValue2Ctx.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.sdk.IPropertyMap;

import java.util.Iterator;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 安装上下文操作工具类<br>
 *  
 */
public abstract class ContextUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ContextUtil.class);

    /**
     * 删除属性<br>
     * 
     * @param key
     *            属性的key值
     */
    public static void removePorp4Context(String key) {
        // The key is removed from both maps, so a later lookup cannot fall back to an environment
        // value with the same key.
        IPropertyMap map = InstallContext.getInstance().getPropertyMap();
        if (null != map && map.isContained(key)) {
            map.removeProp(key);
        }
        map = InstallContext.getInstance().getEnvirments().getPropertyMap();
        if (null != map && map.isContained(key)) {
            map.removeProp(key);
        }
    }

    /**
     * 从上下文中取得参数值<br>
     * 注意不是从系统用户环境中去参数<br>
     * @param key 属性Key
     * @return 属性值,如果key值非法或属性Map中对应的属性为null，则返回null
     * @see ContextPropVal 
     */
    public static ContextPropVal getCpvValueFromCtx(String key) {
        // Blank keys such as "  " are rejected along with null.
        if (null == key || key.trim().isEmpty()) {
            LOGGER.warn("argument key is null...");
            return null;
        }
        ContextPropVal cpv = InstallContext.getInstance().getPropertyMap().getProp(key);
        if (null == cpv) {
            cpv = InstallContext.getInstance().getEnvirments().getPropertyMap().getProp(key);
        }
        return cpv;
    }

    /**
     * 从上下文中取得参数值<br>
     * 注意不是从系统环境中去参数<br>
     * 是先去安装程序上下文变量，如果没有再从安装程序上下文系统环境变量里取得
     * @param key 属性Key
     * @return 属性值,如果key值非法或属性Map中对应的属性为null，则返回null
     */
    public static String getStrValueFromCtx(String key) {
        if (null == key || key.trim().isEmpty()) {
            LOGGER.warn("argument key is null... ", "CommonUtil");
            return null;
        }
        ContextPropVal cpv = InstallContext.getInstance().getPropertyMap().getProp(key);
        if (null == cpv) {
            cpv = InstallContext.getInstance().getEnvirments().getPropertyMap().getProp(key);
            if (null == cpv) {
                return null;
            }
        }

        // An entry whose value is null returns null just like a missing entry. Otherwise the
        // value's string form is returned; for example, Integer 8080 gives "8080".
        Object obj = cpv.getValue();
        if (null == obj) {
            return null;
        }
        return String.valueOf(obj);
    }

    /**
     * 保存简单值到上下文
     * 
     * @param key
     *            属性Key
     * @param value
     *            属性值
     */
    public static void saveSimpleValue2Ctx(String key, Object value) {
        // Not an Ant property, not modifiable and not serialized.
        saveValue2Ctx(key, value, false, false, false);
    }

    /**
     * 保存可序列化值到上下文
     * 
     * @param key
     *            属性Key
     * @param value
     *            属性值
     */
    public static void saveSearalizeValue2Ctx(String key, Object value) {
        // An Ant property marked for serialization, which is the set printUserSerialProperty
        // lists.
        saveValue2Ctx(key, value, true, false, true);
    }

    /**
     * 保存属性值到ant的ant属性
     * 
     * @param key
     *            属性key
     * @param value
     *            属性值
     */
    public static void saveAntValue2Ctx(String key, Object value) {
        // An Ant property, neither modifiable nor serialized.
        saveValue2Ctx(key, value, true, false, false);
    }

    @SuppressWarnings("deprecation")
    private static void saveValue2Ctx(String key, Object value, boolean antProperty, boolean modifiable,
            boolean searalize) {
        // A null key or value is ignored without notice, so passing null cannot clear an entry;
        // removePorp4Context does that.
        if (key == null || null == value) {
            return;
        }
        ContextPropVal propVal = new ContextPropVal();
        propVal.setIsAntProperty(antProperty);
        propVal.setModifiable(modifiable);
        propVal.setSearalize(searalize);
        propVal.setValue(value);
        // Written to the own map, which lookups read first, so it hides any environment value with
        // the same key.
        InstallContext.getInstance().getPropertyMap().addProp(key, propVal);

    }

    /**
     * 提供用于ant任务定义中标签内部的复合判断的属性值赋值<br> 
     * @param antProject ant的工程对象
     */
    public static void setAntPropertyByContext(Project antProject) {
        if (null == antProject) {
            return;
        }

        // Own-map properties are set first. Environment entries whose key is already in propMap
        // are skipped below, so the own map wins on a conflict.
        Map<?, ?> propMap = InstallContext.getInstance().getPropertyMap().getAllAntProps();
        Iterator<?> iter = propMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            antProject.setUserProperty(key, val);
        }

        Map<?, ?> envMap = InstallContext.getInstance().getEnvirments().getPropertyMap().getAllAntProps();
        Iterator<?> iter2 = envMap.entrySet().iterator();
        while (iter2.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter2.next();
            String key = entry.getKey();
            String val = entry.getValue();
            if (propMap.containsKey(key)) {
                continue;
            }
            antProject.setUserProperty(key, val);
        }
    }

    /**
     * 打印了所有上下文属性；仅作为调试使用
     */
    @SuppressWarnings("unused")
    public static void printUserSerialProperty() {
        // Lists only the own map's serializable properties, at debug level; a ContextPropVal entry
        // is shown by its inner value.
        Map<?, ?> propMap = InstallContext.getInstance().getPropertyMap().getAllSerialProps();
        Iterator iter = propMap.entrySet().iterator();
        LOGGER.debug(" ---------Serial Property Begin----------------");
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Object val = entry.getValue();
            if (val instanceof ContextPropVal) {
                ContextPropVal cpv = (ContextPropVal) val;

                LOGGER.debug(key + "  --  " + cpv.getValue());
            } else {
                LOGGER.debug(key + "  --  " + val);
            }

        }
        LOGGER.debug(" ---------Serial Property End----------------");
    }
}
