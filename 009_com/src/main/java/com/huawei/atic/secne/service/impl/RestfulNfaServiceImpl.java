/*
 * Sends configuration and query commands to an NFA host over HTTPS and returns the host's reply as
 * a Result. Each public method builds a RequestObject from a configuration type, an operation and
 * an optional payload, then posts it through the shared HttpsClient singleton using the address
 * and credentials in the NfaInfoForm. Several methods first decrypt protected secrets (SNMP
 * communities and keys, the binlog key, a new API key) so the host receives plain values, and some
 * overwrite the form's POST path before sending, which changes the caller's form object. Transport
 * failures never propagate: an IOException is logged and turned into a Result, either empty or
 * carrying the exception text. The two injected services must be set through their setters before
 * restNfaConfBinLog runs with the form flag set.
 */
package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.ApiKeyObject;
import com.huawei.atic.secservice.nfa.restful.model.BgpObject;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.ClusterComKey;
import com.huawei.atic.secservice.nfa.restful.model.ClusterObject;
import com.huawei.atic.secservice.nfa.restful.model.DefinedFilter;
import com.huawei.atic.secservice.nfa.restful.model.DelayTimeObject;
import com.huawei.atic.secservice.nfa.restful.model.DiverterObject;
import com.huawei.atic.secservice.nfa.restful.model.FlowObject;
import com.huawei.atic.secservice.nfa.restful.model.FlowspecObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaBaselineObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.OutboundObject;
import com.huawei.atic.secservice.nfa.restful.model.PeerObject;
import com.huawei.atic.secservice.nfa.restful.model.RequestObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.SnmpObject;
import com.huawei.atic.secservice.nfa.restful.model.SyslogObject;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.model.ZoneIpObject;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;
import com.huawei.atic.secservice.nfa.restful.util.HttpsClient;
import com.huawei.atic.util.CommonUtil;

import java.io.IOException;

/**
 * 类描述: 该类向NFA主机发送Restful加密JSON消息的方法
 */
public class RestfulNfaServiceImpl implements IRestfulNfaService {
    /**
     * 记录日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST_NFA);
    /**
     * 发送https/Json消息
     */
    private HttpsClient httpsClient = HttpsClient.getInstance();

    /**
     * Looked up only by restNfaConfBinLog to find the target device by its moid; injected through
     * setAticDeviceService, so it is null until that setter runs.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Decrypts the stored binlog key in restNfaConfBinLog; injected through setDataProtectService,
     * so that path needs it set first.
     */
    private IDataProtectService dataProtectService;

    /**
     * Adds a zone on the host by posting a zone_info/add request that carries the zone object. On
     * IOException it returns a Result whose JSON holds the error text instead of throwing, so
     * callers can show why the post failed.
     */
    @Override
    public Result addZoneOnNFA(final ZoneInfoObject zoneInfoObject, final NfaInfoForm nfaInfoForm) {
        // The request envelope has three parts here: the configuration type, the operation and the
        // payload; HttpsClient serialises it and posts it to the form's target.
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_info");
        requestObject.setOperation("add");
        requestObject.setData(zoneInfoObject);
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            result = new Result();
            // The null check comes before contains so an exception without a message falls to the
            // else branch. Any message that includes the connect-timeout text, for example
            // "Connection timed out: connect (after retry)", is reduced to exactly "Connection
            // timed out: connect", giving callers one stable string to match.
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out: connect");
            } else {
                result.setJson(e.getMessage());
            }
            // Logging happens after the Result is filled, so the caller gets the message even if
            // logging fails to format it.
            logger.error("addZoneOnNFA method is exception," + e);
        }
        return result;
    }

    /**
     * Checks that the host accepts the form's API key by asking for its version; a request with
     * only a configuration type and no operation or data is enough for this check.
     */
    @Override
    public Result anthApiKeyOnNfa(final NfaInfoForm nfaInfoForm) {
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("version");
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            result = new Result();
            // Unlike the zone methods, a timeout here is reported as the shorter text "Connection
            // timed out" without the ": connect" suffix, so callers matching this method's reply
            // must use that form.
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out");
            } else {
                result.setJson(e.getMessage());
            }
            logger.error("anthApiKeyOnNfa method is exception," + e);
        }
        return result;
    }

    /**
     * Removes a single zone from the host with a zone_info/delete request; failure handling
     * matches addZoneOnNFA, including the shortened timeout text.
     */
    @Override
    public Result deleteZoneOnNFA(final ZoneInfoObject zoneInfoObject, final NfaInfoForm nfaInfoForm) {
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_info");
        requestObject.setOperation("delete");
        requestObject.setData(zoneInfoObject);
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            result = new Result();
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out: connect");
            } else {
                result.setJson(e.getMessage());
            }
            logger.error("deleteZoneOnNFA method is exception," + e);
        }
        return result;
    }

    /**
     * Removes every zone on the host. On IOException only a log entry is written and an empty
     * Result is returned, so the caller cannot tell a transport error from an empty reply by the
     * JSON alone.
     */
    @Override
    public Result deleteAllZoneOnNFA(NfaInfoForm nfaInfoForm) {
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_info");
        requestObject.setOperation("deleteAll");
        // No payload is sent: deleteAll targets all zones, so the host needs no zone identifier.
        requestObject.setData(null);
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("DeleteAllZoneOnNFA method is exception," + e);
        }
        // Turns a missing reply into an empty Result so callers never receive null from this
        // method.
        if (null == result) {
            result = new Result();
            return result;
        } else {
            return result;
        }
    }

    /**
     * Changes an existing zone with a zone_info/modify request. On IOException the raw exception
     * message is stored as the JSON, with no timeout shortening.
     */
    @Override
    public Result modifyZoneOnNFA(final ZoneInfoObject zoneInfoObject, final NfaInfoForm nfaInfoForm) {
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_info");
        requestObject.setOperation("modify");
        requestObject.setData(zoneInfoObject);
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            result = new Result();
            // If the exception has no message, the Result's JSON becomes null; the later null
            // check only guards the Result itself, not its JSON.
            result.setJson(e.getMessage());
            logger.error("modifyZoneOnNFA method is exception," + e);
        }
        if (null == result) {
            result = new Result();
            return result;
        } else {
            return result;
        }
    }
    
    /**
     * Replaces the host's flow source list with the given array using flow_src/modify; transport
     * errors yield an empty Result.
     */
    @Override
    public Result restNfaFlowConfig(final FlowObject[] flowObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("flow_src");
        requestObject.setOperation("modify");
        // The whole array is the payload, so the host receives every flow source in one request
        // rather than one post per entry.
        requestObject.setData(flowObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaFlowConfig method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Pushes SNMP settings to the host's system configuration endpoint. The SNMP object is changed
     * in place: its encrypted secrets are replaced by their decrypted values before sending, so
     * the caller's object holds plain secrets afterwards.
     */
    @Override
    public Result restNfaSnmpConfig(SnmpObject snmpObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        // 对收到的密码进行解密
        sdpDecryptSnmp(snmpObject);

        // Decryption has already run at this point, so the payload carries readable community
        // strings and keys.
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("snmp");
        requestObject.setOperation("modify");
        requestObject.setData(snmpObject);
        // SNMP goes to the system config endpoint rather than the form's default POST path; this
        // setter changes the caller's form, and later calls that reuse the same form keep this
        // path unless they set another.
        nfaInfoForm.setUrlPost("/restapi/system/config/post");
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaSnmpConfig method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Decrypts each SNMP secret field in place. A field is left untouched when it is null or
     * empty, so an unset community or key is sent as it was received rather than being passed to
     * the decryptor.
     */
    private void sdpDecryptSnmp(SnmpObject snmpObject) {
        // Example: a read community set but write community empty means only the read community is
        // decrypted and the write community is sent as "".
        if (null != snmpObject.getReadCommunity() && !"".equals(snmpObject.getReadCommunity())) {
            snmpObject
                    .setReadCommunity(DataProtectServiceConst.sdpDecryptLocalBuffer(snmpObject.getReadCommunity()).toString());
        }
        if (null != snmpObject.getWriteCommunity() && !"".equals(snmpObject.getWriteCommunity())) {
            snmpObject.setWriteCommunity(
                    DataProtectServiceConst.sdpDecryptLocalBuffer(snmpObject.getWriteCommunity()).toString());
        }
        // The v3 encryption and authentication keys follow the same rule as the communities: only
        // non-empty values are decrypted.
        if (null != snmpObject.getV3EncryKey() && !"".equals(snmpObject.getV3EncryKey())) {
            snmpObject.setV3EncryKey(DataProtectServiceConst.sdpDecryptLocalBuffer(snmpObject.getV3EncryKey()).toString());
        }
        if (null != snmpObject.getV3AuthKey() && !"".equals(snmpObject.getV3AuthKey())) {
            snmpObject.setV3AuthKey(DataProtectServiceConst.sdpDecryptLocalBuffer(snmpObject.getV3AuthKey()).toString());
        }
    }

    /**
     * Pushes syslog settings with syslog/modify; like SNMP, it redirects the caller's form to the
     * system config endpoint before posting.
     */
    @Override
    public Result restNfaSyslogConfig(final SyslogObject syslogObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("syslog");
        requestObject.setOperation("modify");
        requestObject.setData(syslogObject);
        // Changing the form here affects any later use of the same form object by the caller.
        nfaInfoForm.setUrlPost("/restapi/system/config/post");
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaSyslogConfig method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

  /**
   * Sends a zone's policy with zone_policy/modify. Failure handling matches addZoneOnNFA: the
   * timeout text is reduced to "Connection timed out: connect" and other messages are passed
   * through.
   */
  @Override
    public Result restNfaZonePolicy(ZonePolicyObject zonePolicyObject, final NfaInfoForm nfaInfoForm) {
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_policy");
        requestObject.setOperation("modify");
        requestObject.setData(zonePolicyObject);
        /**
         * 定义返回结果result
         */
        Result result = null;
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            result = new Result();
            if (e.getMessage() != null && e.getMessage().contains("Connection timed out: connect")) {
                result.setJson("Connection timed out: connect");
            } else {
                result.setJson(e.getMessage());
            }
            logger.error("restNfaZonePolicy method is exception," + e);
        }
        return result;
    }

    /**
     * Adds a user-defined filter with filter/add; IOException is logged and an empty Result
     * returned.
     */
    @Override
    public Result restNfaAddDefinedFilter(final DefinedFilter definedFilter, final NfaInfoForm nfaInfoForm) {

        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("filter");
        requestObject.setOperation("add");
        requestObject.setData(definedFilter);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaAddDefinedFilter method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Removes a user-defined filter with filter/delete; the filter object itself is the payload,
     * so it must identify which filter to remove.
     */
    @Override
    public Result restNfaDelDefinedFilter(final DefinedFilter definedFilter, final NfaInfoForm nfaInfoForm) {

        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("filter");
        requestObject.setOperation("delete");
        requestObject.setData(definedFilter);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
          logger.error("restNfaDelDefinedFilter method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Modifies a user-defined filter with filter/modify; errors follow the same
     * log-and-return-empty rule as the other filter methods.
     */
    @Override
    public Result restNfaModifyDefinedFilter(final DefinedFilter definedFilter, final NfaInfoForm nfaInfoForm) {

        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("filter");
        requestObject.setOperation("modify");
        requestObject.setData(definedFilter);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaModifyDefinedFilter method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Adds IP entries to a zone with zone_ip/add. The exception is passed to the logger as a
     * separate argument here rather than joined into the message text.
     */
    @Override
    public Result restNfaAddZoneIp(final ZoneIpObject zoneIpObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_ip");
        requestObject.setOperation("add");
        requestObject.setData(zoneIpObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            // The exception object is given to the logger as its own argument rather than appended
            // to the message string.
            logger.error("restNfaAddZoneIp method is exception", e);
        }
        if (null == result) {
            return new Result();
        } else {
            return result;
        }
    }

    /**
     * Removes IP entries from a zone with zone_ip/delete; a missing reply becomes an empty Result.
     */
    @Override
    public Result restNfaDelZoneIp(final ZoneIpObject zoneIpObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_ip");
        requestObject.setOperation("delete");
        requestObject.setData(zoneIpObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDelZoneIp method is exception," + e);
        }

        if (null == result) {
            return new Result();
        } else {
            return result;
        }
    }

    /**
     * Clears all IP entries of one zone. The payload is the zone info rather than a zone IP
     * object, since deleteAll only needs to know which zone to empty.
     */
    @Override
    public Result restNfaDelALLZoneIp(final ZoneInfoObject zoneInfoObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_ip");
        requestObject.setOperation("deleteAll");
        requestObject.setData(zoneInfoObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDelZoneIp method is exception," + e);
        }

        if (null == result) {
            return new Result();
        } else {
            return result;
        }
    }

    /**
     * Sends binlog settings with binlog/modify. When the form's flag is true and the device is
     * found, the stored encryption key is decrypted and shaped for the device type before sending;
     * otherwise the binlog object is sent exactly as received.
     */
    @Override
    public Result restNfaConfBinLog(BinLogObject binLogObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;

        // The flag decides whether key decryption runs at all; with it false, neither injected
        // service is touched and the key is forwarded unchanged.
        if (nfaInfoForm.getFlag() == true) {
            // 通过输入的moid获取device对象
            AticDevice device = aticDeviceService.getDeviceByMoid(nfaInfoForm.getDeviceId());
            // If no device matches the moid, decryption is skipped and the key is sent in its
            // stored form.
            if (null != device) {
                // Decrypts the key through the injected data protection service; the result is
                // used in both device branches below.
                StringBuffer logPwdKey = dataProtectService.sdpDecrypt(binLogObject.getEncryKey(), 0L);
                // 判断这个设备是否为新型设备
                if (!CommonUtil.isNewDevice(device)) {
                    // 对于传统设备：对解密后的密码截取前32位再下发
                    binLogObject.setEncryKey(logPwdKey.substring(0, 32));
                } else {
                    // 对于新型设备：直接把解密后的密码下发
                    binLogObject.setEncryKey(logPwdKey.toString());
                }
                binLogObject.setEncryptType(binLogObject.getEncryptType());
            }
        }
        // The request is built after any key change so the payload carries the decrypted key.
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("binlog");
        requestObject.setOperation("modify");
        requestObject.setData(binLogObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            // On IOException the exception message becomes the Result's JSON, so the caller sees
            // the reason instead of an empty reply.
            result = new Result();
            result.setJson(e.getMessage());
            logger.error("restNfaConfBinLog method is exception," + e);
        }
        if (null == result) {
            return new Result();
        } else {
            return result;
        }
    }

    /**
     * Replaces the API key on the host. The new key is decrypted in the caller's object, and the
     * ApiKeyObject is posted directly to the import endpoint rather than wrapped in a
     * RequestObject.
     */
    @Override
    public Result restNfaModifyApiKey(ApiKeyObject apiKeyObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        // The API key import endpoint is set on the caller's form, changing its POST path for
        // later use of that form.
        nfaInfoForm.setUrlPost("/restapi/apikey/import");
        // 对新的api_key进行解密后下发
        apiKeyObject.setUpdateApiKey(DataProtectServiceConst.sdpDecryptLocalBuffer(apiKeyObject.getUpdateApiKey()).toString());
        try {
            // The ApiKeyObject itself is the body, so the host receives the key fields as given
            // here with no configuration type or operation wrapper.
            result = httpsClient.doHttpsPost(apiKeyObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaConfBinLog method is exception," + e);
        }
        if (null == result) {
            return new Result();
        } else {
            return result;
        }
    }

    /**
     * Asks the host to reset its entire configuration with all/reset at the system config
     * endpoint; no payload is sent.
     */
    @Override
    public Result restNfaResetConfig(final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        // The type "all" with "reset" covers every configuration area in one request.
        requestObject.setConfType("all");
        requestObject.setOperation("reset");
        nfaInfoForm.setUrlPost("/restapi/system/config/post");
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaResetConfig method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Reads the host's version; the request carries only the configuration type, like
     * anthApiKeyOnNfa, but a transport error yields an empty Result instead of an error message.
     */
    @Override
    public Result restNfaGetVersion(final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("version");
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaGetVersion method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Probes whether the host is responsive with an are_you_ok request. It uses the HttpsClient
     * overload that takes a log flag, passing false, so repeated status checks do not go through
     * the client's normal request logging.
     */
    @Override
    public Result restNfaGetStatus(final NfaInfoForm nfaInfoForm) {
        Result result = null;
        // False is passed as the client's log flag for this probe.
        Boolean writeLog = false;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("are_you_ok");
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm, writeLog);
        } catch (IOException e) {
            logger.error("restNfaGetStatus method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sends a zone baseline with zone_baseline/modify; errors are logged and an empty Result
     * returned.
     */
    @Override
    public Result restNfaModifyBaseline(final NfaBaselineObject baselineObj, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("zone_baseline");
        requestObject.setOperation("modify");
        requestObject.setData(baselineObj);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaModifyBaseline method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sends cluster information with a caller-chosen operation, so one method serves whatever
     * operations the host accepts for cluster_info; the whole array goes in one request.
     */
    @Override
    public Result restNfaClusterInfo(final ClusterObject[] clusterObject, final NfaInfoForm nfaInfoForm,
            final String operation) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("cluster_info");
        requestObject.setOperation(operation);
        requestObject.setData(clusterObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterInfo method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sends flowspec settings under the diverter_info type with a modify operation; transport
     * errors yield an empty Result.
     */
    @Override
    public Result restNfaFlowspecObject(final NfaInfoForm nfaInfoForm, final FlowspecObject flowspecObject) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("diverter_info");
        requestObject.setOperation("modify");
        requestObject.setData(flowspecObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterCommuKey method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Switches outbound handling on the host with outbound_enable/modify, using the given object
     * as payload.
     */
    @Override
    public Result restNfaOutboundObject(final NfaInfoForm nfaInfoForm, final OutboundObject outboundObject) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("outbound_enable");
        requestObject.setOperation("modify");
        requestObject.setData(outboundObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterCommuKey method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sets the abnormal-traffic delay with abn_delay/modify; errors are logged and an empty Result
     * returned.
     */
    @Override
    public Result restNfaDelayTimeConfig(final DelayTimeObject delayTimeObject, final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("abn_delay");
        requestObject.setOperation("modify");
        requestObject.setData(delayTimeObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDelayTimeConfig method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sends the cluster communication key with clusterkey/modify; the key object is posted as
     * given, with no decryption in this class.
     */
    @Override
    public Result restNfaClusterCommuKey(final NfaInfoForm nfaInfoForm, final ClusterComKey clusterKey) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("clusterkey");
        requestObject.setOperation("modify");
        requestObject.setData(clusterKey);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterCommuKey method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Removes the host's flow source configuration with flow_src/delete and no payload, clearing
     * it as a whole rather than by entry.
     */
    @Override
    public Result restNfaDeleteFlow(final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("flow_src");
        requestObject.setOperation("delete");
        requestObject.setData(null);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDeleteFlow method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Adds BGP settings with bgp_info/add; the BGP object is the payload.
     */
    @Override
    public Result restNfaBgp(final NfaInfoForm nfaInfoForm, final BgpObject bgpObject) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("bgp_info");
        requestObject.setOperation("add");
        requestObject.setData(bgpObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterCommuKey method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Deletes the host's BGP settings with bgp_info/delete; no payload is needed since the whole
     * BGP configuration is removed.
     */
    @Override
    public Result restNfaDeleteBgp(final NfaInfoForm nfaInfoForm) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("bgp_info");
        requestObject.setOperation("delete");
        requestObject.setData(null);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDeleteFlow method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Sends outbound diversion routes under routing_info with a caller-chosen operation, posting
     * the whole diverter array in one request.
     */
    @Override
    public Result restNfaOutboundDivertTactics(final NfaInfoForm nfaInfoForm, final DiverterObject[] divertObjects,
            final String operation) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("routing_info");
        requestObject.setOperation(operation);
        requestObject.setData(divertObjects);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaOutboundDivertTactics method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Adds a peer with peer_info/add; transport errors are logged and an empty Result returned.
     */
    @Override
    public Result restNfaPeer(final NfaInfoForm nfaInfoForm, final PeerObject peerObject) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("peer_info");
        requestObject.setOperation("add");
        requestObject.setData(peerObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaClusterCommuKey method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    /**
     * Deletes a peer with peer_info/delete; the peer object must identify which peer the host
     * should remove.
     */
    @Override
    public Result restNfaDeletePeer(final NfaInfoForm nfaInfoForm, final PeerObject peerObject) {
        Result result = null;
        RequestObject requestObject = new RequestObject();
        requestObject.setConfType("peer_info");
        requestObject.setOperation("delete");
        requestObject.setData(peerObject);
        try {
            result = httpsClient.doHttpsPost(requestObject, nfaInfoForm);
        } catch (IOException e) {
            logger.error("restNfaDeleteFlow method is exception," + e);
        }
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * Must be called before restNfaConfBinLog is used with the form flag set, since that path
     * looks up the device through this service.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    /**
     * Must be called before restNfaConfBinLog decrypts a binlog key, since that path uses this
     * service for decryption.
     */
    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

}
