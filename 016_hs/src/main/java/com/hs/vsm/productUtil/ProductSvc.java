/*
 * Starts Windows services with sc start and sc stop while keeping their start order.
 * startAllService picks a branch by service name: DDOSCOLLECTORSVC is restarted around
 * mysqlservice, and LogCollector is started before WMIReceiverMgr. NamingService and ELOGSERVICE
 * go to monitors that first kill whatever holds their port (9999 or 10092), then start the service
 * and poll for the port. The NamingService monitor stops ELOGSERVICE first and starts it again
 * through startAllService once naming is up. All waits block the calling thread, for minutes in
 * the worst case.
 */
package com.hs.vsm.productUtil;

import com.hs.lego.monitor.util.LegoUtil;
import com.hs.lego.monitor.util.MonitorUtil;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.elog.base.model.Program;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类ProductSvc.java的实现描述：对于一些特殊服务的处理
 */
public class ProductSvc {

    private static Logger logger = LoggerFactory.getLogger(ProductSvc.class);
    /**
     * Attempt limit shared by every start, stop and port-poll loop in this class.
     */
    private static final int  CHECK_LEGO_STARTED_COUNTER = 12;
    /**
     * Port polls numbered up to this value are followed by a 10 s sleep; those up to COUNTER_TWO
     * sleep 20 s and later ones 5 s.
     */
    private static final int  COUNTER_FOUR = 4;
    private static final int COUNTER_TWO = 2;

    /**
     * 服务器启动有命名服务的启动要处理
     */
    private static void namingMonitor() {
        // 端口被占用的情况
        Program pro = null;
        // 每一个服务的每一次监控过程中的循环次数
        int counter = 0;

        // 端口占用
        // 命名服务启动端口9999存在，就将该端口对应的服务关闭掉;
        while ((pro = MonitorUtil.findProgramByPorts(9999)) != null) {
            logger.info("The NS's port Occupied.");
            // Kills the program holding the port and waits 10 s before checking again; this loop
            // has no attempt limit and ends only when findProgramByPorts finds nothing.
            MonitorUtil.killProgramByPid(pro.getPid());
            LegoUtil.sleep(10000);
        }

        // 服务的启动与依赖关系
        // elogsvc服务仍在运行就先将其停止
        while (ServerUtil.chekServerState("ELOGSERVICE")) {
            logger.info("The NS is stopped,kill elogSVC.");
            // ELOGSERVICE must be down before NamingService starts; it is started again at the end
            // of this method.
            stopServie("ELOGSERVICE");
            LegoUtil.sleep(10000);
        }
        // A fixed 20 s pause comes before the start and a 60 s pause after it, before polling
        // begins.
        LegoUtil.sleep(20000);
        startServie("NamingService");
        counter = 0;
        LegoUtil.sleep(60000);
        // 等待端口出现，最多检测12次
        while (true) {
            counter++;
            pro = MonitorUtil.findProgramByPorts(9999);
            // Polling stops at the first program found or on the 12th check. Checks 1-2 are
            // followed by 20 s sleeps, 3-4 by 10 s and 5-11 by 5 s, so after the 60 s pause the
            // wait is at most 40+20+35 = 95 s.
            if (pro != null || CHECK_LEGO_STARTED_COUNTER <= counter) {
                break;
            }
            try {
                // 每隔一段时间检测一次
                if (COUNTER_TWO >= counter) {
                    Thread.sleep(20000);
                } else if (COUNTER_FOUR >= counter) {
                    Thread.sleep(10000);
                } else {
                    Thread.sleep(5000);
                }
            } catch (InterruptedException e) {
                logger.error("Starting NamingService has error happened.", e);
            }
        }
        logger.info("NamingService start success.");
        // Going through startAllService makes ELOGSERVICE run eLogMonitor, with its own port
        // clean-up and polling.
        startAllService(ServerUtil.getServiceBySvcname("ELOGSERVICE"));
    }

    /**
     * elogsvc服务器启动的监控<li>功能描述：
     */
    private static void eLogMonitor() {
        // 端口被占用的情况
        Program pro = null;
        // 每一个服务的每一次监控过程中的循环次数
        int counter = 0;

        logger.info("elogPort:10092");
        // 端口占用
        // elogsvc启动端口10092存在，就将该端口对应的服务关闭掉;
        while ((pro = MonitorUtil.findProgramByPorts(10092)) != null) {
            logger.info("The eLogSVC's port Occupied.");
            MonitorUtil.killProgramByPid(pro.getPid());
            LegoUtil.sleep(10000);
        }

        // 服务的启动与依赖关系
        startServie("ELOGSERVICE");
        counter = 0;
        LegoUtil.sleep(60000);
        // 等待端口出现，最多检测12次
        while (true) {
            counter++;
            // Same schedule as in namingMonitor: at most 12 checks and 95 s after the initial 60 s
            // pause.
            pro = MonitorUtil.findProgramByPorts(Integer.valueOf(10092));
            if (pro != null || CHECK_LEGO_STARTED_COUNTER <= counter) {
                break;
            }
            try {
                // 每隔一段时间检测一次
                if (COUNTER_TWO >= counter) {
                    Thread.sleep(20000);
                } else if (COUNTER_FOUR >= counter) {
                    Thread.sleep(10000);
                } else {
                    Thread.sleep(5000);
                }
            } catch (InterruptedException e) {
                logger.error("Starting eLogService has error happened.", e);
            }
        }
        logger.info("ELOGSERVICE start success.");
    }

    /**
     * 获取一个配置好的文件中的端口
     * 
     * <li>功能描述：
     * 
     * @param portKey
     * @return
     */
    public static String findELogOrNamingPorts(String portKey) {
        String paths = AticInstallUtil.getInstance().getAticInstallPath();
        logger.info("findELogOrNamingPorts in and The paths is " + paths);
        File file = new File(paths + File.separator + "elogconfig.properties");
        InputStream in = null;
        try {
            in = new FileInputStream(file.getPath());
        } catch (FileNotFoundException e) {
            String errorMessage = "FileInputStream is fault,The path is : " + file.getPath();
            logger.error(errorMessage, e);
            return null;
        }
        // 用Properties类得到文件中的内容
        Properties p = new Properties();// 要加载文件，就需要创建该类的对象
        // 使用Properties类的对象的方法把文件的内容读取出来
        try {
            p.load(in);
        } catch (IOException e) {
            String errorMessage = "The path is not find";
            logger.error(errorMessage, e);
        } finally {
            // 关闭资源
            closeInputStream(in);
        }
        // Null when the file cannot be opened, when loading fails (the Properties object then
        // stays empty), or when portKey is absent; the value is returned as text, not parsed.
        String elogSvcOrNamingSvcPort = p.getProperty(portKey);
        logger.info("findNamingOrELogPort success ! The Port is " + elogSvcOrNamingSvcPort);
        return elogSvcOrNamingSvcPort;
    }

    /**
     * 一些服务启动的依赖关系
     * 
     * @param sp
     */
    public static void startAllService(ServiceProgram sp) {
        // sp and its service name must be non-null; a name that matches none of the branches does
        // nothing.
        logger.info("Start the Service..:" + sp.getServiceName());
        // 每一个服务的每一次监控过程中的循环次数
        int counter = 0;

        // When mysqlservice exists, the mysqlservice branch of a recursive call restarts
        // DDOSCOLLECTORSVC around it; otherwise DDOSCOLLECTORSVC alone is started, with up to 12
        // attempts.
        if (sp.getServiceName().equals("DDOSCOLLECTORSVC")) {
            if (ServerUtil.serverExist("mysqlservice")) {
                startAllService(ServerUtil.getServiceBySvcname("mysqlservice"));
            } else {
                while (!ServerUtil.chekServerState("DDOSCOLLECTORSVC")) {
                    counter++;
                    startServie("DDOSCOLLECTORSVC");
                    LegoUtil.sleep(5000);
                    // If the 12th attempt still leaves the service not running, the method returns
                    // and skips any later branch.
                    if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                        logger.error("Starting DDOSCOLLECTORSVC has error happened.");
                        return;
                    }
                }
            }
        }

        if (sp.getServiceName().equals("mysqlservice")) {
            // 停止DDOSCOLLECTORSVC
            while (ServerUtil.chekServerState("DDOSCOLLECTORSVC")) {
                // If DDOSCOLLECTORSVC is still running after 12 stop attempts, mysqlservice is
                // never started.
                counter++;
                stopServie("DDOSCOLLECTORSVC");
                LegoUtil.sleep(5000);
                if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                    logger.error("stop DDOSCOLLECTORSVC has error happened.");
                    return;
                }
            }
            // 延时10s
            LegoUtil.sleep(10000);
            // 启动mysqlservice
            counter = 0;
            // Each start loop checks the state before sending sc start, so a service already
            // running gets no command; counter is reset so each loop has its own 12 attempts.
            while (!ServerUtil.chekServerState(sp.getServiceName())) {
                counter++;
                startServie(sp.getServiceName());
                LegoUtil.sleep(5000);
                if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                    logger.error("Starting " + sp.getServiceName() + " has error happened.");
                    return;
                }
            }
            logger.info("mysqlservice start success.");

            // 延时10s
            LegoUtil.sleep(10000);

            // 启动DDOSCOLLECTORSVC
            counter = 0;
            while (!ServerUtil.chekServerState("DDOSCOLLECTORSVC")) {
                counter++;
                startServie("DDOSCOLLECTORSVC");
                LegoUtil.sleep(5000);
                if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                    logger.error("Starting DDOSCOLLECTORSVC has error happened.");
                    return;
                }
            }
            logger.info("DDOSCOLLECTORSVC start success.");
        }

        if (sp.getServiceName().equals("LogCollector")) {
            // 在WMIReceiverMgr启动之前，先启动LogCollector服务
            counter = 0;
            while (!ServerUtil.chekServerState(sp.getServiceName())) {
                counter++;
                startServie(sp.getServiceName());
                LegoUtil.sleep(5000);
                if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                    logger.error("Starting " + sp.getServiceName() + " has error happened.");
                    return;
                }
            }
            logger.info("LogCollector start success.");

            // 延时10s
            LegoUtil.sleep(10000);

            // 启动WMIReceiverMgr服务
            counter = 0;
            // This loop pauses 5 s after each attempt, like the other start loops.
            while (!ServerUtil.chekServerState("WMIReceiverMgr")) {
                counter++;
                startServie("WMIReceiverMgr");
                LegoUtil.sleep(5000);
                if (CHECK_LEGO_STARTED_COUNTER <= counter) {
                    logger.error("Starting WMIReceiverMgr has error happened.");
                    return;
                }
            }
            logger.info("WMIReceiverMgr start success.");
        }

        // WMIReceiverMgr is started only through the LogCollector branch of the recursive call,
        // which brings LogCollector up first.
        if (sp.getServiceName().equals("WMIReceiverMgr")) {
            startAllService(ServerUtil.getServiceBySvcname("LogCollector"));
        }

        // 对命名服务特殊处理
        if (sp.getServiceName().equals("NamingService")) {
            namingMonitor();
        }

        // 对elogsvc服务特殊处理
        if (sp.getServiceName().equals("ELOGSERVICE")) {
            eLogMonitor();
        }
    }

    /**
     * <li>功能描述： 关闭InputStream
     * 
     * @param 待关闭的InputStream
     * @return void
     */
    private static void closeInputStream(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("close InputStream IOException:", e);
            } finally {
                input = null;
            }
        }
    }

    /**
     * 服务的启动
     * 
     * @param serviceName
     */
    private static void startServie(String serviceName) {
        // sc start returns once the start request is sent, so callers poll the service state
        // afterward to learn the outcome.
        String cmd = "cmd /c sc start " + serviceName;
        logger.info(cmd);
        MonitorUtil.execCommand(cmd);
    }

    /**
     * 服务的停止
     * 
     * @param serviceName
     */
    private static void stopServie(String serviceName) {
        String cmd = "cmd /c sc stop " + serviceName;
        logger.info(cmd);
        MonitorUtil.execCommand(cmd);
    }

}
