package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.List;

/**
 * Home page action holding display options, device selections and service references, all read and
 * written through plain accessors with no validation or copying.
 */
public class HomepageAction extends BaseAction {

    private List<LangPair> topnDeviceList;

    private List<LangPair> devList4DevMonitor;

    private List<LangPair> ddosList4SecReport;

    /**
     * Null until set; unboxing it into a long throws NullPointerException.
     */
    private Long topnZoneId;

    /**
     * Held as a Long, while defDevId4DevMonitor and devId4SecReport are Strings, so comparing
     * these ids needs a conversion.
     */
    private Long devId4DevMonitor;

    private String devId4SecReport;

    private String defDevName4DevMonitor;

    private String defDevId4DevMonitor;

    private int refreshButtonState;

    private int statisticTypeValue;

    private int inOrDropValue;

    private int newOrCurConnValue;

    private String statisticalDimensionType;

    /**
     * Starts as an empty string while statisticalDimensionType starts null, so code reading the
     * two must handle different unset values.
     */
    private String statisticalDimensionTypeValue = "";

    private int protocolValue;

    private String sortField;

    private String sortType;

    private int directionValue;

    private String topnDeviceId;

    private String isSupportOutboundStr;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * list without going through the accessors.
     */
    List<AticDevice> antiDDoSDeviceList;

    private int statisticType4IpTopn;

    /**
     * Static, so every instance shares this value; a set through any instance or the class changes
     * it for all, and it reads 0.0 until first set.
     */
    private static double singleCpuOf8000;

    /**
     * Same static rule as singleCpuOf8000: one value for all instances, 0.0 until set.
     */
    private static double singleCpuOf1600;

    /**
     * Defaults to 10 so a TopN size exists even when none is supplied; the setter accepts any int,
     * including zero or negatives, without checks.
     */
    private int topnNum = 10;

    private DataSourceStub dataSourceStub;

    /**
     * Each service reference stays null until its setter is called; no accessor here checks for
     * null.
     */
    private IHomePageService homePageService;

    private IAticDeviceService aticDeviceService;

    private ILicenseOutboundService licenseOutboundService;

    private IZoneService zoneService;

    private ICollectorService collectorService;

    private ICollectorDeviceService collectorDeviceService;

    private IDevIfTrafficService devIfTrafficService;

    private IDivertTacticsService divertTacticsService;

    private IFilterService filterService;

    private INpFilterService npFilterService;

    /**
     * Only a setter exists for this field; no getter exposes it.
     */
    public void setTopnDeviceId(String topnDeviceId) {
        this.topnDeviceId = topnDeviceId;
    }

    public Long getTopnZoneId() {
        return topnZoneId;
    }

    public void setTopnZoneId(Long topnZoneId) {
        this.topnZoneId = topnZoneId;
    }

    public int getInOrDropValue() {
        return inOrDropValue;
    }

    public void setInOrDropValue(int inOrDropValue) {
        this.inOrDropValue = inOrDropValue;
    }

    public List<LangPair> getTopnDeviceList() {
        return topnDeviceList;
    }

    /**
     * Stores the list reference as given, so later changes by the caller show through the getter.
     */
    public void setTopnDeviceList(List<LangPair> topnDeviceList) {
        this.topnDeviceList = topnDeviceList;
    }

    public int getRefreshButtonState() {
        return refreshButtonState;
    }

    public void setRefreshButtonState(int refreshButtonState) {
        this.refreshButtonState = refreshButtonState;
    }

    public int getStatisticTypeValue() {
        return statisticTypeValue;
    }

    public void setStatisticTypeValue(int statisticTypeValue) {
        this.statisticTypeValue = statisticTypeValue;
    }

    public static double getSingleCpuOf8000() {
        return singleCpuOf8000;
    }

    /**
     * Writes class-wide state despite the bean-style name; the last caller's value wins for every
     * instance.
     */
    public static void setSingleCpuOf8000(double singleCpuOf8000) {
        HomepageAction.singleCpuOf8000 = singleCpuOf8000;
    }

    public static double getSingleCpuOf1600() {
        return singleCpuOf1600;
    }

    public static void setSingleCpuOf1600(double singleCpuOf1600) {
        HomepageAction.singleCpuOf1600 = singleCpuOf1600;
    }

    public List<AticDevice> getAntiDDoSDeviceList() {
        return antiDDoSDeviceList;
    }

    public void setAntiDDoSDeviceList(List<AticDevice> antiDDoSDeviceList) {
        this.antiDDoSDeviceList = antiDDoSDeviceList;
    }

    public String getDefDevName4DevMonitor() {
        return defDevName4DevMonitor;
    }

    public void setDefDevName4DevMonitor(String defDevName4DevMonitor) {
        this.defDevName4DevMonitor = defDevName4DevMonitor;
    }

    public String getDefDevId4DevMonitor() {
        return defDevId4DevMonitor;
    }

    public void setDefDevId4DevMonitor(String defDevId4DevMonitor) {
        this.defDevId4DevMonitor = defDevId4DevMonitor;
    }

    public Long getDevId4DevMonitor() {
        return devId4DevMonitor;
    }

    public void setDevId4DevMonitor(Long devId4DevMonitor) {
        this.devId4DevMonitor = devId4DevMonitor;
    }

    public List<LangPair> getDevList4DevMonitor() {
        return devList4DevMonitor;
    }

    public void setDevList4DevMonitor(List<LangPair> devList4DevMonitor) {
        this.devList4DevMonitor = devList4DevMonitor;
    }

    /**
     * Under JavaBeans naming, a name whose first two letters are capitals keeps its case, so this
     * property is "DDoSList4SecReport", not "ddosList4SecReport"; anything binding by property
     * name must use that spelling.
     */
    public List<LangPair> getDDoSList4SecReport() {
        return ddosList4SecReport;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no "this."; renaming the
     * parameter to match the field would turn it into a self-assignment.
     */
    public void setDDoSList4SecReport(List<LangPair> dDoSList4SecReport) {
        ddosList4SecReport = dDoSList4SecReport;
    }

    public String getDevId4SecReport() {
        return devId4SecReport;
    }

    public void setDevId4SecReport(String devId4SecReport) {
        this.devId4SecReport = devId4SecReport;
    }

    public int getDirectionValue() {
        return directionValue;
    }

    public void setDirectionValue(int directionValue) {
        this.directionValue = directionValue;
    }

    public String getIsSupportOutboundStr() {
        return isSupportOutboundStr;
    }

    public void setIsSupportOutboundStr(String isSupportOutboundStr) {
        this.isSupportOutboundStr = isSupportOutboundStr;
    }

    public int getStatisticType4IpTopn() {
        return statisticType4IpTopn;
    }

    public void setStatisticType4IpTopn(int statisticType4IpTopn) {
        this.statisticType4IpTopn = statisticType4IpTopn;
    }

    public int getTopnNum() {
        return topnNum;
    }

    public void setTopnNum(int topnNum) {
        this.topnNum = topnNum;
    }

    public IHomePageService getHomePageService() {
        return homePageService;
    }

    public void setHomePageService(IHomePageService homePageService) {
        this.homePageService = homePageService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public IDevIfTrafficService getDevIfTrafficService() {
        return devIfTrafficService;
    }

    public void setDevIfTrafficService(IDevIfTrafficService devIfTrafficService) {
        this.devIfTrafficService = devIfTrafficService;
    }

    public DataSourceStub getDataSourceStub() {
        return dataSourceStub;
    }

    public void setDataSourceStub(DataSourceStub dataSourceStub) {
        this.dataSourceStub = dataSourceStub;
    }

    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public String getStatisticalDimensionTypeValue() {
        return statisticalDimensionTypeValue;
    }

    public void setStatisticalDimensionTypeValue(String statisticalDimensionTypeValue) {
        this.statisticalDimensionTypeValue = statisticalDimensionTypeValue;
    }

    public String getStatisticalDimensionType() {
        return statisticalDimensionType;
    }

    public void setStatisticalDimensionType(String statisticalDimensionType) {
        this.statisticalDimensionType = statisticalDimensionType;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getNewOrCurConnValue() {
        return newOrCurConnValue;
    }

    public void setNewOrCurConnValue(int newOrCurConnValue) {
        this.newOrCurConnValue = newOrCurConnValue;
    }

    public int getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(int protocolValue) {
        this.protocolValue = protocolValue;
    }

    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }
}
