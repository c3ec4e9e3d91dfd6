/*
 * Stores and queries library files, and pushes library files and user-defined IP location regions
 * to firewall devices, recording the result for each device. deployLibFileOnDevice and
 * unDeployLibFileOnDevice loop over device ids. For each device they call upLoadFileAndExeCmd or
 * doExecLocCusCmd, which either send CLI commands for a custom region, or enable an (S)FTP server,
 * upload the file and send "update local". Each device result is kept as a GlobeDeployStatus row
 * plus an operation log, and the overall result is written back to the LibraryFile or
 * LocationCustom record. Step results travel as strings: "success", a numeric error code, or
 * "570503," followed by a short device error. The isLocDevListChange flag collects
 * region-to-device mapping changes so collectors are notified once per loop.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.dao.LibraryFileDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.bis.model.LibraryFile;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Holds one piece of mutable state, isLocDevListChange. It is shared by every call on the same
 * instance. Every collaborator is assigned only through the setters further down, so each must be
 * set before a method that uses it runs.
 */
public class LibraryFileServiceImpl implements ILibraryFileService {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private LibraryFileDao libraryFileDao;

    private GlobeDeployStatusDao globeDeployStatusDao;

    private LocationCustomDao locationCustomDao;

    private LocationDevEntityDao locationDevEntityDao;

    private ILocationIpService locationIpService;

    private IAticDeviceService aticDeviceService;
    private ICollectorService collectorService;
    private ZoneCollectorRMIProxy zoneCollectorRMIProxy;

    private SysConfigManager sysConfigManager;

    /**
     * Timeout passed to execCmdNoTransaction when the library type matches none of the four types
     * handled in doExecUpDateLibFileCmd. Each known type overrides a local copy instead of this
     * field.
     */
    private int maxLocLibFileDeployTime = 150;

    /**
     * Set to true by doExecLocCusCmd when a mapping row is deleted, and by
     * saveLocationDevEntityToDB when one is inserted. After each deploy or undeploy loop it is
     * checked, reset to false and turned into a single notifyLocDevListChange call. It is volatile
     * so a write made on one thread is visible to the others.
     */
    private volatile boolean isLocDevListChange = false;

    private IDataProtectService dataProtectService;

    /**
     * 查询LibraryFIle
     * @param queryMap 查询条件map
     * @param start 起始位置
     * @param pageSize 每页条数
     * @return 分页对象
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {

        // The DAO fills the paging totals. Only the data list is swapped below, so counts and
        // offsets stay as the DAO returned them.
        Paging page = libraryFileDao.queryByPage(queryMap, start, pageSize);
        List<LibraryFile> libFiles = page.getData();
        // Forms are added in the same order as the entities, so the page keeps the DAO's sort
        // order.
        List<LibraryFileForm> libFileForms = new ArrayList();
        for (LibraryFile libFile : libFiles) {
            LibraryFileForm libraryFileForm = new LibraryFileForm();
            AticUtil.copyProperties(libFile, libraryFileForm);
            libFileForms.add(libraryFileForm);
        }
        page.setData(libFileForms);
        logger.info("libFileForms size: " + libFileForms.size());
        return page;
    }

    /**
     * 新增、修改库文件
     * @param libraryFileForm 数据对象
     * @return 库ID
     */
    @Override
    public Long saveLibraryFile(LibraryFileForm libraryFileForm) {
        // The form is copied into a fresh entity. saveOrUpdate then decides between insert and
        // update for that entity.
        LibraryFile libraryFile = AticUtil.copyProperties(libraryFileForm, new LibraryFile());
        libraryFileDao.saveOrUpdate(libraryFile);
        // The id is read from the entity after saveOrUpdate, so the return value is whatever pkId
        // the entity holds once the DAO has handled it.
        Long id = libraryFile.getPkId();
        logger.info("saveLibraryFile, name is : " + this.getcleanedMessage(libraryFile.getLibName()));
        return id;
    }

    /**
     * Replaces each CR and LF with '_' so a logged value cannot break a log line. For example
     * "a\nb" becomes "a_b". A null message gives "".
     */
    private String getcleanedMessage(String message) {
        if (null == message) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 判断库文件是否存在
     * @param libName：库文件名称
     * @return true则表示已存在
     */
    @Override
    public boolean isExists(String libName) {
        return libraryFileDao.isExists(libName);
    }

    /**
     * 获取库文件个数
     * @return 库文件总个数
     */
    @Override
    public int getLibFileCount() {
        // Counts by loading every record and taking the list size; the DAO has no count query
        // here.
        int all = libraryFileDao.getAll().size();
        logger.info("getLifFileCount all counts : " + all);
        return all;
    }

    /**
     * 批量删除库文件
     * @param boList 批量对象
     * @return 批量操作结果
     */
    @Override
    public BatchOperationResult batchDelLibraryFile(List<BatchOperation> boList) {

        // A null list returns this result with no items and no counts set. An empty list falls
        // through and reports a total of 0.
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null == boList) {
            return result;
        }

        if (!boList.isEmpty()) {
            // Items run independently: a failing check or exception marks only that item and moves
            // on. Each check sets an error code on the BatchOperation that the caller reads back.
            for (BatchOperation bo : boList) {
                try {
                    LibraryFileForm libFile = findById(bo.getTargetId());
                    if (null == libFile) {
                        logger.error("delete libFile : " + this.getcleanedMessage(bo.getTargetName()) + " failed, not exists");
                        fail++;
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOT_EXIST);
                        continue;
                    }
                    // Records still being deployed cannot be deleted. A null deploy status throws
                    // here and is counted through the catch block as an unknown exception.
                    if (libFile.getDeployStatus().equals("deploying")) {
                        logger.error("delete libFile : " + this.getcleanedMessage(bo.getTargetName()) + " failed, deployStatus is success");
                        fail++;
                        bo.setErrorCode(571902L);
                        continue;
                    }
                    // The default location library, matched by name ignoring case, is never
                    // deleted.
                    if ("location_sdb_default.zip".equalsIgnoreCase(libFile.getLibName())) {
                        logger.error("delete libFile : " + this.getcleanedMessage(bo.getTargetName()) + " failed, cannot delete this libFile");
                        fail++;
                        bo.setErrorCode(630114L);
                        continue;
                    }
                    // The library record is removed first. Then its global deploy-status rows for
                    // the same id and library type are dropped, so no per-device rows remain for a
                    // deleted file.
                    delById(bo.getTargetId());
                    globeDeployStatusDao.deleteLibFileByType(bo.getTargetId(), libFile.getLibType());
                    bo.setOptDetail("atic.bis.libraryFile.delete.sucessSumary");
                    bo.setDetailParam(new String[] {
                            bo.getTargetName()
                    });
                    logger.info("delete libFile : " + this.getcleanedMessage(bo.getTargetName()) + "successfully.");
                } catch (Exception e) {
                    fail++;
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
                    logger.error("delete libFile : " + this.getcleanedMessage(bo.getTargetName()) + " failed", e);
                }
            }
        }
        // Success count is derived as total minus failures. With 5 items and 2 failures, 3 are
        // reported as succeeded.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete libFile result : " + "total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }

    /**
     * 根据ID查询库文件
     * @param libId 库ID
     * @return 数据对象
     */
    @Override
    public LibraryFileForm findById(Long libId) {
        // Looks up by primary key and copies the entity into a new form. The result for an unknown
        // id depends on how AticUtil.copyProperties treats a null source.
        LibraryFile libraryFile = libraryFileDao.get(libId);
        logger.info("find libFile by id : " + libId);
        return AticUtil.copyProperties(libraryFile, new LibraryFileForm());
    }

    /**
     * 根据libType查询库文件
     * @param libType 库类型
     * @return LibraryFileForm 数据对象
     */
    @Override
    public LibraryFileForm findByLibType(String libType) {
        // Uses the DAO's String overload of get, keyed by library type rather than id. The log
        // text still says "id".
        LibraryFile libraryFile = libraryFileDao.get(libType);
        logger.info("find libFile by id : " + libType);
        return AticUtil.copyProperties(libraryFile, new LibraryFileForm());
    }

    /**
     * 根据ID删除库文件
     * @param id
     */
    @Override
    public void delById(Long id) {
        libraryFileDao.remove(id);
    }

    /**
     * 同类型的其他库文件设为未部署
     *
     * @param libId
     * @param libType
     */
    private void setOtherLibFileToUndeploy(Long libId, String libType) {
        try {
            // Any DAO exception is logged and swallowed, so callers never learn whether the other
            // files were reset.
            libraryFileDao.setOtherLibFileToUndeploy(libId, libType);
        } catch (Exception e) {
            logger.error("setOtherLibFileToUndeploy Error: " + e);
        }
    }

    /**
     * 将库文件设为部署中
     * @param update
     * @param libId
     * @param libType
     * @return
     */
    @Override
    public boolean setLibFileToDepolying(String update, Long libId, String libType) {
        // Returns true only when the chosen branch completes without an exception.
        boolean updateResult = false;
        try {
            // A non-empty update value always goes to the custom-location table, whatever libType
            // holds. libType is only examined when update is empty; a null libType then throws and
            // yields false.
            if (!StringUtils.isEmpty(update)) {
                locationCustomDao.updateLocCustomToDepolying(update, libId);
            } else if (!libType.equals("Location_Custom")) {
                // For library files, marking the file as deploying also clears its old per-device
                // rows, so the next deploy writes a fresh set.
                libraryFileDao.setLibFileToDepolying(libId);
                // 设置为部署中时，删除globe部署状态记录
                globeDeployStatusDao.deleteLibFileByType(libId, libType);
            } else {
                locationCustomDao.setLocCustomToDepolying(libId);
            }
            updateResult = true;
        } catch (Exception e) {
            updateResult = false;
            logger.error("setLibFileToDepolying Error: " + e);
        }

        return updateResult;
    }

    /**
     * 为每个防火墙部署库文件，并将部署结果保存到DB，并操作日志保存到DB
     *
     * @param condition
     * @param firewallIds
     * @return
     */
    @Override
    public boolean deployLibFileOnDevice(Map<String, String> condition, List<Long> firewallIds) {

        // objectId must be present and numeric. Long.parseLong throws otherwise, before any device
        // is touched, and this method does not catch it.
        Long objectId = Long.parseLong(condition.get("objectId"));
        String objectType = condition.get("objectType");
        String libFilePath = condition.get("libFilePath");
        String isMsg4AddDeviceStr = condition.get("MsgForAddDevice");
        // A missing flag parses as false, so the call is treated as a normal deploy.
        boolean isMsg4AddDevice = Boolean.valueOf(isMsg4AddDeviceStr);
        // Overall status starts at "success". It becomes "undeployed" for an empty device list and
        // "failure" on any failed device, failed save or exception. It is finally turned into
        // "part_suc" when only some devices succeeded.
        String libFileDeployStatus = "success";
        int devNum = 0; //防火墙总数
        int deploySuccess = 0; //部署成功的数量

        if (null == firewallIds || firewallIds.isEmpty()) {
            libFileDeployStatus = "undeployed";
        } else {
            // Ids that resolve to no device are skipped and not counted. If every id is skipped,
            // devNum and deploySuccess stay 0 and the status stays "success".
            for (Long devId: firewallIds) {
                try {
                    //如果防火墙不存在了，跳过
                    AticDevice firewall = aticDeviceService.getDeviceByMoid(devId);
                    if (null == firewall) {
                        continue;
                    }
                    devNum++;
                    // Returns "success" or an error string. That string is stored unchanged as
                    // this device's deploy status and later parsed by addOperaLogToDB.
                    String opeResult = upLoadFileAndExeCmd(firewall, libFilePath, objectId, objectType);
                    if (!opeResult.equals("success")) {
                        libFileDeployStatus = "failure";
                    }else {
                        deploySuccess++;
                    }
                    GlobeDeployStatus globeDeployStatus = globeDeployStatusDao.getGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                    // Any earlier row for the same object, type and device is deleted first, so at
                    // most one row per triple is kept by this path.
                    if (null != globeDeployStatus) {
                        globeDeployStatusDao.deleteGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                    }
                    globeDeployStatus = new GlobeDeployStatus();
                    globeDeployStatus.setObjectId(objectId);
                    globeDeployStatus.setObjectType(objectType);
                    globeDeployStatus.setTargetId(firewall.getMoId());
                    globeDeployStatus.setTargetType(firewall.getDeviceModel());
                    globeDeployStatus.setTargetName(firewall.getName());
                    globeDeployStatus.setTargetIp(firewall.getIpAddress());
                    // Deploy times are stored in seconds since the epoch, here and on the library
                    // and location records.
                    globeDeployStatus.setDeployTime(System.currentTimeMillis() / 1000);
                    globeDeployStatus.setDeployStatus(opeResult);
                    globeDeployStatusDao.saveOrUpdate(globeDeployStatus);

                    // A pkId of 0 or less after saveOrUpdate is treated as a failed save. The
                    // device still counts in deploySuccess if its upload succeeded.
                    long globeId = globeDeployStatus.getPkId();
                    if (globeId <= 0) {
                        logger.error("globeDeployStatusDao.save error, objId:" + globeDeployStatus.getObjectId() + ", objType:"
                                        + globeDeployStatus.getObjectType());
                        libFileDeployStatus = "failure";
                    }

                    // One operation log per existing device, whether it succeeded or failed.
                    addOperaLogToDB(condition, globeDeployStatus, false, false);

                } catch (Exception e) {
                    logger.error("deployLibFileOnDevice unknow error", e);
                    libFileDeployStatus = "failure";
                }
            }
            // The collectors are notified once after the whole loop, not after each device.
            if (isLocDevListChange) {
                isLocDevListChange = false;
                notifyLocDevListChange();
            }
        }
        // Runs after the loop, so it overrides an earlier "failure". With 3 devices of which 2
        // succeeded, devNum is 3 and deploySuccess is 2, giving "part_suc". With 0 successes the
        // "failure" status is kept.
        if (deploySuccess > 0 && deploySuccess < devNum) {
            libFileDeployStatus = "part_suc";
        }

        if (!objectType.equals("Location_Custom")) {
            LibraryFile libraryFile = libraryFileDao.get(objectId);
            if (null != libraryFile) {
                // When adding a device produced a partial result, only the deploy time is
                // refreshed. The stored status is left as it was.
                if (isMsg4AddDevice && libFileDeployStatus.equals("part_suc")) {
                    libraryFile.setDeployTime(System.currentTimeMillis() / 1000);
                }else {
                    libraryFile.setDeployStatus(libFileDeployStatus);
                    libraryFile.setDeployTime(System.currentTimeMillis() / 1000);
                }
                try {
                    logger.info("deployLibFileOnDevice libraryFile getDeployStatus=" + libraryFile.getDeployStatus() +
                            ", getHashCode=" + libraryFile.getHashCode() + ",getImportType=" + libraryFile.getImportType() +
                            ",getLibName=" + libraryFile.getLibName() +
                            ",getLibType=" + libraryFile.getLibType() + ",getDeployTime=" + libraryFile.getDeployTime() +
                            ",getImportTime=" + libraryFile.getImportTime());
                    // A failed record update turns the return value to false, even if every device
                    // succeeded.
                    libraryFileDao.update(libraryFile);
                } catch (Exception e) {
                    logger.error("libraryFileDao.update unknow error", e);
                    libFileDeployStatus = "failure";
                }
                // 区域库文件只要有一台设备部署成功，就将其数据加载到内存
                if (deploySuccess > 0 && "Lib_Location".equals(libraryFile.getLibType())) {
                    IpLocationUtil.loadIpLocFileDataToMemery(libFilePath);
                }

                // Runs whatever the deploy result was. Every other file of the same type is reset,
                // leaving this one as the only file of its type not set to undeployed.
                setOtherLibFileToUndeploy(objectId, libraryFile.getLibType());
            }
        }else {
            LocationCustom locCus = locationCustomDao.get(objectId);
            if (null != locCus) {
                if (isMsg4AddDevice && libFileDeployStatus.equals("part_suc")) {
                    locCus.setDeployTime(System.currentTimeMillis() / 1000);
                }else {
                    locCus.setDeployStatus(libFileDeployStatus);
                    locCus.setDeployTime(System.currentTimeMillis() / 1000);
                }

                locationCustomDao.update(locCus);
                // The custom region is reloaded into memory after the record update, regardless of
                // the deploy status just written.
                IpLocationUtil.loadIpLocCusDataToMemery(locCus);
            }
        }
        // True only when no device failed. This includes the case where no listed device exists.
        return libFileDeployStatus.equals("success");
    }

    /**
     * 为每个防火墙撤销部署库文件，并将撤销部署结果保存到DB，并操作日志保存到DB
     *
     * @param condition
     * @param firewallIds
     * @return
     */
    @Override
    public boolean unDeployLibFileOnDevice(Map<String, String> condition, List<Long> firewallIds) {

        Long objectId = Long.parseLong(condition.get("objectId"));
        String objectType = condition.get("objectType");
        String udDeployStatus = "success";

        //如果防火墙不存在了，跳过
        for (Long devId: firewallIds) {
            try {
                AticDevice firewall = aticDeviceService.getDeviceByMoid(devId);
                if (null == firewall) {
                    continue;
                }
                GlobeDeployStatus globeDeployStatus = globeDeployStatusDao.getGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                // Devices with no deploy-status row for this object are skipped; there is nothing
                // recorded to undo on them.
                if (null == globeDeployStatus) {
                    continue;
                }
                String opeResult = "";
                // This firmware version gets error code 570513 without contacting the device, the
                // same code checkDevUnsupportLib returns for it.
                if ("V100R001C00SPC500".equalsIgnoreCase(firewall.getVersion())) {
                    opeResult = "570513";
                } else {
                    // Sends the region undo commands for objectId, whatever objectType is.
                    opeResult = doExecLocCusCmd(firewall.getMoId(), firewall.getIpAddress(), objectId, true); // 区域撤销部署流程
                }
                // On success the row is deleted. On failure it is kept with the error string and a
                // new time, so the failure stays visible per device.
                if (opeResult.equals("success")) {
                    globeDeployStatusDao.deleteGlobeDeployStatus(objectId, objectType, firewall.getMoId());
                } else {
                    udDeployStatus = "failure";
                    globeDeployStatus.setDeployStatus(opeResult);
                    globeDeployStatus.setDeployTime(System.currentTimeMillis() / 1000);
                    globeDeployStatusDao.update(globeDeployStatus);
                }
                // On success the row object still carries its old deploy status, so the undeploy
                // outcome is passed separately for the log.
                addOperaLogToDB(condition, globeDeployStatus, true, opeResult.equals("success"));
            } catch (Exception e) {
                logger.error("deployLibFileOnDevice unknow error", e);
                udDeployStatus = "failure";
            }
        }
        if (isLocDevListChange) {
            isLocDevListChange = false;
            notifyLocDevListChange();
        }
        // Only custom regions have their record updated here; library file records are left
        // unchanged by undeploy.
        if (objectType.equals("Location_Custom")) {
            LocationCustom locCus = locationCustomDao.get(objectId);
            if (null != locCus) {
                if ("success".equals(udDeployStatus)) {
                    // A fully successful undeploy drops the region from the shared in-memory map,
                    // keyed by its pkId, and resets the record with deploy time 0. Any failed
                    // device marks the whole region as "failure".
                    IpLocationUtil.getIpLocationMap().remove(locCus.getPkId());
                    locCus.setDeployStatus("undeployed");
                    locCus.setDeployTime(0L);
                } else {
                    locCus.setDeployStatus("failure");
                    locCus.setDeployTime(System.currentTimeMillis() / 1000);
                }
                locationCustomDao.update(locCus);
            }
        }
        return udDeployStatus.equals("success");
    }

    /**
     * 将操作日志保存到DB
     *
     * @param condition
     * @param globeDeployStatus
     * @param unDeploy:是否是撤销部署
     * @param unDeployResult：撤销部署结果
     */
    private void addOperaLogToDB(Map<String, String> condition, GlobeDeployStatus globeDeployStatus, boolean unDeploy, boolean unDeployResult) {

        // No row means nothing to log.
        if (null == globeDeployStatus) {
            return;
        }
        ISysOptLog sysOptLogMgr = getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        String operator = condition.get("operator");
        String terminalIp = condition.get("terminalIp");

        // Library-file keys are the default. The region keys replace them for Location_Custom, and
        // the undeploy keys exist only for regions.
        String operation = "atic.bis.libraryFile.deploy";
        String detail = "atic.bis.libraryFile.deploy.sucessSumary";
        String failDetail = "atic.bis.libraryFile.deploy.failSumary";
        String targetName = "";

        // The log target is the library or region name. The detail parameters below use the device
        // name kept in the row.
        if (globeDeployStatus.getObjectType().equals("Location_Custom")) {
            operation = "atic.bis.locationCustom.deploy";
            detail = "atic.bis.locationCustom.deploy.sucessSumary";
            failDetail = "atic.bis.locationCustom.deploy.failSumary";
            if (unDeploy) {
                operation = "atic.bis.locationCustom.unDeploy";
                detail = "atic.bis.locationCustom.unDeploy.sucessSumary";
                failDetail = "atic.bis.locationCustom.unDeploy.failSumary";
            }
            LocationCustom form = locationCustomDao.get(globeDeployStatus.getObjectId());
            if (null != form) {
                targetName = form.getLocationName();
            }
        } else {
            LibraryFileForm libFile = findById(globeDeployStatus.getObjectId());
            if (null != libFile) {
                targetName = libFile.getLibName();
            }
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        // Deploy success is read from the row's status. Undeploy success comes only from
        // unDeployResult.
        if ((globeDeployStatus.getDeployStatus().equals("success") && !unDeploy)
                || (unDeploy && unDeployResult)) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail(detail);
            sysOptLogLego.setDetailPara(new String[] {
                globeDeployStatus.getTargetName()
            });
        } else {
            // Failure details come from the status string. A numeric status "570513" gives failStr
            // "lego.err.570513" and params [device, failStr]. "570503,Error: x" splits into
            // "lego.err.570503" and "Error: x", and the detail key gains ".detailErrorInfo". A
            // plain "failure" keeps the default failStr "lego.err.570702" with the no-detail
            // reason.
            String failStr = "lego.err.570702";
            String deployStatus = globeDeployStatus.getDeployStatus();
            String[] para = null;
            if (AticUtil.isNum(deployStatus)) {
                failStr = "lego.err." + deployStatus;
                para = new String[] {
                        globeDeployStatus.getTargetName(), failStr
                };
            } else {
                String failDetailStr = "";
                if (deployStatus.contains(",")) {
                    // split drops trailing empty strings, so "570503," gives one part and falls
                    // back to the no-detail key. Text after a second comma is dropped.
                    String[] statusParts = deployStatus.split(",");
                    failStr = statusParts[0];
                    failDetailStr = statusParts.length > 1 ? statusParts[1] : "atic.bis.libraryFile.deploy.noDetailReason";
                } else {
                    failDetailStr = "atic.bis.libraryFile.deploy.noDetailReason";
                }
                if (AticUtil.isNum(failStr)) {
                    failStr = "lego.err." + failStr;
                }
                failDetail += ".detailErrorInfo";
                para = new String[] {
                        globeDeployStatus.getTargetName(), failStr, failDetailStr
                };
            }
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(failDetail);
            sysOptLogLego.setDetailPara(para);
        }
        sysOptLogLego.setTarget(targetName);
        sysOptLogLego.setTargetLocal(true);
        sysOptLogLego.setTerminalIp(terminalIp);

        // When no log service is available, the log entry is built but not written, and the caller
        // carries on.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * 获取日志服务
     * @return
     */
    private ISysOptLog getSysOptLog() {
        // The service is looked up by name on every call. Null is returned when either the context
        // or the service is missing.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            ISysOptLog sysOptLog = context.getService("sysLogService", ISysOptLog.class);
            if (sysOptLog != null) {
                return sysOptLog;
            } else {
                logger.error("get system/sysLogService service error");
            }
        }
        logger.error("get system/sysLogService service error");
        return null;
    }

    /**
     * 部署文件上传流程
     * 1、下发enable sftp命令
     * 2、上传到ftp
     * 3、update local
     *
     * @param firewall
     * @param libFilePath
     * @param objectId
     * @param objectType
     * @return
     */
    private String upLoadFileAndExeCmd(AticDevice firewall, String libFilePath, Long objectId, String objectType) {

        // Any exception escaping the steps below leaves the result as "failure".
        String result = "failure";
        try {
            long devId = firewall.getMoId();
            String firewallVersion = firewall.getVersion();

            // Unsupported version and type pairs return their error code before any command is
            // sent to the device.
            String supportResult = checkDevUnsupportLib(firewallVersion, objectType);
            if (!"support".equals(supportResult)) {
                return supportResult;
            }

            // Regions are pushed as CLI commands. The other types need three steps in order:
            // enable the transfer server, upload the file, then run update local. Each step runs
            // only if the previous one returned "success", and the first non-success string is
            // returned.
            if ("Location_Custom".equals(objectType)) {
                result = doExecLocCusCmd(devId, firewall.getIpAddress(), objectId, false);
            } else {
                result = doExecEnableSFTPCmd(devId, firewall.getFtpType());
                if (result.equals("success")) {
                    result = doExecUploadLibFileToSFTP(firewall, libFilePath);
                    if (result.equals("success")) {
                        result = doExecUpDateLibFileCmd(firewall, getFileName(libFilePath), objectType);
                        if (result.equals("success")) {
                            result = "success";
                        }
                    }
                }
            }

        } catch (Exception e) {
            logger.error("upLoadFileAndExeCmd", e);
        }
        return result;
    }

    /**
     * 判断防火墙版本是否支持该类型的库文件
     * * V100R001C00SPC500的防火墙不支持任何库文件
     * * 其他V100R001版本的防火墙不支持Lib_CNC、Lib_IpReputation、Lib_IPS
     *
     * @param firewallVersion
     * @param objLibType
     * @return
     */
    private String checkDevUnsupportLib(String firewallVersion, String objLibType) {
        // Checked in order: version SPC500 rejects every type. SPC600 and SPC800, and any other
        // version starting with V100R001, reject Lib_CNC, Lib_IpReputation and Lib_IPS. Everything
        // else is "support".
        if ("V100R001C00SPC500".equalsIgnoreCase(firewallVersion)) {
            return "570513";
        } else if ("V100R001C00SPC600".equalsIgnoreCase(firewallVersion)
                || "V100R001C00SPC800".equalsIgnoreCase(firewallVersion)) {
            if ("Lib_CNC".equals(objLibType)
                    || "Lib_IpReputation".equals(objLibType)
                    || "Lib_IPS".equals(objLibType)) {
                return "570513";
            }
        } else if (firewallVersion.startsWith("V100R001") && ("Lib_CNC".equals(objLibType)
                || "Lib_IpReputation".equals(objLibType) || "Lib_IPS".equals(objLibType))) {
            return "570513";
        }

        return "support";
    }

    /**
     * 判断防火墙是否是8000系列
     * @param deviceModel
     * @return
     */
    private boolean checkIs8000Dev(String deviceModel) {
        // Plain prefix match on the model name; the result picks the storage name used in the
        // update command.
        if (deviceModel.startsWith("AntiDDoS8")) {
            return true;
        }

        return false;
    }

    /**
     * 部署区域库文件locationCustom
     *
     * @param devId
     * @param devIp
     * @param objectId
     * @param unDeploy
     * @return
     */
    private String doExecLocCusCmd(long devId, String devIp, Long objectId, boolean unDeploy) {

        // A missing region record gives an empty name and returns the not-exist code without
        // contacting the device.
        String locCusName = getLocCusName(objectId);
        if (AticUtil.isNull(locCusName)) {
            return String.valueOf(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
        }
        // 最底层返回的执行结果
        String execCmdResult = "failure";
        // 命令列表
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        cmds.add("location");
        // 区域名称
        String locationName = "geo-location user-defined " + locCusName;
        // Undeploy sends only the undo. Deploy first undoes the region and then recreates it with
        // its address ranges, so a redeploy replaces any existing definition on the device.
        if (unDeploy) {
            cmds.add("undo " + locationName);
        } else {
            cmds.add("undo " + locationName);
            cmds.add(locationName);
            List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(objectId);
            for (LocationIpForm locationIpForm : ipList) {
                // Each range is sent with compressed start and end addresses separated by two
                // spaces.
                String cmdTemp = "add address range "
                        + IPUtil4Atic.compressIP(locationIpForm.getStartIp()) + "  "
                        + IPUtil4Atic.compressIP(locationIpForm.getEndIp());
                cmds.add(cmdTemp);
            }
        }
        // 执行命令列表返回结果
        List<String> results = null;
        logger.warn("cmds:" + this.getcleanedMessage(cmds.toString()));
        try {
            // The command list is run as one batch on the device; the result list is checked as a
            // whole by AticUtil.isCmdSucess.
            results = aticDeviceService.execCmdNoTransaction(cmds, devId);
            if (AticUtil.isCmdSucess(results)) {
                if (unDeploy) {
                    // 1）撤销部署时，删除locationId和deviceIp对应的数据
                    int deleteResult = locationDevEntityDao.deleteLocationDevEntity(objectId, devIp);
                    // The flag is raised only when a mapping row was actually deleted.
                    if (!isLocDevListChange && deleteResult > 0) {
                        isLocDevListChange = true;
                    }
                    execCmdResult = "success";
                } else { // 2)部署时，保存locationId、deviceIp、idFromDev对应的数据
                    // Reads the fourth result entry, which matches the position of the define
                    // command in cmds (system-view, location, undo, define). The device id parsed
                    // from it is stored with the mapping.
                    int idFromDev = getIdFromDev(results.get(3));
                    boolean saveResult = saveLocationDevEntityToDB(objectId, idFromDev, devIp);
                    if (saveResult) {
                        execCmdResult = "success";
                    } else {
                        // Reported when no positive device id could be parsed from the define
                        // result.
                        execCmdResult = String.valueOf(570503); // 保存出错时，向上层返回保存出错的错误码
                    }

                }
            } else {
                // 部署失败时，若DB中已有locationId和deviceIp对应的数据且区域被引用，则视为部署成功
                boolean isLocationDevEntity = getLocationDevEntityToDB(objectId, devIp);
                boolean isUsedByLocation = isUsedByLocationEntity(results);
                logger.info("isLocationDevEntity=" + isLocationDevEntity + " isUsedByLocation=" + isUsedByLocation + " unDeploy=" + unDeploy);
                // A deploy whose commands failed still counts as success when the mapping row
                // already exists and the device reports the region as referred to by a location
                // set. Undeploy never takes this path.
                if (isLocationDevEntity && isUsedByLocation && !unDeploy) {
                    execCmdResult = "success";
                } else {
                    String returnStr = recordExecCmdReult(results, "doExecLocCusCmd");
                    // The comma format lets addOperaLogToDB split the code from the short device
                    // message.
                    execCmdResult = "570503," + returnStr;
                }

            }
        } catch (LegoCheckedException e) {
            logger.error("doExecLocCusCmd LegoCheckedException error:" + e);
            // Device-layer errors pass through as their own numeric code.
            execCmdResult = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecLocCusCmd unkonw error:" + e);
            execCmdResult = String.valueOf(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
        return execCmdResult;

    }

    /**
     * 记录下发lib文件相关命令执行结果
     *
     * @param cmdResult
     * @param cmdType:记录是哪个命令的执行结果
     * @return 精简后的错误信息
     */
    private String recordExecCmdReult(List<String> cmdResult, String cmdType) {
        // An empty result list returns "" without logging.
        if (cmdResult.isEmpty()) {
            return "";
        }
        String cmdReusultStr = "";
        // 精简后的错误信息，用于提示给前台使用
        String returnStr = "";
        /*
         * 被删除区域不存在时，忽略该条结果
         */
        // Error: The specified user-defined geographic location does not exist. [f32cf4a9-4e1f-445e-949f-865176801c6c]
        String notExistContains = "Error: The specified user-defined geographic location does not exist";
        /*
         * 如果被删除区域被引用
         */
        // Info: Being referred to by geographic location set,cannot be deleted. It is no use to set it as the dip definition or ip definition. [f32cf4a9-4e1f-445e-949f-865176801c6c]
        String isUsedByLocation = "Being referred to by geographic location set";
        StringBuffer buf = new StringBuffer();
        // Every line is appended to the log text. Only some lines can set the short message that
        // is returned.
        for (String resultTemp : cmdResult) {
            String result = resultTemp;
            buf.append(result + ";");
            // A "does not exist" line is logged but never used as the short message.
            if (result.contains(notExistContains)) {
                continue;
            } else if (result.contains(isUsedByLocation)) {
                // Turning the "referred to" Info into an Error lets it be picked as the short
                // message by the next step.
                result = result.replace("Info:", "Error:");
            }
            /*
             * 精简后的错误信息,去除掉[f32cf4a9-4e1f-445e-949f-865176801c6c]这部分内容
             */
            if (result.contains("Error:") && AticUtil.isNull(returnStr)) {
                if (result.lastIndexOf("[") > result.indexOf("Error:")) {
                    returnStr = result.substring(result.indexOf("Error:"), result.lastIndexOf("[") - 1).trim();
                } else {
                    returnStr = result.substring(result.indexOf("Error:")).trim();
                }
            }
            /*
             * CF卡剩余空间不足的提示信息
             */
            if (result.contains("remain space of CF card is less than")) {
                returnStr = result.substring(result.indexOf("Info:")).trim();
            }

        }
        cmdReusultStr = buf.toString();
        logger.error(this.getcleanedMessage(cmdType) + " execCmdReult: " + this.getcleanedMessage(cmdReusultStr));
        return returnStr;
    }

    /**
     * 部署区域库文件时，将locationId和device对应的数据持久化到DB
     *
     * @param objectId
     * @param idFromDev
     * @param devIp
     * @return
     */
    private boolean saveLocationDevEntityToDB(Long objectId, int idFromDev, String devIp) {
        // An existing row with a positive device id counts as saved without another write. A
        // missing row with a positive id is inserted and raises the flag. A device id of 0 or less
        // returns false even when a row exists.
        LocationDevEntity locationDevEntity = locationDevEntityDao.getLocationDevEntity(objectId, devIp);
        if (null != locationDevEntity && idFromDev > 0) {
            return true;
        } else if (null == locationDevEntity && idFromDev > 0) {
            locationDevEntity = new LocationDevEntity();
            locationDevEntity.setDeviceIp(devIp);
            locationDevEntity.setIdFromDev(idFromDev);
            locationDevEntity.setLocationId(objectId);
            locationDevEntityDao.save(locationDevEntity);
            if (!isLocDevListChange) {
                isLocDevListChange = true;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 部署区域库文件失败时，从DB查询数据
     *
     * @param objectId
     * @param devIp
     * @return
     */
    private boolean getLocationDevEntityToDB(Long objectId, String devIp) {
        // Only tests whether a mapping row exists for this region and device address.
        LocationDevEntity locationDevEntity = locationDevEntityDao.getLocationDevEntity(objectId, devIp);
        if (null != locationDevEntity) {
            return true;
        }

        return false;
    }

    /**
     * 部署区域库失败时，根据结果判断区域是否被引用
     *
     * @param results
     * @return
     */
    private boolean isUsedByLocationEntity(List<String> results) {
        /*
         * 如果被删除区域被引用
         */
        // Info: Being referred to by geographic location set,cannot be deleted. It is no use to set it as the dip definition or ip definition. [f32cf4a9-4e1f-445e-949f-865176801c6c]
        String isUsedByLocation = "Being referred to by geographic location set";
        // True as soon as any line contains the "referred to" phrase.
        for (String result : results) {
            if (result.contains(isUsedByLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知所有采集器区域设备列表已变化
     */
    private void notifyLocDevListChange() {

        boolean collectorResult = false;
        Map<String, String> conditions = new HashMap<String, String>();
        // An empty conditions map is passed to the collector listing.
        List<CollectorInfo> collectors = collectorService.listCollector(conditions);
        List<CollectorLocationDevService> collectorLocationDevServices = new ArrayList<CollectorLocationDevService>();
        // Collectors whose proxy cannot be obtained are logged and left out, so only reachable
        // ones are notified.
        for (CollectorInfo collector : collectors) {
            CollectorLocationDevService collectorLocationDevService = zoneCollectorRMIProxy
                    .getCollectorLocationDevService(collector.getIpAddress());
            if (null == collectorLocationDevService) {
                logger.error("collectorRMIProxy.getCollectorSendSyslogService failed. collectorIp: "
                        + this.getcleanedMessage(collector.getIpAddress()) + "; collectorStatus: " + collector.getStatus());
                continue;
            }
            collectorLocationDevServices.add(collectorLocationDevService);
        }
        // Each collector is told once. Errors and false results are only logged; nothing is
        // retried or returned to the caller.
        for (CollectorLocationDevService collectorLocationDevService : collectorLocationDevServices) {
            try {
                collectorResult = collectorLocationDevService.notifyLocDevListChange();
            } catch (Exception e) {
                logger.error("Collector synchronize notifyLocDevListChange error ", e);
            }
            if (!collectorResult) {
                logger.error("Collector synchronize notifyLocDevListChange error ");
            }
        }
    }

    /**
     * 从执行命令结果解析geo-location-id值
     *
     * @param cmdStr
     * @return
     */
    private int getIdFromDev(String cmdStr) {
        // Parses the text between the two markers. "geo-location-id 5 geo-location-maskid 3" gives
        // "5" and then 5. Missing markers or a non-numeric value give 0, which
        // saveLocationDevEntityToDB treats as a failed save.
        if (cmdStr.contains("geo-location-id") && cmdStr.contains("geo-location-maskid")) {
            // 这部分取得的数值就是idFromDev属性对应的值
            int startIndex = cmdStr.indexOf("geo-location-id") + "geo-location-id".length();
            int endIndex = cmdStr.indexOf("geo-location-maskid");
            String idFromDevStr = cmdStr.substring(startIndex, endIndex).trim();
            try {
                return Integer.parseInt(idFromDevStr);
            } catch (Exception e) {
                logger.error("Integer.parseInt(" + idFromDevStr + ") error," + e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取自定义区域名称
     *
     * @param objectId
     * @return
     */
    private String getLocCusName(Long objectId) {
        // Returns "" when no record exists for the id.
        LocationCustom locationCustom = locationCustomDao.get(objectId);
        if (null != locationCustom) {
            return locationCustom.getLocationName();
        }

        return "";
    }

    /**
     * 为防火墙开启SFTP或FTP服务
     *
     * @param devId
     * @param ftpType
     * @return
     */
    private String doExecEnableSFTPCmd(Long devId, int ftpType) {
        String result = "failure";

        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        // ftpType 1 enables SFTP and 0 enables FTP. Any other value sends only system-view.
        if (ftpType == 1) {
            cmds.add("sftp server enable");
        } else if (ftpType == 0) {
            cmds.add("ftp server enable");
        }
        List<String> results = null;
        logger.warn("cmds:" + this.getcleanedMessage(cmds.toString()));
        try {
            results = aticDeviceService.execCmdNoTransaction(cmds, devId.longValue());
            if (AticUtil.isCmdSucess(results)) {
                result = "success";
            } else {
                // The short device message is only logged here; callers get the bare code 570503.
                recordExecCmdReult(results, "doExecEnableSFTPCmd");
                result = String.valueOf(570503);
            }

        } catch (LegoCheckedException e) {
            logger.error("doExecEnableSFTPCmd LegoCheckedException error:", e);
            result = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecEnableSFTPCmd unkonw error:", e);
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
        return result;
    }

    /**
     * 为防火墙下发update local命令
     *
     * @param firewall
     * @param fileName
     * @param libType
     * @return
     */
    private String doExecUpDateLibFileCmd(AticDevice firewall, String fileName, String libType) {
        String result = "failure";

        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        // Storage name in the update command, chosen by the device model prefix check.
        String ftpPath = "hda1";
        if (checkIs8000Dev(firewall.getDeviceModel())) {
            ftpPath = "cfcard";
        }
        String libFileType = "";
        int maxLocLibFileDeployTime = this.maxLocLibFileDeployTime;
        // Each known type sets the CLI keyword and the timeout in use. Lib_IPS with file "a.zip"
        // on a model without the prefix gives "update local ips-sdb file hda1:/a.zip" and a
        // timeout of 900. Other types leave the keyword empty and keep the field's timeout.
        if ("Lib_Location".equals(libType)) {
            libFileType = "location-sdb";
            maxLocLibFileDeployTime = 150;
        } else if ("Lib_IpReputation".equals(libType)) {
            libFileType = "ip-reputation";
            maxLocLibFileDeployTime = 900;
        } else if ("Lib_IPS".equals(libType)) {
            libFileType = "ips-sdb";
            maxLocLibFileDeployTime = 900;
        } else if ("Lib_CNC".equals(libType)) {
            libFileType = "cnc";
            maxLocLibFileDeployTime = 150;
        }
        cmds.add("update local " + libFileType + " file " + ftpPath + ":/" + fileName);
        List<String> results = null;
        logger.warn("cmds:" + this.getcleanedMessage(cmds.toString()));
        try {
            results = aticDeviceService.execCmdNoTransaction(cmds, firewall.getMoId(), maxLocLibFileDeployTime);
            // A null result list leaves the result as "failure".
            if (results != null) {
                if (AticUtil.isCmdSucess(results)) {
                    result = "success";

                } else {
                    String returnStr = recordExecCmdReult(results, "doExecUpDateLibFileCmd");
                    result = "570503," + returnStr;

                }
            }

        } catch (LegoCheckedException e) {
            logger.error("doExecUpDateLibFileCmd LegoCheckedException error:" + e);
            result = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecUpDateLibFileCmd unkonw error:" + e);
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
        return result;

    }

    /**
     * 上传文件到防火墙
     *
     * @param firewall
     * @param filePath
     * @return
     */
    private String doExecUploadLibFileToSFTP(AticDevice firewall, String filePath) {
        String result = "";

        // Uses the same ftpType codes as doExecEnableSFTPCmd. Any other value returns "", which
        // upLoadFileAndExeCmd treats as a failure and stops.
        int ftpType = firewall.getFtpType();
        if (ftpType == 1) {
            result = uploadLibFileToSftp(firewall, filePath);
        } else if (ftpType == 0) {
            result = uploadLibFileToFtp(firewall, filePath);
        }
        logger.info("doExecUploadLibFileToSFTP result:" + this.getcleanedMessage(result));
        return result;
    }

    /**
     * 使用FTP上传文件到防火墙
     *
     * @param firewall
     * @param filePath
     * @return
     */
    private String uploadLibFileToFtp(AticDevice firewall, String filePath) {

        String result = "failure";
        FTPClient ftp = null;
        InputStream instream = null;
        try {
            String user = firewall.getFtpUser();
            // The stored FTP password is decrypted into a StringBuffer and only turned into a
            // String for the login call.
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();

            ftp = new FTPClient();
            // One-second connect timeout. The device's port is set as the default port before
            // connect(ip), so the connection uses it.
            ftp.setConnectTimeout(1000);
            ftp.setDefaultPort(port);
            ftp.connect(ip);

            int replyCode = ftp.getReplyCode();
            // A negative greeting disconnects and reports 512. A rejected login reports 514. A
            // failed store reports 515.
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                ftp.disconnect();
                logger.error("FTP server refused connection.");
                throw new LegoCheckedException(512L);
            }
            if (!ftp.login(user, psw.toString())) {
                ftp.logout();
                logger.error("user name or password error.");
                throw new LegoCheckedException(514L);
            }

            // Binary mode keeps the file's bytes unchanged during the transfer.
            ftp.setFileType(FTP.BINARY_FILE_TYPE); // 防止上传文件乱码
            instream = new FileInputStream(new File(filePath));

            // Stores under the base file name in the server's working directory, the name the
            // update command later refers to.
            if (!ftp.storeFile(getFileName(filePath), instream)) {
                logger.error("upload file failed");
                throw new LegoCheckedException(515L);
            }
            ftp.logout();
            result = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error," + e);
            result = String.valueOf(e.getErrorCode());
        } catch (FTPConnectionClosedException e) {
            result = String.valueOf(516L);
            logger.error("Server closed connection.", e);
        } catch (FileNotFoundException e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOEXIST);
            logger.error(this.getcleanedMessage(getFileName(filePath)) + " FileNotFoundException error.");
        } catch (IOException e) {
            logger.error("Could not connect to server.", e);
            result = String.valueOf(513L);
        } catch (Exception e) {
            result = String.valueOf(571904);
            logger.error("unknow error,", e);
        } finally {
            // Runs on every path, so the connection and local file are released even after a
            // failed store.
            if (ftp != null && ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    logger.error("disconnect ftp exception", f);
                }
            }
            if (null != instream) {
                try {
                    instream.close();
                } catch (IOException e) {
                    logger.error("instream.close() error," + e);
                }
            }
        }
        return result;
    }

    /**
     * 使用SFTP上传文件到防火墙
     *
     * @param firewall
     * @param filePath
     * @return
     */
    private String uploadLibFileToSftp(AticDevice firewall, String filePath) {

        String result = "failure";
        Session session = null;
        Channel channel = null;
        OutputStream outstream = null;
        InputStream instream = null;
        InputStream in = null;
        try {
            String user = firewall.getFtpUser();
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();

            JSch jsch = new JSch();
            // The device's public key is checked only when one is stored. Otherwise
            // StrictHostKeyChecking is set to "no" below.
            boolean hasHostKey = null != firewall.getSshPublicKey() && !"".equals(firewall.getSshPublicKey());
            if (hasHostKey) {
                logger.info("hostKey will be validate");
                StringBuffer buffer = new StringBuffer();
                buffer.append(ip);
                // Builds a known-hosts line. Port 22 gives "host ssh-rsa KEY". Port 2222 gives
                // "host,[host]:2222 ssh-rsa KEY", the bracketed form used for non-default ports.
                if (port != 22) {
                    buffer.append(",[").append(ip).append("]:").append(port);
                }
                buffer.append(' ').append("ssh-rsa").append(' ').append(firewall.getSshPublicKey());
                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            } else {
                logger.info("hostKey is null, hostKey will not be validate");
            }
            session = jsch.getSession(user, ip, port);
            if (session == null) {
                return String.valueOf(AticErrorCodeDef.VSM_DDOS_DEVICE_SFTP_DISCONNECT);
            }
            // Only aes256-ctr and hmac-sha2-256 are offered in both directions. A device that
            // supports neither fails in connect with a JSchException.
            session.setConfig("cipher.c2s", "aes256-ctr");
            session.setConfig("mac.c2s", "hmac-sha2-256");
            session.setConfig("cipher.s2c", "aes256-ctr");
            session.setConfig("mac.s2c", "hmac-sha2-256");
            session.setConfig("CheckCiphers", "aes256-ctr");
            session.setPassword(psw.toString());
            session.setConfig("StrictHostKeyChecking", hasHostKey ? "yes" : "no");
            // Ten-second timeout for the SSH session and one second for the SFTP channel.
            session.connect(10000);

            channel = session.openChannel("sftp");
            channel.connect(1000);

            // put opens a stream to a remote file named after the local base name. The local file
            // is then copied into it in 1 KB chunks.
            outstream = ((ChannelSftp) channel).put(getFileName(filePath));

            instream = new FileInputStream(new File(filePath));
            byte[] b = new byte[1024];
            int n;
            while ((n = instream.read(b)) != -1) {
                outstream.write(b, 0, n);
            }
            outstream.flush();
            result = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error,", e);
            result = String.valueOf(e.getErrorCode());
        } catch (FileNotFoundException e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOEXIST);
            logger.error(this.getcleanedMessage(getFileName(filePath)) + " FileNotFoundException error.");
        } catch (JSchException e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_DEVICE_SFTP_DISCONNECT);
            logger.error(this.getcleanedMessage(firewall.getIpAddress()) + "-The sftp server hostkey was not accepted by the verifier callback!");
        } catch (Exception e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_DEVICE_SFTP_DISCONNECT);
            logger.error("unknow error,", e);
        } finally {
            // Streams are closed first, then the session, then the channel. Each close tolerates
            // null for steps that were never reached.
            closeInputStream(in);
            closeOutputStream(outstream);
            closeInputStream(instream);
            if (null != session) {
                session.disconnect();
            }
            if (null != channel) {
                channel.disconnect();
            }
        }
        return result;
    }

    /**
     * 释放流
     *
     * @param output
     */
    private void closeOutputStream(OutputStream output) {
        // Close errors are logged, not thrown, so the caller's finally block can go on releasing
        // other resources.
        if (null != output) {
            try {
                output.close();
            } catch (IOException e) {
                logger.error("outstream.close() error,", e);
            } finally {
                output = null;
            }
        }
    }

    /**
     * 释放流
     *
     * @param input
     */
    private void closeInputStream(InputStream input) {
        // Same handling as closeOutputStream for input streams; null is ignored.
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("instream.close() error,", e);
            } finally {
                input = null;
            }
        }
    }

    /**
     * 获取文件名
     *
     * @param filePath
     * @return 文件名称
     */
    private String getFileName(String filePath) {
        // Takes the part after the last separator of either kind. "/opt/lib/a.zip" gives "a.zip".
        // A path with no separator gives index -1, so the whole string is returned.
        int index = filePath.lastIndexOf("\\");
        int indexOther = filePath.lastIndexOf("/");
        int realIndex = index > indexOther ? index : indexOther;
        String fileName = filePath.substring(realIndex + 1, filePath.length());
        return fileName;
    }

    public LibraryFileDao getLibraryFileDao() {
        return libraryFileDao;
    }

    public void setLibraryFileDao(LibraryFileDao libraryFileDao) {
        this.libraryFileDao = libraryFileDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public GlobeDeployStatusDao getGlobeDeployStatusDao() {
        return globeDeployStatusDao;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }

    public LocationCustomDao getLocationCustomDao() {
        return locationCustomDao;
    }

    public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
        this.locationCustomDao = locationCustomDao;
    }

    public ILocationIpService getLocationIpService() {
        return locationIpService;
    }

    public void setLocationIpService(ILocationIpService locationIpService) {
        this.locationIpService = locationIpService;
    }

    @Override
    public Map<Long, IpLocation> getIpLocationMap() {
        // Returns the static map held by IpLocationUtil, the same map that deploys load into and
        // region undeploys remove from.
        return IpLocationUtil.getIpLocationMap();
    }

    /**
     * 获取某类型库文件的最大版本号的库文件
     *
     * @param libFileType 库文件类型
     * @return 数据类型
     */
    @Override
    public LibraryFileForm getMaxVerLibFile(String libFileType) {
        LibraryFile libFile = libraryFileDao.getMaxVerLibFile(libFileType);
        // Null when the DAO finds no file of this type.
        if (null == libFile) {
            return null;
        }
        LibraryFileForm libraryFileForm = new LibraryFileForm();
        AticUtil.copyProperties(libFile, libraryFileForm);
        return libraryFileForm;
    }

    /**
     * 新增防火墙时，部署IP区域库
     *
     * @param moidList 防火墙的MOID列表
     */
    public void deployIpLocation4AddDevice(List<Long> moidList, Map<String, String> condtion) {

        // Missing keys or a null map leave operator and terminal IP empty in the operation logs.
        String operator = "";
        String terminalIp = "";
        if (null != condtion) {
            if (condtion.containsKey("operator")) {
                operator = condtion.get("operator");
            }
            if (condtion.containsKey("terminalIp")) {
                terminalIp = condtion.get("terminalIp");
            }
        }
        // The deployed official location file goes first, then each deployed custom region, all to
        // the same new devices.
        deployIpLocationFile(moidList, operator, terminalIp);
        deployIpLocationCustom(moidList, operator, terminalIp);
    }

    /**
     * 新增防火墙时，部署IP官方IP区域库文件
     *
     * @param devIdList 防火墙的MOID列表
     */
    private void deployIpLocationFile(List<Long> devIdList, String operator, String terminalIp) {

        // 1、获取已部署的IP区域库文件
        LibraryFile libraryFile = libraryFileDao.getDeployedIpLocationFile();
        // Nothing happens when no location file is currently deployed.
        if (null == libraryFile) {
            return;
        }
        // 2、部署
        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(libraryFile.getPkId()));
        condtionMap.put("objectType", String.valueOf(libraryFile.getLibType()));
        // The local path is the configured library directory plus the stored file name.
        condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath() + libraryFile.getLibName());
        condtionMap.put("operator", operator);
        condtionMap.put("terminalIp", terminalIp);
        // The add-device flag keeps a partial result from replacing the file's stored deploy
        // status.
        condtionMap.put("MsgForAddDevice", String.valueOf(true));
        // The boolean result is only logged; failures are not passed back to the caller.
        if (deployLibFileOnDevice(condtionMap, devIdList)) {
            logger.info("deployLibFileOnDevice success, id=" + libraryFile.getPkId() + ",name=" + this.getcleanedMessage(libraryFile.getLibName()));
        } else {
            logger.info("deployLibFileOnDevice failuer, id=" + libraryFile.getPkId() + ",name=" + this.getcleanedMessage(libraryFile.getLibName()));
        }
    }

    /**
     * 新增防火墙时，部署自定义区域库
     *
     * @param devIdList 防火墙的MOID列表
     */
    private void deployIpLocationCustom(List<Long> devIdList, String operator, String terminalIp) {

        // 1、获取所有已部署的自定义区域库文件
        List<LocationCustom> locCusList = locationCustomDao.getDeployedIpLocationCustom();

        // Each region is deployed on its own, and exceptions are caught per region so one failure
        // does not stop the rest.
        for (LocationCustom locationCustom : locCusList) {
            try {
                //  部署
                Map<String, String> condtionMap = new HashMap<String, String>();
                condtionMap.put("objectId", String.valueOf(locationCustom.getPkId()));
                // No libFilePath is set because region deploys send CLI commands and never read
                // the file path.
                condtionMap.put("objectType", "Location_Custom");
                condtionMap.put("operator", operator);
                condtionMap.put("terminalIp", terminalIp);
                condtionMap.put("MsgForAddDevice", String.valueOf(true));
                if (deployLibFileOnDevice(condtionMap, devIdList)) {
                    logger.info("deployIpLocationCustom success, id=" + locationCustom.getPkId() + ",name="
                            + this.getcleanedMessage(locationCustom.getLocationName()));
                } else {
                    logger.info("deployIpLocationCustom failuer, id=" + locationCustom.getPkId() + ",name="
                            + this.getcleanedMessage(locationCustom.getLocationName()));
                }

            } catch (Exception e) {
                logger.error("deployIpLocationCustom catch an unknown exception! ", e);
            }
        }

    }

    /**
     * 获取官方http端口号
     * @return
     */
    @Override
    public String getSecDownHttpPort() {
        String  httpPort =  sysConfigManager.getSystemValue("secDownHttpPort");
        // Falls back to port "80" when the setting is empty.
        if (AticUtil.isNull(httpPort)) {
            httpPort = "80";
        }
        return httpPort;
    }

    /**
     * 获取官方http地址
     * @return
     */
    @Override
    public String getSecDownHttpUrl() {
        String  httpUrl = sysConfigManager.getSystemValue("secDownHttpUrl");
        // Falls back to a fixed host name when the setting is empty.
        if (AticUtil.isNull(httpUrl)) {
            httpUrl = "sec.vendor.example";
        }
        return httpUrl;
    }

    public LocationDevEntityDao getLocationDevEntityDao() {
        return locationDevEntityDao;
    }

    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ZoneCollectorRMIProxy getZoneCollectorRMIProxy() {
        return zoneCollectorRMIProxy;
    }

    public void setZoneCollectorRMIProxy(ZoneCollectorRMIProxy zoneCollectorRMIProxy) {
        this.zoneCollectorRMIProxy = zoneCollectorRMIProxy;
    }

    public SysConfigManager getSysConfigManager() {
        return sysConfigManager;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    /**
     * 根据IPLocationID获取IPLocation的名称
     * @param id
     * @return
     */
    public String getIpLocationNameById(String id) {
        // Uses the current user's locale and delegates to the two-argument version.
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        return this.getIpLocationNameById(id, locale);
    }

    public String getIpLocationNameById(String id, Locale locale) {
        String ipLocationName = null;
        // The id must be numeric or Long.valueOf throws. An id not in the shared map returns null.
        IpLocation ipLocation = getIpLocationMap().get(Long.valueOf(id));
        String language = locale.getLanguage();
        logger.info("current user locale : " + language);
        if (null != ipLocation) {
            // A "zh" language, matched ignoring case, picks the Chinese name; any other language
            // gets the English name.
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation
                    .getLocationNameEn();
        }
        return ipLocationName;
    }
}
