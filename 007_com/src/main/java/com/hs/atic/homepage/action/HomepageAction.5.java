package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
  * 功能描述：页面首页Action
  */
public class HomepageAction
  extends BaseAction
  {    
    /**
     * Bar colours indexed by chart position. Shared by every instance.
     */
    private static List<String> color = new ArrayList<String>();
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
    
    /**
     * 默认显示的TopN条数
     */
    private int topNValue = 10;
    
    private IAticDeviceService aticDeviceService;
    
    private IZoneService zoneService;
    
    private IDivertTacticsService divertTacticsService;
    
         
    private String getAttackTableInFlowShowValue(long kbps)
      {
        long changeValue = getChangeValue(kbps,1);
        String unit = getUnit4Kbps(kbps);
        if (AticUtil.isNull(unit))
          {
            unit = "kbps";
          }
        // Integer division truncates: 15,999 kbps gives 15000 as the divisor and shows "15Mbps".
        // Below 10000 the unit is empty and becomes "kbps" with a divisor of 1.
        String returnKbps = (kbps / changeValue) + unit ;
        return returnKbps;
      }
      
    private String getAttackTableInFlowShowValue4Pps(long pps){
      long changeValue = getChangeValue(pps,2);
      String unit = getAttackUnit4Pps(pps);
    	
    	 if (AticUtil.isNull(unit))
         {
           unit = "pps";
         }
       // Same truncation as the kbps version, with a full "kpps"/"Mpps"/"Gpps" suffix or "pps"
       // below 10000.
       String returnKbps = (pps / changeValue) + unit;
       return returnKbps;
    }  
    
    /**
     * 根据域ID获取抓包任务状态
     * @param zoneID 域id
     * @return 抓包状态描述
     */
    private String getPcapStatus(long zoneID)
      {
        String pcapStatusStr = getText("atic.homepage.common.attack.table.noPcapTask");
        IPacketTaskService packetTaskService = (IPacketTaskService) ServiceContext.getInstance().getService(
                "packetTaskService", IPacketTaskService.class);
        // 1 means capturing and 0 means stopped. Any other value keeps the no-task text.
        int pcapStatus = packetTaskService.getZoneCaputreStauts(zoneID);
        if (1 == pcapStatus)
          {
            pcapStatusStr = getText("atic.bis.packet.task.state.start");
          }
        else if (0 == pcapStatus)
          {
            pcapStatusStr = getText("atic.bis.packet.task.state.stop");
          }
        return pcapStatusStr;
      }
    /**
     * 获取引流状态
     * @param deviceID，设备id
     * @param form，攻击日志实体
     * return 引流状态
     */
    private String getDivertStatus(Long deviceID,AttackLogForm form)
      {
        String divertStatus = getText("atic.homepage.common.attack.table.noDivert");
        // Device type 1 shows "-" without querying divert tactics.
        if (1 == form.getDeviceType()) {
        	return "-";
        	}
        DivertTacticsForm divertForm = divertTacticsService.getDivertTacticsByZoneIp(deviceID,form.getZoneId(),form.getZoneIp());
        // No tactic found, or a status other than 0 or 1, keeps the no-divert text.
        if (null != divertForm)
          {
            if (1 == divertForm.getDivertStatus())
              {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.start");
              }
            else if (0 == divertForm.getDivertStatus())
              {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.stop");
              }
          }
        return divertStatus;
      }
    	
    private String getReportFlowJson4FlowTop(HomePageEntityForm homePageEntity)
      {
        List<FlowTopNForm> flowTopNList = new ArrayList<FlowTopNForm>();
        IDataStatService dataStatService = (IDataStatService) ServiceContext.getInstance().getService(
                "dataStatService", IDataStatService.class);
        User currentUser = (User) getSession().getAttribute("currentUser");
        // Only the string "true", in any case, grants admin. Admins pass an empty zone list, while
        // other users are limited to their own zones.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> zoneIdList = new ArrayList<Long>();
        if(!isAdmin) {
        	zoneIdList = getZoneIdList(currentUser.getUserID(),isAdmin);
        }
        //选择了单台设备时直接查询；-1时汇总全部清洗设备，-2时汇总全部检测设备
        if (!homePageEntity.getDeviceIp().equals("-1") && !homePageEntity.getDeviceIp().equals("-2"))
          {
            flowTopNList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity), isAdmin,zoneIdList);
          //省份statisticalDimensionType
            flowTopNList = checkProvince(flowTopNList,homePageEntity);
          }
        
        else {
        	List<AticDevice> devicesList = new ArrayList<AticDevice>();
        	if (homePageEntity.getDeviceIp().equals("-1")) {
            	devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
            }else {
            	devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService,currentUser.getUserID());
            }
            for (AticDevice firewall : devicesList)
            {
              // Overwrites the caller's entity, so after the loop getDeviceIp() returns the last
              // device's IP instead of -1 or -2.
              homePageEntity.setDeviceIp(firewall.getIpAddress());
              List<FlowTopNForm> tempList = dataStatService.queryDashboardTopNData(processFlowTopNObj(homePageEntity),
                      isAdmin,zoneIdList);
              if(null!=tempList && !tempList.isEmpty()) {
            	  flowTopNList.addAll(tempList);
              }
            }
            //省份
            flowTopNList = checkProvince(flowTopNList,homePageEntity);
            // Each device returns its own rows, so the same zone or province can appear once per
            // device and is summed here.
            processAddSameData(homePageEntity.getTopnType(), flowTopNList);
        }

      //产生一个空的数据矩阵
        if (flowTopNList.isEmpty())
        {
            // The unit is still appended after "@@", so the page can split every reply the same
            // way.
            return "{data: [], ticks: []}@@" + getUnitStr4Top10(homePageEntity.getFlowUnit());
        }
                
        sortTopnDataList(flowTopNList);
        
        int tonpNTemp = topNValue;
        if (2 == homePageEntity.getTopnType())
          {
            tonpNTemp = homePageEntity.getTopnNum();
          }
        if (4 == homePageEntity.getTopnType())
         {
           tonpNTemp = 5;
         }
        // Caps the count at the list size. Type 2 uses the requested number and type 4 always uses
        // 5.
        int count = tonpNTemp < flowTopNList.size() ? tonpNTemp : flowTopNList.size();
      //取前N条
        flowTopNList = flowTopNList.subList(0,count);
        
        long lessFlowValue = 0;
        String unit4BigValue = "";
        long changeValue = 1;
        if (!flowTopNList.isEmpty())
          {
            // The first entry after sorting chooses the unit and divisor for every bar. A smaller
            // entry can then show as 0.00 when rounded.
            lessFlowValue = getTopNValue(flowTopNList.get(0));
            unit4BigValue = getUnit4BigValue(lessFlowValue,homePageEntity.getFlowUnit());
            changeValue = getChangeValue(lessFlowValue,homePageEntity.getFlowUnit());
          }
        
        String unit = getUnit4ReportShow(unit4BigValue, homePageEntity.getFlowUnit());
        
        StringBuffer buf = new StringBuffer();
        String json = "";
              
        for (int i = 0;i<flowTopNList.size();i++)
          {
            FlowTopNForm flowTopNObj = flowTopNList.get(i);
            long o1Flow = getTopNValue(flowTopNObj);
            String tickStr = getTopNTick(flowTopNObj);
            // Keeps the text after the last '/'. If there is no '/', lastIndexOf gives -1 and the
            // whole string is kept.
            tickStr = tickStr != null ? tickStr.substring(tickStr.lastIndexOf("/") + 1) : null; // 对于Ip 只取后面的值
            
            double doubleValue = getDoubleValue(o1Flow, changeValue);
            
            // Up to topNValue rows are rendered as chart series. Longer lists use the plain
            // "rank#tick#value+unit##" row format without the trailing "@@unit".
            if (tonpNTemp <= topNValue)
            {
            buf.append("{label: '");
            buf.append(tickStr);
            buf.append("', color: 'rgb(");
            // color must hold at least count entries, or get(i) throws.
            buf.append(color.get(i));
            buf.append(")', data: [");
            buf.append('[');
            buf.append(i);
            buf.append(',');
            buf.append(doubleValue);
            buf.append(']');
            buf.append("], ticks: [");
            buf.append('[');
            buf.append(i);
            buf.append(",'");
            buf.append(tickStr);
            buf.append("']");
            buf.append("]}#");
          }
            else
            {
              buf.append((i + 1) + "#" + tickStr + "#" + doubleValue + unit + "##");
            }
        }
        if (tonpNTemp <= topNValue)
        {
            json = buf.toString();
            // 小于N 条的话要补充 由于jqflot的bar只能显示间隔只能是1 所以补充数据的话中间会有空隙
            if (!flowTopNList.isEmpty() && flowTopNList.size() < topNValue)
            {
                // A blank bar at x=9 stretches the axis to ten slots, so a short list is drawn at
                // the same bar width as a full one.
                json += "{label: '', color: '', data: [[9,0]], ticks: [[9,'']]}#";
            }
            
            // 1.去尾 
            json = json.substring(0, json.length() - 1);
            //2 拼接单位 @@ 作为分隔符
            json = json + "@@" + unit;
          }
        else
          {
            json = buf.toString();
          }
        return json;
      }


    private List<FlowTopNForm> checkProvince(List<FlowTopNForm> flowTopNList, HomePageEntityForm homePageEntity) {
    	List<FlowTopNForm> temp = new ArrayList<FlowTopNForm>();
    	if(null == flowTopNList) {
    		return temp;
    	}
    	// Filtering applies only to flow type 5 ranked by province (topnType 3). Otherwise the
    	// list is returned unchanged.
    	if(homePageEntity.getFlowType() == 5 && null!=homePageEntity.getTopnType() && homePageEntity.getTopnType() == 3) {
    		for(FlowTopNForm flowTopNForm : flowTopNList) {
    			if(null == flowTopNForm) {
    				continue;
    			}
    			// Dimension "1" keeps location ids above 512 and "0" keeps ids up to 512. A null
    			// or empty dimension keeps all rows, and any other value keeps none.
    			if(flowTopNForm.getLocationId()>512 && "1".equalsIgnoreCase(homePageEntity.getStatisticalDimensionType())) {
    				temp.add(flowTopNForm);
        		}else if(flowTopNForm.getLocationId()<=512 && "0".equalsIgnoreCase(homePageEntity.getStatisticalDimensionType())) {
        			temp.add(flowTopNForm);
        		}else if(null == homePageEntity.getStatisticalDimensionType() || "".equals(homePageEntity.getStatisticalDimensionType())) {
        			temp.add(flowTopNForm);
        		}
    			
        	}
    		return temp;
    	}else {
    		return flowTopNList;
    	}
	}

	private double getDoubleValue(long flow, long changeValue) {
    	double doubleValue = 0.00;
    	
    	double divideDoubleValue = (double)flow / changeValue;
        // Rounds half up to two places: 12,346 with a divisor of 1000 gives 12.35.
        BigDecimal b = new BigDecimal(divideDoubleValue);  
        doubleValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); 
        return doubleValue;
	}

	private String getUnit4ReportShow(String unit4BigValue, int flowUnit) {
    	String unit = "";
        if (AticUtil.isNull(unit4BigValue))
        {
            unit = getUnitStr4Top10OnlyKbpsAndPps(flowUnit);
        }
        else
        {
            // For pps the big unit is only a prefix ("K", "M", "G") and needs the base unit
            // appended. For kbps it is already a full unit.
            if (flowUnit == 1)
            {
                unit = unit4BigValue;
            }
            else if (flowUnit == 2)
            {
                unit = unit4BigValue + getUnitStr4Top10(flowUnit);
            }
            else
            {
                unit = unit4BigValue;
            }
        }
		return unit;
	}

	/**
	 * Any flowUnit other than 1, including connection counts, gets the pps-style letter prefix.
	 */
	private String getUnit4BigValue(long lessFlowValue, int flowUnit) {
		String unit4BigValue = "";
		if (flowUnit == 1)
          {
            unit4BigValue = getUnit4Kbps(lessFlowValue);
          }
        else
          {
            unit4BigValue = getUnit4Pps(lessFlowValue);
          }
		return unit4BigValue;
	}
	
	private String getUnit4Kbps(long lessFlowValue) {
		 String unit4BigValue = "";
		 if (lessFlowValue < 10000)
	      {
	        unit4BigValue = "";
	      }
	      // 小于10 000 kbps就用mbps表示 10 K kbps
	      else if (lessFlowValue < 10000000)
	      {
	        unit4BigValue = "Mbps";
	      }
	      // 小于10 000 K kbps就用gbps表示
	      else if (lessFlowValue < 10000000000L)
	      {
	        unit4BigValue = "Gbps";
	      }
	      // 否则用tbps表示
	      else
	      {
	        unit4BigValue = "Tbps";
	      }
	      return unit4BigValue;
	}
	
	/**
	 * Returns a bare magnitude letter. getAttackUnit4Pps returns the full "pps" word for the
	 * attack table.
	 */
	private String getUnit4Pps(long lessFlowValue) {
		 String unit4BigValue = "";
		 if (lessFlowValue < 10000)
	      {
	        unit4BigValue = "";
	      }
	      // 小于10 000 K pps就用k 表示
	      else if (lessFlowValue < 10000000)
	      {
	        unit4BigValue = "K";
	      }
	      // 小于10 000 M pps就用M表示
	      else if (lessFlowValue < 10000000000L)
	      {
	        unit4BigValue = "M";
	      }
	      // 否则用G表示
	      else
	      {
	        unit4BigValue = "G";
	      }
	      return unit4BigValue;
	}
	
    private String getAttackUnit4Pps(long lessFlowValue)
      {
        String unit4BigValue = "";
        // 小于10 000 pps不换算单位
        if (lessFlowValue < 10000)
          {
            unit4BigValue = "";
          }
        // 小于10 000 K pps就用kpps 表示
        else if (lessFlowValue < 10000000)
          {
            unit4BigValue = "kpps";
          }
        // 小于10 000 M pps就用Mpps表示
        else if (lessFlowValue < 10000000000L)
          {
            unit4BigValue = "Mpps";
          }
        // 否则用Gpps表示
        else
          {
            unit4BigValue = "Gpps";
          }
        return unit4BigValue;
      }
    
   
    
    
    /**
     * Steps by 1000 whatever flowUnit is, with the same boundaries as getUnit4Kbps and
     * getUnit4Pps, so the divisor always matches the suffix. For example, 25,000,000 gives
     * 1,000,000 and "Gbps" or "M". The result is never below 1, so dividing by it is always
     * defined.
     */
    private long getChangeValue(long lessFlowValue, int flowUnit)
      {
        long changeValue = 1;
        long unitNum = 1000;
        if(flowUnit==1) {
        	unitNum = 1000;
        }
        if (lessFlowValue < 10*unitNum)
        {
          changeValue = 1;
        }
        else if (10*unitNum <= lessFlowValue && lessFlowValue < 10*unitNum*unitNum)
        {
          changeValue = unitNum;
        }
        else if (10*unitNum*unitNum <= lessFlowValue && lessFlowValue < 10*unitNum*unitNum*unitNum)
        {
          changeValue = unitNum*unitNum;
        }
        else if (lessFlowValue >= 10*unitNum*unitNum*unitNum)
        {
          changeValue = unitNum*unitNum*unitNum;
        }
        
        return changeValue;
      }
    
    private String getTopNTick(FlowTopNForm flowTopNObj)
    {
        String tickStr = "";
        int topnType = flowTopNObj.getTopnType();
        // 域
        if (topnType == 1)
        {
            ZoneInfoForm zoneForm = zoneService.getById(flowTopNObj.getZoneId());
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
            {
                tickStr = zoneForm.getZoneDesc();
            }
            else
            {
                // An unknown or blank-described zone is shown as the unknown-zone text followed by
                // its id, so ticks stay distinct.
                logger.info("the zone not exist,zoneId = " + flowTopNObj.getZoneId());
                // 当前信息是未知域 + zoneid 这种组合。
                tickStr = getText("atic.analysis.common.unknownZone") + flowTopNObj.getZoneId();
            }
        }
        else if (topnType == 2 || topnType == 4)
        {
            if (AticUtil.isNull(flowTopNObj.getZoneIp()))
            {
                tickStr = "";
            }
            else
            {
                tickStr = IPUtil4Atic.compressIP(flowTopNObj.getZoneIp());
            }
        }
        // 省份
        else if (topnType == 3)
        {
            // Converted through int, so a location id outside the int range throws
            // NumberFormatException.
            tickStr = AnalysisUtil.getIpLocationName(Integer.parseInt(String.valueOf(flowTopNObj.getLocationId())));
        }
        // topnType values other than 1 to 4 give an empty tick.
        return tickStr;
    }
    
    
    /**
     * inOrDrop 1 reads inbound values, 3 reads forwarded peaks (kbps and pps only), and anything
     * else reads dropped values. avgOrPeak 1 means average, anything else means peak. unit 1 to 4
     * selects kbps, pps, current connections or new connections. Any other combination yields 0.
     */
    private long getTopNValue(FlowTopNForm o1)
    {
        // 根据流量方向、均值/峰值和单位取对应的值
        long o1Flow = 0;
        if (o1.getInOrDrop() == 1)
        {
            if (o1.getAvgOrPeak() == 1)
            {
                if (o1.getUnit() == 1)
                {
                    o1Flow = o1.getInKbps();
                }
                else if (o1.getUnit() == 2)
                {
                    o1Flow = o1.getInPps();
                }
                else if (o1.getUnit() == 3)
                {
                    o1Flow = o1.getCurrConn();
                }
                else if (o1.getUnit() == 4)
                {
                    o1Flow = o1.getNewConn();
                }
            }
            else
            {
                if (o1.getUnit() == 1)
                {
                    o1Flow = o1.getMaxInKbps();
                }
                else if (o1.getUnit() == 2)
                {
                    o1Flow = o1.getMaxInPps();
                }
                else if (o1.getUnit() == 3)
                {
                    o1Flow = o1.getMaxCurrConn();
                }
                else if (o1.getUnit() == 4)
                {
                    o1Flow = o1.getMaxNewConn();
                }
            }
        }
        else if (o1.getInOrDrop() == 3)
        {
            if (o1.getUnit() == 1)
            {
                o1Flow = o1.getMaxForwardKbps();
            }
            else if (o1.getUnit() == 2)
            {
                o1Flow = o1.getMaxForwardPps();
            }
        }
        else
        {
            if (o1.getAvgOrPeak() == 1)
            {
                if (o1.getUnit() == 1)
                {
                    o1Flow = o1.getDropKbps();
                }
                else if (o1.getUnit() == 2)
                {
                    o1Flow = o1.getDropPps();
                }
                else if (o1.getUnit() == 3)
                {
                    // Connection counts are the same fields for inbound and dropped traffic.
                    o1Flow = o1.getCurrConn();
                }
                else if (o1.getUnit() == 4)
                {
                    o1Flow = o1.getNewConn();
                }
            }
            else
            {
                if (o1.getUnit() == 1)
                {
                    o1Flow = o1.getMaxDropKbps();
                }
                else if (o1.getUnit() == 2)
                {
                    o1Flow = o1.getMaxDropPps();
                }
                else if (o1.getUnit() == 3)
                {
                    o1Flow = o1.getMaxCurrConn();
                }
                else if (o1.getUnit() == 4)
                {
                    o1Flow = o1.getMaxNewConn();
                }
            }
        }
        return o1Flow;
    }
    /**
     * 以域或省份为维度时，合并相同域或省份的流量数据
     * @param topnType
     * @param flowTopNList
     */
    private void processAddSameData(Integer topnType , List<FlowTopNForm> flowTopNList)
      {
        // topnType is unboxed here, so null throws. Types other than 1 and 3 leave the list
        // untouched.
        if (topnType == 1)
        {
          for (int i = 0; i < flowTopNList.size(); i++)
            {
              // j walks down from the end, so remove(j) only shifts entries already compared.
              // Duplicates fold into the earliest occurrence, giving O(n²) work.
              for (int j = flowTopNList.size() - 1; j > i; j--)
                {
                  if (flowTopNList.get(i).getZoneId() == flowTopNList.get(j).getZoneId())
                    {
                        flowTopNList.get(i).setInKbps(
                                flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
                        flowTopNList.get(i).setMaxInKbps(
                                flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
                        flowTopNList.get(i).setDropKbps(
                                flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
                        flowTopNList.get(i).setMaxDropKbps(
                                flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
                        flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
                        flowTopNList.get(i).setMaxInPps(
                                flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
                        flowTopNList.get(i).setDropPps(
                                flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
                        flowTopNList.get(i).setMaxDropPps(
                                flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
                        flowTopNList.get(i)
                                .setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
                        flowTopNList.get(i).setMaxCurrConn(
                                flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
                        flowTopNList.get(i).setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
                        flowTopNList.get(i).setMaxNewConn(
                                flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
                        // Removing shrinks the list, so the outer loop's size check sees the
                        // merged length.
                        flowTopNList.remove(j);
                    }
                }
            }
        }
        else if (topnType == 3)
        {
          for (int i = 0; i < flowTopNList.size(); i++)
            {
              for (int j = flowTopNList.size() - 1; j > i; j--)
                {
                  if (flowTopNList.get(i).getLocationId() == flowTopNList.get(j).getLocationId())
                    {
                        flowTopNList.get(i).setInKbps(
                                flowTopNList.get(i).getInKbps() + flowTopNList.get(j).getInKbps());
                        flowTopNList.get(i).setMaxInKbps(
                                flowTopNList.get(i).getMaxInKbps() + flowTopNList.get(j).getMaxInKbps());
                        flowTopNList.get(i).setDropKbps(
                                flowTopNList.get(i).getDropKbps() + flowTopNList.get(j).getDropKbps());
                        flowTopNList.get(i).setMaxDropKbps(
                                flowTopNList.get(i).getMaxDropKbps() + flowTopNList.get(j).getMaxDropKbps());
                        flowTopNList.get(i).setInPps(flowTopNList.get(i).getInPps() + flowTopNList.get(j).getInPps());
                        flowTopNList.get(i).setMaxInPps(
                                flowTopNList.get(i).getMaxInPps() + flowTopNList.get(j).getMaxInPps());
                        flowTopNList.get(i).setDropPps(
                                flowTopNList.get(i).getDropPps() + flowTopNList.get(j).getDropPps());
                        flowTopNList.get(i).setMaxDropPps(
                                flowTopNList.get(i).getMaxDropPps() + flowTopNList.get(j).getMaxDropPps());
                        flowTopNList.get(i)
                                .setCurrConn(flowTopNList.get(i).getCurrConn() + flowTopNList.get(j).getCurrConn());
                        flowTopNList.get(i).setMaxCurrConn(
                                flowTopNList.get(i).getMaxCurrConn() + flowTopNList.get(j).getMaxCurrConn());
                        flowTopNList.get(i).setNewConn(flowTopNList.get(i).getNewConn() + flowTopNList.get(j).getNewConn());
                        flowTopNList.get(i).setMaxNewConn(
                                flowTopNList.get(i).getMaxNewConn() + flowTopNList.get(j).getMaxNewConn());
                        flowTopNList.remove(j);
                    }
                }
            }
        }
    }
}
