/*
 * Runs once as a Spring InitializingBean after its DAOs are injected. It first resets the
 * auto-increment start of the custom location table. It then loads an IP location library file
 * into memory through IpLocationUtil, followed by each custom location row. The deployed library
 * file is used when there is one, otherwise the bundled default.
 */
package com.hs.atic.util;

import com.hs.atic.bis.dao.LibraryFileDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * 初始化位置任务类
 */
public class InitLocationCustomPkid implements InitializingBean {
	/**
	 * Appended to the library directory when no IP location file is deployed.
	 */
	public static final String LOCATION_SDB_FILE_NAME = "location_sdb_default.zip";
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private LocationCustomDao locationCustomDao;
	private ILibraryFileService libraryFileService;
	private LibraryFileDao libraryFileDao;

	@Override
	public void afterPropertiesSet() {
		// The pkid reset runs first, and its failures are caught, so loading into memory still
		// happens.
		setPkidFromNum();
		loadIpLocationToMemery();
	}

	/**
	 * 初始化时加载IP定位文件和自定义IP地址到Memery
	 */
	private void loadIpLocationToMemery() {
		this.processIpLocationLibFile();
		this.processIpLocationCustom();
	}

	/**
	 * 加载IP定位库文件，未部署时使用默认库文件
	 */
	private void processIpLocationLibFile() {
		String libFilePath = LibFilePathUtil.getLibFilePath();

		LibraryFile libFile = libraryFileDao.getDeployedIpLocationFile();
		if (null == libFile) {
			// The name is concatenated directly, so getLibFilePath must already end with a
			// separator; for example "dir/" becomes "dir/location_sdb_default.zip".
			libFilePath += LOCATION_SDB_FILE_NAME;
		} else {
			libFilePath += libFile.getLibName();
		}
		IpLocationUtil.loadIpLocFileDataToMemery(libFilePath);

	}

	/**
	 * 导入自定义IP地址
	 */
	private void processIpLocationCustom() {
		// 导入自定义IP地址
		List<LocationCustom> locCusList = locationCustomDao.getAll();
		// An empty table loads no custom entries.
		for (LocationCustom locCus : locCusList) {
			IpLocationUtil.loadIpLocCusDataToMemery(locCus);
		}
	}

	/**
	 * 重新设置pkid起始编号
	 */
	private void setPkidFromNum() {
		// This is plain SQL despite the variable name; it makes the next generated pkid at least
		// 3000.
		String setTablePkidStartNumHQL = "ALTER TABLE t_atic_location_custom AUTO_INCREMENT=3000";
		try {
			locationCustomDao.updateBySql(setTablePkidStartNumHQL);
			logger.info(setTablePkidStartNumHQL);
		} catch (Exception e) {
			// Only the statement is logged, not the exception, and startup continues.
			logger.error("setPkidFromNum Error " + setTablePkidStartNumHQL);
		}

	}

	public LocationCustomDao getLocationCustomDao() {
		return locationCustomDao;
	}

	public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
		this.locationCustomDao = locationCustomDao;
	}

	public ILibraryFileService getLibraryFileService() {
		return libraryFileService;
	}

	public void setLibraryFileService(ILibraryFileService libraryFileService) {
		this.libraryFileService = libraryFileService;
	}

	public LibraryFileDao getLibraryFileDao() {
		return libraryFileDao;
	}

	public void setLibraryFileDao(LibraryFileDao libraryFileDao) {
		this.libraryFileDao = libraryFileDao;
	}

}
