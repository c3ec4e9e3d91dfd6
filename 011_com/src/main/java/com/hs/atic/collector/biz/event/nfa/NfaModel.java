package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.event.EventModel;
import com.hs.atic.collector.biz.event.process.EventPacketParserFactory;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.biz.PacketTypeFilter;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * The 9114 NFA stream. Packet layout (this project's own, see the parsers): version (1), record
 * count (1), then per record: type (2), body length (2), body. Records go to the parsers of
 * EventPacketParserFactory.getNfaEventParsers(version) by type; unknown types are skipped by
 * length. The events go the same way as those of 9110 (EventModel.dispatch).
 */
public final class NfaModel implements ModelInterface {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int MAX_SIZE = 30000;
    private static final NfaModel INSTANCE = new NfaModel();
    private static final Map<String, List<NfaAttackSrcFlow>> ATTACK_SOURCES =
        new ConcurrentHashMap<String, List<NfaAttackSrcFlow>>();

    private final EventTypeProcessor processor = new EventTypeProcessor();
    private final CounterBuffer<TimeDatagramPacket> buffer = new CounterBuffer<TimeDatagramPacket>(MAX_SIZE);
    private final NfaConsumer consumer = new NfaConsumer();
    private UdpManagerThread manager;

    private NfaModel() {
        processor.setFilter(new PacketTypeFilter() {
            @Override
            public boolean canProceed(byte[] packet) {
                return packet != null && packet.length >= 2;
            }
        });
        processor.setBuffer(buffer);
        consumer.setBuffer(buffer);
        consumer.setName("nfa consumer");
    }

    public static NfaModel getInstance() {
        return INSTANCE;
    }

    static void putAttackSources(String key, List<NfaAttackSrcFlow> flows) {
        ATTACK_SOURCES.put(key, Collections.unmodifiableList(flows));
    }

    /** @return the newest attack sources reported for device|zoneId|zoneIp, empty when none */
    public static List<NfaAttackSrcFlow> getAttackSources(String deviceIp, long zoneId, String zoneIp) {
        List<NfaAttackSrcFlow> l = ATTACK_SOURCES.get(deviceIp + '|' + zoneId + '|' + zoneIp);
        return l == null ? Collections.<NfaAttackSrcFlow>emptyList() : l;
    }

    @Override
    public synchronized void start() {
        int port = 9114;
        try {
            String v = EventUtil.getEventConfigProperty("NfaPort");
            if (v != null) {
                port = Integer.parseInt(v.trim());
            }
        } catch (RuntimeException e) {
            LOGGER.error("NfaPort not a number, 9114 used");
        }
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
        consumer.running = false;
        consumer.interrupt();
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

    /** Parses one NFA datagram. */
    static List<Event> parse(TimeDatagramPacket packet) throws IOException {
        List<Event> out = new ArrayList<Event>();
        String deviceIp = packet.getAddress();
        try (UnsignedDataInputStream in = new UnsignedDataInputStream(new ByteArrayInputStream(packet.getData()))) {
            int version = in.readUnsignedByte();
            int count = in.readUnsignedByte();
            List<NfaEventDataParser> parsers = EventPacketParserFactory.getInstance().getNfaEventParsers(version);
            for (int i = 0; i < count; i++) {
                int type = in.readUnsignedShort();
                int length = in.readUnsignedShort();
                NfaEventDataParser parser = null;
                for (NfaEventDataParser p : parsers) {
                    if (p.getLogType() == type) {
                        parser = p;
                        break;
                    }
                }
                if (parser == null) {
                    NfaRecords.skip(in, length);
                } else {
                    parser.parse(in, length, deviceIp, packet.getTime(), out);
                }
            }
        }
        return out;
    }

    private static final class NfaConsumer extends Consumer<TimeDatagramPacket> {
        private volatile boolean running = true;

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
                    EventModel.getInstance().dispatchFromNfa(parse(p));
                } catch (IOException | RuntimeException e) {
                    logger.error("nfa packet error", e);
                }
            }
        }
    }
}
