/*
 * Loads fault definitions (id, severity, source type and an optional key-index array) once from
 * the classpath resource /fault-define.xml. They are stored in a list sorted by severity from high
 * to low and in a map keyed by id. The id 0x0000000803240801 is handled differently: it gets three
 * extra synthetic entries with severities 1 to 3, and all its map keys take the form id_severity.
 * The class also turns comma-separated location ids into display names through services looked up
 * in ServiceContext. getFaultParam uses those names to rewrite the location fields of that id's
 * ###-separated parameter string. The list and map are written only during init, so the getters
 * read them without locking.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.atic.sdk.bis.parent.service.ILibraryFileParentService;
import com.hs.atic.sdk.bis.parent.service.ILocationCustomParentService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.FaultDefine;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public final class FaultDefineUtil {

    /**
     * log对象
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * 设备异常事件来源类型
     */
    private static final Byte ZONE_ABNORMAL_TYPE = (byte) 6;

    /**
     * 致命级别
     */
    private static final Byte MAGOR_SEVERITY = (byte) 3;

    /**
     * 重要级别
     */
    private static final Byte MINOR_SEVERITY = (byte) 2;
    
    /**
     * 警告级别
     */
    private static final Byte WARN_SEVERITY = (byte) 1;

    /**
     * 锁对象
     */
    private static final Object LOCK = new Object();

    /**
     * 实例对象
     */
    private static FaultDefineUtil instance = null;

    /**
     * 故障级别列表
     */
    private List<FaultDefine> defines = null;

    /**
     * 级别id和级别的map key值为级别id  value为故障级别
     */
    private Map<String, FaultDefine> defineMap = null;

    /**
     * 方法功能描述：私有化构造函数
     */
    private FaultDefineUtil() {
    }

    /**
     * 方法功能描述：获取FaultDefineUtil单例对象
     * @return FaultDefineUtil
     */
    public static FaultDefineUtil getInstance() {
        // init runs inside LOCK before the instance is stored, so the first caller waits for the
        // XML load and later callers see the filled list and map.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FaultDefineUtil();
                instance.init();
            }
            return instance;
        }
    }

    /**
     * 方法功能描述：获取故障级别列表
     * @return List<FaultDefine>
     */
    public List<FaultDefine> getFaultDefine() {
        // The internal list is returned directly, so any change a caller makes to it changes the
        // shared cache.
        return defines;
    }

    /**
     * 方法功能描述：获取故障级别列表
     * @param sourceType Byte
     * @return List<FaultDefine>
     */
    public List<FaultDefine> getFaultDefine(Byte sourceType) {
        List<FaultDefine> returnList = new ArrayList<>();
        for (FaultDefine faultDefine : defines) {
            // Byte.equals compares by value, so a boxed byte from any source matches an entry with
            // the same source type number.
            if (faultDefine.getSourceType().equals(sourceType)) {
                returnList.add(faultDefine);
            }
        }
        return returnList;
    }

    /**
     * 方法功能描述：获得一个级别
     * @param faultDefineId String
     * @return FaultDefine 一个级别
     */
    public FaultDefine getFaultDefine(String faultDefineId) {
        // For 0x0000000803240801, the map has no plain-id key. A caller must pass the severity
        // suffix, for example 0x0000000803240801_2.
        return defineMap.get(faultDefineId);
    }

    /**
     * 方法功能描述：初始化方法
     */
    @SuppressWarnings("unchecked")
    private void init() {
        InputStream in = null;
        try {
            in = FaultDefineUtil.class.getResource("/fault-define.xml").openStream();
            SAXReader reader = new SAXReader();
            Document document = reader.read(in);
            Element root = document.getRootElement();
            defines = new ArrayList<FaultDefine>();
            defineMap = new HashMap<String, FaultDefine>();

            // All three synthetic entries share this one array, so a change made through any one
            // of them shows in all three.
            int[] zoneKeyIndex = {1, 2, 4, 7};
            // This entry is added before the XML entries and is keyed with the Byte printed in
            // decimal, giving 0x0000000803240801_2. An XML entry for the same id whose severity
            // text is "2" later replaces it in the map, but both stay in the list.
            initZoneAbnormal("0x0000000803240801", MINOR_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);

            // 从配置文件获取数据，并将数据返回
            Iterator<Element> itr = root.elementIterator("fault");
            while (itr.hasNext()) {
                Element e = itr.next();

                String id = e.element("id").getTextTrim();
                String severity = e.element("severity").getTextTrim();
                Element keyIndexElement = e.element("keyIndex");
                String type = e.element("type").getTextTrim();

                FaultDefine d = new FaultDefine();
                d.setFaultDefineId(id);
                // Byte.valueOf parses decimal text. Non-numeric text throws NumberFormatException,
                // which the IOException and DocumentException handlers below do not catch, so it
                // leaves getInstance.
                d.setSeverity(Byte.valueOf(severity));
                d.setSourceType(Byte.valueOf(type));
                if (keyIndexElement != null) {
                    // split drops trailing empty pieces and keeps inner ones. For example, "1,,4"
                    // gives {1,0,4}, because the empty piece is skipped and its slot stays 0,
                    // while "1,2," gives {1,2}.
                    String[] str = keyIndexElement.getTextTrim().split(",");
                    int[] keyIndex = new int[str.length];
                    for (int i = 0; i < str.length; i++) {
                        if (!str[i].isEmpty()) {
                            keyIndex[i] = Integer.parseInt(str[i]);
                        }
                    }
                    d.setKeyIndex(keyIndex);
                }
                defines.add(d);
                // For this id, the key uses the severity text exactly as written. A value written
                // as "02" would give the key id_02, which the synthetic entries never collide
                // with.
                if (id.equals("0x0000000803240801")) {
                    defineMap.put(id + "_" + severity, d);
                } else {
                    defineMap.put(id, d);
                }
            }

            //防御日志事件增加警告级别配置
            initZoneAbnormal("0x0000000803240801", WARN_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);
            //防御日志事件增加致命级别配置
            initZoneAbnormal("0x0000000803240801", MAGOR_SEVERITY, ZONE_ABNORMAL_TYPE, zoneKeyIndex);
            //将defines按级别从高到低排序
            sortAlarmListByseverity();

            // Clears the parsed tree once all values have been copied into FaultDefine objects,
            // since nothing reads the document after this.
            document.clearContent();
        } catch (IOException e) {
            LOGGER.error("FaultDefineUtil IOException.");
        } catch (DocumentException e) {
            LOGGER.error("FaultDefineUtil DocumentException.", e);
        } finally {
            // The stream is closed in finally so that it is released on both parse success and
            // failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("FaultDefineUtil IOException.");
                }
            }
        }
    }

    /**
     * 方法功能描述：初始化设备异常事件级别
     * @param defineId String
     * @param severity Byte
     * @param sourceType Byte
     * @param keyIndex int[]
     */
    private void initZoneAbnormal(String defineId, Byte severity, Byte sourceType, int[] keyIndex) {
        FaultDefine d = new FaultDefine();
        d.setFaultDefineId(defineId);
        d.setSeverity(severity);
        d.setSourceType(sourceType);
        d.setKeyIndex(keyIndex);
        defines.add(d);
        // Concatenating a Byte prints its decimal value, so severity 3 yields the key
        // 0x0000000803240801_3, matching the form used for this id at XML load.
        defineMap.put(defineId + "_" + severity, d);
    }

    /**
     * @Title: sortAlarmListByseverity
     * @Description: 将List<FaultDefine>
     * defines按级别从高到低排序
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void sortAlarmListByseverity() {
        // BeanComparator reads the severity property through its getter and compares the Byte
        // values. Reversing it puts 3 before 2 before 1. Collections.sort is stable, so entries
        // with equal severity keep their insertion order.
        Comparator<FaultDefine> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(defines, comparator);
    }

    /**
     * 方法功能描述：获取locationName
     * @param id String
     * @return locationName
     */
    public String getLocationName(String id) {
        //判断locationid是否合法
        //传参可能是多个id，以第一个id判断是否为IP
        StringBuffer locationName = new StringBuffer();
        // Input like "-" or a list whose first id is an IPv4 or IPv6 address returns an empty
        // string, and only the first id is tested for being an IP.
        String[] locationIds = id.split(",");
        if (!"-".equals(id) && !IPUtil.isIpv4(locationIds[0]) && !IPUtil.isIpv6(locationIds[0])) {
            for (int i = 0; i < locationIds.length; i++) {
                ILibraryFileParentService libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileParentService.class);
                // Only all-digit ids produce output, and other pieces are skipped. Each name is
                // followed by a comma, so "12,3005" gives "name12,name3005,", where each name is
                // whatever lookup produced.
                if (locationIds[i].matches("^\\d+$")) {
                    String ipLocationName = libraryFileService.getIpLocationNameById(locationIds[i]);
                    //直接调用libraryFileService未获取到位置名称，去locationCustomService查询
                    if (null == ipLocationName) {
                        //判断是否是自定义的位置名称
                        if (Long.parseLong(locationIds[i]) >= 3000) {
                            ILocationCustomParentService locationCustomService = ServiceContext
                                    .getInstance().getService("locationCustomService",
                                            ILocationCustomParentService.class);
                            ipLocationName = locationCustomService.findNameById(locationIds[i]);
                            if (null == ipLocationName) {
                                ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + locationIds[i];
                            }
                        } else {
                            ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + locationIds[i];
                        }
                    }
                    locationName.append(ipLocationName);
                    locationName.append(",");
                }
            }
        }
        return locationName.toString();
    }

    /**
     * 方法功能描述：获取告警参数locationName
     * @param id String
     * @param locale Locale
     * @return String locationName
     */
    public String getLocationName(String id, Locale locale) {
        //判断locationid是否合法
        //传参可能是多个id，以第一个id判断是否为IP
        StringBuffer locationName = new StringBuffer();
        String[] locationIds = id.split(",");
        if (!"-".equals(id) && !IPUtil.isIpv4(locationIds[0]) && !IPUtil.isIpv6(locationIds[0])) {
            for (int i = 0; i < locationIds.length; i++) {
                ILibraryFileParentService libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileParentService.class);
                // Unlike the method above, pieces that are not all digits are copied through
                // unchanged. For example, "abc,12" gives "abc," followed by the name for 12 and a
                // comma.
                String ipLocationName = locationIds[i];
                if (locationIds[i].matches("^\\d+$")) {
                    ipLocationName = libraryFileService.getIpLocationNameById(locationIds[i], locale);
                    //直接调用libraryFileService未获取到位置名称，去locationCustomService查询
                    if (null == ipLocationName) {
                        //判断是否是自定义的位置名称
                        if (Long.parseLong(locationIds[i]) >= 3000) {
                            ILocationCustomParentService locationCustomService = ServiceContext
                                    .getInstance().getService("locationCustomService",
                                            ILocationCustomParentService.class);
                            ipLocationName = locationCustomService.findNameById(locationIds[i]);
                            if (null == ipLocationName) {
                                ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + locationIds[i];
                            }
                        } else {
                            ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + locationIds[i];
                        }
                    }
                }
                locationName.append(ipLocationName);
                locationName.append(",");
            }
        }
        return locationName.toString();
    }

    /**
     * 方法功能描述：处理防御告警的告警参数
     * @param id                     参数 id
     * @param faultParam             告警参数
     * @param locale                 locale
     * @return String                告警参数 faultParam
     */
    public String getFaultParam(String id, String faultParam, Locale locale) {
        String attackType;
        //如果是防御类型告警特殊处理（防御告警自定义）
        if ("0x0000000803240801".equals(id)) {
            // Fields are split on "###". Later fields are grouped from index 8 onward, and the
            // group size depends on whether node information is present.
            String[] faultParams = faultParam.split("###");
            //当节点信息存在的时候
            attackType = "";
            // Node information counts as present when field 11 exists and is "-" or all digits;
            // the pattern \d* also accepts an empty field 11. Groups are then 5 fields long, and
            // the location id sits at 12 plus 5 times the group number. For example, 18 fields
            // give (18-8)/5 = 2 groups, so the locations are at 12 and 17.
            if (faultParams.length > 11 && null != faultParams[11] && ("-".equals(faultParams[11])
                    || faultParams[11].matches("\\d*"))) {
                for (int i = 0; i < (faultParams.length - 8) / 5; i++) {
                    if (0 == i) {
                        attackType = faultParams[8];
                        //解析位置名称
                        String judge = getLocationName(faultParams[12 + i * 5], locale);
                        // A location field is replaced only when the lookup gives something,
                        // because "-" or an IP-led value returns an empty string and the field
                        // keeps its raw id.
                        if (!("").equals(judge)) {
                            faultParams[12] = judge;
                        }
                    } else {
                        attackType = attackType + "," + faultParams[8 + i * 5];
                        //解析位置名称
                        String judge = getLocationName(faultParams[12 + i * 5], locale);
                        if (!("").equals(judge)) {
                            faultParams[12 + i * 5] = judge;
                        }
                    }
                }
            } else {
                //当节点信息不存在的时候
                for (int i = 0; i < (faultParams.length - 8) / 3; i++) {
                    if (0 == i) {
                        attackType = faultParams[8];
                    } else {
                        attackType = attackType + "," + faultParams[8 + i * 3];
                    }
                }
            }
            // The fields are joined back with "###" so that the result has the same layout as the
            // input, except for the location fields replaced above.
            StringBuilder faultParamTemp = new StringBuilder();
            for (int i = 0; i < faultParams.length; i++) {
                faultParamTemp.append(faultParams[i]);
                if (i != faultParams.length - 1) {
                    faultParamTemp.append("###");
                }
            }
            faultParam = faultParamTemp.toString();
        }
        return faultParam;
    }
}
