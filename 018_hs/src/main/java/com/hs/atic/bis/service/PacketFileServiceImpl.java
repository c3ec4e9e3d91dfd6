package com.hs.atic.bis.service;

import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.AttackerCount;
import com.hs.atic.collector.entity.pcap.NetProtocol;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.Protocol;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.collector.entity.pcap.UnresolvedProtocol;
import com.hs.atic.collector.entity.pcap.ZonePacket;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.opensymphony.xwork2.ActionContext;

import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The capture files live on the collectors: this service reaches them over RMI (registry port
 * 11099, TLS) through zonePacketService (file records), pcapProtocolQueryService (decoded packets
 * and attackers) and dataStatService (attack logs), and turns their answers into the page forms.
 * Times on the collector are whole seconds.
 */
public class PacketFileServiceImpl implements IPacketFileService {

    private static final int RMI_PORT = 11099;

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** error code: the collector cannot be reached */
    private static final long COLLECTOR_OFFLINE = AticErrorCodeDef.VSM_DDOS_COMM_NOCOLLECTOR;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

    private IPacketTaskService packetTaskService;

    /** session key of the packets of the page findPcapResolution returned last to the user, by their number */
    private static final String LAST_RESOLUTION = "lastPcapResolution";

    static <T> T lookup(String collectorIp, String name, Class<T> type) {
        try {
            Registry registry = LocateRegistry.getRegistry(collectorIp, RMI_PORT, new ClientSocketFactory(true));
            return type.cast(registry.lookup(name));
        } catch (Exception e) {
            logger.error("lookup " + name + " on collector " + collectorIp + " failed", e);
            return null;
        }
    }

    private static <T> T service(String collectorIp, String name, Class<T> type) {
        T service = lookup(collectorIp, name, type);
        if (null == service) {
            throw new LegoCheckedException(COLLECTOR_OFFLINE);
        }
        return service;
    }

    private static LegoCheckedException remoteError(RemoteException e) {
        logger.error("collector call failed", e);
        return new LegoCheckedException(COLLECTOR_OFFLINE, e);
    }

    @Override
    public Paging listPacketFile(List<String> collectorIpList, PacketQueryBean bean, int start, int pageSize,
        PacketFileSort<PacketFileForm> sort) {
        List<PacketFileForm> forms = new ArrayList<PacketFileForm>();
        PcapFileQueryObj query = toQuery(bean);
        for (String collectorIp : collectorIpList) {
            ZonePacketService zonePacketService = lookup(collectorIp, "zonePacketService", ZonePacketService.class);
            if (null == zonePacketService) {
                continue;
            }
            try {
                for (ZonePacketInfoObj obj : zonePacketService.findZonePacketList(query)) {
                    PacketFileForm form = toForm(obj, collectorIp);
                    if (matches(bean, form)) {
                        forms.add(form);
                    }
                }
            } catch (RemoteException e) {
                logger.error("listPacketFile on " + collectorIp + " failed", e);
            }
        }
        if (null != sort) {
            sort.sort(forms);
        }
        return page(forms, start, pageSize);
    }

    private static PcapFileQueryObj toQuery(PacketQueryBean bean) {
        PcapFileQueryObj query = new PcapFileQueryObj();
        if (null != bean) {
            query.setQueryDeviceIp(AticUtil.isNull(bean.getQueryDeviceIp()) ? null : bean.getQueryDeviceIp());
            query.setZoneIp(AticUtil.isNull(bean.getQueryPacketIp()) ? null : bean.getQueryPacketIp());
            query.setFileName(AticUtil.isNull(bean.getFileName()) ? null : bean.getFileName());
            query.setBeginTime(toSeconds(bean.getBeginTime()));
            query.setEndTime(toSeconds(bean.getEndTime()));
        }
        return query;
    }

    /**
     * The filters the collector's query has no field for: file state, task type and task name.
     */
    private boolean matches(PacketQueryBean bean, PacketFileForm form) {
        if (null == bean) {
            return true;
        }
        if (!AticUtil.isNull(bean.getFileState()) && form.getStatus() != Integer.parseInt(bean.getFileState())) {
            return false;
        }
        if (!AticUtil.isNull(bean.getPcapType()) && form.getPcapType() != Integer.parseInt(bean.getPcapType())) {
            return false;
        }
        return AticUtil.isNull(bean.getTaskName()) || (null != form.getPcapName()
            && form.getPcapName().toLowerCase(Locale.ENGLISH).contains(bean.getTaskName().trim().toLowerCase(Locale.ENGLISH)));
    }

    private static Long toSeconds(String time) {
        if (AticUtil.isNull(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR, e);
        }
    }

    private static String format(long seconds) {
        return 0 == seconds ? "--" : new SimpleDateFormat(TIME_FORMAT).format(new Date(seconds * 1000L));
    }

    private PacketFileForm toForm(ZonePacketInfoObj obj, String collectorIp) {
        PacketFileForm form = new PacketFileForm();
        AticUtil.copyProperties(obj, form);
        form.setZonePacketId(obj.getPkid());
        form.setFtpAddress(collectorIp);
        form.setStartTimeStr(format(obj.getStartTime()));
        form.setEndTimeStr(format(obj.getEndTime()));
        PacketTaskForm task = null == packetTaskService ? null : packetTaskService.findById(obj.getPcapId());
        if (null != task) {
            form.setPcapName(task.getPcapTaskName());
            form.setPcapType(null == task.getPcapType() ? 0 : task.getPcapType());
        }
        return form;
    }

    private static Paging page(List<?> all, int start, int pageSize) {
        Paging page = new Paging();
        int from = Math.min(Math.max(start, 0), all.size());
        int to = pageSize <= 0 ? all.size() : Math.min(all.size(), from + pageSize);
        page.setData(new ArrayList<Object>(all.subList(from, to)));
        page.setCount(all.size());
        return page;
    }

    private Paging page(RmiTuple<List<ZonePacketInfoObj>, Long> tuple, String collectorIp) {
        List<PacketFileForm> forms = new ArrayList<PacketFileForm>();
        if (null != tuple && null != tuple.getObjs()) {
            for (ZonePacketInfoObj obj : tuple.getObjs()) {
                forms.add(toForm(obj, collectorIp));
            }
        }
        Paging page = new Paging();
        page.setData(forms);
        page.setCount(null == tuple || null == tuple.getTotal() ? 0 : tuple.getTotal().intValue());
        return page;
    }

    private static int pageIndex(int start, int pageSize) {
        return pageSize <= 0 ? 1 : start / pageSize + 1;
    }

    @Override
    public Paging listPcapFileFromReport(ReportQueryBean bean, int start, int pageSize) {
        ZonePacket zonePacket = new ZonePacket();
        zonePacket.setDeviceIp(bean.getDeviceIp());
        zonePacket.setDeviceType(null == bean.getDeviceType() ? null : bean.getDeviceType().intValue());
        zonePacket.setZoneId(AticUtil.isNull(bean.getZoneId()) ? 0L : Long.valueOf(bean.getZoneId()));
        zonePacket.setZoneIp(bean.getZoneIp());
        zonePacket.setAttackType(null == bean.getAttackType() ? null : bean.getAttackType().intValue());
        zonePacket.setProtocol(bean.getProtocol());
        zonePacket.setPort(bean.getPort());
        zonePacket.setBegintime(null == bean.getStartTime() ? null : bean.getStartTime() / 1000L);
        zonePacket.setEndtime(null == bean.getEndTime() ? null : bean.getEndTime() / 1000L);
        zonePacket.setStart(pageIndex(start, pageSize));
        zonePacket.setLimit(pageSize);
        try {
            return page(service(bean.getCollectorIp(), "zonePacketService", ZonePacketService.class)
                .findAttackZonePacketList(zonePacket), bean.getCollectorIp());
        } catch (RemoteException e) {
            throw remoteError(e);
        }
    }

    @Override
    public Paging getPcapFilesByCollector(String collectorIp, int start, int pageSize, PacketQueryBean bean) {
        String fileName = null == bean || AticUtil.isNull(bean.getFileName()) ? null : bean.getFileName();
        try {
            return page(service(collectorIp, "zonePacketService", ZonePacketService.class)
                .findAllZonePacketList(pageIndex(start, pageSize), pageSize, fileName), collectorIp);
        } catch (RemoteException e) {
            throw remoteError(e);
        }
    }

    @Override
    public Paging findAttackSource(String collectorIp, String fileName, Integer attackType, int start, int pageSize) {
        List<AttackerCountForm> forms = new ArrayList<AttackerCountForm>();
        try {
            List<AttackerCount> attackers = service(collectorIp, "pcapProtocolQueryService",
                PcapProtocolQueryService.class).getAttackerInfo(fileName, null == attackType ? 0 : attackType);
            for (AttackerCount attacker : attackers) {
                AttackerCountForm form = new AttackerCountForm();
                form.setIp(attacker.getAttackerIp());
                form.setProtocolName(attacker.getProtocolName());
                form.setDestinationPort(attacker.getDestinationPort());
                form.setCount(attacker.getCount());
                forms.add(form);
            }
        } catch (RemoteException e) {
            throw remoteError(e);
        }
        return page(forms, start, pageSize);
    }

    @Override
    public Paging findPcapResolution(String fileName, String collectorIp, int start, int pageSize) {
        PcapProtocolQueryService query = service(collectorIp, "pcapProtocolQueryService",
            PcapProtocolQueryService.class);
        List<ProtocolItemForm> forms = new ArrayList<ProtocolItemForm>();
        Paging page = new Paging();
        try {
            int total = query.getPacketNumber(fileName);
            int from = Math.min(Math.max(start, 0), total);
            int size = pageSize <= 0 ? total - from : Math.min(pageSize, total - from);
            List<ProtocolItem> items = query.getProtocolList(fileName, from, size);
            Map<Integer, ProtocolItem> lastResolution = new HashMap<Integer, ProtocolItem>();
            for (int i = 0; i < items.size(); i++) {
                int num = from + i + 1;
                lastResolution.put(num, items.get(i));
                forms.add(toForm(num, items.get(i)));
            }
            ActionContext.getContext().getSession().put(LAST_RESOLUTION, lastResolution);
            page.setCount(total);
        } catch (RemoteException e) {
            throw remoteError(e);
        }
        page.setData(forms);
        return page;
    }

    private static ProtocolItemForm toForm(int num, ProtocolItem item) {
        ProtocolItemForm form = new ProtocolItemForm();
        form.setNum(num);
        form.setTime(format(item.getTime()));
        Protocol protocol = item.getProtocol();
        form.setLength(protocol.getHeadData().length + protocol.getLoadData().length);
        Protocol top = protocol;
        for (Protocol p = protocol; null != p && !(p instanceof UnresolvedProtocol); p = p.getSubProtocol()) {
            if (p instanceof NetProtocol) {
                form.setSource(((NetProtocol) p).getSource());
                form.setDestination(((NetProtocol) p).getDestination());
            }
            top = p;
        }
        form.setProtocolName(top.getProtocolName());
        form.setInfo(top.getHeadContent().toString());
        return form;
    }

    @Override
    public String findPcapResolutionData(int num) {
        Map<?, ?> lastResolution = (Map<?, ?>) ActionContext.getContext().getSession().get(LAST_RESOLUTION);
        ProtocolItem item = null == lastResolution ? null : (ProtocolItem) lastResolution.get(num);
        if (null == item) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Protocol p = item.getProtocol(); null != p && !(p instanceof UnresolvedProtocol); p = p.getSubProtocol()) {
            sb.append(p.getProtocolName()).append(": ").append(p.getHeadContent()).append('\n');
        }
        byte[] frame = frame(item.getProtocol());
        for (int i = 0; i < frame.length; i++) {
            sb.append(String.format("%02x", frame[i] & 0xFF)).append(i % 16 == 15 ? '\n' : ' ');
        }
        return sb.toString().trim();
    }

    private static byte[] frame(Protocol protocol) {
        byte[] frame = new byte[protocol.getHeadData().length + protocol.getLoadData().length];
        System.arraycopy(protocol.getHeadData(), 0, frame, 0, protocol.getHeadData().length);
        System.arraycopy(protocol.getLoadData(), 0, frame, protocol.getHeadData().length,
            protocol.getLoadData().length);
        return frame;
    }

    @Override
    public Paging pcap2AttackLogDetail(PcapLogQueryBean bean, int start, int pageSize) {
        List<AttackLogDetailForm> forms = new ArrayList<AttackLogDetailForm>();
        if (AticUtil.isNull(bean.getFtpAddress())) {
            return page(forms, start, pageSize);
        }
        DataStatCondition condition = new DataStatCondition();
        condition.setStartTime(toSeconds(bean.getStartTime()));
        condition.setEndTime(toSeconds(bean.getEndTime()));
        condition.setDeviceIp(bean.getDeviceIp());
        condition.setZoneId(bean.getZoneId());
        condition.setZoneIp(bean.getZoneIp());
        try {
            List<AttackExactLog> logs = service(bean.getFtpAddress(), "dataStatService", DataStatService.class)
                .getAttackExactLogToPcap(condition);
            if (null != logs) {
                for (AttackExactLog log : logs) {
                    AttackLogDetailForm form = new AttackLogDetailForm();
                    AticUtil.copyProperties(log, form);
                    form.setStartTime(format(log.getStartTimeAttack()));
                    form.setEndTime(format(log.getEndTime()));
                    forms.add(form);
                }
            }
        } catch (RemoteException e) {
            throw remoteError(e);
        }
        return page(forms, start, pageSize);
    }

    @Override
    public PacketAnalysis getPacketAnalysisResult(String fileName, String protocol, String collectorIp) {
        PcapProtocolQueryService query = service(collectorIp, "pcapProtocolQueryService",
            PcapProtocolQueryService.class);
        try {
            int total = query.getPacketNumber(fileName);
            List<ProtocolItem> items = query.getProtocolList(fileName, 0, total);
            return new PacketAnalyzer(protocol).analyse(items);
        } catch (RemoteException e) {
            throw remoteError(e);
        }
    }

    /**
     * The collector offers no service that deletes a single capture file (its files go with their
     * capture task, or when they age out), so no file is deleted here.
     */
    @Override
    public String delPacketFiles(String[] fileNames, String[] collectorIps) {
        logger.error("delPacketFiles: the collector offers no deletion of single capture files");
        return "failed";
    }

    @Override
    public Boolean findPcapFileByName(String collectorIp, String pcapFileName) {
        ZonePacketService zonePacketService = lookup(collectorIp, "zonePacketService", ZonePacketService.class);
        if (null == zonePacketService) {
            return Boolean.FALSE;
        }
        try {
            return null != zonePacketService.findZonePacketByFileName(stripSuffix(pcapFileName));
        } catch (RemoteException e) {
            logger.error("findPcapFileByName failed", e);
            return Boolean.FALSE;
        }
    }

    private static String stripSuffix(String pcapFileName) {
        return pcapFileName.endsWith(".pcap") ? pcapFileName.substring(0, pcapFileName.length() - 5) : pcapFileName;
    }

    /**
     * Rebuilds the capture file from the packets the collector decodes: the pcap file header
     * (microsecond, Ethernet), then each frame with its capture time.
     */
    @Override
    public byte[] downloadPcapFile(String collectorIp, String pcapFileName) {
        // the page sends the name with its spaces replaced by '_'
        String fileName = stripSuffix(pcapFileName);
        PcapProtocolQueryService query = service(collectorIp, "pcapProtocolQueryService",
            PcapProtocolQueryService.class);
        try {
            if (0 == query.getPacketNumber(fileName)) {
                fileName = fileName.replace('_', ' ');
            }
            List<ProtocolItem> items = query.getProtocolList(fileName, 0, query.getPacketNumber(fileName));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeInts(out, 0xa1b2c3d4);
            out.write(2);
            out.write(0);
            out.write(4);
            out.write(0);
            writeInts(out, 0, 0, 65535, 1);
            for (ProtocolItem item : items) {
                byte[] frame = frame(item.getProtocol());
                writeInts(out, (int) item.getTime(), 0, frame.length, frame.length);
                out.write(frame, 0, frame.length);
            }
            return out.toByteArray();
        } catch (RemoteException e) {
            throw remoteError(e);
        }
    }

    /** little-endian, as the collector writes its files */
    private static void writeInts(ByteArrayOutputStream out, int... values) {
        for (int value : values) {
            out.write(value);
            out.write(value >>> 8);
            out.write(value >>> 16);
            out.write(value >>> 24);
        }
    }

    public IPacketTaskService getPacketTaskService() {
        return packetTaskService;
    }

    public void setPacketTaskService(IPacketTaskService packetTaskService) {
        this.packetTaskService = packetTaskService;
    }

}
