/*
 * Removes NP filters from the devices they are on and clears the database rows that link filters
 * to devices. doUnDeployWithFilter splits each filter's device links into two groups: links that
 * have a status row are sent to the devices, and links without one have their device-info rows
 * deleted at once. doUnDeploy then builds a work list per device, locks the affected filters, runs
 * one NPFilterDeployThread per device on a cached pool and waits for them. Before unlocking, it
 * deletes both rows for each pair whose result has an empty error key. The DAOs come in through
 * setters and must be set before any call.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterRuleDao;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NPFilterUnDeployCtrl
{
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private NPFilterDao npFilterDao;
	private NPFilterRuleDao npFilterRuleDao;
	private NPFilterDeviceInfoDao npFilterDeviceInfoDao;
	private NPFilterDeviceStatusDao npFilterDeviceStatusDao;

	/**
	 * progressBarId and progressBar are only stored on the NPFilterDeployInfo. Both temp lists are
	 * declared outside the loop, so they grow across filter IDs, and the delete step runs again
	 * each time over every info-only pair collected so far. For example, info pairs (1,A) and
	 * (1,B) with status pair (1,A) leave (1,B) to be deleted directly, while (1,A) goes on to the
	 * device undeploy.
	 */
	public void doUnDeployWithFilter(List<Long> filterIdList, Long progressBarId, ProgressBar progressBar,
			Long adminId)
	{
		logger.info("NPFilter-> into doUnDeployWithFilter, filterIdList : " + filterIdList.toString());

		List<FilterDevicePair> undeployFilterDevicePairTempList = new ArrayList<FilterDevicePair>();
		List<FilterDevicePair> undeployedFilterDevicePairTempList = new ArrayList<FilterDevicePair>();
		NPFilterDeployInfo filterUnDeployInfo = new NPFilterDeployInfo();
		filterUnDeployInfo.setProgressBar(progressBar);
		filterUnDeployInfo.setProgressBarId(progressBarId);

		for (Long filterId : filterIdList)
		{
			List<NPFilterDeviceInfo> filterDeviceInfoList = npFilterDeviceInfoDao.getByFilterId(filterId);
			for (NPFilterDeviceInfo filterDeviceInfo : filterDeviceInfoList)
			{
				FilterDevicePair filterDevicePair = new FilterDevicePair(filterDeviceInfo.getFilterId(),
						filterDeviceInfo.getDeviceId());
				undeployFilterDevicePairTempList.add(filterDevicePair);
				logger.info("NPFilter-> pre to undeploy info : " + filterDevicePair.toString());
			}

			List<NPFilterDeviceStatusInfo> filterDeviceStatusInfoList = npFilterDeviceStatusDao
					.getInfoByFilterId(filterId);
			for (NPFilterDeviceStatusInfo filterDeviceStatusInfo : filterDeviceStatusInfoList)
			{
				FilterDevicePair filterDevicePair = new FilterDevicePair(filterDeviceStatusInfo.getFilterId(),
						filterDeviceStatusInfo.getDeviceId());
				undeployedFilterDevicePairTempList.add(filterDevicePair);
				// Only devices with a status row get an undeploy thread; the device set is filled
				// here, not from the pairs that survive initFilterUnDeployInfo.
				filterUnDeployInfo.addDeviceId4Set(filterDeviceStatusInfo.getDeviceId());
				logger.info("NPFilter-> pre undo deployed info : " + filterDevicePair.toString());
			}

			// removeAll depends on FilterDevicePair equality; pairs that also have a status row
			// are kept out of the direct delete, and dealUnDeployResult removes them once their
			// undeploy succeeds.
			undeployFilterDevicePairTempList.removeAll(undeployedFilterDevicePairTempList);
			deleteNPFilterDeviceData(undeployFilterDevicePairTempList);
		}
		doUnDeploy(undeployedFilterDevicePairTempList, filterUnDeployInfo);
		logger.info("NPFilter-> leave doUnDeployWithFilter.");
	}

	private void doUnDeploy(List<FilterDevicePair> undeployFilterDevicePairList,
			NPFilterDeployInfo filterUnDeployInfo)
	{
		// The finally block checks this flag, so filters are unlocked only if lockFilters was
		// reached and returned true.
		Boolean isLockFilterOk = false;
		Set<Long> filetrIdSet = new HashSet<Long>();
		try
		{
			initFilterUnDeployInfo(undeployFilterDevicePairList, filterUnDeployInfo, filetrIdSet);

			if (!filetrIdSet.isEmpty())
			{
				// Locking is skipped when no pair produced a filter to undeploy, for example when
				// every filter record was missing.
				isLockFilterOk = lockFilters(filetrIdSet);
			}

			// Blocks until the pool stops or the wait times out; results are read afterwards in
			// either case.
			startFilterUnDeployThreads(filterUnDeployInfo);
			dealUnDeployResult(filterUnDeployInfo);
		}
		catch (Exception e)
		{
			logger.error("NPFilter-> deploy NPFilter error : ", e);
			// The exception is logged and not passed on; the finally block still unlocks.
			return;
		}
		finally
		{
			if (isLockFilterOk && !filetrIdSet.isEmpty())
			{
				unLockFilters(filetrIdSet);
			}
		}
	}

	private void dealUnDeployResult(NPFilterDeployInfo filterUnDeployInfo)
	{
		for (Map.Entry<FilterDevicePair, NPFilterDeployResult> filterUnDeployResultEntry : filterUnDeployInfo
				.getFilterUnDeployResult().entrySet())
		{
			Long filterId = filterUnDeployResultEntry.getKey().getFilterId();
			Long deviceId = filterUnDeployResultEntry.getKey().getDeviceId();
			// Only pairs with an empty error key count as undone; failed pairs keep both rows, so
			// a later call with the same filter tries them again.
			if ("".equals(filterUnDeployResultEntry.getValue().getErrorMsgKey()))
			{
				npFilterDeviceInfoDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
				npFilterDeviceStatusDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
			}
		}
	}

	private void startFilterUnDeployThreads(NPFilterDeployInfo filterUnDeployInfo)
	{
		Set<Long> deviceIdSet = filterUnDeployInfo.getDeviceIdSet();
		for (Long deviceId : deviceIdSet)
		{
			LogicDev logicDev = new LogicDev(deviceId, 1, "--");
			// All threads share filterUnDeployInfo and its result maps; a thread whose device has
			// no work list does nothing.
			NPFilterDeployThread filterUnDeployThread = new NPFilterDeployThread(logicDev, filterUnDeployInfo);
			filterUnDeployInfo.getFilterDeployThreadPool().submit(filterUnDeployThread);
			logger.info("NPFilter-> start NPFilter undeploy thread , deviceId : " + deviceId);
		}

		// shutdown lets submitted threads finish but accepts no new ones; awaitTermination then
		// waits up to 180 minutes. If that time runs out it returns false and nothing is logged,
		// and dealUnDeployResult reads whatever results exist by then.
		filterUnDeployInfo.getFilterDeployThreadPool().shutdown();
		try
		{
			if (filterUnDeployInfo.getFilterDeployThreadPool().awaitTermination(180L, TimeUnit.MINUTES))
			{
				logger.info("NPFilter-> NPFilter undeploy thread execute finished.");
			}
		}
		catch (InterruptedException e1)
		{
			// An interruption during the wait is only logged; the caller still goes on to handle
			// results.
			logger.error("NPFilter-> NPFilter undeploy thread execute timeout.", e1);
		}
	}

	private void unLockFilters(Set<Long> filterIdSet)
	{
		logger.info("NPFilter-> unlock NPFilters by undeploy filter");
		VsmUtil.getInstance().unlockFilters(filterIdSet);
	}

	private Boolean lockFilters(Set<Long> filterIdSet)
	{
		logger.info("NPFilter-> lock NPFilters by undeploy filter");
		// Returns true once the utility call returns; if that call throws, doUnDeploy's catch runs
		// and the lock flag stays false.
		VsmUtil.getInstance().lockFilters(filterIdSet);
        return true;
	}

	private void initFilterUnDeployInfo(List<FilterDevicePair> undeployFilterDevicePairList,
			NPFilterDeployInfo filterUnDeployInfo, Set<Long> filetrIdSet)
	{
		logger.info("NPFilter-> init NPFilter undeploy info");
		Map<Long, List<IFeature>> deviceUnDeployFilterMap = new HashMap<Long, List<IFeature>>();
		if (!undeployFilterDevicePairList.isEmpty())
		{
			for (FilterDevicePair filterDevicePair : undeployFilterDevicePairList)
			{
				Long filterId = filterDevicePair.getFilterId();
				Long deviceId = filterDevicePair.getDeviceId();

				// Lookups are made per pair; if the filter record is missing, every status row for
				// that filter ID is deleted and the pair is skipped, so it gets no thread work and
				// no lock.
				NPFilterDeviceStatusInfo npFilterDeviceStatusInfo = npFilterDeviceStatusDao
						.getInfoByFilterIdAndDeviceId(filterId, deviceId);
				NPFilterInfo npFilterInfo = npFilterDao.getById(filterId);
				if (null == npFilterInfo)
				{
					npFilterDeviceStatusDao.deleteByFilterId(filterId);
					logger.warn("NPFilter-> NPFilterInfo filterId : " + filterId + " is not exist.");
					continue;
				}
				// A pair without a status row is skipped; otherwise the filter is added to its
				// device's list, which is created on first use, and its ID is added to the lock
				// set.
				if (null != npFilterDeviceStatusInfo)
				{
					NPFilterData npFilterData = new NPFilterData(npFilterInfo);
					if (null == deviceUnDeployFilterMap.get(deviceId))
					{
						deviceUnDeployFilterMap.put(deviceId, new ArrayList<IFeature>());
					}
					deviceUnDeployFilterMap.get(deviceId).add(npFilterData);
					filetrIdSet.add(filterId);
				}
			}
			filterUnDeployInfo.addFilterInfoToUnDeployData(deviceUnDeployFilterMap);
		}

		// A pool is set even when the list is empty, because startFilterUnDeployThreads always
		// shuts one down.
		ThreadPoolExecutor filterUnDeployThreadPool = initFilterUnDeployThreadPool();
		filterUnDeployInfo.setFilterDeployThreadPool(filterUnDeployThreadPool);
	}

	private void deleteNPFilterDeviceData(List<FilterDevicePair> needDelFilterDevicePairList)
	{
		// Deletes only device-info rows and leaves status rows alone; null or empty input does
		// nothing.
		if (null != needDelFilterDevicePairList && !needDelFilterDevicePairList.isEmpty())
		{
			for (FilterDevicePair filterDevicePair : needDelFilterDevicePairList)
			{
				Long filterId = filterDevicePair.getFilterId();
				Long deviceId = filterDevicePair.getDeviceId();
				npFilterDeviceInfoDao.deleteByFilterIdAndDeviceId(filterId, deviceId);
			}
		}
	}

	private ThreadPoolExecutor initFilterUnDeployThreadPool()
	{
		logger.info("NPFilter-> init NPFilter undeploy thread pool");
		// A cached pool starts a new thread whenever none is idle, so all devices run in parallel
		// with no set limit.
		ThreadPoolExecutor filterUnDeployThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		return filterUnDeployThreadPool;
	}

	public NPFilterDao getNpFilterDao()
	{
		return npFilterDao;
	}

	public void setNpFilterDao(NPFilterDao npFilterDao)
	{
		this.npFilterDao = npFilterDao;
	}

	public NPFilterRuleDao getNpFilterRuleDao()
	{
		return npFilterRuleDao;
	}

	public void setNpFilterRuleDao(NPFilterRuleDao npFilterRuleDao)
	{
		this.npFilterRuleDao = npFilterRuleDao;
	}

	public NPFilterDeviceInfoDao getNpFilterDeviceInfoDao()
	{
		return npFilterDeviceInfoDao;
	}

	public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao)
	{
		this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
	}

	public NPFilterDeviceStatusDao getNpFilterDeviceStatusDao()
	{
		return npFilterDeviceStatusDao;
	}

	public void setNpFilterDeviceStatusDao(NPFilterDeviceStatusDao npFilterDeviceStatusDao)
	{
		this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
	}
}
