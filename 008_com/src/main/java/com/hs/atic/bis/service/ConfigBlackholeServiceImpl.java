/*
 * Reads and writes the blackhole API settings, one row per service provider, through
 * ConfigBlackholeApiDao, converting between the stored entity and the form type with
 * AticUtil.copyProperties. saveApi inserts or updates a provider's row, then passes the persisted
 * unblock time to AticUtil.setTimeout, so the timeout follows what was just stored.
 * testBlackHoleApiConfig decrypts the given password locally and, for the CTCC provider only,
 * fetches account information through CloudCleanUtil.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ConfigBlackholeApiDao;
import com.hs.atic.bis.dao.ConfigBlackholeDao;
import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: Blackhole配置接口实现类</p>
 */
public class ConfigBlackholeServiceImpl implements IConfigBlackholeService{
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
	private ConfigBlackholeDao configBlackholeDao;
	private ICollectorService collectorService;
	private ConfigBlackholeApiDao configBlackholeApiDao;
	private IDataProtectService dataProtectService;
	
	@Override
	public ConfigBlackholeApiForm getBlackHoleApiConfig() {
		// Only the first row is used; with no rows an empty form is returned instead of null, so
		// callers get default values.
		List<ConfigBlackholeApi> list = configBlackholeApiDao.getAll();
		if(!list.isEmpty()){
			ConfigBlackholeApi configBlackhole = list.get(0);
			ConfigBlackholeApiForm form = new ConfigBlackholeApiForm();
			AticUtil.copyProperties(configBlackhole, form);
			return form;
		}else{
			logger.error("there no init blackhole api config data exists & return the default values.");
			return new ConfigBlackholeApiForm();
		}
	}

	@Override
	public void saveApi(ConfigBlackholeApiForm form) {
				
		// getApiConfigBySp must return an object even for a provider with no row; a null id on
		// that object is what selects the insert path.
		ConfigBlackholeApi configBlackholeApi = configBlackholeApiDao.getApiConfigBySp(form.getServiceProvider());
		
		if(null == configBlackholeApi.getId()){	//该运营商尚无配置,新增
			ConfigBlackholeApi configApi = new ConfigBlackholeApi();
			//clone transient value.
			AticUtil.copyProperties(form, configApi);
			try {
				
				configBlackholeApiDao.save(configApi);
				
				// The timeout is applied only after the save returns. A failure is logged and
				// rethrown, so the caller can tell that it failed.
				AticUtil.setTimeout(configApi.getUnblockTime());
				
			} catch (Exception e) {
				logger.error("saveApiConfig error", e);
				throw new IllegalStateException("saveApiConfig error", e);
			}
			
		}else{	//已有配置,需要update.

			// Fields are set one by one so that a null password in the form leaves the stored
			// password unchanged; the other listed fields are overwritten even when the form holds
			// null.
			configBlackholeApi.setUserName(form.getUserName());
			if(null != form.getPassword()){
				configBlackholeApi.setPassword(form.getPassword());
			}			
			configBlackholeApi.setServiceProvider(form.getServiceProvider());
			configBlackholeApi.setEnableStatus(form.getEnableStatus());
			configBlackholeApi.setDefendScope(form.getDefendScope());
			configBlackholeApi.setUrl(form.getUrl());
			configBlackholeApi.setUnblockTime(form.getUnblockTime());
			
			try {
				configBlackholeApiDao.update(configBlackholeApi);
				
				// Runs only if update returned normally; as on the insert path, a failure is
				// logged and wrapped in IllegalStateException.
				AticUtil.setTimeout(configBlackholeApi.getUnblockTime());
				
			} catch (Exception e) {
				logger.error("updateApiConfig error", e);
				throw new IllegalStateException("updateApiConfig error", e);
			}
		}
		
	}

	@Override
	public ConfigBlackholeApiForm getConfigApi(String sp) {
		
		// Unlike getBlackHoleApiConfig there is no emptiness check: whatever the DAO returns is
		// copied straight into a fresh form.
		ConfigBlackholeApi configBlackholeApi = configBlackholeApiDao.getApiConfigBySp(sp);
		
		ConfigBlackholeApiForm configBlackholeApiForm = new ConfigBlackholeApiForm();
		
		AticUtil.copyProperties(configBlackholeApi, configBlackholeApiForm);
		
		return configBlackholeApiForm;
	}
	
	@Override
	public List<ConfigBlackholeApiForm> getServiceProvider() {
		
		List<ConfigBlackholeApiForm> formList = new ArrayList<ConfigBlackholeApiForm>();
		// Only enabled rows are returned, each copied into its own form; with no enabled rows the
		// result is an empty list.
		List<ConfigBlackholeApi> list = configBlackholeApiDao.getAllEnable();	
		
		for(ConfigBlackholeApi configBlackholeApi : list){
			ConfigBlackholeApiForm blackholeApiForm = new ConfigBlackholeApiForm();
			AticUtil.copyProperties(configBlackholeApi, blackholeApiForm);
			formList.add(blackholeApiForm);
		}
		
		return formList;
	}
	
	
	@Override
	public Map<String, String> testBlackHoleApiConfig(String serviceProvider,String url,StringBuffer userName,StringBuffer password) {
		Map<String, String> map = null;
		// The password is decrypted here before use, while userName is passed on as given.
		StringBuffer pwd = DataProtectServiceConst.sdpDecryptLocalBuffer(password.toString());
		// Any provider other than CTCC, including null, returns null without calling
		// CloudCleanUtil.
		if("CTCC".equals(serviceProvider)){
			map = CloudCleanUtil.getInstance().getAccountInfo4CTCC(url, userName, pwd);					
		}
		return map;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public ConfigBlackholeDao getConfigBlackholeDao() {
		return configBlackholeDao;
	}

	public void setConfigBlackholeDao(ConfigBlackholeDao configBlackholeDao) {
		this.configBlackholeDao = configBlackholeDao;
	}

	public ConfigBlackholeApiDao getConfigBlackholeApiDao() {
		return configBlackholeApiDao;
	}

	public void setConfigBlackholeApiDao(ConfigBlackholeApiDao configBlackholeApiDao) {
		this.configBlackholeApiDao = configBlackholeApiDao;
	}

	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}

	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}
	

}
