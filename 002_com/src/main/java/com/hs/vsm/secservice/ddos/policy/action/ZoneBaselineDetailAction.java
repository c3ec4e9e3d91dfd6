/*
 * Serves the baseline detail page: it draws a chart of learned baseline traffic and saves a
 * confirmed threshold value back to a zone service. baselineDetail calls getDetail, which, for a
 * service baseline, queries the baseline data through getBaselineMetaData, fills time gaps with
 * zeros and loads device capability via hasParasDiff. It then adds two flat reference lines for
 * the current and vote values and stores the chart URL in image. getBaselineMetaData sets
 * thisPeridEndTime and may overwrite startTime, and later steps read both, so it must run first.
 * saveZonePolicyItem writes currentValue into the service form, logs the operation and redeploys
 * the zone, while the validate methods check request input.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.PrintBean;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.JfreeChartTool;
import com.hs.vsm.secservice.ddos.policy.util.TimeSeriesReport;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class ZoneBaselineDetailAction extends BaseAction
{
    private static final long serialVersionUID = -4987251112150472898L;
    
    /**
     * Hours per day; getTableSuffix multiplies the configured day count by this and by 3600 to get
     * a span in seconds.
     */
    private static final long NUM_24L = 24L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Compared only with the exact string "true"; any other value makes getBaselineMetaData use
     * the last 24 hours and overwrite startTime.
     */
    private String isQuery = "false";

    private String image;
    
    /**
     * Set by hasParasDiff from the device capability lookup and null when no capability is found;
     * supplies the unit used for the chart's value axis and the edit defaults.
     */
    private ParaBean paraBean;
    
    /**
     * Number of decimal digits in paraBean's maximum value, from 2 to 8; left unchanged when the
     * maximum is below 10 or no paraBean was found.
     */
    private int maxLength;
    
    /**
     * Only a true value triggers the baseline data query in getDetail and the interval scaling in
     * saveZonePolicyItem; it is unboxed directly, so it must be supplied.
     */
    private Boolean isServiceBaseline; // 0：zone；1:service
    
    /**
     * The four real* values are passed as strings in the baseline query map, alongside the plain
     * zone and service ids.
     */
    private long realBizId;
    
    private long realZoneId;
    
    private String realDevIp;
    
    private int realDevType;

    /**
     * End of the query window in epoch seconds; getBaselineMetaData assigns it, then getDetail's
     * fallback points and the formatted endTime read it.
     */
    private long thisPeridEndTime;
    
    /**
     * Optional; it is added to the query only when non-null, and validateStudyId requires it to be
     * at least 1.
     */
    private Long studyId;
    
    /**
     * Output field, filled by baselineDetail with thisPeridEndTime formatted as a date string.
     */
    private String endTime;
    
    private Long serviceId;
    
    private String fieldName;
    
    private Long zoneId;
    
    private String deviceIp;
    
    /**
     * Numeric string; baselineDetail scales it to pps for device types 5 and 7 only while drawing,
     * and restores it afterwards.
     */
    private String currentValue;
    
    private String currentValueUnit;
    
    /**
     * Uses the "yyyy-MM-dd HH:mm:ss" format checked by validateStartTime; in non-query mode
     * getBaselineMetaData replaces it with the time 24 hours before now.
     */
    private String startTime;
    
    private Long period;
    
    private String baseValue;
    
    /**
     * Parsed as a long to draw the vote reference line, so it must hold an integer.
     */
    private String voteValue;
    
    /**
     * End of the window in query mode, converted into thisPeridEndTime.
     */
    private String stopTime;
    
    private Boolean hasStart;
    
    private String serviceType;
    
    /**
     * Set to true only inside baselineDetail and never reset there; validateCurrentValue uses it
     * to choose the allowed range.
     */
    private Boolean isNFA;
    
    /**
     * Sent unchanged as "direction" in the baseline query.
     */
    private int direction;
    //基线详情图表处理Action
    public String baselineDetail()
    {
        
        logger.info("baselineDetail is execute");

        // getDetail must run first: it sets paraBean, maxLength, thisPeridEndTime and possibly
        // startTime, which the steps below read.
        List<TimeSeriesReport> detail = getDetail();
        
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        // The device found for deviceIp is dereferenced directly, so the code expects deviceIp to
        // match a known device.
        AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);
        // Despite its name, this holds the unscaled currentValue string so that it can be restored
        // once the reference line is drawn.
        String oldCurrnetVauleUnit = currentValue; 

        if (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)
        {//NFA设备, 单位换算为pps
            isNFA = true;
            //NFA设备无单位pps, 此处为在线编辑提供默认值
            if(fieldName.contains("PpsThreshold") && null != paraBean)
            {
                paraBean.setParaUnit("pps");
                paraBean.setParaRange("1-2,147,483,647");
            }
            
            // Scales by the unit prefix in long arithmetic, compared case-insensitively; for
            // example "3" with Kpps becomes "3000", with Mpps "3000000" and with Gpps
            // "3000000000". Any other unit leaves the value as it is.
            if (null != currentValueUnit)
            {
                //对currentValue的基本转换
                if(currentValueUnit.equalsIgnoreCase("Kpps"))
                {
                    currentValue = String.valueOf(Long.parseLong(currentValue)*1000);
                }
                else if(currentValueUnit.equalsIgnoreCase("Mpps"))
                {
                    currentValue = String.valueOf(Long.parseLong(currentValue)*1000 * 1000);
                }
                else if(currentValueUnit.equalsIgnoreCase("Gpps"))
                {
                    currentValue = String.valueOf(Long.parseLong(currentValue)*1000 * 1000 * 1000);
                }
            }
        }

        // Both reference lines span the time range of detail; a non-numeric currentValue or
        // voteValue throws NumberFormatException here.
        List<TimeSeriesReport> currentLine = getline(detail,Long.parseLong(currentValue));
        List<TimeSeriesReport> voteLine =  getline(detail,Long.parseLong(voteValue));
        
        List<PrintBean> beans = new ArrayList<PrintBean>();
        
        // Chart series are added in this order: current value, measured traffic, vote value.
        PrintBean p1 = new PrintBean();
        p1.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.nowValue"));
        p1.setValues(currentLine);
        
        PrintBean p2 = new PrintBean();
        p2.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.flux"));
        p2.setValues(detail);
        
        PrintBean p3 = new PrintBean();
        p3.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.voteValue"));
        p3.setValues(voteLine);
        
        
        
        beans.add(p1);
        beans.add(p2);
        beans.add(p3);
        
        //获得结束时间
        endTime =
            TimeTransferUtil.transferlong2String((thisPeridEndTime * 1000));
        
        //发生设备单位转换的字段, 使用原来的单位
        if (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)
        {
            currentValue = oldCurrnetVauleUnit;

        }
        
        try
        {
            // The axis label stays empty when paraBean is null. The percent and item keys contain
            // dots, so they are tested before the generic dot test, which turns any other dotted
            // unit key into the connections-per-second text. Units without a dot, such as "pps",
            // are used as they are.
            String valueAxisLabel = "";
            if(null != paraBean){
                valueAxisLabel = paraBean.getParaUnit();
                
                if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains("com.hs.vsm.secservice.ddos.percent"))
                {
                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.percent");
                }
                else if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains("com.hs.vsm.secservice.ddos.item"))
                {
                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.item");
                }
                else if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains("."))
                {
                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.connections.second");
                }
            }
            // The URL is built from the request context path, the chart servlet and the file name
            // returned by the chart tool, which receives the session.
            image =
                fetchRequest().getContextPath()
                    + "/servlet/DisplayChart?filename="
                    + JfreeChartTool.getInstance()
                        .displayTimeSeriesChart(beans,
                            getText("com.hs.vsm.secservice.ddos.baseline.image.title"), "",
                            valueAxisLabel, getSession());
        }
        catch (LegoCheckedException e)
        {
            logger.error("baseline detail error");
            image = "";
        }

        return SUCCESS;
    }
    
    /**
     * baselineDetail returns SUCCESS on every path that does not throw, so the image URL, possibly
     * empty, is written to the response whenever it completes.
     */
    public void queryDetail()
    {
        if(StringUtils.equals(SUCCESS,baselineDetail()))
        {
            responseResult(image);
        }
    }
    
    /**
     * Builds a two-point horizontal line at value, from detail's first point to its last; an empty
     * detail gives an empty list. Because detail is sorted newest first, the line runs from the
     * latest time back to the earliest.
     */
    private List<TimeSeriesReport> getline(List<TimeSeriesReport> detail , Long value)
    {
        
        List<TimeSeriesReport> result = new ArrayList<TimeSeriesReport>();
        
        //确保有两个点，才能画出一条横线
        if(!detail.isEmpty())
        {
            TimeSeriesReport start = new TimeSeriesReport();
            TimeSeriesReport end = new TimeSeriesReport();
            
            start.setValue(value);
            end.setValue(value);
            start.setMonitorTime(detail.get(0).getMonitorTime());
            end.setMonitorTime(detail.get(detail.size()-1).getMonitorTime());
            
            result.add(start);
            result.add(end);
        }
       
        return result;
    }

    //基线实际流量
    private List<TimeSeriesReport> getDetail()
    {
        List<TimeSeriesReport> result = new ArrayList<TimeSeriesReport>();

        Map<Long, Long> metaData = new HashMap<Long, Long>();
        // 根据前台传的参数，来调用接口服务，获取基线流量的监控数据
        
        if (isServiceBaseline)
        {
            // Only service baselines query data; for a zone baseline metaData stays an empty map
            // and the zero fallback below is used, with paraBean left as it was.
            metaData = getBaselineMetaData();
            hasParasDiff(fieldName);
        }

        ZoneServiceForm zoneServiceForm = null;
        
        if (null != metaData && !metaData.isEmpty())
        {
            // For this field each point is scaled by synratioDuration/10 and rounded up. For
            // example, a value of 25 with an interval of 3 gives 25/10*3 = 7.5, which becomes 8.
            // An interval of 0 keeps the raw value.
            if("synratioLimitPackets".equals(fieldName))
            {
                zoneServiceForm = ZoneReferUtil.getZoneServiceService().query(serviceId);
                int interval = zoneServiceForm.getCurrentValue("synratioDuration");
                
                for (Map.Entry<Long, Long> entry : metaData.entrySet())
                {
                    TimeSeriesReport point = new TimeSeriesReport();
                    point.setMonitorTime(new Date(entry.getKey()));
                    long detailValue  = entry.getValue();
                    if(0 != interval)
                    {
                        //要ceil
                        detailValue = (int)Math.ceil(Double.valueOf(detailValue)/10.0 * interval);
                    }
                    point.setValue(detailValue);
                    result.add(point);
                }
            }else{
                
                // Map keys are taken as epoch milliseconds for the point times.
                for (Map.Entry<Long, Long> entry : metaData.entrySet())
                {
                    TimeSeriesReport point = new TimeSeriesReport();
                    point.setMonitorTime(new Date(entry.getKey()));
                    point.setValue(entry.getValue());
                    result.add(point);
                }
                
            }
            
        }
        else
        {
            // With no data, two zero points at startTime and thisPeridEndTime, both treated as
            // seconds and multiplied by 1000, still give the chart a flat line across the window.
            TimeSeriesReport point = new TimeSeriesReport();
            long startTimeLong = TimeTransferUtil.convertString2Long(startTime);
            point.setMonitorTime(new Date(startTimeLong * 1000L));
            point.setValue(0L);
            result.add(point);

            point = new TimeSeriesReport();
            point.setMonitorTime(new Date(thisPeridEndTime * 1000L));
            point.setValue(0L);
            result.add(point);

        }

        // HashMap iteration order is arbitrary, so this sort makes the first element the newest
        // and the last element the oldest, which getline relies on.
        Collections.sort(result, new DescendingMonitorTimeComparator());

        return result;
    }

    private static class DescendingMonitorTimeComparator<T> implements Comparator<TimeSeriesReport>,
        Serializable
    {
        private static final long serialVersionUID = 1512314887057744547L;

        /**
         * @param o1 TimeSeriesReport
         * @param o2 TimeSeriesReport
         * @return int
         */
        @Override
        public int compare(TimeSeriesReport o1, TimeSeriesReport o2)
        {
            // Reversed comparison of monitor times, so later times sort first.
            return o2.getMonitorTime().compareTo(o1.getMonitorTime());//按监控时间降序
        }

    }
    
    /**
     * Builds the query map from request fields, sets the time window, fetches baseline samples
     * keyed by timestamp and inserts zero entries for missing intervals. It returns the service's
     * map, filled in place, which may be null or empty.
     */
    private Map<Long, Long> getBaselineMetaData()
    {
        // 根据前台传的参数，来调用接口服务，获取基线流量的监控数据
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);

        /* 增加鉴权 */
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        // The user's access to the zone's managed object is checked before any data is read.
        BisUtil.checkUserSecurity(moIdList);

        Map<String, String> queryMap = new HashMap<String, String>();
        
        ICommonUtilService mgr = ZoneReferUtil.getCommonUtilService();
        // The DDoS version reported for deviceIp is sent with the query.
        String version = mgr.getDDoSVersion(deviceIp);

        queryMap.put("version", version);
        queryMap.put("serviceType", serviceType);

        queryMap.put("deviceIp", deviceIp);
        queryMap.put("zoneId", zoneId.toString());
        queryMap.put("bizId", serviceId.toString());
        queryMap.put("fieldName", fieldName);
        
        //防护智能学习的服务查询字段
        queryMap.put("realBizId", realBizId + "");
        queryMap.put("realZoneId", realZoneId + "");
        queryMap.put("realdevIp", realDevIp);
        queryMap.put("realDevType", realDevType + ""); 
        if (null != studyId)
        {
            queryMap.put("studyId", studyId.toString());
        }
        queryMap.put("direction", direction + "");
        
        Format starTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // In non-query mode the window is the last 24 hours: the end is now in epoch seconds and
        // the start is the end minus 86,400 seconds, formatted back into startTime.
        if(!isQuery.equals("true"))
        {//非查询操作时，取最近一天作为起止时间
            thisPeridEndTime = (System.currentTimeMillis() / 1000L);

            long daySeconds = 24 * 60 * 60;
            startTime = starTime.format(new Date((thisPeridEndTime - daySeconds) * 1000L));
        }
        else
        {
            thisPeridEndTime = TimeTransferUtil.convertString2Long(stopTime);
        }
        
        // Both window bounds are sent as epoch-second strings, and the choice between the minute
        // and day tables depends on their difference.
        long startTimeLong = TimeTransferUtil.convertString2Long(startTime);
        queryMap.put("startTime", startTimeLong + "");
        queryMap.put("endTime", thisPeridEndTime + "");

        queryMap.put("tableSuffix", getTableSuffix(startTimeLong, thisPeridEndTime));

        IBaselineDataService baseLineStudyService =
            ZoneReferUtil.getBaselineDataService();
        Map<Long, Long> resultMap = baseLineStudyService.getBaselineMetaData(queryMap);

        //查询到数据后，需要对缺失的时间点补零
        if (null != resultMap && !resultMap.isEmpty())
        {
            // The gap width must match the chosen table's sample interval, so the same suffix that
            // was sent to the query decides it.
            int timeSpan = getTimeSpan(queryMap.get("tableSuffix"));
            List<Long> timeList = new ArrayList<Long>();
            for (Map.Entry<Long, Long> entry : resultMap.entrySet())
            {
                timeList.add(entry.getKey());
            }
            // Sorting the keys ascending makes adjacent list entries consecutive samples, which
            // fillContinuousTime relies on.
            Collections.sort(timeList);
            try
            {
                // A failure during filling is logged, and the map is returned with whatever was
                // filled before the failure.
                fillContinuousTime(timeList,timeSpan,resultMap);
            }catch (Exception e)
            {
                logger.error("query BaselineDetail error", e);
            }
        }
        
        return resultMap;
    }
    
    /**
     * 本方法用于填补时间横跨2个数据点时，所缺失的数据点
     * @param timeList 需要进行数据补空处理的时间数组
     * @param timeSpan 需要根据不一样的表，需要判断不一样的时间差，5分钟一个表，一天一个表
     * @param resultMap 补零后的数据点放入该map
     */
    private void fillContinuousTime(List<Long> timeList , int timeSpan,Map<Long, Long> resultMap)

    {
        // For each pair of adjacent sorted times, a gap wider than two spans gets zero entries at
        // each whole span step in between. For example, with a span of 300,000 and times 0 and
        // 1,200,000, the gap is 1,200,000 and the loop adds 300,000, 600,000 and 900,000. A gap of
        // exactly two spans gets nothing. New keys lie strictly between two existing neighbours,
        // so no stored value is overwritten.
        if(null != timeList && !timeList.isEmpty())
        {
            for(int i=0;i<=timeList.size();i++)
            {
                // Stops at the last index, so timeList.get(i + 1) always has an element.
                if(i == (timeList.size()-1))
                {
                    break;
                }
                
                Long startTimeLong = timeList.get(i);
                Long nextTime = timeList.get(i + 1);
                
                long timeGap = nextTime - startTimeLong;
                if (timeGap > Long.parseLong(timeSpan * 2 + ""))
                {
                    Map<Long, Long> resultMapSec = new HashMap<Long, Long>();
                    
                    for (int j = 1; j < timeGap / timeSpan; j++)
                    {
                        startTimeLong = startTimeLong + timeSpan;
                        resultMapSec.put(startTimeLong, 0L);
                    }
                    resultMap.putAll(resultMapSec);
                }
            }
            
        }
    }
    
    /**
     * 本方法用于依据表名称，来计算当前表中数据的时间间隔
     * @param tableSuffix 需要判断时间间隔的表名，根据表命名的应该是总共就只有两种情况，M，D，
     */
    private int getTimeSpan(String tableSuffix)
    {
        // Returns milliseconds, matching the map keys: 86,400,000 for the day table and 300,000
        // (five minutes) otherwise.
        if("D".equals(tableSuffix))
        {
            return 60 * 60 * 24 * 1000;
        }
        
        return 60 * 5 * 1000;
    }
    
    /**
     * Bounds are epoch seconds. The day table is chosen when the window is longer than the
     * configured number of days; for example, with a setting of 3 the limit is 259,200 seconds, so
     * the default 86,400-second window uses "M".
     */
    private String getTableSuffix(long startTimeLong, long endTimeLong)
    {
        IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
        
        int dayConf = aticCommonUtilService.getDayTableInterval();
        if ((endTimeLong - startTimeLong) > (dayConf * NUM_24L * 3600))
        {
            return "D";
        }

        return "M";

    }
    
    /**
     * Maps the field id to a policy item name, falling back to the id itself, then loads the
     * device's capability for that item and service type into paraBean. Device type 7 is replaced
     * by the device info returned for its cluster before the lookup.
     */
    public void hasParasDiff(String id)
    {
        Map<String, String> serviceItemMap = Constant.getPolicyItemMap();
        AticDevice device = ZoneReferUtil.getDeviceByIp(deviceIp);
        if(device.getDeviceType()==7)
        {
            device = NfaClusterUtil.getNfaDeviceInfo(device.getMoId());
        }
        String policyItem = serviceItemMap.get(id);
        if (null == policyItem)
        {
            policyItem = id;
        }
        
        paraBean = DevCapUtil.getInstance().hasParasDiff(policyItem, device.getMoId(),serviceType);

        if(null == paraBean)
        {
            return ;
        }
        // Each test overrides the previous one, so maxLength ends as the digit count. For example,
        // a maximum of 500 gives 3, and 80,000,000 gives 8; values of 100,000,000 and above also
        // give 8.
        if((paraBean.getMaxVal() / 10) > 0)
        {
            maxLength = 2;
        }
        if((paraBean.getMaxVal() / 100) > 0)
        {
            maxLength = 3;
        }
        if((paraBean.getMaxVal() / 1000) > 0)
        {
            maxLength = 4;
        }
        if((paraBean.getMaxVal() / 10000) > 0)
        {
            maxLength = 5;
        }
        if((paraBean.getMaxVal() / 100000) > 0)
        {
            maxLength = 6;
        }
        if((paraBean.getMaxVal() / 1000000) > 0)
        {
            maxLength = 7;
        }
        if((paraBean.getMaxVal() / 10000000) > 0)
        {
            maxLength = 8;
        }
        
        // For these three fields the unit from the capability is replaced by localized connection
        // texts.
        if ("tcpDesttipNum".equals(id) || "tcpSrctipNum".equals(id))
        {
            paraBean.setParaUnit(getText("com.hs.vsm.secservice.ddos.connections"));
        }
        else if ("tcpNewSrctipRate".equals(id))
        {
            paraBean.setParaUnit(getText("com.hs.vsm.secservice.ddos.connections.second"));
        }
    }
    
    /**
     * Maps short field names to the names shown in the operation log; saveZonePolicyItem logs
     * unmapped fields under their own name.
     */
    private Map<String, String> getOpeMap()
    {
        Map<String, String> opeMap = new HashMap<String, String>();
        opeMap.put("alertSpeed", "udpFloodAlertSpeed");
        opeMap.put("fragAlertSpeed", "udpFragAlertSpeed");
        opeMap.put("alertRate", "dnsRequsetAlertRate");
        opeMap.put("replyFloodAlertRate", "dnsReplyFloodAlertRate");
        opeMap.put("fingerAlert", "otherFingerAlert");
        
        return opeMap;
    }
    
    /**
     * Loads the service form by serviceId, checks access to its zone, stores currentValue under
     * fieldName, saves it, writes an operation log and then redeploys that zone. currentValue is
     * parsed as an int, so a non-integer value or one beyond the int range throws
     * NumberFormatException before anything is saved.
     */
    public void saveZonePolicyItem()
    {
        logger.info("saveZonePolicyItem is execute");
        long zoneID;
        if(isServiceBaseline)
        {
            ZoneServiceForm form = ZoneReferUtil.getZoneServiceService().query(serviceId);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(ZoneBisUtil.getMoidByZoneid(form.getZoneId()));
            BisUtil.checkUserSecurity(moIdList);
            //新建速率保存前需乘以统计间隔
            if("tcpNewSrctipRate".equals(fieldName))
            {
                logger.info("fieldName is : " + fieldName);
                logger.info("before process currentValue is : " + currentValue);
                // For this field the value is multiplied by tcpNewSrctipInterval, for example 100
                // × 5 = 500; multiplyExact throws ArithmeticException on int overflow instead of
                // wrapping, and an interval of 0 leaves the value as entered.
                int interval = form.getCurrentValue("tcpNewSrctipInterval");
                if(0 != interval)
                {
                    int value = Integer.parseInt(currentValue);
                    value = Math.multiplyExact(value, interval);
                    currentValue = String.valueOf(value);
                } 
                logger.info("after process currentValue is : " + currentValue);
            }
            
            form.setCurrentValue(fieldName, Integer.parseInt(currentValue), currentValueUnit);
            ZoneReferUtil.getZoneServiceService().save(form);
            zoneID = form.getZoneId();
            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneID);
            
            // The log target reads as the zone description followed by the service name in
            // parentheses.
            StringBuffer zoneName = new StringBuffer(zoneInfoForm.getZoneDesc());
            zoneName.append("(").append(form.getServiceName()).append(")");
            
            Map<String, String> opeMap = getOpeMap();
            String opeString = opeMap.get(fieldName);
            
            if(!AticUtil.isNull(opeString))
            {
                getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask", "lego.dic.module.ddosApp", 
                                                                    zoneName.toString(), false,
                                                                    "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                                                                    new String[]{opeString,currentValue});
            }
            else
            {
                getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask", "lego.dic.module.ddosApp", 
                                                                        zoneName.toString(), false,
                                                                        "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                                                                        new String[]{fieldName,currentValue});
            }
        }
        else
        {
            // Zone baseline path: it does the same save without the interval scaling, and the log
            // target is the zone description alone.
            ZoneServiceForm form = ZoneReferUtil.getZoneServiceService().query(serviceId);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(ZoneBisUtil.getMoidByZoneid(form.getZoneId()));
            BisUtil.checkUserSecurity(moIdList);
            form.setCurrentValue(fieldName, Integer.parseInt(currentValue), currentValueUnit);
            ZoneReferUtil.getZoneServiceService().save(form);
            zoneID = form.getZoneId();
            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneID);
            String zoneName = zoneInfoForm.getZoneDesc();
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask", "lego.dic.module.ddosApp", 
                                                                zoneName, false,
                                                                "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                                                                new String[]{fieldName,currentValue});
        }
        
        // After either branch the zone holding the service is deployed, with the current time in
        // epoch seconds, and the response text is "success".
        List<Long> zoneIds = new ArrayList<Long>();
        zoneIds.add(zoneID);
        ZoneReferUtil.getZonePolicyMgrService().deploy(zoneIds, System.currentTimeMillis() / 1000);
        logger.info("saveZonePolicyItem is success,Object is ");
        responseResult("success");
    }
    
    public ParaBean getParaBean()
    {
        return paraBean;
    }

    public void setParaBean(ParaBean paraBean)
    {
        this.paraBean = paraBean;
    }

    public String getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(String stopTime)
    {
        this.stopTime = stopTime;
    }

    public Boolean getHasStart()
    {
        return hasStart;
    }

    public void setHasStart(Boolean hasStart)
    {
        this.hasStart = hasStart;
    }

    public Boolean getIsServiceBaseline()
    {
        return isServiceBaseline;
    }

    public void setIsServiceBaseline(Boolean isServiceBaseline)
    {
        this.isServiceBaseline = isServiceBaseline;
    }

    public String getIsQuery()
    {
        return isQuery;
    }

    public void setIsQuery(String isQuery)
    {
        this.isQuery = isQuery;
    }

    public long getStudyId()
    {
        return studyId;
    }

    public void setStudyId(long studyId)
    {
        this.studyId = studyId;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public long getThisPeridEndTime()
    {
        return thisPeridEndTime;
    }

    public void setThisPeridEndTime(long thisPeridEndTime)
    {
        this.thisPeridEndTime = thisPeridEndTime;
    }

    public int getMaxLength()
    {
        return maxLength;
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public Long getPeriod()
    {
        return period;
    }

    public void setPeriod(Long period)
    {
        this.period = period;
    }

    public long getRealBizId()
    {
        return realBizId;
    }

    public void setRealBizId(long realBizId)
    {
        this.realBizId = realBizId;
    }

    public long getRealZoneId()
    {
        return realZoneId;
    }

    public void setRealZoneId(long realZoneId)
    {
        this.realZoneId = realZoneId;
    }

    public String getRealDevIp()
    {
        return realDevIp;
    }

    public void setRealDevIp(String realDevIp)
    {
        this.realDevIp = realDevIp;
    }


    public int getRealDevType()
    {
        return realDevType;
    }

    public void setRealDevType(int realDevType)
    {
        this.realDevType = realDevType;
    }

    public String getCurrentValue()
    {
        return currentValue;
    }

    public void setCurrentValue(String currentValue)
    {
        this.currentValue = currentValue;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public String getBaseValue()
    {
        return baseValue;
    }

    public void setBaseValue(String baseValue)
    {
        this.baseValue = baseValue;
    }

    public String getVoteValue()
    {
        return voteValue;
    }

    public void setVoteValue(String voteValue)
    {
        this.voteValue = voteValue;
    }

    public String getCurrentValueUnit()
    {
        return currentValueUnit;
    }

    public void setCurrentValueUnit(String currentValueUnit)
    {
        this.currentValueUnit = currentValueUnit;
    }

    public Long getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(Long serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }
    
    /**
     * @return the isNFA
     */
    public Boolean getIsNFA()
    {
        return isNFA;
    }

    /**
     * @param isNFA the isNFA to set
     */
    public void setIsNFA(Boolean isNFA)
    {
        this.isNFA = isNFA;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public boolean validateDeviceIp()
    {
        // Delegates to a newly created ZoneBaselineAction instance rather than to this action.
        return new ZoneBaselineAction().validateDeviceIp();
    }
    
    public boolean validateServiceType()
    {
        return new ZoneBaselineAction().validateServiceType();
    }

    public boolean validateValue(String parameterName)
    {
        // Reads the raw request parameter rather than a field. An absent parameter passes, a value
        // that is not an integer or is negative fails, and 0 passes.
        HttpServletRequest request = ServletActionContext.getRequest();
        String valueTemp = request.getParameter(parameterName);
        long value = 0L;
        
        //如果不存在（null），不去校验该值
        if(null == valueTemp)
        {
            return true;
        }
        
        try
        {
            value = Long.parseLong(valueTemp);
        }
        catch(NumberFormatException e)
        {
            return false;
        }
            
        if(value < 0)
        {
            return false;
        }
        
        return true;
    }
    
    public boolean validateCurrentValueUnit()
    {
        // Null or empty passes; otherwise the whole string must equal one of the listed units,
        // matched case-sensitively, unlike the case-insensitive unit scaling in baselineDetail.
        if (null == currentValueUnit || ("").equals(currentValueUnit))
        {
            return true;
        }
        String regex =
            "^(Kpps|Mpps|Gpps|pps|Kbps|Mbps|Gbps|qps|"
                + "com.hs.vsm.secservice.ddos.connections|com.hs.vsm.secservice.ddos.connections.second|"
                + "Mbit/s|com.hs.vsm.secservice.ddos.second|com.hs.vsm.secservice.ddos.item|com.hs.vsm.secservice.ddos.percent)$";
        return currentValueUnit.matches(regex);
    }
    
    public boolean validateRealDevIp()
    {

        if (null == realDevIp)
        {
            return true;
        }
        else
        {
            // Trims the address before checking it as either IPv4 or IPv6; null passes.
            return IPUtil.isIpv4(realDevIp.trim()) || IPUtil.isIpv6(realDevIp.trim());
        }
    }

    public boolean validateStudyId()
    {
        if (null == studyId)
        {
            return true;
        }

        // Any value of 1 or more passes.
        if (studyId < 1)
        {
            return false;
        }

        return true;
    }

    public boolean validateCurrentValue()
    {
        long value = 0L;
        
        try
        {
            // A null or non-numeric value makes parseLong throw NumberFormatException, which
            // counts as invalid.
            value = Long.parseLong(currentValue);
        }
        catch(NumberFormatException e)
        {
            return false;
        }
        
        if (isNFA)
        {
            // Device types 5 and 7 (isNFA) allow values from 1 to Integer.MAX_VALUE; all other
            // devices are limited to 1 through 80,000,000.
            if (value < 1 || value > 2147483647)
            {
                return false;
            }
        }
        else
        {
            if (value < 1 || value > 80000000)
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateStartTime()
    {
        String date = startTime;
        // Checks the value against the same date pattern that getBaselineMetaData uses to format
        // startTime.
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    public boolean validateStopTime()
    {
        String date = stopTime;
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    public boolean validateStopTimeMayNull()
    {
        String date = stopTime;
        
        // Unlike validateStopTime, this accepts a missing or empty stopTime, and only a non-empty
        // value must match the pattern.
        if(null == date || "".equals(date))
        {
            return true;
        }
        
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

}
