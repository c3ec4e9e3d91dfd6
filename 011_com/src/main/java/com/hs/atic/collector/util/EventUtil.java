/*
 * Static helpers for batches of Event objects: they bucket events into maps, write them through
 * repositories, round and format times, read event.conf and name protocol codes. Every grouping
 * method builds a fresh HashMap keyed by a Type object made from each event, and appends events to
 * a per-key list in input order. Which events share a bucket therefore rests on the key class's
 * equals and hashCode. createEvents uses groupEventsByType to split a batch, then hands each
 * bucket to the repository RepositoryFactory returns for the class name of the bucket's first
 * event. The directory constants are fixed at class load from the collector install path.
 */
package com.hs.atic.collector.util;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.biz.event.process.BizType;
import com.hs.atic.collector.biz.event.process.DeviceStyleType;
import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.IpType;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.biz.event.process.ZoneType;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.Event;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Description: EventUtil <br>
 */
public final class EventUtil {

    /**
     * TABLENAME_SEPARATOR
     */
    public static final char TABLENAME_SEPARATOR = '-';

    /**
     * 事件文件存放目录
     */
    public static final String EVENT_FILE_DIRECTORY = AticInstallUtil.getInstance().getCollectorInstallPath()
                                                          + File.separator + "temp";

    /**
     * 错误事件文件存放目录
     */
    public static final String ERROR_EVENT_FILE_DIRECTORY = AticInstallUtil.getInstance().getCollectorInstallPath()
                                                                + File.separator + "temp" + File.separator + "error";

    /**
     * 备份文件分隔符
     */
    public static final String DB_FILE_SEPARATOR = ";";

    /**
     * xml文件存放目录
     */
    public static final String XML_DIRECTORY = AticInstallUtil.getInstance().getCollectorInstallPath()
                                                   + File.separator + "xml";

    /**
     * 事件文件后缀名
     */
    public static final String EVENT_FILE_POSTFIX = ".txt";

    /**
     * 分段文件后缀名
     */
    public static final String PART_POSTFIX = ".part";
    /**
     * TCP
     */
    private static final int TCP = 1;

    /**
     * UDP
     */
    private static final int UDP = 2;

    /**
     * HTTP
     */
    private static final int HTTP = 3;

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * 配置文件
     */
    private static final String CONFIG_FILE = "conf" + File.separator + "event.conf";

    /**
     * 禁止外部构造器
     */
    private EventUtil() {
    }

    /**
     * getLogTimeFromCondition: <br>
     * .
     *
     * @param condition
     * @return long
     */
    public static long getLogTimeFromCondition(Condition condition) {
        // A ConditionClause's value is taken as a Long count of seconds and scaled to
        // milliseconds, so 120 becomes 120000; a value of another type fails the cast. Any other
        // condition, including null, falls back to the current time in milliseconds.
        if (condition instanceof ConditionClause) {
            ConditionClause clause = (ConditionClause) condition;
            return (Long) clause.getValue() * 1000;
        }

        return System.currentTimeMillis();
    }

    /**
     * createEvents: 批量插入一系列事件 <br>
     * .
     *
     * @param result
     */
    public static <T extends Event> void createEvents(List<T> result) {
        // An empty list writes nothing. result must not be null, since isEmpty is called on it.
        if (!result.isEmpty()) {
            //按照事件的类型进行分组，创建不同的仓库将事件写入工作
            Map<Type, List<T>> groups = groupEventsByType(result);
            // Buckets are visited in HashMap order, so the order in which repositories are written
            // does not follow input order.
            for (Map.Entry<Type, List<T>> entry : groups.entrySet()) {
                List<T> group = entry.getValue();
                // Each bucket holds at least one event by construction; the check guards the
                // get(0) below.
                if (!group.isEmpty()) {
                    T first = group.get(0);
                    // The repository comes only from the first event's class name, and every event
                    // in the bucket goes to that repository.
                    Repository<T> repository = RepositoryFactory.getInstance().getRepository(first.getClass().getName());
                    // A bucket with no repository is skipped without any log entry.
                    if (null != repository) {
                        LOGGER.info("begin to create events , size is " + group.size() + " repository type is "
                                        + repository.getClass().getSimpleName());
                        // A failed bucket is logged and the remaining buckets are still written.
                        try {
                            repository.createObjects(group);
                            LOGGER.info("end to create events , repository type is "
                                            + repository.getClass().getSimpleName());
                        } catch (Exception e) {
                            LOGGER.error("create fail ,reason is ", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * createEventsIgnore: 批量插入一系列事件<br>
     * 不分组，按第一个事件的类型选择仓库<br>
     * .
     *
     * @param result
     */
    public static <T extends Event> void createEventsIgnore(List<T> result) {
        // Unlike createEvents, the whole list goes in one call to the repository of its first
        // event, with no split by type.
        if (!result.isEmpty()) {
            T first = result.get(0);
            Repository<T> repository = RepositoryFactory.getInstance().getRepository(first.getClass().getName());
            // If no repository matches, nothing is written and nothing is logged.
            if (null != repository) {
                LOGGER.info("begin to create events , size is " + result.size() + " repository type is "
                                + repository.getClass().getSimpleName());
                try {
                    repository.createObjects(result);
                    LOGGER.info("create completed");
                } catch (Exception e) {
                    LOGGER.error("create fail ,reason is ", e);
                }
            }
        }
    }

    /**
     * getEventConfigProperty: <br>
     * 获取配置文件<br>
     * .
     *
     * @param key
     * @return String
     */
    public static String getEventConfigProperty(String key) {
        // Each call asks CommonUtil.openPropertyFile for the properties again and looks up key.
        // Properties.getProperty yields null for an absent key.
        Properties properties = CommonUtil.openPropertyFile(CONFIG_FILE);
        return properties.getProperty(key);
    }

    /**
     * getIntegralTime: 获取指定整数时间值<br>
     * 例如：period为100，当前时间值为99则返回0．..
     *
     * @param peroid
     * @return long
     */
    public static long getIntegralTime(int peroid) {
        // Rounds the current millisecond clock down to a multiple of peroid. With peroid 60000 and
        // a clock of 125000, 125000 - 5000 gives 120000. peroid must be nonzero, or the remainder
        // throws ArithmeticException.
        long time = System.currentTimeMillis();
        time = time - time % peroid;
        return time;
    }

    /**
     * getIntegralTimeByDefaultPeriod: 按配置的周期取整时间，默认5分钟<br>
     * .
     *
     * @param time
     * @return long
     */
    public static long getIntegralTimeByDefaultPeriod(long time) {

        // Five minutes in milliseconds. It is kept when FlowThreadPeriod is missing (parseLong of
        // null throws) or is not a valid long; the failure is logged.
        long period = 300000L;
        try {
            period = Long.parseLong(getEventConfigProperty("FlowThreadPeriod"));
        } catch (Exception e) {
            LOGGER.error("get event config value error", e);
        }

        // Floors to a period boundary: time 1000000 with period 300000 gives 1000000 - 100000 =
        // 900000. A configured period must be nonzero for the remainder to succeed.
        long result = time - time % period;

        return result;
    }

    /**
     * getTimeStamp: 格式化时间 <br>
     * .
     *
     * @param time
     * @return String
     */
    public static String getTimeStamp(long time) {
        // A new formatter per call keeps formatter state unshared across threads. The text uses
        // the JVM default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

    /**
     * groupEventsByCpu: <br>
     * 按CPU分组<br>
     * .
     *
     * @param eventsOfSameIp
     * @return Map
     */
    public static <T extends Event> Map<Integer, List<T>> groupEventsByCpu(List<T> eventsOfSameIp) {

        // Keys are the events' cpu values boxed to Integer, and each list keeps the input order.
        Map<Integer, List<T>> map = new HashMap<Integer, List<T>>();
        for (T each : eventsOfSameIp) {
            int cpu = each.getCpu();
            if (map.containsKey(cpu)) {
                map.get(cpu).add(each);
            } else {
                List<T> group = new ArrayList<T>();
                group.add(each);
                map.put(cpu, group);
            }
        }

        return map;
    }

    /**
     * groupEventsByDeviceIp: 对事件按照DeviceIp和Type分组<br>
     * .
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByDeviceIp(List<T> events) {
        Map<Type, List<T>> groupsByDeviceIp = new HashMap<Type, List<T>>();
        for (T event : events) {
            // A new DeviceType is built per event as the key, so events share a list only when
            // their keys compare equal.
            DeviceType type = new DeviceType(event);
            if (groupsByDeviceIp.containsKey(type)) {
                groupsByDeviceIp.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByDeviceIp.put(type, array);
            }
        }

        return groupsByDeviceIp;
    }

    /**
     * groupEventsByZoneIpIgnoreType: 对事件按照Zone和Ip进行分组，忽略不同的告警类型<br>
     * .
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpIgnoreType(List<T> events) {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events) {
            // Keyed by IpType built from the identifier alone, without the event type that
            // groupEventsByZoneIp adds.
            IpType type = new IpType(event.getIdentifier());
            if (groupsByIp.containsKey(type)) {
                groupsByIp.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }

        return groupsByIp;
    }

    /**
     * groupEventsByZoneIpIgnoreTypeAndBiz: 对事件按照Zone和Ip进行分组，忽略不同的告警类型且IP地址使用多个业务共享<br>
     * .
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpIgnoreTypeAndBiz(List<T> events) {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events) {
            // Differs from groupEventsByZoneIpIgnoreType only by the leading true passed to
            // IpType.
            IpType type = new IpType(true, event.getIdentifier());
            if (groupsByIp.containsKey(type)) {
                groupsByIp.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }

        return groupsByIp;
    }

    /**
     * groupEventsByType: 对事件按照事件类型、设备类型及是否最大值事件进行分组<br>
     * .
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByType(List<T> events) {
        Map<Type, List<T>> groupsByType = new HashMap<Type, List<T>>();
        for (T event : events) {
            //区分最大值事件
            Type type = new DeviceStyleType(event.getType(), event.getDeviceType(), event.isIsMaxEvent());
            if (groupsByType.containsKey(type)) {
                groupsByType.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByType.put(type, array);
            }
        }

        return groupsByType;
    }

    /**
     * groupEventsByZone: 按照区域相关的事件进行分组<br>
     * ignoreWildIp：是否忽略通配符区域<br>
     * .
     *
     * @param events
     * @param ignoreWildIp
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZone(List<T> events, boolean ignoreWildIp) {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events) {
            // With ignoreWildIp set, default-zone events are dropped and appear in no bucket;
            // otherwise every event is kept.
            if (ignoreWildIp) {
                if (event.isDefaultZone()) {
                    continue;
                }
            }

            // ZoneType is built from the identifier only, unlike groupEventsByZoneAndType, which
            // builds it from the whole event.
            Type type = new ZoneType(event.getIdentifier());
            if (groupsByZone.containsKey(type)) {
                groupsByZone.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByZone.put(type, array);
            }
        }

        return groupsByZone;
    }

    /**
     * groupEventsByBiz: 根据业务业务名称进行分组
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByBiz(List<T> events) {
        Map<Type, List<T>> groupsByBiz = new HashMap<Type, List<T>>();
        for (T event : events) {
            // Key built from the identifier alone, whereas groupEventsByBizAndEventType builds it
            // from the whole event.
            Type type = new BizType(event.getIdentifier());
            if (groupsByBiz.containsKey(type)) {
                groupsByBiz.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByBiz.put(type, array);
            }
        }

        return groupsByBiz;
    }

    /**
     * groupEventsByBizAndEventType: 根据业务和业务事件类型进行分组.
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByBizAndEventType(List<T> events) {
        Map<Type, List<T>> groupsByBiz = new HashMap<Type, List<T>>();
        for (T event : events) {
            // BizType is built from the whole event, with false as the second argument.
            Type type = new BizType(event, false);
            if (groupsByBiz.containsKey(type)) {
                groupsByBiz.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByBiz.put(type, array);
            }
        }

        return groupsByBiz;
    }

    /**
     * groupEventsByZoneAndType: <br>
     * 根据区段和区段事件类型进行分组.
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneAndType(List<T> events) {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events) {
            // Default-zone events are always skipped here, the same as calling the two-argument
            // overload with ignoreWildIp true.
            if (event.isDefaultZone()) {
                continue;
            }

            Type type = new ZoneType(event);
            if (groupsByZone.containsKey(type)) {
                groupsByZone.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByZone.put(type, array);
            }
        }

        return groupsByZone;
    }

    /**
     * groupEventsByZoneAndType: <br>
     * 根据区段和区段事件类型进行分组.
     *
     * @param events
     * @param ignoreWildIp
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneAndType(List<T> events, boolean ignoreWildIp) {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events) {
            if (ignoreWildIp) {
                if (event.isDefaultZone()) {
                    continue;
                }
            }

            // Same body as the one-argument overload, except that default zones are skipped only
            // when ignoreWildIp is true.
            Type type = new ZoneType(event);
            if (groupsByZone.containsKey(type)) {
                groupsByZone.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByZone.put(type, array);
            }
        }

        return groupsByZone;
    }

    /**
     * groupEventsByZoneIp: 根据Zone身份标识分组<br>
     * 然后根据Ip地址分组<br>
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIp(List<T> events) {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events) {
            // The key combines the event type with the identifier.
            IpType type = new IpType(event.getType(), event.getIdentifier());
            if (groupsByIp.containsKey(type)) {
                groupsByIp.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }

        return groupsByIp;
    }

    /**
     * groupEventsByZoneIpAndBizIdIgnoreZoneId: 根据告警类型+业务Id+设备IP+zoneIp<br>
     * 但不校验ZoneId分组<br>
     *
     * @param events
     * @return Map
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpAndBizIdIgnoreZoneId(List<T> events) {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events) {
            // Same key inputs as groupEventsByZoneIp, plus a trailing false passed to IpType.
            IpType type = new IpType(event.getType(), event.getIdentifier(), false);
            if (groupsByIp.containsKey(type)) {
                groupsByIp.get(type).add(event);
            } else {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }

        return groupsByIp;
    }

    /**
     * getCustomProtocolStr: 协议编号转换为协议名称
     * 
     * @param protocol
     * @return 协议名称，未知协议返回空串
     */
    public static String getCustomProtocolStr(int protocol) {
        // Codes 1, 2 and 3 map to TCP, UDP and HTTP. Any other code, including 0 and negatives,
        // yields an empty string.
        switch (protocol) {
            case TCP:
                return "TCP";
            case UDP:
                return "UDP";
            case HTTP:
                return "HTTP";
            default:
                return "";
        }
    }
}
