package com.hs.atic.homepage.action;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.vo.HomePageView;
import com.hs.atic.homepage.vo.VSMPlot;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * Backs the home page charts and carries the page's request fields. Chart methods return series
 * objects joined by '#' rather than a JSON array, so the caller splits on '#'. Labels go inside
 * single quotes unescaped, so a localized text containing a quote ends the label early.
 */
public class HomepageAction extends BaseAction {
    //默认间隔
    private static int interval              = 10 * 1000;

    //安全域对比报表间隔
    private static int interval4ZoneCom      = 70000;

    private static final Object LOCK         = new Object();

    /**
     * Static and shared by every instance of this action.
     */
    private static Log logger                = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    //默认单CPU性能配置
    private static double defaultCpu         = 15;

    /**
     * Stays 0.0 until readDevConfFile first gets past opening the file, so device charts before
     * that show a performance of 0.
     */
    private static double singleCpuOf8000;

    private static double singleCpuOf1600;

    /**
     * Static and shared by every instance, so all reads go through LOCK in readDevConfFile. load()
     * only adds or overwrites keys, so a key removed from the file keeps its last loaded value.
     */
    private static Properties config         = new Properties();

    List<AticDevice> firewallList;

    /**
     * A Boolean, not a boolean, so setIsSnap(null) is stored and read back as null.
     */
    private Boolean isSnap                   = false;

    private String image;

    /**
     * transient: left out of Java serialization of the action.
     */
    private transient List<VSMPlot> vsmPlotList;

    private String requestType;

    private List<HomePagePortalForm> listHomePagePortal;

    /**
     * transient: left out of Java serialization of the action.
     */
    private transient List<HomePageView> homePageList;

    private String currentPassCode;

    private String passcode;
    
    private int flowType4Interval;
    
    private int portalNum;
    private Long zoneId;
    
    private String defDeviceName;
    
    private String defDeviceId;
    /**
     * 设备列表
     */
    private List<LangPair> ifDeviceList;
    /**
     * 所有区域查询对象集成,主要用于前台显示form传递
     */
    private String allQueryDisplay;
    
    private Long deviceId;
    /**
     * 接口列表
     */
    private List<LangPair> ifList;
    /**
     * 流量类型
     */
    private int flowTypeValue;
    /**
     * 告警类型
     */
    private int alarmType;
    /**
     * 选择的告警的security zone Id
     */
    private Long alarmZoneId;
    /**
     * 告警级别
     */
    private int severity;
    /**
     * 设备接口号
     */
    private int ifIndex;
    
    private String ifName;
    /**
     * 流量单位
     */
    private int flowUnitValue;
    /**
     * 区域比对设备ID
     */
    private String zoneDeviceId;
    /**
     * 安全分析请求IP
     */
    private String secReportIp;
    
    private String zoneIp;
    
    private int topnTypeValue;
    
    private String topnDeviceId;
    
    private Long[] ids;
    
    private Integer[] flowTypes;
    
    private String[] ifNames;
    
    private String[] deviceIps;
    
    private Long[] zoneIds;
    
    private String[] portalIds;
    
    private Long homePageEntityId;
    
    private IAticDeviceService aticDeviceService;
    
    private IDevIfTrafficService devIfTrafficService;


    /**
     * 区域对比报表数据格式化
     *
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    @SuppressWarnings({ "unused", "restriction" })
    private String getReportFlowJson4ZoneCompare(
                                                    HomePageEntityForm homePageEntity) {
    	//3表示流量类型为流入和流出的情况下，需要发两个请求
        if (3 == homePageEntity.getDirection()) {
            // Sets direction on the caller's form and does not restore it, so after this branch
            // the form holds 2, not 3.
            homePageEntity.setDirection(1);
            //入口流量
            String[] inboundReportData = getReportData4ZoneCompare(homePageEntity);
            //出口流量
            homePageEntity.setDirection(2);
            // Both result arrays must have at least three entries, indexed 0 normal, 1 attack and
            // 2 forward.
            String[] outboundReportData = getReportData4ZoneCompare(homePageEntity);
            //流量单位 1:kbps 其他:pps
            int flowUnit = homePageEntity.getFlowUnit();
            //所选设备类型：0：防火墙，1：交换机
            int deviceType = homePageEntity.getDeviceType();
            String json = "";
            //入口流量所有数据 0正常流量 1攻击流量 2转发流量
            String inboundInData = inboundReportData[0];
            String inboundAttackData = inboundReportData[1];
            String inboundForwardData = inboundReportData[2];
          //出口流量所有数据 0正常流量 1攻击流量 2转发流量
            String outboundInData = outboundReportData[0];
            String outboundAttackData = outboundReportData[1];
            String outboundForwardData = outboundReportData[2];

            //前台显示 正常流量 攻击流量 转发流量 流量单位
            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            
            // A deviceType other than 0 or 1 matches neither block, and the method returns an
            // empty string.
            if (1 == deviceType) { //交换机（无攻击流量、转发流量）
                String inboundDetectFluxStr = "";
                inboundDetectFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                       + getText("atic.homepage.common.in") + " " + unit;
                String outboundDetectFluxStr = "";
                outboundDetectFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                       + getText("atic.homepage.common.in") + " " + unit;
                // Switch chart: only the normal-traffic series of each direction, inbound first.
                json = "{label: '" + inboundDetectFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inboundInData
                       + "]}#";
                json += "{label: '" + outboundDetectFluxStr
                        + "', color: 'rgb(255,0,255)', data: [" + outboundInData
                        + "]}";
            }
            if (0 == deviceType) {//防火墙（入报文、攻击报文、限速报文）
                String inboundInFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                          + getText("atic.homepage.common.in") + " " + unit;
                String inboundAttackFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                              + getText("atic.homepage.common.attack") + " " + unit;
                String inboundForwardFluxStr = getText("atic.homepage.common.directionType.inbound") + " "
                                               + getText("atic.homepage.common.out") + " " + unit;
                String outboundInFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                           + getText("atic.homepage.common.in") + " " + unit;
                String outboundAttackFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                               + getText("atic.homepage.common.attack") + " " + unit;
                String outboundForwardFluxStr = getText("atic.homepage.common.directionType.outbound") + " "
                                                + getText("atic.homepage.common.out") + " " + unit;

                // Firewall chart: six series in a fixed order, all inbound before all outbound,
                // with a color for each position.
                json = "{label: '" + inboundInFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inboundInData + "]}#";
                json += "{label: '" + inboundAttackFluxStr
                        + "', color: 'rgb(209,78,57)', data: [" + inboundAttackData + "]}#";
                json += "{label: '" + inboundForwardFluxStr
                        + "', color: 'rgb(94,237,79)', data: [" + inboundForwardData + "]}#";
                json += "{label: '" + outboundInFluxStr
                       + "', color: 'rgb(0,255,255)', data: [" + outboundInData + "]}#";
                json += "{label: '" + outboundAttackFluxStr
                       + "', color: 'rgb(255,0,255)', data: [" + outboundAttackData + "]}#";
                json += "{label: '" + outboundForwardFluxStr
                     + "', color: 'rgb(255,255,0)', data: [" + outboundForwardData + "]}";
           }
            return json;
        } else {
            // Direction 1 or 2, or any value other than 3, goes as one request and gives
            // unprefixed labels.
            String[] reportData = getReportData4ZoneCompare(homePageEntity);
            int flowUnit = homePageEntity.getFlowUnit();
            int deviceType = homePageEntity.getDeviceType();
            String json = "";
            String inData = reportData[0];
            String attackData = reportData[1];
            String forwardData = reportData[2];

            String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
            
            if (1 == deviceType){ //交换机（无攻击流量、转发流量）
                String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
                json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
            }
            if (0 == deviceType){ //防火墙（入报文、攻击报文、限速报文）
                String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
                String attackFluxStr = getText("atic.homepage.common.attack") + " " + unit;
                String forwardFluxStr = getText("atic.homepage.common.out") + " " + unit;

                json = "{label: '" + inFluxStr
                       + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
                json += "{label: '" + attackFluxStr
                        + "', color: 'rgb(209,78,57)', data: [" + attackData + "]}#";
                json += "{label: '" + forwardFluxStr
                        + "', color: 'rgb(94,237,79)', data: [" + forwardData + "]}";
           }
            return json;
        }
    }
    
    /**
     * 接口流量数据格式化
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4Interface(HomePageEntityForm homePageEntity ) {
    	IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
    	ifMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
    	ifMemoryDataKey.setIfIndex(homePageEntity.getIfIndex());

    	// Sorted by monitorTime ascending so the points plot left to right. An empty list gives
    	// "data: []" for both series.
    	List<DevTrafficObj> reportData = sortListByField4If(devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime","ASC");
        int flowUnit = homePageEntity.getFlowUnit();
        String json = "";
        String inData = "";
        String outData = "";
        
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
		
        for(int i = 0; i < reportData.size(); i++){
			
			// Each point is [monitorTime,value], with commas only between points. Two samples give
			// "[t1,v1],[t2,v2]".
			buf1.append('[');
			buf1.append(reportData.get(i).getMonitorTime());
			buf1.append(',');
			// flowUnit 1 plots kbps. Any other value plots pps, matching the unit in the label.
			buf1.append(flowUnit == 1 ? reportData.get(i).getInKbps() : reportData.get(i).getInPps());
			buf1.append(']');
			
			if(i < (reportData.size() -1)){
				buf1.append(',');
			}
			
			buf.append('[');
			buf.append(reportData.get(i).getMonitorTime());
			buf.append(',');
			buf.append(flowUnit == 1 ? reportData.get(i).getOutKbps() : reportData.get(i).getOutPps());
			buf.append(']');
			
			if(i < (reportData.size() -1)){
				buf.append(',');
			}
		}
	
        inData = buf1.toString();
        outData =  buf.toString();

        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
        // The out series comes before the in series, so it takes the first color and legend slot.
        json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}#";
        json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}";
        return json;
	}
    /**
     * 获取设备实时报表数据（入报文、设备性能）
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4Device(HomePageEntityForm homePageEntity ) {
    	IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
    	ifMemoryDataKey.setDeviceIp( homePageEntity.getDeviceIp() );
    	// ifIndex is always -1 here and ignores the form's ifIndex, so the key carries only the
    	// device IP.
    	ifMemoryDataKey.setIfIndex( -1 );
        // Re-reads the properties file on every call, so edits to the per-CPU values apply on the
        // next refresh.
        readDevConfFile();
        AticDevice device = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
        String deviceModel = device.getDeviceModel(); 
        //根据型号计算设备性能
        int deviceCpu = device.getCpuNumber();
        double performance = 0;
        // For models starting with "AntiDDoS8", the per-CPU value is scaled by CPU count. Any
        // other model uses the single value and ignores the CPU count. With 15 and 4 CPUs: 15 * 4
        // * 1000 * 1000 = 60000000.
        if(deviceModel.startsWith( "AntiDDoS8" )) {
        	performance = deviceCpu * singleCpuOf8000 * 1000 * 1000;
        } else {
        	performance =  singleCpuOf1600 * 1000 * 1000;
        }
        // Drops the fraction but keeps a double. The int cast caps at Integer.MAX_VALUE, which is
        // about 2.147e9, so 15 per CPU saturates above 143 CPUs.
        performance = (int)performance;
        List<DevTrafficObj> reportData = sortListByField4If(devIfTrafficService.getDevIfTrafficData(ifMemoryDataKey), "monitorTime" ,"ASC");
        String json = "";
        String inData = "";
        String outData = "";
        StringBuffer buf = new StringBuffer();
        StringBuffer buf1 = new StringBuffer();
		
        for(int i = 0; i < reportData.size(); i++){			
			buf1.append('[');
			buf1.append(reportData.get(i).getMonitorTime());
			buf1.append(',');
			buf1.append(reportData.get(i).getInPps());
			buf1.append(']');
			
			if(i < (reportData.size() -1)){
				buf1.append(',');
			}
			
			buf.append('[');
			buf.append(reportData.get(i).getMonitorTime());
			buf.append(',');
			// The same value at every timestamp draws a flat capacity line. A double of 1e7 or
			// more prints in E-notation, e.g. "6.0E7", which is still a numeric literal to the
			// chart script.
			buf.append(performance);
			buf.append(']');
			
			if(i < (reportData.size() -1)){
				buf.append(',');
			}
		}

        inData = buf1.toString();
        outData =  buf.toString();
        
        // Both series are fixed to pps whatever flowUnit the form holds.
        String unit = "(pps)";
        String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
        String outFluxStr = getText("atic.homepage.common.deviceperf") + " " + unit;
        json = "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
        json += "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}";
        return json;
	}
    
    /**
     * 读取AntiDDoS8000和AntiDDoS1600的单CPU性能配置
     */
    public void readDevConfFile() {
        FileInputStream fin = null;
        // Serializes loads into the shared static config and per-CPU values across concurrent
        // requests.
        synchronized (LOCK) {
            try {
                String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
                                     + File.separator + "devconfig" + File.separator + "devConf.properties";
                logger.info("readDevConfFile OK");

                // A missing or unreadable file raises IOException here, before the setters run.
                // The values from the last successful read then stay, or 0.0 if none.
                fin = new FileInputStream(currentPath);
                config.load(fin);
                // Defaults go in before parsing, so a bad number for one key leaves that key and
                // any unparsed key at defaultCpu.
                setSingleCpuOf8000(defaultCpu);
                setSingleCpuOf1600(defaultCpu);
                // A property absent from the file falls back to defaultCpu, 15.
                setSingleCpuOf8000(Double.parseDouble(config.getProperty("AntiDDoS8000", String.valueOf(defaultCpu))));
                setSingleCpuOf1600(Double.parseDouble(config.getProperty("AntiDDoS1600", String.valueOf(defaultCpu))));
                logger.info("read conf file finished, the singleCpuOf8000 is " + singleCpuOf8000 + " and the singleCpuOf1600 is " + singleCpuOf1600);
            } catch (IOException e) {
                logger.error("readDevConfFile exception.");
            } catch (NumberFormatException e) {
                logger.error("NumberFormatException", e);
            } catch (Exception e) {
                logger.error("readDevConfFile exception.", e);
            } finally {
                // Closes the stream on every path. A failure to close is only logged.
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException ex) {
                    logger.error("readDevConfFile close FileInputStream error.");
                }
            }
        }
    }

    /**
     * 安全分析请求数据格式化
     * @param homePageEntity 前台传送数据
     * @return 图表数据
     */
    private String getReportFlowJson4IpFlowSecReport(HomePageEntityForm homePageEntity) {
        // The result needs at least two entries, 0 in and 1 out.
        String[] reportData = getReportData4SecReport(homePageEntity);
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();
        String json = "";
        String inData = reportData[0];
        String outData = reportData[1];

        String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

        // Switch: in series only. Firewall: out then in. Any other deviceType returns "".
        if (1 == deviceType) { //交换机（无攻击流量、转发流量）
            String detectFluxStr = getText("atic.homepage.common.in") + " " + unit;
            json = "{label: '" + detectFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}#";
        } else if (0 == deviceType) { //防火墙（入报文、攻击报文、限速报文）
            String inFluxStr = getText("atic.homepage.common.in") + " " + unit;
            String outFluxStr = getText("atic.homepage.common.out") + " " + unit;
            json = "{label: '" + outFluxStr + "', color: 'rgb(94,237,79)', data: [" + outData + "]}#";
            json += "{label: '" + inFluxStr + "', color: 'rgb(77,130,249)', data: [" + inData + "]}";
        }

        return json;
    }
    /**
     * 获取timeseries实时数据间隔
     * @return 间隔
     */
    public static int getInterval() {
        // Static: one value for every instance. The default is 10 * 1000 = 10000.
        return interval;
    }
    /**
     * 获取安全域对比interval
     * @return interval4ZoneCom
     */
    public static int getInterval4ZoneCom() {
        // Static. The default 70000 is seven times the default interval.
        return interval4ZoneCom;
	}
    /**
     * 设置安全域对比interval
     * @param interval4ZoneCom
     */
    public static void setInterval4ZoneCom(int interval4ZoneCom) {
        // Writes a static field, so it changes the zone-compare interval for every later request,
        // not just this one.
        HomepageAction.interval4ZoneCom = interval4ZoneCom;
    }
    /**
     * 设置timeseries实时数据间隔
     * @param interval
     */
    public static void setInterval(int interval) {
        // Writes a static field, so it changes the interval for every later request.
        HomepageAction.interval = interval;
    }
    /**
     * 获取首页实体Id
     * @return 首页实体Id
     */
    public Long getHomePageEntityId() {
		return homePageEntityId;
	}
    /*
     * 设置首页实体Id
     * @param homePageEntityId
     */
	public void setHomePageEntityId(Long homePageEntityId) {
		this.homePageEntityId = homePageEntityId;
	}
	 /**
     * iFrame ID数组
     *
     * @return 获取iFrame ID数组
     */
    public String[] getPortalIds() {
        // Never returns null: an unset array reads as empty. The copy is shallow, so it shares the
        // String elements.
        return null != portalIds ? portalIds.clone() :new String[0];
    }
    /**
     * 设置iFrame ID数组
     *
     * @param portalIds iFrame ID数组
     */
    public void setPortalIds(String[] portalIds) {
        // Stores a copy, so later changes to the caller's array do not reach this field. null is
        // kept as null, and the getter turns it into an empty array.
        if(null != portalIds ){
            this.portalIds = portalIds.clone();
        }else {
            this.portalIds = null;
        }
    }
    /**
     * ID数组
     *
     * @return 获取ID数组
     */
    public Long[] getIds() {
        // Same copy-and-empty rule as getPortalIds, for Long ids.
        return null != ids ? ids.clone() :new Long[0];
    }
    /**
     * 设置ID数组
     *
     * @param ids ID数组
     */
    public void setIds(Long[] ids) {
        if(null != ids ){
            this.ids = ids.clone();
        }else {
            this.ids = null;
        }
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
    /**
     * VSMPlot列表
     *
     * @return vsmPlotList
     */
    public List<VSMPlot> getVsmPlotList() {
        return vsmPlotList;
    }
    /**
     * 设置VSMPlot列表
     *
     * @param vsmPlotList VSMPlot列表
     */
    public void setVsmPlotList(List<VSMPlot> vsmPlotList) {
        this.vsmPlotList = vsmPlotList;
    }
    /**
     * 请求类型
     *
     * @return 请求类型
     */
    public String getRequestType() {
        return requestType;
    }
    /**
     * 设置请求类型
     *
     * @param requestType 请求类型
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * 获取isSnap标志
     *
     * @return isSnap
     */
    public Boolean getIsSnap() {
		return isSnap;
	}

    /**
     * 设置isSnap标志
     *
     * @param isSnap
     */
	public void setIsSnap(Boolean isSnap) {
		this.isSnap = isSnap;
	}
	/**
     * iFrame配置信息
     *
     * @return iFrame配置信息
     */
    public List<HomePagePortalForm> getListHomePagePortal() {
        return listHomePagePortal;
    }

    /**
     * 设置iFrame配置
     *
     * @param listHomePagePortal iFrame配置信息
     */
    public void setListHomePagePortal(List<HomePagePortalForm> listHomePagePortal) {
        this.listHomePagePortal = listHomePagePortal;
    }
    
    /**
	 * 首页配置信息
	 * 
	 * @return 首页数据
	 */
	public List<HomePageView> getHomePageList() {
		return homePageList;
	}
	/**
	 * 设置首页配置信息
	 * 
	 * @param homePageList 首页配置信息
	 */
	public void setHomePageList(List<HomePageView> homePageList) {
		this.homePageList = homePageList;
	}
	
	/**
	 * 获得防火墙列表
	 * 
	 * @return 防火墙列表
	 */
	public List<AticDevice> getFirewallList() {
		return firewallList;
	}
	
	/**
	 * 设置防火墙列表
	 * @param firewallList 防火墙列表
	 */
	public void setFirewallList(List<AticDevice> firewallList) {
		this.firewallList = firewallList;
	}
	
	/**
	 * 获取zoneId
	 *
	 * @return zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * 设置zoneId
	 *
	 * @param zoneId zoneId
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getDefDeviceName() {
		return defDeviceName;
	}

	public void setDefDeviceName(String defDeviceName) {
		this.defDeviceName = defDeviceName;
	}

	public String getDefDeviceId() {
		return defDeviceId;
	}

	public void setDefDeviceId(String defDeviceId) {
		this.defDeviceId = defDeviceId;
	}

	/**
     * 获取设备列表
     *
     * @return 设备列表
     */
    public List<LangPair> getIfDeviceList() {
		return ifDeviceList;
	}

    /**
     * 设置设备列表
     *
     * @param ifDeviceList 设备列表
     */
	public void setIfDeviceList(List<LangPair> ifDeviceList) {
		this.ifDeviceList = ifDeviceList;
	}

	/**
     * 获取区域查询对象集合
     *
     * @return allQueryDisplay allQueryDisplay
     */
	public String getAllQueryDisplay() {
		return allQueryDisplay;
	}
	/**
     * 设置区域查询对象集合
     *
     * @param allQueryDisplay
     */
	public void setAllQueryDisplay(String allQueryDisplay) {
		this.allQueryDisplay = allQueryDisplay;
	}

	/**
     * 获取设备Id
     *
     * @return 设备Id
     */
	public Long getDeviceId() {
		return deviceId;
	}
	  /**
     * 设置设备Id
     *
     * @param deviceId 设备Id
     */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	/**
     * 获取接口列表
     *
     * @return 接口列表
     */
	public List<LangPair> getIfList() {
		return ifList;
	}

	 /**
     * 设置接口列表
     *
     * @param ifList 接口列表
     */
	public void setIfList(List<LangPair> ifList) {
		this.ifList = ifList;
	}

	/**
     * 获取流量类型
     *
     * @return 流量类型
     */
	public int getFlowTypeValue() {		
		return flowTypeValue;
	}

	/**
     * 设置流量类型
     *
     * @param flowTypeValue 流量类型
     */
	public void setFlowTypeValue(int flowTypeValue) {
		this.flowTypeValue = flowTypeValue;
	}

	/**
	 * 获取接口Id
	 * 
	 * @return 接口Id
	 */
	public int getIfIndex() {
		return ifIndex;
	}

	/**
     * 设置接口Id
     *
     * @param ifIndex 接口Id
     */
	public void setIfIndex(int ifIndex) {
		this.ifIndex = ifIndex;
	}

	/**
     * 获取流量单位
     *
     * @return 流量单位
     */
	public int getFlowUnitValue() {
		return flowUnitValue;
	}

	/**
     * 设置流量单位
     *
     * @param flowUnitValue 流量单位
     */
	public void setFlowUnitValue(int flowUnitValue) {
		this.flowUnitValue = flowUnitValue;
	}

	/**
     * 获取接口名称
     *
     * @return 接口名称
     */
	public String getIfName() {
		return ifName;
	}
	/**
     * 设置接口名称
     *
     * @param ifName 接口名称
     */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	/**
     * 获取对比防火墙Id
     *
     * @return 获取对比防火墙Id
     */
	public String getZoneDeviceId() {
		return zoneDeviceId;
	}
	/**
     * 设置防火墙Id
     *
     * @param zoneDeviceId 设置防火墙Id
     */
	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}
	/**
     * 获取安全分析请求IP
     *
     * @return IP地址
     */
	public String getSecReportIp() {
		return secReportIp;
	}

	  /**
     * 设置安全分析请求IP
     *
     * @param secReportIp IP地址
     */
	public void setSecReportIp(String secReportIp) {
		this.secReportIp = secReportIp;
	}

	  /**
     * 获取zone设备ip
     *
     * @return IP地址
     */
	public String getZoneIp() {
		return zoneIp;
	}
	/**
     * 设置zone设备ip
     *
     * @param zoneIp IP地址
     */
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public int getFlowType4Interval() {
		return flowType4Interval;
	}

	public void setFlowType4Interval(int flowType4Interval) {
		this.flowType4Interval = flowType4Interval;
	}

	/**
     * iFrame 接口Name数组
     *
     * @return 获取接口Name数组
     */
    public String[] getIfNames() {
        // Same copy-and-empty rule as the other array getters.
        return null != ifNames ? ifNames.clone() :new String[0];
    }
    /**
     * 设置iFrame 接口Name数组
     *
     * @param ifNames 接口Name数组
     */
    public void setIfNames(String[] ifNames) {
        if(null != ifNames ){
            this.ifNames = ifNames.clone();
        }else {
            this.ifNames = null;
        }
    }
    /**
     * iFrame 设备ip数组
     *
     * @return 获取设备ip数组
     */
    public String[] getDeviceIps() {
        // Same copy-and-empty rule as the other array getters.
        return null != deviceIps ? deviceIps.clone() :new String[0];
    }
    /**
     * 设置iFrame 设备ip数组
     *
     * @param deviceIps 设备ip数组
     */
    public void setDeviceIps(String[] deviceIps) {
        if(null != deviceIps ){
            this.deviceIps = deviceIps.clone();
        }else {
            this.deviceIps = null;
        }
    }
    /**
     * iFrame 安全域id数组
     *
     * @return 获取安全域id数组
     */
    public Long[] getZoneIds() {
        // Same copy-and-empty rule as the other array getters.
        return null != zoneIds ? zoneIds.clone() :new Long[0];
    }
    /**
     * 设置iFrame 安全域id数组
     *
     * @param zoneIds 安全域id数组
     */
    public void setZoneIds(Long[] zoneIds) {
        if(null != zoneIds ){
            this.zoneIds = zoneIds.clone();
        }else {
            this.zoneIds = null;
        }
    }
    /**
     * iFrame 流量类型数组
     *
     * @return 获取流量类型数组
     */
    public Integer[] getFlowTypes() {
        // Same copy-and-empty rule as the other array getters.
        return null != flowTypes ? flowTypes.clone() :new Integer[0];
    }
    /**
     * 设置iFrame 流量类型数组
     *
     * @param flowTypes 流量类型数组
     */
    public void setFlowTypes(Integer[] flowTypes) {
        if(null != flowTypes ){
            this.flowTypes = flowTypes.clone();
        }else {
            this.flowTypes = null;
        }
    }

	/**
	 * 仪表板Portal数量
	 * @return 仪表板Portal数量
	 */
	public int getPortalNum() {
		return portalNum;
	}
	/**
	 * 仪表板Portal数量
	 * @param portalNum 仪表板Portal数量
	 */
	public void setPortalNum(int portalNum) {
		this.portalNum = portalNum;
	}

	/**
	 * 仪表板queryInfopasscode
	 * @return passcode
	 */
    public String getPasscode() {
        return passcode;
    }
    /**
     * 设置queryInfopasscode
     * @param passcode the passcode to set
     */
    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
    
    /**
     * 获取当前Passcode
     * @return 当前Passcode
     */
    public String getCurrentPassCode() {
        return currentPassCode;
    }
    
    /**
     * 设置当前Passcode
     * @param currentPassCode
     */
    public void setCurrentPassCode(String currentPassCode) {
        this.currentPassCode = currentPassCode;
    }

    /**
     * 告警类型
     *
     * @return alarmType 告警类型
     */
    public int getAlarmType() {
        return alarmType;
    }

    /**
     * 设置告警类型
     *
     * @param alarmType 告警类型
     */
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * 告警安全域
     *
     * @return alarmZoneId 告警安全域
     */
    public Long getAlarmZoneId() {
        return alarmZoneId;
    }

    /**
     * 设置选择的安全域
     *
     * @param alarmZoneId 告警安全域
     */
    public void setAlarmZoneId(Long alarmZoneId) {
        this.alarmZoneId = alarmZoneId;
    }

    /**
     * 严重级别
     *
     * @return severity 严重级别
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * 设置告警级别
     *
     * @param severity 严重级别
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public void setTopnTypeValue(int topnTypeValue) {
        this.topnTypeValue = topnTypeValue;
    }
    public int getTopnTypeValue() {
        return topnTypeValue;
    }
    /**
     * Read-only here: the class has no setter for topnDeviceId.
     */
    public String getTopnDeviceId() {
        return topnDeviceId;
    }
}
