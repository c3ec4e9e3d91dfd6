/*
 * Handles the web requests that manage security library files: listing them with display-ready
 * fields, uploading, deleting and downloading them, syncing new versions from an update source,
 * and starting background threads that deploy a library or undeploy custom locations to anti-DDoS
 * devices. Request parameters arrive through the setters into instance fields such as libName,
 * libFile, libId and libType, and the private helpers read those fields instead of taking
 * arguments, so a caller must set them before calling a helper. Every save path (upload, first
 * install, sync) goes through saveLibFile4DBAndFirstInstall, which checks size, file signature,
 * duplicate name and record count before inserting a row. Uploads then copy the file into the
 * library directory and delete the new row if that copy fails. Two static members, the deploy
 * result map and the last sync list, are shared by every instance and so by every request.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.lus.SecDownLoadUtil;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.SHA256Digester;
import com.hs.atic.bis.model.LibFileSync;
import com.hs.atic.bis.util.DeployLibFileThread;
import com.hs.atic.bis.util.UnDeployLocCusThread;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one request's parameters and results as fields; the service references are transient, so
 * only the plain request state takes part in serialization.
 */
public class LibraryFileAction extends BaseAction {

    /**
     * Deploy or undeploy results keyed by "sessionId_libId", the same key createConditionMap
     * passes to the threads as httpSessionId; refreshDeployStatus reads and removes entries.
     * Static, so one map serves all instances.
     */
    private static Map<String, String> deployOrUndeploy = new HashMap<String, String>();

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final long serialVersionUID = 1L;

    /**
     * Rows from the most recent sync, kept static so showListSyncLibFile in a later request can
     * show what listSyncLibFile built; each sync replaces it instead of merging.
     */
    private static List<LibFileSync> syncLibFileListStatic = new ArrayList<LibFileSync>();

    private transient ILibraryFileService libraryFileService;

    private transient ILocationCustomService locationCustomService;

    private transient IGlobeDeployStatusService globeDeployStatusService;

    private transient IAticDeviceService aticDeviceService;

    /**
     * Upper bound on stored library records; a save is rejected once getLibFileCount() reaches
     * this value.
     */
    private int allLibFileNum = 40;

    /**
     * Size cap in megabytes, compared against sizes in KB as libFileSize * libFileSizeUnit = 20 *
     * 1024 = 20480 KB.
     */
    private int libFileSize = 20;

    /**
     * Bytes per KB when computing libSize, and squared in saveFileToDisk to size a 1 MiB copy
     * buffer.
     */
    private int libFileSizeUnit = 1024;

    private List<LibraryFileForm> libFileList = new ArrayList<LibraryFileForm>();

    /**
     * Default sort passed to queryByPage through createQueryMap together with sortField.
     */
    private String sortType = "DESC";

    private String sortField = "pkId";

    /**
     * Parallel to libNameList: delLibraryFile pairs libIdList[i] with libNameList[i], so the name
     * array must be at least as long as this one.
     */
    private Long[] libIdList;

    private String[] libNameList;

    /**
     * File whose content is saved: the uploaded file, or a file already in the library directory
     * during first install and sync.
     */
    private File libFile;

    private String libName;

    private Long libId;

    /**
     * Primary key returned by the last save, kept so uploadLibFile can delete that row when the
     * copy to disk fails; removeUploadedLibRecord clears it afterwards.
     */
    private Long uploadedLibId;

    private String libType;

    /**
     * Hash text stored with the next saved record; sync fills it from the update info, while
     * upload and first install overwrite it inside the save.
     */
    private String hashCode;

    /**
     * Ids of custom location records that checkIsZoneOccupy looks up.
     */
    private Long[] ipPkids;

    /**
     * Device rows for the deploy page; getLibFileDeployStatus only appends to it.
     */
    private List<GlobeDeployStatusForm> objDeployList = new ArrayList<GlobeDeployStatusForm>();

    /**
     * Turned on when refreshDeployStatus consumes a stored result for this session and library.
     */
    private boolean needClearInterval = false;

    /**
     * Sync rows built by this instance, one per update model, and then published into the static
     * list.
     */
    private List<LibFileSync> syncLibFileList = new ArrayList<LibFileSync>();

    private SecDownLoadUtil secDownLoadUtil = new SecDownLoadUtil();

    /**
     * Either "zh_cn" or "en", chosen in listLibraryFile from the current user's locale.
     */
    private String helpLanguage = "";

    /**
     * Returns a copy so callers cannot change the stored array; a null array comes back as an
     * empty one.
     */
    public Long[] getIpPkids()
    {
        if (null != ipPkids)
        {
            return ipPkids.clone();
        }
        return new Long[0];
    }

    /**
     * Stores a copy of the given array; null stays null so validateIpPkids rejects it.
     */
    public void setIpPkids(Long[] ipPkids)
    {
        if (null != ipPkids)
        {
            this.ipPkids = ipPkids.clone();
        }
        else
        {
            this.ipPkids = null;
        }
    }

    /**
     * Accepts only a non-empty array whose ids are all zero or more: {3, 0} passes, while {3, -1}
     * and {} fail. A null element would throw NullPointerException when unboxed for the
     * comparison.
     */
    public boolean validateIpPkids()
    {
        if (null == ipPkids || ipPkids.length == 0)
        {
            return false;
        }
        for (Long checkId : ipPkids)
        {
            if (checkId < 0)
            {
                return false;
            }
        }
        return true;
    }

    public ILocationCustomService getLocationCustomService()
    {
        return locationCustomService;
    }

    public void setLocationCustomService(ILocationCustomService locationCustomService)
    {
        this.locationCustomService = locationCustomService;
    }

    public String getHelpLanguage()
    {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage)
    {
        this.helpLanguage = helpLanguage;
    }

    /**
     * Seeds the table on first use, loads one page sorted by sortField and sortType, fills the
     * display fields of every row and keeps the paging position in the session before returning
     * the "list" result.
     */
    public String listLibraryFile() throws UnsupportedEncodingException
    {
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        // Any "zh" language, whatever the country, selects the Chinese help; every other language
        // gets English.
        if ("zh".equalsIgnoreCase(locale.getLanguage()))
        {
            setHelpLanguage("zh_cn");
        }
        else
        {
            setHelpLanguage("en");
        }

        // Runs before the query so that, on a fresh system, files already present in the library
        // directory appear in the first listing.
        firstInstallLoadLibFileToDB();

        Paging page = libraryFileService.queryByPage(createQueryMap(), getStart(), getPageSize());

        libFileList = page.getData();
        processData4Jsp(libFileList);
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        LOG.info("query library file list, size = " + libFileList.size());
        getSession().getAttribute("esn");
        return "list";
    }

    /**
     * Imports every acceptable file found in the library directory, but only while the table holds
     * no records. Each file is passed by setting the libName and libFile fields, which
     * saveLibFile4DBAndFirstInstall reads; isFirstInstall=true skips the operate log and turns
     * check failures into a false result, so one rejected file does not stop the loop.
     */
    private void firstInstallLoadLibFileToDB() throws UnsupportedEncodingException
    {
        // Whether the installer is loading the library file for the first time.
        int libFileCount = libraryFileService.getLibFileCount();
        if (0 == libFileCount)
        {
            String libFilePath = LibFilePathUtil.getLibFilePath();
            File file = new File(libFilePath);

            // Traverse all files in the directory.
            if (file.exists())
            {
                // File.list() returns null when the path is not a directory or cannot be read,
                // hence the null check before the loop.
                String[] fileList = file.list();
                if (null != fileList && fileList.length > 0)
                {
                    for (String fileName : fileList)
                    {
                        // processParaBeforeSaveToDb validates the libName field, so it must be set
                        // before the check and before libFile is built.
                        libName = fileName;

                        // Processing file parameters.
                        if (processParaBeforeSaveToDb())
                        {
                            libFile = new File(libFilePath + libName);

                            // Import to the database.
                            saveLibFile4DBAndFirstInstall(true, false);
                        }

                    }
                }
            }
        }
    }

    /**
     * Keys "sortName" and "sortType" are what queryByPage receives for ordering.
     */
    private Map<String, String> createQueryMap()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }

    /**
     * Fills the *4Jsp display fields of each row in place, so the list returned by page.getData()
     * is itself changed.
     */
    private void processData4Jsp(List<LibraryFileForm> libFileLists)
    {
        for (LibraryFileForm libraryFileForm : libFileLists)
        {
            // Format library file type for display in page.
            setLibFileType(libraryFileForm);

            // Format library file import time and type for display in page.
            setLibFileImportTimeAndType(libraryFileForm);

            // Format library file deploy time for display in page.
            setLibFileDeployTime(libraryFileForm);

            // Format library file deploy status for display in page.
            setLibFileDeployStatus(libraryFileForm);

            // Format library file hashcode for display in page.
            setLibFileHashCode(libraryFileForm);
        }
    }

    /**
     * Picks the label by hex length: 64 characters get a "SHA-256:" prefix and 32 get "MD5:"; a
     * null hash or any other length leaves hashCode4Jsp unset.
     */
    private void setLibFileHashCode(LibraryFileForm libraryFileForm)
    {
        if (null != libraryFileForm.getHashCode() && libraryFileForm.getHashCode().length() == 64)
        {
            libraryFileForm.setHashCode4Jsp("SHA-256:" + libraryFileForm.getHashCode());
        }
        else if (null != libraryFileForm.getHashCode() && libraryFileForm.getHashCode().length() == 32)
        {
            libraryFileForm.setHashCode4Jsp("MD5:" + libraryFileForm.getHashCode());
        }
    }

    private void setLibFileDeployStatus(LibraryFileForm libraryFileForm)
    {
        String deployStatusJsp = ZoneBisUtil.getDeployStatus4Jsp(libraryFileForm.getDeployStatus(), false);
        libraryFileForm.setDeployStatus4Jsp(deployStatusJsp);
    }

    /**
     * Null or 0 means never deployed and shows blank; a positive value is formatted by
     * AticUtil.convertTimeLong.
     */
    private void setLibFileDeployTime(LibraryFileForm libraryFileForm)
    {
        if (null != libraryFileForm.getDeployTime() && libraryFileForm.getDeployTime() > 0)
        {
            libraryFileForm.setDeployTime4Jsp(AticUtil.convertTimeLong(libraryFileForm.getDeployTime()));
        }
        else
        {
            libraryFileForm.setDeployTime4Jsp("");
        }
    }

    private void setLibFileImportTimeAndType(LibraryFileForm libraryFileForm)
    {
        // importTime is stored in seconds, as saveLibFile4DBAndFirstInstall sets it from
        // currentTimeMillis() / 1000.
        if (null != libraryFileForm.getImportTime() && libraryFileForm.getImportTime() > 0)
        {
            libraryFileForm.setImportTime4Jsp(AticUtil.convertTimeLong(libraryFileForm.getImportTime()));
        }
        else
        {
            libraryFileForm.setImportTime4Jsp("");
        }

        // Only the exact text "Upload" gets the upload label; "Update" and any other value get the
        // update label, and a null importType would throw.
        if (libraryFileForm.getImportType().equals("Upload"))
        {
            libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.upload"));
        }
        else
        {
            libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.update"));
        }
    }

    private void setLibFileType(LibraryFileForm libraryFileForm)
    {
        String libType4Jsp = getLibFileType4Jsp(libraryFileForm.getLibType());
        libraryFileForm.setLibType4Jsp(libType4Jsp);
    }

    /**
     * Maps a stored type code to its localized label; unknown codes, including "Location_Custom",
     * fall back to the location label, and a null code throws NullPointerException.
     */
    private String getLibFileType4Jsp(String libTypeStr)
    {
        String libType4Jsp = "";
        if (libTypeStr.equals("Lib_Location"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.location");
        }
        else if (libTypeStr.equals("Lib_BOT"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.bot");
        }
        else if (libTypeStr.equals("Lib_IpReputation"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ipReputation");
        }
        else if (libTypeStr.equals("Lib_IPS"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ips");
        }
        else if (libTypeStr.equals("Lib_CNC"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.cnc");
        }
        else if (libTypeStr.equals("Lib_SSLDetec"))
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ssl");
        }
        else
        {
            libType4Jsp = getText("atic.bis.libraryFile.libType.location");
        }

        return libType4Jsp;
    }

    /**
     * Whitelist for the libType request parameter: the six "Lib_" codes plus "Location_Custom".
     * Comparing from the constant side makes a null libType return false.
     */
    public boolean checkLibType()
    {
        if ("Lib_Location".equals(libType))
        {
            return true;
        }
        else if ("Lib_BOT".equals(libType))
        {
            return true;
        }
        else if ("Lib_IpReputation".equals(libType))
        {
            return true;
        }
        else if ("Lib_IPS".equals(libType))
        {
            return true;
        }
        else if ("Lib_CNC".equals(libType))
        {
            return true;
        }
        else if ("Lib_SSLDetec".equals(libType))
        {
            return true;
        }
        else if (StringUtils.equals("Location_Custom", libType))
        {
            return true;
        }

        return false;
    }

    /**
     * True only when libId is 1 or more; null, 0 and negative values give false.
     */
    public boolean checkLibId()
    {
        if (null != libId)
        {
            try
            {
                if (libId >= 1)
                {
                    return true;
                }
            }
            catch (RuntimeException e)
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Deletes the selected records in one batch, then removes from the library directory the file
     * of every record whose delete reported error code 0. The warning operate log is written
     * before any work. When libIdList is null the batch call is skipped and the inherited
     * batchOperationResult is read as it stands.
     */
    public void delLibraryFile()
    {
        getOperateLog().warning("atic.bis.libraryFile.delete.libraryFile", "lego.dic.module.AticBis");
        // Batch delete
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if (null != libIdList)
        {
            for (int i = 0; i < libIdList.length; i++)
            {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(libIdList[i]);
                bo.setTargetName(libNameList[i]);
                batchOpList.add(bo);
            }
            batchOperationResult = libraryFileService.batchDelLibraryFile(batchOpList);
        }

        // Batch delete file that exists in the library.
        List<BatchOperation> result = batchOperationResult.getResult();
        // Only records whose database delete succeeded lose their file, so a record that failed to
        // delete keeps its file on disk.
        for (BatchOperation each : result)
        {
            if (each.getErrorCode() == 0)
            {
                String libNameStr = each.getTargetName();
                String libFileAllPath = LibFilePathUtil.getLibFilePath() + libNameStr;
                File file = new File(libFileAllPath);
                boolean delResult;
                // The file must exist, be a regular file, and resolve inside the library
                // directory, so a name such as "../x.zip" that points elsewhere is left alone.
                if (file.exists() && file.isFile() && isInLibFileDir(file))
                {
                    delResult = file.delete();
                    LOG.info("delResult from discard, delResult: " + delResult + ",libName: " + getcleanedMessage(libNameStr));
                }
            }
        }

        LOG.info("delete delLibraryFile : " + getcleanedMessage(AticUtil.appendOperNameFromBatchOper(batchOperationResult)));
        bathResult(batchOperationResult);
    }

    /**
     * Same rules as validateIpPkids: non-empty, and no id below zero.
     */
    public boolean validateLibIdList()
    {
        if (null == libIdList || libIdList.length == 0)
        {
            return false;
        }
        for (Long checkId : libIdList)
        {
            if (checkId < 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Each name must pass AticUtil.validateSpecialStr and end in ".zip" or ".mod"; endsWith is
     * case-sensitive, so "IPS_H1.ZIP" fails. The first bad name is logged and ends the check.
     */
    public boolean validateLibNameList()
    {
        if (null == libNameList || libNameList.length == 0)
        {
            return false;
        }
        for (String tempLibName : libNameList)
        {
            if (!AticUtil.validateSpecialStr(tempLibName))
            {
                LOG.error("libName validate is error! libName=" + getcleanedMessage(tempLibName));
                return false;
            }
            if (!(tempLibName.endsWith(".zip") || tempLibName.endsWith(".mod")))
            {
                LOG.error("libName validate is error! libName=" + getcleanedMessage(tempLibName));
                return false;
            }
        }
        return true;
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. The trailing
     * separator stops sibling folders with the same prefix from matching: with base "/opt/lib/",
     * the path "/opt/library/a.zip" is rejected. An IOException is treated as outside the
     * directory.
     */
    private boolean isInLibFileDir(File file)
    {
        try
        {
            String basePath = new File(LibFilePathUtil.getLibFilePath()).getCanonicalPath();
            if (!basePath.endsWith(File.separator))
            {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        }
        catch (IOException e)
        {
            LOG.error("resolve library file path error", e);
            return false;
        }
    }

    /**
     * Replaces CR and LF with '_' so a user-supplied value cannot start a new log line; null
     * becomes "".
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Only logs and returns "success"; the upload itself is handled by uploadLibFile.
     */
    public String importLibFile()
    {
        LOG.info("prepare to importLibFile");
        return "success";
    }

    /**
     * Marks the library as deploying through the service. On success it builds objDeployList for
     * the page and starts a DeployLibFileThread with the condition map and the current anti-DDoS
     * devices. It returns "success" either way; a failure is only logged.
     */
    public String listLibDeployResult()
    {
        LOG.info("listLibDeployResult");
        boolean setDeployingStatus = true;
        setDeployingStatus = libraryFileService.setLibFileToDepolying(null, libId, libType);

        if (setDeployingStatus)
        {
            // Update device status.
            getLibFileDeployStatus();

            // Start the thread.
            DeployLibFileThread deployLibFileThread = new DeployLibFileThread(createConditionMap(), aticDeviceService.getAntiDDoSDevice());
            // Lets CrashThreadHandler receive any exception the thread does not catch.
            deployLibFileThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            deployLibFileThread.start();
        }
        else
        {
            LOG.error("setOtherLibFileToUndeploy error");
        }

        return "success";
    }

    /**
     * Responds "notexist" when no location record matches ipPkids or none of them is used by a
     * zone; otherwise it responds with the zone list's toString, such as "[zoneA, zoneB]".
     */
    public void checkIsZoneOccupy()
    {

        List<LocationCustomForm> locCus = locationCustomService.getListByPkIds(ipPkids);
        if (null == locCus || locCus.isEmpty())
        {
            responseResult("notexist");
            LOG.error("checkIsZoneOccupy :   not exist.");
        }
        else
        {
            List<String> locationIds = new ArrayList<String>();

            for (LocationCustomForm loca : locCus)
            {
                // The occupancy check takes ids as strings, so each primary key is converted.
                locationIds.add(loca.getPkId().toString());
            }

            List<String> zoneNames = locationCustomService.checkIsZoneOccupy(locationIds);
            if (null == zoneNames || zoneNames.isEmpty())
            {
                responseResult("notexist");
                LOG.info("checkIsZoneOccupy :zoneNames is Empty!");
            }
            else
            {
                responseResult(zoneNames.toString());
            }
        }
    }

    /**
     * Unlike listLibDeployResult, no status is changed first; the undeploy thread is always
     * started after the device rows are built.
     */
    public String listLocCusUnDeployResult()
    {
        LOG.info("listLocCusUnDeployResult");
        // Update device status.
        getLibFileDeployStatus();

        List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();

        // Start the thread.
        UnDeployLocCusThread unDeployLocCusThread = new UnDeployLocCusThread(createConditionMap(), allDdosFirewall);
        unDeployLocCusThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        unDeployLocCusThread.start();

        return "success";
    }

    /**
     * Builds the parameters for the background threads from the session user, the client address,
     * libId and libType. A "currentUser" attribute must be in the session, or the user name lookup
     * throws. If no record exists for libId, libFilePath is just the directory path. Null libId or
     * libType become the text "null" through String.valueOf.
     */
    private Map<String, String> createConditionMap()
    {
        User currentUser = (User) getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        String terminalIp = fetchRequest().getRemoteAddr();

        LibraryFileForm form = libraryFileService.findById(libId);
        String libFileName = "";
        if (null != form)
        {
            libFileName = form.getLibName();
        }

        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(libId));
        condtionMap.put("objectType", String.valueOf(libType));
        condtionMap.put("libFilePath", LibFilePathUtil.getLibFilePath() + libFileName);
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        // Example: session "ABC1" and libId 7 give "ABC1_7", the same key refreshDeployStatus
        // looks up in deployOrUndeploy.
        condtionMap.put("httpSessionId", getSession().getId() + "_" + libId);

        return condtionMap;
    }

    /**
     * Called repeatedly by the page. When AticUtil.isNull reports a stored result for this session
     * and library, the entry is removed so it is reported once and needClearInterval is turned on;
     * the device rows are rebuilt in every case.
     */
    public String refreshDeployStatus()
    {
        String result = deployOrUndeploy.get(getSession().getId() + "_" + libId);
        if (!AticUtil.isNull(result))
        {

            deployOrUndeploy.remove(getSession().getId() + "_" + libId);
            needClearInterval = true;
        }

        // Update device status.
        getLibFileDeployStatus();

        return "success";

    }

    /**
     * Runs the download through secDownLoadUtil.syncloadLibFile, then, for each library type
     * listed by getLibraryFileUpdateModelInfo, pairs the current highest-version record with that
     * type's download outcome. The response is "success" whatever each type's outcome was; details
     * go to the sync rows.
     */
    public String listSyncLibFile() throws UnsupportedEncodingException
    {
        List<UpdateModel> updateInfoList = secDownLoadUtil.syncloadLibFile();
        List<UpdateModel> umList = secDownLoadUtil.getLibraryFileUpdateModelInfo();
        for (UpdateModel um : umList)
        {
            LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile(um.getLibFileType());
            addLibFileToSyncList(libFileForm, updateInfoList, um);
        }

        responseResult("success");
        return "success";
    }

    /**
     * Shows the rows from the latest listSyncLibFile call, which may have come from another
     * session.
     */
    public String showListSyncLibFile()
    {
        syncLibFileList = getSyncLibFileListStatic();
        return "success";
    }

    /**
     * Builds the sync row for one library type. The current file id and name default to 0 and ""
     * when no record of that type exists. The row is matched to download results by trimmed mode
     * name, and an operate log entry is written for each match. A "currentUser" attribute must be
     * in the session.
     */
    private void addLibFileToSyncList(LibraryFileForm botLibFileForm, List<UpdateModel> updateInfoList, UpdateModel um)
            throws UnsupportedEncodingException
    {
        LibFileSync botSync = new LibFileSync();
        Long libFielId = 0L;
        String currentLibFileName = "";

        if (null != botLibFileForm)
        {
            libFielId = botLibFileForm.getPkId();
            currentLibFileName = botLibFileForm.getLibName();
        }

        botSync.setLibFileId(libFielId);
        botSync.setCurrentLibFileName(currentLibFileName);

        botSync.setLibFileType(um.getLibFileType());
        botSync.setLibFileType4Jsp(getLibFileType4Jsp(um.getLibFileType()));

        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");

        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation("atic.bis.libraryFile.secdownload");
        syncSysLog.setModule("lego.dic.module.AticBis");
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setOperator(currentUser.getUserName().trim());
        syncSysLog.setTerminalIp(currentUser.getIpAdr());
        ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);

        // Both sides are trimmed before comparing, so surrounding spaces do not break the match.
        String modeName = um.getModeName().trim();
        if (null != updateInfoList)
        {

            for (UpdateModel updateModel : updateInfoList)
            {
                if (updateModel.getModeName().trim().equals(modeName))
                {
                    // Message code "0" is the path that saves the downloaded file; every other
                    // code is reported in the else branch.
                    if (updateModel.getMessageCode().equals(String.valueOf(0)))
                    {
                        boolean isSave = false;

                        String libFilePath = LibFilePathUtil.getLibFilePath();
                        String libFileName = "";
                        //IPS offline
                        if (updateModel.getModeName().startsWith("IPS"))
                        {
                            libFileName = secDownLoadUtil.getIpsOfflineFileName();
                        }
                        else
                        {
                            libFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
                        }
                        // Kept in the field so the save below stores the update's hash instead of
                        // computing one.
                        hashCode = secDownLoadUtil.getLibFileSHA256FromUpdateInfo(updateModel);
                        if (updateModel.isDownLoad())
                        {
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.success"));
                            botSync.setRemoteLibFileStatus("success");
                        }
                        else
                        {
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
                        }

                        // libName and libFile are the inputs of the save; when the name is empty
                        // or the file is missing, isSave stays false and the log records a
                        // failure.
                        libName = libFileName;
                        libFile = new File(libFilePath + libFileName);

                        if (!AticUtil.isNull(libFileName))
                        {
                            botSync.setRemoteLibFileName(libFileName);

                            if (libFile.exists())
                            {
                                // isSync=true stores the record as "Update" and keeps the hash set
                                // above; isFirstInstall=false means check failures leave this
                                // method as LegoCheckedException.
                                isSave = saveLibFile4DBAndFirstInstall(false, true);
                            }
                        }

                        if (isSave)
                        {
                            syncSysLog.setResult(1);
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.secdownload.success");
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                        else
                        {
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.secdownload.fail");
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                    }
                    else
                    {
                        // Key built from the code, for example "420" gives
                        // "atic.bis.libraryFile.sync.error.420".
                        String messageCode = "atic.bis.libraryFile.sync.error." + updateModel.getMessageCode();
                        String message = getText(messageCode);
                        // Code 420 is logged with result 1 and shows the remote file name with its
                        // message.
                        if ("420".equals(updateModel.getMessageCode()))
                        {
                            String remotelibFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
                            botSync.setRemoteLibFileName(remotelibFileName);
                            botSync.setRemoteLibFileStatus4Jsp(message);
                            syncSysLog.setResult(1);
                            syncSysLog.setTarget(remotelibFileName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                        else if (message.equals(messageCode))
                        {
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                        else
                        {
                            botSync.setRemoteLibFileStatus4Jsp(message);
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        }

                    }

                }
            }
            // The row is added once per update model even when no entry matched, in which case its
            // remote fields stay empty.
            syncLibFileList.add(botSync);

        }
        else
        {
            // A null result list means the sync call produced nothing, so the row shows error
            // lego.err.571917 and the failure is logged.
            botSync.setRemoteLibFileStatus4Jsp(getText("lego.err.571917"));
            syncLibFileList.add(botSync);
            LOG.warn("Synchronize Library File. updateInfoList is null");

            syncSysLog.setResult(0);
            syncSysLog.setTarget(modeName);
            syncSysLog.setDetail("lego.err.571917");
            sysOptLog.writeOptLog(syncSysLog);
        }

        // The static list now refers to this instance's list, so rows added for later update
        // models in the same call appear as well.
        setSyncLibFileListStatic(syncLibFileList);
    }

    /**
     * Appends one row per anti-DDoS device to objDeployList: the device's deploy record when its
     * targetId equals the device moId (the first match wins), or else a new "undeployed" row
     * filled from the device. Records whose device is not in the device list are not shown.
     * Calling it twice on one instance adds the rows twice.
     */
    private void getLibFileDeployStatus()
    {
        // Retrieve the library file deployment management table according to the file ID.
        Paging page = globeDeployStatusService.queryByPage(createQueryMap4GlobeDeploy(), 0, Integer.MAX_VALUE);
        List<GlobeDeployStatusForm> allDeployStatus = page.getData();

        // Match each anti-DDoS device against its deployment record; devices without one are shown as undeployed.
        List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
        for (AticDevice firewall : allDdosFirewall)
        {
            boolean containInDeploy = false;
            for (GlobeDeployStatusForm globeDeployStatusForm : allDeployStatus)
            {
                if (globeDeployStatusForm.getTargetId().equals(firewall.getMoId()))
                {
                    globeDeployStatusForm.setDeployStatus4Jsp(
                            ZoneBisUtil.getDeployStatus4Jsp(globeDeployStatusForm.getDeployStatus(), false));
                    objDeployList.add(globeDeployStatusForm);
                    containInDeploy = true;
                    break;
                }
            }

            if (!containInDeploy)
            {
                GlobeDeployStatusForm temp = new GlobeDeployStatusForm();
                temp.setTargetId(firewall.getMoId());
                temp.setTargetName(firewall.getName());
                temp.setTargetType(firewall.getDeviceModel());
                temp.setTargetIp(firewall.getIpAddress());
                temp.setDeployStatus("undeployed");
                temp.setDeployStatus4Jsp(getText("atic.bis.libraryFile.deployStatus.undeployed"));
                objDeployList.add(temp);
            }
        }
    }

    /**
     * Filters deploy records by libId and libType; a null libId is sent as "null".
     */
    private Map<String, String> createQueryMap4GlobeDeploy()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("libId", String.valueOf(libId));
        queryMap.put("libType", libType);
        return queryMap;
    }

    /**
     * Saves the database record first, then copies the uploaded file into the library directory,
     * deleting the new record if the copy fails or throws. The operate log starts with result 0
     * and is written only on failure paths; success just responds "success". LegoCheckedException
     * is logged, answered with its translated text and rethrown; any other exception is logged and
     * answered with "lego.err.570507".
     */
    public void uploadLibFile()
    {

        ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.libraryFile.import");
        sysLog.setModule("lego.dic.module.AticBis");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);

        try
        {
            // False here means a rejected file signature or a non-positive key; the other check
            // failures arrive as LegoCheckedException and reach the catch below.
            if (!saveLibFileToDb())
            {
                sysLog.setDetail("com.hs.vsm.import.result.failed1");
                sysOptLog.writeOptLog(sysLog);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
            }

            boolean savedToDisk = false;
            // The inner try/finally deletes the record even when saveFileToDisk throws, for
            // example when the directory cannot be created.
            try
            {
                savedToDisk = saveFileToDisk(libFile);
            }
            finally
            {
                if (!savedToDisk)
                {
                    removeUploadedLibRecord();
                }
            }

            if (!savedToDisk)
            {
                sysLog.setDetail("com.hs.vsm.import.result.failed1");
                sysOptLog.writeOptLog(sysLog);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
            }

            responseResult("success");

        }
        catch (LegoCheckedException e)
        {

            long errorCode = e.getErrorCode();
            sysLog.setDetail("lego.err." + errorCode);
            sysOptLog.writeOptLog(sysLog);
            LOG.error("uploadLibFile:" + e.getErrorCode());
            responseResult(getText("lego.err." + e.getErrorCode()));
            throw e;
        }
        catch (Exception e)
        {
            sysLog.setDetail("com.hs.vsm.import.result.failed1");
            sysOptLog.writeOptLog(sysLog);
            LOG.error("uploadLibFile unkonw error", e);
            responseResult("lego.err.570507");
        }

    }

    /**
     * Reads the libName field. The part before the last dot must be a letter followed by letters,
     * digits or underscores, and the name must match one of six prefix and extension pairs.
     * "IPS_H20.zip" passes; "IPS_H20.mod" fails the pair check; "a.b.zip" fails because its stem
     * "a.b" holds a dot; a name with no dot fails at once.
     */
    public boolean processParaBeforeSaveToDb()
    {
        boolean paraIsRight = false;
        int iLast = libName.lastIndexOf(".");
        if (iLast < 0)
        {
            return false;
        }
        String onlyFileName = libName.substring(0, iLast);

        if (!onlyFileName.matches("^[a-zA-Z]{1}\\w*$"))
        {
            return false;
        }

        if (libName.startsWith("AM_H") && libName.endsWith(".sdb"))
        {
            paraIsRight = true;
        }
        else if (libName.startsWith("location_sdb") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if (libName.startsWith("REGION_H") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if (libName.startsWith("IPS_H") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if (libName.startsWith("IPRPU_H") && libName.endsWith(".zip"))
        {
            paraIsRight = true;
        }
        else if (libName.startsWith("CSG_H") && libName.endsWith(".mod"))
        {
            paraIsRight = true;
        }
        return paraIsRight;
    }

    /**
     * When SecDownLoadUtil finds no type, a tip is sent as the response but the empty value is
     * still returned, so the save goes on with it.
     */
    private String getLibType(String libNameStr)
    {
        String libTypeStr = secDownLoadUtil.getLibType(libNameStr);
        if (AticUtil.isNull(libTypeStr))
        {
            responseResult(getText("atic.bis.libraryFile.fileType.tip"));
        }
        return libTypeStr;
    }

    private Boolean saveLibFileToDb() throws UnsupportedEncodingException
    {
        return saveLibFile4DBAndFirstInstall(false, false);
    }

    /**
     * Does nothing when no key is held; clearing the key afterwards stops a second delete of the
     * same row.
     */
    private void removeUploadedLibRecord()
    {
        if (null == uploadedLibId)
        {
            return;
        }
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setTargetId(uploadedLibId);
        bo.setTargetName(libName);
        batchOpList.add(bo);
        libraryFileService.batchDelLibraryFile(batchOpList);
        uploadedLibId = null;
    }

    /**
     * Shared save for upload (false, false), first install (true, false) and sync (false, true),
     * reading the libName, libFile and hashCode fields. Checks run in this order: size, file
     * signature, duplicate name, record count; only then is the record inserted. Returns true only
     * when the service returns a key above 0.
     */
    private boolean saveLibFile4DBAndFirstInstall(boolean isFirstInstall, boolean isSync) throws UnsupportedEncodingException
    {
        try
        {
            String libTypeStr = getLibType(libName);
            String libNameStr = libName;
            // KB count always adds 1: 2048 bytes gives 2 + 1 = 3 KB, and an empty file gives 1 KB.
            int libSize = ((int) (libFile.length() / libFileSizeUnit)) + 1;
            long importTime = System.currentTimeMillis() / 1000;
            String importType = "Upload";
            if (isSync)
            {
                importType = "Update";
            }
            else
            {
                // Upload and first install replace any earlier hashCode value with a digest that
                // SHA256Digester computes from libNameStr; sync keeps the hash from the update
                // info.
                hashCode = SHA256Digester.getInstance().digest(libNameStr);
            }
            String deployStatus = "undeployed";

            // The operate log is written before the checks, so an import that is rejected below
            // still has an entry.
            if (!isFirstInstall)
            {
                String[] detailPara = { libNameStr, getLibFileType4Jsp(libTypeStr), libSize + "KB" };
                getOperateLog().normal("atic.bis.libraryFile.import", "lego.dic.module.AticBis", libNameStr,
                        false, "atic.bis.libraryFile.import.importSummary", detailPara);
            }

            // Example: a 20 MiB file gives 20971520 / 1024 + 1 = 20481 KB, which is above 20480
            // and rejected; 20479 KB passes.
            if (libSize > libFileSize * libFileSizeUnit)
            {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_MORE_BIG);
            }

            // Only accept files with the expected magic number.
            if (!AticUtil.checkFileType(libFile, "504B0304")
                    && !AticUtil.checkFileType(libFile, "56353030"))
            {
                // Returns false without throwing; uploadLibFile then reports its own failure.
                responseResult("atic.bis.libraryFile.fileType.tip");
                return false;
            }

            if (libraryFileService.isExists(libNameStr))
            {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_EXIST);
            }
            // Maximum number of library files.
            if (libraryFileService.getLibFileCount() >= allLibFileNum)
            {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_COUNT_TO);
            }

            LibraryFileForm libraryFileForm = new LibraryFileForm();
            libraryFileForm.setLibType(libTypeStr);
            libraryFileForm.setLibName(libNameStr);
            libraryFileForm.setLibSize(libSize);
            libraryFileForm.setImportTime(importTime);
            libraryFileForm.setImportType(importType);
            libraryFileForm.setDeployStatus(deployStatus);
            libraryFileForm.setDeployTime(0L);
            // Fallback for a sync whose update info gave no hash.
            if (null == hashCode || "".equals(hashCode))
            {
                hashCode = SHA256Digester.getInstance().digest(libNameStr);
            }
            libraryFileForm.setHashCode(hashCode);

            Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
            // Kept even when not positive; removeUploadedLibRecord uses whatever value is held.
            uploadedLibId = pkid;

            if (pkid <= 0)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (LegoCheckedException e)
        {
            // First install swallows the failure so the directory loop goes on; the other callers
            // get the exception.
            if (isFirstInstall)
            {
                LOG.error("saveLibFile4DBAndFirstInstall LegoCheckedException" + e.getErrorCode());
                return false;
            }
            else
            {
                throw e;
            }
        }

    }

    /**
     * Copies the given file into the library directory under libName. A failed directory creation
     * throws LegoCheckedException, and a target that resolves outside the directory returns false.
     * Returns true only after the whole copy and flush; an IOException is logged and gives false.
     */
    private boolean saveFileToDisk(File fileName)
    {
        getResponse().setContentType("text/html");
        String importPath = LibFilePathUtil.getLibFilePath();

        if (!ZoneBisUtil.createFile(importPath))
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
        // The separator is added explicitly here; the canonical check that follows rejects names
        // whose path leaves the directory.
        importPath = importPath + File.separator + libName;
        if (!isInLibFileDir(new File(importPath)))
        {
            return false;
        }

        boolean saveFileSucess = false;

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;

        try
        {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(importPath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);

            // 1024 * 1024 = 1,048,576 bytes read and written per chunk.
            byte[] buff = new byte[libFileSizeUnit * libFileSizeUnit];
            int bytesRead;

            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                bos.write(buff, 0, bytesRead);
            }
            bos.flush();
            saveFileSucess = true;
        }
        catch (IOException e)
        {
            LOG.error("saveFile error: ", e);
            saveFileSucess = false;
        }
        finally
        {
            // Each stream is closed in its own try, so one failed close does not skip the others.
            if (null != fileInput)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    LOG.error("downloadFile", e);
                }
                fileInput = null;
            }
            if (null != fileOutput)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    LOG.error("downloadFile", e);
                }
                fileOutput = null;
            }
            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (IOException e)
                {
                    LOG.error("downloadFile", e);
                }
                bis = null;
            }
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    LOG.error("downloadFile", e);
                }

                bos = null;
            }
        }

        return saveFileSucess;
    }

    /**
     * Sends a stored library file as an attachment. The name comes from the database record, not
     * from the libName parameter, which is used only in log entries. The "Summary" log is written
     * before the lookup, so a failed download also adds a "failed" entry. A missing record
     * redirects to login, and a name that is not zip or mod or lies outside the directory
     * invalidates the session.
     */
    public void downloadLibFile()
    {

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        String fileName = "";

        String[] detailPara = { libName };

        if (null != libId && AticUtil.isNull(libId.toString()))
        {
            LOG.error("libId is null or isEmpty.");
            getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                    false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
            return;
        }
        try
        {
            getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                    false, "atic.bis.libraryFile.downLoad.Summary", detailPara);
            // LegoCheckedException is thrown here without a throws clause, so it is an unchecked
            // exception.
            if (null == libId)
            {
                getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                        false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
                LOG.error("libId=" + libId + " is not exist.");
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOT_EXIST);
            }

            LibraryFileForm libFileForm = libraryFileService.findById(libId);
            if (null == libFileForm)
            {
                getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                        false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
                LOG.error("libId=" + libId + " is not exist.");
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }

            fileName = libFileForm.getLibName();
            File downloadFile = new File(LibFilePathUtil.getLibFilePath() + fileName);

            if ((AticUtil.checkFileName(fileName, "zip")
                    || AticUtil.checkFileName(fileName, "mod"))
                    && isInLibFileDir(downloadFile))
            {
                HttpServletResponse response = getResponse();
                response.setContentType("application/x-download");

                // The name is encoded as GB2312 and the bytes reread as ISO-8859-1, so each byte
                // becomes one header character; a client that decodes those bytes as GB2312 sees
                // the original name.
                response.setHeader("Content-Disposition",
                        "attachment;filename=" + new String(fileName.getBytes("gb2312"), "ISO-8859-1"));

                input = new BufferedInputStream(new FileInputStream(downloadFile));
                output = new BufferedOutputStream(response.getOutputStream());
                // Copies in 1 KB chunks straight to the response output stream.
                byte[] b = new byte[1024];

                int len = 0;
                while ((len = input.read(b)) != -1)
                {
                    output.write(b, 0, len);
                }
                output.flush();
            }
            else
            {
                // Nothing is written to the response; the session is ended and the failure logged.
                fetchRequest().getSession().invalidate();
                getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                        false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
            }
        }
        catch (IOException e)
        {
            // I/O failures, such as a file missing on disk, are logged and redirected to login;
            // runtime failures below are only logged.
            getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                    false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
            LOG.error("download report error", e);
            AticUtil.redirectLogin(fetchRequest(), getResponse());
        }
        catch (RuntimeException e)
        {
            getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName,
                    false, "atic.bis.libraryFile.downLoad.Summary.failed", detailPara);
            LOG.error("download report error", e);
        }
        finally
        {
            // Input and output are closed in separate tries, so a failed close of one still closes
            // the other.
            try
            {
                if (input != null)
                {
                    input.close();
                }
            }
            catch (IOException e)
            {
                LOG.error(e);
            }
            try
            {
                if (output != null)
                {
                    output.close();
                }
            }
            catch (IOException e)
            {
                LOG.error(e);
            }

        }
    }

    /**
     * Accepts libName only when AticUtil.checkFileName approves it for "zip" or for "mod".
     */
    public boolean validateLibName()
    {
        if (!AticUtil.checkFileName(libName, "zip")
                && !AticUtil.checkFileName(libName, "mod"))
        {
            return false;
        }
        return true;
    }

    public List<LibraryFileForm> getLibFileList()
    {
        return libFileList;
    }

    public void setLibFileList(List<LibraryFileForm> libFileList)
    {
        this.libFileList = libFileList;
    }

    /**
     * Same copy rules as getIpPkids: a copy is returned and null becomes an empty array.
     */
    public Long[] getLibIdList()
    {
        if (null != libIdList)
        {
            return libIdList.clone();
        }
        return new Long[0];
    }

    /**
     * Stores a copy; null stays null so validateLibIdList rejects it.
     */
    public void setLibIdList(Long[] libIdList)
    {
        if (null != libIdList)
        {
            this.libIdList = libIdList.clone();
        }
        else
        {
            this.libIdList = null;
        }
    }

    /**
     * Returns a copy of the names, or an empty array when none were set.
     */
    public String[] getLibNameList()
    {
        if (null != libNameList)
        {
            return libNameList.clone();
        }
        return new String[0];
    }

    public void setLibNameList(String[] libNameList)
    {
        if (null != libNameList)
        {
            this.libNameList = libNameList.clone();
        }
        else
        {
            this.libNameList = null;
        }
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    public File getLibFile()
    {
        return libFile;
    }

    public void setLibFile(File libFile)
    {
        this.libFile = libFile;
    }

    public String getLibName()
    {
        return libName;
    }

    public void setLibName(String libName)
    {
        this.libName = libName;
    }

    public Long getLibId()
    {
        return libId;
    }

    public void setLibId(Long libId)
    {
        this.libId = libId;
    }

    public String getLibType()
    {
        return libType;
    }

    public void setLibType(String libType)
    {
        this.libType = libType;
    }

    public List<GlobeDeployStatusForm> getObjDeployList()
    {
        return objDeployList;
    }

    public void setObjDeployList(List<GlobeDeployStatusForm> objDeployList)
    {
        this.objDeployList = objDeployList;
    }

    public boolean isNeedClearInterval()
    {
        return needClearInterval;
    }

    public void setNeedClearInterval(boolean needClearInterval)
    {
        this.needClearInterval = needClearInterval;
    }

    public List<LibFileSync> getSyncLibFileList()
    {
        return syncLibFileList;
    }

    public void setSyncLibFileList(List<LibFileSync> syncLibFileList)
    {
        this.syncLibFileList = syncLibFileList;
    }

    public String getHashCode()
    {
        return hashCode;
    }

    public void setHashCode(String hashCode)
    {
        this.hashCode = hashCode;
    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static Map<String, String> getDeployOrUndeploy()
    {
        return deployOrUndeploy;
    }

    public static void setDeployOrUndeploy(Map<String, String> deployOrUndeploy)
    {
        LibraryFileAction.deployOrUndeploy = deployOrUndeploy;
    }

    public static List<LibFileSync> getSyncLibFileListStatic()
    {
        return syncLibFileListStatic;
    }

    /**
     * Replaces the list for every instance, so the next showListSyncLibFile in any session reads
     * it.
     */
    public static void setSyncLibFileListStatic(List<LibFileSync> syncLibFileListStatic)
    {
        LibraryFileAction.syncLibFileListStatic = syncLibFileListStatic;
    }

    public ILibraryFileService getLibraryFileService()
    {
        return libraryFileService;
    }

    public void setLibraryFileService(ILibraryFileService libraryFileService)
    {
        this.libraryFileService = libraryFileService;
    }

    public IGlobeDeployStatusService getGlobeDeployStatusService()
    {
        return globeDeployStatusService;
    }

    public void setGlobeDeployStatusService(IGlobeDeployStatusService globeDeployStatusService)
    {
        this.globeDeployStatusService = globeDeployStatusService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

}
