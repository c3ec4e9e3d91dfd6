package com.huawei.atic.secservice.nfa.restful.sdk.service;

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
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.SnmpObject;
import com.huawei.atic.secservice.nfa.restful.model.SyslogObject;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.model.ZoneIpObject;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;

/**
 * This interface provides restful operation for NFA.This interface will setup
 * connection to NFA and provide correspond methods to invoke REST method.
 */
public interface IRestfulNfaService {
    /**
     * Authenticate API key.
     * 
     * @param nfa
     *            NFA info
     * @return operation result
     */
    Result anthApiKeyOnNfa(NfaInfoForm nfa);

    /**
     * Add one zone on NFA
     * 
     * @param zone
     *            zone info
     * @param nfa
     *            NFA info
     * @return operation result
     */
    Result addZoneOnNFA(ZoneInfoObject zone, NfaInfoForm nfa);

    /**
     * modify one zone on NFA
     * 
     * @param zone
     *            zone info
     * @param nfa
     *            NFA info
     * @return operation result
     */
    Result modifyZoneOnNFA(ZoneInfoObject zone, NfaInfoForm nfa);

    /**
     * delete one zone on NFA
     * 
     * @param zone
     *            zone info
     * @param nfa
     *            NFA info
     * @return operation result
     */
    Result deleteZoneOnNFA(ZoneInfoObject zone, NfaInfoForm nfa);

    /**
     * Delete all zone on NFA
     * 
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result deleteAllZoneOnNFA(NfaInfoForm nfa);

    /**
     * config syslog on NFA
     * 
     * @param syslog
     *            syslog object
     * @param nfa
     *            NFA info
     * @return operation result
     */
    Result restNfaSyslogConfig(SyslogObject syslog, NfaInfoForm nfa);

    /**
     * config flow for nfa
     * 
     * @param flows
     *            flow object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaFlowConfig(FlowObject[] flows, NfaInfoForm nfa);

    /**
     * config snmp for nfa
     * 
     * @param snmp
     *            snmp object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaSnmpConfig(SnmpObject snmp, NfaInfoForm nfa);

    /**
     * config zone policy for nfa
     * 
     * @param zonePolicy
     *            zone Policy object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaZonePolicy(ZonePolicyObject zonePolicy, NfaInfoForm nfa);

    /**
     * Add user define filter to nfa.
     * 
     * @param dfObj
     *            user define filter object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaAddDefinedFilter(DefinedFilter dfObj, NfaInfoForm nfa);

    /**
     * Delete user define filter to nfa
     * 
     * @param dfObj
     *            user define filter object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaDelDefinedFilter(DefinedFilter dfObj, NfaInfoForm nfa);

    /**
     * Modify user define filter to nfa.
     * 
     * @param dfObj
     *            user define filter object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaModifyDefinedFilter(DefinedFilter dfObj, NfaInfoForm nfa);

    /**
     * add zone IP to nfa.
     * 
     * @param zoneIp
     *            IP of zone
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaAddZoneIp(ZoneIpObject zoneIp, NfaInfoForm nfa);

    /**
     * Delete all zone IP to nfa.
     * 
     * @param zoneIp
     *            IP of zone
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaDelALLZoneIp(ZoneInfoObject zoneIp, NfaInfoForm nfa);

    /**
     * Delete zone IP to nfa.
     * 
     * @param zoneIp
     *            IP of zone
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaDelZoneIp(ZoneIpObject zoneIp, NfaInfoForm nfa);

    /**
     * RESTful NFA configuration binLog
     * 
     * @param binLog
     *            binLog object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaConfBinLog(BinLogObject binLog, NfaInfoForm nfa);

    /**
     * RESTful NFA modify API key.
     * 
     * @param apiKey
     *            APi key
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaModifyApiKey(ApiKeyObject apiKey, NfaInfoForm nfa);

    /**
     * RESTful reset all configuration on NFA.
     * 
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaResetConfig(NfaInfoForm nfa);

    /**
     * RESTful get image version.
     * 
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaGetVersion(NfaInfoForm nfa);

    /**
     * RESTful get status.
     * 
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaGetStatus(NfaInfoForm nfa);

    /**
     * RESTful modify base line.
     * 
     * @param baseLine
     *            baseLine object
     * @param nfa
     *            NFA
     * @return operation result
     */
    Result restNfaModifyBaseline(NfaBaselineObject baseLine, NfaInfoForm nfa);

    /**
     * RESTful config cluster address.
     * 
     * @param cluster
     *            cluster object
     * @param nfa
     *            NFA
     * @param name
     *            name
     * @return operation result
     */
    Result restNfaClusterInfo(ClusterObject[] cluster, NfaInfoForm nfa,
            String name);

    /**
     * RESTful config flowspec.
     * 
     * @param nfaInfo
     *            NFA
     * @param flowspec
     *            flowspec
     * @return operation result
     */
    Result restNfaFlowspecObject(NfaInfoForm nfaInfo, FlowspecObject flowspec);

    /**
     * RESTful config outbound.
     * 
     * @param nfaInfo
     *            NFA
     * @param outbound
     *            outbound
     * @return operation result
     */
    Result restNfaOutboundObject(NfaInfoForm nfaInfo, OutboundObject outbound);

    /**
     * Operation to config delay time on NFA
     * 
     * @param time
     *            delay times
     * @param restfulNfaInfo
     *            NFA
     * @return result operation result
     */
    Result restNfaDelayTimeConfig(DelayTimeObject time, NfaInfoForm restfulNfaInfo);

    /**
     * Operation to config cluster commuKey on NFA
     * 
     * @param restfulNfaInfo
     *            NFA
     * @param comkey
     *            comkey
     * @return result operation result
     */
    Result restNfaClusterCommuKey(NfaInfoForm restfulNfaInfo, ClusterComKey comkey);

    /**
     * Operation to delete flow on NFA
     * 
     * @param nfaInfo
     *            NFA
     * @return operation result
     */
    Result restNfaDeleteFlow(NfaInfoForm nfaInfo);

    /**
     * Operation to modify diverter divert tactics
     * 
     * @param nfaInfo
     *            NFA
     * @param diverter
     *            diverter
     * @param type
     *            type
     * @return operation result
     */
    Result restNfaOutboundDivertTactics(NfaInfoForm nfaInfo, DiverterObject[] diverter,
            String type);

    /**
     * Operation to add BGP on NFA
     * 
     * @param nfaInfo
     *            NFA
     * @param bgp
     *            bgp
     * @return operation result
     */
    Result restNfaBgp(NfaInfoForm nfaInfo, BgpObject bgp);

    /**
     * Operation to delete BGP on NFA
     * 
     * @param nfaInfo
     *            NFA
     * @return operation result
     */
    Result restNfaDeleteBgp(NfaInfoForm nfaInfo);

    /**
     * Operation to add neighbor on NFA
     * 
     * @param nfaInfo
     *            NFA
     * @param peer
     *            peer
     * @return operation result
     */
    Result restNfaPeer(NfaInfoForm nfaInfo, PeerObject peer);

    /**
     * Operation to delete neighbor on NFA
     * 
     * @param nfaInfo
     *            NFA
     * @param peer
     *            peer
     * @return operation result
     */
    Result restNfaDeletePeer(NfaInfoForm nfaInfo, PeerObject peer);
}
