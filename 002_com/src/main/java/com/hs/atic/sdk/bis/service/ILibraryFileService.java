/*
 * Declares the library file service contract on top of ILibraryFileParentService. It covers paged
 * queries, saving and deleting files, and lookups by id, type and name. It also deploys or removes
 * a file on nfa devices and reads the IP location map and the download URL and port. Callers learn
 * outcomes only from return values, such as the Long id from saving, a BatchOperationResult for
 * batch deletes and booleans from the deploy calls.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.parent.service.ILibraryFileParentService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

public interface ILibraryFileService extends ILibraryFileParentService {

	public Paging queryByPage(final Map<String, String> params, int pageNumber, int pageSize);
	
	public Long saveLibraryFile(LibraryFileForm form);
	
	public void delById(Long id);

	public BatchOperationResult batchDelLibraryFile(List<BatchOperation> list);

	public LibraryFileForm findById(Long id);

	public LibraryFileForm findByLibType(String libType);

	public boolean isExists(String libName);

	public int getLibFileCount();

	/**
	 * The boolean is the only outcome reported for marking the named file as deploying on the
	 * given device.
	 */
	public boolean setLibFileToDepolying(String libName, Long libDeviceId, String devName);

	/**
	 * 为分配了接口的nfa设备下发特征库文件
	 * 
	 * @param params 下发参数
	 * @param nfaDeviceIds 分配接口下发特征库文件的nfa设备
	 * @return 部署下发成功或者失败
	 */
	public boolean deployLibFileOnDevice(Map<String, String> params, List<Long> nfaDeviceIds);

	/**
	 * 为分配了接口的nfa设备下解除特征库文件
	 * 
	 * @param params 解除参数
	 * @param nfaDeviceIds 分配接口下发特征库文件的nfa设备
	 * @return 部署下发成功或者失败
	 */
	public boolean unDeployLibFileOnDevice(Map<String, String> params, List<Long> nfaDeviceIds);

	/**
	 * 取得源IP/目的IP都部署了IP地域特征库的设备
	 * 
	 * @return
	 */
	public Map<Long,IpLocation> getIpLocationMap();
	
	/**
	 * 取得对应库文件中最大的版本号
	 * @return
	 */
	public LibraryFileForm getMaxVerLibFile(String libType);
	
	public String getSecDownHttpUrl();
	
	public String getSecDownHttpPort();
}
