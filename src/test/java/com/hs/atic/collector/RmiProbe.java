package com.hs.atic.collector;

import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.BlackListRmiService;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.DnsTopNRmiService;
import com.hs.atic.rmi.DynamicBaseLineService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.GuardCollectorStatus;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.MssConfService;
import com.hs.atic.rmi.NormalAndExceptService;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ServiceLearningRmiService;
import com.hs.atic.rmi.ShowCollectorCounterService;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.atic.rmi.ZoneDynBlackListService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The web platform's side of the collector's RMI services, run in its own JVM (the key and trust
 * stores come in the javax.net.ssl properties): looks each service up in the registry on
 * 127.0.0.1:11099 through ClientSocketFactory over TLS, calls it and prints one line per call,
 * "name=result", or "name!exception". Arguments: the device IP, the zone id, the zone IP, the port
 * of a syslog receiver to register and a captured file to decode; with one argument it prints the
 * registry's names only.
 */
public final class RmiProbe {
    private RmiProbe() {
    }

    public static void main(String[] args) throws Exception {
        if (1 == args.length) {
            System.out.println("registry=" + Arrays.asList(LocateRegistry.getRegistry("127.0.0.1", 11099,
                new ClientSocketFactory(true)).list()));
            return;
        }
        final String device = args[0];
        final long zone = Long.parseLong(args[1]);
        final String ip = args[2];
        final int syslogPort = Integer.parseInt(args[3]);
        final String pcapFile = args[4];
        final Registry registry = LocateRegistry.getRegistry("127.0.0.1", 11099, new ClientSocketFactory(true));
        final long now = System.currentTimeMillis() / 1000;
        Map<String, Callable<Object>> calls = new LinkedHashMap<String, Callable<Object>>();
        calls.put("registry", () -> Arrays.asList(registry.list()).size());
        calls.put("sysManagerService", () -> ((SysManagerService) registry.lookup("sysManagerService"))
            .updateSysVal("need_drop", "0"));
        calls.put("dataStatService", () -> {
            DataStatCondition cds = new DataStatCondition();
            cds.setStartTime(now - 3600);
            cds.setEndTime(now + 3600);
            cds.setDeviceIpList(new ArrayList<String>(Collections.singletonList(device)));
            return ((DataStatService) registry.lookup("dataStatService")).getAttackLogNum(cds);
        });
        calls.put("normalAndExceptionService", () -> {
            NormalAbnormalCondition c = new NormalAbnormalCondition();
            c.setDeviceIp(device);
            c.setStartTime(now - 3600);
            c.setEndTime(now + 3600);
            return ((NormalAndExceptService) registry.lookup("normalAndExceptionService"))
                .queryNormalAndException(c).size();
        });
        calls.put("analyzeSuccessRateService", () -> {
            AnalyzeSuccessRateCondition c = new AnalyzeSuccessRateCondition();
            c.setDeviceIpList(new ArrayList<String>(Collections.singletonList(device)));
            c.setStartTime(now - 3600);
            c.setEndTime(now + 3600);
            return ((AnalyzeSuccessRateService) registry.lookup("analyzeSuccessRateService"))
                .queryAnalyzeSuccessRate(c).size();
        });
        calls.put("flowCompareService", () -> {
            FlowCompareCondition c = new FlowCompareCondition();
            c.setDeviceIpList(new ArrayList<String>(Collections.singletonList(device)));
            c.setQueryType("DEVICE");
            c.setStartTime(now - 3600);
            c.setEndTime(now + 3600);
            return ((FlowCompareService) registry.lookup("flowCompareService")).queryFlowCompare(c).size();
        });
        calls.put("zonePacketService", () -> ((ZonePacketService) registry.lookup("zonePacketService"))
            .findZonePacketSize(new PcapFileQueryObj()));
        calls.put("fileTransService", () -> ((FileTransService) registry.lookup("fileTransService"))
            .getCertInfos().size());
        calls.put("dynamicBaseLineService", () -> ((DynamicBaseLineService) registry.lookup("dynamicBaseLineService"))
            .queryBaseLineTasks().size());
        calls.put("capturePcapService", () -> ((CapturePcapService) registry.lookup("capturePcapService"))
            .startCapture(7, device, 0, 1, zone, "probe", 10));
        calls.put("pcapProtocolQueryService", () -> {
            PcapProtocolQueryService service = (PcapProtocolQueryService) registry.lookup("pcapProtocolQueryService");
            int packets = service.getPacketNumber(pcapFile);
            return packets + " " + service.getProtocolList(pcapFile, 0, packets).size() + " "
                + service.getAttackerInfo(pcapFile, 1).get(0).getAttackerIp();
        });
        calls.put("zoneStateService", () -> ((ZoneStateService) registry.lookup("zoneStateService")).getZoneState(zone));
        calls.put("zoneDynBlackListService", () -> ((ZoneDynBlackListService) registry.lookup("zoneDynBlackListService"))
            .getDynBlackList(zone).size());
        calls.put("zoneBaselineService", () -> {
            BaseLineQueryBean bean = new BaseLineQueryBean();
            bean.setDeviceIp(device);
            bean.setZoneId(zone);
            return ((BaseLineDataRmiService) registry.lookup("zoneBaselineService")).getBaselieMataData(bean).size();
        });
        calls.put("attackDataService", () -> {
            Map<String, Object> query = new HashMap<String, Object>();
            query.put("deviceIp", "[" + device + "]");
            query.put("zoneId", String.valueOf(zone));
            query.put("interActive", "-1");
            // "all" devices: no device, zone or defence filter
            Map<String, Object> all = new HashMap<String, Object>();
            all.put("deviceIp", "all");
            all.put("interActive", "-1");
            all.put("start", "0");
            all.put("pageSize", "10");
            AttackDataRmiService service = (AttackDataRmiService) registry.lookup("attackDataService");
            return service.getQueryAllCount(query) + " " + (service.getQueryAllCount(all) > 0) + " "
                + !service.getAttackData(all).isEmpty();
        });
        calls.put("zoneDnsSrcTopNService", () -> ((DnsTopNRmiService) registry.lookup("zoneDnsSrcTopNService"))
            .getDnsSrcTopN(zone, device, 10).size());
        calls.put("blackListService", () -> {
            Map<String, Object> query = new HashMap<String, Object>();
            query.put("zoneId", String.valueOf(zone));
            return ((BlackListRmiService) registry.lookup("blackListService")).getQueryAllCount(query);
        });
        calls.put("serviceLearningService", () -> ((ServiceLearningRmiService) registry.lookup("serviceLearningService"))
            .queryLearningDevices().size());
        calls.put("foundDefaultIdRelationService", () -> {
            ((FoundDefaultIdRmiService) registry.lookup("foundDefaultIdRelationService")).refeshDefaultZoneData();
            return "done";
        });
        calls.put("notifyFaultSeverityRuleService", () -> ((NotifyFaultSeverityRuleService) registry
            .lookup("notifyFaultSeverityRuleService")).getSlotBlackholeAlarmSeverity(device, ip));
        calls.put("showCollectorCounterService", () -> ((ShowCollectorCounterService) registry
            .lookup("showCollectorCounterService")).showCollectorCounter().size());
        calls.put("collectorSendSyslogService", () -> {
            SyslogServerEntity server = new SyslogServerEntity();
            server.setServerIp("127.0.0.1");
            server.setServerPort(syslogPort);
            server.setDefaultZoneSyslog(1);
            server.setAlarmSyslog(1);
            server.setAlarmAbnormityLog(1);
            server.setAlarmAttackLog(1);
            server.setAlarmDetailLog(1);
            server.setTransferProtocol(0);
            return ((CollectorSendSyslogService) registry.lookup("collectorSendSyslogService")).modifySyslogConfigs(server);
        });
        calls.put("guardCollectorStatus", () -> ((GuardCollectorStatus) registry.lookup("guardCollectorStatus"))
            .getCollectorStatus());
        calls.put("toponIPFlowService", () -> {
            Map<String, String> query = new HashMap<String, String>();
            query.put("deviceIp", device);
            return ((TopNIPFlowRmiService) registry.lookup("toponIPFlowService")).getTopNIPFlow(query).size();
        });
        calls.put("collectorLocationDevService", () -> {
            ((CollectorLocationDevService) registry.lookup("collectorLocationDevService")).notifyLocDevListChange();
            return "done";
        });
        calls.put("mssConfService", () -> ((MssConfService) registry.lookup("mssConfService"))
            .updateSftpConf(new ProtalServiceConfInfo()));
        calls.put("IntelligentDefenseConfigService", () -> {
            IntelligentDefenseConfigService service = (IntelligentDefenseConfigService) registry
                .lookup("IntelligentDefenseConfigService");
            service.setIntelligentDefense(zone, true);
            return service.getIntelligentDefenseZones();
        });
        for (Map.Entry<String, Callable<Object>> call : calls.entrySet()) {
            try {
                System.out.println(call.getKey() + "=" + call.getValue().call());
            } catch (Exception e) {
                System.out.println(call.getKey() + "!" + e);
            }
        }
    }
}
