/*
 * Serves the syslog forwarding pages: it lists configured remote syslog servers one page at a
 * time, prepares the edit form, saves a new or changed server together with an optional uploaded
 * truststore file, deletes servers, shows or downloads the stored truststore, and validates form
 * input. Request data sits in the instance fields (entity, checkbox string, id, id list, uploaded
 * file) before an action method runs. The methods then either put page data back into fields or
 * send a plain result code through responseResult. validateParams and validatePort check request
 * parameters and receive-port settings, while setSyslogServer goes on only when the checkbox
 * string splits into exactly sixteen parts.
 */
package com.hs.atic.system;

import com.huawei.atic.util.RadioBean;
import com.hs.atic.bis.util.ServerBisUtil;
import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.syslog.entity.SyslogReceiveConfEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.syslog.entity.SyslogServerEntityForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;
import com.huawei.secsyslog.SyslogServerUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * The truststore is always written under the fixed name third_truststore in the certificate
 * directory, so one file serves every configured server. A copy with a _temp suffix exists only
 * while an upload is being checked.
 */
public class ServerSyslogServerAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    /**
     * 序列化Id
     */
    private static final long serialVersionUID = -8223252142376295903L;

    /** 日志窗口中增加的复选框的数量 */
    private static final int SYSLOG_SERVER_CHECKBOX_SUM = 16;

    /** 缓冲区字节长度 */
    private static final int BYTE_ARRAY_SIZE = 1024;

    /** 最低告警等级 - 提示 */
    private static final int SEVERITY_WARNING = 1;

    /** 最低告警等级 - 次要 */
    private static final int SEVERITY_MINOR = 2;

    /** 最低告警等级 - 重要 */
    private static final int SEVERITY_MAJOR = 3;

    /** 最低告警等级 - 紧急 */
    private static final int SEVERITY_CRITICAL = 4;

    /** 日志窗口复选框多选时参数 */
    private String checkboxParams = "";

    /** 告警严重度JSON数据 */
    private String alarmMinLevelData = null;

    /** 配置项实体 */
    private SyslogServerEntity syslogServerEntity = null;

    /** 第三方syslog服务器证书truststore文件 */
    private File syslogServerKeystore;

    /** 第三方syslog服务器证书truststore详情 */
    private String keystoreDetail = "";

    /** 设置参数实体 */
    private SyslogReceiveConfEntity syslogReceiveConfEntity = null;

    /** 协议类型列表 */
    private List<RadioBean> protocolList = null;

    /** 默认域传输类型列表 */
    private List<RadioBean> defaultZoneList = null;

    /** syslogserver列表 */
    private List<SyslogServerEntityForm> syslogServerList;

    /** syslogserver的id */
    private int id;

    /** 待删除的syslogserver id列表，以逗号结尾 */
    private String serverIds = null;

    /** syslogserver最大数量 */
    private int maxNumber = 5;

    /**
     * Get checkboxParams
     * @return the checkboxParams
     */
    public String getCheckboxParams() {
        return checkboxParams;
    }

    /**
     * set checkboxParams
     * @param checkboxParams the checkboxParams to set
     */
    public void setCheckboxParams(String checkboxParams) {
        this.checkboxParams = checkboxParams;
    }

    /**
     * Get alarmMinLevelData
     * @return the alarmMinLevelData
     */
    public String getAlarmMinLevelData() {
        return alarmMinLevelData;
    }

    /**
     * set alarmMinLevelData
     * @param alarmMinLevelData the alarmMinLevelData to set
     */
    public void setAlarmMinLevelData(String alarmMinLevelData) {
        this.alarmMinLevelData = alarmMinLevelData;
    }

    /**
     * Get syslogServerEntity
     * @return the syslogServerEntity
     */
    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }

    /**
     * set syslogServerEntity
     * @param syslogServerEntity the syslogServerEntity to set
     */
    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }

    /**
     * Get protocolList
     * @return the protocolList
     */
    public List<RadioBean> getProtocolList() {
        return protocolList;
    }

    /**
     * set protocolList
     * @param protocolList the protocolList to set
     */
    public void setProtocolList(List<RadioBean> protocolList) {
        this.protocolList = protocolList;
    }

    /**
     * Get defaultZoneList
     * @return the defaultZoneList
     */
    public List<RadioBean> getDefaultZoneList() {
        return defaultZoneList;
    }

    /**
     * set defaultZoneList
     * @param defaultZoneList the defaultZoneList to set
     */
    public void setDefaultZoneList(List<RadioBean> defaultZoneList) {
        this.defaultZoneList = defaultZoneList;
    }

    /**
     * Get syslogServerKeystore
     * @return the syslogServerKeystore
     */
    public File getSyslogServerKeystore() {
        return syslogServerKeystore;
    }

    /**
     * set syslogServerKeystore
     * @param syslogServerKeystore the syslogServerKeystore to set
     */
    public void setSyslogServerKeystore(File syslogServerKeystore) {
        this.syslogServerKeystore = syslogServerKeystore;
    }

    /**
     * Get keystoreDetail
     * @return the keystoreDetail
     */
    public String getKeystoreDetail() {
        return keystoreDetail;
    }

    /**
     * set keystoreDetail
     * @param keystoreDetail the keystoreDetail to set
     */
    public void setKeystoreDetail(String keystoreDetail) {
        this.keystoreDetail = keystoreDetail;
    }

    /**
     * Get syslogReceiveConfEntity
     * @return the syslogReceiveConfEntity
     */
    public SyslogReceiveConfEntity getSyslogReceiveConfEntity() {
        return syslogReceiveConfEntity;
    }

    /**
     * set syslogReceiveConfEntity
     * @param syslogReceiveConfEntity the syslogReceiveConfEntity to set
     */
    public void setSyslogReceiveConfEntity(SyslogReceiveConfEntity syslogReceiveConfEntity) {
        this.syslogReceiveConfEntity = syslogReceiveConfEntity;
    }

    /**
     * Get syslogServerList
     * @return the syslogServerList
     */
    public List<SyslogServerEntityForm> getSyslogServerList() {
        return syslogServerList;
    }

    /**
     * set syslogServerList
     * @param syslogServerList the syslogServerList to set
     */
    public void setSyslogServerList(List<SyslogServerEntityForm> syslogServerList) {
        this.syslogServerList = syslogServerList;
    }

    /**
     * Get id
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * set id
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get serverIds
     * @return the serverIds
     */
    public String getServerIds() {
        return serverIds;
    }

    /**
     * set serverIds
     * @param serverIds the serverIds to set
     */
    public void setServerIds(String serverIds) {
        this.serverIds = serverIds;
    }

    /**
     * Get maxNumber
     * @return the maxNumber
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * Set maxNumber
     * @param maxNumber the maxNumber to set
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * 分页查询syslogserver列表
     * @return String
     */
    public String showSyslogServer() {
        // Rebuilds syslogServerList on every call, so a missing service leaves an empty list
        // rather than rows from an earlier call. The query passes no conditions and uses the
        // inherited paging fields start and pageSize.
        ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
        syslogServerList = new ArrayList<>();
        if (null != syslogServerService) {
            Map<String, String> conditionMap = new HashMap<>();
            Paging paing = syslogServerService.queryByPage(conditionMap, start, pageSize);
            List<SyslogServerEntity> servers = paing.getData();
            // total is only updated when the page has rows, so an empty page keeps whatever value
            // the inherited field already held.
            if (!servers.isEmpty()) {
                for (int i = 0; i < servers.size(); i++) {
                    SyslogServerEntity server = servers.get(i);
                    // Each entity is copied into a form object that also carries its readable
                    // summary of what is forwarded.
                    SyslogServerEntityForm form = new SyslogServerEntityForm();
                    AticUtil.copyProperties(server, form);
                    form.setShowTransmitType(getShowTransmitString(server));
                    syslogServerList.add(form);
                }
                total = paing.getCount();
            }
            // maxNumber is refreshed from the syslog utility only when the service is present;
            // otherwise the field keeps its current value, 5 unless it was set.
            maxNumber = SyslogServerUtil.getInstance().getMaxNumber();
        }
        return "success";
    }


    /**
     * 获取展示的transmitType值
     * @param syslogServer SyslogServerEntity syslogServer
     * @return String
     */
    private String getShowTransmitString(SyslogServerEntity syslogServer) {
        // Joins the localized label of every enabled item with commas, in fixed order: the log
        // types, the alarm switch, the minimum alarm level, then the inbound and outbound
        // collection logs. A flag counts as enabled only when it equals exactly 1.
        StringBuffer showTransmitType = new StringBuffer();
        if (1 == syslogServer.getAticOptlog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.aticsyslog") + ",");
        }
        if (1 == syslogServer.getDeviceSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.devicesyslog") + ",");
        }
        if (1 == syslogServer.getThirdSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.thirdsyslog") + ",");
        }
        if (1 == syslogServer.getFlowSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ddosflowsyslog") + ",");
        }
        if (1 == syslogServer.getFlowSyslogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ddosflowsyslog.outbound") + ",");
        }
        if (1 == syslogServer.getIpFlowSecondsSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.ipFlowSecondsSyslog") + ",");
        }
        if (1 == syslogServer.getAlarmSyslog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.fault") + ",");
        }
        // At most one severity label is added, for levels 1 to 4, and any other level adds none.
        // For example aticOptlog 1, alarmMinLevel 3 and all other flags 0 give the atic log label,
        // a comma, then the major label.
        if (SEVERITY_WARNING == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.warning") + ",");
        } else if (SEVERITY_MINOR == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.minor") + ",");
        } else if (SEVERITY_MAJOR == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.major") + ",");
        } else if (SEVERITY_CRITICAL == syslogServer.getAlarmMinLevel()) {
            showTransmitType.append(getText("lego.fault.severity.critical") + ",");
        }
        if (1 == syslogServer.getAlarmAbnormityLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.abnormitylog") + ",");
        }
        if (1 == syslogServer.getAlarmAttackLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.attacklog") + ",");
        }
        if (1 == syslogServer.getAlarmRefreshLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.refreshlog") + ",");
        }
        if (1 == syslogServer.getAlarmDetailLog()) {
            showTransmitType.append(getText("lego.lab.com.syslog.detaillog") + ",");
        }
        if (1 == syslogServer.getAlarmAbnormityLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.abnormitylog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmAttackLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.attacklog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmRefreshLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.refreshlog.outbound") + ",");
        }
        if (1 == syslogServer.getAlarmDetailLogOutbound()) {
            showTransmitType.append(getText("lego.lab.com.syslog.detaillog.outbound") + ",");
        }
        String transmitType = showTransmitType.toString();
        // Every appended label ends in a comma, so the last character is dropped. The empty check
        // keeps substring from being called with an end index of -1.
        if (!transmitType.isEmpty()) {
            transmitType = transmitType.substring(0, transmitType.length() - 1);
        }
        return transmitType;
    }

    /**
     * 编辑页面初始化
     * @return String
     */
    public String editSyslogServer() {
        // The combo data and both radio lists are built before the service lookup, so the form has
        // its choices even if the service is missing; in that case syslogServerEntity stays as it
        // was.
        alarmMinLevelData = getAlarmMinLevelCombData();
        initProtocolRadioGroup();
        initDefaultZoneTransmitRadioGroup();
        ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
        if (null != syslogServerService) {
            // An id of 0 means a new server and gives an empty entity; any other id loads the
            // stored one.
            if (0 != id) {
                syslogServerEntity = syslogServerService.getSyslogServerById(id);
            } else {
                syslogServerEntity = new SyslogServerEntity();
            }
            // The truststore password kept in configuration is decrypted and placed on the entity,
            // so the form carries the current password for new and existing servers alike.
            StringBuffer pwd = DataProtectServiceConst.sdpDecryptInitDataBuffer(ServerVsmUtil.getInstance().getThridCertPwdFromCfg());
            syslogServerEntity.setCerStorePwd(pwd.toString());
        }
        return "success";
    }

    // CHECKSTYLE:OFF
    /**
     * 新增或修改syslogserver
     */
    public void setSyslogServer() {
        // An entity id of 0 marks a new server. Only new servers are checked against the count
        // limit and for a server with the same address and port.
        boolean isAdd = (0 == syslogServerEntity.getId());
        ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
        if (isAdd) {
            int max = SyslogServerUtil.getInstance().getMaxNumber();
            List<SyslogServerEntity> servers = syslogServerService.getSyslogServer();
            maxNumber = max;
            // With a limit of 5 and five stored servers, the add is refused with MAX before
            // anything is parsed or written to the operation log.
            if (servers.size() >= max) {
                responseResult("MAX");
                return;
            }
            
            Map<String, String> map = new HashMap<>();
            map.put("serverIp", syslogServerEntity.getServerIp());
            map.put("serverPort", syslogServerEntity.getServerPort() + "");
            // The lookup uses serverIp and serverPort as conditions, and a returned id above 0 is
            // answered with EXIST.
            SyslogServerEntity server = syslogServerService.getSyslogServer(map);
            if (0 < server.getId()) {
                logger.error("syslogServerEntity has been existed a same serverip and port server.");
                responseResult("EXIST");
                return;
            }
        }
        // The checkbox string must split into exactly 16 values, one per flag set below. On any
        // other count the method logs and returns without a response or an operation log entry.
        // Each value goes through Integer.parseInt outside the try block, so non-numeric text
        // throws NumberFormatException out of this method.
        String[] checkboxCheckeds = checkboxParams.split(",");
        if (SYSLOG_SERVER_CHECKBOX_SUM != checkboxCheckeds.length) {
            logger.error("checkboxCheckeds's length is wrong. checkboxCheckeds is :" + checkboxCheckeds.length);
            return;
        }
        // Positions are fixed: 0 to 6 are the log-type and alarm switches, 7 to 14 the inbound and
        // outbound collection logs, and 15 the transfer protocol. The page must therefore send
        // them in this order.
        syslogServerEntity.setAticOptlog(Integer.parseInt(checkboxCheckeds[0]));
        syslogServerEntity.setDeviceSyslog(Integer.parseInt(checkboxCheckeds[1]));
        syslogServerEntity.setThirdSyslog(Integer.parseInt(checkboxCheckeds[2]));
        syslogServerEntity.setFlowSyslog(Integer.parseInt(checkboxCheckeds[3]));
        syslogServerEntity.setFlowSyslogOutbound(Integer.parseInt(checkboxCheckeds[4]));
        syslogServerEntity.setIpFlowSecondsSyslog(Integer.parseInt(checkboxCheckeds[5]));
        syslogServerEntity.setAlarmSyslog(Integer.parseInt(checkboxCheckeds[6]));
        //数据采集日志上传(按项)
        syslogServerEntity.setAlarmAbnormityLog(Integer.parseInt(checkboxCheckeds[7]));
        syslogServerEntity.setAlarmAttackLog(Integer.parseInt(checkboxCheckeds[8]));
        syslogServerEntity.setAlarmRefreshLog(Integer.parseInt(checkboxCheckeds[9]));
        syslogServerEntity.setAlarmDetailLog(Integer.parseInt(checkboxCheckeds[10]));
        syslogServerEntity.setAlarmAbnormityLogOutbound(Integer.parseInt(checkboxCheckeds[11]));
        syslogServerEntity.setAlarmAttackLogOutbound(Integer.parseInt(checkboxCheckeds[12]));
        syslogServerEntity.setAlarmRefreshLogOutbound(Integer.parseInt(checkboxCheckeds[13]));
        syslogServerEntity.setAlarmDetailLogOutbound(Integer.parseInt(checkboxCheckeds[14]));
        syslogServerEntity.setTransferProtocol(Integer.parseInt(checkboxCheckeds[15]));
        boolean isSave = false;
        boolean isSaveServer = false;
        try {
            // 1 表示TCP协议
            if (1 == syslogServerEntity.getTransferProtocol() && null != syslogServerKeystore) {
                // checkFileSize throws LegoCheckedException for files over 1048576 bytes, and the
                // catch below turns that into OFFLINE.
                checkFileSize();
                // The upload is parsed from a temporary copy with the submitted password before it
                // replaces the stored truststore, so a file that yields the marker text never
                // overwrites it. This return is inside try, so the finally block still logs the
                // operation with result 0 because isSave is still false.
                if ("Analysis failed.".equals(checkFileIsCorrect())) {
                    responseResult("Analysis failed.");
                    return;
                }
                syslogServerEntity.setSyslogServerKeystore(syslogServerKeystore);
                // A failed file save does not stop the entity save. It is reported later as
                // SAVE_FEILED, but only when the entity itself was stored.
                isSaveServer = AticUtil.saveFile(syslogServerKeystore, getCertsPath() + "third_truststore");
            } else {
                isSaveServer = true;
            }
            // A null or empty password is stored unchanged.
            if (null != syslogServerEntity.getCerStorePwd() && !syslogServerEntity.getCerStorePwd().isEmpty()) {
                // The password is encrypted before it is stored, with or without an upload.
                syslogServerEntity.setCerStorePwd(DataProtectServiceConst.sdpEncryptInitData(syslogServerEntity.getCerStorePwd()));
            }
            // isSave stays false when the service is missing, so the request ends as OFFLINE.
            if (null != syslogServerService) {
                isSave = syslogServerService.modifySyslogServer(syslogServerEntity);
            }
        } catch (Exception e) {
            // Any exception in the block, including the size check and a parse exception from
            // checkFileIsCorrect, ends as OFFLINE. The finally block runs before the return and
            // logs a failed operation.
            logger.error("syslogServerEntity saved failed", e);
            responseResult("OFFLINE");
            return;
        } finally {
            // An operation log entry is written for every path that enters the try block, early
            // returns included. It records create or modify according to isAdd.
            SysOptLog oOptLog = new SysOptLog();
            Date date = new Date();
            oOptLog.setDate(date);
            oOptLog.setLevel(3);
            oOptLog.setTarget("lego.lab.com.syslogserver");
            oOptLog.setTargetLocal(true);
            oOptLog.setModule("lego.dic.module.system");
            if (isAdd) {
                oOptLog.setOperation("lego.lab.com.syslog.server.create.title");
            } else {
                oOptLog.setOperation("lego.lab.log.func.modifysyslogsrv");
            }
            // The operator name and terminal IP come from the currentUser session attribute, which
            // must be present here.
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            String usrName = currentUser.getUserName();
            oOptLog.setOperator(usrName);
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            // Failure reasons are checked in the same order as the response below: a failed entity
            // save wins over a failed file save. Only full success records the address and port as
            // detail.
            if (!isSave) {
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.lab.log.func.modifysyslogsrv.failed");
            } else if (!isSaveServer) {
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.lab.log.func.modifysyslogsrv.save.failed");
            } else {
                oOptLog.setResult(1);
                oOptLog.setDetail(syslogServerEntity.getServerIp() + "," + syslogServerEntity.getServerPort());
            }
            ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
            sysOpLog.writeOptLog(oOptLog);
        }
        // The three codes sent to the page are OFFLINE for a failed entity save, SAVE_FEILED for a
        // stored entity whose truststore file was not saved, and success otherwise.
        if (!isSave) {
            logger.error("syslogServerEntity saved config failed");
            responseResult("OFFLINE");
        } else if (!isSaveServer) {
            logger.error("syslogServerEntity saved syslogServerKeystore failed");
            responseResult("SAVE_FEILED");
        } else {
            logger.info("syslogServerEntity saved result is = success");
            responseResult("success");
        }
    }
    // CHECKSTYLE:ON

    /**
     * 删除syslogserver
     */
    public void deleteSyslogServer() {
        // An empty or null id list skips deletion and still answers success.
        if (!StringUtils.isEmpty(serverIds)) {
            boolean isDeleteServer = false;
            ISyslogServerServiceInterface syslogServerService = ServerBisUtil.getSyslogServerService();
            Map<String, String> conditionMap = new HashMap<>();
            // 从页面传进来的格式如 1,2,3,4,5,  需将最后的, 去掉
            String ids = serverIds.substring(0, serverIds.length() - 1);
            // The trimmed ids go to the service as one condition, together with the session user's
            // name and IP.
            conditionMap.put("idInCondition", ids);
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            conditionMap.put("userName", currentUser.getUserName());
            conditionMap.put("userIp", currentUser.getIpAdr());
            // A false result from the service answers DELETE_FEILED and stops before the success
            // response.
            isDeleteServer = syslogServerService.deleteSyslogServer(conditionMap);
            if (!isDeleteServer) {
                logger.error("syslogServerEntity delete failed");
                responseResult("DELETE_FEILED");
                return;
            }
        }
        responseResult("success");
    }

    /**
     * 查看证书详情
     * @return String
     */
    public String showKeystoreDetail() {
        // Reads the stored truststore with the decrypted configured password. A RuntimeException
        // shows the same marker text that checkFileIsCorrect returns for an unreadable upload.
        try {
            StringBuffer pwd = DataProtectServiceConst.sdpDecryptInitDataBuffer(ServerVsmUtil.getInstance().getThridCertPwdFromCfg());
            keystoreDetail = ServerVsmUtil.getInstance().printKeystoreInfo(getCertsPath() + "third_truststore", pwd.toString());
        } catch (RuntimeException e) {
            keystoreDetail = "Analysis failed.";
        }
        return "success";
    }

    /**
     * 下载
     */
    public void downloadThirdTruststore() {
        FileInputStream fileInputStream = null;
        BufferedInputStream input = null;
        ServletOutputStream servletOutputStream = null;
        BufferedOutputStream output = null;
        try {
            String[] detailPara = {"third_truststore"};
            // The download is written to the operation log before the file is opened, so it is
            // recorded even if reading fails later.
            getOperateLog().normal("atic.lab.com.syslog.keystore.download", "lego.dic.module.system", "third_truststore", false, "atic.lab.com.syslog.keystore.download.detail", detailPara);
            HttpServletResponse response = getResponse();
            response.setContentType("application/x-download");
            // The fixed file name is encoded as GB2312 bytes and read back as ISO-8859-1, so those
            // bytes pass through the header unchanged.
            response.setHeader("Content-Disposition",
                "attachment;" + "filename=" + new String("third_truststore".getBytes("gb2312"), "ISO-8859-1"));
            fileInputStream = new FileInputStream(getCertsPath() + "third_truststore");
            input = new BufferedInputStream(fileInputStream);
            servletOutputStream = response.getOutputStream();
            output = new BufferedOutputStream(servletOutputStream);
            // Copies in 1024-byte chunks until read returns -1, then flushes so buffered bytes
            // reach the response before the streams are closed.
            byte[] b = new byte[BYTE_ARRAY_SIZE];
            int len = 0;
            while ((len = input.read(b)) != -1) {
                output.write(b, 0, len);
            }
            output.flush();
        } catch (IOException e) {
            logger.error("download error IOException", e);
            return;
        } catch (RuntimeException e) {
            logger.error("download error RuntimeException", e);
            return;
        } finally {
            // Each close helper catches its own IOException, so a failure closing one stream does
            // not stop the others from being closed.
            closeInput(input);
            closeFileInputStream(fileInputStream);
            closeOutput(output);
            closeServletOutputStream(servletOutputStream);
        }
    }

    /**
     * Closes the stream if it is present. An IOException is logged without its stack trace and not
     * rethrown; the three helpers below work the same way.
     */
    private void closeInput(BufferedInputStream input) {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            logger.error("input close IOException");
        }
    }

    private void closeFileInputStream(FileInputStream fileInputStream) {
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            logger.error("fileInputStream close IOException");
        }
    }

    private void closeOutput(BufferedOutputStream output) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            logger.error("output close IOException");
        }
    }

    private void closeServletOutputStream(ServletOutputStream servletOutputStream) {
        try {
            if (servletOutputStream != null) {
                servletOutputStream.close();
            }
        } catch (IOException e) {
            logger.error("servletOutputStream close IOException");
        }
    }

    /**
     * 校验参数
     * @return boolean
     */
    public boolean validateParams() {
        // Returns true only when the protocol-specific request checks pass and checkboxParams is
        // non-empty. Its count and content are checked later in setSyslogServer.
        if (!checkParas()) {
            return false;
        }
        if (checkboxParams == null || ("").equals(checkboxParams)) {
            return false;
        }
        return true;
    }

    /**
     * 检查所有参数
     * @return boolean
     */
    private boolean checkParas() {
        // The protocol is read from request parameters named 1 and 0. A value of 0 in either
        // selects the UDP checks and wins over a 1 in the other. A value of 1 selects the TCP
        // checks, and anything else, including both missing, fails validation.
        if ("0".equals(fetchRequest().getParameter("1")) || "0".equals(fetchRequest().getParameter("0"))) {
            return checkUdpParams();
        } else if ("1".equals(fetchRequest().getParameter("1")) || "1".equals(fetchRequest().getParameter("0"))) {
            return checkTcpParams();
        } else {
            return false;
        }
    }

    /**
     * 检查tcp相关参数
     * @return boolean
     */
    private boolean checkTcpParams() {
        // TCP adds the keystore password rules to the address checks, then checks port and level
        // exactly as the UDP path does.
        if (!checkTcpParamsBefore()) {
            return false;
        }
        String port = fetchRequest().getParameter("syslogServerEntity.serverPort");
        // isPortInRange accepts decimal text from 1 to 65535; for example 514 passes, while 0,
        // 70000 or 5a fail.
        if (null == port || ("").equals(port.trim()) || !isPortInRange(port)) {
            return false;
        }
        String alarmMinLevel = fetchRequest().getParameter("syslogServerEntity.alarmMinLevel");
        // A missing level is accepted, but a present one must be exactly 1, 2, 3 or 4, the values
        // of the SEVERITY constants.
        if (null != alarmMinLevel && !("1".equals(alarmMinLevel)) && !("2".equals(alarmMinLevel)) && !("3".equals(alarmMinLevel))
            && !("4".equals(alarmMinLevel))) {
            return false;
        }
        return true;
    }

    /**
     * 检查文件尺寸
     */
    private void checkFileSize() {
        // The limit is 1048576 bytes, so a file of exactly that size passes. The exception is not
        // caught here, which leaves the response to the caller.
        if (null != syslogServerKeystore && 1048576L < syslogServerKeystore.length()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_KEYSTORE_FILE_SIZE);
        }
    }

    /**
     * 检查文件是否正常
     * @return 证书详情，解析失败时为"Analysis failed."
     */
    private String checkFileIsCorrect() {
        // Starts from the marker text, so a failed temporary save is reported the same way as a
        // file that cannot be parsed.
        String result = "Analysis failed.";
        // Writes the upload beside the stored truststore under a _temp name. The copy is parsed
        // with the password from the entity and then deleted.
        String filePath = getCertsPath() + "third_truststore" + "_temp";
        boolean isSaveServer = AticUtil.saveFile(syslogServerKeystore, filePath);
        StringBuffer cerPwd = new StringBuffer();
        if (null != syslogServerEntity) {
            cerPwd.append(syslogServerEntity.getCerStorePwd());
        }
        if (isSaveServer) {
            String detail;
            // The finally block deletes the temporary copy even when printKeystoreInfo throws. The
            // exception then goes on to setSyslogServer, whose catch answers OFFLINE.
            try {
                detail = ServerVsmUtil.getInstance().printKeystoreInfo(filePath, cerPwd.toString());
            } finally {
                File file = new File(filePath);
                boolean deleteSucceed = file.delete();
                if (!deleteSucceed) {
                    logger.error("delete file third_truststore_temp error");
                }
            }
            // Whatever printKeystoreInfo returns becomes the result, and the caller rejects only
            // the exact marker text.
            result = detail;
        }
        return result;
    }

    /**
     * 检查tcp相关参数
     * @return boolean
     */
    private boolean checkTcpParamsBefore() {
        // Password rules apply only when a keystore file was uploaded: 6 to 64 characters, at
        // least one letter, one digit and one character from the symbol set, and nothing outside
        // letters, digits and that set.
        if (null != syslogServerKeystore) {
            String cerStorePwd = fetchRequest().getParameter("syslogServerEntity.cerStorePwd");
            if (AticUtil.isNull(cerStorePwd) || 64 < cerStorePwd.length()
                || 6 > cerStorePwd.length()) {
                return false;
            }
            Pattern letterPattern = Pattern.compile("[a-zA-Z]+");
            Pattern digitPattern = Pattern.compile("[0-9]+");
            Pattern symbolPattern = Pattern.compile("[=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]");
            Matcher letterMatcher = letterPattern.matcher(cerStorePwd);
            Matcher digitMatcher = digitPattern.matcher(cerStorePwd);
            Matcher symbolMatcher = symbolPattern.matcher(cerStorePwd);
            // find needs only one match of each class anywhere in the text. For example abc123!
            // passes, while abcdef1 fails for lacking a symbol.
            if (!letterMatcher.find() || !digitMatcher.find() || !symbolMatcher.find()) {
                return false;
            }
            // matches requires the whole password to consist of these characters, so a space or a
            // tilde makes it fail.
            String pwdregex = "[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            if (!cerStorePwd.matches(pwdregex)) {
                return false;
            }
        }
        // The server address is required; text that is only whitespace counts as missing.
        String ips = fetchRequest().getParameter("syslogServerEntity.serverIp");
        if (null == ips || ("").equals(ips.trim())) {
            return false;
        }
        // The entry may be a comma-separated list, each item IPv4 or IPv6. Inputs of 255
        // characters or more are rejected; shorter ones are checked address by address.
        if (ips.length() < 255) {
            // split drops trailing empty parts, so an entry ending in a comma is checked without
            // an empty last address.
            String[] split = ips.split(",");
            for (String ip : split) {
                if (!(IPUtil.isIpv4(ip)) && !(IPUtil.isIpv6(ip))) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 检查udp相关参数
     * @return boolean
     */
    private boolean checkUdpParams() {
        // Mirrors the TCP checks without the password rules: address list, port from 1 to 65535
        // and an optional level of 1 to 4.
        if (!checkUdpParamsBefore()) {
            return false;
        }
        String port = fetchRequest().getParameter("syslogServerEntity.serverPort");
        if (null == port || ("").equals(port.trim()) || !isPortInRange(port)) {
            return false;
        }
        String alarmMinLevel = fetchRequest().getParameter("syslogServerEntity.alarmMinLevel");
        if (null != alarmMinLevel && !("1".equals(alarmMinLevel)) && !("2".equals(alarmMinLevel)) && !("3".equals(alarmMinLevel))
            && !("4".equals(alarmMinLevel))) {
            return false;
        }
        return true;
    }

    /**
     * 检查udp相关参数
     * @return boolean
     */
    private boolean checkUdpParamsBefore() {
        // Same address rules as checkTcpParamsBefore: not blank, under 255 characters, and every
        // comma-separated part IPv4 or IPv6.
        String ips = fetchRequest().getParameter("syslogServerEntity.serverIp");
        if (null == ips || ("").equals(ips.trim())) {
            return false;
        }
        if (ips.length() < 255) {
            String[] split = ips.split(",");
            for (String ip : split) {
                if (!(IPUtil.isIpv4(ip)) && !(IPUtil.isIpv6(ip))) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Text that parseInt cannot read, including text with spaces, is reported as out of range. For
     * example 514 passes, while 0 and 65536 fail.
     */
    private static boolean isPortInRange(String port) {
        try {
            int value = Integer.parseInt(port);
            return 1 <= value && 65535 >= value;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 获取证书保存路径
     * @return String
     */
    private String getCertsPath() {
        // The path ends with a separator, so callers append third_truststore or its _temp variant
        // directly.
        String savePath = ServerVsmUtil.getInstallPath() + File.separator + "LegoRuntime" + File.separator
            + "cert" + File.separator;
        return savePath;
    }

    /**
     * 获取最低告警等级下拉框数据.
     * @return json格式的数组字符串
     */
    public String getAlarmMinLevelCombData() {
        // Builds a single-quoted nested array of value and label pairs from highest to lowest
        // level, such as [['4','critical label'],['3','major label'],['2','minor
        // label'],['1','warning label']]. The values are the same 1 to 4 accepted by the level
        // checks.
        StringBuffer combData = new StringBuffer();
        combData.append("[[").append("'").append(SEVERITY_CRITICAL).append("','")
            .append(getText("lego.fault.severity.critical")).append("'],");
        combData.append("[").append("'").append(SEVERITY_MAJOR).append("','")
            .append(getText("lego.fault.severity.major")).append("'],");
        combData.append("[").append("'").append(SEVERITY_MINOR).append("','")
            .append(getText("lego.fault.severity.minor")).append("'],");
        combData.append("[").append("'").append(SEVERITY_WARNING).append("','")
            .append(getText("lego.fault.severity.warning")).append("']]");
        return combData.toString();
    }

    /**
     * 初始化协议单选framework
     */
    private void initProtocolRadioGroup() {
        // Key 0 is UDP and key 1 is TCP, the same values that setSyslogServer and checkParas
        // compare against for the transfer protocol.
        protocolList = new ArrayList<>();
        // UDP
        RadioBean appointIpRadio = new RadioBean();
        appointIpRadio.setKey(0);
        appointIpRadio.setLabel(getText("lego.lab.com.syslog.protocol.udp"));
        protocolList.add(appointIpRadio);
        // TCP
        RadioBean zoneIpRadio = new RadioBean();
        zoneIpRadio.setKey(1);
        zoneIpRadio.setLabel(getText("lego.lab.com.syslog.protocol.tcp"));
        protocolList.add(zoneIpRadio);
    }

    /**
     * 初始化默认域传输单选framework
     */
    private void initDefaultZoneTransmitRadioGroup() {
        // Key 1 means transmit and key 0 means do not transmit; the list is rebuilt on each call.
        defaultZoneList = new ArrayList<>();
        // 传输
        RadioBean appointIpRadio = new RadioBean();
        appointIpRadio.setKey(1);
        appointIpRadio.setLabel(getText("lego.lab.com.syslog.server.transmit"));
        defaultZoneList.add(appointIpRadio);
        // 不传输
        RadioBean zoneIpRadio = new RadioBean();
        zoneIpRadio.setKey(0);
        zoneIpRadio.setLabel(getText("lego.lab.com.syslog.server.no.transmit"));
        defaultZoneList.add(zoneIpRadio);
    }

    // CHECKSTYLE:OFF
    /**
     * 校验TCP、UDP端口是否合理
     * @return boolean
     */
    public boolean validatePort() {
        // Returns false when there is no receive-config entity. Both ports are read before the
        // enable flags are updated. The flags change only when checkboxParams splits into exactly
        // two parts, TCP first and then UDP, and each is enabled only by the text 1.
        if (null == syslogReceiveConfEntity) {
            return false;
        }
        int tcpPort = syslogReceiveConfEntity.getTcpReceivePort();
        int udpPort = syslogReceiveConfEntity.getUdpReceivePort();
        if (null != checkboxParams) {
            String[] checkboxCheckeds = checkboxParams.split(",");
            if (2 == checkboxCheckeds.length) {
                syslogReceiveConfEntity.setEnableTcpReceive("1".equals(checkboxCheckeds[0]));
                syslogReceiveConfEntity.setEnableUdpReceive("1".equals(checkboxCheckeds[1]));
            }
        }
        // An enabled receiver needs a port from 1 to 65535. A disabled one has its port reset to
        // 6514 for TCP or 514 for UDP, so an out-of-range value on a disabled receiver still
        // passes.
        if (syslogReceiveConfEntity.isEnableTcpReceive()) {
            if (tcpPort < 1 || tcpPort > 65535) {
                return false;
            }
        } else {
            syslogReceiveConfEntity.setTcpReceivePort(6514);
        }
        if (syslogReceiveConfEntity.isEnableUdpReceive()) {
            if (udpPort < 1 || udpPort > 65535) {
                return false;
            }
        } else {
            syslogReceiveConfEntity.setUdpReceivePort(514);
        }
        return true;
    }
}
