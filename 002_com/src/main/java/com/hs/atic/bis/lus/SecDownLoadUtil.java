package com.hs.atic.bis.lus;

import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.FsmProductParam;
import com.hs.atic.bis.lus.model.FsmProxyParam;
import com.hs.atic.bis.lus.model.FsmServerParam;
import com.hs.atic.bis.lus.model.FsmUpdateParam;
import com.hs.atic.bis.lus.model.LatestVersionTag;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.AppSumCbbLibrary;
import com.hs.atic.bis.lus.util.DownloadSignature;
import com.hs.atic.bis.lus.util.SHA256Digester;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LibFilePathUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.fds.util.PackUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class SecDownLoadUtil {

    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Most methods fetch this again from the ServiceContext before using it, so the value held
     * here is refreshed on each run; transient keeps it out of serialized state.
     */
    private transient ILibraryFileService libraryFileService;

    /**
     * Upper limit on library files held by the service; syncloadLibFile and saveLibFile both
     * compare the service's current count against it.
     */
    private int allLibFileNum = 40;

    /**
     * Bytes per kilobyte, used to turn a file length into the KB size stored with a library file
     * and to scale libFileSize.
     */
    private int libFileSizeUnit = 1024;

    /**
     * Size cap in megabytes: saveLibFile compares the KB size against libFileSize *
     * libFileSizeUnit, i.e. 50 * 1024 = 51200 KB.
     */
    private int libFileSize = 50;

    /**
     * Product name that createCondition maps to the Lib_BOT library type.
     */
    private static final String ANTI_DDOS = "AntiDDoS";

    /**
     * Static, so every instance shares it; holds the joined server ESNs, or a random identifier,
     * sent as the device ESN and filled on first use by getLibraryFileUpdateModelInfo.
     */
    private static String regist = "";

    /**
     * Local directory for downloads and generated files, filled lazily from LibFilePathUtil; file
     * names are appended by plain concatenation, so it must already end with a path separator for
     * the joined paths to point inside it.
     */
    private String libFilePath;

    /**
     * Name of the downloaded IPS engine archive, set by getUpdateInfo and removed again by
     * deleteIpsFile.
     */
    private String ipsEngFileName;

    /**
     * Name of the downloaded IPS signature library archive, set by getUpdateInfo; it is also the
     * base for the offline zip and ini names.
     */
    private String ipsLibFileName;

    /**
     * Name of the generated offline ini file, set only when creatOfflineIniFile runs.
     */
    private String ipsOfflineIniFileName;

    /**
     * Name of the offline zip that bundles the IPS library, engine and ini; set in getUpdateInfo
     * only when the server reports an engine version, and used as the stored library name for IPS.
     */
    private String ipsOfflineFileName;

    private static final String OFFLINE = "offline";

    /**
     * Read by addLibFileToSyncList to find the IPS archive on disk and save it under this name.
     */
    public String getIpsOfflineFileName() {
		return ipsOfflineFileName;
	}

	/**
     * 将换行符替换为下划线，防止日志注入
     * @param message
     * @return
     */
    private static String getcleanedMessage(String message){
        // A null message becomes an empty string so callers can concatenate without checks; e.g.
        // "a" followed by a line break and "b" is logged as "a_b".
        if(message == null){
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 获得esn，没有esn，生成一个随机数
     */
    private void getRegist() {
        libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        String esn = this.getEsn4LibFileUpdate();
        // With no server ESNs a random UUID with its four dashes removed (32 hex characters) is
        // used, so regist is never left empty after this call.
        if (AticUtil.isNull(esn)) {
            regist = UUID.randomUUID().toString().replaceAll("-", "");
        } else {
            regist = esn;
        }
    }

    /**
     * <p>Function: getEsn4LibFileUpdate</p>
     * <p>Description:拼接所有服务器的ESN</p>
     * <p>return: String</p>
     * @return
     */
    private String getEsn4LibFileUpdate()
    {
        StringBuffer esn = new StringBuffer();
        // Joins the ESNs without a separator, e.g. "A1" and "B2" give "A1B2"; a null or empty list
        // gives an empty string, which getRegist then replaces with a random value.
        List<String> esnList = ServerEsnBuilder.getInstance().getServerEsns();
        if (null != esnList && !esnList.isEmpty()) {
            for (String tempEsn : esnList) {
                esn.append(tempEsn);
            }
        }
        return esn.toString();
    }
    
    /**
     * 下载库文件并保存库文件信息
     */  
    public void downloadSecLibFile()
    {
        // May be null when no version query succeeded; addLibFileToSyncList treats null by writing
        // one failure entry per configured model.
        List<UpdateModel> updateInfoList =syncloadLibFile();
        // Re-reads the configuration so logging walks the configured models; a model that is
        // configured but absent from a non-null result list gets no log entry.
        List<UpdateModel> umList = this.getLibraryFileUpdateModelInfo();
        for(UpdateModel um : umList)
        {
            addLibFileToSyncList(updateInfoList,um);
        }
    }
    
    /**
     * <p>Function: syncloadLibFile</p>
     * <p>Description:同步库文件</p>
     *
     * @return
     */
    @SuppressWarnings("null")
    public List<UpdateModel> syncloadLibFile() {
        // Only models whose version query succeeded appear here, keyed by mode name.
        Map<String, List<UpdateModel>> updateInfoMap = this.getUpdateInfo();
        // Returns null rather than an empty list; downloadSecLibFile passes it on and
        // addLibFileToSyncList handles the null case.
        if (updateInfoMap.isEmpty()) {
            log.info("updateInfoMap is null or Empty");
            return null;
        }
        
        Set<Map.Entry<String, List<UpdateModel>>> restAuthSet = updateInfoMap.entrySet();
        //更新结果
        List<UpdateModel> updateInfoList = new ArrayList<UpdateModel>();
        setLibraryFileService(ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class));
        // Count of stored library files before this run; it is raised for each planned download
        // and lowered again when a download fails, so it tracks stored plus just-downloaded files
        // against allLibFileNum.
        int countLibraryFile = libraryFileService.getLibFileCount();
        for (Map.Entry<String, List<UpdateModel>> updateListEntry : restAuthSet) {
            // IPS models are fetched as a set and packed into one offline zip, so they take a
            // different path below.
            boolean isIps = updateListEntry.getKey().startsWith("IPS");

            List<UpdateModel> updateList = updateListEntry.getValue();
            if (null == updateList) {
                log.info("updateInfoList is null. updateListEntry.getKey() is :"+getcleanedMessage(updateListEntry.getKey()));
            }
            //每个库文件类型有多个版本时，检查在数据库中均未存在，然后判断是否需要下载
            Map<UpdateModel, Boolean> checkResult = this.checkDownload(updateList);
            
            for (Map.Entry<UpdateModel, Boolean> entry : checkResult.entrySet())
            {
                String libFileName ="";
                if (null != entry.getKey())
                {
                    //IPS需要使用离线压缩包格式
                    if (isIps)
                    {
                        // For IPS the stored library is the offline zip, so the existence check
                        // uses that name rather than one built from the feature map.
                        libFileName = ipsOfflineFileName;
                    }
                    else {
                        libFileName = getLibFileNameFromUpdateInfo(entry.getKey());
                    }
                }
                
                // Already stored, or nothing to fetch: code 420 marks the model as up to date, and
                // addLibFileToSyncList logs it as a success.
                if (libraryFileService.isExists(libFileName) || !entry.getValue()) {
                    //添加到操作日志
                    entry.getKey().setMessageCode("420");//不需要更新
                    
                    updateInfoList.add(entry.getKey());
                }
                else {
                    // Raising the count before the download reserves a slot; e.g. with 40 files
                    // stored the count becomes 41, which exceeds the limit of 40, so code 571903
                    // is set and nothing is downloaded.
                    countLibraryFile++;
                    if (countLibraryFile > allLibFileNum) {
                        entry.getKey().setMessageCode("571903");//库文件数量超过上限，无法更新
                        updateInfoList.add(entry.getKey());
                        continue;
                    }
                    
                    if (entry.getValue()) {
                        boolean isDownload = false;
                        if (isIps)
                        {
                            if (null == updateList)
                            {
                                log.info("updateList is null.");
                                break;
                            }
                            //对于IPS类型库更新结果要全部成功
                            for (UpdateModel updateModel1 : updateList)
                            {
                                isDownload = download(updateModel1);
                                if (!isDownload)
                                {
                                    break;
                                }

                            }
                            //全部更新成功后，需要对IPS的库进行打包
                            if (isDownload)
                            {
                                //生成线下安装用的ini文件
                                isDownload = creatOfflineIniFile(entry.getKey());
                                
                                if (isDownload)
                                {
                                    //打包线下安装用zip包
                                    isDownload = packSecIpsLib();
                                }
                            }
                            
                            if (!isDownload) {
                                
                                // Code 421 keeps addLibFileToSyncList from trying to save the IPS
                                // zip and selects the matching error text for the log.
                                entry.getKey().setMessageCode("421");//IPS更新失败
                            }
                            
                            //删除FSM产生的文件
                            deleteIpsFile();
                        }
                        else
                        {
                            isDownload = download(entry.getKey());
                        }
                        if (isDownload) {
                            entry.getKey().setDownLoad(true);
                        }
                        else
                        {
                            // Frees the slot reserved above, so a failed download does not count
                            // toward the limit for later models.
                            countLibraryFile--;
                        }
                    }
                    
                    // Every model that reaches here is added to the results, downloaded or not; a
                    // failed non-IPS download keeps code 0, and addLibFileToSyncList then saves
                    // only if the file exists on disk.
                    updateInfoList.add(entry.getKey());
                }
            }
        }
        return updateInfoList;
    }
    
    /**
     * 获取版本更新信息
     * @return 返回通过地址库、防DDos的更新信息
     */
    @SuppressWarnings("null")
    public Map<String, List<UpdateModel>> getUpdateInfo() {
        libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        // The server, proxy and product parameter objects are created once and reused for every
        // model; the product fields are overwritten on each iteration, and the proxy parameter is
        // passed exactly as constructed.
        FsmServerParam.ByReference fsmServerParam = new FsmServerParam.ByReference();
        try
        {
            fsmServerParam.setSzRemoteAddr(libraryFileService.getSecDownHttpUrl());
        }
        catch (UnsupportedEncodingException e1)
        {
            log.error("RemoteAddr i18n is error",e1);
        }
        // The port comes from the service as a string; a value that is not a number within short
        // range makes parseShort throw NumberFormatException, which is not caught here.
        fsmServerParam.setUsRemotePort(Short.parseShort(libraryFileService.getSecDownHttpPort()));
        FsmProxyParam.ByReference fsmProxyParam = new FsmProxyParam.ByReference();
        FsmProductParam.ByReference fsmProductParam = new FsmProductParam.ByReference();
        //记录每个模块查出来的版本信息，key值是模块名称 value是最新的版本信息。
        Map<String, List<UpdateModel>> updateMap = new HashMap<String, List<UpdateModel>>();
        // Sets the shared library path that the later IPS steps (ini, zip, delete) read.
        if (AticUtil.isNull(libFilePath)) {
            libFilePath = LibFilePathUtil.getLibFilePath();
        }
        
        List<UpdateModel> needUpdata = this.getLibraryFileUpdateModelInfo();
        for (UpdateModel updateModel : needUpdata) {
            
            List<UpdateModel> updateList = new ArrayList<UpdateModel>();
            String modeName = updateModel.getModeName();
            // A fresh update parameter and version tag for each model, so one model's answer
            // cannot carry over into the next.
            FsmUpdateParam.ByReference fsmUpdateParam = new FsmUpdateParam.ByReference();
            LatestVersionTag.ByReference latestVersionTag = new LatestVersionTag.ByReference();
            try {
                
                fsmUpdateParam.setSzLocalPath(libFilePath);
                fsmProductParam.setSzPrdName(updateModel.getProductName());
                fsmProductParam.setSzPrdVer(updateModel.getProductVersion());
                fsmProductParam.setSzDevEsn(updateModel.getEsn());
                fsmUpdateParam.setSzSdbCtrlItem(updateModel.getModeName());
            }
            catch (UnsupportedEncodingException e1) {
                log.error("SzLocalPath or SzPrdName or SzPrdVer or SzDevEsn SzSdbCtrlItem i18n error",e1);
            }
            
            AppSumCbbLibrary library = AppSumCbbLibrary.SYNC_INSTANCE;
            
            // Native call that fills latestVersionTag; a result of 0 means the query succeeded.
            int result = library.libGetVersion(fsmServerParam, fsmProxyParam, fsmProductParam, fsmUpdateParam, latestVersionTag);
            
            String szLatestVer = "";
            String szIpsEngineVer = "";
            try
            {
                // The tag fields are byte buffers; decoding them as UTF-8 and trimming drops
                // padding, since String.trim removes every character at or below U+0020, NUL
                // included.
                szLatestVer = new String(latestVersionTag.getSzLatestVer(), "utf-8").trim();
                szIpsEngineVer = new String(latestVersionTag.getSzIpsEngineVer(), "utf-8").trim();
            }
            catch (UnsupportedEncodingException e)
            {
                log.error("connectServerfailed!",e);
            }
            
            // A model is kept only when the call returned 0 and a version string came back;
            // otherwise it is left out of the returned map and gets no result entry.
            if ((0 == result) && (!szLatestVer.isEmpty())) 
            {
                    Map<String, FeatureModel> featureMap = new HashMap<String, FeatureModel>();
                    FeatureModel featureModel = new FeatureModel();
                    featureModel.setFeatureVersion(szLatestVer);
                    featureModel.setFeatureType("LIBRARY");
                    // The feature map is keyed by version string; the LIBRARY entry is always
                    // added, and an ENGINE entry follows when an engine version is reported.
                    featureMap.put(szLatestVer, featureModel);      
                    if (updateModel.getModeName().startsWith("IPS")){
                        // Records the IPS library archive name; e.g. mode "ABC_E" with version
                        // "1.0" gives "ABC_H_1.0.zip" (see getFileNameByFeatureModel).
                        this.ipsLibFileName = getFileNameByFeatureModel(updateModel,featureModel);
                        log.info("ipsLibFileName:"+getcleanedMessage(ipsLibFileName));
                    }
                        
                    String ipsEngineVersion = szIpsEngineVer.trim();
                    featureModel.setEngineVersion(ipsEngineVersion);
                    
                    if (!ipsEngineVersion.isEmpty()) {
                        FeatureModel featureModelEngine = new FeatureModel();
                        featureModelEngine.setFeatureVersion(szIpsEngineVer);
                        featureModelEngine.setFeatureType("ENGINE");
                        featureModelEngine.setEngineVersion(ipsEngineVersion);
                        featureMap.put(szIpsEngineVer, featureModelEngine);
                        
                        this.ipsEngFileName = this.getFileNameByFeatureModel(updateModel,featureModelEngine);
                        log.info("ipsEngFileName:"+getcleanedMessage(ipsEngFileName));
                        // The offline zip name replaces the library extension with "_offline.zip",
                        // e.g. "ABC_H_1.0.zip" becomes "ABC_H_1.0_offline.zip"; lastIndexOf takes
                        // the final dot, so dots inside the version are kept.
                        Integer dotLastIndex = ipsLibFileName.lastIndexOf('.');
                        if(dotLastIndex != -1)
                        {
                            this.ipsOfflineFileName = ipsLibFileName.substring(0,dotLastIndex) + "_" + OFFLINE + ".zip";
                        }
                        else
                        {
                            this.ipsOfflineFileName = "";
                        }
                        log.info("ipsOfflineFileName:"+getcleanedMessage(ipsOfflineFileName));
                    }
                    
                    updateModel.setFeatureMap(featureMap);
                    // Code 0 marks a found version; checkDownload and addLibFileToSyncList both
                    // test for this value.
                    updateModel.setMessageCode(String.valueOf(0));
                    updateList.add(updateModel);
                    // Each list holds only this one model, so every key maps to a single-element
                    // list.
                    updateMap.put(modeName, updateList);
            }
            else
            {
                log.info("no version exist or query result failed. result=" + result);
            }            
        }
        return updateMap;
    }
    
    /**
     * <p>Function: deleteIpsFile</p>
     * <p>Description:删除下载的IPS库文件</p>
     *
     */
    private void deleteIpsFile(){
        // Falls back to the configured path when getUpdateInfo has not set it.
        if (AticUtil.isNull(libFilePath))
        {
            libFilePath = LibFilePathUtil.getLibFilePath();
        }
        
        // Each name is deleted only once it has been set, and deleteFile skips files that are not
        // present, so a repeated call just finds nothing to remove.
        if (null != this.ipsEngFileName)
        {
            deleteFile(libFilePath + ipsEngFileName);
        }
        
        if (null != this.ipsLibFileName)
        {
            deleteFile(libFilePath + ipsLibFileName);
        }
        
        if (null != this.ipsOfflineIniFileName)
        {
            deleteFile(libFilePath + ipsOfflineIniFileName);
        }
    }
    
    /**
     * <p>Function: deleteFile</p>
     * <p>Description: 删除文件</p>
     *
     * @param fileAllpath
     */
    private void deleteFile(String fileAllpath)
    {
        File file = new File(fileAllpath);
        
        // A missing file is skipped silently, and a failed delete is only logged, never thrown, so
        // cleanup cannot abort the sync.
        if (file.exists())
        {
            boolean isSucess = file.delete();
            if (!isSucess)
            {
                log.error("file.delete() failed");
            }
        }
    }
    
    /**
     * @param updateInfoList
     * @param um
     */
    private void addLibFileToSyncList(
            List<UpdateModel> updateInfoList, UpdateModel um) {
        // One log record is built and reused for every entry written below; each branch sets
        // result, target and detail before writing, so no value is left over from the previous
        // entry.
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation("atic.bis.libraryFile.autosecdownload");
        syncSysLog.setModule("lego.dic.module.AticBis");
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setOperator("system");
        syncSysLog.setTerminalIp("127.0.0.1");
        ISysOptLog sysOptLog = ServiceContext.getInstance().getService(
                "sysLogService", ISysOptLog.class);
        // Both sides of the comparison are trimmed, so surrounding whitespace in configured or
        // returned mode names does not break the match.
        String modeName = um.getModeName().trim();
        
        if (null != updateInfoList) {
            for (UpdateModel updateModel : updateInfoList) {
                if (updateModel.getModeName().trim().equals(modeName)) {
                    // Code 0 covers successful downloads and failed non-IPS downloads alike;
                    // whether a save happens depends on the file actually being on disk.
                    if (updateModel.getMessageCode().equals(String.valueOf(0)))
                    {//如果状态是0则证明该类型库文件已经是最新版本 保存库文件
                        boolean isSave = false;
                        String libFilePathStr =LibFilePathUtil.getLibFilePath();
                        String libFileName = "";
                        if (updateModel.getModeName().startsWith("IPS"))
                        {//IPS需要使用离线模式文件
                            // IPS is stored as the offline zip built by packSecIpsLib, so its name
                            // comes from the field set in getUpdateInfo.
                            libFileName = this.getIpsOfflineFileName();
                        }
                        else
                        {
                            libFileName = this.getLibFileNameFromUpdateInfo(updateModel);
                        }
                        
                        // Takes the first feature's SHA-256; saveLibFile falls back to its own
                        // digest when this is null or empty.
                        String sha256=this.getLibFileSHA256FromUpdateInfo(updateModel);
                        File libFile =  new File(libFilePathStr + libFileName);
                        // No save is tried for an empty name or a file that is not on disk; isSave
                        // then stays false and a failure entry is logged.
                        if (!AticUtil.isNull(libFileName) && libFile.exists()) {
                            isSave = this.saveLibFile(libFileName, libFile,sha256);
                        }
                        
                        if (isSave) {
                            //添加到操作日志
                            syncSysLog.setResult(1);//成功
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.success");
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                        else {
                            //添加到操作日志
                            syncSysLog.setResult(0);//失败
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.fail");
                            sysOptLog.writeOptLog(syncSysLog);
                        }                    
                    }
                    else {
                        // Any other code becomes an i18n key by appending the code, e.g. 421 gives
                        // "atic.bis.libraryFile.sync.error.421".
                        String messageCode = "atic.bis.libraryFile.sync.error."
                                + updateModel.getMessageCode();
                        //代码是420时表示是不需要下载的库文件，不在国际化文件中配置
                        if("420".equals(updateModel.getMessageCode()))
                        {
                            // For code 420 the target is the name built from the feature map, not
                            // the IPS offline name, and the entry is logged as a success.
                            String remotelibFileName = this.getLibFileNameFromUpdateInfo(updateModel);
                            //添加到操作日志                       
                            syncSysLog.setResult(1);//成功
                            syncSysLog.setTarget(remotelibFileName);
                            syncSysLog.setDetail(messageCode);                  
                            sysOptLog.writeOptLog(syncSysLog);
                            // Skips the translation lookup below, since no text is configured for
                            // 420.
                            continue;
                        }
                        String message = AticUtil.getText(messageCode);
                        // When the looked-up text equals the key itself, the key is treated as
                        // untranslated and a generic unknown-error detail is logged instead.
                        if (message.equals(messageCode)) {
                            //添加到操作日志
                            syncSysLog.setResult(0);//失败
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
                            sysOptLog.writeOptLog(syncSysLog);
                        } else {
                            //添加到操作日志
                            syncSysLog.setResult(0);//失败
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                    }
                }
            }
        }
        else {
            // Reached when syncloadLibFile found no versions at all; each configured model then
            // gets a failure entry with detail lego.err.571917.
            log.warn("updateInfoList is null");
            //添加到操作日志
            syncSysLog.setResult(0);//失败
            syncSysLog.setTarget(modeName);
            syncSysLog.setDetail("lego.err.571917"); // 获取库文件更新信息失败
            sysOptLog.writeOptLog(syncSysLog);
        }
    }
    
    /**
     * 保存库文件信息至数据库
     */
    private boolean saveLibFile(String libFileName, File libFile,String sha256) {
        try {
            String libType = this.getLibType(libFileName);
            // Size in KB, always adding one, e.g. 2048 bytes gives 2048/1024 + 1 = 3, 2049 bytes
            // also gives 3, and an empty file gives 1.
            int libSize = (int) (libFile.length() / libFileSizeUnit + 1);
            // Import time is stored in whole seconds since the epoch.
            long importTime = System.currentTimeMillis() / 1000;
            String importType = "Update";
            String deployStatus = "undeployed";
            
            // The limit is 50 * 1024 = 51200 KB; a larger file raises an error code that the catch
            // below turns into a false return.
            if (libSize > libFileSize * libFileSizeUnit) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_MORE_BIG);
            }
            
            libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
            // A name that is already stored, or a store already holding allLibFileNum (40) files,
            // ends the save with false through the catch below.
            if (libraryFileService.isExists(libFileName)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_EXIST);
            }
            if (libraryFileService.getLibFileCount() >= allLibFileNum) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LIBFILE_COUNT_TO);
            }
            
            LibraryFileForm libraryFileForm = new LibraryFileForm();
            libraryFileForm.setLibType(libType);
            libraryFileForm.setLibName(libFileName);
            libraryFileForm.setLibSize(libSize);
            libraryFileForm.setImportTime(importTime);
            libraryFileForm.setImportType(importType);
            libraryFileForm.setDeployStatus(deployStatus);
            libraryFileForm.setDeployTime(0L);
            // With no SHA-256 from the server, the hash is produced by passing libFileName to the
            // SHA-256 digester.
            if(null==sha256 || "".equals(sha256))
            {
                libraryFileForm.setHashCode(SHA256Digester.getInstance().digest(libFileName));
            }
            else
            {
                libraryFileForm.setHashCode(sha256);
            }
            Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
            
            // A non-positive id from the service counts as a failed save.
            if (pkid <= 0) {
                return false;
            }
        }
        catch (LegoCheckedException e) {
            log.error("autoSecDownload.saveLibFile4DBAndFirstInstall LegoCheckedException" + e.getErrorCode() );
            return false;
        }
        catch (Exception e) {
            log.error("autoSecDownload.saveLibFile4DBAndFirstInstall Exception" +e );
            return false;
        }
        
        return true;
    }//end function
        
    /**
     * 根据库文件名称，获取库文件类型
     * 
     * @param libName
     * @return 库文件类型
     */
    public String getLibType(String libName) {
        // Matches by prefix and extension: REGION_H and location_sdb archives both map to
        // Lib_Location, CSG_H files must end in .mod, and any other name gets an empty type.
        String libType = "";
        if (libName.startsWith("location_sdb") && libName.endsWith(".zip")) {
            libType = "Lib_Location";
        }
        else if (libName.startsWith("REGION_H") && libName.endsWith(".zip")) {
            libType = "Lib_Location";
        }
        else if (libName.startsWith("IPS_H") && libName.endsWith(".zip")) {
            libType = "Lib_IPS";
        }
        else if (libName.startsWith("CNC_H") && libName.endsWith(".zip")) {
            libType = "Lib_CNC";
        }
        else if (libName.startsWith("IPRPU_H") && libName.endsWith(".zip")) {
            libType = "Lib_IpReputation";
        }
        else if (libName.startsWith("CSG_H") && libName.endsWith(".mod")) {
            libType = "Lib_SSLDetec";
        }
            
        return libType;
    }
    
    /**
     * 获取库文件名称
     * @param updateModel 
     * 
     * @return 库文件名称
     */
    public String getLibFileNameFromUpdateInfo(UpdateModel updateModel) {
        // Builds a name for every feature but returns only the first in the feature map's
        // iteration order; for an IPS model holding both a LIBRARY and an ENGINE feature, which
        // one comes first depends on that order. A null model or map gives an empty string.
        List<String> libFileNameList = new ArrayList<String>();
        if (null != updateModel && null != updateModel.getFeatureMap()) {
            for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
                String libFileTemp = this.getFileNameByFeatureModel(updateModel, featureModel);
                libFileNameList.add(libFileTemp);
            }
            
            if (!libFileNameList.isEmpty()) {
                return libFileNameList.get(0);
            }
        }
        
        return "";
    }
    
    /**
     * 获取库文件SHA256
     * @param updateModel 
     * 
     * @return 库文件签名
     * 
     */
    public String getLibFileSHA256FromUpdateInfo(UpdateModel updateModel) {
        // Same selection as getLibFileNameFromUpdateInfo: the SHA-256 of the first feature in
        // iteration order, or an empty string for a null model or an empty map.
        List<String> sha256List = new ArrayList<String>();
        if (null != updateModel) {
            for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
                String sha256 = featureModel.getFeatureSHA256();
                sha256List.add(sha256);
            }
            
            if (!sha256List.isEmpty()) {
                return sha256List.get(0);
            }
        }
        
        return "";
    }
    
    /**
     * 获取最新版本的信息，并下载库文件、底层引擎
     * @param updateModel 版本信息
     * @return boolean 是否下载成功 true--成功  false--失败
     */
    public boolean download(UpdateModel updateModel) {
        libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        AppSumCbbLibrary library = AppSumCbbLibrary.SYNC_INSTANCE;
        FsmServerParam.ByReference fsmServerParam = new FsmServerParam.ByReference();
        // Address and port are read from the service again, with the same parsing rules as in
        // getUpdateInfo.
        fsmServerParam.setUsRemotePort(Short.parseShort(libraryFileService.getSecDownHttpPort()));
        FsmProxyParam.ByReference fsmProxyParam = new FsmProxyParam.ByReference();
        FsmProductParam.ByReference fsmProductParam = new FsmProductParam.ByReference();
        FsmUpdateParam.ByReference fsmUpdateParam = new FsmUpdateParam.ByReference();
        try
        {
            fsmServerParam.setSzRemoteAddr(libraryFileService.getSecDownHttpUrl());
            fsmProductParam.setSzPrdName(updateModel.getProductName());
            fsmProductParam.setSzPrdVer(updateModel.getProductVersion());
            fsmProductParam.setSzDevEsn(updateModel.getEsn());
            fsmUpdateParam.setSzLocalPath(LibFilePathUtil.getLibFilePath());
            fsmUpdateParam.setSzSdbCtrlItem(updateModel.getModeName());
        }
        catch (UnsupportedEncodingException e1)
        {
            log.error("SzRemoteAddr or SzPrdName or SzPrdVer or SzDevEsn or SzLocalPath or SzSdbCtrlItem i18n error", e1);
        }
        
        // downloadStatus starts at 0, so an exception in the non-IPS call is reported through
        // downLoadResult rather than through the status check.
        int downloadStatus = 0;
        UpdateModel um = updateModel;
        boolean downLoadResult = true;
        
        // IPS models make one native update call per feature, each with its own update parameter.
        if (updateModel.getModeName().startsWith("IPS")) {
            for (FeatureModel featureModel : um.getFeatureMap().values())
            {
                downloadStatus = 0;
                FsmUpdateParam.ByReference fsmParam = new FsmUpdateParam.ByReference();
                try
                {
                    fsmParam.setSzLocalPath(LibFilePathUtil.getLibFilePath());
                    fsmParam.setSzSdbCtrlItem(updateModel.getModeName());            
                }
                catch (UnsupportedEncodingException e1)
                {
                    log.error("SzRemoteAddr or SzPrdName or SzPrdVer or SzDevEsn or SzLocalPath or SzSdbCtrlItem i18n error", e1);
                }
                // Only the LIBRARY feature carries the engine name "IPS", P2S type 1 and the
                // engine version; the ENGINE feature is requested with just the path and mode
                // name.
                if ("LIBRARY".equalsIgnoreCase(featureModel.getFeatureType()))
                {
                    try
                    {
                        fsmParam.setSzEngName("IPS");
                        fsmParam.setUlP2sType(1);
                        fsmParam.setSzEngVer(featureModel.getEngineVersion());
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        log.error("SzEngName or SzEngVer i18n error",e);
                    }
                }
                
                try {
                    // Any exception or non-zero status returns false at once, so later features
                    // are not fetched; syncloadLibFile then marks the model 421.
                    downloadStatus = library.libUpdate(fsmServerParam, fsmProxyParam, fsmProductParam, fsmParam);
                } catch (Exception e) {
                    log.error("download error:", e);
                    return false;
                }
                
                if (0 != downloadStatus)
                {
                    log.error("download fail,downloadStatus:" + downloadStatus);
                    return false;
                }
            }
            
            // Reaching here means every feature returned status 0.
            return downLoadResult;
        }
        else
        {
            try
            {
                // Non-IPS models use a single call with the update parameter built above.
                downloadStatus = library.libUpdate(fsmServerParam, fsmProxyParam, fsmProductParam, fsmUpdateParam);
            }
            catch (Exception e) 
            {
                log.error("download error:", e);
                downLoadResult = false;
            }
            
            if (0 != downloadStatus)
            {
                log.error("download fail");
                downLoadResult = false;
            }
        }
        return downLoadResult;
    }



    /**
     * <p>Function: creatOfflineIniFile</p>
     * <p>Description:产生离线安装用Ini文件</p>
     *
     * @return
     */
    private boolean creatOfflineIniFile(UpdateModel updateModel)
    {
        // Derives the ini name from the library name, e.g. "ABC_H_1.0.zip" becomes
        // "ABC_H_1.0_offline.ini"; it relies on ipsLibFileName having been set by getUpdateInfo.
        this.ipsOfflineIniFileName = ipsLibFileName.substring(0, ipsLibFileName.lastIndexOf('.')) + "_" + OFFLINE + ".ini";
        log.info("ipsOfflineIniFileName:"+getcleanedMessage(ipsOfflineIniFileName));
        
        DownloadSignature downloadSignature = new DownloadSignature();
        // DownloadSignature writes the ini into libFilePath, and its boolean result decides
        // whether packing goes ahead.
        return downloadSignature.writeNewIniFile(updateModel, this.libFilePath, ipsOfflineIniFileName);
    }

    /**
     * <p>Function: packSecIpsLib</p>
     * <p>Description: 打包ips和引擎zip</p>
     *
     * @return
     */
    private boolean packSecIpsLib()
    {
        boolean isSuccess = false;
        // All three inputs are taken from libFilePath and zipped into the offline archive; their
        // existence is not checked here, and any exception from PackUtil makes the result false.
        File sdbFile = new File(libFilePath + this.ipsLibFileName);
        File engineFile = new File(libFilePath + this.ipsEngFileName);
        File newIniFile = new File(libFilePath + this.ipsOfflineIniFileName);
        String zipFilePath = libFilePath + this.ipsOfflineFileName;
        File zipFile = new File(zipFilePath);
        Collection<File> resFileList = new ArrayList<File>();
        
        resFileList.add(sdbFile);
        resFileList.add(engineFile);
        resFileList.add(newIniFile);
        
        try
        {
            PackUtil.zipFiles(resFileList, zipFile);
            isSuccess = true;
        }
        catch (Exception e)
        {
            log.error("packSecIpsLib filed",e);
        }

        return isSuccess;
    }

    /**
     * 检查待下载库文件是否已经被手动下载
     * @param updateList 待检测库文件列表
     * @return 库文件更新信息及是否需要下载
     */
    public Map<UpdateModel, Boolean> checkDownload(List<UpdateModel> updateList) {
        Map<UpdateModel, Boolean> checkResult = new HashMap<UpdateModel, Boolean>();
        // Null or empty input gives an empty map, so callers iterate over nothing.
        if (null == updateList || updateList.isEmpty()) {
            return checkResult;
        }
        
        ILibraryFileService libraryFileServices = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        boolean isActive = false;
        
        for (UpdateModel um : updateList) {
            // Only models with code 0 get the feature checks; every model is still put into the
            // map with the current flag.
            if (um.getMessageCode().equals(String.valueOf(0))) {//如果状态是0则证明已查询到该类型库文件的最新版本
                
                for (Map.Entry<String, FeatureModel> entry : um.getFeatureMap().entrySet())
                {
                    Map<String, String> queryMap = createCondition(um, entry);
                    // Queries the store with the name, type and import type from createCondition;
                    // a match is only logged and does not change the flag, so skipping files that
                    // are already stored is left to the isExists check in syncloadLibFile.
                    int libraryFileCount = libraryFileServices.queryByPage(queryMap, 0, 0).getCount();
                    
                    if (libraryFileCount > 0) {//此库文件已经存在
                        log.info("atic has the last lib file.");
                    }
                }
                
                if (um.getFeatureMap().isEmpty()) {
                    log.info("no lib file to down.");
                }
                else
                {
                    log.info("has lib file to down, productName : "+getcleanedMessage( um.getProductName()));
                    // A non-empty feature map marks the model for download; lists from
                    // getUpdateInfo hold one model each, so the flag reflects that single model.
                    isActive = true;
                }
            }
            
            checkResult.put(um, isActive);
        }
        
        return checkResult;
    }
    
    /**
     * @param um
     * @param entry
     * @return 查询是否存在当前待下载库文件的条件
     */
    private Map<String, String> createCondition(UpdateModel um, Map.Entry<String, FeatureModel> entry) {
        //根据地址库、IPS、SSLDetec区分不同的库名称
        String libName = this.getFileNameByFeatureModel(um, entry.getValue());
        
        // The type is chosen by product name alone: AntiDDoS gives Lib_BOT and every other product
        // gives Lib_Location.
        String libType = "";
        //依据产品名称区分库文件类型
        if(ANTI_DDOS.equals(um.getProductName())) {
            libType="Lib_BOT";
        } else {
            libType="Lib_Location";
        }
        Map<String, String> queryMap = new HashMap<String, String>(); 
        queryMap.put("libName", libName);
        queryMap.put("libType",libType);
        queryMap.put("importType","Update");
        return queryMap;
    }
    
    /**
     * <p>Function: getFileNameByFeatureModel</p>
     * <p>Description:[根据模型生成文件名]</p>
     * <p>return: String</p>
     * @param um
     * @param featureModel
     */
    private String getFileNameByFeatureModel(UpdateModel um,FeatureModel featureModel)
    {
        // ENGINE features keep the mode name unchanged, e.g. mode "ABC_E" and version "2.0" give
        // "ABC_E_2.0.zip".
        if("ENGINE".equalsIgnoreCase(featureModel.getFeatureType()))
        {
            return um.getModeName() +"_"+featureModel.getFeatureVersion()+".zip";           
        }

        if(um.getLibFileType().contains("SSLDetec"))
        {
            // Libraries whose type contains "SSLDetec" are named by version alone, e.g. version
            // "V1" gives "V1.mod".
            return featureModel.getFeatureVersion()+".mod";
        }
        else
        {
            // Other libraries replace every "_E" in the mode name with "_H", e.g. "ABC_E" and
            // "1.0" give "ABC_H_1.0.zip"; replaceAll reads the pattern as a regex, and this one
            // holds no special characters.
            return um.getModeName().replaceAll("_E", "_H")+"_"+featureModel.getFeatureVersion()+".zip"; 
        }      
    }
    
    /**
     * 从配置文件读取待更新的库文件信息
     * @return 库文件更新信息集合
     */
    public List<UpdateModel> getLibraryFileUpdateModelInfo() {
        // Read from the classpath root; a missing or unparsable resource gives an empty list, so
        // the sync has nothing to process.
        Document document = this.openXML("/libraryFile.xml");
        List<UpdateModel> umList = new ArrayList<UpdateModel>();
        
        if (null == document) {
            log.info("document is null.");
            return umList;
        }
        
        List<?> list = document.selectNodes("//libraryFiles/libraryFile");
        
        for (Object object : list) {
            
            Node node = (Node) object;
            //产品类型
            String type = node.selectSingleNode("@type").getText();
            //产品名称
            String productName = node.selectSingleNode("@productName").getText();
            //产品版本
            String productVersion = node.selectSingleNode("@productVersion").getText();
            //模块名称
            String modeName = node.selectSingleNode("@modeName").getText();
            
            UpdateModel um = new UpdateModel();
            um.setLibFileType(type);
            
            um.setModeName(modeName);
            // The current version has a value only for Lib_BOT; see findLibFileMaxVer.
            um.setCurVer(findLibFileMaxVer(type));
            // regist is static, so the ESN lookup runs at most once per class load, on the first
            // configured element.
            if (AticUtil.isNull(regist)) {
                this.getRegist();
            }
            
            um.setEsn(regist);
            // The license key joins regist and type, e.g. regist "R1" and type "Lib_BOT" give
            // "R1_Lib_BOT".
            um.setLac(regist+"_"+type);
            um.setProductName(productName);
            um.setProductVersion(productVersion);
            umList.add(um);
        }
        return umList;
    }    
    
    /**
     * 在数据库中查询最新版本库文件信息
     * @param libFileType 库文件类型
     * @return 最大版本号
     */
    private String findLibFileMaxVer(String libFileType) {
        String libFileMaxVer = "";
        libraryFileService = ServiceContext.getInstance().getService("libraryFileService", ILibraryFileService.class);
        LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile(libFileType);

        if (null != libFileForm && libFileType.equalsIgnoreCase("Lib_BOT")) {
            //取文件名第三段并去掉4个字符的扩展名
            String maxVer = libFileForm.getLibName().split("_")[2];
            // e.g. a stored name "a_b_123.zip" splits into "a", "b" and "123.zip", and dropping
            // the last four characters leaves "123".
            libFileMaxVer = maxVer.substring(0, maxVer.length() - 4);
        }       
        return libFileMaxVer;
    }//end function
    
    /**
     * openXML
     * @param path
     * @return document
     */
    private Document openXML(String path) {
        Document document = null;
        InputStream inputStream = null;
        try {
            inputStream = SecDownLoadUtil.class
                    .getResourceAsStream(path);
            SAXReader reader = new SAXReader();
            // Turns off loading of external DTDs, so reading the file does not fetch anything
            // beyond the classpath resource.
            reader.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            document = reader.read(inputStream);
        }
        catch (SAXException e) {
            // Any failure is logged and leaves document null, which getLibraryFileUpdateModelInfo
            // turns into an empty list.
            log.error(e.getMessage());
        }
        catch (Exception e) {
            log.error("openXML() Exception:", e);
        }
        finally {
            // The stream is closed in finally, so it is released on success and on failure alike.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            }
            catch (IOException e) {
                log.error("openXML() inputStream.close() Exception:", e);
            }
        }
        
        return document;
    }

    public ILibraryFileService getLibraryFileService() {
        return libraryFileService;
    }

    /**
     * Called by syncloadLibFile with a freshly fetched service before it counts and checks library
     * files.
     */
    public void setLibraryFileService(ILibraryFileService libraryFileService) {
        this.libraryFileService = libraryFileService;
    }
    
}
