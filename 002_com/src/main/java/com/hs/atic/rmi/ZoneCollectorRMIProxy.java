/*
 * Hands out client stubs for services that a collector exports through its RMI registry on port
 * 11099. Each public get...Service method gets the Registry for the given address from
 * getCollectorRegistry, which builds it once per address string and caches it in map. The method
 * then looks up a fixed binding name and casts the result to the expected interface. When no
 * registry can be built, every one of these methods returns null. When the lookup fails,
 * getAttackDataService, getBlackListService, getServiceLearningRmiService and getZoneStateService
 * throw LegoCheckedException, while the rest log the error and return null.
 * LocateRegistry.getRegistry only creates a local reference without contacting the host, so an
 * unreachable collector shows up as a lookup failure, not as a missing registry.
 */
package com.hs.atic.rmi;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.system.SysConfigManager;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances are serializable. Because map is not transient, it is written along with the instance.
 * sysConfigManager is transient and is null after deserialization until setSysConfigManager is
 * called again. The static logger is not part of the serialized state.
 */
public class ZoneCollectorRMIProxy implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7353997750449280835L;
    /**
     * Static, so one logger serves every instance and is never serialized.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Keyed by the address string exactly as passed in, so two spellings of one host get separate
     * entries. Entries are never removed. Concurrent first calls for one address may each build a
     * registry, and the later put replaces the earlier one.
     */
    private Map<String, Registry> map = Collections.synchronizedMap(new HashMap<String, Registry>());

    /**
     * Only stored and returned through the accessor pair; none of the lookups here read it.
     */
    private transient SysConfigManager sysConfigManager;

    /**
     * Binding name used by getIntelligentDefenseService. Every other lookup uses an inline
     * literal, so a binding renamed on the collector must be changed at the matching call.
     */
    public static final String COLLECTOR_INTELLIGENT_DEFENSE_CONFIG_SERVICE = "IntelligentDefenseConfigService";

    /**
     * Looks up "zoneBaselineService". Any exception, including a failed cast, is logged and turns
     * into a null result rather than an error.
     */
    public BaseLineDataRmiService getBaselineDataService(String collectorIpStr) {
        BaseLineDataRmiService baseline = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                baseline = (BaseLineDataRmiService) registry.lookup(
                        "zoneBaselineService");
            } catch (Exception e) {
                logger.error("Get zoneBaselineService interface object failed !", e);
            }
        }
        if (baseline != null) {
            // Runs only after a successful lookup, so a null result leaves no success line in the
            // log.
            logger.info("Get baseline rmi service success:" + baseline.toString());
        }
        return baseline;
    }

    /**
     * Unlike getBaselineDataService, a failed lookup or cast is wrapped in LegoCheckedException
     * with VSM_DDOS_COMM_CCORMI_ERROR. A missing registry still yields null, so callers must
     * handle both an exception and a null result.
     */
    public AttackDataRmiService getAttackDataService(String collectorIpStr) {
        AttackDataRmiService baseline = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                baseline = (AttackDataRmiService) registry.lookup(
                        "attackDataService");
            } catch (Exception e) {
                logger.error("Get AttackDataService interface object failed !", e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
            }
        }
        if (baseline != null) {
            logger.info("Get AttackDataService rmi service success:" + baseline.toString());
        }
        return baseline;
    }

    /**
     * Same contract as getAttackDataService, for the "blackListService" binding: an exception on
     * lookup failure, and null when no registry could be built.
     */
    public BlackListRmiService getBlackListService(String collectorIpStr) {
        BlackListRmiService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (BlackListRmiService) registry.lookup(
                        "blackListService");
            } catch (Exception e) {
                logger.error("Get getBlackListService interface object failed !", e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
            }
        }
        if (service != null) {
            logger.info("Get getBlackListService rmi service success:" + service.toString());
        }
        return service;
    }

    /**
     * Same throwing contract, for the "serviceLearningService" binding.
     */
    public ServiceLearningRmiService getServiceLearningRmiService(String collectorIpStr) {
        ServiceLearningRmiService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ServiceLearningRmiService) registry.lookup(
                        "serviceLearningService");
            } catch (Exception e) {
                logger.error("Get getServiceLearningRmiService interface object failed !", e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
            }
        }
        if (service != null) {
            logger.info("Get getServiceLearningRmiService rmi service success:" + service.toString());
        }
        return service;
    }

    /**
     * Same throwing contract, for the "zoneStateService" binding.
     */
    public ZoneStateService getZoneStateService(String collectorIpStr) {
        ZoneStateService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ZoneStateService) registry.lookup(
                        "zoneStateService");
            } catch (Exception e) {
                logger.error("Get getzoneStateService interface object failed !", e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
            }
        }
        if (service != null) {
            logger.info("Get getzoneStateService rmi service success:" + service.toString());
        }
        return service;
    }


    /**
     * Supplies the DataStatService stub. Every failure path ends in null rather than an exception,
     * so callers must check for null before calling any remote method.
     */
    public DataStatService getDataStatService(String collectorIpStr) {
        DataStatService dataSta = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                dataSta = (DataStatService) registry.lookup(
                        "dataStatService");
            } catch (Exception e) {
                logger.error("Get DataStatService interface object failed !", e);
                dataSta = null;
            }
        }
        if (dataSta != null) {
            // The stub's text passes through getcleanedMessage before logging, so line breaks in
            // it cannot split the log entry.
            logger.info("Get dataSta success:" + getcleanedMessage(dataSta.toString()));
        }
        return dataSta;
    }

    /**
     * Replaces each CR and LF with an underscore so the text stays on one log line. For example,
     * "a\r\nb" becomes "a__b", and null becomes the empty string rather than "null".
     */
    private String getcleanedMessage(String message) {
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Looks up "foundDefaultIdRelationService" and returns null on any failure. Its success log
     * also passes through getcleanedMessage.
     */
    public FoundDefaultIdRmiService getFoundDefaultIdRelationService(String collectorIpStr) {
        FoundDefaultIdRmiService foundDefaultIdService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                foundDefaultIdService = (FoundDefaultIdRmiService) registry.lookup(
                        "foundDefaultIdRelationService");
            } catch (Exception e) {
                logger.error("Get FoundDefaultIdService interface object failed !", e);
                foundDefaultIdService = null;
            }
        }
        if (foundDefaultIdService != null) {
            logger.info("Get FoundDefaultIdService success:"
                    + getcleanedMessage(foundDefaultIdService.toString()));
        }
        return foundDefaultIdService;
    }

    /**
     * The parameter named getcollectorIpStr is the collector address and serves as the cache key;
     * lookup failures give null.
     */
    public NormalAndExceptService getNormalAndExceptionService(String getcollectorIpStr) {
        NormalAndExceptService normalAndExceptionService = null;
        Registry registry = getCollectorRegistry(getcollectorIpStr);
        if (null != registry) {
            try {
                normalAndExceptionService = (NormalAndExceptService) registry
                        .lookup("normalAndExceptionService");
            } catch (Exception e) {
                logger.error("Get NormalAndExceptionService interface object failed !",
                        e);
                normalAndExceptionService = null;
            }
        }
        if (normalAndExceptionService != null) {
            // The stub is concatenated directly here, without getcleanedMessage, unlike in
            // getDataStatService.
            logger.info("Get NormalAndExceptionService success:" + normalAndExceptionService);
        }
        return normalAndExceptionService;

    }

    /**
     * Looks up "analyzeSuccessRateService" and returns null on any failure.
     */
    public AnalyzeSuccessRateService getAnalyzeSuccessRateService(String getcollectorIpStr) {
        AnalyzeSuccessRateService analyzeSuccessRateService = null;
        Registry registry = getCollectorRegistry(getcollectorIpStr);
        if (null != registry) {
            try {
                analyzeSuccessRateService = (AnalyzeSuccessRateService) registry
                        .lookup("analyzeSuccessRateService");
            } catch (Exception e) {
                logger.error("Get AnalyzeSuccessRateService interface object failed !",
                        e);
                analyzeSuccessRateService = null;
            }
        }
        if (analyzeSuccessRateService != null) {
            logger.info("Get AnalyzeSuccessRateService success:"
                    + analyzeSuccessRateService);
        }
        return analyzeSuccessRateService;
    }

    /**
     * Looks up "flowCompareService" and returns null on any failure.
     */
    public FlowCompareService getFlowCompareService(String collectorIpStr) {
        FlowCompareService flowCompareService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                flowCompareService = (FlowCompareService) registry.lookup(
                        "flowCompareService");
            } catch (Exception e) {
                logger.error("Get FlowCompareService interface object failed !", e);
                flowCompareService = null;
            }
        }
        if (flowCompareService != null) {
            logger.info("Get FlowCompareService success:" + flowCompareService);
        }
        return flowCompareService;
    }

    /**
     * Returns whatever setSysConfigManager last stored. The result is null if nothing was set on
     * this instance or if the instance was deserialized, because the field is transient.
     */
    public SysConfigManager getSysConfigManager() {
        return this.sysConfigManager;
    }

    /**
     * Looks up "sysManagerService" and returns null on any failure.
     */
    public SysManagerService getSysManagerService(String collectorIpStr) {
        SysManagerService sysManagerService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                sysManagerService = (SysManagerService) registry
                        .lookup("sysManagerService");

            } catch (Exception e) {
                logger.error("Get SysManagerService interface object failed !",
                        e);
                sysManagerService = null;
            }
        }
        if (sysManagerService != null) {
            logger.info("Get sysManagerService success:" + sysManagerService.toString());
        }
        return sysManagerService;
    }


    /**
     * Returns the cached Registry for collectorIpStr, or builds one for port 11099 with a
     * ClientSocketFactory. Only a successfully built registry is cached, so an address whose build
     * failed is tried again on the next call. Nothing here evicts entries.
     */
    private Registry getCollectorRegistry(String collectorIpStr) {

        // Logged on every call, cache hits included.
        logger.info("collectorIpStr:" + collectorIpStr);
        // The entry is read twice. Entries are never removed, so the second get still returns a
        // non-null registry.
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        }
        Registry registry = null;
        try {
            // The argument true is passed to ClientSocketFactory as it stands. Connections made
            // through this registry reference use sockets from this factory instead of the
            // default.
            ClientSocketFactory csf = new ClientSocketFactory(true);
            // The port is fixed, so a collector whose registry listens on any other port cannot be
            // reached through this proxy.
            registry = LocateRegistry.getRegistry(collectorIpStr, 11099, csf);
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:" + collectorIpStr + " have exist in the map", e);
            return registry;
        } catch (Exception e) {
            logger.error("Regist failed !", e);
            registry = null;
        }
        return registry;
    }

    /**
     * Looks up "capturePcapService" and returns null on failure; no success log is written.
     */
    public CapturePcapService getCapturePcapService(String collectorIpStr) {
        CapturePcapService capturePcapService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                capturePcapService = (CapturePcapService) registry.lookup(
                        "capturePcapService");
            } catch (Exception e) {
                logger.error("Get CapturePcapService interface object failed !",
                        e);
                capturePcapService = null;
            }
        }
        return capturePcapService;
    }

    /**
     * Replaces the stored manager; no lookup here uses it.
     */
    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    /**
     * Looks up the binding "zoneDnsSrcTopNService", whose name is not derived from the method
     * name; failures give null.
     */
    public DnsTopNRmiService getDnsTopNRmiService(String collectorIpStr) {
        DnsTopNRmiService dnsTopNService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                dnsTopNService = (DnsTopNRmiService) registry.lookup("zoneDnsSrcTopNService");
            } catch (Exception e) {
                logger.error("Get DNSTOPN interface object failed !", e);
                dnsTopNService = null;
            }
        }
        if (dnsTopNService != null) {
            logger.info("Get DNSTOPN rmi service success:" + dnsTopNService.toString());
        }
        return dnsTopNService;
    }

    /**
     * Looks up "notifyFaultSeverityRuleService" and returns null on any failure.
     */
    public NotifyFaultSeverityRuleService getNotifyFaultSeverityRuleService(String collectorIpStr) {
        NotifyFaultSeverityRuleService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (NotifyFaultSeverityRuleService) registry.lookup("notifyFaultSeverityRuleService");
            } catch (Exception e) {
                logger.error("Get NotifyFaultSeverityRuleService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get NotifyFaultSeverityRuleService success:"+ service);
        }
        return service;

    }

    /**
     * Catches only IOException, which covers RemoteException, and NotBoundException. A
     * ClassCastException from the cast is not caught here and reaches the caller.
     */
    public ShowCollectorCounterService getShowCollectorCounterService(String collectorIpStr) {
        ShowCollectorCounterService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (ShowCollectorCounterService) registry.lookup("showCollectorCounterService");
            } catch (IOException e) {
                logger.error("Get ShowCollectorCounterService interface object failed !", e);
                service = null;
            } catch (NotBoundException e) {
                logger.error("Get ShowCollectorCounterService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get ShowCollectorCounterService success:"+ service);
        }
        return service;
    }


    /**
     * Looks up "collectorSendSyslogService" and returns null on any failure.
     */
    public CollectorSendSyslogService getCollectorSendSyslogService(String collectorIpStr) {
        CollectorSendSyslogService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (CollectorSendSyslogService) registry.lookup("collectorSendSyslogService");
            } catch (Exception e) {
                logger.error("Get CollectorSendSyslogService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get CollectorSendSyslogService success:"+ service);
        }
        return service;
    }

    /**
     * Looks up "collectorLocationDevService" and returns null on any failure.
     */
    public CollectorLocationDevService getCollectorLocationDevService(String collectorIpStr) {
        CollectorLocationDevService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (CollectorLocationDevService) registry.lookup("collectorLocationDevService");
            } catch (Exception e) {
                logger.error("Get CollectorSendSyslogService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get CollectorSendSyslogService success:"+ service);
        }
        return service;
    }

    /**
     * Looks up "mssConfService" and returns null on any failure.
     */
    public MssConfService getMssConfService(String collectorIpStr) {
        MssConfService service = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                service = (MssConfService) registry.lookup("mssConfService");
            } catch (Exception e) {
                logger.error("Get MssConfService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get MssConfService success:"+ service);
        }
        return service;
    }

    /**
     * Looks up "fileTransService" and returns null on failure; no success log is written.
     */
    public FileTransService getFileTransService(String collectorIpStr) {
        FileTransService fileTransService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                fileTransService = (FileTransService)registry.lookup("fileTransService");
            } catch (Exception e) {
                logger.error("getFileTransService interface object failed !", e);
                fileTransService = null;
            }
        }
        return fileTransService;
    }

    /**
     * Uses the COLLECTOR_INTELLIGENT_DEFENSE_CONFIG_SERVICE constant as the binding name. Failures
     * give null, and no success log is written.
     */
    public IntelligentDefenseConfigService getIntelligentDefenseService(String collectorIpStr){
        IntelligentDefenseConfigService intelligentDefenseConfigService = null;
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                intelligentDefenseConfigService = (IntelligentDefenseConfigService)registry.lookup(
                        COLLECTOR_INTELLIGENT_DEFENSE_CONFIG_SERVICE);
            } catch (Exception e) {
                logger.error("getIntelligentDefenseService interface object failed !", e);
                intelligentDefenseConfigService = null;
            }
        }
        return intelligentDefenseConfigService;
    }
}
