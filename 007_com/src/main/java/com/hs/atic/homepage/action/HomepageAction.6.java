package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class HomepageAction extends BaseAction
{	
	/**
	 * faultNum is the page size of the fault query.
	 */
	private static int faultNum = 10;
	private static int alarmDdosValue = 6;
	private static int alarmOtherValue = -1;
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	private IAticDeviceService aticDeviceService;
	private IZoneService zoneService;
	private ICollectorService collectorService;
	private ICollectorDeviceService collectorDeviceService;

	
	private void sortTopnDataList( List<FlowTopNForm> flowTopNList )
	{
		Collections.sort( flowTopNList, new InnerClass<FlowTopNForm>() );

	}

	private static class InnerClass<T> implements Comparator<FlowTopNForm>,
			Serializable
	{
		private static final long serialVersionUID = -1831473458738307038L;

		
		/**
		 * Which metric is compared is chosen from o1's inOrDrop, avgOrPeak and unit alone, so
		 * every element of the list must carry the same settings. A unit outside 1 to 4 leaves
		 * both values at 0, every pair compares equal, and the list keeps its order.
		 */
		public int compare( FlowTopNForm o1, FlowTopNForm o2 )
		{
			long o1Flow = 0l;
			long o2Flow = 0l;

			if ( o1.getInOrDrop() == 1 )
			{
				if ( o1.getAvgOrPeak() == 1 )
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getInKbps();
						o2Flow = o2.getInKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getInPps();
						o2Flow = o2.getInPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getCurrConn();
						o2Flow = o2.getCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getNewConn();
						o2Flow = o2.getNewConn();
					}
				}
				else
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getMaxInKbps();
						o2Flow = o2.getMaxInKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getMaxInPps();
						o2Flow = o2.getMaxInPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getMaxCurrConn();
						o2Flow = o2.getMaxCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getMaxNewConn();
						o2Flow = o2.getMaxNewConn();
					}
				}
			}
			else if ( o1.getInOrDrop() == 3 )
			{
				if ( o1.getUnit() == 1 )
				{
					o1Flow = o1.getMaxForwardKbps();
					o2Flow = o2.getMaxForwardKbps();
				}
				else if ( o1.getUnit() == 2 )
				{
					o1Flow = o1.getMaxForwardPps();
					o2Flow = o2.getMaxForwardPps();
				}
				else if ( o1.getUnit() == 3 )
				{
					o1Flow = o1.getMaxCurrConn();
					o2Flow = o2.getMaxCurrConn();
				}
				else if ( o1.getUnit() == 4 )
				{
					o1Flow = o1.getMaxNewConn();
					o2Flow = o2.getMaxNewConn();
				}
			}
			else
			{
				if ( o1.getAvgOrPeak() == 1 )
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getDropKbps();
						o2Flow = o2.getDropKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getDropPps();
						o2Flow = o2.getDropPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getCurrConn();
						o2Flow = o2.getCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getNewConn();
						o2Flow = o2.getNewConn();
					}
				}
				else
				{
					if ( o1.getUnit() == 1 )
					{
						o1Flow = o1.getMaxDropKbps();
						o2Flow = o2.getMaxDropKbps();
					}
					else if ( o1.getUnit() == 2 )
					{
						o1Flow = o1.getMaxDropPps();
						o2Flow = o2.getMaxDropPps();
					}
					else if ( o1.getUnit() == 3 )
					{
						o1Flow = o1.getMaxCurrConn();
						o2Flow = o2.getMaxCurrConn();
					}
					else if ( o1.getUnit() == 4 )
					{
						o1Flow = o1.getMaxNewConn();
						o2Flow = o2.getMaxNewConn();
					}
				}
			}

			// This orders the list from largest to smallest and compares instead of subtracting,
			// so large long values cannot overflow. For example, 500 against 200 gives -1, so 500
			// comes first.
			return o1Flow > o2Flow ? -1 : (o1Flow == o2Flow ? 0 : 1);
		}
	}
	
   /**
    * This always returns a form. When no collector is found, it has no fields set. When the device
    * lookup or any later step throws, it has only the fields set before the failure.
    */
   private FlowTopNForm processFlowTopNObj(HomePageEntityForm homePageEntity)
    {
        FlowTopNForm flowTopNObj = new FlowTopNForm();
        
        try
        {
            AticDevice firewall = aticDeviceService.getDeviceByIp(
                homePageEntity.getDeviceIp());
            Long collId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
            // A missing collector mapping falls back to collector id 0.
            long collectorId = 0l;
            if(null != collId)
            {
                collectorId = collId;
            }
            
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            
            if(null == collectorInfo)
            {
                logger.error("processFlowTopNObj(), collectorInfo is null, collectorId = " + collectorId);
                return flowTopNObj;
            }
            
            flowTopNObj.setCollectorIp(collectorInfo.getIpAddress());
            flowTopNObj.setTopnType(homePageEntity.getTopnType());
            flowTopNObj.setDeviceIp(homePageEntity.getDeviceIp());
            flowTopNObj.setDevType(homePageEntity.getDeviceType());
            flowTopNObj.setZoneId(homePageEntity.getZoneId());
            flowTopNObj.setInOrDrop(homePageEntity.getInOrDrop());
            flowTopNObj.setDirection(homePageEntity.getDirection());
            
            // A null statistic type defaults to 1, the average values.
            if(null != homePageEntity.getStatisticType())
            {
                flowTopNObj.setAvgOrPeak(homePageEntity.getStatisticType());
            }
            else
            {
                flowTopNObj.setAvgOrPeak(1);
            }
            flowTopNObj.setUnit(homePageEntity.getFlowUnit());
        }
        catch (Exception e)
        {
            logger.error("unknow excepton", e);
        }
        
        return flowTopNObj;
    }
		
	/**
	 * This returns one chart series per protocol, each ended by '#', with points as
	 * [logTimeMillis,value]. No data gives series with empty data arrays. A device type other than
	 * 0 or 1 gives "".
	 */
	private String getReportFlowJson4ZoneDis(HomePageEntityForm homePageEntity)
	{
		String json = "";
		
		String tcpInData = "";
		String tcpDropData = "";
		String tcpForwardData = "";

		String udpInData = "";
		String udpDropData = "";
		String udpForwardData = "";

		String icmpInData = "";
		String icmpDropData = "";
		String icmpForwardData = "";

		String otherInData = "";
		String otherDropData = "";
		String otherForwardData = "";
		List<ZoneCompareTrafficObj> reportData = null;
		
		//实时获取
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp( homePageEntity.getDeviceIp() );
		zoneCompareMemoryDataKey.setDeviceType( homePageEntity.getDeviceType() );
		zoneCompareMemoryDataKey.setZoneId( homePageEntity.getZoneId());
		zoneCompareMemoryDataKey.setMax(false);
		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		// Only statistic type 2 asks for peak data. Null or any other value asks for the averages.
		if(null != homePageEntity.getStatisticType() && homePageEntity.getStatisticType().intValue() == 2)
		{
		    zoneCompareMemoryDataKey.setMax(true);
		}
        if(!AticUtil.isNull(homePageEntity.getZoneIp()))
        {
            zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
        }
		reportData = getZoneCompareData( zoneCompareMemoryDataKey );
		// The points must be in time order, so the list is sorted by logTime ascending.
		reportData = sortListByField( reportData, "logTime", "ASC" );
		
		int flowUnit = homePageEntity.getFlowUnit();
		int deviceType = homePageEntity.getDeviceType();		
		for ( int i = 0; i < reportData.size(); i++ )
		{
			ZoneCompareTrafficObj tempObj = reportData.get( i );
			
			// logTime is multiplied by 1000 to give milliseconds. For example, 1500 becomes
			// 1500000.
			tcpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpInFlowKbps() : tempObj.getTcpInFlowPps()) + "]";
			udpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpInFlowKbps() : tempObj.getUdpInFlowPps()) + "]";
			icmpInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpInFlowKbps() : tempObj.getIcmpInFlowPps()) + "]";
			otherInData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherInFlowKbps() : tempObj.getOtherInFlowPps()) + "]";
			// A comma separates the points and is left off after the last one.
			if ( i < reportData.size() - 1 )
			{
				tcpInData += ",";
				udpInData += ",";
				icmpInData += ",";
				otherInData += ",";
			}
			
			// The "drop" series is built from the out-flow fields.
			tcpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpOutFlowKbps() : tempObj.getTcpOutFlowPps()) + "]";
			udpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpOutFlowKbps() : tempObj.getUdpOutFlowPps()) + "]";
			icmpDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpOutFlowKbps() : tempObj.getIcmpOutFlowPps()) + "]";
			otherDropData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherOutFlowKbps() : tempObj.getOtherOutFlowPps()) + "]";
			if ( i < reportData.size() - 1 )
			{
				tcpDropData += ",";
				udpDropData += ",";
				icmpDropData += ",";
				otherDropData += ",";
			}
			
			tcpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getTcpForwardFlowKbps() : tempObj.getTcpForwardFlowPps()) + "]";
			udpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getUdpForwardFlowKbps() : tempObj.getUdpForwardFlowPps()) + "]";
			icmpForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getIcmpForwardFlowKbps() : tempObj.getIcmpForwardFlowPps()) + "]";
			otherForwardData += "[" + tempObj.getLogTime() * 1000L + ","
					+ (flowUnit == 1 ? tempObj.getOtherForwardFlowKbps() : tempObj.getOtherForwardFlowPps()) + "]";
			if ( i < reportData.size() - 1 )
			{
				tcpForwardData += ",";
				udpForwardData += ",";
				icmpForwardData += ",";
				otherForwardData += ",";
			}	
		}
		
		// A flow unit of 1 means kbps. Any other value reads the pps fields.
		String unit = flowUnit == 1 ? "(kbps)" : "(pps)";

		// 流量格式化
		if(1 == deviceType)
		{
			json = "{label: 'TCP" + unit
					+ "', color: 'rgb(77,130,249)', data: [" + tcpInData
					+ "]}#";

			json += "{label: 'UDP" + unit
					+ "', color: 'rgb(94,237,79)', data: [" + udpInData
					+ "]}#";

			json += "{label: 'ICMP" + unit
					+ "', color: 'rgb(236,116,97)', data: [" + icmpInData
					+ "]}#";

			json += "{label: 'OTHER" + unit
					+ "', color: 'rgb(204,153,255)', data: [" + otherInData
					+ "]}#";
		}
		
		// For device type 0, inOrDrop must be non-null. 1 shows in-flow, 2 shows drop (out-flow),
		// and any other value shows forward flow.
		if(0 == deviceType)
		{
			if(homePageEntity.getInOrDrop().intValue() == 1)
			{
				json = "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpInData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpInData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpInData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherInData
						+ "]}#";
			}else if(homePageEntity.getInOrDrop().intValue() == 2)
			{
				json += "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpDropData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpDropData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpDropData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherDropData
						+ "]}#";
				
			}else
			{
				json += "{label: 'TCP" + unit
						+ "', color: 'rgb(77,130,249)', data: [" + tcpForwardData
						+ "]}#";

				json += "{label: 'UDP" + unit
						+ "', color: 'rgb(94,237,79)', data: [" + udpForwardData
						+ "]}#";

				json += "{label: 'ICMP" + unit
						+ "', color: 'rgb(236,116,97)', data: [" + icmpForwardData
						+ "]}#";

				json += "{label: 'OTHER" + unit
						+ "', color: 'rgb(204,153,255)', data: [" + otherForwardData
						+ "]}#";
			}
		}
		return json;
	}

	 /**
	  * This sorts the given list in place from the highest to the lowest severity value and
	  * returns the same list.
	  */
	 private List< Fault > sortAlarmListByseverity( List< Fault > alertList )
	    {
	        Comparator< Fault > comparator = new BeanComparator( "severity" );
	        comparator = new ReverseComparator( comparator );
	        Collections.sort( alertList, comparator );
	        return alertList;
	    }
	/**
	 * A null form returns "". A LegoCheckedException is logged and the records built so far are
	 * returned.
	 */
	private String getReportFlowJson4Alam(HomePageEntityForm homePageEntity)
	{
		String flowData = "";
		if(null!=homePageEntity)
		{
		try
		{
			FaultService service = (FaultService) ServiceContext.getInstance()
					.getService( "faultService", FaultService.class );
			Paging page = service.listFault( createCondition( homePageEntity ) );
			total = page.getCount();
			List<Fault> faultList = sortAlarmListByseverity( page.getData() );

	             
			String brief = "";
			for ( Fault fault : faultList )
			{
				String[] briefParams = fault.getBriefParams();

				for ( int i = 0; i < briefParams.length; i++ )
				{
					// A brief parameter containing a dot is treated as a text key and replaced by
					// its localized text. Comma-separated lists are translated entry by entry and
					// joined again with commas.
					if ( briefParams[ i ].contains( "." ) )
					{
						if ( briefParams[ i ].contains( "," ) )
						{							
							String[] attacktypes = briefParams[ i ].split( "," );
							for ( int j = 0; j < attacktypes.length; j++ )
							{
								if( 0 == j )
								{
									briefParams[ i ] = getText(attacktypes[ j ]).trim();
								}
								else
								{
									briefParams[ i ] += "," + getText(attacktypes[ j ]).trim();
								}
							}
						}
						else
						{
						    briefParams[ i ] = getText(briefParams[ i ]).trim();
						}
					}
				}

				brief = getText( fault.getFaultDefineId() + ".alarm.name" )
						+ "; "
						+ getText( fault.getFaultDefineId() + ".alarm.brief", briefParams);
				
				// Each fault becomes "severity#severityText#MM-dd HH:mm:ss#brief" followed by
				// "##", and the records are concatenated in severity order.
				flowData += fault.getSeverity() + "#"+getAlarmSeverity(fault.getSeverity().byteValue())+"#"
						+ new SimpleDateFormat( "MM-dd HH:mm:ss" ).format( fault.getModTime())+"#"
				        + brief + "##";
			}
			
		}
		catch ( LegoCheckedException e )
		{
			logger.error( "unknow excepton", e );
		}}

		return flowData;
	}

	/**
	 * The flow unit field is reused here as the lowest severity to query. 2 selects {2,3,4}, 3
	 * selects {3,4}, 4 selects {4}, and any other value selects all of 1 to 4.
	 */
	private FaultQueryCondition createCondition(HomePageEntityForm homePageEntity)
	{
		int severityInt = homePageEntity.getFlowUnit();
		int sourceType = homePageEntity.getDeviceType();
		FaultQueryCondition queryCond = new FaultQueryCondition();

		switch ( severityInt )
		{
			case 2 :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 2 ) ),
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
				break;
			case 3 :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
				break;
			case 4 :
				queryCond.setSeverity( new Byte[] { Byte.parseByte( String
						.valueOf( 4 ) ) } );
				break;
			default :
				queryCond.setSeverity( new Byte[] {
						Byte.parseByte( String.valueOf( 1 ) ),
						Byte.parseByte( String.valueOf( 2 ) ),
						Byte.parseByte( String.valueOf( 3 ) ),
						Byte.parseByte( String.valueOf( 4 ) ) } );
		}

		queryCond.setStart( 0 );
		// Only the first faultNum (10) faults are returned, newest modTime first. They are then
		// re-sorted by severity.
		queryCond.setPageSize( faultNum );
		queryCond.setSortField( "modTime" );
		queryCond.setSortType( "desc" );
		if ( 1 == sourceType )
		{
			queryCond.setSourceType( Byte.parseByte( String
					.valueOf( alarmDdosValue ) ) );
		}
		else if ( 2 == sourceType )
		{
			queryCond.setSourceType( Byte.parseByte( String
					.valueOf( alarmOtherValue ) ) );
		}
		// The zone filter applies only when the source type is 1 and the zone id is positive. An
		// unknown zone sets -1 instead of leaving the filter unset.
		if ( 1 == sourceType && homePageEntity.getZoneId() > 0l )
		{
			ZoneInfoForm zone = zoneService.getById(
				homePageEntity.getZoneId() );
			if ( null != zone )
			{
				queryCond.setZoneId( zone.getMoId() );
			}
			else
			{
				queryCond.setZoneId( -1l );
			}
		}
		// This requires a "currentUser" in the session. The query is limited to that user's
		// uncleared faults.
		User currentUser = (User)getSession().getAttribute( "currentUser" );
		queryCond.setUserID( currentUser.getUserID() );
		queryCond.setClearStatus( Fault.FaultClearStatus.UNCLEARED.getValue() );
		return queryCond;
	}
	
	/**
	 * All three sort helpers sort the given list in place. Only the exact string "DESC" reverses
	 * the order, and any other value sorts ascending.
	 */
	public List<DevTrafficObj> sortListByField4If(List<DevTrafficObj> beSortedList, String sortFields, String sortTypes)
	{   
		Comparator<DevTrafficObj> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	
	public List<ZoneCompareTrafficObj> sortListByField(List<ZoneCompareTrafficObj> beSortedList, String sortFields, String sortTypes)
	{
		// A null list returns a new empty list, not the argument.
		if(null==beSortedList)
		{
			return new ArrayList<ZoneCompareTrafficObj>();
		}
		
		Comparator<ZoneCompareTrafficObj> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	
	public List<SecReportTrafficObject> sortListByField2(List<SecReportTrafficObject> beSortedList, String sortFields, String sortTypes)
	{   
		if(null==beSortedList)
		{
			return new ArrayList<SecReportTrafficObject>();
		}
		Comparator<SecReportTrafficObject> comparator = new BeanComparator(sortFields);
	    if (sortTypes.equals("DESC"))
	    { 
	        comparator = new ReverseComparator(comparator);
	    } 
	    Collections.sort(beSortedList, comparator);
	    return beSortedList;
	}
	/**
	 * "-1" aggregates the current user's clean devices, and "-2" aggregates the list from
	 * getAllDetectList4Cluster. Any other IP is queried directly.
	 */
	private List<ZoneCompareTrafficObj> getZoneCompareData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey)
	{
		IZoneCompareTrafficService zoneCompareTrafficService = (IZoneCompareTrafficService)
				ServiceContext.getInstance().getService( "zoneCompareTrafficServiceImpl",IZoneCompareTrafficService.class );
		List<ZoneCompareTrafficObj> zoneCompareFlow = null;
		
		// "-1" and "-2" stand for aggregated data over several devices
		if ( zoneCompareMemoryDataKey.getDeviceIp().equals( "-1" ) || zoneCompareMemoryDataKey.getDeviceIp().equals( "-2" ))
		{
			User currentUser = (User) getSession().getAttribute( "currentUser" );
			List<AticDevice> devicesList = new ArrayList<AticDevice>();
			if(zoneCompareMemoryDataKey.getDeviceIp().equals("-1"))
			{
			    devicesList.addAll(aticDeviceService.getCleanDevice( currentUser.getUserID() ));
			}
			else
			{
			    devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
			}
			zoneCompareFlow = processFinalZoneCompareData(devicesList, zoneCompareMemoryDataKey,
			    zoneCompareTrafficService);
		}
		else
		{
			zoneCompareFlow = zoneCompareTrafficService.
					getZoneCompareTrafficData( zoneCompareMemoryDataKey );
		}
		return zoneCompareFlow;
	}
}
