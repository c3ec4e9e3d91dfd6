/*
 * Serves divert tactics log records through DivertTacticsLogDao, turning stored DivertTacticsLog
 * entities into DivertTacticsLogForm objects for callers. It supports paged queries and lookup of
 * several logs from a comma-separated id string. It also deletes the logs of removed devices and
 * deletes logs in bulk by end time.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <Description>
 *  引流日志实现类
 * <p>
 */
public class DivertTacticsLogServiceImpl implements IDivertTacticsLogService{
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
	
	private DivertTacticsLogDao divertTacticsLogDao;
	
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		Paging page = divertTacticsLogDao.queryByPage(queryMap, start, pageSize);
		List<DivertTacticsLogForm> divertLogFormList = new ArrayList<DivertTacticsLogForm>();
		// The page object from the DAO is reused: its entity list is swapped for a list of forms,
		// keeping the paging fields the DAO set.
		for(DivertTacticsLog divertTacticsLog : (List<DivertTacticsLog>)page.getData()){
			divertLogFormList.add(AticUtil.copyProperties(divertTacticsLog, new DivertTacticsLogForm()));
		}
		page.setData(divertLogFormList);
		logger.info("query divert tactics log list. size = " + divertLogFormList.size());
		return page;
	}

	@Override
	public void respondMsgDelDevice(List<AticDeviceForm> deviceList) {
		for(AticDeviceForm device: deviceList){
			logger.info("delete divert tactics  log while deleting firewall id = " + device.getMoId());
			// One DAO delete per device, keyed by moId; an empty list deletes nothing.
			divertTacticsLogDao.deleteByDeviceId(device.getMoId());
		}
		
		
	}

	@Override
	public int deleteLog(Long endTime) {
		// Returns whatever count betchDelete reports for the given endTime.
		return divertTacticsLogDao.betchDelete(endTime);
	}

	public DivertTacticsLogDao getDivertTacticsLogDao() {
		return divertTacticsLogDao;
	}

	public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao) {
		this.divertTacticsLogDao = divertTacticsLogDao;
	}

	@Override
	public List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String logIds) {

		List<DivertTacticsLogForm> divertLogFormList = new ArrayList<DivertTacticsLogForm>();
		
		// Null or empty input returns null rather than an empty list; any other input returns a
		// list, possibly empty.
		if(null != logIds && !logIds.equals("")){
			String[] logs = logIds.split(",");
			for(int i = 0; i < logs.length; i++){	
				try {
					// Tokens are parsed as they are, so a space makes a token fail. For example,
					// "3,x,7" logs an error for x and returns the forms for 3 and 7 where those
					// logs exist, while "3, 7" fails on " 7".
					Long id = Long.valueOf(logs[i]);
					DivertTacticsLogForm divertTacticsLogForm = getById(id);	
					if(null != divertTacticsLogForm){
						divertLogFormList.add(divertTacticsLogForm);
					}
				} catch (NumberFormatException e) {
					logger.error("Numberformat exception id = " + logs[i], e);
				}									
			}		
			return divertLogFormList;
		}else{
			return null;
		}
	}
	
	/**
	 * 
	 * <Description>
	 * 根据日志ID获取引流日志详细情况
	 * <p>
	 * @param  id 引流日志ID
	 * @return 日志
	 * <p>
	 */
	private DivertTacticsLogForm getById(Long id) {
		
		if(null == id){
			logger.error("divert tactics log by id. Id is null");
			return null;
		}	
		
		// A missing id yields null, which getLogsByDivertTacticsLogIdS skips.
		DivertTacticsLog divertTacticsLog = divertTacticsLogDao.get(id);
		if(null == divertTacticsLog){
			logger.warn("divert tactics log by id, result is null");
			return null;
		}
		DivertTacticsLogForm divertTacticsLogForm = AticUtil.copyProperties(divertTacticsLog, new DivertTacticsLogForm());
		logger.info("get divertTacticsLogForm info by id successfuly. Id is : " + id);
		return divertTacticsLogForm;
	}
	/**
	 * 根据日志id获取日志详细情况
	 * @param logId 日志ID
	 * @return 日志，不存在时为null
	 */
	@Override
	public DivertTacticsLog getLogDetail(Long logId) {
		// Unlike getById, this returns the entity itself rather than a form, and logId is passed
		// to the DAO without a null check.
		DivertTacticsLog divertTacticsLog = divertTacticsLogDao.get(logId);
		if(null == divertTacticsLog){
			logger.warn("divert tactics log by id, result is null");
			return null;
		}
		return divertTacticsLog;
		
	}
}
