/*
 * Builds the rows of a single-attack detail report for a report-engine Java data source.
 * prepareData asks the data statistics service for the log entries of one attack, identified by
 * PKID, collector IP and direction. It copies each entry into an AttackExactLog and adds
 * compressed IPs, the zone name, attack type text, unit strings, HTML drill-down links and a query
 * map for a drill report. The rows are kept in a list held by the instance. fetchData then merges
 * fields into multi-line display cells, optionally sorts the list by a bean property and cuts out
 * one page, while getAllCount reports the list size. prepareData must run first, because the other
 * two read only that list.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Rows, line separator and service reference live in instance fields, so one instance holds the
 * rows of its last prepareData call until the next call clears them.
 */
public class AttackExactLogDataSet extends IJavaDataSource{
    private Log  logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    //实际用来存放数据的列表
    private List<AttackExactLog> dataList=new ArrayList<AttackExactLog>();
    
    /**
     * Looked up again on each prepareData call and kept in this field.
     */
    private IDataStatService dataStatService;
    //换行符
    private String nextLineStr = "<br>";

    /**
     * 按照字段排序
     * @param beSortedList
     * @param sortField
     * @param sortType “ASC”:正序; “DESC”:逆序
     * @return List<AttackExactLog>
     */
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList,String sortField,String sortType){
        // BeanComparator reads the named property from each row through its getter, so sortField
        // must match an AttackExactLog property name.
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);  
        // Only the exact, case-sensitive text "DESC" reverses the order; any other sort type sorts
        // ascending.
        if (sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }   
        // Sorts the given list in place, so the list passed in is itself reordered.
        Collections.sort(beSortedList, comparator);
        // Returns the same list reference that was passed in, not a copy.
        return beSortedList;
    }
    
    //fetchData方法用来从prepareData准备好的数据集中获取符合条件的数据给报表引擎处理，将处理结果返回给报表引擎
    @SuppressWarnings("unchecked")
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId){
        // The separator is chosen per call and stored in the field for all cell building below: a
        // page size above 100, for example 200, joins cell lines with a newline, and 100 or less
        // uses an HTML break.
        if (pageSize > 100L){        
            nextLineStr = "\n";//每页大于100条时采用"\n"换行
        } else {
            nextLineStr = "<br>";
        }
        // Rebuilds the combined cells for every prepared row, not just the requested page, and
        // overwrites earlier values, so a later call with another page size changes the separator
        // of all rows.
        for(AttackExactLog obj : dataList){           
            //目的IP、端口、安全域合并成一个文本域
            String attackLogInfo = "";
            //IP 地址：
            attackLogInfo += AticUtil.getText("atic.analysis.common.ip.address") + obj.getDisZoneIp() + nextLineStr;//目的IP
            //IP 端口：
            attackLogInfo += AticUtil.getText("atic.analysis.common.ip.port") + obj.getDestinationPort() + nextLineStr;    //目的端口
            
            //安全域：
            attackLogInfo += AticUtil.getText("atic.analysis.common.zone") + obj.getZoneDesc();
            
            // Destination IP, port and zone text become one cell, joined by the current separator.
            obj.setAttackLogInfo(attackLogInfo);
            
            //开始、结束时间合并
            String endTime = obj.getDisEndTime().length() > 5 ? obj.getDisEndTime().substring(5) : obj.getDisEndTime();
            
            //开始时间
            String attackLogTimes = AticUtil.getText("atic.analysis.report.time.start") + obj.getDisStartTimeAlert().substring(5) + nextLineStr;
            //结束时间
            attackLogTimes += AticUtil.getText("atic.analysis.report.time.end") + endTime;
            
            // The end time loses its first five characters only when it is longer than five, so
            // the "-" placeholder set for attacks whose status is not 0 stays as is; the start
            // time is always cut at index five.
            obj.setAttackLogTimes(attackLogTimes);
            
           //攻击类型、丢弃包数合并:
            //攻击类型：
            String attackTypeAndPacket = AticUtil.getText("atic.analysis.common.type") + obj.getAttackType() + nextLineStr;//攻击类型值
            //丢弃包数：
            attackTypeAndPacket += AticUtil.getText("atic.analysis.report.attack.dropPacket") + obj.getDropPackets();     
            // Attack type and dropped packet count share one cell.
            obj.setAttackTypeAndPacket(attackTypeAndPacket);
            
            
            //增加显示攻击报文平均长度
            //攻击报文平均长度= （总丢弃流量 * 1024）/（总丢弃包 * 8），结果小于88时取64，否则减去24
            double avgPackLength = 0;
            // The average packet length is only computed when both drop bytes and drop packets are
            // positive, which also keeps the divisor above zero; otherwise it stays 0.
            if (obj.getDropBytes()>0 && obj.getDropPackets()>0){
                // Multiplies bytes by 1024 and divides by packets times 8: 100 drop bytes over 100
                // packets gives 102400 / 800 = 128.
                avgPackLength = MathUtil.getDoubleValue(((double)(obj.getDropBytes()*1024L)/(obj.getDropPackets()*8L)));
                // Results under 88 become 64 and others lose 24: 128 becomes 104, while 50 bytes
                // over 100 packets gives 64, which is under 88 and so gives 64.
                avgPackLength = avgPackLength < 88 ? 64 : (avgPackLength - 24);
            }
            
            //丢弃流量、丢弃PPS、告警阈值
            String attackCurAndLimit = "";
            //设备类型不为1且有攻击开始时间时显示丢弃流量、平均包长和峰值流量
            if(1 != obj.getDeviceType().intValue() && obj.getStartTimeAttack()>0){
                //峰值PPS单位
                String unit =  obj.getPpsOrKbps().intValue() == 2 ? "qps" : "pps";
                //丢弃流量：
                attackCurAndLimit += AticUtil.getText("atic.analysis.report.attack.dropKbits") + CommonUtil.transformNumber(String.valueOf(obj.getDropBytes().longValue()/8L),"") + nextLineStr;
                
                //平均包长：
                attackCurAndLimit += AticUtil.getText("atic.analysis.report.average.pack.length") + CommonUtil.transformNumber(String.valueOf(avgPackLength),"") + nextLineStr;
                
                //攻击流量：
                attackCurAndLimit += AticUtil.getText("atic.analysis.report.attack.attackFlow") + obj.getCurrentDis() + nextLineStr;
                
                //峰值流量：
                attackCurAndLimit += AticUtil.getText("atic.analysis.report.attack.flow.peak") + CommonUtil.transformNumber(String.valueOf(obj.getMaxAttackPeakbps()),"kbps/") + CommonUtil.transformNumber(String.valueOf(obj.getMaxAttackPeakPps()),unit) + nextLineStr;
                
                //告警阈值：
                attackCurAndLimit += AticUtil.getText("atic.report.integration.limitValue") + obj.getLimitDis();
            }else{
                //攻击流量：
                attackCurAndLimit += AticUtil.getText("atic.analysis.report.attack.attackFlow") + obj.getCurrentDis() + nextLineStr;
                
                //告警阈值：
                attackCurAndLimit += AticUtil.getText("atic.report.integration.limitValue") + obj.getLimitDis();
            }
            
            // When the device type is not 1 and the attack start time is positive, the cell lists
            // drop volume, average length, attack flow, peak and threshold. Drop volume is drop
            // bytes divided by 8 with integer division, so 100 gives 12. The peak uses qps when
            // ppsOrKbps is 2 and pps otherwise. Any other row shows only attack flow and
            // threshold.
            obj.setAttackCurAndLimit(attackCurAndLimit);
        }
        
        //进行数据排序
        List<AttackExactLog> orderedList;
        // Sorting goes through sortListByField, so dataList itself is reordered, and later calls
        // without sort info keep that order.
        if (sortList != null) {
            OrderInfo oi = sortList;            
            orderedList = sortListByField(dataList, oi.getOrderField(), oi.getOrderType());            
        } else {
            orderedList = dataList;           
        }
        
        //如果不分页则直接返回数据
        if (pageIndex == 0 && pageSize == 0) {
            // Page index and page size both 0 mean no paging, and the whole ordered list is
            // returned.
            return orderedList;
        } else {
            List<AttackExactLog> list = new ArrayList<AttackExactLog>();
            
            // Page indexes start at 1: page 2 with size 10 starts at row 10.
            int fromIndex = (int) ((pageIndex - 1) * pageSize);
            // A start at or past the row count gives an empty page; this also covers every paged
            // call on an empty list.
            if (fromIndex >= orderedList.size()) {
                return list;
            }
            if (fromIndex < 0) {
                fromIndex = orderedList.size() - 1;
            }
            int toIndex = (int) ((pageIndex) * pageSize);
            // The end is clipped to the row count, and a negative end also falls back to it. With
            // 15 rows, page 2 of size 10 gives 10 to 20, clipped to 15, so rows 10 to 14 are
            // returned.
            if (toIndex < 0 || toIndex >= orderedList.size()) {
                toIndex = orderedList.size();
            }
            
            if (!orderedList.isEmpty()) {
                // Rows are copied into a new list, so the caller does not get a view backed by
                // dataList.
                list.addAll(orderedList.subList(fromIndex, toIndex));
            } else {
                return list;
            }
            
            return list;
        }
    }
    
    //getAllCount方法用来告诉报表引擎总共有多少条符合条件的记录
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all prepared rows, not the rows of one page, so the engine can work out the page
        // count.
        return dataList.size();
    }
    
    //prepareData用来准备数据集，在这个方法中从数据库或其他外部来源读取数据，将其进行整理，并存放在列表中，供报表引擎处理。
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Clearing first means a null result or a failure leaves no rows from an earlier report.
        dataList.clear();
        //单次攻击日志PKID
        List<JsonValueItem> jsonValueItem = null;
        // Each condition is read from the first item of its value list. The PKID parse sits
        // outside the try block, so non-numeric text throws NumberFormatException straight to the
        // caller.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackLogPkid");
        Long attackLogPkid=Long.parseLong(jsonValueItem.get(0).getValue());
        
        //CollectorIp
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
        String collectorIp = String.valueOf(jsonValueItem.get(0).getValue());
        
         // pps或者kbps
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // The unit and direction conditions keep their values but are flagged with showInfo
        // "false", and only when the condition object is present.
        JsonValueObj objUnit = (JsonValueObj) queryCond.get("unit");
        if (null != objUnit) {
            objUnit.setShowInfo("false");
        }
       

        // 设置方向多选下拉框不显示，但是值在
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // 获取方向参数
        int direction = Integer.parseInt(jsonValueItem.get(0).getValue());
        JsonValueObj objDirection = (JsonValueObj) queryCond.get("direction_combobox");
        if (null != objDirection) {
            objDirection.setShowInfo("false");
        }
        
        //获取单次攻击日志数据
        List<AttackExactLogForm> attackExactLogFormList=null;
        String language;
        
        try {
            dataStatService = ReportAnalysisUtil.getDataStatService();
            // The language of the current user's locale is passed to the query together with PKID,
            // collector IP and direction.
            Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
            language = locale.getLanguage();
                              
            attackExactLogFormList=dataStatService.getAttackExactLog(attackLogPkid,collectorIp,language,direction);
            // A null result is only logged, and the method returns with the list empty.
            if (null==attackExactLogFormList){
                logger.info("AttackExactLogFormList is null !");
                return 0;
            }
            
            for (AttackExactLogForm form:attackExactLogFormList){
                // Each returned form becomes one row, appended in the order the service returned
                // them.
                processExactLogItem(form, collectorIp, sessionId, direction, unit);
            }
                
        } catch (LegoCheckedException legoException) {
            // Partial rows are dropped, and the LegoCheckedException is rethrown unchanged to the
            // caller.
            dataList.clear();
            
            //将LegoCheckedException重新抛出
            throw legoException;
        } catch (Exception e) {
            // Any other exception also drops partial rows and is only logged, so the report shows
            // no rows and the method still returns 0.
            dataList.clear();
            logger.error("AttackExactLogDataSet prepareData happened exception !", e);            
        }
        
        // Every path returns 0; the row count is served by getAllCount instead.
        return 0;
    }

    /**
     * 处理单个攻击日志
     * @param form
     * @param collectorIp
     * @param sessionId
     * @param direction
     * @param unit
     */
    private void processExactLogItem(AttackExactLogForm form, String collectorIp, long sessionId, int direction, String unit) {
        AttackExactLog obj= new AttackExactLog();
        // Properties are copied first, so the later steps can read and overwrite fields on the
        // row; for example, processSrcIpAndZoneIp rewrites the copied source IP list.
        AticUtil.copyProperties(form, obj);
        
        processSrcIpAndZoneIp(form, obj, sessionId, collectorIp);
     
        //安全域名称
        processZoneName(form, obj);
        
        //时间类型转换
        obj.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(obj.getDuration()));
        
       // Any attack status other than 0 replaces the end time with "-", which fetchData later
       // keeps unchanged.
       if(0 != form.getAttackStatus().intValue()){
           obj.setDisEndTime("-");
       }
        
        //攻击类型
        processAttackType(form, obj);
        
        //单位
        processUnit(form, obj);
        
        ActionContext ctx = ActionContext.getContext();
        // Both links need the servlet request for its context path. Without an ActionContext,
        // checkPcapFile and checkFlowGraph stay unset, while the source IP icon in
        // processSrcIpAndZoneIp falls back to an empty context path.
        if(ctx != null) {
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                
             //输出链接攻击报文处理
             String checkPcapFile=processPcapFile(request, form, collectorIp, obj);
             obj.setCheckPcapFile(checkPcapFile);
             
             //输出链接查看流量处理
             String checkFlowGraph = processFlowGraph(request, collectorIp, form, sessionId, direction, unit);
             obj.setCheckFlowGraph(checkFlowGraph);
        }
        //处理传给drillDataReport的参数
        Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(form, collectorIp, obj, unit);
        // The drill query map is built for every row, whether or not a request context exists.
        obj.setQueryCondtion(reportQueryCond);
        
        //添加到列表
        dataList.add(obj);
    }

    /**
     * 处理攻击类型
     * @param form
     * @param obj
     */
    private void processAttackType(AttackExactLogForm form, AttackExactLog obj) {
        // The status text is looked up in the status map by the status value's string form.
        obj.setAttackStatuStr(ReportAnalysisUtil.getExactLogAttackStatus().get(String.valueOf(form.getAttackStatus())));
        //攻击类型值小于10时按自定义攻击类型显示
        if (obj.getAttackTypeValue().intValue() >= 10) {
            // Attack type values of 10 and above use the display text for that type code.
            obj.setAttackType(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(obj.getAttackTypeValue())));
        }
        else{
            // Values below 10 take a custom type text built from zone id, device IP, protocol and
            // port.
            obj.setAttackType(ReportAnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(), form.getProtocol(), form.getPort()));
        }
    }

    /**
     * 处理安全域名称
     * @param form
     * @param obj
     */
    private void processZoneName(AttackExactLogForm form, AttackExactLog obj) {
        // The zone is looked up by the form's zone id to get its description.
        ZoneInfoForm zoneForm= ReportBisUtil.getZoneService().getById(form.getZoneId());
        if(null!=zoneForm){
            obj.setZoneDesc(zoneForm.getZoneDesc());
        }else {
            logger.info("the zone not exist,zoneId = " + form.getZoneId());
            // A missing zone is logged, and its cell shows the unknown-zone text followed by the
            // zone id.
            obj.setZoneDesc(AticUtil.getText("atic.analysis.common.unknownZone")+form.getZoneId());
        }
    }

    /**
     * 处理源IP和目的IP
     * @param form
     * @param obj
     * @param sessionId
     * @param collectorIp
     */
    private void processSrcIpAndZoneIp(AttackExactLogForm form, AttackExactLog obj, long sessionId, String collectorIp) {
        //压缩源IP；存在源IP流量数据时添加查看源IP流量的链接
        ActionContext ctx = ActionContext.getContext();
        // The request is null outside an action context, and the context path then becomes an
        // empty string.
        HttpServletRequest request = ctx != null ? (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest") : null;
        String contextPath = request != null ? request.getContextPath() : "";
        // This disabled icon is the default, kept when there are no source IPs or no source IP
        // flow data.
        String checkAttackSrcTopn = "<img src=\"" + contextPath+ "/vsm/atic/resource/skins/images/event_down.gif\" />";
        
        // The source IP field holds a comma-separated list of addresses.
        if (!AticUtil.isNull(obj.getSrcIp())){
            //源IP地址地址压缩
            String[] srcIpStr = obj.getSrcIp().split(",");
            StringBuffer buf = new StringBuffer();
            for(int i = 0 ;i < srcIpStr.length ; i ++){
                // Each address is compressed and followed by ';'.
                buf = buf.append(IPUtil4Atic.compressIP(srcIpStr[i])).append(';');                    
            }
        
            String srcIpCompress = buf.toString();
            // The trailing ';' is removed, so "a,b" becomes the compressed forms of a and b joined
            // as "a;b".
            srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length()-1);
            obj.setSrcIp(srcIpCompress);
            
            //判断srcip的流量数据是否为null
            if(!AticUtil.isNull(obj.getAttackSrcIpFlow()))
             {
                 // The link is only built when source IP flow data is present. It opens the
                 // attackSrcTopN drill report with the row id, report session id and URL-encoded
                 // collector IP in a new window.
                 checkAttackSrcTopn = "<a style='cursor:pointer' title=\"" + AticUtil.getText("atic.analysis.exact.log.attackSrc.flowTopn") 
                   + "\" href=\"javascript:window.open('" + contextPath + "/atic/ireport/dataDrill.do?reportId=attackSrcTopN"
                   + "&attackExactLogPkid=" +obj.getId()
                   + "&reportSessionId=" + sessionId
                   + "&collectorIp=" + encodeUrlParam(collectorIp)
                   + "&dataDrillTitle=&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                   + contextPath + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
             }      
         }
        else{
            // An empty source IP list is shown as "-".
            obj.setSrcIp("-");
        }
        //添加到实体类中
        obj.setCheckAttackSrcTopn(checkAttackSrcTopn);
        // A zone IP of "0" together with a business id of 0 is shown as "-"; any other zone IP is
        // shown compressed.
        if(form.getZoneIp().equals("0") && form.getBizId() == 0L){
            obj.setDisZoneIp("-");
        }else{
            obj.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));//安全域IP
        }
    }

    /**
     * 处理流量单位
     * @param form
     * @param obj
     */
    private void processUnit(AttackExactLogForm form, AttackExactLog obj) {
        // The current and threshold display strings are both derived from the form by
        // ReportAnalysisUtil.
        String currentDis = ReportAnalysisUtil.getCurrentDis(form);
        String limitDis = ReportAnalysisUtil.getLimitDis(form);
        obj.setCurrentDis(currentDis);
        obj.setLimitDis(limitDis);
    }

    /**
     * 处理钻取查看流量的查询条件
     * @param form
     * @param collectorIp
     * @param obj
     * @param unit
     * @return
     */
    private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm form, String collectorIp, AttackExactLog obj, String unit) {
        // Each entry's JsonValueObj gets the same string in all three positions, except start and
        // end time, whose third argument is the time converted by convertTimeLong.
        Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
        
        JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(), form.getDeviceIp(), form.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);
        
        // The device type passed to the drill report is 1 when the row's attack start time is 0,
        // and 0 otherwise.
        int deviceType=0;
        if(0 == obj.getStartTimeAttack())
        {
            deviceType=1;
        }
        JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType), String.valueOf(deviceType), String.valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);
            
        JsonValueObj zoneComboboxObj = new JsonValueObj(form.getZoneId().toString(), form.getZoneId().toString(), form.getZoneId().toString());
        reportQueryCond.put("zone_combobox", zoneComboboxObj);
            
        JsonValueObj bisObj = new JsonValueObj(form.getBizId().toString(), form.getBizId().toString(), form.getBizId().toString());
        reportQueryCond.put("bis_combobox", bisObj);
            
        JsonValueObj zoneIpObj = new JsonValueObj(form.getZoneIp(), form.getZoneIp(), form.getZoneIp());
        reportQueryCond.put("zone_ip", zoneIpObj);
        
        JsonValueObj attackTypeObj = new JsonValueObj(form.getAttackTypeValue().toString(), form.getAttackTypeValue().toString(), form.getAttackTypeValue().toString());
        reportQueryCond.put("attackType", attackTypeObj);
            
        JsonValueObj protocolObj = new JsonValueObj(form.getProtocol().toString(), form.getProtocol().toString(), form.getProtocol().toString());
        reportQueryCond.put("protocol", protocolObj);
            
        JsonValueObj portObj = new JsonValueObj(form.getPort().toString(), form.getPort().toString(), form.getPort().toString());
        reportQueryCond.put("port", portObj);
        
        JsonValueObj collectorIpObj = new JsonValueObj(collectorIp, collectorIp, collectorIp);
        reportQueryCond.put("collectorIp", collectorIpObj);
                
        JsonValueObj startTimeObj = new JsonValueObj(obj.getStartTimeAttack().toString(), obj.getStartTimeAttack().toString(), 
                                                               AticUtil.convertTimeLong(obj.getStartTimeAttack()));
        JsonValueObj endTimeObj = new JsonValueObj(obj.getEndTime().toString(), obj.getEndTime().toString(), 
                                                             AticUtil.convertTimeLong(obj.getEndTime()));
        reportQueryCond.put("startTime", startTimeObj);
        reportQueryCond.put("endTime", endTimeObj);
        // A unit of "1" maps to switch option "2", and any other unit maps to "1";
        // processFlowGraph uses the same mapping.
        String switchOpttionVaule="1";
        if(unit.equals("1"))
        {
           switchOpttionVaule="2";
        }
        JsonValueObj switchOptionObj = new JsonValueObj(switchOpttionVaule, switchOpttionVaule, switchOpttionVaule);
        reportQueryCond.put("switchOption", switchOptionObj);    
        return reportQueryCond;
    }
    
    /**
     * 输出链接攻击报文抓取
     * @param request
     * @param form
     * @param collectorIp
     * @param obj
     * @return
     */
    private String processPcapFile(HttpServletRequest request, AttackExactLogForm form,  String collectorIp, AttackExactLog obj) {
        String checkPcapFile="";
        AticDevice device;
        // The device is found by the form's device IP through the service registry.
        IAticDeviceService service = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        device = service.getDeviceByIp(form.getDeviceIp());
        
        // instanceof is false for null, so a device that is not found gets the disabled icon.
        if ( device instanceof AticDevice )
        {
            // Discard-related attack types never get a capture link, only the disabled icon.
            if ( AnalysisConstants.getAllDiscardRelateAttackType().contains(obj.getAttackTypeValue()) )
            {
                checkPcapFile = "<img src=\"" + request.getContextPath() + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
            }
            else
            {		
                AticDevice firewall = device;
                Long devId=firewall.getMoId();
                //处理IPV6地址
                String zoneIpTemp = obj.getZoneIp();
                // An IPv6 zone IP is expanded to its complete form before it goes into the URL;
                // other addresses pass through unchanged.
                if(IPUtil.isIpv6(zoneIpTemp)){
                    zoneIpTemp=IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
                }
                
                // This link uses the alert start time, while the flow link uses the attack start
                // time; only the collector IP is URL-encoded.
                checkPcapFile = "<a style='cursor:pointer' title=\"" + AticUtil.getText("atic.analysis.exact.log.pcapfile")
                                                     + "\" href=\"javascript:window.open('" + request.getContextPath() + "/atic/business/listPcapFileFromReport.do?"
                                                     + "startTime=" + obj.getStartTimeAlert()
                                                     + "&collectorIp=" + encodeUrlParam(collectorIp)
                                                     + "&endTime=" + obj.getEndTime()
                                                     + "&deviceId=" + devId
                                                     + "&attackType=" + obj.getAttackTypeValue()
                                                     + "&deviceType=" + obj.getDeviceType()
                                                     + "&zoneId=" + obj.getZoneId()
                                                     + "&protocolValue=" + obj.getProtocol()
                                                     + "&zoneIp4Report=" + zoneIpTemp
                                                     + "&portValue=" +obj.getPort()
                                                     + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                                                     + request.getContextPath() + "/vsm/atic/resource/skins/images/pcapfile.gif\" /> </a>";
            }
        }
        else
        {
            checkPcapFile = "<img src=\"" + request.getContextPath() + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
        }
        return checkPcapFile;
    }
    
    /**
     * 输出链接查看流量
     * @param request
     * @param collectorIp
     * @param log
     * @param sessionId
     * @param direction
     * @param unit
     * @return
     */
    private String processFlowGraph(HttpServletRequest request, String collectorIp, AttackExactLogForm log, long sessionId, int direction, String unit) {
        String checkFlowGraph;
        // This is the default drill report id, replaced by the IPS variant when the report type is
        // "ips" (case-insensitive) and the IPS report flag is set.
        String reportIdURL = "singleAttackExactFlow";
        if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())
                && AnalysisConstants.getInstance().getReportTypeIpsReport()
        )
        {
            reportIdURL = "singleAttackExactFlowIpsReport";
        }
        
        // A flow link is only offered when the attack start time is non-null and positive;
        // otherwise the disabled icon is shown.
        if (null!=log.getStartTimeAttack()&&log.getStartTimeAttack()>0){
            String zoneIpTemp = log.getZoneIp();
            // An IPv6 zone IP is expanded to complete form, as in processPcapFile.
            if(IPUtil.isIpv6(zoneIpTemp)){
                zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
            }
            int switchOption = 1;
            // A unit of "1" maps to switch option 2, and any other unit to 1, matching the drill
            // map.
            if (unit.equals("1")) {
                switchOption = 2;
            }
            // The URL carries the row's device, zone, business, type, protocol, port and time
            // values plus the direction and session id; only the collector IP is URL-encoded.
            checkFlowGraph = "<a style='cursor:pointer' title=\""  
                         + AticUtil.getText("atic.analysis.exact.log.attack.detail") 
                         + "\" href=\"javascript:window.open('" 
                         + request.getContextPath()
                         + "/atic/ireport/dataDrill.do"
                         + "?reportId=" 
                         + reportIdURL
                         + "&switchOption=" 
                         + switchOption
                         + "&deviceIp=" 
                         + log.getDeviceIp()
                         + "&deviceType=" 
                         + log.getDeviceType()
                         + "&zone_combobox=" 
                         + log.getZoneId()
                         + "&bis_combobox=" 
                         + log.getBizId()
                         + "&zone_ip=" 
                         + zoneIpTemp
                         + "&startTime=" 
                         + log.getStartTimeAttack()
                         + "&endTime=" 
                         + log.getEndTime()
                         + "&collectorIp=" 
                         + encodeUrlParam(collectorIp)
                         + "&attackType=" 
                         + log.getAttackTypeValue()
                         + "&protocol=" 
                         + log.getProtocol()
                         + "&direction_combobox=" 
                         + direction
                         + "&port=" 
                         + log.getPort()
                         + "&reportSessionId=" 
                         + sessionId
                         + "&dataDrillTitle="// 增加下钻的页面的title
                         + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                         + request.getContextPath() + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
        }else {
            checkFlowGraph = "<img src=\"" + request.getContextPath() + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        }
        
        return checkFlowGraph;
    }

    private String encodeUrlParam(String value) {
        try {
            // String.valueOf turns a null value into the text "null" before encoding; UTF-8 is a
            // charset every Java platform must support, so the empty-string fallback is not
            // reached in practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    
}
