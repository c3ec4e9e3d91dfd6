/*
 * Sets up the packet-capture side of the collector as a singleton. The constructor creates one
 * bounded CounterBuffer and hands it to two EventTypeProcessors, the PcapConsumer and an MBean
 * resource; one of the two processors is marked to decrypt. pcapThreadInitResource loads capture
 * tasks from the database, resets file status rows and starts the refresh, cleanup, check, notify
 * and consumer threads. start only launches the UDP listener, which feeds the decrypting
 * processor. All state is static, and every thread started here gets the shared crash handler.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.DefaultConsumerFactory;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.NotifyPcapTaskFinishedHanlder;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.biz.pcap.task.CheckFileWriterTask;
import com.hs.atic.collector.biz.pcap.task.CleanPcapFileThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.collector.util.RefreshCaptureThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * 包相关的模块的处理入口
 * 
 */
public final class PcapModel implements ModelInterface {
    /**
     * typeProcessor.
     */
    private static EventTypeProcessor typeProcessor = new EventTypeProcessor();
    /**
     * 需要解密的处理器.
     */
    private static EventTypeProcessor typeProcessorDecrypt =  new EventTypeProcessor();
    /** 最大容量 30000. */
    private static final int MAX_SIZE = 30000;
    /** logger.  */
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    /** parseBuffer.  */
    private static CounterBuffer<TimeDatagramPacket>  parseBuffer;
    /** consumer.  */
    private static PcapConsumer consumer = DefaultConsumerFactory.createPcapConsumer();
    /** instance.  */
    private static PcapModel pcapModelInstance = new PcapModel();
    /** manager.  */
    private static UdpManagerThread pcapManagerThread;
    /** 构造函数.  */
    private PcapModel() {
        // This constructor runs during static initialization, because pcapModelInstance is
        // declared after LOGGER and consumer. Moving that field above them would leave them null
        // here. Any value that parseInt rejects, including null, keeps the size at 30000.
        String sizeStr = PcapUtil.getPcapConfigProperty("MostPacketSize");
        int size = MAX_SIZE;
        try {
            size = Integer.parseInt(sizeStr);
        } catch (Exception e) {
            LOGGER.error("Integer.parseInt NumberFormatException");
        }
        // Both processors and the consumer are given this same buffer instance, so it must be set
        // before any of the setBuffer calls below.
        setParseBuffer(new CounterBuffer<TimeDatagramPacket>(size));
        typeProcessor.setFilter(new PcapPacketFilter());
        typeProcessor.setBuffer(parseBuffer);

        typeProcessorDecrypt.setFilter(new PcapPacketFilter());
        // Only this processor is flagged for decryption. startUdpManagers registers it with the
        // UDP manager, while getProcessor hands out the plain one.
        typeProcessorDecrypt.setNeedDecrypt(true);
        typeProcessorDecrypt.setBuffer(parseBuffer);
        consumer.setBuffer(parseBuffer);
        MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.setCaptureBuffer(parseBuffer);

    }
    /** 获取实例.
     * @return PcapModel  */
    public static PcapModel getInstance() {
        return pcapModelInstance;
    }

    @Override
    public EventTypeProcessor getProcessor() {
        return typeProcessor;
    }

    /** 初始化数据的数据.*/
    public void pcapThreadInitResource() {

        // 初始化资源
        PcapBuilder.getInstance().loadPcapTaskFromDb();

        // Capture tasks are loaded before any worker thread starts, and every thread below gets
        // this one handler for uncaught exceptions.
        CrashThreadHandler crashThreadHandler = CrashThreadHandler
                .getInstance();
        // 包相关的处理
        try {
            RefreshCaptureThread refreshThread = RefreshCaptureThread
                    .getInstane();
            Thread refresh = new Thread(refreshThread, "RefreshThread");
            refresh.setUncaughtExceptionHandler(crashThreadHandler);
            refresh.start();

        } catch (Exception e) {
            // A failure to create or start the refresh thread is only logged, and the method goes
            // on to start the remaining threads.
            LOGGER.error("RefreshCaptureThread start failed ! Program exit !",
                    e);
        }
        // 清理所有的得到的文件使其状态变为0
        cleanPcapFiles();
        // 清理pcap文件
        CleanPcapFileThread cleanTask = CleanPcapFileThread.getInstance();
        // cleanPcapFiles resets the stored file statuses before the cleanup and check threads are
        // started.
        cleanTask.setName("clean pcap");
        cleanTask.setUncaughtExceptionHandler(crashThreadHandler);
        cleanTask.start();
        // 检查任务
        CheckFileWriterTask checkTask = CheckFileWriterTask.getInstance();
        checkTask.setName("check pcap");
        // The check task gets the same PcapBuilder singleton whose tasks were loaded at the top of
        // this method.
        checkTask.setBuilder(PcapBuilder.getInstance());
        checkTask.setUncaughtExceptionHandler(crashThreadHandler);
        checkTask.start();
        // 通知任务结束
        NotifyPcapTaskFinishedHanlder pcapTaskFinished = NotifyPcapTaskFinishedHanlder
                .getInstance();
        pcapTaskFinished.setName("notify pcap task over");
        pcapTaskFinished.setUncaughtExceptionHandler(crashThreadHandler);
        pcapTaskFinished.start();
        // The consumer is started last, after the supporting threads. It was given parseBuffer in
        // the constructor.
        consumer.setUncaughtExceptionHandler(crashThreadHandler);
        consumer.start();
    }

    @Override
    public void start() {
        // Only the UDP listener is started here. The worker threads and the consumer come from
        // pcapThreadInitResource, which this method does not call.
        CrashThreadHandler crashThreadHandler = CrashThreadHandler
                .getInstance();

        startUdpManagers(crashThreadHandler);
    }

    @Override
    public void stop() {
    }
    /** 释放资源.
     * @param con con
     * @param stmt stmt */
    protected static void freeDbResource(Connection con, PreparedStatement stmt) {

        // The statement and the connection are closed in separate try blocks, so a failure closing
        // the statement still lets the connection close. Null arguments are skipped, so callers
        // can pass whatever their finally block holds after a failed getConnection or
        // prepareStatement.
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                // Auto-commit is set back to true before closing, whatever mode a caller left the
                // connection in.
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /** 清理文件. */
    private void cleanPcapFiles() {
        // One statement resets every row with a non-zero STATUS to 0. If the pool returns no
        // connection nothing runs, and SQL errors are logged, not thrown.
        String sql = "update ATIC_PCAP_FILE set STATUS=0 where STATUS<>0";
        Connection con = null;
        PreparedStatement update = null;
        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                update = con.prepareStatement(sql);
                update.execute();
            }
        } catch (SQLException e) {
            LOGGER.error("clean event error, sql: " + sql + "， error: "
                    + e.getMessage());
        } finally {

            freeDbResource(con, update);

        }
    }
    /** 包的管理线程启动.
     * @param crashThreadHandler  crashThreadHandler*/
    private void startUdpManagers(CrashThreadHandler crashThreadHandler) {
        // The port stays 9112 when PcapPort cannot be parsed as an integer; only
        // NumberFormatException is caught.
        int pcapPort = 9112;
        try {
            pcapPort = Integer.parseInt(EventUtil.getEventConfigProperty(
                    "PcapPort"));
        } catch (NumberFormatException e) {
            LOGGER.error("startUdpManagerst Integer.parseInt NumberFormatException");
        }
        // Each call builds a new UdpManagerThread, overwrites the static field, and registers only
        // the decrypting processor on it.
        setPcapManagerThread(new UdpManagerThread(pcapPort));
        pcapManagerThread.addTypeProcessor(typeProcessorDecrypt);
        pcapManagerThread
                .setUncaughtExceptionHandler(crashThreadHandler);
        pcapManagerThread.start();

    }
    /** 获取缓冲区.
     * @return buffer parseBuffer */
    @Override
    public CounterBuffer<TimeDatagramPacket> getBuffer() {
        // Returns the same static buffer as getParseBuffer.
        return parseBuffer;
    }
    /** getter pcapManagerThread.
     * @return the pcapManagerThread  */
    public static UdpManagerThread getPcapManagerThread() {
        return pcapManagerThread;
    }
    /** setter pcapManagerThread.
     * @param pcapManagerThread the pcapManagerThread to set */
    public static void setPcapManagerThread(UdpManagerThread pcapManagerThread) {
        PcapModel.pcapManagerThread = pcapManagerThread;
    }


    /** getter parseBuffer.
     * @return  parseBuffer  */
    public static CounterBuffer<TimeDatagramPacket> getParseBuffer() {
        return parseBuffer;
    }
    /** setter parseBuffer.
     * @param parseBuffer  parseBuffer */
    public static void setParseBuffer(CounterBuffer<TimeDatagramPacket> parseBuffer) {
        PcapModel.parseBuffer = parseBuffer;
    }
}
