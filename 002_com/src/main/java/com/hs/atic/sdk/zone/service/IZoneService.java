package com.hs.atic.sdk.zone.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.List;
import java.util.Map;

/**
 * Manages zones, their IPs, list IPs and port maps. getZoneIdByIp and
 * getDeployDefaultZoneByDeviceId return a primitive long, so they cannot report a missing zone as
 * null. isDefaultZone and getDefaultZoneInfoByDeviceId take a primitive long, so passing a null
 * Long throws NullPointerException on unboxing. Masks are ints in getZoneIdByIpAndMask and
 * findExistByIpMask. Zone ids are Long in most methods
 * but strings in getZoneListByZoneIdS and findExistByIpMaskWithoutSourceZoneId. The device type is
 * a Long in getDeployZoneInfoByDeviceId but an int in getDeployZoneInfoByDeviceType. Import
 * progress is read and removed with the same Long fileNameKey.
 */
public interface IZoneService {
	
	/**
	 * 分页取得全部域数据
	 * @param params
	 * @return
	 */
	public Paging queryByPage(final Map<String, String> params, int pageNumber, int pageSize);
	
	/**
	 * 分页取得DDoS模板域数据
	 * @param params
	 * @return
	 */
	public Paging getPageDeployZoneInfo(final Map<String, String> params, int pageNumber, int pageSize);

	/**
	 * 取得所有部署的DDoS模板域数据
	 * @param params
	 * @return
	 */
	public Paging getPageDeployDDoSZoneInfo(final Map<String, String> params, int pageNumber, int pageSize);
	
	/**
	 * 获取连接关系域
	 * @param params
	 * @param pageNumber
	 * @param pageSize
	 * @return
	 */
	public Paging getConnectZoneInfo(final Map<String, String> params, int pageNumber, int pageSize);
	
	/**
	 * 批量删除域数据
	 * @param list
	 * @return
	 */
	public BatchOperationResult batchDelZone(List<BatchOperation> list);
	
	/**
	 * 删除域数据
	 * @param id
	 */
	public void delByZoneId(Long id);
	
	/**
	 * 删除防火墙默认域
	 * @param id
	 */
	public void delDefaultZone(Long id);
	
	/**
	 * 删除设备上的防火墙默认域(多个)
	 * @param devices
	 */
	public void delDefaultZone(List<AticDeviceForm> devices);
	
	/**
	 * 保存域数据
	 * @param domain
	 * @param deviceId
	 * @param isNew
	 * @return
	 */
	public Long saveZone(ZoneInfoForm domain, Long deviceId, boolean isNew);
	
	/**
	 * 根据Id取得域数据（含端口映射数据）
	 * @param zoneId
	 * @return
	 */
	public ZoneInfoForm getById(Long zoneId);
	
	/**
	 * 根据Id取得域数据（含端口映射数据）
	 * @param zoneId
	 * @param attackConfig
	 * @param trffConfig
	 * @return
	 */
	public ZoneInfoForm getInitConfigById(Long zoneId,List<String> attackConfig,List<String> trffConfig);
	
	/**
	 * 初始化阶段，去掉域初始化配置里ip配置中的开放ip
	 * @param zoneId 域ID
	 * @return 防火墙域配置DTO
	 */
	public ZoneInfoForm getZoneNOIpById(Long zoneId);
	
	/**
	 * 判断域名称是否存在
	 * @param zoneName
	 * @param zoneId
	 */
	public boolean isZoneNameExists(String zoneName, Long zoneId);

	/**
	 * 判断域描述是否存在
	 * @param zoneDes
	 * @param zoneId
	 */
	public boolean isZoneDesExists(String zoneDes, Long zoneId);
	
	/**
	 * 根据域Id取得域IP
	 * @param zoneId
	 * @return
	 */
	public List<ZoneIpForm> findIpByZoneId(Long zoneId);
	
	/**
	 * 根据域Id取得域端口映射
	 * @param zoneId
	 * @return
	 */
	public List<ZonePortMapForm> findPortMapByZoneId(Long zoneId);
	
	/**
	 * 检查yuan/目的IP是否使用
	 * @param zoneId
	 * @return
	 */
	public List<ZoneIpForm> findIpNotThisZoneId(Long zoneId);
	
	/**
	 * 查找已存在的IP段
	 * @param zoneIp
	 * @return
	 */
	public List<ZoneIpForm> findExistIp(ZoneIpForm zoneIp);
	
	/**
	 * 取得域数量
	 * @return
	 */
	public int getZoneNum();
	
	/**
	 * 取得所有域
	 * @return
	 */
	public List<ZoneInfoForm> getAll();
	
	/**
	 * 取得所有域
	 * @return
	 */
	public List<ZoneInfoForm> getAll(Long vsmServer,Boolean isFirFilter);
	
	/**
	 * 检查是否默认域
	 * @param zoneId
	 * @return
	 */
	public boolean isDefaultZone(long zoneId);
	
	/**
	 * 取得某台设备上已部署的域(是否部署标志）
	 * @param vsmServer
	 * @param isDeploy 是否部署标志
	 * @return
	 */
	public List<ZoneInfoForm> getDeployZoneInfoByDeviceId(Long vsmServer, Boolean isDeploy,  Long devType);

	/**
	 * 根据设备类型取得已部署的域（是否部署标志）
	 * @param vsmServer
	 * @param isDeploy
	 * @param devType
	 */
	public List<ZoneInfoForm> getDeployZoneInfoByDeviceType(Long vsmServer, Boolean isDeploy, int devType);
       
	/**
	 * 根据设备Id获取有关报表信息
	 * @param params
	 * @param pageNumber
	 * @param pageSize
	 * @return
	 */
	public Paging getReportZoneInfoByDeviceId( final Map<String, String> params,int pageNumber, int pageSize);

	/**
	 * 根据设备类型获取有关报表信息
	 * @param params
	 * @param pageNumber
	 * @param pageSize
	 * @return
	 */
	public Paging getReportZoneInfoByDeviceType( final Map<String, String> params,int pageNumber, int pageSize);
	
	/**
	 * Returns full zone forms, unlike getDeployDefaultZoneByDeviceId, which returns a single id.
	 */
	public List<ZoneInfoForm> getAllDefaultZones();
	
	/**
	 * 根据IP和子网掩码取得域ID
	 * @param deviceIp
	 * @param mask
	 * @return
	 */
	public Long getZoneIdByIpAndMask(String deviceIp, int mask);
	
	    
	/**
	 * saveZone already returns the id of the zone it saves.
	 */
	public Long getLastInsertZoneId();
	
	 /**
     * 根据设备Id获取有关报表信息
     * @param params
     * @param pageNumber
     * @param pageSize
     * @return
     */
    public Paging getReportZoneInfoByDeviceIdAndInfo(final Map<String, String> params, int pageNumber, int pageSize);

    /**
     * 根据设备类型获取有关报表信息
     * @param params
     * @param pageNumber
     * @param pageSize
     * @return
     */
    public Paging getReportZoneInfoByDeviceTypeAndInfo(final Map<String, String> params, int pageNumber, int pageSize);

	/**
	 * 根据域ID取得域信息
	 * @param zoneId
	 * @return
	 */
	public List<ZoneInfoForm> getZoneListByZoneIdS(String zoneId);

	/**
	 * 域一键式导入:批量增加域和NAT
	 * @param zoneDTOs
	 * @return
	 */
	public BatchOperationResult batchAddZone(List<ZoneInfoForm> zoneDTOs, Long vsmServerId, Long userId);

	/**
	 * 取得导入域的状态
	 * @param fileNameKey
	 * @return
	 */
	public ProgressState getProgressState(Long fileNameKey);
	
	/**
	 * 删除导入域的状态
	 * @param fileNameKey
	 */
	public void removeProgressState(Long fileNameKey);
	
	/**
	 * 检查该设备下有无重复的IP地址
	 * @param formId
	 * @param ipAddr
	 * @return
	 */
	public Boolean isExist(String formId, String ipAddr);
	
	/**
	 * 判断删除IP地址是否合法
	 * 此删除IP地址为目的域中生效的
	 * @param ipAddrs
	 * @param zoneId
	 * @return
	 */
	public String validToDeleteIpAddr(String[] ipAddrs, Long zoneId);
	
	/**
	 * 判断连接关系中源域为指定域的记录是否存在
	 */
	public Boolean isExistConn(Long formId, Long deviceId);
	
	/**
	 * 与地址段startIp到endIp重叠的其他区域的ip段；编辑区域（isAdd为false）时不含该区域自己的
	 */
	public List<ZoneIpForm> getRepeatIpWithOtherZone(long zoneId, String startIp, String endIp, boolean isAdd);
	
	/**
	 * 取得域名单配置IP
	 */
	public List<ZoneListIpForm> getListIpByZoneId(Long zoneId);
	
	/**
	 * 域重复IP验证 - 同时验证源和目标
	 */
	public List<ZoneListIpForm> findExistSigIp(String ip, boolean isSrc);
	
	/**
	 * 根据ip和掩码查找被其他域占用的ip段
	 */
	public List<ZoneListIpForm> findExistByIpMask(String ip, boolean isSrc, int mask);
	
	/**
	 * 根据ip和掩码查找被其他域占用的ip段
	 */
	public List<ZoneListIpForm> findExistByIpMaskWithoutSourceZoneId(String ip, boolean isSrc, int mask, String srcZoneId);
	
	/**
	 * 根据ip删除域名单IP
	 */
	public void delZoneListIpByIp(String ip);
	
	/**
	 * 根据ip删除域IP
	 */
	public void delZoneIpByIp(String ip);
	
	/**
	 * 根据域id删除域IP段
	 */
	public void deleteZoneIps(Long zoneId);
	
	/**
	 * 保存IP到域名单配置的ip表
	 */
	public void saveZoneListIps(List<ZoneListIpForm> ips, Long zoneId);
	
	/**
	 * 保存IP到域IP表
	 */
	public void saveZoneIps(List<ZoneIpForm> ips, Long zoneId);
	
	/**
	 * 根据IP取得该IP所属的域
	 */
	public long getZoneIdByIp(String ip);
	
	/**
	 * 根据域名删除域
	 */
	public String delZoneByName(String defName);
	
	/**
	 * 取得名称或描述相同的域（排除自定义域）
	 */
	public List<ZoneInfoForm> getZoneByNameOrDesc(String name, String description);
	
	/**
	 * 取得域（根据名称）
	 */
	public ZoneInfoForm getZoneByName(String defName);
	
	/**
	 * 取得自定义域详细信息（根据名称）
	 */
	public ZoneInfoForm getCustomZoneByName(String defName);
	
	/**
	 * 取得安全策略定义域
	 */
	public ZoneInfoForm getZoneByDefPol(String name, String srcZoneName, String destZoneName, String info, String block);
	
	/**
	 * 根据设备Id取得已部署的默认域
	 */
	public long getDeployDefaultZoneByDeviceId(Long deviceId);
	
	/**
	 * 初始化网络
	 */
	public ZoneInfoForm getDefaultZoneInfoByDeviceId(long deviceId);
	
	/**
	 * 为生成的下发配置文件获取SNMP V3信息，排除未启动NFA的防火墙
	 * @param   params
	 * @param   pageNumber
	 * @param   pageSize
	 * @return  Paging
	 */	
	public Paging getPageDeployZoneInfoNoNfa( final Map<String,String> params, int pageNumber, int pageSize);
	
	/**
	 * 域IP标志位更新
	 * @param ipAddrs
	 */
	public void updateZoneIpFlag(String ipAddrs);
	
	/**
	 * 域IP标志位更新区分Src、Dst类型
	 * @param ipAddrs
	 * @param type
	 */
	public void updateZoneIpFlag(String ipAddrs,int type);
	
	/**
	 * 恢复后更新域标志位
	 */
	public void updateFlagByRestful(Long vsmServerId);
	
	/**
	 * 域部分部署标志判断
	 */
	public boolean isExistPartDeploy(Long zoneId);
	
	/**
	 * 删除域名单配置IP及标志位
	 */
	public void deleteListIpAndIpState(List<ZoneListIpForm> lIps);
	
	/**
	 * 删除域映射配置及标志位
	 */
	public void deletePortMapAndMapState(List<ZonePortMapForm> portMaps);
	
	/**
	 * 根据IP和zoneId删除域名单配置
	 */
	public void delZoneListIpByIpAndZoneId(String ip, long zoneId);
	
	/**
	 * 根据IP和zoneId删除域IP
	 */
	public void delZoneIpByIpAndZoneId(String ip, long zoneId);
	
	/**
	 * 删除域IP和域名单
	 */
	public void deleteZoneIpAndZoneIpList(ZoneIpForm rsaZoneIp, long maxZoneId, String ipAddr);
	
	/**
	 * 保存新IP或者更新IP的域名单
	 */
	public void saveOrUpdateZoneIpAndZoneIpList(ZoneIpForm rsaZoneIp, long maxZoneId, String ipAddr);
	
	/**
	 * 删除srcZone的ip和名单，在destZone添加IP
	 */
	public void deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone, String ipAddrSrc,
																ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone);
	
	/**
	 * 删除srcZone的ip和名单，在destZone添加IP的名单并且更新域IP状态
	 */
	public void updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone, String ipAddrSrc,
																ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone);
	
	/**
	 * 保存srcZone的ip和名单，在destZone添加IP
	 */
	public void saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone, String ipAddrSrc,
																	ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone);
}
