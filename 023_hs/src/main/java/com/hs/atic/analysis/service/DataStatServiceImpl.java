/*
 * Answers report and dashboard statistics queries by passing each one to a remote collector. Most
 * methods copy an SDK form into a collector-side condition with AticUtil.copyProperties, get that
 * collector's service stub from reportCollectorRMIProxy by collector IP, and call the stub. Each
 * returned entity is then copied back into a form, keeping the map keys and the list order. In
 * most methods a missing stub throws LegoCheckedException, while a failed remote call is only
 * logged and gives an empty or default result. The two dashboard methods make one call per
 * collector, and the report config methods use reportConfigDAO.
 */
package com.hs.atic.analysis.service;

import com.hs.atic.analysis.dao.ReportConfigDAO;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.NormalAndExceptService;
import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.BisAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.BisAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.form.RequestTrendForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.cbb.fault.service.NotifyScheduler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class DataStatServiceImpl.
 */
public class DataStatServiceImpl implements IDataStatService {

	/** The reportConfigDAO. */
	private ReportConfigDAO reportConfigDAO;

	/**
	 * The logger.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/** The reportCollectorRMIProxy. */
	private ReportCollectorRMIProxy reportCollectorRMIProxy;

	/**
	 * Gets the iP flux.
	 *
	 * @param dataStatConditonForm 流量top数据请求对象
	 * @return the iP flux
	 */
	@Override
	public Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm dataStatConditonForm, String collectorIp) {
		// Returns the collector's IP top-N rows, grouped under the keys the collector chose.
		// Unlike most methods here, the conversion loop sits inside the try. A copy failure
		// partway through is therefore logged like a remote failure, and returnMap keeps only the
		// groups converted before it. For example, if the collector returns groups a and b and
		// copying a row of the second group throws, the caller gets a map holding just the first
		// group.
		logger.info("begin getIPFlux()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		// The stub lookup comes after the condition copy. A null stub becomes LegoCheckedException
		// outside any try, so it always reaches the caller and is not swallowed the way a remote
		// error is.
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Stays null when client.getIPFlux throws; the null check below then leaves returnMap
		// empty.
		Map<String, List<IpTopN>> ipTopNList = null;
		Map<String, List<IpTopNForm>> returnMap = new HashMap<>();
		try {
			ipTopNList = client.getIPFlux(dsc);
			if (null != ipTopNList) {
				for (Map.Entry<String, List<IpTopN>> entry : ipTopNList.entrySet()) {
					List<IpTopNForm> formList = new ArrayList<IpTopNForm>();
					for (IpTopN iptopn : entry.getValue()) {
						IpTopNForm form = new IpTopNForm();
						AticUtil.copyProperties(iptopn, form);
						formList.add(form);
					}
					returnMap.put(entry.getKey(), formList);
				}
			}
		} catch (Exception e) {
			logger.error("query ipFlux failed! exception:", e);
		}
		logger.info("end getIPFlux()...");
		// Never null: the caller gets at least an empty HashMap.
		return returnMap;
	}

	/**
	 * Gets the zone flux.
	 *
	 * @param dataStatConditonForm 区域cone请求对象
	 * @return the zone flux
	 */
	@Override
	public Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		// Logs the collector IP twice, as given and as AticUtil.convertIpFromStr2Long renders it:
		// once on entry and again if no stub is found. Only the remote call is guarded here. Rows
		// are converted after the try, so an exception while copying a row reaches the caller.
		logger.info("begin getZoneFlux()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<ZoneTopN>> zoneTopNList = null;
		try {
			zoneTopNList = client.getZoneFlux(dsc);
		} catch (Exception e) {
			logger.error("query zoneFlux failed : ", e);
		}
		// Built even when the call failed, so this method returns an empty map rather than null
		// when the collector gives nothing back.
		Map<String, List<ZoneTopNForm>> returnMap = new HashMap<>();
		if (null != zoneTopNList) {
			for (Map.Entry<String, List<ZoneTopN>> entry : zoneTopNList.entrySet()) {
				List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
				for (ZoneTopN zoneTopn : entry.getValue()) {
					ZoneTopNForm form = new ZoneTopNForm();
					AticUtil.copyProperties(zoneTopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getZoneFlux()...");
		return returnMap;
	}

	/**
	 * Follows the same flow as getZoneFlux for Bis rows. Each collector key maps to a list of
	 * BisTopNForm in the collector's order. A failed call leaves bisTopNList null and the result
	 * empty.
	 */
	@Override
	public Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm dataStatConditonForm, String collectorIp) {
		logger.info("begin getBisFlux()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<BisTopN>> bisTopNList = null;
		try {
			bisTopNList = client.getBisFlux(dsc);
		} catch (Exception e) {
			logger.error("query bisFlux failed! exception:", e);
		}
		Map<String, List<BisTopNForm>> returnMap = new HashMap<>();
		if (null != bisTopNList) {
			for (Map.Entry<String, List<BisTopN>> entry : bisTopNList.entrySet()) {
				List<BisTopNForm> formList = new ArrayList<>();
				for (BisTopN bistopn : entry.getValue()) {
					BisTopNForm form = new BisTopNForm();
					AticUtil.copyProperties(bistopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getBisFlux()...");
		return returnMap;
	}

	/**
	 * Returns a flat list, not keyed groups. flowDisList starts as an empty list, but the remote
	 * call may replace it with null. That is why the loop is guarded by both a null check and an
	 * emptiness check. Either case gives an empty formList.
	 */
	@Override
	public List<FlowDistributeForm> getFlowDis(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getFlowDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<FlowDistributing> flowDisList = new ArrayList<>();
		try {
			flowDisList = client.getFlowDis(dsc);
		} catch (Exception e) {
			logger.error("query flowdsitributing failed : ", e);
		}
		List<FlowDistributeForm> formList = new ArrayList<>();
		if (null != flowDisList && !flowDisList.isEmpty()) {
			for (FlowDistributing flowDistribute : flowDisList) {
				FlowDistributeForm flowForm = new FlowDistributeForm();
				AticUtil.copyProperties(flowDistribute, flowForm);
				formList.add(flowForm);
			}
		}
		logger.info("end getFlowDis()...");
		return formList;
	}

	/**
	 * Returns flow rows per key, where getFlowDis returns a single list. flowDisMap starts as an
	 * empty HashMap and is replaced only when the remote call returns. After a thrown exception
	 * the loop runs zero times and an empty formMap comes back.
	 */
	@Override
	public Map<String, List<FlowDistributeForm>> getAllDetectFlowDis(DataStatConditionForm dataStatConditon,
			String collectorIp) {
		logger.info("begin getAllDetectFlowDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<FlowDistributing>> flowDisMap = new HashMap<>();
		try {
			flowDisMap = client.getAllDetectFlowDis(dsc);
		} catch (Exception e) {
			logger.error("query all detect flowdsitributing failed : ", e);
		}
		Map<String, List<FlowDistributeForm>> formMap = new HashMap<>();
		// Each key from the collector is kept unchanged, and each value list is rebuilt in the
		// same order as a new list of forms.
		for (Map.Entry<String, List<FlowDistributing>> entry : flowDisMap.entrySet()) {
			List<FlowDistributeForm> flowFormList = new ArrayList<FlowDistributeForm>();
			for (FlowDistributing flowDis : entry.getValue()) {
				FlowDistributeForm flowForm = new FlowDistributeForm();
				AticUtil.copyProperties(flowDis, flowForm);
				flowFormList.add(flowForm);
			}
			formMap.put(entry.getKey(), flowFormList);
		}
		logger.info("end getAllDetectFlowDis()...");
		return formMap;
	}

	/**
	 * Returns DNS top-N rows grouped by collector key. The structure and failure handling match
	 * getBisFlux: a throw from the collector leaves dnsTopNMap null and the returned map empty.
	 */
	@Override
	public Map<String, List<DnsTopNForm>> getDnsTopN(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getDnsTopN()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DnsTopN>> dnsTopNMap = null;
		try {
			dnsTopNMap = client.getDnsTopN(dsc);
		} catch (Exception e) {
			logger.error("query dnsTopN failed! exception: ", e);
		}
		Map<String, List<DnsTopNForm>> returnMap = new HashMap<>();
		if (null != dnsTopNMap) {
			for (Map.Entry<String, List<DnsTopN>> entry : dnsTopNMap.entrySet()) {
				List<DnsTopNForm> formList = new ArrayList<>();
				for (DnsTopN dnstopn : entry.getValue()) {
					DnsTopNForm form = new DnsTopNForm();
					AticUtil.copyProperties(dnstopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getDnsTopN()...");
		return returnMap;
	}

	/**
	 * The first of six matching per-key top-N relays: zone and Bis, each by count and by time,
	 * plus the IP pair further down. They differ only in the remote method and in the entity and
	 * form types. A change to the shared flow should be mirrored in each of the six.
	 */
	@Override
	public Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getZoneAttackCountTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Null until the remote call returns. A thrown exception leaves it null, and the method
		// returns an empty map.
		Map<String, List<ZoneAttackCountTopN>> zoneAttackCountTopNList = null;
		try {
			zoneAttackCountTopNList = client.getZoneAttackCountTopN(dsc);
		} catch (Exception e) {
			logger.error("query ZoneAttackCountTopN failed : ", e);
		}
		Map<String, List<ZoneAttackCountTopNForm>> returnMap = new HashMap<>();
		if (null != zoneAttackCountTopNList) {
			for (Map.Entry<String, List<ZoneAttackCountTopN>> entry : zoneAttackCountTopNList.entrySet()) {
				List<ZoneAttackCountTopNForm> formList = new ArrayList<>();
				for (ZoneAttackCountTopN zoneAttackCountTopN : entry.getValue()) {
					ZoneAttackCountTopNForm form = new ZoneAttackCountTopNForm();
					AticUtil.copyProperties(zoneAttackCountTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getZoneAttackCountTopN()...");
		return returnMap;
	}

	/**
	 * Same as getZoneAttackCountTopN but calls the collector's getZoneAttackTimeTopN. The local
	 * variable holds collector entities, despite its name, until the loop below turns them into
	 * forms.
	 */
	@Override
	public Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getZoneAttackTimeTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<ZoneAttackTimeTopN>> zoneAttackTimeTopNFormList = null;
		try {
			zoneAttackTimeTopNFormList = client.getZoneAttackTimeTopN(dsc);
		} catch (Exception e) {
			logger.error("query ZoneAttackTimeTopN failed : ", e);
		}
		Map<String, List<ZoneAttackTimeTopNForm>> returnMap = new HashMap<>();
		if (null != zoneAttackTimeTopNFormList) {
			for (Map.Entry<String, List<ZoneAttackTimeTopN>> entry : zoneAttackTimeTopNFormList.entrySet()) {
				List<ZoneAttackTimeTopNForm> formList = new ArrayList<ZoneAttackTimeTopNForm>();
				for (ZoneAttackTimeTopN zoneAttackTimeTopN : entry.getValue()) {
					ZoneAttackTimeTopNForm form = new ZoneAttackTimeTopNForm();
					AticUtil.copyProperties(zoneAttackTimeTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getZoneAttackTimeTopN()...");
		return returnMap;
	}

	/**
	 * Bis counterpart of getZoneAttackCountTopN. The collector's getBisAttackCountTopN result is
	 * converted group by group into BisAttackCountTopNForm lists, and a failed call yields an
	 * empty map.
	 */
	@Override
	public Map<String, List<BisAttackCountTopNForm>> getBisAttackCountTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getBisAttackCountTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<BisAttackCountTopN>> bisAttackCountTopNList = null;
		try {
			bisAttackCountTopNList = client.getBisAttackCountTopN(dsc);
		} catch (Exception e) {
			logger.error("query BisAttackCountTopN failed : ", e);
		}
		Map<String, List<BisAttackCountTopNForm>> returnMap = new HashMap<>();
		if (null != bisAttackCountTopNList) {
			for (Map.Entry<String, List<BisAttackCountTopN>> entry : bisAttackCountTopNList.entrySet()) {
				List<BisAttackCountTopNForm> formList = new ArrayList<BisAttackCountTopNForm>();
				for (BisAttackCountTopN bisAttackCountTopN : entry.getValue()) {
					BisAttackCountTopNForm form = new BisAttackCountTopNForm();
					AticUtil.copyProperties(bisAttackCountTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getBisAttackCountTopN()...");
		return returnMap;
	}

	/**
	 * Bis counterpart of getZoneAttackTimeTopN, with the same shape. A null stub throws, a remote
	 * failure is logged and gives an empty map, and keys and row order come from the collector.
	 */
	@Override
	public Map<String, List<BisAttackTimeTopNForm>> getBisAttackTimeTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getBisAttackTimeTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<BisAttackTimeTopN>> bisAttackTimeTopNFormList = null;
		try {
			bisAttackTimeTopNFormList = client.getBisAttackTimeTopN(dsc);
		} catch (Exception e) {
			logger.error("query BisAttackTimeTopN failed : ", e);
		}
		Map<String, List<BisAttackTimeTopNForm>> returnMap = new HashMap<>();
		if (null != bisAttackTimeTopNFormList) {
			for (Map.Entry<String, List<BisAttackTimeTopN>> entry : bisAttackTimeTopNFormList.entrySet()) {
				List<BisAttackTimeTopNForm> formList = new ArrayList<BisAttackTimeTopNForm>();
				for (BisAttackTimeTopN bisAttackTimeTopN : entry.getValue()) {
					BisAttackTimeTopNForm form = new BisAttackTimeTopNForm();
					AticUtil.copyProperties(bisAttackTimeTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getBisAttackTimeTopN()...");
		return returnMap;
	}

	/**
	 * IP counterpart of the zone and Bis count relays, calling getIpAttackCountTopN. The collector
	 * IP appears in its numeric form in both the entry log and the missing-stub log.
	 */
	@Override
	public Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getIpAttackCountTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<IpAttackCountTopN>> ipAttackCountTopNList = null;
		try {
			ipAttackCountTopNList = client.getIpAttackCountTopN(dsc);
		} catch (Exception e) {
			logger.error("query IpAttackCountTopN failed : ", e);
		}
		Map<String, List<IpAttackCountTopNForm>> returnMap = new HashMap<>();
		if (null != ipAttackCountTopNList) {
			for (Map.Entry<String, List<IpAttackCountTopN>> entry : ipAttackCountTopNList.entrySet()) {
				List<IpAttackCountTopNForm> formList = new ArrayList<IpAttackCountTopNForm>();
				for (IpAttackCountTopN ipAttackCountTopN : entry.getValue()) {
					IpAttackCountTopNForm form = new IpAttackCountTopNForm();
					AticUtil.copyProperties(ipAttackCountTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpAttackCountTopN()...");
		return returnMap;
	}

	/**
	 * IP counterpart of the time-based relays, calling getIpAttackTimeTopN. Rows are converted
	 * outside the try, so a copy failure propagates instead of being logged.
	 */
	@Override
	public Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getIpAttackTimeTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<IpAttackTimeTopN>> ipAttackTimeTopNFormList = null;
		try {
			ipAttackTimeTopNFormList = client.getIpAttackTimeTopN(dsc);
		} catch (Exception e) {
			logger.error("query IpAttackTimeTopN failed : ", e);
		}
		Map<String, List<IpAttackTimeTopNForm>> returnMap = new HashMap<>();
		if (null != ipAttackTimeTopNFormList) {
			for (Map.Entry<String, List<IpAttackTimeTopN>> entry : ipAttackTimeTopNFormList.entrySet()) {
				List<IpAttackTimeTopNForm> formList = new ArrayList<IpAttackTimeTopNForm>();
				for (IpAttackTimeTopN ipAttackTimeTopN : entry.getValue()) {
					IpAttackTimeTopNForm form = new IpAttackTimeTopNForm();
					AticUtil.copyProperties(ipAttackTimeTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpAttackTimeTopN()...");
		return returnMap;
	}

	/**
	 * Uses the collector's FlowCompareService rather than DataStatService. copyProperties returns
	 * its target, so the condition is created and filled in one expression.
	 */
	@Override
	public List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm,
			String collectorIp) {
		logger.info("begin queryFlowCompare()...");
		FlowCompareCondition flowCompareCondition = AticUtil
				.copyProperties(flowCompareConditionForm, new FlowCompareCondition());
		// Under bean naming, the getter isIsQueryRequestOrReply describes a property called
		// isQueryRequestOrReply. That does not match setQueryRequestOrReply, so the flag is set
		// explicitly after the bulk copy.
		flowCompareCondition.setQueryRequestOrReply(flowCompareConditionForm.isIsQueryRequestOrReply());
		FlowCompareService client = reportCollectorRMIProxy.getFlowCompareService(collectorIp);
		// Nothing is logged before this throw, unlike the DataStatService methods. Only the
		// exception reports the missing stub.
		if (null == client) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Starts empty. If the call returns null or throws, the guarded loop below produces an
		// empty result list.
		List<FlowCompare> flowCompareList = new ArrayList<>();
		try {
			flowCompareList = client.queryFlowCompare(flowCompareCondition);
		} catch (Exception e) {
			logger.error("query flowcompare failed : ", e);
		}
		List<FlowCompareForm> flowCompareFormList = new ArrayList<>();
		if (null != flowCompareList && !flowCompareList.isEmpty()) {
			for (FlowCompare flowCompare : flowCompareList) {
				flowCompareFormList.add(AticUtil.copyProperties(flowCompare, new FlowCompareForm()));
			}
		}
		logger.info("end queryFlowCompare()...");
		return flowCompareFormList;
	}

	/**
	 * Sends two inputs: the general condition, and one DNS top-N row converted from dnsTopNform
	 * into a DnsTopN. That conversion happens inside the try. A copy failure there is logged and
	 * treated like a failed call, which gives an empty map.
	 */
	@Override
	public Map<String, List<DnsGraphForm>> getDnsGraph(DataStatConditionForm dataStatConditon,
			DnsTopNForm dnsTopNform, String collectorIp) {
		logger.info("begin getDnsGraph()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DnsGraph>> dnsGraphMap = null;
		try {
			dnsGraphMap = client.getDnsGraph(dsc, AticUtil.copyProperties(dnsTopNform, new DnsTopN()));
		} catch (Exception e) {
			logger.error("query dns graph failed! Exception:", e);
		}
		Map<String, List<DnsGraphForm>> returnMap = new HashMap<>();
		if (null != dnsGraphMap) {
			for (Map.Entry<String, List<DnsGraph>> entry : dnsGraphMap.entrySet()) {
				List<DnsGraphForm> formList = new ArrayList<>();
				for (DnsGraph dnsgraph : entry.getValue()) {
					DnsGraphForm form = new DnsGraphForm();
					AticUtil.copyProperties(dnsgraph, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getDnsGraph()...");
		return returnMap;
	}

	/**
	 * Returns DNS cache rows grouped by collector key. It has the same flow and the same empty-map
	 * result on failure as getDnsTopN.
	 */
	@Override
	public Map<String, List<DnsCacheForm>> getDnsCache(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getDnsCache()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DnsCache>> dnsCacheMap = null;
		try {
			dnsCacheMap = client.getDnsCache(dsc);
		} catch (Exception e) {
			logger.error("query dnsCache failed! Exception:", e);
		}
		Map<String, List<DnsCacheForm>> returnMap = new HashMap<>();
		if (null != dnsCacheMap) {
			for (Map.Entry<String, List<DnsCache>> entry : dnsCacheMap.entrySet()) {
				List<DnsCacheForm> formList = new ArrayList<>();
				for (DnsCache dnsCache : entry.getValue()) {
					DnsCacheForm form = new DnsCacheForm();
					AticUtil.copyProperties(dnsCache, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getDnsCache()...");
		return returnMap;
	}

	/**
	 * Passes sortField and sortType through unchanged, so the collector does the ordering, and the
	 * loop keeps the order of getObjs(). Only the list half of the RmiTuple is used here.
	 * getAttackLogNum asks the collector for a count in a separate call.
	 */
	@Override
	public List<AttackLogForm> getAttackLog(DataStatConditionForm dataStatConditonForm, String collectorIp,
			String sortField, String sortType) {
		logger.info("begin getAttackLog()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Null until the call returns; on a thrown exception it stays null and an empty list is
		// returned.
		RmiTuple<List<AttackLog>, Integer> attackLogList = null;
		try {
			attackLogList = client.getAttackLog(dsc, sortField, sortType);
		} catch (Exception e) {
			logger.error("query attack log failed : ", e);
		}
		List<AttackLogForm> formList = new ArrayList<>();
		if (null != attackLogList) {
			for (AttackLog attackLog : attackLogList.getObjs()) {
				AttackLogForm form = new AttackLogForm();
				AticUtil.copyProperties(attackLog, form);
				formList.add(form);
			}
		}
		logger.info("end getAttackLog()...");
		return formList;
	}

	/**
	 * Packet figures per attack-type key. The initial empty map is what the loop walks when the
	 * remote call throws, so the caller then gets an empty map.
	 */
	@Override
	public Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(
			DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getAttackPacketsDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackTypeDistributing>> attackPacketDisMap = new HashMap<>();
		try {
			attackPacketDisMap = client.getAttackPacketsDis(dsc);
		} catch (Exception e) {
			logger.error("query getAttackPacketsDistribute failed : ", e);
		}
		Map<String, List<AttackTypeDistributeForm>> attackPacketFormMap = new HashMap<>();
		// Each entry key becomes the key of the result map, with its rows converted into
		// AttackTypeDistributeForm in order.
		for (Map.Entry<String, List<AttackTypeDistributing>> attackType : attackPacketDisMap.entrySet()) {
			List<AttackTypeDistributeForm> formList = new ArrayList<>();
			for (AttackTypeDistributing attackTypeDis : attackType.getValue()) {
				AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
				AticUtil.copyProperties(attackTypeDis, attackTypeDisForm);
				formList.add(attackTypeDisForm);
			}
			attackPacketFormMap.put(attackType.getKey(), formList);
		}
		logger.info("end getAttackPacketsDis()...");
		return attackPacketFormMap;
	}

	/**
	 * Has the same shape as getAttackPacketsDis, but the collector's getAttackCountsDis fills the
	 * map. The same empty-map default applies on failure.
	 */
	@Override
	public Map<String, List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm dataStatConditon,
			String collectorIp) {
		logger.info("begin getAttackCountsDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackTypeDistributing>> attackCountDisMap = new HashMap<>();
		try {
			attackCountDisMap = client.getAttackCountsDis(dsc);
		} catch (Exception e) {
			logger.error("query getAttackCountsDistribute failed : ", e);
		}
		Map<String, List<AttackTypeDistributeForm>> attackCountFormMap = new HashMap<>();
		for (Map.Entry<String, List<AttackTypeDistributing>> attackType : attackCountDisMap.entrySet()) {
			List<AttackTypeDistributeForm> formList = new ArrayList<>();
			for (AttackTypeDistributing attackTypeDis : attackType.getValue()) {
				AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
				AticUtil.copyProperties(attackTypeDis, attackTypeDisForm);
				formList.add(attackTypeDisForm);
			}
			attackCountFormMap.put(attackType.getKey(), formList);
		}
		logger.info("end getAttackCountsDis()...");
		return attackCountFormMap;
	}

	/**
	 * Relays to AnalyzeSuccessRateService, and no log line is written when its stub is missing.
	 * The default empty list is what the loop walks when the call throws.
	 */
	@Override
	public List<AnalyzeSuccessRateForm> queryAnalyzeSuccessRate(
			AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm, String collectorIp) {
		logger.info("begin queryAnalyzeSuccessRate()...");
		AnalyzeSuccessRateCondition analyzeSuccessRateCondition = AticUtil
				.copyProperties(analyzeSuccessRateConditionForm, new AnalyzeSuccessRateCondition());
		AnalyzeSuccessRateService client = reportCollectorRMIProxy.getAnalyzeSuccessRateService(collectorIp);
		if (null == client) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AnalyzeSuccessRate> analyzeSuccessRateList = new ArrayList<>();
		try {
			analyzeSuccessRateList = client.queryAnalyzeSuccessRate(analyzeSuccessRateCondition);
		} catch (Exception e) {
			logger.error("query analyzeSuccessRate failed : ", e);
		}
		List<AnalyzeSuccessRateForm> analyzeSuccessRateFormList = new ArrayList<>();
		for (AnalyzeSuccessRate analyzeSuccessRate : analyzeSuccessRateList) {
			analyzeSuccessRateFormList
					.add(AticUtil.copyProperties(analyzeSuccessRate, new AnalyzeSuccessRateForm()));
		}
		logger.info("end queryAnalyzeSuccessRate()...");
		return analyzeSuccessRateFormList;
	}

	/**
	 * Returns request trend series keyed by the collector's grouping. The collector IP is logged
	 * twice: once with its numeric form and once plain, just before the lookup.
	 */
	@Override
	public Map<String, List<RequestTrendForm>> getRequestTrend(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getRequestTrend().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// The collector's entities, despite the Form suffix; they become RequestTrendForm in the
		// loop below.
		Map<String, List<RequestTrend>> requestTrendFormList = null;
		try {
			requestTrendFormList = client.getRequestTrend(dsc);
		} catch (Exception e) {
			logger.error("query RequestTrend failed : ", e);
		}
		Map<String, List<RequestTrendForm>> returnMap = new HashMap<>();
		if (null != requestTrendFormList) {
			for (Map.Entry<String, List<RequestTrend>> entry : requestTrendFormList.entrySet()) {
				List<RequestTrendForm> formList = new ArrayList<RequestTrendForm>();
				for (RequestTrend requestTrend : entry.getValue()) {
					RequestTrendForm form = new RequestTrendForm();
					AticUtil.copyProperties(requestTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getRequestTrend().....");
		return returnMap;
	}

	/**
	 * Returns drop trend series. The logging and failure handling match getRequestTrend, and a
	 * remote failure gives an empty map.
	 */
	@Override
	public Map<String, List<DropTrendForm>> getDropTrend(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getDropTrend().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DropTrend>> dropTrendFormList = null;
		try {
			dropTrendFormList = client.getDropTrend(dsc);
		} catch (Exception e) {
			logger.error("query DropTrend failed : ", e);
		}
		Map<String, List<DropTrendForm>> returnMap = new HashMap<>();
		if (null != dropTrendFormList) {
			for (Map.Entry<String, List<DropTrend>> entry : dropTrendFormList.entrySet()) {
				List<DropTrendForm> formList = new ArrayList<DropTrendForm>();
				for (DropTrend dropTrend : entry.getValue()) {
					DropTrendForm form = new DropTrendForm();
					AticUtil.copyProperties(dropTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getDropTrend().....");
		return returnMap;
	}

	/**
	 * Returns attack trend series. Unlike the other trend methods, each point gets several fields
	 * set after the bulk copy.
	 */
	@Override
	public Map<String, List<AttackTrendForm>> getAttackTrend(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getAttackTrend().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackTrend>> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAttackTrend(dsc);
		} catch (Exception e) {
			logger.error("query AttackTrend failed : ", e);
		}
		Map<String, List<AttackTrendForm>> returnMap = new HashMap<>();
		if (null != attackTrendFormList) {
			for (Map.Entry<String, List<AttackTrend>> entry : attackTrendFormList.entrySet()) {
				List<AttackTrendForm> formList = new ArrayList<AttackTrendForm>();
				for (AttackTrend attackTrend : entry.getValue()) {
					AttackTrendForm form = new AttackTrendForm();
					AticUtil.copyProperties(attackTrend, form);
					// the collector's point names its fields otherwise; its group is the attack's name
					form.setAttackType(Long.valueOf(attackTrend.getAttackType()));
					// Every point in a group takes the group key as its name, replacing any name
					// that copyProperties set. For example, all points under key K end up with
					// attackTypeName K.
					form.setAttackTypeName(entry.getKey());
					// logTime is carried into dateTime, and dropPps and dropKbps fill the attack
					// type's packet and kbps fields.
					form.setDateTime(attackTrend.getLogTime());
					form.setAttackTypePackagePps(attackTrend.getDropPps());
					form.setAttackTypePackageKbps(attackTrend.getDropKbps());
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getAttackTrend().....");
		return returnMap;
	}

	/**
	 * Looks up exact logs by one primary key and a direction, so no condition form is copied: both
	 * values go straight to the collector. Each row's source IP is logged at info level as it is
	 * converted.
	 */
	@Override
	public List<AttackExactLogForm> getAttackExactLog(Long attackLogPkid, String collectorIp,
			String language, int direction) {
		logger.info("begin getAttackExactLog()...");
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		RmiTuple<List<AttackExactLog>, Integer> attackExactLogList = null;
		try {
			attackExactLogList = client.getAttackExactLog(attackLogPkid, direction);
		} catch (Exception e) {
			logger.error("query attack log failed! exception:", e);
		}
		List<AttackExactLogForm> formList = new ArrayList<>();
		if (null != attackExactLogList) {
			// Only the list half of the tuple is read; the Integer half is not used by this
			// method.
			for (AttackExactLog attackExactLog : attackExactLogList.getObjs()) {
				AttackExactLogForm form = new AttackExactLogForm();
				AticUtil.copyProperties(attackExactLog, form);
				logger.info("srcip :" + form.getSrcIp());
				formList.add(form);
			}
		}
		logger.info("end getAttackExactLog()...");
		return formList;
	}

	/**
	 * Like getAttackExactLog but driven by a condition form. Matching rows may have their srcIp
	 * rewritten before they are returned.
	 */
	@Override
	public List<AttackExactLogForm> getAttackExactLog4AttackEvent(
			DataStatConditionForm dataStatConditon, String collectorIp, String language) {
		logger.info("begin getAttackExactLog4AttackEvent()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		RmiTuple<List<AttackExactLog>, Integer> attackExactLogList = null;
		try {
			attackExactLogList = client.getAttackExactLog4AttackEvent(dsc);
		} catch (Exception e) {
			logger.error("query getAttackExactLog4AttackEvent failed! exception:", e);
		}
		List<AttackExactLogForm> formList = new ArrayList<>();
		if (null != attackExactLogList) {
			for (AttackExactLog attackExactLog : attackExactLogList.getObjs()) {
				AttackExactLogForm form = new AttackExactLogForm();
				AticUtil.copyProperties(attackExactLog, form);
				logger.info("srcip :" + form.getSrcIp());
				// A row matches when attackType equals the string "67" or attackTypeValue equals
				// 67. Its srcIp is then replaced by what IpLocationUtil.getCountryName returns for
				// that IP, the caller's language and the row's device IP, and other rows keep
				// their IP. Calling equals on the literal means a null attackType simply fails the
				// first test.
				if ("67".equals(form.getAttackType()) || 67 == form.getAttackTypeValue()) {
					String names = IpLocationUtil.getCountryName(form.getSrcIp(), language,
							form.getDeviceIp());
					form.setSrcIp(names);
				}
				formList.add(form);
			}
		}
		logger.info("end getAttackExactLog4AttackEvent()...");
		return formList;
	}

	/**
	 * Returns connection comparison rows per key. connCompareMap starts empty, so a thrown remote
	 * call gives an empty result map after a loop that runs zero times.
	 */
	@Override
	public Map<String, List<ConnCompareForm>> getConnCompare(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getConnCompare()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<ConnCompare>> connCompareMap = new HashMap<>();
		try {
			connCompareMap = client.getConnCompare(dsc);
		} catch (Exception e) {
			logger.error("query connCompare failed : ", e);
		}
		Map<String, List<ConnCompareForm>> connCompareFormMap = new HashMap<>();
		for (Map.Entry<String, List<ConnCompare>> entry : connCompareMap.entrySet()) {
			List<ConnCompareForm> connCompareList = new ArrayList<>();
			for (ConnCompare connCompare : entry.getValue()) {
				ConnCompareForm connCompareForm = new ConnCompareForm();
				AticUtil.copyProperties(connCompare, connCompareForm);
				connCompareList.add(connCompareForm);
			}
			connCompareFormMap.put(entry.getKey(), connCompareList);
		}
		logger.info("end getConnCompare()...");
		return connCompareFormMap;
	}

	/**
	 * Relays to NormalAndExceptService. The SDK types are named NormalAbnormal and the collector
	 * types NormalAndExcept, and copyProperties converts between them. A missing stub throws
	 * without a log line.
	 */
	@Override
	public List<NormalAbnormalForm> queryNormalAndException(
			NormalAbnormalConditionForm normalAndExceptionConditionForm, String collectorIp) {
		logger.info("begin queryNormalAndException()...");
		NormalAbnormalCondition normalAndExceptionCondition = AticUtil
				.copyProperties(normalAndExceptionConditionForm, new NormalAbnormalCondition());
		NormalAndExceptService client = reportCollectorRMIProxy.getNormalAndExceptionService(collectorIp);
		if (null == client) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Stays null when the call throws, and the null check then leaves the result list empty.
		List<NormalAndExceptObject> normalAndExceptionList = null;
		try {
			normalAndExceptionList = client.queryNormalAndException(normalAndExceptionCondition);
		} catch (Exception e) {
			logger.error("query normalAndException failed : ", e);
		}
		List<NormalAbnormalForm> normalAndExceptionFormList = new ArrayList<>();
		if (null != normalAndExceptionList) {
			for (NormalAndExceptObject normalAndException : normalAndExceptionList) {
				normalAndExceptionFormList
						.add(AticUtil.copyProperties(normalAndException, new NormalAbnormalForm()));
			}
		}
		logger.info("end queryNormalAndException()...");
		return normalAndExceptionFormList;
	}

	/**
	 * Overload that also sends the caller's ipTopNFormList. Each form is converted to an IpTopN
	 * first, in order, and the whole list goes with the condition to the collector's two-argument
	 * getIPFlux. The conversion runs before the try, so a failure there propagates instead of
	 * being logged.
	 */
	@Override
	public Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm dataStatConditonForm,
			String collectorIp, List<IpTopNForm> ipTopNFormList) {
		logger.info("begin getIPFlux() Max");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<IpTopN> ipTopNList = new ArrayList<>();
		for (IpTopNForm form : ipTopNFormList) {
			IpTopN iptopn = new IpTopN();
			AticUtil.copyProperties(form, iptopn);
			ipTopNList.add(iptopn);
		}
		Map<String, List<IpTopN>> ipTopNMap = null;
		try {
			// Keys and row order of the answer come from the collector; the loop below only
			// changes the element type.
			ipTopNMap = client.getIPFlux(dsc, ipTopNList);
		} catch (Exception e) {
			logger.error("query ipFlux Max failed : ", e);
		}
		Map<String, List<IpTopNForm>> returnMap = new HashMap<>();
		if (null != ipTopNMap) {
			for (Map.Entry<String, List<IpTopN>> entry : ipTopNMap.entrySet()) {
				List<IpTopNForm> formList = new ArrayList<>();
				for (IpTopN iptopn : entry.getValue()) {
					IpTopNForm form = new IpTopNForm();
					AticUtil.copyProperties(iptopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIPFlux() Max");
		return returnMap;
	}

	/**
	 * @param reportCollectorRMIProxy the reportCollectorRMIProxy to set
	 */
	public void setReportCollectorRMIProxy(ReportCollectorRMIProxy reportCollectorRMIProxy) {
		// Must be called before any collector query, because every one of them dereferences this
		// proxy to reach a collector.
		this.reportCollectorRMIProxy = reportCollectorRMIProxy;
	}

	/**
	 * Bis counterpart of the list-taking getIPFlux. Each BisTopNForm is converted to BisTopN
	 * before the call, and a failed call leaves bisTopNMap null and the result empty.
	 */
	@Override
	public Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm dataStatConditonForm,
			String collectorIp, List<BisTopNForm> bisTopNFormList) {
		logger.info("begin getBisFlux() Max");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<BisTopN> bisTopNList = new ArrayList<>();
		for (BisTopNForm form : bisTopNFormList) {
			BisTopN bistopn = new BisTopN();
			AticUtil.copyProperties(form, bistopn);
			bisTopNList.add(bistopn);
		}
		Map<String, List<BisTopN>> bisTopNMap = null;
		try {
			bisTopNMap = client.getBisFlux(dsc, bisTopNList);
		} catch (Exception e) {
			logger.error("query BisFlux Max failed : ", e);
		}
		Map<String, List<BisTopNForm>> returnMap = new HashMap<>();
		if (bisTopNMap != null) {
			for (Map.Entry<String, List<BisTopN>> entry : bisTopNMap.entrySet()) {
				List<BisTopNForm> formList = new ArrayList<>();
				for (BisTopN bistopn : entry.getValue()) {
					BisTopNForm form = new BisTopNForm();
					AticUtil.copyProperties(bistopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getBisFlux() Max");
		return returnMap;
	}

	/**
	 * Zone counterpart of the list-taking overloads. Unlike the other two, it logs a failed lookup
	 * before throwing, and it starts zoneTopNMap as an empty map that the loop walks directly when
	 * the call throws.
	 */
	@Override
	public Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm cds, String collectorIp,
			List<ZoneTopNForm> zoneTopNFormList) {
		logger.info("begin getZoneFlux() Max");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(cds, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Converted in input order, outside the try, so a bad entry fails the method before any
		// remote call is made.
		List<ZoneTopN> zoneTopNList = new ArrayList<>();
		for (ZoneTopNForm form : zoneTopNFormList) {
			ZoneTopN zoneTopn = new ZoneTopN();
			AticUtil.copyProperties(form, zoneTopn);
			zoneTopNList.add(zoneTopn);
		}
		Map<String, List<ZoneTopN>> zoneTopNMap = new HashMap<>();
		try {
			zoneTopNMap = client.getZoneFlux(dsc, zoneTopNList);
		} catch (Exception e) {
			logger.error("query zoneFlux Max failed : ", e);
		}
		Map<String, List<ZoneTopNForm>> returnMap = new HashMap<>();
		for (Map.Entry<String, List<ZoneTopN>> entry : zoneTopNMap.entrySet()) {
			List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
			for (ZoneTopN zoneTopn : entry.getValue()) {
				ZoneTopNForm form = new ZoneTopNForm();
				AticUtil.copyProperties(zoneTopn, form);
				formList.add(form);
			}
			returnMap.put(entry.getKey(), formList);
		}
		logger.info("end getZoneFlux() Max");
		return returnMap;
	}

	/**
	 * Copies the StopTimeQueryForm into a DeviceStopTimeQueryForm, asks the collector for stop
	 * times per key, and converts each row. stopTimeMap starts empty, so a remote failure gives an
	 * empty result.
	 */
	@Override
	public Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm queryForm,
			String collectorIp) {
		logger.info("begin getDeviceWorkTimeList()");
		DeviceStopTimeQueryForm tempQueryForm = new DeviceStopTimeQueryForm();
		AticUtil.copyProperties(queryForm, tempQueryForm);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DeviceStopTime>> stopTimeMap = new HashMap<>();
		try {
			stopTimeMap = client.getDeviceStopTimeList(tempQueryForm);
		} catch (Exception e) {
			logger.error("get deviceWorkTime failed : ", e);
		}
		Map<String, List<DeviceStopTimeForm>> stopMap = new HashMap<>();
		for (Map.Entry<String, List<DeviceStopTime>> stopTime : stopTimeMap.entrySet()) {
			List<DeviceStopTimeForm> stopTimeList = new ArrayList<>();
			for (DeviceStopTime stop : stopTime.getValue()) {
				DeviceStopTimeForm stopForm = new DeviceStopTimeForm();
				AticUtil.copyProperties(stop, stopForm);
				// Each row is stamped with the collectorIp that was queried, so every returned row
				// carries the collector it came from.
				stopForm.setCollectorIp(collectorIp);
				stopTimeList.add(stopForm);
			}
			stopMap.put(stopTime.getKey(), stopTimeList);
		}
		logger.info("end getDeviceWorkTimeList()");
		return stopMap;
	}

	/**
	 * Count companion to getAttackLog. The caller usually pairs the two to page through attack
	 * logs with one condition.
	 */
	@Override
	public Integer getAttackLogNum(DataStatConditionForm dataStatConditonForm, String collectorIp) {
		logger.info("begin getAttackLogNum()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		// Starts at 0 and keeps that value if the call throws, so a failed count reads as zero
		// records rather than an error. A null returned by the collector is passed on as is.
		Integer total = 0;
		try {
			total = client.getAttackLogNum(dsc);
		} catch (Exception e) {
			logger.error("query attack log failed : ", e);
		}
		logger.info("end getAttackLogNum()...");
		return total;
	}

	/**
	 * Calls the collector's getAttackEventTopn and returns the rows as a flat list in the
	 * collector's order. A failed call leaves attackTopnList null and gives an empty list.
	 */
	@Override
	public List<AttackTopnForm> getAttackTopn(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getAttackTopn()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackTopn> attackTopnList = null;
		try {
			attackTopnList = client.getAttackEventTopn(dsc);
		} catch (Exception e) {
			logger.error("query getAttackTopn failed! exception:", e);
		}
		List<AttackTopnForm> attackTopnFormList = new ArrayList<>();
		if (null != attackTopnList) {
			for (AttackTopn attackTopn : attackTopnList) {
				AttackTopnForm form = new AttackTopnForm();
				AticUtil.copyProperties(attackTopn, form);
				attackTopnFormList.add(form);
			}
		}
		logger.info("end getAttackTopn()...");
		return attackTopnFormList;
	}

	/**
	 * Fetches the flows of one exact log by its id string. No condition is built; the id goes to
	 * the collector unchanged.
	 */
	@Override
	public List<AttackExactFlowForm> getSingleAttackExactFlow(String exactLogId, String collectorIp) {
		logger.info("begin getSingleAttackExactFlow()...");
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackExactFlow> attackExactFlowList = null;
		try {
			attackExactFlowList = client.getSingleAttackExactFlow(exactLogId);
		} catch (Exception e) {
			logger.error("query single attack exact flow failed! exception:", e);
		}
		List<AttackExactFlowForm> formList = new ArrayList<>();
		if (null != attackExactFlowList) {
			for (AttackExactFlow attackExactFlow : attackExactFlowList) {
				AttackExactFlowForm form = new AttackExactFlowForm();
				AticUtil.copyProperties(attackExactFlow, form);
				formList.add(form);
			}
		}
		logger.info("end getSingleAttackExactFlow()...");
		return formList;
	}

	/**
	 * Overload driven by a full condition instead of an id. Apart from which collector method is
	 * called, the conversion and the empty-list result on failure are the same.
	 */
	@Override
	public List<AttackExactFlowForm> getSingleAttackExactFlow(
			DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getSingleAttackExactFlow()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackExactFlow> attackExactFlowList = null;
		try {
			attackExactFlowList = client.getSingleAttackExactFlow(dsc);
		} catch (Exception e) {
			logger.error("query single attack exact flow failed! exception:", e);
		}
		List<AttackExactFlowForm> formList = new ArrayList<>();
		if (null != attackExactFlowList) {
			for (AttackExactFlow attackExactFlow : attackExactFlowList) {
				AttackExactFlowForm form = new AttackExactFlowForm();
				AticUtil.copyProperties(attackExactFlow, form);
				formList.add(form);
			}
		}
		logger.info("end getSingleAttackExactFlow()...");
		return formList;
	}

	/**
	 * Returns per-slot flow rows as a flat list. A null stub throws, and a failed or null answer
	 * gives an empty list.
	 */
	@Override
	public List<SlotFlowForm> getSlotFlow(DataStatConditionForm dataStatConditon, String collectorIp) {
		logger.info("begin getSlotFlow()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<SlotFlow> slotFlowList = null;
		try {
			slotFlowList = client.getSlotFlow(dsc);
		} catch (Exception e) {
			logger.error("query slotFlow failed! exception:", e);
		}
		List<SlotFlowForm> slotFlowFormList = new ArrayList<>();
		if (null != slotFlowList) {
			for (SlotFlow slotFlow : slotFlowList) {
				SlotFlowForm slotForm = new SlotFlowForm();
				AticUtil.copyProperties(slotFlow, slotForm);
				slotFlowFormList.add(slotForm);
			}
		}
		logger.info("end getSlotFlow()...");
		return slotFlowFormList;
	}

	/**
	 * Relays the DNS defence log query with the caller's sort field and direction. Only the list
	 * half of the returned RmiTuple is read, and getDnsDefendLogNum supplies the count separately.
	 */
	@Override
	public List<DnsDefendLogForm> getDnsDefendLog(
			DataStatConditionForm cds, String collectorIp, String sortField, String sortType) {
		logger.info("begin getDnsDefendLog()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(cds, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		RmiTuple<List<DnsDefendLog>, Integer> botLogList = null;
		try {
			botLogList = client.getDnsDefendLog(dsc, sortField, sortType);
		} catch (Exception e) {
			logger.error("query getDnsDefendLog log failed : ", e);
		}
		List<DnsDefendLogForm> formList = new ArrayList<>();
		if (null != botLogList) {
			for (DnsDefendLog botLog : botLogList.getObjs()) {
				DnsDefendLogForm form = new DnsDefendLogForm();
				AticUtil.copyProperties(botLog, form);
				formList.add(form);
			}
		}
		logger.info("end getDnsDefendLog()...");
		return formList;
	}

	/**
	 * Count companion to getDnsDefendLog. As in getAttackLogNum, a thrown remote call returns the
	 * initial 0 instead of raising an error.
	 */
	@Override
	public Integer getDnsDefendLogNum(
			DataStatConditionForm dataStatConditonForm, String collectorIp) {
		logger.info("begin getDnsDefendLogNum()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Integer total = 0;
		try {
			total = client.getDnsDefendLogNum(dsc);
		} catch (Exception e) {
			logger.error("query getDnsDefendLogNum log failed : ", e);
		}
		logger.info("end getDnsDefendLogNum()...");
		return total;
	}

	/**
	 * Returns DNS defence top-N rows grouped by key. The local variable keeps a trend-style name
	 * but holds DnsDefendTopN entities, which the loop converts into DnsDefendTopNForm.
	 */
	@Override
	public Map<String, List<DnsDefendTopNForm>> getDnsDefendTopN(
			DataStatConditionForm dataStatConditonForm, String collectorIp) {
		logger.info("begin getDnsDefendTopN().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<DnsDefendTopN>> requestTrendFormList = null;
		try {
			requestTrendFormList = client.getDnsDefendTopN(dsc);
		} catch (Exception e) {
			logger.error("query getDnsDefendTopN failed : ", e);
		}
		Map<String, List<DnsDefendTopNForm>> returnMap = new HashMap<>();
		if (null != requestTrendFormList) {
			for (Map.Entry<String, List<DnsDefendTopN>> entry : requestTrendFormList.entrySet()) {
				List<DnsDefendTopNForm> formList = new ArrayList<DnsDefendTopNForm>();
				for (DnsDefendTopN requestTrend : entry.getValue()) {
					DnsDefendTopNForm form = new DnsDefendTopNForm();
					AticUtil.copyProperties(requestTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getDnsDefendTopN().....");
		return returnMap;
	}

	/**
	 * Returns attack count trend series, following the same flow as getRequestTrend. A failed call
	 * leaves the map null and returns an empty one.
	 */
	@Override
	public Map<String, List<AttackCountTrendForm>> getAttackCountTrend(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getAttackCountTrend().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackCountTrend>> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAttackCountTrend(dsc);
		} catch (Exception e) {
			logger.error("query getAttackCountTrend failed : ", e);
		}
		Map<String, List<AttackCountTrendForm>> returnMap = new HashMap<>();
		if (null != attackTrendFormList) {
			for (Map.Entry<String, List<AttackCountTrend>> entry : attackTrendFormList.entrySet()) {
				List<AttackCountTrendForm> formList = new ArrayList<AttackCountTrendForm>();
				for (AttackCountTrend attackTrend : entry.getValue()) {
					AttackCountTrendForm form = new AttackCountTrendForm();
					AticUtil.copyProperties(attackTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getAttackCountTrend().....");
		return returnMap;
	}

	/**
	 * Returns attack IP count trend series keyed by group.
	 */
	@Override
	public Map<String, List<AttackIpCountTrendForm>> getAttackIpCountTrend(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getAttackIpCountTrend().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackIpCountTrend>> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAttackIpCountTrend(dsc);
		} catch (RemoteException e) {
			logger.error("query getAttackIpCountTrend failed : ", e);
		}
		Map<String, List<AttackIpCountTrendForm>> returnMap = new HashMap<>();
		if (null != attackTrendFormList) {
			for (Map.Entry<String, List<AttackIpCountTrend>> entry : attackTrendFormList.entrySet()) {
				List<AttackIpCountTrendForm> formList = new ArrayList<AttackIpCountTrendForm>();
				for (AttackIpCountTrend attackTrend : entry.getValue()) {
					AttackIpCountTrendForm form = new AttackIpCountTrendForm();
					AticUtil.copyProperties(attackTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getAttackIpCountTrend().....");
		return returnMap;
	}

	/**
	 * Returns attack count comparison rows grouped by key. The structure matches the other trend
	 * relays, and the empty map comes back on failure.
	 */
	@Override
	public Map<String, List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getAttackCountCompare().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackCountCompare>> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAttackCountCompare(dsc);
		} catch (Exception e) {
			logger.error("query getAttackCountCompare failed : ", e);
		}
		Map<String, List<AttackCountCompareForm>> returnMap = new HashMap<>();
		if (null != attackTrendFormList) {
			for (Map.Entry<String, List<AttackCountCompare>> entry : attackTrendFormList.entrySet()) {
				List<AttackCountCompareForm> formList = new ArrayList<AttackCountCompareForm>();
				for (AttackCountCompare attackTrend : entry.getValue()) {
					AttackCountCompareForm form = new AttackCountCompareForm();
					AticUtil.copyProperties(attackTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getAttackCountCompare().....");
		return returnMap;
	}

	/**
	 * Returns the collector's nested map as it is, with no conversion, since it holds only strings
	 * and integers. When the call throws, attackData stays null and null is returned, unlike the
	 * map methods here that return an empty map.
	 */
	@Override
	public Map<String, Map<String, Integer>> getTotalCount(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		logger.info("begin getTotalCount().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, Map<String, Integer>> attackData = null;
		try {
			attackData = client.getTotalCount(dsc);
		} catch (Exception e) {
			logger.error("query getTotalCount failed : ", e);
		}
		logger.info("end getTotalCount().....");
		return attackData;
	}

	@Override
	public Map<String, List<AppFlowForm>> getAppFlowDis(DataStatConditionForm dataStatConditonForm, String collectorIp) {
		logger.info("begin getAppFlowDis().....");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		// The form's list holds the SDK's BizTypePoJo, while the condition needs the collector
		// entity of the same simple name. Each item is therefore rebuilt from its id, name and
		// type, and the new list is set on dsc after copyProperties, so this list is the one sent.
		List<BizTypePoJo> bizTypeList4App = new ArrayList<>();
		for (com.hs.atic.sdk.analysis.form.BizTypePoJo temp : dataStatConditonForm.getBizTypeList4App()) {
			BizTypePoJo item = new BizTypePoJo();
			item.setBizId(temp.getBizId());
			item.setBizName(temp.getBizName());
			item.setBizType(temp.getBizType());
			bizTypeList4App.add(item);
		}
		dsc.setBizTypeList4App(bizTypeList4App);
		// The per-device map is rebuilt the same way, key by key, but only when it is present and
		// non-empty. Otherwise dsc keeps whatever copyProperties left in that property.
		if (null != dataStatConditonForm.getBizTypeMap4AppDevice()
				&& !dataStatConditonForm.getBizTypeMap4AppDevice().isEmpty()) {
			Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice = new HashMap<>();
			for (Map.Entry<String, List<com.hs.atic.sdk.analysis.form.BizTypePoJo>> entry : dataStatConditonForm
					.getBizTypeMap4AppDevice().entrySet()) {
				List<BizTypePoJo> bizTypeList4AppTemp = new ArrayList<>();
				for (com.hs.atic.sdk.analysis.form.BizTypePoJo temp : entry.getValue()) {
					BizTypePoJo item = new BizTypePoJo();
					item.setBizId(temp.getBizId());
					item.setBizName(temp.getBizName());
					item.setBizType(temp.getBizType());
					bizTypeList4AppTemp.add(item);
				}
				bizTypeMap4AppDevice.put(entry.getKey(), bizTypeList4AppTemp);
			}
			dsc.setBizTypeMap4AppDevice(bizTypeMap4AppDevice);
		}
		// Unlike the other relays, the stub is looked up only after the condition has been fully
		// built, including both business type structures.
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AppFlow>> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAppFlowDis(dsc);
		} catch (Exception e) {
			logger.error("query getAppFlowDis failed : ", e);
		}
		Map<String, List<AppFlowForm>> returnMap = new HashMap<>();
		if (null != attackTrendFormList) {
			for (Map.Entry<String, List<AppFlow>> entry : attackTrendFormList.entrySet()) {
				List<AppFlowForm> formList = new ArrayList<AppFlowForm>();
				for (AppFlow attackTrend : entry.getValue()) {
					AppFlowForm form = new AppFlowForm();
					AticUtil.copyProperties(attackTrend, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getAppFlowDis().....");
		return returnMap;
	}

	/**
	 * Reads the stored report settings as a flat key-to-value map straight from reportConfigDAO;
	 * no collector is involved.
	 */
	@Override
	public Map<String, String> getReportConfig() {
		// Exceptions from the DAO are not caught here and reach the caller.
		return this.reportConfigDAO.getReportConfig();
	}

	/**
	 * Plain accessor for the injected DAO used by the three report config methods.
	 */
	public ReportConfigDAO getReportConfigDAO() {
		return reportConfigDAO;
	}

	/**
	 * Must be set before getReportConfig, saveReportConfig or deleteReportConfig is called, since
	 * each of them dereferences it.
	 */
	public void setReportConfigDAO(ReportConfigDAO reportConfigDAO) {
		this.reportConfigDAO = reportConfigDAO;
	}

	/**
	 * parameter must not be null, because its company name entry is read before anything else
	 * happens.
	 */
	@Override
	public void saveReportConfig(Map<String, String> parameter) {
		// The company name goes to NotifyScheduler only after the save succeeds. A missing key
		// passes null.
		String companyName = parameter.get("companyName");
		try {
			// Save failures are logged and rethrown, so the caller can tell that the config was
			// not stored.
			this.reportConfigDAO.saveReportConf(parameter);
		} catch (Exception e) {
			logger.error("saveReportConfig error: ", e);
			throw new IllegalStateException("saveReportConfig error", e);
		}
		NotifyScheduler.setCompanyName(companyName);
	}

	/**
	 * Removes every stored report setting through reportConfigDAO.deleteAll. Unlike
	 * saveReportConfig, it leaves NotifyScheduler's company name unchanged.
	 */
	@Override
	public void deleteReportConfig() {
		try {
			// Delete failures are logged and rethrown in the same way, so the caller can tell that
			// the config was not removed.
			this.reportConfigDAO.deleteAll();
		} catch (Exception e) {
			logger.error("deleteReportConfig error: ", e);
			throw new IllegalStateException("deleteReportConfig error", e);
		}
	}

	/**
	 * Fetches live zone traffic for the dashboard from several collectors at once. Requests are
	 * grouped by collector IP, one batched remote call is made per collector, and every answer row
	 * is flattened into a ZoneCompareTrafficObj that carries a single shared timestamp.
	 */
	@Override
	public List<ZoneCompareTrafficObj> queryDashboardData(List<ZoneCompareObj> zoneCompareObjList) {
		List<ZoneCompareTrafficObj> returnList = new ArrayList<>();
		logger.info("begin queryDashboardData()...");
		// An empty request list returns at once, without any remote call.
		if (zoneCompareObjList.isEmpty()) {
			return returnList;
		}
		// Groups the requests by collector so each collector is called once. For example, requests
		// with collectors A, B, A give {A: [first, third], B: [second]} and therefore two remote
		// calls. The result follows HashMap iteration order, not input order.
		Map<String, List<ZoneCompareObj>> collectZoneObjMap = new HashMap<>();
		for (ZoneCompareObj zoneCompareObj : zoneCompareObjList) {
			if (collectZoneObjMap.containsKey(zoneCompareObj.getCollectorIp())) {
				collectZoneObjMap.get(zoneCompareObj.getCollectorIp()).add(zoneCompareObj);
			} else {
				List<ZoneCompareObj> temp = new ArrayList<ZoneCompareObj>();
				temp.add(zoneCompareObj);
				collectZoneObjMap.put(zoneCompareObj.getCollectorIp(), temp);
			}
		}
		try {
			// Whole seconds, by integer division: for example, 12,345,678 ms becomes 12,345. The
			// value is taken once, so every row from every collector carries the same logTime.
			Long currentLogTime = System.currentTimeMillis() / 1000;
			logger.error(currentLogTime);
			for (Map.Entry<String, List<ZoneCompareObj>> entry : collectZoneObjMap.entrySet()) {
				DataStatService client = reportCollectorRMIProxy.getDataStatService(entry.getKey());
				// A missing stub only skips this collector; unlike the single-collector methods,
				// nothing is thrown.
				if (null == client) {
					logger.error("get collector service failed! collector ip:" + entry.getKey());
					continue;
				}
				// One query bean per request: device IP and type, zone id, max flag and direction.
				// The zone IP is added only when AticUtil.isNull says it is present.
				List<DashboardQueryBean> queryBeans = new ArrayList<DashboardQueryBean>();
				for (ZoneCompareObj zoneCompareObj : entry.getValue()) {
					DashboardQueryBean dashboardQueryBean = new DashboardQueryBean();
					dashboardQueryBean.setDevIp(zoneCompareObj.getDeviceIp());
					dashboardQueryBean.setDevType(zoneCompareObj.getDevType());
					dashboardQueryBean.setZoneId(zoneCompareObj.getZoneId());
					dashboardQueryBean.setMax(zoneCompareObj.isMax());
					dashboardQueryBean.setDirection(zoneCompareObj.getDirection());
					if (!AticUtil.isNull(zoneCompareObj.getZoneIp())) {
						dashboardQueryBean.setZoneIp(zoneCompareObj.getZoneIp());
					}
					queryBeans.add(dashboardQueryBean);
				}
				// A RemoteException or RuntimeException from one collector is logged and that
				// collector is skipped; later collectors are still asked.
				List<DashboardQueryBean> dataList;
				try {
					dataList = client.queryDashboardData(queryBeans);
				} catch (RemoteException | RuntimeException e) {
					logger.error("query queryDashboardData failed! collector ip:" + entry.getKey(), e);
					continue;
				}
				// A null or empty answer adds nothing; rows from earlier collectors stay in
				// returnList.
				if (null != dataList && !dataList.isEmpty()) {
					for (DashboardQueryBean dashboardQueryBean : dataList) {
						ZoneCompareTrafficObj zoneCompareTrafficObj = new ZoneCompareTrafficObj();
						zoneCompareTrafficObj.setDeviceIp(dashboardQueryBean.getDevIp());
						zoneCompareTrafficObj.setDeviceType(dashboardQueryBean.getDevType());
						zoneCompareTrafficObj.setZoneId(dashboardQueryBean.getZoneId());
						zoneCompareTrafficObj.setMax(dashboardQueryBean.isMax());
						zoneCompareTrafficObj.setDirection(dashboardQueryBean.getDirection());
						if (!AticUtil.isNull(dashboardQueryBean.getZoneIp())) {
							zoneCompareTrafficObj.setZoneIp(dashboardQueryBean.getZoneIp());
						}
						zoneCompareTrafficObj.setLogTime(currentLogTime);
						// The bean's FlowKbps and FlowPps fields map onto the traffic object's
						// shorter names. Per-protocol and fragment rates, and SYN, SYN-ACK, ACK
						// and FIN-RST packet rates, are copied field for field in each direction.
						zoneCompareTrafficObj.setInKbps(dashboardQueryBean.getInFlowKbps());
						zoneCompareTrafficObj.setOutKbps(dashboardQueryBean.getOutFlowKbps());
						zoneCompareTrafficObj.setInPps(dashboardQueryBean.getInFlowPps());
						zoneCompareTrafficObj.setOutPps(dashboardQueryBean.getOutFlowPps());
						zoneCompareTrafficObj.setForwardKbps(dashboardQueryBean.getForwardFlowKbps());
						zoneCompareTrafficObj.setForwardPps(dashboardQueryBean.getForwardFlowPps());
						zoneCompareTrafficObj.setTcpInFlowPps(dashboardQueryBean.getTcpInFlowPps());
						zoneCompareTrafficObj.setTcpInFlowKbps(dashboardQueryBean.getTcpInFlowKbps());
						zoneCompareTrafficObj.setTcpOutFlowPps(dashboardQueryBean.getTcpOutFlowPps());
						zoneCompareTrafficObj.setTcpOutFlowKbps(dashboardQueryBean.getTcpOutFlowKbps());
						zoneCompareTrafficObj.setTcpForwardFlowKbps(dashboardQueryBean.getTcpForwardFlowKbps());
						zoneCompareTrafficObj.setTcpForwardFlowPps(dashboardQueryBean.getTcpForwardFlowPps());
						zoneCompareTrafficObj.setUdpInFlowPps(dashboardQueryBean.getUdpInFlowPps());
						zoneCompareTrafficObj.setUdpInFlowKbps(dashboardQueryBean.getUdpInFlowKbps());
						zoneCompareTrafficObj.setUdpOutFlowPps(dashboardQueryBean.getUdpOutFlowPps());
						zoneCompareTrafficObj.setUdpOutFlowKbps(dashboardQueryBean.getUdpOutFlowKbps());
						zoneCompareTrafficObj.setUdpForwardFlowKbps(dashboardQueryBean.getUdpForwardFlowKbps());
						zoneCompareTrafficObj.setUdpForwardFlowPps(dashboardQueryBean.getUdpForwardFlowPps());
						zoneCompareTrafficObj.setIcmpInFlowPps(dashboardQueryBean.getIcmpInFlowPps());
						zoneCompareTrafficObj.setIcmpInFlowKbps(dashboardQueryBean.getIcmpInFlowKbps());
						zoneCompareTrafficObj.setIcmpOutFlowPps(dashboardQueryBean.getIcmpOutFlowPps());
						zoneCompareTrafficObj.setIcmpOutFlowKbps(dashboardQueryBean.getIcmpOutFlowKbps());
						zoneCompareTrafficObj.setIcmpForwardFlowKbps(dashboardQueryBean.getIcmpForwardFlowKbps());
						zoneCompareTrafficObj.setIcmpForwardFlowPps(dashboardQueryBean.getIcmpForwardFlowPps());
						zoneCompareTrafficObj.setOtherInFlowPps(dashboardQueryBean.getOtherInFlowPps());
						zoneCompareTrafficObj.setOtherInFlowKbps(dashboardQueryBean.getOtherInFlowKbps());
						zoneCompareTrafficObj.setOtherOutFlowPps(dashboardQueryBean.getOtherOutFlowPps());
						zoneCompareTrafficObj.setOtherOutFlowKbps(dashboardQueryBean.getOtherOutFlowKbps());
						zoneCompareTrafficObj.setOtherForwardFlowKbps(dashboardQueryBean.getOtherForwardFlowKbps());
						zoneCompareTrafficObj.setOtherForwardFlowPps(dashboardQueryBean.getOtherForwardFlowPps());
						zoneCompareTrafficObj.setTcpFragInFlowKbps(dashboardQueryBean.getTcpFragInFlowKbps());
						zoneCompareTrafficObj.setTcpFragInFlowPps(dashboardQueryBean.getTcpFragInFlowPps());
						zoneCompareTrafficObj.setTcpFragOutFlowKbps(dashboardQueryBean.getTcpFragOutFlowKbps());
						zoneCompareTrafficObj.setTcpFragOutFlowPps(dashboardQueryBean.getTcpFragOutFlowPps());
						zoneCompareTrafficObj.setTcpFragForwardFlowKbps(dashboardQueryBean.getTcpFragForwardFlowKbps());
						zoneCompareTrafficObj.setTcpFragForwardFlowPps(dashboardQueryBean.getTcpFragForwardFlowPps());
						zoneCompareTrafficObj.setUdpFragInFlowKbps(dashboardQueryBean.getUdpFragInFlowKbps());
						zoneCompareTrafficObj.setUdpFragInFlowPps(dashboardQueryBean.getUdpFragInFlowPps());
						zoneCompareTrafficObj.setUdpFragOutFlowKbps(dashboardQueryBean.getUdpFragOutFlowKbps());
						zoneCompareTrafficObj.setUdpFragOutFlowPps(dashboardQueryBean.getUdpFragOutFlowPps());
						zoneCompareTrafficObj.setUdpFragForwardFlowKbps(dashboardQueryBean.getUdpFragForwardFlowKbps());
						zoneCompareTrafficObj.setUdpFragForwardFlowPps(dashboardQueryBean.getUdpFragForwardFlowPps());
						zoneCompareTrafficObj.setSynInFlowPps(dashboardQueryBean.getSynInFlowPps());
						zoneCompareTrafficObj.setSynOutFlowPps(dashboardQueryBean.getSynOutFlowPps());
						zoneCompareTrafficObj.setSynForwardFlowPps(dashboardQueryBean.getSynForwardFlowPps());
						zoneCompareTrafficObj.setSynAckInFlowPps(dashboardQueryBean.getSynAckInFlowPps());
						zoneCompareTrafficObj.setSynAckOutFlowPps(dashboardQueryBean.getSynAckOutFlowPps());
						zoneCompareTrafficObj.setSynAckForwardFlowPps(dashboardQueryBean.getSynAckForwardFlowPps());
						zoneCompareTrafficObj.setAckInFlowPps(dashboardQueryBean.getAckInFlowPps());
						zoneCompareTrafficObj.setAckOutFlowPps(dashboardQueryBean.getAckOutFlowPps());
						zoneCompareTrafficObj.setAckForwardFlowPps(dashboardQueryBean.getAckForwardFlowPps());
						zoneCompareTrafficObj.setFinRstInFlowPps(dashboardQueryBean.getFinRstInFlowPps());
						zoneCompareTrafficObj.setFinRstOutFlowPps(dashboardQueryBean.getFinRstOutFlowPps());
						zoneCompareTrafficObj.setFinRstForwardFlowPps(dashboardQueryBean.getFinRstForwardFlowPps());
						returnList.add(zoneCompareTrafficObj);
					}
				}
			}
		} catch (RuntimeException e) {
			logger.error("query queryDashboardData failed! exception:", e);
		}
		logger.info("end queryDashboardData()...");
		return returnList;
	}

	/**
	 * Queries location graph data with both the condition and the request row converted to an
	 * IpLocationTopN, inside the try. Copy failures there are therefore logged and give an empty
	 * map.
	 */
	@Override
	public Map<String, List<IpLocationTopNForm>> getIpLocationGraph(DataStatConditionForm dataStatConditon,
			IpLocationTopNForm form, String collectorIp) {
		logger.info("begin getIpLocationGraph()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<IpLocationTopN>> dnsGraphMap = null;
		try {
			dnsGraphMap = client.getIpLocationGraph(dsc,
					AticUtil.copyProperties(form, new IpLocationTopN()));
		} catch (Exception e) {
			logger.error("query getIpLocationGraph failed! Exception:", e);
		}
		Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<>();
		if (null != dnsGraphMap) {
			for (Map.Entry<String, List<IpLocationTopN>> entry : dnsGraphMap.entrySet()) {
				List<IpLocationTopNForm> formList = new ArrayList<>();
				for (IpLocationTopN dnsgraph : entry.getValue()) {
					IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
					AticUtil.copyProperties(dnsgraph, ipLocationTopNForm);
					// Every returned row takes the ipLocationName of the request form, so all
					// groups are labelled with the location that was asked for.
					ipLocationTopNForm.setIpLocationName(form.getIpLocationName());
					formList.add(ipLocationTopNForm);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpLocationGraph()...");
		return returnMap;
	}

	/**
	 * Has the same flow as getIpLocationGraph but calls the collector's getIpLocationTopNGraph.
	 * The request's location name is again written onto every row.
	 */
	@Override
	public Map<String, List<IpLocationTopNForm>> getIpLocationTopNGraph(DataStatConditionForm dataStatConditon,
			IpLocationTopNForm form, String collectorIp) {
		logger.info("begin getIpLocationTopNGraph()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<IpLocationTopN>> dnsGraphMap = null;
		try {
			dnsGraphMap = client.getIpLocationTopNGraph(dsc,
					AticUtil.copyProperties(form, new IpLocationTopN()));
		} catch (Exception e) {
			logger.error("query getIpLocationTopNGraph failed! Exception:", e);
		}
		Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<>();
		if (null != dnsGraphMap) {
			for (Map.Entry<String, List<IpLocationTopN>> entry : dnsGraphMap.entrySet()) {
				List<IpLocationTopNForm> formList = new ArrayList<>();
				for (IpLocationTopN dnsgraph : entry.getValue()) {
					IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
					AticUtil.copyProperties(dnsgraph, ipLocationTopNForm);
					ipLocationTopNForm.setIpLocationName(form.getIpLocationName());
					formList.add(ipLocationTopNForm);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpLocationTopNGraph()...");
		return returnMap;
	}

	/**
	 * Table variant with no request row. Rows are converted as they are, without the location name
	 * stamping done by the graph methods.
	 */
	@Override
	public Map<String, List<IpLocationTopNForm>> getIpLocationTopNTable(DataStatConditionForm dataStatConditon,
			String collectorIp) {
		logger.info("begin getIpLocationTopNTable()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<IpLocationTopN>> dnsTopNMap = null;
		try {
			dnsTopNMap = client.getIpLocationTopNTable(dsc);
		} catch (Exception e) {
			logger.error("query getIpLocationTopNTable failed! exception: ", e);
		}
		Map<String, List<IpLocationTopNForm>> returnMap = new HashMap<>();
		if (null != dnsTopNMap) {
			for (Map.Entry<String, List<IpLocationTopN>> entry : dnsTopNMap.entrySet()) {
				List<IpLocationTopNForm> formList = new ArrayList<>();
				for (IpLocationTopN dnstopn : entry.getValue()) {
					IpLocationTopNForm form = new IpLocationTopNForm();
					AticUtil.copyProperties(dnstopn, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpLocationTopNTable()...");
		return returnMap;
	}

	/**
	 * Takes the collector IP from the copied FlowTopNObj instead of a parameter. isAdmin and
	 * zoneIds are passed to the collector unchanged. The whole body is inside the try, so a
	 * missing stub or any failure only logs and returns an empty list; nothing is thrown.
	 */
	@Override
	public List<FlowTopNForm> queryDashboardTopNData(FlowTopNForm flowTopNForm, boolean isAdmin, List<Long> zoneIds) {
		List<FlowTopNForm> returnList = new ArrayList<>();
		List<FlowTopNObj> dataListFromRmi = null;
		logger.info("begin queryDashboardTopNData()...");
		FlowTopNObj flowTopNObj = new FlowTopNObj();
		AticUtil.copyProperties(flowTopNForm, flowTopNObj);
		try {
			DataStatService client = reportCollectorRMIProxy.getDataStatService(flowTopNObj.getCollectorIp());
			if (null == client) {
				logger.error("get collector service failed! collector ip:" + flowTopNObj.getCollectorIp());
			} else {
				dataListFromRmi = client.queryDashBoardTopnData(flowTopNObj, isAdmin, zoneIds);
				if (null != dataListFromRmi && !dataListFromRmi.isEmpty()) {
					for (FlowTopNObj item : dataListFromRmi) {
						FlowTopNForm form = new FlowTopNForm();
						AticUtil.copyProperties(item, form);
						returnList.add(form);
					}
				}
			}
		} catch (Exception e) {
			logger.error("query queryDashboardTopNData failed! exception:", e);
		}
		logger.info("end queryDashboardTopNData()...");
		return returnList;
	}

	/**
	 * Asks the collector for recent attack logs restricted to the given device IPs and zone ids;
	 * no condition form is copied. A null stub throws, and a failed call gives an empty list.
	 */
	@Override
	public List<AttackLogForm> getCur10AttackIpLog(List<String> deviceIpList, List<Long> zoneIdList,
			String collectorIp) {
		logger.info("begin getCur10AttackIpLog()...");
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackLog> attackLogList = null;
		try {
			attackLogList = client.getCur10AttackIpLog(deviceIpList, zoneIdList);
		} catch (Exception e) {
			logger.error("query getCur10AttackIpLog failed : ", e);
		}
		List<AttackLogForm> formList = new ArrayList<>();
		if (null != attackLogList) {
			for (AttackLog attackLog : attackLogList) {
				AttackLogForm form = new AttackLogForm();
				AticUtil.copyProperties(attackLog, form);
				// the fields that the attack table reads under its own names
				form.setAttackType(String.valueOf(attackLog.getAttackType()));
				form.setStatus(String.valueOf(attackLog.getAttackStatus()));
				form.setAbnormalTime(attackLog.getStartTimeAlert());
				form.setAttackTime(attackLog.getStartTimeAttack());
				form.setDuration(String.valueOf(attackLog.getDuration()));
				formList.add(form);
			}
		}
		logger.info("end getCur10AttackIpLog()...");
		return formList;
	}

	/**
	 * Returns one exact log by primary key. If the collector returns null or the call throws, a
	 * new empty AttackExactLogForm is returned instead of null.
	 */
	@Override
	public AttackExactLogForm getAttackSrcFlow(Long attackExactLogPkid, String collectorIp) {
		logger.info("begin getAttackSrcFlow()...");
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		AttackExactLog attackExactLog = null;
		try {
			attackExactLog = client.getAttackSrcFlow(attackExactLogPkid);
		} catch (Exception e) {
			logger.error("query getAttackSrcFlow failed! exception:", e);
		}
		AttackExactLogForm attackExactLogForm = new AttackExactLogForm();
		if (null != attackExactLog) {
			AticUtil.copyProperties(attackExactLog, attackExactLogForm);
		}
		logger.info("end getAttackSrcFlow()...");
		return attackExactLogForm;
	}

	/**
	 * Variant of queryDashboardData for the security report. It uses the same grouping, shared
	 * timestamp and per-collector skipping, but calls querySecondFlowEvents. Its beans carry no
	 * zone id or max flag, and only the in and out kbps and pps are copied back.
	 */
	@Override
	public List<SecReportTrafficObject> queryDashboardData4SecReport(List<ZoneCompareObj> secReportList) {
		List<SecReportTrafficObject> returnList = new ArrayList<>();
		logger.info("begin queryDashboardData4SecReport()...");
		if (secReportList.isEmpty()) {
			return returnList;
		}
		Map<String, List<ZoneCompareObj>> secReportObjMap = new HashMap<>();
		for (ZoneCompareObj secReportObj : secReportList) {
			if (secReportObjMap.containsKey(secReportObj.getCollectorIp())) {
				secReportObjMap.get(secReportObj.getCollectorIp()).add(secReportObj);
			} else {
				List<ZoneCompareObj> temp = new ArrayList<ZoneCompareObj>();
				temp.add(secReportObj);
				secReportObjMap.put(secReportObj.getCollectorIp(), temp);
			}
		}
		try {
			Long currentLogTime = System.currentTimeMillis() / 1000;
			// Logged once per call, before any collector is asked; the same value is stamped on
			// every row below.
			logger.error(currentLogTime);
			for (Map.Entry<String, List<ZoneCompareObj>> entry : secReportObjMap.entrySet()) {
				DataStatService client = reportCollectorRMIProxy.getDataStatService(entry.getKey());
				if (null == client) {
					logger.error("get collector service failed! collector ip:" + entry.getKey());
					continue;
				}
				List<DashboardQueryBean> queryBeans = new ArrayList<DashboardQueryBean>();
				for (ZoneCompareObj secReportObj : entry.getValue()) {
					DashboardQueryBean dashboardQueryBean = new DashboardQueryBean();
					dashboardQueryBean.setDevIp(secReportObj.getDeviceIp());
					dashboardQueryBean.setDevType(secReportObj.getDevType());
					dashboardQueryBean.setDirection(secReportObj.getDirection());
					if (!AticUtil.isNull(secReportObj.getZoneIp())) {
						dashboardQueryBean.setZoneIp(secReportObj.getZoneIp());
					}
					queryBeans.add(dashboardQueryBean);
				}
				// As in queryDashboardData, a failing collector is logged and skipped; later
				// collectors are still asked.
				List<DashboardQueryBean> dataList;
				try {
					dataList = client.querySecondFlowEvents(queryBeans);
				} catch (RemoteException | RuntimeException e) {
					logger.error("query queryDashboardData failed! collector ip:" + entry.getKey(), e);
					continue;
				}
				// Each answer row keeps the device, direction and, when present, the zone IP from
				// the bean, so rows can be matched to the requests that produced them.
				if (null != dataList && !dataList.isEmpty()) {
					for (DashboardQueryBean dashboardQueryBean : dataList) {
						SecReportTrafficObject secReportTrafficObject = new SecReportTrafficObject();
						secReportTrafficObject.setDeviceIp(dashboardQueryBean.getDevIp());
						secReportTrafficObject.setDeviceType(dashboardQueryBean.getDevType());
						secReportTrafficObject.setDirection(dashboardQueryBean.getDirection());
						if (!AticUtil.isNull(dashboardQueryBean.getZoneIp())) {
							secReportTrafficObject.setZoneIp(dashboardQueryBean.getZoneIp());
						}
						secReportTrafficObject.setLogTime(currentLogTime);
						secReportTrafficObject.setInKbps(dashboardQueryBean.getInFlowKbps());
						secReportTrafficObject.setOutKbps(dashboardQueryBean.getOutFlowKbps());
						secReportTrafficObject.setInPps(dashboardQueryBean.getInFlowPps());
						secReportTrafficObject.setOutPps(dashboardQueryBean.getOutFlowPps());
						returnList.add(secReportTrafficObject);
					}
				}
			}
		} catch (RuntimeException e) {
			logger.error("query queryDashboardData failed! exception:", e);
		}
		logger.info("end queryDashboardData()...");
		return returnList;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#
	 * getIpAttackFlowPeakTopN(com.hs.atic.sdk.analysis.form.DataStatConditionForm,
	 * java.lang.String)
	 */
	@Override
	public Map<String, List<AttackFlowPeakTopNForm>> getIpAttackFlowPeakTopN(
			DataStatConditionForm dataStatConditonForm, String collectorIp) {
		// Returns peak attack flow rows per IP, keyed by the collector's grouping. It shares the
		// AttackFlowPeakTopNForm type with getZoneAttackFlowPeakTopN, so callers tell the two
		// apart by which method they called.
		logger.info("begin getIpAttackFlowPeakTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackFlowPeakTopN>> ipAttackFlowPeakTopNList = null;
		try {
			ipAttackFlowPeakTopNList = client.getIpAttackFlowPeakTopN(dsc);
		} catch (Exception e) {
			logger.error("query IpAttackFlowPeakTopN failed : ", e);
		}
		Map<String, List<AttackFlowPeakTopNForm>> returnMap = new HashMap<>();
		if (null != ipAttackFlowPeakTopNList) {
			for (Map.Entry<String, List<AttackFlowPeakTopN>> entry : ipAttackFlowPeakTopNList.entrySet()) {
				List<AttackFlowPeakTopNForm> formList = new ArrayList<AttackFlowPeakTopNForm>();
				for (AttackFlowPeakTopN attackFlowPeakTopN : entry.getValue()) {
					AttackFlowPeakTopNForm form = new AttackFlowPeakTopNForm();
					AticUtil.copyProperties(attackFlowPeakTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getIpAttackFlowPeakTopN()...");
		return returnMap;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#
	 * getZoneAttackFlowPeakTopN(com.hs.atic.sdk.analysis.form.DataStatConditionForm,
	 * java.lang.String)
	 */
	@Override
	public Map<String, List<AttackFlowPeakTopNForm>> getZoneAttackFlowPeakTopN(
			DataStatConditionForm dataStatConditonForm, String collectorIp) {
		// Zone counterpart of getIpAttackFlowPeakTopN, calling the collector's
		// getZoneAttackFlowPeakTopN. A failed call leaves the map null and returns an empty one.
		logger.info("begin getZoneAttackFlowPeakTopN()...");
		logger.info("CollectorIP : " + collectorIp + "(" + AticUtil.convertIpFromStr2Long(collectorIp) + ")");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Map<String, List<AttackFlowPeakTopN>> zoneAttackFlowPeakTopNList = null;
		try {
			zoneAttackFlowPeakTopNList = client.getZoneAttackFlowPeakTopN(dsc);
		} catch (Exception e) {
			logger.error("query ZoneAttackFlowPeakTopN failed : ", e);
		}
		Map<String, List<AttackFlowPeakTopNForm>> returnMap = new HashMap<>();
		if (null != zoneAttackFlowPeakTopNList) {
			for (Map.Entry<String, List<AttackFlowPeakTopN>> entry : zoneAttackFlowPeakTopNList.entrySet()) {
				List<AttackFlowPeakTopNForm> formList = new ArrayList<AttackFlowPeakTopNForm>();
				for (AttackFlowPeakTopN attackFlowPeakTopN : entry.getValue()) {
					AttackFlowPeakTopNForm form = new AttackFlowPeakTopNForm();
					AticUtil.copyProperties(attackFlowPeakTopN, form);
					formList.add(form);
				}
				returnMap.put(entry.getKey(), formList);
			}
		}
		logger.info("end getZoneAttackFlowPeakTopN()...");
		return returnMap;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.hs.atic.sdk.analysis.service.IDataStatService#getAttackDurationAndTrafficPeakCountsDis(
	 * com.hs.atic.sdk.analysis.form.DataStatConditionForm, java.lang.String)
	 */
	@Override
	public List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDis(
			DataStatConditionForm dataStatConditon, String collectorIp) {
		// Returns a flat list of distribution rows by attack duration and traffic peak. The list
		// starts empty and is walked directly, so a thrown remote call gives an empty list.
		logger.info("begin getAttackCountsDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackTypeDistributing> attackCountDisList = new ArrayList<>();
		try {
			attackCountDisList = client.getAttackDurationAndTrafficPeakCountsDis(dsc);
		} catch (Exception e) {
			logger.error("query getAttackCountsDistribute failed : ", e);
		}
		List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<>();
		for (AttackTypeDistributing attackType : attackCountDisList) {
			AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
			AticUtil.copyProperties(attackType, attackTypeDisForm);
			attackCountFormList.add(attackTypeDisForm);
		}
		logger.info("end getAttackCountsDis()...");
		return attackCountFormList;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#getAttackVectorCountsDis(com.hs.atic.
	 * sdk.analysis.form.DataStatConditionForm, java.lang.String)
	 */
	@Override
	public List<AttackTypeDistributeForm> getAttackVectorCountsDis(DataStatConditionForm dataStatConditon,
			String collectorIp) {
		// Has the same flow as getAttackDurationAndTrafficPeakCountsDis, but the rows come from
		// the collector's getAttackVectorCountsDis.
		logger.info("begin getAttackCountsDis()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditon, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackTypeDistributing> attackCountDisList = new ArrayList<>();
		try {
			attackCountDisList = client.getAttackVectorCountsDis(dsc);
		} catch (Exception e) {
			logger.error("query getAttackCountsDistribute failed : ", e);
		}
		List<AttackTypeDistributeForm> attackCountFormList = new ArrayList<>();
		for (AttackTypeDistributing attackType : attackCountDisList) {
			AttackTypeDistributeForm attackTypeDisForm = new AttackTypeDistributeForm();
			AticUtil.copyProperties(attackType, attackTypeDisForm);
			attackCountFormList.add(attackTypeDisForm);
		}
		logger.info("end getAttackCountsDis()...");
		return attackCountFormList;
	}

	/**
	 * Plain accessor for the proxy that every collector query uses to find its stub.
	 */
	public ReportCollectorRMIProxy getReportCollectorRMIProxy() {
		return reportCollectorRMIProxy;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#getAttackTypeAnalysis(com.hs.atic.sdk.
	 * analysis.form.DataStatConditionForm, java.lang.String)
	 */
	@Override
	public List<AttackTrendForm> getAttackTypeAnalysis(DataStatConditionForm cds, String collectorIp) {
		// Returns attack type analysis rows as a flat list. Unlike getAttackTrend, nothing is
		// remapped after copyProperties; each AttackTrend becomes an AttackTrendForm as it is.
		logger.info("begin getAttackTypeAnalysis().....");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(cds, dsc);
		logger.info("collector ip is :" + collectorIp);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! CollectorIP : " + collectorIp + "("
					+ AticUtil.convertIpFromStr2Long(collectorIp) + ")");
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackTrend> attackTrendFormList = null;
		try {
			attackTrendFormList = client.getAttackTypeAnalysis(dsc);
		} catch (Exception e) {
			logger.error("query Attack Type Analysis failed : ", e);
		}
		List<AttackTrendForm> formList = new ArrayList<AttackTrendForm>();
		if (null != attackTrendFormList) {
			for (AttackTrend attackTrend : attackTrendFormList) {
				AttackTrendForm form = new AttackTrendForm();
				AticUtil.copyProperties(attackTrend, form);
				formList.add(form);
			}
		}
		logger.info("end getAttackTypeAnalysis().....");
		return formList;
	}

	@Override
	public List<AttackExactLogForm> getAbnormalOrAttackCount(DataStatConditionForm dataStatConditonForm,
			String collectorIp) {
		// Returns the collector's abnormal-or-attack rows as AttackExactLogForm objects in the
		// collector's order. A null stub throws, and a failed call gives an empty list.
		logger.info("begin getAbnormalOrAttackCount()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackExactLog> abnormalOrAttackCountList = null;
		try {
			abnormalOrAttackCountList = client.getAbnormalOrAttackCount(dsc);
		} catch (Exception e) {
			logger.error("query attack count failed : ", e);
		}
		List<AttackExactLogForm> formList = new ArrayList<>();
        if (null != abnormalOrAttackCountList) {
        	for (AttackExactLog attackLog : abnormalOrAttackCountList) {
        		AttackExactLogForm form = new AttackExactLogForm();
    			AticUtil.copyProperties(attackLog, form);
        		formList.add(form);
        	}
        }
        logger.info("end getAbnormalOrAttackCount()...");
		return formList;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#getAttackTypeLog(com.hs.atic.sdk.
	 * analysis.form.DataStatConditionForm, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<AttackExactLogForm> getAttackTypeLog(DataStatConditionForm cds, String collectorIp, String sortField,
			String sortType) {
		// Relays the attack type log query with the caller's sort field and direction. The
		// collector returns a plain list, not an RmiTuple, and getAttackTypeLogNum supplies the
		// matching count.
		logger.info("begin getAttackTypeLog()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(cds, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		List<AttackExactLog> attackLogList = null;
		try {
			attackLogList = client.getAttackTypeLog(dsc, sortField, sortType);
		} catch (Exception e) {
			logger.error("query attack type log failed : ", e);
		}
		List<AttackExactLogForm> formList = new ArrayList<>();
        if (null != attackLogList) {
        	for (AttackExactLog attackLog : attackLogList) {
        		AttackExactLogForm form = new AttackExactLogForm();
    			AticUtil.copyProperties(attackLog, form);
        		formList.add(form);
        	}
        }
        logger.info("end getAttackTypeLog()...");
		return formList;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.hs.atic.sdk.analysis.service.IDataStatService#getAttackTypeLogNum(com.hs.atic.sdk.
	 * analysis.form.DataStatConditionForm, java.lang.String)
	 */
	@Override
	public Integer getAttackTypeLogNum(DataStatConditionForm dataStatConditonForm, String collectorIp) {
		// Count companion to getAttackTypeLog. A thrown remote call leaves the initial 0, so a
		// failed count reads as no records.
		logger.info("begin getAttackTypeLogNum()...");
		DataStatCondition dsc = new DataStatCondition();
		AticUtil.copyProperties(dataStatConditonForm, dsc);
		DataStatService client = reportCollectorRMIProxy.getDataStatService(collectorIp);
		if (null == client) {
			logger.error("get collector service failed! collector ip:" + collectorIp);
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR);
		}
		Integer total = 0;
		try {
			total = client.getAttackTypeLogNum(dsc);
		} catch (Exception e) {
			logger.error("query attack type log failed : ", e);
		}
		logger.info("end getAttackTypeLogNum()...");
		return total;
	}


}
