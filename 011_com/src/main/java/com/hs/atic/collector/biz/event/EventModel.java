package com.hs.atic.collector.biz.event;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;
import com.hs.atic.collector.biz.event.process.DashboardEventHandler;
import com.hs.atic.collector.biz.event.process.DnsEventHandler;
import com.hs.atic.collector.biz.event.process.EventPacketFilter;
import com.hs.atic.collector.biz.event.process.EventPacketParser;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.IpType;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.biz.event.protal.ProtalAttackMinSumHandler;
import com.hs.atic.collector.biz.event.protal.ProtalSumHourFlowHandler;
import com.hs.atic.collector.db.event.ExceptionRepository;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.entity.event.SumFlowEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The 9110 stream (flows, attack/exception records, DNS statistics, black lists): a UDP
 * listener whose processor filters and decrypts datagrams into a buffer, and a consumer that
 * parses them (EventPacketParser, by packet version) and hands the events on:
 * <ul>
 * <li>flows: the dashboard, the alarm thread's 70 s IP flows, baseline learning, the flow tables
 * (EventUtil.createEvents, repositories from conf/RepositoryMapping.properties) and, summed per
 * hour, the hourly flow tables and the portal's hourly flows;</li>
 * <li>second flows: SecondFLowHandler;</li>
 * <li>exception records: one ExceptionEvent per identifier and attack type, updated record by
 * record; a new one is stored in atic_attack_log and raised as an alarm, a finished one (state 0)
 * updated and ended; ProtalAttackMinSumHandler sums their drops per cycle into the attack flow
 * tables;</li>
 * <li>DNS records: DnsEventHandler (period EventPeriod, default 300 s);</li>
 * <li>black lists: the alarm thread's dynamic black list alarms.</li>
 * </ul>
 */
public final class EventModel implements ModelInterface {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int MAX_SIZE = 30000;
    private static final EventModel INSTANCE = new EventModel();

    private final EventTypeProcessor processor = new EventTypeProcessor();
    private final CounterBuffer<TimeDatagramPacket> buffer = new CounterBuffer<TimeDatagramPacket>(MAX_SIZE);
    private final EventConsumer consumer = new EventConsumer();
    private final Map<String, ExceptionEvent> abnormal = new HashMap<String, ExceptionEvent>();
    private final ExceptionRepository exceptionRepository = new ExceptionRepository();
    private static final long HOUR = 3600000L;
    private final Map<IpType, SumFlowEvent> hourFlows = new HashMap<IpType, SumFlowEvent>();
    private final ProtalSumHourFlowHandler<Event> protalHourHandler = new ProtalSumHourFlowHandler<Event>();
    private final ProtalAttackMinSumHandler attackMinSumHandler = new ProtalAttackMinSumHandler();
    private long hour = -1;
    private DnsEventHandler dnsHandler;
    private UdpManagerThread manager;

    private EventModel() {
        processor.setFilter(new EventPacketFilter());
        processor.setNeedDecrypt(true);
        processor.setBuffer(buffer);
        consumer.setBuffer(buffer);
        consumer.setName("event consumer");
    }

    public static EventModel getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void start() {
        int port = intProperty("EventPort", 9110);
        int period = intProperty("EventPeriod", 300) * 1000;
        dnsHandler = new DnsEventHandler(period);
        CrashThreadHandler crash = CrashThreadHandler.getInstance();
        consumer.setUncaughtExceptionHandler(crash);
        consumer.start();
        manager = new UdpManagerThread(port);
        manager.addTypeProcessor(processor);
        manager.setUncaughtExceptionHandler(crash);
        manager.start();
    }

    @Override
    public synchronized void stop() {
        consumer.stopConsume();
        if (manager != null) {
            manager.interrupt();
        }
    }

    @Override
    public EventTypeProcessor getProcessor() {
        return processor;
    }

    @Override
    public Buffer<TimeDatagramPacket> getBuffer() {
        return buffer;
    }

    private static int intProperty(String key, int dflt) {
        try {
            String v = EventUtil.getEventConfigProperty(key);
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** Hands on the events of the NFA stream (NfaModel) the same way. */
    public void dispatchFromNfa(Collection<Event> events) {
        dispatch(events);
    }

    /** Hands parsed events on; see the class comment. Package-visible for tests. */
    void dispatch(Collection<Event> events) {
        List<Event> flows = new ArrayList<Event>();
        List<Event> seconds = new ArrayList<Event>();
        List<Event> dns = new ArrayList<Event>();
        List<OriginalExceptionEvent> records = new ArrayList<OriginalExceptionEvent>();
        List<ZoneBlackListEvent> blacks = new ArrayList<ZoneBlackListEvent>();
        for (Event e : events) {
            if (e instanceof SecondFlowEvent) {
                seconds.add(e);
            } else if (e instanceof OriginalExceptionEvent) {
                records.add((OriginalExceptionEvent) e);
            } else if (e instanceof ZoneBlackListEvent) {
                blacks.add((ZoneBlackListEvent) e);
            } else if (e instanceof SrcTopnEvent || e instanceof ContentTopnEvent || e instanceof DnsStatisEvent
                    || e instanceof DnsDefendEvent) {
                dns.add(e);
            } else if (e instanceof FirstPageEvent) {
                flows.add(e);
            }
        }
        if (!seconds.isEmpty()) {
            SecondFLowHandler.getInstance().handel(seconds);
        }
        if (!flows.isEmpty()) {
            DashboardEventHandler.getInstance().handel(flows);
            BaselineFlowSumHandler.getInstance().handel(flows);
            AlarmThread.getInstance().addIpFlow(flows);
            EventUtil.createEvents(flows);
            sumHour(flows);
        }
        if (!dns.isEmpty() && dnsHandler != null) {
            List<DnsDefendEvent> defend = new ArrayList<DnsDefendEvent>();
            for (Event e : dns) {
                if (e instanceof DnsDefendEvent) {
                    defend.add((DnsDefendEvent) e);
                }
            }
            if (!defend.isEmpty()) {
                AlarmThread.getInstance().addDnsDefendAlarmStart(defend);
            }
            dnsHandler.handel(dns);
        }
        if (!records.isEmpty()) {
            synchronized (attackMinSumHandler) {
                attackMinSumHandler.handel(records);
            }
            processExceptions(records);
        }
        if (!blacks.isEmpty()) {
            AlarmThread.getInstance().addDynBlistAlarmEntityStart(blacks);
        }
    }

    /**
     * Sums the in and dropped flows per identifier over the hour of their log time; a flow of a
     * later hour ends the hour: each sum's average is stored as an hour event (the _H tables that
     * the daily summary reads) and the sums go to ProtalSumHourFlowHandler.
     */
    private synchronized void sumHour(List<Event> flows) {
        for (Event e : flows) {
            if (!(e instanceof InFlowEvent || e instanceof DiscardFlowEvent) || e.isIsMaxEvent()
                || e.isIsForwardFlow()) {
                continue;
            }
            long eventHour = e.getLogTime() / HOUR;
            if (eventHour > hour) {
                List<Event> averages = new ArrayList<Event>();
                for (SumFlowEvent sum : hourFlows.values()) {
                    FlowEvent average = sum.getAverageFlow();
                    average.setHourEvent(true);
                    average.setLogTime(hour * HOUR);
                    averages.add(average);
                }
                EventUtil.createEvents(averages);
                protalHourHandler.handel(new ArrayList<Event>(hourFlows.values()));
                hourFlows.clear();
                hour = eventHour;
            }
            IpType type = new IpType(e.getEventTypeString(), e.getIdentifier(), true);
            if (!hourFlows.containsKey(type)) {
                hourFlows.put(type, new SumFlowEvent(e.getIdentifierCopy()));
            }
            hourFlows.get(type).add((FlowEvent) e);
        }
    }

    private static String key(OriginalExceptionEvent r) {
        return r.getDeviceIp() + '|' + r.getZoneId() + '|' + r.getZoneIp() + '|' + r.getDirection() + '|'
                + (r.getAttackType() == null ? -1 : r.getAttackType().getTypeValue());
    }

    private synchronized void processExceptions(List<OriginalExceptionEvent> records) {
        List<ExceptionEvent> started = new ArrayList<ExceptionEvent>();
        List<ExceptionEvent> ended = new ArrayList<ExceptionEvent>();
        List<AbnormalEvent> created = new ArrayList<AbnormalEvent>();
        List<AbnormalEvent> updated = new ArrayList<AbnormalEvent>();
        for (OriginalExceptionEvent r : records) {
            String k = key(r);
            ExceptionEvent current = abnormal.get(k);
            if (current == null) {
                if (0 == r.getCurrentState()) {
                    continue;
                }
                current = new ExceptionEvent(r);
                abnormal.put(k, current);
                started.add(current);
                created.add(current);
            } else {
                current.update(r);
                if (!updated.contains(current) && !created.contains(current)) {
                    updated.add(current);
                }
            }
            if (current.isNormal()) {
                abnormal.remove(k);
                ended.add(current);
            }
        }
        try {
            if (!created.isEmpty()) {
                exceptionRepository.createObjects(created);
            }
            if (!updated.isEmpty()) {
                exceptionRepository.updateObjects(updated);
            }
        } catch (RuntimeException e) {
            LOGGER.error("store attack logs error", e);
        }
        if (!started.isEmpty()) {
            AlarmThread.getInstance().addAbnormalAlarmStart(started);
        }
        if (!ended.isEmpty()) {
            AlarmThread.getInstance().addAbnormalAlarmEnd(ended);
        }
    }

    /** Drains the buffer, parses, dispatches. */
    private final class EventConsumer extends Consumer<TimeDatagramPacket> {
        private final EventPacketParser parser = new EventPacketParser();
        private volatile boolean running = true;

        void stopConsume() {
            running = false;
            interrupt();
        }

        @Override
        public void run() {
            while (running) {
                consume();
                try {
                    Thread.sleep(waitTime > 0 ? waitTime : 1);
                } catch (InterruptedException e) {
                    if (!running) {
                        return;
                    }
                }
            }
        }

        @Override
        protected void proceedPacket(List<TimeDatagramPacket> packets) {
            for (TimeDatagramPacket p : packets) {
                try {
                    dispatch(parser.parsePacket(p));
                } catch (RuntimeException e) {
                    LOGGER.error("event packet error", e);
                }
            }
        }
    }
}
