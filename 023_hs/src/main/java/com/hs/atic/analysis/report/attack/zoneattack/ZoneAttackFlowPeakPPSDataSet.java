/*
 * Builds a report table of zones ranked by peak attack packets per second for one selected device,
 * then hands it out page by page. prepareData turns the query map into a DataStatConditionForm and
 * runs the device and zone authority checks. It then asks the device's collector for per-zone peak
 * rows, keeps the top N by pps and converts them into ZoneAttackFlowPeakTopN rows with display
 * names, stored in dataList. fetchData and getAllCount only read that shared dataList, so
 * prepareData must run first. A positive zoneId field narrows the query to that single zone.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 
 * <功能描述>域的攻击分析——> 攻击流量分析 
 * 
 */
public class ZoneAttackFlowPeakPPSDataSet extends IJavaDataSource
{


    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows built by the last prepareData run and read by fetchData and getAllCount. prepareData
     * replaces the list at its start and clears it on failure, so rows from an earlier run never
     * survive a refused or failed run.
     */
    private List<ZoneAttackFlowPeakTopN> dataList = new ArrayList<ZoneAttackFlowPeakTopN>();

    /**
     * Looked up afresh in getSingleDeviceData just before each collector query.
     */
    private IDataStatService dataStatService;
    
    /**
     * Above zero, getConditionForm queries only this zone. At the default zero, the zone scope is
     * built from queryCond and the session instead.
     */
    private long zoneId ;
	

    /**
     * @param beSortedList beSortedList
     * @param sortField    sortField
     * @param sortType     sortType
     * @return List<ZoneAttackFlowPeakTopN>
     */
    public List<ZoneAttackFlowPeakTopN> sortListByField(List<ZoneAttackFlowPeakTopN> beSortedList, String sortField, String sortType)
    {
        // BeanComparator reads the named property from each element through its getter, so
        // sortField must match a property of ZoneAttackFlowPeakTopN. Only the exact text "DESC"
        // reverses the order; any other non-null sortType sorts ascending, and a null one throws.
        Comparator<ZoneAttackFlowPeakTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the passed list in place and returns that same instance. When fetchData passes
        // dataList, the stored rows stay reordered for later calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * @param beSortedList beSortedList
     * @param sortField    sortField
     * @param sortType     sortType
     * @return List<AttackFlowPeakTopNForm>
     */
    public List<AttackFlowPeakTopNForm> sortAttackFlowPeakTopNFormListByField(List<AttackFlowPeakTopNForm> beSortedList, String sortField, String sortType)
    {
        // Same rule as sortListByField, for the collector's form type. getTopNForm uses it with
        // attackFlowPeakpps descending.
        Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 获取数据
     * @param pageIndex    pageIndex
     * @param pageSize     pageSize
     * @param sortList     sortList
     * @param dataSourceId dataSourceId
     * @param sessionId    sessionId
     * @return List数据
     * @see IJavaDataSource#fetchData(long, long, OrderInfo, java.lang.String, long)
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {

        List<ZoneAttackFlowPeakTopN> orderedList = null;

        if (sortList != null)
        {
            OrderInfo order = sortList;
            // Reorders dataList itself, so a later call without order info still sees this order.
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // Zero for both page index and page size asks for the whole list with no paging.
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }

        List<ZoneAttackFlowPeakTopN> list = new ArrayList<ZoneAttackFlowPeakTopN>();
        // Pages are 1-based. Page 2 of size 10 over 15 rows gives start 10 and end 20; the end is
        // clamped to 15, so rows 10 to 14 come back. A negative start, or one past the last row,
        // moves to the size and yields an empty page.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            startIndex = orderedList.size();
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }

        // On an empty list there is no page to cut, and an empty page is returned.
        if (!orderedList.isEmpty())
        {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        else
        {
            return list;
        }

    }

    /**
     * @param dataSourceId dataSourceId
     * @param sessionId    sessionId
     * @return getAllCount
     * @see IJavaDataSource#getAllCount(java.lang.String, long)
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts every prepared row, not the rows of one page.
        return dataList.size();
    }

    /**
     * @param reportId     reportId
     * @param dataSourceId dataSourceId
     * @param queryCond    queryCond
     * @param sessionId    sessionId
     * @return Map<String, List<String>>
     * @see IJavaDataSource#getPrepareParasMap(java.lang.String, java.lang.String, java.util.Map, long)
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        // The logo and name entries come first, then title and column names are added into the
        // same map.
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
        ReportAnalysisUtil.getZoneAttackTitleAndColumnName(queryCond, prepareParasMap);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    /**
     * @param reportId     reportId
     * @param dataSourceId dataSourceId
     * @param queryCond    queryCond
     * @param sessionId    sessionId
     * @return int
     * @see IJavaDataSource#prepareData(java.lang.String, java.lang.String, java.util.Map, long)
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("start ZoneAttackTimeTopNDataSet prepareData");

        List<AttackFlowPeakTopNForm> zoneTopNFormList = null;
        // Reset before anything else so each early return below leaves an empty table.
        dataList = new ArrayList<ZoneAttackFlowPeakTopN>();
        try
        {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);

            //数据权限校验-用户是否对这台设备是否有操作权限
            boolean checkDevice = ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm);
            if (!checkDevice)
            {
                // The return value is 0 on every path, so callers learn the row count only through
                // getAllCount.
                return 0;
            }
            //数据权限校验-用户是否对这个域是否有操作权限
            boolean checkZone = ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm);
            if (!checkZone)
            {
                return 0;
            }

            //没有可用域，不允许查询
            if ((null != datastatConditionForm.getSessionId()) && (datastatConditionForm.getZoneIdList().isEmpty()))
            {
                return 0;
            }

            //获取数据统计结果
            List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();

            //仅在选择了单台设备时查询数据
            if (datastatConditionForm.getDeviceId() > 0)
            {
                formDataList = this.getSingleDeviceData(datastatConditionForm);
            }

            zoneTopNFormList = this.getTopNForm(formDataList, datastatConditionForm.getTopn());

            //将域的列表转换为将要显示的列表
            dataList = this.getZoneAttackFlowPeakFormDate(zoneTopNFormList, queryCond);

        }
        catch (LegoCheckedException legoException)
        {
            // Checked errors are rethrown after clearing, so the caller sees the specific error
            // code. Any other exception is only logged, leaving an empty table and a return of 0.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("ZoneAttackTimeTopNDataSet prepareData() unknow exception", e);
        }
        logger.info("end ZoneAttackTimeTopNDataSet prepareData");
        return 0;
    }

    /**
     * @param zoneTopNFormList zoneTopNFormList
     * @param queryCond        queryCond
     * @return List<ZoneAttackFlowPeakTopN>
     */
    private List<ZoneAttackFlowPeakTopN> getZoneAttackFlowPeakFormDate(List<AttackFlowPeakTopNForm> zoneTopNFormList, Map<?, ?> queryCond)
    {
    	// Produces one row per input form, in the same order, so the top-N pps ranking carries
    	// through.
    	List<ZoneAttackFlowPeakTopN> returnDataList = new ArrayList<ZoneAttackFlowPeakTopN>();

        IZoneService zoneService = ReportBisUtil.getZoneService();
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        //原始数据
        for(int i = 0; i < zoneTopNFormList.size(); i++)
        {
        	ZoneAttackFlowPeakTopN data = new ZoneAttackFlowPeakTopN();
        	
            //从数据库获取域名称
        	ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A zone found with a non-empty description shows that description. Otherwise the
            // localized unknown-zone text is shown with the id appended; zone 7 gives that text
            // followed by "7".
            if(null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
            {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            //如果域被在页面删除，则无法从数据库获取域名称，直接显示域ID
            else
            {
            	logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)+ zoneTopNFormList.get(i).getZoneId());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            data.setAttackFlowPeakkbps(zoneTopNFormList.get(i).getAttackFlowPeakkbps());
            data.setAttackFlowPeakpps(zoneTopNFormList.get(i).getAttackFlowPeakpps());
            
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * 获取单台防火墙的数据
     * @param datastatConditionForm datastatConditionForm
     * @return List<AttackFlowPeakTopNForm>
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {
        // The chain runs device, then its IP, then collector id, then collector info and status,
        // then the query. Any missing link throws a LegoCheckedException, which prepareData passes
        // on.
        List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();

        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if ((null != firewall) && (null != firewall.getIpAddress()))
        {
            // The IP is written into the shared condition form, which the collector query below
            // reads.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ResActionUtil.getCollectorService();
            //通过防火墙获取探针信息
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            // A device with no collector mapped cannot be queried, so it is reported as an error.
            if (null == collectorId)
            {
                logger.error("no collector exist,firewallId = " + firewall.getMoId());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo)
            {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_NO_COMM_DEVICE);
            }
            //状态2表示探针离线
            else if (2 == collectorInfo.getStatus())
            {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + this.getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
            }
            // Kept in the field as well as used here.
            this.dataStatService = ReportAnalysisUtil.getDataStatService();
            try
            {
                //查询防火墙在探针上的数据
                Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = dataStatService.getZoneAttackFlowPeakTopN(datastatConditionForm, collectorInfo.getIpAddress());
                for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet())
                {
                    returnData.addAll(entry.getValue());
                }
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            }
            return returnData;
        }
        else
        {
            // Reached when the device does not exist or has no IP address.
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NODEVICE);
        }
    }

    /**
     * 日志进行过滤处理
     * @param message message
     * @return cleanedMessage
     */
    private String getcleanedMessage(String message)
    {
        // Carriage returns and line feeds become underscores so a value cannot start a new log
        // line; "a\r\nb" becomes "a__b". Null becomes an empty string.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * @param queryCond             queryCond
     * @param datastatConditionForm datastatConditionForm
     * @param sessionId        sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        // Each lookup reads item 0 of the list for its key, so the query map must carry at least
        // one item for every key read here.
        List<JsonValueItem> jsonValueItem = null;

        //设置设备ID
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        //设置流向
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());

        //设置流向为数字时，转成int型
        if (direction.matches("^[\\d]+$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }
        //处理切换到检视时，未选择流向或安全域
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        
        // The date range must be set first, because the time span type is derived from its end and
        // start.
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        datastatConditionForm.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime()));
        
        //设置topn
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // TOPN must be integer text. Otherwise the parse throws and prepareData ends with an empty
        // table.
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        //综合报表的topN
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // For an integrated report, AbnormalOrAttackTopNTOPN replaces the TOPN just set.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
        {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
        
        
        //将域添加到查询条件
        //获取的可能是常规的、也可能是域Id
        if(zoneId>0)
        {
        	datastatConditionForm.setZoneId(zoneId);
        }
        //不在检视界面，都将域添加到查询条件
        else
        {
        	ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * @param allForm allForm
     * @param topn    topn
     * @return List<AttackFlowPeakTopNForm>
     */
    private List<AttackFlowPeakTopNForm> getTopNForm(List<AttackFlowPeakTopNForm> allForm, int topn)
    {
        // Sorts the input in place by attackFlowPeakpps, highest first, then trims it to topn
        // rows. Removing from the end backwards keeps the indexes valid: 8 rows with topn 5
        // removes indexes 7, 6 and 5.
        List<AttackFlowPeakTopNForm> orderForm = this.sortAttackFlowPeakTopNFormListByField(allForm, "attackFlowPeakpps", "DESC");
        if (orderForm.size() > topn)
        {
		    for (int i = orderForm.size() - 1; i >= topn; i--)
		    {
		        orderForm.remove(i);
		    }
        }
        return orderForm;
    }

    /**
     * @return List<ZoneAttackFlowPeakTopN>
     */
    public List<ZoneAttackFlowPeakTopN> getDataList()
    {
        // Returns the stored list itself, including any reordering done by fetchData.
        return dataList;
    }

    /**
     * @param dataList dataList
     */
    public void setDataList(List<ZoneAttackFlowPeakTopN> dataList)
    {
        // The next prepareData call replaces whatever list is set here.
        this.dataList = dataList;
    }

    /**
     * @return zoneId
     */
    public long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId zoneId
     */
    public void setZoneId(long zoneId) {
        // Must be set before prepareData to take effect, since getConditionForm reads it there.
        this.zoneId = zoneId;
    }
    
}
